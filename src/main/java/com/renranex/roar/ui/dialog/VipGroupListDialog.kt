/*
 * Bottom-anchored dialog fragment that lists the current room's VIP users. Once the view exists,
 * onViewCreated wires the detail button, sends the VIP list request with the current room ID and
 * access token, and subscribes to two ObserverCenter keys. Opening the message operation panel or
 * the gift panel closes this dialog, and onDestroyView unsubscribes it. onStart sizes the window
 * to full width and a fixed height at the bottom of the screen.
 */
package com.renranex.roar.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class VipGroupListDialog : DialogFragment(), DataObserver, View.OnClickListener {

    /**
     * Set in onCreateView and applied to the window in onStart, which runs later in the fragment
     * lifecycle.
     */
    private var windowHeight = 0
    private var mView: View? = null

    companion object {
        /**
         * Each call creates a new instance and adds it under the tag VipGroupListDialog through
         * the overridden show.
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager) {
            val dialog = VipGroupListDialog()
            dialog.show(fragmentManager, "VipGroupListDialog")
        }
    }

    private fun initView(){
        initDataView()
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, this)
    }

    private fun initDataView() {
        // requireView throws until the view is created, so this chain has to start from
        // onViewCreated.
        requireView().findViewById<ImageView>(com.renranex.roar.R.id.vipDetailBtn).setOnClickListener(VipDetailClickListener(this@VipGroupListDialog))

        loadDataV2()
    }

    fun loadDataV2() {
        // The response is delivered to VipGroupListCallback, which is given this dialog.
        val call = LiveRoomRepository.getRoomVipUsersV2(RoomStateHolder.getCurrRoomID().toString(), UserHelper.getAccessToken())
        call.enqueue(VipGroupListCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style gives a full-screen dialog with no title, but the final window size is still
        // set in onStart.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.vip_group_list_dlg, container, false)

        windowHeight = (ScreenUtil.getScreenRealHeight() * 0.6).toInt()
        // The height that onStart applies is 368dp converted by ScreenUtil.dp2px.
        windowHeight = ScreenUtil.dp2px(368)
        return mView
    }

    /**
     * Either panel key dismisses the dialog with state loss allowed, so the call does not throw
     * after the host has saved its state; all other keys are ignored.
     */
    override fun onDataChanged(issue: IssueKey, data: Any?) {
        when (issue) {
            IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL -> {
                dismissAllowingStateLoss()
            }
            IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL -> {
                dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with initView, which runs from onViewCreated, so each view lifetime subscribes
        // once and unsubscribes once.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.setCanceledOnTouchOutside(true)
        }
        if (dialog != null && dialog?.window != null) {
            val window = dialog?.window
            if (window != null) {
                if (window != null) {
                    window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
                }
                val dm = DisplayMetrics()
                // With no attached activity, the method stops before the layout attributes are
                // changed.
                if (activity == null) {
                    return
                }
                val windowManager = activity!!.windowManager
                if (windowManager != null) {
                    windowManager.defaultDisplay.getMetrics(dm)
                    // Pin the dialog to the bottom at full width
                    val wlp = window.attributes
                    wlp.gravity = Gravity.BOTTOM
                    wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Gravity BOTTOM combined with MATCH_PARENT width and this fixed height docks
                    // the dialog as a full-width panel at the bottom of the screen.
                    wlp.height = windowHeight
                    window.attributes = wlp

                    wlp.dimAmount = 0f
                    window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Clicks that reach this dialog as a listener are ignored; the detail button uses
     * VipDetailClickListener instead.
     */
    override fun onClick(v: View) {
    }

    /**
     * Adds the fragment in its own transaction committed allowing state loss, so showing it after
     * the host has saved state does not throw, but the transaction can be lost if that state is
     * restored.
     */
    override fun show(m: FragmentManager, s: String?) {
        val ts = m.beginTransaction()
        ts.add(this, s)
        ts.commitAllowingStateLoss()

        LogUtils.i("xxxx", s)
    }
}
