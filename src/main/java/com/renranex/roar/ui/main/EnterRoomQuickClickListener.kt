/*
 * Click handler that quick-enters, from the main activity, the room whose result RoomStateHolder
 * currently holds.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.RoomStateHolder

internal class EnterRoomQuickClickListener(private val activity: MainActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val mResult = RoomStateHolder.getMResult()
        // With no held result, or a null id, toString on the null value passes the string "null"
        // as the room id.
        EnterRoomHelper.enterRoomQuick(mResult?.id.toString(), activity, false)
    }
}
