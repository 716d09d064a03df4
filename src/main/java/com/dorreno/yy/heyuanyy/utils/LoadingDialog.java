package com.dorreno.yy.heyuanyy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;

/**
 * One app-wide loading dialog: showing a new one closes the previous one, and
 * cancelDialogForLoading closes whichever is open (a no-op when none is).
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    /**
     * 加载中..., can be cancelled with back.
     */
    public static void showDialogForLoading(Activity context) {
        showDialogForLoading(context, context.getString(R.string.loading_default), true);
    }

    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView loadingText = view.findViewById(R.id.tv_loading_msg);
        loadingText.setText(msg);

        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        // A finishing activity has no window left to show on.
        if (!context.isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the activity's window is already gone
                }
            }
            mLoadingDialog = null;
        }
    }
}
