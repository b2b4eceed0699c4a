/*
 * Completes the pre-fetch started by OneLoginUtils.getPreToken. On status 200 it stores number,
 * operator and process id in the shared preTokenBean and hands that same bean to the
 * PreGetTokenCallback. Any other status, or a JSONException from a missing key, calls
 * onGetPreTokenFaild. No token request follows.
 */
package com.renranex.roar.utils.onelogin;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class PreGetTokenCallbackListener extends AbstractOneLoginListener {
    final OneLoginUtils.PreGetTokenCallback callback;

    PreGetTokenCallbackListener(OneLoginUtils.PreGetTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        ToastUtils.dismissProgressDialog();
        LogUtils.i("nnnn", "预取号结果为：" + jsonObject.toString());

        try {
            if (jsonObject.getInt("status") == 200) {
                // A new bean is built on each success, so an earlier bean a caller still holds is
                // not changed.
                OneLoginUtils.preTokenBean = new OneLoginUtils.PreGetTokenBean();
                OneLoginUtils.preTokenBean.setNumber(jsonObject.getString("number"));
                OneLoginUtils.preTokenBean.setOperatorType(jsonObject.getString("operator"));
                OneLoginUtils.preTokenBean.setProcessId(jsonObject.getString("process_id"));
                callback.onGetPreTokenSuccess(OneLoginUtils.preTokenBean);
            } else {
                callback.onGetPreTokenFaild();
            }
        } catch (JSONException e) {
            callback.onGetPreTokenFaild();
        }
    }
}
