/*
 * Response envelope (code, tomcat, message, status, token) of appVersion: latest Android version.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Repeats the envelope fields of BaseResponse without extending it; status reads false when never
 * set, and result stays null until setResult is called.
 */
public class AppVersionBean {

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
         * versionCode.
         */
        private int number;
        /**
         * The version name is held separately from number, and nothing here keeps the two in step;
         * comparing the integers avoids text order, where "1.10" sorts before "1.9".
         */
        private String versionNo;
        private String programDescription;
        /**
         * "10A" = forced update.
         */
        private String status;

        /**
         * An int, so an absent number reads 0; since Android versionCodes are positive, 0 never
         * compares as newer than the installed build.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getProgramDescription() {
            return programDescription;
        }

        public void setProgramDescription(String programDescription) {
            this.programDescription = programDescription;
        }

        /**
         * Null when never set; the literal-first check "10A".equals(getStatus()) is then false, so
         * the update is not treated as forced.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
