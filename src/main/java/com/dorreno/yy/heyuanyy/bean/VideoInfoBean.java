/*
 * Response envelope (code, tomcat, message, status, token) of videoDetail: a video and its author
 * as seen by the current user.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Carries the videoDetail reply: Gson maps the envelope and a single result object holding the
 * author, the flags and attentionNum, with the video itself nested in fileDetail. Every value is a
 * String, including counts and flags, so flags are compared to "1" as text and counts must be
 * parsed by the caller. A key missing from the JSON leaves its field null, and status false.
 */
public class VideoInfoBean {

    private String code;
    private String tomcat;
    private String message;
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
         * Like every field here, it is filled only when the JSON key matches the field name
         * exactly.
         */
        private String authorName;
        private String headUrl;
        /**
         * "1" = already followed.
         */
        private String attentionStatus;
        /**
         * "1" = already liked.
         */
        private String likeStatus;
        /**
         * A count held as text; Integer.parseInt on a null or non-numeric value throws, so parsing
         * it needs a fallback.
         */
        private String attentionNum;
        /**
         * Null when the reply has no fileDetail object, so reading filesPath or title through it
         * needs a null check first.
         */
        private FileDetailBean fileDetail;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(String attentionStatus) {
            this.attentionStatus = attentionStatus;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public void setAttentionNum(String attentionNum) {
            this.attentionNum = attentionNum;
        }

        public FileDetailBean getFileDetail() {
            return fileDetail;
        }

        public void setFileDetail(FileDetailBean fileDetail) {
            this.fileDetail = fileDetail;
        }

        /**
         * Has no id field: the video is known only by the videoId the caller sent to videoDetail,
         * so the caller must keep that id itself for later calls such as videoZan or addcomment.
         */
        public static class FileDetailBean {

            /**
             * Video URL.
             */
            private String filesPath;
            /**
             * Cover image.
             */
            private String vedioAddress;
            private String title;
            /**
             * Text like count; videoZan returns only BaseResponse, so showing a new value, e.g.
             * "12" becoming "13", means parsing this string, adding one and formatting it back.
             */
            private String likeAmount;

            public String getFilesPath() {
                return filesPath;
            }

            public void setFilesPath(String filesPath) {
                this.filesPath = filesPath;
            }

            public String getVedioAddress() {
                return vedioAddress;
            }

            public void setVedioAddress(String vedioAddress) {
                this.vedioAddress = vedioAddress;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLikeAmount() {
                return likeAmount;
            }

            public void setLikeAmount(String likeAmount) {
                this.likeAmount = likeAmount;
            }
        }
    }
}
