/*
 * Closes StartGroupBattleActivity when the view it is attached to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class StartGroupBattleCloseClickListener(private val activity: StartGroupBattleActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
