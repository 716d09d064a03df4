package com.dorreno.yy.heyuanyy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreno.yy.heyuanyy.view.MyToast;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the tab and pager fragments: onCreateView inflates getContentViewId(), mAc/mContext
 * are the host from onAttach, and initImmersionBar() is applied whenever the fragment becomes
 * the visible one (created visible, shown again after hide, or selected in a pager).
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mAc;
    protected Context mContext;
    /**
     * Server calls of the view (added with doOnSubscribe(disposables::add)); cleared in
     * onDestroyView, so no answer reaches views that are already unbound.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Layout of the fragment.
     */
    public abstract int getContentViewId();

    /**
     * Status/navigation bar style of this page; empty by default.
     */
    public void initImmersionBar() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mAc = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            initImmersionBar();
        }
    }

    public void showToast(String msg) {
        MyToast.showShortToast(mContext, msg);
    }

    public void showToast(@StringRes int resId) {
        MyToast.showShortToast(mContext, getString(resId));
    }

    public void intent2Activity(Class<?> clz) {
        startActivity(new Intent(mAc, clz));
    }
}
