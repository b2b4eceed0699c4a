/*
 * Shows the gift-target picker: either a horizontal list of users or one selected user's avatar,
 * name and badge, plus an all-mic toggle and gift/interaction tabs. Callers hand in data through
 * setGiftTargetList, which copies the list, picks the visible mode, marks and draws the selected
 * user and binds the adapter. The all-mic state lives in the shared RoomStateHolder.isAllMicFlag,
 * so other code that reads or writes that flag sees the same state. Item taps, tab changes and
 * all-mic changes go out through the two listener fields, which stay null until their setters are
 * called.
 */
package com.renranex.roar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.adapter.GiftTargetAdapter
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.audio_room_select_target_user.view.*

import java.util.ArrayList

@SuppressLint("SetTextI18n")
class RoomSelectTargetUserView(mContext: Context, attrs: AttributeSet) :
    LinearLayout(mContext, attrs) {
    /**
     * Receives tab changes and all-mic changes; stays null until setOnTabTypeSelectListener is
     * called.
     */
    internal var tabSelectListener: OnTabSelectListener? = null
    internal var targetSelectListener: OnTargetUserSelectListener? = null
    /**
     * Set by setGiftTargetList and by item taps; read by fillSingleV, the info button and the
     * all-mic methods.
     */
    internal var selectedUser: SimpleUserResult? = null //当前选中的是谁？
    companion object {
        //礼物tab
        @JvmStatic
        val TAB_GIFT = 1
        //互动tab
        @JvmStatic
        val TAB_HUDONG = 2
        //礼物tab view-only
        @JvmStatic
        val ONLY_GIFT_TAB = 3
        //显示所有tab
        @JvmStatic
        val ALL_TAB = 4
    }

    /**
     * Created on first access, which happens during construction because initView sets its item
     * click listener.
     */
    internal val targetListAdapter: GiftTargetAdapter by lazy {
        val adapter = GiftTargetAdapter()
        adapter
    }

    /**
     * Declared above the init block so it already exists when initView runs; its items are the
     * same objects the adapter draws, so isSelected changes show after a notify.
     */
    internal val giftTargets = ArrayList<SimpleUserResult>() // 送礼的目标list
    init {
        LayoutInflater.from(mContext).inflate(R.layout.audio_room_select_target_user, this, true)
        initView()
    }

    /**
     * Sets a new layout manager and adapter on every call, then loads the list and redraws it
     * fully.
     */
    private fun fillAllMicList(list: ArrayList<SimpleUserResult>) {
        mSelectTargetList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mSelectTargetList.adapter = targetListAdapter
        targetListAdapter.setNewData(list)
        targetListAdapter.notifyDataSetChanged()
    }

    /**
     * 选中的头像是单独的一个
     */
    internal fun fillSingleV(result: SimpleUserResult){
        // The checks below read selectedUser's mic_index but result's id, so the badge depends on
        // both.
        ImageLoadHelper.imageUrlImageViewUserProfile(result.avatar, selectedAvatar)
        // With one target at mic_index -1, or a selected user at mic_index -2, the badge appears
        // only for the owner and is hidden otherwise.
        if ((giftTargets.size == 1 && selectedUser?.mic_index == -1) || selectedUser?.mic_index == -2) {
            //若选中的是房主则显示房主角标
            if (result.id == LiveRoomAudioViewModel.owner?.id) {
                selectedIndex.text = "房"
                selectedIndex.visibility = View.VISIBLE
            } else {
                selectedIndex.visibility = View.GONE
            }
            singleName.text = result.nickname
            return
        }
        // Otherwise the badge is always shown: owner first, then hoster, else the mic_index
        // number, e.g. mic_index 3 shows "3".
        selectedIndex.visibility = View.VISIBLE
        if (result.id == LiveRoomAudioViewModel.owner?.id) {
            selectedIndex.text = "房" //房主
        } else if (UserHelper.isHoster(result.id)) {
            //如果头像是主持人则显示角标：主
            selectedIndex.text = "主"
        } else {
            selectedIndex.text = result.mic_index.toString()
        }
        singleName.text = result.nickname
    }

    private fun initView(){
        singleHeadV.setOnClickListener {
            toogleAllMicAndSingleView(true)
        }
        allMicTv.setOnClickListener {
            showAllMicState()
        }
        seeInfoTv.setOnClickListener {
            // Opens the card with -1L as the id when nothing is selected.
            CardDialog(getContext(),  selectedUser?.id ?: -1L).show()
        }
        targetListAdapter.setOnItemClickListener { _, view, position ->
            selectedUser = targetListAdapter.getItem(position)
            // Returns before marking or reporting if the tapped position gave no item.
            ListDataHelper.batchUpdateUserInStatics(giftTargets, selectedUser ?: return@setOnItemClickListener)
            selectedUser?.isSelected = true
            // Redraws only the tapped row.
            targetListAdapter.notifyItemChanged(position)
            targetSelectListener?.onTargetSelect(selectedUser?: return@setOnItemClickListener)
        }

        giftTabRadioGroup.setOnCheckedChangeListener {
            giftRadioGroup, i -> when (i) {
                R.id.sndGiftTab -> {
                    tabSelectListener?.onTabSelect(TAB_GIFT)
                }
                R.id.hudongTab -> {
                    tabSelectListener?.onTabSelect(TAB_HUDONG)
                }
                else -> {}
            }
        }
    }

    /**
     * true shows the list and hides the single view; false also turns the shared all-mic flag off
     * and unchecks the button before showing the single view.
     */
    internal fun toogleAllMicAndSingleView(isSingle : Boolean){
        if(isSingle){
            mSelectTargetList.visibility = View.VISIBLE
            singleV.visibility = View.GONE
        } else{
            //是否选中了全麦
            RoomStateHolder.isAllMicFlag = false
            showAllMicTv(isSingle)
            mSelectTargetList.visibility = View.GONE
            singleV.visibility = View.VISIBLE
        }
    }

    /**
     * 重置全麦
     */
    fun resetAllMic(){
        RoomStateHolder.isAllMicFlag = false
        showAllMicTv(false)
    }

    /**
     * Unlike resetAllMic this clears every item's isSelected, but it neither notifies the adapter
     * nor changes the button.
     */
    fun resetAllMicState(){
        RoomStateHolder.isAllMicFlag = false
        for (result in giftTargets) {
            result.isSelected = false
        }
    }

    /**
     * target list
     */
    fun setGiftTargetList(list : List<SimpleUserResult>, isSingle : Boolean, selected: SimpleUserResult?){
        // Clears and refills the same list object instead of replacing it, so the adapter keeps
        // working on this instance.
        if (giftTargets.size > 0) {
            giftTargets.clear()
        }
        giftTargets.addAll(list)
        // isSingle true shows the single view and turns all-mic off.
        toogleAllMicAndSingleView(!isSingle)
        this.selectedUser = selected
        this.selectedUser?.isSelected = true
        this.selectedUser?.let {
            fillSingleV(it)
        }
        fillAllMicList(giftTargets)
    }

    /**
     * 设置礼物类型
     */
    fun setTabIndex(index: Int){
        if (index == TAB_HUDONG) {
            giftTabRadioGroup.check(R.id.hudongTab)
        } else if (index == TAB_GIFT) {
            giftTabRadioGroup.check(R.id.sndGiftTab)
        } else {
            giftTabRadioGroup.check(R.id.sndGiftTab)
        }
    }

    /**
     * From the single view the flag is forced on; from the list it flips. With targets A at mic 1,
     * B at mic -2 and the current user at mic 2, turning it on selects only A.
     */
    fun showAllMicState(){
        if(singleV.visibility == View.VISIBLE){
            RoomStateHolder.isAllMicFlag = true
        } else{
            RoomStateHolder.isAllMicFlag = !RoomStateHolder.isAllMicFlag
        }
        tabSelectListener?.onAllMicBtnSelect(RoomStateHolder.isAllMicFlag)
        toogleAllMicAndSingleView(true)
        if (RoomStateHolder.isAllMicFlag) {
            showAllMicTv(RoomStateHolder.isAllMicFlag)
            for (result in giftTargets) {
                if(result.id == UserHelper.getUserId()){
                    result.isSelected = false
                    continue
                }
                result.isSelected = result.mic_index != -2
            }
            targetListAdapter.notifyDataSetChanged()
        } else {
            showAllMicTv(RoomStateHolder.isAllMicFlag)
            // A selected user at mic_index -2 is marked again before the others are cleared, so
            // that user stays selected.
            if( selectedUser?.mic_index == -2 ){
                selectedUser?.isSelected = true
            }
            //全麦关闭的时候也要停止所有选择  然后选中点击的那个头像  之前不需要响应的
            unselectOtherExceptThis()
            targetListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same as showAllMicState but keeps the current flag instead of changing it.
     */
    fun showSingleMicState(){
        tabSelectListener?.onAllMicBtnSelect(RoomStateHolder.isAllMicFlag)
        toogleAllMicAndSingleView(true)
        if (RoomStateHolder.isAllMicFlag) {
            showAllMicTv(RoomStateHolder.isAllMicFlag)
            for (result in giftTargets) {
                if(result.id == UserHelper.getUserId()){
                    result.isSelected = false
                    continue
                }
                result.isSelected = result.mic_index != -2
            }
            targetListAdapter.notifyDataSetChanged()
        } else {
            showAllMicTv(RoomStateHolder.isAllMicFlag)
            if( selectedUser?.mic_index == -2 ){
                selectedUser?.isSelected = true
            }
            //全麦关闭的时候也要停止所有选择  然后选中点击的那个头像  之前不需要响应的
            unselectOtherExceptThis()
            targetListAdapter.notifyDataSetChanged()
        }
    }

    fun showAllMicTv(selected: Boolean){
        if(selected)
            allMicTv.setBackgroundResource(R.drawable.all_mic_icon_checked)
        else allMicTv.setBackgroundResource(R.drawable.all_mic_icon_uncheck)
    }

    fun isSelectedAllMic(): Boolean{
       return RoomStateHolder.isAllMicFlag
    }

    /**
     * 取消已选中的head for 单独选中
     */
    fun unselectOtherExceptThis( ){
        for (result in giftTargets) {
            if(result != selectedUser){
                result.isSelected = false
            }
        }
    }

    /**
     * tab index 判断底部的tab显示情况
     */
    fun showTabViewStyle(type: Int) {
        if (type == ONLY_GIFT_TAB) {
            sndTxt.visibility = View.VISIBLE
            giftTabRadioGroup.visibility = View.GONE
        } else if (type == ALL_TAB) {
            sndTxt.visibility = View.GONE
            giftTabRadioGroup.visibility = View.VISIBLE
        }
    }

    //=================================================
    interface OnTabSelectListener{
        /**
         * 选中一个tab
         */
        fun onTabSelect(tabType: Int)

        /**
         * 选中全麦
         */
        fun onAllMicBtnSelect(selected: Boolean)
    }

    interface OnTargetUserSelectListener{
        /**
         * 选中目标
         *
         * @param user
         */
        fun onTargetSelect(user: SimpleUserResult)
    }

    fun setOnTabTypeSelectListener(listener: OnTabSelectListener){
        this.tabSelectListener = listener
    }

    fun setOnTargetUserSelectListener(listener: OnTargetUserSelectListener){
        this.targetSelectListener = listener
    }
}
