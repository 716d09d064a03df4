/*
 * Receives the WeChat pay result (the SDK opens wxapi.WXPayEntryActivity after a PayReq). The pay
 * screens (ShopBuyOrder, RewardPrice, ExplosionPromotion, AdvertExtendDetail, MyAdvertNew,
 * MyWallet, MyConsumption, ShopCart) learn the outcome only through EventBean.RechargeEvent:
 * errCode 0 posts RechargeEvent(true), any other code posts RechargeEvent(false) and shows a
 * toast (cancelled or failed). The activity closes after any response.
 */
package com.dorreno.yy.heyuanyy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.dorreno.yy.heyuanyy.bean.EventBean;
import com.dorreno.yy.heyuanyy.view.MyToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat into the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new EventBean.RechargeEvent(true));
            } else {
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    MyToast.showShortToast(BaseApplication.appContext, "支付取消");
                } else {
                    MyToast.showShortToast(BaseApplication.appContext, "支付失败");
                }
                EventBus.getDefault().post(new EventBean.RechargeEvent(false));
            }
        }
        finish();
    }
}
