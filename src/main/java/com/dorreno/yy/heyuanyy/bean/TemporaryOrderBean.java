/*
 * Response envelope (code, tomcat, message, status, token) of getTemporaryOrder: checkout preview.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * The preview nests three levels. result holds one orderTotal and one mallAddress, and resultCarts
 * splits the items into groups, each with its own commodityAmount, fare and commodities list.
 * Every level is null until its setter runs.
 */
public class TemporaryOrderBean {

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
         * Held as text and never recomputed from the groups in this class; for two groups of 30.00
         * plus 5.00 fare and 20.00 plus 0.00 fare, checking it against 55.00 means parsing each
         * string first.
         */
        private String orderTotal;
        /**
         * A single address for the whole preview rather than one per group; null until set.
         */
        private MallAddressBean mallAddress;
        private List<ResultCartsBean> resultCarts;

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public MallAddressBean getMallAddress() {
            return mallAddress;
        }

        public void setMallAddress(MallAddressBean mallAddress) {
            this.mallAddress = mallAddress;
        }

        public List<ResultCartsBean> getResultCarts() {
            return resultCarts;
        }

        public void setResultCarts(List<ResultCartsBean> resultCarts) {
            this.resultCarts = resultCarts;
        }

        public static class MallAddressBean {

            /**
             * The address's id, kept apart from the readable receiver, phone and specificAddr
             * fields.
             */
            private String addressId;
            private String receiver;
            private String phone;
            private String specificAddr;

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
        }

        /**
         * One group of items with its own subtotal and fare; a preview with several groups carries
         * several fares, each as its own string.
         */
        public static class ResultCartsBean {

            /**
             * Group subtotal as text, stored without checks.
             */
            private String commodityAmount;
            /**
             * "0.00" = free shipping.
             */
            private String fare;
            private List<CommoditiesBean> commodities;

            public String getCommodityAmount() {
                return commodityAmount;
            }

            public void setCommodityAmount(String commodityAmount) {
                this.commodityAmount = commodityAmount;
            }

            /**
             * A free-shipping test by string equality matches only "0.00" exactly; "0" and "0.0"
             * are the same amount but do not match, and null matches nothing.
             */
            public String getFare() {
                return fare;
            }

            public void setFare(String fare) {
                this.fare = fare;
            }

            public List<CommoditiesBean> getCommodities() {
                return commodities;
            }

            public void setCommodities(List<CommoditiesBean> commodities) {
                this.commodities = commodities;
            }

            /**
             * One item line: image, detail text, size and a count.
             */
            public static class CommoditiesBean {

                private String imagePath;
                private String commodityDetail;
                private String commoditySize;
                /**
                 * Count as text; Integer.parseInt on it throws for null or non-digits. This class
                 * carries no price, so an item's cost cannot be worked out from it alone.
                 */
                private String commodityNum;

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

                public String getCommodityNum() {
                    return commodityNum;
                }

                public void setCommodityNum(String commodityNum) {
                    this.commodityNum = commodityNum;
                }
            }
        }
    }
}
