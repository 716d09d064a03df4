package com.dorreno.yy.heyuanyy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lazylibrary.util.PreferencesUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.QrCodeActivity;
import com.dorreno.yy.heyuanyy.activity.QrCodeReturnActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.CustomerOrderActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.ExplosionPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.MyConsumptionActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.activity.my.AboutUsActivity;
import com.dorreno.yy.heyuanyy.activity.my.AdvertExtendActivity;
import com.dorreno.yy.heyuanyy.activity.my.FeedbackActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAddressActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAdvertNewActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyCommentActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyPromotionActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyWalletActivity;
import com.dorreno.yy.heyuanyy.activity.my.ShowApplyActivity;
import com.dorreno.yy.heyuanyy.activity.setting.MyInfoActivity;
import com.dorreno.yy.heyuanyy.activity.setting.RealNameActivity;
import com.dorreno.yy.heyuanyy.activity.setting.SettingActivity;
import com.dorreno.yy.heyuanyy.activity.video.MyPublishVideoActivity;
import com.dorreno.yy.heyuanyy.activity.video.PublishVideoActivity;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyInfoBean;
import com.dorreno.yy.heyuanyy.bean.RedPointBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile tab. The UI state comes from two server calls, getMyInfo and getRedPoint. Both run once
 * on creation, again on pull-to-refresh, and again on any login, logout or red-point event.
 */
public class MyFragment5 extends BaseFragment implements DialogReturnInterfaces {

    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_sao)
    ImageView imgSao;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.img_info_right)
    ImageView imgInfoRight;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_guanggao)
    TextView tvGuanggao;
    @BindView(R.id.tv_yiren)
    TextView tvYiren;
    @BindView(R.id.ll_guanggao)
    LinearLayout llGuanggao;
    @BindView(R.id.ll_yanchu)
    LinearLayout llYanchu;
    @BindView(R.id.view_tuiguang)
    View viewTuiguang;
    @BindView(R.id.ll_my_tuiguang)
    LinearLayout llMyTuiguang;
    @BindView(R.id.view_dingdan)
    View viewDingdan;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.ll_my_advert)
    LinearLayout llMyAdvert;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.rl_top_bg)
    ImageView rlTopBg;
    @BindView(R.id.ll_my_pinglun)
    LinearLayout llMyPinglun;
    @BindView(R.id.ll_my_xiaofei)
    LinearLayout llMyXiaofei;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_sao)
    LinearLayout llSao;
    @BindView(R.id.ll_yijian)
    LinearLayout llYijian;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.ll_my_public)
    LinearLayout llMyPublic;
    private String userType;
    private MyInfoBean.ResultBean myResult;

    Unbinder unbinder;
    /**
     * 是否已经登录
     */
    private boolean isLogin = false;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener calls the same two loads as the initial start, so a refresh rebuilds the
        // whole screen.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initMyInfo();
                getRedPoint();
            }
        });
        getRedPoint();
        initMyInfo();
        initClick();
        // Registration happens after the first loads are started. It is paired with unregister in
        // onDestroyView, so a recreated view registers again without a duplicate subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取我的信息
     */
    private void initMyInfo() {
        Api.getInstance().apiNew().getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<MyInfoBean>() {
                    @Override
                    protected void onSuccees(MyInfoBean myInfoBean) {
                        // The refresh is finished on both paths, so the pull-to-refresh spinner
                        // never stays stuck.
                        smartRefresh.finishRefresh();
                        // A false status is treated as "not logged in". The menu entries that need
                        // an account are hidden, and the header shows the login prompt. onFailure
                        // only stops the refresh animation and keeps the previous isLogin and view
                        // state.
                        if(myInfoBean.isStatus()){
                            myResult = myInfoBean.getResult();
                            // isLogin gates every click handler. It is set before initView so the
                            // click handlers already see the logged-in state.
                            isLogin = true;
                            initView(myInfoBean.getResult());
                        }else{
                            isLogin = false;
                            GlideUtils.loadCircleImage(mAc,R.drawable.head_img,imgHead);
                            tvName.setText("登陆/注册");
                            llMyPublic.setVisibility(View.GONE);
                            llStar.setVisibility(View.GONE);
                            llMyAdvert.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        smartRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Copies the profile into preferences so other screens can read it, then sets which menu
     * sections each user type sees. Values go through +"" string concatenation, so a null field is
     * stored as the text "null", not as an absent key.
     */
    private void initView(MyInfoBean.ResultBean result) {
        PreferencesUtils.putString(mAc,"MY_TOTAL",result.getTotal()+"");
        PreferencesUtils.putString(mAc,"MY_INCOME",result.getIncome()+"");
        PreferencesUtils.putString(mAc,"USER_PHONE",result.getPhone()+"");
        PreferencesUtils.putString(mAc,"USER_ID",result.getId()+"");
        PreferencesUtils.putString(mAc,"USER_TYPE",result.getUserType()+"");
        PreferencesUtils.putString(mAc,"USER_NAME",result.getNickName()+"");
        PreferencesUtils.putString(mAc,"USER_HEAD_URL",result.getHeadpUrl()+"");
        PreferencesUtils.putString(mAc,"USER_REAL_STATUS",result.getUserStatus()+"");

        userType = result.getUserType();
        tvFensi.setText(result.getAttentionTotal()+"");
        tvDianzan.setText(result.getLikeTotal()+"");
        tvPinglun.setText(result.getCommentTotal()+"");
        // userType is matched as a string. A value outside "1" to "5" matches no case and leaves
        // every section as it was. A null userType would throw a NullPointerException from the
        // switch.
        switch (userType){
            case "1":
                // Only type 1 hides the order entry; the other cases show it again, so a user
                // logged in after a type 1 user in the same session sees it.
                llDingdan.setVisibility(View.GONE);
                viewDingdan.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                llStar.setVisibility(View.GONE);
                imgSao.setVisibility(View.VISIBLE);
                llMyPublic.setVisibility(View.GONE);
                llMyAdvert.setVisibility(View.GONE);
                tvGuanggao.setText("广告/开店");
                tvYiren.setText("发布视频");
                break;
            case "2":
                llDingdan.setVisibility(View.VISIBLE);
                viewDingdan.setVisibility(View.VISIBLE);
                llMyPublic.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                llMyAdvert.setVisibility(View.GONE);
                llStar.setVisibility(View.VISIBLE);
                imgSao.setVisibility(View.GONE);
                tvGuanggao.setText("广告/开店");
                tvYiren.setText("发布视频");
                break;
            case "3":
                llDingdan.setVisibility(View.VISIBLE);
                viewDingdan.setVisibility(View.VISIBLE);
                llMyPublic.setVisibility(View.GONE);
                llMyAdvert.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                llStar.setVisibility(View.GONE);
                imgSao.setVisibility(View.GONE);
                tvGuanggao.setText("发布爆款");
                tvYiren.setText("发布视频");
                break;
            case "4":
            case "5":
                llDingdan.setVisibility(View.VISIBLE);
                viewDingdan.setVisibility(View.VISIBLE);
                llStar.setVisibility(View.VISIBLE);
                llMyAdvert.setVisibility(View.VISIBLE);
                llMyPublic.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                imgSao.setVisibility(View.GONE);
                tvGuanggao.setText("发布爆款");
                tvYiren.setText("发布视频");
                break;
        }

        tvName.setText(result.getNickName()+"");
        GlideUtils.loadCircleImage(mAc,result.getHeadpUrl(),imgHead,R.drawable.head_img);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // Every entry that needs an account shows the same "1" dialog when logged out. Choosing it
        // comes back through dialogReturn to open LoginActivity.
        llMyAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyAddressActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llSao.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                // myResult is only set when getMyInfo succeeds, so this relies on isLogin having
                // been checked above. Only the status "10B" counts as real-name verified, and any
                // other value, including null, shows the verification dialog.
                if(!"10B".equals(myResult.getUserStatus())){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先实名认证","3",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());

                    return;
                }
                Intent intent = new Intent(mAc, QrCodeActivity.class);
                // The result comes back to onActivityResult with request code 202.
                startActivityForResult(intent, 202);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llAboutUs.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(AboutUsActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // When logged in, tapping the header row does nothing. Only the avatar and the arrow open
        // MyInfoActivity.
        llHead.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    startActivityForResult(new Intent(mAc, LoginActivity.class),101);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        imgHead.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    startActivityForResult(new Intent(mAc, LoginActivity.class),101);
                    return;
                }
                intent2Activity(MyInfoActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        imgInfoRight.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    startActivityForResult(new Intent(mAc, LoginActivity.class),101);
                    return;
                }
                intent2Activity(MyInfoActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llMyPublic.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyPublishVideoActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llWallet.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyWalletActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Settings opens whether or not the user is logged in, and receives the current login
        // flag.
        imgSetting.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                SettingActivity.actionStart(mAc,isLogin);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llGuanggao.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                // Types 3, 4 and 5 go straight to ExplosionPromotionActivity with no verification
                // check. Every other type, including an unknown one, must pass the "10B" check
                // before AdvertExtendActivity.
                if("3".equals(userType) || "4".equals(userType) || "5".equals(userType)){
                    intent2Activity(ExplosionPromotionActivity.class);
                }else{
                    if(!"10B".equals(myResult.getUserStatus())){
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        rechargeDialog.setContent("请先实名认证","3",MyFragment5.this);
                        rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                        return;
                    }
                    intent2Activity(AdvertExtendActivity.class);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        llMyTuiguang.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                if(!"10B".equals(myResult.getUserStatus())){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先实名认证","3",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyPromotionActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llYanchu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                // This mirrors llGuanggao but with different types. Types 2, 4 and 5 publish a
                // video directly. Everyone else must be verified ("10B") and is sent to
                // ShowApplyActivity.
                if("2".equals(userType) || "4".equals(userType) || "5".equals(userType)){
                    intent2Activity(PublishVideoActivity.class);
                }else{
                    if(!"10B".equals(myResult.getUserStatus())){
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        rechargeDialog.setContent("请先实名认证","3",MyFragment5.this);
                        rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                        return;
                    }
                    intent2Activity(ShowApplyActivity.class);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        llYijian.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(FeedbackActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llMyPinglun.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyCommentActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llMyAdvert.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyAdvertNewActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llDingdan.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(CustomerOrderActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llMyXiaofei.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if(!isLogin){
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册","1",MyFragment5.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(),RechargeDialog.class.getSimpleName());
                    return;
                }
                intent2Activity(MyConsumptionActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void getRedPoint() {
        Api.getInstance().apiNew().getRedPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<RedPointBean>() {
                    @Override
                    protected void onSuccees(RedPointBean redPointBean) {
                        if(redPointBean.isStatus()){
                            // The result is the unread count as a string. "0" hides the badge, and
                            // any other value is shown as-is on the badge. A false status (logged
                            // out) clears both the activity's red point and tvRedPoint.
                            if("0".equals(redPointBean.getResult()) ){
                                tvRedPoint.setVisibility(View.GONE);
                                ((MainActivity2)getActivity()).setRedPoint(false);
                            }else {
                                ((MainActivity2)getActivity()).setRedPoint(true);

                                tvRedPoint.setVisibility(View.VISIBLE);
                                tvRedPoint.setText(redPointBean.getResult()+"");
                            }
                        }else{
                            tvRedPoint.setVisibility(View.GONE);
                            ((MainActivity2)getActivity()).setRedPoint(false);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bitwise & evaluates both sides, but on booleans it gives the same result as &&. Only
        // request 202, the QR scan started from llSao, is handled here. Login results (101) get no
        // handling, because the LoginEvent subscriber reloads the data.
        if (resultCode == Activity.RESULT_OK & requestCode == 202) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // result_type 1 carries the decoded text in result_string, and 2 means
                    // decoding failed. Any other value, or a missing key (getInt returns 0), is
                    // silently ignored.
                    if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                        String result = bundle.getString(CodeUtils.RESULT_STRING);
                        QrCodeReturnActivity.actionStart(mAc, result);
                    } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                        showToast("解析二维码失败");
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.OutLoginEvent outLoginEvent) {
        if (outLoginEvent.isOutLogin) {
            initMyInfo();
            getRedPoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RedPointEvent redPointEvent) {
        getRedPoint();
    }

    /**
     * Fires after login, so the profile and badge refresh without depending on the 101 activity
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.LoginEvent loginEvent) {
        initMyInfo();
        getRedPoint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind happens before unregistering. This is fine because EventBus delivers on the main
        // thread, the same thread onDestroyView runs on, and super has disposed the requests still
        // in flight; onActivityCreated loads both again for a new view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }


    @Override
    public void dialogReturn(String type) {
        if("1".equals(type)){
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 101);
        }else if("3".equals(type)){
            //去实名认证
            intent2Activity(RealNameActivity.class);
        }
    }
}
