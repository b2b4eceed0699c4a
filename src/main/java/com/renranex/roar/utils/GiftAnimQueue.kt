/*
 * Queues and plays gift animations, picking an SVGA player or the MP4 AnimView for each gift and
 * positioning the tail views shown with it. init must run first: it binds the views, empties the
 * queue and schedules the first TIMER_UPDATE_MSG on mHandler. addGift queues costly gifts and
 * plays cheap ones at once only when idle, while showSvga, reached through timerAction, starts the
 * queue head whenever nothing is playing. The stating flag is the lock shared by these paths: the
 * play methods set it, and the MP4 failure path clears it and drops the gift.
 */
package com.renranex.roar.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.renranex.roar.entity.Message
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import java.net.URL

class GiftAnimQueue {

    var mView : SVGAImageView? = null
    var mAnimView : AnimView? = null
    var mTailViewLeft: ImageView? = null
    var mTailViewRight: ImageView? = null
    var mAnimGift: ImageView? = null
    var mBeibaoGift: ImageView? = null
    var mCiYuanCount: RoundTextView? = null
    /**
     * True while a gift is playing; while set, showSvga starts nothing and cheap gifts passed to
     * addGift are discarded.
     */
    var stating = false
    var list : MutableList<Message.GiftSvgaData>
    internal val uiHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    var mHandler : Handler? = TimerHandler(this)
    val TIMER_UPDATE_MSG = 0x100
    val SHOW_SVGA_MSG = 0x101
    val QUEUE_MAX_COIN = 5000
    val TIME_UPDATE_INTERVAL_MILLS = 100L

    init {
        list = mutableListOf()
    }

    /**
     * Decodes the received-gift SVGA without setting stating or playTailFlag, so it runs outside
     * the queue lock.
     */
    internal fun playSvgaDirect(data: Message.GiftSvgaData) {
        SvgaParserHolder.getParser().decodeFromURL(URL(data.getmReceiveGift().svgaUrl), GiftSvgaCallback(this, data))
    }

    fun addGift(gift: Message.GiftSvgaData) {
        if (gift.typeCoins >= QUEUE_MAX_COIN) {
            // Counts as full at five or more waiting gifts; e.g. with five queued and the first
            // under GiftSvgaComparator at 6000 coins, an 8000-coin gift replaces it, while a
            // 6000-coin gift is dropped.
            if (list.size < 0 || list.size > 4) {
                //队列已满时，用更贵的礼物替换排序后的第一个礼物
                val sortedQueue = list.sortedWith(GiftSvgaComparator())
                if (gift.typeCoins > sortedQueue[0].typeCoins) {
                    list.remove(sortedQueue[0])
                    list.add(gift)
                }
            } else {
                list.add(gift)
            }
        } else if (list.isEmpty() && !stating) {
            if (gift is Message.SVGAData || gift.giftType == 1) {
                playSVGA(gift)
            } else if (gift.mp4Url?.let { TextUtils.isEmpty(it) } == false) {
                playMp4(gift)
            } else {
                playSVGA(gift)
            }
        }
    }

    fun clear(){
        mView?.stopAnimation()
        mView?.clearAnimation()
        stating = false
        list.clear()
    }

    fun init(view: SVGAImageView, tailViewLayout: RelativeLayout, animView: AnimView) {
        val tailViewLeft: ImageView = tailViewLayout.findViewById(R.id.tailViewLeft)
        val tailViewRight: ImageView = tailViewLayout.findViewById(R.id.tailViewRight)
        val animGift: ImageView = tailViewLayout.findViewById(R.id.animGift)
        val beibaoGift: ImageView = tailViewLayout.findViewById(R.id.beibaoGift)
        val ciyuanCount: RoundTextView = tailViewLayout.findViewById(R.id.ciyuanCount)
        this.mView = view
        this.mAnimView = animView
        this.mTailViewLeft = tailViewLeft
        this.mTailViewRight = tailViewRight
        this.mAnimGift = animGift
        this.mBeibaoGift = beibaoGift
        this.mCiYuanCount = ciyuanCount
        this.stating = false
        list.clear()

        mHandler?.sendEmptyMessageDelayed(TIMER_UPDATE_MSG, TIME_UPDATE_INTERVAL_MILLS)

    }

    fun layoutTailViews(data: Message.GiftSvgaData) {
        //只有刺猿才要居左显示
        if(data.giftType == 1 && data.ciyuanGiftCount > 0) {
            var layoutParam = mTailViewLeft?.layoutParams as? RelativeLayout.LayoutParams
            // The other branch's rules are removed first so alignment left from a previous gift
            // does not combine with the new rules.
            layoutParam?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParam?.removeRule(RelativeLayout.CENTER_VERTICAL)

            layoutParam?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParam?.addRule(RelativeLayout.CENTER_VERTICAL)

            mTailViewLeft?.layoutParams = layoutParam
            mTailViewLeft?.requestLayout()
        } else {
            var layoutParam = mTailViewLeft?.layoutParams as? RelativeLayout.LayoutParams
            layoutParam?.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParam?.removeRule(RelativeLayout.CENTER_VERTICAL)

            layoutParam?.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParam?.addRule(RelativeLayout.CENTER_VERTICAL)

            mTailViewLeft?.layoutParams = layoutParam
            mTailViewLeft?.requestLayout()
        }
    }

    fun playMp4(data: Message.GiftSvgaData) {
        stating = true
        data.playTailFlag = false
        mAnimView?.apply {
            VideoPlayer.instance.play(context, data.mp4Url) { file ->
                file?.apply {
                    if (exists() && isFile) {
                        setLoop(1)
                        setAnimListener(GiftAnimListener(GiftQueueTask(this@GiftAnimQueue, data)))
                        setFetchResource(EmptyResourceFetcher())
                        startPlay(this)
                        // Returning here skips the cleanup below, which runs when the file is
                        // null, missing or not a regular file.
                        return@play
                    }
                }
                // Dropping the gift and clearing stating lets showSvga move on to the next entry
                // instead of retrying this one.
                this@GiftAnimQueue.list.remove(data)
                this@GiftAnimQueue.stating = false
            }
        }
    }

    fun playSVGA(data: Message.GiftSvgaData) {
        stating = true
        data.playTailFlag = false
        SvgaParserHolder.getParser().decodeFromURL(URL(data.svgaUrl), GiftSvgaTemplateCallback(this, data))
    }

    fun release(){
        list.clear()
        // A null token removes every pending message and callback, so no further TIMER_UPDATE_MSG
        // fires after release.
        mHandler?.removeCallbacksAndMessages(null)

        mView = null
        mTailViewLeft = null
        mTailViewRight = null
    }


    fun timerAction() {
        showSvga()
    }

    fun showSvga() {
        if (stating || list.isEmpty()) {
            return
        }
        // The head stays in the list while it plays; only stating stops showSvga from starting it
        // twice.
        val data = list[0]
        if (data is Message.SVGAData || data.giftType == 1) {
            playSVGA(data)
        } else if (data.mp4Url?.let { TextUtils.isEmpty(it) } == false) {
            playMp4(data)
        } else {
            playSVGA(data)
        }
    }
}
