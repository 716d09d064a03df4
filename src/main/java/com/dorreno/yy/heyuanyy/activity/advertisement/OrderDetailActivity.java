/*
 * Shows one shop order fetched by id and lets the seller copy it as text, share it, change its
 * status or refund it. onCreate reads the id from the ORDER_ID extra, wires the clicks and calls
 * initHttp, whose reply is drawn by initView. initView also stores the order in result, which the
 * copy, status and share handlers read and skip while it is still null. Status buttons call
 * updateStatus, which reloads through initHttp on success. A refund goes through a RechargeDialog
 * whose confirmation comes back through dialogReturn with a type string.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.login.LoginActivity;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.OrderDetailBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;
import com.dorreno.yy.heyuanyy.utils.CopyUtils;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.ShareUtil;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity implements DialogReturnInterfaces {

    /**
     * Intent extra key under which callers pass the order id read in onCreate.
     */
    public static final String ORDER_ID = "ORDER_ID";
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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_weifahuo)
    TextView tvWeifahuo;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.img_copy)
    ImageView imgCopy;


    /**
     * Id sent with every request; replaced in onCreate by the intent extra.
     */
    private String orderId = "";
    /**
     * Last loaded order; null until the first successful initHttp reply.
     */
    private OrderDetailBean.ResultBean result;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.tv_sh)
    TextView tvSh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("订单详情")
                .setLeftImage(R.drawable.ic_go_back)
                .setLeftOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        finish();
                    }

                    @Override
                    protected void onFastClick() {

                    }
                })
                .setRightImage(R.drawable.ic_order_zhuanfa)
                .setRightOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Sharing builds its link from result, so the popup is only offered once
                        // the order has loaded.
                        if (result != null) {
                            showPopup();
                        }
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
        // If the extra is absent, orderId becomes null and the later orderId + "" in initHttp
        // sends the text "null".
        orderId = getIntent().getStringExtra(ORDER_ID);
        initClick();
        // The load is asynchronous; views keep their layout defaults until initView runs on the
        // main thread.
        initHttp();
    }

    private void initClick() {
        imgCopy.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Nothing to copy before the order has loaded.
                if (result == null) {
                    return;
                }
                OrderDetailBean.ResultBean.MallAddressBean mallAddress = result.getMallAddress();
                String no = "订单编号:" + result.getOrderNo();
                String time = "下单时间:" + result.getCreateTime();
                // A missing address leaves the three address fields blank, e.g. "收货人:" with
                // nothing after it.
                String shouhuo = "收货人:" + (mallAddress == null ? "" : mallAddress.getReceiver());
                String phone = "联系方式:" + (mallAddress == null ? "" : mallAddress.getPhone());
                String address = "收货地址:" + (mallAddress == null ? "" : mallAddress.getSpecificAddr());
                String goods = "规格:" + result.getSpecification().getCommoditySize() + "   数量:" + result.getCommodityNum();
                // Lines are joined with \r\n in a fixed order: number, time, receiver, phone,
                // address, a heading, then size and quantity.
                String orderText = no + "\r\n" +
                        time + "\r\n" +
                        shouhuo + "\r\n" +
                        phone + "\r\n" +
                        address + "\r\n" +
                        "商品列表:" + "\r\n" +
                        goods;
                // The toast appears only when CopyUtils.copy reports success; a false result is
                // silent.
                if (CopyUtils.copy(mAc, orderText)) {
                    showToast("订单已复制");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvFahuo.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The request is skipped when the order already has that status, so tapping the
                // button that is currently highlighted sends nothing.
                if (result != null && !"10C".equals(result.getStatus())) {
                    updateStatus("10C");
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        tvTuikuan.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (result != null && !"10D".equals(result.getStatus())) {
                    updateStatus("10D");
                }

            }

            @Override
            protected void onFastClick() {

            }
        });
        tvWeifahuo.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (result != null && !"10B".equals(result.getStatus())) {
                    updateStatus("10B");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        tvReturn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Refund is not sent here: the dialog is created with type "10", and its
                // confirmation arrives in dialogReturn, which only then calls refundMoney.
                RechargeDialog dialog = new RechargeDialog();
                dialog.setContent("是否确定退款", "10", OrderDetailActivity.this);
                dialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    //更新消费状态
    private void updateStatus(String status) {
        // The request runs on the io scheduler and its reply is handled on the main thread,
        // because the handlers touch views and may finish the activity.
        Api.getInstance().apiNew().updateOrderStatus(orderId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // On success a RedPointEvent is posted to EventBus subscribers and the
                        // order is reloaded, so the label and button colours come from the server
                        // reply rather than from the requested value.
                        if (baseResponse.isStatus()) {
                            EventBus.getDefault().post(new EventBean.RedPointEvent());
                            initHttp();
                        } else {
                            // A rejected change shows the server message and closes the screen.
                            showToast(baseResponse.getMessage());
                            finish();
                        }
                    }

                    // Network failures are ignored: no toast, and the view keeps its old status.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initHttp() {
        // Each call, first load or after a status change, fetches the whole order again and
        // redraws it through initView.
        Api.getInstance().apiNew().getOrderDetail(orderId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<OrderDetailBean>(mAc, true) {
                    @Override
                    protected void onSuccees(OrderDetailBean orderDetailBean) {
                        // The loading dialog is dismissed on success and on failure alike.
                        LoadingDialog.cancelDialogForLoading();

                        // A false status keeps the previous result and views and only shows the
                        // message.
                        if (orderDetailBean.isStatus()) {
                            initView(orderDetailBean);
                        } else {
                            showToast(orderDetailBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    private void initView(OrderDetailBean orderDetailBean) {
        // Replacing result here changes what the copy, status and share handlers read from now on.
        result = orderDetailBean.getResult();
        OrderDetailBean.ResultBean.MallAddressBean mallAddress = result.getMallAddress();

        // The "" + prefix turns each value into text, so a null field shows as "null" instead of
        // throwing.
        tvOrderNo.setText("" + result.getOrderNo());

        tvCreateTime.setText("" + result.getCreateTime());
        // The paid amount shown is the shop income field.
        tvAllMoney.setText("实付金额:" + result.getShopIncome());

        OrderDetailBean.ResultBean.SpecificationBean specification = result.getSpecification();
        GlideUtils.loadImages(mAc, specification.getImagePath(), imgView);
        tvShowName.setText("" + specification.getCommodityDetail());
        tvGuige.setText("" + specification.getCommoditySize());
        tvPrice.setText("" + specification.getCommodityPrice());
        tvNum.setText("x" + result.getCommodityNum());
        // Without an address, the receiver, phone and address views keep their previous text.
        if (mallAddress != null) {
            tvShouhuo.setText("" + mallAddress.getReceiver());
            tvPhone.setText("" + mallAddress.getPhone());
            tvAddress.setText("" + mallAddress.getSpecificAddr());
        }
        // isRefund equal to "Y" hides the refund button; any other value, null included, shows it.
        if ("Y".equals(result.getIsRefund())) {
            tvReturn.setVisibility(View.GONE);
        } else {
            tvReturn.setVisibility(View.VISIBLE);
        }

        String status = result.getStatus();
        // For each of the three known codes exactly one status button gets the blue background,
        // marking the current status; any other code leaves the label and buttons unchanged.
        switch (status) {
            case "10B":
                tvStatus.setText("未发货/未消费");
                tvStatus.setTextColor(getResources().getColor(R.color.red_color));
                tvWeifahuo.setBackgroundResource(R.drawable.shape_shop_round_blue_4);
                tvFahuo.setBackgroundResource(R.drawable.shape_shop_round_gray_4);
                tvTuikuan.setBackgroundResource(R.drawable.shape_shop_round_gray_4);
                break;
            case "10C":
                tvStatus.setTextColor(getResources().getColor(R.color.txt_color));
                tvStatus.setText("已发货/已消费");
                tvWeifahuo.setBackgroundResource(R.drawable.shape_shop_round_gray_4);
                tvFahuo.setBackgroundResource(R.drawable.shape_shop_round_blue_4);
                tvTuikuan.setBackgroundResource(R.drawable.shape_shop_round_gray_4);
                break;
            case "10D":
                tvStatus.setTextColor(getResources().getColor(R.color.txt_color));
                tvStatus.setText("已退货/已退款");
                tvWeifahuo.setBackgroundResource(R.drawable.shape_shop_round_gray_4);
                tvFahuo.setBackgroundResource(R.drawable.shape_shop_round_gray_4);
                tvTuikuan.setBackgroundResource(R.drawable.shape_shop_round_blue_4);
                break;
        }
    }

    /**
     * 分享订单
     */
    public void showPopup() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.share_popup, null, false);
        // The final true makes the popup focusable, so it takes key events and the back key
        // dismisses it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here fully transparent, is what lets the outside-touch setting
        // below dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Placed at the bottom of the window; tvAllMoney only supplies the window token.
        popupWindow.showAtLocation(tvAllMoney, Gravity.BOTTOM, 0, 0);

        // Both share options build the same link from the order item id and differ only in the
        // last argument to shareUrlToWx, 1 here and 0 below; each dismisses the popup afterwards.
        contentView.findViewById(R.id.id_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.app-site.example/order?orderItemId=" + result.getOrderItemId();
                ShareUtil.getInstance().shareUrlToWx(url, "订单详情", "示例App", "", 1);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.id_layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.app-site.example/order?orderItemId=" + result.getOrderItemId();
                ShareUtil.getInstance().shareUrlToWx(url, "订单详情", "示例App", "", 0);
                popupWindow.dismiss();
            }
        });
        // A tap on the popup's outer view dismisses it without sharing.
        contentView.findViewById(R.id.all_view).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                popupWindow.dismiss();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    //退款
    @Override
    public void dialogReturn(String type) {
        // The type names the dialog that answered: "10" is the refund confirmation from initClick,
        // "1" the login prompt built below, and "9", used for other refund errors, matches neither
        // branch, so confirming it does nothing more.
        if ("10".equals(type)) {
            Api.getInstance().apiNew().refundMoney(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<BaseResponse>() {
                        @Override
                        protected void onSuccees(BaseResponse baseResponse) {
                            // A successful refund only hides the button; the order is not
                            // reloaded, so the status label stays as it was.
                            if (baseResponse.isStatus()) {
                                showToast(baseResponse.getMessage());
                                tvReturn.setVisibility(View.GONE);
                            } else {
                                // Code "01" leads to a login prompt whose confirmation re-enters
                                // this method with type "1".
                                if ("01".equals(baseResponse.getCode())) {
                                    RechargeDialog dialog = new RechargeDialog();
                                    dialog.setContent("请先登录/注册", "1", OrderDetailActivity.this);
                                    dialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                                } else {
                                    RechargeDialog dialog = new RechargeDialog();
                                    dialog.setContent(baseResponse.getMessage(), "9", OrderDetailActivity.this);
                                    dialog.show(mAc.getSupportFragmentManager(), RechargeDialog.class.getSimpleName());
                                }
                            }
                        }

                        // Request failures are dropped without feedback.
                        @Override
                        protected void onFailure(String message) {

                        }
                    });
        } else if ("1".equals(type)) {
            // Login opens on top without finishing this screen, so returning lands back on the
            // order.
            Intent intent = new Intent(mAc, LoginActivity.class);
            startActivity(intent);
        }
    }
}
