/*
 * Shared click listener that only shows a toast saying authentication is already completed.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.utils.ToastUtils

internal object AuthCompletedClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showToast("已完成认证")
    }
}
