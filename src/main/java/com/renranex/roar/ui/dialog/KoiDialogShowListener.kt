/*
 * Show listener for KoiComeDialog that subscribes the dialog to two ObserverCenter issue keys once
 * it appears: the koi detail fish event and the koi fish status end event.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * 锦鲤弹窗显示时注册观察者
 */
internal class KoiDialogShowListener(private val dialog: KoiComeDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_KOI_DETAIL_DIALOG_KOI_FISH, this.dialog)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_KOI_FISH_STATUS_END, this.dialog)
    }
}
