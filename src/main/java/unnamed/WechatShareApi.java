/*
 * Builds a WeChat media message from a ShareInfoResult and sends it through the IWXAPI made in the
 * constructor. doShare picks a webpage object when a target URL is present and a text object
 * otherwise, then sets title and description on either. Subclasses change the destination only by
 * overriding getScene, which is read at send time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.renranex.roar.wxapi.ApiResult;
import com.renranex.roar.wxapi.ShareInfoResult;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to a WeChat chat. The request is handed to the WeChat app; code 1 means it was sent.
 */
public class WechatShareApi extends ShareAuthorizer {
    protected final IWXAPI api;
    protected final Activity activity;

    public WechatShareApi(String appId, Activity activity) {
        this.activity = activity;
        this.api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Registers the app id with the WeChat SDK right away, so the sendReq and support checks
        // below run on a registered api.
        this.api.registerApp(appId);
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean isSupportSendFriend() {
        // Compares the installed WeChat's supported API level with the SDK's timeline threshold;
        // an older app can still take chat shares.
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    /** The WeChat scene the message goes to. */
    protected int getScene() {
        return SendMessageToWX.Req.WXSceneSession;
    }

    @Override
    public String getTokenName() {
        return "wechat";
    }

    @Override
    protected ApiResult doShare(ShareInfoResult post, ShareCallback callback) {
        WXMediaMessage message;
        // A null or empty target URL falls back to plain text made from the share message, so the
        // description then repeats the text body.
        if (!TextUtils.isEmpty(post.getShareTargetUrl())) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = post.getShareTargetUrl();
            message = new WXMediaMessage(webpage);
        } else {
            WXTextObject text = new WXTextObject();
            text.text = post.getShareMessage();
            message = new WXMediaMessage(text);
        }
        message.title = post.getmShareTitle();
        message.description = post.getShareMessage();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "share" followed by the current time in milliseconds, which sets each request
        // apart from earlier ones.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = getScene();
        boolean sent = api.sendReq(req);
        return sent ? new ApiResult(1, "") : new ApiResult(0, "share request not sent");
    }
}
