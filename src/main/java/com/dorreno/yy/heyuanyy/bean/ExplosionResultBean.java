/*
 * One promoted listing (result of getExplpsionPromotion). Serializable: handed to
 * SeeLargeImgActivity, ImageFragment and ShopBuyDialog.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java computes one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * under the old shape then fail to deserialize. Any object type stored in a field must itself be
 * serializable, or writing the object throws NotSerializableException.
 */
public class ExplosionResultBean implements Serializable {

    /**
     * Whether the current user follows it; the app flips it after follow/unfollow.
     */
    private boolean attention;
    /**
     * Like most fields here, a String that stays null until set. Display code must allow for null.
     */
    private String commodityName;
    private String category;
    /**
     * The listing-level price is kept as text, while fare is a double. Comparing or adding them
     * needs a parse first, for example Double.parseDouble("9.9") + fare.
     */
    private String commodityPrice;
    private String detail;
    /**
     * The score is text, not a number. Parse it before comparing or rendering it as stars.
     */
    private String score;
    private String merchantAddr;
    private String merchantPhone;
    /**
     * "open" or "rest".
     */
    private String businessStatus;
    /**
     * The text is stored as given, and nothing here checks it against businessStatus.
     */
    private String businessTime;
    /**
     * ";"-joined tags.
     */
    private String serviceType;
    /**
     * A primitive double, so a fare that was never set reads 0.0 and cannot be told apart from a
     * fare of zero.
     */
    private double fare;
    private String feeArea;
    private String remark;
    private String videoPath;
    /**
     * Shares its names with JuliBean.ResultBean's id and distanceValue, so a selected option there
     * can be compared field by field with these two.
     */
    private String distanceId;
    private String distanceValue;
    /**
     * getImages returns this list object itself. It is null until set, so iterate only after a
     * null check.
     */
    private List<ImagesBean> images;
    /**
     * Each entry is one purchasable variant with its own id, price, image and stock. These
     * per-variant prices are separate from the listing-level commodityPrice above.
     */
    private List<Specifications> specifications;

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public String getFeeArea() {
        return feeArea;
    }

    public void setFeeArea(String feeArea) {
        this.feeArea = feeArea;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getDistanceId() {
        return distanceId;
    }

    public void setDistanceId(String distanceId) {
        this.distanceId = distanceId;
    }

    public String getDistanceValue() {
        return distanceValue;
    }

    public void setDistanceValue(String distanceValue) {
        this.distanceValue = distanceValue;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<Specifications> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<Specifications> specifications) {
        this.specifications = specifications;
    }

    /**
     * Must stay Serializable, because the enclosing listing's images list holds these objects.
     * Without it, serializing the listing throws.
     */
    public static class ImagesBean implements Serializable {

        /**
         * The path shown in lists. originalImage is the other variant for large viewing, and
         * either may be null.
         */
        private String imagePath;
        /**
         * Original image, preferred by the big-image viewer.
         */
        private String originalImage;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getOriginalImage() {
            return originalImage;
        }

        public void setOriginalImage(String originalImage) {
            this.originalImage = originalImage;
        }
    }

    /**
     * Also Serializable, for the same reason as ImagesBean: the specifications list of a
     * serialized listing holds these objects.
     */
    public static class Specifications implements Serializable {

        /**
         * Identifies this variant. Two entries in one list are not checked for distinct ids.
         */
        private String commodityId;
        private String commoditySize;
        private String commodityDetail;
        /**
         * The variant's own price as text, independent of the enclosing listing's commodityPrice.
         */
        private String commodityPrice;
        private String imagePath;
        /**
         * A primitive int, so stock that was never set reads 0, the same as real zero stock. A
         * check such as commodityReserve > 0 treats both as unavailable.
         */
        private int commodityReserve;
        /**
         * "10B" = on sale.
         */
        private String status;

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

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getCommodityReserve() {
            return commodityReserve;
        }

        public void setCommodityReserve(int commodityReserve) {
            this.commodityReserve = commodityReserve;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
