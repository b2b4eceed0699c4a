/*
 * Toggles playback of a summon message's recorded voice through the shared Rong AudioPlayManager.
 * Each tap either stops playback or starts the user's local voice file. It hands a
 * SummonMsgVoicePlayCallback built on this listener, which exposes the adapter, imageRef and
 * drawable as public fields.
 */
package com.renranex.roar.ui.adapter

import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.SummonMsgListResult
import io.rong.imkit.manager.AudioPlayManager
import kotlin.jvm.internal.Ref

/**
 * 定义一个内部类，处理点击事件
 */
internal class VoiceClickListener(val adapter: SummonMsgListAdapter, private val user: SummonMsgListResult.SummonMsgUser?, val imageRef: Ref.ObjectRef<*>, val drawable: AnimationDrawable) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The check is on the shared player, so a tap stops any sound that is playing, even
        // another message's, rather than starting this one.
        if (AudioPlayManager.getInstance().isPlaying) {
            AudioPlayManager.getInstance().stopPlay()
        } else {
            val uri = Uri.parse(user?.localVoicePath)
            // The callback receives this listener, so it can reach the adapter, imageRef and
            // drawable passed in at construction.
            AudioPlayManager.getInstance().startPlay(adapter.mContext, uri, SummonMsgVoicePlayCallback(this@VoiceClickListener))
        }
    }
}
