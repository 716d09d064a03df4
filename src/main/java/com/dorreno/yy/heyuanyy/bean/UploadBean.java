/*
 * Response envelope (code, tomcat, message, status, token) of uploadImgVideo; only uploadFile[0]
 * is read.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Upload reply: result holds uploadFile, a list in which each entry has filesPath, thumbnail and
 * filesName.
 */
public class UploadBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Null until set; reaching a file means getResult().getUploadFile(), and both steps can yield
     * null.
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
         * Reading element 0 needs a non-null, non-empty list; get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<UploadFileBean> uploadFile;

        public List<UploadFileBean> getUploadFile() {
            return uploadFile;
        }

        public void setUploadFile(List<UploadFileBean> uploadFile) {
            this.uploadFile = uploadFile;
        }

        public static class UploadFileBean {

            /**
             * Stored as received with no check; all three file fields stay null until their
             * setters run.
             */
            private String filesPath;
            private String thumbnail;
            private String filesName;

            public String getFilesPath() {
                return filesPath;
            }

            public void setFilesPath(String filesPath) {
                this.filesPath = filesPath;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getFilesName() {
                return filesName;
            }

            public void setFilesName(String filesName) {
                this.filesName = filesName;
            }
        }
    }
}
