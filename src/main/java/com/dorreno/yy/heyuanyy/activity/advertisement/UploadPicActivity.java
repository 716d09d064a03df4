/*
 * Lets the user build, reorder and trim a small set of uploaded pictures, then returns them to the
 * launching screen. Incoming semicolon-joined strings seed two parallel lists: full paths placed
 * after an add tile at index 0, and thumbnails with no tile. Dragging and deleting in the
 * three-column grid move both lists together. Tapping the tile starts a cropping picker with
 * request 111, and onActivityResult passes the chosen file to uploadImg, which appends the
 * returned path and thumbnail. The confirm button joins both lists back into strings and finishes
 * with RESULT_OK.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.adapter.ShopImgAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.UploadBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.RecyclerDragCallBack;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片界面
 */
public class UploadPicActivity extends BaseActivity implements DialogReturnInterfaces {
    /**
     * Extra keys used both to read the starting strings from the launching intent and to return
     * the edited ones. IMG_LIST carries full paths and IMG_LIST2 carries thumbnails.
     */
    public static final String IMG_LIST = "IMG_LIST";
    public static final String IMG_LIST2 = "IMG_LIST2";

    /**
     * Result key for the picture count, sent as a decimal string.
     */
    public static final String IMG_NUM = "IMG_NUM";

    @BindView(R.id.titlebar_iv_left) ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv) TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right) ImageView titlebarIvRight;
    @BindView(R.id.titlebar_tv_right) TextView titlebarTvRight;
    @BindView(R.id.rl_titlebar) RelativeLayout rlTitlebar;
    @BindView(R.id.recycler) RecyclerView recycler;
    private ShopImgAdapter adapter;
    /**
     * Grid data. Index 0 is seeded with the add tile text and picture paths follow, so the k-th
     * picture sits at index k.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Thumbnails in the same order as the pictures in list but without the tile, so list2 index i
     * pairs with list index i + 1.
     */
    private ArrayList<String> list2 = new ArrayList<>();

    /**
     * Reused for the incoming strings in onCreate and for the outgoing ones on confirm.
     */
    private String imgList = "";
    private String imgList2 = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pic);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("上传图片").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override protected void onSingleClick() {
                finish();
            }

            @Override protected void onFastClick() {
            }
        }).setRightText("确定").setRightOnClickListener(new CustomClickListener() {
            @Override protected void onSingleClick() {
                // Rebuilds both strings from scratch, starting list at index 1 so the tile is not
                // returned, and puts a semicolon after each entry. For list [tile, a, b] and list2
                // [ta, tb] this gives "a;b;", "ta;tb;" and a count of "2".
                imgList = "";
                imgList2 = "";
                for (int i = 1; i < list.size(); i++) {
                    imgList = imgList + list.get(i)+";";
                }
                for (int i = 0; i < list2.size(); i++) {
                    imgList2 = imgList2 + list2.get(i)+";";
                }
                Intent intent = new Intent();
                intent.putExtra(IMG_LIST, imgList);
                intent.putExtra(IMG_LIST2, imgList2);
                // Subtracting 1 excludes the tile. Concatenating with an empty string turns the
                // int into text.
                intent.putExtra(IMG_NUM, list.size() - 1 + "");

                setResult(RESULT_OK,intent);
                finish();
            }

            @Override protected void onFastClick() {
            }
        });
        // Appending "" turns a missing extra into the text "null", not null. Utils.isEmpty treats
        // that text as empty, so it adds no entry.
        imgList = getIntent().getStringExtra(IMG_LIST) + "";
        imgList2 = getIntent().getStringExtra(IMG_LIST2) + "";
        // The tile is added before parsing so incoming paths land at index 1 onward, matching the
        // offset used by drag, delete and confirm.
        list.add("添加");
        if(!Utils.isEmpty(imgList)){
            // split drops trailing empty pieces, and the check below also skips empty pieces
            // produced by doubled semicolons.
            String[] split = imgList.split(";");
            for (int i = 0; i < split.length; i++) {
                if(!Utils.isEmpty(split[i])){
                    list.add(split[i]);
                }
            }
        }

        if(!Utils.isEmpty(imgList2)){
            String[] split = imgList2.split(";");
            for (int i = 0; i < split.length; i++) {
                if(!Utils.isEmpty(split[i])){
                    list2.add(split[i]);
                }
            }
        }
        adapter = new ShopImgAdapter(list);
        // Three pictures per row.
        recycler.setLayoutManager(new GridLayoutManager(mAc, 3));
        recycler.setAdapter(adapter);
        RecyclerDragCallBack callBack = new RecyclerDragCallBack(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(recycler);
        // Items can be dragged by their ivImg child. The drag callback moves the entry in list;
        // the listener moves its thumbnail in list2 the same way, keeping the two paired.
        adapter.enableDragItem(itemTouchHelper, R.id.ivImg, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override public void onItemDragMoving(RecyclerView.ViewHolder source,
                                                   int from,
                                                   RecyclerView.ViewHolder target,
                                                   int to) {
                // Adapter positions count the tile, so from - 1 and to - 1 are the list2 indexes.
                // A drag from position 2 to 1 moves list2 entry 1 to index 0.
                list2.add(to - 1, list2.remove(from - 1));
            }

            @Override public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.ivDel) {
                    // Position 0 is ignored so the tile stays. For position 3 this removes list
                    // index 3 and list2 index 2, keeping the pairing, and the grid is redrawn in
                    // both cases.
                    if (position != 0) {
                        list.remove(position);
                        list2.remove(position-1);
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ivImg) {
                    // A pick starts only from the tile and only while list has fewer than 9
                    // entries, so adding stops once 8 pictures are present.
                    if (position == 0 && list.size() < 9) {
                        final String cachePath = BoxingFileHelper.getCacheDir(mAc);
                        // An empty cache path means the picker has no storage to write the crop
                        // into, so only a toast is shown.
                        if (Utils.isEmpty(cachePath)) {
                            showToast(R.string.boxing_storage_deny);
                        } else {
                            // The crop goes to a file URI named by the current milliseconds,
                            // giving each crop its own file.
                            Uri destUri = new Uri.Builder().scheme("file")
                                    .appendPath(cachePath)
                                    .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                                    .build();
                            BoxingConfig singleCropImgConfig =
                                    new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri)).needCamera(R.drawable.ic_photo);
                            // Request code 111 is the one onActivityResult checks for.
                            Boxing.of(singleCropImgConfig).withIntent(mAc, PhotoPickerActivity.class).start(mAc, 111);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the file as multipart field "file", labelled image/png and named by the current
     * milliseconds. The request runs on the io scheduler and the reply is handled on the main
     * thread behind a loading dialog.
     */
    private void uploadImg(File f) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), f);
        String filename = "" + System.currentTimeMillis();
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename, requestBody);
        Api.getInstance()
                .apiUpload()
                .uploadImgVideo("picture", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<UploadBean>(mAc, "正在上传", true) {
                    @Override protected void onSuccees(UploadBean uploadBean) {
                        LoadingDialog.cancelDialogForLoading();
                        // Only the first uploaded entry is read. Its path and thumbnail are
                        // appended together so both lists grow in step.
                        if (uploadBean.isStatus()) {
                            list.add(uploadBean.getResult().getUploadFile().get(0).getFilesPath());
                            list2.add(uploadBean.getResult().getUploadFile().get(0).getThumbnail());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Code "01" prompts a login through a dialog whose flag "1" comes back
                            // in dialogReturn. Other unsuccessful replies show nothing here.
                            if ("01".equals(uploadBean.getCode())) {
                                //提示登录/注册
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", UploadPicActivity.this);
                                rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    // A failed request only closes the dialog and leaves both lists unchanged.
                    @Override protected void onFailure(String msg) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });

    }

    /**
     * Handles only request 111 with RESULT_OK. The first selected media is uploaded if it is an
     * image; otherwise a format toast is shown.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                List<BaseMedia> medias = Boxing.getResult(data);
                BaseMedia baseMedia = medias.get(0);
                if (baseMedia instanceof ImageMedia) {
                    ImageMedia imageMedia = (ImageMedia) baseMedia;
                    String imgPath = imageMedia.getPath();
                    uploadImg(new File(imgPath));
                } else {
                    showToast("格式不正确");
                }
            }
        }
    }

    /**
     * Called by the login prompt. Flag "1" opens LoginActivity with request code 222.
     */
    @Override public void dialogReturn(String flag) {
        if ("1".equals(flag)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 222);
        }
    }
}
