/*
 * One tip amount on the reward screen, built by RewardPriceActivity (not sent by the server). type
 * "1" is a fixed amount, "2" the "其他" entry; ischeck marks the selected one.
 */
package com.dorreno.yy.heyuanyy.bean;

public class RewardBean {

    private String price;
    private boolean ischeck;
    private String type;

    public RewardBean(String price, boolean ischeck, String type) {
        this.price = price;
        this.ischeck = ischeck;
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
