/*
 * Collects a phone number, a verification code, two password entries and agreement consent, then
 * registers the account through the API. onCreate sets up the title bar, the agreement link text
 * and a countdown helper on the code button, then initClick attaches the listeners. The code
 * button checks the phone and calls initGetCode, whose successful reply starts the countdown. The
 * register button runs a fixed chain of checks and calls initRegister, which closes the screen on
 * success. Both network calls run on the io scheduler and deliver their results on the main
 * thread, so the handlers can update views directly.
 */
package com.dorreno.yy.heyuanyy.activity.login;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.agreement.RechargeAgreementActivity;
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

public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_pass)
    ImageView imgPass;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_pass2)
    ImageView imgPass2;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Created once in onCreate around the code button. It is started only after the server accepts
     * a code request and is cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Both the back arrow and the right-hand 登录 text just finish this activity, so login is
        // reached by returning to the screen beneath.
        new TitleBuilder(mAc).setRightText("登录").setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    // Left empty, so the fast-click case of CustomClickListener runs nothing here;
                    // the same holds for every listener in this file.
                    @Override
                    protected void onFastClick() {

                    }
                }).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvXieyi.setText(Html.fromHtml("我已阅读并同意<font color='#1A97E0'>用户协议</font>"));

        countDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);

        initClick();

    }

    /**
     * 点击事件
     */
    private void initClick() {
        tvCode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // An empty field gets its own message before the length test, so the user sees
                // 请输入手机号码 rather than the wrong-number message.
                if (Utils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only the character count is checked. Any 11-character entry passes, while 10 or
                // 12 characters show 请输入正确手机号码.
                if (etPhone.length() == 11) {
                    initGetCode();
                } else {
                    showToast("请输入正确手机号码");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvRegister.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in a fixed order and stop at the first failure: phone present, phone
                // exactly 11 characters, code present, password present, both passwords equal,
                // agreement ticked.
                if (Utils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (etPhone.length() != 11) {
                    showToast("请输入正确手机号码");
                    return;
                }
                if (Utils.isEmpty(etCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (Utils.isEmpty(etPassword.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                // The first password is already known to be non-empty, so equality here also
                // guarantees that the confirmation field is filled.
                if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
                    showToast("两次密码不一致");
                    return;
                }
                if (!checkbox.isChecked()) {
                    showToast("还未同意用户协议");
                    return;
                }
                initRegister();
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvXieyi.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(RechargeAgreementActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * 获取验证码
     */
    private void initGetCode() {
        Api.getInstance().apiNew().getcode(etPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The countdown starts only when the server reports success. The server's
                        // message is toasted either way, so a refused request shows its reason
                        // without starting the timer.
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

    /**
     * 注册
     */
    private void initRegister() {
        // Sends the text of the phone, code and first password fields; the confirmation field is
        // used only for the local match check.
        Api.getInstance().apiNew().userRegister(etPhone.getText().toString(), etCode.getText().toString(), etPassword.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // On success the screen closes and the server message is still shown. A
                        // refused registration leaves the form filled for another attempt.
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
        // Stops the countdown so it no longer updates tvCode once the activity is gone.
        countDownTimerUtils.cancel();
    }
}
