/*
 * Shows the user's own adverts in a paged, pull-to-refresh list. From a row the user can toggle
 * the shop between open and rest, open the edit screen, or pay to extend the advert through Alipay
 * or WeChat Pay. A successful toggle, a RESULT_OK return from any started screen, an Alipay "9000"
 * result and a RechargeEvent all call initHttp(true), which reloads page 1 into the shared list.
 * Paging state in mPage and hasMore is shared by refresh and load-more. For a payment, the tapped
 * row is kept in resultBean; the pay dialog then calls payType, and the order request uses that
 * row's shop id.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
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
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.UpdateExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.MyAdvertNewAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyNewAdvertBean;
import com.dorreno.yy.heyuanyy.bean.PayResult;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.PayAdvertExtendInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.AdvertExtendPayDialog;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
 * Acts as the callback for the login prompt through dialogReturn and for the pay-extend dialog
 * through payType.
 */
public class MyAdvertNewActivity extends BaseActivity implements DialogReturnInterfaces,PayAdvertExtendInterfaces{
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
     * The adapter is built on the same list instance, so the list must be changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private MyAdvertNewAdapter myAdvertAdapter;
    private ArrayList<MyNewAdvertBean.ResultBean> list=new ArrayList<>();

    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful response,
     * e.g. after page 1 loads, it becomes 2 for the next load-more.
     */
    int mPage = 1;

    private IWXAPI iwxapi;//微信支付api

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advert);
        ButterKnife.bind(this);

        // The right icon opens the publish screen with request code 202, so a RESULT_OK return
        // reloads the list in onActivityResult.
        new TitleBuilder(mAc).setTitleText("我的广告").setRightImage(R.drawable.ic_publish)
                .setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                MyAdvertNewActivity.this.finish();
            }

            @Override
            protected void onFastClick() {

            }
        }).setRightOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                Intent intent = new Intent(mAc,ExplosionPromotionActivity.class);
                startActivityForResult(intent,202);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // A pull-down reloads from page 1, and a pull-up asks for the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initHttp(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initHttp(true);
            }
        });
        // Registration is needed for handleEvent to receive RechargeEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        myAdvertAdapter =new MyAdvertNewAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(myAdvertAdapter);
        recycler.addItemDecoration(new DividerItemDecoration(mAc,DividerItemDecoration.VERTICAL));
        // The position indexes list directly because the adapter shares that list.
        myAdvertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.img_kg){
                    initUpdate(list.get(position).getBusinessStatus(),list.get(position).getShopId());

                }else if(view.getId() == R.id.all_layout){
                    // Statuses 10E and 10A open the pay dialog, 10C opens the edit screen with
                    // request code 333, and any other status does nothing.
                    switch (list.get(position).getStatus()){

                        case "10E":
                        case "10A":

                            // Stored here because payType arrives later from the dialog and the
                            // pay requests read the shop id from this row.
                            resultBean=list.get(position);
                            AdvertExtendPayDialog dialog = AdvertExtendPayDialog.dialogStart(MyAdvertNewActivity.this);
                            dialog.show(getSupportFragmentManager(), AdvertExtendPayDialog.class.getSimpleName());
                            break;
                        case "10C":
                            Intent intent = new Intent(mAc, UpdateExplosionPromotionActivity.class);
                            // The shop id is sent as a string through concatenation, so a null id
                            // arrives as "null".
                            intent.putExtra("SHOP_ID", list.get(position).getShopId()+"");
                            startActivityForResult(intent,333);
                            break;
                    }
                }
            }
        });

        initHttp(true);
    }

    /**
     * Sends the opposite of the current state: "open" becomes "rest", and any other value, null
     * included, becomes "open". On success it reloads page 1 and posts ShopEvent for other
     * subscribers; a network failure is silent.
     */
    private void initUpdate(String businessStatus, String shopid) {
        String status;
        if("open".equals(businessStatus)){
            status="rest";
        }else{
            status="open";
        }
        Api.getInstance().apiNew().updateShopStatus(status,shopid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse data) {
                        if(data.isStatus()){
                            initHttp(true);
                            EventBus.getDefault().post(new EventBean.ShopEvent());
                        }else{
                            showToast(data.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * When isfirst is true it fetches page 1 and replaces the list; otherwise it fetches page
     * mPage and appends. Load-more makes no request once hasMore is false; it only shows a toast
     * and stops the spinner.
     */
    private void initHttp(final boolean isfirst) {
        mPage=isfirst?1:mPage;
        // A refresh always makes a request, even after the last page was reached, because it
        // resets the paging.
        if((!hasMore) && (!isfirst)){
            showToast("没有更多数据了");
            endRefresh(isfirst);
        }else{
            Api.getInstance().apiNew().getMyNewAdvert(mPage+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<MyNewAdvertBean>(mAc,isfirst) {
                        @Override
                        protected void onSuccees(MyNewAdvertBean myNewAdvertBean) {
                            LoadingDialog.cancelDialogForLoading();
                            endRefresh(isfirst);
                            if(myNewAdvertBean.isStatus()){

                                // The list is cleared only on refresh, so a load-more appends
                                // after the rows already shown.
                                if(isfirst) list.clear();
                                mPage++;
                                // This assumes pages of 10 rows: a full page leaves hasMore true,
                                // a short one ends paging. E.g. 10 rows, then 3 rows, makes
                                // hasMore false after the second call; if the total is an exact
                                // multiple of 10, one extra request returns an empty page.
                                if (myNewAdvertBean.getResult().size()==10) hasMore = true;
                                else hasMore = false;
                                list.addAll(myNewAdvertBean.getResult());
                                myAdvertAdapter.notifyDataSetChanged();

                            }else{

                                // Code "01" shows a login/register prompt; picking choice "1"
                                // returns through dialogReturn, which opens LoginActivity.
                                if("01".equals(myNewAdvertBean.getCode())){
                                    RechargeDialog rechargeDialog=new RechargeDialog();
                                    rechargeDialog.setContent("请先登录/注册","1",MyAdvertNewActivity.this);
                                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                                }
                            }
                            // The empty view is updated after every response, including a false
                            // status, so it reflects whatever list is left.
                            if (list.size() == 0) emptyLayout.setVisibility(View.VISIBLE);
                            else emptyLayout.setVisibility(View.GONE);
                        }

                        @Override
                        protected void onFailure(String message) {
                            LoadingDialog.cancelDialogForLoading();
                            endRefresh(isfirst);
                            if (list.size() == 0) emptyLayout.setVisibility(View.VISIBLE);
                            else emptyLayout.setVisibility(View.GONE);
                        }
                    });
        }


    }

    /**
     * Refresh and load-more each have their own SmartRefresh animation, and only the one that
     * started is finished.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst)smartRefresh.finishRefresh(); else smartRefresh.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored; each of the handled request codes then reloads
        // page 1.
        if (resultCode != RESULT_OK)  return;
        if (321 == requestCode) {
            initHttp(true);
        }else if(111 == requestCode){
            initHttp(true);
        }else if(333 == requestCode){
            initHttp(true);
        }else if(202 == requestCode){
            initHttp(true);
        }
    }
    /**
     * Set after each successful page, so a later load-more knows whether to request again.
     */
    private boolean hasMore = true;
    @Override
    public void dialogReturn(String choose) {
        if("1".equals(choose)){
            Intent intent =new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent,111);
        }
    }

    /**
     * Null until a row with status 10E or 10A is tapped; the pay methods read it after the dialog
     * returns.
     */
    private MyNewAdvertBean.ResultBean  resultBean;
    @Override
    public void payType(boolean isZfb, String noticeId) {
        if(isZfb){
            getZfbPay(noticeId);
        }else {
            getWxPay(noticeId);
        }
    }
    private void getZfbPay(String noticeId){
        // Asks the server for an Alipay order under channel tag "GGZFB"; on success the returned
        // order string goes to alipay().
        Api.getInstance().apiNew().explosionPromotionZFB(resultBean.getShopId()+"","GGZFB",noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ZfbPayBean>(mAc,true) {
                    @Override
                    protected void onSuccees(ZfbPayBean zfbPayBean) {
                        LoadingDialog.cancelDialogForLoading();

                        if(zfbPayBean.isStatus()){
                            alipay(zfbPayBean.getResult().getResponse());
                        }else{
                            // Same login handling as the list load; any other failure shows the
                            // server's message.
                            if("01".equals(zfbPayBean.getCode())){
                                RechargeDialog rechargeDialog=new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",MyAdvertNewActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }else{
                                showToast(zfbPayBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();

                    }
                });
    }
    /**
     * 微信
     */
    private void getWxPay(String noticeId){
        // Same flow as getZfbPay but with channel tag "GGWX"; the returned signed fields go to
        // toWXPay.
        Api.getInstance().apiNew().explosionPromotionWX(resultBean.getShopId()+"","GGWX",noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<WxPayBean>(mAc,true) {
                    @Override
                    protected void onSuccees(WxPayBean wxPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if(wxPayBean.isStatus()){
                            toWXPay(wxPayBean.getResult());
                        }else{
                            if("01".equals(wxPayBean.getCode())){
                                RechargeDialog rechargeDialog=new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",MyAdvertNewActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }else{
                                showToast(wxPayBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }
    /**
     * Registers with the WeChat SDK and sends a PayReq built from the server's signed fields on a
     * new thread; the pay result is not handled in this class.
     */
    private void  toWXPay(WxPayBean.ResultBean reChargeSignVo){

        //创建对象
        iwxapi = WXAPIFactory.createWXAPI(mAc, null);
        //注册应用到微信
        iwxapi.registerApp("YOUR_WX_APP_ID");

        // Each field is copied as-is from the server response, and the sign is checked against
        // these exact values.
        Runnable payRunnable = () -> {
            //发送支付请求
            PayReq request = new PayReq();
            request.appId = reChargeSignVo.getAppid();
            request.partnerId = reChargeSignVo.getPartnerid();
            request.prepayId= reChargeSignVo.getPrepayid();
            request.packageValue = reChargeSignVo.getPackageX();
            request.nonceStr= reChargeSignVo.getNoncestr();
            request.timeStamp= reChargeSignVo.getTimestamp();
            request.sign= reChargeSignVo.getSign();
            iwxapi.sendReq(request);
        } ;
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The handler is created during field setup on the main thread, so handleMessage runs on the
     * UI thread; that lets the background Alipay result show toasts and reload the list.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the result map that payV2 returned, posted by alipay() with what
                    // = 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" reloads the list, "6001" shows a cancel toast, and any other status
                    // shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        initHttp(true);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")){
                            showToast("支付取消");
                        }else {
                            showToast("支付失败");
                        }
                    }
                    break;
                }
            }
        }
    };
    /**
     * payV2 blocks until the user finishes, so it runs on its own thread; its result is handed to
     * mHandler to get back to the UI thread.
     */
    private void alipay(String payInfo) {
        // 新建任务
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mAc);
                // The second argument asks the Alipay SDK to show its own loading indicator while
                // it works.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so it can reload the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent rechargeEvent){
        initHttp(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping a reference to, and delivering events to,
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
