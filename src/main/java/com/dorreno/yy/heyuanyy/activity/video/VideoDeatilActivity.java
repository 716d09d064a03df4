/*
 * Shows the detail screen for one video. It reads the video id, author id and type from the
 * launching Intent or from saved state, asks the server for the video's details, then fills in the
 * author name, avatar, follow state and like state and starts the player with a custom controller.
 * Below the player a two-page ViewPager holds a comment fragment and a reward fragment, both built
 * for the same video id. Follow, like and comment actions call the server and, on success, update
 * the shared AttentionStatus and LikeStatus strings, the controller and the icons. A share popup
 * sends a link to WeChat or QQ, and an orientation listener switches a playing video to full
 * screen when the device is turned.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.ActivityCollector;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.VideoCommentBean;
import com.dorreno.yy.heyuanyy.bean.VideoInfoBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.fragment.VideoCommentFragment;
import com.dorreno.yy.heyuanyy.fragment.VideoRewardFragment;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.interfaces.HttpErrorInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.ShareUtil;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.utils.video.MyVideoPlayerController;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * DialogReturnInterfaces lets the RechargeDialog instances created here report back through
 * dialogReturn, and HttpErrorInterfaces delivers server error codes to httpError.
 */
public class VideoDeatilActivity extends BaseActivity implements DialogReturnInterfaces, HttpErrorInterfaces {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    @BindView(R.id.rl_dashang)
    RelativeLayout rlDashang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_baokuan)
    ImageView imgBaokuan;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_add_guanzhu)
    ImageView imgAddGuanzhu;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.img_edit)
    ImageView imgEdit;

    /**
     * These three keys are used both as Intent extras in actionStart and as Bundle keys in
     * onSaveInstanceState, so onCreate can read either source the same way.
     */
    public static final String VIDEO_ID = "VIDEO_ID";//视频id
    public static final String AUTHOR_ID = "AUTHOR_ID";
    public static final String VIDEO_TYPE = "VIDEO_TYPE";

    /**
     * Holds the pager pages in order: index 0 is the comment fragment and index 1 is the reward
     * fragment. It is filled only in onCreate's no-saved-state branch, and MyAdapter.getItem reads
     * it by position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private MyAdapter myAdapter;
    private Tencent tencent;

    private String videoid;
    private String authorid;
    private String videoType;
    /**
     * Compared only through "1".equals(...) or "0".equals(...), so a null from the server never
     * throws: it counts as not followed for the button, but it blocks the follow click.
     */
    private String AttentionStatus;  // 关注状态		0 未关注，1 已关注
    /**
     * A null value here shows the liked icon, because only an exact "0" selects the unliked
     * drawable, and it also blocks the like click.
     */
    private String LikeStatus;  // 点赞状态		0 未点赞,  1 已经点赞

    private VideoCommentFragment commentFragment;
    private VideoRewardFragment rewardFragment;
    private MyVideoPlayerController controller;
    /**
     * Stays null until the first successful getVideoInfo response. The reward and share taps do
     * nothing until then, since both read it.
     */
    private VideoInfoBean.ResultBean videoResule;

    /**
     * Starts this screen with the three ids as extras; onCreate reads them back under the same
     * keys.
     */
    public static void actionStart(Context mContext, String videoid, String authorId, String videoType) {
        Intent i = new Intent(mContext, VideoDeatilActivity.class);
        i.putExtra(VIDEO_ID, videoid);
        i.putExtra(AUTHOR_ID, authorId);
        i.putExtra(VIDEO_TYPE, videoType);
        mContext.startActivity(i);
    }

    /*刷新视频信息*/
    public void refreshVideo(String videoId, String authorId) {
        this.videoid = videoId;
        this.authorid = authorId;
        isFirst = false;
        getVideoInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);
        // keyboardEnable lets the bottom comment field stay above the soft keyboard, and
        // titleBarMarginTop pushes top_view below the status bar.
        ImmersionBar.with(mAc)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .titleBarMarginTop(R.id.top_view)
                .init();
        // On recreation the ids come from the Bundle written by onSaveInstanceState, so the same
        // video is requested again.
        if (savedInstanceState != null) {
            videoid = savedInstanceState.getString(VIDEO_ID);
            authorid = savedInstanceState.getString(AUTHOR_ID);
            videoType = savedInstanceState.getString(VIDEO_TYPE);
        } else {
            videoid = getIntent().getStringExtra(VIDEO_ID);
            authorid = getIntent().getStringExtra(AUTHOR_ID);
            videoType = getIntent().getStringExtra(VIDEO_TYPE);
            commentFragment = VideoCommentFragment.newInstence(videoid);
            rewardFragment = VideoRewardFragment.newInstence(videoid);
            fragmentList.add(commentFragment);//评论
            fragmentList.add(rewardFragment);//打赏
        }
        // getVideoInfo is asynchronous, so clicks, the pager and the rotation listener are set up
        // before any details arrive; initVideo runs later on the main thread.
        getVideoInfo();
        initClick();
        initWeiboQQ();
        initViewPager();
        initRotate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(VIDEO_ID, videoid);
        outState.putString(AUTHOR_ID, authorid);
        outState.putString(VIDEO_TYPE, videoType);
        super.onSaveInstanceState(outState);
    }


    /*viewpager初始*/
    private void initViewPager() {
        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(1);
    }

    /*QQ分享*/
    private void initWeiboQQ() {
        // Creates the QQ SDK instance that the QQ option of the share popup uses through
        // shareToQQ.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mAc);
    }

    /*进入全屏旋转*/
    private void initRotate() {
        // Only the open interval 271–279 degrees triggers: for example, 275 enters full screen,
        // while 270 and 280 do not. The player must be playing and in normal or tiny-window mode,
        // so readings that keep arriving while already in full screen are ignored. This listener
        // never leaves full screen.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (orientation > 270 && orientation < 280) {
                    if (mNiceVideoPlayer.isPlaying() && (mNiceVideoPlayer.isNormal() || mNiceVideoPlayer.isTinyWindow())) {
                        mNiceVideoPlayer.enterFullScreen();
                    }
                }
            }
        };
        // When the device cannot report orientation the listener is left disabled, so rotation
        // does nothing.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    /*获取视频详情信息*/
    private void getVideoInfo() {
        // Note the argument order, author id first and video id second; videoZan passes them the
        // other way round. The loading dialog is cancelled on both success and failure. A response
        // whose status is false, or one that arrives after the user left the screen, leaves all
        // views unchanged.
        Api.getInstance().apiNew().videoDetail(authorid, videoid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<VideoInfoBean>(mAc, true) {
                    @Override
                    protected void onSuccees(VideoInfoBean t) {
                        LoadingDialog.cancelDialogForLoading();
                        if (t.isStatus() && !isDestroyed()) {
                            videoResule = t.getResult();
                            initVideo();  //初始化播放器
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * Enabled in initRotate and disabled in onDestroy.
     */
    OrientationEventListener mOrientationListener; // 屏幕方向改变监听器
    /**
     * True until refreshVideo clears it; it decides whether initVideo sets up and starts the
     * player or only updates the views.
     */
    private boolean isFirst = true;

    /*初始化视频，数据*/
    private void initVideo() {

        // Concatenating an empty string turns a null name into the text "null" instead of
        // throwing.
        tvName.setText(videoResule.getAuthorName() + "");  //名字
        GlideUtils.loadCircleImage(mAc, videoResule.getHeadUrl(), imgHead);  //头像

        AttentionStatus = videoResule.getAttentionStatus(); //关注状态
        LikeStatus = videoResule.getLikeStatus();//点赞状态
        // A followed author hides the add-follow badge; any other value, null included, shows it.
        if ("1".equals(AttentionStatus)) {
            imgAddGuanzhu.setVisibility(View.GONE);
        } else {
            imgAddGuanzhu.setVisibility(View.VISIBLE);
        }

        // Only an exact "0" shows the unliked icon; "1", null or anything else shows the liked
        // one.
        GlideUtils.loadImages(mAc, "0".equals(LikeStatus) ? R.drawable.ic_zan_false : R.drawable.ic_zan_true, imgZan);  //点赞
        // The player and controller are built only on the first load, so a refresh does not
        // restart playback or replace the controller.
        if (isFirst) {
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
            mNiceVideoPlayer.setUp(videoResule.getFileDetail().getFilesPath(), null);
            // The controller receives its own copies of the follow and like status, so every later
            // change here must be pushed to it with setStatus to keep both views in sync.
            controller = new MyVideoPlayerController(this, mAc, videoid, authorid, AttentionStatus, LikeStatus, videoResule.getAttentionNum(), videoResule.getFileDetail().getLikeAmount(), videoResule.getAuthorName() + "", videoType);
            controller.setTitle(videoResule.getFileDetail().getTitle() + "");
            controller.setLenght(98000);
            // The image at getVedioAddress is loaded into the controller's own image view with a
            // cross-fade.
            Glide.with(VideoDeatilActivity.this).load(videoResule.getFileDetail().getVedioAddress() + "").crossFade().into(controller.imageView());
            // The controller is attached before start() so it is in place when playback begins.
            mNiceVideoPlayer.setController(controller);
            mNiceVideoPlayer.start();
        }

    }

    /*初始化所有点击事件*/
    private void initClick() {
        // Each CustomClickListener in this method leaves onFastClick empty, so taps that arrive
        // too quickly after a previous one do nothing.
        tvJubao.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                JuBaoActivity.actionStart(mAc, videoid, authorid);
            }

            @Override
            protected void onFastClick() {
            }
        });

        rlDashang.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Uses videoResule for the author name, so nothing opens before the details load.
                if (videoResule != null) {
                    RewardPriceActivity.actionStart(mAc, videoid, authorid, videoResule.getAuthorName() + "");
                }
            }

            @Override
            protected void onFastClick() {
            }
        });

        imgShare.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Every share target takes its title from videoResule.
                if (videoResule != null) {
                    showPopup();
                }
            }

            @Override
            protected void onFastClick() {
            }
        });

        // Only the keyboard's Send action posts a comment, and the text is sent as typed.
        // Returning false leaves the default editor-action handling in place.
        edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    addComment();
                }
                return false;
            }
        });

        imgBaokuan.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                ExplosiveActivity.actionStart(mAc, videoid);
            }

            @Override
            protected void onFastClick() {
            }
        });

        imgZan.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Liking is one-way here: the click acts only while the status is "0", and no path
                // resets it to "0".
                if ("0".equals(LikeStatus)) {
                    videoZan();
                }
            }

            @Override
            protected void onFastClick() {
            }
        });
        rlGuanzhu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Following is likewise one-way; once AttentionStatus is "1" the click does
                // nothing.
                if ("0".equals(AttentionStatus)) {
                    addGuanzhu();
                }
            }

            @Override
            protected void onFastClick() {
            }
        });
    }

    /*添加关注*/
    private void addGuanzhu() {
        // On success the status, the controller, the badge and a FollowEvent on the default
        // EventBus all change together. On a false status, code "01" additionally opens the
        // login/register dialog, and the server message is shown as a toast in every false-status
        // case. Transport failures show their message.
        Api.getInstance().apiNew().addAttention(authorid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse t) {
                        if (t.isStatus()) {
                            AttentionStatus = "1";
                            controller.setStatus(AttentionStatus, LikeStatus);
                            imgAddGuanzhu.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBean.FollowEvent());  //通知关注列表
                            showToast("关注成功");
                        } else {
                            if ("01".equals(t.getCode())) {
                                // The dialog gets type "1" and this activity as its
                                // DialogReturnInterfaces target.
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", VideoDeatilActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                            showToast(t.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /*视频点赞*/
    private void videoZan() {
        // On success LikeStatus becomes "1" before the icon reloads, so the same ternary as in
        // initVideo now always picks the liked drawable.
        Api.getInstance().apiNew().videoZan(videoid, authorid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse t) {
                        if (t.isStatus()) {
                            LikeStatus = "1";
                            controller.setStatus(AttentionStatus, LikeStatus);
                            GlideUtils.loadImages(mAc, "0".equals(LikeStatus) ? R.drawable.ic_zan_false : R.drawable.ic_zan_true, imgZan);  //点赞
                        } else {
                            if ("01".equals(t.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", VideoDeatilActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /*添加评论*/
    private void addComment() {
        // On success a CommentEvent for this video is posted on the default EventBus. The field is
        // cleared only then, so the text stays in place after a failure for the user to resend.
        Api.getInstance().apiNew().addcomment(videoid, authorid, edtComment.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<VideoCommentBean>() {
                    @Override
                    protected void onSuccees(VideoCommentBean t) {
                        if (t.isStatus()) {
                            EventBus.getDefault().post(new EventBean.CommentEvent(videoid, false));
                            edtComment.setText("");
                        } else {
                            if ("01".equals(t.getCode())) {
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.setContent("请先登录/注册", "1", VideoDeatilActivity.this);
                                rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Builds a full-width, focusable popup each time it is called. The transparent background
     * drawable, together with setOutsideTouchable, lets a touch outside the popup dismiss it.
     * imgAddGuanzhu serves only as the anchor whose window is used; Gravity.BOTTOM places the
     * popup at the bottom of the screen.
     */
    public void showPopup() {
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.share_popup, null, false);
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        window.showAtLocation(imgAddGuanzhu, Gravity.BOTTOM, 0, 0);
        // All three share targets build the same link from authorid and videoid, and take the
        // title from videoResule; each dismisses the popup after handing off.
        contentView.findViewById(R.id.id_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: 微信朋友圈
                ShareUtil.getInstance().shareUrlToWx("http://www.app.example/share?authorId=" + authorid + "&videoId=" + videoid + "&pageSize=1", videoResule.getFileDetail().getTitle() + "", "娱悦视频", "", 1);
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.id_layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0: 微信会话
                ShareUtil.getInstance().shareUrlToWx("http://www.app.example/share?authorId=" + authorid + "&videoId=" + videoid + "&pageSize=1", videoResule.getFileDetail().getTitle() + "", "娱悦视频", "", 0);
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.id_layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ default share type: title, summary, target link and the author's avatar as
                // the image. ShareUiListener reports the outcome as a toast.
                Bundle params = new Bundle();
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, videoResule.getFileDetail().getTitle() + "");
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "娱悦视频");
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.app.example/share?authorId=" + authorid + "&videoId=" + videoid + "&pageSize=1");
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, videoResule.getHeadUrl());
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "娱悦");
                tencent.shareToQQ(VideoDeatilActivity.this, params, new ShareUiListener());
                window.dismiss();
            }
        });
        // all_view dismisses the popup; fast repeat taps are ignored by the listener.
        contentView.findViewById(R.id.all_view).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                window.dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases whatever player the manager currently holds whenever this screen stops. Nothing
        // here restarts it when the screen returns.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager consumes the press, for example to leave full screen, the activity
        // stays open. Otherwise the screen closes directly if MainActivity2 already exists; if
        // not, MainActivity2 is opened and the collected activities are cleared first.
        if (!NiceVideoPlayerManager.instance().onBackPressd()) {
            if (ActivityCollector.isActivityExist(MainActivity2.class)) {
                finish();
            } else {
                intent2Activity(MainActivity2.class);
                ActivityCollector.removeAllActivity();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops orientation callbacks so the listener no longer reaches the released player.
        mOrientationListener.disable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 111 with RESULT_OK, the details are fetched again and the pager is told
        // to refresh.
        if (resultCode == RESULT_OK && requestCode == 111) {
            getVideoInfo();
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dialogReturn(String type) {
        // Only type "1" is handled: the player leaves full screen if needed, the pager is
        // refreshed and the login screen opens for request code 111. Other types are ignored.
        if ("1".equals(type)) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            }
            myAdapter.notifyDataSetChanged();
            startActivityForResult(new Intent(mAc, LoginActivity.class), 111);
        }
    }

    @Override
    public void httpError(String code) {
        if ("01".equals(code)) {
            RechargeDialog rechargeDialog = new RechargeDialog();
            rechargeDialog.setContent("请先登录/注册", "1", this);
            rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
        } else if ("02".equals(code)) {
            RechargeDialog rechargeDialog = new RechargeDialog();
            rechargeDialog.setContent("余额不足，请充值", "2", this);
            rechargeDialog.show(getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * getCount is fixed at 2, so getItem expects fragmentList to hold exactly the comment and
     * reward pages at indices 0 and 1.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    /**
     * Receives the result of tencent.shareToQQ and shows one toast each for success, error and
     * cancel.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("分享取消");
        }
    }

}
