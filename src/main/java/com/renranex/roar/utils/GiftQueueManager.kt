/*
 * Queues and plays gift animations as SVGA or MP4 on views bound by init, as one app-wide
 * singleton. Gifts below QUEUE_MAX_COIN play only when list is empty and are otherwise dropped;
 * dearer gifts wait in list. init binds views, resets state and schedules the first
 * TIMER_UPDATE_MSG; timerAction calls showSvga, which starts the head of list only while stating
 * is false. playSVGA and playMp4 set stating for queued gifts; release drops views and pending
 * messages, so init must run again before reuse.
 */
package com.renranex.roar.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.renranex.roar.entity.Message
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import java.net.URL

object GiftQueueManager {
    
    var mView: SVGAImageView? = null                // SVGA View
    var mAnimView: AnimView? = null            // Mp4 View
    var mTailViewLeft: ImageView? = null    // 尾部头像1
    var mTailViewRight: ImageView? = null    // 尾部头像2
    var mAnimGift: ImageView? = null        // 动画礼物
    var mBeibaoGift: ImageView? = null      // 背包礼物
    var mCiYuanCount: RoundTextView? = null // 慈缘数量
    
    /**
     * Renames the generated setter so its JVM signature does not clash with the explicit
     * setStating function below.
     */
    @set:JvmName("statingAssign")
    var stating: Boolean = false    // 是否正在播放SVGA动画
    /**
     * Only gifts with typeCoins of QUEUE_MAX_COIN or more are added, at most five; showSvga plays
     * the head first.
     */
    var list = mutableListOf<Message.GiftSvgaData>()  // 礼物消息列表
    val TIMER_UPDATE_MSG = 256
    val SHOW_SVGA_MSG = 257
    /**
     * Coin threshold: at or above it a gift is queued and sets stating while playing; below it a
     * gift plays only if list is empty.
     */
    val QUEUE_MAX_COIN = 5000
    val TIME_UPDATE_INTERVAL_MILLS = 100L
    
    /** Kotlin callers set the flag through this function too. */
    fun setStating(value: Boolean) {
        stating = value
    }

    val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    
    /** 初始化
     * @param view SVGA控件
     * @param tailViewLayout 尾巴View布局
     * @param animView MP4动画View
     */
    fun init(view: SVGAImageView, tailViewLayout: RelativeLayout, animView: AnimView) {
        // 获取尾巴相关View
        val tailViewLeft = tailViewLayout.findViewById<ImageView>(R.id.tailViewLeft)
        val tailViewRight = tailViewLayout.findViewById<ImageView>(R.id.tailViewRight)
        val animGift = tailViewLayout.findViewById<ImageView>(R.id.animGift)
        val beibaoGift = tailViewLayout.findViewById<ImageView>(R.id.beibaoGift)
        val ciyuanCount = tailViewLayout.findViewById<RoundTextView>(R.id.ciyuanCount)
        
        mView = view
        mAnimView = animView
        mTailViewLeft = tailViewLeft
        mTailViewRight = tailViewRight
        mAnimGift = animGift
        mBeibaoGift = beibaoGift
        mCiYuanCount = ciyuanCount
        
        stating = false
        list.clear()
        
        mHandler?.sendEmptyMessageDelayed(TIMER_UPDATE_MSG, TIME_UPDATE_INTERVAL_MILLS)
    }
    
    fun addGift(gift: Message.GiftSvgaData) {
        // For example, a 100-coin gift plays now if list is empty and is discarded otherwise; a
        // 5000-coin gift always takes the queue branch.
        if (gift.typeCoins < QUEUE_MAX_COIN) {
            if (list.isEmpty()) {
                // Player choice: SVGAData or giftType 1 uses SVGA, else a non-empty mp4Url uses
                // MP4, else SVGA; showSvga applies the same rule.
                if (gift is Message.SVGAData || gift.giftType == 1) {
                    playSVGA(gift)
                } else if (gift.mp4Url != null && !TextUtils.isEmpty(gift.mp4Url)){
                    playMp4(gift)
                } else {
                    playSVGA(gift)
                }
            }
            return
        }
        // Sizes 0 to 4 leave room, so at most five wait; with five queued, a sixth gift goes to
        // the replacement branch.
        if (list.size in 0..4) {
            list.add(gift)
        } else {
            // sortedWith sorts a copy, so list keeps arrival order; the copy's first element is
            // dropped only if the newcomer has strictly more coins.
            val giftCoinsList = list.sortedWith(GiftCoinsComparator())
            if (gift.typeCoins > giftCoinsList[0].typeCoins) {
                list.remove(giftCoinsList[0])
                list.add(gift)
            }
        }
    }
    
    fun clear() {
        // Stops only the SVGA view; an MP4 in mAnimView and pending timer messages are not
        // touched.
        mView?.stopAnimation()
        mView?.clearAnimation()
        stating = false
        list.clear()
    }
    
    /**
     * 直接播放所收礼物的SVGA
     * @param data GiftSvgaData
     * **/
    fun playSvgaDirect(data: Message.GiftSvgaData) {
        val parser = SvgaParserHolder.getParser()
        // Takes svgaUrl from the received gift, not data.svgaUrl, and never reads or sets stating
        // or list, so it plays outside the queue.
        val url = URL(data.getmReceiveGift().svgaUrl)
        
        parser.decodeFromURL(url, GiftSvgaDirectCallback(data))
    }
    
    /** 播放后台SVGA
     * @param data GiftSvgaData
     */
    fun playSVGA(data: Message.GiftSvgaData) {
        // Only a queued-size gift sets stating, so a cheap gift never holds back showSvga.
        if (data.typeCoins >= QUEUE_MAX_COIN) {
            stating = true
        }
        data.playTailFlag = false
        val parser = SvgaParserHolder.getParser()
        val url = URL(data.svgaUrl)
        parser.decodeFromURL(url, GiftQueueSvgaCallback(data))
    }
    
    /** 播放后台MP4
     * @param data GiftSvgaData
     */
    fun playMp4(data: Message.GiftSvgaData) {
        if (data.typeCoins >= QUEUE_MAX_COIN) {
            stating = true
        }
        data.playTailFlag = false
        mAnimView?.let {
            VideoPlayer.instance.play(it.context, data.mp4Url) { file ->
                if (file == null || !file.exists() || !file.isFile) {
                    // Only a queued gift needs cleanup: removing it and clearing stating on the
                    // main thread lets showSvga move on to the next gift.
                    if (data.typeCoins >= QUEUE_MAX_COIN) {
                        uiHandler.post {
                            list.remove(data)
                            stating = false
                        }
                    }
                    return@play
                }
                
                it.apply {
                    setLoop(1)
                    //播放监听
                    setAnimListener(GiftQueueMp4AnimListener(GiftQueueItemHolder(it, data)))
                    //数据源 给插件处理图片
                    setFetchResource(DefaultResourceFetcher())
                    startPlay(file)
                }
            }
        }
    }
    
    fun release() {
        mHandler?.removeCallbacksAndMessages(null)
        list.clear()
        mView = null
        mAnimView = null
        mTailViewLeft = null
        mTailViewRight = null
        mAnimGift = null
        mBeibaoGift = null
        mCiYuanCount = null
    }
    
    /**
     *  展示SVGA动画
     */
    fun showSvga() {
        // One animation at a time: a playing queued gift or an empty queue leaves this tick with
        // nothing to do.
        if (stating || list.isEmpty()) {
            return
        }
        
        val data = list[0]
        if (data is Message.SVGAData || data.giftType == 1) {
            playSVGA(data)
        } else if (data.mp4Url != null && !TextUtils.isEmpty(data.mp4Url)) {
            playMp4(data)
        } else {
            playSVGA(data)
        }
    }
    
    /**
     * 播放送背包礼物的动画
     */
    private fun playAnim(animGift: ImageView, beibaoGift: ImageView) {
        // Flies animGift toward beibaoGift while shrinking it; both positions are window
        // coordinates, so their difference is the offset to travel.
        animGift.visibility = View.VISIBLE
        val animLocation = IntArray(2)
        animGift.getLocationInWindow(animLocation)
        val startX = animLocation[0]
        val startY = animLocation[1]
        val beibaoLocation = IntArray(2)
        beibaoGift.getLocationInWindow(beibaoLocation)
        val endX = beibaoLocation[0]
        val endY = beibaoLocation[1]
        var translateX = endX
        // 在麦上时终点横向偏移24dp
        if (RoomStateHolder.isUserOnMic(UserHelper.getUserId())) {
            translateX += ScreenUtil.dp2px(24)
        }
        // X moves linearly and Y accelerates, so the path bends; e.g. start (100, 800) and end
        // (300, 200) give offsets +200 and -600, plus 24 dp on X when on mic.
        val translateAnim1 = TranslateAnimation(0f, (translateX - startX).toFloat(), 0f, 0f)
        val translateAnim2 = TranslateAnimation(0f, 0f, 0f, (endY - startY).toFloat())
        translateAnim1.interpolator = LinearInterpolator()
        translateAnim1.repeatCount = 0
        
        translateAnim2.interpolator = AccelerateInterpolator()
        translateAnim2.repeatCount = 0
        
        val pivotX = 1.0f
        val pivotY = 1.0f
        
        val scaleAnim = ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, pivotX, pivotY) // 缩放动画
        // 动画时长 300ms
        scaleAnim.duration = 300
        
        val animSet = AnimationSet(false)
        // 动画结束时是否保留在动画结束位置
        animSet.fillAfter = false
        animSet.addAnimation(scaleAnim)
        animSet.addAnimation(translateAnim1)
        animSet.addAnimation(translateAnim2)
        animSet.setAnimationListener(ImageHideListener(animGift))
        // Set on the AnimationSet, 300 ms applies to the two translations too, which have no
        // duration of their own.
        animSet.duration = 300
        animGift.startAnimation(animSet)
    }
    
    /**
     * Target of the timer messages; release clears its queue but keeps the instance, so a later
     * init can schedule again.
     */
    var mHandler: Handler? = GiftQueueTimerHandler()
    
    fun timerAction() {
        showSvga()
    }
    
    /**
     * 根据礼物类型设置尾巴头像布局位置
     */
    fun layoutTailViews(data: Message.GiftSvgaData) {
        // A giftType 1 gift with ciyuanGiftCount above zero pins mTailViewLeft to the left edge;
        // any other gift centres it horizontally, vertically centred in both cases.
        if (data.giftType == 1 && data.ciyuanGiftCount > 0) {
            val params = mTailViewLeft?.layoutParams as? RelativeLayout.LayoutParams
            params?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            params?.removeRule(RelativeLayout.CENTER_VERTICAL)
            params?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params?.addRule(RelativeLayout.CENTER_VERTICAL)
            mTailViewLeft?.layoutParams = params
            mTailViewLeft?.requestLayout()
        } else {
            val params = mTailViewLeft?.layoutParams as? RelativeLayout.LayoutParams
            params?.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params?.removeRule(RelativeLayout.CENTER_VERTICAL)
            params?.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params?.addRule(RelativeLayout.CENTER_VERTICAL)
            mTailViewLeft?.layoutParams = params
            mTailViewLeft?.requestLayout()
        }
    }
}
