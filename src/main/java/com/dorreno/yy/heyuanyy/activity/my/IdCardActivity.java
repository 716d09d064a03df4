/*
 * Lets the user replace the two card images shown here by picking or shooting a photo, cropping
 * it, uploading it, and returning the resulting server paths to the caller. The two paths arrive
 * as intent extras and are shown with placeholder drawables. A click on imgPositive or imgBack
 * starts the picker with request code 200 or 201. onActivityResult compresses the chosen image and
 * hands it, with the same code, to uploadImg, whose callback stores the returned path in the
 * matching field and writes both fields into the result intent. A "01" response code opens a login
 * prompt whose answer comes back through dialogReturn.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.app.Activity;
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

public class IdCardActivity extends BaseActivity implements DialogReturnInterfaces {
    /**
     * Intent extra key for the imgPositive path; it is used both to read the incoming extra and to
     * write the result intent.
     */
    public static final String ID_CARD_ZM = "ID_CARD_ZM";
    /**
     * Intent extra key for the imgBack path; like ID_CARD_ZM, it is used for both the incoming
     * extra and the result intent.
     */
    public static final String ID_CARD_FM = "ID_CARD_FM";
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
    @BindView(R.id.img_positive)
    ImageView imgPositive;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Current imgPositive path, replaced after a successful upload with request code 200;
     * idcard_fm plays the same role for imgBack and code 201.
     */
    private String idcard_zm;
    private String idcard_fm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("身份证上传").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Either extra may be absent, which leaves that field null until an upload for that side
        // succeeds.
        idcard_zm = getIntent().getStringExtra(ID_CARD_ZM);
        idcard_fm = getIntent().getStringExtra(ID_CARD_FM);
        GlideUtils.loadImages(mAc, idcard_zm, imgPositive, R.drawable.ic_card_positive);
        GlideUtils.loadImages(mAc, idcard_fm, imgBack, R.drawable.ic_card_back);
        imgPositive.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // An empty cache directory means there is nowhere to write the cropped file, so a
                // toast is shown instead of starting the picker.
                String dir = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(dir)) {
                    showToast(R.string.boxing_storage_deny);
                } else {
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(dir)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();

                    // One image only, cropped to a fixed 16:10 ratio, with a camera entry offered
                    // in the picker.
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                            .withCropOption(new BoxingCropOption(destUri).aspectRatio(16.0f, 10.0f)).needCamera(R.drawable.ic_camera);
                    // Request code 200 marks the result as belonging to imgPositive; both
                    // onActivityResult and uploadImg branch on it.
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc,
                            200);
                }
            }

            // Repeated taps that come too quickly are ignored, so the picker is not started twice.
            @Override
            protected void onFastClick() {

            }
        });
        imgBack.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String dir = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(dir)) {
                    showToast(R.string.boxing_storage_deny);
                } else {
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(dir)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();

                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                            .withCropOption(new BoxingCropOption(destUri).aspectRatio(16.0f, 10.0f)).needCamera(R.drawable.ic_camera);
                    // Request code 201 marks the result as belonging to imgBack.
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc,
                            201);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Sends the file as the multipart part "file" under the "picture" category, behind a loading
     * dialog that cannot be cancelled and is closed in both callbacks; requestCode (200 or 201)
     * picks the field that receives the returned path.
     */
    private void uploadImg(File file_upload, int requestCode) {
        LoadingDialog.showDialogForLoading(mAc, "图片上传中", false);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file_upload);
        // The server sees the current time in milliseconds as the file name, not the local file's
        // name.
        String fileName = System.currentTimeMillis() + "";//图片名字
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        Api.getInstance()
                .apiUpload()
                .uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (uploadBean.isStatus()) {
                            // Only the first entry of the returned upload list is used.
                            if (requestCode == 200) {
                                idcard_zm = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            }else if (requestCode == 201) {
                                idcard_fm = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            }

                            // Both images are reloaded even though only one changed, which keeps
                            // the views in step with the two fields.
                            GlideUtils.loadImages(mAc, idcard_zm, imgPositive, R.drawable.ic_card_positive);
                            GlideUtils.loadImages(mAc, idcard_fm, imgBack, R.drawable.ic_card_back);
                            Intent intent = new Intent();
                            intent.putExtra(ID_CARD_ZM, idcard_zm);
                            intent.putExtra(ID_CARD_FM, idcard_fm);
                            // The result is set again after every successful upload, so the
                            // latest pair wins.
                            setResult(Activity.RESULT_OK, intent);


                        } else {
                            // Only code "01" gets a response, a login prompt tagged "1" that
                            // dialogReturn recognises; other failure codes show nothing.
                            if ("01".equals(uploadBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", IdCardActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // On a network failure only the dialog closes, so the field, the images
                        // and any result already set stay as they were.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves the fields and the result untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200 || requestCode == 201) {
                List<BaseMedia> medias = Boxing.getResult(data);
                // The picker runs in single-image mode, so only the first item is read.
                final BaseMedia media = medias.get(0);
                if (media instanceof ImageMedia) {
                    final ImageMedia imageMedia = (ImageMedia) media;
                    // Exif data is removed only when compress reports success.
                    if (imageMedia.compress(new ImageCompressor(this))) {
                        imageMedia.removeExif();
                    }
                    String path = imageMedia.getPath();
                    File file = new File(path);
                    // The request code is passed along so the upload writes to the same side that
                    // was clicked.
                    uploadImg(file,requestCode);
                }
            }
        }
    }

    @Override
    public void dialogReturn(String tag) {
        if ("1".equals(tag)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
