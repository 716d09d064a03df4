/*
 * Response envelope (code, tomcat, message, status, token) of loginbypassword/loginbycode; the
 * session token is the envelope token.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Same five-field envelope as the others. The result holds the user profile returned alongside the
 * token.
 */
public class LoginBean {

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
     * The logged-in user's profile. Every field is a String and stays null until set.
     */
    public static class ResultBean {

        private String id;
        private String phone;
        /**
         * The type is kept as text. Compare it with equals on a literal, such as
         * "1".equals(userType), to stay null-safe.
         */
        private String userType;
        private String nickName;
        /**
         * An avatar location, which may be null. Image loaders must be given a fallback.
         */
        private String headpUrl;
        /**
         * The status is kept as text and not checked here. Any rule about which statuses may
         * proceed sits in the calling code.
         */
        private String userStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadpUrl() {
            return headpUrl;
        }

        public void setHeadpUrl(String headpUrl) {
            this.headpUrl = headpUrl;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }
    }
}
