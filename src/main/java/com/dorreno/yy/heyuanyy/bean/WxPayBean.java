/*
 * Response envelope (code, tomcat, message, status, token) of WeChat payment calls; result holds
 * the PayReq fields.
 */
package com.dorreno.yy.heyuanyy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the reply of each WeChat pay call in ApiService (orders, repayment, listings, adverts and
 * tips). The envelope says whether the server accepted the request, and result carries the
 * parameters to hand on, including the sign. Gson fills result by key name, except that the JSON
 * key package maps to packageX, because package is a Java keyword. A reply without result leaves
 * it null.
 */
public class WxPayBean {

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
     * All seven fields are Strings. Gson also accepts JSON numbers for String fields, so a numeric
     * timestamp still parses.
     */
    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The Java name packageX can change freely, but the annotation value must stay "package";
         * otherwise Gson looks for a key packageX and leaves this field null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A String, so it is passed on exactly as received, with no number conversion or rounding.
         */
        private String timestamp;
        /**
         * Produced by the server and only read here; nothing in this class computes or checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
