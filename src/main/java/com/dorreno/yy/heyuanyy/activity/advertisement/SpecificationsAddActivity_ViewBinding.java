/*
 * Connects each view field of SpecificationsAddActivity to its view in the layout and clears those
 * fields again. The one-argument constructor searches the window's decor view, the two-argument
 * one accepts any root view and assigns every field in turn, and unbind nulls the same fields and
 * can run only once.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class SpecificationsAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SpecificationsAddActivity target;

    @UiThread
    public SpecificationsAddActivity_ViewBinding(SpecificationsAddActivity target) {
        // Using the decor view as the search root means views from the content layout and from any
        // title bar layout included in it are all found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecificationsAddActivity_ViewBinding(SpecificationsAddActivity target, View source) {
        this.target = target;

        // Each lookup fails at once with the quoted field description if the id is missing under
        // source or the view has another type, so a layout change shows up here rather than as a
        // later null field.
        target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
        target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
        target.etJiesao = Utils.findRequiredViewAsType(source, R.id.et_jiesao, "field 'etJiesao'", EditText.class);
        target.etKucun = Utils.findRequiredViewAsType(source, R.id.et_kucun, "field 'etKucun'", EditText.class);
        target.etGuige = Utils.findRequiredViewAsType(source, R.id.et_guige, "field 'etGuige'", EditText.class);
        target.etJiage = Utils.findRequiredViewAsType(source, R.id.et_jiage, "field 'etJiage'", EditText.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
        target.rgp1 = Utils.findRequiredViewAsType(source, R.id.rgp_1, "field 'rgp1'", RadioGroup.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificationsAddActivity target = this.target;
        // Clearing target before the fields makes a repeated call throw instead of running a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view reference means the activity no longer holds its views once binding
        // is cleared.
        target.titlebarIvLeft = null;
        target.titlebarTv = null;
        target.titlebarIvRight = null;
        target.titlebarTvRight = null;
        target.rlTitlebar = null;
        target.imgShop = null;
        target.etJiesao = null;
        target.etKucun = null;
        target.etGuige = null;
        target.etJiage = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rgp1 = null;
        target.tvFinish = null;
    }
}
