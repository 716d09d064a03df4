/*
 * Response envelope (code, tomcat, message, status, token) of getMyInfo: the current user's
 * profile, balances and bindings.
 */
package com.dorreno.yy.heyuanyy.bean;

/**
 * Unlike the list-holding envelopes, this one carries a single ResultBean as its result.
 */
public class MyInfoBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Holds one profile object rather than a list. getResult() returns null before setResult is
     * called, so a chained call such as getResult().getPhone() throws NullPointerException at that
     * point.
     */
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

    /**
     * Every field is a String, including counts and amounts, so arithmetic or comparison needs
     * parsing. As text, "10".compareTo("9") is negative because '1' sorts before '9'.
     */
    public static class ResultBean {

        /**
         * Held as text, so two ids must be compared with equals, not ==, which compares
         * references.
         */
        private String id;
        private String phone;
        private String nickName;
        private String headpUrl;
        private String frontCover;
        private String sex;
        private String wechat;
        private String addrDetail;
        private String education;
        private String signature;
        private String userType;
        private String userStatus;
        private String realName;
        /**
         * idCard and realName are stored as given. This class applies no format check to either.
         */
        private String idCard;
        /**
         * income, mIncome and total are text. A sum such as 1.50 plus 2.25 = 3.75 can only be
         * computed after parsing, and BigDecimal keeps such decimal values exact where double
         * would not.
         */
        private String income;
        /**
         * The field name is a lowercase m followed by a capital letter. Its accessors keep that
         * spelling as getmIncome and setmIncome, not getMIncome.
         */
        private String mIncome;
        private String total;
        /**
         * openid and wechat are set independently. This class links neither to the other.
         */
        private String openid;
        /**
         * zfbNumber and zfbRealName are two independent Strings. Nothing here requires both to be
         * set together.
         */
        private String zfbNumber;
        private String zfbRealName;
        /**
         * attentionTotal, likeTotal and commentTotal are counts held as text.
         * Integer.parseInt("12") gives 12, while null or "" throws NumberFormatException.
         */
        private String attentionTotal;
        private String likeTotal;
        private String commentTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public void setAddrDetail(String addrDetail) {
            this.addrDetail = addrDetail;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getmIncome() {
            return mIncome;
        }

        public void setmIncome(String mIncome) {
            this.mIncome = mIncome;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getZfbNumber() {
            return zfbNumber;
        }

        public void setZfbNumber(String zfbNumber) {
            this.zfbNumber = zfbNumber;
        }

        public String getZfbRealName() {
            return zfbRealName;
        }

        public void setZfbRealName(String zfbRealName) {
            this.zfbRealName = zfbRealName;
        }

        public String getAttentionTotal() {
            return attentionTotal;
        }

        public void setAttentionTotal(String attentionTotal) {
            this.attentionTotal = attentionTotal;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(String commentTotal) {
            this.commentTotal = commentTotal;
        }
    }
}
