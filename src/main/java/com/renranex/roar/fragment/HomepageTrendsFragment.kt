/*
 * Shows a paged list of one user's trends and keeps its rows in step with app-wide events.
 * initView copies the "user_id" argument into the view model, builds the TrendsAdapter and
 * attaches load-more, item-click and chat-up handlers. initData asks the view model for the first
 * page. startObserve subscribes to ObserverCenter issue keys and to four LiveData streams, each
 * handled by a small observer class that is given this fragment. onDataChanged turns each
 * broadcast event into an in-place row update, a reload, a detail-screen launch or a view-model
 * update.
 */
package com.renranex.roar.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatStatusData
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.activity.TrendDetailActivity
import com.renranex.roar.ui.adapter.TrendsAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.TrendsViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import com.renranex.roar.widget.QZoneViewPager
import kotlinx.android.synthetic.main.personal_trends_fragment.*

/**
 * @Description: 个人主页动态
 */
class HomepageTrendsFragment : BaseViewModelFragment<TrendsViewModel>(),DataObserver {
    // Set from the "user_id" argument in initView; it stays 0 when there are no arguments.
    private var userId: Int = 0
    var mTrendsAdapter: TrendsAdapter? = null
    // Row view whose tag holds a trend id as a String; updateItem and the scroll event both read
    // it.
    var commentView: View? = null
    // chatUpHolder and chatUpTrend are stored just before viewModel.chatUp is called, so the row
    // and item of the pending request are still known when a result comes in.
    var chatUpHolder: BaseViewHolder? = null
    var chatUpTrend: TrendData? = null

    private var layoutManager: LinearLayoutManager? = null
    var likeViewMap: MutableMap<String, View> = mutableMapOf()
    var commentIndex = -1
    // These are static and shared by every instance. initView hands the first three to
    // picRecycler, so they must be assigned before it runs. location is a reusable buffer filled
    // by getLocationOnScreen.
    companion object {
        var scrollView: ViewGroup? = null
        var viewPager: QZoneViewPager? = null
        var checkedView: View? = null
        val location = IntArray(2)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewModel.loadDatas()
    }

    override fun initView() {
        userId = arguments?.getInt("user_id") ?: 0
        viewModel.userId = userId
        mTrendsAdapter = TrendsAdapter(viewModel.userId)
        layoutManager = LinearLayoutManager(context)
        picRecycler.layoutManager = layoutManager

        mTrendsAdapter?.setLoadMoreView(LoadMoreView())
        mTrendsAdapter?.setOnLoadMoreListener(HomepageTrendsLoadMoreListener(this), picRecycler)

        picRecycler.adapter = mTrendsAdapter
        mTrendsAdapter?.onItemClickListener = TrendItemClickListener(this)
        mTrendsAdapter?.onItemChildClickListener = HomepageTrendsItemClickListener(this)
        // When the trend's author is already accosted, a chat opens at once. Otherwise the adapter
        // is flagged to show its SVGA, the holder and bean are saved, and a chat-up request is
        // sent.
        mTrendsAdapter?.onChatUpClick = { bean: TrendData, holder: BaseViewHolder ->
            AnalyticsEvents.setChatSource("个人主页")
            if (bean.accosted) {
                activity?.let { UserHelper.enterChatFromLive(it, bean.userId.toString(), bean.nickname) }
            } else {
                mTrendsAdapter?.isShowSvga = true
                chatUpHolder = holder
                chatUpTrend = bean
                viewModel.chatUp(bean.userId)
            }

        }
        picRecycler.setCheckedView( checkedView)
        picRecycler.setScrollView(scrollView)
        picRecycler.setViewPager(viewPager)
    }


    override fun onDataChanged(key: IssueKey?, value: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_UPDATE_COMMENT_COUNT -> {
                // updateItem finds the adapter item whose id equals commentView's tag and passes
                // it to this block. For example, a count of 4 becomes 5 and the label shows "5"; a
                // count that is still 0 or lower after the increment shows the placeholder text
                // instead.
                updateItem(commentView) {
                    it.commentCnt += 1
                    //刷新评论数
                    commentView?.apply {
                        if (it.commentCnt > 0) {
                            findViewById<TextView>(R.id.tvCommentCount)?.text = it.commentCnt.toString()
                        } else {
                            findViewById<TextView>(R.id.tvCommentCount)?.text = "评论"
                        }
                    }

                }
            }
            // The detail screen opens only while this fragment is visible to the user, so a hidden
            // instance that also receives the event starts nothing.
            IssueKey.ISSUE_GO_TREND_DETAIL -> {
                (value as? TrendData)?.let {
                    activity?.let { activity ->
                        if (isUserVisible) TrendDetailActivity.enterDynamicDetail(activity, "个人主页", it.id)
                    }
                }
            }

            IssueKey.ISSUE_KEY_SET_USER_ID -> {
                (value as? Int)?.run {
                    setViewModelUserId(this)
                }
            }
            IssueKey.ISSUE_KEY_TRENDS_UPDATE -> {
                viewModel?.loadDatas()

            }
            //发布动态成功
            IssueKey.ISSUE_USER_PUBLISH_SUCCESS ->{
               viewModel?.loadDatas()
            }

            // Writes into the shared location buffer the screen y just below commentView plus 23
            // dp. For example, with top 800, height 100 and 23 dp = 69 px, location[1] becomes
            // 969.
            IssueKey.ISSUE_KEY_SCROLL_TREND_LIST -> {
                (value as? Int)?.run {
                    commentView?.let {
                        it.getLocationOnScreen(location)
                        location[1] = location[1] + it.height + ScreenUtil.dp2px(23)
                    }

                }
            }

            IssueKey.ISSUE_SEND_REFRESH_TREND_DATA -> {
                this?.run {
                    (value as? TrendData)?.let {

                        // Scans the whole list, so every item with a matching id gets the new
                        // comment count and praise state, and only those positions are redrawn.
                        mTrendsAdapter?.data?.run {
                            forEachIndexed { index, bean ->
                                if (bean.id.equals(it.id)) {
                                    bean.commentCnt = it.commentCnt
                                    bean.praised = it.praised
                                    bean.praiseCnt = it.praiseCnt
                                    mTrendsAdapter?.notifyItemChanged(index)
                                }
                            }
                        }

                    }
                }
            }
            // Every trend by the user in the event takes its accorted value as its accosted flag,
            // so the chat-up button for all of that user's rows updates together.
            IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE -> {
                this?.run {
                    (value as? ChatStatusData)?.let {

                        mTrendsAdapter?.data?.run {
                            forEachIndexed { index, trendData ->
                                if (it.userId == trendData.userId) {
                                    trendData.accosted = it.accorted
                                    mTrendsAdapter?.notifyItemChanged(index)
                                }
                            }
                        }

                    }
                }
            }
            else -> {

            }
        }
    }


    override fun providerVMClass(): Class<TrendsViewModel>? = TrendsViewModel::class.java

    override fun getLayoutId(): Int = R.layout.personal_trends_fragment

    // Takes effect only when the recycler uses RelativeLayout params. The margin is 64 dp or 0,
    // and the params are assigned back so the new margin is applied.
    fun setRecyclerBottomMargin(requirePadding: Boolean) {
        (picRecycler?.layoutParams as? RelativeLayout.LayoutParams)?.run {
            if (requirePadding) {
                bottomMargin = ScreenUtil.dp2px(64)
            } else {
                bottomMargin = ScreenUtil.dp2px(0)
            }
            picRecycler?.layoutParams = this
        }

    }

    // Sends the homepage-moments analytics event only when the page becomes visible after its
    // activity has been created.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && isActivityCreated) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_HomePageMoments())
        }
    }

    // Ten keys are registered here. onDataChanged handles eight of them; the intimacy and nickname
    // keys fall to its empty else branch. The LiveData observers are bound to this fragment's
    // lifecycle.
    override fun startObserve() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_COMMENT_COUNT, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GO_TREND_DETAIL, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SCROLL_TREND_LIST, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SEND_REFRESH_TREND_DATA, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TRENDS_UPDATE, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SET_USER_ID, this)

        viewModel.apply {
            trendListLiveData.observe(this@HomepageTrendsFragment,HomepageTrendsListObserver(this@HomepageTrendsFragment))
            moreTrendListLiveData.observe(this@HomepageTrendsFragment, HomepageTrendsMoreObserver(this@HomepageTrendsFragment))
            likeFlag.observe(this@HomepageTrendsFragment, HomepageTrendsLikeObserver(this@HomepageTrendsFragment))
            chatUpResult.observe(this@HomepageTrendsFragment, HomepageTrendsChatUpObserver(this@HomepageTrendsFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // Changes only the id the view model uses; nothing is reloaded here.
    fun setViewModelUserId(userId:Int){
        viewModel.userId = userId
    }

    // Stops after the first matching id. It does nothing when the view is null, its tag is not a
    // String, or no item matches.
    fun updateItem(value: View?, updateData: (TrendData) -> Unit) {
        val trendId = value?.tag as? String
        if (trendId != null && value != null) {
            mTrendsAdapter?.data?.forEach {
                if (it.id == trendId) {
                    updateData(it)
                    return
                }
            }
        }
    }
}
