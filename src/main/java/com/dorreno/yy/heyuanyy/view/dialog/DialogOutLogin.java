/*
 * Shows a confirmation dialog for logging out: the close text dismisses it, while the right-hand
 * text calls OutLoginInterfaces.outLogin and then dismisses.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.OutLoginInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;

public class DialogOutLogin extends Dialog {


    private OutLoginInterfaces outLoginInterfaces;
    public DialogOutLogin(@NonNull Context context, OutLoginInterfaces outLoginInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.outLoginInterfaces = outLoginInterfaces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_login);
        findViewById(R.id.tv_close).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }


            @Override
            protected void onFastClick() {

            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing; only onSingleClick acts, and onFastClick is empty.
                outLoginInterfaces.outLogin();
                dismiss();
            }


            @Override
            protected void onFastClick() {

            }
        });
    }
}
