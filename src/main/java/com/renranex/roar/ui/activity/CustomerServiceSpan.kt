/*
 * A clickable text span that opens the customer service page when two entries of the shared
 * permission list are granted, and otherwise shows a toast. It draws in a fixed color with an
 * underline.
 */
package com.renranex.roar.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.KeyConfig
import com.renranex.roar.utils.CustomerServiceHelper
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R
import pub.devrel.easypermissions.EasyPermissions

class CustomerServiceSpan(private val activity: OpenYoungActivity) : ClickableSpan() {

    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        // Only entries 2 and 3 of the shared permission list are checked. No permission request is
        // made here; the toast only tells the user to grant storage access.
        if (EasyPermissions.hasPermissions(activity, EnterMobileActivity.kefuPerms[2], EnterMobileActivity.kefuPerms[3])) {
            CustomerServiceHelper.enterKefuPage(activity, KeyConfig.customerServiceSessionId)
        } else {
            ToastUtils.showToast("客服功能需要存储权限，请去权限设置页设置")
        }
        // Tracking runs after either branch, so clicks without permission are counted too.
        AbstractGrowingIO.getInstance().track("G_CustomerService_OnlineService")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.color_FF8252)
        ds.isUnderlineText = true
    }
}
