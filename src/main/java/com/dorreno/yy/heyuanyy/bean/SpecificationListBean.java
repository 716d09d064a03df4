/*
 * Response envelope (code, tomcat, message, status, token) of getSpecificationList: specs of a
 * listing.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * A list form of the spec reply. Each entry adds commodityId but lacks commodityDetail,
 * commodityReserve and status, so stock or sale state for an entry cannot come from this reply.
 */
public class SpecificationListBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Null until set, and getResult hands it out without copying.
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

    public static class ResultBean {

        /**
         * The only identifying field of an entry; it is text, so ids are compared with equals
         * rather than numerically.
         */
        private String commodityId;
        private String imagePath;
        private String commoditySize;
        /**
         * Price as text; "8.00" and "8" are the same amount but unequal strings.
         */
        private String commodityPrice;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getCommoditySize() {
            return commoditySize;
        }

        public void setCommoditySize(String commoditySize) {
            this.commoditySize = commoditySize;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }
    }
}
