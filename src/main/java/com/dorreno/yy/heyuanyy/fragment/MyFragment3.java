/*
 * Shows two grids on one screen, switched by two tab labels: the follow list from getFollowList
 * and the followed-shop list from shopAttentionList, each inside its own SmartRefreshLayout with
 * an empty placeholder. onActivityCreated builds both adapters over the shared lists, installs the
 * click handlers, fetches both lists and then registers for EventBus events; onDestroyView unbinds
 * the views and unregisters. Every request runs on the io scheduler and reports on the main
 * thread, and a list is replaced only when the response status is true. Tapping an item's rl_view
 * sends a follow or unfollow request chosen by the item's isenable flag, and a successful answer
 * flips that flag.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.activity.video.MyFollowVideoActivity;
import com.dorreno.yy.heyuanyy.adapter.FollowAdapter;
import com.dorreno.yy.heyuanyy.adapter.FollowShopAdapter;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.AttentionShopBean;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.FollowListBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.view.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment3 extends BaseFragment {

    /**
     * ButterKnife fills these fields in onCreateView and unbind sets them to null in
     * onDestroyView, so they can only be used between those two calls.
     */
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
     * These two labels act as tabs: clicking one shows its SmartRefreshLayout, hides the other and
     * swaps the highlight colour.
     */
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_shangjia)
    TextView tvShangjia;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.img_empty2)
    ImageView imgEmpty2;
    @BindView(R.id.tv_empty2)
    TextView tvEmpty2;
    @BindView(R.id.empty_layout2)
    RelativeLayout emptyLayout2;
    @BindView(R.id.smartRefresh2)
    SmartRefreshLayout smartRefresh2;
    /**
     * Binding created in onCreateView; calling unbind on it a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    private boolean isYiren = true;
    private FollowAdapter videoAdapter;
    /**
     * Backing rows for videoAdapter: initFollowList refills it in place with clear and addAll and
     * then notifies the adapter, and the click handlers index into it with the adapter position.
     */
    ArrayList<FollowListBean.ResultBean> list = new ArrayList<>();
    private FollowShopAdapter shopAdapter;
    /**
     * Backing rows for shopAdapter, refilled in place by initShopFollow in the same way.
     */
    private ArrayList<AttentionShopBean.ResultBean.MallShopsBean> shopList = new ArrayList<>();
    private boolean isVisibleToUser;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the created view because each field is looked up by id inside v; an absent
        // id or a view of the wrong type makes the binding throw here.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters are built here, after onCreateView has bound recycler and recycler2, and before
        // initClick, which sets listeners on both adapters.
        videoAdapter = new FollowAdapter(list);
        recycler.setLayoutManager(new GridLayoutManager(mAc, 2));
        recycler.setAdapter(videoAdapter);

        shopAdapter = new FollowShopAdapter(shopList);
        recycler2.setLayoutManager(new GridLayoutManager(mAc, 2));
        recycler2.setAdapter(shopAdapter);


        initClick();
        // The first fetches run only after the adapters exist, because their success handlers
        // notify them.
        initFollowList();
        initShopFollow();

        // Paired with unregister in onDestroyView, so a recreated view registers again without a
        // duplicate registration, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text, plus a white navigation bar with dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true, 0.2f).init();
    }

    private void initClick() {
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // img_video opens MyFollowVideoActivity for the item's id; rl_view sends
                // addGuanzhu when isIsenable is true and cencelGuanzhu when it is false, and each
                // success flips the flag so the next tap sends the other request.
                switch (view.getId()) {
                    case R.id.img_video:
                        MyFollowVideoActivity.actionStart(mAc, list.get(position).getId());
                        break;
                    case R.id.rl_view:
                        if (list.get(position).isIsenable()) {
                            addGuanzhu(list.get(position).getId(), position);
                        } else {
                            cencelGuanzhu(list.get(position).getId(), position);
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh reloads only the follow list; initFollowList stops the spinner on both
        // success and failure.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initFollowList();
            }
        });

        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_video:
                        // Only a businessStatus exactly equal to "open" opens ShopDetailActivity
                        // with the shop id; any other value shows a toast and stays on this
                        // screen.
                        if(shopList.get(position).getBusinessStatus().equals("open")){
                            ShopDetailActivity.actionStart(mAc, shopList.get(position).getShopId());
                        }else {
                            showToast("店铺正在休息");
                        }
                        break;
                    // Same flag rule as the first grid: isIsenable true sends addShopGuanzhu,
                    // false sends cencelShopGuanzhu.
                    case R.id.rl_view:
                        if (shopList.get(position).isIsenable()) {
                            addShopGuanzhu(shopList.get(position).getShopId(), position);
                        } else {
                            cencelShopGuanzhu(shopList.get(position).getShopId(), position);
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh on the second grid reloads only the shop list.
        smartRefresh2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initShopFollow();
            }
        });

        // Shows the follow grid, hides the shop grid and gives this label paixu_color and the
        // other txt_color; onFastClick is empty, so only onSingleClick switches the tabs.
        tvAttention.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                smartRefresh.setVisibility(View.VISIBLE);
                smartRefresh2.setVisibility(View.GONE);
                tvAttention.setTextColor(getResources().getColor(R.color.paixu_color));
                tvShangjia.setTextColor(getResources().getColor(R.color.txt_color));
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Mirror of the tvAttention handler: shows the shop grid and moves the highlight to this
        // label.
        tvShangjia.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                smartRefresh.setVisibility(View.GONE);
                smartRefresh2.setVisibility(View.VISIBLE);
                tvAttention.setTextColor(getResources().getColor(R.color.txt_color));
                tvShangjia.setTextColor(getResources().getColor(R.color.paixu_color));
            }

            @Override
            protected void onFastClick() {

            }
        });
    }


    /**
     * Runs on the main thread, where the views are touched; a login event reloads only the follow
     * list and leaves the shop list as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.LoginEvent loginEvent) {
        initFollowList();
    }

    /**
     * A follow event reloads both lists, each through its own request and refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.FollowEvent followEvent) {
        initFollowList();
        initShopFollow();
    }

    /**
     * Fetches the followed shops; doOnSubscribe adds the subscription to disposables before the
     * request starts, and the response is handled on the main thread.
     */
    private void initShopFollow() {
        Api.getInstance().apiNew().shopAttentionList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<AttentionShopBean>() {
                    @Override
                    protected void onSuccees(AttentionShopBean attentionShopBean) {
                        // The spinner is stopped first, whatever the status, so pull-to-refresh
                        // ends on either outcome.
                        smartRefresh2.finishRefresh();

                        // Rows are replaced only on a true status: with 3 shops shown, a false
                        // status keeps all 3, while a true status with no shops clears the list
                        // and the check below then shows emptyLayout2.
                        if (attentionShopBean.isStatus()) {
                            shopList.clear();
                            shopList.addAll(attentionShopBean.getResult().getMallShops());

                            shopAdapter.notifyDataSetChanged();
                        }

                        if (shopList.size() == 0) {
                            emptyLayout2.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout2.setVisibility(View.GONE);
                        }

                    }

                    // A failure keeps the current rows and can only show the placeholder, never
                    // hide it.
                    @Override
                    protected void onFailure(String message) {
                        smartRefresh2.finishRefresh();

                        if (shopList.size() == 0) {
                            emptyLayout2.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Follows a video item and, on a true status, flips its flag to false so the next tap
     * unfollows it. The item at position is taken at tap time, so a reload before the answer
     * cannot point the flag at another row. Network failures show their message.
     */
    private void addGuanzhu(String id, int position) {
        final FollowListBean.ResultBean item = list.get(position);
        Api.getInstance().apiNew().addAttention(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse res) {
                        // A false status shows the server message; appending "" turns a null
                        // message into the text "null" instead of passing null.
                        if (res.isStatus()) {
                            item.setIsenable(false);
                            // The whole list is redrawn because the captured item may sit at a
                            // different row by now.
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.showShortToast(mContext, res.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Reverse of addGuanzhu: a true status sets the captured item's flag back to true, so the next
     * rl_view tap follows again; any other outcome shows a toast and leaves the flag unchanged.
     */
    private void cencelGuanzhu(String id, int position) {
        final FollowListBean.ResultBean item = list.get(position);
        Api.getInstance().apiNew().cancelAttention(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse res) {
                        if (res.isStatus()) {
                            item.setIsenable(true);
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.showShortToast(mContext, res.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Shop version of addGuanzhu, working on the shopList item taken at tap time.
     */
    private void addShopGuanzhu(String id, int position) {
        final AttentionShopBean.ResultBean.MallShopsBean item = shopList.get(position);
        Api.getInstance().apiNew().addShopAttention(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse res) {
                        if (res.isStatus()) {
                            item.setIsenable(false);
                            shopAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.showShortToast(mContext, res.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Reverse of addShopGuanzhu: a true status sets the captured shop's flag back to true and
     * redraws shopAdapter; a false status shows the server message, and a failure shows its own
     * message.
     */
    private void cencelShopGuanzhu(String id, int position) {
        final AttentionShopBean.ResultBean.MallShopsBean item = shopList.get(position);
        Api.getInstance().apiNew().cancelShopAttention(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse res) {
                        if (res.isStatus()) {
                            item.setIsenable(true);
                            shopAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.showShortToast(mContext, res.getMessage() + "");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Same flow as initShopFollow, applied to the follow list: it stops smartRefresh, replaces
     * list from getResult() only on a true status, and then shows emptyLayout when the list is
     * empty.
     */
    private void initFollowList() {
        Api.getInstance().apiNew().getFollowList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new RxObserve<FollowListBean>() {
                    @Override
                    protected void onSuccees(FollowListBean followListBean) {
                        smartRefresh.finishRefresh();
                        if (followListBean.isStatus()) {
                            list.clear();
                            list.addAll(followListBean.getResult());
                            videoAdapter.notifyDataSetChanged();
                        }

                        // Checked after either branch, so a false status with an already empty
                        // list still shows the placeholder.
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onFailure(String message) {
                        smartRefresh.finishRefresh();

                        // A failure never hides emptyLayout, so rows loaded earlier stay visible
                        // and the placeholder state is unchanged.
                        if (list.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null; the list requests still in flight were
        // disposed by super, and onActivityCreated loads both lists again for a new view.
        unbinder.unbind();
        // Unregistering along with the view stops the main-thread handlers from reloading lists
        // whose views are now null.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the visibility flag before handing it to the Fragment base method.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser=isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }
}
