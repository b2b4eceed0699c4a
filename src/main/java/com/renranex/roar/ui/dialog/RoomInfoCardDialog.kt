/*
 * Builds its views in code rather than from a layout, and reads roomInfo once in onCreateView, so
 * setData must be called before the dialog is shown; later calls do not redraw the card. onCreate
 * borrows the view model of the LiveRoomTitleFragment already attached to the host activity, so
 * this card and the title fragment share one LiveRoomTitleViewModel instance. The owner line and
 * both buttons get listeners built with this dialog, which exposes roomInfo, adminType and
 * viewModel through public getters.
 */
package com.renranex.roar.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.live.fragment.LiveRoomTitleFragment
import com.renranex.roar.ui.live.fragment.LiveRoomTitleViewModel

/**
 * The room card opened from the room title: the room's title, id and notice, its owner (a tap
 * opens the owner's page), and buttons to follow the room and to share it.
 */
class RoomInfoCardDialog : DialogFragment() {
    /**
     * Null until setData; with null, the card shows a blank title and notice, "ID：0" and an empty
     * owner name.
     */
    var roomInfo: LiveRoomInfoResult? = null
        private set
    /** The admin type of the viewer in this room, as the title view model reports it. */
    var adminType: Int = 0
        private set
    /** The room title's view model, which follows and unfollows the room. */
    var viewModel: LiveRoomTitleViewModel? = null
        private set

    fun setData(info: LiveRoomInfoResult?, adminType: Int) {
        this.roomInfo = info
        this.adminType = adminType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first matching fragment is used; with no match or no activity, viewModel stays
        // null.
        val titleFragment = activity?.supportFragmentManager?.fragments
            ?.firstOrNull { it is LiveRoomTitleFragment }
        if (titleFragment != null) {
            viewModel = ViewModelProvider(titleFragment).get(LiveRoomTitleViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels: at density 2.0 it is 32 px, and each text line gets 8 px above and
        // below.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        // Each call adds its text view to root, so the lines appear in call order.
        fun line(text: CharSequence?, size: Float): TextView = TextView(context).apply {
            this.text = text
            textSize = size
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setPadding(0, pad / 4, 0, pad / 4)
            root.addView(this)
        }
        val info = roomInfo
        line(info?.title, 18f)
        line("ID：" + (info?.id ?: 0), 13f)
        line("房主：" + (info?.owner?.nickname ?: ""), 14f).setOnClickListener(OwnerPageClickListener(this))
        line(info?.notice, 13f)
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        root.addView(buttons)
        TextView(context).apply {
            text = getString(R.string.add_follow)
            gravity = Gravity.CENTER
            setOnClickListener(FollowButtonClickListener(this@RoomInfoCardDialog))
            // Width 0 with weight 1 gives each button half of the row.
            buttons.addView(this, LinearLayout.LayoutParams(0, (44 * resources.displayMetrics.density).toInt(), 1f))
        }
        TextView(context).apply {
            text = "分享"
            gravity = Gravity.CENTER
            setOnClickListener(RoomShareClickListener(this@RoomInfoCardDialog))
            buttons.addView(this, LinearLayout.LayoutParams(0, (44 * resources.displayMetrics.density).toInt(), 1f))
        }
        return root
    }
}
