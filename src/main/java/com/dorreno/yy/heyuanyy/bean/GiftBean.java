/*
 * Response envelope (code, tomcat, message, status, token) of a gift list.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Same envelope shape as the other beans. Its result is a list of gifts, which is null until set.
 */
public class GiftBean {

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
     * One gift option. enable is a primitive boolean, so a gift whose flag was never set reads
     * false.
     */
    public static class ResultBean {

        private boolean enable;
        /**
         * Gift image URL.
         */
        private String giftType;
        /**
         * The value is kept as text. Parse it before any sum or comparison; for example "5" parses
         * to 5, while null or non-numeric text throws.
         */
        private String giftValue;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public String getGiftValue() {
            return giftValue;
        }

        public void setGiftValue(String giftValue) {
            this.giftValue = giftValue;
        }
    }
}
