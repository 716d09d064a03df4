/*
 * Shows a paged list of consumption orders from getOrderConsumer in a pull-to-refresh
 * RecyclerView, and lets an eligible order be paid again. These all call initHttp(true), which
 * restarts at page 1 and replaces the list: the first load, a pull-down refresh, a successful
 * Alipay result, a RechargeEvent with isSuccess, and a 101/RESULT_OK activity result. Pull-up
 * calls initHttp(false) to append the next page. Paying again first asks the server for payment
 * parameters, then hands them to the WeChat or Alipay SDK on a worker thread, and Alipay results
 * come back to the main thread through mHandler. The title back arrow and the back key both open
 * MainActivity2 and call ActivityCollector.removeAllActivity().
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.adapter.ConsumptionAdapter;
import com.dorreno.yy.heyuanyy.base.ActivityCollector;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyConsumptionBean;
import com.dorreno.yy.heyuanyy.bean.PayResult;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消费记录
 */
public class MyConsumptionActivity extends BaseActivity {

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
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Backing list shared with ConsumptionAdapter: initHttp changes it and then notifies the
     * adapter, and item clicks index into it by adapter position.
     */
    private ArrayList<MyConsumptionBean.ResultBean> list = new ArrayList<>();
    private ConsumptionAdapter consumptionAdapter;
    /**
     * Next page to request; it is reset to 1 on a first load and advanced only after a response
     * whose status is true.
     */
    int mPage = 1;
    /**
     * True while the last page came back with exactly 10 items; once false, a pull-up ends at once
     * without a request.
     */
    private boolean hasMore = true;
    /**
     * Created again on every WeChat payment in toWXPay.
     */
    private IWXAPI iwxapi;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // A paid order reloads the list from page 1 so the order shows its new
                        // status.
                        initHttp(true);

                    } else {
                        // 6001 为用户取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付取消");
                        } else {
                            showToast("支付失败");
                        }

                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consumption);
        // Must run before any @BindView field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("我的消费")
                .setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Same as onBackPressed: opens MainActivity2 with SELECTOR_HOME_POSITION 4 and
                // removes every collected activity.
                Intent intent1 = new Intent(mAc, MainActivity2.class);
                intent1.putExtra("SELECTOR_HOME_POSITION", 4);
                startActivity(intent1);
                ActivityCollector.removeAllActivity();
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Pull-down reloads from page 1 and pull-up appends the next page; each path ends its own
        // gesture through endRefresh.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initHttp(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHttp(true);
            }
        });
        // The adapter wraps this same list instance, so later changes to list plus
        // notifyDataSetChanged are all it needs.
        consumptionAdapter = new ConsumptionAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(consumptionAdapter);
        // Initial load; initClick comes after the adapter exists because it sets the adapter's
        // click listener.
        initHttp(true);
        initClick();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent event) {
        // Only a successful recharge reloads; an unsuccessful event leaves the list as it is.
        if (event.isSuccess) {
            initHttp(true);
        }
    }

    private void initClick() {
        // An order the adapter shows as 未支付 is paid again, by WeChat or Alipay as chosen.
        consumptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Concatenating with "" turns the id into the String the request takes, whatever
                // getOrderId returns.
                final String orderId = "" + list.get(position).getOrderId();
                // Orders with status 10B, 10C or 10D ignore the click; any other status, null
                // included, opens the payment chooser.
                if (!Arrays.asList("10B", "10C", "10D").contains(list.get(position).getStatus())) {
                    new AlertDialog.Builder(mAc).setItems(new String[]{"微信支付", "支付宝支付"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Index 0 is the first item, 微信支付; any other index goes to Alipay.
                            if (which == 0) {
                                initAgainPayWX(orderId);
                            } else {
                                initAgainPayZFB(orderId);
                            }
                        }
                    }).show();
                }
            }
        });
    }


    private void initAgainPayWX(String orderid) {
        // Requests WeChat payment parameters for the order on the io scheduler and handles the
        // reply on the main thread.
        Api.getInstance().apiNew()
                .againPayWx(orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<WxPayBean>(mAc, true) {
                    @Override
                    protected void onSuccees(WxPayBean wxPayBean) {
                        // The loading dialog is closed on every outcome; a false status shows the
                        // server message and no payment starts.
                        LoadingDialog.cancelDialogForLoading();
                        if (wxPayBean.isStatus()) {
                            toWXPay(wxPayBean.getResult());
                        } else {
                            showToast(wxPayBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }


    private void initAgainPayZFB(String orderid) {
        // Same flow as initAgainPayWX, except that the result's response string becomes the Alipay
        // order info.
        Api.getInstance().apiNew()
                .againPayZfb(orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ZfbPayBean>(mAc, true) {
                    @Override
                    protected void onSuccees(ZfbPayBean zfbPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (zfbPayBean.isStatus()) {
                            alipay(zfbPayBean.getResult().getResponse());
                        } else {
                            showToast(zfbPayBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void initHttp(boolean isfirst) {
        // A first load always restarts at page 1; a load-more keeps the page left by the last
        // success.
        mPage = isfirst ? 1 : mPage;
        // A pull-up after a short page shows a toast and closes the load-more footer, so the
        // footer does not keep spinning with no request behind it.
        if (hasMore == false && isfirst == false) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
            return;
        }
        Api.getInstance().apiNew().getOrderConsumer(mPage + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyConsumptionBean>() {
                    @Override
                    protected void onSuccees(MyConsumptionBean consumptionBean) {
                        // The gesture is ended before the status check, so a false status still
                        // releases the refresh UI.
                        endRefresh(isfirst);
                        if (consumptionBean.isStatus()) {
                            if (isfirst) {
                                // The list is cleared only once the new page has arrived, so old
                                // rows stay visible during a refresh and after a failed one.
                                list.clear();
                            }
                            mPage++;
                            // Example: page 1 returns 10 items, so mPage becomes 2 and hasMore
                            // true; page 2 returns 4, so mPage becomes 3 and hasMore false, and
                            // the next pull-up stops at the early return above.
                            if (consumptionBean.getResult().size() == 10) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            list.addAll(consumptionBean.getResult());
                            consumptionAdapter.notifyDataSetChanged();
                        }
                        // The empty view reflects the whole list, not just this page, so a failed
                        // or empty load-more keeps the rows already shown.
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        endRefresh(isfirst);
                        if (list.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void endRefresh(boolean isfirst) {
        // Finishes whichever gesture matches the load kind: the refresh header for first loads,
        // the load-more footer otherwise.
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }


    private void toWXPay(WxPayBean.ResultBean reChargeSignVo) {
        // Nothing here observes the WeChat payment outcome; only handleEvent reloads the list
        // after a successful RechargeEvent.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        final Runnable payRunnable = () -> {
            PayReq request = new PayReq();//微信SDK提供的支付请求类
            // Every request field is copied unchanged from the server result, because the server's
            // sign covers these values.
            request.appId = reChargeSignVo.getAppid();
            request.partnerId = reChargeSignVo.getPartnerid();  //商户id
            request.prepayId = reChargeSignVo.getPrepayid();//预支付id
            request.packageValue = reChargeSignVo.getPackageX();
            request.nonceStr = reChargeSignVo.getNoncestr();
            request.timeStamp = reChargeSignVo.getTimestamp();

            request.sign = reChargeSignVo.getSign();
            iwxapi.sendReq(request);//前提是已把AppID注册到IWXAPI中
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void alipay(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, which is why this runs on
                // its own thread rather than the main thread.
                PayTask alipay = new PayTask(mAc);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                // The result map goes to mHandler with what = 1, so the toast and the reload run
                // on the main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; MainActivity2 is then started and every collected
        // activity removed, as the title back arrow does.
        super.onBackPressed();
        Intent intent1 = new Intent(mAc, MainActivity2.class);
        intent1.putExtra("SELECTOR_HOME_POSITION", 4);
        startActivity(intent1);
        ActivityCollector.removeAllActivity();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events reaching an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK reloads; every other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 101) {
            initHttp(true);
        }
    }
}
