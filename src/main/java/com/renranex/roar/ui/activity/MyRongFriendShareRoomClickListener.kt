package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.utils.UserHelper

internal class MyRongFriendShareRoomClickListener(private val title: String?, private val roomId: Int?, private val userId: Int?) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // roomId and userId are passed as given, even when null. On success a toast is shown and
        // the share is reported.
        UserServiceRepository.instance.shareRoom(roomId, userId, UserHelper.getAccessToken()).enqueue(MyRongFriendShareSuccessCallback())
    }
}
