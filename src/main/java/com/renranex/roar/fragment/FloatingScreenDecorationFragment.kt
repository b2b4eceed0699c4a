/*
 * Shows the user's home-float decorations in a three-column grid, lets one be selected, and drives
 * the use and purchase actions through DecorateViewModule. Each load goes requestData →
 * loadMyToolList, and the myToolsResult observer refills mDataList and its copy dataList, picks
 * the item matching the user's homeFloatId, and sets the buttons through updateUseBtn. The
 * selection lives in selectedPosition and floatId, which the item click, the use button, the
 * purchase dialog and the ObserverCenter callbacks all read. Purchase and dress-update events
 * arriving in onDataChanged reload the list, and the observers registered in initView are removed
 * in onDestroy.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.ui.adapter.FloatingScreenDecorationAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.LoveDialogManager
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.NoScrollStaggeredGridLayoutManager

import kotlinx.android.synthetic.main.fragment_floating_screen_decoration.*

import unnamed.ActivityTracker

/**
 * 首页飘屏装饰Fragment
 *
 */
class FloatingScreenDecorationFragment : BaseViewModelFragment<DecorateViewModule>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener,
        DataObserver {

    override fun onParentVisible(visible: Boolean) {}
    /**
     * Copy of mDataList refilled after each load; the span lookup, the purchase dialog and
     * updateUseBtn index into it with selectedPosition, so it must keep the same order as
     * mDataList.
     */
    internal val dataList = mutableListOf<MultiItemEntity>()
    private val spanCount = 3
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the same list object.
     */
    private var mDataList = mutableListOf<MultiItemEntity>()
    internal val mAdapter by lazy { FloatingScreenDecorationAdapter(mDataList) }
    /**
     * Id of the selected item; compared with the user's homeFloatId to tell whether the selection
     * is the float already in use.
     */
    internal var floatId = 0
    /**
     * Index of the selected item in both lists; reset to 0 before each reload.
     */
    internal var selectedPosition = 0
    /**
     * Used as the type when requesting the list, as the key that picks entries out of the result
     * map, and as the type sent with a purchase.
     */
    internal val floatType = "HOME_FLOAT"
    private var staggeredLayoutManager: NoScrollStaggeredGridLayoutManager? = null

    /**
     * dataList holds the same item objects as mDataList, so clearing isSlected here also clears it
     * in the adapter's data.
     */
    private fun clearSelectStatus() {
        selectedPosition = 0
        for (item in dataList) {
            (item as MyToolItem).isSlected = false
        }
    }

    /**
     * Every reload goes through here, so stale selection flags are cleared before myToolsResult
     * delivers the new list.
     */
    private fun requestData() {
        clearSelectStatus()
        viewModel.loadMyToolList(floatType)
    }

    /**
     * The dialog is attached to whatever activity ActivityTracker reports as current, not
     * necessarily this fragment's host.
     */
    internal fun showPurchaseDialog() {
        val activity =
            ActivityTracker.instance().currentActivity
        val dialog = ConfirmDialog(activity)
        dialog.setContentText("温馨提示")
        dialog.setViceContentText("确认购买？")
        dialog.setPositiveButtonText("确认")
        dialog.setNegativeButtonText("取消")
        dialog.setPositiveButtonClickListener(View.OnClickListener {
            dialog.dismiss()
            // The item is read when the button is pressed, not when the dialog opens, so a
            // selection change in between changes what is bought.
            val item = dataList.get(selectedPosition) as MyToolItem
            viewModel.personalDressBuyType(floatType, item.id)
        })
        dialog.setNegativeButtonClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }

    /**
     * The use button is hidden when isUseing is true and the purchase button shows only when
     * isPurchase is true; any exception, such as selectedPosition past the end of dataList, is
     * caught and leaves the views as far as they were set.
     */
    internal fun updateUseBtn(isPurchase: Boolean, isUseing: Boolean) {
        try {
            if (isUseing) {
                mUseBtn.visibility = View.GONE
            } else {
                mUseBtn.visibility = View.VISIBLE
            }
            if (isPurchase) {
                mPurchaseBtn.visibility = View.VISIBLE
            } else {
                mPurchaseBtn.visibility = View.GONE
            }
            // Hidden first so the price stays hidden when saleInfo is null or the price is not
            // positive.
            tv_value.visibility = View.GONE
            val item = dataList.get(selectedPosition) as MyToolItem
            if (!TextUtils.isEmpty(item.name)) {
                layout_name_value.visibility = View.VISIBLE
                tv_division.visibility = View.VISIBLE
                tv_name.text = item.name
            } else {
                layout_name_value.visibility = View.GONE
                tv_division.visibility = View.GONE
            }
            val info = item.saleInfo
            if (info != null) {
                val price = info.price
                if (price != null && price.toInt() > 0) {
                    // Example: price 30, num 7 and unit "x" give "30 分贝/ 7 x".
                    tv_value.text =
                        price.toString() + " 分贝/ " + info.num + " " + info.unit
                    tv_value.visibility = View.VISIBLE
                } else {
                    tv_value.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun initData() {
        mAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
        })
        // Selecting an item records its index and id, sets isSlected on it alone, redraws every
        // row, and sets the buttons from its saleInfo.sale and use flags.
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            selectedPosition = position
            floatId = (mDataList.get(position) as MyToolItem).id
            for (item in mDataList) {
                (item as MyToolItem).isSlected = false
            }
            (mDataList.get(position) as MyToolItem).isSlected = true
            adapter.notifyDataSetChanged()
            updateUseBtn((mDataList.get(position) as MyToolItem).saleInfo.sale,
                    (mDataList.get(position) as MyToolItem).use == true)
        })
        // After a float is applied the list is reloaded so the new in-use state is shown.
        viewModel.changeFloatingSuccess.observe(this, Observer {
            ToastUtils.showToast("使用成功")
            requestData()
        })

        viewModel.myToolsResult.observe(this, Observer {
            mDataList.clear()
            // The result map is keyed by type; a missing entry gives an empty list.
            mDataList.addAll(it[floatType] ?: emptyList())
            dataList.clear()
            dataList.addAll(mDataList)
            val userinfo = UserHelper.getUserInfo()
            // Without user info no item is marked selected and the buttons are not updated;
            // selectedPosition keeps its current value.
            if (userinfo != null) {
                var isFinded = false
                // Example: ids [5, 9, 12] with homeFloatId 9 give selectedPosition 1 and floatId
                // 9; with homeFloatId 4 nothing matches and position 0 is selected.
                for (i in 0 until mDataList.size) {
                    if (userinfo.homeFloatId == (mDataList.get(i) as MyToolItem).id) {
                        selectedPosition = i
                        isFinded = true
                        break
                    }
                }
                if (!isFinded && mDataList.size > 0) {
                    selectedPosition = 0
                }
                if (mDataList.size > 0) {
                    (mDataList.get(selectedPosition) as MyToolItem).isSlected = true
                    floatId = (mDataList.get(selectedPosition) as MyToolItem).id
                    updateUseBtn((mDataList.get(selectedPosition) as MyToolItem).saleInfo.sale,
                            (mDataList.get(selectedPosition) as MyToolItem).use == true)
                }
            }
            mAdapter?.notifyDataSetChanged()
        })
    }

    override fun initView() {
        // Three columns per row; the span lookup below decides how many columns each position
        // takes.
        val mLayoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(io.rong.imkit.R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)
        recycleView?.layoutManager = mLayoutManager
        staggeredLayoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recycleView?.adapter = mAdapter
        mUseBtn.setOnClickListener {
            // When the selected item's saleInfo.sale is true the float is applied directly;
            // otherwise the purchase dialog opens.
            if (mDataList.get(selectedPosition) is MyToolItem) {
                if ((mDataList.get(selectedPosition) as MyToolItem).saleInfo.sale) {
                    viewModel.changeFloatingScreen((mDataList.get(selectedPosition) as MyToolItem).id)
                } else {
                    showPurchaseDialog()
                }
            }
        }
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // Positions inside dataList take one of the three spans; any position past it
                // takes the full row.
                return if (position < dataList.size) 1 else mLayoutManager.spanCount
            }
        }

        mPurchaseBtn.setOnClickListener { showPurchaseDialog() }
        mLayoutManager.spanSizeLookup = spanSizeLookup

        // All three keys are handled in onDataChanged; the registrations are undone in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_BALANCE_LOWER, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_FLOATING_SCREEN,
                this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE, this)
        rightArrow.setOnClickListener {
            LoveDialogManager.showPayDialog()
        }
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        // Low balance opens the pay dialog; a floating-screen purchase refreshes the shown
        // balance, toasts, sets the buttons and reloads; a dress update only sets the buttons and
        // reloads.
        if (key == IssueKey.ISSUE_KEY_USER_BALANCE_LOWER) {
            LoveDialogManager.showPayDialog()
        } else if (key == IssueKey.ISSUE_KEY_PURCHASE_SUCCESSFUL_FLOATING_SCREEN) {
            try {
                val coin = coinValue
                if (coin != null) {
                    val userinfo = UserHelper.getUserInfo()
                    // A missing user or finance record shows a balance of 0.
                    coin.text = StringUtils2.formatString2(userinfo?.finance?.balance ?: 0L).toString()
                }
                ToastUtils.showToast("购买成功")
                val userinfo = UserHelper.getUserInfo()
                // The purchase button is shown, and the use button is hidden only when the
                // selected floatId already equals the user's homeFloatId.
                updateUseBtn(true, userinfo != null && floatId == userinfo.homeFloatId)
                requestData()
                // After the reload is requested the grid scrolls back to the first item.
                recycleView.smoothScrollToPosition(0)
            } catch (ex: Exception) {
            }
        } else if (key == IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE) {
            try {
                val userinfo = UserHelper.getUserInfo()
                updateUseBtn(true, userinfo != null && floatId == userinfo.homeFloatId)
                requestData()
            } catch (ex: Exception) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when data arrives.
        mSwipeRefresh?.setRefreshing(false)
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so a balance changed while the fragment was paused is shown.
        val coin = coinValue
        if (coin != null) {
            val userinfo = UserHelper.getUserInfo()
            coin.text = StringUtils2.formatString2(userinfo?.finance?.balance ?: 0L).toString()
        }
    }

    override fun providerVMClass(): Class<DecorateViewModule>? =
            DecorateViewModule::class.java

    override fun getLayoutId(): Int = com.draridex.hwpeiyuyin.R.layout.fragment_floating_screen_decoration

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
