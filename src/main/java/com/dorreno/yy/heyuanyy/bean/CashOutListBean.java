/*
 * Response envelope (code, tomcat, message, status, token) of cashoutList: balance movements of
 * one ledger.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

public class CashOutListBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
    /**
     * Here result is a List, not an object; it is null until set, and an empty list means no
     * movements to show.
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * TXZFB/TXWX/TKWX/TKZFB debit, SY/TG/SC credit.
         */
        private String tradeType;
        /**
         * An unlisted tradeType matches neither the debit nor the credit group, so choosing a sign
         * needs a default branch.
         */
        private String money;
        /**
         * Amounts are Strings and must be parsed before any arithmetic; new
         * BigDecimal("12.50").add(new BigDecimal("0.30")) gives 12.80, without double rounding,
         * and historyMoney is stored beside money with no relation enforced here.
         */
        private String historyMoney;
        private String completeTime;

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getHistoryMoney() {
            return historyMoney;
        }

        public void setHistoryMoney(String historyMoney) {
            this.historyMoney = historyMoney;
        }

        /**
         * A raw String; the bean does no parsing, so its format is whatever was set.
         */
        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }
    }
}
