/*
 * Builds a horizontal strip of gift-category tabs inside mGiftTypeContainer, which sits in a
 * ComputableHorizontalScrollView. getData clears the container and hands it, with this bar, to a
 * caller-supplied builder so tabs can be added through createTabView, which records each tab in
 * mGiftTypeViews by type id. Tab clicks and ISSUE_KEY_GIFT_PANEL_SELECT_PAGE notifications from
 * ObserverCenter decide which tab is highlighted. setSelectedTitle restyles the tabs and scrolls
 * the chosen one toward the centre. Observer registration is tied to window attach and detach.
 */
package com.renranex.roar.widget.prichatgift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.widget.ComputableHorizontalScrollView
import com.renranex.roar.widget.gift.GiftSwitchListener
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

import kotlin.math.max

import unnamed.BinaryInvoker

/**
 * 礼物标签类型
 */
class PriChatGiftTypeIndicatorBar(private val mContext: Context, attrs: AttributeSet) : RelativeLayout(mContext, attrs), DataObserver, View.OnClickListener {

    /**
     * Maps a type id to its tab view. Click, observer and selection code all look tabs up here.
     */
    internal val mGiftTypeViews: MutableMap<Long, View> by lazy { mutableMapOf<Long, View>() }
    private var giftTypeListener: GiftSwitchListener? = null

    fun getData(tabBuilder: BinaryInvoker<in ViewGroup, in PriChatGiftTypeIndicatorBar, Unit>? = null) {
        // With no cached gift list, the existing tabs are left untouched.
        if(GiftUtil.getGiftListFromCache()==null){
            return
        }
        findViewById<LinearLayout>(R.id.mGiftTypeContainer).removeAllViews()
        tabBuilder?.invoke(findViewById<LinearLayout>(R.id.mGiftTypeContainer), this)
        val spaceView = View(mContext)
        // The spacer is added after the builder's tabs with weight 1, so it takes up the leftover
        // space behind them.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        findViewById<LinearLayout>(R.id.mGiftTypeContainer).addView(spaceView, param)

        // post defers the task to a later main-thread message, after the new children have been
        // added.
        this.post(IndicatorTitleTask(this))
    }

    fun createTabView(typeId: Long, giftDesc: String) {
        val view = View.inflate(getContext(), R.layout.gift_category_label, null)
        val tvName = view.findViewById<View>(R.id.gift_category_name) as TextView
        val dividerView = view.findViewById<View>(R.id.divider)
        tvName.text = giftDesc
        // A tab with type id 3 is shown without its divider.
        if(typeId==3L){
            dividerView.visibility = View.GONE
        }
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)

        findViewById<LinearLayout>(R.id.mGiftTypeContainer).addView(view, param)
        // A repeated typeId replaces the map entry. The earlier view stays in the container but is
        // no longer tracked.
        mGiftTypeViews[typeId] = view
        view.setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GIFT_SELECT, this)
    }

    /**
     * The clicked view is marked selected and every other tracked tab is cleared. The listener
     * only hears about a view that is in the map.
     */
    override fun onClick(v: View?) {
        if (mGiftTypeViews.isEmpty()) return
        v?.setSelected(true)
        mGiftTypeViews.keys.forEach {
            if (v == mGiftTypeViews[it])
                giftTypeListener?.onGiftTypeSwitched(it)
            else
                mGiftTypeViews[it]?.setSelected(false)
        }
    }


    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if (key == IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE) {
            var giftTypeId: Long? = null
            // A payload that is not a Long gives null, so the lookup below finds nothing and no
            // tab changes.
            giftTypeId = o as? Long
            // The map is read after 100 ms rather than now, so a tab added within that delay can
            // still be selected.
            this.postDelayed({
                mGiftTypeViews[giftTypeId]?.let {
                    setSelectedTitle(giftTypeId!!)
                }
            }, 100)
        } else if (key == IssueKey.ISSUE_GIFT_SELECT) {
            (o as? GiftListResult.Gift)?.type
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the registrations made in onAttachedToWindow.
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun setOnGiftTypeSwitched(listener: GiftSwitchListener) {
        giftTypeListener = listener
    }

    /**
     * Every tab is reset first, then only the matching one is highlighted. An unknown id leaves
     * all tabs unselected, and the scroll is then computed with 0 for its edges.
     */
    fun setSelectedTitle(giftTypeId: Long) {
        if (mGiftTypeViews.isEmpty()) return
        mGiftTypeViews.values.forEach {
            it.isSelected = false
            (it.findViewById<View>(R.id.gift_category_name) as RoundTextView)?.setTextColor(mContext.resources.getColor(R.color.color_white_40p))
            (it.findViewById<View>(R.id.gift_category_name) as RoundTextView)?.delegate?.backgroundColor = mContext.resources.getColor(R.color.translucent)
        }
        (mGiftTypeViews[giftTypeId]?.findViewById<View>(R.id.gift_category_name) as? RoundTextView)?.setTextColor(mContext.resources.getColor(io.rong.imkit.R.color.white))
        (mGiftTypeViews[giftTypeId]?.findViewById<View>(R.id.gift_category_name) as? RoundTextView)?.delegate?.backgroundColor = mContext.resources.getColor(R.color.color_35383F)
        mGiftTypeViews[giftTypeId]?.isSelected = true

        val scrollView = findViewById<ComputableHorizontalScrollView>(R.id.mScrollView)
        val screenCenterX = scrollView.width / 2
        // Offset that moves the tab's centre to the viewport centre. For example, width 400,
        // scrollX 100 and a tab at 500–600 give (400+500)/2-200 = 250.
        val targetX = (((mGiftTypeViews[giftTypeId]?.left
                ?: 0) - scrollView.scrollX + (mGiftTypeViews[giftTypeId]?.right
                ?: 0) - scrollView.scrollX) / 2) - screenCenterX
        // Keeps the new scrollX from going below 0.
        var realScrollX = max(targetX, -scrollView.scrollX)
        // Stops at the content's end. With a container width of 700, the 250 above becomes
        // 700-400-100 = 200.
        if ((scrollView.scrollX + realScrollX + scrollView.width) > findViewById<LinearLayout>(R.id.mGiftTypeContainer).width) {
            realScrollX = findViewById<LinearLayout>(R.id.mGiftTypeContainer).width - scrollView.width - scrollView.scrollX
        }
        if (realScrollX != 0) scrollView.scrollBy(realScrollX, 0)
    }

}
