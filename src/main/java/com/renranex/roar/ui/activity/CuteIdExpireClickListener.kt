/*
 * On click, shows a toast with result.cuteIdExpire, wrapped in a fixed label and a day unit.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.utils.ToastUtils

internal class CuteIdExpireClickListener(
        private val result: UserInfoResult
) : View.OnClickListener {

    override fun onClick(v: View) {
        ToastUtils.showToast("靓号有效期：" + result.cuteIdExpire + "天")
    }
}
