/*
 * On click, reports the click to VdsAgent and opens BannerActivity with the intimacy-relation
 * title and the URL from UrlConfig, launched from the dialog's context.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.ui.activity.BannerActivity

internal class IntimacyRelationClickListener(
    private val fragment: IntimacyGiftDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // When context is null, no activity is started, so the click only reaches VdsAgent.
        fragment.context?.let { context ->
            val intent = Intent(context, BannerActivity::class.java)
            intent.putExtra("title", "亲密关系说明")
            intent.putExtra("click_url", UrlConfig.getIntimacyRelationUrl())
            context.startActivity(intent)
        }
    }
}
