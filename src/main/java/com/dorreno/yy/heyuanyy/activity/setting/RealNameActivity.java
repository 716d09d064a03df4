/*
 * Collects a user's real name, ID-card number and three ID-card photos, and submits them for
 * real-name verification. Tapping a photo slot opens a single-image crop picker with request code
 * 100, 101 or 102. onActivityResult passes the picked file and that code to uploadImg, which
 * uploads it, keeps the returned server path in url_positive, url_back or url_hand, and shows the
 * local file in the matching slot. The finish button checks the inputs in order and then calls
 * realName, which sends the three paths with the name and ID number. A response code of "01" opens
 * a prompt dialog whose callback, dialogReturn, opens LoginActivity.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.ToolUtils;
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

import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseActivity implements DialogReturnInterfaces {

    @BindView(R.id.img_positive)
    ImageView imgPositive;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_hand)
    ImageView imgHand;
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
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Server path of each uploaded photo; each stays unset until its upload succeeds and is
     * replaced if the user uploads that slot again, and the finish button will not submit while
     * any is empty.
     */
    private String url_positive;
    private String url_back;
    private String url_hand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("实名认证")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onFastClick() {
                    }

                    @Override
                    protected void onSingleClick() {
                        finish();
                    }
                });

        // Shows the placeholder card artwork in the three slots until uploadImg replaces each with
        // the user's own photo.
        GlideUtils.loadImages(mAc, R.drawable.ic_card_positive, imgPositive);
        GlideUtils.loadImages(mAc, R.drawable.ic_card_back, imgBack);
        GlideUtils.loadImages(mAc, R.drawable.ic_card_hand, imgHand);
        initClick();
    }

    private void initClick() {
        //确定
        tvFinish.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {
            }

            @Override
            protected void onSingleClick() {
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears per tap; the ID number is checked for presence before its format.
                if (Utils.isEmpty(edtName.getText().toString())) {
                    showToast("还未输入姓名");
                } else if (Utils.isEmpty(edtCode.getText().toString())) {
                    showToast("还未输入身份证号");
                } else if(!ToolUtils.checkIcNumber(edtCode.getText().toString())){
                    showToast("请输入正确身份证号");
                }else if (Utils.isEmpty(url_positive)) {
                    showToast("还未上传身份证正面");
                } else if (Utils.isEmpty(url_back)) {
                    showToast("还未上传身份证背面");
                } else if (Utils.isEmpty(url_hand)) {
                    showToast("还未上传手持身份证照");
                } else {
                    realName();
                }
            }
        });

        //身份证正面
        imgPositive.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {
            }

            @Override
            protected void onSingleClick() {
                // The picker needs a cache directory to write the cropped output; if none is
                // available, the storage-denied message is shown and no picker opens.
                String path = BoxingFileHelper.getCacheDir(mAc);
                if (!Utils.isEmpty(path)) {
                    // The crop result is written to a file URI in the cache directory named after
                    // the current time in milliseconds plus .jpg, so repeated picks do not
                    // overwrite each other.
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(path)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();
                    // Single-image mode with a 16:10 crop and a camera entry; the three slot
                    // listeners differ only in the request code they pass.
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri).aspectRatio(16, 10)).needCamera(R.drawable.ic_photo);
                    // Request code 100 marks the front side; onActivityResult forwards it to
                    // uploadImg so the result lands in url_positive.
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 100);
                } else {
                    showToast(R.string.boxing_storage_deny);
                }
            }
        });

        //身份证背面
        imgBack.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {
            }

            @Override
            protected void onSingleClick() {
                String path = BoxingFileHelper.getCacheDir(mAc);
                if (!Utils.isEmpty(path)) {
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(path)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri).aspectRatio(16, 10)).needCamera(R.drawable.ic_photo);
                    // Request code 101 routes the result to url_back and imgBack.
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 101);
                } else {
                    showToast(R.string.boxing_storage_deny);
                }
            }
        });

        //手持身份证照
        imgHand.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {
            }

            @Override
            protected void onSingleClick() {
                String path = BoxingFileHelper.getCacheDir(mAc);
                if (!Utils.isEmpty(path)) {
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(path)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri).aspectRatio(16, 10)).needCamera(R.drawable.ic_photo);
                    // Request code 102 routes the result to url_hand and imgHand.
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 102);
                } else {
                    showToast(R.string.boxing_storage_deny);
                }
            }
        });

    }


    /**
     * 实名认证
     */
    private void realName() {
        // Arguments go in the order hand, front, back, name, ID number, which differs from the
        // order of the fields, so the call must follow the API method's parameter order. The
        // request runs on the IO scheduler and its callbacks run on the main thread so they can
        // touch views.
        Api.getInstance().apiNew().realName(url_hand,url_positive,url_back,edtName.getText().toString(),edtCode.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // On success, opens the status screen, posts a LoginEvent on the default
                        // EventBus for any subscribers, and closes this form.
                        if (baseResponse.isStatus()) {
                            intent2Activity(RealNameStatusActivity.class);
                            EventBus.getDefault().post(new EventBean.LoginEvent());
                            finish();
                        } else {
                            // Passing this activity to setContent makes it the
                            // DialogReturnInterfaces callback, and the type "1" here is the value
                            // dialogReturn checks before opening login.
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", RealNameActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                        // Runs on both branches, so the server's message is shown whether or not
                        // the submission succeeded.
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String e) {

                    }
                });
    }

    /**
     * 上传单张图片
     *
     * @param imgFile 图片File
     * @param imgtype 100 身份证正面 101身份证背面 102手持身份证
     */
    private void uploadImg(File imgFile, int imgtype) {
        // The loading dialog is shown before the request starts and closed in both onSuccees and
        // onFailure, so it does not stay on screen after either outcome.
        LoadingDialog.showDialogForLoading(mAc, "上传图片中", false);
        // The file is sent as image/png in the multipart field "file", with the current time in
        // milliseconds as its file name, and "picture" is passed as the upload type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imgFile);
        String uploadDate = System.currentTimeMillis() + "";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", uploadDate, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (uploadBean.isStatus()) {
                            // The request code chosen in initClick decides which path field and
                            // view receive the result; a code other than 100, 101 or 102 matches
                            // no case and is ignored. Each case takes the path of the first entry
                            // in the returned upload list.
                            switch (imgtype) {
                                case 100:
                                    url_positive = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                                    // The local file is displayed rather than the server path, so
                                    // the preview does not wait for a download.
                                    GlideUtils.loadRoundImage(mAc, imgFile, imgPositive);
                                    break;
                                case 101:
                                    url_back = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                                    GlideUtils.loadRoundImage(mAc, imgFile, imgBack);
                                    break;
                                case 102:
                                    url_hand = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                                    GlideUtils.loadRoundImage(mAc, imgFile, imgHand);
                                    break;
                            }

                        } else {
                            if ("01".equals(uploadBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", RealNameActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String e) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the three photo request codes are handled; a cancelled
        // picker leaves the slot and its path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 || requestCode == 101 || requestCode == 102) {
                final List<BaseMedia> medias = Boxing.getResult(data);
                // Single-image mode is used, so only the first returned media is read.
                BaseMedia media = medias.get(0);
                if (media instanceof ImageMedia) {
                    ImageMedia imageMedia = (ImageMedia) media;
                    String imgPath = imageMedia.getPath();
                    // requestCode is passed on as imgtype so uploadImg knows which slot the photo
                    // belongs to.
                    uploadImg(new File(imgPath), requestCode);
                } else {
                    showToast("格式不正确");
                }
            }
        }
    }

    @Override
    public void dialogReturn(String type) {
        // Type "1" is the value passed to setContent with the login prompt, so confirming that
        // dialog opens the login screen.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
