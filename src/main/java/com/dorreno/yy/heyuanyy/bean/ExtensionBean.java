/*
 * Response envelope (code, tomcat, message, status, token) of getMyExtension: counts of users
 * referred by the current user.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Same five-field envelope as its siblings. Its result is a nested object of counts rather than a
 * list.
 */
public class ExtensionBean {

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

    /**
     * Holds four counts, all as Strings. Nothing here checks that sum matches the other three
     * added together. A caller wanting a total must parse each value, for example "3", "2" and "1"
     * give 6.
     */
    public static class ResultBean {

        /**
         * Kept as text. Integer.parseInt(sum) throws on null or non-numeric values, so guard
         * before converting.
         */
        private String sum;
        private String artist;
        private String business;
        private String collaborator;

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getCollaborator() {
            return collaborator;
        }

        public void setCollaborator(String collaborator) {
            this.collaborator = collaborator;
        }
    }
}
