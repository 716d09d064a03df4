/*
 * Loads one shop's promotion item from the server, fills an edit form with it, and sends the
 * edited form back in one update call. The shop id comes from the starting intent. onCreate loads
 * the address asset, preloads the distance list, requests the item and then wires the listeners.
 * Images, video, fee area and business hours are edited in child activities. Their values come
 * back through onActivityResult under request codes 203, 100, 204 and 205 and replace plain
 * fields. updateInfo later reads those fields together with the text of the form views, so the
 * fields hold the only copy of values that no view shows.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.os.Bundle;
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
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.ExplosionPromotionBean;
import com.dorreno.yy.heyuanyy.bean.ExplosionResultBean;
import com.dorreno.yy.heyuanyy.bean.JuliBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.AddressInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.DialogAddressSelecter;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class UpdateExplosionPromotionActivity extends BaseActivity implements DialogReturnInterfaces {

    /**
     * Intent extra key for the shop id. onCreate reads it, and it is used for loading the item,
     * opening the specification screen and sending the update.
     */
    public static final String SHOP_ID = "SHOP_ID";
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
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.tv_shop_type)
    EditText tvShopType;
    @BindView(R.id.ll_shop_introduce)
    LinearLayout llShopIntroduce;
    @BindView(R.id.ll_specifications)
    LinearLayout llSpecifications;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.tv_shop_name)
    EditText tvShopName;
    @BindView(R.id.ll_shop_price)
    LinearLayout llShopPrice;
    @BindView(R.id.tv_shop_price)
    EditText tvShopPrice;
    @BindView(R.id.tv_shop_introduce)
    EditText tvShopIntroduce;
    @BindView(R.id.ll_upload_img)
    LinearLayout llUploadImg;
    @BindView(R.id.tv_upload_img)
    TextView tvUploadImg;
    @BindView(R.id.tv_upload_video)
    TextView tvUploadVideo;
    @BindView(R.id.ll_upload_video)
    LinearLayout llUploadVideo;
    @BindView(R.id.tag_folw_layout)
    TagFlowLayout tagFolwLayout;
    @BindView(R.id.ll_service_address)
    LinearLayout llServiceAddress;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.ll_shop_address)
    LinearLayout llShopAddress;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_inventory)
    EditText tvInventory;
    @BindView(R.id.ll_inventory)
    LinearLayout llInventory;
    @BindView(R.id.ll_business_hours)
    LinearLayout llBusinessHours;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_charge_address)
    LinearLayout llChargeAddress;
    @BindView(R.id.tv_charge_address)
    TextView tvChargeAddress;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.ll_service_mode)
    LinearLayout llServiceMode;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    /**
     * Filled in initView with six fixed labels. Tag positions in tagFolwLayout index into this
     * list, and positions 0 and 2 are the ones that lock the fare.
     */
    private ArrayList<String> serviceList = new ArrayList<>();
    /**
     * Filled once by initAddress from the bundled city asset. If reading or parsing fails, it
     * stays empty because the exception is only printed.
     */
    private ArrayList<Province> addressdata = new ArrayList<>();
    private String shopid;
    /**
     * Empty until initView or a 203 result sets it. The submit check refuses to update while it is
     * empty, so at least one uploaded image path is required.
     */
    private String images = "";   //图片地址 ;号连接的
    private String images2 = "";  //原图 ;号连接的
    /**
     * Taken from the loaded item, then replaced by the id of whatever entry the distance picker
     * returns. It is sent as is with the update.
     */
    private String distanceId;    //距离id
    private String feeArea = "";  //收费地区
    private String businessTime = "";  //营业时间
    private String businessStatus;     //营业状态
    /**
     * Fare counter shown in tvNum. The update sends tvNum's text, so the field and the view are
     * always changed together.
     */
    private int yunfei = 0;
    private String filesPath = "";       //视频路径
    private String videoimg;
    private LayoutInflater inflater;
    /**
     * Only the add button reads this. The reduce button still works when it is false.
     */
    private boolean iscanAddfare = true;   //是否可以加运费
    /**
     * Cached distance options. showTypePicker builds its labels in this list's order, so a picked
     * index maps straight back to an entry here.
     */
    private ArrayList<JuliBean.ResultBean> juliList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is touched, and every init method below
        // uses those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explosion_promotion);
        ButterKnife.bind(this);

        shopid = getIntent().getStringExtra(SHOP_ID);

        // Kept for the tag adapter, which inflates one TextView per service label.
        inflater = LayoutInflater.from(mAc);

        TitleBuilder titleBuilder = new TitleBuilder(mAc);
        // The back button finishes without setting a result, so the caller gets RESULT_CANCELED.
        // onFastClick is left empty here and in the other listeners, so only onSingleClick acts.
        titleBuilder.setLeftImage(R.drawable.ic_go_back).setTitleText("爆款推广").setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {
            }
        });

        // initJuli and initHttp both start network calls, and their results arrive on the main
        // thread in either order. initClick runs before either returns, so the listeners may fire
        // before the form is filled.
        initAddress();
        initJuli(false);
        initHttp();
        initClick();
    }

    //初始化距离数据
    private void initJuli(final boolean isShow) {
        // Fetches the distance options on an io thread and handles them on the main thread.
        // Clearing first means a refetch replaces the list instead of doubling it. With isShow
        // true, the picker opens once the data arrives. A false status or a failure leaves the old
        // list untouched and shows nothing.
        Api.getInstance().apiNew().getJuliList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserve<JuliBean>() {
            @Override
            protected void onSuccees(JuliBean juliBean) {
                if (juliBean.isStatus()) {
                    juliList.clear();
                    juliList.addAll(juliBean.getResult());
                    if (isShow) {
                        showTypePicker();
                    }
                }
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    private void initClick() {
        // Each child screen is given the current value so it can show the earlier choice. Its
        // request code picks the matching branch in onActivityResult.
        tvUploadVideo.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // videoimg is null until a 100 result arrives, because initView only sets
                // filesPath from the loaded item.
                Intent intent = new Intent(mAc, UploadVideoActivity.class);
                intent.putExtra("VIDEO_IMG", videoimg);
                intent.putExtra("VIDEO_URL", filesPath);
                startActivityForResult(intent, 100);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llServiceAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                // If the preload has not returned or failed, the list is still empty. In that case
                // it is fetched again with isShow true, and the picker opens after the data
                // arrives.
                if (juliList.size() > 0) {
                    showTypePicker();
                } else {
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
                // Started without a request code, so nothing from the specification screen comes
                // back into this form.
                SpecificationsActivity.actionStart(mAc, shopid);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llUploadImg.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Both the display paths and the original paths go along, and a 203 result
                // replaces both strings together.
                Intent intent = new Intent(mAc, UploadPicActivity.class);
                intent.putExtra("IMG_LIST", images);
                intent.putExtra("IMG_LIST2", images2);
                startActivityForResult(intent, 203);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llChargeAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Request 204. Only feeArea changes on return.
                Intent intent = new Intent(mAc, ChargeRegionActivity.class);
                intent.putExtra("CHARG_STR", feeArea);
                startActivityForResult(intent, 204);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llBusinessHours.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // businessStatus is null until initView or a 205 result sets it.
                Intent intent = new Intent(mAc, BusinessHoursActivity.class);
                intent.putExtra("TIME_STR", businessTime);
                intent.putExtra("TYPE", businessStatus);
                startActivityForResult(intent, 205);
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {     //运费
                // iscanAddfare follows the selected tags: the loaded ones first, then the tag
                // select listener.
                if (iscanAddfare) {
                    yunfei = yunfei + 1;
                    tvNum.setText(yunfei + "");
                } else {
                    showToast("到店消费不能修改运费");
                }

            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamps at zero. For example, 0 becomes -1 and then goes back to 0, and the view
                // shows "0".
                yunfei = yunfei - 1;
                if (yunfei < 0) {
                    yunfei = 0;
                }
                tvNum.setText(yunfei + "");
            }
        });
        tvShopAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The chosen address is written only into tvShopAddress, and the update reads it
                // from there.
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
        tvLogin.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                // Checks run in this order, and the first missing value shows its toast and stops.
                // updateInfo runs only when all seven pass. Phone, remark, distance, fee area,
                // video and fare are not checked.
                if (Utils.isEmpty(tvShopType.getText().toString())) {
                    showToast("还未输入分类");
                } else if (Utils.isEmpty(tvShopName.getText().toString())) {
                    showToast("还未输入名称");
                } else if (Utils.isEmpty(tvShopPrice.getText().toString())) {
                    showToast("还未输入价格");
                } else if (Utils.isEmpty(images)) {
                    showToast("还未上传图片");
                } else if (Utils.isEmpty(tvShopIntroduce.getText().toString())) {
                    showToast("还未输入介绍");
                } else if (Utils.isEmpty(businessStatus)) {
                    showToast("请选择营业时间");
                } else if (Utils.isEmpty(tvShopAddress.getText().toString())) {
                    showToast("还未输入商家地址");
                } else {
                    updateInfo();
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    //保存信息
    private void updateInfo() {
        // Builds the service string from the selected tag positions. The order follows the
        // iteration of the returned set. For example, positions {0, 3} give "包邮;上门服务;", and the
        // trailing ";" is cut to "包邮;上门服务". With nothing selected the string stays "".
        String serviceType = "";
        Set<Integer> selectedList = tagFolwLayout.getSelectedList();
        for (Integer index : selectedList) {
            serviceType = serviceType + serviceList.get(index) + ";";
        }
        // The length check keeps substring from running on an empty string.
        if (serviceType.length() > 0 && ";".equals(serviceType.substring(serviceType.length() - 1))) {
            serviceType = serviceType.substring(0, serviceType.length() - 1);
        }

        // The fare comes from tvNum's text and the business hours from tvBusinessHours' text. For
        // a non-open status that text is "休息", not businessTime.
        Api.getInstance().apiNew().updateExplpsion(shopid + "", tvShopType.getText().toString(),
                tvShopName.getText().toString(), images, tvShopPrice.getText().toString(), tvShopIntroduce.getText().toString(), serviceType,
                tvNum.getText().toString(), tvBusinessHours.getText().toString(), businessStatus, tvShopAddress.getText().toString(), tvPhone.getText().toString(),
                distanceId, feeArea, filesPath, tvRemark.getText().toString(),images2 + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserve<BaseResponse>() {
            @Override
            protected void onSuccees(BaseResponse baseResponse) {
                // Success hands RESULT_OK to the caller and closes the form. Code "01" opens a
                // login prompt with this activity as its callback, which leads to dialogReturn. A
                // network failure reaches the empty onFailure, so the form stays open with no
                // message.
                if (baseResponse.isStatus()) {
                    setResult(RESULT_OK);
                    finish();
                } else if ("01".equals(baseResponse.getCode())) {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册", "1", UpdateExplosionPromotionActivity.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                } else {
                    showToast(baseResponse.getMessage());
                }
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    //初始化地址信息
    private void initAddress() {
        try {
            // Reads the whole asset as text and parses it into Province objects. Any exception is
            // printed and swallowed.
            String json = ConvertUtils.toString(getAssets().open("pickerscity.json"));
            addressdata.addAll(JSON.parseArray(json, Province.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始数据
    private void initHttp() {

        // Loads the saved item for this shop. A false status shows the server message and leaves
        // the form empty. A network failure shows nothing.
        Api.getInstance().apiNew().getExplpsionPromotion(shopid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserve<ExplosionPromotionBean>() {
            @Override
            protected void onSuccees(ExplosionPromotionBean explosionPromotionBean) {
                if (explosionPromotionBean.isStatus()) {
                    initView(explosionPromotionBean);
                } else {
                    showToast(explosionPromotionBean.getMessage());
                }
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    //初始化视图
    private void initView(ExplosionPromotionBean explosionPromotionBean) {
        // Copies the loaded item into the views and into the fields that updateInfo reads.
        ExplosionResultBean result = explosionPromotionBean.getResult();
        tvShopType.setText(result.getCategory() + "");
        tvShopName.setText(result.getCommodityName() + "");
        tvShopPrice.setText(result.getCommodityPrice() + "");
        // The counter shows the loaded image count out of 8. For example, three images show "3/8".
        tvUploadImg.setText(result.getImages().size() + "/8");
        tvShopIntroduce.setText(result.getDetail() + "");
        tvServiceAddress.setText(Utils.isEmpty(result.getDistanceValue()) ? "" : result.getDistanceValue());
        distanceId = result.getDistanceId();
        // Joins the paths with ";" and gives the first one no separator. For example, paths a and
        // b give "a;b". The values are appended to the starting "", so this relies on initView
        // running once.
        for (int i = 0; i < result.getImages().size(); i++) {
            if (i == 0) {
                images = images + result.getImages().get(i).getImagePath();
                images2 = images2 + result.getImages().get(i).getOriginalImage();
            } else {
                images = images + ";" + result.getImages().get(i).getImagePath();
                images2 = images2 + ";" + result.getImages().get(i).getOriginalImage();
            }
        }

        // Each loaded label is matched against the fixed list by exact text. For example, "包邮;包送"
        // selects positions 0 and 5, and a label that is not in the list selects nothing.
        String[] split = result.getServiceType().split(";");
        serviceList.add("包邮");
        serviceList.add("包安装");
        serviceList.add("到店消费");
        serviceList.add("上门服务");
        serviceList.add("包接");
        serviceList.add("包送");
        TagAdapter<String> tagAdapter = new TagAdapter<String>(serviceList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tvService = (TextView) inflater.inflate(R.layout.flow_item_view, null);
                tvService.setText(o);
                return tvService;
            }
        };
        tagFolwLayout.setAdapter(tagAdapter);
        Set<Integer> selecterSet = new HashSet<>();
        // Compares every fixed label with every loaded label, so a label repeated in the loaded
        // string still yields a single set entry.
        for (int i = 0; i < serviceList.size(); i++) {
            String s = serviceList.get(i);
            for (int j = 0; j < split.length; j++) {
                if (s.equals(split[j])) {
                    selecterSet.add(i);
                }
            }
        }
        tagAdapter.setSelectedList(selecterSet);
        // The initial lock comes from the loaded selection. For example, a loaded "到店消费" gives
        // {2}, so adding fare is disabled.
        iscanAddfare = !(selecterSet.contains(0) || selecterSet.contains(2));
        tagFolwLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selecting either locking tag resets the fare to 0. Any other selection
                // re-enables adding but keeps the current count.
                if (selectPosSet.contains(2) || selectPosSet.contains(0)) {   //到店消费  或 包邮
                    iscanAddfare = false;
                    tvNum.setText("0");
                    yunfei = 0;
                } else {
                    iscanAddfare = true;
                }
            }
        });

        // The loaded fare seeds the counter even when a locking tag is loaded. It is reset only
        // when the selection changes.
        yunfei = (int) result.getFare();
        tvNum.setText(yunfei + "");
        // Appending "" stores these as strings. A status of null becomes the text "null", which
        // Utils.isEmpty counts as empty, so the submit check for a status fails.
        businessStatus = result.getBusinessStatus() + "";
        businessTime = result.getBusinessTime() + "";
        // Only the status "open" shows the stored hours. Every other status shows "休息". The 205
        // branch applies the same rule.
        if ("open".equals(businessStatus)) {
            tvBusinessHours.setText(result.getBusinessTime());
        } else {
            tvBusinessHours.setText("休息");
        }

        tvShopAddress.setText(result.getMerchantAddr() + "");
        tvPhone.setText(result.getMerchantPhone() + "");
        // Here the video count depends on filesPath, but after a 100 result it depends on
        // videoimg.
        filesPath = Utils.strEmptyHandle(result.getVideoPath());
        if (Utils.isEmpty(filesPath)) {
            tvUploadVideo.setText("0/1");
        } else {
            tvUploadVideo.setText("1/1");
        }
        feeArea = result.getFeeArea() + "";
        // The same fee text is kept in feeArea for the 204 screen and the update.
        tvChargeAddress.setText(feeArea);
        tvRemark.setText(result.getRemark() + "");

    }

    //距离选择
    private void showTypePicker() {
        // Labels are added in list order so the picked index lines up with juliList.
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < juliList.size(); i++) {
            lists.add(juliList.get(i).getDistanceValue());
        }
        SinglePicker<String> picker = new SinglePicker<>(this, lists);
        // Non-looping wheel with a divider line, 16-size text and weighted full width.
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(16);
        picker.setWheelModeEnable(false);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1.0F);

        picker.setOnItemPickListener(new OnItemPickListener<String>() {

            @Override
            public void onItemPicked(int index, String item) {
                tvServiceAddress.setText(item + "");
                // Only the picked entry's id is stored. The label is kept just in tvServiceAddress
                // for display.
                distanceId = juliList.get(index).getId() + "";
            }
        });
        picker.show();
    }

    /**
     * Only RESULT_OK is used, so a cancelled child screen leaves every field as it was. Each
     * branch overwrites the fields that updateInfo reads for that request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 203) {        //图片上传
                images = data.getStringExtra("IMG_LIST");
                images2 = data.getStringExtra("IMG_LIST2");
                String imgnum = data.getStringExtra("IMG_NUM");
                // The child supplies the count separately, so the "n/8" text is not derived from
                // the joined string.
                tvUploadImg.setText(imgnum + "/8");
            } else if (requestCode == 204) {     //收费区域
                // tvChargeAddress is not touched here, so the screen keeps the earlier text while
                // feeArea holds the new value.
                feeArea = data.getStringExtra("CHARG_STR");
            } else if (requestCode == 205) {     //营业时间
                businessTime = data.getStringExtra("TIME_STR");
                businessStatus = data.getStringExtra("TYPE");
                if ("open".equals(businessStatus)) {
                    tvBusinessHours.setText(businessTime);
                } else {
                    tvBusinessHours.setText("休息");
                }
            } else if (requestCode == 100) {
                // Both video values are replaced together. The counter here depends on the
                // thumbnail being present.
                videoimg = data.getStringExtra("VIDEO_IMG");
                filesPath = data.getStringExtra("VIDEO_URL");

                if (Utils.isEmpty(videoimg)) {
                    tvUploadVideo.setText("0/1");
                } else {
                    tvUploadVideo.setText("1/1");
                }
            }
        }
    }

    /**
     * Called back by the RechargeDialog opened when an update returns code "01". Type "1" opens
     * login under request 222. That code matches no branch in onActivityResult, so the form stays
     * as it was and the user must submit again.
     */
    @Override
    public void dialogReturn(String type) {
        if ("1".equals(type)) {    //登录
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 222);
        }
    }
}
