/*
 * Shows the user's owned tools, either room speech bubbles or home floating screens, in a
 * two-column staggered grid with pull-to-refresh and a use button. initView picks the adapter from
 * fragmentType, and initData attaches the item click listener to that adapter, observes three view
 * model results and loads the list. If initView has not set mAdapter yet, the safe call skips the
 * item listener. Pull-to-refresh and refresh() repeat the load. A visibility change either
 * requests user info or hides the host activity's floating screen animation.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.draridex.hwpeiyuyin.R
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.ui.activity.DecorateActivity
import com.renranex.roar.ui.adapter.BubbleAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.DecorateViewModule
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.NoScrollStaggeredGridLayoutManager
import com.renranex.roar.widget.SpacingItemDecoration

import kotlinx.android.synthetic.main.bubble_layout.*

class MyToolsFragment : BaseViewModelFragment<DecorateViewModule>(),SwipeRefreshLayout.OnRefreshListener,ParentVisibleListener{
    // Set in initView from the fragment_type argument, defaulting to ROOM_SPEECH_BUBBLE; it picks
    // the adapter and is passed to every list load.
    internal var fragmentType: String? = null
    var count = 0
    var title = ""
    private var layoutManager: NoScrollStaggeredGridLayoutManager? = null
    internal var mAdapter: BubbleAdapter? = null
    private val spanCount = 2
    val toolItems = mutableListOf<MyToolItem>()
    companion object {
    }

    override fun onParentVisible(visible: Boolean) {

    }

    // Disabling the button for a tool that is in use keeps its click listener from firing in that
    // state.
    fun updateUseBtn(desc: String?, isUsing: Boolean) {
        mDescTv.setText(desc)
        if (isUsing) {
            mUseBtn.setEnabled(false)
            mUseBtn.setText("正在使用")
            context
        } else {
            mUseBtn.setEnabled(true)
            mUseBtn.setText("使用")
            context
        }
    }
    override fun initData() {
        this.mAdapter?.setOnItemClickListener(MyToolsItemClickListener(this))
        viewModel.changeBubbleSuccess.observe(this ,BubbleSetSuccessObserver(this));
        viewModel.changeFloatingSuccess.observe(this, MyToolsSuccessObserver(this));
        viewModel.myToolsResult.observe(this, MyToolsLiveDataObserver(this));
        // First load of the list; onRefresh repeats this same call with the current fragmentType.
        viewModel.loadMyToolList(fragmentType)
    }
    override fun initView() {

        fragmentType = arguments?.getString("fragment_type") ?: "ROOM_SPEECH_BUBBLE"

        layoutManager = NoScrollStaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.VERTICAL
        )
        mSwipeRefresh?.setColorSchemeColors(resources.getColor(io.rong.imkit.R.color.color_EC265F))
        mSwipeRefresh?.setOnRefreshListener(this)

        recycleView?.layoutManager = layoutManager
        // GAP_HANDLING_NONE stops the staggered manager from shifting items between columns to
        // fill gaps, so items keep their positions.
        layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        // Spacing and interval come from integer resources in dp and are converted to pixels here.
        recycleView?.addItemDecoration(
            SpacingItemDecoration(
                ScreenUtil.dp2px(resources.getInteger(com.draridex.hwpeiyuyin.R.integer.store_recycle_view_margin_space)),
                ScreenUtil.dp2px(resources.getInteger(com.draridex.hwpeiyuyin.R.integer.store_recycle_view_margin_interval))
            )
        )
        // Any other type, including unknown values, falls back to the HOME_FLOAT adapter with the
        // floating screen item layout.
        if (fragmentType == "ROOM_SPEECH_BUBBLE") {
            mAdapter = BubbleAdapter("ROOM_SPEECH_BUBBLE", com.draridex.hwpeiyuyin.R.layout.bubble_item_layout)
        } else {
            mAdapter = BubbleAdapter("HOME_FLOAT", com.draridex.hwpeiyuyin.R.layout.floating_screen_item_layout)
        }
        recycleView?.adapter = mAdapter
        mUseBtn.setOnClickListener(ToolChangeClickListener(this));
        mAdapter?.setOnItemChildClickListener(ToolItemClickListener(this))
    }

    override fun onRefresh() {
        // The spinner is cleared at once rather than when the load finishes.
        mSwipeRefresh?.setRefreshing(false)
        viewModel.loadMyToolList(fragmentType)

    }

    override fun providerVMClass(): Class<DecorateViewModule> = DecorateViewModule::class.java

    override fun getLayoutId(): Int = R.layout.bubble_layout
    override fun onDestroyView() {
        super.onDestroyView()

    }
    fun refresh(){
        onRefresh()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Visible after the activity is created requests user info; hidden, or visible too early,
        // tells a DecorateActivity host to hide the floating screen SVGA.
        if (isVisibleToUser && isActivityCreated) {
            UserHelper.requestUserInfo(MyToolsUserListener(this));

        } else {
            val activity: DecorateActivity? = activity as? DecorateActivity
            activity?.showFloatingScreenSvga(false)
        }

    }
}
