/*
 * Shows a phone number in a dialog, lets the user request a verification code for it, then confirm
 * the code they typed. Tapping tvCode calls the getcode API off the main thread. When the returned
 * status is true it starts a countdown on tvCode, and it toasts the server message in every case.
 * Tapping tvRight checks that the phone and the typed code are non-empty, hands the code to the
 * PhoneCodeInterfaces callback and dismisses. The countdown is created in onCreate and cancelled
 * in onStop.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.PhoneCodeInterfaces;
import com.dorreno.yy.heyuanyy.utils.CountDownTimerUtils;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.MyToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneCodeDialog extends Dialog {
    private String phone;


    private CountDownTimerUtils countDownTimerUtils;
    TextView tvPhone, tvClose, tvRight, tvCode;
    EditText etCode;
    private PhoneCodeInterfaces phoneCodeInterfaces;

    public PhoneCodeDialog(@NonNull Context context, String phone, PhoneCodeInterfaces phoneCodeInterfaces) {
        super(context, R.style.dialog);
        this.phone = phone;
        this.phoneCodeInterfaces = phoneCodeInterfaces;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_code);
        initView();
        tvPhone.setText("" + phone);
        // Created only after initView has bound tvCode, which the timer is given; onStop cancels
        // this instance, so it has to exist by then.
        countDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
        tvClose.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvRight.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (Utils.isEmpty(phone)) {
                    MyToast.showShortToast(getContext(), "请输入手机号码");
                    return;
                }
                if (Utils.isEmpty(etCode.getText().toString())){
                    MyToast.showShortToast(getContext(),"请输入验证码");
                    return;
                }
                // The typed text goes to the callback unchanged, and the dialog closes only after
                // both empty checks pass, so a failed check leaves it open for correction.
                phoneCodeInterfaces.returnCode(etCode.getText().toString());
                dismiss();

            }

            @Override
            protected void onFastClick() {

            }
        });
        tvCode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (Utils.isEmpty(phone)) {
                    MyToast.showShortToast(getContext(), "请输入手机号码");
                    return;
                }

                // The length test reads tvPhone's text, which onCreate filled from phone, so a
                // number of any length other than 11 characters gets a toast and no request.
                if (tvPhone.length() == 11) {
                    initGetCode();
                } else {
                    MyToast.showShortToast(getContext(), "请输入正确手机号码");
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initView() {
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        tvClose = findViewById(R.id.tv_close);
        tvRight = findViewById(R.id.tv_right);
    }

    private void initGetCode() {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the toast and timer start below touch views on the UI thread.
        Api.getInstance().apiNew().getcode(phone + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // Only a true status starts the countdown; the server message is toasted
                        // whether or not the request succeeded.
                        if (baseResponse.isStatus()) {
                            countDownTimerUtils.start();
                        }
                        MyToast.showShortToast(getContext(), baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown so it no longer updates tvCode once the dialog has stopped.
        countDownTimerUtils.cancel();
    }
}
