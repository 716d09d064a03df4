/*
 * Plain data holder for a video list response. An envelope with code, tomcat, message, status and
 * token wraps a list of video records, and each record can carry a nested author record. It has
 * only getters and setters; values are stored as given, and unset fields stay null or false.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

public class HomeVideoBean {

    private String code;
    private String tomcat;
    /**
     * message appears here but not in ExplosiveMoneyBean's otherwise matching envelope.
     */
    private String message;
    /**
     * Defaults to false until set.
     */
    private boolean status;
    private String token;
    /**
     * Null until setResult is called, so callers must tell a missing list apart from an empty one.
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

    /**
     * One video record. Every counter, size and duration is a String, so they sort as text:
     * "9".compareTo("10") is positive, meaning 9 sorts after 10 unless the values are parsed to
     * numbers first.
     */
    public static class ResultBean {

        /**
         * filesType, filesPath and filesName are separate strings; nothing here joins them into
         * one path.
         */
        private String filesType;
        private String filesPath;
        private String description;
        /**
         * videoAddress is kept separately from filesPath; the code stores both without relating
         * them.
         */
        private String videoAddress;
        /**
         * authorId is a plain string; nothing here ties it to appUser.getId().
         */
        private String authorId;
        private String title;
        /**
         * uploadTime is unparsed text; no format is checked.
         */
        private String uploadTime;
        /**
         * playAmount and likeAmount need parsing before arithmetic; a non-numeric value makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String playAmount;
        private String likeAmount;
        private String filesName;
        private String attentionAmount;
        /**
         * Video id, kept as a string exactly as set.
         */
        private String id;
        private String commentAmount;
        private String categoryId;
        /**
         * This status is a string, while the envelope's status is a boolean.
         */
        private String status;
        /**
         * duration and fileSize are text, with no unit fixed in the code.
         */
        private String duration;
        private String fileSize;
        /**
         * Null when never set, so callers of getAppUser() must check it before reading author
         * fields.
         */
        private AppUserBean appUser;

        public AppUserBean getAppUser() {
            return appUser;
        }

        public void setAppUser(AppUserBean appUser) {
            this.appUser = appUser;
        }

        public String getFilesType() {
            return filesType;
        }

        public void setFilesType(String filesType) {
            this.filesType = filesType;
        }

        public String getFilesPath() {
            return filesPath;
        }

        public void setFilesPath(String filesPath) {
            this.filesPath = filesPath;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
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

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getPlayAmount() {
            return playAmount;
        }

        public void setPlayAmount(String playAmount) {
            this.playAmount = playAmount;
        }

        public String getLikeAmount() {
            return likeAmount;
        }

        public void setLikeAmount(String likeAmount) {
            this.likeAmount = likeAmount;
        }

        public String getFilesName() {
            return filesName;
        }

        public void setFilesName(String filesName) {
            this.filesName = filesName;
        }

        public String getAttentionAmount() {
            return attentionAmount;
        }

        public void setAttentionAmount(String attentionAmount) {
            this.attentionAmount = attentionAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommentAmount() {
            return commentAmount;
        }

        public void setCommentAmount(String commentAmount) {
            this.commentAmount = commentAmount;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        /**
         * Author summary attached to a video; its totals are strings like the counters above, so
         * the same parsing rules apply.
         */
        public static class AppUserBean {

            private String attentionTotal;
            /**
             * Image URL stored as a string and not validated here.
             */
            private String headpUrl;
            private String likeTotal;
            private String nickName;
            private String commentTotal;
            /**
             * User id, a field separate from the video's own id.
             */
            private String id;

            public String getHeadpUrl() {
                return headpUrl;
            }

            public void setHeadpUrl(String headpUrl) {
                this.headpUrl = headpUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCommentTotal() {
                return commentTotal;
            }

            public void setCommentTotal(String commentTotal) {
                this.commentTotal = commentTotal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAttentionTotal() {
                return attentionTotal;
            }

            public void setAttentionTotal(String attentionTotal) {
                this.attentionTotal = attentionTotal;
            }

            public String getLikeTotal() {
                return likeTotal;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }


        }
    }
}
