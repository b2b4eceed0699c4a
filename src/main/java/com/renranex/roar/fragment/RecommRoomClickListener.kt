/*
 * Enters the audio room held by the captured room reference when the view is clicked, passing its
 * id as a string.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.utils.EnterRoomHelper
import kotlin.jvm.internal.Ref

internal class RecommRoomClickListener(
    val room: Ref.ObjectRef<RoomData>,
    val fragment: CDStateFragment,
    val result: RecommRoomForYouListResult,
    val index: Ref.IntRef
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The room is read from the Ref at click time, so whatever element it holds then is the
        // room entered.
        val element = room.element
        EnterRoomHelper.enterAudioRoom(element.id.toString(), "", fragment.activity, "")
    }
}
