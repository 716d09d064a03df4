/*
 * Lets a user apply for merchant advertising by filling in merchant details, uploading licence and
 * identity card images through child screens, and submitting everything to the API. onCreate shows
 * a loading dialog and calls initAdvertInfo. Its reply either forwards an approved merchant to the
 * promotion screen or uses viewClick to decide whether the form is editable, filling it through
 * initView when an earlier application exists. The image references live in three string fields
 * shared by initView, the child screens started from onViewClicked, onActivityResult and the
 * submit checks. initSend posts every field, and a not-logged-in reply opens a dialog whose answer
 * reaches dialogReturn.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.AdvertExtendBean;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.AddressInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.DialogAddressSelecter;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AdvertExtendActivity extends BaseActivity implements DialogReturnInterfaces {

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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_mechanism_code)
    EditText tvMechanismCode;
    @BindView(R.id.ll_mechanism_code)
    LinearLayout llMechanismCode;
    @BindView(R.id.tv_business_name)
    EditText tvBusinessName;
    @BindView(R.id.ll_business_name)
    LinearLayout llBusinessName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_place_of_origin)
    EditText tvPlaceOfOrigin;
    @BindView(R.id.ll_place_of_origin)
    LinearLayout llPlaceOfOrigin;
    @BindView(R.id.tv_fixed_number)
    EditText tvFixedNumber;
    @BindView(R.id.ll_fixed_number)
    LinearLayout llFixedNumber;
    @BindView(R.id.tv_mail)
    EditText tvMail;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.tv_wechat)
    EditText tvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_qq)
    EditText tvQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_shop_link)
    EditText tvShopLink;
    @BindView(R.id.ll_shop_link)
    LinearLayout llShopLink;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Licence image reference. It starts empty, so submitting is blocked until initView or a
     * result for request 101 fills it, and it is passed to BusinessLicenseActivity as
     * BUSINESS_URL.
     */
    private String business_url = "";
    /**
     * The two identity card references, kept under the extra keys ID_CARD_ZM and ID_CARD_FM. They
     * are filled the same way through request 102, and both must be non-empty to submit.
     */
    private String idcard_zm = "";
    private String idcard_fm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_extend);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("广告/开店").setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });

        // The dialog is closed in both the success and failure callbacks of initAdvertInfo, so any
        // reply removes it.
        LoadingDialog.showDialogForLoading(mAc, "正在获取用户状态", false);
        initAdvertInfo();
    }


    /**
     * 获取商家广告信息
     */
    private void initAdvertInfo() {
        Api.getInstance().apiNew().getAdvertisStatus().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<AdvertExtendBean>() {
                    @Override
                    protected void onSuccees(AdvertExtendBean advertExtendBean) {
                        LoadingDialog.cancelDialogForLoading();

                        // A refused request, a missing result and an unknown status all end in
                        // viewClick(true) with empty fields.
                        if (advertExtendBean.isStatus()) {
                            if (advertExtendBean.getResult() == null) {
                                viewClick(true);
                                return;
                            }
                            // Prefixing an empty string turns the status into text whatever its
                            // type, so a null status becomes "null" and takes the default branch.
                            switch ("" + advertExtendBean.getResult().getStatus()) {
                                case "10A":
                                    //审核中
                                    initView(advertExtendBean.getResult());
                                    viewClick(false);
                                    break;
                                case "10B":
                                    //审批通过
                                    PreferencesUtils.putString(mAc, "USER_TYPE", "3");
                                    intent2Activity(ExplosionPromotionActivity.class);
                                    finish();
                                    break;
                                // Status 10C refills the form from the earlier application but
                                // keeps it editable, so the fields can be changed and submitted
                                // again.
                                case "10C":
                                    initView(advertExtendBean.getResult());
                                    viewClick(true);
                                    break;
                                default:
                                    viewClick(true);
                                    break;
                            }
                        } else {
                            viewClick(true);
                        }

                    }

                    // On failure only the loading dialog is closed. viewClick is not called, so
                    // the views keep their layout state.
                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 初始化信息
     */
    private void initView(AdvertExtendBean.ResultBean resultBean) {
        // Copies the stored application into the form. The image references go into the shared
        // fields so the submit check passes without uploading again, and both upload labels are
        // set to 已上传.
        tvAddress.setText(Utils.strEmptyHandle(resultBean.getMerchantAddr()));
        business_url = resultBean.getBusinessLicense();
        tvBusinessLicense.setText("已上传");

        tvIdCard.setText("已上传");
        idcard_zm = resultBean.getIdCardZM();
        idcard_fm = resultBean.getIdCardFM();

        tvMechanismCode.setText(Utils.strEmptyHandle(resultBean.getAgencyCode()));
        tvBusinessName.setText(Utils.strEmptyHandle(resultBean.getMerchantName()));
        tvPhone.setText(Utils.strEmptyHandle(resultBean.getPhone()));
        tvPlaceOfOrigin.setText(Utils.strEmptyHandle(resultBean.getProduceAddr()));
        tvFixedNumber.setText(Utils.strEmptyHandle(resultBean.getFixedPhone()));
        tvMail.setText(Utils.strEmptyHandle(resultBean.getEmail()));
        tvWechat.setText(Utils.strEmptyHandle(resultBean.getWx()));
        tvQq.setText(Utils.strEmptyHandle(resultBean.getQqNum()));
        tvShopLink.setText(Utils.strEmptyHandle(resultBean.getMerchandiseUrl()));
    }

    /**
     * ButterKnife routes taps on the three rows and the send button here. After viewClick(false)
     * these views are not clickable, so their taps no longer arrive.
     */
    @OnClick({R.id.ll_address, R.id.ll_business_license, R.id.ll_id_card, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                //选择地址
                DialogAddressSelecter dialogAddressSelecter = new DialogAddressSelecter(mAc, mAc, new AddressInterfaces() {
                    @Override
                    public void selecterAddress(String address) {
                        tvAddress.setText(address);
                    }
                });
                dialogAddressSelecter.show();
                break;
            case R.id.ll_business_license:
                //上传营业执照
                Intent busiIntent = new Intent(mAc, BusinessLicenseActivity.class);
                busiIntent.putExtra("BUSINESS_URL", business_url);
                startActivityForResult(busiIntent, 101);
                break;
            case R.id.ll_id_card:
                //上传身份证
                Intent intent = new Intent(mAc, IdCardActivity.class);
                intent.putExtra("ID_CARD_ZM", idcard_zm);
                intent.putExtra("ID_CARD_FM", idcard_fm);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_send:
                //发送
                if (Utils.isEmpty(tvAddress.getText().toString())) {
                    showToast("还未选择地址");
                    return;
                }
                if (Utils.isEmpty(business_url)) {
                    showToast("还未上传营业执照");
                    return;
                }
                if (Utils.isEmpty(idcard_fm) || Utils.isEmpty(idcard_zm)) {
                    showToast("还未上传身份证");
                    return;
                }
                if (Utils.isEmpty(tvMechanismCode.getText().toString())) {
                    showToast("还未输入机构代码");
                    return;
                }
                if (tvMechanismCode.length() != 18) {
                    showToast("请输入正确机构代码");
                    return;
                }
                if (Utils.isEmpty(tvBusinessName.getText().toString())) {
                    showToast("还未输入商家名称");
                    return;
                }
                if (Utils.isEmpty(tvPhone.getText().toString())) {
                    showToast("还未输入手机号");
                    return;
                }
                if (tvPhone.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                initSend();
                break;
        }
    }

    /**
     * 发送广告所需信息
     */
    private void initSend() {
        // All thirteen values go in one request. The optional fields are sent as their current
        // text, which is empty when left blank.
        Api.getInstance().apiNew().advertisInfo(tvAddress.getText().toString(),
                business_url, idcard_zm, idcard_fm, tvMechanismCode.getText().toString(),
                tvBusinessName.getText().toString(), tvPhone.getText().toString(),
                "" + tvPlaceOfOrigin.getText().toString(), "" + tvFixedNumber.getText().toString(),
                "" + tvMail.getText().toString(), "" + tvWechat.getText().toString(),
                "" + tvQq.getText().toString(), "" + tvShopLink.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // On success the form is locked, the screen finishes, and an
                        // OutLoginEvent(true) is posted on the default EventBus.
                        if (baseResponse.isStatus()) {
                            viewClick(false);
                            finish();
                            EventBus.getDefault().post(new EventBean.OutLoginEvent(true));
                        } else if ("01".equals(baseResponse.getCode())) {
                            RechargeDialog dialog = new RechargeDialog();
                            dialog.setContent("请先登录/注册", "1", AdvertExtendActivity.this);
                            dialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                        } else {
                            showToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Unlike initAdvertInfo, a failed submission shows its message. The form
                        // stays as it was, so it can be sent again.
                        showToast(message);
                    }
                });
    }

    /**
     * 设置控件是否可点击、可编辑
     */
    private void viewClick(boolean isclick) {
        // With clickable set to false, the bound rows and the send button stop delivering taps to
        // onViewClicked.
        llAddress.setClickable(isclick);
        llBusinessLicense.setClickable(isclick);
        llIdCard.setClickable(isclick);
        tvSend.setClickable(isclick);
        if (!isclick) {
            // Clearing each key listener stops typing in these EditTexts. The true branch leaves
            // key listeners as they are and only changes clickability and the button's look.
            tvBusinessName.setKeyListener(null);
            tvMechanismCode.setKeyListener(null);
            tvPhone.setKeyListener(null);
            tvPlaceOfOrigin.setKeyListener(null);
            tvFixedNumber.setKeyListener(null);
            tvMail.setKeyListener(null);
            tvWechat.setKeyListener(null);
            tvQq.setKeyListener(null);
            tvShopLink.setKeyListener(null);

            // The send button then serves as a status label, showing 审核中 on the examine background
            // instead of 提交.
            tvSend.setText("审核中");
            tvSend.setBackgroundResource(R.drawable.shape_examine_bg);
        } else {
            tvSend.setText("提交");
            tvSend.setBackgroundResource(R.drawable.shape_login_bg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when the code is RESULT_OK, so backing out of an upload screen
        // keeps the earlier references and labels.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                //营业执照回传
                business_url = data.getStringExtra("BUSINESS_URL");

                tvBusinessLicense.setText("已上传");
            } else if (requestCode == 102) {
                //身份证回传
                idcard_zm = data.getStringExtra("ID_CARD_ZM");
                idcard_fm = data.getStringExtra("ID_CARD_FM");
                // If either reference comes back empty, the label reverts to 还未上传身份证 and the send
                // check blocks until both are set.
                if (Utils.isEmpty(idcard_zm) || Utils.isEmpty(idcard_fm)) {
                    tvIdCard.setText("还未上传身份证");
                } else {
                    tvIdCard.setText("已上传");
                }
            }
        }
    }

    @Override
    public void dialogReturn(String type) {
        // Only type 1, the value passed by the login prompt in initSend, opens LoginActivity;
        // other types do nothing.
        if ("1".equals(type)) {
            //跳转登录
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
