/*
 * Lets the user pick one video, uploads a thumbnail of it and then the video itself, and hands
 * both returned server paths back to the calling screen. Starting values arrive as intent extras.
 * The picker result reaches onActivityResult, which checks size and thumbnail before calling
 * uploadImg, and uploadImg's success chains into uploadVideo. The fields videoimg and videourl are
 * the shared state: the upload callbacks fill them, the delete icon clears them, and the "完成"
 * button returns them with RESULT_OK.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadVideoActivity extends BaseActivity {
    /**
     * Extra keys used both to return the results and, by the same text, to read the starting
     * values in onCreate, which spells them as literals, so the strings must stay equal.
     */
    public static final String VIDEO_IMG = "VIDEO_IMG";
    public static final String VIDEO_URL = "VIDEO_URL";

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
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    /**
     * Local path of the picked video, kept from onActivityResult until the uploadImg success
     * callback passes it to uploadVideo.
     */
    private String videoPath;
    private File imgFile;

    /**
     * Server path of the uploaded thumbnail; while it is empty or null no video is set, and that
     * is the test deciding whether a tap on imgVideo opens the picker.
     */
    private String videoimg;
    /**
     * Server path of the uploaded video, returned to the caller together with videoimg.
     */
    private String videourl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);
        videourl = getIntent().getStringExtra("VIDEO_URL");
        videoimg = getIntent().getStringExtra("VIDEO_IMG");

        new TitleBuilder(mAc)
                .setTitleText("上传视频")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                }).setRightText("完成").setRightOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Returns whatever the fields hold at this moment, so after a delete both extras
                // come back as empty strings rather than the starting values.
                Intent intent = new Intent();
                intent.putExtra(VIDEO_IMG,videoimg);
                intent.putExtra(VIDEO_URL,videourl);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Without a starting thumbnail the view shows the add placeholder and hides the delete and
        // play icons; otherwise it shows the thumbnail with both icons.
        if (Utils.isEmpty(videoimg)) {
            GlideUtils.loadImages(mAc, R.drawable.ic_add_video, imgVideo);
            imgDel.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
        } else {
            imgDel.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadImages(mAc, videoimg, imgVideo);
        }

        imgDel.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Clearing videoimg lets the next tap on imgVideo open the picker again.
                videoimg = "";
                videourl = "";
                GlideUtils.loadImages(mAc, R.drawable.ic_add_video, imgVideo);
                imgDel.setVisibility(View.GONE);
                imgPlay.setVisibility(View.GONE);
            }

            @Override
            protected void onFastClick() {

            }
        });
        imgVideo.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Taps do nothing while a video is set; the user has to delete it first.
                if (Utils.isEmpty(videoimg)) {
                    String path = BoxingFileHelper.getCacheDir(mAc);
                    // An empty cache dir path means Boxing has nowhere to write, so the
                    // storage-deny message is shown instead of opening the picker.
                    if (Utils.isEmpty(path)) {
                        showToast(R.string.boxing_storage_deny);
                    } else {
                        // Crop output goes into the cache dir under a name built from
                        // System.currentTimeMillis() plus ".jpg", so each pick gets a fresh file
                        // name.
                        Uri uri = new Uri.Builder()
                                .scheme("file")
                                .appendPath(path)
                                .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                                .build();
                        BoxingConfig videoConfig = new BoxingConfig(BoxingConfig.Mode.VIDEO).withCropOption(new BoxingCropOption(uri));
                        // Request code 100 must match the check in onActivityResult, or the picked
                        // video is never handled.
                        Boxing.of(videoConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 100);
                    }
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Second step of the upload chain, called only from uploadImg's success path while the loading
     * dialog is still showing; both outcomes here dismiss it.
     */
    private void uploadVideo(String file) {
        File videoFile = new File(file);
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        // The form filename sent to the server is just the current time in milliseconds as text.
        String descriptionString = System.currentTimeMillis() + "";
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", descriptionString, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("video", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        if (uploadBean.isStatus()) {
                            // The first entry of the returned file list is taken as the video's
                            // server path, and the thumbnail stored by the previous step is then
                            // shown in imgVideo.
                            videourl = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            GlideUtils.loadRoundImage(mAc, videoimg, imgVideo);
                            imgDel.setVisibility(View.VISIBLE);
                            imgPlay.setVisibility(View.VISIBLE);
                        } else {
                            videoimg = "";
                        }
                        // The server message is shown whether or not the status is true.
                        showToast(uploadBean.getMessage());
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        videoimg = "";
                        LoadingDialog.cancelDialogForLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * First step: shows the loading dialog, uploads the compressed thumbnail with type "picture",
     * and on success starts the video upload, so the dialog stays up across both requests.
     */
    private void uploadImg(File file) {
        LoadingDialog.showDialogForLoading(mAc, "上传中", false);
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        String descriptionString = System.currentTimeMillis() + "";
        // MultipartBody.Part，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", descriptionString, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        if (uploadBean.isStatus()) {
                            // videoimg is set here, before the video request begins; a failed
                            // video upload clears it again.
                            videoimg = "" + uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            uploadVideo(videoPath);
                        } else {
                            showToast(uploadBean.getMessage());
                            LoadingDialog.cancelDialogForLoading();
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
        // Only results from the picker started with request code 100 and confirmed by the user are
        // handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            // Only the first picked item is used, and only when it is a video.
            BaseMedia media = medias.get(0);
            if (media instanceof VideoMedia) {
                VideoMedia videoMedia = (VideoMedia) media;
                videoPath = videoMedia.getPath();
                // Files for which FileSizeUtil reports more than 50 are refused with a message and
                // nothing is uploaded.
                if (FileSizeUtil.getFileOrFilesSize(videoPath, 3) > 50) {
                    showToast("视频最大上传为50M");
                } else {
                    Bitmap thumb = Utils.getVideoThumb(mAc, videoPath);
                    // A null thumbnail is taken to mean the video file is missing.
                    if (thumb == null) {
                        showToast("该视频不存在");
                    } else {
                        // The thumbnail is extracted again here and compressed to a file, which
                        // uploadImg then sends.
                        imgFile = CompressUtils.compressImage(Utils.getVideoThumb(mAc, videoPath));
                        uploadImg(imgFile);
                    }
                }
            }
        }
    }
}
