/*
 * Shows one page of gifts in a grid, tracks which gift is selected, and draws each gift cell with
 * its image, name, price, discount, count and a category-dependent label. setData supplies the
 * list, or on null swaps the grid for the empty layout. The two setSelectGift methods look a gift
 * id up in that list, then store the gift, its index and its id, persist the id, and publish the
 * selection through ObserverCenter. The inner GiftAdapter reads mGiftList, mSelectedIndex and
 * mCategoryId from the page on every getView. Every state change is therefore followed by
 * notifyDataSetChanged, so the cells are redrawn from the new state.
 */
package com.renranex.roar.widget

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.ui.adapter.AbstractListAdapter
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.gift.GiftViewPager
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView
import unnamed.SpHelper

/**
 * Expects its inflated layout to contain the gridView and emptyLayout children, which it looks up
 * by id on every call that needs them.
 */
class NestedGiftPage(private val mContext: Context, attrs: AttributeSet) : FrameLayout(mContext, attrs) {

    /**
     * Created on first access and then kept, so the grid and every notifyDataSetChanged call share
     * one adapter instance for the page's lifetime.
     */
    private val mAdapter by lazy { GiftAdapter() }

    /**
     * Stays null until setData receives a non-null list. A later null in setData does not clear
     * it; the old list is kept and only the grid is hidden.
     */
    var mGiftList: List<GiftListResult.Gift>?= null

    /**
     * Image view of the cell last drawn as selected. getView sets it, and clears it when the
     * holder that owned it is rebound to an unselected position, so it follows the grid's redraws
     * rather than the selection calls.
     */
    private var mSelectedGiftView : View? = null

    /**
     * Readable from outside, but only this class assigns it.
     */
    var selectedGift :GiftListResult.Gift? = null
        private set

    /**
     * -1 means no selection; otherwise it is compared against the adapter position in getView to
     * decide which cell gets the border.
     */
    private var mSelectedIndex = -1
    var offsetOfPage: Int = 0

    /**
     * Chooses the pricing and label branch in getView: 3 shows only the original price, and 2, 5,
     * 6 and 7 each have their own label rules.
     */
    private var mCategoryId = 0L

    /**
     * Ends up 0 when nothing was chosen, or when the fallback first gift has a null id.
     */
    var selectedGiftId = 0

    /**
     * Gates updateGiftAdapter; while it is false, refresh requests made through that method are
     * dropped.
     */
    var mScrollState = true

    fun getSelectedView(): View? {
        return mSelectedGiftView
    }

    fun getCategoryId(): Long {
        return mCategoryId
    }

    fun setCategoryId(categoryId: Long) {
        mCategoryId = categoryId
    }

    /**
     * Skips the redraw when nothing is selected. It leaves selectedGiftId and the stored
     * preference untouched, and mSelectedGiftView is cleared only when the previously selected
     * cell is rebound.
     */
    fun clearSelectGift() {
        if (selectedGift != null || mSelectedIndex != -1) {
            selectedGift = null
            mSelectedIndex = -1
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The children exist only after inflation, so the grid's column count, adapter and scroll
     * listener are wired here rather than in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<GridView>(R.id.gridView).numColumns = GiftViewPager.COLUMN
        findViewById<GridView>(R.id.gridView).adapter = mAdapter
        findViewById<GridView>(R.id.gridView).setOnScrollListener(GiftPageScrollListener(this))
    }

    fun setData(giftList: List<GiftListResult.Gift>?, clearSelected: Boolean) {

        // With clearSelected false the old index is kept. If the new list has a different order,
        // the same position stays highlighted; for example, index 2 stays selected on whichever
        // gift now sits at position 2.
        if (clearSelected) {
            selectedGift = null
            mSelectedIndex = -1
            mSelectedGiftView = null
        }

        // The null path neither replaces mGiftList nor notifies the adapter; it only toggles the
        // visibility of the grid and the empty layout.
        if (giftList == null) {
            findViewById<GridView>(R.id.gridView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        } else {
            findViewById<GridView>(R.id.gridView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.GONE
            this.mGiftList = giftList
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Scans the list linearly for the id. On a match it stores the gift and index, redraws,
     * persists the id, publishes ISSUE_GIFT_SELECT and scrolls to the cell. With no match it falls
     * back to the first gift.
     */
    fun setSelectGift(giftId: Int) {

        // Returns without any change when no list has been set yet.
        val giftList = mGiftList ?: return
        var isFindGift = false
        for (i in giftList.indices) {
            if (giftId == this.mGiftList?.get(i)?.id) {
                selectedGift = this.mGiftList?.get(i)
                mSelectedIndex = i
                mAdapter.notifyDataSetChanged()
                // Persists the chosen id under "send_gift_id", so the value outlives this view.
                SpHelper.edit().putInt("send_gift_id", giftId).apply()
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GIFT_SELECT, selectedGift)
                selectedGiftId = giftId
                // Scrolling happens after the redraw request, so the cell scrolled to is drawn
                // with its border.
                findViewById<GridView>(R.id.gridView).smoothScrollToPosition(i)
                isFindGift =true
                break
            }
        }

        // The fallback only applies to a non-empty list; with an empty list nothing changes and
        // the previous selection is kept. The fallback selects position 0 without scrolling.
        if(!isFindGift){

            if((this.mGiftList?.size?:0)>0){

                // The toast is shown only for this exact id and category pair, before the fallback
                // runs.
                if (giftId == 327 && mCategoryId == 3L) {
                    ToastUtils.showToast("你还没有小火苗哦")
                }

                selectedGift = this.mGiftList?.get(0)
                mSelectedIndex = 0
                mAdapter.notifyDataSetChanged()
                // A null id on the first gift is stored and kept as 0.
                SpHelper.edit().putInt("send_gift_id", this.mGiftList?.get(0)?.id?:0).apply()
                selectedGiftId = this.mGiftList?.get(0)?.id?:0
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GIFT_SELECT, selectedGift)
            }


        }

    }
    /**
     * Same lookup and fallback as setSelectGift, except that a match does not publish
     * ISSUE_GIFT_SELECT. The fallback to the first gift still publishes it.
     */
    fun setSelectGiftV2ForBag(giftId: Int) {

        val giftList = mGiftList ?: return
        var isFindGift = false
        for (i in giftList.indices) {
            if (giftId == this.mGiftList?.get(i)?.id) {
                selectedGift = this.mGiftList?.get(i)
                mSelectedIndex = i
                mAdapter.notifyDataSetChanged()
                SpHelper.edit().putInt("send_gift_id", giftId).apply()
                selectedGiftId = giftId
                findViewById<GridView>(R.id.gridView).smoothScrollToPosition(i)
                isFindGift =true
                break
            }
        }
        if(!isFindGift){
            if((this.mGiftList?.size?:0)>0){
                if (giftId == 327 && mCategoryId == 3L) {
                    ToastUtils.showToast("你还没有小火苗哦")
                }
                selectedGift = this.mGiftList?.get(0)
                mSelectedIndex = 0
                mAdapter.notifyDataSetChanged()
                SpHelper.edit().putInt("send_gift_id", this.mGiftList?.get(0)?.id?:0).apply()
                selectedGiftId = this.mGiftList?.get(0)?.id?:0
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GIFT_SELECT, selectedGift)
            }


        }
    }

    /**
     * Use this instead of notifying the adapter directly wherever refreshes should pause while
     * mScrollState is false.
     */
    fun updateGiftAdapter() {
        if (mScrollState) {
            mAdapter.notifyDataSetChanged()
        }
    }

    inner class GiftAdapter : AbstractListAdapter() {
        /**
         * Gives code that holds the adapter, such as the click listener built below, access to the
         * enclosing page.
         */
        val page get() = this@NestedGiftPage

        var lastAnimatorSet: AnimatorSet? = null

        /**
         * Reports zero cells when no list is set, so the grid stays empty rather than failing.
         */
        override fun getCount(): Int {
            return mGiftList?.size ?: 0
        }

        /**
         * Reuses the ViewHolder stored in a recycled view's tag and inflates gift_item only for
         * new cells. Every field a branch may change is therefore reset or set on each bind.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                view = View.inflate(context, R.layout.gift_item, null)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            val gift: GiftListResult.Gift? = mGiftList?.get(position)

            if (gift != null) {

                val picUrl = gift.picUrl

                // Each bind of the selected cell publishes ISSUE_KEY_REACH_CP_GIFT_SELECT again,
                // so every redraw publishes the event once more.
                if (position == mSelectedIndex) {
                    mSelectedGiftView = holder.mGiftImageView
                    holder.mGiftBorder.visibility = View.VISIBLE
                    holder.mGiftBorder.isSelected = true
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REACH_CP_GIFT_SELECT, gift)
                } else {
                    // Identity comparison: the stored view is cleared only if this recycled
                    // holder's image was the one recorded as selected.
                    if (mSelectedGiftView === holder.mGiftImageView) {
                        mSelectedGiftView = null
                    }
                    holder.mGiftBorder.visibility = View.INVISIBLE
                    holder.mGiftBorder.isSelected = false
                    // Stops any animation left on a recycled image view that was previously the
                    // selected cell.
                    holder.mGiftImageView.clearAnimation()
                }

                // Loads the picture into a 51dp square, with default_gift_icon as the placeholder.
                ImageLoadHelper.imageUrlImageView(picUrl,
                    holder.mGiftImageView, R.drawable.default_gift_icon, ScreenUtil.dp2px(51), ScreenUtil.dp2px(51)
                )

                holder.mGiftNameTextView?.setText(gift.name)
                // Resets the original price and discount views to hidden, and turns strike-through
                // off, before the price branch, because a recycled cell may still show another
                // gift's discount.
                holder.mGiftOriginalPriceTextView?.visibility = View.GONE
                holder.mTvDiscount?.visibility = View.GONE
                val paint = holder.mGiftOriginalPriceTextView.paint
                //                开始不带删除线
                paint.flags = 0
                // Any exception thrown while filling the price falls back to showing the original
                // price.
                try {
                    if (mCategoryId == 3L) {
                        gift.let { holder.mGiftPriceTextView?.setText(gift.originalPrice.toString()) }
                    } else {
                        //                    是否有原价模式
                        if (gift.discountData != null) {
                            // Publishes ISSUE_KEY_GIF_DISCOUNT_START with showType for every bound
                            // discounted cell. The discount layout is used only when currentTime
                            // is non-empty; for example, with discountPrice 80 and originalPrice
                            // 100, the cell shows "80", a struck-through "100", and the
                            // currentTime text.
                            gift.discountData?.let {
                                ObserverCenter.getInstance().notifyDataChanged(
                                    IssueKey.ISSUE_KEY_GIF_DISCOUNT_START, gift.showType
                                )
                                if (!TextUtils.isEmpty(it.currentTime)) {
                                    holder.mGiftPriceTextView?.setText(it.discountPrice.toString())
                                    holder.mGiftOriginalPriceTextView?.setText(gift.originalPrice.toString())
                                    val paint = holder.mGiftOriginalPriceTextView.paint
                                    //                                开始带删除线
                                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                    holder.mGiftOriginalPriceTextView?.visibility = View.VISIBLE
                                    holder.mTvDiscount.text = it.currentTime
                                    holder.mTvDiscount?.visibility = View.VISIBLE

                                } else {
                                    holder.mGiftPriceTextView?.setText(gift.originalPrice.toString())
                                }
                            }
                        } else {
                            holder.mGiftPriceTextView?.setText(gift.originalPrice.toString())
                        }
                    }
                } catch (ex: Exception) {
                    holder.mGiftPriceTextView?.setText(gift.originalPrice.toString())
                }
                // A count of 3 shows "x3"; a count of zero or below hides the count view.
                if (gift.count > 0) {
                    holder.mCount.text = "x${gift.count}"
                    holder.mCount.visibility = View.VISIBLE
                } else {
                    holder.mCount.visibility = View.GONE
                }
                // CP lv.1
                // 密友 lv.1
                if (mCategoryId == 2L) {
                    holder.giftLabel.visibility = View.VISIBLE
                    when (gift.type) {
                        2 -> {
                            holder.giftLabel.text = "CP"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_FF3776))
                            holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_FF3776)
                        }
                        3 -> {
                            holder.giftLabel.text = "密友"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_7EBDFF))
                            holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_7EBDFF)
                        }
                        7 -> {
                            holder.giftLabel.text = "LV.${gift.relationLevel}"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_FF3776))
                            holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_FF3776)
                        }
                        8 -> {
                            holder.giftLabel.text = "LV.${gift.relationLevel}"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_7EBDFF))
                            holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_7EBDFF)
                        }
                        4 -> {
                            holder.giftLabel.text = "解除"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_a8a8a8))
                            holder.giftLabel.delegate.backgroundPressColor =ContextCompat.getColor(holder.giftLabel.context, R.color.color_a8a8a8)
                        }else -> holder.giftLabel.visibility = View.GONE
                    }
                } else if (mCategoryId == 5L) {
                    holder.giftLabel.visibility = View.VISIBLE
                    when (gift.type) {
                        5 -> {
                            holder.giftLabel.text = "魔法"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_762BCD))
                            holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_762BCD)
                        }
                        6 -> {
                            holder.giftLabel.text = "解除"
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_a8a8a8))
                            holder.giftLabel.delegate.backgroundPressColor =ContextCompat.getColor(holder.giftLabel.context, R.color.color_a8a8a8)
                        }else -> holder.giftLabel.visibility = View.GONE
                    }

                } else if (mCategoryId == 6L) {
                    holder.giftLabel.visibility = View.VISIBLE
                    when (gift.type) {
                        9 -> {
                            if (gift.nobility_name != null) {
                                holder.giftLabel.text = "${gift.nobility_name}"
                                holder.giftLabel.setTextColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_62431E))
                            }
                            holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_FFE0B9))
                            holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_FFE0B9)
                        }
                        else -> holder.giftLabel.visibility = View.GONE
                    }

                }else if (mCategoryId == 7L) {
                    when (gift.type) {
                        11 -> {
                            if (gift.koiFishData != null){
                                if (gift.koiFishData.ending){
                                    holder.koiFishTime.text = gift.koiFishData.desc
                                }else{
                                    holder.koiFishTime.text = TimeUtils.formatSecondV4(gift.koiFishData.countdown_second).toString()

                                }
                                holder.koiFishTime.visibility = View.VISIBLE
                            }else{
                                holder.koiFishTime.visibility = View.GONE
                            }
                        }
                        else -> holder.koiFishTime.visibility = View.GONE
                    }

                }else {
                    // isStar is checked before type 1, so a star gift of type 1 gets the star
                    // label.
                    if(gift.isStar){
                        holder.giftLabel.visibility = View.VISIBLE
                        holder.giftLabel.text = "周星"
                        holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_D74FCE))
                        holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_D74FCE)
                    }else if (gift.type == 1) {
                        holder.giftLabel.visibility = View.VISIBLE
                        holder.giftLabel.text = "幸运"
                        holder.giftLabel.setBackgroundColor(ContextCompat.getColor(holder.giftLabel.context, R.color.color_02C373))
                        holder.giftLabel.delegate.backgroundPressColor = ContextCompat.getColor(holder.giftLabel.context, R.color.color_02C373)
                    }  else {
                        holder.giftLabel.visibility = View.GONE
                    }

                }

                // Corner data is applied last, after the category branch has set the label's text
                // and colors.
                if (holder.giftLabel != null){

                    GiftUtil.setGiftCorner(holder.giftLabel, gift.cornerData)
                }

                // A new listener is attached on every bind, tied to this position's gift and
                // holder, so a recycled view never acts on the gift it showed before.
                view.setOnClickListener(
                    GiftScaleClickListener(
                        this,
                        gift, holder
                    )
                )
            }
            // When the list holds null at this position, the view is returned without being
            // rebound.
            return view
        }
    }

    /**
     * Looks up every child once per inflated cell. Because the properties have non-null types, a
     * gift_item layout missing any of these ids fails as soon as the holder is built.
     */
    class ViewHolder(var giftView: View) {
        var mGiftPriceTextView: TextView = giftView.findViewById(R.id.gift_price)
        var mGiftOriginalPriceTextView: TextView = giftView.findViewById(R.id.gift_original_price)
        var mTvDiscount: TextView = giftView.findViewById(R.id.tv_discount)
        var mGiftNameTextView: TextView = giftView.findViewById(R.id.gift_name)
        var mGiftImageView: ImageView = giftView.findViewById(R.id.gift_image)
        var mGiftBorder: RoundRelativeLayout = giftView.findViewById(R.id.gift_item_border)
        var mCount: TextView = giftView.findViewById(R.id.countTv)
        var koiFishTime: TextView = giftView.findViewById(R.id.tv_koi_fish_time)
        var giftLabel: RoundTextView = giftView.findViewById(R.id.gift_label)
    }
}
