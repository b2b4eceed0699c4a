/*
 * Confirm button of the account-cancelled dialog: it always dismisses the dialog, and when a
 * context exists it also clears the app state and opens the registration screen.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.utils.UserHelper
import unnamed.SpHelper

class LogoutClickListener(private val dialog: CancelAccountDialog,
                          private val context: Context?) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // With a null context, only the dismiss happens, because no activity can be started.
        if (context != null) {
            // 清空缓存与本地存储、退出登录后跳转注册页
            ActivityUtils.finishAllActivities()
            CacheManager.clear()
            SpHelper.edit().clear().apply()
            UserHelper.logout(false)

            // The registration screen starts after finishAllActivities, so it opens after the
            // existing activities have been told to finish.
            val intent = Intent(context, RegisterNewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
