package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class SummonMsgListResetObserver(private val activity: SummonMsgListActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {

        if (it) {

            // On true, opens the editor with a null argument and closes this list.
            activity.startActivity(SummonEditActivity.newIntent(activity, null))
            activity.finish()
        }
    }
}
