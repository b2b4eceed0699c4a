/*
 * Click handler that builds a RoomTopicDialog with 0 as its second argument, sets the result to
 * 720022 and shows it.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.RoomTopicDialog

internal class TestDialogClickListener(private val activity: TestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = RoomTopicDialog(activity, 0)
        dialog.setReslut(720022)
        dialog.show()
    }
}
