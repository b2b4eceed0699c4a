/*
 * On each click, builds a level-up notification by hand and shows it in a new level update dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.dialog.LevelUpdateDialog

class TestLevelClickListener(private val activity: TestActivity) :View.OnClickListener {
    override fun onClick(v: View?) {
        val notify = Message.LevelUpdateNotify()
        // The data object must be attached first, because each setter below reaches it through
        // getmData.
        notify.setmData(Message.LevelUpdateNotify.Data())
        notify.getmData().setOld_level(14)
        notify.getmData().setLevel(15)
        notify.getmData().setExists_award(true)
        val dialog = LevelUpdateDialog(activity)
        dialog.setResult(notify)
        dialog.show()
    }
}
