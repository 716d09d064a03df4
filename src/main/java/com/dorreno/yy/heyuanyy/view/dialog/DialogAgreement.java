/*
 * A plain Dialog rather than a BaseDialogFragment: the layout is set in onCreate, which runs on
 * first show, so the view lookups happen then and not at construction.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;

/**
 * Shows the 才艺展示协议 that ShowApplyActivity's rule text refers to; 我知道了 closes it.
 */
public class DialogAgreement extends Dialog {

    public DialogAgreement(@NonNull Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById below only finds tv_sure after this call, so the two lines must keep this
        // order.
        setContentView(R.layout.dialog_agreement);
        findViewById(R.id.tv_sure).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
}
