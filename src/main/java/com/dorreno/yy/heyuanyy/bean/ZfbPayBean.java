/*
 * Response envelope (code, tomcat, message, status, token) of Alipay payment calls; response is
 * the Alipay order string.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Holds the reply of each Alipay pay call in ApiService, with the same envelope as WxPayBean.
 * Unlike WxPayBean, the payment data is not split into fields: result holds a single String.
 */
public class ZfbPayBean {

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
         * Null when the reply lacks result or response, so both levels need checking before the
         * value is passed on.
         */
        private String response;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
