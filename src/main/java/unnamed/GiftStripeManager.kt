/*
 * Shows gift notifications as animated stripes in a vertical container, with at most two stripes
 * visible at once and the rest waiting in a queue. addGift puts a gift model in the queue and
 * starts a 50 ms timer task if none is running; each tick posts tickMessage to the handler, and
 * doGetGiftFromQueue posts msgDispatchGift messages for queued gifts, stopping the task once the
 * queue is empty. doShowGiftStripe either raises the number on the stripe already showing the same
 * sender key or fills a free stripe. Every display posts a delayed msgRemoveGift, and
 * doRemoveGiftView hides that stripe so it can be reused. The stripeViews and comboCounts maps and
 * the cached explode animation are the state these steps share, and stopGift ends polling, the
 * timer and all pending messages.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.GiftComRelativeLayout
import com.draridex.hwpeiyuyin.R
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue

/**
 * 礼物条显示管理
 * 1.礼物排队显示
 * 2.已经在显示的礼物连送，无需排队
 * 3.最大显示条数是两条，超过两条需要排队
 */
class GiftStripeManager(private val mContext: Context, private val container: LinearLayout) {

    /**
     * Message codes this class puts on the handler; a remove message carries the stripe view as
     * obj, and a dispatch message carries the gift model.
     */
    internal val msgDispatchGift = 1
    internal val msgRemoveGift = 2
    internal val msgShowGift = 3
    /**
     * How long a stripe stays after it is shown; a further gift on the same stripe restarts this
     * delay.
     */
    private val removeDelayMs = 2000L
    private val stripeDelayMs = 1500L
    /**
     * Limit on container children; isFullShow and showGiftFirst compare against it, and
     * getFreeViewStripe never offers a view when two children are both visible.
     */
    private val maxStripes = 2
    /**
     * Unbounded queue, so offer in addGift does not fail; entries leave only through poll in
     * doGetGiftFromQueue.
     */
    private val giftQueue = LinkedBlockingQueue<Message.SendGiftModel>()
    /**
     * Maps a sender key to the stripe currently showing it; an entry exists from showGiftFirst
     * until doRemoveGiftView.
     */
    private val stripeViews = HashMap<String, View>()
    /**
     * Combo counter per stripe, kept only for gifts whose count is in the gift_count resource
     * array.
     */
    private val comboCounts = HashMap<View, Int>()
    internal val logTag = "giftStripe"

    /**
     * All queued work, polling ticks included, is posted to this handler.
     */
    private val handler = GiftHandler(this)
    private val taskScheduler = TaskScheduler(handler)
    /**
     * Decoded explode animation, reused on every number change once set; while it is null, each
     * number change starts a fresh decode.
     */
    internal var explodeSVGAEntity: SVGAVideoEntity? = null

    /**
     * What value each TickTask posts to the handler.
     */
    internal var tickMessage = 0

    /**
     * Polling starts at construction, before any gift arrives; the first tick that finds an empty
     * queue stops it again.
     */
    init {
        taskScheduler.schedule(50)
    }

    /**
     * Runs one polling step: when both stripes are visible, only a gift matching a stripe already
     * on screen may leave the queue; otherwise the head is dispatched, or polling stops if nothing
     * is queued.
     */
    internal fun doGetGiftFromQueue() {
        // 1. 检查两个gift view是否已满、都显示
        if (isFullShow()) {
            // 2.那么需要检查下一个gift是否相同
            val module = giftQueue.peek()
            if (module != null) {
                // A different gift stays at the head of the queue, so everything behind it also
                // waits until a stripe is removed, even gifts that match a visible stripe.
                stripeViews[getSenderKey(module)] ?: return

                // 同样的礼物，需要显示
                giftQueue.poll()
                // peek and then poll take the same element only while nothing else polls the queue
                // in between.
                sendHandleMsg(msgDispatchGift, module, 0, 0, 0)
            }
        } else {
            // 3.未满两条，那么正常弹出队列显示
            val module = giftQueue.poll()
            LogUtils.d(logTag, "doGetGiftFromQueue,module = $module")
            if (module != null) {
                sendHandleMsg(msgDispatchGift, module, 0, 0, 0)
            } else {
                stopTask()//没有元素，停止任务轮询
            }
        }
    }

    /**
     * Takes the stripe view carried as obj by a remove message.
     */
    internal fun doRemoveGiftView(message: android.os.Message) {
        val removedGiftView = message.obj as View
        LogUtils.d(logTag, "doRemoveGiftView：" + removedGiftView.tag)

        // 1.移除stripeViews map对应元素
        val removedKey = removedGiftView.tag
        // The view's tag holds the sender key set in showGiftFirst, so this ends the matching for
        // later gifts of that key.
        stripeViews.remove(removedKey)

        // 2.移除comboCounts map对应元素
        comboCounts.remove(removedGiftView)
        // The view stays in the container as INVISIBLE, which is the state getFreeViewStripe looks
        // for when reusing a slot.
        removedGiftView.visibility = View.INVISIBLE//移除的时候insivibility先
    }

    /**
     * Uses the sender key to choose between adding to a visible stripe and taking a free one; if
     * no slot is free, the gift is dropped here, not requeued.
     */
    internal fun doShowGiftStripe(message: android.os.Message) {
        val module = message.obj as Message.SendGiftModel

        var stripeLayout: View? = null

        val key = getSenderKey(module)
        LogUtils.d(logTag, "doShowGiftStripe:action id: $key")

        if (stripeViews[key] != null) {//非首次展示
            showGiftAgain(key, module)
        } else {
            stripeLayout = getFreeViewStripe()
            if (stripeLayout != null) {
                showGiftFirst(stripeLayout, key, module)
            }
        }
    }

    /**
     * 填充数据到 stripeLayout
     *
     * @param stripeLayout
     * @param model
     */
    private fun fillDataToStripe(stripeLayout: View, model: Message.SendGiftModel) {
        // Gifts aimed at SEAT_ALL_USER use the second set of views with ids ending in 1 and show
        // no receiver name; all other gifts use the common set with sender and receiver names.
        if ("SEAT_ALL_USER" == model.data.target) {
            stripeLayout.findViewById<View>(R.id.commonGiftV).visibility = View.GONE
            stripeLayout.findViewById<View>(R.id.allGiftV).visibility = View.VISIBLE

            stripeLayout.findViewById<TextView>(R.id.fromTv1).text = model.data.from.nickname
            ImageLoadHelper.imageUrlImageView(model.data.from.avatar,
                    stripeLayout.findViewById(R.id.avatarIv1),
                    R.drawable.default_user_bg,
                    ScreenUtil.dp2px(36),
                    ScreenUtil.dp2px(36))
            ImageLoadHelper.imageUrlImageView(model.data.gift.picUrl, stripeLayout.findViewById(R.id.giftIv1),
                    R.drawable.default_gift_icon,
                    ScreenUtil.dp2px(45),
                    ScreenUtil.dp2px(45)
            )
        } else {
            stripeLayout.findViewById<View>(R.id.commonGiftV).visibility = View.VISIBLE
            stripeLayout.findViewById<View>(R.id.allGiftV).visibility = View.GONE

            stripeLayout.findViewById<TextView>(R.id.fromTv).text = model.data.from.nickname
            stripeLayout.findViewById<TextView>(R.id.toTv).text = model.data.to.nickname
            ImageLoadHelper.imageUrlImageView(model.data.from.avatar,
                    stripeLayout.findViewById(R.id.avatarIv),
                    R.drawable.default_user_bg,
                    ScreenUtil.dp2px(36),
                    ScreenUtil.dp2px(36))
            ImageLoadHelper.imageUrlImageView(model.data.gift.picUrl, stripeLayout.findViewById(R.id.giftIv),
                    R.drawable.default_gift_icon,
                    ScreenUtil.dp2px(45),
                    ScreenUtil.dp2px(45)
            )
        }
    }

    /**
     * 获取空闲的gift view
     *
     * @return 需要显示的gift view，没有空闲时为null
     */
    private fun getFreeViewStripe(): View? {
        // The first stripe is inflated without a parent; showGiftFirst adds it to the container.
        if (container.childCount == 0) {
            return LayoutInflater.from(mContext).inflate(R.layout.gift_stripe_layout, null)
        }
        // With one child, a visible stripe means a second one is inflated, while a hidden stripe
        // is reused in place.
        if (container.childCount == 1) {
            if (container.getChildAt(0).visibility == View.VISIBLE) {//当前第一个位置正在显示，那么返回新布局
                return LayoutInflater.from(mContext).inflate(R.layout.gift_stripe_layout, null)
            } else {//当前第一个位置消隐，那么再次弹出时覆盖，不会显示新布局/
                return container.getChildAt(0)
            }
        }
        // With two children, the first hidden child wins; a GONE child is not treated as free.
        if (container.childCount == 2) {
            if (container.getChildAt(0).visibility == View.INVISIBLE) {
                return container.getChildAt(0)
            }//优先显示第一个
            if (container.getChildAt(1).visibility == View.INVISIBLE) {
                return container.getChildAt(1)
            }
        }
        // Null means no slot is free, which is the case when both children are visible.
        return null
    }

    /**
     * 隐藏连送布局
     *
     * @param giftLayout
     */
    private fun hideLianSongLayout(giftLayout: View, module: Message.SendGiftModel) {
        if ("SEAT_ALL_USER" == module.data.target) {
            val liansongLayout = giftLayout.findViewById<LinearLayout>(R.id.liansongV1)
            liansongLayout.visibility = View.GONE
        } else {
            val liansongLayout = giftLayout.findViewById<LinearLayout>(R.id.liansongV)
            liansongLayout.visibility = View.GONE
        }

    }

    /**
     * 检测是否是组合礼物
     *
     * @param giftCount
     * @return
     */
    private fun isComposedGift(giftCount: Int): Boolean {
        // True only when the count is above 1 and appears in the gift_count integer array, for
        // example a count of 1 always gives false.
        var isComposedGift = false
        if (giftCount > 1) {
            val giftComArr = mContext.resources.getIntArray(R.array.gift_count)
            for (enableCount in giftComArr) {
                if (enableCount == giftCount) {
                    isComposedGift = true
                    break
                }
            }
        }
        return isComposedGift
    }

    /**
     * 是否两条都在展示
     * @return true：已经展示两条了
     */
    private fun isFullShow(): Boolean {
        // Full only with exactly two children that are both VISIBLE; one child or any hidden child
        // counts as not full.
        var isFull = false

        if (container.childCount == maxStripes) {
            val gift1 = container.getChildAt(0)
            val gift2 = container.getChildAt(1)
            if (gift1 != null && gift1.visibility == View.VISIBLE && gift2 != null && gift2.visibility == View.VISIBLE) {
                isFull = true
            }
        }
        return isFull
    }

    /**
     * A delay of 0 posts the message at once; the obj set here is what removeMessages later
     * matches on.
     */
    private fun sendHandleMsg(what: Int, obj: Any, arg1: Int, arg2: Int, delayMs: Long) {
        val message = android.os.Message()
        message.obj = obj
        message.what = what
        message.arg1 = arg1
        message.arg2 = arg2
        handler.sendMessageDelayed(message, delayMs)
    }

    /**
     * 再次展示礼物
     *
     * @param key
     * @param module
     */
    private fun showGiftAgain(key: String, module: Message.SendGiftModel) {
        // Is only reached after doShowGiftStripe finds an entry for the key, so stripeLayout is
        // expected to be non-null here.
        val stripeLayout = stripeViews.get(key)
        val digitLayout: GiftComRelativeLayout = if ("SEAT_ALL_USER" == module.data.target) {
            stripeLayout?.findViewById<View>(R.id.digitLayoutV1) as GiftComRelativeLayout
        } else {
            stripeLayout?.findViewById<View>(R.id.digitLayoutV) as GiftComRelativeLayout
        }
        // The new gift's count, used either as a combo check or as the amount added to the shown
        // total.
        val digitTag = getGiftNum(module)
        stripeViews.put(key, stripeLayout!!)
        stripeLayout.visibility = View.VISIBLE
        LogUtils.d(logTag, "showGiftAgain,已经正在显示了，累积+1")
        if (isComposedGift(digitTag)) {
            var comboCount = 0
            if (comboCounts.get(stripeLayout) != null) {
                // A missing entry leaves the counter at 0; otherwise it grows by one, for example
                // 1 after showGiftFirst becomes 2.
                comboCount = comboCounts.get(stripeLayout)!!
                comboCount++
            }
            showRightDigitLayout(stripeLayout, comboCount, true, module)
            comboCounts.put(stripeLayout, comboCount)
        } else {
            // The digit layout's tag holds the last total written by showRightDigitLayout, so a
            // shown 10 plus a new gift of 10 displays 20.
            val currTag = digitLayout.tag as Int
            showRightDigitLayout(stripeLayout, currTag + digitTag, false, module)
        }

        // Drops the pending removal for this stripe and posts a new one, so the stripe stays 2000
        // ms after the latest gift.
        handler.removeMessages(msgRemoveGift, stripeLayout)
        sendHandleMsg(msgRemoveGift, stripeLayout, 0, 0, removeDelayMs)
    }

    /**
     * 首次展示，只有需要显示布局、模型、key
     *
     * @param stripeLayout
     * @param key
     * @param module
     */
    private fun showGiftFirst(stripeLayout: View, key: String, module: Message.SendGiftModel) {
        LogUtils.d(logTag, "showGiftFirst,首次展示:action id: $key")
        // Registered before the view is shown, so a following gift with the same key takes the
        // showGiftAgain path.
        stripeViews.put(key, stripeLayout)
        fillDataToStripe(stripeLayout, module)//设置数据
        stripeLayout.tag = key//设置key
        stripeLayout.visibility = View.VISIBLE

        // A reused stripe already has a parent and is not added again.
        if (container.childCount < maxStripes && stripeLayout.parent == null)
            container.addView(stripeLayout)

        startStripeAnimation(stripeLayout)
        // Combo gifts start their counter at 1 and show the count as "xN"; other gifts show the
        // count itself with the combo area hidden.
        if (isComposedGift(getGiftNum(module))) {
            showRightDigitLayout(stripeLayout, 1, true, module)
            showLianSongLayout(stripeLayout, module)
            comboCounts.put(stripeLayout, 1)
        } else {
            showRightDigitLayout(stripeLayout, getGiftNum(module), false, module)
            hideLianSongLayout(stripeLayout, module)
        }
        // Schedules the first removal; showGiftAgain replaces it on each repeat.
        sendHandleMsg(msgRemoveGift, stripeLayout, 0, 0, removeDelayMs)
    }

    /**
     * 显示连送layout
     *
     * @param giftLayout
     */
    private fun showLianSongLayout(giftLayout: View, module: Message.SendGiftModel) {
        // Shows the combo area with the gift count as text, for example "x10", in the view set
        // that matches the target.
        if ("SEAT_ALL_USER" == module.data.target) {
            val liansongLayout = giftLayout.findViewById<LinearLayout>(R.id.liansongV1)
            liansongLayout.visibility = View.VISIBLE
            giftLayout.findViewById<TextView>(R.id.liansongTv1).text = "x" + getGiftNum(module)
        } else {
            val liansongLayout = giftLayout.findViewById<LinearLayout>(R.id.liansongV)
            liansongLayout.visibility = View.VISIBLE
            giftLayout.findViewById<TextView>(R.id.liansongTv).text = "x" + getGiftNum(module)
        }
    }

    /**
     * Makes the light view visible and starts the light sweep animation on it, with
     * HideOnAnimationEndListener attached.
     */
    internal fun showLightAnimation(comingLayout: View) {
        val lightV = comingLayout.findViewById<ImageView>(R.id.lightV)
        lightV.visibility = View.VISIBLE

        val anim = AnimationUtils.loadAnimation(mContext, R.anim.gift_digit_light_o_to_right)
        anim.setAnimationListener(HideOnAnimationEndListener(lightV))
        lightV.startAnimation(anim)
    }

    /**
     * 显示带爆炸动画的数字
     *
     * @param comingLayout
     * @param tag
     * @param isCombo
     * @param module
     */
    private fun showRightDigitLayout(comingLayout: View?, tag: Int, isCombo: Boolean,
                                     module: Message.SendGiftModel) {
        if (comingLayout != null) {
            // Only SEAT_ALL_USER stripes get an AnimationCompletionListener for the scale
            // animation; others pass null.
            val animListener = if ("SEAT_ALL_USER" == module.data.target) {
                AnimationCompletionListener(this, comingLayout)
            } else {
                null
            }
            val giftDigitLayout: GiftComRelativeLayout
            if ("SEAT_ALL_USER" == module.data.target) {
                giftDigitLayout = comingLayout.findViewById(R.id.digitLayoutV1)
            } else {
                giftDigitLayout = comingLayout.findViewById(R.id.digitLayoutV)
            }
            // When no decoded entity exists yet, decoding starts with SvgaLoadCallback, and this
            // call shows no explode animation itself.
            if (explodeSVGAEntity == null) {
                LogUtils.d(logTag, "showRightDigitLayout,explodeSVGADrawable = null,need decode")
                SvgaParserHolder.getParser().decodeFromAssets("svga/digit_explode.svga", SvgaLoadCallback(this, module, comingLayout))//解析SVGAVideoEntiry
            } else {
                LogUtils.d(logTag, "showRightDigitLayout,explodeSVGADrawable != null")
                if ("SEAT_ALL_USER" == module.data.target) {
                    val svga1 = comingLayout.findViewById<View>(R.id.svgaView1) as SVGAImageView
                    showSVGAView(svga1, SVGADrawable(explodeSVGAEntity!!))
                } else {
                    val svga = comingLayout.findViewById<View>(R.id.svgaView) as SVGAImageView
                    showSVGAView(svga, SVGADrawable(explodeSVGAEntity!!))
                }
            }
            // Stores the shown number so showGiftAgain can add to it later.
            giftDigitLayout.tag = tag
            // The second argument to initDataAndDraw is false for combo counters and true for
            // plain totals.
            if (isCombo) {
                giftDigitLayout.initDataAndDraw(tag, false)
            } else {
                giftDigitLayout.initDataAndDraw(tag, true)
            }
            giftDigitLayout.startScaleAnimation(animListener)

            // For lucky bag gifts the gift image is loaded again into giftIv, using
            // default_user_bg as the placeholder.
            if ("lucky_bag_gift.notify" == module.action) {//奖池礼物
                ImageLoadHelper.imageUrlImageView(module.data.gift.picUrl,
                        comingLayout.findViewById(R.id.giftIv),
                        R.drawable.default_user_bg,
                        ScreenUtil.dp2px(45),
                        ScreenUtil.dp2px(45)
                )
            }
        } else {
            LogUtils.d(logTag, "showRightDigitLayout,ERROR !!!!!!!!!!!!!!!!!!!!!")
        }
    }

    /**
     * Plays the drawable a single time on the given view; a null view does nothing.
     */
    internal fun showSVGAView(svgaView: SVGAImageView?, drawable: SVGADrawable) {
        if (svgaView != null) {
            svgaView.setImageDrawable(drawable)
            svgaView.loops = 1
            svgaView.startAnimation()
        }
    }

    /**
     * 从左往右平移动画
     *
     * @param giftLayout
     */
    private fun startStripeAnimation(giftLayout: View) {
        // Slides the stripe in from 300 dp left of its place over 350 ms, slowing down as it
        // arrives.
        val gift_animation = TranslateAnimation(ScreenUtil.dp2px(-300).toFloat(), 0f, 0f, 0f)
        gift_animation.interpolator = DecelerateInterpolator()
        gift_animation.duration = 350
        giftLayout.startAnimation(gift_animation)
    }

    /**
     * Queues a gift and starts polling only when no task exists; if a task already runs, it will
     * pick the gift up on a later tick.
     */
    fun addGift(model: Message.SendGiftModel) {
        LogUtils.d(logTag, "addGift: $model,sender Id: ${getSenderKey(model)}")

        if (giftQueue.offer(model) && taskScheduler.isEmpty) {
            taskScheduler.schedule(50)//每隔50ms轮询
        } else {
            LogUtils.d(logTag, "addGift,queue is not empty now.")
        }
    }

    /**
     * The gift's count, used as the shown amount and checked against the combo array.
     */
    fun getGiftNum(gift: Message.SendGiftModel): Int {
        return gift.data.count
    }

    /**
     * sender key,由四者id拼接成
     * @param giftModel
     *
     * @return
     */
    fun getSenderKey(giftModel: Message.SendGiftModel): String {
        // Joins sender, receiver and gift ids and the count with commas, for example "12,34,5,10";
        // the same gift sent with another count gives a different key and so a separate stripe.
        return ("" + giftModel.data.from.id + ","
                + giftModel.data.to.id + ","
                + giftModel.data.gift.id + ","
                + giftModel.data.count)
    }

    /**
     * Stops polling, cancels the timer and clears every pending handler message, including the
     * delayed stripe removals.
     */
    fun stopGift() {
        stopTask()
        stopTimer()
        handler.removeCallbacksAndMessages(null)
    }

    fun stopTask() {
        LogUtils.d(logTag, "stopTask...")
        taskScheduler.cancelTask()
    }

    fun stopTimer() {
        LogUtils.d(logTag, "stopTimer...")
        taskScheduler.cancelTimer()
    }

    /*******************************************************************************************************************
     *                                            TaskScheduler
     ******************************************************************************************************************/
    /**
     * 时间调度，轮询队列inner class, don't make it static, steal some data from outer
     */
    inner class TaskScheduler(private val ahandler: Handler) {
        /**
         * Current polling task; null means no polling is active.
         */
        private var task: TickTask? = null
        private var timer: Timer = Timer()
        /**
         * Tracks whether timer was cancelled, because a cancelled Timer cannot take new tasks.
         */
        private var timerCancelled = false

        val isEmpty: Boolean
            get() = task == null

        fun cancelTask() {
            if (task != null) {
                task!!.cancel()
                task = null
            }
        }

        fun cancelTimer() {
            // Timer.cancel is final: a later schedule on this timer throws IllegalStateException,
            // so schedule replaces a cancelled timer with a new one.
            timer.cancel()
            timerCancelled = true
        }

        /**
         * 开始启动轮询
         */
        fun schedule(delayMs: Long) {
            // Any running task is cancelled first, so at most one TickTask polls at a time.
            cancelTask()
            if (timerCancelled) {
                timer = Timer()
                timerCancelled = false
            }
            // A new TimerTask is created each time, since a cancelled TimerTask cannot be
            // scheduled again.
            task = TickTask(ahandler)

            // The first tick runs at once, then one every delayMs milliseconds.
            timer.schedule(task, 0, delayMs)
        }

        /**
         * 具体轮询任务，发送 tickMessage 消息
         */
        inner class TickTask(private val handler: Handler) : TimerTask() {

            /**
             * Runs on the timer's thread and only posts a message, so the queue work itself runs
             * on the handler's thread.
             */
            override fun run() {
                handler.sendEmptyMessage(tickMessage)
            }
        }
    }
}
