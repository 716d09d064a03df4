/*
 * Shows a dialog with a success or failure icon and text chosen by the constructor flag, then
 * closes itself two seconds later through a Handler message.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;

public class PayResultDialog extends Dialog {
    private ImageView imgPayResult;
    private TextView tvResult;
    private boolean isSuccess;
    public PayResultDialog(@NonNull Context context, boolean isSuccess) {
        super(context, R.style.dialog);
        this.isSuccess = isSuccess;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_dialog);

        imgPayResult = findViewById(R.id.img_pay_result);
        tvResult = findViewById(R.id.tv_result);

        if(isSuccess){
            imgPayResult.setBackgroundResource(R.drawable.pay_success);
            tvResult.setText("支付成功");
        }else {
            imgPayResult.setBackgroundResource(R.drawable.pay_error);
            tvResult.setText("支付失败");
        }

        // Message 1 is queued with a 2000 ms delay; the handler dismisses only on what == 1 and
        // ignores other codes.
        myHandler.sendEmptyMessageDelayed(1,2000);
    }
    /**
     * Created in the field initializer, so it is bound to the Looper of the thread that constructs
     * the dialog; returning false lets a message also reach the Handler's own handleMessage.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1){
                PayResultDialog.this.dismiss();
            }
            return false;
        }
    });

}
