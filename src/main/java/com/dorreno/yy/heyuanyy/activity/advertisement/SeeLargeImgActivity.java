/*
 * Shows one ExplosionResultBean handed over through the launching Intent: its images fill a
 * swipeable ViewPager, its merchant, price and category fields fill text views, and its
 * semicolon-separated service types become tags in a TagFlowLayout. actionStart puts the bean in
 * the Intent under RESULT_BEAN, and onCreate reads it back before building the pager. The bean and
 * its image list are state shared by the page adapter and initView, so both must be set before
 * either runs. The info panel stays visible only while the first image page is selected.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseActivity;
import com.dorreno.yy.heyuanyy.bean.ExplosionResultBean;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.Utils;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers should open this screen through actionStart so that the RESULT_BEAN extra is present,
 * because onCreate casts it and reads from it straight away.
 */
public class SeeLargeImgActivity extends BaseActivity {

    /**
     * Extra key written by actionStart and read in onCreate, so both sides must use this same
     * constant.
     */
    public static final String RESULT_BEAN = "RESULT_BEAN";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tag_folw_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Image entries taken from resultBean in onCreate; ExplosiveAdapter reads this field on every
     * getCount and instantiateItem call, so it has to be assigned before setAdapter.
     */
    private List<ExplosionResultBean.ImagesBean> list;
    /**
     * Created once in onCreate and reused by the tag adapter in initView to inflate each service
     * tag.
     */
    private LayoutInflater inflater;
    private ExplosionResultBean resultBean;

    public static void actionStart(Context context, ExplosionResultBean resultBean) {
        Intent intent = new Intent(context, SeeLargeImgActivity.class);
        intent.putExtra(RESULT_BEAN, resultBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_large_img);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(mAc);

        resultBean = (ExplosionResultBean) getIntent().getSerializableExtra(RESULT_BEAN);
        list = resultBean.getImages();
        ExplosiveAdapter adapter = new ExplosiveAdapter(mAc);
        // Only a change of selected page reaches this listener, so the panel's state before any
        // swipe comes from the layout; swiping from page 0 to page 1 hides it and swiping back to
        // 0 shows it again.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    llInfo.setVisibility(View.VISIBLE);
                } else {
                    llInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only onSingleClick closes the screen; onFastClick is left empty.
        imgBack.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }

            @Override
            protected void onFastClick() {

            }
        });
        // Keeps up to three pages on each side of the current one attached, so their ImageViews
        // and image loads are not destroyed and rebuilt while swiping through a short gallery.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        initView();
    }

    /**
     * Each value is joined with "" before setText, so a null getter result shows as the text
     * "null" and a numeric price becomes its decimal string.
     */
    private void initView() {
        tvPhone.setText(resultBean.getMerchantPhone() + "");
        tvAddress.setText(resultBean.getMerchantAddr() + "");
        tvDetail.setText(resultBean.getDetail() + "");
        tvPrice.setText(resultBean.getCommodityPrice() + "");
        tvType.setText(resultBean.getCategory() + "");
        tvName.setText(resultBean.getCommodityName() + "");
        String serviceType = resultBean.getServiceType();
        final List<String> serviceList = new ArrayList<>();
        // Splits on ';' and drops pieces that Utils.isEmpty rejects: "A;;B;" splits to A, an empty
        // piece and B (String.split drops the trailing empty piece), and the filter leaves the
        // tags A and B.
        String[] split = serviceType.split(";");
        for (int i = 0; i < split.length; i++) {
            if (!Utils.isEmpty(split[i])) {
                serviceList.add(split[i]);
            }
        }
        TagAdapter serviceAdapter = new TagAdapter<String>(serviceList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with no parent, so the root of flow_item_view3 must itself be a
                // TextView for this cast to hold.
                TextView tvService = (TextView) inflater.inflate(R.layout.flow_item_view3, null);
                tvService.setText(s);
                return tvService;
            }
        };

        tagFlowLayout.setAdapter(serviceAdapter);
    }

    /**
     * Builds a fresh ImageView for each entry of list, with no recycling; the view it returns is
     * also the key the pager uses for that page.
     */
    private class ExplosiveAdapter extends PagerAdapter {
        private Context context;

        public ExplosiveAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough to match a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(context);
            // Uses getOriginalImage when it is not empty and falls back to getImagePath otherwise;
            // the "" prefix turns a null path into the string "null" before loading.
            if (Utils.isEmpty(list.get(position).getOriginalImage())) {
                GlideUtils.loadBaokunImages(context, "" + list.get(position).getImagePath(), iv);
            } else {
                GlideUtils.loadBaokunImages(context, "" + list.get(position).getOriginalImage(), iv);
            }
            // The view has to be added to the container here and removed again in destroyItem,
            // because the pager only keeps the returned key.
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
