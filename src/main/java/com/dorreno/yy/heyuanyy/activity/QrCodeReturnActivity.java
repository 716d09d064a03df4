/*
 * Shows the result of an entry check for a scanned QR code. Callers start it through actionStart,
 * which puts the code in the CODE extra. onCreate sets up the title bar, reads the code back and
 * sends it to the qrCode API on an IO thread. On the main thread the response status picks the
 * success or error image and text colour, and the server message becomes the status text.
 */
package com.dorreno.yy.heyuanyy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//扫描二维码后显示入场结果的页面
public class QrCodeReturnActivity extends BaseActivity {


    /**
     * Intent extra key shared by actionStart and onCreate for the scanned code string.
     */
    public static final String CODE = "CODE";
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
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private String code;



    /**
     * Opens this screen with the CODE extra set, which is the value onCreate reads and sends to
     * the server.
     */
    public static void actionStart(Context context, String code) {
        Intent intent = new Intent(context, QrCodeReturnActivity.class);
        intent.putExtra(CODE, code);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return);
        ButterKnife.bind(this);

        new TitleBuilder(mAc).setTitleText("入场").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Null when the screen was started without the CODE extra; it is still passed to the
        // request as is.
        code = getIntent().getStringExtra(CODE);

        initQrCode(code);

    }

    private void initQrCode(String result) {
        Api.getInstance().apiNew()
                .qrCode(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // Both branches set the image and colour, and the message below is shown
                        // either way, so success and rejection differ only in icon and colour.
                        if(baseResponse.isStatus()){

                            GlideUtils.loadImages(mAc,R.drawable.code_right,imgStatus);
                            tvStatus.setTextColor(getResources().getColor(R.color.code_right));
                        }else {
                            GlideUtils.loadImages(mAc,R.drawable.code_error,imgStatus);
                            tvStatus.setTextColor(getResources().getColor(R.color.code_error));
                        }
                        tvStatus.setText(baseResponse.getMessage()+"");
                    }

                    // On a failed request the status views are left untouched.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }
}
