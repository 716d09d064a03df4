package com.dorreno.yy.heyuanyy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import com.dorreno.yy.heyuanyy.view.MyToast;

/**
 * Base of every screen: mAc is the activity itself, the screen is registered in
 * ActivityCollector from onCreate to onDestroy, and short toasts and plain starts are one call.
 * Subclasses set their own content view in onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Simple class name, also used as a fragment tag.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * This activity; set at construction so field initializers of subclasses can use it too.
     */
    protected AppCompatActivity mAc = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    public void showToast(String msg) {
        MyToast.showShortToast(this, msg);
    }

    public void showToast(@StringRes int resId) {
        MyToast.showShortToast(this, getString(resId));
    }

    /**
     * 跳转页面, without extras.
     */
    public void intent2Activity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }
}
