/*
 * Response envelope (code, tomcat, message, status, token) of getFollowList: users the current
 * user follows; isenable is client state.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Its result is a list of followed users. An unset result is null, which is different from an
 * empty list, so check both before showing an empty state.
 */
public class FollowListBean {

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

    /**
     * One followed user. Each entry keeps its own isenable flag, so toggling one does not affect
     * the others.
     */
    public static class ResultBean {

        /**
         * The user's id as text. Nothing here prevents the list from holding the same id twice.
         */
        private String id;
        private String nickName;
        private String headpUrl;
        private String frontCover;
        /**
         * Starts false on every new entry. Because the field is named isenable, its accessors are
         * isIsenable and setIsenable. Renaming the field or its accessors separately would break
         * callers that use the current names.
         */
        private boolean isenable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadpUrl() {
            return headpUrl;
        }

        public void setHeadpUrl(String headpUrl) {
            this.headpUrl = headpUrl;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public void setFrontCover(String frontCover) {
            this.frontCover = frontCover;
        }

        public boolean isIsenable() {
            return isenable;
        }

        public void setIsenable(boolean isenable) {
            this.isenable = isenable;
        }
    }
}
