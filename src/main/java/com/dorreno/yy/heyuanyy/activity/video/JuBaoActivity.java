/*
 * Lets the user report a video: it reads the video and author ids from the launch intent, then
 * requires a description, one uploaded picture and a contact entry before posting all five values
 * to the report endpoint. The picture comes from a single-image crop picker (request 101). It is
 * compressed, uploaded, and the returned server path is kept in img_url, which gates submission
 * and is sent with the report. A successful report opens the success screen for result (request
 * 200), and RESULT_OK from it closes this screen too. An upload answered with code "01" instead
 * offers a route to login.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Context;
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
 * 举报
 */

public class JuBaoActivity extends BaseActivity implements DialogReturnInterfaces {

    //视频id
    public final static String VIDEO_ID = "VIDEO_ID", AUTHOR_ID ="AUTHOR_ID";
    /**
     * Read from the launch intent in onCreate and passed unchanged to the report call; either is
     * null if the starter left out its extra.
     */
    private String videoId, authorid;

    /**
     * Packs both ids under the keys that onCreate reads back; no intent flags are added, so the
     * caller's context must be able to start an activity directly.
     */
    public static void actionStart(Context context, String videoId, String authorid) {
        Intent intent = new Intent(context, JuBaoActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(AUTHOR_ID, authorid);
        context.startActivity(intent);
    }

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
    @BindView(R.id.img_selecter)
    ImageView imgSelecter;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Server path of the uploaded picture. It stays empty until an upload succeeds, so the submit
     * check refuses to send before then, and each later successful upload replaces it.
     */
    private String img_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ju_bao);
        ButterKnife.bind(this);
        // The back icon only finishes, with no result, so a caller waiting on this screen sees a
        // cancel.
        new TitleBuilder(mAc).setTitleText("举报")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener(){
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // Read after binding and before any click can reach initHttp, which sends these values.
        videoId = getIntent().getStringExtra(VIDEO_ID);
        authorid = getIntent().getStringExtra(AUTHOR_ID);
        initclick();
        // Shows the placeholder picker image until a successful upload reloads this view from
        // img_url.
        GlideUtils.loadImages(mAc, R.drawable.img_selecter, imgSelecter);
    }

    private void initclick() {
        tvTijiao.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The checks run in order and stop at the first missing item: with an empty
                // description and no picture, only the description message appears and nothing is
                // sent.
                if (Utils.isEmpty(edtContent.getText().toString())) {
                    showToast("还未填写具体问题");
                } else if (Utils.isEmpty(img_url)) {
                    showToast("还未上传图片");
                } else if (Utils.isEmpty(edtPhone.getText().toString())) {
                    showToast("还未填写联系方式");
                } else {
                    initHttp();
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only updates the counter display, e.g. 25 characters gives "25/1000"; the limit
                // itself is not enforced here.
                tvNum.setText(s.length()+"/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgSelecter.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String path = BoxingFileHelper.getCacheDir(mAc);
                // An empty cache path means the cropped file has nowhere to go, so the picker is
                // not started and a storage message is shown.
                if (Utils.isEmpty(path)) {
                    showToast(R.string.boxing_storage_deny);
                    return;
                }
                // The crop output is named from the current millisecond, so each pick writes a new
                // "<millis>.jpg" file rather than overwriting the last one.
                Uri uri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(path)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .withCropOption(new BoxingCropOption(uri));
                // Request code 101 must match the picker branch in onActivityResult.
                Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 101);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initHttp() {
        // Sends the field texts as they are at click time; no loading dialog is shown for this
        // call.
        Api.getInstance().apiNew()
                .jubaoVideo(videoId, edtContent.getText().toString(),img_url, edtPhone.getText().toString(), authorid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // Only an accepted report opens the success screen, with request code 200
                        // so that its close can finish this screen too.
                        if (baseResponse.isStatus()) {
                            startActivityForResult(new Intent(mAc, JuBaoSuccessActivity.class),200);
                        }
                        // The server message is shown whether the report was accepted or refused.
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    private void uploadImg(File imgFile) {
        // The loading dialog cannot be cancelled by the user, so both callbacks below must dismiss
        // it.
        LoadingDialog.showDialogForLoading(mAc,"图片上传中",false);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"),imgFile);
        String name = ""+System.currentTimeMillis();
        // The part goes under form field "file" with a bare millisecond filename and no extension.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", name, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (uploadBean.isStatus()) {
                            // Only the first uploaded entry's path is used; the picture view is
                            // reloaded from that server path.
                            img_url = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            GlideUtils.loadImages(mAc, img_url, imgSelecter);
                        } else if ("01".equals(uploadBean.getCode())) {
                            RechargeDialog rechargeDialog = new RechargeDialog();
                            rechargeDialog.setContent("请先登录/注册", "1", JuBaoActivity.this);
                            rechargeDialog.show(mAc.getSupportFragmentManager(),
                                    RechargeDialog.class.getSimpleName());
                        } else {
                            showToast(uploadBean.getMessage());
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
        // Other result codes are ignored, so a cancelled picker changes nothing, and leaving the
        // success screen by system back leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {//选择图片回调
                List<BaseMedia> medias = Boxing.getResult(data);
                // The picker runs in single-image mode, so only the first entry is taken.
                BaseMedia baseMedia = medias.get(0);
                if (baseMedia instanceof ImageMedia) {
                    ImageMedia imageMedia = (ImageMedia) baseMedia;
                    // EXIF data is removed only when compression reports success, but the upload
                    // runs either way from the media's current path.
                    boolean result = imageMedia.compress(new ImageCompressor(this));
                    if (result) {
                        imageMedia.removeExif();
                    }
                    uploadImg(new File(imageMedia.getPath()));
                }
            } else if (requestCode == 200) {
                // The success screen returned RESULT_OK, so the report screen closes as well and
                // the user goes back to whatever started it.
                finish();
            }
        }
    }

    @Override
    public void dialogReturn(String msg) {
        // Any other reply from the dialog is ignored, and the user stays on this screen.
        if ("1".equals(msg)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
