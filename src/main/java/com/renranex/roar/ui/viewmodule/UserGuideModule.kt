/*
 * Drives new-user guidance: each show method posts a delayed message to UserGuideHandler, which is
 * built with this module and receives codes 256, 257 or 258. Every request waits 2500 ms before
 * delivery, and pending messages are dropped in onCleared so none arrive after the model is
 * cleared. Novice task progress is fetched separately and handed to NoviceTaskCallback.
 */
package com.renranex.roar.ui.viewmodule

import android.os.Handler
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.UserTaskFinishProgressResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import unnamed.SingleLiveEvent

class UserGuideModule : KotlinBaseViewModel() {
    var publicShowEvent = SingleLiveEvent<Boolean>()
    var guideSndGiftEvent = SingleLiveEvent<Boolean>()
    var guideSndMsgEvent = SingleLiveEvent<Boolean>()
    var guideJoinMic = SingleLiveEvent<Boolean>()
    var newUserTaskTips = SingleLiveEvent<Boolean>()

    var showTipsComplete = SingleLiveEvent<Boolean>()

    var noviceTaskFinishStatusResultMutableLiveData = SingleLiveEvent<UserTaskFinishProgressResult>()

    override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending message and callback of this handler.
        tipsHandler.removeCallbacksAndMessages(null)
    }

    fun directShowNewUserGuideTips() {
        tipsHandler.sendEmptyMessageDelayed(newUserGuideMsg, tipsDelay)
    }

    fun directShowNewUserTaskTips() {
        tipsHandler.sendEmptyMessageDelayed(newUserTaskMsg, tipsDelay)
    }

    var step: Int = 1

    private val tipsHandler: Handler = UserGuideHandler(this)
    /**
     * Delay in milliseconds shared by all three tip messages.
     */
    private val tipsDelay: Long = 2500
    /**
     * These codes are internal, so UserGuideHandler in the same module can match incoming messages
     * against them.
     */
    internal val newUserGuideMsg: Int = 256
    internal val newUserTaskMsg: Int = 257
    internal val allTipsMsg: Int = 258
    /**
     * 首页新手任务完成情况
     */
    fun getNoviceTaskFinishProgressStatus() {
        UserRepository.instance.getUserTaskDailyProgress(UserHelper.getAccessToken())
            .enqueue(NoviceTaskCallback(this))
    }

    /**
     * 顺序展示新手任务---特殊情况
     */
    fun showAllTips() {
        tipsHandler.sendEmptyMessageDelayed(allTipsMsg, tipsDelay)
    }
}
