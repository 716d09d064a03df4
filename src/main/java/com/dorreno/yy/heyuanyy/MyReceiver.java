/*
 * Handles broadcasts from the JPush client, parsing each intent's extras JSON into a JpushModel
 * before the action is checked. When a notification arrives with type "8", a sound is played
 * through SoundPlayUtils. When a notification is opened, its type picks the screen to launch and
 * which ids from the model go along as string extras. A LoginEvent is then posted on the default
 * EventBus and the screen is started in a new task. Any exception along the way is caught and
 * logged, so a bad message does not escape onReceive.
 */
package com.dorreno.yy.heyuanyy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorreno.yy.heyuanyy.activity.MainActivity2;
import com.dorreno.yy.heyuanyy.activity.advertisement.CustomerOrderActivity;
import com.dorreno.yy.heyuanyy.activity.advertisement.SpecificationsActivity;
import com.dorreno.yy.heyuanyy.activity.my.MyAdvertNewActivity;
import com.dorreno.yy.heyuanyy.activity.video.EntertainmentDetailActivity;
import com.dorreno.yy.heyuanyy.activity.video.MyPublishVideoActivity;
import com.dorreno.yy.heyuanyy.activity.video.VideoDeatilActivity;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.bean.JpushModel;
import com.dorreno.yy.heyuanyy.utils.SoundPlayUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :极光推送广播
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    private Gson gson = new Gson();
    /**
     * Holds the model parsed from the current broadcast; it is overwritten at the start of each
     * onReceive and read by the action branches below.
     */
    private JpushModel jpushModel;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The push payload arrives as a JSON string under this key, and its fields, such as
            // type and the various ids, drive the branches below.
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.e(TAG, "onReceive: " + extras);
            // Missing or malformed JSON, or a null bundle, throws inside the try and the whole
            // broadcast is dropped, with the error logged.
            jpushModel = gson.fromJson(extras, JpushModel.class);

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                // Only type "8" produces a sound here, with the argument 1 passed as is to
                // SoundPlayUtils; any other type is ignored on arrival.
                switch (jpushModel.getType()) {
                    case "8": {
                        SoundPlayUtils.play(1);
                    }
                    break;
                    default:
                        break;
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Every case, including default, assigns mintent, so it is always set before the
                // launch below.
                Intent mintent;
                // A null type makes the string switch throw, which the outer catch logs, so nothing
                // opens.
                switch (jpushModel.getType()) {
                    // Types "1" and "2" both open the main screen at tab index 4; MainActivity2
                    // reads this extra in onCreate and passes it to selectTab.
                    case "1": {
                        mintent = new Intent(context, MainActivity2.class);
                        mintent.putExtra(MainActivity2.SELECTOR_HOME_POSITION, 4);
                    }
                    break;

                    case "2": {
                        mintent = new Intent(context, MainActivity2.class);
                        mintent.putExtra(MainActivity2.SELECTOR_HOME_POSITION, 4);
                    }
                    break;

                    case "3": {
                        mintent = new Intent(context, VideoDeatilActivity.class);
                        // Each id is concatenated with an empty string, so it travels as a String
                        // extra whatever its type in the model.
                        mintent.putExtra("VIDEO_ID", jpushModel.getVideoId() + "");
                        mintent.putExtra("AUTHOR_ID", jpushModel.getAuthorId() + "");
                        mintent.putExtra("VIDEO_TYPE", "video");
                    }
                    break;

                    case "4": {
                        mintent = new Intent(context, EntertainmentDetailActivity.class);
                        mintent.putExtra("ENTERTAIN_ID", jpushModel.getSceneId() + "");

                    }
                    break;

                    case "5": {
                        mintent = new Intent(context, MyPublishVideoActivity.class);
                    }
                    break;

                    case "6": {
                        mintent = new Intent(context, MyAdvertNewActivity.class);
                    }
                    break;

                    case "7": {
                        mintent = new Intent(context, SpecificationsActivity.class);
                        mintent.putExtra("SHOP_ID",jpushModel.getShopid() + "");
                    }
                    break;

                    case "8": {
                        mintent = new Intent(context, CustomerOrderActivity.class);
                    }
                    break;

                    // Unknown types fall back to the main screen on its first tab, index 0.
                    default: {
                        mintent = new Intent(context, MainActivity2.class);
                        mintent.putExtra(MainActivity2.SELECTOR_HOME_POSITION, 0);


                    }


                }

                // A LoginEvent is posted for every opened notification, whatever its type, before
                // the screen is launched.
                EventBus.getDefault().post(new EventBean.LoginEvent());
                // The receiver's context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mintent);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            // Catches exceptions from parsing, switching and launching alike, so a failed message
            // is only logged.
            Log.e(TAG, "onReceive: ", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.t(TAG).e("This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.t(TAG).e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
