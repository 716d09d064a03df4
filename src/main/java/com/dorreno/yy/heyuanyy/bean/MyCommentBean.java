/*
 * Response envelope (code, tomcat, message, status, token) of getMyComment: comments written by
 * the current user.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Every field is plain mutable state with no validation. Unset Strings and the list stay null, and
 * isStatus() returns false until setStatus(true) is called.
 */
public class MyCommentBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Holds one entry per comment, and is null until setResult is called. Callers must check for
     * null as well as for an empty list before iterating.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTomcat() {
        return tomcat;
    }

    public void setTomcat(String tomcat) {
        this.tomcat = tomcat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing entries through it
     * changes this bean's list.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field is a String, including createTime. Ordering comments by time or doing date
     * arithmetic needs parsing by the caller first.
     */
    public static class ResultBean {

        private String id;
        /**
         * Kept apart from id. Both are Strings and stay null until set.
         */
        private String videoId;
        private String userId;
        private String userName;
        private String text;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
