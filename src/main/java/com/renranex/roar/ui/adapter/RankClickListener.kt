/*
 * Opens RankActivity from the RecommAdapter's context when its view is tapped, after reporting the
 * click to GrowingIO's VdsAgent.
 */
package com.renranex.roar.ui.adapter

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.RankActivity

internal class RankClickListener(private val adapter: RecommAdapter) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // Starting the activity uses the adapter's context.
        adapter.mContext.startActivity(Intent(adapter.mContext, RankActivity::class.java))
    }
}
