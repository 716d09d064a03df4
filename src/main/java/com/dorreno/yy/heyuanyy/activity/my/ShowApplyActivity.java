/*
 * Runs the screen where a performer applies for cooperation: stage name, group size, address,
 * category, programme name, phone, an uploaded video and cover image, plus optional mail and
 * WeChat. onCreate parses the category list, then asks the server for any existing application,
 * and that answer decides whether the form is filled in, locked, left open or skipped for the
 * publishing screen. Media picked in the Boxing picker comes back through onActivityResult with
 * request code 201 for video or 202 for image. The upload callbacks store server paths in
 * video_url and imageAddress, which the submit checks require before initSend posts the form. A
 * server code of "01" opens a login prompt whose choice returns through dialogReturn.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.Gson;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.video.PublishVideoActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.ShowApplyBean;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.AddressInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.FileSizeUtil;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.DialogAddressSelecter;
import com.dorreno.yy.heyuanyy.view.dialog.DialogAgreement;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements DialogReturnInterfaces so the RechargeDialog shown on a "01" response can report the
 * user's choice back through dialogReturn.
 */
public class ShowApplyActivity extends BaseActivity implements DialogReturnInterfaces {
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
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;
    @BindView(R.id.ll_myinfo)
    LinearLayout llMyinfo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_perform)
    LinearLayout llPerform;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_myinfo)
    EditText tvMyinfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.tv_perform)
    EditText tvPerform;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_mail)
    EditText tvMail;
    @BindView(R.id.tv_wechat)
    EditText tvWechat;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Category list used by the type picker and by initView to turn a stored category id back into
     * its display name; set in onCreate before the status request starts.
     */
    private BannerBean bannerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_apply);
        ButterKnife.bind(this);

        new TitleBuilder(mAc).setTitleText("艺人合作申请").setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // A category JSON cached in preferences wins; when it is empty the bundled string resource
        // is parsed instead, so bannerBean is filled from one source or the other.
        String type_banner_json = PreferencesUtils.getString(mAc, "TYPE_BANNER_JSON");
        if (Utils.isEmpty(type_banner_json)) {
            type_banner_json = getResources().getString(R.string.banner_type);
        }
        Gson gson = new Gson();
        bannerBean = gson.fromJson(type_banner_json, BannerBean.class);
        // The agreement title is coloured through Html.fromHtml; a tap anywhere on tvRule opens
        // DialogAgreement in onViewClicked.
        tvRule.setText(Html.fromHtml("请确认填写信息真实，提交即同意<Font color='#1A97E0'>《才艺展示协议》</Font>如有违法违规行为信息将作为有关部门证据"));
        // Started only after bannerBean is assigned, because the status response may call
        // initView, which searches the parsed categories.
        initAdvertInfo();
    }

    /**
     * Routes taps from the form rows and the submit button; the optional mail and WeChat fields
     * have no handler here.
     */
    @OnClick({R.id.ll_show_type, R.id.ll_myinfo, R.id.ll_address,
            R.id.ll_video, R.id.ll_img, R.id.tv_img, R.id.tv_video,
            R.id.tv_input,R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                DialogAddressSelecter dialogAddressSelecter = new DialogAddressSelecter(mAc, mAc, new AddressInterfaces() {
                    @Override
                    public void selecterAddress(String address) {
                        tvAddress.setText(address);
                    }
                });
                dialogAddressSelecter.show();
                break;
            case R.id.ll_video:
            case R.id.tv_video:
                // An empty cache directory means the picker has nowhere to write, so a
                // storage-denied toast is shown and the whole method returns.
                String cachePath = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(cachePath)) {
                    showToast(R.string.boxing_storage_deny);
                    return;
                }
                // The crop destination is a file in the Boxing cache directory named after the
                // current time in milliseconds with a ".jpg" suffix, which gives each pick a fresh
                // name.
                Uri destUri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cachePath)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                BoxingConfig videoConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO).withCropOption(new BoxingCropOption(destUri));
                // Request code 201 is the value onActivityResult checks for the video branch.
                Boxing.of(videoConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 201);
                break;
            case R.id.ll_img:
            case R.id.tv_img:
                String cachePath2 = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(cachePath2)) {
                    showToast(R.string.boxing_storage_deny);
                    return;
                }
                Uri destUri2 = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cachePath2)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                BoxingConfig imageConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri2));
                // Request code 202 sends the result to the image branch of onActivityResult.
                Boxing.of(imageConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 202);
                break;
            case R.id.ll_show_type:
                showTypePicker();
                break;
            case R.id.tv_input:
                // Checks run in a fixed order and only the first missing field is reported; a
                // submission goes out only when stage name, address, size, category, programme, an
                // 11-character phone, video_url and imageAddress are all present.
                if (Utils.isEmpty(tvMyinfo.getText().toString())) {
                    showToast("还未输入艺名");
                } else if (Utils.isEmpty(tvAddress.getText().toString())) {
                    showToast("还未选择地址");
                } else if (Utils.isEmpty(tvNum.getText().toString())) {
                    showToast("还未填写人数");
                } else if (Utils.isEmpty(showType)) {
                    showToast("还未选择分类");
                } else if (Utils.isEmpty(tvPerform.getText().toString())) {
                    showToast("还未输入节目名称");
                } else if (Utils.isEmpty(tvPhone.getText().toString())) {
                    showToast("还未输入手机号");
                } else if (tvPhone.length() != 11) {
                    showToast("请输入正确手机号");
                } else if (Utils.isEmpty(video_url)) {
                    showToast("还未上传影像");
                }else if (Utils.isEmpty(imageAddress)) {
                    showToast("还未上传视频封面");
                } else {
                    initSend();
                }
                break;
            case R.id.tv_rule:
                DialogAgreement dialogAgreement=new DialogAgreement(mAc);
                dialogAgreement.show();
            default:
                break;
        }
    }

    /**
     * Sends the form in the parameter order the showApply call takes. Success locks the form
     * through viewClick(false). A failed status with code "01" asks the user to log in, and any
     * other failure toasts the server message.
     */
    private void initSend() {
        Api.getInstance().apiNew().showApply(tvMyinfo.getText().toString(), tvNum.getText().toString(),
                tvAddress.getText().toString(), showType, tvPerform.getText().toString(),
                tvPhone.getText().toString(), video_url, tvMail.getText().toString(),
                tvWechat.getText().toString(), imageAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            viewClick(false);
                        } else {
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1",
                                        ShowApplyActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),
                                        RechargeDialog.class.getSimpleName());
                            } else {
                                showToast(baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Switches the form between editable and locked. Passing false also removes the key listeners
     * of the six text fields and shows the in-review label on the submit button. Passing true only
     * changes clickability and restores the submit label and background; it does not set key
     * listeners again.
     */
    private void viewClick(boolean isclick) {
        llShowType.setClickable(isclick);
        llMyinfo.setClickable(isclick);
        llAddress.setClickable(isclick);
        tvRule.setClickable(isclick);
        llVideo.setClickable(isclick);
        llImg.setClickable(isclick);
        tvInput.setClickable(isclick);
        if (!isclick) {
            tvMyinfo.setKeyListener(null);
            tvNum.setKeyListener(null);
            tvPerform.setKeyListener(null);
            tvPhone.setKeyListener(null);
            tvMail.setKeyListener(null);
            tvWechat.setKeyListener(null);
            tvInput.setText("审核中");
            tvInput.setBackgroundResource(R.drawable.shape_examine_bg);
        } else {
            tvInput.setText("提交");
            tvInput.setBackgroundResource(R.drawable.shape_login_bg);
        }
    }

    /**
     * Loads the user's current application once on create, and each branch ends by choosing the
     * form state. A null result or a false status unlocks the form. "10A" fills in and locks it,
     * "10C" fills in and keeps it editable, and "10B" leaves this screen for video publishing. Any
     * other status code unlocks the form.
     */
    private void initAdvertInfo() {
        Api.getInstance().apiNew().getShowApplyStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ShowApplyBean>() {
                    @Override
                    protected void onSuccees(ShowApplyBean showApplyBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (showApplyBean.isStatus()) {
                            if (showApplyBean.getResult() == null) {
                                viewClick(true);
                            } else {
                                // The status is concatenated with "" so a switch on strings works
                                // whatever type getStatus returns; a null status becomes "null"
                                // and goes to the default branch.
                                switch (showApplyBean.getResult().getStatus() + "") {
                                    case "10A":
                                        initView(showApplyBean.getResult());
                                        viewClick(false);
                                        break;
                                    case "10B":
                                        // The user type is stored as "3" in preferences before the
                                        // publishing screen opens, and this activity finishes so
                                        // Back does not return to the form.
                                        PreferencesUtils.putString(mAc, "USER_TYPE", "3");
                                        intent2Activity(PublishVideoActivity.class);
                                        finish();
                                        break;
                                    case "10C":
                                        initView(showApplyBean.getResult());
                                        viewClick(true);
                                        break;
                                    default:
                                        viewClick(true);
                                        break;
                                }
                            }
                        } else {
                            viewClick(true);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 如果已经申请，则填充数据
     *
     * @param result
     */
    private void initView(ShowApplyBean.ResultBean result) {
        tvMyinfo.setText(Utils.strEmptyHandle(result.getTeamName()));
        tvNum.setText(Utils.strEmptyHandle(result.getSize()));
        // Prefixing "" turns a null address into the text "null", which Utils.isEmpty counts as
        // empty, so the cover check still asks for an upload.
        imageAddress = "" + result.getImageAddress();
        tvAddress.setText(Utils.strEmptyHandle(result.getAddress()));
        showType = result.getCategoryId();
        // Linear search over the categories for the stored id; the first match sets the label and
        // stops. With no match, tvShowType keeps its earlier text while showType still holds the
        // server id.
        for (int i = 0; i < bannerBean.getResult().getCategories().size(); i++) {
            BannerBean.ResultBean.CategoriesBean categoriesBean = bannerBean.getResult().getCategories().get(i);
            if (categoriesBean.getId().equals(showType)) {
                tvShowType.setText(categoriesBean.getCategory() + "");
                break;
            }
        }
        tvPerform.setText(Utils.strEmptyHandle(result.getDescription()));
        tvPhone.setText(Utils.strEmptyHandle(result.getPhone()));
        // The server's video path is reused directly and the label always reads uploaded, even if
        // the path is empty; the submit check on video_url still catches an empty value.
        video_url = result.getVideoAddress();
        tvVideo.setText("已上传");
        tvMail.setText(Utils.strEmptyHandle(result.getMail()));
        tvWechat.setText(Utils.strEmptyHandle(result.getWeChat()));

    }

    /**
     * Holds the category id, not its display name. It stays empty until the picker or initView
     * sets it, which the submit check relies on.
     */
    private String showType="";

    /**
     * Target path for the video that is uploaded: a new file for compression, or the picked file
     * itself when it is small enough.
     */
    private String outPath = "";
    private String video_url = "";
private String imageAddress="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick gives no RESULT_OK and is ignored without feedback.
        if (resultCode == RESULT_OK) {
            if (requestCode == 201) {
                final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                // Only the first selected item is used; the picker is configured for a single
                // video or a single image.
                final BaseMedia baseMedia = medias.get(0);
                // A result that is not a VideoMedia is dropped silently, unlike the image branch,
                // which shows a format toast.
                if (baseMedia instanceof VideoMedia) {
                    final VideoMedia videoMedia = (VideoMedia) baseMedia;
                    String videoPath=videoMedia.getPath();
                    // size type 3: megabytes
                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(videoPath, 3);
                    // Above 100 MB the file is rejected, above 20 MB it is compressed first, and
                    // otherwise it is uploaded as is. For example, 45 MB goes to compression,
                    // exactly 100 MB also goes to compression, and exactly 20 MB is uploaded
                    // directly.
                    if (fileOrFilesSize > 100) {
                        showToast("视频太大，无法上传");
                    } else if (fileOrFilesSize > 20) {
                        // The compressed copy goes to the root of external storage as VID_ plus
                        // the current milliseconds plus ".mp4", for example VID_1234.mp4.
                        outPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
                        compressVideo(videoPath);
                    } else {
                        outPath = videoPath;
                        uploadVideo(outPath);
                    }
                }
            } else if (requestCode == 202) {
                final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                final BaseMedia baseMedia = medias.get(0);
                if (baseMedia instanceof ImageMedia) {
                    final ImageMedia imageMedia = (ImageMedia) baseMedia;
                    String imgPath=imageMedia.getPath();
                    uploadImg(new File(imgPath));
                } else {
                    showToast("格式不正确");
                }
            }
        }
    }

    private void uploadImg(File tempFile) {
        // The file is sent with the image/png media type whatever its real format is, under form
        // field "file", with the current milliseconds as the file name and no extension; the
        // "picture" argument tells the upload endpoint the kind of file.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), tempFile);
        String fileName = System.currentTimeMillis() + "";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>(mAc, "上传图片中", true) {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        // A false status changes nothing, so any cover path from an earlier
                        // successful upload stays in imageAddress.
                        if (uploadBean.isStatus()) {
                            // Only the first uploaded file's path is kept. Appending "" turns a
                            // null path into the text "null", which the empty check on submit
                            // still rejects.
                            imageAddress = uploadBean.getResult().getUploadFile().get(0).getFilesPath() + "";
                            tvImg.setText("已上传");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                        // A network failure clears the label but leaves imageAddress as it was.
                        tvImg.setText("");
                    }
                });
    }

    /**
     * 压缩视频
     *
     * @param filepath
     */
    private void compressVideo(String filepath) {
        // Medium-quality compression writes to outPath, and only its success callback starts the
        // upload. On failure the dialog closes without a message and video_url keeps its earlier
        // value.
        VideoCompress.compressVideoMedium(filepath, outPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                LoadingDialog.showDialogForLoading(mAc, "正在处理视频", false);
            }

            @Override
            public void onSuccess() {
                LoadingDialog.cancelDialogForLoading();
                uploadVideo(outPath);
            }

            @Override
            public void onFail() {
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * 上传视频
     *
     * @param videoPath
     */
    private void uploadVideo(String videoPath) {
        // The loading dialog is shown here because this upload's RxObserve is built without the
        // context and message the image upload passes.
        LoadingDialog.showDialogForLoading(mAc, "上传中", false);
        File tempFile = new File(videoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), tempFile);
        String fileName = System.currentTimeMillis() + "";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("video", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (uploadBean.isStatus()) {
                            // Only the first returned file path is kept; it is the value initSend
                            // posts as the video.
                            video_url = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            tvVideo.setText("已上传");
                        } else {
                            if ("01".equals(uploadBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1",
                                        ShowApplyActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(),
                                        RechargeDialog.class.getSimpleName());
                            } else {
                                showToast(uploadBean.getMessage());
                            }
                            // On any failed status the label is cleared, but video_url keeps a
                            // path from an earlier successful upload.
                            tvVideo.setText("");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                        tvVideo.setText("");
                        showToast(message);
                    }
                });
    }

    /**
     * Builds the picker from every category except index 0, so picker index i maps to category i +
     * 1. For example, with categories [A, B, C] the picker lists B and C, and choosing C (index 1)
     * stores the id of categories.get(2).
     */
    private void showTypePicker() {
        // the first category is left out of the picker
        ArrayList<String> typeList = new ArrayList<>();
        for (int i = 1; i < bannerBean.getResult().getCategories().size(); i++) {
            typeList.add(bannerBean.getResult().getCategories().get(i).getCategory() + "");
        }
        SinglePicker<String> picker = new SinglePicker<>(this, typeList);
        // Looping is off so the wheel stops at the first and last category instead of wrapping
        // around.
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(16);
        picker.setWheelModeEnable(false);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvShowType.setText(item + "");
                // The offset of one undoes the skipped first category when reading the id that
                // submission sends.
                showType = bannerBean.getResult().getCategories().get(index + 1).getId();
            }
        });
        picker.show();
    }

    @Override
    public void dialogReturn(String type) {
        if ("1".equals(type)) {
            startActivity(new Intent(mAc, LoginActivity.class));
        }
    }
}
