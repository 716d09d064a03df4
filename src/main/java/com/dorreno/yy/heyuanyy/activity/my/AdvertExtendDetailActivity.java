/*
 * Shows the ad promotion form for one commodity, uploads its image, and then takes payment for the
 * promotion by Alipay or WeChat. onCreate reads the commodity id from the launching intent and,
 * when it is present, fetches the existing promotion to fill the form; it also loads province and
 * city data from an asset for the address picker and wires the click handlers. Picking an image
 * runs a cropping picker, and the upload's server path is stored in adUrl. The pay button checks
 * each field in turn, then opens AdvertExtendPayDialog; payType then requests a signed order from
 * the server and hands it to the chosen payment SDK. Alipay results come back through mHandler and
 * RechargeEvent posts through handleEvent; on success either one sets RESULT_OK and finishes.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;
import cn.addapp.pickers.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyAdvertListBean;
import com.dorreno.yy.heyuanyy.bean.PayResult;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.bean.WxPayBean;
import com.dorreno.yy.heyuanyy.bean.ZfbPayBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.PayAdvertExtendInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.AdvertExtendPayDialog;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//广告推广详情页
public class AdvertExtendDetailActivity extends BaseActivity implements PayAdvertExtendInterfaces, DialogReturnInterfaces {

    /**
     * Intent extra key that actionStart writes and onCreate reads back as commodityId.
     */
    public static final String COMMODITY_ID = "COMMODITY_ID";
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_advertisement)
    LinearLayout llAdvertisement;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_buy_url)
    LinearLayout llBuyUrl;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_type)
    EditText tvType;
    @BindView(R.id.tv_shop_name)
    EditText tvShopName;
    @BindView(R.id.tv_advertisement)
    EditText tvAdvertisement;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_buy_url)
    EditText tvBuyUrl;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_image)
    TextView tvImage;

    /**
     * Filled once by initView from the bundled asset and read by index in showAddressPicker's
     * provider; it stays empty if the asset cannot be read or parsed.
     */
    ArrayList<Province> provinceList = new ArrayList<>();
    /**
     * Server path of the ad image, set from the loaded promotion or from a successful upload. The
     * pay check reads this field rather than tvImage, because tvImage only shows a status label.
     */
    private String adUrl = "";
    /**
     * Null when the activity was started without the extra; it is sent unchanged as the last
     * argument of both payment order requests.
     */
    private String commodityId;
    /**
     * Created anew on each toWXPay call and read by that call's background runnable.
     */
    private IWXAPI iwxapi;

    /**
     * Starts this screen for the given commodity id; passing null or an empty id opens the form
     * without loading any existing data.
     */
    public static void actionStart(Context mAc, String commodityId) {
        Intent intent = new Intent(mAc, AdvertExtendDetailActivity.class);
        intent.putExtra(COMMODITY_ID, commodityId);
        mAc.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_extend_detail);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("推广详情")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        AdvertExtendDetailActivity.this.finish();
                    }

                    @Override
                    protected void onFastClick() {
                    }
                });
        // The existing promotion is fetched only when an id was supplied; otherwise every field
        // starts empty and must be filled by hand.
        commodityId = getIntent().getStringExtra(COMMODITY_ID);
        if (!Utils.isEmpty(commodityId)) {
            getAdvertInfo();
        }
        initView();
        initClick();

        // Registration lets handleEvent receive RechargeEvent posts; onDestroy removes it, so
        // events stop once the activity is gone.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取广告推广详情
     */
    private void getAdvertInfo() {
        // Queries the ad list filtered by commodityId on the io scheduler and delivers the result
        // on the main thread, so advertView can touch the views directly. Only the first result is
        // used, an empty result leaves the form unchanged, and onFailure does nothing.
        Api.getInstance().apiNew()
                .getMyAdvertisList("", commodityId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyAdvertListBean>() {
                    @Override
                    protected void onSuccees(MyAdvertListBean myAdvertListBean) {
                        if (myAdvertListBean.isStatus()) {
                            if (myAdvertListBean.getResult().size() > 0) {
                                advertView(myAdvertListBean.getResult().get(0));
                            }
                        } else {
                            // Code "01" opens a RechargeDialog with type "1"; dialogReturn maps
                            // that type to opening LoginActivity. Any other failure code is
                            // ignored here.
                            if ("01".equals(myAdvertListBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", AdvertExtendDetailActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Copies one server record into the form fields and keeps the image path in adUrl.
     */
    private void advertView(MyAdvertListBean.ResultBean resultBean) {
        // A missing field is left empty, so the checks before payment still ask for it.
        tvType.setText(Utils.strEmptyHandle(resultBean.getCategory()));
        tvShopName.setText(Utils.strEmptyHandle(resultBean.getCommodityName()));
        tvAdvertisement.setText(Utils.strEmptyHandle(resultBean.getAdWord()));
        tvPrice.setText(Utils.strEmptyHandle(resultBean.getCommodityPrice()));
        tvBuyUrl.setText(Utils.strEmptyHandle(resultBean.getPayUrl()));
        tvAddress.setText(Utils.strEmptyHandle(resultBean.getAddr()));
        // The label reads as uploaded even when the record has no image; payment still depends on
        // adUrl being non-empty.
        tvImage.setText("已上传");
        adUrl = Utils.strEmptyHandle(resultBean.getAdImageUrl());
    }

    private void initView() {
        try {
            // The JSON asset is parsed into Province objects, each holding its cities. Any read or
            // parse error is only printed, which leaves provinceList empty.
            String citydata = ConvertUtils.toString(getAssets().open("pickerscity.json"));
            List<Province> areaList = JSON.parseArray(citydata, Province.class);
            provinceList.addAll(areaList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        llAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                showAddressPicker();
            }

            @Override
            protected void onFastClick() {

            }
        });
        llImage.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The cropped image is written into Boxing's cache directory; an empty path means
                // storage is unavailable, so a toast is shown and no picker is opened.
                final String path = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(path)) {
                    showToast(R.string.boxing_storage_deny);
                } else {
                    // The file URI is named from the current millisecond, "<millis>.jpg", so
                    // repeated picks do not overwrite one another.
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(path)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();
                    // Single-image mode with a crop locked to a 9:16 aspect ratio, plus a camera
                    // entry in the picker.
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                            .withCropOption(new BoxingCropOption(destUri)
                                    .aspectRatio(9f, 16f))
                            .needCamera(R.drawable.ic_photo);
                    // Request code 100 must match the check in onActivityResult, or the picked
                    // image is never uploaded.
                    Boxing
                            .of(singleCropImgConfig)
                            .withIntent(mAc, PhotoPickerActivity.class)
                            .start(mAc, 100);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvPay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The checks run in order and stop at the first empty value, so only one toast
                // appears; for example, with both the name and the price empty, only the name
                // message shows.
                if (Utils.isEmpty(tvType.getText().toString())) {
                    showToast("还未选择分类");
                } else if (Utils.isEmpty(tvShopName.getText().toString())) {
                    showToast("还未输入商品名称");
                } else if (Utils.isEmpty(tvAdvertisement.getText().toString())) {
                    showToast("还未输入广告词");
                } else if (Utils.isEmpty(adUrl)) {
                    showToast("还未上传图片");
                } else if (Utils.isEmpty(tvPrice.getText().toString())) {
                    showToast("还未输入价格");
                } else if (Utils.isEmpty(tvBuyUrl.getText().toString())) {
                    showToast("还未输入购买链接");
                } else if (Utils.isEmpty(tvAddress.getText().toString())) {
                    showToast("还未选择地址");
                } else {
                    // This activity implements PayAdvertExtendInterfaces; its payType method is
                    // the entry point that starts the order request for the chosen method.
                    AdvertExtendPayDialog dialog = AdvertExtendPayDialog.dialogStart(AdvertExtendDetailActivity.this);
                    dialog.show(getSupportFragmentManager(), AdvertExtendPayDialog.class.getSimpleName());
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void showAddressPicker() {
        // Supplies a three-column linkage: the first column has two fixed options; index 0 gives a
        // single placeholder entry in the second and third columns, and index 1 lists provinces
        // and then the chosen province's cities.
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                firstList.add("全国");
                firstList.add("其他");
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // Example: firstIndex 1 yields every province name in provinceList order, while
                // firstIndex 0 yields only "不限".
                if (firstIndex != 0) {
                    for (int i = 0; i < provinceList.size(); i++) {
                        secondList.add(provinceList.get(i).getAreaName());
                    }
                } else {
                    secondList.add("不限");
                }
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> thirdList = new ArrayList<>();
                if (firstIndex == 0) {
                    //全国不限
                    thirdList.add("不限");
                } else {
                    // secondIndex indexes provinceList directly, which relies on the second column
                    // listing provinces in provinceList's order.
                    List<City> cities = provinceList.get(secondIndex).getCities();
                    for (int i = 0; i < cities.size(); i++) {
                        thirdList.add(cities.get(i).getAreaName());
                    }
                }
                return thirdList;
            }
        };

        LinkagePicker picker = new LinkagePicker(this, provider);
        // With looping disabled, scrolling stops at the first and last entries of each column.
        picker.setCanLoop(false);//禁用循环
        picker.setColumnWeight(0.3333f, 0.3333f, 0.3333f);//将屏幕分为3份，每个级别各占一份
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // Produces either "全国" on its own or "second-third"; for example, province "A" and
                // city "B" give "A-B", which is sent later as the address field.
                if (first.equals("全国")) {
                    tvAddress.setText("全国");
                } else if (first.equals("其他")) {
                    tvAddress.setText(second + "-" + third);
                }
            }
        });
        picker.show();
    }

    /**
     * Sends the file as the multipart part "file", named with the current millisecond, to the
     * upload endpoint with type "picture". On success the first uploaded file's server path
     * becomes adUrl.
     */
    private void uploadImg(File imgFile) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), imgFile);
        String name = System.currentTimeMillis() + "";
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", name, requestFile);

        Api.getInstance().apiUpload()
                .uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        if (uploadBean.isStatus()) {
                            tvImage.setText("已上传");
                            // Only the first entry of the upload result is used; the label is
                            // updated together with adUrl so the form and the pay check agree.
                            adUrl = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                        } else {
                            // As in the other requests, code "01" shows the login prompt dialog;
                            // other failure codes and onFailure leave adUrl unchanged.
                            if ("01".equals(uploadBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", AdvertExtendDetailActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results that came back with RESULT_OK for request code 100; a cancelled
        // picker leaves the image state as it was.
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<BaseMedia> media = Boxing.getResult(data);

            // Only the first picked item is used; anything that is not an ImageMedia shows a
            // format toast and is not uploaded.
            if (media.get(0) instanceof ImageMedia) {
                ImageMedia imageMedia = (ImageMedia) media.get(0);
                String imgPath = imageMedia.getPath();
                uploadImg(new File(imgPath));
            } else {
                showToast("格式不正确");
            }
        }
    }

    /**
     * Builds a PayReq by copying the fields of the server's signed order unchanged and sends it
     * from a new thread; this method reads no result from sendReq.
     */
    private void toWXPay(WxPayBean.ResultBean reChargeSignVo) {
        iwxapi = WXAPIFactory.createWXAPI(mAc, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" shows the success toast, sets RESULT_OK and finishes; "6001"
                    // has its own toast, and every other status shows the failure toast and keeps
                    // the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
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

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on its own thread; the true
     * argument lets the SDK show its loading indicator. The result map reaches mHandler as a
     * Message with what 1.
     */
    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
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

    /**
     * Runs on the main thread so that the toasts and finish are called on the UI thread; success
     * ends the screen with RESULT_OK, the same way the Alipay path does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent rechargeEvent) {
        if (rechargeEvent.isSuccess) {
            showToast("支付成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast("支付失败");
        }
    }

    /**
     * Sends the current form values, adUrl, the fixed type "GGZFB", the chosen priceId and
     * commodityId to create an Alipay order; on success the server's response string goes to
     * alipay. Code "01" shows the login prompt, other failures show the server message, and
     * transport failures are ignored.
     */
    private void getZfbPay(String priceId) {
        Api.getInstance().apiNew()
                .advertisExtendZFB(tvType.getText().toString(),
                        tvShopName.getText().toString(),
                        tvAdvertisement.getText().toString(),
                        adUrl,
                        tvPrice.getText().toString(),
                        tvBuyUrl.getText().toString(),
                        tvAddress.getText().toString(),
                        "GGZFB",
                        priceId,
                        commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ZfbPayBean>() {
                    @Override
                    protected void onSuccees(ZfbPayBean zfbPayBean) {
                        if (zfbPayBean.isStatus()) {
                            alipay(zfbPayBean.getResult().getResponse());
                        } else {
                            if ("01".equals(zfbPayBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", AdvertExtendDetailActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            } else {
                                showToast(zfbPayBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Works the same way as getZfbPay but with type "GGWX"; the argument order must match the API
     * declaration, because the values are all plain strings. On success the signed result goes to
     * toWXPay.
     */
    private void getWxPay(String priceId) {
        Api.getInstance().apiNew()
                .advertisExtendWX(tvType.getText().toString(),
                        tvShopName.getText().toString(),
                        tvAdvertisement.getText().toString(),
                        adUrl,
                        tvPrice.getText().toString(),
                        tvBuyUrl.getText().toString(),
                        tvAddress.getText().toString(),
                        "GGWX",
                        priceId,
                        commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<WxPayBean>() {
                    @Override
                    protected void onSuccees(WxPayBean wxPayBean) {
                        if (wxPayBean.isStatus()) {
                            toWXPay(wxPayBean.getResult());
                        } else {
                            if ("01".equals(wxPayBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", AdvertExtendDetailActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            } else {
                                showToast(wxPayBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    public void payType(boolean zfbPay, String priceId) {
        if (zfbPay) {
            getZfbPay(priceId);
        } else {
            getWxPay(priceId);
        }
    }

    @Override
    public void dialogReturn(String type) {
        // Type "1" is the value every login prompt in this activity passes to RechargeDialog; it
        // opens LoginActivity on top without finishing this screen, so the form is kept.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before calling super, matching the registration in onCreate, so no event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
