/*
 * Response envelope (code, tomcat, message, status, token) of getRedPoint; result is the badge
 * count as text, "0" for none.
 */
package com.dorreno.yy.heyuanyy.bean;

public class RedPointBean {

    private String code;
    private String tomcat;
    private String message;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean status;
    private String token;
    /**
     * Kept as text, so the no-badge check is a comparison with "0"; a null result, the default
     * before setResult, matches neither "0" nor any count, and Integer.parseInt on it throws.
     */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
