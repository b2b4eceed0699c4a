/*
 * Shows the user's own car decorations in a three-column grid and lets them select, use or buy
 * one, with their coin balance on screen. initView wires the views, click listeners and three
 * ObserverCenter notifications, and initData hooks the adapter listeners and the
 * DecorateViewModule LiveData, then loads the "CAR" list through requestData. Purchase-success and
 * dress-update notifications set the buttons from toolList[selectedPosition] and reload, while a
 * low-balance notice opens the pay dialog. The observers are removed in onDestroy. The shared
 * state (toolList, selectedPosition, pendingIndex, mAdapter) is internal, and each listener or
 * observer class is built with this fragment.
 */
package com.renranex.roar.fragment

import kotlin.jvm.internal.Ref
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.ui.adapter.CarDecorationAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.LoveDialogManager
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.NoScrollStaggeredGridLayoutManager
import kotlinx.android.synthetic.main.fragment_car_decoration.*
import unnamed.ActivityTracker

/**
 * @description 座驾装扮Fragment
 */
class CarDecorationFragment : BaseViewModelFragment<DecorateViewModule>(),
        SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener , DataObserver
{
    private var staggeredLayoutManager: NoScrollStaggeredGridLayoutManager? = null
    // Column count for the grid layout manager built in initView.
    private val spanCount = 3
    internal var pendingIndex = 0
    // Index into toolList that updateUseBtn reads with no bounds check, so callers need toolList
    // to hold an item at this index; clearSelectStatus resets it to 0 before every load.
    internal var selectedPosition = 0 //当前所选的使用座驾下标
    private var dataList: MutableList<MultiItemEntity> = ArrayList()
    internal val toolList: MutableList<MultiItemEntity> = ArrayList()
    // Lazy, so the adapter is first built when initView assigns it, bound to the dataList instance
    // that exists at that moment.
    internal val mAdapter: CarDecorationAdapter by lazy { CarDecorationAdapter(dataList) }
    internal val category :String = "CAR"
    override fun getLayoutId() = R.layout.fragment_car_decoration

    override fun initView() {
        // Orientation 1 is vertical and reverseLayout is false, so items fill three per row from
        // the top.
        val gridLayoutManager = GridLayoutManager(activity, spanCount, 1, false)
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.color_EC265F));
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = gridLayoutManager
        if (staggeredLayoutManager != null) {
            (staggeredLayoutManager as NoScrollStaggeredGridLayoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        }
        recycleView?.adapter = mAdapter
        mUseBtn.setOnClickListener(CarChangeClickListener(this))
        mPurchaseBtn.setOnClickListener(CarPurchaseClickListener(this))
        // The lookup gets the same grid manager, wrapped in an ObjectRef holder, along with this
        // fragment.
        gridLayoutManager.setSpanSizeLookup(CarSpanSizeLookup(this, Ref.ObjectRef<GridLayoutManager>().apply { element = gridLayoutManager }))
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_BALANCE_LOWER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_CAR, this)//购买成功的通知
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE, this)//装扮更新的通知
        rightArrow.setOnClickListener(CarDecorationRechargeClickListener(this))
    }
    override fun onDataChanged(key: IssueKey, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_USER_BALANCE_LOWER) {
            //如果余额不足 弹出Pay框
            LoveDialogManager.showPayDialog()
        } else if(key == IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_CAR){//如果发生购买成功
            // coinValue is null once the view is gone, and the balance falls back to 0 when the
            // user info or its finance part is missing.
            coinValue?.let {
                val userInfo = UserHelper.getUserInfo()
               val balance: Long = userInfo?.finance?.balance ?: 0
                it.text = StringUtils2.formatString2(balance).toString()
            }
            ToastUtils.showToast("购买成功" )
            // Reads the selected item before requestData resets selectedPosition to 0, and relies
            // on toolList holding that index.
            val selectedMyToolItem = toolList[selectedPosition] as MyToolItem
            // Keeps the purchase button visible and hides the use button if the item is already in
            // use.
            updateUseBtn(true, selectedMyToolItem.use ?: false)
            requestData()
            recycleView.smoothScrollToPosition(0)
        }else if (key == IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE){//装扮更新后刷新数据
            if(toolList.isNotEmpty()) {
                val listSize = toolList.size
                // For example, with 3 items only indices 0 to 2 update the buttons, and the reload
                // runs either way.
                if (selectedPosition in 0 until listSize) {
                    val myToolItem = toolList[selectedPosition] as MyToolItem
                    updateUseBtn(true,  myToolItem.use ?: false)
                }
            }
            requestData()
        }
    }
    override fun initData() {
        mAdapter.onItemChildClickListener = CarSvgaPreviewClickListener(this)
        mAdapter.onItemClickListener = CarItemClickListener(this)
        // Both LiveData observers are registered before the first request so its result reaches
        // them, and they follow this fragment's lifecycle.
        viewModel.changeCarSuccess.observe(this, CarSuccessObserver(this))
        viewModel.myToolsResult.observe(this, CarDecorationDataObserver(this))
        requestData()//开始请求
    }
    override fun onParentVisible(visible: Boolean) {
    }
    override fun providerVMClass() = DecorateViewModule::class.java
    //获取数据
    private fun requestData() {
        clearSelectStatus()
        viewModel.loadMyToolList(category)
    }
    private fun clearSelectStatus() {
        selectedPosition = 0
        // Every element must be a MyToolItem or the cast throws, and clearing the flags stops an
        // old selection from carrying into the reloaded list.
        toolList.forEachIndexed { _, item ->
            (item as MyToolItem).let {
                it.isSlected = false
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //移除所有通知的观察
        ObserverCenter.getInstance().removeObserver(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
       // Re-reads the balance on every resume so it reflects changes made on other screens.
       coinValue?.let {
            val userInfo = UserHelper.getUserInfo()
            val balance: Long = userInfo?.finance?.balance ?: 0
            it.text = StringUtils2.formatString2(balance).toString()
        }
    }
    //下拉刷新的回调
    override fun onRefresh() {
        // The spinner stops at once and the reload runs in the background.
        mSwipeRefresh?.isRefreshing = false
        requestData()
    }
    //购买 列表选择按钮文案刷新
   internal fun updateUseBtn(isPurchased : Boolean , isChanged : Boolean ) {
        if (isChanged) {//使用中按钮
            mUseBtn.visibility = View.GONE
        }else{//使用按钮
            mUseBtn.visibility = View.VISIBLE
        }
        if (isPurchased) {//购买按钮
            mPurchaseBtn.visibility = View.VISIBLE
        }else{//购买按钮
            mPurchaseBtn.visibility = View.GONE
        }
        // The price line starts hidden and stays hidden when saleInfo is null.
        tv_value.visibility = View.GONE

        // An empty or null name hides both the name row and its divider.
        if (!TextUtils.isEmpty((toolList[selectedPosition] as MyToolItem).name)){
            layout_name_value.visibility = View.VISIBLE
            tv_division.visibility = View.VISIBLE
            tv_name.text = (toolList[selectedPosition] as MyToolItem).name
        } else {
            layout_name_value.visibility = View.GONE
            tv_division.visibility = View.GONE
        }
        val myToolItem = toolList[selectedPosition] as MyToolItem
       val saleInfo = myToolItem.saleInfo
        saleInfo?.let {
            // A null price counts as 0, so the line only shows for a positive price, e.g. price
            // 100, num 1 and unit u give "100 分贝/ 1 u".
            if ((saleInfo.price?:0)> 0){
                tv_value.text = "${saleInfo.price} 分贝/ ${saleInfo.num} ${saleInfo.unit}"
                tv_value.visibility = View.VISIBLE
            }else{
                tv_value.visibility = View.GONE
            }
        }
    }
    internal fun showPurchaseDialog() {
        // The dialog is built on the activity tracked as current rather than on this fragment's
        // own activity reference.
        val confirmDialog = ConfirmDialog(ActivityTracker.instance().currentActivity)
        confirmDialog.run {
            setContentText("温馨提示")
            setViceContentText("确认购买？")
            setPositiveButtonText("确认")
            setNegativeButtonText("取消")
            // The confirm listener gets both the dialog and this fragment, and the cancel listener
            // gets only the dialog.
            setPositiveButtonClickListener(CarDecorationBuyClickListener(confirmDialog, this@CarDecorationFragment))
            setNegativeButtonClickListener(DialogDismissClickListener(confirmDialog))
            show()
        }
    }

}
