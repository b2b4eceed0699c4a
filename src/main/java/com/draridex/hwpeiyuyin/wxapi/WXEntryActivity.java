/*
 * Receives WeChat SDK callbacks for login authorization and message sharing, then closes itself.
 * onCreate and onNewIntent pass the incoming Intent to the SDK, which calls onReq or onResp with
 * this activity as the handler. Auth responses go to handleIntent. It publishes the authorization
 * code through ObserverCenter, or passes it to startBindWX when a withdraw screen is the last
 * tracked activity. Share responses publish a finish event unless the result is one of the listed
 * error codes. The nested enum lists the share kinds that the static shareType field can hold.
 */
package com.draridex.hwpeiyuyin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.base.activity.BaseActivity;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.LogUtils;

import unnamed.ActivityTracker;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Static, so one value is shared by every instance and other classes can set it before WeChat
     * returns here.
     */
    public static MEME_WX_SHARE_TYPE shareType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The true argument turns on the SDK's signature check. handleIntent then parses the
        // launching Intent and dispatches it to onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The analytics hook runs first, then the platform call. The SDK must also parse the new
        // Intent, because WeChat can return to an instance that is already running.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq arg0) {
        // Requests coming from WeChat are not processed; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Response types other than auth and send-message match neither branch, so finish is not
        // called for them.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            handleIntent((SendAuth.Resp) baseResp);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                // These error codes end quietly: no event is published, but finish still runs
                // after the switch.
                case BaseResp.ErrCode.ERR_BAN:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                case BaseResp.ErrCode.ERR_COMM:
                    break;
                default:
                    // Any other code, ERR_OK included, counts as a finished share. The raw errCode
                    // is published first, then a separate success event with no payload.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_WECHAT_SHARE_FINISH, baseResp.errCode);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS);//分享成功 微信分享时 在这里返回

                    break;
            }
            finish();
        }
    }

    private void handleIntent(SendAuth.Resp response) {
        LogUtils.d("QQLoginManager", "wxLogin,resp.errCode = " + response.errCode);
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // An OK result with an empty code is handled like a cancel, so login listeners
                // never receive an empty code.
                if (StringUtils2.isEmpty(response.code)) {
                    ToastUtils.dismissProgressDialog();
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_WX_Cancel());
                    finish();
                } else {
                    // Chosen from the last tracked activity, not from anything in the response.
                    boolean isWithDrawUse = isWithDrawUse();
                    if (isWithDrawUse) {
                        String appId = "YOUR_WECHAT_APP_ID";
                        String appSecret = "YOUR_WECHAT_APP_SECRET";
                        startBindWX(appId, appSecret, response.code);
                    } else {
                        // Listeners registered for ISSUE_WECHAT_LOGIN receive the authorization
                        // code string.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_WECHAT_LOGIN, response.code);
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_WX_OK());
                        finish();
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.dismissProgressDialog();
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_WX_Cancel());
                finish();
                break;
            // A denied authorization and any unlisted code get the same cancel handling as a user
            // cancel, including the cancel analytics event.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                ToastUtils.dismissProgressDialog();
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_WX_Cancel());
                finish();
                break;
        }
    }

    private void startBindWX(String appId, String privateKey, String code) {

    }
    /**
     * Returns true only when ActivityTracker's last activity has a local class name containing
     * WithDrawActivity. For example, "ui.WithDrawActivity" gives true, while a null activity or an
     * empty name gives false.
     */
    private boolean isWithDrawUse() {
        boolean isWithDrawUse = false;
        Activity currentActivity = ActivityTracker.instance().getLastActivity();

        if (currentActivity!=null &&
                !TextUtils.isEmpty(currentActivity.getLocalClassName())) {
            if (currentActivity.getLocalClassName().contains("WithDrawActivity")) {
                isWithDrawUse = true;
            }
        }
        return isWithDrawUse;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Share kinds that the static shareType field can hold.
     */
    public enum MEME_WX_SHARE_TYPE {
        MEME_WX_SHARE_TYPE_DEFAULT,
        MEME_WX_SHARE_TYPE_SIGN,
        MEME_WX_SHARE_TYPE_STAR;
    }

}
