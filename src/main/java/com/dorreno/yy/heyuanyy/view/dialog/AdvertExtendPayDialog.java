/*
 * initView builds the three-column price grid and starts loading prices. setListener uses the
 * adapter that initView created and wires the option grid, the two payment rows, the close button
 * and the pay button. The price list, the chosen option's id and the payment flag are shared
 * state: a loaded list clears the choice, a tap on an option sets it, the payment rows flip the
 * flag, and the pay button reads both, calls the callback and dismisses the sheet.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.AdvertPayTypeAdapter;
import com.dorreno.yy.heyuanyy.bean.PayTimeBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.PayAdvertExtendInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.view.MyToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Bottom sheet for paying a listing or advert: the price options of getAdvertPrice, Alipay or
 * WeChat, and a pay button that hands payType(zfbPay, id of the chosen option) to the caller.
 * Create it through dialogStart so the callback is set.
 */
public class AdvertExtendPayDialog extends BaseDialogFragment {

    /**
     * Receives the payment choice; only dialogStart sets it.
     */
    private PayAdvertExtendInterfaces payAdvertExtendInterfaces;
    private TextView tvClose;
    private RecyclerView recycler;
    private View llZfb;
    private View llWx;
    private ImageView imgZfb;
    private ImageView imgWx;
    private TextView tvPay;

    private AdvertPayTypeAdapter adapter;
    /**
     * Backing list of the adapter; it is refilled in place, so the adapter keeps the same
     * reference.
     */
    private ArrayList<PayTimeBean.ResultBean> list = new ArrayList<>();
    /**
     * Alipay until WeChat is tapped, matching the initial check marks of the layout.
     */
    private boolean zfbPay = true;
    /**
     * Id of the chosen price option; null until one is tapped.
     */
    private String priceId;

    /**
     * Factory that sets the callback on a fresh instance.
     */
    public static AdvertExtendPayDialog dialogStart(PayAdvertExtendInterfaces payAdvertExtendInterfaces) {
        AdvertExtendPayDialog dialog = new AdvertExtendPayDialog();
        dialog.payAdvertExtendInterfaces = payAdvertExtendInterfaces;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is pinned to the bottom at full width, with height wrapping the content, and
        // uses the BottomAnimation style for showing and hiding.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_advert_extend_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        tvClose = mRootView.findViewById(R.id.tv_close);
        recycler = mRootView.findViewById(R.id.recycler);
        llZfb = mRootView.findViewById(R.id.ll_zfb);
        llWx = mRootView.findViewById(R.id.ll_wx);
        imgZfb = mRootView.findViewById(R.id.img_zfb);
        imgWx = mRootView.findViewById(R.id.img_wx);
        tvPay = mRootView.findViewById(R.id.tv_pay);

        adapter = new AdvertPayTypeAdapter(list);
        // Three price options per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(adapter);
        // Loading starts as soon as the views exist; the grid stays empty until the answer
        // arrives.
        initPrice();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // isenable true means the option can still be tapped; the chosen one is shown disabled,
        // so tapping it again does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped option ends up disabled; for example, tapping index 1 of three
                // leaves 0 and 2 tappable and marks 1 as chosen.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsenable(i != position);
                }
                // The chosen option's id is what the pay button sends.
                priceId = list.get(position).getId();
                adapter.notifyDataSetChanged();
            }
        });
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two check marks and zfbPay are changed together, so the mark shown matches
                // the flag that pay sends.
                imgZfb.setBackgroundResource(R.drawable.ic_check_true);
                imgWx.setBackgroundResource(R.drawable.ic_check_false);
                zfbPay = true;
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgWx.setBackgroundResource(R.drawable.ic_check_true);
                imgZfb.setBackgroundResource(R.drawable.ic_check_false);
                zfbPay = false;
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // CustomClickListener splits taps into single and fast ones; only a single tap tries to
        // pay, and onFastClick does nothing.
        tvPay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Without a chosen option the sheet stays open and shows a prompt.
                if (priceId == null) {
                    MyToast.showShortToast(getContext(), "还未选择推广时长");
                    return;
                }
                // The callback runs before dismiss; zfbPay true means Alipay and false means
                // WeChat.
                payAdvertExtendInterfaces.payType(zfbPay, priceId);
                dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    /**
     * Loads the price options; every option starts tappable and none is chosen.
     */
    private void initPrice() {
        // The request is made on an IO thread and delivered on the main thread, where the list and
        // adapter can be changed.
        Api.getInstance().apiNew().getAdvertPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<PayTimeBean>() {
                    @Override
                    protected void onSuccees(PayTimeBean payTimeBean) {
                        // A false status shows the server's message instead, but only while the
                        // dialog still has a context.
                        if (payTimeBean.isStatus()) {
                            list.clear();
                            // A null result leaves the grid empty.
                            if (payTimeBean.getResult() != null) {
                                list.addAll(payTimeBean.getResult());
                            }
                            for (PayTimeBean.ResultBean bean : list) {
                                bean.setIsenable(true);
                            }
                            // A fresh list clears any earlier choice, because the old id may not
                            // be in the new list.
                            priceId = null;
                            adapter.notifyDataSetChanged();
                        } else if (getContext() != null) {
                            MyToast.showShortToast(getContext(), payTimeBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }
}
