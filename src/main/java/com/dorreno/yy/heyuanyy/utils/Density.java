/*
 * setDensity records the system density once and computes target values into static fields. It
 * writes them into the application's DisplayMetrics, and a lifecycle callback writes the same
 * values into each activity created later. A configuration callback recomputes the scaled density
 * when the font scale changes. apply only copies the static fields, so they must be computed
 * before it runs.
 */
package com.dorreno.yy.heyuanyy.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales density so that the screen width equals the design width in dp
 * (360 here), for the application and for every activity created afterwards. The font scale of
 * the system setting is kept.
 */
public class Density {

    private static float appDensity;
    private static float appScaledDensity;
    private static float targetDensity;
    private static float targetScaledDensity;
    private static int targetDensityDpi;

    public static void setDensity(final Application application, float width) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // appDensity is 0 only before the first call. Later calls skip this block, so the original
        // system values are not replaced by ones apply has already overwritten.
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
            // Follows a change of the system font size.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Only the application's metrics are rewritten here; activities get the
                        // new scaled density through the lifecycle callback when they are next
                        // created.
                        appScaledDensity = newConfig.fontScale * appDensity;
                        targetScaledDensity = targetDensity * newConfig.fontScale;
                        apply(application.getResources().getDisplayMetrics());
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // For example, a screen 1080 px wide with width 360 gives targetDensity 3.0, and a system
        // ratio scaledDensity/density of 1.15 makes targetScaledDensity 3.45.
        targetDensity = appDisplayMetrics.widthPixels / width;
        targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        // 160 dpi corresponds to density 1.0, so 3.0 gives 480; the cast drops any fraction.
        targetDensityDpi = (int) (160 * targetDensity);
        apply(appDisplayMetrics);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void apply(DisplayMetrics displayMetrics) {
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
    }
}
