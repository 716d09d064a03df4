/*
 * Shows the signed-in user's promotion QR code and four promotion counts. The user id, name and
 * avatar URL come from preferences, and the user id is built into the URL that the QR code
 * encodes. A worker thread downloads the avatar and then messages myHandler, which draws the QR
 * code on the main thread with the avatar, or the launcher icon, as its center image and closes
 * the loading dialog. Separately, initHttp fills the four counters from the server. A long press
 * on the code saves it on another thread.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.ExtensionBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.ImageUtils;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPromotionActivity extends BaseActivity {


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
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;


    /**
     * headBitmap is written by the download thread and read in myHandler only after that thread's
     * message arrives. qrBitmap stays null until the handler has drawn the code, which the
     * long-press check relies on.
     */
    private String userId;
    private String url = "";
    private String imgUrl;
    private Bitmap headBitmap;
    private Bitmap qrBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promotion);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("我的二维码")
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

        imgUrl = PreferencesUtils.getString(mAc, "USER_HEAD_URL");
        String name = PreferencesUtils.getString(mAc, "USER_NAME");
        userId = PreferencesUtils.getString(mAc, "USER_ID");
        url = "https://www.promo-host.example/sign?userId="+userId;
        // Joining with "" turns a missing preference into the text "null" instead of passing null
        // to setText.
        tvName.setText(""+name);
        GlideUtils.loadCircleImage(mAc,imgUrl,imgHead);
        // Opened before the QR thread starts and closed in myHandler once the code is drawn.
        LoadingDialog.showDialogForLoading(mAc);
        initQr();
        initHttp();
        initClick();
    }

    private void initClick() {
        imgQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press before the handler has run finds qrBitmap null and only shows a
                // toast.
                if(qrBitmap!=null){
                    saveImage(qrBitmap);
                }else{
                    showToast("推广二维码未生成");
                }
                return false;
            }
        });
    }

    private void saveImage(final Bitmap bitmap) {
        // Saving runs off the main thread, and only the toast is posted back with runOnUiThread,
        // because views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = ImageUtils.saveBitmap(mAc, bitmap, "qr_img");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(saved){
                            showToast("保存成功");
                        }else{
                            showToast("保存失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void initQr() {


        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking download runs on this thread. Only message 1 is sent afterward, so
                // the UI work is done by myHandler.
                headBitmap = Utils.getBitmap(imgUrl);

                myHandler.sendEmptyMessage(1);


            }
        }).start();
    }
    /**
     * The Handler is created while the activity is being constructed and uses that thread's
     * looper, so handleMessage runs on the main thread where imgQr may be changed.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (headBitmap != null) {
                    // Encodes the promotion URL into a 400 by 400 code with the avatar as its
                    // center image. If the download gave null, the launcher icon is used instead.
                    qrBitmap = CodeUtils.createImage(url, 400, 400, headBitmap);
                    imgQr.setImageBitmap(qrBitmap);
                }else{
                    qrBitmap  = CodeUtils.createImage(url, 400, 400,BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    imgQr.setImageBitmap(qrBitmap);
                }
            }
            // Runs for any message, so the dialog closes even if the message is not 1.
            LoadingDialog.cancelDialogForLoading();
            return false;
        }
    });

    private void initHttp() {
        Api.getInstance().apiNew().getMyExtension()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ExtensionBean>() {
                    @Override
                    protected void onSuccees(ExtensionBean extensionBean) {
                        // The four counts are shown as text only when the status is true. A false
                        // status or a failure leaves the labels as they were.
                        if (extensionBean.isStatus()) {
                            tv1.setText(""+extensionBean.getResult().getSum());
                            tv2.setText(""+extensionBean.getResult().getArtist());
                            tv3.setText(""+extensionBean.getResult().getBusiness());
                            tv4.setText(""+extensionBean.getResult().getCollaborator());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }
}
