/*
 * Lets the user pick a video, upload a thumbnail and the video, then publish them with a title and
 * category. onActivityResult checks the picked file's size and either rejects it, compresses it
 * into a new file, or uses it as is. It then makes a thumbnail and passes it to uploadImg, whose
 * success starts uploadVideo. Each step stores a server result in a field: img_url, then fileName
 * and filesPath. The title-bar publish button sends those fields, plus categoryId from the type
 * picker, only after checking them in order.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.Gson;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BannerBean;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CompressUtils;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.FileSizeUtil;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishVideoActivity extends BaseActivity {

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
    @BindView(R.id.img_selecter)
    ImageView imgSelecter;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_name)
    EditText edtName;

    /**
     * Category list parsed once in onCreate; showTypePicker reads it on every open, so it must be
     * non-null before the picker is shown.
     */
    private BannerBean bannerBean;
    /**
     * Path of the file uploadVideo will send: either the picked file itself or the compression
     * output. Set in onActivityResult before the thumbnail upload begins.
     */
    private String outPath = "";
    private boolean isUpload = false;
    //outPath 是否为压缩生成的临时文件
    private boolean isCompressed = false;
    /**
     * Server path of the uploaded thumbnail, filled by uploadImg and sent with the publish
     * request.
     */
    private String img_url = "";
    /**
     * Id of the picked category. Empty until the picker reports a choice, which blocks publishing.
     */
    private String categoryId = "";
    /**
     * Server name of the uploaded video, from uploadVideo's response.
     */
    private String fileName = "";
    /**
     * Server path of the uploaded video. Publishing checks it first, so it stays empty until a
     * video upload succeeds.
     */
    private String filesPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        ButterKnife.bind(this);
        // The left button closes the screen and the right button publishes. Only onSingleClick has
        // code in each listener.
        new TitleBuilder(mAc)
                .setTitleText("发布视频")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                })
                .setRightImage(R.drawable.publish_video)
                .setRightOnClickListener(new CustomClickListener() {
                    // Checks run in a fixed order and only the first failure is shown: video
                    // uploaded, then title present, then category chosen. Only when all pass is
                    // the request sent.
                    @Override
                    protected void onSingleClick() {
                        //点击发布
                        if (Utils.isEmpty(filesPath)) {
                            showToast("还未上传视频");
                        } else if (Utils.isEmpty(edtTitle.getText().toString())) {
                            showToast("还未填写标题");
                        } else if (Utils.isEmpty(categoryId)) {
                            showToast("还未选择分类");
                        } else {
                            initPublish();
                        }
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });

        // Uses the cached category JSON from preferences when present, otherwise the bundled
        // string resource.
        String type_banner_json = PreferencesUtils.getString(mAc, "TYPE_BANNER_JSON");
        if (Utils.isEmpty(type_banner_json)){
            type_banner_json = getResources().getString(R.string.banner_type);
        }
        Gson gson = new Gson();
        bannerBean = gson.fromJson(type_banner_json, BannerBean.class);

        initClick();
    }

    /**
     * Sends the stored upload results with the current title text. The request runs on the IO
     * scheduler and the callbacks run on the main thread.
     */
    private void initPublish() {
        Api.getInstance().apiNew().publishVideo("video", img_url, categoryId, edtTitle.getText().toString() + "",
                fileName, filesPath)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The screen closes only on a true status, while the server message is
                        // shown either way. On a false status the user can fix the input and
                        // publish again.
                        if (baseResponse.isStatus()) {
                            // RESULT_OK lets the caller tell that a video was published.
                            setResult(RESULT_OK);
                            finish();
                        }
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    private void initClick() {
        //选择视频
        imgSelecter.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Without a cache directory there is nowhere to build the crop target URI, so the
                // picker is not opened.
                String cachePath = BoxingFileHelper.getCacheDir(mAc);

                if (Utils.isEmpty(cachePath)) {
                    showToast(R.string.boxing_storage_deny);
                    return;
                }

                // File URI in the cache directory, named by the current millisecond with a .jpg
                // suffix, handed to the picker as its crop output.
                Uri destUri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cachePath)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();

                BoxingConfig videoConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO)
                        .withCropOption(new BoxingCropOption(destUri));
                // Request code 100 must match the check in onActivityResult, or the result is
                // ignored.
                Boxing.of(videoConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 100);
            }

            @Override
            protected void onFastClick() {

            }
        });
        //输入标题
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 25. For example, a 7-character title reads
                // "7/25". This only displays the count and limits nothing.
                tvTitleNum.setText(s.length() + "/25");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //选择分类
        llType.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                showTypePicker();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void showTypePicker() {
        //跳过第一个分类
        ArrayList<String> typeList = new ArrayList<>();
        // Starts at 1, so list position i in the picker corresponds to category i+1.
        for (int i = 1; i < bannerBean.getResult().getCategories().size(); i++) {
            typeList.add(bannerBean.getResult().getCategories().get(i).getCategory() + "");
        }

        SinglePicker<String> picker = new SinglePicker<>(this, typeList);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示上下两条线
        picker.setTextSize(16);

        picker.setWheelModeEnable(false);//普通模式
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);

        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvType.setText(item + "");
                // Undoes the skip in the loop above. With categories [A, B, C] the picker shows
                // [B, C]. Picking index 0 ("B") reads get(1), which is B's id.
                categoryId = bannerBean.getResult().getCategories().get(index + 1).getId();
            }
        });
        picker.show();
    }

    //上传图片
    private void uploadImg(File imgFile) {
        MultipartBody.Part body;
        // Thumbnail sent as a multipart "file" part typed image/png, named by the current
        // millisecond, under upload type "picture".
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imgFile);
        String fileName = System.currentTimeMillis() + "";
        body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean imgBean) {
                        LoadingDialog.cancelDialogForLoading();
                        // The video upload begins only after the thumbnail succeeds, so img_url is
                        // always set before filesPath changes. A false status ends the chain
                        // without a message.
                        if (imgBean.isStatus()) {
                            img_url = imgBean.getResult().getUploadFile().get(0).getFilesPath() + "";
                            uploadVideo(outPath);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure the dialog is closed but the video is not uploaded and
                        // nothing is shown, so filesPath keeps its earlier value.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    //上传视频
    private void uploadVideo(final String videoPath) {
        // Opened here and closed by either callback below. uploadImg's success has already closed
        // any earlier dialog.
        LoadingDialog.showDialogForLoading(mAc, "上传中", false);
        File videoFile = new File(videoPath);
        MultipartBody.Part body;
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        String name = System.currentTimeMillis() + "";
        body = MultipartBody.Part.createFormData("file", name, requestFile);
        // Captured now, because picking another video before this response arrives would change
        // isCompressed. Capturing it ties the delete decision to the file actually being uploaded.
        final boolean deleteAfterUpload = isCompressed;
        Api.getInstance().apiUpload().uploadImgVideo("video", body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        // On a false status fileName and filesPath keep their previous values, so
                        // an earlier upload can still be published.
                        if (uploadBean.isStatus()) {
                            fileName = uploadBean.getResult().getUploadFile().get(0).getFilesName();
                            filesPath = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            if (deleteAfterUpload) {
                                Utils.deleteSingleFile(videoPath);
                            }
                        }
                        LoadingDialog.cancelDialogForLoading();
                        showToast(uploadBean.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                        showToast(message);
                    }
                });
    }

    /**
     * 压缩视频
     *
     * @param filepath
     */
    private void compressVideo(final String filepath) {
        // Output goes to outPath, which onActivityResult sets before calling this method. The
        // dialog opened in onStart is closed by the upload callbacks, by onFail, or when no
        // thumbnail can be read.
        VideoCompress.compressVideoMedium(filepath, outPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                LoadingDialog.showDialogForLoading(mAc, "正在处理视频", false);
            }

            @Override
            public void onSuccess() {
                // The thumbnail comes from the original file, not the compressed output. Both show
                // the same video.
                Bitmap bitmap = Utils.getVideoThumb(mAc, filepath);
                if (bitmap == null) {
                    LoadingDialog.cancelDialogForLoading();
                    showToast("该视频不存在");
                } else {
                    //2、压缩图片
                    File imgFile = CompressUtils.compressImage(bitmap);

                    //3、将压缩后的图片回显
                    GlideUtils.loadRoundImage(mAc, imgFile, imgSelecter);

                    //4、将图片内容上传到服务器
                    uploadImg(imgFile);
                }
            }

            @Override
            public void onFail() {
                // On failure only the dialog closes. No upload starts and outPath still names the
                // output file.
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores canceled picks and results from any request other than the picker's 100.
        if (resultCode != RESULT_OK || requestCode != 100) {
            return;
        }

        final ArrayList<BaseMedia> medias = Boxing.getResult(data);
        // Only the first selected item is used, and nothing happens if it is not a video.
        BaseMedia baseMedia = medias.get(0);
        if (baseMedia instanceof VideoMedia) {//视频
            VideoMedia videoMedia = (VideoMedia) baseMedia;
            String filepath = videoMedia.getPath();

            //1、先判断视频大小（单位 MB）
            double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(filepath, 3);
            // Size thresholds in the unit the comment above states. A 200 file is rejected, an 80
            // file is compressed to a new file in external storage, and a 30 file is uploaded
            // directly.
            if (fileOrFilesSize > 150) {
                showToast("视频太大，无法上传");
            } else if (fileOrFilesSize > 50) {
                //压缩视频
                outPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        "VID_" + System.currentTimeMillis() + ".mp4";
                isCompressed = true;
                compressVideo(filepath);
            } else {
                //达到上传标准
                outPath = filepath;
                isCompressed = false;
                // No dialog is open on this path, yet uploadImg's callbacks close the dialog
                // anyway. The video upload opens its own dialog afterwards.
                Bitmap bitmap = Utils.getVideoThumb(mAc, filepath);
                if (bitmap == null) {
                    showToast("该视频不存在");
                } else {
                    //2、压缩图片
                    File imgFile = CompressUtils.compressImage(bitmap);

                    //3、将压缩后的图片回显
                    GlideUtils.loadRoundImage(mAc, imgFile, imgSelecter);

                    //4、将图片内容上传到服务器
                    uploadImg(imgFile);
                }
            }
        }
    }
}
