/*
 * Response envelope (code, tomcat, message, status, token) of myPublishVideo: the current user's
 * videos.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * The result is a single object that wraps a list, so the videos sit two levels down, at
 * getResult().getVideoList().
 */
public class MyPublishBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Null until set. getResult().getVideoList() throws NullPointerException while it is null.
     */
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
         * Null until set, and it may also be empty. Both cases need handling before indexing into
         * it.
         */
        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * One video. Its status is a String, distinct from the envelope's boolean status.
         */
        public static class VideoListBean {

            private String id;
            private String authorId;
            private String title;
            /**
             * Stored as given. Nothing in this class checks its form.
             */
            private String videoAddress;
            /**
             * Held as text, so ordering videos by uploadTime is string ordering unless the caller
             * parses it.
             */
            private String uploadTime;
            /**
             * 10A in review, 10B approved, other rejected.
             */
            private String status;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
