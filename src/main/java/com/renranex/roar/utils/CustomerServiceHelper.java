/*
 * Opens a customer-service chat through the Ntalker SDK. The SDK is initialized only on first use,
 * and a static flag remembers success so later calls skip that step. Each call then logs in the
 * current user by id and nickname and starts the chat. resetInitFlag forces the next call to
 * initialize again.
 */
package com.renranex.roar.utils;

import android.content.Context;

import cn.xiaoneng.uiapi.Ntalker;

import com.renranex.roar.config.KeyConfig;
import com.renranex.roar.ui.base.application.RoarBaseApplication;

public class CustomerServiceHelper {
    public static boolean sdkInited = false;

    public static void enterKefuPage(Context context, String nimToken) {
        if (!sdkInited) {
            int code = Ntalker.getBaseInstance().initSDK(RoarBaseApplication.getApplication(),
                    KeyConfig.customerServiceId, KeyConfig.clientUuid);
            // A nonzero code aborts the call with a toast and leaves the flag false, so the next
            // call retries initialization.
            if (code != 0) {
                sdkInited = false;
                ToastUtils.showToast("客服系统初始化失败！");
                return;
            } else {
                sdkInited = true;
            }
        }
        Ntalker.getBaseInstance().login(String.valueOf(UserHelper.getUserInfo().getId()),
                UserHelper.getUserInfo().getNickname(), 0);
        Ntalker.getBaseInstance().startChat(context, nimToken, "官方客服", null);
    }

    public static boolean inited() {
        return sdkInited;
    }

    public static void resetInitFlag() {
        sdkInited = false;
    }
}
