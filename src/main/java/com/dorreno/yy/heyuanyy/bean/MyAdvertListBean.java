/*
 * Response envelope (code, tomcat, message, status, token) of getMyAdvertisList: the current
 * user's adverts.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Same envelope shape as the other beans. Its result is a list of adverts, which is null until set
 * and may be empty.
 */
public class MyAdvertListBean {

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
     * One advert. Text fields are stored exactly as given, and adPrice is a nested object that may
     * be null.
     */
    public static class ResultBean {

        private String category;
        private String commodityName;
        private String adWord;
        /**
         * The price is kept as text. Parse it before doing arithmetic, for example new
         * BigDecimal("19.90").
         */
        private String commodityPrice;
        /**
         * A link kept as plain text. Nothing here checks its form, so it should be null-checked
         * before it is opened.
         */
        private String payUrl;
        private String addr;
        private String adImageUrl;
        /**
         * The status is kept as a String, and no values are enumerated here. Branch on it with a
         * literal's equals so that null is handled.
         */
        private String status;
        /**
         * The time is kept as text. Nothing here parses or orders adverts by it.
         */
        private String applicationTime;
        /**
         * A single nested object rather than a list. Calling getAdPrice().getAdTotalPrice() throws
         * NullPointerException if it was never set.
         */
        private AdPriceBean adPrice;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getAdWord() {
            return adWord;
        }

        public void setAdWord(String adWord) {
            this.adWord = adWord;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAdImageUrl() {
            return adImageUrl;
        }

        public void setAdImageUrl(String adImageUrl) {
            this.adImageUrl = adImageUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public AdPriceBean getAdPrice() {
            return adPrice;
        }

        public void setAdPrice(AdPriceBean adPrice) {
            this.adPrice = adPrice;
        }

        /**
         * A static nested class, so it can be built on its own and attached with setAdPrice.
         */
        public static class AdPriceBean {

            /**
             * The duration is kept as text, with no unit stated in this code. Parse it before
             * using it in any calculation.
             */
            private String adDuration;
            /**
             * The total is stored as received, and nothing here derives it from adDuration or
             * commodityPrice. A caller that recomputes it may get a different figure.
             */
            private String adTotalPrice;

            public String getAdDuration() {
                return adDuration;
            }

            public void setAdDuration(String adDuration) {
                this.adDuration = adDuration;
            }

            public String getAdTotalPrice() {
                return adTotalPrice;
            }

            public void setAdTotalPrice(String adTotalPrice) {
                this.adTotalPrice = adTotalPrice;
            }
        }
    }
}
