/*
 * Shows one shop's score and its comments in a vertical list, with an empty-state layout when
 * there are none. actionStart packs the shop id and score into intent extras. onCreate reads them
 * back, sets up the title bar and the adapter, and then calls initComment once. initComment
 * fetches comments on an IO thread and handles the reply on the main thread. It refills the same
 * commentlist the adapter already holds, so the adapter must be built over that list before the
 * request starts.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.ShopCommentAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.ShopCommentBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShopAllCommentActivity extends BaseActivity {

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
    @BindView(R.id.tv_comment_score)
    TextView tvCommentScore;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Read from the "SHOP_ID" extra and passed unchanged to getShopComment; it is null if the
     * activity was started without that extra.
     */
    private String shopid;
    /**
     * Extra key shared by actionStart and onCreate. The shop id uses the literal "SHOP_ID" in both
     * places instead, so those two strings must change together.
     */
    public static final String SCORE = "SCORE";
    private String score;
    private ShopCommentAdapter shopCommentAdapter;
    /**
     * Backing list shared with shopCommentAdapter. It is changed in place and never reassigned,
     * because the adapter keeps this exact reference.
     */
    private ArrayList<ShopCommentBean.ResultBean.MallCommentsBean> commentlist = new ArrayList<>();

    public static void actionStart(Context context, String shopId, String score) {
        Intent intent = new Intent(context, ShopAllCommentActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra(SCORE, score);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_all_comment);
        ButterKnife.bind(this);
        shopid = getIntent().getStringExtra("SHOP_ID");
        score = getIntent().getStringExtra(SCORE);
        new TitleBuilder(mAc).setTitleText("全部评价").setLeftOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        }).setLeftImage(R.drawable.ic_go_back);
        // Concatenating with "" turns a missing score extra into the text "null" instead of
        // throwing.
        tvCommentScore.setText("" + score);
        shopCommentAdapter = new ShopCommentAdapter(commentlist);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.setAdapter(shopCommentAdapter);
        initComment();
    }

    private void initComment() {
        Api.getInstance().apiNew().getShopComment(shopid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ShopCommentBean>() {
                    @Override
                    protected void onSuccees(ShopCommentBean shopCommentBean) {
                        // On a false status the list keeps its old contents, so the check below
                        // decides from them. On this first and only load the list is still empty,
                        // so the empty layout shows.
                        if (shopCommentBean.isStatus()) {
                            // Clearing before addAll makes a repeated success replace the comments
                            // rather than append to them.
                            commentlist.clear();
                            commentlist.addAll(shopCommentBean.getResult().getMallComments());
                            // Notify only after both list changes, since the adapter reads
                            // commentlist directly.
                            shopCommentAdapter.notifyDataSetChanged();
                        }
                        if (commentlist.size() <= 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure leaves the list untouched. Because initComment runs once, the
                        // list is empty here and the empty layout becomes visible.
                        if (commentlist.size() <= 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
