/*
 * Shows a bottom-anchored dialog for picking and sending a gift in a private chat. The constructor
 * sizes the window, gets a GiftVM scoped to the currently tracked activity, and registers this
 * dialog as the switch listener of both the view pager and the type bar. showDialog shows the
 * window, then applies a ShowGiftDlgState through initShow and fillData. As a DataObserver it
 * handles gift-selection, dismiss and indicator events, records the chosen gift id per category in
 * selectedIdMap, and swaps the tip panels. Page or category switches run through
 * updateSelectedState and updatePageIndicator, and sendGift checks the selection, login, recipient
 * and bag count before calling GiftUtil.sendGift.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.entity.ShowGiftDlgState
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.ui.viewmodule.GiftVM
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.SendGiftBar
import com.renranex.roar.widget.gift.GiftSwitchListener
import com.renranex.roar.widget.prichatgift.PriChatGiftTypeIndicatorBar
import com.renranex.roar.widget.prichatgift.PriChatGiftViewPager
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import com.renranex.roar.network.repository.RoomRepository

import io.rong.imlib.RongIMClient

import unnamed.ActivityTracker
import unnamed.BaseDialog

/**
 * The BaseDialog arguments -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the
 * panel spans the width, sizes to its content and is anchored by Gravity.BOTTOM.
 */
class PrivateChatGiftDialog(
    context: Context,

) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.private_chat_gift_pannel_layout, -1, -2, Gravity.BOTTOM),
    GiftSwitchListener, DataObserver {

    /**
     * Gift recipient taken from the state's result; sendGift refuses to send while this is null.
     */
    var mSendGiftTo: SimpleUserResult? = null
    var isFromUser = false
    private var showTip = false
    private val context = context
    private var currentGift: GiftListResult.Gift? = null
    /**
     * pendingSelect and pendingState hold a requested preselection from initShow until setSelected
     * consumes it and clears both.
     */
    var pendingSelect = false
    var pendingState: ShowGiftDlgState? = null
    private lateinit var giftVM: GiftVM
    /**
     * updateMessage does nothing when this is null or 0.
     */
    var messageId: Int? = null

    init {
        // The window is assumed to exist once BaseDialog has been constructed.
        val temp = window!!

        temp.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.mobileGiftDialogWindowAnim)
        temp.decorView.setPadding(0, 0, 0, 0)
        val lp = temp.attributes
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A dim amount of 0 keeps the content behind visible, and the transparent background on
        // the next lines leaves only the inflated layout drawn.
        lp.dimAmount = 0f
        temp.attributes = lp
        temp.setBackgroundDrawable(ColorDrawable(0))
        setCanceledOnTouchOutside(true)
        // ViewModelProviders.of(activity) scopes GiftVM to that activity, so any other screen in
        // the same activity that asks for GiftVM gets the same instance.
        val activity = ActivityTracker.instance().currentActivity as FragmentActivity
        giftVM = ViewModelProviders.of(activity).get(GiftVM::class.java)
        findViewById<View>(R.id.closeV).setOnClickListener(PrivateChatDismissListener(this))
        findViewById<TextView>(R.id.sendBtn).setOnClickListener(GiftSendClickListener(this))
        // The pager and the type bar both report to this dialog, so a swipe and a tab tap end up
        // in the same selection logic.
        findViewById<PriChatGiftViewPager>(R.id.viewpager).setOnGiftTypeSwitched(this)
        (findViewById<View>(R.id.mTypeIndicator) as PriChatGiftTypeIndicatorBar).setOnGiftTypeSwitched(this)
        setOnShowListener(GiftDialogOnShowListener(this))
        setOnDismissListener(PrivateChatGiftDismissListener(this))
    }

    /**
     * Returns the index of the first page whose category matches, or 0 if none matches. For
     * example, pages with categories [1, 1, 3] and a target of 3 give 2.
     */
    private fun calculatePageStart(targetCategoryId: Long): Int {
        var res = 0
        val num = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageCount()

        for (i in 0 until num) {
            val tempPage = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageView(i)
            if (tempPage != null) {
                val categoryId = tempPage.getCategoryId()
                if (categoryId == targetCategoryId) {
                    res = i
                    break
                }
            }
        }
        return res
    }

    // Counts distinct categories preceding the page whose category matches categoryId
    private fun calculateTypeIndex(categoryId: Long?): Int {
        // Trace with page categories [1, 1, 3, 3, 5] and a target of 5: 1 counts (res=1), the
        // repeated 1 is skipped, 3 counts (res=2), the repeated 3 is skipped, and 5 breaks the
        // loop, returning 2. Only directly repeated categories are skipped. If nothing matches,
        // the result is the number of category runs.
        var res = 0
        val num = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageCount()

        var previousPageId: Long = 0
        for (i in 0 until num) {
            val tempPage = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageView(i)
            val tempCategoryId = tempPage?.getCategoryId()
            if (tempCategoryId != null && tempCategoryId == previousPageId)
                continue

            if (tempCategoryId == categoryId) {
                break
            }

            previousPageId = tempCategoryId!!
            res++
        }

        return res
    }

    /**
     * Marks the dot at currentIndex as selected and all other dots as unselected. An index outside
     * the child range leaves every dot unselected.
     */
    private fun drawPageIndicatorPoint(currentIndex: Int) {
        val childCount = findViewById<LinearLayout>(R.id.indicaterV).childCount
        for (i in 0 until childCount) {
            findViewById<LinearLayout>(R.id.indicaterV).getChildAt(i).setBackgroundResource(
                if (currentIndex == i)
                    com.draridex.hwpeiyuyin.R.drawable.indicator_selected
                else
                    com.draridex.hwpeiyuyin.R.drawable.indicator_unselected
            )
        }
    }

    /**
     * Seeds category 1 with gift id 0, so selectedIdMap always has an entry for the single
     * category this dialog builds.
     */
    private fun fillData() {
        if (!selectedIdMap.containsKey(1L)) {
            selectedIdMap.put(1L, 0)
        }

        (findViewById<View>(R.id.mTypeIndicator) as? PriChatGiftTypeIndicatorBar)?.getData { _, typeBar ->
            typeBar.createTabView(1L, "礼物")
            // Only one tab is created, so the type bar is hidden.
            findViewById<View>(R.id.mTypeIndicator).visibility = View.GONE
        }

        findViewById<PriChatGiftViewPager>(R.id.viewpager)?.fillData { page ->
            val giftList = GiftUtil.getPriChatGiftListFromCache()
            // Pages are filled from the cached private-chat gift list. When the cache or its list
            // is null, the pager gets no gifts.
            if (giftList?.giftList != null) {
                page.fillToPager(giftList?.giftList!!, 1L)
            }
        }
    }

    /**
     * Copies the recipient, tip flag and message id from the state, then rebuilds the content.
     */
    private fun initShow(param: ShowGiftDlgState) {
        isFromUser = param.result != null
        mSendGiftTo = param.result
        showTip = param.isShowTip
        this.messageId = param.messageId
        // A preselection is stored only when both the category id and the gift id are nonzero.
        // Otherwise the default selection in setSelected applies.
        if (param.selectCategoryId != 0L && param.selectGiftId != 0) {
            pendingSelect = true
            pendingState = param
            selectedCategoryId = param.selectCategoryId
            selectedIdMap[param.selectCategoryId] = param.selectGiftId
        }

        fillData()
    }

    /**
     * Maps a category id to the gift id last selected in it, with 0 meaning no selection.
     * LinkedHashMap keeps categories in insertion order.
     */
    internal val selectedIdMap: MutableMap<Long, Int> by lazy { LinkedHashMap<Long, Int>() }
    private var selectedCategoryId: Long = 1

    /**
     * Keeps every category key but sets its gift id to 0, and points the current category back to
     * 1.
     */
    internal fun resetAutoSelect() {
        selectedCategoryId = 1
        val categoryIds = selectedIdMap.keys
        for (categoryId in categoryIds) {
            selectedIdMap[categoryId] = 0
        }
    }

    /**
     * Rebuilds one 7dp dot per page with 4dp margins on each side, so each dot takes 15dp of row
     * width. All dots start unselected.
     */
    private fun resetPageIndicator(pageCount: Int) {
        findViewById<LinearLayout>(R.id.indicaterV).removeAllViews()
        for (i in 0 until pageCount) {
            val iv = ImageView(getContext())
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.indicator_unselected)
            val params = LinearLayout.LayoutParams(ScreenUtil.dp2px(7), ScreenUtil.dp2px(7))
            params.leftMargin = ScreenUtil.dp2px(4)
            params.rightMargin = ScreenUtil.dp2px(4)
            findViewById<LinearLayout>(R.id.indicaterV).addView(iv, params)
        }
    }

    /**
     * Reads the selected gift from the pager, not from currentGift.
     */
    internal fun sendGift() {
        val gift = findViewById<PriChatGiftViewPager>(R.id.viewpager).getSelectedGift()

        if (gift == null) {
            ToastUtils.showToast("请先选中一个礼物")
            return
        }
        // When the user is not logged in, the method returns without a toast or a send.
        if (UserHelper.isAlreadyLogin()) {
            if (mSendGiftTo == null) {
                ToastUtils.showToast("请选择一个送礼对象")
                return
            }

            // A bag gift can only be sent up to the quantity held. For example, a count of 2 with
            // 3 chosen on the send bar stops here with a toast.
            if (gift.isBag && gift.count < findViewById<SendGiftBar>(R.id.sendV).getCount()) {
                ToastUtils.showToast("背包礼物数量不足")
                return
            }

            // Uses the private_chat scene with the quantity from the send bar and the recipient
            // and gift ids as strings. The callback receives the gift and this dialog so it can
            // update the views after the send.
            GiftUtil.sendGift(
                GiftUtil.SendGiftScene.private_chat,
                findViewById<SendGiftBar>(R.id.sendV).getCount(),
                mSendGiftTo?.id.toString(),
                gift.id.toString(),
                null,
                false,
                PrivateChatGiftSendCallback(gift, this)
            )
        }
    }

    companion object {
        /**
         * Does nothing while the top activity is LiveAudioRoomActivity, and expects a top activity
         * to exist in every other case.
         */
        fun show(state: ShowGiftDlgState) {
            val activity = ActivityTracker.instance().topActivity
            if (activity is LiveAudioRoomActivity) return

            PrivateChatGiftDialog(activity!!).showDialog(state)
        }

        /**
         * Unlike the other overload, this one shows the dialog over any given activity and returns
         * the instance to the caller.
         */
        fun show(
            state: ShowGiftDlgState,
            activity: Activity
        ): PrivateChatGiftDialog {
            val instance = PrivateChatGiftDialog(activity)
            instance.showDialog(state)
            return instance
        }

    }

    /**
     * The window is shown first, then the state is applied and the content filled.
     */
    fun show(state: ShowGiftDlgState) {
        super.show()
        initShow(state)
    }

    /**
     * Hides all three tip views first so that at most one panel remains visible. A star gift takes
     * precedence over every type branch below.
     */
    private fun showTip(gift: GiftListResult.Gift) {
        findViewById<RoundTextView>(R.id.specialGiftTip).visibility = View.GONE
        findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
        findViewById<RoundRelativeLayout>(R.id.layoutLuckyTip)?.visibility = View.GONE

        if (gift.isStar) {
            showStarTip(gift)
            return
        }

        when (gift.type) {
            1 -> {
                showLuckyGiftTip(gift)
            }
            2, 3, 4 -> {
                showCpTip(View.VISIBLE, gift)
            }
            5, 6 -> {
                if (gift.desc.isNullOrEmpty()) {
                    findViewById<RoundTextView>(R.id.specialGiftTip).visibility = View.GONE
                } else {
                    findViewById<RoundTextView>(R.id.specialGiftTip).visibility = View.VISIBLE
                    findViewById<RoundTextView>(R.id.specialGiftTip).text = gift.desc
                }
            }
            9 -> {
                showNobilityTip(View.VISIBLE, gift)
            }
            else -> {
                if (gift.desc.isNullOrEmpty()) {
                    findViewById<RoundTextView>(R.id.specialGiftTip).visibility = View.GONE
                    findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
                    findViewById<RoundRelativeLayout>(R.id.layoutLuckyTip)?.visibility = View.GONE
                } else {
                    findViewById<RoundTextView>(R.id.specialGiftTip).visibility = View.VISIBLE
                    findViewById<RoundTextView>(R.id.specialGiftTip).text = gift.desc
                }
            }
        }
    }

    /**
     * The CP, nobility and star tips share layoutCpTip, tvCpTip and btnIntimacyTip. Each call
     * rewrites the button's text and listener, so the last tip shown owns the button.
     */
    private fun showCpTip(visibility: Int, gift: GiftListResult.Gift?) {
        // Any other value hides the CP tip.
        if (visibility == View.VISIBLE) {
            findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.VISIBLE
            when (gift?.type) {
                2 -> findViewById<TextView>(R.id.tvCpTip)?.text =
                    "亲密度 ≥100 时给对方赠送戒指可发起CP请求"
                3 -> findViewById<TextView>(R.id.tvCpTip)?.text =
                    "亲密度 ≥100 时给对方赠送手环可发起密友请求"
                4 -> findViewById<TextView>(R.id.tvCpTip)?.text =
                    "赠送给CP或密友可解除亲密关系"
                else -> {
                    findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
                }
            }

            // The button label and listener are set even when the panel was just hidden for an
            // unmatched type.
            findViewById<RoundTextView>(R.id.btnIntimacyTip)?.text = "查看详情"
            findViewById<RoundTextView>(R.id.btnIntimacyTip)
                ?.setOnClickListener(PrivateChatGiftIntimacyTipClickListener)
        } else {
            findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
        }
    }

    /**
     * Uses the CP panel for type 9 with the gift's own description. An empty description hides
     * both the panel and its text.
     */
    private fun showNobilityTip(visibility: Int, gift: GiftListResult.Gift?) {
        if (visibility == View.VISIBLE) {
            findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.VISIBLE
            when (gift?.type) {
                9 -> {
                    if (!gift?.desc.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tvCpTip)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvCpTip)?.text = gift?.desc
                    } else {
                        findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
                        findViewById<TextView>(R.id.tvCpTip)?.visibility = View.GONE
                    }
                }
                else -> {
                    findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
                }
            }

            findViewById<RoundTextView>(R.id.btnIntimacyTip)?.text = "爵位中心"
            findViewById<RoundTextView>(R.id.btnIntimacyTip)
                ?.setOnClickListener(PrivateChatGiftNobilityTipClickListener)
        } else {
            findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.GONE
        }
    }

    /**
     * Always shows the shared panel with fixed text. The click listener receives this dialog.
     */
    private fun showStarTip(gift: GiftListResult.Gift) {
        findViewById<RoundRelativeLayout>(R.id.layoutCpTip)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCpTip)?.text = "收到或赠送最多周星礼物可登顶榜首获得奖励"
        findViewById<RoundTextView>(R.id.btnIntimacyTip)?.text = "周星榜"
        findViewById<RoundTextView>(R.id.btnIntimacyTip)
            ?.setOnClickListener(WeekStarClickListener(this))
    }

    /**
     * Builds a new horizontal adapter on each call. A null limitGiftUrls list shows an empty row.
     */
    private fun showLuckyGiftTip(gift: GiftListResult.Gift) {
        findViewById<RoundRelativeLayout>(R.id.layoutLuckyTip)?.visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvLuckyGift)?.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)

        val adapter = PicListAdapter()
        findViewById<RecyclerView>(R.id.rvLuckyGift)?.adapter = adapter
        adapter.setNewData(gift.limitGiftUrls ?: emptyList())

        findViewById<RoundTextView>(R.id.btnLuckyTip)
            ?.setOnClickListener(LuckGiftInfoClickListener)
    }

    /**
     * Each row loads its URL into a 22dp image with a default gift icon, but only when the row
     * view is an ImageView. A null URL is passed as an empty string.
     */
    class PicListAdapter : BaseQuickAdapter<String, BaseViewHolder>(com.draridex.hwpeiyuyin.R.layout.lucky_gift_pic_item) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            (helper?.itemView as? ImageView)?.let {
                ImageRequestUtils.requestImage2(
                    it,
                    item ?: "",
                    ScreenUtil.dp2px(22),
                    ScreenUtil.dp2px(22),
                    com.draridex.hwpeiyuyin.R.drawable.default_gift_icon
                )
            }
        }
    }

    /**
     * Finds the first page of category 3 through calculatePageStart and passes it, with the
     * position, to the pager for the update.
     */
    internal fun updateBagGiftViewAfterSent(position: Int) {
        val pageIndex = calculatePageStart(3)
        findViewById<PriChatGiftViewPager>(R.id.viewpager).updateBagGiftViewAfterSent(
            position,
            pageIndex
        )
    }

    /**
     * Works from the page the pager currently shows. The indicator's tag is read as the previous
     * category and falls back to 0 when it is absent or not a Long.
     */
    internal fun updatePageIndicator() {
        val pageIndex = findViewById<PriChatGiftViewPager>(R.id.viewpager).getCurrentItem()
        val nestedGiftPage = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageView(pageIndex)

        if (nestedGiftPage != null) {
            val categoryId = nestedGiftPage.getCategoryId()
            var firstPagerCategoryId: Long = 0
            val tag = findViewById<LinearLayout>(R.id.indicaterV).tag
            if (tag != null && tag is Long) {
                firstPagerCategoryId = tag
            }
            val newPageSize = findViewById<PriChatGiftViewPager>(R.id.viewpager).getCategoryPageNum(categoryId)
            // Dots are rebuilt for the category's page count only when the category differs from
            // the tag. After that, the current page's offset within its category is marked.
            if (categoryId != firstPagerCategoryId) {
                resetPageIndicator(newPageSize)
            }

            drawPageIndicatorPoint(nestedGiftPage.offsetOfPage)
        }
    }

    /**
     * Restores the gift previously chosen in this category (0 if none) and gives the pager the
     * category's first page index.
     */
    private fun updateSelectedState(categoryId: Long) {
        selectedCategoryId = categoryId
        findViewById<PriChatGiftViewPager>(R.id.viewpager).setLastSeleftedId(
            selectedIdMap[categoryId] ?: 0,
            categoryId, calculatePageStart(categoryId)
        )
    }

    /**
     * A dismiss event is acted on only while the hosting activity is still alive. An indicator
     * event only refreshes the dots.
     */
    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if (key == IssueKey.ISSUE_DISMISS_GIFT_DLG) {
            val ac = ActivityTracker.scanForActivity(getContext())
            if (ac != null && !ac.isFinishing) {
                dismiss()
            }
        } else if (key == IssueKey.ISSUE_GIFT_SELECT) {
            // A new selection resets the quantity on the send bar.
            findViewById<SendGiftBar>(R.id.sendV).resetCount()
            val gift = data as? GiftListResult.Gift
            // The gift id is stored under the current category. For example, picking gift 12 while
            // on category 1 sets selectedIdMap[1]=12, and a null payload stores 0.
            selectedIdMap[selectedCategoryId] = if (gift != null) gift.id else 0
            currentGift = gift
            findViewById<PriChatGiftViewPager>(R.id.viewpager).clearPageSelectGift()
            gift?.let { showTip(it) }
        } else if (key == IssueKey.ISSUE_UPDATE_GIFT_DLG_INDICATOR) {
            updatePageIndicator()
        }
    }

    /**
     * The pager jumps without animation, and only when it is not already on that page. A missing
     * page falls back to category 1 for both the selection and the tab title.
     */
    override fun onGiftPageSwitched(pagePosition: Int) {
        if (findViewById<PriChatGiftViewPager>(R.id.viewpager).getCurrentItem() != pagePosition) {
            findViewById<PriChatGiftViewPager>(R.id.viewpager).setCurrentItem(pagePosition, false)
        }
        val nestedGiftPage = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageView(pagePosition)
        val categoryId = nestedGiftPage?.getCategoryId() ?: 1L
        updateSelectedState(categoryId)
        (findViewById<View>(R.id.mTypeIndicator) as PriChatGiftTypeIndicatorBar).setSelectedTitle(
            nestedGiftPage?.getCategoryId() ?: 1L
        )
        updatePageIndicator()
    }

    /**
     * Moves the pager to the category's first page. When the pager is already there, the selection
     * is restored directly, since no page change happens.
     */
    override fun onGiftTypeSwitched(type: Long) {
        val pagePosition = calculatePageStart(type)

        if (findViewById<PriChatGiftViewPager>(R.id.viewpager).getCurrentItem() != pagePosition) {
            findViewById<PriChatGiftViewPager>(R.id.viewpager).setCurrentItem(pagePosition, false)
        } else {
            val nestedGiftPage = findViewById<PriChatGiftViewPager>(R.id.viewpager).getPageView(pagePosition)
            val categoryId = nestedGiftPage?.getCategoryId() ?: 1L
            updateSelectedState(categoryId)
        }
    }

    /**
     * Acts only when no gift is selected yet. A pending preselection wins once and is then
     * cleared, otherwise the pager's default gift is chosen.
     */
    fun setSelected() {
        if (findViewById<PriChatGiftViewPager>(R.id.viewpager).getSelectedGift() == null) {
            if (pendingSelect && pendingState != null) {
                if (pendingState!!.selectCategoryId != null) {
                    findViewById<PriChatGiftViewPager>(R.id.viewpager).setFirstSelectedId(
                        selectedIdMap[pendingState!!.selectCategoryId!!]
                            ?: 0
                    )
                }
                pendingSelect = false
                pendingState = null
            } else {
                findViewById<PriChatGiftViewPager>(R.id.viewpager).setDefaultSelectedGift()
            }
        }
    }

    /**
     * Kept separately from mSendGiftTo, which is the value sendGift reads.
     */
    private var toUser: SimpleUserResult? = null
    fun setToUser(user: SimpleUserResult?) {
        toUser = user
    }

    /**
     * Marks the state as shown, shows and fills the dialog, asks the room repository for the gift
     * list's last-modified time and hands the result to GiftRefreshCallback, then tracks the popup
     * event.
     */
    fun showDialog(state: ShowGiftDlgState) {
        state.setShowGiftFlag(true)
        show(state)
        RoomRepository.instance
            .getGiftLastModifyTIme()
            .enqueue(GiftRefreshCallback(this, state))
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatGiftsPop())
    }

    /**
     * Fetches the stored message by id through RongIMClient and passes the result to
     * HasClickedMessageCallback with this dialog.
     */
    fun updateMessage() {
        if (messageId == null || messageId == 0) return

        RongIMClient.getInstance().getMessage(messageId!!, HasClickedMessageCallback(this))
    }
}
