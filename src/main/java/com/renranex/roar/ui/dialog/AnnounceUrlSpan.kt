/*
 * A clickable span for the protocol tips dialog: a tap asks the owning dialog to open the
 * announcement URL from UrlConfig, and the text is drawn in color_FEB45C with no underline.
 */
package com.renranex.roar.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.draridex.hwpeiyuyin.R

class AnnounceUrlSpan(val owner: ProtocolTipsDialog, val sp1: Any?, val sp2: Any?, val sp3: Any?, val sp4: Any?) : ClickableSpan() {

    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        owner.openUrl(UrlConfig.getAnnounceUrl())
    }

    override fun updateDrawState(ds: TextPaint) {
        // super runs first so the default link styling applies, and the colour and underline are
        // then overridden.
        super.updateDrawState(ds)
        ds.color = owner.context.resources.getColor(R.color.color_FEB45C)
        ds.isUnderlineText = false
    }

}
