/*
 * Lets a user change their password. The finish button checks that all three fields are filled and
 * that the two new entries match, then sends the new and old password to the server. A successful
 * response closes the screen, and code "01" prompts a login through RechargeDialog, whose "1"
 * callback opens LoginActivity. In each success-path case the server's message is then toasted; a
 * transport failure shows nothing.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePasswordActivity extends BaseActivity implements DialogReturnInterfaces {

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
    @BindView(R.id.edt_old_pass)
    EditText edtOldPass;
    @BindView(R.id.edt_new_pass)
    EditText edtNewPass;
    @BindView(R.id.edt_new_pass_next)
    EditText edtNewPassNext;
    @BindView(R.id.tv_finish)
    TextView tvFinish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        TitleBuilder titleBuilder = new TitleBuilder(mAc);
        // The back arrow goes through CustomClickListener, so a fast repeat tap does not call
        // finish again.
        titleBuilder.setTitleText("修改密码").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        initClick();
    }

    private void initClick() {
        tvFinish.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in order (old, new, confirm, match), and the first one that fails
                // shows its toast and stops. The two empty-new-field cases share one message. The
                // match test is exact and untrimmed: "abc" against "abc " fails.
                if (Utils.isEmpty(edtOldPass.getText().toString())) {
                    showToast("请输入旧密码");
                } else if (Utils.isEmpty(edtNewPass.getText().toString())) {
                    showToast("请输入新密码");
                } else if (Utils.isEmpty(edtNewPassNext.getText().toString())) {
                    showToast("请输入新密码");
                } else if (!edtNewPass.getText().toString().equals(edtNewPassNext.getText().toString())) {
                    showToast("两次密码不一致");
                } else {
                    initUpdate();
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
    }


    private void initUpdate() {
        // The new password is passed first and the old one second; the confirm field is not sent.
        Api.getInstance().apiNew().updatePassword(edtNewPass.getText().toString(), edtOldPass.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            finish();
                        } else if ("01".equals(baseResponse.getCode())) {
                            RechargeDialog rechargeDialog = new RechargeDialog();
                            rechargeDialog.setContent("请先登录/注册", "1", UpdatePasswordActivity.this);
                            rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                        }
                        // Runs after finish on success too, so every success-path response shows
                        // the server's message.
                        showToast(baseResponse.getMessage());
                    }

                    // A transport failure causes no toast and no state change, so the user sees no
                    // feedback.
                    @Override
                    protected void onFailure(String e) {

                    }
                });
    }

    @Override
    public void dialogReturn(String type) {
        // Uses plain startActivity rather than a request code, so this screen is not told when the
        // login finishes.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
