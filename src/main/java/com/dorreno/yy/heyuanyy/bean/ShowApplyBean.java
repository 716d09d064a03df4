/*
 * Response envelope (code, tomcat, message, status, token) of getShowApplyStatus; result is null
 * when the user never applied.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * The envelope's boolean status and the nested ResultBean's String status are separate fields:
 * isStatus() tells whether the call succeeded, while getResult().getStatus() gives the review
 * state of the application.
 */
public class ShowApplyBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Needs a null check before getStatus or any other field is read, because a user with no
     * application gets null here.
     */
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
     * Mirrors the application form; every field is a String kept as received, including size and
     * categoryId, so any numeric use needs parsing.
     */
    public static class ResultBean {

        /**
         * "10A" under review, "10B" approved, "10C" rejected.
         */
        private String status;
        private String teamName;
        private String size;
        private String address;
        /**
         * An id held as text; turning it into a category name happens outside this class.
         */
        private String categoryId;
        private String description;
        private String phone;
        private String mail;
        private String weChat;
        /**
         * videoAddress and imageAddress are each one String, stored as received with no check that
         * they point anywhere.
         */
        private String videoAddress;
        private String imageAddress;

        /**
         * Compared as text; null or any value other than the three codes in the field comment
         * matches none of them and falls through every such comparison.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }

        public String getImageAddress() {
            return imageAddress;
        }

        public void setImageAddress(String imageAddress) {
            this.imageAddress = imageAddress;
        }
    }
}
