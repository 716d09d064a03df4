/*
 * Screen for creating or editing one product specification: an image, a description, stock, size
 * text, price and a two-way status choice. When an id is passed in, onCreate loads the stored spec
 * through initHttp and fills the form; otherwise the form starts blank with status "10B". Tapping
 * the image opens a square-crop picker under request code 111, onActivityResult hands the chosen
 * file to uploadImg, and the returned URL is kept in headUrl. The finish button checks that image,
 * stock, size and price are present before initSave posts everything and closes the screen with
 * RESULT_OK on success. A "01" response code from upload or save opens a dialog whose "1" callback
 * leads to the login screen.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.SpecificationBean;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.MoneyTextWatcher;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SpecificationsAddActivity extends BaseActivity implements DialogReturnInterfaces {

    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.et_jiesao)
    EditText etJiesao;
    @BindView(R.id.et_kucun)
    EditText etKucun;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.et_jiage)
    EditText etJiage;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rgp_1)
    RadioGroup rgp1;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Server URL of the spec image, set by a successful upload or by initHttp; it is the first
     * thing the finish button requires before saving.
     */
    private String headUrl;
    /**
     * Intent extra key for the id of an existing spec; callers that omit it get the blank add
     * form.
     */
    public static final String COMMODITY_ID = "COMMODITY_ID";
    private String commodityId;//商品id
    /**
     * Starts as "10B" to match rb1; the radio listener and initHttp overwrite it, and initSave
     * sends whatever it holds at that moment.
     */
    private String status="10B";//状态
    /**
     * Read from the "SHOP_ID" extra in onCreate and sent unchanged by initSave.
     */
    private String shopid="";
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specifications_add);
        ButterKnife.bind(this);
        // The "" + prefix turns a missing extra into the text "null", so commodityId is never null
        // here; Utils.isEmpty counts that text as empty, so initHttp runs only for an existing spec.
        commodityId=""+getIntent().getStringExtra(COMMODITY_ID);
        shopid=getIntent().getStringExtra("SHOP_ID");

        new TitleBuilder(mAc)
                .setLeftImage(R.drawable.ic_go_back)
                .setTitleText("规格")

                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        if(!Utils.isEmpty(commodityId)){
            initHttp();
        }
        rb1.setButtonDrawable(R.drawable.selector_raido_btn);
        rb2.setButtonDrawable(R.drawable.selector_raido_btn);
        //价格输入控制
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher(etJiage);
        etJiage.addTextChangedListener(moneyTextWatcher);
        // initClick runs after initHttp has started, but the load result is delivered on the main
        // thread only after onCreate returns, so the radio listener is already registered when
        // initHttp checks a button.
        initClick();
    }

    private void initClick() {
        imgShop.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Without a cache directory there is nowhere to write the cropped image, so the
                // picker is not opened at all.
                final String cachePath = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(cachePath)) {
                    SpecificationsAddActivity.this.showToast(R.string.boxing_storage_deny);
                    return;
                }
                // The crop output gets a new file named by the current time, for example 12345.jpg
                // inside the cache directory at 12345 ms, so repeated picks do not overwrite each
                // other.
                final Uri destUri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cachePath)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                // Single-image mode with a 1:1 crop and a camera entry; request code 111 is the
                // value onActivityResult matches.
                BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .withCropOption(new BoxingCropOption(destUri).aspectRatio(1.f, 1.f)).needCamera(R.drawable.ic_photo);
                Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 111);


            }

            // Left empty, so nothing happens on this path.
            @Override
            protected void onFastClick() {

            }
        });

        //选择状态
        rgp1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves status unchanged.
                switch (checkedId) {
                    case R.id.rb_1:
                        status="10B";
                        break;
                    case R.id.rb_2:
                        status="10A";
                        break;
                }
            }
        });
        //完成
        tvFinish.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in this order and stop at the first gap, so only one toast shows; the
                // description in etJiesao is never required.
                if (Utils.isEmpty(headUrl)){
                    showToast("还未上传图片");
                }else if (Utils.isEmpty(etKucun.getText().toString())){
                    showToast("还未上传库存");
                }else if (Utils.isEmpty(etGuige.getText().toString())){
                    showToast("还未上传规格");
                }else if (Utils.isEmpty(etJiage.getText().toString())){
                    showToast("还未上传价格");
                }else {
                    initSave();
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
    /**
     * 保存规格
     */
    private void initSave() {
        // commodityId is passed as it stands, so when editing the server receives the existing id
        // together with the new field values.
        Api.getInstance().apiNew().addSpecification(shopid,""+etJiesao.getText().toString(),""+etJiage.getText().toString(),""+etKucun.getText().toString(),headUrl,
                status,""+etGuige.getText().toString(),commodityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse bean) {
                        if (bean.isStatus()){
                            // RESULT_OK tells the calling screen that a spec was saved before this
                            // one closes.
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            // Code "01" opens the dialog, and the server message is still shown as
                            // a toast afterwards.
                            if ("01".equals(bean.getCode())){
                                RechargeDialog rechargeDialog =new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",SpecificationsAddActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }
                            showToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String e) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the 111 request is handled; a cancelled pick or any other
        // request code is ignored.
        if (resultCode == RESULT_OK && requestCode == 111) {
            final List<BaseMedia> medias = Boxing.getResult(data);
            // In single-image mode the first entry is the picked item; anything that is not an
            // ImageMedia only produces a toast.
            BaseMedia baseMedia = medias.get(0);
            if (baseMedia instanceof ImageMedia) {
                ImageMedia media = (ImageMedia) baseMedia;
                String imgPath = media.getPath();
                uploadImg(new File(imgPath));
            } else {
                showToast("格式不正确");
            }
        }
    }


    private void uploadImg(File file) {
        // The whole file becomes the body of a multipart part named "file" whose file name is the
        // current time in milliseconds, with no extension.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

        String systemTime = System.currentTimeMillis() + "";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", systemTime, requestFile);
        // The observer is built with the activity and a loading text, and both callbacks call
        // cancelDialogForLoading so the loading dialog closes on success and on failure.
        Api.getInstance().apiUpload()
                .uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>(mAc, "正在上传", true) {
                    @Override
                    protected void onSuccees(UploadBean bean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (bean.isStatus()) {
                            // Only the first uploaded file's path is kept; it replaces any earlier
                            // headUrl, so picking again swaps the image that a later save sends.
                            headUrl = bean.getResult().getUploadFile().get(0).getFilesPath();
                            GlideUtils.loadImages(mAc, headUrl, imgShop,R.drawable.head_img);

                        }else {
                            // Same "01" handling as in initSave, but here no message toast
                            // follows.
                            if ("01".equals(bean.getCode())){
                                RechargeDialog rechargeDialog =new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册","1",SpecificationsAddActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String e) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }
    private void initHttp() {
        // Fills every form field from the stored spec identified by commodityId; nothing changes
        // on failure or when status is false.
        Api.getInstance().apiNew().getSpecification(commodityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserve<SpecificationBean>() {
                    @Override
                    protected void onSuccees(SpecificationBean bean) {
                        if (bean.isStatus()){
                            SpecificationBean.ResultBean resultBean=bean.getResult();
                            headUrl=resultBean.getImagePath();
                            GlideUtils.loadImages(mAc,headUrl,imgShop);
                            etJiesao.setText(""+resultBean.getCommodityDetail());
                            etJiage.setText(""+resultBean.getCommodityPrice());
                            etGuige.setText(""+resultBean.getCommoditySize());
                            etKucun.setText(""+resultBean.getCommodityReserve());
                            // status takes the server value, then a radio button is checked: "10B"
                            // selects rb1 and any other value selects rb2. If that changes the
                            // check, the initClick listener rewrites status, so a server value
                            // such as "10C" becomes "10A" unless rb2 was already checked.
                            status=resultBean.getStatus();
                            if ("10B".equals(status)){
                                rb1.setChecked(true);
                            }else {
                                rb2.setChecked(true);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String e) {

                    }
                });
    }

    @Override
    public void dialogReturn(String type) {
        // Only "1", the type passed to RechargeDialog.setContent in the save and upload handlers,
        // starts LoginActivity, under request code 222.
        if ("1".equals(type)){
            //去登录
            Intent intent=new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent,222);
        }
    }
}
