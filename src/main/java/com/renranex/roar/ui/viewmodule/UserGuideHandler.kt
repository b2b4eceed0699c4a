/*
 * Steps a room guide through a timed run of hints, using guideModule as the shared state. Each
 * newUserGuideMsg or allTipsMsg message reads guideModule.step and advances it by one. It then
 * turns one of five hint flags on and the other four off, and posts the same message again after
 * 2500 ms. The newUserGuideMsg run covers steps 1 to 4, and the allTipsMsg run adds step 5 for the
 * task tips. For a run to start at the first hint, step must be 1 when the first message arrives.
 */
package com.renranex.roar.ui.viewmodule

import android.os.Handler
import android.os.Message
import com.renranex.roar.utils.YoungModeManager

/**
 * 房间新手引导的hander
 */
class UserGuideHandler(val guideModule: UserGuideModule):Handler(){

    /**
     * Messages are told apart by comparing msg.what with the three ids held in guideModule. A
     * message whose what matches none of them, or whose step has no branch, changes nothing.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == guideModule.newUserGuideMsg){
            // The step is bumped before the flags are set, so the reposted message picks the next
            // branch. For example, step 1 becomes 2 and the public-screen hint shows. 2500 ms
            // later the message finds step 2 and shows guideSndMsgEvent.
            if (guideModule.step == 1){//公屏
                guideModule.step ++
                guideModule.publicShowEvent.value = true
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = false
                // In young mode no message is reposted. The run stops after the public-screen
                // hint, with step left at 2.
                if (!YoungModeManager.isCurYoungMode())
                   sendEmptyMessageDelayed(guideModule.newUserGuideMsg,2500)
            }else if (guideModule.step == 2){//发说说
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = true
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = false
                sendEmptyMessageDelayed(guideModule.newUserGuideMsg,2500)
            }else if(guideModule.step == 3){//排麦
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = true
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = false
                sendEmptyMessageDelayed(guideModule.newUserGuideMsg,2500)
            }else if (guideModule.step == 4){
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = true
                guideModule.newUserTaskTips.value = false
                // This repost arrives with step 5, which has no branch in the newUserGuideMsg
                // block. The run ends there with the gift hint still on.
                sendEmptyMessageDelayed(guideModule.newUserGuideMsg,2500)
                // showTipsComplete is set in the same call that shows the last hint, not after
                // that hint's 2500 ms.
                guideModule.showTipsComplete.value = true
            }
        }else if (msg.what == guideModule.allTipsMsg){
            if (guideModule.step == 1){//公屏
                guideModule.step ++
                guideModule.publicShowEvent.value = true
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = false
                // This is the same young-mode stop as in the newUserGuideMsg run.
                if (!YoungModeManager.isCurYoungMode())
                    sendEmptyMessageDelayed(guideModule.allTipsMsg,2500)
            }else if (guideModule.step == 2){//发说说
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = true
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = false
                sendEmptyMessageDelayed(guideModule.allTipsMsg,2500)
            }else if(guideModule.step == 3){//排麦
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = true
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = false
                sendEmptyMessageDelayed(guideModule.allTipsMsg,2500)
            }else if (guideModule.step == 4){//送礼物
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = true
                guideModule.newUserTaskTips.value = false
                sendEmptyMessageDelayed(guideModule.allTipsMsg,2500)
            }else if (guideModule.step == 5){//任务
                guideModule.step ++
                guideModule.publicShowEvent.value = false
                guideModule.guideSndMsgEvent.value = false
                guideModule.guideJoinMic.value = false
                guideModule.guideSndGiftEvent.value = false
                guideModule.newUserTaskTips.value = true
                // The repost arrives with step 6, which matches no branch. The run ends with
                // newUserTaskTips left true.
                sendEmptyMessageDelayed(guideModule.allTipsMsg,2500)
                guideModule.showTipsComplete.value = true
            }
        }else if (msg.what == guideModule.newUserTaskMsg){
            // newUserTaskMsg hides every hint and leaves step unchanged.
            guideModule.publicShowEvent.value = false
            guideModule.guideSndMsgEvent.value = false
            guideModule.guideJoinMic.value = false
            guideModule.guideSndGiftEvent.value = false
            guideModule.newUserTaskTips.value = false
            // A new Handler, bound to the calling thread's looper, runs the runnable after 2000 ms
            // and passes it this handler. showTipsComplete is set right away, before the runnable
            // runs.
            Handler().postDelayed(NewUserTaskTipsRunnable(this),2000)
            guideModule.showTipsComplete.value = true
        }
    }
}
