package com.dorreno.yy.heyuanyy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.dorreno.yy.heyuanyy.view.MyToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat. The result comes back to wxapi.WXEntryActivity, which must use the
 * same app id.
 */
public class ShareUtil {

    /**
     * WeChat app id (placeholder, the same one WXEntryActivity registers).
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static ShareUtil instance;

    private IWXAPI api;

    private ShareUtil() {
        api = WXAPIFactory.createWXAPI(BaseApplication.appContext, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static synchronized ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * @param url         page to open
     * @param title       card title
     * @param description card text
     * @param imgUrl      not used (every caller passes ""): the card always shows the app icon
     * @param scene       0 = chat (WeChat friend), 1 = Moments
     */
    public void shareUrlToWx(String url, String title, String description, String imgUrl, int scene) {
        Context context = BaseApplication.appContext;
        if (!api.isWXAppInstalled()) {
            MyToast.showShortToast(context, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            // WeChat refuses thumbnails over 32 KB.
            Bitmap thumb = Bitmap.createScaledBitmap(icon, 120, 120, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
