/*
 * Wraps the OneLogin SDK for one-tap phone login in two stages. A pre-fetch yields the number,
 * operator and process id, and a token request then yields the login token. The static
 * preTokenBean is shared by every listener class in this package: the pre-fetch listeners set it
 * on status 200, and oneLoginPreGetToken and oneLoginRequestToken clear it. Because of that, one
 * cached pre-fetch feeds at most one token request. The instance path reports through
 * OneLoginListener, and the static paths report through PreGetTokenCallback or LoginCallback.
 */
package com.renranex.roar.utils.onelogin;

import android.content.Context;

import com.geetest.onelogin.OneLoginHelper;
import com.renranex.roar.config.KeyConfig;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.LogUtils;

import java.io.Serializable;

public class OneLoginUtils {

    private Context context;


    /**
     * Read by PreGetTokenListener when a pre-fetch started by this instance completes.
     */
    OneLoginListener listener;
    public OneLoginUtils(Context context, OneLoginListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * The cache is cleared first, so isHasPreToken reads false until this new pre-fetch succeeds.
     * The result goes to listener.onPreGetTokenSuccess or onPreGetTokenFailed.
     */
    public void oneLoginPreGetToken(){
        LogUtils.i("nnnn", "去拿预取号");
        preTokenBean = null;
        OneLoginHelper.with().init(context.getApplicationContext())
                .setLogEnable(true)
                .preGetToken(KeyConfig.sdkAppKey, 5000, new PreGetTokenListener(this));
    }
    /**
     * Only starts a new pre-fetch; no token request is made here, and the outcome arrives through
     * the pre-fetch methods of the listener.
     */
    public void requestToken(){
        oneLoginPreGetToken();
    }


    // Cached pre-fetch result; cleared whenever a new pre-fetch or token request starts.
    public static PreGetTokenBean preTokenBean;

    /**
     * A cached pre-fetch is handed back synchronously and left in place, so repeated calls reuse
     * the same bean. With no cache, it starts a pre-fetch with timeout argument 3000, and
     * PreGetTokenCallbackListener fills the cache before calling back.
     */
    public static void getPreToken(final PreGetTokenCallback callback) {
        if (preTokenBean != null) {

            // The SDK's isPreGetTokenSuccess is only logged; the branch depends on the local cache
            // alone.
            LogUtils.i("nnnn", "isPreGetTokenSuccess11111 = " + OneLoginHelper.with().init(RoarBaseApplication.getApplication()).setLogEnable(true).isPreGetTokenSuccess());
            callback.onGetPreTokenSuccess(preTokenBean);
        } else {
            LogUtils.i("nnnn", "isPreGetTokenSuccess2222 = " + OneLoginHelper.with().init(RoarBaseApplication.getApplication()).setLogEnable(true).isPreGetTokenSuccess());
            OneLoginHelper.with().init(RoarBaseApplication.getApplication())
                    .setLogEnable(true)
                    .preGetToken(KeyConfig.sdkAppKey, 3000, new PreGetTokenCallbackListener(callback));
        }
    }

    public  static boolean isHasPreToken(){
        return preTokenBean != null;
    }
    public interface PreGetTokenCallback {
        void onGetPreTokenSuccess(PreGetTokenBean preTokenBean);

        void onGetPreTokenFaild();
    }

    public interface LoginCallback {
        void onLoginSuccess(RequestTokenBean requestTokenBean);

        void onLoginFaild();
    }

    /**
     * With no cache, LoginPreTokenListener pre-fetches and then requests the token itself. With a
     * cache, the token is requested at once. Either way the callback sees only onLoginSuccess or
     * onLoginFaild.
     */
    public static void loginWithOneLogin(final LoginCallback loginCallback) {
        LogUtils.i("nnnn", "loginWithOneLogin()");

        if (preTokenBean == null) {
            OneLoginHelper.with().init(RoarBaseApplication.getApplication())
                    .setLogEnable(true)
                    .preGetToken(KeyConfig.sdkAppKey, 5000, new LoginPreTokenListener(loginCallback));
        } else {
            oneLoginRequestToken(loginCallback);
        }
    }

    public static void oneLoginRequestToken(final LoginCallback loginCallback) {
        LogUtils.i("nnnn", "取号中：登录中。。。");
        // Clearing before the request consumes the pre-fetch, so the next loginWithOneLogin
        // pre-fetches again.
        preTokenBean = null;
        OneLoginHelper.with().requestToken(new RequestTokenListener(loginCallback));
    }


    public static class PreGetTokenBean implements Serializable {
        private String accessToken;
        private String processId;
        String number;
        String operatorType;

        public String getAccessToken() {
            return accessToken;
        }

        public String getNumber() {
            return number;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getProcessId() {
            return processId;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }
    }

    public static class RequestTokenBean implements Serializable {
        String token;
        String process_id;
        /**
         * RequestTokenListener overwrites this with optString, which returns a non-null string
         * even when the key is absent.
         */
        String authcode = "";

        public String getAuthcode() {
            return authcode;
        }

        public String getProcess_id() {
            return process_id;
        }

        public String getToken() {
            return token;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public void setProcess_id(String process_id) {
            this.process_id = process_id;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }


}
