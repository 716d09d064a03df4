/*
 * ButterKnife view binding for PaySuccessActivity: the constructor looks up each view by id and
 * assigns it to the activity's field, and unbind sets those fields back to null. A binding
 * instance can be unbound once; a second call throws.
 */
package com.dorreno.yy.heyuanyy.activity.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreno.yy.heyuanyy.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
	private PaySuccessActivity target;

	@UiThread
	public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
		// The one-argument form searches the activity's whole window through its decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing from the layout or the view has
		// another type, naming the field in the message.
		target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
		target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
		target.titlebarIvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebarIvRight'", ImageView.class);
		target.titlebarTvRight = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_right, "field 'titlebarTvRight'", TextView.class);
		target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
		target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
		target.tvFanhui = Utils.findRequiredViewAsType(source, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PaySuccessActivity target = this.target;
		// target serves as the bound flag: once cleared, a repeated unbind finds it null and
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to the views.
		target.titlebarIvLeft = null;
		target.titlebarTv = null;
		target.titlebarIvRight = null;
		target.titlebarTvRight = null;
		target.rlTitlebar = null;
		target.tvChakan = null;
		target.tvFanhui = null;
	}
}
