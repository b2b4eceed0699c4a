/*
 * A clickable span for the protocol text in ProtocolTipsDialog. A tap asks the owner to open its
 * protocalUrl, and the span draws in a fixed color with no underline.
 */
package com.renranex.roar.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

class ProtocolSpan(private val owner: ProtocolTipsDialog, private val text: String, private val agreementTitle: String, private val privacyTitle: String, private val url: String?) : ClickableSpan() {

    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        // 处理链接的点击事件
        owner.openUrl(owner.protocalUrl)
    }

    /**
     * super applies the default link styling first; the two lines after it then override the color
     * and the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = owner.context.resources.getColor(R.color.color_FEB45C) // 设置链接颜色
        ds.isUnderlineText = false // 不显示下划线
    }

}
