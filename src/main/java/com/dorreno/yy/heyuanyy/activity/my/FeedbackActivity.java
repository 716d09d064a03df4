/*
 * Collects a feedback report made of problem text, one picked and cropped image and a contact,
 * then posts it to the server. Tapping the image opens the Boxing picker with a crop target in the
 * cache directory. onActivityResult receives the pick under request code 101, compresses it and
 * hands the file to uploadImg, whose success stores the server path in img_url and shows it in
 * place of the placeholder. The submit text checks the text, img_url and the contact in that order
 * and only then calls initHttp, which moves on to FeedBackSuccessActivity on success. Response
 * code "01" on either request raises a login prompt answered through dialogReturn.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bilibili.boxing.utils.ImageCompressor;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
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

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements DialogReturnInterfaces {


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
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_selecter)
    ImageView imgSelecter;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * 上传图片参数
     */
    private String img_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("意见反馈")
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
        initclick();
        // Shows the placeholder picture, which also serves as the pick button until an upload
        // replaces it.
        GlideUtils.loadImages(mAc,R.drawable.img_selecter,imgSelecter);


    }

    private void initclick() {
        tvTijiao.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The checks stop at the first empty field, so each tap shows at most one toast:
                // content first, then image, then contact.
                if (Utils.isEmpty(edtContent.getText().toString())) {
                    showToast("还未填写具体问题");
                } else if (Utils.isEmpty(img_url)) {
                    showToast("还未上传图片");
                }else if (Utils.isEmpty(edtPhone.getText().toString())) {
                    showToast("还未填写联系方式");
                }else {
                    initHttp();
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Shows the typed length against 1000, e.g. 25 characters gives "25/1000"; it only
                // displays the count and does not cut the text.
                tvNum.setText(charSequence.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        imgSelecter.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Without a cache directory there is nowhere to write the crop, so the pick is
                // abandoned with a storage toast.
                String cachePath = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(cachePath)) {
                    showToast(R.string.boxing_storage_deny);
                    return;
                }
                // The crop output file is named after the current time in milliseconds plus
                // ".jpg", so each pick writes a fresh file.
                final Uri destUri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cachePath)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();

                BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .withCropOption(new BoxingCropOption(destUri));

                //One image config. Crop is needed.
                Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class)
                        .start(mAc, 101);


            }

            @Override
            protected void onFastClick() {

            }
        });

    }

    private void initHttp() {
        // Sends the text and contact as currently typed, together with the server path from the
        // upload rather than the local file.
        Api.getInstance().apiNew().feedBackInfo(edtContent.getText().toString(), img_url,edtPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The form finishes right after starting the success page, so going back
                        // from there does not land on it again.
                        if (baseResponse.isStatus()) {
                            intent2Activity(FeedBackSuccessActivity.class);
                            finish();

                        } else if ("01".equals(baseResponse.getCode())) {
                            RechargeDialog rechargeDialog = new RechargeDialog();
                            rechargeDialog.setContent("请先登录/注册",
                                    "1", FeedbackActivity.this);
                            rechargeDialog.show(mAc.getSupportFragmentManager(),
                                    RechargeDialog.class.getSimpleName());
                        }else {
                            showToast(baseResponse.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });

    }

    /**
     * 上传图片
     */
    private void uploadImg(File imgFile) {
        // The loading dialog opened here is closed in both callbacks, so success and failure alike
        // release it.
        LoadingDialog.showDialogForLoading(mAc, "图片上传中", false);
        // Whatever the picked format, the part is sent with the declared type image/png, under
        // form field "file", with a file name made of the current milliseconds and no extension.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imgFile);
        String fileName = System.currentTimeMillis() + "";
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", fileName, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (uploadBean.isStatus()) {
                            // Only the first entry of the returned upload list is kept; its path
                            // is what initHttp later sends as the image.
                            img_url = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            GlideUtils.loadImages(mAc, img_url, imgSelecter);

                        } else if ("01".equals(uploadBean.getCode())) {
                            RechargeDialog rechargeDialog = new RechargeDialog();
                            rechargeDialog.setContent("请先登录/注册",
                                    "1", FeedbackActivity.this);
                            rechargeDialog.show(mAc.getSupportFragmentManager(),
                                    RechargeDialog.class.getSimpleName());
                        } else {
                            showToast(uploadBean.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                        showToast(message);
                    }
                });

    }

    /**
     * boxing 选图回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes fall through untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            final List<BaseMedia> medias = Boxing.getResult(data);
            // SINGLE_IMG mode yields one picked item, so only index 0 is read.
            final BaseMedia media = medias.get(0);
            if (media instanceof ImageMedia) {
                final ImageMedia imageMedia = (ImageMedia) media;

                // EXIF data is removed only when compression reports success; the upload then
                // reads the path from the media either way.
                if (imageMedia.compress(new ImageCompressor(this))) {
                    imageMedia.removeExif();
                }

                String path = imageMedia.getPath();
                File file = new File(path);
                uploadImg(file);


            }
        }

    }

    @Override
    public void dialogReturn(String msg) {
        // Only the answer "1", the tag passed to RechargeDialog.setContent, opens the login
        // screen.
        if ("1".equals(msg)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
