/*
 * Shows one image and keeps its url and product bean across recreation. newStart stores both on
 * the instance, onSaveInstanceState writes them under IMG_URL and RESULT_BEAN, and
 * onActivityCreated reads them back when a saved bundle exists, then loads the image through
 * GlideUtils and attaches the tap handler. ButterKnife binds imgView in onCreateView and releases
 * it in onDestroyView, so the view field is only set between those two calls.
 */
package com.dorreno.yy.heyuanyy.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.advertisement.SeeLargeImgActivity;
import com.dorreno.yy.heyuanyy.base.BaseFragment;
import com.dorreno.yy.heyuanyy.bean.ExplosionResultBean;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;
import com.dorreno.yy.heyuanyy.utils.glideUtils.GlideUtils;

/**
 * One image page of the product media pager in ShopDetailActivity. A tap opens the full-screen
 * gallery SeeLargeImgActivity with the whole product.
 */
public class ImageFragment extends BaseFragment {

    @BindView(R.id.img_view)
    ImageView imgView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static final String IMG_URL = "IMG_URL";
    public static final String RESULT_BEAN = "RESULT_BEAN";

    private String url;
    private ExplosionResultBean resultBean;

    /**
     * url and resultBean live on the instance and in the saved state bundle.
     */
    public static ImageFragment newStart(String url, ExplosionResultBean resultBean) {
        ImageFragment imageFragment = new ImageFragment();
        // The system recreates fragments through the no-argument constructor, so after recreation
        // these fields come back only from the saved bundle.
        imageFragment.url = url;
        imageFragment.resultBean = resultBean;
        return imageFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_image;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on first creation, so the values set by newStart are kept as they
        // are.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(IMG_URL);
            // This compiles only because ExplosionResultBean is Serializable, which
            // putSerializable in onSaveInstanceState also requires.
            resultBean = (ExplosionResultBean) savedInstanceState.getSerializable(RESULT_BEAN);
        }
        GlideUtils.loadImages(mAc, url, imgView);
        // Only onSingleClick opens the gallery; taps routed to onFastClick do nothing, because its
        // body is empty.
        imgView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                SeeLargeImgActivity.actionStart(mAc, resultBean);
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(IMG_URL, url);
        outState.putSerializable(RESULT_BEAN, resultBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls imgView through the binding; a second unbind would throw, because the binding has
        // already cleared its target.
        unbinder.unbind();
    }
}
