/*
 * Response envelope (code, tomcat, message, status, token) of incomeList.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Same envelope shape as the other beans. Its result is a list of income records, which is null
 * until set and may be empty.
 */
public class IncomeDetailBean {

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
     * One income record. Each value is text, so totals across records need parsing, for example
     * "1.50" plus "2.00" gives 3.50.
     */
    public static class ResultBean {

        /**
         * A String rather than a number, so the amount is shown exactly as received. Arithmetic
         * needs a parse such as new BigDecimal(money).
         */
        private String money;
        private String note;
        /**
         * The time is kept as text, and nothing here sorts records by it. The list order is the
         * order in which the records were set.
         */
        private String completeTime;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }
    }
}
