/*
 * On click, has RecordSoundActivity fill in its title and content.
 */
package com.renranex.roar.ui.activity

import android.view.View

class RecordSoundFillClickListener(private val activity:RecordSoundActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fillTitleAndContent()
    }
}
