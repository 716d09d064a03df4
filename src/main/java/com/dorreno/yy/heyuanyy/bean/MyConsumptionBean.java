/*
 * Response envelope (code, tomcat, message, status, token) of getOrderConsumer: the current user's
 * orders.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Like MyCommentBean, result is a list. The five envelope fields have the same defaults: null
 * Strings and a false status.
 */
public class MyConsumptionBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Each entry is one order that holds its own list of commodities, so a two-level loop is
     * needed to walk every purchased item. Null until set.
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

    /**
     * Returns the stored list reference, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One order. Its status is a String, not the boolean of the envelope, so getStatus() here and
     * isStatus() on the envelope are different values.
     */
    public static class ResultBean {

        private String orderId;
        private String orderNo;
        private String merchantAddr;
        private String merchantPhone;
        /**
         * Held as text. This class checks no set of allowed values.
         */
        private String status;
        /**
         * Null until set. An order can carry several commodities, each with its own comment flag.
         */
        private List<CommoditiesBean> commodities;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMerchantAddr() {
            return merchantAddr;
        }

        public void setMerchantAddr(String merchantAddr) {
            this.merchantAddr = merchantAddr;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<CommoditiesBean> getCommodities() {
            return commodities;
        }

        public void setCommodities(List<CommoditiesBean> commodities) {
            this.commodities = commodities;
        }

        /**
         * One purchased item. Price and quantity are Strings, so a line total such as "12.50"
         * times "2" = 25.00 needs both values parsed first.
         */
        public static class CommoditiesBean {

            private String shopId;
            private String imagePath;
            private String commodityDetail;
            private String commoditySize;
            private String commodityPrice;
            /**
             * Held as text. Integer.parseInt on "" or on null throws NumberFormatException, so a
             * caller must guard before converting.
             */
            private String commodityNum;
            /**
             * True once reviewed.
             */
            private boolean comment;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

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

            public String getCommodityNum() {
                return commodityNum;
            }

            public void setCommodityNum(String commodityNum) {
                this.commodityNum = commodityNum;
            }

            /**
             * Returns false until setComment(true) is called, because a boolean field defaults to
             * false.
             */
            public boolean isComment() {
                return comment;
            }

            public void setComment(boolean comment) {
                this.comment = comment;
            }
        }
    }
}
