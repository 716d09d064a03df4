/*
 * Lets a user change the account's phone number in two steps: request a verification code for the
 * typed number, then submit the number and code together. The code button and the finish button
 * each check the inputs before calling the network, with requests run on the IO scheduler and
 * results handled on the main thread. A successful code request starts the countdown held on the
 * code button. A successful update closes the screen, and a response coded "01" opens a prompt
 * whose callback comes back to this activity and can open the login screen.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CountDownTimerUtils;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhoneActivity extends BaseActivity implements DialogReturnInterfaces{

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
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Countdown tied to the code button; created in onCreate, started only after the server
     * accepts a code request, and cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true,0.2f) // 原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true,0.2f)
                .init();
        new TitleBuilder(mAc).setTitleText("修改手机号")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Built with tvCode and the values 60000 and 1000 before initClick runs, so no click
        // handler can reach it while it is still null.
        countDownTimerUtils = new CountDownTimerUtils(tvCode,60000,1000);
        initClick();
    }

    private void initClick() {
        tvCode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Empty input and wrong length get different prompts, and only exactly 11
                // characters reach the request; for example "1380013800" has 10 characters and
                // shows the correct-number prompt.
                if (Utils.isEmpty(edtPhone.getText().toString())){
                    showToast("请输入手机号码");
                }else if(edtPhone.length()==11){
                    initGetCode();
                }else {
                    showToast("请输入正确手机号码");
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        tvFinish.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks follow the same order as the code button's and add a non-empty check on
                // the code; the code's own length is not checked.
                if (Utils.isEmpty(edtPhone.getText().toString())){
                    showToast("请输入手机号码");
                }else if (edtPhone.length()!=11){
                    showToast("请输入正确手机号码");
                }else if(Utils.isEmpty(edtCode.getText().toString())){
                    showToast("请输入验证码");
                }else {
                    initUpdate();
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initUpdate(){
        // Sends the code first and the phone number second, and this order must match the
        // updatePhone parameters in the API interface.
        Api.getInstance().apiNew().updatePhone(edtCode.getText().toString(),edtPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()){
                            finish();
                        }else if ("01".equals(baseResponse.getCode())){
                            RechargeDialog rechargeDialog=new RechargeDialog();
                            rechargeDialog.setContent("请先登录/注册","1",UpdatePhoneActivity.this);
                            rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                        }
                        // The server message is shown on every successful response, whichever
                        // branch ran, including right after finish has been called.
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initGetCode(){
        Api.getInstance().apiNew().getcode(edtPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The countdown starts only when the request is accepted, so a rejected
                        // number leaves it idle; the message is shown either way.
                        if (baseResponse.isStatus()){
                            countDownTimerUtils.start();
                        }
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    public void dialogReturn(String type) {
        // Only "1", the value given to the login prompt in initUpdate, opens LoginActivity; any
        // other value is ignored, and this screen stays open underneath.
        if ("1".equals(type)){
            Intent intent= new Intent(mAc,LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown together with the activity, so it does not outlive the screen its
        // button belongs to.
        countDownTimerUtils.cancel();
    }
}
