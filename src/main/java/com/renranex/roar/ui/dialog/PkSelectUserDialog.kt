/*
 * A bottom-anchored dialog that lists candidate users for one side of a PK pairing and reports the
 * chosen user's avatar and nickname to an OnSelectListener when it closes. The caller builds it
 * with a side, a side-to-user-id map and a listener. setResult then supplies current-room users,
 * and either lists them or opens the across-room tab and fetches friends through getMicUser. Both
 * tabs feed one adapter. Tapping an item records the pick in the map and in the selection fields,
 * then dismisses, and the dismiss handler hands those fields and the across flag to the listener.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.R
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.entity.RoomOnMicUserResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.adapter.PkSelectUserAdapter
import com.renranex.roar.utils.CommUtils
import com.renranex.roar.utils.DialogUtil
import com.renranex.roar.utils.PkManager
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.BaseDialog

class PkSelectUserDialog (
    private val context: Context,
    side: String,
    vsMap: MutableMap<String, Int>?,
    listener: OnSelectListener
) : BaseDialog(context, R.layout.pk_select_user_dialog, -1, -2, Gravity.BOTTOM) {
    internal lateinit var userListAdapter: PkSelectUserAdapter
    internal var side = "left"
    /**
     * Current-room users after setResult's filtering. This stays null until setResult runs, and
     * the same-room tab shows it.
     */
    private var users: List<SimpleUserResult?>? = null
    /**
     * onItemClick puts the picked id into this same map object, so the caller's map sees the
     * change.
     */
    internal var vsMap: MutableMap<String, Int>? = null
    internal var listener: OnSelectListener? = null

    /**
     * Inflated once, on first access, with the user list's parent used only for layout params.
     * initView touches it, so it exists before any list load.
     */
    val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_pk_user_view, findViewById<RecyclerView>(R.id.userList).parent as ViewGroup, false)
    }

    /**
     * True while the across-room tab is active. Failed fetches clear the list only when it is
     * true, and onSelect reports its value.
     */
    internal var across = true
    /**
     * The picked user's details. They are reset on each show and handed to the listener on
     * dismiss.
     */
    internal var selectAvatar: String? = null
    internal var selectNickname: String? = null

    init {
        this.side = side
        this.vsMap = vsMap
        this.listener = listener

        DialogUtil.setBottomDialogAttribute(this)
        // Clearing on show means a reopened dialog that is closed without a new pick reports null
        // avatar and nickname.
        setOnShowListener {
            selectAvatar = null
            selectNickname = null
        }
        // Runs on every dismiss, including those started by onItemClick and inviteOtherRoom, so
        // the listener is called whether or not a user was picked.
        setOnDismissListener {
            this.listener?.onSelect(selectAvatar, selectNickname, across)
        }
        // initView reads the side property for the title, so the assignments above must come
        // first.
        initView()
    }

    private fun initView() {
        // Only "left" gets the red title and hides the tab strip and invite row. Any other side
        // value gets the blue title with both shown.
        if (side == "left") {
            findViewById<TextView>(R.id.tvTitle)?.text = context.getString(R.string.select_red_pk_user)
            findViewById<LinearLayout>(R.id.tabLayout)?.visibility = View.GONE
            findViewById<RoundRelativeLayout>(R.id.inviteOtherRoom)?.visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.tvTitle)?.text = context.getString(R.string.select_blue_pk_user)
            findViewById<LinearLayout>(R.id.tabLayout)?.visibility = View.VISIBLE
            findViewById<RoundRelativeLayout>(R.id.inviteOtherRoom)?.visibility = View.VISIBLE
        }
        // Passes the current side, vsMap and listener to the other-room dialog. It then dismisses
        // this one, which also fires onSelect here.
        findViewById<RoundRelativeLayout>(R.id.inviteOtherRoom)?.setOnClickListener {
            CommUtils.showOtherRoomPkPeopleDialog(context, side, vsMap, listener)
            dismiss()
        }

        // Each tab tap reloads its list: the across tab sends a new request, and the same-room tab
        // reshows the cached users.
        findViewById<LinearLayout>(R.id.layoutAcrossRoom)?.setOnClickListener {
            refreshTabUi(0)
            getMicUser()
        }

        findViewById<LinearLayout>(R.id.layoutSameRoom)?.setOnClickListener {
            refreshTabUi(1)
            showCurrentRoomUsers()
        }

        findViewById<RecyclerView>(R.id.userList).layoutManager = LinearLayoutManager(getContext())
        userListAdapter = PkSelectUserAdapter()
        findViewById<RecyclerView>(R.id.userList).adapter = userListAdapter

        emptyView.findViewById<TextView>(R.id.tvDesc)?.text = getContext()?.getString(R.string.data_empty)
        userListAdapter.emptyView = emptyView


        // Only item child clicks, not whole-row clicks, select a user.
        userListAdapter.setOnItemChildClickListener { adapter, _, position ->
            onItemClick(adapter, position)
        }
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        var result: SimpleUserResult? = null
        var item = adapter.data[position]
        // Entries that are not SimpleUserResult clear the selection and leave the dialog open.
        if (item is SimpleUserResult) {
            result = item
        }
        if (result == null) {
            selectAvatar = null
            selectNickname = null
            return
        }
        // Without a map the tap does nothing: the selection fields keep their values and the
        // dialog stays open.
        if (vsMap == null) {
            return
        }
        var oldBlue = vsMap?.get(PkManager.PK_VS_BLUE)
        var oldRed = vsMap?.get(PkManager.PK_VS_RED)
        var data = vsMap
        // Replaces any earlier pick for this side. For example, side "right" with user id 42
        // stores 42 under "right".
        data?.put(side, result.id)
        // The fields are filled only when a listener exists, since only the dismiss handler's
        // listener call reads them.
        if (listener != null) {
            selectAvatar = result.avatar
            selectNickname = result.nickname
        }
        // Re-tags the cached users from the updated map before the adapter redraws.
        updateMapToListData()
        adapter.notifyDataSetChanged()
        dismiss()
    }


    private fun setBottomDialogAttributes(context: Context?) {
        // Needs an Activity context, or the cast throws. It sets full display width, bottom
        // gravity, no dim and the gift-dialog animation.
        val activity = context as Activity
        val windowManager = activity.windowManager
        val w = window
        val attrs = w.attributes
        val d = windowManager.defaultDisplay
        attrs.width = d.width
        w.setGravity(Gravity.BOTTOM)
        attrs.dimAmount = 0.0f
        w.attributes = attrs
        w.setWindowAnimations(R.style.mobileGiftDialogWindowAnim)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        // The dismiss handler and the inviteOtherRoom click read this property when they run, so a
        // later call here takes effect for both.
        this.listener = listener
    }

    fun setResult(list: List<SimpleUserResult?>?) {
        // Keep only valid users not already chosen for the opposite side
        users = list?.mapNotNull {
            // The opposite pick is read under the literal keys "left" and "right". For example,
            // side "left" with 7 stored under "right" drops users with id 0 or 7 and keeps the
            // rest in order.
            var targetVsId = if (side == "left") vsMap?.get("right") else vsMap?.get("left")
            return@mapNotNull if (it == null || it.id == 0 || (targetVsId != null && it.id == targetVsId)) {
                null
            } else {
                it
            }
        }
        updateMapToListData()
        // The left side lists only current-room users. Any other side starts the across-room fetch
        // and selects tab 0.
        if (side == "left") {
            showCurrentRoomUsers()
        } else {
            getMicUser()
            refreshTabUi(0)
        }
    }

    fun showCurrentRoomUsers() {
        // A null users list reaches the adapter as no data, so the empty view with the empty-data
        // text appears.
        emptyView.findViewById<TextView>(R.id.tvDesc)?.text = getContext()?.getString(R.string.data_empty)
        userListAdapter.emptyView = emptyView
        userListAdapter.setNewData(users)
    }

    /**
     * Tags each cached user red or blue by matching its id against the PK_VS_RED and PK_VS_BLUE
     * entries, with red checked first. Example: red 5 and blue 9 tag user 5 red, user 9 blue, and
     * all others with an empty string.
     */
    private fun updateMapToListData() {
        if (vsMap == null) {
            return
        }
        val pkVsRed = vsMap?.get(PkManager.PK_VS_RED)
        val pkVsBlue = vsMap?.get(PkManager.PK_VS_BLUE)
        users?.forEach {
            it?.let {
                val id = it.id
                if (pkVsRed != null && id == pkVsRed) {
                    it.vsType = PkManager.PK_VS_RED
                } else if (pkVsBlue != null && id == pkVsBlue) {
                    it.vsType = PkManager.PK_VS_BLUE
                } else {
                    it.vsType = ""
                }
            }
        }
    }

    fun refreshTabUi(tabPos: Int) {
        // Tab 0 is across-room: it highlights the left label and underline and shows the invite
        // row and friend count. Any other value selects same-room and hides those two.
        if (tabPos == 0) {
            across = true
            findViewById<TextView>(R.id.tvAcrossLeft)?.setTextColor(ContextCompat.getColor(findViewById<TextView>(R.id.tvAcrossLeft)!!.context, R.color.color_white_90p))
            findViewById<View>(R.id.viewAcrossLeft)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAcrossRight)?.setTextColor(ContextCompat.getColor(
                findViewById<TextView>(R.id.tvAcrossRight)!!.context,
                R.color.color_white_9297A2_60p
            ))
            findViewById<View>(R.id.viewAcrossRight)?.visibility = View.INVISIBLE
            findViewById<RoundRelativeLayout>(R.id.inviteOtherRoom)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFriendCount)?.visibility = View.VISIBLE

        } else {
            across = false
            findViewById<TextView>(R.id.tvAcrossRight)?.setTextColor(ContextCompat.getColor(
                findViewById<TextView>(R.id.tvAcrossRight)!!.context,
                R.color.color_white_90p
            ))
            findViewById<View>(R.id.viewAcrossRight)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAcrossLeft)?.setTextColor(ContextCompat.getColor(findViewById<TextView>(R.id.tvAcrossLeft)!!.context, R.color.color_white_9297A2_60p))
            findViewById<View>(R.id.viewAcrossLeft)?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tvFriendCount)?.visibility = View.GONE
            findViewById<RoundRelativeLayout>(R.id.inviteOtherRoom)?.visibility = View.GONE
        }
    }

    /**
     * Non-2xx responses, a null body, an unsuccessful code or a failure clear the list while the
     * across-room tab is shown.
     */
    fun getMicUser() {
        val call = UserRepository.getPkFriends(UserHelper.getAccessToken())
        call.enqueue(object : Callback<RoomOnMicUserResult> {
            override fun onResponse(call: Call<RoomOnMicUserResult>, response: Response<RoomOnMicUserResult>) {
                if (!response.isSuccessful || response.body()?.isSuccess != true) {
                    if (across) {
                        userListAdapter.setNewData(null)
                    }
                    return
                }
                val result = response.body()
                // Rows are kept in order, and null rows stay null. A check mark is set only when
                // both PK_VS_BLUE and PK_VS_RED exist and the row matches the opposite side's
                // pick: "left" checks the blue id, "right" the red id. For example, side "left"
                // with blue 9 checks only user 9.
                val hasList = result?.items?.map { row ->
                    row?.let {
                        if (vsMap == null) {
                            it.isShowCheck = false
                        } else {
                            val vsBlue = vsMap?.get(PkManager.PK_VS_BLUE)
                            val vsRed = vsMap?.get(PkManager.PK_VS_RED)
                            if (vsBlue == null || vsRed == null) {
                                it.isShowCheck = false
                            } else {
                                if (side == "left" && vsBlue == it.id) {
                                    it.isShowCheck = true
                                } else if (side == "right" && vsRed == it.id) {
                                    it.isShowCheck = true
                                } else {
                                    it.isShowCheck = false
                                }
                            }
                        }
                        it
                    }
                }
                // When items is null, the list is emptied.
                userListAdapter.setNewData(hasList)
            }

            override fun onFailure(call: Call<RoomOnMicUserResult>, t: Throwable) {
                if (across) {
                    userListAdapter.setNewData(null)
                }
            }
        })
    }

    fun getState() {}

    /**
     * Called on every dismiss with the picked avatar and nickname, or nulls when nothing was
     * picked, plus the across flag.
     */
    interface OnSelectListener {
        fun onSelect(avatar: String?, nickname: String?, across: Boolean?)
    }
}
