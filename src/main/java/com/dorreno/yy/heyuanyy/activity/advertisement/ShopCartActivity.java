/*
 * Shows the user's cart grouped by shop, lets items be selected one by one or all at once, keeps
 * the total and a selection string current, and hands that string to the order screen on buy.
 * onCreate binds views, starts the cart request, creates the adapter and wires the clicks. The
 * request result fills the shared list that the adapter reads. The adapter calls back through
 * cartRefresh, and the select-all handler does the same, so cartRefresh is the one place that
 * rebuilds cartStr, the total and the select-all icon. A RechargeEvent on the event bus reloads
 * the cart.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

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
import com.dorreno.yy.heyuanyy.adapter.shop.AllAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.MyShopCartBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.ShopCartInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends BaseActivity implements ShopCartInterfaces {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_right)
    ImageView titlebarIvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.titlebar_tv_right)
    TextView titlebarTvRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_all_check)
    TextView tvAllCheck;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private AllAdapter adapter;
    /**
     * The same list instance is handed to AllAdapter, so it is always refilled in place and never
     * replaced.
     */
    private ArrayList<MyShopCartBean.ResultBean> list = new ArrayList<>();
    /**
     * Mirrors the select-all icon; cartRefresh sets it to true only when every item that can be
     * selected is checked.
     */
    private boolean isAllCheck = false;
    /**
     * Built by cartRefresh in the form shopId[commodityId:num;commodityId:num]-shopId[...]; it
     * stays empty when nothing is selected, and then the buy button does nothing.
     */
    private String cartStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("购物车")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {
                    }
                });
        // The request starts before initView creates the adapter; its result is delivered through
        // the main thread's queue, so the callback that uses adapter runs after onCreate returns.
        initHttp();
        initView();
        initClick();
        // Unregistered in onDestroy, so the bus holds no reference to the activity after it ends.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it can touch the list and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBean.RechargeEvent eventBean) {
        initHttp();
    }

    private void initHttp() {
        Api.getInstance()
                .apiNew().getShopCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<MyShopCartBean>() {
                    @Override
                    protected void onSuccees(MyShopCartBean myShopCartBean) {
                        // A response whose status is false, and any failure, leave the current
                        // list and selections unchanged.
                        if (myShopCartBean.isStatus()) {
                            list.clear();
                            // The list is refilled with the new, unchecked response objects, and
                            // cartRefresh rebuilds cartStr, the total and the icon from them.
                            list.addAll(myShopCartBean.getResult());
                            adapter.notifyDataSetChanged();
                            cartRefresh();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initClick() {
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the intended state and then applies it only to shops whose business
                // status is "open"; items of other shops keep their marks.
                isAllCheck = !isAllCheck;
                imgCheck.setBackgroundResource(isAllCheck ? R.drawable.check_true : R.drawable.check_false);
                for (int i = 0; i < list.size(); i++) {
                    MyShopCartBean.ResultBean resultBean = list.get(i);
                    if ("open".equals(resultBean.getBusinessStatus())) {
                        boolean allItemsFollow = true;
                        for (int j = 0; j < resultBean.getCommodityList().size(); j++) {
                            MyShopCartBean.ResultBean.CommodityListBean bean = resultBean.getCommodityList().get(j);
                            // An item takes the new state only if its specification status is
                            // "10B" and stock covers its quantity; for example, a reserve of 2
                            // with 3 in the cart leaves it unchecked. Each such item also leaves
                            // its shop unchecked.
                            if ("10B".equals(bean.getSpecification().getStatus())) {
                                if (bean.getSpecification().getCommodityReserve() < bean.getCommodityNum()) {
                                    bean.setCheck(false);
                                    allItemsFollow = false;
                                } else {
                                    bean.setCheck(isAllCheck);
                                }
                            } else {
                                bean.setCheck(false);
                                allItemsFollow = false;
                            }
                        }
                        // A shop is checked only when all of its items could follow the toggle.
                        resultBean.setCheck(allItemsFollow ? isAllCheck : false);
                    }
                }
                adapter.notifyDataSetChanged();
                // cartRefresh recomputes isAllCheck from the items that select-all can check, so a
                // second tap clears them again.
                cartRefresh();
            }
        });
        tvBuy.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Nothing happens while no item is selected.
                if (!Utils.isEmpty(cartStr)) {
                    ShopBuyOrderActivity.actionStart(mAc, cartStr);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void initView() {
        adapter = new AllAdapter(list, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    /**
     * Walks every item of every shop. Each checked item is appended as id:num to its shop's group
     * and adds num × price to the total, and any unchecked item that select-all could check clears
     * the select-all state. Example: shop 5 with item 1 (2 at 3.5) and item 2 (1 at 4) both checked gives cartStr
     * 5[1:2;2:1] and a total of 11.00.
     */
    @Override
    public void cartRefresh() {
        float money = 0;
        // Starts true, so an empty cart shows the select-all icon as checked.
        boolean ischeck = true;
        cartStr = "";
        for (int i = 0; i < list.size(); i++) {
            String shopItems = "";
            MyShopCartBean.ResultBean resultBean = list.get(i);
            for (int j = 0; j < resultBean.getCommodityList().size(); j++) {
                MyShopCartBean.ResultBean.CommodityListBean bean = resultBean.getCommodityList().get(j);
                if (bean.isCheck()) {
                    if (Utils.isEmpty(shopItems)) {
                        shopItems = bean.getCommodityId() + ":" + bean.getCommodityNum();
                    } else {
                        shopItems = shopItems + ";" + bean.getCommodityId() + ":" + bean.getCommodityNum();
                    }
                    money = money + (bean.getCommodityNum() * bean.getSpecification().getCommodityPrice());
                } else if ("open".equals(resultBean.getBusinessStatus()) && "10B".equals(bean.getSpecification().getStatus())
                        && bean.getSpecification().getCommodityReserve() >= bean.getCommodityNum()) {
                    ischeck = false;
                }
            }
            // A shop with no checked items is left out of cartStr entirely.
            if (!Utils.isEmpty(shopItems)) {
                if (Utils.isEmpty(cartStr)) {
                    cartStr = resultBean.getShopId() + "[" + shopItems + "]";
                } else {
                    cartStr = cartStr + "-" + resultBean.getShopId() + "[" + shopItems + "]";
                }
            }
        }
        // Rounds the float total to two decimals; without a Locale argument, the decimal separator
        // follows the device's default locale.
        String moneyStr = String.format("%.2f", money);
        tvMoney.setText("总计:￥" + moneyStr);
        isAllCheck = ischeck;
        imgCheck.setBackgroundResource(isAllCheck ? R.drawable.check_true : R.drawable.check_false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
