/*
 * Shows a business-license image, lets the user pick and crop a replacement, uploads it and hands
 * the new image URL back to the caller. onCreate loads the URL passed in BUSINESS_URL and makes
 * the image tappable. A tap opens the picker with request code 100, and onActivityResult
 * compresses the chosen image and passes it to uploadImg. A successful upload replaces licenseUrl,
 * reloads the image and sets RESULT_OK with the new URL. A failed upload with code "01" opens a
 * RechargeDialog whose reply reaches dialogReturn, which may start LoginActivity.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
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

public class BusinessLicenseActivity extends BaseActivity implements DialogReturnInterfaces {
    /**
     * Intent extra key used both for the incoming image URL and for the URL returned in the
     * result.
     */
    public static final String BUSINESS_URL = "BUSINESS_URL";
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
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    /**
     * URL currently shown; it starts as the caller's extra and is replaced after each successful
     * upload.
     */
    private String licenseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("营业执照").setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        licenseUrl = getIntent().getStringExtra(BUSINESS_URL);
        GlideUtils.loadImages(mAc, licenseUrl, imgPhoto, R.drawable.ic_bussiness_license);

        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String outFilePath = BoxingFileHelper.getCacheDir(mAc);
                // Without a cache directory there is nowhere to write the cropped file, so the
                // picker is never opened.
                if (Utils.isEmpty(outFilePath)) {
                    showToast(R.string.boxing_storage_deny);
                    return;
                }
                Uri destUri = new Uri.Builder().scheme("file")
                        .appendPath(outFilePath).appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                // Single-image mode, with the pick cropped to a 16:10 ratio into destUri and a
                // camera entry shown with ic_camera.
                BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(
                        new BoxingCropOption(destUri).aspectRatio(16, 10))
                        .needCamera(R.drawable.ic_camera);
                // Request code 100 must match the check in onActivityResult, or the picked image
                // is ignored.
                Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 100);
            }
        });

    }



    private void uploadImg(File file) {
        LoadingDialog.showDialogForLoading(mAc, "图片上传中", false);
        RequestBody fileRequest = RequestBody.create(MediaType.parse("image/png"), file);
        // The part's file name is only the current millisecond count, with no extension.
        String fileName = System.currentTimeMillis() + "";
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, fileRequest);
        // The upload runs on an IO thread and the callbacks on the main thread, so the callbacks
        // can touch views and call setResult directly.
        Api.getInstance()
                .apiUpload()
                .uploadImgVideo("picture", part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.isStatus()) {
                            // Only the first uploaded file's path is used.
                            licenseUrl = response.getResult().getUploadFile().get(0).getFilesPath();

                            GlideUtils.loadImages(mAc, licenseUrl, imgPhoto, R.drawable.ic_bussiness_license);
                            Intent intent = new Intent();
                            intent.putExtra(BUSINESS_URL, licenseUrl);
                            // The result is set without finishing, so the caller gets it when the
                            // user leaves; after several uploads, the last URL wins.
                            setResult(RESULT_OK, intent);
                        } else {
                            // Other failure codes are dropped without a message. For "01" the
                            // dialog is given "1" and this activity as its listener.
                            if ("01".equals(response.getCode())) {
                                RechargeDialog recharge = new RechargeDialog();
                                recharge.setContent("请先登录/注册", "1", BusinessLicenseActivity.this);
                                recharge.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        LoadingDialog.cancelDialogForLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled pick, leaves the current image and result
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                final List<BaseMedia> medias = Boxing.getResult(data);
                // Only the first selected item is used, matching the single-image mode set in the
                // click handler.
                BaseMedia media = medias.get(0);
                // Media that are not images are ignored, so nothing is uploaded.
                if (media instanceof ImageMedia) {
                    ImageMedia imageMedia = (ImageMedia) media;
                    // If compression reports success, EXIF data is stripped; the file uploaded is
                    // whatever path getPath returns afterwards.
                    if (imageMedia.compress(new ImageCompressor(this))) {
                        imageMedia.removeExif();
                    }
                    String imgPath = imageMedia.getPath();
                    File file = new File(imgPath);
                    uploadImg(file);
                }
            }
        }
    }

    @Override
    public void dialogReturn(String data) {
        // Only the reply "1" opens the login screen, and any other reply does nothing; this
        // activity stays beneath it on the back stack.
        if ("1".equals(data)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }

}
