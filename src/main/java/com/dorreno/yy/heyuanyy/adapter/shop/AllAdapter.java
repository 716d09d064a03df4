/*
 * Shows a shopping cart grouped by shop. Each outer row is a shop (ResultBean) with a nested
 * RecyclerView of its items, which NextAdapter binds. A tap on the shop check icon selects or
 * clears all of that shop's items. Taps inside an item row change the quantity, delete the item,
 * toggle its selection or open the shop page. Every action first edits the in-memory beans, then
 * sends any server change without waiting for the reply, then calls
 * shopCartInterfaces.cartRefresh() and notifyDataSetChanged() so the host and this list redraw
 * from the changed beans. The check flags on ResultBean and CommodityListBean are the only record
 * of what is selected.
 */
package com.dorreno.yy.heyuanyy.adapter.shop;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.ShopDetailActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.MyShopCartBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.ShopCartInterfaces;
import com.dorreno.yy.heyuanyy.view.MyToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllAdapter extends BaseQuickAdapter<MyShopCartBean.ResultBean, BaseViewHolder> {

    /**
     * Callback fired after every shop or item change. It is called without a null check, so the
     * constructor must receive a non-null instance.
     */
    private ShopCartInterfaces shopCartInterfaces;


    public AllAdapter(@Nullable List<MyShopCartBean.ResultBean> data, ShopCartInterfaces shopCartInterfaces) {
        super(R.layout.item_cart_all, data);
        this.shopCartInterfaces = shopCartInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyShopCartBean.ResultBean item) {
        helper.setText(R.id.title, item.getCommodityName());

        ImageView titleCheck = helper.getView(R.id.title_check);
        titleCheck.setBackgroundResource(item.isCheck() ? R.drawable.check_true : R.drawable.check_false);

        RecyclerView recyclerView = helper.getView(R.id.recycler);

        // A new child adapter is built on every bind and wraps the same list that
        // getCommodityList() returns. Removals made on that list in the click handlers therefore
        // show up in the nested rows once the outer list redraws.
        NextAdapter adapter = new NextAdapter(item.getCommodityList());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        titleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<MyShopCartBean.ResultBean.CommodityListBean> commodityList = item.getCommodityList();

                // Selection can change only when the shop status is exactly "open". Any other
                // value, including null, only shows the closed-shop toast.
                if("open".equals(item.getBusinessStatus())){
                // Selecting walks the items in order and stops at the first one that fails a
                // check; items before it stay checked while the shop flag is set to false.
                // Example: with three items where the second has reserve 2 and quantity 3, item
                // one ends checked, items two and three are unchanged, and the shop is unchecked.
                if (!item.isCheck()) {
                    boolean isSelecter = true;
                    for (int i = 0; i < commodityList.size(); i++) {

                        // An item whose stock reserve is below its cart quantity blocks selecting
                        // the whole shop.
                        if(commodityList.get(i).getSpecification().getCommodityReserve() < commodityList.get(i).getCommodityNum() ){
                            isSelecter = false;
                            break;
                        }

                        // Every item's specification status must equal "10B" for the shop to be
                        // selected.
                        if(!"10B".equals(commodityList.get(i).getSpecification().getStatus())){
                            isSelecter = false;
                            break;
                        }

                        commodityList.get(i).setCheck(true);
                    }

                    item.setCheck(isSelecter);
                } else {
                    // Clearing the shop clears every item, whatever its stock or status.
                    item.setCheck(false);
                    for (int i = 0; i < commodityList.size(); i++) {
                        commodityList.get(i).setCheck(false);
                    }
                }
                shopCartInterfaces.cartRefresh();
                notifyDataSetChanged();
                }else{
                    MyToast.showShortToast(mContext,"该店铺已休息");
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the same list the child adapter shows, so it is valid only
                // while that list is unchanged since the last redraw.
                final MyShopCartBean.ResultBean.CommodityListBean nextBean = item.getCommodityList().get(position);

                switch (view.getId()) {
                    case R.id.tv_jian:
                        // At quantity 1, a minus tap deletes the item instead of going to 0. If it
                        // is the shop's last item, the whole shop row is removed by shopId with an
                        // empty cartId; otherwise only this item is removed by cartId.
                        if (nextBean.getCommodityNum() == 1) {
                            if (item.getCommodityList().size() == 1) {
                                delCart("", item.getShopId());
                                getData().remove(item);
                            } else {
                                delCart(nextBean.getCartId(), "");
                                item.getCommodityList().remove(nextBean);
                            }
                        } else {
                            // Example: quantity 3 becomes 2 locally, and "2" is sent as the new
                            // quantity.
                            nextBean.setCommodityNum(nextBean.getCommodityNum() - 1);
                            editCart(nextBean, nextBean.getCommodityNum() + 1);
                        }
                        break;
                    case R.id.tv_jia:
                        // Plus is allowed only while the quantity is strictly below the reserve.
                        // With reserve 5 the count can reach 5, and a further tap shows the stock
                        // toast.
                        if(nextBean.getCommodityNum() < nextBean.getSpecification().getCommodityReserve()) {
                            nextBean.setCommodityNum(nextBean.getCommodityNum() + 1);
                            editCart(nextBean, nextBean.getCommodityNum() - 1);
                        }else {
                            MyToast.showShortToast(mContext,"商品库存不足");
                        }
                        break;
                    case R.id.img_del:
                        if (item.getCommodityList().size() == 1) {
                            delCart("", item.getShopId());
                            getData().remove(item);
                        } else {
                            delCart(nextBean.getCartId(), "");
                            item.getCommodityList().remove(nextBean);
                        }
                        break;
                    case R.id.rl_all:
                        toggleItemCheck(nextBean,item);
                        break;
                    case R.id.img_shop:
                        ShopDetailActivity.actionStart(mContext, nextBean.getShopId());
                        break;
                }
                // Runs after every case, including navigation to the shop page.
                shopCartInterfaces.cartRefresh();
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Toggles one item's check, then sets the shop flag to true only if every item is checked. The
     * guards run in order: the shop is "open", the item status is "10B", and the quantity is not
     * above the reserve; each failing guard shows its own toast and leaves all flags untouched.
     * Example: with A checked and B unchecked, tapping B checks it and the shop becomes checked.
     */
    private void toggleItemCheck(MyShopCartBean.ResultBean.CommodityListBean nextBean,MyShopCartBean.ResultBean item) {

        if("open".equals(item.getBusinessStatus())){

            if("10B".equals(nextBean.getSpecification().getStatus())) {

                if (nextBean.getCommodityNum() <= nextBean.getSpecification().getCommodityReserve()) {
                    nextBean.setCheck(!nextBean.isCheck());

                    // Returns at the first unchecked item, so the shop flag ends false.
                    for (int i = 0; i < item.getCommodityList().size(); i++) {
                        if (!item.getCommodityList().get(i).isCheck()) {
                            item.setCheck(false);
                            return;
                        }
                    }

                    item.setCheck(true);
                } else {
                    MyToast.showShortToast(mContext,"该商品库存不足");
                }
            }else{
                MyToast.showShortToast(mContext,"该商品已下架");
            }
        }else{
            MyToast.showShortToast(mContext,"该店铺已休息");
        }
    }


    /**
     * Sends the item's new quantity as a string. When the server refuses it or the request fails,
     * the quantity goes back to oldNum, the cart is redrawn and the reason is shown.
     */
    private void editCart(final MyShopCartBean.ResultBean.CommodityListBean bean, final int oldNum) {

        Api.getInstance().apiNew()
                .editCart(bean.getCartId(), bean.getCommodityId(), bean.getShopId(), bean.getCommodityNum() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {

                    @Override
                    protected void onSuccees(BaseResponse t) {
                        if (!t.isStatus()) {
                            onFailure(t.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String e) {
                        bean.setCommodityNum(oldNum);
                        shopCartInterfaces.cartRefresh();
                        notifyDataSetChanged();
                        MyToast.showShortToast(mContext, e);
                    }
                });

    }

    /**
     * Callers fill exactly one of cartId or shopId and pass an empty string for the other.
     */
    private void delCart(String cartId, String shopId) {

        Api.getInstance().apiNew()
                .delCart(cartId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {

                    @Override
                    protected void onSuccees(BaseResponse t) {

                    }

                    @Override
                    protected void onFailure(String e) {
                        MyToast.showShortToast(mContext, e);
                    }
                });

    }
}
