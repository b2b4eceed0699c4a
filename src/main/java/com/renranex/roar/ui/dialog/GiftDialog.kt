/*
 * Drives a bottom-anchored gift panel: it pages gift categories, tracks the chosen gift and
 * recipient, shows a tip for the chosen gift, and sends it through GiftUtil or through the GiftVM
 * interaction call. A display request enters through showDialog or show and reaches initShow or
 * updateGifInfo. These copy the ShowGiftDlgState into fields, rebuild the recipient list and
 * refill the pager. selectedCategoryId and selectedIdMap hold the selection, and page switches,
 * tab switches and ISSUE_GIFT_SELECT events keep them in step with the pager. Discount and JIN_LI
 * countdown data is edited on the cached gift list when observer keys arrive in onDataChanged, and
 * the pager is asked to redraw after each pass.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.entity.IntimacyGift
import com.renranex.roar.entity.RoomHDItemBean
import com.renranex.roar.entity.ShowGiftDlgState
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.viewmodule.GiftVM
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CountdownTimerManager
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.KoiFishTimer
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.GiftTypeIndicatorBar
import com.renranex.roar.widget.RoomSelectTargetUserView
import com.renranex.roar.widget.gift.GiftSwitchListener
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.gift_pannel_layout.*
import unnamed.ActivityTracker
import unnamed.BaseDialog

/**
 * Acts as the GiftSwitchListener for both the pager and the type indicator bar, so swipes and tab
 * taps land in the same two callbacks. As a DataObserver it receives every observer key in
 * onDataChanged.
 */
class GiftDialog(context: Context) : BaseDialog(context, R.layout.gift_pannel_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM), GiftSwitchListener, DataObserver {
    private var targetUser: SimpleUserResult? = null
    /**
     * The recipient for both send paths; when it is null, sendGift and sendInteractiveMenuGift
     * stop with a toast instead of sending.
     */
    internal var selectedUser: SimpleUserResult? = null
    /**
     * True only when the display state carried a user; getTargetList then keeps selectedUser
     * rather than picking the first mic seat.
     */
    internal var hasTargetUser = false
    /**
     * Copied from the display state in initShow and used there only to show or hide sendGiftTip.
     */
    private var showTip = false

    /**
     * Set from ISSUE_INTERACTIVE_GIFT_SELECT; while it is null, sendInteractiveMenuGift does
     * nothing and setAllMicNum leaves the total text unchanged.
     */
    private var interactiveItem: RoomHDItemBean? = null

    //当前选中的礼物
    internal var mSelectGift: GiftListResult.Gift? = null

    /**
     * Wall-clock milliseconds, rewritten by every setGiftTab call.
     */
    internal var tabSwitchTime: Long = 0

    //是否标记选中pages的礼物
    internal var hasPendingSelect = false

    //是否标记选中pages的礼物信息
    internal var pendingState: ShowGiftDlgState? = null

    //选中的礼物类别id
    private var selectedCategoryId: Long = 1

    //标签页类型
    internal var tabIndex = RoomSelectTargetUserView.TAB_GIFT

    //折扣礼物showType
    private var discountShowType = ""
    /**
     * Maps a category id to the last gift id chosen in it, with 0 meaning none. Insertion order is
     * kept, so fillData's defaults follow any key that initShow inserted first.
     */
    internal val selectedIdMap: MutableMap<Long, Int> by lazy {
        LinkedHashMap<Long, Int>()
    }

    private val context: Context
    /**
     * Stays null if the init block throws before this assignment; every use goes through ?., so
     * interaction sends are then skipped silently.
     */
    private var giftVm: GiftVM? = null

    init {
        this.context = context
        // Any exception in this block is swallowed, and every listener registration after the
        // failing line is then skipped, leaving those controls inert.
        try {
            val window = window
            window!!.setWindowAnimations(R.style.mobileGiftDialogWindowAnim)
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Zero dim keeps the content behind the panel at full brightness.
            params.dimAmount = 0f
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            // The cast fails when the tracked activity is not a FragmentActivity; the catch below
            // then absorbs it, so the click and switch listeners are never set.
            giftVm = ViewModelProviders.of(ActivityTracker.instance().currentActivity as FragmentActivity).get(GiftVM::class.java)

            //关闭按钮
            closeV.setOnClickListener(GiftDialogDismissListener(this))
            //发送礼物
            sendBtn.setOnClickListener(GiftTabClickListener(this))
            //Viewpager 切换监听
            viewpager.setOnGiftTypeSwitched(this)//viewper手滑监听
            (mTypeIndicator as GiftTypeIndicatorBar).setOnGiftTypeSwitched(this)//tab点击监听
            // selectUserV reports recipient choice and the gift/interaction tab choice through
            // these two listeners.
            selectUserV?.setOnTargetUserSelectListener(GiftTargetSelectListener(this))
            selectUserV?.setOnTabTypeSelectListener(GiftTabSelectListener(this))
            //显示监听
            this.setOnShowListener(GiftDialogShowListener(this))
            //dismiss监听
            setOnDismissListener(GiftDialogResetDismissListener(this))
        } catch (e: Exception) {

        }

    }


    //查找礼物类别所在的起始页
    private fun calculatePageStart(categoryId: Long): Int {
        // Returns the first page whose category matches, or 0 when none matches. Example: pages
        // with categories [1,1,3,3,2] give 2 for category 3 and 0 for category 9.
        val count = viewpager!!.pageCount
        var pageStart = 0
        for (i in 0 until count) {
            val giftPageView = viewpager!!.getPageView(i)
            if (giftPageView != null) {
                val currentCategoryId = giftPageView.getCategoryId()
                if (currentCategoryId == categoryId) {
                    pageStart = i
                    break
                }

            }
        }
        return pageStart
    }

    /**
     * Counts runs of consecutive pages with the same category that come before the wanted
     * category. Example: pages [1,1,3,2] and category 2 pass runs 1 and 3, so the result is 2. A
     * category that is absent returns the total run count.
     */
    private fun calculateTypeIndex(categoryId: Long?): Int {
        val count = viewpager!!.pageCount
        var typeIndex = 0
        var lastCategoryId: Long = 0
        for (i in 0 until count) {
            val giftPageView = viewpager!!.getPageView(i)
            val currentCategoryId = giftPageView?.getCategoryId()
            // Repeated categories on adjacent pages are skipped, so each category run adds one to
            // the index only once.
            if (currentCategoryId == null || currentCategoryId != lastCategoryId) {
                if (currentCategoryId == categoryId) {
                    break
                }

                lastCategoryId = currentCategoryId!!
                typeIndex += 1
            }
        }
        return typeIndex
    }

    /**
     * Category of the page now showing; falls back to 1 when the pager or that page view is null.
     */
    val viewPagerCategoryId: Long
        get() {
            if (viewpager != null) {
                val giftPageView = viewpager!!.getPageView(viewpager!!.currentItem)
                if (giftPageView != null)
                    return giftPageView.getCategoryId()
            }
            return 1
        }

    /**
     * Edits the cached gift objects in place. Once a discount's remaining time reads "00:00:00",
     * its discountData is cleared and, for the selected gift, showTip runs again, so the gift falls
     * through to its next tip branch. Any exception ends the pass silently.
     */
    private fun checkoutDiscountGifData() {
        try {
            var giftList = GiftUtil.getGiftListFromCache()
            //将所有折扣礼物单独提出来
            var discountGifts = giftList?.giftList?.filterTo(ArrayList<GiftListResult.Gift>(), { gift -> gift.showType == discountShowType })
            if (discountGifts != null) {
                for (item in discountGifts) {
                    if (item.discountData != null) {
                        // A remaining time of "00:00:00" means the discount is over. Any other
                        // string is stored as currentTime for the pager to display.
                        val timeDifference = TimeUtils.getTimeDifference2(item.discountData.startTime, item.discountData.endTime)
                        if ("00:00:00" == timeDifference) {
                            item.discountData = null
                            if (viewpager?.selectedGift?.id == item.id) {
                                // Runs only for the gift the pager has selected, so its tip is
                                // recomputed without discount data and moves to the next branch in
                                // showTip.
                                showTip(item)
                            }
                        } else {
                            item.discountData.currentTime = timeDifference //更新时间
                        }
                        // Called once for every gift that had discount data on entry, including
                        // one cleared just above.
                        viewpager?.updateGifData()
                    }
                }
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Each call takes one second off every running JIN_LI countdown. Example: countdown_second 3
     * reaches 0 on the third call and the gift is marked ending, which stops further decrements.
     */
    private fun checkoutKoiFishGifData() {
        var giftList = GiftUtil.getGiftListFromCache()
        //将所有锦鲤礼物单独提出来
        var koiFishGifts = giftList?.giftList?.filterTo(ArrayList<GiftListResult.Gift>(), { gift -> gift.showType == "JIN_LI" })
        if (koiFishGifts != null) {
            // 锦鲤礼物更新时间
            for (item in koiFishGifts) {
                if (item.koiFishData != null && !item.koiFishData.ending) {
                    item.koiFishData.countdown_second = item.koiFishData.countdown_second - 1
                    // Only an exact hit on 0 sets ending; the pager is refreshed once after all
                    // gifts are processed.
                    if (item.koiFishData.countdown_second == 0) {
                        item.koiFishData.ending = true
                    }
                }
            }
            viewpager?.updateKoiFishData()
        }
    }

    /**
     * Replaces all JIN_LI countdown data with the server's answer. Gifts absent from the result
     * are left with null data, so the pager shows them without a countdown.
     */
    internal fun checkoutKoiFishTimeData(result: GiftLastModifyTimeResult) {
        var giftList = GiftUtil.getGiftListFromCache()
        //将所有锦鲤礼物单独提出来
        var koiFishGifts: ArrayList<GiftListResult.Gift>? = giftList?.giftList?.filterTo(ArrayList<GiftListResult.Gift>(), { gift -> gift.showType == "JIN_LI" })
        if (koiFishGifts != null) {
            for (gift in koiFishGifts) {
                // Clearing first is what removes stale countdowns for gifts the result no longer
                // lists.
                gift.koiFishData = null //清空数据
            }

            if (result.jin_li_gift_come_data != null) {
                for (gift in koiFishGifts) {
                    for (kPFGift in result.jin_li_gift_come_data.gifts) {
                        // Gifts are matched on getmId against gift_id; a gift listed twice keeps
                        // the last match.
                        if (gift.getmId() == kPFGift.gift_id) {
                            gift.koiFishData = kPFGift
                            if (!kPFGift.ending) {
                                LogUtils.e("11111updateKoiView", "checkoutKoiFishTimeData")
                                // startTimer is called once per matched gift that is still
                                // running, so several running gifts call it several times.
                                KoiFishTimer.startTimer()
                            }
                        }
                    }
                }
            }
            viewpager?.updateKoiFishData()

        }
    }

    /**
     * 关闭折扣礼物
     */
    private fun closeDiscountGifData() {
        try {
            // The timer is closed before a final pass, so the last time values and expiry clean-up
            // still reach the pager.
            CountdownTimerManager.closeTimer()
            checkoutDiscountGifData()
        } catch (e: Exception) {

        }

    }

    /**
     * 绘制当前页的选中标识
     */
    private fun drawPageIndicatorPoint(pageIndex: Int) {
        // Marks the dot at pageIndex and resets all others. An index outside the child count
        // leaves every dot unselected.
        val c = indicaterV!!.getChildCount()
        for (i in 0 until c) {
            val view = indicaterV!!.getChildAt(i)
            view.setBackgroundResource(if (pageIndex == i) R.drawable.indicator_selected else R.drawable.indicator_unselected)
        }
    }

    /**
     * 填充数据
     */
    private fun fillData() {
        // Adds a 0 entry for categories 1, 3, 2, 5, 6 and 7 only when missing, so a pending
        // selection put in by initShow survives.
        if (!selectedIdMap.containsKey(1L)) {
            selectedIdMap.put(1L, 0)
        }
        if (!selectedIdMap.containsKey(3L)) {
            selectedIdMap.put(3L, 0)
        }
        if (!selectedIdMap.containsKey(2L)) {
            selectedIdMap.put(2L, 0)
        }
        if (!selectedIdMap.containsKey(5L)) {
            selectedIdMap.put(5L, 0)
        }
        if (!selectedIdMap.containsKey(6L)) {
            selectedIdMap.put(6L, 0)
        }
        if (!selectedIdMap.containsKey(7L)) {
            selectedIdMap.put(7L, 0)
        }
        // These nullable checks become false through == true when the cache or its list is null,
        // which hides the MAGIC and NOBILITY tabs.
        val isMagic = GiftUtil.getGiftListFromCache()?.giftList?.any { it.showType == "MAGIC" }

        val isShowVIP = GiftUtil.getGiftListFromCache()?.giftList?.any { it.showType == "NOBILITY" }
        (mTypeIndicator as? GiftTypeIndicatorBar)?.getData(isMagic == true, isShowVIP == true, viewPagerDefaultSelected)
        // The pager is filled after the indicator so both are built from the same cached list.
        viewpager?.fillData()

    }

    private fun getTargetList() {
        // Candidate recipients come from the users on mic seats.
        var targetList = GiftUtil.getMicSeatsAsSimpleUser(RoomStateHolder.getOnMicUsers()?.toMutableList())
        // With no one on mic and no preset target, the room owner becomes the only candidate and
        // is selected. If no owner is available, selectedUser keeps whatever it held before.
        if (targetList.isEmpty() && !hasTargetUser) {
            GiftUtil.getOwnerAsSimpleUser()?.let { owner ->
                targetList.add(owner)
                selectedUser = targetList.get(0)
            }
        } else if (hasTargetUser) {
            val tuser: SimpleUserResult? =
                    targetList.find { mItem ->
                        selectedUser?.let {
                            mItem.id == it.id
                        } ?: false
                    }
            // A preset target who is not on a seat gets mic_index -2 and is put at the front of
            // the list. hasTargetUser is set true only alongside a non-null selectedUser, so the
            // elvis throw relies on that pairing.
            if (tuser == null) {
                selectedUser?.mic_index = -2
                targetList.add(0, selectedUser ?: throw  NullPointerException())
            } else {
                // When the preset target is found, its seat index is copied and both objects are
                // flagged as selected, so either copy renders as chosen.
                selectedUser?.mic_index = tuser.mic_index
                selectedUser?.isSelected = true
                tuser.isSelected = true
            }
        } else {
            // This branch is reached only when there is no preset target and the list is not
            // empty, so index 0 exists and the first seat becomes the recipient.
            selectedUser = targetList.get(0)
        }

        // The list is handed to the view in a posted runnable, which runs after the current layout
        // pass.
        selectUserV!!.post(GiftTargetListRunnable(this, targetList))
    }

    private val viewPagerDefaultSelected: Boolean
        get() {
            // With no pager, the first page is treated as current, so the indicator defaults to
            // its first title.
            var mViewPagerDefaultSelected = true
            if (viewpager != null) {
                LogUtils.e("setSelectedTitle", "viewpager?.currentItem+" + viewpager?.currentItem)
                mViewPagerDefaultSelected = viewpager!!.currentItem == 0
            }
            return mViewPagerDefaultSelected
        }

    private fun gifDataUpdate(updateState: ShowGiftDlgState) {
        // Asks the server for gift modification times; the callback receives this dialog and the
        // state so it can react after the panel is shown.
        RoomRepository.getGiftLastModifyTIme().enqueue(GiftTimeCheckCallback(this, updateState))
    }

    private fun initShow(nstate: ShowGiftDlgState) {
        // The tab is applied first, so showTip and setAllMicNum later see the right tabIndex.
        tabIndex = nstate.tabIndex
        setGiftTab(tabIndex)

        this.hasTargetUser = nstate.result != null
        this.selectedUser = nstate.result
        //是否显示送礼提示
        this.showTip = nstate.isShowTip

        // A gift is preselected only when both category and gift id are non-zero. It is then
        // recorded as pending for setSelected and written into selectedIdMap.
        if (nstate.selectCategoryId != 0L && nstate.selectGiftId != 0) {
            this.hasPendingSelect = true
            this.pendingState = nstate
            this.selectedCategoryId = nstate.selectCategoryId
            this.selectedIdMap.put(nstate.selectCategoryId, nstate.selectGiftId)
        }

        // Must follow the selectedUser assignment because getTargetList decides its branch from
        // hasTargetUser and selectedUser.
        this.getTargetList()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomGiftsPop())

        if (showTip) {
            if (null != sendGiftTip) {
                sendGiftTip.setVisibility(View.VISIBLE)
            }
        } else {
            if (null != sendGiftTip) {
                sendGiftTip.setVisibility(View.GONE)
            }
        }
        showNoviceIcon()
        // fillData runs after the pending entry is written, so its defaults do not overwrite the
        // preselected gift id.
        this.fillData()
        ivKoiFishDetail.setOnClickListener(KoiFishClickListener(this))


    }

    /**
     * Returns to category 1 and clears every remembered gift id to 0 while keeping the keys.
     */
    internal fun resetAutoSelect() {
        this.selectedCategoryId = 1
        // Replacing a value for an existing key is not a structural change, so writing during this
        // key iteration does not throw ConcurrentModificationException.
        for (key in this.selectedIdMap.keys) {
            this.selectedIdMap.put(key, 0)
        }
    }

    /**
     * 重新绘制page选中标识
     */
    private fun resetPageIndicator(count: Int) {
        // Rebuilds one dot per page of the current category, each 7dp square with 4dp on either
        // side, all unselected until drawPageIndicatorPoint marks one.
        indicaterV!!.removeAllViews()
        for (i in 0 until count) {
            val view = ImageView(getContext())
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setBackgroundResource(R.drawable.indicator_unselected)
            val param = LinearLayout.LayoutParams(ScreenUtil.dp2px(7), ScreenUtil.dp2px(7))
            param.leftMargin = ScreenUtil.dp2px(4)
            param.rightMargin = ScreenUtil.dp2px(4)
            indicaterV!!.addView(view, param)
        }
    }

    /**
     * 送礼物
     */
    internal fun sendGift() {
        // Sends the pager's selected gift to one seat or to every seat. A user who is not logged
        // in gets no message and nothing is sent.
        var isAllMic: Boolean = false
        var targetId: String? = null
        val selectedGift = viewpager!!.selectedGift
        if (selectedGift != null) {
            if (UserHelper.isAlreadyLogin()) {
                if (selectedUser == null) {
                    ToastUtils.showToast("请选择一个送礼对象");
                    return;
                }
                targetId = selectedUser?.id.toString()
                // All-seat mode comes from the recipient view; in that mode targetId is cleared so
                // the request carries no single recipient.
                val target: String = if (selectUserV.isSelectedAllMic()) "SEAT_ALL_USER" else "SINGLE_USER"
                isAllMic = if ("SINGLE_USER" == target) false else true

                if (!isAllMic) {
                    //背包礼物数量不足,不能发送
                    if (selectedGift.isBag && selectedGift.count < sendV!!.getCount()) {
                        ToastUtils.showToast("背包礼物数量不足");
                        return
                    }
                    //当选择的category是亲密关系礼物的时候, 选中单个人时走亲密关系流程
                    if (selectedGift.category == 2L && (selectedGift.type == 2 || selectedGift.type == 3 || selectedGift.type == 4)) {
                        val intentGift = IntimacyGift()
                        intentGift.gift = selectedGift
                        intentGift.currentRoomId = RoomStateHolder.getCurrRoomID()
                        // A null recipient id becomes 0 here.
                        intentGift.targetUserId = selectedUser?.id ?: 0
                        intentGift.count = sendV!!.getCount() //数量多少送多少 可能多
                        // Sending an intimacy gift to one's own id stops with a toast before any
                        // observer is notified.
                        if (intentGift.targetUserId == UserHelper.getUserId()) {
                            ToastUtils.showToast("不能给自己送礼")
                            return
                        }
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SEND_INTIMACY_GIFT, intentGift)
                        return
                    }
                } else {
                    //全麦时不能赠送亲密关系礼物
                    if (selectedGift.category == 2L && (selectedGift.type == 2 || selectedGift.type == 3 || selectedGift.type == 4
                                    || selectedGift.type == 7 || selectedGift.type == 8)) {
                        // Category 2 gifts of types 2, 3, 4, 7 and 8 cannot go to all seats; the
                        // type picks the label placed in the refusal message.
                        val typeStr = when (selectedGift.type) {
                            2 -> "CP"
                            3 -> "密友"
                            4 -> "解除关系"
                            7 -> "CP专属礼物"
                            8 -> "密友专属礼物"
                            else -> "亲密关系"
                        }
                        ToastUtils.showToast(context.getString(R.string.send_intimacy_gift_tip, typeStr))
                        return
                    }
                    targetId = null
                }
                // Sends with the count from sendV; GiftDialogSendCallback gets the gift and this
                // dialog to handle the result.
                GiftUtil.sendGift(GiftUtil.SendGiftScene.room, sendV!!.getCount(), targetId, selectedGift.id.toString(), RoomStateHolder.getCurrRoomID(), selectedGift.isBag, GiftDialogSendCallback(selectedGift, this))
            }
        } else {
            // Reached only when the pager has no selected gift.
            ToastUtils.showToast("请先选中一个礼物");
        }

    }

    /**
     * 发送麦序互动菜单礼物
     */
    internal fun sendInteractiveMenuGift() {
        // Sends the chosen interaction item to one seat or to all seats through GiftVM. Nothing is
        // sent when no item is chosen or the user is not logged in.
        val item = interactiveItem
        if (item != null && UserHelper.isAlreadyLogin()) {
            if (selectedUser == null) {
                ToastUtils.showToast("请选择一个送礼对象")
                return
            }
            val target = if (selectUserV.isSelectedAllMic()) "SEAT_ALL_USER" else "SINGLE_USER"
            val isAllMic = if ("SINGLE_USER" == target) false else true
            if (!isAllMic) {
                // The single-recipient path passes listeners bound to the item and this dialog for
                // success and for low balance.
                giftVm?.sendInteractiveMenu(
                        RoomStateHolder.getCurrRoomID(),
                        item.id,
                        target,
                        (selectedUser?.id).toString(),
                        GiftSentListener(item, this),
                        BalanceLowerListener(this))
            } else {
                if ("SEAT_ALL_USER" == target) {
                    // The all-seat path still passes the selected user's id, but uses a separate
                    // success callback and the all-seat low-balance listener.
                    giftVm?.sendInteractiveMenu(
                            RoomStateHolder.getCurrRoomID(),
                            item.id,
                            target,
                            (selectedUser?.id).toString(),
                            GiftDialogInteractiveMenuSendCallback(),
                            GiftAllSeatsBalanceLowerListener(this))
                }

            }
        }

    }

    internal fun setAllMicNum(isAllmic: Boolean) {
        // The all-mic flag is stored in RoomStateHolder before any view changes, so other readers
        // see it even when the views below are not on the interaction tab.
        RoomStateHolder.setAllMicFlag(isAllmic)
        if (isAllmic) {
            if (tabIndex == RoomSelectTargetUserView.TAB_HUDONG) {
                val llnum = allMicNumLayout
                llnum?.setVisibility(View.VISIBLE)
                numV?.setVisibility(View.GONE)
            }
            // The total is the item price times the number of users on seats. Example: price 10
            // with 4 seats shows 40.
            val allMic = GiftUtil.getMicSeatsAsSimpleUser(RoomStateHolder.getOnMicUsers()?.toMutableList())
            val item1 = interactiveItem
            if (item1 != null && allMic != null) {
                allNumTv.setText((item1.price * allMic.size).toString())
            }
        } else {
            if (tabIndex == RoomSelectTargetUserView.TAB_HUDONG) {
                numV?.setVisibility(View.GONE)
                sendBtn?.setBackgroundResource(R.drawable.select_btn_bg_4dp)
            }
            allMicNumLayout?.setVisibility(View.GONE)
            // Leaving all-mic mode always resets the total text to 0 and hides its layout,
            // whatever tab is showing.
            allNumTv.setText("0")
        }

    }

    private fun setGiftTab(index: Int) {
        //礼物和互动tab
        tabSwitchTime = System.currentTimeMillis()
        selectUserV?.setTabIndex(index)
        // The interaction tab is offered only when RoomStateHolder's flag is set; otherwise only
        // the gift tab is shown.
        if (RoomStateHolder.getHudongSvgaFlag()) {
            selectUserV?.showTabViewStyle(RoomSelectTargetUserView.ALL_TAB)
        } else {
            selectUserV?.showTabViewStyle(RoomSelectTargetUserView.ONLY_GIFT_TAB)
        }
    }

    internal fun show(nState: ShowGiftDlgState, isRefresh: Boolean) {
        initShow(nState)
        // With isRefresh true the panel is reinitialised in place and not shown again.
        if (!isRefresh) {
            super.show()
        }
    }

    /**显示cp送礼标签和说明*/
    internal fun showCpTip(status: Int, gift: GiftListResult.Gift?) {
        // Status 0 shows the intimacy tip for types 2, 3 and 4 and hides it for any other type;
        // any non-zero status hides it. The button label and listener are set even when the layout
        // ends up hidden.
        if (status == 0) {
            layoutCpTip?.setVisibility(View.VISIBLE)
            when (gift?.type) {
                2 -> {
                    tvCpTip?.text = "亲密度 ≥100 时给对方赠送戒指可发起CP请求"
                }
                3 -> {
                    tvCpTip?.text = "亲密度 ≥100 时给对方赠送手环可发起密友请求"
                }
                4 -> {
                    tvCpTip?.text = "赠送给CP或密友可解除亲密关系"
                }
                else -> {
                    layoutCpTip?.setVisibility(View.GONE)
                }
            }
            btnIntimacyTip?.setText("查看详情")
            btnIntimacyTip?.setOnClickListener(GiftDialogIntimacyTipClickListener)
        } else {
            layoutCpTip?.setVisibility(View.GONE)
        }
    }

    /** 显示折扣礼物外层的说明*/
    private fun showDiscountTip(gift: GiftListResult.Gift) {
        // Reads discountData without a null check; showTip calls this only after checking that
        // discountData is present.
        layoutCpTip?.setVisibility(View.VISIBLE)
        tvCpTip?.text = gift.discountData.desc
        btnIntimacyTip?.setText("查看详情")
        btnIntimacyTip?.setOnClickListener(DiscountDescClickListener(this))
    }

    /**
     * For type 11 the description is shown when non-empty. Observers are then told whether the
     * gift has countdown data, which onDataChanged turns into the visibility of ivKoiFishDetail.
     */
    internal fun showKoiFishTip(status: Int, gift: GiftListResult.Gift?) {
        if (status == 0) {
            layoutCpTip?.setVisibility(View.VISIBLE)
            when (gift?.type) {
                11 -> {
                    if (gift?.desc != null && gift.desc.length > 0) {
                        tvCpTip.visibility = View.VISIBLE
                        tvCpTip?.text = gift.desc
                    } else {
                        layoutCpTip?.setVisibility(View.GONE)
                        tvCpTip.visibility = View.GONE
                    }
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH_STATUS, gift?.koiFishData != null) //显示详情按钮
                }
                else -> {
                    layoutCpTip?.setVisibility(View.GONE)
                }
            }
            btnIntimacyTip?.setText("锦鲤说明")
            btnIntimacyTip?.setOnClickListener(KoiDescClickListener.instance)
        } else {
            layoutCpTip?.setVisibility(View.GONE)
        }
    }

    /** 显示幸运礼物礼外层的說明和列表*/
    private fun showLuckyGiftTip(gift: GiftListResult.Gift) {
        // A new horizontal adapter is built on each call and filled with the gift's image URLs, or
        // an empty list when they are null.
        layoutLuckyTip?.setVisibility(View.VISIBLE)
        rvLuckyGift?.let {
            it.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
            val picListAdapter = PicListAdapter()
            it.adapter = picListAdapter
            picListAdapter.setNewData(gift.limitGiftUrls ?: emptyList())
        }
        btnLuckyTip?.setOnClickListener(LuckGiftClickListener)
    }

    /**
     * Same show and hide rule as showKoiFishTip, applied to type 9, with the button pointing to
     * NobilityClickListener.
     */
    internal fun showNobilityTip(status: Int, gift: GiftListResult.Gift?) {
        if (status == 0) {
            layoutCpTip?.setVisibility(View.VISIBLE)
            when (gift?.type) {
                9 -> {
                    if (gift?.desc != null && gift.desc.length > 0) {
                        tvCpTip.visibility = View.VISIBLE
                        tvCpTip?.text = gift.desc
                    } else {
                        layoutCpTip?.setVisibility(View.GONE)
                        tvCpTip.visibility = View.GONE
                    }
                }
                else -> {
                    layoutCpTip?.setVisibility(View.GONE)
                }
            }
            btnIntimacyTip?.setText("爵位中心")
            btnIntimacyTip?.setOnClickListener(NobilityClickListener)
        } else {
            layoutCpTip?.setVisibility(View.GONE)
        }
    }

    /** 显示周星礼物礼外层的說明*/
    private fun showStarTip(gift: GiftListResult.Gift) {
        //周星显示榜单说明
        layoutCpTip?.setVisibility(View.VISIBLE)
        // The star tip text is fixed and does not depend on the gift passed in.
        tvCpTip?.text = "收到或赠送最多周星礼物可登顶榜首获得奖励"
        btnIntimacyTip?.text = "周星榜"
        btnIntimacyTip?.setOnClickListener(OpenWeekStarListener(this))
    }

    //控制special gift tip and cp tip
    private fun showTip(gift: GiftListResult.Gift) {
        //互动tab不显示发送按钮外的说明
        if (tabIndex == RoomSelectTargetUserView.TAB_HUDONG) {
            // The interaction tab shows no tip, and the tip views are left exactly as they were.
            return
        }
        // All three tip areas are hidden first, so exactly one branch below decides what becomes
        // visible.
        specialGiftTip?.visibility = View.GONE
        layoutCpTip?.setVisibility(View.GONE)
        layoutLuckyTip?.setVisibility(View.GONE)
        // The order sets priority: discount, then star, then type 1 (lucky), types 2 to 4
        // (intimacy), types 5 and 6, 9, 11, and finally a plain description.
        if (gift.discountData != null) { //折扣礼物优先级最高
            // An empty time-difference string leaves every tip hidden even though the discount
            // data is present.
            if (!TextUtils.isEmpty(TimeUtils.getTimeDifference2(gift.discountData.startTime, gift.discountData.endTime))) {
                showDiscountTip(gift)
            }
        } else if (gift.isStar) {
            showStarTip(gift)
        } else if (gift.type == 1) {
            showLuckyGiftTip(gift)
        } else if (gift.type == 2 || gift.type == 3 || gift.type == 4) {
            showCpTip(0, gift)
        } else if (gift.type == 5 || gift.type == 6) {
            if (gift.desc != null && gift.desc.length > 0) {
                specialGiftTip?.visibility = View.VISIBLE
                specialGiftTip?.text = gift.desc
            } else {
                specialGiftTip?.visibility = View.GONE
            }
        } else if (gift.type == 9) { //爵位
            showNobilityTip(0, gift)
        } else if (gift.type == 11) { //锦鲤
            showKoiFishTip(0, gift)
        } else {
            // The fallback shows the gift's own description when it has one.
            if (gift.desc != null && gift.desc.length > 0) {
                specialGiftTip?.visibility = View.VISIBLE
                specialGiftTip?.text = gift.desc
            } else {
                specialGiftTip?.visibility = View.GONE
                layoutCpTip?.setVisibility(View.GONE)
                layoutLuckyTip?.setVisibility(View.GONE)
            }
        }
    }

    private fun startDiscountGifData() {
        // One pass runs before the timer starts, so current remaining times appear without waiting
        // for the first tick.
        checkoutDiscountGifData()
        CountdownTimerManager.startTimer()
    }

    /**
     * 选中发送背包礼物后礼物数量更新
     */
    internal fun updateBagGiftViewAfterSent(id: Int) {
        //刷新背包礼物数量
        viewpager!!.updateBagGiftViewAfterSent(id, calculatePageStart(3L))
    }

    /**
     * Same state copy as initShow but without the tip flag or fillData. When no gift is preset,
     * the pager's default gift is taken as the pending selection and its tip is shown.
     */
    private fun updateGifInfo(nstate: ShowGiftDlgState) {
        tabIndex = nstate.tabIndex
        setGiftTab(tabIndex)

        this.hasTargetUser = nstate.result != null
        this.selectedUser = nstate.result

        if (nstate.selectCategoryId != 0L && nstate.selectGiftId != 0) {
            this.hasPendingSelect = true
            this.pendingState = nstate
            this.selectedCategoryId = nstate.selectCategoryId
            this.selectedIdMap.put(nstate.selectCategoryId, nstate.selectGiftId)
        } else {
            // The default selection is applied first so selectedGift below reads the gift it
            // chose.
            viewpager?.setDefaultSelectedGift()
            val gift = viewpager!!.selectedGift
            if (gift != null) {
                this.hasPendingSelect = true
                this.selectedCategoryId = gift.category
                this.selectedIdMap.put(gift.category, gift.id)

                this.showTip(gift)
            }
        }

        this.getTargetList()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomGiftsPop())
    }

    /**
     * 锦鲤状态start请求
     */
    private fun updateGifKoiList() {
        // Fetches fresh JIN_LI timing from the server; the callback receives this dialog to apply
        // it.
        RoomRepository.getGiftLastModifyTIme().enqueue(GiftLastModifyCallback(this))
    }

    /**
     * 更新page数据
     */
    internal fun updatePageIndicator() {
        // Redraws the page dots for the current page. They are rebuilt only when the category
        // differs from the Long stored in indicaterV's tag.
        val vidx = viewpager!!.currentItem
        val giftPageView = viewpager!!.getPageView(vidx)
        if (giftPageView != null) {
            val currentCategoryId = giftPageView!!.getCategoryId()
            val tag = indicaterV!!.getTag()
            // A tag that is missing or not a Long counts as category 0, so the dots are rebuilt
            // for any real category.
            val lastCategoryId = if (tag is Long) tag else 0L

            val pageNum = viewpager!!.getCategoryPageNum(currentCategoryId)
            if (currentCategoryId != lastCategoryId) {
                resetPageIndicator(pageNum)
            }

            // offsetOfPage is the page's position inside its category, so a category's third page
            // lights the third dot.
            drawPageIndicatorPoint(giftPageView!!.offsetOfPage)
        }
    }

    /**
     * Makes a category current and tells the pager which gift to mark there, along with where the
     * category's pages start. 0 is passed when nothing was remembered.
     */
    internal fun updateSelectedState(categoryId: Long) {
        selectedCategoryId = categoryId
        viewpager!!.setLastSeleftedId(selectedIdMap[selectedCategoryId] ?: 0, selectedCategoryId, calculatePageStart(selectedCategoryId))
    }

    /**
     * Exposes the recipient selector view to callers outside this class.
     */
    val showWindowView: View
        get() = selectUserV

    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        if (key == IssueKey.ISSUE_DISMISS_GIFT_DLG) { //关闭礼物弹窗
            // Dismisses only while the hosting activity is alive and not finishing.
            val activity = ActivityTracker.scanForActivity(getContext())
            if (null != activity && !activity.isFinishing) {
                dismiss()
            }
        } else if (key == IssueKey.ISSUE_GIFT_SELECT) { //选择礼物
            //重置赠送选择条
            sendV!!.resetCount()
            val gift = obj as? GiftListResult.Gift
            // The chosen id is filed under the current category; a null gift stores 0, clearing
            // that category's memory.
            selectedIdMap.put(selectedCategoryId, gift?.id ?: 0)
            mSelectGift = gift
            viewpager!!.clearPageSelectGift()
            if (gift != null) {
                showTip(gift)
            }
        } else if (key == IssueKey.ISSUE_INTERACTIVE_GIFT_SELECT) { //互动礼物选择
            interactiveItem = obj as? RoomHDItemBean
            // Recomputes the all-mic total for the new item using the recipient view's current
            // mode, defaulting to single.
            this.setAllMicNum(selectUserV?.isSelectedAllMic() ?: false)
        } else if (key == IssueKey.ISSUE_UPDATE_GIFT_DLG_INDICATOR) { //page indicator数据更新
            updatePageIndicator()
        } else if (key == IssueKey.ISSUE_KEY_REACH_CP_GIFT_SELECT) {
        } else if (key == IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH) {
            checkoutKoiFishGifData()
        } else if (key == IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH_STATUS) {
            if (obj as Boolean) {
                ivKoiFishDetail.visibility = View.VISIBLE
            } else {
                ivKoiFishDetail.visibility = View.GONE
            }
        } else if (key == IssueKey.ISSUE_KEY_KOI_FISH_STATUS_START) {
            updateGifKoiList()
        } else if (key == IssueKey.ISSUE_KEY_KOI_FISH_STATUS_END) {
            updateGifKoiList()
        } else if (key == IssueKey.ISSUE_KEY_KOI_FISH_GIF_STATUS_END) {
            updateGifKoiList()
        } else if (key == IssueKey.ISSUE_KEY_GIF_DISCOUNT_NEXT) {
            checkoutDiscountGifData()
        } else if (key == IssueKey.ISSUE_KEY_GIF_DISCOUNT_START) {
            // The discount key carries the showType string that later discount passes filter on.
            discountShowType = obj as String
            startDiscountGifData()
        } else if (key == IssueKey.ISSUE_KEY_GIF_DISCOUNT_CLOSE) {
            closeDiscountGifData()
        }
    }

    override fun onGiftPageSwitched(pageIndex: Int) {

        // A tab tap can arrive with a page other than the current one, so the pager is moved
        // without animation first.
        if (viewpager!!.currentItem != pageIndex) {
            viewpager!!.setCurrentItem(pageIndex, false)
        }

        val giftPageView = viewpager!!.getPageView(pageIndex)
        // A null page view falls back to category 1.
        updateSelectedState(giftPageView?.getCategoryId() ?: 1)
        LogUtils.e("tab", "onGiftPageSwitched");
        //标签选中
        (mTypeIndicator as GiftTypeIndicatorBar).setSelectedTitle(giftPageView?.getCategoryId() ?: 1)
        //更新页码指示器
        updatePageIndicator()
        // The detail icon stays visible only on category 7 pages; on any other page observers are
        // told to hide it.
        if (giftPageView?.getCategoryId() == 7L) {
            showKoiFishTip(0, viewpager!!.selectedGift)
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH_STATUS, false)
        }
    }

    /**
     * Jumps to the first page of the tapped category. When already there, no page change happens,
     * so the selection state is updated directly.
     */
    override fun onGiftTypeSwitched(categoryId: Long) {
        val pageStart = calculatePageStart(categoryId)

        if (viewpager.currentItem != pageStart) {
            viewpager!!.setCurrentItem(pageStart, false)
        } else {
            val pageView = viewpager.getPageView(pageStart)
            updateSelectedState(pageView?.getCategoryId() ?: 1)
        }
    }

    /**
     * Runs only when the pager has no selection. A pending preselection is applied once and then
     * cleared; otherwise the pager's default gift is selected.
     */
    fun setSelected() {
        if (viewpager!!.selectedGift == null) {
            if (hasPendingSelect && pendingState != null) {
                viewpager!!.setFirstSelectedId(selectedIdMap[pendingState?.selectCategoryId!!]
                        ?: 0)
                hasPendingSelect = false
                pendingState = null
            } else {
                viewpager!!.setDefaultSelectedGift()
            }
        }


    }

    /**
     * Stores the user; no other shown code reads targetUser.
     */
    fun setToUser(result: SimpleUserResult?) {
        this.targetUser = result
    }

    /**
     * 显示礼物弹窗
     *
     * @param nstate      状态
     * @param isRefresh   true是新建的dialog（先初始化再显示）, false是再次显示
     */
    fun showDialog(nstate: ShowGiftDlgState, isRefresh: Boolean) {
        // With isRefresh false the panel is updated in place, the bag list and JIN_LI data are
        // reloaded, and the panel is shown. With true, show(nstate, false) runs initShow and then
        // shows the panel.
        if (!isRefresh) {
            updateGifInfo(nstate)
            showNoviceIcon()
            viewpager?.initBagListData()
            updateGifKoiList()
            super.show()
        } else {
            show(nstate, false)
        }
        // The modification-time check runs on both paths after the panel is shown.
        gifDataUpdate(nstate)

    }

    fun showNoviceIcon() {
        newUserTips.setVisibility(View.GONE)
        // The tip starts hidden each time; the novice-pack callback gets this dialog and can
        // change it after the response.
        UserRepository.getNoviceGiftPack().enqueue(NoviceGiftPackageCallback(this))
        newUserTips.setOnClickListener(NewUserPayClickListener(this))
        // The tip is pushed right by 4dp per character of the balance's string form plus 33dp.
        // Example: "1234" gives 16dp + 33dp = 49dp; an unknown balance gives just 33dp.
        val length = UserHelper.getUserInfo()?.finance?.balance?.toString()?.length ?: 0
        val paddingLength = length * ScreenUtil.dp2px(4)
        var newUserTipsParams = newUserTips.getLayoutParams() as RelativeLayout.LayoutParams
        newUserTipsParams.leftMargin = paddingLength + ScreenUtil.dp2px(33)
        newUserTips.setLayoutParams(newUserTipsParams)
    }

    /**
     * 小火苗消息提示
     */
    fun showXiaoHuoMiaoTips(showTips: Boolean) {
        // The fixed tip shows only on the gift tab when showTips is true; every other combination
        // hides it.
        if (showTips) {
            if (tabIndex == RoomSelectTargetUserView.TAB_GIFT) {//礼物tab
                specialGiftTip!!.visibility = View.VISIBLE
                specialGiftTip!!.text = "房间内赠送小火苗累计5000个可引爆增加热度"
            } else {
                specialGiftTip!!.visibility = View.GONE
            }
        } else {
            specialGiftTip!!.visibility = View.GONE
        }
    }

    /**
     * Loads each lucky-gift image URL into a row whose root view is an ImageView, sized 22dp
     * square with the default gift icon as placeholder.
     */
    class PicListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lucky_gift_pic_item) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            var imageView: ImageView? = null
            if (helper?.itemView is ImageView) {
                imageView = helper?.itemView as ImageView
            }
            imageView?.let {
                // A null URL is passed as an empty string, and rows whose root is not an ImageView
                // are left untouched.
                ImageLoadHelper.imageUrlImageView(item ?: "", it, R.drawable.default_gift_icon, ScreenUtil.dp2px(22), ScreenUtil.dp2px(22))
            }
        }
    }

}
