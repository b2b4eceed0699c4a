/*
 * Turns the SDK's token-request result into a RequestTokenBean for the LoginCallback. Status 200
 * requires process_id and token, and takes authcode when present. Any other status, or a missing
 * required key, calls onLoginFaild.
 */
package com.renranex.roar.utils.onelogin;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class RequestTokenListener extends AbstractOneLoginListener {
    final OneLoginUtils.LoginCallback loginCallback;

    RequestTokenListener(OneLoginUtils.LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // Only the status is logged; the result carries the login token and auth code.
        LogUtils.i("nnnn", "取号结果为：" + jsonObject.optInt("status"));

        try {
            if (jsonObject.getInt("status") == 200) {

                String processId = jsonObject.getString("process_id");
                String token = jsonObject.getString("token");
                // optString lets a missing authcode pass, while a missing process_id or token
                // throws and ends in onLoginFaild.
                String authcode = jsonObject.optString("authcode");
                OneLoginUtils.RequestTokenBean bean = new OneLoginUtils.RequestTokenBean();
                bean.setProcess_id(processId);
                bean.setToken(token);
                bean.setAuthcode(authcode);
                // The bean carries no number or operator; those stay in the pre-fetch result only.
                loginCallback.onLoginSuccess(bean);
            }else {
                loginCallback.onLoginFaild();
                // The progress dialog is dismissed only on the failure paths; on success it is
                // left to the callback.
                ToastUtils.dismissProgressDialog();
            }
        } catch (JSONException e) {
            loginCallback.onLoginFaild();
            ToastUtils.dismissProgressDialog();
        }

    }
}
