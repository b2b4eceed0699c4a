/*
 * Sends a share request for the room id and type with the user's access token, enqueued so that
 * the response reaches ShareSuccessCallback.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.utils.UserHelper

class ShareRoomClickListener(val sourceText: String?, val roomId: Int?, val roomType: Int?): View.OnClickListener{
    override fun onClick(v: View?) {
        UserServiceRepository.shareRoom(roomId, roomType, UserHelper.getAccessToken())
                .enqueue(ShareSuccessCallback())
    }
}
