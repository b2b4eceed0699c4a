/*
 * Completes a pre-fetch started by OneLoginUtils.oneLoginPreGetToken. On success it fills the
 * shared preTokenBean and passes it to that instance's OneLoginListener. Otherwise it reports
 * onPreGetTokenFailed.
 */
package com.renranex.roar.utils.onelogin;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PreGetTokenListener extends AbstractOneLoginListener {
    /**
     * Holds the whole instance, so utils.listener is read when the result arrives, not when the
     * listener is created.
     */
    final OneLoginUtils utils;

    PreGetTokenListener(OneLoginUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        ToastUtils.dismissProgressDialog();
        LogUtils.i("nnnn", "预取号结果为：" + jsonObject.toString());

        try {
            // Only status 200 counts as success. Another status or a missing key reports failure.
            // The operator type comes from the key operator.
            if (jsonObject.getInt("status") == 200) {
                // The cache is set before the listener runs, so the listener already sees
                // isHasPreToken as true and getPreToken returns this bean at once.
                OneLoginUtils.preTokenBean = new OneLoginUtils.PreGetTokenBean();
                OneLoginUtils.preTokenBean.setNumber(jsonObject.getString("number"));
                OneLoginUtils.preTokenBean.setOperatorType(jsonObject.getString("operator"));
                OneLoginUtils.preTokenBean.setProcessId(jsonObject.getString("process_id"));
                utils.listener.onPreGetTokenSuccess(OneLoginUtils.preTokenBean);
            } else {
                utils.listener.onPreGetTokenFailed();
            }
        } catch (JSONException e) {
            utils.listener.onPreGetTokenFailed();
        }
    }
}
