/*
 * Drives a swipeable stack of user cards. The view model's LiveData fills the adapter, and the
 * card stack layout manager reports swipes back through the CardStackListener callbacks. Those
 * callbacks load more pages or reload, send a greeting on right swipes, log analytics events and
 * stop any audio. Issues published through ObserverCenter can trigger swipes from code, and a
 * cooldown payload switches the screen between the card stack and a child countdown fragment.
 * Per-card audio runs on the VoicePlayerManager singleton, with the audio layout's tag recording
 * whether it is playing.
 */
package com.renranex.roar.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Spot
import com.renranex.roar.result.CDDataResult
import com.renranex.roar.result.CpUserListResult
import com.renranex.roar.ui.adapter.SpotAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.ui.jchat.DipUtils
import com.renranex.roar.ui.viewmodule.RDMeetingModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.TweenAnimationUtils
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ParentVisibleListener
import com.draridex.hwpeiyuyin.R
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import kotlinx.android.synthetic.main.layout_meeting_fragment.*

import org.json.JSONObject

import unnamed.DensityUtils
import unnamed.SpHelper
import unnamed.SpotDiffCallback

class RDMeetingFragment : BaseViewModelFragment<RDMeetingModule>(), ParentVisibleListener, DataObserver, CardStackListener {

    var result: CpUserListResult? = null
    /**
     * Userid of the card that most recently left the top, captured in onCardDisappeared;
     * onCardSwiped uses it for the greeting and the analytics payload. It stays 0 until the first
     * card disappears.
     */
    private var currentUserId: Int = 0
    private var cdStateFragment: CDStateFragment? = null
    // 是否正在播放audio
    var audioPlaying = false
    // 首次进入的引导动画
    private var likeAnimatorSet: AnimatorSet? = null


    private var signInDismissed = false
    /**
     * Screen distance from the disappearing card's hiLogo to hiImg, computed in onCardDisappeared
     * and passed to playAnmi. For example, hiImg at x=500 and the logo at x=200 gives hiOffsetX =
     * 300.
     */
    private var hiOffsetX: Int = 0
    private var hiOffsetY: Int = 0

    /**
     * Built lazily with this fragment as its listener, so every swipe callback below comes from
     * it. The first access happens in initialize, called from initView, when activity is
     * available.
     */
    internal val manager by lazy {
        CardStackLayoutManager(activity, this)
    }

    /**
     * Shared with the LiveData observers; its spots list is what the position arguments of the
     * card callbacks index into.
     */
    internal val adapter by lazy {
        SpotAdapter()
    }

    /**
     * Swipes from code: it stores a swipe setting (Right when liked, Left otherwise) and then
     * calls swipe. The setting must be stored first because swipe animates with the manager's
     * current setting. The swipe ends in onCardSwiped with the same direction, so swipes from code
     * and by hand share paging and analytics.
     */
    private fun doLike(like: Boolean) {
        if (!like) {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardView.swipe()
        } else {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardView.swipe()
        }
    }

    /**
     * 首次进入时卡片左右摆动及喜欢/不喜欢按钮的引导动画
     */
    fun initGuideAnimation() {
        // Any exception, such as views not yet laid out, is logged and swallowed. In that case the
        // first_use_meet flag is never cleared, so the guide is scheduled again on the next visit.
        try {
            val interpolator = AccelerateInterpolator()
            // With no card laid out at the top position, returns early and likewise leaves the
            // first-use flag set.
            val topView = manager.findViewByPosition(manager.topPosition) ?: return

            // Card tilt timeline: +15° over 600ms, hold 1500ms, back over 300ms, pause 200ms, −15°
            // over 600ms, hold 1500ms, back over 300ms. That totals 5000ms.
            val rotateAnim1 = ObjectAnimator.ofFloat(topView, "rotation", 0f, 15f)
                .setDuration(600)
            val rotateDelay1 = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)
            val rotateAnim2 = ObjectAnimator.ofFloat(topView, "rotation", 15f, 0f)
                .setDuration(300)
            val rotateDelay2 = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
            val rotateAnim3 = ObjectAnimator.ofFloat(topView, "rotation", 0f, -15f)
                .setDuration(600)
            val rotateDelay3 = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)
            val rotateAnim4 = ObjectAnimator.ofFloat(topView, "rotation", -15f, 0f)
                .setDuration(300)
            rotateAnim1.interpolator = interpolator
            rotateAnim3.interpolator = interpolator

            // The like badge grows from zero while sliding 150dp left, holds, then shrinks while
            // sliding back.
            val likeScaleAnimationX = ObjectAnimator.ofFloat(llLikeLayout, "scaleX", 0f, 1f)
                .setDuration(600)
            val likeScaleAnimationY = ObjectAnimator.ofFloat(llLikeLayout, "scaleY", 0f, 1f)
                .setDuration(600)
            val likeLayoutTransXAnimation1 = ObjectAnimator.ofFloat(
                llLikeLayout,
                "translationX",
                0f,
                -DensityUtils.dp2px(150f).toFloat()
            ).setDuration(600)
            val likeScaleAnimationY2 = ObjectAnimator.ofFloat(llLikeLayout, "scaleY", 1f, 0f)
                .setDuration(300)
            val likeScaleAnimationX2 = ObjectAnimator.ofFloat(llLikeLayout, "scaleX", 1f, 0f)
                .setDuration(300)
            val likeLayoutTransXAnimation2 = ObjectAnimator.ofFloat(
                llLikeLayout,
                "translationX",
                -DensityUtils.dp2px(150f).toFloat(),
                0f
            ).setDuration(300)
            val likeDelayAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)
            likeScaleAnimationX.interpolator = interpolator
            likeScaleAnimationY.interpolator = interpolator
            likeLayoutTransXAnimation1.interpolator = interpolator

            // The not-like badge mirrors the like badge on the other side, sliding 160dp right
            // instead.
            val unLikeLayoutAnimation1 = ObjectAnimator.ofFloat(llNotLikeLayout, "scaleX", 0f, 1f)
                .setDuration(600)
            val unLikeLayoutAnimation2 = ObjectAnimator.ofFloat(llNotLikeLayout, "scaleY", 0f, 1f)
                .setDuration(600)
            val unLikeLayoutAnimation3 = ObjectAnimator.ofFloat(
                llNotLikeLayout,
                "translationX",
                0f,
                DensityUtils.dp2px(160f).toFloat()
            ).setDuration(600)
            val unLikeLayoutAnimation4 = ObjectAnimator.ofFloat(llNotLikeLayout, "scaleY", 1f, 0f)
                .setDuration(300)
            val unLikeLayoutAnimation5 = ObjectAnimator.ofFloat(llNotLikeLayout, "scaleX", 1f, 0f)
                .setDuration(300)
            val unLikeLayoutAnimation6 = ObjectAnimator.ofFloat(
                llNotLikeLayout,
                "translationX",
                DensityUtils.dp2px(160f).toFloat(),
                0f
            ).setDuration(300)
            val unLikeDelayAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)
            val likeGapAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
            unLikeLayoutAnimation1.interpolator = interpolator
            unLikeLayoutAnimation2.interpolator = interpolator
            unLikeLayoutAnimation3.interpolator = interpolator

            // Pivot at half the screen width and the full screen height, so the tilt swings the
            // card around a point below its centre.
            topView.pivotX = (DipUtils.screenWidth / 2).toFloat()
            topView.pivotY = DipUtils.screenHeight.toFloat()

            // The badge animations are anchored to rotateAnim1 through play().with(rotateAnim1),
            // so they share the card's timeline. The like badge runs 0–600ms, holds until 2100,
            // returns by 2400, and then a 200ms gap follows. The not-like badge starts at 2600ms,
            // which is 600+1500+300+200, the same moment the card begins its −15° tilt.
            likeAnimatorSet = AnimatorSet()
            likeAnimatorSet?.playSequentially(
                rotateAnim1,
                rotateDelay1,
                rotateAnim2,
                rotateDelay2,
                rotateAnim3,
                rotateDelay3,
                rotateAnim4
            )
            likeAnimatorSet?.play(likeScaleAnimationX)
                ?.with(likeScaleAnimationY)
                ?.with(likeLayoutTransXAnimation1)
                ?.with(rotateAnim1)
            likeAnimatorSet?.play(likeDelayAnimation)?.after(likeScaleAnimationX)
            likeAnimatorSet?.play(likeLayoutTransXAnimation2)
                ?.with(likeScaleAnimationX2)
                ?.with(likeScaleAnimationY2)
                ?.after(likeDelayAnimation)
            likeAnimatorSet?.play(likeGapAnimation)?.after(likeLayoutTransXAnimation2)
            likeAnimatorSet?.play(unLikeLayoutAnimation1)
                ?.with(unLikeLayoutAnimation2)
                ?.with(unLikeLayoutAnimation3)
                ?.after(likeGapAnimation)
            likeAnimatorSet?.play(unLikeDelayAnimation)?.after(unLikeLayoutAnimation1)
            likeAnimatorSet?.play(unLikeLayoutAnimation6)
                ?.with(unLikeLayoutAnimation5)
                ?.with(unLikeLayoutAnimation4)
                ?.after(unLikeDelayAnimation)
            // This is the only listener added to the set; onPause cancels the set and then strips
            // its listeners.
            likeAnimatorSet?.addListener(RDMeetingAnimatorListener(this))
            likeAnimatorSet?.start()

            // Rebinds the top card after the guide starts; the check keeps manager.topPosition
            // inside spots.
            if (!adapter.spots.isEmpty() && adapter.spots.size > manager.topPosition) {
                adapter.notifyItemChanged(manager.topPosition)
            }
            // Clearing the flag stops both initView and the sign-in dismissal branch of
            // onDataChanged from scheduling the guide again.
            SpHelper.edit(context).putBoolean("first_use_meet", false).apply()
        } catch (e: Exception) {
            LogUtils.e("RDMeetingFragment", e.message)
        }
    }

    /**
     * Called from onCardAppeared for each card that reaches the top. It looks the controls up by
     * id under the fragment's root view, not inside the card view passed to that callback. All of
     * its work is skipped unless both the play and duration views are found.
     */
    fun initAudioView(spot: Spot) {
        val play = view?.findViewById<TextView>(R.id.audioPlay)
        val duration = view?.findViewById<TextView>(R.id.second)
        val audioLayout = view?.findViewById<LinearLayout>(R.id.audioLayout)
        if (play != null && duration != null) {
            setupAudioListener(play, duration)
            // An empty tag means stopped and a non-empty tag means playing. The click handler
            // below and stopAudioPlay both decide what to do from this tag.
            audioLayout?.tag = ""
            audioPlaying = false
            audioLayout?.setOnClickListener {
                try {
                    // Only strings are stored in the tag here. If the cast or playback throws, the
                    // catch puts the icon, tag and flag back to stopped.
                    if (TextUtils.isEmpty(audioLayout?.tag as String)) {
                        playState(play, true)
                        VoicePlayerManager.getInstance()
                            .playAudio(spot.audioUrl)
                        audioLayout?.tag = "播放"
                        audioPlaying = true
                    } else {
                        playState(play, false)
                        VoicePlayerManager.getInstance().stopAudio()

                        audioLayout?.tag = ""
                        audioPlaying = false
                    }
                    // After either branch, if the player does not report playing, the icon is
                    // forced back to play; the tag keeps whatever value the branch set.
                    if (!VoicePlayerManager.getInstance().isPlaying) {
                        playState(play, false)
                    }
                } catch (e: Exception) {
                    LogUtils.e("RDMeetingFragment", e.message)
                    playState(play, false)
                    audioLayout?.tag = ""
                    audioPlaying = false
                }
            }

            // When the card has an audio URL, playback starts right away, but the tag stays empty
            // and audioPlaying stays false. The first tap then takes the play branch.
            if (!TextUtils.isEmpty(spot.audioUrl)) {
                VoicePlayerManager.getInstance().playAudio(spot.audioUrl, false)
            } else {
                audioLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Stacks three visible cards from the bottom, each lower card shifted by 8 and scaled by 0.95.
     * Tilt is capped at 20°, and a drag must pass a 0.2 threshold to count as a swipe. Only
     * horizontal directions count. The layout manager is attached before the adapter.
     */
    private fun initialize() {
        manager.setStackFrom(StackFrom.Bottom)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.2f)
        manager.setMaxDegree(20.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardView.layoutManager = manager
        cardView.adapter = adapter
        (cardView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }

    private fun paginate() {
        viewModel.loadNextPageUserMeetingDatas()
    }

    /**
     * A view (tween) animation that starts hiImg at 3x scale, shifted back toward the card's logo,
     * and settles at 1x in place over 500ms. The fixed +60/+30 adjust the start point. For
     * example, offsets (300, 400) start it translated by (−240, −370). ViewHideAnimationListener
     * receives the animation's events.
     */
    private fun playAnmi(target: View, offsetX: Int, offsetY: Int) {
        val scaleAnimation = TweenAnimationUtils.buildScaleAnimation(3f, 1f, 3f, 1f, 500)
        val translateAnimation = TweenAnimationUtils.buildTranslateAnimation(
            -offsetX.toFloat() + 60,
            0.toFloat(),
            -offsetY.toFloat() + 30,
            0.toFloat(),
            500
        )
        val animatorSet =
            TweenAnimationUtils.buildAnimationSet(true, scaleAnimation, translateAnimation)
        animatorSet.setAnimationListener(ViewHideAnimationListener(target))
        target.startAnimation(animatorSet)
    }

    private fun reload() {
        viewModel.loadFristPageMeetingDatasManual()
    }

    private fun removeFirst(size: Int) {
        if (adapter.spots.isEmpty()) {
            return
        }

        val old = adapter.spots
        val new = ArrayList<Spot>().apply {
            addAll(old)
        }
        for (i in 0 until size) {
            new.removeAt(manager.topPosition)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    private fun removeLast(size: Int) {
        if (adapter.spots.isEmpty()) {
            return
        }

        val old = adapter.spots
        val new = ArrayList<Spot>().apply {
            addAll(old)
        }
        for (i in 0 until size) {
            new.removeAt(new.size - 1)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * 喜欢提示的引导动画
     */
    private fun showLikeTip() {
        if (SpHelper.getBoolean("first_do_like", true)) {

            val likeTipScaleXAni = ObjectAnimator.ofFloat(tvLikeTip, "scaleX", 0f, 1f)
                .setDuration(600)
            val likeTipScaleYAni = ObjectAnimator.ofFloat(tvLikeTip, "scaleY", 0f, 1f)
                .setDuration(600)
            val likeTipXAni = ObjectAnimator.ofFloat(
                tvLikeTip,
                "translationX",
                0f,
                -DensityUtils.dp2px(220f).toFloat()
            ).setDuration(600)

            val likeTipLightScaleAni = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)

            val likeTipScaleXAni2 = ObjectAnimator.ofFloat(tvLikeTip, "scaleX", 1f, 0f)
                .setDuration(300)
            val likeTipScaleYAni2 = ObjectAnimator.ofFloat(tvLikeTip, "scaleY", 1f, 0f)
                .setDuration(300)
            val likeTipXAni2 = ObjectAnimator.ofFloat(
                tvLikeTip,
                "translationX",
                -DensityUtils.dp2px(220f).toFloat(),
                0f
            ).setDuration(300)

            val likeTipAnimatorSet = AnimatorSet()
            likeTipAnimatorSet.play(likeTipScaleXAni)
                .with(likeTipScaleYAni)
                .with(likeTipXAni)
            likeTipAnimatorSet.play(likeTipLightScaleAni).after(likeTipScaleXAni)
            likeTipAnimatorSet.play(likeTipXAni2).with(likeTipScaleXAni2)
                .with(likeTipScaleYAni2).after(likeTipLightScaleAni)
            likeTipAnimatorSet.start()
            SpHelper.edit(context).putBoolean("first_do_like", false).apply()
        }
    }

    private fun swap() {
        val old = adapter.spots
        val new = ArrayList<Spot>().apply {
            addAll(old)
        }
        val first = new.removeAt(manager.topPosition)
        val last = new.removeAt(new.size - 1)
        new.add(manager.topPosition, last)
        new.add(first)
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * 通过控制 诶嘿次数控制是否显示倒计时
     */
    fun handleCD(data: CDDataResult) {
        showSeeHiRemainView(data.remaining_count)
        when {
            data.isDaily_limit -> showCDViews(true, data)
            data.cd > 0 -> showCDViews(true, data)
            data.cd < 0 -> {
                if ((data.last_users?.size ?: 0) > 0) {
                    showCDViews(true, data)
                } else {
                    showCDViews(false, data)
                }
            }
            else -> showCDViews(false, data)
        }
    }

    fun initCDStateFragment() {
        try {
            // Each call replaces whatever sits in the cdFragment container with a new
            // CDStateFragment. commitAllowingStateLoss lets this run even after state has been
            // saved. The timer-finish listener is attached after the transaction is queued.
            cdStateFragment = CDStateFragment()
            cdStateFragment?.let {
                childFragmentManager.beginTransaction().replace(R.id.cdFragment, it)
                    .commitAllowingStateLoss()
            }
            cdStateFragment?.setOnTimerFinishListener(RDMeetingCountDownFinishListener(this))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_meeting_fragment
    }

    override fun initData() {
        loadNetData()
    }

    override fun initView() {

        // Returns when the activity is gone or finishing. In that case no observers are registered
        // and the card stack is never configured.
        if (activity == null || activity != null && activity!!.isFinishing) {
            return
        }

        // These five registrations are all undone together by removeObserver(this) in
        // onDestroyView.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_RD_MEETING_LIKE_PERSON, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_RD_MEETING_LIKE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SIGN_IN_DIALOG_DISMISS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_IS_ADSUSPICIOUS_USER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_IS_VERIFY_ID_SUCCESS, this)
        initialize()

        adapter.setOnAddFollowListener(RDMeetingFollowListener(this))

        myPhotoCardBtn.setOnClickListener(MeetingPhotoCardClickListener(this))

        btnBack.setOnClickListener(MeetingCloseClickListener(this))

        initCDStateFragment()

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_MeetPage())

        // On first use, the mask is shown and the guide is scheduled 1s later, which gives the
        // stack time to lay out its top card. onPause hides the mask again.
        if (SpHelper.getBoolean("first_use_meet", true)) {
            viewMask?.visibility = View.VISIBLE

            Handler().postDelayed(
                MeetingGuideRunnable(this),
                1000
            )
        }
    }

    override fun loadNetData() {
        viewModel.loadFristPageMeetingDatas()
    }

    /**
     * position indexes adapter.spots; this binds the audio controls for the card that is now on
     * top.
     */
    override fun onCardAppeared(view: View, position: Int) {
        val spots = adapter.spots
        spots?.let {
            if (!spots.isEmpty()) {
                val spot = spots[position]
                initAudioView(spot)
            }
        }
    }

    override fun onCardCanceled() {
        // 取消滑动
    }

    /**
     * Records the leaving card's userid and the hi offsets, both of which onCardSwiped reads.
     */
    override fun onCardDisappeared(view: View?, position: Int) {
        if (adapter.spots.size > position) {
            currentUserId = adapter.spots[position].userid
        }

        view?.let {
            val mHiLogoView = it.findViewById<ImageView>(R.id.hiLogo)

            // getLocationOnScreen fills each array as [x, y] in screen pixels.
            val hiLogoLocation = IntArray(2)
            val hiLocation = IntArray(2)
            mHiLogoView.getLocationOnScreen(hiLogoLocation)

            val finalHiImageView = hiImg
            // If hiImg is null, hiLocation stays [0, 0], so the offsets become the logo position
            // negated.
            if (finalHiImageView != null) {
                finalHiImageView.getLocationOnScreen(hiLocation)
            }

            hiOffsetX = hiLocation[0] - hiLogoLocation[0]
            hiOffsetY = hiLocation[1] - hiLogoLocation[1]
        }
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
        //开始滑动
    }

    override fun onCardRewound() {
        // 撤回
    }

    /**
     * Paging rule: with 10 items, reaching top position 7 or later loads the next page. Lists of 3
     * or fewer never page; they reload once topPosition equals itemCount, meaning every card has
     * been swiped.
     */
    override fun onCardSwiped(direction: Direction) {
        if (adapter.itemCount - 3 > 0 &&
            manager.topPosition >= adapter.itemCount - 3
        ) {
            paginate()
        } else if (adapter.itemCount == manager.topPosition) {
            reload()
        }

        // A right swipe sends the greeting to currentUserId and flies the hi image in from the
        // card's logo.
        if (direction == Direction.Right) {
            CpHelper.instance.seeHiTextMsg(currentUserId.toString())

            playAnmi(hiImg, hiOffsetX, hiOffsetY)

            // A set meetHiBtn flag is cleared and selects the Hi event; otherwise the right-swipe
            // event is logged. Both events carry the user id.
            if (AnalyticsEvents.meetHiBtn) {
                AnalyticsEvents.meetHiBtn = false

                val jsonObject = JSONObject()
                jsonObject.put("MeetUserID", currentUserId.toString())
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Meet_Hi(), jsonObject)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("MeetUserID", currentUserId.toString())
                AbstractGrowingIO.getInstance()
                    .track(AnalyticsEvents.getE_Meet_RightHi(), jsonObject)
            }

        } else if (direction == Direction.Left) {
            // A set meetNotLikeBtn flag is consumed here with no event logged. The return skips
            // stopAudioPlay below, so it is called here first.
            if (AnalyticsEvents.meetNotLikeBtn) {
                AnalyticsEvents.meetNotLikeBtn = false
                stopAudioPlay()
                return
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("MeetUserID", currentUserId.toString())
                AbstractGrowingIO.getInstance()
                    .track(AnalyticsEvents.getE_Meet_LeftChange(), jsonObject)
            }
        }

        // Stops audio after every swipe except the early-return path, which stops it on its own.
        stopAudioPlay()
    }

    /**
     * Dispatches by issue key. The payload casts use as?, so a payload of the wrong type becomes a
     * dislike swipe for the like key and is ignored for the CD key.
     */
    override fun onDataChanged(t: IssueKey?, data: Any?) {
        if (t == IssueKey.ISSUE_RD_MEETING_LIKE) {
            val like = data as? Boolean
            doLike(like ?: false)
        } else if (t == IssueKey.ISSUE_RD_MEETING_LIKE_PERSON) {
            val result = data as? CDDataResult
            result?.let { handleCD(it) }
        } else if (t == IssueKey.ISSUE_KEY_SIGN_IN_DIALOG_DISMISS) {
            signInDismissed = true

            // Schedules the guide again only while it is still first use and userVisibleHint,
            // which onParentVisible sets, reports the fragment as visible.
            if (SpHelper.getBoolean(
                    "first_use_meet",
                    true
                ) && userVisibleHint
            ) {
                Handler().postDelayed(
                    MeetingGuideDelayRunnable(this),
                    1000
                )
            }
        } else if (t == IssueKey.ISSUE_IS_ADSUSPICIOUS_USER) {
            context?.let { RealNameRiskDialogHelper.showDialog(it, "") }
        } else if (t == IssueKey.ISSUE_IS_VERIFY_ID_SUCCESS) {
            meetingLayout?.setAdSuspiciousUser(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the five registrations made in initView.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onParentVisible(visible: Boolean) {
        this.userVisibleHint = visible
    }

    override fun onPause() {
        super.onPause()

        // Hides the guide mask shown in initView so it is not left on screen after returning.
        if (viewMask?.visibility == View.VISIBLE) {
            viewMask?.visibility = View.GONE
        }

        // cancel runs before removeAllListeners, so a running set still delivers its cancel and
        // end callbacks to RDMeetingAnimatorListener. Audio is stopped as well.
        likeAnimatorSet?.cancel()
        likeAnimatorSet?.removeAllListeners()
        stopAudioPlay()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on every resume, in addition to the initData load.
        viewModel.loadFristPageMeetingDatas()
    }

    /**
     * Shows the stop icon while playing and the play icon otherwise.
     */
    fun playState(view: View, isPlay: Boolean) {
        if (isPlay) {
            view.setBackgroundResource(R.drawable.audio_stop_icon)
        } else {
            view.setBackgroundResource(R.drawable.audio_play_icon)
        }
    }

    override fun providerVMClass(): Class<RDMeetingModule>? {
        return RDMeetingModule::class.java
    }

    /**
     * Resets the duration text to 0' through the synthetic second view. It then registers a
     * callback on the singleton player that holds this fragment and the given play and duration
     * views.
     */
    fun setupAudioListener(play: View, durations: View) {
        second.text = "0'"

        VoicePlayerManager.getInstance().setOnPlayerListener(
            RDAudioPlayCallback(this, play, durations)
        )
    }

    /**
     * 显示倒计时
     * @param isShow 是否显示倒计时View
     * @param data 倒计时数据
     */
    fun showCDViews(isShow: Boolean, data: CDDataResult) {
        // INVISIBLE keeps each view's space in the layout while hidden. Hiding the countdown also
        // stops its timer, and the countdown's data is refreshed each time it is shown.
        if (isShow) {
            meetingLayout.visibility = View.INVISIBLE
            cdFragment.visibility = View.VISIBLE
            cdStateFragment?.updateViews(data)
            countLayout.setBackgroundColor(Color.WHITE)
        } else {
            meetingLayout.visibility = View.VISIBLE
            cdFragment.visibility = View.INVISIBLE
            cdStateFragment?.stopTimer()
            countLayout.setBackgroundColor(Color.parseColor("#fff8f8fa"))
        }
    }

    fun showSeeHiRemainView(remainCount: Int) {
        // Shows the remaining greeting count with the 次 suffix, for example 5 becomes "5次".
        rdMeetingRemainCount.text = "${remainCount}次"
    }

    /**
     * All four observers use this fragment as the lifecycle owner, so they stop receiving updates
     * with its lifecycle.
     */
    override fun startObserve() {
        super.startObserve()

        viewModel.userSpotListLiveData.observe(this, RDMeetingSpotsObserver(this))

        viewModel.refreshSpotListLiveData.observe(this, RDMeetingSpotsRefreshObserver(this))

        //添加关注
        viewModel.addFollowLiveDataState.observe(this, RDMeetingFollowStateObserver(this))

        //添加倒计时数据
        viewModel.cdStateLiveData.observe(this, RDMeetingCdObserver(this))
    }

    /**
     * Stopping goes through performClick, so the click handler's stop branch resets the icon,
     * player, tag and audioPlaying together. It does nothing while the tag is empty.
     */
    fun stopAudioPlay() {
        val linRoot = audioLayout
        if (linRoot != null && linRoot.tag == "播放") {
            linRoot.performClick()
        }
    }

    companion object {

    }
}
