/*
 * Click listener for a family entry that opens the family or family-plaza page for the stored
 * position and group info, then sends a GrowingIO event.
 */
package com.renranex.roar.utils

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.UserInfoResult

internal class FamilyEnterClickListener(
        private val position: Int,
        private val homeGroupInfo: UserInfoResult.HomeGroupInfo,
        private val trackEvent: String
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        UserHelper.enterFamilyOrFamilyPlazaPage(v.context, position, homeGroupInfo)
        
        // An empty event name opens the page without sending an event.
        if (trackEvent.isNotEmpty()) {
            AbstractGrowingIO.getInstance().track(trackEvent)
        }
    }
}
