/*
 * Response envelope (code, tomcat, message, status, token) of getExplpsionPromotion: one listing.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Unlike most sibling envelopes, its result is the top-level ExplosionResultBean rather than a
 * nested class. That lets the listing be handed on alone as a Serializable value, while this
 * envelope itself is not Serializable.
 */
public class ExplosionPromotionBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Null until setResult is called, so check it before reading any listing field.
     */
    private ExplosionResultBean result;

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

    public ExplosionResultBean getResult() {
        return result;
    }

    public void setResult(ExplosionResultBean result) {
        this.result = result;
    }
}
