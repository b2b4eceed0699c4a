/*
 * Shows the screen of a one-to-one voice call, binding its controls to the shared call state in
 * EscortVoiceManager and to the audio engine from AgoraEngineManager. initView draws the two
 * avatars, a blurred background, the status line for the current calling state and the speaker and
 * mute toggles, then loads recent private messages for the call partner. initData registers the
 * activity with ObserverCenter for call events and starts and binds a foreground service.
 * onDataChanged turns each event into a view update or a finish, and onDestroy removes the
 * observer and unbinds. Back and the narrow button close the screen without ending the call, while
 * hang-up also calls closeEscort.
 */
package com.renranex.roar.ui.escortvoice

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.tencent.qgame.animplayer.AnimView
import com.renranex.mvvmlibrary.base.AppManager
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.IssueKey.*
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.CallingState
import com.renranex.roar.entity.Message
import com.renranex.roar.service.PrivAudioChatForeGroundService
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog
import com.renranex.roar.ui.viewmodule.EscortVoiceDetailViewModule
import com.renranex.roar.utils.AudioPlayerManager
import com.renranex.roar.utils.BitmapBlur
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.GiftEffectManager
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.VideoPlayer
import com.renranex.roar.widget.RoundImageView
import com.renranex.roar.widget.ScaleBitmapTransform

import io.rong.imkit.RongIM
import io.rong.imkit.model.PrivateChatGiftNotify
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import unnamed.AgoraEngineManager

class EscortVoiceDetailActivity : KotlinBaseViewModelActivity<EscortVoiceDetailViewModule>(), DataObserver {

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.activity_one_on_one_detail
    }

    override fun providerVMClass(): Class<EscortVoiceDetailViewModule>? {
        return EscortVoiceDetailViewModule::class.java
    }


    /**
     * Stopped with a null-safe call in connectSuccess and on the escort success event, so both
     * stops do nothing while it is null.
     */
    var animationDrawable: AnimationDrawable? = null

    override fun initView() {

        findViewById<View>(R.id.iv_one_narrow).setOnClickListener {
            this.audioChatDetailNarrow()
        }
        findViewById<TextView>(R.id.tv_one_recharge).setOnClickListener { startActivity(Intent(this, PayActivity::class.java)) }
        findViewById<ImageView>(R.id.iv_one_mute).setOnClickListener(MuteClickListener(this))


        // Hang-up closes the screen at once and does not wait for the call-end event; closeEscort
        // then cancels or ends the call by its state.
        findViewById<ImageView>(R.id.iv_one_hang_up).setOnClickListener {
            finish()
            EscortVoiceManager.instance.closeEscort()
        }
        findViewById<ImageView>(R.id.iv_one_speaker).setOnClickListener {
            // The new state is the opposite of what the engine reports. When speakerphone is off,
            // the label and icon switch to the close variant and true is passed; otherwise false
            // is passed. For example, engine off gives speakerOpen true, which calls
            // setEnableSpeakerphone(true).
            var speakerOpen = false

            val engine = AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())

            if (!engine.isSpeakerphoneEnabled) {
                findViewById<TextView>(R.id.tv_one_speaker).text = "关闭扬声器"
                (it as ImageView).setImageResource(com.draridex.hwpeiyuyin.R.drawable.icon_speaker_close)
                speakerOpen = true
            } else {
                findViewById<TextView>(R.id.tv_one_speaker).text = "开启扬声器"
                (it as ImageView).setImageResource(com.draridex.hwpeiyuyin.R.drawable.icon_speaker_open)
            }
            engine.setEnableSpeakerphone(speakerOpen)
        }

        findViewById<RoundImageView>(R.id.iv_left_head_portrait).setOnClickListener(EscortZoneClickListener(this))
        findViewById<RoundImageView>(R.id.iv_right_head_portrait).setOnClickListener(CurrentUserZoneClickListener(this))

        // The title shows the channel user's nickname, which is null when there is no current
        // channel data.
        val tvRightNickName = findViewById<TextView>(R.id.tv_one_title)
        val nickName = EscortVoiceManager.instance.escortVoiceData.currChannelData?.user?.nickname
        tvRightNickName.text = nickName

        findViewById<TextView>(R.id.tv_one_title).setOnClickListener(CurrentUserZoneClickListener(this))
        // The left avatar belongs to the signed-in user and the right one to the channel user; the
        // right avatar URL also feeds the blurred background.
        val rightHeadForder =
                EscortVoiceManager.instance.escortVoiceData.currChannelData?.user?.avatar
        //TODO 加载失败显示的占位图
        Glide.with(this).load(UserHelper.getUserInfo()?.avatar)
                .into(findViewById<RoundImageView>(R.id.iv_left_head_portrait))
        Glide.with(this).load(rightHeadForder)
                .into(findViewById<RoundImageView>(R.id.iv_right_head_portrait))

        // Only a non-null avatar URL is blurred; a null one leaves the background view as the
        // layout defines it.
        if (rightHeadForder != null) {
            setBackGroundBlur(
                    findViewById(R.id.iv_one_background),
                    rightHeadForder
            )
        }

        // Both ids default to 0 when the extra is missing. They must be set before
        // checkGiftMessage runs at the end of initView, since it picks its target from them.
        callingUserID = intent.getIntExtra(CALLING_USER_ID, 0)
        calledUserID = intent.getIntExtra(CALLED_USER_ID, 0)

        // The callback receives the downloaded file. A null or missing file skips the animation;
        // otherwise the file loops Integer.MAX_VALUE times on the AnimView.
        VideoPlayer.instance.play(this, "https://img.media.example/gift/e06aed3ac61a4a4a89f2b0dc8639c1d3.mp4") {
            val svgaFile = it
            if (null != svgaFile && svgaFile.exists()) {
                val svgaImageView = findViewById<AnimView>(R.id.conversationSvga)
                svgaImageView.setLoop(Integer.MAX_VALUE)
                svgaImageView.startPlay(svgaFile)
            }
        }

        // state holds the status text for the calling state, and states outside the three listed
        // leave it empty. CALLING also starts a looping audio file that the escort success event
        // stops.
        var state: String? = ""
        when (EscortVoiceManager.instance.escortVoiceData.callingState) {
            CallingState.CALLING -> {
                state = "正在等待对方接受邀请..."
                AudioPlayerManager.playAudioByAddressLooping("escort_calling.mp3")
            }
            CallingState.CONNECTING -> state = "连接中..."

            CallingState.CONNECT_SUCCESS -> {
                connectSuccess()
                // If income data is already held, the status line is shown with the amount and
                // opens the income detail when clicked.
                if (EscortVoiceManager.instance.escortVoiceData.escortVoiceCallIncome != null) {
                    findViewById<TextView>(R.id.tv_one_on_one_status).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_one_on_one_status).text =
                            Html.fromHtml("本次通话收益：<font color=\"#FFDA1F\">${EscortVoiceManager.instance.escortVoiceData.escortVoiceCallIncome?.mData?.cny}</font> 元 >")

                    findViewById<TextView>(R.id.tv_one_on_one_status).setOnClickListener(CallIncomeDetailClickListener(this, null))
                }

            }
            else -> {}
        }


        // The status text is written unless income is present and the call is connected. For
        // example, CONNECT_SUCCESS with no income writes the empty state, clearing the line that
        // connectSuccess just hid, while CALLING writes the waiting text.
        if (EscortVoiceManager.instance.escortVoiceData.escortVoiceCallIncome == null ||
                EscortVoiceManager.instance.escortVoiceData.callingState != CallingState.CONNECT_SUCCESS
        ) {
            findViewById<TextView>(R.id.tv_one_on_one_status).text = state
        }

        // Only the on cases are applied here. An enabled speaker or a muted local stream switches
        // the label and icon to their close variants, while the off cases keep what the layout
        // sets, so the controls follow the engine's current state.
        val engine = AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
        if (engine.isSpeakerphoneEnabled) {
            findViewById<TextView>(R.id.tv_one_speaker).text = "关闭扬声器"
            findViewById<ImageView>(R.id.iv_one_speaker).setImageResource(com.draridex.hwpeiyuyin.R.drawable.icon_speaker_close)
        }

        if (engine.isMuteLocalAudioStream) {
            findViewById<TextView>(R.id.tv_one_mute).text = "取消静音"
            findViewById<ImageView>(R.id.iv_one_mute).setImageResource(com.draridex.hwpeiyuyin.R.drawable.icon_mute_close)
        }

        findViewById<LinearLayout>(R.id.btnSendGift)?.setOnClickListener {
            val userInfo = UserHelper.getUserInfo()
            // isEscort != false blocks both escort users and a missing user info, so only a known
            // non-escort user can send gifts.
            if (userInfo?.isEscort != false) {
                ToastUtils.showToast("护航狼狗不能送礼物给其他狼狗哦")
                return@setOnClickListener
            }

            // A dialog that is still showing blocks a second one; otherwise it is shown for the
            // channel user.
            if (giftDialog?.isShowing == true) {
                return@setOnClickListener
            }
            GiftButtonClickListener(this).onClick(it)
        }

        checkGiftMessage()

    }

    /**
     * Finishes the screen and drops it from AppManager without ending the call, then hands control
     * to EscortVoiceManager. Back press takes the same path.
     */
    internal fun audioChatDetailNarrow() {
        finish()
        AppManager.getAppManager().removeActivity(this)
        EscortVoiceManager.instance.audioChatDetailNarrow()
    }


    /**
     * Set only once the bound service connects, and only if the binder is that service's
     * ServiceBinder, so it stays null before connection.
     */
    internal var serviceBinder: PrivAudioChatForeGroundService.ServiceBinder? = null
    /**
     * Kept so that onDestroy unbinds only when a bind was made.
     */
    private var serviceConnection: ServiceConnection? = null

    @TargetApi(Build.VERSION_CODES.O)
    private fun startForeGroundService() {
        val privChatForeGroundService = Intent(this, PrivAudioChatForeGroundService::class.java)
        // From Android O a service started from the app must use startForegroundService, which
        // expects the service to call startForeground soon after; older versions use startService.
        // The same intent is then bound with BIND_AUTO_CREATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(privChatForeGroundService)
        } else startService(privChatForeGroundService)
        val conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                serviceBinder = service as? PrivAudioChatForeGroundService.ServiceBinder
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }

        }
        bindService(
                privChatForeGroundService, conn, Context.BIND_AUTO_CREATE
        )
        serviceConnection = conn
    }

    internal var callingUserID = 0
    internal var calledUserID = 0

    /**
     * Picks the partner id: the called user, unless that is the current user, in which case the
     * calling user. For example, with calling 7 and called 9, user 9 gets target 7 and anyone else
     * gets 9. Up to 20 latest private messages with that id then go to EscortGiftHistoryCallback.
     */
    fun checkGiftMessage() {
        val targetId = (if (calledUserID != UserHelper.getUserId()) calledUserID else callingUserID).toString()
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 20, EscortGiftHistoryCallback(this, targetId.toInt()))
    }


    override fun initImmersionBar() {
        setImmersionBar(true)
    }

    override fun initData() {
        // Eleven call event keys are registered here. Each is handled in onDataChanged, and all
        // are removed together in onDestroy.
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CONN_TIME_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_COUNT_DOWN_TIME_NOTIFY, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CALL_REFUSE, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CALL_CANCEL, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CALL_ANSWER, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CALL_START, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_COUNT_DOWN, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CALL_END, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_VOICE_CALL_INCOME, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_ESCORT_VOICE_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(ISSUE_KEY_PRIVATE_CHAT_GIFT_NOTIFY, this)

        // The service is started only after every observer is registered.
        startForeGroundService()
    }


    private fun setImmersionBar(needOffsetView: Boolean) {
        // 设置为沉浸状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                    .init()
        }
    }


    /**
     * Read by the gift button, where a null dialog counts as not showing.
     */
    var giftDialog: PrivateChatGiftDialog? = null


    /**
     * Each branch handles one key. The casts in the branches expect the value type that key
     * carries and throw on any other type.
     */
    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            ISSUE_KEY_VOICE_CALL_END -> {//电话关闭挂断
                finish()
            }
            // value is the elapsed seconds, formatted by TimeUtils.formatSecondV4 on each event,
            // continuing from the 0 that connectSuccess writes.
            ISSUE_KEY_VOICE_CONN_TIME_NOTIFY -> {
                findViewById<TextView>(R.id.tv_one_time).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_one_time).text =
                        TimeUtils.formatSecondV4(value as Int)
            }
            ISSUE_KEY_VOICE_COUNT_DOWN -> {
                val message = value as Message.EscortVoiceCountDown
                val userInfo = UserHelper.getUserInfo()
                // Only non-escort users see the balance warning, and a null user info also skips
                // it. isBalance_not shows both the recharge button and the status line; otherwise
                // both become INVISIBLE and keep their layout space.
                if (userInfo?.isEscort == false) {
                    if (message.mData.isBalance_not) {
                        findViewById<TextView>(R.id.tv_one_recharge).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_one_on_one_status).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_one_on_one_status).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tv_one_recharge).visibility = View.INVISIBLE
                    }
                }
            }
            ISSUE_KEY_VOICE_COUNT_DOWN_TIME_NOTIFY -> {
                val userInfo = UserHelper.getUserInfo()
                // The countdown seconds replace the status text for non-escort users; the
                // COUNT_DOWN branch decides whether that line is visible.
                if (userInfo?.isEscort == false) {
                    findViewById<TextView>(R.id.tv_one_on_one_status).text =
                            Html.fromHtml("你的分贝余额不足， <font color=\"#FF5555\">${TimeUtils.formatSecond(value as Int)}</font> 秒后会结束本次通话")
                }
            }
            ISSUE_KEY_VOICE_CALL_ANSWER -> {//对方点击接听了
                findViewById<TextView>(R.id.tv_one_on_one_status).text = "连接中..."
            }

            ISSUE_KEY_VOICE_CALL_REFUSE -> {//电话拒绝了  被挂断了
                finish()
            }

            ISSUE_KEY_VOICE_CALL_CANCEL -> {
                finish()
            }

            ISSUE_KEY_VOICE_CALL_START -> {
                connectSuccess()
            }

            ISSUE_KEY_VOICE_CALL_INCOME -> {
                val userInfo = UserHelper.getUserInfo()
                // Only escort users see income, and a null user info returns as well.
                if (userInfo?.isEscort != true) return

                findViewById<TextView>(R.id.tv_one_on_one_status).visibility = View.VISIBLE

                val income = value as Message.EscortVoiceCallIncome
                findViewById<TextView>(R.id.tv_one_on_one_status).text = Html.fromHtml(
                        "本次通话收益：<font color=\"#FFDA1F\">${income.mData?.cny}</font> 元 >"
                )
                findViewById<TextView>(R.id.tv_one_on_one_status).setOnClickListener(CallIncomeDetailClickListener(this, null))

            }

            ISSUE_KEY_ESCORT_VOICE_SUCCESS -> {
                // Stops the looping audio started for the CALLING state in initView.
                AudioPlayerManager.stopLoopingMediaPlayer()
                animationDrawable?.stop()
            }

            ISSUE_KEY_PRIVATE_CHAT_GIFT_NOTIFY -> {
                if (value == null) {
                    return
                }

                // Values that are not PrivateChatGiftNotify.Data are ignored, and missing channel
                // data gives receiverId 0.
                if (value is PrivateChatGiftNotify.Data) {
                    val receiverId = EscortVoiceManager.instance.escortVoiceData.currChannelData?.user?.id
                            ?: 0
                    // only gifts between the current call partner and someone else are shown
                    val isCurrentChannel = receiverId == value.from.id ||
                            (EscortVoiceManager.instance.escortVoiceData.currChannelData?.user?.id ?: 0) == value.to.id
                    if (isCurrentChannel) {
                        GiftEffectManager.showEffect(this, value)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 通话连接成功 通话时间
     */
    private fun connectSuccess() {
        // The status line goes INVISIBLE and the timer shows 0 until CONN_TIME events update it.
        findViewById<TextView>(R.id.tv_one_on_one_status).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_one_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_one_time).text = TimeUtils.formatSecondV4(0)

        animationDrawable?.stop()
    }


    /**
     * Back does not end the call; it narrows the screen in the same way as the narrow button.
     */
    override fun onBackPressed() {
        audioChatDetailNarrow()
    }

    override fun onDestroy() {
        // Gift effects are released, the observer is removed and the service unbound only after the
        // base class has torn down.
        super.onDestroy()
        GiftEffectManager.release(this)
        ObserverCenter.getInstance().removeObserver(this)
        serviceConnection?.let { unbindService(it) }
    }

    /**
     * 设置背景高斯模糊
     */
    private fun setBackGroundBlur(imageView: ImageView?, videoUrl: String?) {
        // A null view returns at once, and an empty or null URL sets the default background
        // instead of loading.
        if (imageView == null) return

        if (!StringUtils2.isEmpty(videoUrl)) {
            try {
                // Picasso loads and scales asynchronously, and only a loaded non-null bitmap is
                // blurred. A failed load leaves the view unchanged. The catch covers exceptions
                // thrown while the request is built, not failures of the load itself.
                Picasso.with(imageView.context)
                        .load(videoUrl)
                        .transform(ScaleBitmapTransform())
                        .into(object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                if (bitmap != null) {
                                    setBitmapForImage(imageView, bitmap)
                                }
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }

                            override fun onBitmapFailed(errorDrawable: Drawable?) {
                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            imageView.setImageResource(com.draridex.hwpeiyuyin.R.drawable.bg_escort_bg)
        }

    }

    /**
     * 对图片设置高斯模糊
     */
    fun setBitmapForImage(imageView: ImageView, bitmap: Bitmap) {
        try {
            // Any failure while blurring falls back to the default background. An OutOfMemoryError
            // also tells CacheManager that memory is low and requests a garbage collection.
            val map = BitmapBlur.doBlur(bitmap, 5, false)
            imageView.setImageBitmap(map)
        } catch (e: OutOfMemoryError) {
            imageView.setImageResource(com.draridex.hwpeiyuyin.R.drawable.bg_escort_bg)
            e.printStackTrace()
            CacheManager.notifyMemoryLow()
            System.gc()
        } catch (e: Exception) {
            imageView.setImageResource(com.draridex.hwpeiyuyin.R.drawable.bg_escort_bg)
        }

    }

    companion object {
        /**
         * Intent extra keys. The two user id keys are read in initView with 0 as the default.
         */
        val CALLING_USER_ID = "CALLING_USER_ID"

        val CALLED_USER_ID = "CALLED_USER_ID"

        val UI_CALL_DIRECTION = "CALL_DIRECTION"

        val UI_CALLING = "UI_CALLING"
        val UI_CALLED = "UI_CALLED"
    }

    /**
     * Starts as UI_CALLING.
     */
    internal var callDirection: String? = UI_CALLING
}
