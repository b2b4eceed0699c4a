/*
 * Single shared dismiss listener whose onDismiss returns Unit and does nothing else.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * dismiss 时不做任何处理的 [DialogInterface.OnDismissListener]。
 */
object NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = Unit
}
