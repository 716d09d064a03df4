/*
 * Shows the user's real-name verification details. onCreate sets the status and navigation bar
 * colours and the title bar, then initMyInfo fetches the profile and initView fills the name, ID
 * number and a status label mapped from the user status code. A response code of "01" shows a
 * login prompt; confirming it starts LoginActivity with request code 201, and a RESULT_OK return
 * from that screen runs initMyInfo again.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameStatusActivity extends BaseActivity implements DialogReturnInterfaces {

    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_status);
        ButterKnife.bind(this);
        // Keeps the status bar colour fixed, uses dark status and navigation icons so they stay
        // readable, and sets a white navigation bar.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        new TitleBuilder(mAc).setTitleText("实名认证")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onFastClick() {
                    }

                    @Override
                    protected void onSingleClick() {
                        finish();
                    }
                });
        initMyInfo();
    }

    /**
     * 获取个人信息
     */
    private void initMyInfo() {
        // The request runs on the IO scheduler and its callbacks run on the main thread. Both
        // callbacks close any loading dialog, so the screen is not left blocked on either success
        // or failure.
        Api.getInstance().apiNew().getMyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyInfoBean>(mAc, true) {
                    @Override
                    protected void onSuccees(MyInfoBean myInfoBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (myInfoBean.isStatus()) {
                            initView(myInfoBean.getResult());
                        } else {
                            // Code "01" shows the login prompt with this activity as its callback
                            // and type "1", which dialogReturn matches to open the login screen.
                            if ("01".equals(myInfoBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", RealNameStatusActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String e) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void initView(MyInfoBean.ResultBean result) {
        // Appending "" converts the returned values to String for setText.
        tvName.setText(result.getRealName() + "");
        tvCode.setText(result.getIdCard() + "");
        String statusText;
        // Only "10A" and "10B" have their own labels; any other status value shows the
        // under-review text.
        switch (result.getUserStatus()) {
            case "10A":
                //未实名
                statusText = "未实名";
                break;
            case "10B":
                //已实名
                statusText = "已实名";
                break;
            default:
                //审核中
                statusText = "审核中";
                break;
        }
        tvStatus.setText(statusText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 201 is the request code used in dialogReturn, so the profile is fetched again only
            // after the login screen returns RESULT_OK.
            if (requestCode == 201) {
                initMyInfo();
            }
        }
    }

    @Override
    public void dialogReturn(String type) {
        if ("1".equals(type)) {
            //登录
            Intent intent=new Intent(mAc, LoginActivity.class);
            // Started for a result so that onActivityResult can refresh the info once the user has
            // logged in.
            startActivityForResult(intent,201);
        }
    }
}
