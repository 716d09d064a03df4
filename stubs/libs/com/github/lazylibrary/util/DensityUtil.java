// Replacement for lazylibrary (not served by Maven Central here): only the members this app calls.
package com.github.lazylibrary.util;

import android.content.Context;

/** dp to pixel conversion. */
public class DensityUtil {

    private DensityUtil() {
    }

    /** Pixels for dpValue on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
