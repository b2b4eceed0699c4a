/*
 * Shows a popup with the current room's rank, heat value and fire progress, plus buttons for
 * gifts, sending fire and the rank list. The init block inflates the layout and registers the
 * popup with ObserverCenter under three keys. onDataChanged then re-requests the rank, rewrites
 * the fire description, or hides the tip and buttons when the room closes. setData fills the views
 * and wires the buttons, and setRank builds the rank text and colors parts of it at fixed
 * character offsets.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RelativePopupWindow
import com.draridex.hwpeiyuyin.R

/**
 * 富文本提示（热度，直播间排行榜等）
 */
public class FireTipPopup(context: Context) : RelativePopupWindow(context), DataObserver {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.audio_room_fire_tip, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable together let a touch outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clicks on the content go to DismissClickListener, which is handed this popup.
        contentView.setOnClickListener(DismissClickListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An animation style of 0 turns off the window's enter and exit animations.
            animationStyle = 0
        }
        // The three registrations below stay in ObserverCenter until something removes this
        // observer, so the dismiss listener receives the popup itself.
        setOnDismissListener(ObserverRemovingDismissListener(this))

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_HOT_RANK_UPDATE, this)

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LITTLE_FIRE_PROGRESS_UPDATE, this)

        // 直播间关闭
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY, this)
    }

    /**
     * Asks for the rank of the current room with the user's token. RankResultCallback handles
     * the reply.
     */
    private fun updateRealTimeRank() {
        LiveRoomRepository.getRealTimeRank(
            RoomStateHolder.getCurrRoomID().toString(),
            UserHelper.getAccessToken()
        ).enqueue(RankResultCallback(this))
    }


    override fun onDataChanged(key: IssueKey?, o: Any?) {
        // A rank update only triggers a network request while the popup is showing, so a hidden
        // popup makes no calls.
        if (IssueKey.ISSUE_KEY_ROOM_HOT_RANK_UPDATE == key) {
            if (isShowing) {
                updateRealTimeRank()
            }
        } else if (IssueKey.ISSUE_KEY_LITTLE_FIRE_PROGRESS_UPDATE == key) {
            // A payload that is not an Int becomes null and is ignored. For example, progress 30
            // is formatted into string_little_fire_desc.
            val progress = o as? Int
            progress?.let {
                if (isShowing && contentView != null) {
                    (contentView.findViewById<TextView>(R.id.tvFireDesc)).text = contentView.context.getString(R.string.string_little_fire_desc, it)
                }
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY == key) {
            // The ?. calls skip either view if the layout does not contain it.
            contentView.findViewById<TextView>(R.id.tvTip)?.visibility = View.GONE
            contentView.findViewById<View>(R.id.layoutBtn)?.visibility = View.GONE
        }
    }

    /**
     * 设置小箭头偏移量
     */
    public fun setArrowLocation(locations: IntArray, width: Int) {
        // Only a two-element x,y array is used; any other size leaves the arrow where it is.
        if (locations.size == 2) {
            val arrowParams = contentView.findViewById<ImageView>(com.renranex.roar.R.id.ivArrow).layoutParams as? LinearLayout.LayoutParams
            // Example: anchor x 200 and width 90 give a start margin of 200 + 30 = 230.
            val left = locations[0] + width / 3
            arrowParams?.let {
                it.marginStart = left
            }
            // Reassigning the params makes the arrow pick up the changed margin.
            contentView.findViewById<ImageView>(com.renranex.roar.R.id.ivArrow).layoutParams = arrowParams
        }
    }

    fun setData(rank: String?, hot: String?, progress: Int?) {
        // A null progress is shown as 0. Each call replaces the button listeners with new ones
        // that carry these values.
        if (contentView != null) {
            this.setRank(rank, hot)
            contentView.findViewById<TextView>(R.id.tvFireDesc).text = contentView.context.getString(R.string.string_little_fire_desc, progress ?: 0)

            contentView.findViewById<View>(R.id.btnSendGift)?.setOnClickListener(GiftPanelClickListener(this, rank, hot, progress))

            contentView.findViewById<View>(R.id.btnSendLittleFire)?.setOnClickListener(FireButtonClickListener(this, rank, hot, progress))
        }
    }

    /**
     *
     * 直播间当前排行及人气值
     */
    fun setRank(rank: String?, hot: String?) {
        // Any non-empty rank first shows the tip and buttons, and a null or empty rank hides them.
        // A room type other than 1 or 2 hides them again further down, even for a valid rank.
        this.contentView.findViewById<TextView>(R.id.tvTip).let { tv ->
            this.contentView.findViewById<View>(R.id.layoutBtn).let { btnView ->
                if (!rank.isNullOrEmpty()) {
                    btnView.visibility = View.VISIBLE
                    tv.visibility = View.VISIBLE
                } else {
                    btnView.visibility = View.GONE
                    tv.visibility = View.GONE
                }

                // tipsValue stays empty for an unknown room type, which skips the span step below.
                var tipsValue = ""
                // Rank 1 uses a format without the heat value. Other ranks include heat, and an
                // empty heat string is shown as 0.
                if ("1" == rank) {
                    val roomType = RoomStateHolder.getMResult()?.room_type
                    if (roomType == 1) {
                        tipsValue = contentView.context.getString(R.string.string_little_fire_rank_2, "派对", rank)
                    } else if (roomType == 2) {
                        tipsValue = contentView.context.getString(R.string.string_little_fire_rank_2, "直播", rank)
                    } else {
                        tv.visibility = View.GONE
                        btnView.visibility = View.GONE
                    }
                } else {
                    val roomType = RoomStateHolder.getMResult()?.room_type
                    if (roomType == 1) {
                        tipsValue = contentView.context.getString(R.string.string_little_fire_rank, "派对", rank, if (hot == "") 0 else hot)
                    } else if (roomType == 2) {
                        tipsValue = contentView.context.getString(R.string.string_little_fire_rank, "直播", rank, if (hot == "") 0 else hot)
                    } else {
                        tv.visibility = View.GONE
                        btnView.visibility = View.GONE
                    }
                }

                try {
                    if (tipsValue.isNotEmpty()) {
                        val android = SpannableStringBuilder(tipsValue)
                        // The first colored span starts at index 12 and covers the length of NO.
                        // plus the rank. Example: rank 3 gives colorStart 12 + 4 = 16.
                        val colorStart: Int = 12 + ("NO.$rank").length
                        android.setSpan(ForegroundColorSpan(contentView.context.resources.getColor(R.color.color_FFDA1F)), 12, colorStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        if ("1" != rank) {
                            // For ranks other than 1, a second span starts 8 characters past the
                            // first span's end and runs to the last occurrence of 热度.
                            val colorStart2: Int = colorStart + 8
                            android.setSpan(ForegroundColorSpan(contentView.context.resources.getColor(R.color.color_FFDA1F)), colorStart2, tipsValue.lastIndexOf("热度"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        tv.text = android
                    }
                } catch (e: Exception) {
                    // setSpan throws when the offsets fall outside the text, and the text is then
                    // shown without color.
                    tv.text = tipsValue
                }

                // The rank-list listener is set on every call, whether or not the buttons end up
                // visible.
                btnView.setOnClickListener(PopularRankClickListener(this))
            }
        }
    }

    override fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }
}
