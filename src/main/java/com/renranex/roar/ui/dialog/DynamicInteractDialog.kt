/*
 * A bottom-sheet settings dialog for live-room effect toggles, notification switches, apprentice
 * alerts and nobility privacy options. Effect switches are read from SpHelper preferences, while
 * server-backed switches are sent through AppApiRepository or UserRepository with a callback that
 * holds this dialog. setSuccess and doIDHiddenSuccess take an outcome flag: on success they
 * re-request state, and on failure they restore switches from cached data. Construction runs
 * initView, which binds every view and starts the user-info and privacy-status requests.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.NobilityShadowResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog
import unnamed.SpHelper

/**
 * Height -2 is the value of LayoutParams.WRAP_CONTENT, so the sheet spans the full width, wraps
 * its content and sits at the bottom.
 */
class DynamicInteractDialog(context: Context) : BaseDialog(context, R.layout.live_room_effect_admin_dlg, LinearLayout.LayoutParams.MATCH_PARENT, -2, Gravity.BOTTOM) {

    /**
     * Kept only for resource lookups (colors and formatted strings) in the two privacy view
     * setters.
     */
    private val hostContext: Context
    /**
     * Used as the fallback when a hide-ID change fails. While it is null, that fallback does
     * nothing, because setShadowResult ignores null.
     */
    internal var nobilityShadowResult: NobilityShadowResult? = null

    /**
     * initView runs last in init, so every construction fires a tracking event and three requests
     * before the dialog is shown.
     */
    init {
        hostContext = context
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0.3f)
        setOnDismissListener(DynamicInteractDrawerDismissListener)
        initView()
    }

    /**
     * Syncs only the audio-card switch from preferences, defaulting to unchecked. A layout without
     * that switch is skipped.
     */
    fun updateViews() {
        val audioCardSwitch = findViewById<Switch>(id.audioCardSwitchV)
        audioCardSwitch?.let {
            val checked = SpHelper.getBoolean("ext_audio_card_mode_flag", false)
            it.isChecked = checked
        }
    }

    fun initView() {
        // Fires on every dialog construction, not on every show.
        AbstractGrowingIO.getInstance().track("G_QuickSwitchPage")
        // Effects default to on unless the build is an emulator channel. For example, on an
        // emulator with no stored value, all four effect switches start unchecked.
        val defaultEffectOn = !AppEnvironmentUtils.isEmulatorChannel()
        // 礼物SVGA开关
        val showGiftSvgaEffect = SpHelper.getBoolean("show_gift_svga_switch", defaultEffectOn)
        // 座驾SVGA开关
        val showCarSvgaEffect = SpHelper.getBoolean("show_car_svga_switch", defaultEffectOn)
        // 头像框SVGA开关
        val showHeadSvgaEffect = SpHelper.getBoolean("show_head_frame_svga_switch", defaultEffectOn)
        // 跑马灯开关
        val showMarqueeEffect = SpHelper.getBoolean("show_marquee_svga_switch", defaultEffectOn)
        // Checked states are set before the change listeners below are attached, so this initial
        // sync does not trigger them.
        findViewById<Switch>(id.showGiftSvgaEffectS)?.isChecked = showGiftSvgaEffect
        findViewById<Switch>(id.showCarSvgaEffectS)?.isChecked = showCarSvgaEffect
        findViewById<Switch>(id.showHeadSvgaEffectS)?.isChecked = showHeadSvgaEffect
        findViewById<Switch>(id.showMarqueeEffect)?.isChecked = showMarqueeEffect
        // Hidden first and shown only when cached user info says the user is an escort. No null
        // check here, so the layout must contain this view.
        findViewById<RelativeLayout>(id.escortAsstLayout).visibility = View.GONE
        UserHelper.getUserInfo()?.apply {
            if (isEscort) {
                findViewById<RelativeLayout>(R.id.escortAsstLayout).visibility = View.VISIBLE
            }
        }
        // These four use checked-change listeners, which fire on programmatic changes too. The
        // switches after them use click listeners, which fire only on user taps. That is why
        // setSuccess can reset those switches without re-sending requests.
        findViewById<Switch>(id.showGiftSvgaEffectS)?.setOnCheckedChangeListener(GiftSvgaSwitchListener)
        findViewById<Switch>(id.showCarSvgaEffectS)?.setOnCheckedChangeListener(CarSvgaSwitchListener)
        findViewById<Switch>(id.showHeadSvgaEffectS)?.setOnCheckedChangeListener(HeadFrameSwitchListener)
        findViewById<Switch>(id.showMarqueeEffect)?.setOnCheckedChangeListener(MarqueeSwitchListener)
        // These three lookups have no null-safe call, so the layout must contain them.
        findViewById<Switch>(id.openRoomSwitchV).setOnClickListener(FollowRoomSwitchClickListener(this))
        findViewById<Switch>(id.openSummonSwitchV).setOnClickListener(SummonSwitchClickListener(this))
        findViewById<Switch>(id.openDynamicInterSwitchV).setOnClickListener(DynamicInteractSwitchListener(this))
        findViewById<Switch>(id.pkSwitchV)?.setOnClickListener(PkSwitchClickListener(this))
        findViewById<Switch>(id.hiddenID)?.setOnClickListener(HiddenSwitchClickListener(this))
        findViewById<Switch>(id.hiddenEnterRoom)?.setOnClickListener(HiddenEnterRoomClickListener(this))
        findViewById<Switch>(id.slideSwitchV)?.setOnClickListener(SlideSwitchRoomListener(this))
        findViewById<Switch>(id.slideSwitchChatUp)?.setOnClickListener(SlideSwitchChatPayListener(this))
        findViewById<Switch>(id.escortSwitchV)?.setOnClickListener(EscortSwitchClickListener(this))
        findViewById<TextView>(id.closeBtn)?.setOnClickListener(DrawerDismissClickListener(this))
        findViewById<Switch>(id.shituRelationSwitchChatUp)?.setOnClickListener(RelationSwitchClickListener(this))
        //语音卡片模式
        findViewById<Switch>(id.audioCardSwitchV)?.setOnClickListener(AudioCardSwitchListener(this))
        findViewById<Switch>(id.koiMsgSwitchV)?.setOnClickListener(KoiMsgSwitchListener(this))
        findViewById<Switch>(id.eggMsgSwitchV)?.setOnClickListener(EggMsgSwitchListener(this))
        //新用户进房快速欢迎：
        findViewById<Switch>(id.fastWelcomeSwitchV)?.setOnClickListener(FastWelcomeClickListener(this))
        findViewById<Switch>(id.suihuSwitchV)?.setOnClickListener(SuihuSwitchClickListener(this))
        findViewById<Switch>(id.openNewUserOnlineV)?.setOnClickListener(NewUserOnlineSwitchListener(this))
        findViewById<Switch>(id.openUnfinishAppenticeOnlineV)?.setOnClickListener(OpenUnfinishApprenticeListener(this))
        findViewById<Switch>(id.openFinshApprenticeOnlineV)?.setOnClickListener(ApprenticeSwitchClickListener(this))


        // Order: refresh notification state from the server, fetch privacy status, then sync the
        // locally stored audio-card flag.
        getState()
        getUserShadowIdStatus()
        updateViews()
    }

    /**
     * Requests fresh user info; the updater receives this dialog so the result can reach its
     * views.
     */
    private fun getState() {
        UserHelper.requestUserInfo(UserSwitchUpdater(this))
    }

    /**
     * On success, shows a toast and re-requests state so the switches reflect the server. On
     * failure, puts every switch back to the cached notifySwitchData values. The !! throws if that
     * data is missing.
     */
    internal fun setSuccess(success: Boolean) {
        if (success) {
            ToastUtils.showToast("设置成功!")
            getState()
        } else {
            ToastUtils.showToast("设置失败!")
            UserHelper.getUserInfo()?.apply {
                findViewById<Switch>(R.id.openRoomSwitchV).isChecked = notifySwitchData!!.isRoomSwtich
                findViewById<Switch>(R.id.openSummonSwitchV).isChecked = notifySwitchData!!.isUserCall
                findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked = notifySwitchData!!.isDynamicInteract
                findViewById<Switch>(R.id.pkSwitchV)?.isChecked = notifySwitchData!!.isRoomPk
                findViewById<Switch>(R.id.slideSwitchV)?.isChecked = notifySwitchData!!.isEnableSlideSwitchRoom
                findViewById<Switch>(R.id.slideSwitchChatUp)?.isChecked = notifySwitchData!!.isChatPayGemFirst
                findViewById<Switch>(R.id.escortSwitchV)?.isChecked = notifySwitchData!!.isCompanyAssistant
                findViewById<Switch>(R.id.suihuSwitchV)?.isChecked = notifySwitchData!!.isShowShuiHuXxl
                findViewById<Switch>(R.id.eggMsgSwitchV)?.isChecked = notifySwitchData!!.isShowEggXxl

                // The flag is a nullable Boolean: null hides the whole fast-welcome row, false
                // shows it unchecked, and true shows it checked.
                if (notifySwitchData!!.isNewUserEnterFastWelcom == null) {
                    findViewById<RelativeLayout>(R.id.fastWelcomeLayout)?.visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.fastWelcomeLayout)?.visibility = View.VISIBLE
                    findViewById<Switch>(R.id.fastWelcomeSwitchV)?.isChecked = notifySwitchData!!.isNewUserEnterFastWelcom!!
                }

                // Falls back to unchecked when user info or the flag is absent.
                findViewById<Switch>(R.id.shituRelationSwitchChatUp)?.isChecked =
                    UserHelper.getUserInfo()?.isShow_master_apprentice_relation_switch ?: false

                // Inside apply, this is the cached UserInfoResult, not the dialog.
                checkAppentice(this)
            }
        }
    }

    /**
     * With no master data, the apprentice section is hidden. Nothing here makes it visible again,
     * so once hidden it stays hidden for this dialog instance.
     */
    internal fun checkAppentice(result: UserInfoResult) {
        if (result.masterNotifyData != null) {
            findViewById<Switch>(id.openNewUserOnlineV).isChecked = result.masterNotifyData!!.isNewUserOnline
            findViewById<Switch>(id.openUnfinishAppenticeOnlineV).isChecked = result.masterNotifyData!!.isUnfinishApprenticeOnline
            findViewById<Switch>(id.openFinshApprenticeOnlineV).isChecked = result.masterNotifyData!!.isFinishApprenticeOnline
        } else {
            findViewById<LinearLayout>(id.apprenticeAssistantLayout).visibility = View.GONE
        }
    }

    /**
     * Sends the switch type and desired value asynchronously. The callback gets the dialog so it
     * can act on the outcome.
     */
    fun notfSwitch(type: String, swith: Boolean) {
        AppApiRepository.nofySwtich(type, swith).enqueue(ResultCallback(this))
    }

    /**
     * Same as notfSwitch but for apprentice alerts, with its own callback type.
     */
    fun nofySwtichApprentice(type: String, swith: Boolean) {
        AppApiRepository.nofySwtichApprentice(type, swith).enqueue(ApprenticeNotifySwitchCallback(this))
    }

    /**
     * Only delegates. The dismiss listener set in init still runs.
     */
    override fun dismiss() {
        super.dismiss()
    }

    /**
     * 获取用户隐私身份状态
     */
    fun getUserShadowIdStatus() {
        // Asynchronous status query authorized with the current access token.
        UserRepository
            .getUserShadowIdStatus(UserHelper.getAccessToken())
            .enqueue(NobilityShadowCallback(this))
    }

    /**
     * A null result leaves the privacy views unchanged. Otherwise both the ID and enter-room
     * sections are redrawn from the same result.
     */
    fun setShadowResult(result: NobilityShadowResult?) {
        result?.let {
            setShadowIDViews(it)
            setShadowEnterRoomViews(it)
        }
    }

    private fun setShadowIDViews(result: NobilityShadowResult) {
        // A missing user nobility or a missing lowest level each become -1. For example, user 3
        // against lowest 5 gives false, so the section is locked. No nobility and no lowest level
        // gives -1 >= -1, which is true, so the section is unlocked.
        val editIdEnable = (UserHelper.getUserInfo()?.nobility?.nobility_id ?: -1) >= (result.lowest_nobility?.id
                ?: -1)
        if (editIdEnable) {
            findViewById<TextView>(id.idUnlockTips)?.text = "已解锁该特权"
            findViewById<TextView>(id.idUnlockTips)?.setTextColor(hostContext.resources.getColor(R.color.color_d0d0d0))
            findViewById<Switch>(id.hiddenID)?.isEnabled = true
            findViewById<Switch>(id.hiddenID)?.visibility = View.VISIBLE
            findViewById<Switch>(id.hiddenID)?.isChecked = result.shadow_id ?: false
            // The formatted string receives the lowest nobility name, or null when there is none.
            findViewById<TextView>(id.idSecretInfo).text =
                hostContext.getString(R.string.id_secret_info_locked, (result.lowest_nobility?.name ?: null))
        } else {
            // In a string template a missing name renders as the text "null" before the suffix.
            findViewById<TextView>(id.idUnlockTips)?.text = "${result.lowest_nobility?.name ?: null}以上解锁特权"
            findViewById<TextView>(id.idUnlockTips)?.setTextColor(hostContext.resources.getColor(io.rong.imkit.R.color.color_EC265F))
            findViewById<Switch>(id.hiddenID)?.isEnabled = false
            findViewById<Switch>(id.hiddenID)?.visibility = View.GONE
            findViewById<TextView>(id.idSecretInfo).text = hostContext.getString(R.string.id_secret_info_unlock)
        }
    }

    private fun setShadowEnterRoomViews(result: NobilityShadowResult) {
        // Same comparison as for hiding the ID, but against the enter-room threshold level.
        val nobilityEnterEnable = (UserHelper.getUserInfo()?.nobility?.nobility_id ?: -1) >= (result.lowest_shadow_enter_room?.id
                ?: -1)
        if (nobilityEnterEnable) {
            findViewById<TextView>(id.enterRoomUnlockTips)?.text = "已解锁该特权"
            findViewById<TextView>(id.enterRoomUnlockTips)?.setTextColor(hostContext.resources.getColor(R.color.color_d0d0d0))
            findViewById<Switch>(id.hiddenEnterRoom)?.isEnabled = true
            findViewById<Switch>(id.hiddenEnterRoom)?.visibility = View.VISIBLE
            findViewById<Switch>(id.hiddenEnterRoom)?.isChecked = result.shadow_enter_room ?: false
            // Both branches set the same info text. Only the tip text, its color and the switch
            // state differ.
            findViewById<TextView>(id.idEnterRoomInfo).text = hostContext.getString(R.string.enter_room_info)
        } else {
            findViewById<TextView>(id.enterRoomUnlockTips)?.text = "${result.lowest_shadow_enter_room?.name}以上解锁特权"
            findViewById<TextView>(id.enterRoomUnlockTips)?.setTextColor(hostContext.resources.getColor(io.rong.imkit.R.color.color_EC265F))
            findViewById<Switch>(id.hiddenEnterRoom)?.isEnabled = false
            findViewById<Switch>(id.hiddenEnterRoom)?.visibility = View.GONE
            findViewById<TextView>(id.idEnterRoomInfo).text = hostContext.getString(R.string.enter_room_info)
        }
    }

    /**
     * 用户身份隐藏
     */
    fun nobilitySwitchShadowId(state: Boolean) {
        // "ID" selects the identity-hiding option. The callback also keeps the requested state.
        UserRepository.nobilitySwitchShadow(
            "ID",
            state,
            UserHelper.getAccessToken()
        )
            .enqueue(IdHiddenCallback(this, state))
    }

    /**
     * The flag is treated as success. On true, status is fetched again. On false, the views are
     * redrawn from the cached result, or left unchanged when that is null.
     */
    fun doIDHiddenSuccess(state: Boolean) {
        if (state) {
            getUserShadowIdStatus()
        } else {
            ToastUtils.showToast("设置失败!")
            setShadowResult(nobilityShadowResult)
        }
    }

    fun nobilitySwitchShadowEnterRoom(state: Boolean) {
        // "ENTER_ROOM" selects the enter-room hiding option. Unlike the ID call, the callback here
        // receives only the dialog.
        UserRepository.nobilitySwitchShadow(
            "ENTER_ROOM",
            state,
            UserHelper.getAccessToken()
        )
            .enqueue(IdHiddenResultCallback(this))
    }



}
