/*
 * Shows the user's two income figures and gives entry points to withdraw from each or view their
 * trade details. onCreate binds the views, builds the title bar, attaches the click handlers,
 * fetches account info and then registers with EventBus. initMyInfo requests the info on an io
 * thread and handles the reply on the main thread, where it caches two figures in preferences and
 * fills the views. When the reply carries code "01", a dialog is shown; its "1" result opens the
 * login screen with request code 101. The data is fetched again after a successful login or a
 * successful RechargeEvent, and the EventBus registration made in onCreate is undone in onDestroy.
 */
package com.dorreno.yy.heyuanyy.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity implements DialogReturnInterfaces {

    @BindView(R.id.img_shouru)
    ImageView imgShouru;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.img_sj_shouru)
    ImageView imgSjShouru;
    @BindView(R.id.tv_sj_shouru)
    TextView tvSjShouru;
    @BindView(R.id.tv_sj_income)
    TextView tvSjIncome;
    @BindView(R.id.tv_sj_cash_out)
    TextView tvSjCashOut;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;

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
    @BindView(R.id.rl_other2)
    RelativeLayout rlOther2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must follow setContentView, because the binding looks each view up in the inflated
        // layout and throws if one is missing; every @BindView field is null until this call
        // returns.
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("我的收益")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        initClick();
        initMyInfo();
        // Registered after the first fetch starts and unregistered in onDestroy; events posted
        // before this line are not delivered here.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode lets this handler update views directly; only events with isSuccess true
     * cause a refresh, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent event) {
        if (event.isSuccess) {
            initMyInfo();
        }
    }

    /**
     * Called from onCreate, from the recharge event and from a successful login result; each call
     * sends a fresh request and rewrites the same views when it answers.
     */
    private void initMyInfo() {
        Api.getInstance().apiNew().getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyInfoBean>() {
                    @Override
                    protected void onSuccees(MyInfoBean myInfoBean) {
                        if (myInfoBean.isStatus()) {
                            // Concatenating with an empty string turns each figure into its string
                            // form, whatever type the getter returns, before caching it under
                            // MY_TOTAL and MY_INCOME.
                            PreferencesUtils.putString(mAc, "MY_TOTAL",
                                    "" + myInfoBean.getResult().getTotal());
                            PreferencesUtils.putString(mAc, "MY_INCOME",
                                    "" + myInfoBean.getResult().getIncome());
                            tvIncome.setText("" + myInfoBean.getResult().getIncome());
                            tvSjIncome.setText("" + myInfoBean.getResult().getmIncome());
                            // Writing the literal first keeps a null user type from throwing; type
                            // "2" hides the "SC" details row, and any other value, including null,
                            // shows it.
                            if ("2".equals(myInfoBean.getResult().getUserType())) {
                                rlOther2.setVisibility(View.GONE);
                            } else {
                                rlOther2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Only code "01" brings up the login prompt, and the dialog reports
                            // back through dialogReturn with type "1"; other failure codes just
                            // show placeholder text.
                            if ("01".equals(myInfoBean.getCode())) {
                                RechargeDialog dialog = new RechargeDialog();
                                dialog.setContent("请先登录/注册", "1", MyWalletActivity.this);
                                dialog.show(mAc.getSupportFragmentManager(),
                                        RechargeDialog.class.getSimpleName());
                            }
                            // Both figures fall back to placeholder text on every non-success
                            // status, including the case where the login prompt is shown.
                            tvIncome.setText("暂无");
                            tvSjIncome.setText("暂无");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });


    }

    /*
     *设置点击事件
     * */

    private void initClick() {
        // Both withdraw buttons open CashOutActivity and differ only in the NOTE extra: "income"
        // here and "mIncome" below, matching the figures shown in tvIncome and tvSjIncome.
        tvCashOut.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, CashOutActivity.class);
                intent.putExtra("NOTE", "income");
                startActivity(intent);
            }

            // The fast-click callback is left empty, so clicks that CustomClickListener classes as
            // fast start nothing.
            @Override
            protected void onFastClick() {
            }
        });

        tvSjCashOut.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, CashOutActivity.class);
                intent.putExtra("NOTE", "mIncome");
                startActivity(intent);
            }

            @Override
            protected void onFastClick() {
            }
        });

        // The two detail rows open CastOutDetailActivity with TRADE_TYPE "SY" or "SC"; the "SC"
        // row can be hidden by initMyInfo depending on the user type.
        rlOther.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, CastOutDetailActivity.class);
                intent.putExtra("TRADE_TYPE", "SY");
                startActivity(intent);
            }

            @Override
            protected void onFastClick() {

            }
        });
        rlOther2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(mAc, CastOutDetailActivity.class);
                intent.putExtra("TRADE_TYPE", "SC");
                startActivity(intent);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 must match the request code used in dialogReturn, or a completed login will not
        // refresh the figures.
        if (resultCode == RESULT_OK && requestCode == 101) {
            // A result other than RESULT_OK, such as backing out of login, leaves the placeholder
            // text in place.
            initMyInfo();
        }
    }

    @Override
    public void dialogReturn(String type) {
        // "1" is the type passed to RechargeDialog.setContent in initMyInfo; any other type does
        // nothing.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so that EventBus no longer holds a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
