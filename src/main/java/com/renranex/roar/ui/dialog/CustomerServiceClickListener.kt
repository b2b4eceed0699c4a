/*
 * Handles a tap in the customer service dialog. If the two permissions at indexes 2 and 3 of
 * EnterMobileActivity.kefuPerms are granted, it opens the support session; otherwise it shows a
 * toast pointing the user to permission settings.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.ui.activity.EnterMobileActivity
import com.renranex.roar.utils.CustomerServiceHelper
import com.renranex.roar.utils.ToastUtils
import pub.devrel.easypermissions.EasyPermissions

class CustomerServiceClickListener(private val dialog: CustomerServiceDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (EasyPermissions.hasPermissions(dialog.context, EnterMobileActivity.kefuPerms[2], EnterMobileActivity.kefuPerms[3])) {
            CustomerServiceHelper.enterKefuPage(dialog.context, KeyConfig.customerServiceSessionId)
        } else {
            ToastUtils.showToast("客服功能需要存储空间权限，请去权限设置页设置")
        }
        // This runs whether or not the page opened, so every tap closes the dialog and is tracked.
        dialog.dismiss()
        // 增长统计
        AbstractGrowingIO.getInstance().track("G_CustomerService_OnlineService")
    }
}
