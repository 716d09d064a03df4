/*
 * Response envelope (code, tomcat, message, status, token) of getShopCart: the cart grouped by
 * shop; check flags are client state.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Result is a list of shop groups, and each group holds that shop's cart lines.
 */
public class MyShopCartBean {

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

    /**
     * Returns the stored list itself, so toggling check on its entries changes this bean in place.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String shopId;
        private String commodityName;
        private String businessStatus;
        /**
         * Only stored. Nothing here keeps a shop's flag in step with its lines' flags, so a caller
         * that ticks a shop must also set each line.
         */
        private boolean check;
        private List<CommodityListBean> commodityList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(List<CommodityListBean> commodityList) {
            this.commodityList = commodityList;
        }

        public static class CommodityListBean {

            /**
             * cartId and commodityId are separate text values, and neither is derived from the
             * other here.
             */
            private String cartId;
            private String commodityId;
            /**
             * shopId appears on each line as well as on its group. This class never checks that
             * the two match.
             */
            private String shopId;
            /**
             * An int, unlike the String counts in the other beans, so it defaults to 0 and needs
             * no parsing. Nothing here stops a negative value or one above commodityReserve.
             */
            private int commodityNum;
            private boolean check;
            /**
             * Null until set. The line's price, stock and image live in this object, not on the
             * line itself.
             */
            private SpecificationBean specification;

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * Returns 0 until setCommodityNum is called.
             */
            public int getCommodityNum() {
                return commodityNum;
            }

            public void setCommodityNum(int commodityNum) {
                this.commodityNum = commodityNum;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public SpecificationBean getSpecification() {
                return specification;
            }

            public void setSpecification(SpecificationBean specification) {
                this.specification = specification;
            }

            public static class SpecificationBean {

                /**
                 * "10B" = on sale.
                 */
                private String status;
                /**
                 * An int that defaults to 0, so an unset value reads as zero stock.
                 */
                private int commodityReserve;
                /**
                 * A float, so prices are binary approximations. 19.9f is stored as the nearest
                 * float, and 19.9f * 3 may not print as exactly 59.7, so totals usually need
                 * rounding for display.
                 */
                private float commodityPrice;
                private String commodityDetail;
                private String commoditySize;
                private String imagePath;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public int getCommodityReserve() {
                    return commodityReserve;
                }

                public void setCommodityReserve(int commodityReserve) {
                    this.commodityReserve = commodityReserve;
                }

                /**
                 * Returns 0.0f until setCommodityPrice is called.
                 */
                public float getCommodityPrice() {
                    return commodityPrice;
                }

                public void setCommodityPrice(float commodityPrice) {
                    this.commodityPrice = commodityPrice;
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

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }
            }
        }
    }
}
