/*
 * Sets up process-wide state at startup. It stores static references to the application and its
 * context, sets the image loader and cropper for the Boxing picker, scales screen density to a
 * 360-unit design width, and initializes push, QR display options and sound playback. It also
 * keeps a static list of open activities that callers add to and remove from.
 */
package com.dorreno.yy.heyuanyy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.dorreno.yy.heyuanyy.utils.Density;
import com.dorreno.yy.heyuanyy.utils.JpushUtil;
import com.dorreno.yy.heyuanyy.utils.SoundPlayUtils;
import com.dorreno.yy.heyuanyy.utils.photopick.BoxingGlideLoader;
import com.dorreno.yy.heyuanyy.utils.photopick.BoxingUcrop;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;

public class BaseApplication extends Application {
    public static Context appContext;

    public static BaseApplication app;
    /**
     * Holds strong references, so an activity stays in the list until delActivity is called with
     * it.
     */
    public  static ArrayList<Activity> allActivities = new ArrayList<>();

    public static boolean showDialog = true;

    /**
     * Design width passed to Density.setDensity in onCreate.
     */
    private float width = 360;

    @Override
    public void onCreate() {
        super.onCreate();
        // getConText and getApp return null until onCreate has assigned these fields.
        appContext = getApplicationContext();
        app = this;

        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
        BoxingCrop.getInstance().init(new BoxingUcrop());

        Density.setDensity(this,width);

        JpushUtil.initJpush();

        ZXingLibrary.initDisplayOpinion(this);

        SoundPlayUtils.init(this);
    }

    /**
     * 获取上下文
     * @return
     */

    public static Context getConText(){
        return appContext;
    }

    /**
     * 获取上下文
     * @return
     */
    public static BaseApplication getApp(){
        return app;
    }

    /**
     * 添加页面到管理集合
     * @param activity
     */
    public static void addActivity(Activity activity) {
        allActivities.add(activity);
    }

    public static void delActivity(Activity activity) {
        allActivities.remove(activity);
    }

}
