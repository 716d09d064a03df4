/*
 * Response envelope (code, tomcat, message, status, token) of getEntertainmentList: live-show
 * sites.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * The envelope fields repeat those of BaseResponse without inheriting them; result is a list of
 * sites that stays null until setResult.
 */
public class EnterTainmentBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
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

        /**
         * id is a String, so matching items by id has to use equals.
         */
        private String id;
        private String title;
        private String imageUrl;
        private String siteAddr;
        /**
         * A raw String that the bean never parses, so a countdown or a sort has to parse it first.
         */
        private String startTime;
        /**
         * personSum and personTotal are both Strings, so a fill ratio needs parsing first: "30" of
         * "50" gives 30 / 50 = 0.6, while a null or blank value makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String personSum;
        private String personTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSiteAddr() {
            return siteAddr;
        }

        public void setSiteAddr(String siteAddr) {
            this.siteAddr = siteAddr;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getPersonSum() {
            return personSum;
        }

        public void setPersonSum(String personSum) {
            this.personSum = personSum;
        }

        public String getPersonTotal() {
            return personTotal;
        }

        public void setPersonTotal(String personTotal) {
            this.personTotal = personTotal;
        }
    }
}
