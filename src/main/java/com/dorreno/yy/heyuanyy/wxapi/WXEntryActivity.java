/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to an IWXAPI, which reports
 * back through onReq or onResp. onResp shows a short toast for a share result, or forwards a login
 * authorization code through EventBus as a WxAuthorizeEvent, and then closes the activity.
 */
package com.dorreno.yy.heyuanyy.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.view.MyToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    private IWXAPI api;
    private final int REQUEST_PAY = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册到微信
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).handleIntent(getIntent(), this);
    }


    /**
     * Requests from WeChat into the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Share results are sorted by error code: cancel and success each get their own toast, and
        // every other code gets the failure toast.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    MyToast.showShortToast(BaseApplication.appContext, "分享取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    MyToast.showShortToast(BaseApplication.appContext, "分享成功");
                    break;
                default:
                    MyToast.showShortToast(BaseApplication.appContext, "分享失败");
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //拿到微信返回的授权code，通过EventBus发出
            String code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(new EventBean.WxAuthorizeEvent(code));
        }
        // Runs for every response type, including one that matches neither branch, so the activity
        // closes after any response.
        finish();
    }
}
