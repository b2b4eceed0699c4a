/*
 * Shows the family square screen: a refreshable, paged list of families under a header that holds
 * the user's own family card and a list of recommended families. The view model sends first-page,
 * next-page, recommended and apply-result data through LiveData streams, and initData registers an
 * observer for each before calling loadData. An apply request can start from a list row's button
 * or from a recommended row's button. Both record the target in selectedEntity and pendingView,
 * and ApplySuccessObserver reads those two fields to decide which views to mark as applied. The
 * header and adapter built in initView are the views these observers update.
 */
package com.renranex.roar.ui.activity.family

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.ui.adapter.FamilyActiveAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FamilySquareViewModule
import com.renranex.roar.utils.FamilyHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.CustomLoadMoreViewWhite
import com.renranex.roar.widget.DinNumTextView
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

/**
 * 家族广场
 */
class FamilySquareActivity : KotlinBaseViewModelActivity<FamilySquareViewModule>() {

    /**
     * Footer shown while the next page loads; it is created on first access in initView.
     */
    private val loadMoreView by lazy { CustomLoadMoreViewWhite() }
    /**
     * Null until initView creates it; every access uses ?. so earlier calls do nothing.
     */
    internal var mAdapter: FamilyActiveAdapter? = null
    internal var mHeaderView: View? = null
    /**
     * Family whose apply request is in flight; its position field holds the list index for a list
     * click, or -1 for a header click.
     */
    internal var selectedEntity: FamilyInfoEntity? = null
    /**
     * Recommended row whose button started the in-flight request; it stays null for list-started
     * requests, which is how ApplySuccessObserver tells the two sources apart.
     */
    internal var pendingView: View? = null

    /**
     * Reacts to every applySuccess emission without reading the Boolean. It shows the toast,
     * updates the views that match the recorded request, and reloads everything when neither field
     * is set or any step throws.
     */
    private class ApplySuccessObserver(private val activity: FamilySquareActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            try {
                ToastUtils.showToast("申请已发送")
                val sel = activity.selectedEntity
                if (sel != null && activity.pendingView == null) {
                    activity.mAdapter?.let { ad ->
                        if (ad.itemCount > 0) {
                            val count = ad.itemCount
                            val position = sel.position
                            // The saved position is range-checked and the item id re-checked
                            // because the list may have been reloaded or paged since the click; a
                            // saved position 5 with an itemCount of 3 skips the update.
                            if (position in 0 until count) {
                                val item = activity.mAdapter?.getItem(sel.position) as? FamilyInfoEntity
                                if (item != null && item.id == sel.id) {
                                    item.apply_status = "APPLIED"
                                    // 列表带头部，位置需 +1
                                    activity.mAdapter?.notifyItemChanged(sel.position + 1)
                                    // The same family can also appear among the recommended rows,
                                    // which carry the family id as their tag, so a matching row
                                    // gets its button disabled as well.
                                    activity.mHeaderView?.let { header ->
                                        val container = header.findViewById<LinearLayout>(R.id.llRecommendList)
                                        if (container != null && container.visibility == View.VISIBLE) {
                                            for (idx in 0 until (activity.mHeaderView?.findViewById<LinearLayout>(R.id.llRecommendList)?.childCount ?: 0)) {
                                                val child = activity.mHeaderView?.findViewById<LinearLayout>(R.id.llRecommendList)?.getChildAt(idx)
                                                if (child != null && (child.tag as? Int) == sel.id) {
                                                    child.findViewById<Button>(R.id.btnApply).isEnabled = false
                                                    child.findViewById<Button>(R.id.btnApply).text = "申请中"
                                                }
                                            }
                                        }
                                    }
                                    // State is cleared only after a row matched.
                                    activity.selectedEntity = null
                                    activity.pendingView = null
                                }
                            }
                        }
                    }
                    // A list-originated request always ends here, even when no row matched, so the
                    // pendingView branch below handles only header-originated requests.
                    return
                }
                val pv = activity.pendingView
                if (pv != null) {
                    // The tag is the family id set in setRecommedList; a non-Int tag skips all
                    // view updates but still clears the state below.
                    val targetId = pv.tag as? Int
                    if (targetId != null) {
                        activity.pendingView?.findViewById<Button>(R.id.btnApply)?.isEnabled = false
                        activity.pendingView?.findViewById<Button>(R.id.btnApply)?.text = "申请中"
                        // Walks the whole data list and marks each row with that id that is still
                        // ALLOW_APPLY. The cast throws if any item is not a FamilyInfoEntity, and
                        // the catch below then turns that into a full reload.
                        activity.mAdapter?.data?.forEachIndexed { idx, item ->
                            val f = item as FamilyInfoEntity
                            if (f.id == targetId && f.apply_status == "ALLOW_APPLY") {
                                f.apply_status = "APPLIED"
                                activity.mAdapter?.notifyItemChanged(idx + 1)
                            }
                        }
                    }
                    activity.pendingView = null
                    activity.selectedEntity = null
                    return
                }
                // No source was recorded, so the screen reloads everything.
                activity.viewModel.loadData()
            } catch (e: Exception) {
                // Any failure during the updates falls back to a full reload.
                activity.viewModel.loadData()
            }
        }
    }

    /**
     * Handles clicks on child views inside list rows; only the apply button is acted on, and items
     * that are not FamilyInfoEntity are ignored.
     */
    private class ItemChildClickListener(private val activity: FamilySquareActivity) : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            val entity = adapter.getItem(position) as? FamilyInfoEntity ?: return
            when (view.id) {
                R.id.btnApply -> {
                    activity.selectedEntity = entity
                    // Saves the index used with getItem so ApplySuccessObserver can find the row
                    // again after the result arrives.
                    activity.selectedEntity?.position = position
                    // Clearing pendingView sends the result to the list branch of
                    // ApplySuccessObserver.
                    activity.pendingView = null
                    activity.viewModel.applyFamily(entity.id)
                }
            }
        }
    }

    /**
     * Swipe to refresh reloads all data, not just the first page.
     */
    private class RefreshListener(private val activity: FamilySquareActivity) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            activity.viewModel.loadData()
        }
    }

    companion object Launcher {
        /**
         * Builds an explicit intent for this screen; the caller is responsible for starting it.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, FamilySquareActivity::class.java)
        }
    }

    /**
     * Rebuilds the recommended rows inside pageView from scratch, so a repeat call replaces the
     * earlier rows instead of appending to them. Each row is 62dp high, shows the recommend icon
     * in place of the rank number, and keeps its own entity in its click closures.
     */
    internal fun setRecommedList(pageView: View, data: List<FamilyInfoEntity>) {
        pageView.findViewById<LinearLayout>(R.id.llRecommendList)?.visibility = View.VISIBLE
        pageView.findViewById<LinearLayout>(R.id.llRecommendList)?.removeAllViews()
        for (entity in data) {
            val item = View.inflate(this, R.layout.family_active_item, null)
            item.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(62))
            item.findViewById<ImageView>(R.id.ivRecommend)?.visibility = View.VISIBLE
            item.findViewById<DinNumTextView>(R.id.tvSort)?.visibility = View.GONE
            ImageLoadHelper.imageUrlImageViewV1(entity.avatar, item.findViewById(R.id.ivCover), R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
            item.findViewById<TextView>(R.id.tvFamilyName)?.text = entity.name
            item.findViewById<DinNumTextView>(R.id.tvMemberCount)?.text = entity.user_cnt.toString()
            item.findViewById<DinNumTextView>(R.id.tvActiveCount)?.text = entity.week_active_val
            item.findViewById<Button>(R.id.btnApply)?.apply {
                // Any other status leaves the button text and enabled state as the layout defines
                // them.
                when (entity.apply_status) {
                    "ALLOW_APPLY" -> { text = "申请"; isEnabled = true }
                    "APPLIED" -> { text = "申请中"; isEnabled = false }
                    "USER_FULL" -> { text = "已满员"; isEnabled = false }
                }
            }
            item.findViewById<Button>(R.id.btnApply)?.setOnClickListener {
                // Only ALLOW_APPLY sends a request. Position -1 together with a non-null
                // pendingView makes ApplySuccessObserver take the header branch.
                if (entity.apply_status == "ALLOW_APPLY") {
                    selectedEntity = entity
                    selectedEntity?.position = -1
                    pendingView = item
                    viewModel.applyFamily(entity.id)
                }
            }
            // ApplySuccessObserver compares this id against the applied family to find the row.
            item.tag = entity.id
            item.setOnClickListener {
                FamilyHelper.enterFamilyDetailPage(this, entity)
            }
            FamilyHelper.setFamilyLevel(item.findViewById(R.id.ivLevel), entity.home_group_level, 25, 12)
            pageView.findViewById<LinearLayout>(R.id.llRecommendList)?.addView(item)
        }
    }

    private class BackClickListener(private val activity: FamilySquareActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

    private class FamilyDescClickListener(private val activity: FamilySquareActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            FamilyHelper.enterFamilyDescPage(activity)
        }
    }

    override fun initImmersionBar() {
        setImmersionBar(true)
    }

    /**
     * On API 17 and above, sets light status bar text and the navigation bar colour, and fits the
     * titleBar view below the status bar.
     */
    private fun setImmersionBar(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(io.rong.imkit.R.color.color_161723)
                .titleBar(findViewById(R.id.titleBar))
                .keyboardEnable(true)
                .init()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_family_square

    /**
     * Tells the base class which view model type to create for viewModel.
     */
    override fun providerVMClass(): Class<FamilySquareViewModule> = FamilySquareViewModule::class.java

    override fun initData() {
        // Observers are registered before loadData runs, so each stream has its handler in place
        // when results arrive.
        viewModel.familyList.observe(this, FamilyListFirstLoadObserver<Any>(this))
        viewModel.moreFamilyList.observe(this, FamilyListLoadMoreObserver<Any>(this))
        viewModel.topList.observe(this, RecommendListObserver<Any>(this))  //观察推荐家族数据
        viewModel.applySuccess.observe(this, ApplySuccessObserver(this))
        viewModel.loadData()
    }

    /**
     * Fills the header's own-family card from viewModel.myFamilyInfo. An id of 0 means the user
     * has no family, so the empty placeholder is shown instead. Does nothing until initView has
     * created the header.
     */
    internal fun setHeaderData() {
        mHeaderView?.let {
            if (viewModel.myFamilyInfo.id == 0) {
                it.findViewById<RelativeLayout>(R.id.rlMyFamily)?.visibility = View.GONE
                it.findViewById<RoundImageView>(R.id.rlMyFamilyEmpty)?.visibility = View.VISIBLE
            } else {
                it.findViewById<RelativeLayout>(R.id.rlMyFamily)?.visibility = View.VISIBLE
                it.findViewById<RoundImageView>(R.id.rlMyFamilyEmpty)?.visibility = View.GONE
                val entity = viewModel.myFamilyInfo
                it.findViewById<TextView>(R.id.tvFamilyName)?.text = entity.name
                ImageLoadHelper.imageUrlImageView(entity.avatar, it.findViewById(R.id.ivFamilyCover), R.drawable.default_user_bg, ScreenUtil.dp2px(67), ScreenUtil.dp2px(67))
                it.findViewById<DinNumTextView>(R.id.tvMemberCount)?.text = entity.user_cnt.toString()
                // Ranks above 99 are capped for display: 120 shows as "99+" and 99 shows as "99".
                it.findViewById<DinNumTextView>(R.id.tvRank)?.text = if (entity.week_active_rank > 99) "99+" else entity.week_active_rank.toString()
                it.setOnClickListener(FamilySquareEntityClickListener(entity, this))
                FamilyHelper.setFamilyLevel(it.findViewById(R.id.ivLevel), entity.home_group_level, 29, 14)
            }
        }
    }

    /**
     * Wires up the title bar, swipe refresh and list. The header is added to the adapter before
     * the adapter is attached, so it takes list position 0 and shifts every data row down by one.
     */
    override fun initView() {
        findViewById<TextView>(R.id.activityTitle)?.text = "家族广场"
        findViewById<ImageView>(R.id.mBackBtn)?.setOnClickListener(BackClickListener(this))
        findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.darker_gray))
        findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.setOnRefreshListener(RefreshListener(this))
        findViewById<ImageButton>(R.id.ibRightActionBtn)?.visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ibRightActionBtn)?.setOnClickListener(FamilyDescClickListener(this))

        mAdapter = FamilyActiveAdapter()
        // Load-more is bound to the same RecyclerView that receives the adapter below.
        mAdapter?.setOnLoadMoreListener(LoadMoreListener(this), findViewById(R.id.rvActiveRank))
        mAdapter?.setOnItemChildClickListener(ItemChildClickListener(this))
        mAdapter?.setOnItemClickListener(FamilySquareItemClickListener(this))
        findViewById<RecyclerView>(R.id.rvActiveRank)?.layoutManager = LinearLayoutManager(this)
        mHeaderView = View.inflate(this, R.layout.family_square_header_layout, null)
        mAdapter?.addHeaderView(mHeaderView)
        mAdapter?.setLoadMoreView(loadMoreView)
        findViewById<RecyclerView>(R.id.rvActiveRank)?.adapter = mAdapter
        // Records a page-view event with GrowingIO.
        AbstractGrowingIO.getInstance().track("M_FamilySquarePage")
    }

    /**
     * Requests the next page when the list reaches the load-more footer.
     */
    private class LoadMoreListener(private val activity: FamilySquareActivity) : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            activity.viewModel.loadMore()
        }
    }
}
