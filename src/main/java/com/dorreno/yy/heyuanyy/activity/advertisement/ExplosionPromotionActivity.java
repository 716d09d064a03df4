/*
 * Collects a promoted listing's category, name, price, images, description, service options,
 * freight count, business hours, addresses, distance, fee area, video and remark, then checks the
 * required ones and submits them with a payment channel. Sub-screens for images, charge region,
 * business hours and video are started for result, and the strings they return are kept in fields
 * that later feed the submit request. A distance list is fetched at start, or on demand, to fill a
 * single-choice picker. The pay dialog calls payType, which picks the Alipay or WeChat request.
 * Alipay's outcome comes back through a main-thread Handler, and a RechargeEvent from EventBus is
 * treated as a payment outcome; on success both set RESULT_OK and close the screen.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.JuliBean;
import com.dorreno.yy.heyuanyy.bean.PayResult;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.AddressInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.PayAdvertExtendInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.MoneyTextWatcher;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.AdvertExtendPayDialog;
import com.dorreno.yy.heyuanyy.view.dialog.DialogAddressSelecter;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This activity is passed to AdvertExtendPayDialog and RechargeDialog, which report back through
 * payType (channel and price id) and dialogReturn (button type).
 */
public class ExplosionPromotionActivity extends BaseActivity implements PayAdvertExtendInterfaces ,DialogReturnInterfaces{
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
    @BindView(R.id.tv_shop_type)
    EditText tvShopType;
    @BindView(R.id.tv_shop_name)
    EditText tvShopName;
    @BindView(R.id.tv_shop_price)
    EditText tvShopPrice;
    @BindView(R.id.tv_shop_introduce)
    EditText tvShopIntroduce;
    @BindView(R.id.ll_shop_price)
    LinearLayout llShopPrice;
    @BindView(R.id.ll_upload_img)
    LinearLayout llUploadImg;
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.ll_shop_introduce)
    LinearLayout llShopIntroduce;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.ll_business_hours)
    LinearLayout llBusinessHours;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.ll_shop_address)
    LinearLayout llShopAddress;
    @BindView(R.id.ll_service_address)
    LinearLayout llServiceAddress;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.ll_upload_video)
    LinearLayout llUploadVideo;
    @BindView(R.id.ll_specifications)
    LinearLayout llSpecifications;
    @BindView(R.id.tag_folw_layout)
    TagFlowLayout tagFolwLayout;
    @BindView(R.id.tv_inventory)
    EditText tvInventory;
    @BindView(R.id.tv_upload_img)
    TextView tvUploadImg;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_charge_address)
    TextView tvChargeAddress;
    @BindView(R.id.ll_charge_address)
    LinearLayout llChargeAddress;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_upload_video)
    TextView tvUploadVideo;
    @BindView(R.id.ll_service_mode)
    LinearLayout llServiceMode;
    @BindView(R.id.ll_inventory)
    LinearLayout llInventory;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Assigned in onCreate before initView runs, because the tag adapter inflates each option view
     * with it.
     */
    private LayoutInflater inflater;

    private TagAdapter<String> tagAdapter;
    /**
     * Positions in this list are the indices TagFlowLayout reports, so their order matters:
     * onSelected tests positions 0 and 2 directly.
     */
    private ArrayList<String> serviceList = new ArrayList<>();
    /**
     * Filled once from the bundled city JSON by initAddress. It stays empty if reading or parsing
     * fails.
     */
    ArrayList<Province> addressdata = new ArrayList<>();
    /**
     * A random id made once per activity instance. It is given to SpecificationsActivity and sent
     * as the listing id on submit, so specs entered there and the paid listing share it.
     */
    private String shopid = Utils.randomId();
    /**
     * Image strings returned by UploadPicActivity under IMG_LIST and IMG_LIST2. They are sent back
     * to it on the next open. images must be non-empty before submit.
     */
    private String images = "";
    private String images2 = "";

    /**
     * Round-tripped with ChargeRegionActivity under key CHARG_STR and sent unchanged on submit.
     */
    private String feeArea = "";//收费范围
    /**
     * Time text from BusinessHoursActivity. It is shown only when the returned status is "open".
     */
    private String businessTime="";//营业时间
    /**
     * Freight counter mirrored into tvNum. The submit request reads tvNum's text, so the two must
     * be updated together.
     */
    private int yunfei= 0;
    public final static String SHOP_ID="SHOP_ID";
    /**
     * False while position 0 or 2 of serviceList is selected. The add button then refuses to raise
     * the freight.
     */
    private boolean iscanAddfare=true;
    /**
     * Id of the chosen distance entry. It defaults to the first entry once the list first loads
     * and is replaced by the picker.
     */
    private String distanceId;
    /**
     * Distance options from the server. A picker index maps straight onto this list.
     */
    private ArrayList<JuliBean.ResultBean> juliList = new ArrayList<>();
    private String videoimg;
    private String videourl;
    /**
     * Status string from BusinessHoursActivity. Submit is blocked while it is empty, and "open"
     * decides whether the time or the rest label is shown.
     */
    private String businessStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explosion_promotion);
        // Binding must come before any @BindView field is touched, including by TitleBuilder and
        // initView below.
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("爆款推广")
                .setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        inflater = LayoutInflater.from(mAc);
        initAddress();
        // Silent load: it only seeds distanceId with the first entry and opens no picker.
        initJuli(false);
        initView();
        initClick();
        // Subscribes handleEvent for RechargeEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread. Success sets RESULT_OK before finishing so the caller can tell the
     * listing was paid for; failure keeps the form open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent rechargeEvent) {
        if(rechargeEvent.isSuccess){
            showToast("支付成功");
            setResult(RESULT_OK);
            finish();
        }else{
            showToast("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event is delivered to an activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the distance list on an IO thread and handles it on the main thread. With isShow
     * true the picker opens once data arrives; with false only distanceId is seeded. A response
     * whose status is false leaves the current list and id untouched.
     */
    private void initJuli(final boolean isShow) {
        Api.getInstance().apiNew().getJuliList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<JuliBean>() {
                    /**
                     * 请求数据成功回调
                     *
                     * @param juliBean
                     */
                    @Override
                    protected void onSuccees(JuliBean juliBean) {
                        if (juliBean.isStatus()) {
                            // The list is cleared before adding so repeated loads replace the
                            // entries rather than duplicate them.
                            juliList.clear();
                            juliList.addAll(juliBean.getResult());
                            if (isShow) {
                                showTypePicker();
                            }else {
                                if(juliList.size()>0){
                                    distanceId = juliList.get(0).getId();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Reads pickerscity.json from assets and parses it into Province objects. Any exception is
     * printed and swallowed.
     */
    private void initAddress() {
        try {
            String provinceData = ConvertUtils.toString(getAssets().open("pickerscity.json"));
            addressdata.addAll(JSON.parseArray(provinceData, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every row and button. CustomClickListener splits taps into single and fast clicks, and
     * only single clicks act here.
     */
    private void initClick() {
        llServiceAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Uses the cached list when present. Otherwise it fetches first and opens the
                // picker from the fetch callback.
                if(juliList.size()>0){
                    showTypePicker();
                }else {
                    initJuli(true);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        llSpecifications.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                SpecificationsActivity.actionStart(mAc,shopid);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llUploadImg.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Current values go out under the same keys the result is read back with in
                // onActivityResult for request 203.
                Intent intent = new Intent(mAc, UploadPicActivity.class);
                intent.putExtra("IMG_LIST",images);
                intent.putExtra("IMG_LIST2",images2);
                startActivityForResult(intent,203);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llChargeAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Request 204 is matched in onActivityResult to store the returned fee area.
                Intent intent = new Intent(mAc, ChargeRegionActivity.class);
                intent.putExtra("CHARG_STR",feeArea);
                startActivityForResult(intent,204);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llBusinessHours.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Sends both the time text and status so the hours screen gets the previous
                // choice. The result comes back as request 205.
                Intent intent = new Intent(mAc, BusinessHoursActivity.class);
                intent.putExtra("TIME_STR",businessTime);
                intent.putExtra("TYPE",businessStatus);
                startActivityForResult(intent,205);
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is blocked while a free-shipping or in-store option is selected, and a
                // toast explains why.
                if(iscanAddfare){
                    yunfei++;
                    tvNum.setText(yunfei+"");
                }else {
                    showToast("到店消费不能修改运费");
                }

            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements with a floor of zero, for example 0 becomes -1 and is reset to 0. It
                // does not check iscanAddfare, since the count is already 0 while that flag is
                // false.
                yunfei--;
                if(yunfei<0){
                    yunfei = 0;
                }
                tvNum.setText(yunfei+"");
            }
        });
        tvShopAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The dialog writes the picked address string straight into tvShopAddress.
                DialogAddressSelecter dialogAddressSelecter = new DialogAddressSelecter(mAc, mAc, new AddressInterfaces() {
                    @Override
                    public void selecterAddress(String address) {
                        tvShopAddress.setText(address);
                    }
                });
                dialogAddressSelecter.show();
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvUploadVideo.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Request 100 returns the video cover and URL, which set the 0/1 or 1/1 counter.
                Intent intent = new Intent(mAc, UploadVideoActivity.class);
                intent.putExtra("VIDEO_IMG",videoimg);
                intent.putExtra("VIDEO_URL",videourl);
                startActivityForResult(intent,100);
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvLogin.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in order and stop at the first missing field, showing its toast.
                // Phone, remark, fee area, video, distance and service options are not required
                // here.
                if (Utils.isEmpty(tvShopType.getText().toString())) {
                    showToast("还未输入分类");
                }else if (Utils.isEmpty(tvShopName.getText().toString())) {
                    showToast("还未输入名称");
                }else if (Utils.isEmpty(tvShopPrice.getText().toString())) {
                    showToast("还未输入价格");
                }else if (Utils.isEmpty(images)) {
                    showToast("还未上传图片");
                }else if (Utils.isEmpty(tvShopIntroduce.getText().toString())) {
                    showToast("还未输入介绍");
                }else if (Utils.isEmpty(businessStatus)) {
                    showToast("请选择营业时间");
                }else if (Utils.isEmpty(tvShopAddress.getText().toString())) {
                    showToast("还未输入商家地址");
                }  else {
                //支付
                    AdvertExtendPayDialog dialog = AdvertExtendPayDialog.dialogStart(ExplosionPromotionActivity.this);
                    dialog.show(getSupportFragmentManager(), AdvertExtendPayDialog.class.getSimpleName());
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initView() {
        // Attaches the money watcher to the price field so typed input goes through its formatting
        // rules.
        MoneyTextWatcher moneyTextWatcher=new MoneyTextWatcher(tvShopPrice);
        tvShopPrice.addTextChangedListener(moneyTextWatcher);
        serviceList.add("包邮");
        serviceList.add("包安装");
        serviceList.add("到店消费");
        serviceList.add("上门服务");
        serviceList.add("包接");
        serviceList.add("包送");
        // Each tag is a TextView inflated from flow_item_view and labelled with the option text.
        tagAdapter = new TagAdapter<String>(serviceList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tvService = (TextView) inflater.inflate(R.layout.flow_item_view, null);
                tvService.setText(o);
                return tvService;
            }
        };
        tagFolwLayout.setAdapter(tagAdapter);
        tagFolwLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Position 0 is free shipping and 2 is in-store use; either one forces freight to
                // 0 and locks the add button. Deselecting both only unlocks it and does not
                // restore an earlier count.
                if (selectPosSet.contains(2)||selectPosSet.contains(0)){
                    iscanAddfare = false;
                    tvNum.setText("0");
                    yunfei = 0;
                }else {
                    iscanAddfare=true;
                }

            }
        });
    }

    /**
     * Labels are added in juliList order, so the picked index can be used directly to look up the
     * id.
     */
    private void showTypePicker() {
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < juliList.size(); i++) {
            lists.add(juliList.get(i).getDistanceValue());
        }
        SinglePicker<String> picker = new SinglePicker(this, lists);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);
        picker.setTextSize(16);
        picker.setWheelModeEnable(false);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvServiceAddress.setText(item + "");
                // Stores the id of the same entry whose label was shown, keeping the shown text
                // and the submitted distance in step.
                distanceId = juliList.get(index).getId()+"";
            }
        });
        picker.show();
    }

    /**
     * Builds the request body from the form and asks the server for an Alipay order string. The
     * loading dialog is dismissed in both callbacks. A status of true starts payment. Code "01"
     * offers login through RechargeDialog with type "1", and any other failure shows the server
     * message.
     */
    private void getZfbPay(String priceId) {
        String serviceType = "";
        Set<Integer> selectedList = tagFolwLayout.getSelectedList();
        // Joins the selected option labels with ";", for example positions {0,3} give "包邮;上门服务;"
        // before trimming. The order follows the selected set's iteration order.
        for (Integer pos : selectedList) {
            serviceType += serviceList.get(pos) + ";";
        }
        // Every appended label ends with ";", so the trailing one is removed whenever something is
        // selected. No selection sends "".
        if (serviceType.length() > 0) {
            if (";".equals(serviceType.substring(serviceType.length() - 1))) {
                serviceType = serviceType.substring(0, serviceType.length() - 1);
            }
        }
        Api.getInstance().apiNew().explosionPromotionZFB(shopid+"",
                tvShopType.getText().toString(),
                tvShopName.getText().toString(),
                images,
                tvShopPrice.getText().toString(),
                tvShopIntroduce.getText().toString(),
                serviceType,
                tvNum.getText().toString(),
                tvBusinessHours.getText().toString(),
                businessStatus,
                tvShopAddress.getText().toString(),
                tvPhone.getText().toString(),
                distanceId+"",
                feeArea,
                videourl+"",
                tvRemark.getText().toString(),
                "GGZFB",
                priceId,
                images2+""
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ZfbPayBean>(mAc, true) {
                    /**
                     * 请求数据成功回调
                     *
                     * @param zfbPayBean
                     */
                    @Override
                    protected void onSuccees(ZfbPayBean zfbPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (zfbPayBean.isStatus()) {
                            // Hands the signed order string to the Alipay SDK on a worker thread.
                            alipay(zfbPayBean.getResult().getResponse());
                        } else {
                            if("01".equals(zfbPayBean.getCode())){
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                // Type "1" comes back through dialogReturn, which opens the login
                                // screen.
                                rechargeDialog.setContent("请先登录/注册", "1", ExplosionPromotionActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }else {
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
     * Same request fields as getZfbPay but with the WeChat channel code. The returned sign data is
     * passed to toWXPay, and the "01" and error handling match the Alipay path.
     */
    private void getWxPay(String priceId) {
        String serviceType = "";
        Set<Integer> selectedList = tagFolwLayout.getSelectedList();
        // Same ";"-joined service text as in getZfbPay, with the trailing separator removed.
        for (Integer pos : selectedList) {
            serviceType += serviceList.get(pos) + ";";
        }
        if (serviceType.length() > 0) {
            if (";".equals(serviceType.substring(serviceType.length() - 1))) {
                serviceType = serviceType.substring(0, serviceType.length() - 1);
            }
        }
        Api.getInstance().apiNew().explosionPromotionWX(shopid+"",
                tvShopType.getText().toString(),
                tvShopName.getText().toString(),
                images,
                tvShopPrice.getText().toString(),
                tvShopIntroduce.getText().toString(),
                serviceType,
                tvNum.getText().toString(),
                tvBusinessHours.getText().toString(),
                businessStatus,
                tvShopAddress.getText().toString(),
                tvPhone.getText().toString(),
                distanceId+"",
                feeArea,
                videourl+"",
                tvRemark.getText().toString()+"",
                "GGWX",
                priceId,
                images2+""
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<WxPayBean>(mAc, true) {
                    /**
                     * 请求数据成功回调
                     *
                     * @param wxPayBean
                     */
                    @Override
                    protected void onSuccees(WxPayBean wxPayBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (wxPayBean.isStatus()) {
                            // Only starts the WeChat client. The result is not read here.
                            toWXPay(wxPayBean.getResult());
                        } else {
                            if("01".equals(wxPayBean.getCode())){
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", ExplosionPromotionActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }else {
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
     * Only RESULT_OK is handled, so a cancelled sub-screen keeps the earlier values. The request
     * code picks which fields to update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode==203){
                images = data.getStringExtra("IMG_LIST");
                images2 = data.getStringExtra("IMG_LIST2");
                String imgnum = data.getStringExtra("IMG_NUM");
                // Shows the returned count against the eight-image limit, for example "3/8".
                tvUploadImg.setText(imgnum+"/8");
            }else if (requestCode==204){
                feeArea= data.getStringExtra("CHARG_STR");
            }else if (requestCode==205){
                businessTime= data.getStringExtra("TIME_STR");
                businessStatus = data.getStringExtra("TYPE");
                // Any status other than "open" shows the rest label instead of the time.
                if("open".equals(businessStatus)){
                    tvBusinessHours.setText(businessTime);
                }else {
                    tvBusinessHours.setText("休息");
                }

            }else if (requestCode==100){
                videoimg= data.getStringExtra("VIDEO_IMG");
                videourl= data.getStringExtra("VIDEO_URL");
                // The counter depends on the cover image only: an empty cover shows 0/1 and any
                // other shows 1/1.
                if(Utils.isEmpty(videoimg)){
                    tvUploadVideo.setText("0/1");
                }else {
                    tvUploadVideo.setText("1/1");
                }
            }
        }
    }

    @Override
    public void payType(boolean zfbPay,final String priceId) {
        if (zfbPay) {
            getZfbPay(priceId);
        } else {
            getWxPay(priceId);
        }
    }

    /**
     * Created again on each WeChat payment and read by the worker thread started in toWXPay.
     */
    private IWXAPI iwxapi;
    /**
     * Copies the server-signed fields one by one into a PayReq and sends it on a new thread.
     */
    private void toWXPay(WxPayBean.ResultBean reChargeSignVo) {
        iwxapi = WXAPIFactory.createWXAPI(mAc, null);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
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
     * payV2 blocks until the user finishes in the Alipay UI, so it runs on its own thread. The
     * result map is posted to mHandler as what 1 to get back to the main thread.
     */
    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mAc);
                // 调用支付接口，获取支付结果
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
    /**
     * Created as a field while the activity is built on the main thread, so it uses the main
     * looper and handleMessage can touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // 6001 is reported as a cancel, and every other status as a failure; the
                        // form stays open in both cases.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付取消");
                        }else {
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

    @Override
    public void dialogReturn(String type) {
        if("1".equals(type)){
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 222);
        }
    }
}
