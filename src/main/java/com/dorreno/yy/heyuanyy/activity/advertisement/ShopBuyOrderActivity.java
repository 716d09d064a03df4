/*
 * Checks out a cart. It loads a provisional order for the cart string, lets the user pick a
 * delivery address and either Alipay or WeChat Pay, and then launches the chosen payment. onCreate
 * reads the cart string, builds the list, calls initHttp for the items, total and default address,
 * wires the clicks, and registers on EventBus. Picking an address returns through
 * onActivityResult, which reloads the order with that address id. Alipay runs on a worker thread
 * and hands its result map to mHandler on the main thread. WeChat results arrive as RechargeEvent
 * in handleEvent, and both success paths open PaySuccessActivity.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAddressActivity;
import com.dorreno.yy.heyuanyy.adapter.TemporaryAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.PayResult;
import com.dorreno.yy.heyuanyy.bean.TemporaryOrderBean;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.PayResultDialog;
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
 * 购买订单
 */
public class ShopBuyOrderActivity extends BaseActivity implements DialogReturnInterfaces {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_all_address)
    RelativeLayout rlAllAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.ll_address_all)
    RelativeLayout llAddressAll;
    @BindView(R.id.ll_address_empty)
    LinearLayout llAddressEmpty;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    /**
     * Built in initView over list; list is then only changed in place so the adapter keeps seeing
     * it.
     */
    private TemporaryAdapter adapter;
    private ArrayList<TemporaryOrderBean.ResultBean.ResultCartsBean> list = new ArrayList<>();
    public static final String CART_STR = "CART_STR";
    /**
     * Passed unchanged to getTemporaryOrder and to both payment requests.
     */
    private String cartStr;
    /**
     * Starts empty, so tvBuy refuses to pay until initHttp or an address pick fills it.
     */
    private String addressId = "";
    /**
     * True sends tvBuy down the Alipay path and false down WeChat; only the two option rows change
     * it.
     */
    private boolean zfbPay = true;
    /**
     * Created anew by toWXPay on every WeChat payment.
     */
    private IWXAPI iwxapi;

    public static void actionStart(Context context, String cartStr) {
        Intent intent = new Intent(context, ShopBuyOrderActivity.class);
        intent.putExtra(CART_STR, cartStr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("订单详情")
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
        // Must be read before initHttp, which concatenates it; a missing extra reaches the server
        // as the text "null".
        cartStr = getIntent().getStringExtra(CART_STR);
        initView();
        initHttp();
        initClick();
        // Needed for handleEvent to receive payment results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initClick() {
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons and the flag change together, so the checked icon always matches the
                // path tvBuy will take.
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
        tvBuy.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The address check runs before either payment request, so no order is paid
                // without an address id.
                if (Utils.isEmpty(addressId)) {
                    showToast("还未选中收货地址");
                } else {
                    if (zfbPay) {
                        initBuyZFB();
                    } else {
                        initBuyWx();
                    }
                }
            }

            @Override
            protected void onFastClick() {
            }
        });
        rlAllAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, MyAddressActivity.class);
                intent.putExtra("IS_SELECTER", true);
                // Request code 321 must match the case in onActivityResult; any other code would
                // be ignored there.
                startActivityForResult(intent, 321);
            }

            @Override
            protected void onFastClick() {
            }
        });
    }

    private void initBuyWx() {
        // On a true status the result carries the signing fields that toWXPay copies into a
        // PayReq.
        Api.getInstance().apiNew().orderPayWx(cartStr, addressId,"SCWX")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<WxPayBean>(mAc, true) {
                    @Override
                    protected void onSuccees(WxPayBean wxPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (wxPayBean.isStatus()) {
                            toWXPay(wxPayBean.getResult());
                        } else {
                            // Code "01" also opens RechargeDialog with this activity as its
                            // callback, and dialogReturn then opens LoginActivity. The server
                            // message is shown as a toast for every false status.
                            if ("01".equals(wxPayBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", ShopBuyOrderActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            showToast(wxPayBean.getMessage());

                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure only cancels the loading dialog; no message is shown.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }


    private void initBuyZFB() {
        // On a true status the response string from the result is handed to alipay for the SDK
        // call.
        Api.getInstance().apiNew().orderPayZfb(cartStr, addressId,"SCZFB")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ZfbPayBean>(mAc, true) {
                    @Override
                    protected void onSuccees(ZfbPayBean zfbPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (zfbPayBean.isStatus()) {
                            alipay(zfbPayBean.getResult().getResponse());
                        } else {
                            if ("01".equals(zfbPayBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", ShopBuyOrderActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            showToast(zfbPayBean.getMessage());

                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as leaving the picker with back, keep the current address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 321:
                    // The picked fields are shown at once. initHttp then reloads the order with
                    // this addressId, and its reply may overwrite these fields with the server's
                    // address.
                    addressId = data.getStringExtra("ADDRESS_ID");
                    tvName.setText(data.getStringExtra("MY_NAME"));
                    tvAddress.setText(data.getStringExtra("MY_ADDRESS"));
                    tvPhone.setText(data.getStringExtra("MY_PHONE"));
                    llAddressAll.setVisibility(View.VISIBLE);
                    llAddressEmpty.setVisibility(View.GONE);
                    initHttp();
                    break;
            }
        }
    }

    private void initView() {
        adapter = new TemporaryAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(adapter);
    }

    private void initHttp() {
        // On the first call addressId is still "", so the request carries an empty address id.
        Api.getInstance().apiNew().getTemporaryOrder("" + cartStr, "" + addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<TemporaryOrderBean>() {
                    @Override
                    protected void onSuccees(TemporaryOrderBean temporaryOrderBean) {
                        // A false status leaves the list, the total and the address untouched.
                        if (temporaryOrderBean.isStatus()) {
                            TemporaryOrderBean.ResultBean result = temporaryOrderBean.getResult();
                            list.clear();
                            list.addAll(result.getResultCarts());
                            adapter.notifyDataSetChanged();
                            tvBuy.setText("立刻购买 ￥" + result.getOrderTotal());
                            // When an address is present, its id fills addressId and so enables
                            // buying. When it is absent, the empty-address row shows and addressId
                            // keeps whatever it held.
                            if (result.getMallAddress() != null) {
                                addressId = "" + result.getMallAddress().getAddressId();
                                tvName.setText("" + result.getMallAddress().getReceiver());
                                tvAddress.setText("" + result.getMallAddress().getSpecificAddr());
                                tvPhone.setText("" + result.getMallAddress().getPhone());
                                llAddressAll.setVisibility(View.VISIBLE);
                                llAddressEmpty.setVisibility(View.GONE);
                            } else {
                                llAddressAll.setVisibility(View.GONE);
                                llAddressEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent rechargeEvent) {
        // Only true events act. The event posted below carries false, so this subscriber ignores
        // its own repost instead of looping.
        if (rechargeEvent.isSuccess) {
            showToast("支付成功");
            intent2Activity(PaySuccessActivity.class);
            EventBus.getDefault().post(new EventBean.RechargeEvent(false));
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 is set only by alipay's worker thread, and obj is the payV2 result map.
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 注意：resultStatus 为字符串类型，判断值是否等于9000则代表支付成功
                     */
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Status 6001 gets only a toast. Any other non-9000 status also opens
                    // PayResultDialog with false.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        intent2Activity(PaySuccessActivity.class);
                        EventBus.getDefault().post(new EventBean.RechargeEvent(false));
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付取消");
                        } else {
                            PayResultDialog payResultDialog = new PayResultDialog(mAc, false);
                            payResultDialog.show();
                            showToast("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    private void toWXPay(WxPayBean.ResultBean reChargeSignVo) {
        //支付
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        // The PayReq fields are copied one to one from the server's result, and sendReq runs on a
        // new thread.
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

    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs here on a worker thread.
                // Views cannot be touched from this thread, so the result map goes to mHandler as
                // what 1.
                PayTask alipay = new PayTask(mAc);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it EventBus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void dialogReturn(String type) {
        // The type is ignored, so any return from RechargeDialog opens LoginActivity.
        Intent intent = new Intent(mAc, LoginActivity.class);
        startActivity(intent);
    }
}
