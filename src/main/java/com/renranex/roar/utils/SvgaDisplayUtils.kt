/*
 * Plays SVGA and image effects on SVGAImageView instances and keeps per-view magic state in view
 * tags. The tags hold a pending-play counter (magic_affect_svga_state), a dispel flag
 * (magic_affect_svga_dispel) and a clearing timer (magic_effect_timer). Magic plays raise the
 * counter before decoding through the shared parser, and finish callbacks such as
 * EffectPlayCallback lower it, so the last play to finish sets up the lasting effect and its
 * countdown. showEffect, stopMagicEffect and updateMagicTimer read these same tags to decide
 * whether to draw, replace or clear an effect. For the MVP, showMvpSvga resets mvpSeatLocation and
 * notifies observers, and showMvpAnimation later reads whatever coordinates were stored there.
 */
package com.renranex.roar.utils

import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.draridex.hwpeiyuyin.R
import java.lang.ref.WeakReference
import java.net.URL

object SvgaDisplayUtils {
    private val TAG = "SvgaDisplayUtils"
    /**
     * mvp在麦上的位置意见，x,y 为-1 标示没有在麦位上
     */
    val mvpSeatLocation = mutableListOf<Int>().apply {
        // Two slots, read as x (index 0) and y (index 1) by showMvpAnimation, and both start at
        // -1.
        for (index in 0 until 2) {
            add(-1)
        }
    }

    /**
     * Set to true only when showMvpAnimation starts the animation; every early exit and the catch
     * block set it back to false.
     */
    internal var showMvpAnim = false

    /**
     * The play is counted before decoding starts, so the subCount in the finish callback balances
     * it.
     */
    fun dispelMagicEffectSvga(userApplyMagic: Message.UserApplyMagic, svgaImageView: SVGAImageView?) {
        val send_magic_effect_result = userApplyMagic.getmData()
        val magic_svga_url = send_magic_effect_result.magic_svga_url
        addCount(svgaImageView)
        // Sets the dispel flag so the finish callback of this play is treated as a dispel.
        setDispelState(svgaImageView, true)

        val parser = SvgaParserHolder.getParser()
        parser.decodeFromURL(URL(magic_svga_url), SvgaMagicCallback(svgaImageView, userApplyMagic))
    }

    fun showMagicEffectSvga(userApplyMagic: Message.UserApplyMagic, svgaImageView: SVGAImageView?) {
        val data = userApplyMagic.getmData()
        // gift_type 6 dispels a magic effect; every other type plays one. Both finish through
        // SvgaMagicCallback.
        if (data.gift_type == 6) {
            dispelMagicEffectSvga(userApplyMagic, svgaImageView)
        } else {
            // Same steps as the dispel path, but with the dispel flag cleared, so a finish
            // callback that checks the flag (as EffectPlayCallback does) can go on to the lasting
            // effect.
            val send_magic_effect_result = userApplyMagic.getmData()
            val magic_svga_url = send_magic_effect_result.magic_svga_url
            addCount(svgaImageView)
            setDispelState(svgaImageView, false)

            val parser = SvgaParserHolder.getParser()
            parser.decodeFromURL(URL(magic_svga_url), SvgaMagicCallback(svgaImageView, userApplyMagic))
        }
    }

    /**
     * Overwrites the pending counter and drops the stored timer reference from its tag.
     */
    fun setMagicCount(svgaImageView: SVGAImageView?, count: Int) {
        svgaImageView?.setTag(R.id.magic_affect_svga_state, count)
        svgaImageView?.setTag(R.id.magic_effect_timer, null)
        if (svgaImageView == null) {
            LogUtils.i(TAG, "setMagicCount svgaImageView ==  null $count,$svgaImageView")
        }
        LogUtils.i(TAG, "setMagicCount$count,$svgaImageView")
    }

    fun addCount(svgaImageView: SVGAImageView?) {
        val tag = svgaImageView?.getTag(R.id.magic_affect_svga_state)
        val count = tag as? Int
        LogUtils.i(TAG, "addCount() = $count")
        // A missing or non-Int tag starts the count at 1; otherwise the count goes up by one, so 2
        // becomes 3.
        if (count == null) {
            svgaImageView?.setTag(R.id.magic_affect_svga_state, 1)
        } else {
            svgaImageView?.setTag(R.id.magic_affect_svga_state, count + 1)
        }
    }

    /**
     * Decodes from the network with an auto-hide callback that receives the loop count; the
     * overload below hands the caller's SVGACallback to its load callback instead.
     */
    fun showSvga(imageView: SVGAImageView?, url: String?, loops: Int) {
        val parser = SvgaParserHolder.getParser()
        parser.decodeFromURL(URL(url), SvgaDisplayAutoHideCallback(imageView, loops))
    }

    fun showSvga(imageView: SVGAImageView?, url: String?, loops: Int, callBack: SVGACallback) {
        val parser = SvgaParserHolder.getParser()
        parser.decodeFromURL(URL(url), SvgaDisplayCustomLoadCallback(imageView, loops, callBack))
    }

    fun showMvpSvga(imageView: SVGAImageView?, url: String?, loops: Int) {
        // Both coordinates are reset before observers are notified, so showMvpAnimation sees only
        // coordinates written after this call.
        mvpSeatLocation[0] = -1
        mvpSeatLocation[1] = -1
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GET_MVP_LOCATION)
        val parser = SvgaParserHolder.getParser()
        parser.decodeFromURL(URL(url), MvpSeatSvgaCallback(imageView, loops))
    }

    fun subCount(svgaImageView: SVGAImageView?) {
        val tag = svgaImageView?.getTag(R.id.magic_affect_svga_state)
        val count = tag as? Int
        LogUtils.i(TAG, "subCount() = $count")
        // The count never goes below zero: 1 becomes 0, while 0, a negative count or a missing
        // count is left unchanged.
        if (count == null || count <= 0) {

        } else {
            svgaImageView?.setTag(R.id.magic_affect_svga_state, count - 1)
        }
    }

    /**
     * Same as the three-argument showSvga, but decodes from an asset path instead of a URL.
     */
    fun showSvgaFromAssert(imageView: SVGAImageView?, assertPath: String, loops: Int) {
        val parser = SvgaParserHolder.getParser()
        parser.decodeFromAssets(assertPath, SvgaDisplayAutoHideCallback(imageView, loops))
    }

    /**
     * 设置魔法特效的倒计时
     */
    fun updateMagicTimer(svgaImageView: SVGAImageView?, duration: Int, dispel: Boolean) {
        val timer = svgaImageView?.getTag(R.id.magic_effect_timer) as? ClearEffectRunnable
        // With dispel the countdown restarts: any pending timer is cancelled and, when duration is
        // positive, a new one is posted. With duration 0, the old timer is removed and no new one
        // is posted.
        if (dispel) {
            if (timer == null) {
                if (duration > 0) {
                    val runnable = ClearEffectRunnable(svgaImageView)
                    svgaImageView?.setTag(R.id.magic_effect_timer, runnable)
                    // Duration is in seconds, so 5 posts the runnable 5000 ms later.
                    svgaImageView?.postDelayed(runnable, duration * 1000L)
                }
            } else {
                svgaImageView?.removeCallbacks(timer)
                svgaImageView?.setTag(R.id.magic_effect_timer, null)
                if (duration > 0) {
                    val runnable = ClearEffectRunnable(svgaImageView)
                    svgaImageView?.setTag(R.id.magic_effect_timer, runnable)
                    svgaImageView?.postDelayed(runnable, duration * 1000L)
                }
            }
        } else {
            // Without dispel an existing countdown is kept, so repeated calls do not extend it.
            if (timer == null && duration > 0) {
                val runnable = ClearEffectRunnable(svgaImageView)
                svgaImageView?.setTag(R.id.magic_effect_timer, runnable)
                svgaImageView?.postDelayed(runnable, duration * 1000L)
            }
        }
    }

    /**
     * Holds the view through a weak reference so the posted callback does not keep it alive. When
     * it runs, it stops the animation with clearing and sets a transparent image; it does not
     * reset the timer tag.
     */
    class ClearEffectRunnable(view: SVGAImageView?) : Runnable {
        private val viewRef = WeakReference<SVGAImageView>(view)
        override fun run() {
            viewRef.get()?.apply {
                stopAnimation(true)
                setImageResource(R.drawable.transparent)
            }
        }
    }

    fun showEffect(svga: SVGAImageView?, affectUrl: String) {
        val tag = svga?.getTag(R.id.magic_affect_svga_state)
        val count = tag as? Int
        // A positive pending counter means a magic play is still running, so the lasting effect is
        // not drawn yet.
        if (count ?: 0 > 0) {
            LogUtils.i("xxxx", "showEffect() magic_affect_svga_state=${count}affectUrl=$affectUrl")
        } else {
            val svgaTimer = svga?.getTag(R.id.magic_effect_timer)
            // A stored ClearEffectRunnable means an effect is already showing under a countdown,
            // so the view is left as it is.
            if (svgaTimer is ClearEffectRunnable) {
                LogUtils.i("xxxx", "showEffect() affectUrl=$affectUrl")
            } else {
                // .svga URLs are played with loops -1; any other URL is loaded as an image at the
                // view's measured size, which is 0 before layout.
                if (affectUrl.endsWith(".svga")) {
                    showSvga(svga, affectUrl, -1)
                } else {
                    ImageRequestUtils.requestImage(svga, affectUrl, svga?.measuredWidth ?: 0, svga?.measuredHeight ?: 0, R.drawable.transparent)
                }
            }
        }
    }

    /**
     * EffectPlayCallback and loopPlayFrame read this flag to tell a dispel play from a normal one.
     */
    fun setDispelState(svgaImageView: SVGAImageView?, state: Boolean) {
        svgaImageView?.setTag(R.id.magic_affect_svga_dispel, state)
    }

    /**
     * 有驱散的svga地址时播放它，否则清除当前特效
     */
    fun stopMagicEffect(svgaImageView: SVGAImageView?, dispel: Message.UserDispelMagic?) {
        if (svgaImageView == null) {
            return
        }
        val svgaTimer = svgaImageView.getTag(R.id.magic_effect_timer)
        // Any countdown is cancelled and forgotten first, so it cannot clear the view after the
        // new state is set.
        if (svgaTimer is Runnable) {
            svgaImageView.removeCallbacks(svgaTimer)
            svgaImageView.setTag(R.id.magic_effect_timer, null)
        }
        // With no dispel data or an empty SVGA URL, the effect is cleared at once and the counter
        // reset to 0; otherwise the dispel SVGA is shown with loops 1.
        if (dispel == null || TextUtils.isEmpty(dispel!!.getmData().magic_svga_url)) {
            svgaImageView.stopAnimation(true)
            svgaImageView.setImageResource(R.drawable.transparent)
            setMagicCount(svgaImageView, 0)
        } else {
            showSvga(svgaImageView, dispel!!.getmData().magic_svga_url, 1)
        }
    }

    fun loopPlayFrame(svgaImageView: SVGAImageView?) {
        // Dispel plays are left untouched; otherwise playback jumps to frame 120 with one loop,
        // and LoopPlayCallback replaces the view's callback.
        if (svgaImageView?.getTag(R.id.magic_affect_svga_dispel) == true) {
            return
        }
        svgaImageView?.loops = 1
        svgaImageView?.stepToFrame(120, true)
        svgaImageView?.callback = LoopPlayCallback(svgaImageView)
    }

    /**
     * 显示mvp从麦位到中间的嵌入动画，需要先收到事件
     */
    fun showMvpAnimation(animView: SVGAImageView?) {
        animView ?: return
        try {
            // A -1 in either slot means no seat coordinates have arrived.
            if (mvpSeatLocation[0] == -1 || mvpSeatLocation[1] == -1) {
                //没在麦上
                showMvpAnim = false
                animView.visibility = View.GONE
                return
            }

            // The room's game data must name an MVP who also has a seat entry; if either is
            // missing, the view is hidden.
            val mvp = RoomStateHolder.mResult?.roomGameData?.data?.mvp
            if (mvp == null) {
                animView.visibility = View.GONE
                showMvpAnim = false
                return
            }
            val mvpSeat = RoomStateHolder.getChatInfoFromUserid(mvp?.userId)
            if (mvpSeat == null) {
                //没在麦上
                animView.visibility = View.GONE
                showMvpAnim = false
                return
            }

            //显示mvp从麦位到中间的嵌入动画，需要先收到事件
            showMvpAnim = true
            //这里的y轴是从麦克风到屏幕中间，所以是屏幕高度一半
            val fromY: Float = ScreenUtil.getHeightPixels() / 2 - mvpSeatLocation[1].toFloat()
            // Each value is the distance from the seat to the screen centre: a width of 1080 and
            // seat x of 200 give fromX 340, so the translate ends at -340 and the view moves 340
            // px left.
            val fromX: Float = ScreenUtil.getWidthPixels() / 2 - mvpSeatLocation[0].toFloat()
            val alphaAnimation = AlphaAnimation(1f, 0f)
            //大小，x，y 从大到小
            val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, -fromX, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, -fromY)
            // The true argument makes the set's interpolator apply to all three children, which
            // run together for 750 ms: the view shrinks about its centre, fades out and moves.
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(alphaAnimation)
            animationSet.addAnimation(translateAnimation)
            animationSet.interpolator = AccelerateDecelerateInterpolator()
            animationSet.duration = 750
            animationSet.setAnimationListener(MvpAnimEndListener(animView))
            animView.clearAnimation()
            animView.startAnimation(animationSet)
        } catch (ignored: Exception) {
            // Any failure is handled like a missing seat: the flag is cleared and the view hidden.
            showMvpAnim = false
            animView.visibility = View.GONE
        }
    }
}
