/*
 * Base for share targets that keep an access token with an expiry and send shares on a background
 * thread. saveAuthStatus turns a relative expires_in into an absolute second, loads it into the
 * fields and stores the bundle under getTokenName. loadAuthStatus reads that same bundle back into
 * the fields. share runs the subclass's doShare off the calling thread and hands its result to the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.renranex.roar.wxapi.ApiResult;
import com.renranex.roar.wxapi.ShareInfoResult;
import com.draridex.hwpeiyuyin.R;

public abstract class ShareAuthorizer {
    protected String accessToken;

    /**
     * Expiry in seconds since the epoch; it stays 0 until set, which isTokenInValid reads as
     * expired.
     */
    protected long expireTime;


    /**
     * A missing or non-numeric expires_in makes parseLong throw NumberFormatException, which is
     * caught here. The token is still replaced, but expireTime keeps its old value.
     */
    protected void parseAuthBundle(Bundle bundle) {
        String token = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");

        setAccessToken(token);
        try {
            long expireTime = Long.parseLong(expiresIn);
            setExpireTime(expireTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 判断 token 是否失效
     */
    public boolean isTokenInValid() {
        // expireTime is the second the token runs out, so it is multiplied by 1000 to compare with milliseconds.
        return expireTime * 1000 <= System.currentTimeMillis();
    }

    /**
     * 获取access_token key
     */
    public String getTokenName() {
        // The base class returns null; this value is the key handed to TokenStore on both load and
        // save.
        return null;
    }

    /**
     * 加载授权相关信息
     */
    public void loadAuthStatus(Context context) {
        Bundle bundle = new Bundle();
        TokenStore.loadAccessToken(context, getTokenName(), bundle);

        parseAuthBundle(bundle);
    }

    /**
     * 保存相关授信息
     */
    public void saveAuthStatus(Context context, Bundle bundle) {
        // expires_in counts seconds from now; it is kept as the second the token runs out, so a token
        // loaded later still runs out at that second.
        Bundle saved = new Bundle(bundle);
        try {
            // Example: a clock at 1000 s and expires_in 7200 give 8200, which isTokenInValid
            // treats as expired once the clock reaches 8,200,000 ms.
            saved.putString("expires_in", String.valueOf(System.currentTimeMillis() / 1000 + Long.parseLong(bundle.getString("expires_in"))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The fields are updated from the converted copy before it is persisted.
        parseAuthBundle(saved);
        TokenStore.saveAccessToken(context, getTokenName(), saved);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * 通过该函数发送一条分享
     */
    public final void share(final ShareInfoResult post, final ShareCallback callback) {
        // doShare and the callback both run on the executor's thread, so the callback cannot
        // assume it runs on the caller's thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = doShare(post, callback);
                notifyComplete(callback, result);
            }
        });
    }

    protected abstract ApiResult doShare(ShareInfoResult post, ShareCallback callback);

    protected void notifyComplete(ShareCallback callback, ApiResult result) {
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    public boolean isAuthorizeError() {
        return false;
    }


    /**
     * Maps share error codes to message strings: 1 and -10 to no SD card, -5, -6, -8 and -9 to a
     * bad file, -1 to -4 to a missing activity, and any other code to a generic failure.
     */
    protected int getShareErrorRes(int code) {
        switch (code) {
            case 1:
            case -10:
                return R.string.qq_share_fail_no_sdcard;
            case -5:
            case -6:
            case -8:
            case -9:
                return R.string.qq_share_fail_file_is_wrong;
            case -1:
            case -2:
            case -3:
            case -4:
                return R.string.qq_share_fail_return_activity_null;
            default:
                return R.string.share_failed;
        }
    }
}
