package com.dorreno.yy.heyuanyy.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities: BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so the list holds exactly the BaseActivity screens that are alive.
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面. Finishes every collected activity and empties the list; an activity started
     * just before this call is not created yet, so it is not in the list and stays open.
     */
    public static void removeAllActivity() {
        // A copy is iterated, because a finishing activity removes itself from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * True if an activity of exactly this class is open and not finishing.
     */
    public static boolean isActivityExist(Class<?> clz) {
        for (Activity activity : activities) {
            if (activity.getClass() == clz && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
