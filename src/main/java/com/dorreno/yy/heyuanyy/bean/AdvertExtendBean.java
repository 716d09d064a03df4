/*
 * Response envelope (code, tomcat, message, status, token) of getAdvertisStatus; result is null
 * when the user never applied.
 */
package com.dorreno.yy.heyuanyy.bean;

public class AdvertExtendBean {

    private String code;
    private String tomcat;
    private String message;
    /**
     * A primitive boolean, so a reply that never sets it reads false, and a missing status looks
     * the same as a failed call to isStatus().
     */
    private boolean status;
    private String token;
    /**
     * Null until setResult is called; per the file comment it stays null for a user who never
     * applied, so getResult() needs a null check before any field is read.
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
     * Static nested, so it is built without an AdvertExtendBean instance; every field is a String
     * that starts null and is set only through its own setter, with no format or presence check.
     */
    public static class ResultBean {

        /**
         * "10A" under review, "10B" approved, "10C" rejected.
         */
        private String status;
        private String merchantAddr;
        private String businessLicense;
        private String idCardZM;
        private String idCardFM;
        private String agencyCode;
        private String merchantName;
        private String phone;
        private String produceAddr;
        /**
         * Kept apart from phone; the class never falls back from one to the other, so a screen
         * showing a contact number has to choose which one to read.
         */
        private String fixedPhone;
        private String email;
        private String wx;
        private String qqNum;
        private String merchandiseUrl;

        /**
         * The status code is returned as stored; a comparison written literal first, as in
         * "10B".equals(getStatus()), yields false for a null status instead of throwing
         * NullPointerException.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMerchantAddr() {
            return merchantAddr;
        }

        public void setMerchantAddr(String merchantAddr) {
            this.merchantAddr = merchantAddr;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getIdCardZM() {
            return idCardZM;
        }

        public void setIdCardZM(String idCardZM) {
            this.idCardZM = idCardZM;
        }

        public String getIdCardFM() {
            return idCardFM;
        }

        public void setIdCardFM(String idCardFM) {
            this.idCardFM = idCardFM;
        }

        public String getAgencyCode() {
            return agencyCode;
        }

        public void setAgencyCode(String agencyCode) {
            this.agencyCode = agencyCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProduceAddr() {
            return produceAddr;
        }

        public void setProduceAddr(String produceAddr) {
            this.produceAddr = produceAddr;
        }

        public String getFixedPhone() {
            return fixedPhone;
        }

        public void setFixedPhone(String fixedPhone) {
            this.fixedPhone = fixedPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getQqNum() {
            return qqNum;
        }

        public void setQqNum(String qqNum) {
            this.qqNum = qqNum;
        }

        public String getMerchandiseUrl() {
            return merchandiseUrl;
        }

        public void setMerchandiseUrl(String merchandiseUrl) {
            this.merchandiseUrl = merchandiseUrl;
        }
    }
}
