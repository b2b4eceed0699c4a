/*
 * A horizontal tab bar for a gift panel, with one inflated label per gift category, stored by id
 * in mGiftTypeViews. getData rebuilds the tabs and then posts a selection task. A tab click is
 * forwarded to the GiftSwitchListener with that tab's key. Observer events from ObserverCenter,
 * registered on attach and removed on detach, schedule a delayed click task. setSelectedTitle
 * highlights one tab and scrolls it toward the centre without scrolling past either end. The koi
 * tab (key 7) can show an SVGA animation over blank title text, and updateKoiView refreshes that
 * tab.
 */
package com.renranex.roar.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.GifPopManager
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.KoiFishTimer
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.gift.GiftSwitchListener
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

import java.net.URL

import kotlin.jvm.internal.Ref

import unnamed.SpHelper

class GiftTypeIndicatorBar(
    private val mContext: Context, attrs: AttributeSet
) : RelativeLayout(mContext, attrs), DataObserver, View.OnClickListener {

    /**
     * Keys are the ids passed to createTabView (1, 2, 3, 5, 6, 7); creating a tab with the same id
     * again replaces its entry.
     */
    val mGiftTypeViews by lazy {
        mutableMapOf<Long, View>()
    }

    private var giftSwitchListener: GiftSwitchListener? = null

    /**
     * Resolved through findViewById on every access rather than cached.
     */
    private val mGiftTypeContainer: LinearLayout
        get() = findViewById(com.renranex.roar.R.id.mGiftTypeContainer)

    private val mScrollView: ComputableHorizontalScrollView
        get() = findViewById(com.renranex.roar.R.id.mScrollView)

    /**
     * Does nothing when the gift list cache is null, so any earlier tabs stay as they were.
     */
    fun getData(isMagicPanelShow : Boolean, isMedelPanelShow : Boolean, needLogin : Boolean) {
        if (GiftUtil.getGiftListFromCache() == null) {
            return
        }
        mGiftTypeContainer.removeAllViews()
        createTabView(1, "礼物")
        createTabView(2, "关系")
        if (isMagicPanelShow) {
            createTabView(5, "魔法")
        }
        if (isMedelPanelShow) {
            createTabView(6, "爵位")
        }
        // The koi tab shows its text only when the timer is disposed and there is no koi URL;
        // otherwise the spaces leave room for the SVGA drawn in the label.
        if(KoiFishTimer.isDisposed()&&TextUtils.isEmpty(koiSvgaUrl)){
            createTabView(7, "锦鲤")
        } else {
            createTabView(7, "      ")
        }
        createTabView(3, "背包")

        val spaceView = View(mContext)
        // Width -1 (MATCH_PARENT), height -2 (WRAP_CONTENT) and weight 1 let this spacer take
        // whatever width the tabs leave over.
        mGiftTypeContainer.addView(spaceView, LinearLayout.LayoutParams(-1,-2, 1f))

        // Posting defers the task to the view's message queue, so it runs after the tabs above
        // have been added.
        post(GiftTypeSelectTask(this,needLogin))

    }

    /**
     * Recomputed on every read. When GifPopManager has no koi data, the room result's URL is used.
     * When it has koi data, its URL is used only while the timer is still running. In any other
     * case, or if an exception is thrown, the result is "".
     */
    private val koiSvgaUrl: String
        get() {
            var koiSvgaUrl = ""
            try {
                if (GifPopManager.getRoomGiftKoiData() == null) {
                    koiSvgaUrl = RoomStateHolder.mResult?.giftSpecialData?.showTypeSvga ?: ""
                } else if (!KoiFishTimer.isDisposed()) {
                    koiSvgaUrl = GifPopManager.getRoomGiftKoiData()?.showTypeSvga ?: ""
                }
            } catch (e: Exception) {
            }
            return koiSvgaUrl
        }

    /**
     * Any exception is swallowed, so a failing tab is simply left out of the bar.
     */
    private fun createTabView(index: Long, title: String) {
        try {
            val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
            val item =View.inflate(context,R.layout.gift_category_label, null)
            val tv = item.findViewById<TextView>(R.id.gift_category_name)
            val divider = item.findViewById<View>(R.id.divider)
            tv.text = title
            // The backpack tab (3) is added last, so it gets no trailing divider.
            if(index == 3L){
                divider.visibility = View.GONE
            }
            mGiftTypeContainer.addView(item, layoutParams)
            mGiftTypeViews[index] = item
            item.setOnClickListener(this)
            LogUtils.e("11111createTabView", "createTabView")

            // This runs for every tab, but only index 7 has any effect.
            checkoutKoiFIshWindow(index, item, koiSvgaUrl)
        } catch (e: Exception) {
        }
    }

    private fun checkoutKoiFIshWindow(index: Long, item: View, koiSvgaUrl : String?) {
        try {
            val infoimg = item.findViewById<SVGAImageView>(R.id.koi_fish_svga)
            if (index == 7L) {
                var url = koiSvgaUrl
                if (KoiFishTimer.isDisposed() && TextUtils.isEmpty(url)) {
                    infoimg.visibility = View.GONE
                } else {
                    // Clearing giftSpecialData makes later koiSvgaUrl reads return "" whenever
                    // GifPopManager has no koi data.
                    RoomStateHolder.mResult?.run {
                        giftSpecialData = null
                    }
                    infoimg.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(url)) {
                        // If no URL was passed in, the timer's own SVGA URL is used as a fallback.
                        url = KoiFishTimer.getShowTypeSvga()
                    }
                    if (url == null || TextUtils.isEmpty(url)) {
                        infoimg.visibility = View.GONE
                    } else {
                        // 解析
                        SvgaParserHolder.parser.decodeFromURL(
                            URL(url),
                            SvgaLoadCallback(infoimg)
                        )
                    }
                }

                // Unless the "show_koi_fish_window" preference is true, KoiFishWindowTask runs on
                // the koi tab 310 ms later.
                if (!SpHelper.getBoolean("show_koi_fish_window", false)) item.postDelayed(
                    KoiFishWindowTask(item), 310
                )
            }
        } catch (e: Exception) {
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both keys are delivered to onDataChanged; onDetachedFromWindow removes this observer for
        // every key at once.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE, this)
        ObserverCenter.getInstance()
            .addObserver(IssueKey.ISSUE_GIFT_SELECT, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * First resets the text colour and selection of every tab, then applies them to the requested
     * one only.
     */
    fun setSelectedTitle(index: Long) {
        if (mGiftTypeViews.isEmpty()) {
            return
        }
        LogUtils.e("setSelectedTitle", "index+$index")
        for (view in mGiftTypeViews.values) {
            view.isSelected = false
            val tv = view.findViewById<View>(R.id.gift_category_name) as RoundTextView
            tv.setTextColor(mContext.resources.getColor(R.color.color_white_40p))
            (view.findViewById<View>(R.id.gift_category_name) as RoundTextView).delegate?.setBackgroundColor(mContext.resources.getColor(R.color.translucent))
        }
        ((mGiftTypeViews[index]?.findViewById<View>(R.id.gift_category_name)) as? RoundTextView)?.setTextColor(mContext.resources.getColor(io.rong.imkit.R.color.white))
        ((mGiftTypeViews[index]?.findViewById<View>(R.id.gift_category_name)) as? RoundTextView)?.let {
            // The selected tab keeps the same translucent background as the others, so only its
            // text colour and selected state set it apart.
            it.delegate?.setBackgroundColor(mContext.resources.getColor(R.color.translucent))
        }
        mGiftTypeViews[index]?.isSelected = true

        var offset: Int

        mScrollView.run {

            // Half the viewport width, used to place the tab's centre in the middle of the view.
            val containerWidth = width / 2

            // If no tab exists for index, both edges become -scrollX.
            val leftPosition = mGiftTypeViews[index]?.left ?: (0 - scrollX)
            val rightPosition = mGiftTypeViews[index]?.right ?: (0 - scrollX)

            // Example: viewport 400, tab from 500 to 600 gives a centre of 550 and an offset of
            // 350.
            val centerPositionWithOffset = (leftPosition + rightPosition) / 2 - containerWidth

            // Clamped so the view never scrolls past its left edge.
            offset =
                if (scrollX + centerPositionWithOffset < 0) -scrollX else centerPositionWithOffset

            val rightPositionWithOffset = scrollX + offset + width
            // Example: at scrollX 0, offset 350 and viewport 400, a container 700 wide would be
            // passed (750 > 700), so the offset becomes 700 - 400 - 0 = 300.
            if (rightPositionWithOffset > mGiftTypeContainer.width) {
                offset = mGiftTypeContainer.width - width - scrollX
            }
        }

        if (offset != 0) mScrollView.scrollBy(offset, 0)


    }

    override fun onClick(view: View?) {
        if (mGiftTypeViews.isEmpty()) {
            return
        }
        view?.isSelected = true
        // return@forEach only moves on to the next key, so every other tab is still deselected.
        mGiftTypeViews.keys.forEach { selectKey ->
            if (view == mGiftTypeViews[selectKey]) {

                giftSwitchListener?.onGiftTypeSwitched(selectKey)

                return@forEach
            } else mGiftTypeViews[selectKey]?.isSelected = false
        }

    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key === IssueKey.ISSUE_KEY_GIFT_PANEL_SELECT_PAGE) {
            val giftTypeId = Ref.ObjectRef<Long>()
            // A value that is not a Long leaves the element null.
            giftTypeId.element = value as? Long

            // The click task runs 100 ms later, after any pending tab rebuild.
            postDelayed(GiftTypeClickTask(this, giftTypeId),100)

        } else if (key === IssueKey.ISSUE_GIFT_SELECT) { // 点击礼物
            val gf = value as? GiftListResult.Gift
            gf?.type
        }
    }

    fun setOnGiftTypeSwitched(listener: GiftSwitchListener){
        giftSwitchListener = listener
    }

    fun updateKoiView(koiSvgaUrl: String) {
        // Does nothing if the koi tab has not been created yet.
        mGiftTypeViews[7L]?.let {
            var url = koiSvgaUrl
            if (KoiFishTimer.isDisposed() && TextUtils.isEmpty(url)) {
                it.findViewById<TextView>(R.id.gift_category_name)?.apply {
                    text = "锦鲤"
                }
                url = ""
            } else {
                it.findViewById<TextView>(R.id.gift_category_name)?.apply {
                    text = "      "
                }
            }
            LogUtils.e("11111updateKoiView", "updateKoiView")
            // Reuses the same SVGA loading and one-time window logic that createTabView uses.
            checkoutKoiFIshWindow(7, it, url)
        }
    }


}
