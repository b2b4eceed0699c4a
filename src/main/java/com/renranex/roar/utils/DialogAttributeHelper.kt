/*
 * Configures dialog windows for the app's pop-ups: a transparent background, optional gravity and
 * window animation, a size, and cancel-on-outside-touch. The three setDialogAttribute overloads
 * share the same steps and differ only in sizing: a dim amount with full width and wrapped height,
 * an explicit width and height, or a lambda that edits the layout params. setBottomDialogAttribute
 * supplies bottom gravity, the gift-dialog animation and a light dim to the first overload. Each
 * overload edits the window's attributes and then writes them back. When the dialog has no window,
 * only the outside-touch setting is applied.
 */
package com.renranex.roar.utils

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.draridex.hwpeiyuyin.R

object DialogAttributeHelper {

    /**
     * 设置 dialog  的属性
     *
     * @param dialog  设置这个dialog
     * @param gravity 中间还是底部
     * @param windowAnimations owner 需要应用的样式
     * @param dimAmount dim 窗口后面的内容
     */
    fun setDialogAttribute(
            dialog: Dialog,
            gravity: Int? = null,
            windowAnimations: Int? = null,
            dimAmount: Float = 0F
    ) {
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            it.setBackgroundDrawable(dialog.context.resources.getDrawable(R.drawable.transparent))
            val layoutParams = it.attributes
            // A null gravity keeps whatever gravity the window already has.
            gravity?.let { gr -> layoutParams.gravity = gr }
            windowAnimations?.let { wa -> it.setWindowAnimations(wa) }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Values outside 0..1 are ignored and the window's current dim stays, so 1.5F changes
            // nothing; the default of 0F removes dimming.
            if (dimAmount >= 0 && dimAmount <= 1) {
                layoutParams.dimAmount = dimAmount
            }
            // The edits only reach the window once the attributes are assigned back here.
            it.attributes = layoutParams
            // Clearing the decor view's padding lets a MATCH_PARENT width reach the screen edges.
            it.decorView.setPadding(0, 0,0 , 0)
        }
    }


    fun setDialogAttribute(
            dialog: Dialog,
            gravity: Int? = null,
            windowAnimations: Int? = null,
            width: Int ,
            height: Int
    ) {
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            it.setBackgroundDrawable(dialog.context.resources.getDrawable(R.drawable.transparent))
            val layoutParams = it.attributes
            gravity?.let { gr -> layoutParams.gravity = gr }
            windowAnimations?.let { wa -> it.setWindowAnimations(wa) }
            // The caller's width and height are used as given, so they may be pixel sizes or the
            // MATCH_PARENT and WRAP_CONTENT constants.
            layoutParams.width = width
            layoutParams.height = height

            it.attributes = layoutParams
           it.decorView.setPadding(0, 0,0 , 0)

        }
    }

    fun setDialogAttribute(
            dialog: Dialog,
            gravity: Int? = null,
            windowAnimations: Int? = null,
            invoke: WindowManager.LayoutParams.() -> Unit
    ) {
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            it.setBackgroundDrawable(dialog.context.resources.getDrawable(R.drawable.transparent))
            val layoutParams = it.attributes
            gravity?.let { gr -> layoutParams.gravity = gr }
            windowAnimations?.let { wa -> it.setWindowAnimations(wa) }
            // Both sizes are set to MATCH_PARENT before the lambda runs, so the lambda sees full
            // screen as the default and can override it.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            invoke(layoutParams)
            it.attributes = layoutParams
            it.decorView.setPadding(0, 0,0 , 0)
        }
    }

    /**
     * @param dialog 设置这个dialog
     * @param gravity 居中、底部
     * @param windowAnimations 设置的样式
     * @param dimAmount 窗口后面内容的暗淡程度
     */
    fun setBottomDialogAttribute(
            dialog: Dialog,
            gravity: Int = Gravity.BOTTOM,
            @StyleRes windowAnimations: Int = R.style.mobileGiftDialogWindowAnim,
            dimAmount: Float = 0.1F) {
        // Because dimAmount is a Float, this call resolves to the first overload, giving full
        // width and wrapped height.
        setDialogAttribute(dialog, gravity, windowAnimations, dimAmount)
        // 默认点击外部dismiss dialog
        dialog.setCanceledOnTouchOutside(true)
    }


    /**
     * 设置底部类型的dialogFragment
     */
    fun setBottomDialogFragmentStyle(dialogFragment: DialogFragment) {
        // DialogFragment applies this style only if it is set before the fragment creates its
        // dialog, for example in onCreate.
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

}
