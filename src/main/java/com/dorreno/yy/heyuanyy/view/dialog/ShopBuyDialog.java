/*
 * Bottom sheet for buying a product: it lists the product's specifications as selectable tags,
 * shows price, detail, image and stock for the chosen one, and lets the user pick a quantity. The
 * tag select listener keeps isselecter in step with whether any tag is selected. The tag click
 * listener records selectorPosition and redraws the details through setView, which also resets the
 * quantity to 1. The add and buy buttons check the selected specification's status and stock
 * before changing num or reporting type, quantity and commodity id to ShopGuigeInterfaces.
 * dialogStart must supply the bean and the callback before the view is built.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.bean.ExplosionResultBean;
import com.dorreno.yy.heyuanyy.interfaces.ShopGuigeInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.view.MyToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

public class ShopBuyDialog extends BaseDialogFragment {
    public ExplosionResultBean resultBean;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_kucun)
    TextView tvKucun;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Copy of resultBean's specifications in the same order, so a tag position indexes both this
     * list and resultBean.getSpecifications().
     */
    private ArrayList<ExplosionResultBean.Specifications> list = new ArrayList<>();
    private TagAdapter flowAdapter;
    /**
     * True while the tag layout has a selected tag; add, reduce and buy act only when it is set.
     */
    private boolean isselecter = false;
    private LayoutInflater inflater;
    private String type;
    private ShopGuigeInterfaces shopGuigeInterfaces;
    /**
     * Stays -1 until a tag is clicked; it keeps its last value after deselection, so every read of
     * it is guarded by isselecter.
     */
    private int selectorPosition = -1;
    /**
     * Chosen quantity, never below 1 and mirrored into tvNum.
     */
    int num=1;

    /**
     * Factory that sets the fields initView and the buttons read; type is only passed back
     * unchanged through guigeReturn.
     */
    public static ShopBuyDialog dialogStart(ExplosionResultBean resultBean, String type, ShopGuigeInterfaces shopGuigeInterfaces) {
        final ShopBuyDialog dialog = new ShopBuyDialog();
        dialog.resultBean = resultBean;
        dialog.type = type;
        dialog.shopGuigeInterfaces = shopGuigeInterfaces;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_shop_buy;
    }

    @Override
    protected void initView() {
        super.initView();
        inflater = LayoutInflater.from(getContext());
        if (resultBean != null) {
            list.clear();
            list.addAll(resultBean.getSpecifications());
        }
        flowAdapter = new TagAdapter<ExplosionResultBean.Specifications>(list) {
            @Override
            public View getView(FlowLayout parent, int position, ExplosionResultBean.Specifications specifications) {

                final TextView tvService = (TextView) inflater.inflate(R.layout.dialog_flow_item_view, null);
                tvService.setText("" + specifications.getCommoditySize());
                return tvService;
            }
        };

        flowLayout.setAdapter(flowAdapter);
        setView(-1);
        initClick();
    }

    private void setView(int postiton) {
        if (postiton == -1) {
            // Position -1 shows product-level price and detail with the first specification's
            // image and stock, so resultBean must hold at least one specification.
            ExplosionResultBean.Specifications specifications = resultBean.getSpecifications().get(0);
            GlideUtils.loadImages(getContext(), specifications.getImagePath(), imgShop);
            tvPrice.setText("" + resultBean.getCommodityPrice());
            tvRemark.setText("" + resultBean.getDetail());
            tvKucun.setText("库存:" + specifications.getCommodityReserve());
        } else {
            ExplosionResultBean.Specifications specifications = resultBean.getSpecifications().get(postiton);
            GlideUtils.loadImages(getContext(), specifications.getImagePath(), imgShop);
            tvPrice.setText("" + specifications.getCommodityPrice());
            tvRemark.setText("" + specifications.getCommodityDetail());
            tvKucun.setText("库存:" + specifications.getCommodityReserve());
        }
        // Every change of the shown specification restarts the quantity at 1, so a count picked
        // for one size never carries over to another.
        num = 1;
        tvNum.setText("" + num);
    }

    private void initClick() {
        allView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });

        imgClose.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isselecter) {
                    // Any status other than "10B" blocks the increase and only shows a toast.
                    if (list.get(selectorPosition).getStatus().equals("10B")){
                        // num grows only while it is below the stock, so it can reach the stock
                        // but never exceed it: with a stock of 3, taps take 1 to 2 to 3 and the
                        // next tap toasts; a stock of 0 toasts at once.
                        if (list.get(selectorPosition).getCommodityReserve()>0&&num<list.get(selectorPosition).getCommodityReserve()){
                            num++;
                            tvNum.setText(""+num);
                        }else {
                            MyToast.showShortToast(getContext(), "商品库存不足");
                        }
                    }else {
                        MyToast.showShortToast(getContext(), "商品已下架");
                    }
                }else {
                    MyToast.showShortToast(getContext(), "还未选择商品");
                }
            }
        });

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isselecter) {
                    // Clamped at 1, so at least one item is always bought.
                    num--;
                    if (num<1){num=1;}
                    tvNum.setText(""+num);
                }else {
                    MyToast.showShortToast(getContext(), "还未选择商品");
                }
            }
        });

        tvBuy.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // With no callback set, the tap does nothing, not even a toast.
                if (shopGuigeInterfaces != null) {
                    if (isselecter) {
                        if (list.get(selectorPosition).getStatus().equals("10B")){
                            // Inclusive check matching the add button's cap, so buying exactly the
                            // whole stock is allowed.
                            if (num<=list.get(selectorPosition).getCommodityReserve()){
                                // The quantity is sent as tvNum's text, which always mirrors num,
                                // and the commodity id is sent as a string.
                                shopGuigeInterfaces.guigeReturn(type, tvNum.getText().toString(), list.get(selectorPosition).getCommodityId() + "");
                                dismiss();
                            }else {
                                MyToast.showShortToast(getContext(), "商品库存不足");
                            }
                        }else {
                            MyToast.showShortToast(getContext(), "商品已下架");
                        }
                    } else {
                        MyToast.showShortToast(getContext(), "还未选择规格");
                    }

                }
            }

            @Override
            protected void onFastClick() {
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Tracks only whether something is selected, not which tag; the position comes
                // from the click listener.
                if (selectPosSet.size() > 0) {
                    isselecter = true;
                } else {
                    isselecter = false;
                }
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The branch assumes isselecter already reflects this click: a selected tag shows
                // its own specification, and a deselected one returns to the default view.
                selectorPosition = position;
                if (isselecter) {
                    setView(position);
                } else {
                    setView(-1);
                }
                return false;
            }
        });
    }
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view the base class created; the list setup and
        // click handlers in initView use these fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view hierarchy is gone.
        unbinder.unbind();
    }
}
