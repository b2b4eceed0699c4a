/*
 * Single shared dismiss listener that sets the level-update and intimacy-update dialog show flag
 * in DlgShowFlags back to false whenever an attached dialog closes.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.utils.DlgShowFlags

/**
 * Description:   弹窗关闭时重置等级/亲密度升级弹窗的显示标记
 *
 */
internal object LevelUpdateDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        DlgShowFlags.setLevelUpdateAndIntimacyUpdateDlgShowFlag(false)
    }
}
