package com.renranex.roar.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.RocketInfo
import com.renranex.roar.widget.waterwave.WaterWaveAnimation
import com.renranex.roar.widget.waterwave.WaveView
import com.draridex.hwpeiyuyin.R

/**
 * Single shared holder for the rocket float view. All state here lives for the whole process, so
 * every room reuses it.
 */
object RocketFloatManager {
    /**
     * Seconds left in the reward-period countdown. CountdownHandler shows it and then lowers it by
     * one on each tick.
     */
    var time = 0L

    var mFloatView: View? = null

    private var timerHandler: Handler? = null

    var mRocketAnimationSet : AnimatorSet? = null

    private var waveAnimator: WaterWaveAnimation? = null

    /**
     * True while the countdown is ticking. It stops repeated info updates from restarting the tick
     * chain.
     */
    /** True while the countdown ticks are running. */
    var downTime = false

    fun setRocketInfo(
        activity: Activity,
        rocketInfo: RocketInfo?
    ) {
        // With no view, no info, or a room that should not show the rocket, the float is hidden
        // and the countdown flag is reset.
        if (mFloatView == null || rocketInfo == null || !rocketInfo.isRoomNeedShow()) {
            downTime = false
            hide()
            return
        } else {
            mFloatView?.findViewById<RelativeLayout>(R.id.rocketLayout)?.setOnClickListener(RocketPopClickListener.instance)
        }
        val rocketIv = mFloatView?.findViewById<ImageView>(R.id.ivRocket)
        val levelTag = rocketIv?.tag
        //获取火箭升级部分进度
        var ratio = 0.0
        // Share of the current level already filled. For example, total 100 with 30 still needed
        // gives 0.7. A total of zero leaves 0.0, and a negative result is clamped to 0.0.
        if (rocketInfo.levelTotalAmount > 0) {
            val pro = (rocketInfo.levelTotalAmount - rocketInfo.levelUpgradeAmount) * 1.0 / rocketInfo.levelTotalAmount

            ratio = if (pro < 0 ) {
                0.0
            } else {
                pro
            }
        }

        val timeTv = mFloatView?.findViewById<TextView>(R.id.tvRocketTime)

        val level: Int
        // Outside the reward period with no cooldown left, the countdown and flash animation stop
        // and the time label is hidden.
        if (!rocketInfo.isRewarderiod && rocketInfo.rewardPeriodCd <= 0) {
            level = rocketInfo.level
            downTime = false
            mRocketAnimationSet?.end()
            timerHandler?.removeMessages(0)
            timeTv?.visibility = View.GONE
        }else {
            level = rocketInfo.rewardPeriodLevel
            // When the reward level is below the current level, the wave is drawn full.
            ratio = if (rocketInfo.rewardPeriodLevel >= rocketInfo.level) ratio else 1.0
            timeTv?.visibility = View.VISIBLE
            time = rocketInfo.rewardPeriodCd.toLong()
            // Starts the tick chain only if it is not already running, so each update only resets
            // `time`.
            if (!downTime) {
                timerHandler?.removeMessages(0)
                timerHandler?.sendEmptyMessage(0)
            }
        }

        val waveView = mFloatView?.findViewById<WaveView>(R.id.waveView)
        waveView?.setWaterLevelRatio(ratio.toFloat())

        //火箭正好等级满了 等级为上面等级
        val showLevel = if (rocketInfo.levelUpgradeAmount == 0 && rocketInfo.level > 0 && !rocketInfo.isRewarderiod) {
            level - 1
        } else {
            level
        }


        val animateIv = mFloatView?.findViewById<ImageView>(R.id.ivRocketAnimate)

        //隐藏火箭
        if (showLevel < 0) {
            hide()
        }
        //初始为0的火箭
        else if (showLevel == 0) {
            rocketIv?.setImageResource(R.drawable.icon_rocket_level_1)
            animateIv?.setImageResource(R.drawable.icon_rocket_animate_level_1)
        }
        //小火箭1
        else if (showLevel == 1) {
            rocketIv?.setImageResource(R.drawable.icon_rocket_level_2)
            animateIv?.setImageResource(R.drawable.icon_rocket_animate_level_2)
        }
        //小火箭2
        else if (showLevel == 2) {
            rocketIv?.setImageResource(R.drawable.icon_rocket_level_3)
            animateIv?.setImageResource(R.drawable.icon_rocket_animate_level_3)
        }
        //小火箭3
        else if (showLevel == 3) {
            rocketIv?.setImageResource(R.drawable.icon_rocket_level_4)
            animateIv?.setImageResource(R.drawable.icon_rocket_animate_level_4)
        }
        //小火箭4
        else if (showLevel == 4) {
            rocketIv?.setImageResource(R.drawable.icon_rocket_level_5)
            animateIv?.setImageResource(R.drawable.icon_rocket_animate_level_5)
        }
        //大火箭
        else {
            rocketIv?.setImageResource(R.drawable.icon_rocket_level_5)
            animateIv?.setImageResource(R.drawable.icon_rocket_animate_level_5)
        }
        // Saves the shown level on the view. It is read back as levelTag at the start of the next
        // update.
        rocketIv?.tag = showLevel

        // The wave animator is created only once. release() cancels it and clears it.
        if (waveAnimator == null) {
            waveAnimator = WaterWaveAnimation(waveView)
            waveAnimator?.start()
        }

        val tailSvgaView = mFloatView?.findViewById<SVGAImageView>(R.id.svgaTail)
        if (tailSvgaView != null){
            // The tail SVGA is decoded again on every info update.
            SvgaParserHolder.getParser().decodeFromAssets("svga/svga_rocket_tail.svga", SvgaCompleteCallback(tailSvgaView))
        }
    }

    fun startRocketAnimation() {
        val ivRocketAnimate = mFloatView?.findViewById<ImageView>(R.id.ivRocketAnimate)
        if (ivRocketAnimate != null) {
            ivRocketAnimate.visibility = View.VISIBLE
            // Fades 0 to 1 to 0 over 2500 ms and repeats without end (-1).
            val objectAnimator = ObjectAnimator.ofFloat(ivRocketAnimate, "alpha", 0.0f, 1.0f, 0f).setDuration(2500)
            objectAnimator.repeatCount = -1
            // The set is reused across calls. onSkipRoom drops it so a new one is built.
            if (mRocketAnimationSet == null) {
                mRocketAnimationSet =  AnimatorSet()
            }
            mRocketAnimationSet?.play(objectAnimator)
            mRocketAnimationSet?.start()
        }
    }


    fun hide(){
        EasyFloat.hide(tag = "rocket_views_float")
        mFloatView?.visibility = View.GONE
    }

    /**
     * 时间格式
     */
    fun translateTime(time: Long): String {
        // Converts seconds to mm:ss. For example, 125 gives "02:05". From 100 minutes up, the
        // minutes part has three digits.
        val min = time / 60
        val sec = time % 60

        var minStr = min.toString() + ""
        var secStr = sec.toString() + ""
        if (min < 10) minStr = "0$minStr"
        if (sec < 10) secStr = "0$secStr"

        return "$minStr:$secStr"
    }

    fun showRocketFloat(context: Activity, info: RocketInfo?) {
        if (timerHandler == null){
            // Created lazily, so setRocketInfo can post ticks to it. After release() it is null
            // until this runs again.
            timerHandler = CountdownHandler()
        }

        // Room type 0 never shows the rocket.
        if (RoomStateHolder.checkRoomType(0)) {
            hide()
            return
        }

        // The first call builds the float. RocketViewInvoker receives the initial info. In PK mode
        // the float sits further from the bottom edge.
        if (mFloatView == null){
            val leftMargin = ScreenUtil.dp2px(99)
            val topMargin = ScreenUtil.dp2px(6)

            val rightMargin: Int
            val bottomMargin: Int

            if (RoomStateHolder.checkRoomPlayMode("PK")) {
                rightMargin = -ScreenUtil.dp2px(13)
                bottomMargin = ScreenUtil.dp2px(272)
            } else {
                rightMargin = ScreenUtil.dp2px(99)
                bottomMargin = ScreenUtil.dp2px(6)
            }

            EasyFloat.with(context)
                // 设置是否可拖拽，默认可拖拽
                .setDragEnable(true)
                // 设置吸附方式
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                // 设置浮窗显示类型
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                // 设置对齐方式和偏移量
                .setGravity(Gravity.RIGHT, rightMargin, bottomMargin)
                // 设置浮窗的布局
                .setLayout(R.layout.rocket_float_view, RocketViewInvoker(context, info))
                // 设置浮窗的标签，用于区分多个浮窗
                .setTag("rocket_views_float")
                .show()
        }else {
            // Later calls show the existing float again and refresh it with the new info.
            EasyFloat.show(tag = "rocket_views_float")
            mFloatView?.visibility = View.VISIBLE
            setRocketInfo(context, info)
        }
    }

    fun onInitView() {
        downTime = false
    }

    fun onActivityStop() {
        // Clearing the flag lets the next setRocketInfo restart the countdown.
        downTime = false
        timerHandler?.removeMessages(0)
    }

    fun onSkipRoom() {
        // Cancels and drops the set, so the next startRocketAnimation builds a fresh one.
        if (mRocketAnimationSet != null) {
            mRocketAnimationSet?.cancel()
            mRocketAnimationSet = null
        }
        downTime = false
        timerHandler?.removeMessages(0)
        mFloatView?.findViewById<ImageView>(R.id.ivRocketAnimate)?.visibility = View.GONE

    }

    fun release() {
        // Tears everything down. Until a new view is set, setRocketInfo only hides.
        EasyFloat.dismiss(tag = "rocket_views_float")
        mFloatView = null
        waveAnimator?.cancel()
        waveAnimator = null
        mRocketAnimationSet?.cancel()
        mRocketAnimationSet = null
        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null
        downTime = false
    }

    // 奖励期倒计时，每秒刷新一次剩余时间
    private class CountdownHandler: Handler() {
        /**
         * Queues the next tick before checking `time`, then removes it once time reaches 0. For
         * example, starting at 3 it shows 00:03, 00:02, 00:01 and then hides.
         */
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)

            timerHandler?.sendEmptyMessageDelayed(0, 1000)

            val timeTv = mFloatView?.findViewById<TextView>(R.id.tvRocketTime)

            if (time <= 0){
                timeTv?.visibility = View.GONE
                downTime = false
                timerHandler?.removeMessages(0)
                return
            }

            timeTv?.text = translateTime(time)
            downTime = true
            time--
        }

    }
}
