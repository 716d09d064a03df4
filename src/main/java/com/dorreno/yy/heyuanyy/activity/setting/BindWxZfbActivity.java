/*
 * Shows and changes whether the signed-in account has a WeChat login and a Zfb account bound. On
 * create it registers the WeChat API, loads the profile with getMyInfo to fill the openid,
 * zfbNumber and zfbRealName fields and the two status labels, then registers on EventBus. Tapping
 * a row either starts binding (a WeChat auth request, or a DialogZfbBindPrice that is handed this
 * activity) or opens a confirm dialog whose choice comes back through dialogReturn to delBind.
 * initBind and delBind update the same fields and labels on success, and a server code of "01"
 * opens a login prompt.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.BindZfbInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.DialogZfbBindPrice;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback target for both RechargeDialog, through dialogReturn, and
 * DialogZfbBindPrice, through bingZfb, so those dialogs are given this activity.
 */
public class BindWxZfbActivity extends BaseActivity implements DialogReturnInterfaces, BindZfbInterfaces {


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
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;

    /**
     * Static, so one instance is shared by every instance of this activity, and each onCreate
     * replaces it.
     */
    private static IWXAPI api;
    /**
     * Null or empty means WeChat is unbound. After a successful bind it is set to "1" rather than
     * a real openid, because the click handler only tests whether it is empty.
     */
    private String openid;
    /**
     * Zfb counts as bound only when both this and zfbRealName are non-empty. initMyInfo and the
     * Zfb click handler both test the pair.
     */
    private String zfbNumber;
    private String zfbRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx_zfb);
        ButterKnife.bind(this);
        // Created and registered before initClick runs, because the WeChat row's click handler
        // calls api.sendReq.
        api = WXAPIFactory.createWXAPI(mAc, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        new TitleBuilder(mAc)
                .setTitleText("绑定账号")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // Until this response arrives, openid is still null, so a WeChat tap in that window sends
        // an auth request.
        initMyInfo();
        initClick();
        // Unregistered in onDestroy; while registered, handleEvent may write to tvWx.
        EventBus.getDefault().register(this);

    }

    private void initMyInfo() {
        Api.getInstance().apiNew().getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyInfoBean>() {
                    @Override
                    protected void onSuccees(MyInfoBean myInfoBean) {
                        // On success the labels show the server profile. Otherwise a code of "01"
                        // also opens the login prompt, and the server message is toasted for every
                        // failing status.
                        if (myInfoBean.isStatus()) {
                            openid = myInfoBean.getResult().getOpenid();
                            if (Utils.isEmpty(openid)) {
                                tvWx.setText("未绑定");
                                tvWx.setTextColor(getResources().getColor(R.color.txt_color));
                            } else {
                                tvWx.setText("已绑定");
                                tvWx.setTextColor(getResources().getColor(R.color.recharge_true));
                            }
                            zfbNumber = myInfoBean.getResult().getZfbNumber();
                            zfbRealName = myInfoBean.getResult().getZfbRealName();
                            // Having only one of number and real name still shows the row as
                            // unbound.
                            if (!Utils.isEmpty(zfbNumber) && !Utils.isEmpty(zfbRealName)) {
                                tvZfb.setText("已绑定");
                                tvZfb.setTextColor(getResources().getColor(R.color.recharge_true));
                            } else {
                                tvZfb.setText("未绑定");
                                tvZfb.setTextColor(getResources().getColor(R.color.txt_color));
                            }

                        } else {
                            if ("01".equals(myInfoBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                // Content type "1" makes dialogReturn start LoginActivity when the
                                // dialog reports back.
                                rechargeDialog.setContent("请先登录/注册", "1", BindWxZfbActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            showToast(myInfoBean.getMessage());
                        }
                    }

                    // Network failures are ignored, so the labels keep whatever text they had and
                    // the fields stay null.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.WxAuthorizeEvent wxAuthorizeEvent) {
        // Passes the code carried by the event as a "TXWX" bind with empty Zfb values.
        initBind("TXWX", wxAuthorizeEvent.code, "", "");
    }

    /**
     * Sends one bind request: type "TXWX" carries only the code, and "TXZFB" carries only the Zfb
     * number and name. Appending "" turns a null argument into the text "null".
     */
    private void initBind(final String type, String code, String zfbnum, String zfbname) {
        Api.getInstance().apiNew().wxZfbBind(type, code, zfbnum + "", zfbname + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            // The type decides which row is updated; any other type only toasts
                            // the message.
                            if ("TXWX".equals(type)) {
                                // A non-empty marker is enough for the WeChat row to offer
                                // unbinding on the next tap.
                                openid = "1";
                                tvWx.setText("已绑定");
                                tvWx.setTextColor(getResources().getColor(R.color.recharge_true));
                            } else if ("TXZFB".equals(type)) {
                                tvZfb.setText("已绑定");
                                tvZfb.setTextColor(getResources().getColor(R.color.recharge_true));
                                // Stored only after the server accepts them, so the Zfb row then
                                // opens the unbind confirmation instead of the bind dialog.
                                zfbNumber = zfbnum;
                                zfbRealName = zfbname;
                            }
                            showToast(baseResponse.getMessage());
                        } else {
                            // Failures with any other code show nothing, unlike initMyInfo, which
                            // always toasts the message.
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", BindWxZfbActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initClick() {
        llWx.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Null, empty or whitespace-only openid counts as unbound. sendReq only sends the
                // authorization request; no bind happens here, and handleEvent binds when a
                // WxAuthorizeEvent arrives.
                if (openid == null || Utils.isEmpty(openid.trim())) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo" ;
                    req.state = "app_wechat";
                    api.sendReq(req);
                } else {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    // Content type "4" makes dialogReturn call delBind("WX").
                    rechargeDialog.setContent("是否解除绑定", "4", BindWxZfbActivity.this);
                    rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        llZfb.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Either Zfb value missing opens DialogZfbBindPrice, which is handed this activity
                // as its BindZfbInterfaces; bingZfb then starts the "TXZFB" bind.
                if (Utils.isEmpty(zfbNumber) || Utils.isEmpty(zfbRealName)) {
                    DialogZfbBindPrice dialogZfbBindPrice = new DialogZfbBindPrice(mAc,BindWxZfbActivity.this);
                    dialogZfbBindPrice.show();

                } else {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    // Content type "5" makes dialogReturn call delBind("ZFB").
                    rechargeDialog.setContent("是否解除绑定", "5", BindWxZfbActivity.this);
                    rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }


    /**
     * Takes "WX" or "ZFB", not the "TXWX"/"TXZFB" types that initBind sends. On success the
     * matching fields are reset to empty, so that row offers binding again. The server message is
     * toasted whatever the status.
     */
    private void delBind(final String type) {
        Api.getInstance().apiNew().delBind(type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            if ("WX".equals(type)) {
                                openid="";
                                tvWx.setText("未绑定");
                                tvWx.setTextColor(getResources().getColor(R.color.txt_color));
                            } else if ("ZFB".equals(type)) {
                                zfbNumber = "";
                                zfbRealName = "";
                                tvZfb.setText("未绑定");
                                tvZfb.setTextColor(getResources().getColor(R.color.txt_color));
                            }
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
        // Unregistering before super.onDestroy stops EventBus from delivering WxAuthorizeEvent to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    // "1": go to login, "4": unbind WeChat, "5": unbind Alipay
    @Override
    public void dialogReturn(String type) {
        // The type values match the content strings this class passes to
        // RechargeDialog.setContent, and unknown values are ignored.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 111);
        } else if ("4".equals(type)) {
            delBind("WX");
        } else if ("5".equals(type)) {
            delBind("ZFB");
        }
    }

    @Override
    public void bingZfb(String name, String zfbNum) {
        // The argument order flips here: bingZfb receives the name first, but initBind takes the
        // number before the name.
        initBind("TXZFB", "", zfbNum + "", name + "");
    }
}
