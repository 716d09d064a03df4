/*
 * Shows the signed-in user's avatar and a QR code that encodes a sign URL carrying the user id
 * read from preferences. The code is drawn on the main thread during onCreate, with the launcher
 * icon in its center. Tapping the apply label sends one request, and when the server accepts it
 * the screen posts a login event on the default EventBus before showing the server's message.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MyQrCodeActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_qr)
    ImageView imgQr;

    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ButterKnife.bind(this);

        String imgUrl = PreferencesUtils.getString(mAc, "USER_HEAD_URL");
        String userId = PreferencesUtils.getString(mAc, "USER_ID");
        // The code is drawn from this URL by initQrCode, so the URL must be set before that call.
        url = "https://203.0.113.10:8083/sign?userId="+userId;
        GlideUtils.loadImages(mAc,imgUrl,imgHead);
        initQrCode();
        initClick();



    }

    private void initClick() {
        tvFabu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Only single clicks send the request. The fast-click callback does nothing.
                initShenqing();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initShenqing() {
        Api.getInstance().apiNew().asdExtension()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if(baseResponse.isStatus()){
                            // The event is posted only when the status is true. The server message
                            // is shown in either case, and a failed request shows nothing.
                            EventBus.getDefault().post(new EventBean.LoginEvent());
                        }
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initQrCode() {
        // Draws a 400 by 400 code with the launcher icon decoded from resources as its center
        // image. This runs synchronously on the main thread.
        Bitmap mBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        imgQr.setImageBitmap(mBitmap);




    }
}
