/*
 * Response envelope (code, tomcat, message, status, token) of getMyNewAdvert: the current user's
 * listings.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Result is a list of listings. Each listing holds nested price, image and specification objects
 * that all start null.
 */
public class MyNewAdvertBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Null until set. Each entry is one listing with its own status and nested lists.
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
     * Returns the same list object that setResult stored, not a copy.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One listing. status, isRevise and businessStatus are separate Strings, so a listing can hold
     * status "10C" and isRevise "Y" at the same time. No rule here ties the three together.
     */
    public static class ResultBean {

        private String shopId;
        /**
         * 10A unpaid, 10B in review, 10C published, 10D paused, 10E expired.
         */
        private String status;
        /**
         * "Y" while an edit is in review.
         */
        private String isRevise;
        /**
         * "open" or "rest".
         */
        private String businessStatus;
        private String commodityName;
        private String category;
        /**
         * Held as text, so "9.90" and "9.9" are different Strings although they have the same
         * value. Compare them only after parsing.
         */
        private String commodityPrice;
        private String detail;
        /**
         * A String, so sorting listings by createTime gives text ordering, not time ordering,
         * unless the caller parses it.
         */
        private String createTime;
        private String merchantAddr;
        private String merchantPhone;
        /**
         * ";"-joined tags.
         */
        private String serviceType;
        /**
         * Null until set. The duration and total price inside are both text.
         */
        private AdPriceBean adPrice;
        /**
         * Each ImagesBean wraps a single imagePath. An empty list and a null list are distinct
         * states that callers must handle separately.
         */
        private List<ImagesBean> images;
        private List<SpecificationsBean> specifications;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsRevise() {
            return isRevise;
        }

        public void setIsRevise(String isRevise) {
            this.isRevise = isRevise;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(String commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        /**
         * Returns the raw joined string. "a;b".split(";") yields two tags, while "".split(";")
         * yields one empty tag, so an empty value still produces one entry.
         */
        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public AdPriceBean getAdPrice() {
            return adPrice;
        }

        public void setAdPrice(AdPriceBean adPrice) {
            this.adPrice = adPrice;
        }

        /**
         * Returns the stored list itself; changes made through it alter this listing.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<SpecificationsBean> getSpecifications() {
            return specifications;
        }

        public void setSpecifications(List<SpecificationsBean> specifications) {
            this.specifications = specifications;
        }

        /**
         * Both values are Strings. This class computes and checks no relation between the duration
         * and the total price.
         */
        public static class AdPriceBean {

            private String adDuration;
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

        public static class ImagesBean {

            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }

        /**
         * One size option of the listing. Its commodityReserve is text here, unlike the int held
         * by the cart's SpecificationBean.
         */
        public static class SpecificationsBean {

            private String commodityId;
            private String commoditySize;
            /**
             * Parse this before comparing it with a requested quantity. Integer.parseInt("5")
             * gives 5, and a null or blank value throws.
             */
            private String commodityReserve;

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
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
        }
    }
}
