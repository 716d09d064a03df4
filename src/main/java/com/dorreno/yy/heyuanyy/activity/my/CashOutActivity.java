/*
 * Runs the withdrawal screen. It loads the user's balance and bound accounts, then lets the user
 * pick WeChat or Alipay as the payout channel. Before asking for an SMS code, it checks that the
 * chosen channel is bound, that an amount is entered and that the balance covers it; the code then
 * triggers the withdrawal request. A missing login or binding raises a RechargeDialog with a type
 * string, which comes back to dialogReturn to start login, WeChat authorization or Alipay binding.
 * Successful bindings write to the same fields the send button checks, so a retry can pass without
 * reloading the info.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lazylibrary.util.PreferencesUtils;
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
import com.dorreno.yy.heyuanyy.interfaces.PhoneCodeInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.MoneyTextWatcher;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.DialogZfbBindPrice;
import com.dorreno.yy.heyuanyy.view.dialog.PhoneCodeDialog;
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
 * Passes itself as the listener to RechargeDialog, DialogZfbBindPrice and PhoneCodeDialog, so the
 * user's choices in those dialogs return through dialogReturn, bingZfb and returnCode.
 */
public class CashOutActivity extends BaseActivity implements DialogReturnInterfaces, BindZfbInterfaces, PhoneCodeInterfaces {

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
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.edt_tixian_money)
    EditText edtTixianMoney;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Intent extra key for the balance source: "income" or "mIncome" selects which balance
     * initMyInfo shows, and the same value is sent with the withdrawal.
     */
    public static final String NOTE = "NOTE";
    /**
     * Toggled only by the two channel rows; castOutHttp turns it into "TXZFB" when true and "TXWX"
     * when false.
     */
    private boolean zfbPay = false;//默认微信支付
    /**
     * Balance of the selected source as server text; it stays "" when note matches neither known
     * source.
     */
    private String allMoney = "";
    /**
     * An empty value means WeChat is not authorized, and the send button then offers authorization
     * instead of withdrawing.
     */
    private String openID = "";
    /**
     * Stays null until initMyInfo or an Alipay bind fills it; the send button needs both this and
     * zfbRealName to be non-empty.
     */
    private String zfbNumber;
    private String zfbRealName;
    /**
     * onCreate builds it each time the screen opens, and dialogReturn uses it for the auth request.
     */
    private IWXAPI api;
    /**
     * Filled by initMyInfo; handed to PhoneCodeDialog and sent with the withdrawal.
     */
    private String phone;
    private String note = "";//来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and then neither balance branch in
        // initMyInfo matches.
        note = getIntent().getStringExtra(NOTE);
        api = WXAPIFactory.createWXAPI(mAc, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");


        new TitleBuilder(mAc).setTitleText("我的提现")//middleTitle
                .setLeftImage(R.drawable.ic_go_back)//leftImageRes
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });

        // The info request is asynchronous, so until it answers, the binding fields are empty and
        // a send click gets the bind dialogs.
        initMyInfo();
        initClick();
        // Required for handleEvent to receive WeChat authorization codes; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
    }

    private void initClick() {
        //输入金额
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher(edtTixianMoney);
        edtTixianMoney.addTextChangedListener(moneyTextWatcher);

        // The two rows act as a radio pair: each checks its own image, clears the other and sets
        // zfbPay, keeping the icons and the channel in step.
        llWx.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                imgWx.setBackgroundResource(R.drawable.ic_check_true);
                imgZfb.setBackgroundResource(R.drawable.ic_check_false);
                zfbPay = false;
            }

            // Left empty, so clicks the listener routes here do nothing.
            @Override
            protected void onFastClick() {

            }
        });

        llZfb.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                imgZfb.setBackgroundResource(R.drawable.ic_check_true);
                imgWx.setBackgroundResource(R.drawable.ic_check_false);
                zfbPay = true;
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvSend.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in order and the first failure stops: binding, then an empty amount,
                // then Utils.comparaTiveSize with the balance first and the typed amount second,
                // where false gives the insufficient-balance toast. For example, with Alipay bound
                // and the field empty, only the missing-amount toast shows and comparaTiveSize is
                // not called.
                if (zfbPay) {
                    if (Utils.isEmpty(zfbNumber) || Utils.isEmpty(zfbRealName)) {
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        // Type "4" makes dialogReturn open the Alipay binding dialog.
                        rechargeDialog.setContent("还未绑定支付宝", "4",CashOutActivity.this);
                        rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                    } else if (Utils.isEmpty(edtTixianMoney.getText().toString()))
                        showToast("还未输入提现金额");
                    else if (!Utils.comparaTiveSize(allMoney, edtTixianMoney.getText().toString()))
                        showToast("可提现金额不足");
                    else {
                        //弹出验证码对话框
                        PhoneCodeDialog phoneCodeDialog = new PhoneCodeDialog(mAc, phone,CashOutActivity.this);
                        // The code entered here comes back through returnCode, which is the only
                        // path into castOutHttp.
                        phoneCodeDialog.show();
                    }
                } else {
                    if (Utils.isEmpty(openID)) {
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        // Type "3" makes dialogReturn send a WeChat authorization request.
                        rechargeDialog.setContent("还未微信授权", "3",CashOutActivity.this);
                        rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                    } else if (Utils.isEmpty(edtTixianMoney.getText().toString()))
                        showToast("还未输入提现金额");
                    else if (!Utils.comparaTiveSize(allMoney, edtTixianMoney.getText().toString()))
                        showToast("可提现金额不足");
                    else {
                        //弹出验证码对话框
                        PhoneCodeDialog phoneCodeDialog = new PhoneCodeDialog(mAc, phone,CashOutActivity.this);
                        phoneCodeDialog.show();
                    }
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Sends the channel, the amount as typed, the source, the phone and the SMS code. The + ""
     * concatenations turn a null value into the text "null" rather than passing null.
     */
    private void castOutHttp(String smscode) {
        Api.getInstance().apiNew().castOutMoney(
                zfbPay ? "TXZFB" : "TXWX",
                edtTixianMoney.getText().toString(),
                note + "",
                phone + "",
                smscode + ""
        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserve<BaseResponse>(mAc,true) {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        LoadingDialog.cancelDialogForLoading();
                        if (baseResponse.isStatus()) {
                            // Request code 300 lets onActivityResult close this screen once the
                            // result screen returns RESULT_OK.
                            startActivityForResult(new Intent(mAc, CashOutResultActivity.class), 300);
                            // Tells other EventBus subscribers that a withdrawal succeeded.
                            EventBus.getDefault().post(new EventBean.RechargeEvent(true));//提现
                            showToast(baseResponse.getMessage());
                        } else {
                            // Server codes map to dialog types: "01" to login "1", "02" to WeChat
                            // authorization "3" and "03" to Alipay binding "4". Any other code
                            // only shows the message toast, which every failure gets.
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",CashOutActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }else if ("02".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("还未微信授权","3",CashOutActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }else if ("03".equals(baseResponse.getCode())) {
                                //支付宝信息
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("还未绑定支付宝","4",CashOutActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }
                            showToast(baseResponse.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure, this only hides the loading dialog and shows no message.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * Loads the profile into the balance label and the binding fields. It runs on creation and
     * again after login returns RESULT_OK for request 111.
     */
    private void initMyInfo() {
        LoadingDialog.showDialogForLoading(mAc);
        Api.getInstance().apiNew().getMyInfo().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserve<MyInfoBean>() {
                    @Override
                    protected void onSuccees(MyInfoBean myInfoBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (myInfoBean.isStatus()) {
                            // For a note other than "income" or "mIncome", the label and allMoney
                            // keep their previous values.
                            if ("income".equals(note)) {
                                tvAllMoney.setText("￥" + myInfoBean.getResult().getIncome());
                                allMoney = myInfoBean.getResult().getIncome();
                            } else if ("mIncome".equals(note)) {
                                tvAllMoney.setText("￥" + myInfoBean.getResult().getmIncome());//收益
                                allMoney = myInfoBean.getResult().getmIncome();
                            }

                            phone = myInfoBean.getResult().getPhone();
                            openID = myInfoBean.getResult().getOpenid();
                            zfbNumber = myInfoBean.getResult().getZfbNumber();//支付宝账户
                            zfbRealName = myInfoBean.getResult().getZfbRealName();//支付宝真实姓名
                            // Caches the income and total balances whatever the note is; through +
                            // "", a null value is stored as the text "null".
                            PreferencesUtils.putString(mAc, "MY_INCOME", myInfoBean.getResult().getIncome() + "");
                            PreferencesUtils.putString(mAc, "MY_TOTAL", myInfoBean.getResult().getTotal() + "");
                        } else {
                            // Only code "01" gets a dialog; other failures only get the toast.
                            if ("01".equals(myInfoBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",CashOutActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }
                            showToast(myInfoBean.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the result screen (request 300) closes this screen; one from login
        // (111) loads the user's info again.
        if (resultCode==Activity.RESULT_OK && requestCode==300){
            finish();
        } else if (resultCode==Activity.RESULT_OK && requestCode==111){
            initMyInfo();
        }
    }

    @Override
    public void dialogReturn(String type) {
        // Type strings come from the RechargeDialogs raised here: "1" login, "3" WeChat, "4"
        // Alipay. Any other value is ignored.
        if ("1".equals(type)) {
            //登录
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 111);
        } else if ("3".equals(type)) {
            //授权微信
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "app_wechat";
            api.sendReq(req);
        } else if ("4".equals(type)) {
            //绑定支付宝,
            DialogZfbBindPrice dialogZfbBindPrice = new DialogZfbBindPrice(mAc,this);
            dialogZfbBindPrice.show();
        }
    }

    //微信授权
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.WxAuthorizeEvent event) {
        // Runs on the main thread as subscribed; it binds the received code as "TXWX" with empty
        // Alipay fields.
        initBind("TXWX", event.code, "", "");
    }

    /**
     * Parameters are final so the anonymous observer can read them. Only a successful response
     * changes local state, and it is the state the send button checks.
     */
    private void initBind(final String type, String code,final String zfbnum,final String zfbname) {
        Api.getInstance().apiNew().wxZfbBind(
                type,
                code,
                zfbnum + "",
                zfbname + ""
        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            // An Alipay success stores the values just bound. A WeChat success
                            // puts a non-empty value into openID, because the send button checks
                            // openID only for emptiness.
                            if ("TXZFB".equals(type)){
                                zfbNumber = zfbnum;
                                zfbRealName = zfbname;
                            }else if ("TXWX".equals(type)){
                                //标记为已授权
                                openID = "123";
                            }
                            showToast(baseResponse.getMessage());
                        } else {
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",CashOutActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }
                            showToast(baseResponse.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Unlike the other two requests, this one shows no loading dialog, so its
                        // failure shows the message instead of hiding a loader.
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events are delivered after the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void bingZfb(String zfbName, String zfbNum) {
        // The callback gives name before number, while initBind takes number before name; the
        // empty code marks this as an Alipay bind.
        initBind("TXZFB","",zfbNum + "",zfbName + "");
    }

    @Override
    public void returnCode(String code) {
        // Submits the withdrawal with the SMS code from PhoneCodeDialog.
        castOutHttp(code);
    }
}
