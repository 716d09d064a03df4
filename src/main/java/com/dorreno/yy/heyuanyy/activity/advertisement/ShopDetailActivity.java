/*
 * Shows a product detail screen for the shop id passed in the launch intent. On creation it binds
 * views, builds the tag, pager and comment adapters, wires the click handlers, then starts the
 * product request and the comment request. The product response fills resultBean, which the buy,
 * cart, spec, follow and comment-list actions check before acting, and rebuilds the media list
 * that drives the pager. This activity is handed to ShopBuyDialog as its ShopGuigeInterfaces
 * listener, and guigeReturn acts on the type code it receives. selecterGuigeId and num keep a
 * chosen spec until a buy or a successful cart add clears them.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.adapter.ShopCommentAdapter;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.ExplosionPromotionBean;
import com.dorreno.yy.heyuanyy.bean.ExplosionResultBean;
import com.dorreno.yy.heyuanyy.bean.ShopCommentBean;
import com.dorreno.yy.heyuanyy.bean.ViewPagerTypeBean;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.fragment.ImageFragment;
import com.dorreno.yy.heyuanyy.fragment.VideoFragment1;
import com.dorreno.yy.heyuanyy.interfaces.ShopGuigeInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.view.dialog.ShopBuyDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailActivity extends BaseActivity implements ShopGuigeInterfaces {

    /**
     * Intent extra key for the shop id; actionStart writes it and onCreate reads it back.
     */
    public static final String SHOP_ID = "SHOP_ID";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_guanzhu)
    ImageView imgGuanzhu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tag_folw_layout)
    TagFlowLayout tagFolwLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yingye_time)
    TextView tvYingyeTime;
    @BindView(R.id.tv_jieshao)
    TextView tvJieShao;
    @BindView(R.id.commentRecycler)
    RecyclerView commentRecycler;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_comment_score)
    TextView tvCommentScore;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    private LayoutInflater inflater;
    private TagAdapter<String> tagAdapter;
    private MyAdapter myAdapter;
    private ShopCommentAdapter shopCommentAdapter;
    private String shopId;
    /**
     * Stays null until the product request succeeds with a true status, so each handler that needs
     * product data returns early or does nothing before then.
     */
    private ExplosionResultBean resultBean;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    /**
     * Empty means no spec is chosen, which makes the buy and add-to-cart buttons open the spec
     * dialog instead of acting at once; it is reset to empty after a buy from the button or a
     * successful cart add.
     */
    private String selecterGuigeId = "";
    /**
     * Quantity as text, paired with selecterGuigeId; it is null until guigeReturn first stores a
     * value.
     */
    private String num;
    /**
     * Backing list for tagAdapter; it is cleared and refilled in place so the adapter keeps the
     * same list reference.
     */
    private ArrayList<String> serviceList = new ArrayList<>();
    /**
     * Backing list for shopCommentAdapter, replaced in place on each successful comment load.
     */
    private ArrayList<ShopCommentBean.ResultBean.MallCommentsBean> commentlist = new ArrayList<>();
    /**
     * Pager items in display order: an optional video first (type 1), then every image (type 2);
     * MyAdapter and the page counter both read its size.
     */
    private ArrayList<ViewPagerTypeBean> videoList = new ArrayList<>();

    /**
     * True while the description is expanded; tvMore's listener flips it on each tap.
     */
    private boolean isTvMore = false;

    public static void actionStart(Context mContext, String shopId) {
        Intent intent = new Intent(mContext, ShopDetailActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        mContext.startActivity(intent);
    }

    /**
     * The order matters: inflater must exist before the tag adapter inflates views, and initView
     * must create the adapters before initHttp and initComment, whose callbacks call notify on
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra(SHOP_ID);
        inflater = LayoutInflater.from(mAc);
        initView();
        initClick();
        initHttp();
        initComment();
    }

    /**
     * Loads the shop's comments; a false status or a failed request leaves the list empty and the
     * heading text unchanged.
     */
    private void initComment() {
        Api.getInstance().apiNew()
                .getShopComment(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ShopCommentBean>() {
                    @Override
                    protected void onSuccees(ShopCommentBean shopCommentBean) {
                        if (shopCommentBean.isStatus()) {
                            commentlist.clear();
                            // The list is cleared first so a repeated load replaces the comments
                            // rather than appending duplicates.
                            commentlist.addAll(shopCommentBean.getResult().getMallComments());
                            shopCommentAdapter.notifyDataSetChanged();
                            tvPingjia.setText("商品评价:");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    private void initView() {
        // Tags are inflated from serviceList; after changing the list, notifyDataChanged must be
        // called for the flow layout to redraw.
        tagAdapter = new TagAdapter<String>(serviceList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a fresh TextView inflated without a parent and given the service
                // name.
                TextView tvService = (TextView) inflater.inflate(R.layout.flow_item_view2, null);
                tvService.setText(s);
                return tvService;
            }
        };
        tagFolwLayout.setAdapter(tagAdapter);

        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myAdapter);
        // Keeps up to six pages on each side of the current one alive, so the media fragments are
        // not destroyed while paging.
        viewpager.setOffscreenPageLimit(6);

        shopCommentAdapter = new ShopCommentAdapter(commentlist);
        commentRecycler.setLayoutManager(new LinearLayoutManager(mAc));
        commentRecycler.setAdapter(shopCommentAdapter);
    }

    /**
     * Requests the product detail with the two-argument RxObserve; both callbacks dismiss the
     * loading dialog, and a false status shows the server's message instead of filling the screen.
     */
    private void initHttp() {
        Api.getInstance().apiNew()
                .getExplpsionPromotion(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<ExplosionPromotionBean>(mAc, true) {
                    @Override
                    protected void onSuccees(ExplosionPromotionBean explosionPromotionBean) {
                        LoadingDialog.cancelDialogForLoading();
                        if (explosionPromotionBean.isStatus()) {
                            initView(explosionPromotionBean);
                        } else {
                            showToast(explosionPromotionBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * Copies the product result into the views and rebuilds the tag and media lists, then notifies
     * both adapters.
     */
    private void initView(ExplosionPromotionBean explosionPromotionBean) {
        resultBean = explosionPromotionBean.getResult();

        // The follow icon reflects the server's attention flag here; initAttention later changes
        // it only after the server confirms.
        imgGuanzhu.setBackgroundResource(resultBean.isAttention() ? R.drawable.shop_guanzhu_true : R.drawable.shop_guanzhu_false);
        // The empty-string prefix turns each value into a String for setText.
        tvName.setText("" + resultBean.getCommodityName());
        tvRemark.setText("" + resultBean.getCategory());
        tvPrice.setText("¥" + resultBean.getCommodityPrice());
        tvAddress.setText("" + resultBean.getMerchantAddr());
        tvPhone.setText("" + resultBean.getMerchantPhone());
        tvYingyeTime.setText("" + resultBean.getBusinessTime());
        serviceList.clear();
        // Service types come as one semicolon-separated string; pieces that Utils.isEmpty rejects
        // are skipped, so "Wifi;;Parking" splits into "Wifi", "", "Parking" and yields two tags.
        String[] split = resultBean.getServiceType().split(";");
        for (int i = 0; i < split.length; i++) {
            if (!Utils.isEmpty(split[i])) {
                serviceList.add(split[i]);
            }
        }
        tagAdapter.notifyDataChanged();
        tvJieShao.setText("" + resultBean.getDetail());


        // The video, when present, is added first at index 0; with a video and three images the
        // list holds four items and the counter reads "1/4".
        videoList.clear();
        if (!Utils.isEmpty(resultBean.getVideoPath()))
            videoList.add(new ViewPagerTypeBean(resultBean.getVideoPath(), 1));
        for (int i = 0; i < resultBean.getImages().size(); i++) {
            ExplosionResultBean.ImagesBean imagesBean = resultBean.getImages().get(i);
            videoList.add(new ViewPagerTypeBean(imagesBean.getImagePath(), 2));
        }
        // The counter restarts at the first page because the pager content has just been rebuilt.
        tvNum.setText("1/" + videoList.size());
        myAdapter.notifyDataSetChanged();

        // The score is rendered as HTML so the label and the number get different colours.
        tvCommentScore.setText(Html.fromHtml("<font color='#8E8D8D'>星评</font> <font color='#FF2929'>" + resultBean.getScore() + "</font>"));

        // With no specifications there is nothing to buy or pick, so both the bottom bar and the
        // spec row are hidden.
        if (resultBean.getSpecifications().size() == 0) {
            llBottom.setVisibility(View.GONE);
            llGuige.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            llGuige.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires every tap handler; most go through CustomClickListener and leave onFastClick empty.
     */
    private void initClick() {
        tvAddress.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens a map for whatever address text the view currently shows.
                Utils.addressMap(tvAddress.getText().toString(), mAc);
            }

            @Override
            protected void onFastClick() {

            }
        });

        imgGuanzhu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                initAttention();
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Dials the number shown in the view through Utils.phoneClick; this one uses a plain
        // listener rather than CustomClickListener.
        tvPhone.setOnClickListener((view) -> Utils.phoneClick(mAc, "" + tvPhone.getText().toString()));
        llGuige.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Guards the dialog so it only opens once the product is loaded and has at least
                // one spec to choose.
                if (resultBean != null && resultBean.getSpecifications().size() > 0) {
                    // Type "3" makes the dialog's result only record the chosen spec in
                    // guigeReturn, without buying or adding to the cart.
                    ShopBuyDialog dialog = ShopBuyDialog.dialogStart(resultBean, "3", ShopDetailActivity.this);
                    dialog.show(getSupportFragmentManager(), TAG);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Switches the description between all lines and two lines and swaps the button text to
        // match.
        tvMore.setOnClickListener(view -> {
            if (!isTvMore) {
                tvMore.setText("收回");
                tvJieShao.setMaxLines(Integer.MAX_VALUE);
                isTvMore = true;
            } else {
                tvMore.setText("更多");
                tvJieShao.setMaxLines(2);
                isTvMore = false;
            }
        });
        imgBack.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        llComment.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Passes the score as a string; nothing opens before the product data loads.
                if (resultBean != null) {
                    // The score is converted to a string before being passed to the all-comments
                    // screen.
                    ShopAllCommentActivity.actionStart(mAc, shopId, resultBean.getScore() + "");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        imgCart.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                intent2Activity(ShopCartActivity.class);
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Buys at once when a spec was already picked through the spec row, otherwise opens the
        // dialog with type "1" so guigeReturn buys directly.
        tvBuy.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (resultBean == null) {
                    return;
                }
                if (Utils.isEmpty(selecterGuigeId)) {
                    ShopBuyDialog dialog = ShopBuyDialog.dialogStart(resultBean, "1", ShopDetailActivity.this);
                    dialog.show(getSupportFragmentManager(), TAG);
                } else {
                    // The order string joins shop id, spec id and quantity; shop "12", spec "34"
                    // and quantity "2" give "12[34:2]".
                    String cartStr = shopId + "[" + selecterGuigeId + ":" + num + "]";
                    ShopBuyOrderActivity.actionStart(mAc, cartStr);
                    // The stored selection and label are cleared once the order screen is
                    // launched, so the next tap asks for a spec again.
                    selecterGuigeId = "";
                    num = "";
                    tvGuige.setText("请选择规格");
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Adds the already-picked spec to the cart, or opens the dialog with type "2" so
        // guigeReturn stores the choice and adds it.
        tvAddCart.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (resultBean == null) {
                    return;
                }
                if (Utils.isEmpty(selecterGuigeId)) {
                    ShopBuyDialog dialog = ShopBuyDialog.dialogStart(resultBean, "2", ShopDetailActivity.this);
                    dialog.show(getSupportFragmentManager(), TAG);
                } else {
                    addShopCart();
                }
            }

            @Override
            protected void onFastClick() {

            }
        });

        // Tracks paging to post a ViewPagerEvent and update the counter.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // Posts true only for index 0, the slot the video occupies when present, and
                    // false for every other page.
                    EventBus.getDefault().post(new EventBean.ViewPagerEvent(true));
                } else {
                    EventBus.getDefault().post(new EventBean.ViewPagerEvent(false));
                }
                // Positions are zero-based, so selecting index 2 of four items shows "3/4".
                tvNum.setText((position + 1) + "/" + videoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Toggles following based on the current attention flag; nothing happens before the product
     * loads.
     */
    private void initAttention() {
        if (resultBean == null) {
            return;
        }
        if (resultBean.isAttention()) {
            Api.getInstance().apiNew()
                    .cancelShopAttention(shopId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<BaseResponse>() {
                        @Override
                        protected void onSuccees(BaseResponse baseResponse) {
                            // Local state and the icon change only after the server reports
                            // success, and a FollowEvent is posted so other subscribers can react.
                            if (baseResponse.isStatus()) {
                                EventBus.getDefault().post(new EventBean.FollowEvent());
                                resultBean.setAttention(false);
                                imgGuanzhu.setBackgroundResource(R.drawable.shop_guanzhu_false);
                            } else {
                                showToast(baseResponse.getMessage());
                            }

                        }

                        @Override
                        protected void onFailure(String message) {

                        }
                    });
        } else {
            Api.getInstance().apiNew()
                    .addShopAttention(shopId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserve<BaseResponse>() {
                        @Override
                        protected void onSuccees(BaseResponse baseResponse) {
                            if (baseResponse.isStatus()) {
                                EventBus.getDefault().post(new EventBean.FollowEvent());
                                resultBean.setAttention(true);
                                imgGuanzhu.setBackgroundResource(R.drawable.shop_guanzhu_true);
                            } else {
                                showToast(baseResponse.getMessage());
                            }
                        }

                        @Override
                        protected void onFailure(String message) {

                        }
                    });
        }

    }

    /**
     * Handles the spec dialog's result by the type code the dialog was opened with: "1" buys now,
     * "2" stores the choice and adds to the cart, "3" only records the choice and shows its size.
     * Any other code is ignored.
     */
    @Override
    public void guigeReturn(String type, String num, String id) {
        switch (type) {
            case "1":
                // Buying from type "1" builds the same shop[spec:quantity] string as the buy
                // button but leaves the stored selection untouched.
                String cartStr = shopId + "[" + id + ":" + num + "]";
                ShopBuyOrderActivity.actionStart(mAc, cartStr);
                break;
            case "2":
                selecterGuigeId = id;
                this.num = num;
                addShopCart();
                break;
            case "3":
                // The quantity is stored even if no spec matches, but the spec id and label change
                // only when the id is found in the product's specifications.
                this.num = num;
                // Reads resultBean without a null check; the spec row opens this dialog only after
                // the product has loaded.
                for (int i = 0; i < resultBean.getSpecifications().size(); i++) {
                    ExplosionResultBean.Specifications specifications = resultBean.getSpecifications().get(i);
                    if (specifications.getCommodityId().equals(id)) {
                        tvGuige.setText("" + specifications.getCommoditySize());
                        selecterGuigeId = id;
                        break;
                    }
                }
                break;

        }
    }

    /**
     * Sends the stored spec id, quantity and shop id to the cart endpoint with an empty first
     * argument; on success the selection and label reset so the next action asks for a spec again.
     */
    private void addShopCart() {
        Api.getInstance().apiNew()
                .addShopCart("", "" + selecterGuigeId, num + "", "" + shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()) {
                            showToast("添加成功");
                            selecterGuigeId = "";
                            num = "";
                            tvGuige.setText("请选择规格");
                        } else {
                            // On a false status the selection is kept and the server message is
                            // shown; a failed request does nothing.
                            showToast(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }


    /**
     * Builds one page per videoList entry; its count always follows the list's current size.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            // Type 2 entries become image pages, which also receive resultBean; any other type,
            // which is 1 for the video, becomes a video page.
            if (videoList.get(i).getType() == 2) {
                fragment = ImageFragment.newStart(videoList.get(i).getUrl(), resultBean);
            } else {
                fragment = VideoFragment1.newStart(videoList.get(i).getUrl());
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return videoList.size();
        }
    }

}
