package com.dorreno.yy.heyuanyy.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast that reuses one Toast, so quick successive messages replace each other instead of
 * queueing up.
 */
public class MyToast {

    private static Toast toast;

    public static void showShortToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
