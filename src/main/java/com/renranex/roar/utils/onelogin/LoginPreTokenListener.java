/*
 * Handles the pre-fetch result for loginWithOneLogin. On status 200 it stores the number, operator
 * and process id in the shared OneLoginUtils.preTokenBean. It then goes straight on to
 * oneLoginRequestToken with the same LoginCallback, so the caller hears only the final token
 * outcome. Any other status, or a missing key, reports onLoginFaild.
 */
package com.renranex.roar.utils.onelogin;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginPreTokenListener extends AbstractOneLoginListener {
    final OneLoginUtils.LoginCallback loginCallback;

    LoginPreTokenListener(OneLoginUtils.LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // This call comes before the status check, so it runs for every outcome, including a
        // JSONException.
        ToastUtils.dismissProgressDialog();
        LogUtils.i("nnnn", "预取号结果为：" + jsonObject.toString());
        try {
            if (jsonObject.getInt("status") == 200) {
                OneLoginUtils.preTokenBean = new OneLoginUtils.PreGetTokenBean();
                OneLoginUtils.preTokenBean.setNumber(jsonObject.getString("number"));
                OneLoginUtils.preTokenBean.setOperatorType(jsonObject.getString("operator"));
                OneLoginUtils.preTokenBean.setProcessId(jsonObject.getString("process_id"));
                OneLoginUtils.oneLoginRequestToken(loginCallback);
            } else {
                loginCallback.onLoginFaild();
            }
        } catch (JSONException e) {
            loginCallback.onLoginFaild();
        }

    }
}
