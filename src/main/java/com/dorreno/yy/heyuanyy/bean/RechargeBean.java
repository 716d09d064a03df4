/*
 * One recharge amount in RechargeAdapter; select is client state.
 */
package com.dorreno.yy.heyuanyy.bean;

public class RechargeBean {

    private String price;
    private boolean select;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
