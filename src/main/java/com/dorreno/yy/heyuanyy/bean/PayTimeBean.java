/*
 * Response envelope (code, tomcat, message, status, token) of getAdvertPrice: price options of a
 * listing/advert; isenable is client state (selected).
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Holds one reply; every field keeps its Java default (null strings, false status, null list)
 * until its setter runs, and no setter checks or copies what it is given.
 */
public class PayTimeBean {

    private String code;
    private String tomcat;
    private String message;
    /**
     * A primitive boolean, so an instance whose status was never set reads false, the same as a
     * reply that reported failure.
     */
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

    /**
     * Returns the stored list itself, not a copy, so toggling isenable on an element changes what
     * every other holder of this bean sees.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Nothing here keeps only one option selected; setIsenable changes a single entry, so clearing
     * the others is left to whoever calls it.
     */
    public static class ResultBean {

        /**
         * The priceId sent with the payment calls.
         */
        private String id;
        private String adPriceName;
        private boolean isenable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdPriceName() {
            return adPriceName;
        }

        public void setAdPriceName(String adPriceName) {
            this.adPriceName = adPriceName;
        }

        public boolean isIsenable() {
            return isenable;
        }

        public void setIsenable(boolean isenable) {
            this.isenable = isenable;
        }
    }
}
