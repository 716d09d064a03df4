/*
 * Shows a screen for tipping a video's author: a three-column grid of fixed amounts plus a
 * custom-amount entry, a choice between Alipay and WeChat Pay, and a pay button. Tapping pay sends
 * the price, author id and video id to the server. An Alipay order string returned by the server
 * is run by PayTask on a worker thread, and its result comes back through mHandler. A WeChat
 * response is turned into a PayReq, and a RechargeEvent received over EventBus is handled like an
 * Alipay success. On success a RewardEvent is posted and RewardSuccessActivity opens; a RESULT_OK
 * from it closes this screen.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.RewardAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.PayResult;
import com.dorreno.yy.heyuanyy.bean.RewardBean;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.EditRewardPriceInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.DialogEditRewardPrice;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:    视频打赏
 */

public class RewardPriceActivity extends BaseActivity implements EditRewardPriceInterfaces,DialogReturnInterfaces {

    /**
     * Filled by ButterKnife.bind in onCreate through RewardPriceActivity_ViewBinding, which also
     * nulls them again in unbind.
     */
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Intent extra keys that actionStart writes and onCreate reads back.
     */
    public static final String VIDEO_ID = "VIDEO_ID";
    public static final String AUTHOR_ID = "AUTHOR_ID";
    public static final String AUTHOR_NAME = "AUTHOR_NAME";
    /**
     * Grid model holding five fixed amounts and a last custom entry at index 5; both the item
     * click handler and editPrice reach that entry by this fixed index.
     */
    private ArrayList<RewardBean> list = new ArrayList<>();
    private RewardAdapter rewardAdapter;
    /**
     * Defaults to Alipay, matching no row having been tapped yet; the two method rows toggle it
     * and the pay button branches on it.
     */
    private boolean zfbPay = true;//是否是支付宝支付
    /**
     * Starts at "1" so it agrees with the first grid entry, the only one onCreate adds as checked.
     */
    private String price = "1";
    /**
     * Read from the launching intent in onCreate; author and video ids go into the pay requests,
     * and the name goes to the success screen.
     */
    private String authorid,videoid,name;


    /**
     * 启动
     *
     * @param mActivity
     */
    public static void actionStart(Context mActivity, String id,String authorid,String name) {
        // Packs the three values under the extra keys above so onCreate can read them back.
        Intent intent = new Intent(mActivity, RewardPriceActivity.class);
        intent.putExtra(VIDEO_ID, id);
        intent.putExtra(AUTHOR_ID, authorid);
        intent.putExtra(AUTHOR_NAME, name);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_price);
        ButterKnife.bind(this);
        // Back arrow closes the screen; onFastClick is empty, so only onSingleClick acts.
        new TitleBuilder(mAc).setTitleText("视频打赏").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        name = getIntent().getStringExtra(AUTHOR_NAME);
        videoid = getIntent().getStringExtra(VIDEO_ID);
        authorid = getIntent().getStringExtra(AUTHOR_ID);
        // Only the first entry starts checked, matching price; the sixth entry, labelled 其他, is
        // the custom-amount slot at index 5.
        list.add(new RewardBean("1", true,"1"));
        list.add(new RewardBean("3", false,"1"));
        list.add(new RewardBean("5", false,"1"));
        list.add(new RewardBean("10", false,"1"));
        list.add(new RewardBean("30", false,"1"));
        list.add(new RewardBean("其他", false,"2"));
        // Three columns, so the six entries fill two rows.
        recycler.setLayoutManager(new GridLayoutManager(mAc, 3));
        rewardAdapter = new RewardAdapter(list);
        recycler.setAdapter(rewardAdapter);

        // initClick attaches a listener to rewardAdapter, so it must run after the adapter is
        // created.
        initClick();

        // Stays registered for RechargeEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread so it can touch the UI; on success it posts a RewardEvent for this
     * video and opens the success screen for a result, so that screen's end button can close this
     * one too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent rechargeEvent) {
        if (rechargeEvent.isSuccess) {
            showToast("支付成功");
            EventBus.getDefault().post(new EventBean.RewardEvent(videoid, false));
            Intent intent = new Intent(mAc, RewardSuccessActivity.class);
            intent.putExtra(RewardSuccessActivity.USER_NAME, name);
            startActivityForResult(intent, 101);
        } else {
            showToast("支付失败");
        }
    }

    /**
     * Each method row checks its own icon, unchecks the other and sets zfbPay, keeping the icons
     * and the flag the pay button reads in step.
     */
    private void initClick() {
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgZfb.setBackgroundResource(R.drawable.ic_check_true);
                imgWx.setBackgroundResource(R.drawable.ic_check_false);
                zfbPay = true;
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgWx.setBackgroundResource(R.drawable.ic_check_true);
                imgZfb.setBackgroundResource(R.drawable.ic_check_false);
                zfbPay = false;
            }
        });
        rewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The custom entry is not selected here; a dialog asks for an amount and calls
                // back editPrice, which does the selection.
                if( position == 5){
                    DialogEditRewardPrice dialogEditRewardPrice = new DialogEditRewardPrice(mAc,RewardPriceActivity.this);
                    dialogEditRewardPrice.show();
                }else{
                    // Clears every check before setting one, so exactly one entry is highlighted;
                    // for example, tapping position 2 checks the entry built with "5" and copies
                    // its price.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIscheck(false);
                    }
                    list.get(position).setIscheck(true);
                    adapter.notifyDataSetChanged();
                    price = list.get(position).getPrice();
                }
            }
        });
        tvPay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Sends nothing when Utils.isEmpty reports price empty; otherwise the endpoint
                // depends on zfbPay.
                if (!Utils.isEmpty(price)) {
                    if (zfbPay) {
                        getZfbPay();
                    } else {
                        getWxPay();
                    }
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * 支付宝打赏接口
     */
    private void getZfbPay() {
        // Sends price, author id, the fixed tag "XFZFB" and video id; each "" + turns a value into
        // a String. Both callbacks cancel the loading dialog.
        Api.getInstance().apiNew().getRewardZFB("" + price, "" + authorid, "XFZFB","" + videoid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ZfbPayBean>(mAc,true) {
                    @Override
                    protected void onSuccees(ZfbPayBean zfbPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        // A true status means the result holds the order string that alipay runs.
                        // Otherwise, code "01" opens a dialog asking the user to log in or
                        // register, whose choice returns through dialogReturn, and the server
                        // message is shown in every failed case.
                        if (zfbPayBean.isStatus()) {
                            alipay(zfbPayBean.getResult().getResponse());
                        }else{
                            if("01".equals(zfbPayBean.getCode()) ){
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1",RewardPriceActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            showToast(zfbPayBean.getMessage());
                        }
                    }
                    @Override
                    protected void onFailure(String message) {
                        // This override only cancels the loading dialog.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 微信打赏接口
     */
    private void getWxPay() {
        // Same flow as getZfbPay, but with the WeChat endpoint and the tag "XFWX"; a true status
        // passes the signed result to toWXPay.
        Api.getInstance().apiNew().getRewardWX("" + price, "" + authorid, "XFWX","" + videoid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<WxPayBean>(mAc,true) {
                    @Override
                    protected void onSuccees(WxPayBean wxPayBean) {
                        // Cancelled first in both callbacks, before any dialog or payment screen
                        // opens.
                        LoadingDialog.cancelDialogForLoading();
                        if (wxPayBean.isStatus()) {
                            toWXPay( wxPayBean.getResult());
                        }else{
                            if("01".equals(wxPayBean.getCode()) ){
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1",RewardPriceActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            showToast(wxPayBean.getMessage());
                        }
                    }
                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }


    /**
     * Created again on every toWXPay call.
     */
    private IWXAPI iwxapi;

    /**
     * Tags the message alipay posts so that handleMessage picks the matching case.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; PayResult extracts resultStatus from
                    // it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // Same success steps as handleEvent, so both payment methods end the same
                        // way.
                        EventBus.getDefault().post(new EventBean.RewardEvent(videoid, false));
                        Intent intent = new Intent(mAc, RewardSuccessActivity.class);
                        intent.putExtra(RewardSuccessActivity.USER_NAME, name);
                        startActivityForResult(intent, 101);
                    } else {
                        // “6001”为支付取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付取消");
                        } else {
                            // 其他值就可以判断为支付失败
                            showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 微信支付
     *
     * @param reChargeSignVo
     */
    private void toWXPay(final WxPayBean.ResultBean reChargeSignVo) {
        // Registers an app id with the WeChat SDK, then sends a PayReq on a new thread, copied
        // field by field from the server's signed response. The payment outcome is not read here.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        Runnable payRunnable = () -> {

            PayReq request = new PayReq();
            request.appId = reChargeSignVo.getAppid();
            request.partnerId = reChargeSignVo.getPartnerid();
            request.prepayId = reChargeSignVo.getPrepayid();
            request.packageValue = reChargeSignVo.getPackageX();
            request.nonceStr = reChargeSignVo.getNoncestr();
            request.timeStamp = reChargeSignVo.getTimestamp();
            request.sign = reChargeSignVo.getSign();
            iwxapi.sendReq(request);

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付业务
     */
    private void alipay(String payInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on its own thread. Its second
        // argument asks the SDK to show its loading indicator, and the result map is handed to
        // mHandler for the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mAc);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The success screen's end button returns RESULT_OK and closes this screen too; its back and
     * continue buttons return no result, leaving this screen open for another tip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further RechargeEvent reaches this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Callback from DialogEditRewardPrice: checks only the custom entry, stores the entered amount
     * in it and makes it the price sent on pay; for example, entering 20 puts "20" in entry 5 and
     * sets price to "20".
     */
    @Override
    public void editPrice(String price) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIscheck(false);
        }
        list.get(5).setIscheck(true);
        list.get(5).setPrice("" + price);
        rewardAdapter.notifyDataSetChanged();
        this.price = price;
    }


    @Override
    public void dialogReturn(String type) {
        if("1".equals(type) ){
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
