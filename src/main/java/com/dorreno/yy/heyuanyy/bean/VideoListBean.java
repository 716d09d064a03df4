/*
 * Response envelope (code, tomcat, message, status, token) of getFollowVideo: videos of one
 * author.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Holds the getFollowVideo reply, where result is a JSON array rather than an object, so Gson
 * builds a List with one ResultBean per video in the order sent. Each item carries its own id and
 * authorId, unlike VideoInfoBean, whose video has no id. Counts and times stay as Strings, and an
 * absent key leaves its field null.
 */
public class VideoListBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Declared as a List, unlike the single-object result of the other envelopes; if the server
     * sent an object here, Gson would throw while parsing the reply.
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String id;
        private String authorId;
        private String title;
        /**
         * Its key differs from VideoInfoBean.FileDetailBean, which uses filesPath and
         * vedioAddress, so moving a video between the two types must map the fields by hand rather
         * than by name.
         */
        private String videoAddress;
        private String uploadTime;
        /**
         * Text count, e.g. "0"; it must be parsed before any arithmetic.
         */
        private String commentAmount;
        private String likeAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getCommentAmount() {
            return commentAmount;
        }

        public void setCommentAmount(String commentAmount) {
            this.commentAmount = commentAmount;
        }

        public String getLikeAmount() {
            return likeAmount;
        }

        public void setLikeAmount(String likeAmount) {
            this.likeAmount = likeAmount;
        }
    }
}
