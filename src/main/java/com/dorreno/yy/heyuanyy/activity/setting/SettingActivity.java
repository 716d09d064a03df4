/*
 * Drives the settings screen: it reads a login flag from the launching intent, puts click handlers
 * on each settings row, and asks for storage and camera permissions on creation. Rows that need an
 * account show a RechargeDialog while the flag is false. That dialog calls back into dialogReturn,
 * which opens LoginActivity for a result, and onActivityResult sets the flag once that login
 * returns OK. Logging out blanks the stored preference keys, posts an EventBus event and closes
 * the screen. Cache clearing runs on a worker thread and reports back through the handler. The
 * update row asks the server for its version and hands a newer build to the download manager.
 */
package com.dorreno.yy.heyuanyy.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.github.lazylibrary.util.PreferencesUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.agreement.PrivacyWebActivity;
import com.dorreno.yy.heyuanyy.activity.agreement.RechargeAgreementActivity;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.AppVersionBean;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.OutLoginInterfaces;
import com.dorreno.yy.heyuanyy.utils.CacheClear;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.view.dialog.DialogOutLogin;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnButtonClickListener to receive the update dialog's button clicks, and
 * DialogReturnInterfaces to receive the login prompt's callback in dialogReturn.
 */
public class SettingActivity extends BaseActivity implements OnButtonClickListener, DialogReturnInterfaces {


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
    @BindView(R.id.ll_myinfo)
    LinearLayout llMyinfo;
    @BindView(R.id.ll_update_phone)
    LinearLayout llUpdatePhone;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.ll_shiming)
    LinearLayout llShiming;
    @BindView(R.id.ll_update_mima)
    LinearLayout llUpdateMima;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_app_update)
    LinearLayout llAppUpdate;

    /**
     * Intent extra key that actionStart writes and onCreate reads.
     */
    public final static String IS_LOGIN = "IS_LOGIN";
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;

    /**
     * Gates the account rows. Here it only ever changes from false to true, in onActivityResult
     * for request 101. Logout does not reset it because that path closes the activity.
     */
    private boolean islogin = false;
    /**
     * Holds the download manager from the latest startUpdate call and stays null until the update
     * row finds a newer version.
     */
    private DownloadManager manager;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.ll_user)
    LinearLayout llUser;

    /**
     * Callers pass the current login state in the intent; the screen does not check it against
     * stored data.
     */
    public static void actionStart(Context mContext, boolean isLogin) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        intent.putExtra(IS_LOGIN, isLogin);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView, because the binding looks views up in the decor view;
        // initClick then uses these fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        // A missing extra reads as false, so every account row treats the user as logged out until
        // a login returns OK.
        islogin = getIntent().getBooleanExtra(IS_LOGIN, false);
        TitleBuilder titleBuilder = new TitleBuilder(mAc);
        // The back arrow only finishes the screen; it returns no result.
        titleBuilder.setTitleText("设置").setLeftImage(R.drawable.ic_go_back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initClick();
        initPermission();

    }


    /**
     * 请求权限
     */
    protected void initPermission() {

        String permissions[] = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // Collects only the permissions not yet granted. If both are already granted the list
        // stays empty and no system dialog appears.
        ArrayList<String> toApplyList = new ArrayList<>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                //进入到这里代表没有权限.
            }
        }
        // The array is sized to the number of missing permissions so toArray fills it directly.
        // Request code 123 is passed, but the result callback does not check it.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }


    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One denial re-requests all missing permissions, unless the system no longer shows the
        // request ("don't ask again"), which would loop.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                initPermission();
                break;

            }
        }
    }

    /**
     * Rows built on CustomClickListener act only in onSingleClick; their onFastClick bodies are
     * empty. The logout and clear rows use a plain listener, so every tap on them acts.
     */
    private void initClick() {
        // The agreement, privacy and bind rows open their screens without checking the login flag.
        llUser.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(RechargeAgreementActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llPrivacy.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(PrivacyWebActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        llMyinfo.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (!islogin) {
                    // The prompt is created with type "1", which comes back to dialogReturn and
                    // starts LoginActivity with request code 101. The same prompt is repeated on
                    // the other account rows.
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册", "1", SettingActivity.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                } else {
                    intent2Activity(MyInfoActivity.class);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });

        llUpdatePhone.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (!islogin) {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册", "1", SettingActivity.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                } else {
                    intent2Activity(UpdatePhoneActivity.class);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        tvOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the tap does nothing and shows no message.
                if (islogin) {
                    DialogOutLogin dialogOutLogin = new DialogOutLogin(mAc, new OutLoginInterfaces() {
                        @Override
                        public void outLogin() {
                            // Each key is overwritten with an empty string rather than removed, so
                            // later reads of these keys return "" instead of a missing value.
                            PreferencesUtils.putString(mAc, "TOKEN", "");
                            PreferencesUtils.putString(mAc, "MY_TOTAL", "");
                            PreferencesUtils.putString(mAc, "MY_INCOME", "");
                            PreferencesUtils.putString(mAc, "USER_PHONE", "");
                            PreferencesUtils.putString(mAc, "USER_ID", "");
                            PreferencesUtils.putString(mAc, "USER_TYPE", "");
                            PreferencesUtils.putString(mAc, "USER_NAME", "");
                            PreferencesUtils.putString(mAc, "USER_HEAD_URL", "");
                            PreferencesUtils.putString(mAc, "USER_REAL_STATUS", "");
                            // Posted before finish so that other subscribers learn of the logout;
                            // the toast still uses this activity's context.
                            EventBus.getDefault().post(new EventBean.OutLoginEvent(true));
                            finish();
                            showToast("退出成功");
                        }
                    });
                    dialogOutLogin.show();
                }

            }
        });
        llShiming.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (!islogin) {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册", "1", SettingActivity.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                } else if (!"10A".equals(PreferencesUtils.getString(mAc, "USER_REAL_STATUS")) && !"10D".equals(PreferencesUtils.getString(mAc, "USER_REAL_STATUS"))) {
                    intent2Activity(RealNameStatusActivity.class);
                } else {
                    intent2Activity(RealNameActivity.class);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        llUpdateMima.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (!islogin) {
                    RechargeDialog rechargeDialog = new RechargeDialog();
                    rechargeDialog.setContent("请先登录/注册", "1", SettingActivity.this);
                    rechargeDialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                } else {
                    intent2Activity(UpdatePasswordActivity.class);
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        // The background thread cleans and picks the message code; handler.handleMessage shows the
        // result on the main thread.
        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new thread, so repeated taps can run several cleanups at once,
                // and each cleanup posts its own toast.
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        try {
                            CacheClear.cleanApplicationDataNoSP(mAc);
                            // what is set only after cleanup returns; any exception skips it and
                            // sets CLEAN_FAIL instead.
                            message.what = CLEAN_SUC;
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.what = CLEAN_FAIL;
                        }
                        // The handler was created with the activity, on the main thread, so the
                        // toast shows there and not on this worker thread.
                        handler.sendMessage(message);
                    }
                }.start();
            }
        });
        llAppUpdate.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                initGetAppVersion();

            }

            @Override
            protected void onFastClick() {

            }
        });
        llBind.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(BindWxZfbActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Type "1" is sent to the version endpoint. An update starts only when the server's number is
     * greater than the installed versionCode. A false status or a request failure shows its message.
     */
    private void initGetAppVersion() {
        Api.getInstance().apiNew().appVersion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<AppVersionBean>() {
                    @Override
                    protected void onSuccees(AppVersionBean appVersionBean) {
                        if (appVersionBean.isStatus()) {
                            int versionCode = appVersionBean.getResult().getNumber();
                            PackageInfo pi = null;
                            PackageManager pm = getPackageManager();
                            try {
                                // Only versionCode is read from the returned info. A lookup
                                // failure leaves pi null and falls through to the fixed comparison
                                // below.
                                pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (pi != null) {
                                if (versionCode > pi.versionCode) {
                                    startUpdate(appVersionBean);
                                } else {
                                    showToast("您已是最新版本");
                                }
                            } else {
                                // When the installed version can't be read, the server number is
                                // compared with a fixed 22. For example, 23 starts the update and
                                // 22 shows the up-to-date toast.
                                if (versionCode > 22) {
                                    startUpdate(appVersionBean);
                                } else {
                                    showToast("您已是最新版本");
                                }
                            }

                        } else {
                            showToast(appVersionBean.getMessage());
                        }

                    }

                    @Override
                    protected void onFailure(String e) {
                        showToast(e);
                    }
                });
    }

    /**
     * Forced upgrade is on only when the result status is exactly "10A". Any other status, null
     * included, gives an optional update.
     */
    private void startUpdate(AppVersionBean appVersionBean) {
        AppVersionBean.ResultBean resultBean = appVersionBean.getResult();
        boolean status = false;
        if ("10A".equals(resultBean.getStatus())) {
            status = true;
        }
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置确定按钮文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度 (设置false时不会显示通知栏)
                .setShowNotification(true)
                //设置是否支持后台下载
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(status)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this);
        // getInstance is given this activity, and the result is kept in manager.
        manager = DownloadManager.getInstance(this);//传入Activity
        // The file name and download URL are fixed. The version code, version name and description
        // come from the response. Concatenating "" turns a null versionNo into the text "null".
        // The authority is the package name plus a fixed suffix.
        manager.setApkName("娱悦.apk")
                .setApkUrl("https://downloads.example/update.apk")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(appVersionBean.getResult().getNumber())
                .setApkVersionName("" + appVersionBean.getResult().getVersionNo())
                .setAuthorities(getPackageName() + ".file.provider")
                .setApkDescription(resultBean.getProgramDescription())
                .download();
    }

    /**
     * Update dialog button clicks trigger nothing further here; the library's configured behaviour
     * applies.
     */
    @Override
    public void onButtonClick(int id) {
    }

    /**
     * Distinct message codes the cleanup thread sets and handleMessage switches on.
     */
    private final int CLEAN_SUC = 1001;
    private final int CLEAN_FAIL = 1002;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored and shows no toast.
            switch (msg.what) {
                case CLEAN_SUC:
                    showToast("清除成功");
                    break;
                case CLEAN_FAIL:
                    showToast("清除失败");
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101 marks the user logged in. A cancelled login leaves the
        // flag false, so the next account-row tap prompts again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    islogin = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void dialogReturn(String type) {
        // Any type other than "1" is ignored.
        if ("1".equals(type)) {
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }
}
