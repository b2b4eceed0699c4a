/*
 * Shows one red packet at the bottom of the screen and lets the user claim it, switching among
 * four display states. show(item) stores the item, resets to the claimable state and fills the
 * views in updateView. The claim button fires a network request whose callback gets this dialog.
 * showState toggles four layout blocks and plays fades, reading the sender nickname back from the
 * nickName view's tag. As a DataObserver, the dialog unregisters from ObserverCenter on dismiss.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GetRedPacketResult
import com.renranex.roar.entity.RedPacketItem
import com.renranex.roar.entity.RedPacketList
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.activity.RedPackageGetDetailActivity
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.DinNumTextView
import com.renranex.roar.widget.RoundImageView
import unnamed.BaseDialog

class RedPacketDialog(context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.get_red_package_dlg,
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM), DataObserver, View.OnClickListener {

    /**
     * Replaced on each show(item) and read by updateView and its listeners; while it is null,
     * updateView leaves the views untouched.
     */
    private var redPacket: RedPacketItem? = null

    /**
     * Used only to start the detail activity.
     */
    private val mContext: Context? = context

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.CENTER, com.draridex.hwpeiyuyin.R.style.mobileGiftDialogWindowAnim, 0.3F)
        setOnDismissListener {
        }
    }

    fun initView(){
    }

    fun loadData(){

    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
    }

    /**
     * Every dismiss unregisters this dialog, so it gets no ObserverCenter updates after closing.
     */
    override fun dismiss() {
        super.dismiss()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {

            else -> {}
        }
    }

    /**
     * enqueue returns at once, and the dialog keeps its current state until the callback runs.
     */
    fun onGetRedPacket(redId: String) {
        // Claims the packet; RedPacketCallback shows the grabbed, expired or unlucky state.
        UserServiceRepository.getRedPacket(UserHelper.getAccessToken(), redId).enqueue(RedPacketCallback(this))
    }

    /**
     * Fades over 600 ms without holding the end value, so the view goes back to its own alpha
     * afterwards; a 1.0 to 0.0 fade ends with the view visible again.
     */
    fun playAnim(view: View, fromAlpha: Float, toAlpha: Float) {
        var openAnimation = AlphaAnimation(fromAlpha, toAlpha)
        openAnimation.setDuration(600)
        view.startAnimation(openAnimation)
    }

    /**
     * Order matters: the item is stored, then the state is reset to claimable, then the views are
     * filled. Showing a new item therefore clears a previously claimed layout.
     */
    fun show(redPacket: RedPacketItem?) {
        super.show()
        this.redPacket = redPacket
        showState(CAN_GET_RED_PACKET,null)
        updateView()
    }

    /**
     * Listeners capture this item, so each call re-binds them to the current packet.
     */
    fun updateView(){
        redPacket?.let { redPacket ->
            if(redPacket.condition !=null){
                findViewById<TextView>(R.id.tips)?.text = redPacket.tip
                findViewById<TextView>(R.id.getRedPacketBtn)?.text = redPacket.condition
            } else {
                findViewById<TextView>(R.id.tips)?.text = ""
                findViewById<TextView>(R.id.getRedPacketBtn)?.text = "领取"
            }
            findViewById<TextView>(R.id.getRedPacketBtn)?.setOnClickListener {
                // A running packet claims at once. "3" shows the unmet condition. "4" and
                // any other value do nothing.
                when (redPacket.status) {
                    RedPacketList.GRASP_RED_RUNNING -> {//已达成
                        // A null id sends no request.
                        redPacket.id?.let { onGetRedPacket(it) }
                    }
                    "3" -> {//未达成
                        // The condition is not met yet; the tip says what is missing.
                        ToastUtils.showToast(redPacket.tip ?: "未达成领取条件")
                    }
                    "4" -> {//失效、领取完
                    }
                }
            }

            ImageLoadHelper.imageUrlImageViewUserProfile(redPacket.release_user_avatar,findViewById<RoundImageView>(R.id.avatar))
            // The text gets a suffix while the tag keeps the bare name, so showState can restore
            // it: a nickname A reads "A 发了" and later "A".
            findViewById<TextView>(R.id.nickName)?.text = redPacket.release_user_nickname + " 发了"
            findViewById<TextView>(R.id.nickName)?.tag = redPacket.release_user_nickname
            // showState replaces this figure with the claimed balance after a successful claim.
            findViewById<DinNumTextView>(R.id.coins)?.setText(redPacket.total_balance.toString())

            // Both detail links open the same screen with this packet's id.
            findViewById<TextView>(R.id.detail1)?.setOnClickListener {
                showRedPacketDetail(redPacket.id)
            }
            findViewById<TextView>(R.id.detail2)?.setOnClickListener {
                showRedPacketDetail(redPacket.id)
            }
        }

    }

    fun showRedPacketDetail(redId: String?){

        mContext?.let { ctx ->
            val intent = Intent(ctx, RedPackageGetDetailActivity::class.java)
            // The id may be null and is passed as it is under the key from getRED_ID().
            intent.putExtra(RedPackageGetDetailActivity.getRED_ID(),redId)
            ctx.startActivity(intent)
        }

    }
    /**
     * dispState is matched against the companion strings by equality, and any other value changes
     * nothing. Claimable shows the coins and claim blocks, claimed shows the coins and claimed
     * blocks, and unlucky or expired hide both coin blocks and show the claim and unGet blocks.
     */
    fun showState(dispState: String, getRedPacketResult: GetRedPacketResult?) {
        if (dispState == CAN_GET_RED_PACKET) {
            findViewById<RelativeLayout>(R.id.coinsStatusLayout)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.gettedCoinStatusLayout)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.canGetRedPacketLayout)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.unGetLayout)?.visibility = View.GONE
        } else if (dispState == GETED_RED_PACKET) {
            findViewById<RelativeLayout>(R.id.coinsStatusLayout)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.gettedCoinStatusLayout)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.canGetRedPacketLayout)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.unGetLayout)?.visibility = View.GONE
            playAnim(findViewById<DinNumTextView>(R.id.coins), 1.0f, 0.0f)
            // With a null result, the safe call gives null and toString makes the coin text read
            // "null".
            findViewById<DinNumTextView>(R.id.coins)?.setText(getRedPacketResult?.balance.toString())
            findViewById<TextView>(R.id.nickName)?.text = findViewById<TextView>(R.id.nickName)?.tag as? String
        } else if (dispState == UNLUCK_RED_PACKET || dispState == EXPIRED_RED_PACKET) {
            findViewById<RelativeLayout>(R.id.coinsStatusLayout)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.gettedCoinStatusLayout)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.canGetRedPacketLayout)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.unGetLayout)?.visibility = View.VISIBLE
            // Unlucky and expired share this branch and differ only in the server message, which
            // clears the text when it is null.
            findViewById<TextView>(R.id.status)?.text = getRedPacketResult?.serverMsg
            findViewById<TextView>(R.id.nickName)?.text = findViewById<TextView>(R.id.nickName)?.tag as? String
            // The coins fade out while the unGet block fades in, both over 600 ms.
            playAnim(findViewById<DinNumTextView>(R.id.coins), 1.0f, 0.0f)
            playAnim(findViewById<RelativeLayout>(R.id.unGetLayout), 0.0f, 1.0f)
        }

    }


    /**
     * Keys for showState; the private setters stop outside code from changing them, so the
     * equality checks stay valid.
     */
    companion object {
        var CAN_GET_RED_PACKET = "CAN_GET_RED_PACKET"
            private set
        var GETED_RED_PACKET = "GETED_RED_PACKET"
            private set
        var UNLUCK_RED_PACKET = "UNLUCK_RED_PACKET"
            private set
        var EXPIRED_RED_PACKET = "EXPIRED_RED_PACKET"
            private set
    }
}
