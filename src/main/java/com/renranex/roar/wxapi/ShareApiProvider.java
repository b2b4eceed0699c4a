/*
 * Builds a share client for a given share target through a lazily created singleton. getShareApi
 * returns a new WeChat, WeChat Friends, QQ or QZone client bound to the caller's activity.
 */
package com.renranex.roar.wxapi;

import android.app.Activity;

import com.renranex.roar.config.KeyConfig;

import unnamed.ShareAuthorizer;
import unnamed.QqShareApi;
import unnamed.QzoneShareApi;
import unnamed.WechatShareApi;
import unnamed.WechatFriendsShareApi;

public final class ShareApiProvider {
    private static ShareApiProvider instance;

    public static ShareApiProvider getInstance() {
        // The instance is created on the first call, and the same object is returned after that.
        if (null == instance)
            instance = new ShareApiProvider();
        return instance;
    }

    private ShareApiProvider(){}

    public ShareAuthorizer getShareApi(KeyConfig.ShareType type, Activity activity){
        switch (type){
            case WECHAT:
                return new WechatShareApi("YOUR_WECHAT_APP_ID",activity);
            case WECHAT_FRIENDS:
                return new WechatFriendsShareApi("YOUR_WECHAT_APP_ID", activity);
            case QQ:
                return new QqShareApi("YOUR_QQ_APP_ID",activity);
            case QZONE:
                return new QzoneShareApi("YOUR_QQ_APP_ID", activity);
            // Any other share type yields null, so callers must check the result before using it.
            default:
                return null;
        }
    }
}
