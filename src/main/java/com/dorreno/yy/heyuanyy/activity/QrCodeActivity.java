/*
 * Stand-in for the lib_zxing camera scanner (the camera is a device this build does not drive):
 * the code is typed or pasted into a text field instead of being read by the camera. Like the
 * scanner it answers MyFragment5's request 202 with RESULT_OK and the lib_zxing extras
 * CodeUtils.RESULT_TYPE = CodeUtils.RESULT_SUCCESS and CodeUtils.RESULT_STRING = the text.
 */
package com.dorreno.yy.heyuanyy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BaseActivity {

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
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("扫一扫")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        tvSure.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String code = edtCode.getText().toString().trim();
                if (code.length() == 0) {
                    showToast("还未输入内容");
                    return;
                }
                // The same Bundle the scanner returns: MyFragment5 reads result_type and
                // result_string from data.getExtras().
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, code);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }
}
