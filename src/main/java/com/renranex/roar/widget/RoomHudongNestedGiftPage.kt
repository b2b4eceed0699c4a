/*
 * Shows the room's interactive menu items in a three-column grid, keeps track of one selected item
 * and plays a voice description for it. onFinishInflate attaches the adapter and starts the fetch,
 * whose result is handled by InteractiveMenuCallback. setSelectGift finds an item by id and stores
 * it as selectedGift and selectedIndex. It then redraws the grid, broadcasts the choice through
 * ObserverCenter and picks a voice URL by the user's sex. The adapter reads giftList and
 * selectedIndex while drawing, so both must be set before notifyDataSetChanged is called. onShow
 * installs the player and audition listeners, and onHidden releases the shared player.
 */
package com.renranex.roar.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RoomHDItemBean
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.adapter.AbstractListAdapter
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.renranex.roar.widget.roundview.RoundTextView

class RoomHudongNestedGiftPage : FrameLayout, DataObserver {
    /**
     * Read by the adapter on every draw. While it is null the grid has zero rows and setSelectGift
     * does nothing.
     */
    internal var giftList: List<RoomHDItemBean>? = null
    var selectedGift: RoomHDItemBean? = null
        private set
    /**
     * -1 means nothing is selected. The adapter compares each drawn position with this value to
     * decide whether to show the border.
     */
    private var selectedIndex = -1
    var selectedView: View? = null
        private set
    private var progressAnimator: ValueAnimator? = null

    private val context: Context
    var offsetOfPage = 0

    /**
     * Created lazily, so the first use is in onFinishInflate when it is attached to the grid.
     */
    internal val mAdapter: HudongGiftAdapter by lazy { HudongGiftAdapter() }

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        context = mContext
    }

    internal var lastTime: Long = 0L

    fun onHidden() {
        VoicePlayerManager.getInstance().release()
    }

    /**
     * Re-registers the listeners each time the page is shown, because onHidden releases the shared
     * player.
     */
    fun onShow() {
        initAudioMedia()
    }

    /**
     * Must run after inflation. If auioPlayViewLayout is not found, the chained setOnClickListener
     * call throws.
     */
    fun initAudioMedia() {
        VoicePlayerManager.getInstance().setOnPlayerListener(NestedGiftPageAudioListener(this))
        findViewById<RoundRelativeLayout>(R.id.auioPlayViewLayout).setOnClickListener(AuditionButtonClickListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The argument is used as a dp width, so 30 becomes ScreenUtil.dp2px(30) pixels. The params
     * are assigned back and a layout is requested so that the new width takes effect.
     */
    fun setProgressWidth(duration_sec: Int) {
        val p = findViewById<RoundTextView>(R.id.progress).layoutParams as RelativeLayout.LayoutParams
        p.width = ScreenUtil.dp2px(duration_sec)
        findViewById<RoundTextView>(R.id.progress).layoutParams = p
        findViewById<RoundTextView>(R.id.progress).requestLayout()
    }

    /**
     * Animates an int from 16 to 50 over last seconds. For example, last = 3 gives a duration of
     * 3000 ms.
     */
    fun playAudioProgressAnim(last: Long) {
        progressAnimator = ValueAnimator.ofInt(16, 50)
        progressAnimator?.addUpdateListener(ProgressUpdateListener(this))
        progressAnimator?.duration = last * 1000
        progressAnimator?.addListener(ProgressAnimatorListener(this))
        progressAnimator?.start()
    }

    fun stopAudioProgressAnim() {
        progressAnimator?.cancel()
        // Cleared so that a later stop call does nothing.
        progressAnimator = null
        findViewById<RoundTextView>(R.id.progress).layoutParams
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val roomHudongGridView = findViewById<GridView>(R.id.roomHudongGridView)
        // The column count is set before the adapter is attached, and the menu fetch starts as
        // soon as the layout is inflated.
        roomHudongGridView.numColumns = 3
        findViewById<GridView>(R.id.roomHudongGridView).adapter = mAdapter
        getInteractiveMenuList()
    }

    fun getInteractiveMenuList() {
        // Room id and token are read when the call is made, and the response arrives
        // asynchronously in InteractiveMenuCallback.
        LiveRoomRepository.getInteractiveMenuList(RoomStateHolder.currRoomID, UserHelper.getAccessToken()).enqueue(InteractiveMenuCallback(this))
    }

    fun refreshMenuListViews() {
        // Re-fetches the list only when the selected item is charged as CHARGE_TYPE_BAG. In every
        // other case, including no selection, it only redraws the current list.
        if (selectedGift == null || selectedGift!!.charge_type != RoomHDItemBean.CHARGE_TYPE_BAG) {
            mAdapter?.notifyDataSetChanged()
            return
        }
        getInteractiveMenuList()
    }

    fun clearSelectGift() {
        // Redraws only when something was actually selected.
        if (selectedGift != null || selectedIndex != -1) {
            selectedGift = null
            selectedIndex = -1
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDataChanged(key: IssueKey?, extra: Any?) {

    }

    fun setPrepareAudioFile(url: String) {
        VoicePlayerManager.getInstance().playAudio(url, false)
    }

    /**
     * Scans the list in order, and the first item whose id matches wins. With no match, or a null
     * list, the selection, the views and the observers are left unchanged.
     */
    fun setSelectGift(menuId: String) {
        giftList?.let {
            for (i in it.indices) {
                if (menuId == giftList?.get(i)?.id) {
                    selectedGift = giftList?.get(i)
                    selectedIndex = i
                    mAdapter.notifyDataSetChanged()
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_INTERACTIVE_GIFT_SELECT, selectedGift)

                    // Sex 1 uses the woman voice URL. Any other value, or a null user, uses the
                    // man voice URL. A null URL leaves the audition layout's visibility as it was,
                    // while an empty URL hides the layout.
                    if (UserHelper.getUserInfo()?.sex == 1) {
                        // woman desc
                        selectedGift?.desc_woman_voice_url?.let { url ->
                            if (url.isNotEmpty()) {
                                setPrepareAudioFile(url)
                                findViewById<RoundRelativeLayout>(R.id.auioPlayViewLayout)?.visibility = View.VISIBLE
                            } else {
                                findViewById<RoundRelativeLayout>(R.id.auioPlayViewLayout)?.visibility = View.GONE
                            }
                        }
                    } else {
                        // man desc
                        selectedGift?.desc_man_voice_url?.let { url ->
                            if (url.isNotEmpty()) {
                                setPrepareAudioFile(url)
                                findViewById<RoundRelativeLayout>(R.id.auioPlayViewLayout)?.visibility = View.VISIBLE
                            } else {
                                findViewById<RoundRelativeLayout>(R.id.auioPlayViewLayout)?.visibility = View.GONE
                            }
                        }
                    }
                    // The description text is updated whether or not a voice URL exists.
                    findViewById<TextView>(R.id.desc)?.text = selectedGift?.desc

                    return
                }
            }
        }
    }

    internal inner class HudongGiftAdapter : AbstractListAdapter() {
        val page get() = this@RoomHudongNestedGiftPage
        override fun getCount() = giftList?.size ?: 0
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var v = convertView
            val bean = giftList?.get(position)
            val holder: ViewHolder
            // A view is inflated only when there is none to recycle. Its holder is kept in the tag
            // so that later binds can reuse the child lookups.
            if (v == null) {
                v = View.inflate(context, com.draridex.hwpeiyuyin.R.layout.room_hudong_gift_item, null)
                holder = ViewHolder(v!!)
                v.tag = holder
            } else {
                holder = v.tag as ViewHolder
            }

            // Reset on every bind because a recycled view may still show the icon from a bag item.
            holder.freeIcon.visibility = View.GONE

            bean?.let {
                // The mask shows only for bag items while isAllMicFlag is set. The block below
                // gives bag items the same result again.
                if (RoomStateHolder.isAllMicFlag && it.charge_type == RoomHDItemBean.CHARGE_TYPE_BAG) {
                    holder.mask.visibility = View.VISIBLE
                } else {
                    holder.mask.visibility = View.GONE
                }

                if (it.charge_type == RoomHDItemBean.CHARGE_TYPE_BAG) {
                    holder.freeIcon.visibility = View.VISIBLE
                    if (RoomStateHolder.isAllMicFlag) {
                        holder.mask.visibility = View.VISIBLE
                    } else {
                        holder.mask.visibility = View.GONE
                    }
                }

                val url = it.icon_url
                // Each time the selected position is drawn, selectedView is updated and the event
                // is broadcast. Redraws therefore repeat the broadcast.
                if (position == selectedIndex) {
                    holder.mGiftBorder.visibility = View.VISIBLE
                    holder.mGiftBorder.isSelected = true
                    selectedView = holder.mGiftImageView
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REACH_CP_GIFT_SELECT, bean)
                } else {
                    holder.mGiftBorder.visibility = View.INVISIBLE
                    holder.mGiftBorder.isSelected = false
                    // Stops any animation left on a recycled image that is no longer selected.
                    holder.mGiftImageView.clearAnimation()
                }
                ImageRequestUtils.requestImage(holder.mGiftImageView, url, com.draridex.hwpeiyuyin.R.drawable.default_gift_icon)
                holder.mGiftNameTextView.text = it.name
                holder.mGiftPriceTextView.text = it.amount.toString()
                // The listener is rebuilt on each bind so that it holds the bean now shown at this
                // position.
                v!!.setOnClickListener(NestedGiftClickListener(this, bean))
            }
            return v
        }
    }

    /**
     * Looks up the item's child views once, when the view is inflated.
     */
    internal class ViewHolder(var giftView: View) {
        var mGiftPriceTextView: TextView = giftView.findViewById<View>(com.draridex.hwpeiyuyin.R.id.gift_price) as TextView
        var mGiftNameTextView: TextView = giftView.findViewById<View>(com.draridex.hwpeiyuyin.R.id.gift_name) as TextView
        var mGiftImageView: ImageView = giftView.findViewById<View>(com.draridex.hwpeiyuyin.R.id.gift_image) as ImageView
        var mGiftBorder: View = giftView.findViewById<View>(com.draridex.hwpeiyuyin.R.id.gift_item_border) as View
        var mask: View = giftView.findViewById<View>(com.draridex.hwpeiyuyin.R.id.mask) as View
        var freeIcon: View = giftView.findViewById<View>(com.draridex.hwpeiyuyin.R.id.freeIcon) as View
    }
}
