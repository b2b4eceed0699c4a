/*
 * Shows the user's speech-bubble items in a three-column grid, lets them pick one and then apply
 * it or buy it, and shows their balance. initView sets up the grid, the buttons and the
 * ObserverCenter subscriptions. initData attaches the view-model observers and triggers the first
 * load. requestData resets the selection and asks DecorateViewModule for the list. Several
 * listener classes are built with this fragment as their argument, and the subscriptions are
 * removed in onDestroyView and again in onDestroy.
 */
package com.renranex.roar.fragment

import kotlin.jvm.internal.Ref
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.ui.adapter.BubbleDecorationAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.LoveDialogManager
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.NoScrollStaggeredGridLayoutManager
import kotlinx.android.synthetic.main.fragment_bubble_decoration.*
import unnamed.ActivityTracker

class BubbleDecorationFragment : BaseViewModelFragment<DecorateViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {

    private var layoutManager: NoScrollStaggeredGridLayoutManager? = null

    /**
     * Id of the bubble currently shown; it is compared with the user's stored bubbleId to choose
     * whether the use button counts as used.
     */
    var bubbleId: Int = 0

    /**
     * Index into toolItems that updateUseBtn reads; every reload resets it to 0.
     */
    var selectedPosition: Int = 0

    /**
     * Every element is cast to MyToolItem in clearSelectStatus and updateUseBtn, so any other
     * MultiItemEntity type here would throw there.
     */
    val toolItems: MutableList<MultiItemEntity> = ArrayList()

    private val spanCount = 3

    override fun onRefresh() {
        // The spinner is stopped at once rather than when the load finishes.
        mSwipeRefresh?.isRefreshing = false
        requestData()
    }

    private var mDataList: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Built on first access around mDataList, so the adapter and this field share one list.
     */
    val mAdapter by lazy {
        BubbleDecorationAdapter(mDataList)
    }

    /**
     * Tool type key passed to loadMyToolList.
     */
    val roomType: String = "ROOM_SPEECH_BUBBLE"

    /**
     * Resets the selection to the first item and clears every item's selected flag before a
     * reload.
     */
    private fun clearSelectStatus() {
        selectedPosition = 0
        toolItems.forEach {
            (it as MyToolItem).isSlected = false
        }
    }

    private fun requestData() {
        clearSelectStatus()
        viewModel.loadMyToolList(roomType)
    }

    fun showPurchaseDialog() {
        // The dialog is attached to whichever activity ActivityTracker reports as current.
        val mActivity = ActivityTracker.instance().currentActivity
        val confirmDialog = ConfirmDialog(mActivity)
        confirmDialog.setContentText("温馨提示")
        confirmDialog.setViceContentText("确认购买？")
        confirmDialog.setPositiveButtonText("确认")
        confirmDialog.setNegativeButtonText("取消")
        // Both listeners receive the dialog, and the positive one also receives this fragment.
        confirmDialog.setPositiveButtonClickListener(BubbleBuyConfirmListener(confirmDialog, this))
        confirmDialog.setNegativeButtonClickListener(DialogCloseListener(confirmDialog))
        confirmDialog.show()
    }

    /**
     * Hides the use button when isUsed and shows the purchase button when canPurchase, then fills
     * in the name and price for toolItems[selectedPosition].
     */
    fun updateUseBtn(canPurchase: Boolean, isUsed: Boolean) {
        try {
            if (isUsed) {
                mUseBtn.visibility = View.GONE
            } else {
                mUseBtn.visibility = View.VISIBLE
            }
            if (canPurchase) {
                mPurchaseBtn.visibility = View.VISIBLE
            } else {
                mPurchaseBtn.visibility = View.GONE
            }
            tv_value.visibility = View.GONE
            // If toolItems is empty or selectedPosition is out of range, this throws and the catch
            // ends the update after the buttons are set and the price line is hidden.
            val item = (toolItems[selectedPosition] as MyToolItem)
            if (!TextUtils.isEmpty(item.name)) {
                layout_name_value.visibility = View.VISIBLE
                tv_division.visibility = View.VISIBLE
                tv_name.text = (toolItems[selectedPosition] as MyToolItem).name
            } else {
                layout_name_value.visibility = View.GONE
                tv_division.visibility = View.GONE
            }
            (toolItems[selectedPosition] as MyToolItem?)?.let { toolInfo ->
                toolInfo.saleInfo?.let {saleInfo ->
                    if (saleInfo.price != null&&saleInfo.price.toInt()>0) {
                        // For example, price 100, num 7 and unit 天 give "100 分贝/ 7 天"; the line
                        // shows only for a positive price.
                        tv_value.text = saleInfo.price.toString() + " 分贝/ ${saleInfo.num} ${saleInfo.unit}"
                        tv_value.visibility = View.VISIBLE
                    } else {
                        tv_value.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // errors while updating the buttons are ignored
        }
    }

    override fun initData() {
        // The observers are attached before requestData, so the first list result already has a
        // listener.
        mAdapter.onItemClickListener = BubbleItemClickListener(this)
        viewModel.changeBubbleSuccess.observe(this@BubbleDecorationFragment, BubbleDecorationSetSuccessObserver(this))
        viewModel.myToolsResult.observe(this@BubbleDecorationFragment, BubbleListObserver(this))
        requestData()
    }

    override fun initView() {
        // Three vertical columns; BubbleSpanSizeLookup below decides how many columns each item
        // spans.
        val gridLayoutManager = GridLayoutManager(activity, spanCount, LinearLayoutManager.VERTICAL, false)
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = gridLayoutManager
        layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recycleView?.adapter = mAdapter
        mUseBtn.setOnClickListener(ChangeBubbleClickListener(this))
        mPurchaseBtn.setOnClickListener(BubblePurchaseClickListener(this))
        // The lookup receives this fragment and a Ref that holds this grid manager.
        gridLayoutManager.spanSizeLookup = BubbleSpanSizeLookup(this, Ref.ObjectRef<GridLayoutManager>().apply { element = gridLayoutManager })
        // Subscribes to the balance-too-low, bubble-purchased and dress-update events, all handled
        // in onDataChanged.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_BALANCE_LOWER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_BUBBLE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE, this)
        rightArrow.setOnClickListener(BubbleRechargeClickListener(this))
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_USER_BALANCE_LOWER) {
            LoveDialogManager.showPayDialog()
        } else if (key == IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_BUBBLE) {
            // After a purchase, the balance text is refreshed (formatted from 0 if there is no
            // user or finance data), a toast is shown, the buttons are updated, and the list is
            // reloaded and scrolled to the top.
            coinValue?.let {
                it.text = StringUtils2.formatString2(UserHelper.getUserInfo()?.finance?.balance
                        ?: 0).toString()
            }
            ToastUtils.showToast("购买成功")
            updateUseBtn(true, bubbleId == UserHelper.getUserInfo()?.bubbleId ?: false)
            requestData()
            recycleView.smoothScrollToPosition(0)
        } else if (key == IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE) {
            // A dress-up change updates the buttons and reloads the list, with no toast and no
            // scroll.
            updateUseBtn(true, bubbleId == UserHelper.getUserInfo()?.bubbleId ?: false)
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are removed here as well as in onDestroyView.
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onParentVisible(isVisibleToUser: Boolean) {
    }

    override fun providerVMClass(): Class<DecorateViewModule>? {
        return DecorateViewModule::class.java
    }

    override fun getLayoutId(): Int = R.layout.fragment_bubble_decoration
    override fun onResume() {
        super.onResume()
        // The balance is re-read on every resume; a missing user or finance value is formatted
        // from 0.
        coinValue?.let {
            it.text = StringUtils2.formatString2(UserHelper.getUserInfo()?.finance?.balance
                    ?: 0).toString()
        }
    }
    override fun onDestroyView() {
        ObserverCenter.getInstance().removeObserver(this)
        super.onDestroyView()
    }

}
