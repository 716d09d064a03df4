/*
 * Shows a dialog that reads a whole-number reward amount and passes the text to
 * EditRewardPriceInterfaces when the amount lies between 1 and 6666 inclusive; the close icon only
 * dismisses.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.EditRewardPriceInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.MyToast;

public class DialogEditRewardPrice extends Dialog {

    private TextView tvSend;
    /**
     * Holds the typed amount; the send handler reads it up to three times.
     */
    private EditText etAddress;

    private EditRewardPriceInterfaces editRewardPriceInterfaces;
    public DialogEditRewardPrice(@NonNull Context context,  EditRewardPriceInterfaces editRewardPriceInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.editRewardPriceInterfaces = editRewardPriceInterfaces;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_reward);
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
        etAddress = findViewById(R.id.et_address);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure: empty text, then below 1, then above 6666.
                // Example: "0" gets the minimum toast, "6667" gets the maximum toast, and "6666"
                // is sent.
                if(Utils.isEmpty(etAddress.getText().toString())){
                    MyToast.showShortToast(getContext(),"还未输入金额");
                }else if(Integer.parseInt(etAddress.getText().toString())<1){
                    MyToast.showShortToast(getContext(),"打赏最低金额为1元");
                }else if(Integer.parseInt(etAddress.getText().toString())>6666){
                    MyToast.showShortToast(getContext(),"打赏最高金额为6666元");
                }else {
                    // The raw text is passed, not the parsed int, so an entry such as "05" passes
                    // the range checks as 5 but reaches the callback as typed.
                    editRewardPriceInterfaces.editPrice(etAddress.getText().toString());
                    dismiss();
                }
            }
        });
    }

}
