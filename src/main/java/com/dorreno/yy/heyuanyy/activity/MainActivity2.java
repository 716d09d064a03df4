/*
 * Hosts the app's five bottom tabs, each backed by a fragment, and checks on start whether a newer
 * version should be downloaded. onCreate builds the fragment list in the same order as the tab
 * titles and icons, configures EasyNavigationBarOther, and selects the tab whose index came in the
 * SELECTOR_HOME_POSITION extra. The version request runs on an IO thread and, back on the main
 * thread, compares the server's version number with the installed versionCode before handing off
 * to the update DownloadManager. The back key needs two presses within two seconds to close all
 * activities.
 */
package com.dorreno.yy.heyuanyy.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.ActivityCollector;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.AppVersionBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.fragment.MyFragment1;
import com.dorreno.yy.heyuanyy.fragment.MyFragment2;
import com.dorreno.yy.heyuanyy.fragment.MyFragment3;
import com.dorreno.yy.heyuanyy.fragment.MyFragment5;
import com.dorreno.yy.heyuanyy.fragment.MyFragment6;
import com.dorreno.yy.heyuanyy.view.EasyNavigationBarOther;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends BaseActivity implements OnButtonClickListener, OnDownloadListener {

    /**
     * Intent extra naming the tab index to open; MyReceiver passes 4 or 0, and a missing extra
     * means 0.
     */
    public static final String SELECTOR_HOME_POSITION = "SELECTOR_HOME_POSITION";
    @BindView(R.id.navigationBar)
    EasyNavigationBarOther navigationBar;
    /**
     * Titles, selected icons, normal icons and the fragments list are parallel by index, so index
     * 3 is 视频 with MyFragment2; changing the order of one means changing all four.
     */
    private String[] tabText = {"首页", "关注", "商城","视频", "我的"};

    //选中时icon
    private int[] selectIcon = {R.drawable.ic_home_one_pre, R.drawable.ic_home_two_pre,
            R.drawable.ic_home_baokuan,R.drawable.ic_home_three_pre, R.drawable.ic_home_four_pre};
    //未选中icon
    private int[] normalIcon = {R.drawable.ic_home_one_nor, R.drawable.ic_home_two_nor,
            R.drawable.ic_home_baokuan,R.drawable.ic_home_three_nor, R.drawable.ic_home_four_nor};
    private List<Fragment> fragments = new ArrayList<>();

    private int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra(SELECTOR_HOME_POSITION, 0);

        // Added in tab order rather than by class number: tab 1 is MyFragment3, tab 2 is
        // MyFragment6 and tab 3 is MyFragment2.
        fragments.add(new MyFragment1());
        fragments.add(new MyFragment3());
        fragments.add(new MyFragment6());
        fragments.add(new MyFragment2());
        fragments.add(new MyFragment5());

        navigationBar.titleItems(tabText)
                .mactivity(this)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .anim(null)
                .addLayoutRule(1)
                .addLayoutBottom(0)
                .addAlignBottom(true)
                .addAsFragment(true)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(true)
                .addSelectTextColor(getResources().getColor(R.color.home_sel_color))
                .addNormalTextColor(getResources().getColor(R.color.home_nor_color))
                .mode(1)
                .build();

        // Opens the tab named by the intent, so a push that passes 4 lands on 我的.
        navigationBar.selectTab(position);

        //检查更新
        initGetAppVersion();
    }

    public void setRedPoint(boolean isShow){
        // The badge counts MyFragment5's customer orders, so it goes on index 4, the 我的 tab.
        navigationBar.setHintPoint(4,isShow);
    }

    private void initGetAppVersion() {
        Api.getInstance().apiNew()
                .appVersion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<AppVersionBean>() {
                    @Override
                    protected void onSuccees(AppVersionBean appVersionBean) {
                        // Nothing happens when the response status is false or the request fails,
                        // so the app keeps running on its installed version.
                        if (appVersionBean.isStatus()) {
                            // 服务端最新版本号
                            int versionCode = appVersionBean.getResult().getNumber();
                            PackageInfo pi = null;

                            //获取包管理者
                            PackageManager pm = MainActivity2.this.getPackageManager();
                            try {
                                //获取packageInfo:pkg 代表 包的全路径名
                                pi = pm.getPackageInfo(MainActivity2.this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The server number is compared with this install's versionCode, so
                            // server 25 against installed 24 starts the update while 24 against 24
                            // does not; if the package info could not be read, the fixed value 22
                            // is used as the installed code instead.
                            if (pi != null) {
                                if (versionCode > pi.versionCode) {
                                    startUpdate(appVersionBean);
                                }
                            } else {
                                if (versionCode > 22) {
                                    startUpdate(appVersionBean);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                });
    }

    /**
     * 开始更新
     *
     * @param appVersionBean
     */
    private void startUpdate(AppVersionBean appVersionBean) {
        AppVersionBean.ResultBean result = appVersionBean.getResult();
        // Only the status string "10A" makes the update forced; any other value, including null,
        // leaves it optional.
        boolean isForced = false;
        if ("10A".equals(result.getStatus())) {
            isForced = true;
        }

        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(isForced)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(this);

        // Kept in a field so onDestroy can cancel a download still running.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("娱悦.apk")
                .setApkUrl("https://www.appupdate.example/app.apk")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(appVersionBean.getResult().getNumber())
                .setApkVersionName("" + appVersionBean.getResult().getVersionNo())
                .setAuthorities(getPackageName() + ".file.provider")
                .setApkDescription(result.getProgramDescription()) //设置更新描述
                .download();
    }

    /**
     * Public so other classes holding this activity can switch tabs, using the same index scheme
     * as SELECTOR_HOME_POSITION.
     */
    public void selectorClcik(int position) {
        navigationBar.selectTab(position);
    }

    // 更新
    private DownloadManager manager;

    @Override
    public void onButtonClick(int id) {

    }

    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any download in progress; manager stays null when no update was started.
        if (manager != null) manager.cancel();
    }

    //退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // The back key goes to outActivity and never reaches super.onKeyDown; other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.outActivity();

            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Static, so the pending-exit flag is shared by every MainActivity2 instance in the process
     * rather than held per screen.
     */
    private static boolean isExit = false;
    /**
     * Any message clears the pending-exit flag; outActivity posts one 2000 ms after the first back
     * press.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * The first press sets the flag and shows a hint, and a second press before the reset message
     * runs closes every collected activity and this one. Presses at 0 s and 1.5 s exit, while
     * presses at 0 s and 2.5 s only show the hint twice.
     */
    private void outActivity() {
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ActivityCollector.removeAllActivity();
            finish();
        }
    }

}
