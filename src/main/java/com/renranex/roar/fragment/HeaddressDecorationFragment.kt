/*
 * Shows the user's avatar frames in a three-column grid and lets them select, buy and apply one,
 * with the coin balance alongside. initView sets up the grid, buttons and swipe refresh and
 * subscribes to three ObserverCenter keys. initData attaches the item-click listener and two
 * LiveData observers, then makes the first load. Every reload goes through requestData, which
 * resets the selection before asking the view model for the frame list. The listener and observer
 * classes each receive this fragment and work through its internal fields and methods.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.ui.adapter.HeaddressDecorationAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.LoveDialogManager
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import kotlinx.android.synthetic.main.fragment_car_decoration.*
import unnamed.ActivityTracker
import kotlin.jvm.internal.Ref

/**
 * Headdress (avatar frame) tab of the dress-up screen: lists owned and buyable frames, buys one
 * and applies it. It shares the decoration tab layout with the car tab.
 */
class HeaddressDecorationFragment : BaseViewModelFragment<DecorateViewModule>(),
    SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener, DataObserver {

    /**
     * Column count of the grid.
     */
    private val spanCount = 3
    /**
     * Tool type passed to loadMyToolList, so only frames are requested.
     */
    internal val frameType: String = "FRAME"
    internal var selectedFrameId: Int = 0
    internal var selectedPosition: Int = 0
    /**
     * Both requestData and updateUseBtn treat each element as a MyToolItem; requestData uses a
     * hard cast, so any other entry type throws there.
     */
    internal val items: MutableList<MultiItemEntity> = ArrayList()
    internal val mAdapter: HeaddressDecorationAdapter by lazy { HeaddressDecorationAdapter(ArrayList()) }

    override fun getLayoutId() = R.layout.fragment_car_decoration

    override fun providerVMClass() = DecorateViewModule::class.java

    override fun initView() {
        // The manager is held in a Ref so the span lookup built below gets this same instance.
        val gridRef = Ref.ObjectRef<GridLayoutManager>()
        gridRef.element = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = gridRef.element
        recycleView?.adapter = mAdapter
        // The span lookup is attached only after the manager and adapter are in place.
        gridRef.element.spanSizeLookup = HeaddressSpanSizeLookup(this, gridRef)
        mUseBtn.setOnClickListener(HeaddressFrameClickListener(this))
        mPurchaseBtn.setOnClickListener(PurchaseDialogClickListener(this))
        rightArrow.setOnClickListener(PayClickListener(this))
        // These three subscriptions stay active until onDestroy, which removes this observer from
        // all of them in one call.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_BALANCE_LOWER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_FRAME, this)
    }

    override fun initData() {
        mAdapter.onItemClickListener = HeaddressItemClickListener(this)
        viewModel.changeFrameSuccess.observe(this, FrameChangeObserver(this))
        viewModel.myToolsResult.observe(this, HeaddressDataObserver(this))
        requestData()
    }

    private fun requestData() {
        // Each reload points the selection back at index 0 and clears the selected flag on every
        // old item.
        selectedPosition = 0
        items.forEach { (it as MyToolItem).isSlected = false }
        viewModel.loadMyToolList(frameType)
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        // The payment dialog opens whenever the balance-low event arrives.
        if (key == IssueKey.ISSUE_KEY_USER_BALANCE_LOWER) {
            LoveDialogManager.showPayDialog()
        } else if (key == IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE) {
            // A purchase or change elsewhere refreshes the balance and the list.
            showBalance()
            requestData()
        } else if (key == IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_FRAME) {
            showBalance()
            ToastUtils.showToast("购买成功")
            requestData()
        }
    }

    private fun showBalance() {
        // A missing user, finance record or balance is shown as a balance of 0.
        coinValue?.text = StringUtils2.formatString2(UserHelper.getUserInfo()?.finance?.balance ?: 0).toString()
    }

    /** Shows the use button unless the item is in use, and the buy button when it can be bought. */
    internal fun updateUseBtn(canPurchase: Boolean, isUsed: Boolean) {
        // For example, canPurchase true and isUsed false shows both buttons; the price label is
        // hidden first and shown again only below.
        mUseBtn?.visibility = if (isUsed) View.GONE else View.VISIBLE
        mPurchaseBtn?.visibility = if (canPurchase) View.VISIBLE else View.GONE
        tv_value?.visibility = View.GONE
        // getOrNull stops here when the index is out of range, such as 0 on an empty list; the
        // buttons are already set, and the name and price labels are not touched.
        val item = items.getOrNull(selectedPosition) as? MyToolItem ?: return
        if (!TextUtils.isEmpty(item.name)) {
            layout_name_value?.visibility = View.VISIBLE
            tv_division?.visibility = View.VISIBLE
            tv_name?.text = item.name
        } else {
            layout_name_value?.visibility = View.GONE
            tv_division?.visibility = View.GONE
        }
        item.saleInfo?.let { saleInfo ->
            if ((saleInfo.price ?: 0) > 0) {
                tv_value?.text = "${saleInfo.price} 分贝/ ${saleInfo.num} ${saleInfo.unit}"
                tv_value?.visibility = View.VISIBLE
            }
        }
    }

    internal fun showPurchaseDialog() {
        // The dialog is attached to whichever activity ActivityTracker reports as current.
        val confirmDialog = ConfirmDialog(ActivityTracker.instance().currentActivity)
        confirmDialog.setContentText("温馨提示")
        confirmDialog.setViceContentText("确认购买？")
        confirmDialog.setPositiveButtonText("确认")
        confirmDialog.setNegativeButtonText("取消")
        confirmDialog.setPositiveButtonClickListener(HeaddressBuyClickListener(confirmDialog, this))
        confirmDialog.setNegativeButtonClickListener(DialogDismissClickListener(confirmDialog))
        confirmDialog.show()
    }

    override fun onRefresh() {
        // The spinner stops at once rather than when the new data arrives.
        mSwipeRefresh?.isRefreshing = false
        requestData()
    }

    override fun onResume() {
        super.onResume()
        showBalance()
    }

    override fun onParentVisible(visible: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
