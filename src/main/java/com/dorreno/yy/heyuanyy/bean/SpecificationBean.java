/*
 * Response envelope (code, tomcat, message, status, token) of getSpecification: one spec.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Carries a single spec in result. Unlike the entries of SpecificationListBean it has
 * commodityDetail, commodityReserve and status but no commodityId, so the spec's id cannot be read
 * from this object.
 */
public class SpecificationBean {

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

        private String imagePath;
        private String commodityDetail;
        /**
         * Price as text; a total for a quantity of 3 at "12.50" has to parse it first to reach
         * 37.50.
         */
        private String commodityPrice;
        private String commoditySize;
        /**
         * Held as a String; comparing it with a wanted quantity needs parsing, because as strings
         * "10" sorts before "9".
         */
        private String commodityReserve;
        /**
         * "10B" on sale, "10A" off.
         */
        private String status;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getCommodityDetail() {
            return commodityDetail;
        }

        public void setCommodityDetail(String commodityDetail) {
            this.commodityDetail = commodityDetail;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getCommoditySize() {
            return commoditySize;
        }

        public void setCommoditySize(String commoditySize) {
            this.commoditySize = commoditySize;
        }

        public String getCommodityReserve() {
            return commodityReserve;
        }

        public void setCommodityReserve(String commodityReserve) {
            this.commodityReserve = commodityReserve;
        }

        /**
         * Not the envelope's isStatus(): this one is text, and null or any code other than the two
         * in the field comment matches neither.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
