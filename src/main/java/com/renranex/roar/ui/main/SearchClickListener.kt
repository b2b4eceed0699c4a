/*
 * On click, records the search event from AnalyticsEvents with GrowingIO, then opens
 * SearchActivity from MainActivity.
 */
package com.renranex.roar.ui.main

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.activity.SearchActivity
import com.renranex.roar.utils.AnalyticsEvents

class SearchClickListener(
   private val mainActivity: MainActivity
) : View.OnClickListener {
   override fun onClick(view: View?) {
      // Tracking runs before navigation, so the event is sent on every click that reaches this
      // listener.
      AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_Search())
      mainActivity.startActivity(Intent(mainActivity, SearchActivity::class.java))
   }
}
