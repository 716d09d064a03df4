/*
 * Shows a bottom-placed filter dialog built on BaseDialogFragment, using its mWindow and
 * mRootView. onStart places the window at the bottom, and initView binds the order field, status
 * row and the two buttons. Tapping the status row opens a popup tied to the status text's window,
 * and the reset button clears the order text, the status hint and orderStatus.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.SendDanmuInterfaces;
import com.dorreno.yy.heyuanyy.utils.CustomClickListener;

public class OrderScreenDialog extends BaseDialogFragment {
    private EditText etOrder;
    private LinearLayout llOrderStatus;
    private TextView tvStatus, tvCz, tvQd;
    /**
     * Starts empty and is reset to empty by the reset button.
     */
    private String orderStatus = "";


    public void setInterfaces(SendDanmuInterfaces sendDanmuInterfaces) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start: bottom gravity, the BottomAnimation style, and a window that is
        // MATCH_PARENT wide and WRAP_CONTENT high.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_order_screen;
    }

    @Override
    protected void initView() {
        super.initView();
        etOrder = mRootView.findViewById(R.id.et_oder);
        llOrderStatus = mRootView.findViewById(R.id.ll_order_status);
        tvStatus = mRootView.findViewById(R.id.tv_status);
        tvCz = mRootView.findViewById(R.id.tv_cz);
        tvQd = mRootView.findViewById(R.id.tv_qd);
        initClick();
    }

    private void initClick() {
        tvCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the hint and clears orderStatus; the hint only shows while
                // tvStatus has no text.
                etOrder.setText("");
                tvStatus.setHint("请选择订单状态");
                orderStatus = "";
            }
        });
        llOrderStatus.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                showPopup();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    private void showPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_status_popup, null, false);
        // A new PopupWindow is inflated on every tap. The true argument makes it focusable, and
        // with outside touch enabled a tap elsewhere closes it.
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 要为popWindow设置一个背景才有效
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        // tvStatus only supplies the window token; the popup is placed at the bottom-right corner
        // of that window with zero offsets, not next to the view.
        pop.showAtLocation(tvStatus, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

    }

    @Override
    protected void setListener() {
        super.setListener();
    }
}
