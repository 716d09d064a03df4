/*
 * Shows a dialog that collects an account string and a real name, both required, and hands them to
 * BindZfbInterfaces.bingZfb before dismissing; the close icon only dismisses.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.BindZfbInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.MyToast;

public class DialogZfbBindPrice extends Dialog {

    private TextView tvSend;
    /**
     * Declared as TextView, which is enough here because only getText is used on these fields.
     */
    private TextView etZh, etName;

    private BindZfbInterfaces bindZfbInterfaces;
    public DialogZfbBindPrice(@NonNull Context context, BindZfbInterfaces bindZfbInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.bindZfbInterfaces = bindZfbInterfaces;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zfb_bind);
        initView();
        findViewById(R.id.img_close).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initView() {
        tvSend = findViewById(R.id.tv_send);
        etZh = findViewById(R.id.et_zh);
        etName = findViewById(R.id.et_name);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is checked before the name, so with both fields empty only the
                // account toast shows.
                if(Utils.isEmpty(etZh.getText().toString())){
                    MyToast.showShortToast(getContext(),"还未输入支付宝账号");
                }else  if(Utils.isEmpty(etName.getText().toString())){
                    MyToast.showShortToast(getContext(),"还未输入真实姓名");
                }else {
                    // The arguments go name first and account second, the reverse of the check
                    // order; swapping them would pass the wrong values to the callback.
                    bindZfbInterfaces.bingZfb(etName.getText().toString(),etZh.getText().toString());
                    dismiss();
                }
            }
        });
    }

}
