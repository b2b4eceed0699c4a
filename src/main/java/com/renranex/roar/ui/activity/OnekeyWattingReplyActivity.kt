/*
 * Waiting screen shown after a summon: it animates eight avatar bubbles and a heart SVGA while a
 * handler counts down to a timeout. initView reads the intent extras, builds the head views and
 * asks the view model to load data. It then either shows the timed-out state at once or starts the
 * animations and schedules TIME_OUT_MSG and RECOMMEND on the handler. Observers on the view model
 * and on ObserverCenter deliver avatar URLs, CP requests and summon responses, and a summon
 * response opens the summon message list and closes this screen. The shared AnimatorSet bouncer
 * and the handler's pending messages are cleared when the screen finishes or is destroyed.
 */
package com.renranex.roar.ui.activity

import kotlin.jvm.internal.Ref

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.OnekeyWattingReplyViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ResUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityFlag

/**
 *	等待回应页面
 */
@ActivityFlag(false)
class OnekeyWattingReplyActivity : KotlinBaseViewModelActivity<OnekeyWattingReplyViewModule>(), DataObserver {

    /**
     * Set from the TIME_OUT extra; true skips all animations and shows the timed-out layout
     * straight away.
     */
    var timeOutFlag: Boolean = false
    /**
     * Remaining seconds passed by the caller; only a positive value replaces the default in
     * seconds.
     */
    var countDownSec = 0

    companion object {
        /**
         * Intent extra keys read in initView; the getters below let other screens build the intent
         * with the same keys.
         */
        private val timeOutExtraKey = "TIME_OUT"
        private val countDownSecExtraKey = "TIME_COUNTDOWN_SEC"

        @JvmStatic
        fun getTIME_COUNTDOWN_SEC(): String {
            return countDownSecExtraKey
        }

        @JvmStatic
        fun getTIME_OUT(): String {
            return timeOutExtraKey
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.onekey_reply_waitting
    }

    /**
     * Filled by initHeadViews in index order. playAnim reads indices 0 until headSize from both
     * lists, so each needs headSize entries before it runs.
     */
    var headViews = mutableListOf<ImageView>()
    var headLayoutViews = mutableListOf<RelativeLayout>()
    val headSize = 8
    /**
     * Length in milliseconds of one grow-and-shrink pass of a head, and also the upper bound of
     * the random start delays in playAnim.
     */
    val animTimeLength = 8000L
    val bouncer = AnimatorSet()
    /**
     * Countdown length in seconds, 180 by default.
     */
    var seconds = 3 * 60
    /**
     * Message codes posted to handler for the timeout and for the recommendation step.
     */
    val TIME_OUT_MSG = 16
    val RECOMMEND = 17
    var handler: Handler = OnekeyWattingReplyHandler(this)

    /**
     * Cancelling here as well as in onDestroy stops the infinitely repeating animators and drops
     * queued TIME_OUT_MSG and RECOMMEND messages, so neither arrives after the screen is closing.
     */
    override fun finish() {
        super.finish()
        bouncer.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Switches to the timed-out state: it hides every head bubble, shows the retry button and
     * timeout tip, swaps the heart animation for a static drawable and stops the head animations.
     */
    fun dispTimeOutViews() {
        for (layout in headLayoutViews) {
            layout.visibility = View.INVISIBLE
        }

        findViewById<TextView>(id.countUser)?.text = getString(R.string.no_one_response)

        findViewById<RoundTextView>(id.retrySummonBtn)?.visibility = View.VISIBLE
        findViewById<TextView>(id.responseTimeOut)?.visibility = View.VISIBLE
        findViewById<RoundTextView>(id.retrySummonBtn)?.text = getString(R.string.retry_summon)
        findViewById<TextView>(id.responseTimeOut)?.text = getString(R.string.summon_timeout_tips)

        findViewById<SVGAImageView>(id.onekeyReplyHeart).stopAnimation()
        findViewById<SVGAImageView>(id.onekeyReplyHeart).setImageResource(R.drawable.onekey_heart_bg)

        bouncer.cancel()
    }

    /**
     * Both ObserverCenter registrations are removed in onDestroy; the two LiveData observers are
     * tied to this activity's lifecycle.
     */
    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SUMMON_RESPONSE_MSG, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)

        viewModel.userListLiveData.observe(this, OnekeyWattingHeadsObserver(this))
        viewModel.userCallResetSuccessLiveData.observe(this, ReplyObserver(this))

    }

    /**
     * Looks up headPic1 to headPic8 and headPicLayout1 to headPicLayout8 by resource name. An id
     * that does not resolve to a view is skipped, which leaves that list shorter than headSize.
     * Layouts start invisible and are posted to be shown later by playAnim.
     */
    fun initHeadViews() {
        headViews.clear()
        for (i in 1..headSize) {
            val id = String.format("headPic%d", i)

            findViewById<RoundImageView>(ResUtils.getId(this, id))?.let {
                headViews.add(it)
            }

            val layoutId = String.format("headPicLayout%d", i)
            findViewById<RelativeLayout>(ResUtils.getId(this, layoutId))?.let {
                headLayoutViews.add(it)
                it.visibility = View.INVISIBLE
            }
        }
    }

    override fun initImmersionBar() {
        // System bar styling is applied only on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17) {
            ImmersionBar.with(this)
                .statusBarColor(io.rong.imkit.R.color.color_151515)
                .navigationBarColor(io.rong.imkit.R.color.color_151515)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .fitsSystemWindows(true)
                .init()
        }
    }

    override fun initView() {
        timeOutFlag = intent.getBooleanExtra(timeOutExtraKey, false)
        countDownSec = intent.getIntExtra(countDownSecExtraKey, 0) // 0 不传值
        // With no positive extra, seconds stays at 180.
        if (countDownSec > 0) {
            seconds = countDownSec
        }

        findViewById<TextView>(id.activityTitle).text = getString(R.string.waitting_reply)
        findViewById<TextView>(id.activityTitle).setTextColor(resources.getColor(R.color.color_E8E8E8))
        findViewById<TextView>(id.rightActionBtn).visibility = View.GONE
        findViewById<ImageView>(id.mBackBtn)?.setImageResource(R.drawable.icon_white_back)
        findViewById<ImageView>(id.mBackBtn)?.setOnClickListener(FinishClickListener(this))

        findViewById<RoundTextView>(id.retrySummonBtn).setOnClickListener(RetrySummonClickListener(this))

        initHeadViews()
        findViewById<RoundTextView>(id.retrySummonBtn).visibility = View.INVISIBLE
        findViewById<TextView>(id.responseTimeOut).visibility = View.INVISIBLE
        // Loading starts in both branches, so the view model's observers also fire in the
        // timed-out state.
        viewModel.loadData()
        if (timeOutFlag) {
            dispTimeOutViews()
        } else {
            playHeartSvga()
            playAnim()
            // The timeout fires when the remaining seconds run out; for example, 150 seconds left
            // gives a delay of 150000 ms.
            val delay = seconds * 1000L
            handler.sendEmptyMessageDelayed(TIME_OUT_MSG, delay)

            // sec is how long the summon has already been running, and RECOMMEND is due 10 seconds
            // into it. With 175 seconds left, sec is 5 and RECOMMEND is posted after 5000 ms. With
            // 150 left, sec is 30 and it is posted at once.
            val sec = 180 - seconds
            if (sec >= 10) {
                handler.sendEmptyMessageDelayed(RECOMMEND, 0)
            } else {
                val delay0 = (10 - sec) * 1000L
                handler.sendEmptyMessageDelayed(RECOMMEND, delay0)
            }
        }

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_CallingPage())
    }

    /**
     * The as? cast yields null when data is not a UserCPRequest, and that null is passed on to
     * CpHelper.
     */
    override fun onDataChanged(key: IssueKey, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            val request = data as? Message.UserCPRequest
            CpHelper.showCPRequestTop(request, this)

        } else if (key == IssueKey.ISSUE_KEY_SUMMON_RESPONSE_MSG) {
            // 收到召唤回应，跳转到召唤消息列表页
            val intent = Intent(this, SummonMsgListActivity::class.java)
            startActivity(intent)

            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
        bouncer.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds scaleX, scaleY and alpha animators that take the view from nothing to full size and
     * back within one pass, each after startDelay, and adds them to the shared bouncer. The set's
     * duration applies to every child, and bouncer is started again on each call.
     */
    fun palyHeadViewAnim(tv: View, startDelay: Long) {
        val objectAnimatorScaleY = ObjectAnimator.ofFloat(
            tv, "scaleY", 0.0f, 0.5f, 1.0f,
            1.0f, 0.5f, 0.0f
        )
        objectAnimatorScaleY.setStartDelay(startDelay)
        // Repeats until bouncer is cancelled in finish, onDestroy or dispTimeOutViews.
        objectAnimatorScaleY.repeatCount = ObjectAnimator.INFINITE
        // Only the scaleY animator carries a listener for the view itself.
        objectAnimatorScaleY.addListener(RoundImageAnimatorListener(tv))

        val objectAnimatorScaleX = ObjectAnimator.ofFloat(
            tv, "scaleX", 0.0f, 0.5f, 1.0f,
            1.0f, 0.5f, 0.0f
        )
        objectAnimatorScaleX.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorScaleX.setStartDelay(startDelay)
        objectAnimatorScaleX.addListener(ScaleXAnimatorListener())

        val objectAnimatorAlpha = ObjectAnimator.ofFloat(
            tv, "alpha", 0.0f, 0.5f, 1.0f,
            1.0f, 0.5f, 0.0f
        )
        objectAnimatorAlpha.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorAlpha.setStartDelay(startDelay)

        bouncer.play(objectAnimatorScaleY).with(objectAnimatorScaleX).with(objectAnimatorAlpha)
        bouncer.duration = animTimeLength
        bouncer.start()
    }

    /**
     * Starts one animation per head at a random offset rd between 0 and 8000 ms. Its layout is
     * posted a further 0 to 4000 ms later; for example, rd 3000 plus 1500 shows the layout at 4500
     * ms. Both ranges include their ends.
     */
    fun playAnim() {
        for (i in 0 until headSize) {
            val rd = (0..animTimeLength).random()
            palyHeadViewAnim(headViews[i], rd)

            // 显示头像
            val headViewLayout = headLayoutViews[i]

            val randomDelay = (0..(animTimeLength - 4000)).random()
            headViewLayout.postDelayed(LayoutShowRunnable(headViewLayout), rd + randomDelay)
        }
    }

    /**
     * The parsed heart animation is handed to SvgaCompleteListener.
     */
    fun playHeartSvga() {
        SvgaParserHolder.getParser().decodeFromAssets("svga/onekey_reply.svga", SvgaCompleteListener(this))
    }

    override fun providerVMClass(): Class<OnekeyWattingReplyViewModule> = OnekeyWattingReplyViewModule::class.java

    /**
     * Loads a randomly picked URL from the latest user list into the view at 60 by 60 dp, with
     * default_user_bg as the default drawable. It does nothing when the list is null or empty.
     */
    fun randomHead(view: RoundImageView) {
        val list = viewModel.userListLiveData.value
        list?.let {
            if (it.isNotEmpty()) {
                val i = it.indices.random()
                val url = it[i]
                ImageLoadHelper.imageUrlImageView(url, view, R.drawable.default_user_bg, ScreenUtil.dp2px(60), ScreenUtil.dp2px(60))
            }
        }
    }

    /**
     * Asks whether to cancel the summon. The positive "continue summoning" button goes to
     * ResetSummonClickListener, and the negative "confirm cancel" button goes to
     * RefDialogDismissListener, which reaches the dialog through a Ref.ObjectRef.
     */
    fun showCancelConfigure() {
        val dlg = ConfirmDialog(this)
        val tips = "取消不会退还召唤机会和分贝哦"
        dlg.setViceContentText(tips)
        dlg.setContentText(resources.getString(R.string.cancel_onekey_waitting_reply))
        dlg.setNegativeButtonText("确认取消")
        dlg.setPositiveButtonText("继续召唤")

        dlg.setPositiveButtonClickListener(ResetSummonClickListener(this, dlg))
        dlg.setNegativeButtonClickListener(RefDialogDismissListener(Ref.ObjectRef<ConfirmDialog>().also { it.element = dlg }))

        dlg.show()
    }
}
