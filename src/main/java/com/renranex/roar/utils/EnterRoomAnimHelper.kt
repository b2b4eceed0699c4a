package com.renranex.roar.utils

import android.graphics.Color
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.Message
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Plays the room's entry effects one after another: a user's car animation with the nickname,
 * or the VIP card animation with the nickname written into it, or just the nickname.
 */
object EnterRoomAnimHelper {

    const val TIMER_UPDATE_MSG = 256
    const val TIME_UPDATE_INTERVAL_MILLS = 200L

    /** Longest time one effect may stay on screen before the next one is forced. */
    private const val MAX_EFFECT_MILLS = 12_000L

    /** Which effect decides when the entry ends: 1 = the car animation, 2 = the VIP card. */
    var timeLengthMaxType = 0

    /** True while an entry effect is on screen. */
    var stating = false
        set(value) {
            field = value
            if (value) startedAt = SystemClock.elapsedRealtime()
        }

    private var startedAt = 0L
    private val queue = mutableListOf<Message.UserEnterRoomMsg>()
    private var container: WeakReference<ViewGroup>? = null
    private var carView: SVGAImageView? = null
    private var vipCardView: SVGAImageView? = null
    private var nameView: TextView? = null
    private var mHandler: Handler? = null

    /** Binds the effects to [effectView] and starts the queue's timer. */
    fun init(effectView: ViewGroup) {
        release()
        container = WeakReference(effectView)
        val ctx = effectView.context
        carView = SVGAImageView(ctx).apply { visibility = View.GONE }
        vipCardView = SVGAImageView(ctx).apply { visibility = View.GONE }
        nameView = TextView(ctx).apply {
            visibility = View.GONE
            setTextColor(Color.WHITE)
            textSize = 13f
            gravity = Gravity.CENTER
        }
        effectView.addView(carView, FrameLayout.LayoutParams(ScreenUtil.getWidthPixels(), ScreenUtil.dp2px(300)))
        effectView.addView(vipCardView, FrameLayout.LayoutParams(ScreenUtil.getWidthPixels(), ScreenUtil.dp2px(80),
            Gravity.BOTTOM))
        effectView.addView(nameView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        mHandler = EnterRoomAnimTimerHandler().also { it.sendEmptyMessageDelayed(TIMER_UPDATE_MSG, TIME_UPDATE_INTERVAL_MILLS) }
    }

    fun addGift(msg: Message.UserEnterRoomMsg) {
        queue.add(msg)
    }

    /** Drops the waiting effects and hides the one showing. */
    fun clear() {
        queue.clear()
        carView?.stopAnimation(true)
        vipCardView?.stopAnimation(true)
        listOf<View?>(carView, vipCardView, nameView).forEach { it?.clearAnimation(); it?.visibility = View.GONE }
        stating = false
    }

    fun release() {
        clear()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        container?.get()?.removeAllViews()
        container = null
        carView = null
        vipCardView = null
        nameView = null
    }

    fun getVipCardLayout(): View? = vipCardView

    /** How long an animation of [frames] frames at [fps] plays [loops] times, in ms. */
    fun getMaxPlayTime(frames: Int, fps: Int, loops: Int): Long =
        if (fps <= 0) 0L else frames * 1000L / fps * maxOf(loops, 1)

    /** Runs on every timer tick: starts the next effect when none is showing. */
    fun timerAction() {
        if (stating && SystemClock.elapsedRealtime() - startedAt > MAX_EFFECT_MILLS) {
            // An effect that never reported its end does not block the queue.
            clear()
        }
        if (stating || queue.isEmpty() || container?.get() == null) return
        show(queue.removeAt(0))
    }

    private fun show(msg: Message.UserEnterRoomMsg) {
        val user = msg.getmData()?.user ?: return
        stating = true
        val nickname = user.nickname ?: ""
        nameView?.apply {
            text = "$nickname 进入了房间"
            clearAnimation()
            visibility = View.VISIBLE
        }
        val carUrl = user.carSvgaUrl
        val vipUrl = user.vipCardSvgaUrl
        try {
            when {
                !TextUtils.isEmpty(carUrl) -> {
                    timeLengthMaxType = 1
                    SvgaParserHolder.getParser().decodeFromURL(URL(carUrl), EnterRoomCarSvgaLoadCallback(carView, nameView))
                    if (!TextUtils.isEmpty(vipUrl)) {
                        SvgaParserHolder.getParser().decodeFromURL(URL(vipUrl),
                            SvgaTextOverlayCallback(vipCardView, nickname, colorOf(user.nickColor)))
                    }
                }
                !TextUtils.isEmpty(vipUrl) -> {
                    timeLengthMaxType = 2
                    nameView?.visibility = View.GONE
                    SvgaParserHolder.getParser().decodeFromURL(URL(vipUrl),
                        SvgaTextOverlayCallback(vipCardView, nickname, colorOf(user.nickColor)))
                }
                else -> {
                    timeLengthMaxType = 0
                    nameView?.postDelayed({ playDimissNickNameAnim(nameView) }, 2000L)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("EnterRoomAnimHelper", "entry effect failed: " + e.message)
            playDimissNickNameAnim(nameView)
        }
    }

    private fun colorOf(color: String?): String =
        if (color.isNullOrEmpty()) "#FFFFFF" else if (color.startsWith("#")) color else "#$color"

    /** Fades and slides [view] out; the effect counts as finished when it is gone. */
    fun playDimissNickNameAnim(view: View?) {
        if (view == null || view.visibility != View.VISIBLE) {
            stating = false
            return
        }
        val set = AnimationSet(true)
        set.addAnimation(AlphaAnimation(1f, 0f))
        set.addAnimation(TranslateAnimation(0f, -ScreenUtil.dp2px(60).toFloat(), 0f, 0f))
        set.duration = 400
        set.setAnimationListener(ViewHideAnimListener(view))
        view.startAnimation(set)
    }
}
