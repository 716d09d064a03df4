/*
 * Shows a paged two-column grid of shops from the server, filtered by a chosen distance entry and
 * optionally sorted. onCreate reads the content extra and the stored latitude and longitude,
 * builds both adapters, then fetches the distance entries (initJuli) and the first shop page
 * (initHttp(true)). Pull-to-refresh calls initHttp(true) and load-more calls initHttp(false).
 * Click handlers and the distance response set the shared fields distanceId, sortType, mPage and
 * hasMore, and each shop request reads them. Two dropdown panels, llQuyuNext (distance entries in
 * recycler2) and llPaixuNext (sort options), are toggled by header clicks and hidden when a touch
 * on the grid ends and whenever a shop load starts.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.PreferencesUtils;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.EmptyAddressAdapter;
import com.dorreno.yy.heyuanyy.adapter.ShopAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.JuliBean;
import com.dorreno.yy.heyuanyy.bean.ShopListBean2;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShopTypeActivity extends BaseActivity {
    /**
     * Intent extra key: actionStart writes the content string under it, and onCreate reads it back
     * and sends it with every shop request.
     */
    public static final String CONTENT_STR = "CONTENT_STR";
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
    @BindView(R.id.img_quyu)
    ImageView imgQuyu;
    @BindView(R.id.ll_quyu)
    LinearLayout llQuyu;
    @BindView(R.id.img_paixu)
    ImageView imgPaixu;
    @BindView(R.id.ll_paixu)
    LinearLayout llPaixu;
    @BindView(R.id.ll_type)
    LinearLayout llType;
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
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.ll_quyu_next)
    RelativeLayout llQuyuNext;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.ll_paixu_next)
    LinearLayout llPaixuNext;

    public static void actionStart(Context context, String content) {
        Intent intent = new Intent(context, ShopTypeActivity.class);
        intent.putExtra(CONTENT_STR, content);
        context.startActivity(intent);
    }

    /**
     * Id of the selected distance entry. The first request from onCreate is built before
     * initJuli's response can arrive on the main thread, so that request carries null. initJuli
     * later selects the first entry but does not trigger a reload.
     */
    private String distanceId;
    /**
     * Both coordinates are read once in onCreate from preferences as strings and are empty when
     * nothing is stored.
     */
    private String longitude;
    private String latitude;
    private EmptyAddressAdapter emptyAddressAdapter;
    private ShopAdapter shopAdapter;
    /**
     * Backing list shared with shopAdapter: cleared on a successful first-page load and appended
     * to on later pages. Item clicks index it by adapter position.
     */
    private ArrayList<ShopListBean2.ResultBean.ListBean> shopList = new ArrayList<>();
    /**
     * Backing list shared with emptyAddressAdapter. initJuli and the item click handler each leave
     * exactly one entry flagged as selected.
     */
    private ArrayList<JuliBean.ResultBean> addressList = new ArrayList<>();
    /**
     * Stays empty until a sort option is tapped, so earlier requests send an empty string.
     */
    private String sortType = "";//排序（distance=按距离，score=按评分）
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        ButterKnife.bind(this);
        new TitleBuilder(mAc).setTitleText("爆款购物").setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onFastClick() {
                    }

                    @Override
                    protected void onSingleClick() {
                        finish();
                    }
                });
        content = getIntent().getStringExtra(CONTENT_STR);
        latitude = PreferencesUtils.getString(mAc, "MY_LATITUDE", "");
        longitude = PreferencesUtils.getString(mAc, "MY_LONGITUDE", "");
        initView();
        initJuli();
        initClick();
        initHttp(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initHttp(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initHttp(true);
            }
        });
    }

    /**
     * Next page number to request. It is reset to 1 on a first load and incremented after each
     * successful page, so after page 1 loads it holds 2.
     */
    int mPage = 1;
    /**
     * True only when the last successful page had exactly 10 items.
     */
    private boolean hasMore = true;

    /**
     * Fetches the distance entries, replaces addressList with them, flags the first entry and
     * stores its id. A failed call or a false status leaves the list and distanceId as they were.
     */
    private void initJuli() {
        Api.getInstance().apiNew().getJuliList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserve<JuliBean>() {
            @Override
            protected void onSuccees(JuliBean juliBean) {
                if (juliBean.isStatus()) {
                    addressList.clear();
                    addressList.addAll(juliBean.getResult());
                    if (addressList.size() > 0) {
                        distanceId = addressList.get(0).getId();
                        addressList.get(0).setSelecter(true);
                    }
                    emptyAddressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    /**
     * isfirst true reloads from page 1 and replaces the list on success; false appends the next
     * page. Both dropdown panels are hidden first. On load-more with no more data, it only shows a
     * toast and stops the load-more indicator, without sending a request.
     */
    private void initHttp(final boolean isfirst) {
        llPaixuNext.setVisibility(View.GONE);
        llQuyuNext.setVisibility(View.GONE);
        // On load-more, mPage is kept as is, because the previous success already advanced it.
        mPage = isfirst ? 1 : mPage;
        // A refresh always sends a request even when hasMore is false, since a new distance or
        // sort choice can bring back results.
        if (!hasMore && !isfirst) {
            showToast("没有更多数据了");
            endRefresh(isfirst);
        } else {
            Api.getInstance().apiNew().getAllMallShop(distanceId, mPage + "", longitude, latitude,content + "", sortType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserve<ShopListBean2>() {
                @Override
                protected void onSuccees(ShopListBean2 shopListBean) {
                    // The indicator is stopped before the status check, so it ends whether the
                    // server reports success or not.
                    endRefresh(isfirst);
                    if (shopListBean.isStatus()) {
                        if (isfirst) {
                            // The list is cleared only after a successful response, so a failed
                            // refresh keeps the old items on screen.
                            shopList.clear();
                        }
                        shopList.addAll(shopListBean.getResult().getList());
                        mPage++;
                        // A full page is taken to be 10 items: 10 returned sets hasMore to true,
                        // while 7 sets it to false, and the next load-more then only shows the
                        // toast.
                        if (shopListBean.getResult().getList().size() == 10) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        shopAdapter.notifyDataSetChanged();
                    } else {
                        showToast(shopListBean.getMessage());
                    }
                    // Checked on both status paths: a rejected first load with no earlier items
                    // shows the empty layout.
                    if (shopList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onFailure(String message) {
                    // mPage and hasMore are left unchanged, so the next load-more asks for the
                    // same page again.
                    endRefresh(isfirst);
                    if (shopList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Finishes the indicator that matches the load type; finishing the other one would leave the
     * running indicator spinning.
     */
    private void endRefresh(boolean isfirst) {
        if (isfirst) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    private void initClick() {
        // When a touch on the grid ends, both panels close and both arrows reset. Returning false
        // lets the grid still scroll and receive item clicks.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    llQuyuNext.setVisibility(View.GONE);
                    llPaixuNext.setVisibility(View.GONE);
                    imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_end);
                    imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_end);

                }
                return false;
            }
        });
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works because shopAdapter displays shopList itself, so adapter positions match
                // list indexes.
                ShopDetailActivity.actionStart(mAc, shopList.get(position).getShopId() + "");
            }
        });
        // Toggles its own panel and arrow, and always closes the sort panel, so at most one panel
        // is open.
        llQuyu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {

            }

            @Override
            protected void onSingleClick() {
                if (llQuyuNext.getVisibility() == View.VISIBLE) {
                    llQuyuNext.setVisibility(View.GONE);
                    imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_end);
                } else {
                    llQuyuNext.setVisibility(View.VISIBLE);
                    imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_top);
                }
                llPaixuNext.setVisibility(View.GONE);
                imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_end);
            }
        });
        // Always opens the sort panel rather than toggling it. A touch on the grid, a new load or
        // the distance header closes it.
        llPaixu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {

            }

            @Override
            protected void onSingleClick() {
                llQuyuNext.setVisibility(View.GONE);
                llPaixuNext.setVisibility(View.VISIBLE);
                imgPaixu.setBackgroundResource(R.drawable.ic_shop_type_top);
                imgQuyu.setBackgroundResource(R.drawable.ic_shop_type_end);
            }
        });
        // Single selection: all flags are cleared, the tapped entry is flagged, its id is stored,
        // and the shops reload from page 1. initHttp also hides the panel.
        emptyAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).setSelecter(false);
                }
                addressList.get(position).setSelecter(true);
                emptyAddressAdapter.notifyDataSetChanged();
                distanceId = addressList.get(position).getId();
                initHttp(true);
            }
        });
        tvPingjia.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {

            }

            @Override
            protected void onSingleClick() {
                // The highlight colour marks the active sort option and the other option is reset
                // to the normal colour, and the same happens in the distance handler below.
                tvPingjia.setTextColor(getResources().getColor(R.color.paixu_color));
                tvJuli.setTextColor(getResources().getColor(R.color.tv_666));
                sortType = "score";
                initHttp(true);
            }
        });
        tvJuli.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick() {

            }

            @Override
            protected void onSingleClick() {
                tvJuli.setTextColor(getResources().getColor(R.color.paixu_color));
                tvPingjia.setTextColor(getResources().getColor(R.color.tv_666));
                sortType = "distance";
                initHttp(true);
            }
        });
    }

    /**
     * Both adapters wrap the activity's own lists, so later clear and addAll calls change what
     * they display. This must run before initJuli and initClick, because both use the adapters.
     */
    private void initView() {
        shopAdapter = new ShopAdapter(shopList);
        recycler.setLayoutManager(new GridLayoutManager(mAc, 2));
        recycler.setAdapter(shopAdapter);

        emptyAddressAdapter = new EmptyAddressAdapter(addressList);
        recycler2.setLayoutManager(new LinearLayoutManager(mAc));
        recycler2.setAdapter(emptyAddressAdapter);
    }
}
