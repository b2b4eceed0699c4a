/*
 * Builds the list of users who answered a summon. getDatas fetches the responses, and handleUsers
 * then looks up each user's recent private messages in RongIM. The list is published a fixed delay
 * later by SummonMsgListDataRunnable, not when every lookup has finished.
 */
package com.renranex.roar.ui.viewmodule

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.SummonMsgListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class SummonMsgListViewModule : KotlinBaseViewModel() {
    var datasLiveData = MutableLiveData<List<SummonMsgListResult.SummonMsgUser>>()
    var datasResetCallLiveData = MutableLiveData<Boolean>()

    fun getDatas() {
        AppApiRepository.getUserCallResponsesInfoList(UserHelper.getAccessToken()).enqueue(SummonMsgListCallback(this))
    }

    fun handleUsers(users: List<SummonMsgListResult.SummonMsgUser>?) {
        users?.forEach {
            // Reads up to 100 of the latest private messages, using the user's id as the
            // conversation target. SummonVoiceMessageCallback holds that user entry so it can
            // update it.
            RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, it.user.id.toString(), 100, SummonVoiceMessageCallback(it))
        }
        //延迟500ms，等待上面的消息查询回调给数据赋值
        Handler().postDelayed(SummonMsgListDataRunnable(this, users), 500)
    }

    fun resetSummon() {
        val accessToken = UserHelper.getAccessToken()
        // The reply goes to ResetCallCallback with this model.
        AppApiRepository.resetSummon(accessToken).enqueue(ResetCallCallback(this))
    }
}
