/*
 * Shows a bubble dialog with the love-match guide layout anchored above the button held in
 * buttonRef, then reports the dialog to the VdsAgent tracking hook.
 */
package com.renranex.roar.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import com.xujiaji.happybubble.BubbleDialog
import kotlin.jvm.internal.Ref

internal class LoveMatchGuideClickListener(private val activity: TestActivity, private val buttonRef: Ref.ObjectRef<*>) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val dialog = BubbleDialog(activity)
        dialog.addContentView<BubbleDialog>(LayoutInflater.from(activity).inflate(R.layout.love_match_guid_dlg, null))
                .setClickedView<BubbleDialog>(buttonRef.element as Button)
        dialog.setPosition<BubbleDialog>(BubbleDialog.Position.TOP)
        // Offsets the bubble by 5 dp, converted to pixels for the current screen.
        dialog.setOffsetY<BubbleDialog>(ScreenUtil.dp2px(5))
        dialog.show()
        VdsAgent.showDialog(dialog)
    }
}
