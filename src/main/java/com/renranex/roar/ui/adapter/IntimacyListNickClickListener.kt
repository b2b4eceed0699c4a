package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.RelationUserItem

internal class IntimacyListNickClickListener(
    private val adapter: IntimacyListAdapter, private val rankingItem: RelationUserItem
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        // The click is reported to GrowingIO before it is handled.
        VdsAgent.onClick(this, view)
        // With no intimacyInterface set, the click does nothing beyond the report.
        this.adapter.intimacyInterface?.checkIntimacyLevelNickName(this.rankingItem.user.id)
    }
}
