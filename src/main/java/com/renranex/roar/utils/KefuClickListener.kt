package com.renranex.roar.utils

import android.view.Gravity
import android.view.View
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.EnterMobileActivity
import com.renranex.roar.ui.dialog.CustomerServiceDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Shared click handler for the customer-service entry, choosing a route by the user's level. Users
 * at or above the configured threshold get the customer-service dialog, and the user-centre drawer
 * is closed. Other users go straight to the service session, but only when two of
 * EnterMobileActivity's kefu permissions are granted; otherwise a toast asks for storage
 * permission.
 */
object KefuClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val flintConfig = CacheManager.getFlintConfigResult()
        val currentLevelVal = UserHelper.getUserInfo()?.level?.level ?: 0
        // A missing user, level or config counts as 0. So with no threshold configured, every
        // user, level 0 included, takes the dialog branch.
        val maxLevel = flintConfig?.keFuConfig?.user_level_threshold ?: 0
        if (currentLevelVal >= maxLevel) {
            CustomerServiceDialog(v.context).let { ui ->
                ui.show()
            }

            // The drawer is held weakly; if it has been collected, nothing is closed.
            UserCenterDrawer.weakView?.get()?.let {
                it.closeDrawer(Gravity.LEFT)
            }
        } else {
            if (EasyPermissions.hasPermissions(v.context, EnterMobileActivity.kefuPerms[2], EnterMobileActivity.kefuPerms[3])) {
                CustomerServiceHelper.enterKefuPage(v.context, KeyConfig.customerServiceSessionId)
            } else {
                ToastUtils.showToast("客服功能需要存储空间权限，请去权限设置页设置")
            }
        }
    }
}
