/*
 * Clickable text span in the tips dialog that asks its owner to open the announcement URL when
 * tapped.
 */
package com.renranex.roar.ui.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import io.rong.imkit.R

//公告链接点击跳转
class  AnnounceLinkSpan(
    private val owner: UserAppTipsDialog,
    private val firstRef: Any?,
    private val secondRef: Any?,
    private val thirdRef: Any?
) : ClickableSpan() {
    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        owner.openUrl(UrlConfig.getAnnounceUrl())
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies ClickableSpan's default link style first, so the color and
        // no-underline settings after it take precedence.
        super.updateDrawState(ds)
        ds.color = owner.context.resources.getColor(R.color.color_EC265F)
        ds.isUnderlineText = false
    }
}
