/*
 * Plain data holder for a response envelope (code, tomcat, status, token) that carries a list of
 * commodity records. It has only getters and setters; nothing checks or converts values, so any
 * field never set stays null, false or 0.0.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

public class ExplosiveMoneyBean {

    /**
     * code is text, so comparisons must use equals rather than ==.
     */
    private String code;
    private String tomcat;
    /**
     * Defaults to false until set.
     */
    private boolean status;
    private String token;
    /**
     * Null until setResult is called, so callers that iterate it need a null check.
     */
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
     * One commodity record; every value except commodityPrice, including adPrice and adDuration,
     * is kept as a string.
     */
    public static class ResultBean {

        private String commodityName;
        private String adUrl;
        private String payUrl;
        private String commodityId;
        private String addr;
        /**
         * This status is a string, while the envelope's status is a boolean; the two are
         * independent.
         */
        private String status;
        private String category;
        /**
         * Held as a double, so decimal amounts are approximate; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double commodityPrice;
        /**
         * applicationTime is unparsed text; no format is enforced here.
         */
        private String applicationTime;
        private String merchantId;
        /**
         * adDuration is stored as text, with no unit fixed in the code.
         */
        private String adDuration;
        /**
         * spokesPersonId and merchantId are plain strings; nothing here links them to other
         * records.
         */
        private String spokesPersonId;
        /**
         * adPrice is text, unlike commodityPrice, so any arithmetic using both needs parsing
         * first.
         */
        private String adPrice;
        private String adWord;



        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public double getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(double commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getAdDuration() {
            return adDuration;
        }

        public void setAdDuration(String adDuration) {
            this.adDuration = adDuration;
        }

        public String getSpokesPersonId() {
            return spokesPersonId;
        }

        public void setSpokesPersonId(String spokesPersonId) {
            this.spokesPersonId = spokesPersonId;
        }

        public String getAdPrice() {
            return adPrice;
        }

        public void setAdPrice(String adPrice) {
            this.adPrice = adPrice;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getAdWord() {
            return adWord;
        }

        public void setAdWord(String adWord) {
            this.adWord = adWord;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


    }
}
