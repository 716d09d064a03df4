package com.dorreno.yy.heyuanyy.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the fragment dialogs. onCreateView inflates setLayoutId() into mRootView and returns
 * it (subclasses may bind views on it); once the view exists, mWindow is the dialog's window
 * and initView() then setListener() run. Subclasses place mWindow (gravity, size, animation) in
 * onStart after super.onStart().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View mRootView;
    protected Window mWindow;

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWindow = getDialog().getWindow();
        // The layouts draw their own background; without the default inset a full-width window
        // really spans the screen.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        setListener();
    }
}
