/*
 * A static wrapper, callable from Java, that passes gravity, window animation and dim amount on to
 * DialogAttributeHelper.setBottomDialogAttribute.
 */
package com.renranex.roar.utils

import android.app.Dialog

/** Window look for dialogs; see [DialogAttributeHelper]. */
object DialogUtils {
    @JvmStatic
    fun setBottomDialogAttribute(dialog: Dialog, gravity: Int, windowAnimations: Int, dimAmount: Float) =
        DialogAttributeHelper.setBottomDialogAttribute(dialog, gravity, windowAnimations, dimAmount)
}
