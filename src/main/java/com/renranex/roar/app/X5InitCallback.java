/*
 * Receives the X5 kernel callbacks started by AppApplication.initX5Sdk and stores whether the
 * kernel loaded in AppApplication.x5InitFinished, which isX5InitFinished returns.
 */
package com.renranex.roar.app;

import com.tencent.smtt.sdk.QbSdk;
import com.renranex.roar.utils.LogUtils;

class X5InitCallback implements QbSdk.PreInitCallback {
    final AppApplication outerInstance;

    X5InitCallback(AppApplication outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public void onViewInitFinished(boolean arg0) {
        //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
        LogUtils.d("initX5Sdk", "onViewInitFinished is " + arg0);
        AppApplication.x5InitFinished = arg0;
    }

    @Override
    public void onCoreInitFinished() {
    }
}
