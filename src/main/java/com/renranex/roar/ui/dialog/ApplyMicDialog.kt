/*
 * Bottom dialog for applying to join the mic in a group battle, either by choosing the red or blue
 * side or by cancelling an existing application. showDialog stores the apply state and a seat
 * number in companion fields before it constructs the dialog, because the constructor's init
 * already wires the buttons and renders from those fields. apply() sends one of two requests
 * depending on whether a seat number is held. A successful seat-less request leads back through
 * ApplyMicCallback to refresh(), which re-queries the state for the current room. The companion
 * fields are shared by every instance, so opening a new dialog overwrites the state of any earlier
 * one.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.ApplyMicEnum
import com.renranex.roar.entity.ApplyMicStateResult
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog
import unnamed.BinaryInvoker

/**
 * 房间内申请上麦弹窗
 */
class ApplyMicDialog(context: Context): BaseDialog(context, R.layout.layout_apply_mic_dlg, LinearLayout.LayoutParams.MATCH_PARENT,
    LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM) {

    /**
     * Static state read by setUI and apply; it lives outside the instance so it can be set before
     * the constructor runs.
     */
    companion object{
        /**
         * Apply state last passed to showDialog; setUI changes nothing while it is null.
         */
        var sResult: ApplyMicStateResult? = null
        /**
         * A null value selects the seat-less request in apply(); setUI's fallback branches also
         * set it to null.
         */
        private var seatNum: Int? = null
        /**
         * seatNum always becomes non-null here, 0 when i is omitted, so a seat-less request only
         * happens after setUI's fallback clears it. For example, showDialog(ctx, result) gives
         * seatNum 0, and if no seat 0 is found, setUI resets it to null and offers both sides.
         */
        fun showDialog(context: Context, result: ApplyMicStateResult, i: Int = 0, sb: BinaryInvoker<in Boolean, in String, Unit>? = null){
            sResult = result
            seatNum = i
            ApplyMicDialog(context).show()
        }
    }

    /**
     * Window attributes are applied before the views are wired and rendered.
     */
    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0.3f)
        initView()
    }

    /**
     * With no seat, the request carries only room and side and replies to ApplyMicCallback; with a
     * seat, the seat-number overload is used and ApplyOnMicCallback handles the reply. Both use
     * the room id currently held in RoomStateHolder.
     */
    fun apply(side: LiveRoomInfoResult.AdditionalProp.GroupBattleSide) {
        if (seatNum == null) {
            LiveRoomRepository.groupBattleApplyMic(RoomStateHolder.currRoomID, side).enqueue(ApplyMicCallback(this))
        } else {
            LiveRoomRepository.groupBattleApplyMic(RoomStateHolder.currRoomID, seatNum!!, side).enqueue(ApplyOnMicCallback(this))
        }
    }

    /**
     * The nullable lookups mean a view missing from the layout simply gets no listener; setUI runs
     * last so it can show or hide the views just wired.
     */
    fun initView() {
        findViewById<ImageView>(R.id.btnClose)?.setOnClickListener(ClosePopupClickListener(this))
        findViewById<TextView>(R.id.joinRed)?.setOnClickListener(RedSideClickListener(this))
        findViewById<TextView>(R.id.joinBlue)?.setOnClickListener(BlueSideClickListener(this))
        findViewById<TextView>(R.id.cancelJoin)?.setOnClickListener(CancelApplyMicClickListener(this))
        setUI()
    }

    /**
     * Only the request is started here; the reply goes to ApplyMicStateCallback.
     */
    fun refresh() {
        LiveRoomRepository.applyMicState(RoomStateHolder.currRoomID).enqueue(ApplyMicStateCallback(this))
    }

    /**
     * Copies sResult into a local so the null check holds for the whole method. Only APPLIED and
     * APPLY change the views; any other status leaves the layout as it is.
     */
    fun setUI() {
        val result = sResult
        if (result != null) {
            // Already applied: the title shows the queue size, for example waitUserCnt 3 gives
            // "已申请上麦，3人等待中", the side buttons are hidden and only cancel remains.
            if (result.status == ApplyMicEnum.APPLIED) {
                findViewById<TextView>(R.id.tvTitle)?.text = "已申请上麦，${result.waitUserCnt}人等待中"
                findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_cancle_apply_mic)
                findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
            } else if (result.status == ApplyMicEnum.APPLY) {
                // No seat was given, so both sides are offered and cancel is hidden.
                if (seatNum == null) {
                    findViewById<TextView>(R.id.tvTitle)?.text = "申请上麦参与团战"
                    findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_apply_mic)
                    findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                    findViewById<TextView>(R.id.joinRed)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                    findViewById<TextView>(R.id.joinBlue)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                    findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                } else {
                    // 判断团战身份，点击的麦不同，逻辑不同
                    if (RoomStateHolder.findSeatInfoFromSeatNo(seatNum!!) != null) {
                        // The seat is looked up a second time; the result is null-checked again
                        // before use.
                        val propItem = RoomStateHolder.findSeatInfoFromSeatNo(seatNum!!)
                        if (propItem != null) {
                            // A seat with no gameData or no data falls through to the fallback,
                            // which clears seatNum.
                            if (propItem.gameData != null && propItem.gameData!!.data != null) {
                                // The seat's team decides which join button appears: a red seat
                                // shows only joinRed.
                                if (LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED == propItem.gameData!!.data!!.team) {
                                    // 点击的是红队的麦位
                                    findViewById<TextView>(R.id.tvTitle)?.text = "申请上麦参与团战"
                                    findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_apply_mic)
                                    findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.joinRed)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.joinBlue)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                                    findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                                } else if (LiveRoomInfoResult.AdditionalProp.GroupBattleSide.BLUE == propItem.gameData!!.data!!.team) {
                                    // 点击的是蓝队的麦位
                                    findViewById<TextView>(R.id.tvTitle)?.text = "申请上麦参与团战"
                                    findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_apply_mic)
                                    findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.joinRed)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                                    // A blue seat shows only joinBlue; any other team value leaves
                                    // both side buttons visible.
                                    findViewById<TextView>(R.id.joinBlue)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                                } else {
                                    // 无论点击的是哪一队麦位，这个身份可以上两队
                                    findViewById<TextView>(R.id.tvTitle)?.text = "申请上麦参与团战"
                                    findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_apply_mic)
                                    findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.joinRed)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.joinBlue)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                    findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                                }
                            } else {
                                // 兜底
                                seatNum = null
                                // Because seatNum was cleared above, a later apply() sends the
                                // seat-less request, so both sides are offered.
                                findViewById<TextView>(R.id.tvTitle)?.text = "申请上麦参与团战"
                                findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_apply_mic)
                                findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                findViewById<TextView>(R.id.joinRed)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                findViewById<TextView>(R.id.joinBlue)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                                findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                            }
                        }
                    } else {
                        // 兜底
                        seatNum = null
                        // Seat number not found in RoomStateHolder: as above, seatNum is cleared
                        // and both sides are offered for a seat-less request.
                        findViewById<TextView>(R.id.tvTitle)?.text = "申请上麦参与团战"
                        findViewById<ImageView>(R.id.ivIcon)?.setImageResource(R.drawable.icon_apply_mic)
                        findViewById<LinearLayout>(R.id.applyLayout)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                        findViewById<TextView>(R.id.joinRed)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                        findViewById<TextView>(R.id.joinBlue)?.let { it.visibility = View.VISIBLE; VdsAgent.onSetViewVisibility(it, View.VISIBLE) }
                        findViewById<TextView>(R.id.cancelJoin)?.let { it.visibility = View.GONE; VdsAgent.onSetViewVisibility(it, View.GONE) }
                    }
                }
            }
        }
    }
}
