/*
 * Privacy settings screen for two nobility-gated switches, hiding the user's ID and hiding room
 * entry. initView starts loading the user's info and shadow status and attaches a listener to each
 * control, while initData subscribes three observers to MsgNotifyVM LiveData; every observer and
 * listener is constructed with this activity. Each setShadow method compares the local user's
 * nobility_id with a minimum level from a NobilityShadowResult. It then either enables and shows
 * its switch, preset from the result, or hides it behind a hint naming the required level.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.renranex.roar.R.id
import com.renranex.roar.result.NobilityShadowResult
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MsgNotifyVM
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityFlag

@ActivityFlag(false)
class PrivacyActivity : KotlinBaseViewModelActivity<MsgNotifyVM>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }

    override fun providerVMClass(): Class<MsgNotifyVM>? {
        return MsgNotifyVM::class.java
    }

    /**
     * Asks UserHelper for the user's info, with PrivacyUserInfoListener, built around this
     * activity, receiving the result.
     */
    public fun getState() {

        UserHelper.requestUserInfo(PrivacyUserInfoListener(this))
    }

    public fun setShadowEnterRoomViews(result: NobilityShadowResult) {
        val confServer_lowestUserNobilityID = UserHelper.getUserInfo()?.nobility?.nobility_id ?: -1
        val confServer_state = result.lowest_shadow_enter_room?.id ?: -1

        // A missing value on either side becomes -1: with no user nobility (-1) and a required id
        // of 3, -1 >= 3 fails and the switch is hidden; a result with no minimum gives -1 >= -1,
        // so it unlocks.
        if (confServer_lowestUserNobilityID >= confServer_state) {

            findViewById<TextView>(id.enterRoomUnlockTips)?.text = "已解锁该特权"
            findViewById<TextView>(id.enterRoomUnlockTips)?.setTextColor(this?.resources!!.getColor(R.color.color_d0d0d0))
            findViewById<Switch>(id.hiddenEnterRoom)?.isEnabled = true
            findViewById<Switch>(id.hiddenEnterRoom)?.visibility = View.VISIBLE
            // A missing shadow_enter_room flag leaves the switch unchecked.
            findViewById<Switch>(id.hiddenEnterRoom)?.isChecked = result.shadow_enter_room ?: false


            findViewById<TextView>(id.idEnterRoomInfo).text = getString(R.string.enter_room_info)
        }else {
            findViewById<TextView>(id.enterRoomUnlockTips)?.text = "${result.lowest_shadow_enter_room?.name}以上解锁特权"
            findViewById<TextView>(id.enterRoomUnlockTips)?.setTextColor(this?.resources!!.getColor(io.rong.imkit.R.color.color_EC265F))
            findViewById<Switch>(id.hiddenEnterRoom)?.isEnabled = false
            findViewById<Switch>(id.hiddenEnterRoom)?.visibility = View.GONE

            findViewById<TextView>(id.idEnterRoomInfo).text = getString(R.string.enter_room_info)
        }
    }

    /**
     * Applies the same unlock rule as setShadowEnterRoomViews to the hidden-ID switch, with
     * lowest_nobility as the required level.
     */
    public fun setShadowIDViews(result: NobilityShadowResult) {
        val confServer_lowestUserNobilityID = UserHelper.getUserInfo()?.nobility?.nobility_id ?: -1
        val confServer_state = result.lowest_nobility?.id ?: -1

        if (confServer_lowestUserNobilityID >= confServer_state) {

            findViewById<TextView>(id.idUnlockTips)?.text = "已解锁该特权"
            findViewById<TextView>(id.idUnlockTips)?.setTextColor(this?.resources!!.getColor(R.color.color_d0d0d0))
            findViewById<Switch>(id.hiddenID)?.isEnabled = true
            findViewById<Switch>(id.hiddenID)?.visibility = View.VISIBLE
            // A missing shadow_id flag leaves the switch unchecked.
            findViewById<Switch>(id.hiddenID)?.isChecked = result.shadow_id ?: false

            findViewById<TextView>(id.idSecretInfo).text = getString(R.string.id_secret_info_locked, result?.lowest_nobility?.name)
        }else {
            findViewById<TextView>(id.idUnlockTips)?.text = "${result.lowest_nobility?.name}以上解锁特权"
            findViewById<TextView>(id.idUnlockTips)?.setTextColor(this?.resources!!.getColor(io.rong.imkit.R.color.color_EC265F))
            findViewById<Switch>(id.hiddenID)?.isEnabled = false
            findViewById<Switch>(id.hiddenID)?.visibility = View.GONE

            findViewById<TextView>(id.idSecretInfo).text = getString(R.string.id_secret_info_unlock)
        }
    }

    /**
     * Delegates to the view model; the observers registered in initData receive whatever it
     * publishes.
     */
    public fun getUserShadowIdStatus() {
        viewModel.getUserShadowIdStatus()
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it stops receiving values once the
     * activity is destroyed.
     */
    override fun initData() {
        viewModel.doSuccess.observe(this, PrivacySwitchObserver(this))
        viewModel.doIDHiddenSuccess.observe(this, ShadowStatusObserver(this))
        viewModel.nobilityShadowResultLiveData.observe(this, PrivacyShadowObserver<Any>(this))
    }

    /**
     * The loads start before the click listeners are attached, and each find uses a safe call, so
     * a layout without one of these views skips it instead of throwing.
     */
    override fun initView() {
        getState()
        getUserShadowIdStatus()
        findViewById<ImageView>(id.mBackBtn)?.setOnClickListener(PrivacyFinishClickListener(this))
        findViewById<Switch>(id.pkSwitchV)?.setOnClickListener(PkSwitchClickListener(this))
        findViewById<Switch>(id.hiddenID)?.setOnClickListener(PrivacyHiddenIdClickListener(this))
        findViewById<Switch>(id.hiddenEnterRoom)?.setOnClickListener(PrivacyEnterRoomClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
