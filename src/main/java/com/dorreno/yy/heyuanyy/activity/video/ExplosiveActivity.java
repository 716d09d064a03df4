/*
 * onCreate reads the video id from the Intent, binds the views, sets up the title, list and
 * refresh, then makes the first request. getExplosive fetches every product for that id on an IO
 * thread and replaces the list contents on the main thread. list is the single store shared by the
 * adapter, the click handler and the empty-state check. The nested adapter turns each product into
 * a row of text with an image loaded through GlideUtils.
 */
package com.dorreno.yy.heyuanyy.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.ExplosiveMoneyBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The products promoted with one video (VIDEO_ID), opened from the 爆款 button of
 * VideoDeatilActivity. The list is not paged; pull-to-refresh reloads it. A tapped product opens
 * its payUrl in the browser when it has one.
 */
public class ExplosiveActivity extends BaseActivity {

    /**
     * Extra key used by both actionStart and onCreate; the id arrives only if both sides use it.
     */
    public static final String VIDEO_ID = "VIDEO_ID";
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Read once in onCreate and reused by every refresh. It is null if the starting Intent carried
     * no such extra.
     */
    private String videoId;
    private ExplosiveAdapter explosiveAdapter;
    private ArrayList<ExplosiveMoneyBean.ResultBean> list = new ArrayList<>();

    public static void actionStart(Context context, String videoId) {
        Intent intent = new Intent(context, ExplosiveActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explosive);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
        // Must be read before getExplosive runs below, because every request sends it.
        videoId = getIntent().getStringExtra(VIDEO_ID);
        new TitleBuilder(mAc)
                .setTitleText("爆款商品")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        explosiveAdapter = new ExplosiveAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(mAc));
        recycler.addItemDecoration(new DividerItemDecoration(mAc, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(explosiveAdapter);
        explosiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes list directly, since the adapter shows list itself.
                String payUrl = list.get(position).getPayUrl();
                // A row whose payUrl Utils.isEmpty reports as empty ignores the tap. Otherwise the
                // url is handed to whatever app handles ACTION_VIEW.
                if (!Utils.isEmpty(payUrl)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
                }
            }
        });

        // The whole list comes in one answer, so there is nothing to load more.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getExplosive();
            }
        });
        // The first load is called directly rather than through the refresh gesture, but its
        // answer still calls finishRefresh.
        getExplosive();
    }

    private void getExplosive() {
        Api.getInstance().apiNew().getExplosiveList(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ExplosiveMoneyBean>() {
                    @Override
                    protected void onSuccees(ExplosiveMoneyBean explosiveMoneyBean) {
                        // The spinner is stopped before the status is checked, so a false status
                        // still ends it.
                        smartRefresh.finishRefresh();
                        if (explosiveMoneyBean.isStatus()) {
                            // Each answer is the whole list, so it replaces the rows rather than
                            // appending. Clearing only on a good status keeps the old rows when
                            // the status is false.
                            list.clear();
                            if (explosiveMoneyBean.getResult() != null) {
                                list.addAll(explosiveMoneyBean.getResult());
                            }
                            explosiveAdapter.notifyDataSetChanged();
                        }
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Unlike the success path, this can only show the empty layout, never hide
                        // it. Rows already on screen stay as they were.
                        smartRefresh.finishRefresh();
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * One row per product: ad image, name, category, ad words and price.
     */
    private static class ExplosiveAdapter extends BaseQuickAdapter<ExplosiveMoneyBean.ResultBean, BaseViewHolder> {
        ExplosiveAdapter(@Nullable List<ExplosiveMoneyBean.ResultBean> data) {
            super(R.layout.item_explosive_view, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ExplosiveMoneyBean.ResultBean item) {
            // Prefixing "" turns a null value into the text "null" rather than passing null to
            // setText.
            helper.setText(R.id.tv_name, "" + item.getCommodityName());
            helper.setText(R.id.tv_type, "" + item.getCategory());
            helper.setText(R.id.tv_word, "" + item.getAdWord());
            // The price is shown after a yen sign; a price of 19.9 reads ¥19.9.
            helper.setText(R.id.tv_price, "¥" + item.getCommodityPrice());
            ImageView imgAd = helper.getView(R.id.img_ad);
            GlideUtils.loadImages(mContext, item.getAdUrl(), imgAd);
        }
    }
}
