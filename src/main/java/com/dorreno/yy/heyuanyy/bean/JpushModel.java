/*
 * Extras of a push notification (Gson of cn.jpush.android.EXTRA), read by MyReceiver.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * All five fields are Strings with no defaults, so any extra missing from the notification stays
 * null. Readers must null-check before comparing, for example by writing "3".equals(type) rather
 * than type.equals("3").
 */
public class JpushModel {

    /**
     * "1".."8": which screen the notification opens.
     */
    private String type;
    private String videoId;
    private String authorId;
    /**
     * Live-show site id.
     */
    private String sceneId;
    /**
     * Lower-case i, unlike videoId, authorId and sceneId. Its accessors follow it as getShopid and
     * setShopid.
     */
    private String shopid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }
}
