/*
 * Shows an intimacy-gift dialog with the target user's relationship details and wires its buttons
 * to sending, refusing or accepting. Callers set data with setData and then call show; show calls
 * super.show and then initView, so views are looked up and filled on every show. For SEND and
 * REFUSE types, initView loads the relationship asynchronously and passes the result to
 * IntimacyInviteCallback. For RECEIVE with a relationship result, it fills the title, description
 * and user card directly and switches to the two-button row. Separate listener classes handle the
 * button clicks, and each receives this dialog.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R as RoarR
import com.renranex.roar.entity.IntimacyGift
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.RelationshipResult
import com.renranex.roar.ui.viewmodule.GiftVM
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R
import org.json.JSONObject
import unnamed.ActivityTracker
import unnamed.BaseDialog

class IntimacyGiftDialog(context: Context) :
    BaseDialog(context, R.layout.intimacy_gift_tip_dlg), View.OnClickListener {
    /**
     * A GiftVM scoped to the activity that ActivityTracker reports as current when the dialog is
     * built; the cast requires that activity to be a FragmentActivity.
     */
    internal var viewModule =
            ViewModelProviders.of(ActivityTracker.instance().getCurrentActivity() as FragmentActivity)
                .get(GiftVM::class.java)
    private var mContext: Context = this.context

    init {
        setCanceledOnTouchOutside(true)
    }

    /**
     * Set through setData before show; when it is null, initView only attaches the click
     * listeners.
     */
    internal var data: IntimacyGift? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val btnClose = findViewById<ImageView>(RoarR.id.btnClose)
        btnClose?.setOnClickListener(this)
        if (data != null) {
            if (data!!.type === IntimacyGift.DialogType.SEND || data!!.type === IntimacyGift.DialogType.REFUSE) {
                // The relationship arrives asynchronously; IntimacyInviteCallback gets both the
                // data and this dialog so it can fill the views when the response comes back.
                UserRepository.getRelation(data!!.targetUserId.toString())
                    .enqueue(IntimacyInviteCallback(data!!, this))
            } else if (data!!.type === IntimacyGift.DialogType.RECEIVE && data!!.relationshipResult != null) {
                val title = findViewById<TextView>(RoarR.id.tvTitle)
                title?.text = "收到礼物" + data!!.relationshipResult?.giftName
                // A relationType of "CP" is shown as CP; any other value, including null, is shown
                // as 密友.
                val relationDesc = if (data!!.relationshipResult?.relationType == "CP") "CP" else "密友"
                val tvDesc = findViewById<TextView>(RoarR.id.tvDesc)
                tvDesc?.text = "对方将与你结成$relationDesc"
                setUserInfo(data!!.relationshipResult)
                // Hides the one-button row and shows the two-button row; each VdsAgent call
                // reports the visibility change to the analytics SDK.
                val btnLayout = findViewById<LinearLayout>(RoarR.id.layoutOneBtn)
                if (btnLayout != null) {
                    btnLayout.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(btnLayout, View.GONE)
                }
                val layout2Btn = findViewById<LinearLayout>(RoarR.id.layout2Btn)
                if (layout2Btn != null) {
                    layout2Btn.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(layout2Btn, View.VISIBLE)
                }
                // On the receiving side, the two buttons are relabelled as reject and accept.
                val btnNotRemove = findViewById<Button>(RoarR.id.btnNotRemove)
                btnNotRemove?.text = "拒绝"
                val btnRemove = findViewById<Button>(RoarR.id.btnRemove)
                btnRemove?.text = "接受"
                // Tracks the received-intimacy popup, tagged with the relation label shown to the
                // user.
                val jsonObj = JSONObject()
                jsonObj.put("IntimacyType", relationDesc)
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_ReceivedIntimacyPop, jsonObj)
            }
        }
        // These lookups run for every dialog type, so listeners are attached even to buttons in a
        // row that is currently hidden.
        val btnSend = findViewById<Button>(RoarR.id.btnSend)
        btnSend?.setOnClickListener(SendGiftClickListener(this))
        val btnNotRemove2 = findViewById<Button>(RoarR.id.btnNotRemove)
        btnNotRemove2?.setOnClickListener(RefuseIntimacyClickListener(this))
        val btnRemove2 = findViewById<Button>(RoarR.id.btnRemove)
        btnRemove2?.setOnClickListener(IntimacyGiftClickListener(this))
        val btnIntimacyTip = findViewById<TextView>(RoarR.id.btnIntimacyTip)
        btnIntimacyTip?.setOnClickListener(IntimacyRelationClickListener(this))
    }

    /**
     * Sends data.gift to the target user in the current room with data.count, and GiftSendCallback
     * gets this dialog to handle the result; it does nothing when data is null.
     */
    fun sendGift() {
        if (data != null) {
            GiftUtil.sendGift(
                GiftUtil.SendGiftScene.room, data!!.count, data!!.targetUserId.toString(),
                data!!.gift.id.toString(), data!!.currentRoomId, false,
                GiftSendCallback(this)
            )
        }
    }

    /**
     * Any null along the relationship or user chain leaves the nickname unset, and a missing level
     * falls back to 0; the level tag is drawn 14dp high, converted to pixels.
     */
    fun setUserInfo(relationshipResult: RelationshipResult?) {
        val tvNick = findViewById<TextView>(RoarR.id.tvNick)
        tvNick?.text = relationshipResult?.user?.nickname
        val tvLevel = findViewById<TextView>(RoarR.id.tvLevel)
        LevelTagUtils.setUserLevel(tvLevel, relationshipResult?.user?.level?.level?:0, ScreenUtil.dp2px(14))
        val ivUserCover = findViewById<RoundImageView>(RoarR.id.ivUserCover)
        // ivUserCover is cast without a null check, so the layout must contain this id.
        ImageRequestUtils.requestImage(
            ivUserCover as ImageView, relationshipResult?.user?.avatar,
            R.drawable.default_user_bg
        )
        val tvIntimacyScore = findViewById<TextView>(RoarR.id.tvIntimacyScore)
        tvIntimacyScore?.text = "亲密度:" + relationshipResult?.friendlinessScore
    }

    /**
     * Maps 2 to CP, 3 to 密友 and 4 to 解除关系; any other code returns an empty string.
     */
    fun getRelationDesc(type: Int): String {
        var relation_str: String = ""
        when (type) {
            2 -> relation_str = "CP"
            3 -> relation_str = "密友"
            4 -> relation_str = "解除关系"
        }
        return relation_str
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Only the close button is handled here; the other buttons use their own listeners, which
        // initView sets.
        if (v != null && v.id == R.id.btnClose) {
            dismiss()
        }
    }

    /**
     * Must be called before show, because initView reads data only while show runs.
     */
    fun setData(intimacyGift: IntimacyGift?) {
        this.data = intimacyGift
    }

    override fun show() {
        super.show()
        // Runs after super.show each time the dialog is shown, so texts and listeners are rebuilt
        // from the current data.
        initView()
    }

}
