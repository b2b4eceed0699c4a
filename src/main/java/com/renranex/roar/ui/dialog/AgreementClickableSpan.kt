/*
 * Clickable span for agreement text. Tapping it asks the owning dialog to open the agreement URL.
 * When drawn, it takes the highlight color from the imported resources and has no underline.
 */
package com.renranex.roar.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.renranex.roar.config.UrlConfig
import io.rong.imkit.R

/**
 * 协议可点击SpanString
 */
class AgreementClickableSpan(
        private val owner: UserAppTipsDialog,
        private val firstRef: Any?,
        private val secondRef: Any?,
        private val thirdRef: Any?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        owner.openUrl(UrlConfig.agreeUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = owner.context.resources.getColor(R.color.color_EC265F)
        // With no underline, the link stands out only by its color.
        ds.isUnderlineText = false
    }
}
