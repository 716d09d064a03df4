/*
 * Lets the user rate and review a shop order and submit it. onCreate reads the shop id, commodity
 * size and order id from the launching intent. The publish button then sends those values with the
 * review text and the star rating. On success, the screen hands RESULT_OK back to its caller and
 * closes.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.BaseResponse;
import com.dorreno.yy.heyuanyy.constants.Api;
import com.dorreno.yy.heyuanyy.constants.baserx.RxObserve;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.TitleBuilder;
import com.dorreno.yy.heyuanyy.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopCommentActivity extends BaseActivity {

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
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    /**
     * Each of these is null when the caller did not supply the matching extra.
     */
    private String shopid;
    private String commoditySize;
    private String orderid;
    /**
     * Intent extra keys that callers must use; values are read with getStringExtra, so an extra
     * stored as a non-string type reads back as null.
     */
    public static final String SHOP_ID = "SHOP_ID";
    public static final String COMMODITY_SIZE = "COMMODITY_SIZE";
    public static final String ORDER_ID = "ORDER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_comment);
        ButterKnife.bind(this);
        new TitleBuilder(mAc)
                .setTitleText("发布评价")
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
        shopid = getIntent().getStringExtra(SHOP_ID);
        commoditySize = getIntent().getStringExtra(COMMODITY_SIZE);
        orderid = getIntent().getStringExtra(ORDER_ID);
        tvFabu.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Only an empty comment is stopped here; the rating is not checked.
                if (Utils.isEmpty(edtComment.getText().toString())) {
                    showToast("还未输入评价");
                } else {
                    initpingjia();
                }
            }

            @Override
            protected void onFastClick() {
            }
        });
    }

    private void initpingjia() {
        // The float rating is sent in its string form, so 4 stars becomes "4.0".
        float rating = ratingbar.getRating();
        Api.getInstance().apiNew()
                .addShopComment(shopid, commoditySize, edtComment.getText().toString(), rating + "", orderid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserve<BaseResponse>() {
                    @Override
                    protected void onSuccees(BaseResponse baseResponse) {
                        // The server's message is shown whatever it says, and RESULT_OK is set
                        // before finish so that the caller receives it in its activity result.
                        showToast(baseResponse.getMessage());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFailure(String message) {
                    }
                });
    }
}
