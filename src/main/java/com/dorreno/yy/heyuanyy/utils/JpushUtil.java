package com.dorreno.yy.heyuanyy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.dorreno.yy.heyuanyy.base.BaseApplication;

import java.util.UUID;

/**
 * Stand-in for the JPush client set-up: no push service is reachable here, so nothing is
 * registered. initJpush only fixes udid, the id of this install sent with pushAddress: the
 * device's ANDROID_ID, or else a UUID generated once and kept in prefs.
 */
public class JpushUtil {

    private static final String PREFS = "jpush_util";
    private static final String KEY_UDID = "UDID";

    public static String udid;

    public static void initJpush() {
        Context context = BaseApplication.appContext;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!Utils.isEmpty(androidId)) {
            udid = androidId;
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        udid = sp.getString(KEY_UDID, null);
        if (Utils.isEmpty(udid)) {
            udid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UDID, udid).apply();
        }
    }
}
