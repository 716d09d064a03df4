/*
 * Password reset screen: the user types a phone number, requests a verification code, then submits
 * that code with a new password entered twice. onCreate sets the layout, binds the views, builds a
 * title bar whose back arrow finishes the activity, creates the countdown helper on the code
 * button and wires both click handlers. Both requests run on an IO thread and report on the main
 * thread, where a true status starts the countdown or closes the screen.
 */
package com.dorreno.yy.heyuanyy.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CountDownTimerUtils;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_pass)
    ImageView imgPass;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.img_pass2)
    ImageView imgPass2;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    /**
     * Built once in onCreate on tvCode, started only after the server accepts a code request,
     * cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must follow setContentView, because the bound fields are looked up in that
        // layout and everything below uses them.
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("忘记密码").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        countDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
        initClick();
    }

    private void initClick() {
        tvCode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Empty phone shows "enter phone number"; exactly 11 characters sends the request;
                // any other length, for example 10 digits, shows "enter a correct phone number".
                // length() counts characters, so spaces count too.
                if (Utils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (etPhone.length() == 11) {
                    initGetCode();
                } else {
                    showToast("请输入正确手机号码");
                }
            }

            // Left empty, so whatever CustomClickListener routes here triggers nothing.
            @Override
            protected void onFastClick() {

            }

        });
        tvLogin.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty phone, length other than 11, empty code, empty password, then differing
                // passwords. For example "abc123" and "abc12" fail only the last check, and an
                // empty second password is caught there whenever the first is filled.
                if (Utils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (etPhone.length() != 11) {
                    showToast("请输入正确手机号码");
                } else if (Utils.isEmpty(etCode.getText().toString())) {
                    showToast("请输入验证码");
                } else if (Utils.isEmpty(etPassword.getText().toString())) {
                    showToast("请输入密码");
                } else if (!etPassword.getText().toString().equals(etPassword2.getText().toString())){
                    showToast("两次密码不一致");
                }else {
                    initForget();
                }
            }

            @Override
            protected void onFastClick() {

            }

        });
    }

    private void initGetCode() {
        Api.getInstance().apiNew().getcode(etPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The countdown starts only on a true status, but the server's message is
                        // shown either way.
                        if (baseResponse.isStatus()) {
                            countDownTimerUtils.start();
                        }
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initForget() {
        Api.getInstance().apiNew().forgetPassword(etPhone.getText().toString(), etCode.getText().toString(),etPassword.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The screen closes only on a successful reset; the message toast is still
                        // shown after finish().
                        if (baseResponse.isStatus()) {
                            finish();
                        }
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whether or not start() was ever called.
        countDownTimerUtils.cancel();
    }
}
