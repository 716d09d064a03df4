/*
 * Response envelope (code, tomcat, message, status, token) of getShopComment: reviews of a
 * listing.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Reviews sit three levels down: result, then mallComments, then each comment's appUser. Each
 * level is null until its setter runs, so reaching a nickname means walking
 * getResult().getMallComments().get(i).getAppUser().getNickName(), and any step can yield null.
 */
public class ShopCommentBean {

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
         * Returned as the stored reference, not a copy; an empty list means no reviews, while null
         * means the field was never set.
         */
        private List<MallCommentsBean> mallComments;

        public List<MallCommentsBean> getMallComments() {
            return mallComments;
        }

        public void setMallComments(List<MallCommentsBean> mallComments) {
            this.mallComments = mallComments;
        }

        public static class MallCommentsBean {

            private AppUserBean appUser;
            private String commoditySize;
            private String content;
            /**
             * Kept as the String received; nothing here parses it, so formatting it, or ordering
             * comments by it, happens outside this class.
             */
            private String createTime;

            public AppUserBean getAppUser() {
                return appUser;
            }

            public void setAppUser(AppUserBean appUser) {
                this.appUser = appUser;
            }

            public String getCommoditySize() {
                return commoditySize;
            }

            public void setCommoditySize(String commoditySize) {
                this.commoditySize = commoditySize;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Holds only two fields, an avatar path and a nickname, both stored as received with
             * no check.
             */
            public static class AppUserBean {

                private String headpUrl;
                private String nickName;

                public String getHeadpUrl() {
                    return headpUrl;
                }

                public void setHeadpUrl(String headpUrl) {
                    this.headpUrl = headpUrl;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }
        }
    }
}
