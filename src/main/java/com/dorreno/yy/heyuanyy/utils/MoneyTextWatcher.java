package com.dorreno.yy.heyuanyy.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a valid money value: at most two decimals, a leading "." becomes "0.",
 * and a leading zero is only kept before the decimal point ("05" becomes "5").
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (posDot == 0) {
            // ".5" -> "0.5"
            s.insert(0, "0");
            return;
        }
        if (temp.length() > 1 && temp.startsWith("0") && posDot != 1) {
            // "05" -> "5", "00" -> "0"
            s.delete(0, 1);
            return;
        }
        if (posDot > 0 && temp.length() - posDot - 1 > 2) {
            // third decimal: drop what goes beyond two decimals
            s.delete(posDot + 3, temp.length());
        }
    }
}
