package com.renranex.roar.utils

import android.app.Dialog

/** Bottom-sheet look for dialogs; see [DialogAttributeHelper]. */
object DialogUtil {
    @JvmStatic
    fun setBottomDialogAttribute(dialog: Dialog) = DialogAttributeHelper.setBottomDialogAttribute(dialog)
}
