/*
 * Lets the user view and edit a profile: onCreate binds the views, builds the title bar, loads the
 * current values through getMyInfo into the fields via initView, and wires the row click handlers.
 * Tapping the avatar or the cover row opens a Boxing picker with cropping, under request code 111
 * or 234. onActivityResult then uploads the chosen image and keeps the returned path in headUrl or
 * frontCover. The sex and education pickers and the address dialog write straight into their text
 * views. Saving sends those texts plus both paths. A "01" response code from any call opens a
 * login prompt, whose "1" callback starts LoginActivity under code 222; an OK result from it
 * reloads the profile.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.AddressInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.DialogAddressSelecter;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DialogReturnInterfaces so that each RechargeDialog created here can report its button
 * choice back through dialogReturn.
 */
public class MyInfoActivity extends BaseActivity implements DialogReturnInterfaces {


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
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edt_wechat)
    EditText edtWechat;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.edt_signature)
    EditText edtSignature;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;

    /**
     * Starts as "", so a save before any load or upload sends an empty avatar path. It is replaced
     * by the raw server value in initView, and by the uploaded path in uploadImg.
     */
    private String headUrl = "";
    /**
     * Cover path sent on save; stays null until initView or uploadCover sets it, and the save call
     * sends "" in that case.
     */
    private String frontCover;//封面图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        // Keeps the status and navigation bars light with dark icons over a white navigation bar.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        new TitleBuilder(mAc).setTitleText("基本信息")
                .setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setRightText("保存").setRightOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                initSave();
            }

            @Override
            protected void onFastClick() {

            }
        });
        // initMyInfo is asynchronous, so the fields are filled later on the main thread; the click
        // handlers are wired right away and do not wait for it.
        initMyInfo();
        initClick();
    }

    private void initClick() {
        imgTop.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Boxing needs a cache directory for the cropped output. If none is returned, a
                // storage-denied toast is shown and no picker opens.
                String cachePath = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(cachePath)) {
                    showToast(R.string.boxing_storage_deny);
                } else {
                    // Each pick writes to a fresh file named "<currentTimeMillis>.jpg" in the
                    // cache directory, so earlier crops are not overwritten.
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(cachePath)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();
                    // Single-image mode with a square 1:1 crop and a camera entry. Request code
                    // 111 sends the result to the avatar branch of onActivityResult.
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                            .withCropOption(new BoxingCropOption(destUri).aspectRatio(1, 1))
                            .needCamera(R.drawable.ic_photo);
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 111);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        llSex.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
               sexPicker();
            }

            @Override
            protected void onFastClick() {

            }
        });

        llEducation.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                educationPicker();
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The dialog returns the chosen address only as text. It is stored nowhere but
                // tvAddress, and initSave reads it back from there.
                DialogAddressSelecter dialogAddressSelecter = new DialogAddressSelecter(mAc, mAc, new AddressInterfaces() {
                    @Override
                    public void selecterAddress(String address) {
                        tvAddress.setText(address);
                    }
                });
                dialogAddressSelecter.show();
            }

            @Override
            protected void onFastClick() {

            }
        });

        llCover.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Same cache-directory check and timestamped crop file as the avatar picker.
                String cachePath = BoxingFileHelper.getCacheDir(mAc);
                if (Utils.isEmpty(cachePath)) {
                    showToast(R.string.boxing_storage_deny);
                } else {
                    Uri destUri = new Uri.Builder()
                            .scheme("file")
                            .appendPath(cachePath)
                            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                            .build();
                    // The cover uses a 10:16 crop ratio, and request code 234 sends the result to
                    // the cover branch.
                    BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                            .withCropOption(new BoxingCropOption(destUri).aspectRatio(10, 16))
                            .needCamera(R.drawable.ic_photo);
                    Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 234);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * 性别选择菜单
     */
    private void sexPicker() {
        // Two fixed options. The picked string is put into tvSex, and that displayed text is
        // exactly what initSave sends.
        ArrayList<String> list = new ArrayList<>();

        list.add("男");
        list.add("女");

        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setTextSize(18);
        picker.setSelectedIndex(8);//初始化时显示的数据
        picker.setWheelModeEnable(false);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvSex.setText(item);
            }
        });
        picker.show();
    }
    /**
     * 学历选择菜单
     */
    private void educationPicker() {
        // Five fixed levels. As with sex, only the chosen label text reaches tvEducation and later
        // the save request.
        ArrayList<String> list = new ArrayList<>();

        list.add("高中及以下");
        list.add("大专");
        list.add("本科");
        list.add("硕士");
        list.add("博士");

        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setTextSize(18);
        picker.setSelectedIndex(8);//初始化时显示的数据
        picker.setWheelModeEnable(false);
        picker.setWeightEnable(false);
        picker.setWeightWidth(1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvEducation.setText(item);
            }
        });
        picker.show();
    }

    /**
     * The arguments are positional and must stay in the API method's order: education, signature,
     * wechat, address, sex, nickname, avatar path, cover path. Text fields are sent as displayed,
     * so an untouched empty field is sent as "".
     */
    private void initSave() {
        Api.getInstance().apiNew().saveMyInfo(tvEducation.getText().toString(), edtSignature.getText().toString(),
                edtWechat.getText().toString(), tvAddress.getText().toString(),
                tvSex.getText().toString(), edtNickname.getText().toString(), headUrl, Utils.strEmptyHandle(frontCover))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // On success, a LoginEvent is posted on the default EventBus before the
                        // screen closes.
                        if (baseResponse.isStatus()) {
                            EventBus.getDefault().post(new EventBean.LoginEvent());
                            finish();
                        } else {
                            // A failed save with code "01" opens the login prompt. After login,
                            // code 222 only reloads the profile, so the user must press save
                            // again.
                            if ("01".equals(baseResponse.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", MyInfoActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                        // Runs in both branches, so the server message is shown after success as
                        // well as failure.
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Called from onCreate and again after a successful return from LoginActivity (code 222). Each
     * call overwrites every field with server values, including unsaved edits.
     */
    private void initMyInfo() {
        Api.getInstance().apiNew().getMyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyInfoBean>() {
                    @Override
                    protected void onSuccees(MyInfoBean myInfoBean) {
                        if (myInfoBean.isStatus()) {
                            initView(myInfoBean.getResult());
                        } else {
                            if ("01".equals(myInfoBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", MyInfoActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            // Unlike initSave, this message toast appears only when the status is
                            // false.
                            showToast(myInfoBean.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * headUrl and frontCover keep the raw server values, while the text fields go through
     * Utils.strEmptyHandle before display.
     */
    private void initView(MyInfoBean.ResultBean result) {
        headUrl = result.getHeadpUrl();
        GlideUtils.loadCircleImage(mAc, result.getHeadpUrl(), imgTop, R.drawable.head_img);
        edtNickname.setText(Utils.strEmptyHandle(result.getNickName()));
        tvSex.setText(Utils.strEmptyHandle(result.getSex()));
        edtWechat.setText(Utils.strEmptyHandle(result.getWechat()));
        tvAddress.setText(Utils.strEmptyHandle(result.getAddrDetail()));
        tvEducation.setText(Utils.strEmptyHandle(result.getEducation()));
        edtSignature.setText(Utils.strEmptyHandle(result.getSignature()));
        frontCover = result.getFrontCover();
        // The label only shows whether a cover exists. For example, a null or "" frontCover shows
        // the first label, and any non-empty path shows the second.
        if (Utils.isEmpty(frontCover)) {
            tvCover.setText("未上传");
        } else {
            tvCover.setText("已上传");
        }
    }

    /**
     * Sends the file as a multipart part named "file" under upload type "picture". The part's
     * filename is the current millis, and its type is declared as image/png.
     */
    private void uploadImg(File imgFile) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), imgFile);
        String name = System.currentTimeMillis() + "";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        if (uploadBean.isStatus()) {
                            // Takes the first uploaded entry's path, so the result must hold at
                            // least one file. The new avatar is only displayed and kept in
                            // headUrl; the profile changes only when save is pressed.
                            headUrl = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            GlideUtils.loadCircleImage(mAc, headUrl, imgTop, R.drawable.head_img);
                        } else {
                            if ("01".equals(uploadBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", MyInfoActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Builds the same upload request as uploadImg, but the result goes into frontCover instead of
     * the avatar.
     */
    private void uploadCover(File imgFile) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), imgFile);
        String name = System.currentTimeMillis() + "";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, requestFile);
        Api.getInstance().apiUpload().uploadImgVideo("picture", body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>() {
                    @Override
                    protected void onSuccees(UploadBean uploadBean) {
                        if (uploadBean.isStatus()) {
                            // Stores the first entry's path for the next save and switches the
                            // label to the uploaded text. No image preview is loaded for the
                            // cover.
                            frontCover = uploadBean.getResult().getUploadFile().get(0).getFilesPath();
                            tvCover.setText("已上传");
                        } else {
                            if ("01".equals(uploadBean.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", MyInfoActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker or login, are ignored and leave
        // all state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // Boxing returns a list, and only its first item is used, matching the
                    // single-image mode set in the pickers.
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    BaseMedia baseMedia = medias.get(0);
                    // Only ImageMedia carries the path used for upload. Any other media type shows
                    // a format-error toast.
                    if (baseMedia instanceof ImageMedia) {
                        ImageMedia imageMedia = (ImageMedia) baseMedia;
                        String imgPath = imageMedia.getPath();

                        uploadImg(new File(imgPath));
                    } else {
                        showToast("格式不正确");
                    }

                    break;
                // A successful return from LoginActivity refetches the profile so the fields
                // reflect the logged-in account.
                case 222:
                    initMyInfo();
                    break;
                case 234:
                    final ArrayList<BaseMedia> medias2 = Boxing.getResult(data);
                    BaseMedia baseMedia2 = medias2.get(0);
                    if (baseMedia2 instanceof ImageMedia) {
                        ImageMedia imageMedia = (ImageMedia) baseMedia2;
                        String imgPath = imageMedia.getPath();

                        uploadCover(new File(imgPath));
                    } else {
                        showToast("格式不正确");
                    }

                    break;

            }
        }
    }

    @Override
    public void dialogReturn(String type) {
        // "1" is the type passed to setContent in every dialog created here. It starts
        // LoginActivity under code 222, so onActivityResult can reload afterwards.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 222);
        }
    }
}
