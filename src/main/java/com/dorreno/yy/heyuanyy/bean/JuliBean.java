/*
 * Response envelope (code, tomcat, message, status, token) of getJuliList: distance filter
 * options; selecter is client state.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Same envelope shape as the other beans. Its result is a list of options, which is null until
 * set.
 */
public class JuliBean {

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

    /**
     * One option. The id and distanceValue come from the response, while selecter is set on the
     * client.
     */
    public static class ResultBean {

        private String id;
        private String distanceValue;
        /**
         * Starts false for each new entry. Nothing here limits how many entries are true at once,
         * so any single-choice rule lives in the code that flips it.
         */
        private boolean selecter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDistanceValue() {
            return distanceValue;
        }

        public void setDistanceValue(String distanceValue) {
            this.distanceValue = distanceValue;
        }

        public boolean isSelecter() {
            return selecter;
        }

        public void setSelecter(boolean selecter) {
            this.selecter = selecter;
        }
    }
}
