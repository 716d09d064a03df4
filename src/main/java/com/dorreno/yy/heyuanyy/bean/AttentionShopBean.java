/*
 * Response envelope (code, tomcat, message, status, token) of shopAttentionList: listings the user
 * follows; isenable is client state.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * The envelope fields repeat those of BaseResponse without inheriting them; result is null until
 * setResult, and mallShops is null until setMallShops, so both levels need a null check before
 * iterating.
 */
public class AttentionShopBean {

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

        private List<MallShopsBean> mallShops;

        /**
         * Returns the held list itself, not a copy, so removing an item through this reference
         * also changes the bean's own data.
         */
        public List<MallShopsBean> getMallShops() {
            return mallShops;
        }

        public void setMallShops(List<MallShopsBean> mallShops) {
            this.mallShops = mallShops;
        }

        public static class MallShopsBean {

            private String shopId;
            private String commodityName;
            private String headUrl;
            /**
             * "open" or "rest".
             */
            private String businessStatus;
            private List<ImagesBean> images;
            private boolean isenable;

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

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            /**
             * Only two values are described; any other text, or null, matches neither, so a
             * display choice needs a fallback branch.
             */
            public String getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(String businessStatus) {
                this.businessStatus = businessStatus;
            }

            /**
             * May be null or empty; images.get(0) exists only when size() > 0, and an empty list
             * has no first image.
             */
            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Named isIsenable because the bean pattern for a boolean getter is "is" plus the
             * field name with its first letter raised.
             */
            public boolean isIsenable() {
                return isenable;
            }

            /**
             * Starts false in each new instance and changes only here; a fresh load builds new
             * objects, so every isenable value is false again after it.
             */
            public void setIsenable(boolean isenable) {
                this.isenable = isenable;
            }

            /**
             * A wrapper with a single field, so one image path is reached as
             * getImages().get(i).getImagePath().
             */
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
