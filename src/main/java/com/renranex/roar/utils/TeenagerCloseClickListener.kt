/*
 * Closes the teenager mode dialog. It dismisses the dialog, records the close event with the
 * analytics tracker, then tells observers that young mode handling is complete.
 */
package com.renranex.roar.utils

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import unnamed.BaseDialog

class TeenagerCloseClickListener
/**
 * 构造方法
 * @param dialog  弹窗实例
 */(private val dialog: BaseDialog):View.OnClickListener{

    override fun onClick(v: View?) {
        dialog.dismiss()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_Teenagers_Close())
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_YOUNG_MODE_COMPLETE)
    }
}
