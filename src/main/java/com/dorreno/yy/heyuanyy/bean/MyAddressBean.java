/*
 * Response envelope (code, tomcat, message, status, token) of getMyAddress.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Same envelope shape as the other beans. Its result is a list of addresses, which is null until
 * set and may be empty.
 */
public class MyAddressBean {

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
     * One saved address. Every field is a String, so flags and ids are compared as text.
     */
    public static class ResultBean {

        /**
         * The address is identified by this String. Nothing here checks that ids in the list are
         * distinct.
         */
        private String addressId;
        private String receiver;
        private String phone;
        /**
         * "province-city-district-detail".
         */
        private String specificAddr;
        /**
         * "1" = default address.
         */
        private String defaultAddr;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSpecificAddr() {
            return specificAddr;
        }

        public void setSpecificAddr(String specificAddr) {
            this.specificAddr = specificAddr;
        }

        public String getDefaultAddr() {
            return defaultAddr;
        }

        public void setDefaultAddr(String defaultAddr) {
            this.defaultAddr = defaultAddr;
        }
    }
}
