/*
 * Login screen with two modes, verification code and password, sharing one phone field and one
 * login button. loginType holds the mode, true for code at start and false for password; the two
 * tab layouts flip it and swap which input row and underline are visible. A successful login in
 * either mode writes the token and user fields to preferences, posts a login event on the default
 * EventBus, returns RESULT_OK to the caller and finishes. The title bar's right text opens
 * registration and tvPass opens the password reset screen.
 */
package com.dorreno.yy.heyuanyy.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.LoginBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CountDownTimerUtils;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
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
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.img_pass)
    ImageView imgPass;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.ll_yzm)
    LinearLayout llYzm;
    @BindView(R.id.ll_mima)
    LinearLayout llMima;
    @BindView(R.id.tv_yzm_type)
    TextView tvYzmType;
    @BindView(R.id.tv_pass_type)
    TextView tvPassType;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.view_password)
    View viewPassword;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Read only by the login button handler to choose initByCode or initByPassword; the two tab
     * listeners are its only writers.
     */
    private boolean loginType = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Left action finishes the screen; the right text, "register", opens RegisterActivity.
        new TitleBuilder(mAc).setTitleText("登录").setRightText("注册").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        }).setRightOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(RegisterActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Created after binding so tvCode exists; onDestroy cancels it.
        countDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
        initClick();
    }

    private void initClick() {
        llMima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password mode: the password row and its underline appear, the code row and its
                // underline go, and only the password tab label stays enabled. The flag changes
                // together with the views so the login handler checks the field that is visible.
                loginType = false;
                rlPassword.setVisibility(View.VISIBLE);
                rlCode.setVisibility(View.GONE);
                tvPassType.setEnabled(true);
                tvYzmType.setEnabled(false);
                viewCode.setVisibility(View.GONE);
                viewPassword.setVisibility(View.VISIBLE);
            }
        });
        llYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the password tab; each listener sets all six view states, so repeated
                // taps give the same result.
                loginType = true;
                rlPassword.setVisibility(View.GONE);
                rlCode.setVisibility(View.VISIBLE);
                tvPassType.setEnabled(false);
                tvYzmType.setEnabled(true);
                viewCode.setVisibility(View.VISIBLE);
                viewPassword.setVisibility(View.GONE);
            }
        });

        tvLogin.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Login checks only that the phone is non-empty, not its length; the mode then
                // decides which second field must be filled. Example: loginType false, phone
                // filled, password empty shows "password not yet entered" and sends nothing. Text
                // left in the hidden field is ignored.
                if (Utils.isEmpty(etPhone.getText().toString())) {
                    showToast("还未输入手机号");
                } else if (loginType) {
                    if (Utils.isEmpty(etCode.getText().toString())) {
                        showToast("还未输入验证码");
                    } else {
                        initByCode();
                    }
                } else {
                    if (Utils.isEmpty(etPassword.getText().toString())) {
                        showToast("还未输入密码");
                    } else {
                        initByPassword();
                    }
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvCode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // A code is requested only for exactly 11 characters; empty and other lengths get
                // different toasts.
                if (Utils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (etPhone.length() == 11) {
                    initGetCode();
                } else {
                    showToast("请输入正确手机号码");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvPass.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(ForgetPasswordActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Asks the server to send a code to the typed number; a true status starts the countdown, and
     * the message is shown whether or not it succeeded.
     */
    private void initGetCode() {
        Api.getInstance().apiNew().getcode(etPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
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


    private void initByPassword() {
        // Sends phone and password; the call runs on an IO thread and the callback on the main
        // thread, where views and toasts are touched.
        Api.getInstance().apiNew().loginbypassword(etPhone.getText().toString(), etPassword.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<LoginBean>() {

                    @Override
                    protected void onSuccees(LoginBean baseResponse) {
                        if (baseResponse.isStatus()) {
                            // The token is stored as returned; each user field is made a string by
                            // appending "", so a number 42 is stored as "42" and a null field as
                            // the text "null". All writes finish before the event is posted and
                            // before finish().
                            PreferencesUtils.putString(mAc, "TOKEN", baseResponse.getToken());
                            PreferencesUtils.putString(mAc, "USER_PHONE", baseResponse.getResult().getPhone() + "");
                            PreferencesUtils.putString(mAc, "USER_ID", baseResponse.getResult().getId() + "");
                            PreferencesUtils.putString(mAc, "USER_TYPE", baseResponse.getResult().getUserType() + "");
                            PreferencesUtils.putString(mAc, "USER_NAME", baseResponse.getResult().getNickName() + "");
                            PreferencesUtils.putString(mAc, "USER_HEAD_URL", baseResponse.getResult().getHeadpUrl() + "");
                            PreferencesUtils.putString(mAc, "USER_REAL_STATUS", baseResponse.getResult().getUserStatus() + "");
                            // Notifies subscribers on the default bus of the login; setResult then
                            // reports success to the activity that launched this one.
                            EventBus.getDefault().post(new EventBean.LoginEvent());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // On a false status nothing is stored and the screen stays open
                            // showing the server's message.
                            showToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }


    private void initByCode() {
        // Success handling matches initByPassword with the same preference keys, so a key changed
        // in one handler must change in the other.
        Api.getInstance().apiNew().loginbycode(etPhone.getText().toString(), etCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<LoginBean>() {

                    @Override
                    protected void onSuccees(LoginBean baseResponse) {
                        if (baseResponse.isStatus()) {
                            PreferencesUtils.putString(mAc, "TOKEN", baseResponse.getToken());
                            PreferencesUtils.putString(mAc, "USER_PHONE", baseResponse.getResult().getPhone() + "");
                            PreferencesUtils.putString(mAc, "USER_ID", baseResponse.getResult().getId() + "");
                            PreferencesUtils.putString(mAc, "USER_TYPE", baseResponse.getResult().getUserType() + "");
                            PreferencesUtils.putString(mAc, "USER_NAME", baseResponse.getResult().getNickName() + "");
                            PreferencesUtils.putString(mAc, "USER_HEAD_URL", baseResponse.getResult().getHeadpUrl() + "");
                            PreferencesUtils.putString(mAc, "USER_REAL_STATUS", baseResponse.getResult().getUserStatus() + "");
                            EventBus.getDefault().post(new EventBean.LoginEvent());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels even if no code was ever requested.
        countDownTimerUtils.cancel();
    }
}
