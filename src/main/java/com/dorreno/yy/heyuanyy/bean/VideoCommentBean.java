/*
 * Response envelope (code, tomcat, message, status, token) of commentList and addcomment.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Holds the parsed reply of the video comment calls: Gson fills the envelope fields and result by
 * matching JSON keys to field names, and result.comment keeps the comments in the order of the
 * JSON array. A missing key leaves its field null, or false for status, so result and comment need
 * null checks before use.
 */
public class VideoCommentBean {

    private String code;
    private String tomcat;
    private String message;
    /**
     * Primitive boolean, so a status that is absent or JSON null reads as false rather than
     * failing.
     */
    private boolean status;
    private String token;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the reply has no comment array at all; an empty array gives an empty list
         * instead.
         */
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean {

            private String userName;
            private String headUrl;
            private String text;
            /**
             * Kept as the server's text, with no date parsing here.
             */
            private String createTime;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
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
}
