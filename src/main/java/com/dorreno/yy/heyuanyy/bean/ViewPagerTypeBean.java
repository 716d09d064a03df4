/*
 * One page of the product pager, built by ShopDetailActivity: type 1 is a video, type 2 an image.
 */
package com.dorreno.yy.heyuanyy.bean;

public class ViewPagerTypeBean {

    private String url;
    private int type;

    public ViewPagerTypeBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
