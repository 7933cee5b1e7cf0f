/*
 * Receives WeChat Pay results: the SDK handle built in onCreate passes each incoming intent to
 * onReq or onResp on this activity. onResp toasts success, failure or cancellation, may open
 * another page after success, then closes the activity. onNewIntent re-dispatches later intents
 * through the same handle.
 */
package cn.com.talnobex.evcar.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.com.talnobex.evcar.ui.NavigationHelper;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//微信支付回调
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    public Context context;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the app id from ServerConfig; handleIntent calls back into this activity as
        // the event handler.
        wxApi = WXAPIFactory.createWXAPI(this, ServerConfig.wxId, true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the original launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.logError("BoB", " 进入支付回调页onReq " + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayResp payResp = (PayResp) baseResp;
        String data = payResp.extData;
        // Other response types skip the switch and go straight to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.showToast("支付成功");
                    // Opening page "100" is skipped only when the extData echoed back with the
                    // response equals "2".
                    if (!data.equals("2")) {
                        NavigationHelper.openPage(this, false, null, "100");
                    }
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showToast("支付失败");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast("支付取消");
                    break;
                // Any other error code shows no toast.
                default:
                    break;


            }
        }
        // Runs for every response, so the activity never stays open after the callback.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
