/*
 * Drives press-and-hold voice recording to reply to a summon message. A press checks the
 * record-audio permission, turns off Agora playback and local audio, resets the mic, hint and
 * timer views, and starts a private-conversation recording that carries the summon's data as a
 * JSON extra. Horizontal movement switches between continue and will-cancel states, and release or
 * cancel turns Agora audio back on, sets sndFlag from how far right the finger ended, and stops
 * recording. The gesture state lives in OneKeyReplyManager's shared fields, so these fields hold
 * one gesture at a time.
 */
package com.renranex.roar.utils

import android.Manifest
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R

import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.AudioRecordManager
import io.rong.imkit.utilities.PermissionCheckUtil
import io.rong.imlib.IMLibExtensionModuleManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HardwareResource

import java.lang.ref.SoftReference

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import unnamed.AgoraEngineManager

/**
 * 召唤按钮触摸事件
 */
class SummonTouchListener constructor(
    internal val targetView: View,
    internal val micIconRef: Ref.ObjectRef<Any?>,
    internal val hintTextRef: Ref.ObjectRef<Any?>,
    internal val timerTextRef: Ref.ObjectRef<Any?>,
    internal val summonMsg: Message.SummonMsg,
    private val tipTextRef: Ref.ObjectRef<Any?>
) : View.OnTouchListener {

    /** Takes the views themselves; each is wrapped in its own holder. */
    constructor(
        targetView: View,
        micIcon: ImageView?,
        hintText: TextView?,
        timerText: TextView?,
        summonMsg: Message.SummonMsg,
        tipText: TextView?
    ) : this(targetView, refOf(micIcon), refOf(hintText), refOf(timerText), summonMsg, refOf(tipText))

    private companion object {
        // A null view gives a ref whose element is null, and every later access to the refs
        // tolerates that through a safe call or a nullable cast.
        fun refOf(value: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().apply { element = value }
    }
    /**
     * Returns false on every path, so the event is never reported as consumed.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val permissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
        // Only an ACTION_DOWN without the permission asks for it, with request code 100; other
        // events carry on without it. The target view's context must be an Activity.
        if (!PermissionCheckUtil.checkPermissions(view?.context, permissions)
            && event?.action == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions(targetView.context as Activity, permissions, 100)
            return false
        }
        // Stops audio playback on any event past the permission check whenever the Agora engine
        // reports isResponse.
        if (AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).isResponse) {
            AudioPlayManager.getInstance().stopPlay()
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
            val condition = (System.currentTimeMillis() - OneKeyReplyManager.clickTime < 1500)
            micIconRef.element
                ?.let { it as ImageView }
                ?.setImageResource(R.drawable.mic_db_icon_default)
            hintTextRef.element
                ?.let { it as TextView }
                ?.visibility = View.INVISIBLE
            timerTextRef.element
                ?.let { it as TextView }
                ?.text = "00:00"
            OneKeyReplyManager.softTimer = SoftReference(timerTextRef.element as TextView?)
            // Any recording still running is stopped before a fresh AudioRecordCallback bound to
            // this listener is registered for the new press.
            AudioRecordManager.getInstance().stopRecord()
            AudioRecordManager.getInstance().setHiddenRecordMicFlag(true)
            AudioRecordManager.getInstance().setmRoarAudioRecordLister(AudioRecordCallback(this))
            if (AudioPlayManager.getInstance().isPlaying) {
                AudioPlayManager.getInstance().stopPlay()
            }
            // If video or audio hardware is reported busy, this returns before recording starts,
            // while Agora playback and local audio stay off until a later up or cancel event.
            if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)
                || IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
                ToastUtils.showToast(R.string.rc_voip_occupying)
                return false
            }
            // The summon content, call id, user id and summon time are passed to startRecord as
            // one JSON string.
            val mExtra = JSONObject()
            mExtra.put("summon_content", summonMsg.getmData().content)
            mExtra.put("call_id", summonMsg.getmData().call_id)
            mExtra.put("user_id", summonMsg.getmData().user.id)
            mExtra.put("summon_time", summonMsg.getmData().summon_time)
            AudioRecordManager.getInstance().startRecord(view?.rootView,
                Conversation.ConversationType.PRIVATE,
                summonMsg.getmData()?.getUser()?.getId().toString(),
                false,
                0L,
                mExtra.toString())
            // Stores the press position; the move and release branches measure horizontal distance
            // from this X. A false mUpDirection lets the first small move resume recording.
            OneKeyReplyManager.mLastTouchY = event.y
            OneKeyReplyManager.mLastTouchX = event.x
            OneKeyReplyManager.mUpDirection = false
            tipTextRef.element
                ?.let { it as TextView }
                ?.text = "松开发送,右滑取消"
            OneKeyReplyManager.showDelViewStyle(targetView, 2)
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            // Example, if mOffsetLimit were 50 and the press were at x=100: a move to 120 calls
            // continueRecord and sets the flag, a move to 160 calls willCancelRecord and clears
            // it, and a move back to 130 resumes. A far-left move matches neither branch.
            if (Math.abs(OneKeyReplyManager.mLastTouchX - event.x) < OneKeyReplyManager.mOffsetLimit
                && !OneKeyReplyManager.mUpDirection) {
                AudioRecordManager.getInstance().continueRecord()
                OneKeyReplyManager.mUpDirection = true
                tipTextRef.element
                    ?.let { it as TextView }
                    ?.text = "松开发送,右滑取消"
            } else if ((event.x - OneKeyReplyManager.mLastTouchX) > OneKeyReplyManager.mOffsetLimit
                && OneKeyReplyManager.mUpDirection) {
                AudioRecordManager.getInstance().willCancelRecord()
                OneKeyReplyManager.mUpDirection = false
                tipTextRef.element
                    ?.let { it as TextView }
                    ?.text = "松开手指,取消发送"
            }
        } else if (event?.action == MotionEvent.ACTION_UP
            || event?.action == MotionEvent.ACTION_CANCEL) {
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
            OneKeyReplyManager.clickTime = System.currentTimeMillis()
            OneKeyReplyManager.showDelViewStyle(targetView, 1)
            // A release more than mOffsetLimit to the right of the press clears sndFlag; any other
            // release, including one far to the left, sets it true before stopRecord.
            if ((event.x - OneKeyReplyManager.mLastTouchX) > OneKeyReplyManager.mOffsetLimit) {
                OneKeyReplyManager.sndFlag = false
            } else {
                OneKeyReplyManager.sndFlag = true
            }
            AudioRecordManager.getInstance().stopRecord()
            tipTextRef.element
                ?.let { it as TextView }
                ?.text = "按住说话"
            // ReleaseRecordTask runs 550 ms later on the mic icon; with no mic icon it is never
            // scheduled.
            micIconRef.element
                ?.let { it as ImageView }
                ?.postDelayed(ReleaseRecordTask, 550L)
        }
        // Typing status goes to the summon user's id for every event that gets past the early
        // returns, including moves.
        RongIMClient.getInstance().sendTypingStatus(
            Conversation.ConversationType.PRIVATE,
            summonMsg.getmData()?.getUser()?.getId().toString(),
            "RC:VcMsg")
        return false
    }
}
