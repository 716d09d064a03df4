/*
 * Response envelope (code, tomcat, message, status, token) of getCustomOrder: order lines received
 * by the current merchant.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * The envelope fields repeat those of BaseResponse without inheriting them; result is a list of
 * order lines that stays null until setResult.
 */
public class CustomerOrderBean {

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

    public static class ResultBean {

        /**
         * Two ids are kept side by side; the class neither ties them together nor checks that
         * either one is unique, so code that acts on a single line has to pick the id it needs.
         */
        private String orderItemId;
        private String orderNo;
        private String createTime;
        /**
         * A free String, unlike the boolean status of the envelope; the two share a name but not a
         * type, so getStatus() on a line and isStatus() on the response are different checks.
         */
        private String status;
        /**
         * A nested object that is null when absent; calling getMallAddress().getPhone() without a
         * check throws NullPointerException for such a line.
         */
        private MallAddressBean mallAddress;
        /**
         * Also a nested object that may be null; it carries the image, detail and size of the
         * product on this line.
         */
        private SpecificationBean specification;

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public MallAddressBean getMallAddress() {
            return mallAddress;
        }

        public void setMallAddress(MallAddressBean mallAddress) {
            this.mallAddress = mallAddress;
        }

        public SpecificationBean getSpecification() {
            return specification;
        }

        public void setSpecification(SpecificationBean specification) {
            this.specification = specification;
        }

        /**
         * Static nested, so each order line owns its own address instance; the three fields are
         * plain Strings with no format check.
         */
        public static class MallAddressBean {

            private String receiver;
            private String phone;
            private String specificAddr;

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
         * commoditySize is text, not a number, so a size is shown as stored and is not compared as
         * a number here.
         */
        public static class SpecificationBean {

            private String imagePath;
            private String commodityDetail;
            private String commoditySize;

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
        }
    }
}
