/*
 * A DialogFragment pinned to the bottom of the screen that lists VIP cards in one column and
 * passes the chosen card's vip_card_id to a VipCardSelectListener. The companion showDialog builds
 * the fragment, sets the listener, filters the card list and adds the fragment through a
 * transaction. onViewCreated then creates the adapter, attaches the click listeners and loads the
 * stored list. Picking an item reports the card and dismisses the dialog. The list must be set
 * before the view is created, because it is read only once, in initListViews.
 */
package com.renranex.roar.ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.RuotaVipCardsResult
import com.renranex.roar.ui.adapter.SendVipCardOperListAdapter
import com.draridex.hwpeiyuyin.R
import java.util.ArrayList

class SendVipCardOperDialog : DialogFragment(), DataObserver, View.OnClickListener {

    private var mView: View? = null
    private var adapter: SendVipCardOperListAdapter? = null
    /**
     * Read only in initListViews, so setting it after the view exists does not change the adapter.
     */
    private var datas: List<RuotaVipCardsResult.RuotaVip>? = null

    private var onSelectListener: VipCardSelectListener? = null

    /**
     * Every notification is ignored.
     */
    override fun onDataChanged(issue: IssueKey, objData: Any?) {
    }

    private fun initDataView() {
        initListViews()
    }

    /**
     * requireView throws if there is no view yet, so this must run from onViewCreated or later.
     */
    private fun initListViews() {
        this.requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
                GridLayoutManager(this.activity, 1)
        adapter = SendVipCardOperListAdapter()
        this.requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Item clicks go to a listener that holds this fragment, which leads to sndVipCard.
        adapter?.setOnItemClickListener(VipCardItemClickListener(this))

        this.requireView().findViewById<TextView>(R.id.cancelBtn).setOnClickListener(VipCardCloseClickListener(this))
        // A null list leaves the adapter empty.
        datas?.let {
            adapter?.setNewData(it)
        }
    }

    private fun initView() {
        initDataView()
    }

    companion object {

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            list: List<RuotaVipCardsResult.RuotaVip>,
            listener: VipCardSelectListener
        ) {
            val sndVipCardOperDlg = SendVipCardOperDialog().also {
                it.setOnSndVipCardSelectListener(listener)
                // only cards that still have uses left are offered
                val vsl: MutableList<RuotaVipCardsResult.RuotaVip> = ArrayList()
                for (vip: RuotaVipCardsResult.RuotaVip in list) {
                    // Example: cards with remaining_total 3, 0 and 1 give a list of the first and
                    // third.
                    if (vip.remaining_total > 0) {
                        vsl.add(vip)
                    }
                }
                it.setDatas(list = vsl)
            }
            // The fragment is added under this tag.
            sndVipCardOperDlg.show(fragmentManager, "VipGroupListDialog")
        }
    }

    fun setDatas(list: List<RuotaVipCardsResult.RuotaVip>) {
        this.datas = list
    }

    fun setOnSndVipCardSelectListener(l: VipCardSelectListener) {
        this.onSelectListener = l
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.send_vip_card_oper_dlg, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is removed on every view teardown, even though the fragment object may live
        // on.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        // Styles the window on every start: transparent background, full width, height that fits
        // the content, gravity BOTTOM, dimAmount 0 and the mobileGiftDialogWindowAnim animations.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
                val dm = DisplayMetrics()
                if (activity != null) {
                    val wm = activity!!.windowManager
                    if (wm != null) {
                        wm.defaultDisplay.getMetrics(dm)
                        val params = window.attributes
                        params.gravity = Gravity.BOTTOM
                        params.width = WindowManager.LayoutParams.MATCH_PARENT
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT
                        window.attributes = params
                        params.dimAmount = 0.0f
                        window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun getMAdapter(): SendVipCardOperListAdapter? {
        return adapter
    }

    fun setMAdapter(adapter: SendVipCardOperListAdapter?) {
        this.adapter = adapter
    }

    /**
     * Positions whose item is not a RuotaVip are ignored. For a card, the listener gets its
     * vip_card_id rather than the position, and the dialog is dismissed even if state was already
     * saved.
     */
    fun sndVipCard(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        val data = adapter.getItem(position)
        if (data is RuotaVipCardsResult.RuotaVip) {
            onSelectListener?.onSelect(data.vip_card_id)
            dismissAllowingStateLoss()
        }
    }

    /**
     * ft.add(this, tag) is evaluated as an argument, so the add is queued before VdsAgent is told.
     * commitAllowingStateLoss avoids an exception when the host's state is already saved, but the
     * transaction may then be lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(this, tag))
        ft.commitAllowingStateLoss()
    }

    interface VipCardSelectListener {
        /**
         * Called with the selected card's vip_card_id, despite the parameter's name.
         */
        fun onSelect(index: Int)
    }

    @Instrumented
    override fun onClick(v: View) {
        // This only reports the click to VdsAgent and does nothing else.
        VdsAgent.onClick(this, v)
    }
}
