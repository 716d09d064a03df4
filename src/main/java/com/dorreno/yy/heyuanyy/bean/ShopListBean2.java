/*
 * Response envelope (code, tomcat, message, status, token) of getAllMallShop: one page of
 * listings.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * One page per call: result holds list, and each ListBean carries its own images list. The
 * envelope has no page number or total, so the only sign that no pages remain is what the list
 * itself contains.
 */
public class ShopListBean2 {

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
         * Null until set and handed out without copying; appending a later page's items to this
         * same list changes it for every holder.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String shopId;
            private String commodityName;
            /**
             * Price as text, so sorting or summing needs parsing first; compared as strings, "10"
             * sorts before "9.5", while as numbers 9.5 comes first.
             */
            private String commodityPrice;
            /**
             * Metres from the given position.
             */
            private double distance;
            /**
             * Null until set; taking a picture from index 0 needs a list that is both non-null and
             * non-empty.
             */
            private List<ImagesBean> images;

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

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(String commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            /**
             * A primitive double, so it cannot be null and defaults to 0.0; a listing sent without
             * a distance looks as if it sits at the given position, and 1500.0 stands for 1.5 km.
             */
            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public static class ImagesBean {

                private String imagePath;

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
