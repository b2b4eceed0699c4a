/*
 * Reuses the whole WechatShareApi send path and overrides only the scene, so the same message goes
 * to the timeline instead of a chat.
 */
package unnamed;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Shares to the WeChat moments timeline.
 */
public class WechatFriendsShareApi extends WechatShareApi {
    public WechatFriendsShareApi(String appId, Activity activity) {
        super(appId, activity);
    }

    @Override
    protected int getScene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }
}
