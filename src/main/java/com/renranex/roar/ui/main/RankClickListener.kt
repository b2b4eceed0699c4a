/*
 * Click listener that opens RankActivity from MainActivity; the clicked view is not used.
 */
package com.renranex.roar.ui.main

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.RankActivity

class RankClickListener(
   private val mainActivity: MainActivity
) : View.OnClickListener {
   override fun onClick(view: View?) {
      mainActivity.startActivity(Intent(mainActivity, RankActivity::class.java))
   }
}
