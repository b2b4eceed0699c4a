/*
 * Shows the current user's own trends in a swipe-to-refresh RecyclerView and reloads them through
 * TrendsViewModel on resume, on pull-to-refresh and on several ObserverCenter notifications.
 * initData registers the activity for a set of issue keys and for the view model's LiveData, and
 * onDestroy unregisters it from ObserverCenter. onDataChanged updates adapter items in place and
 * redraws only the rows that changed. A comment input bar (llInput) opens and closes through
 * toggleInputLayout, which keeps an unsent draft for each trend in viewModel.commentList. The
 * draft is keyed by the send button's tag, and a touch that goes down outside the bar closes it.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatStatusData
import com.renranex.roar.entity.TrendData
import com.renranex.roar.fragment.HomepageTrendsFragment
import com.renranex.roar.ui.adapter.TrendsAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.TrendsViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.KeyboardUtils
import com.renranex.roar.utils.InputMethodUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView

import kotlinx.android.synthetic.main.activity_my_dynamic_list_layout.*

import unnamed.ActivityFlag

@ActivityFlag(isFullScreen = false)
class MyDynamicListActivity : KotlinBaseViewModelActivity<TrendsViewModel>(), SwipeRefreshLayout.OnRefreshListener, DataObserver{


    override fun providerVMClass(): Class<TrendsViewModel> = TrendsViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_my_dynamic_list_layout

    internal var mTrendsAdapter: TrendsAdapter? = null
    internal var headerView: View? = null
    /**
     * Set only in onChatUpClick, right before viewModel.chatUp, and only for a trend the user has
     * not yet accosted; pendingTrend is set together with it.
     */
    internal var pendingHolder: BaseViewHolder? = null
    internal var pendingTrend: TrendData? = null
    internal var likeViewMap = mutableMapOf<String, View>()
    internal  var commentIndex = -1
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this@MyDynamicListActivity)
    }

    /**
     * ATTENTION_COUNT is the intent extra key that initView reads, and its setter is private so
     * callers can only read it.
     */
    companion object{
        var ATTENTION_COUNT = "ATTENTION_COUNT"
            private set
    }

    /**
     * Closing saves the current text as a draft under the send button's tag, but only when both
     * the text and the tag are non-empty. Opening restores the draft for that tag, or clears the
     * field when there is none. For example, closing with tag "t1" and text "hi" stores "hi", and
     * reopening with tag "t1" shows "hi" again.
     */
    internal fun toggleInputLayout() {
        if (llInput.visibility == View.VISIBLE) {
            llInput.visibility = View.GONE
            VdsAgent.onSetViewVisibility(llInput, View.GONE)
            InputMethodUtils.hideKeyboard(edit)
            val tag = dyna_snd_msg.tag
            if (tag != null && !TextUtils.isEmpty(edit.text.toString())
                && !TextUtils.isEmpty(tag as String?)) {
                viewModel.commentList[tag] = edit.text.toString()
            }
        } else {
            llInput.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(llInput, View.VISIBLE)
            // Makes the field focusable and focuses it before showKeyboard, so the keyboard
            // attaches to edit.
            edit.isFocusableInTouchMode = true
            edit.requestFocus()
            val tag = dyna_snd_msg.tag
            if (tag != null && !TextUtils.isEmpty(tag as String?)) {
                if (viewModel.commentList.get(tag) != null) {
                    edit.setText(viewModel.commentList.get(tag))
                } else {
                    edit.setText("")
                }
            } else {
                edit.setText("")
            }
            InputMethodUtils.showKeyboard(edit)
        }
    }


    /**
     * Reads the view's tag as a trend id and runs ob on the first adapter item with that id,
     * returning right after it. Nothing happens for a null view, a non-String tag or an id that
     * matches no item.
     */
    internal fun updateItem(view: View?, ob: (TrendData) -> Unit) {
        val id = view?.tag as? String
        if (id != null && view != null) {
            mTrendsAdapter?.data?.forEach {
                if (it.id == id) {
                    ob.invoke(it)
                    return
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 过滤点击事件，判断是否需要隐藏软键盘
        if (ev.action == MotionEvent.ACTION_DOWN) { //第一次处理点击事件
            val v = llInput //输入布局
            // Acts only on ACTION_DOWN outside the visible bar. It hides the keyboard, and
            // toggleInputLayout closes the bar and saves the draft. Returning true consumes the
            // touch, so the views under it never receive it.
            if (isShouldHideInput(v, ev) && llInput.visibility == View.VISIBLE) { //第二次判断是否需要隐藏
                KeyboardUtils.hideSoftInput(v as View)//执行隐藏软键盘
                toggleInputLayout()
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each ObserverCenter key below sends its value to onDataChanged. The LiveData observers are
     * tied to this activity's lifecycle.
     */
    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, this)
        //更新评论数量
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_COMMENT_COUNT, this)
        //跳转动态详情
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_GO_TREND_DETAIL, this)
        //发布动态成功，刷新数据
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SCROLL_TREND_LIST, this)

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SEND_REFRESH_TREND_DATA, this)

        //关注状态 监听，用于刷新列表
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, this)

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TRENDS_UPDATE,this)
        viewModel.showAdDialog.observe(this, MyDynamicListToggleInputObserver(this))
        viewModel.sentCommentResponse.observe(this, MyDynamicListCommentObserver(this))
        viewModel.trendListLiveData.observe(this, MyDynamicListObserver(this))
        viewModel.moreTrendListLiveData.observe(this, TrendListObserver<Any>(this))
        viewModel.likeFlag.observe(this, TrendLikeObserver(this))
        viewModel.chatUpResult.observe(this, MyDynamicListChatUpObserver(this))

    }

    override fun initView() {
        // The user id is set here, before the first loadDatas call in onResume.
        viewModel.userId = UserHelper.getUserId()
        val count = intent.getIntExtra(ATTENTION_COUNT, 0)
        // A count of 3 gives the title "我的动态 · 3", while 0 or a missing extra leaves just "我的动态".
        if (count > 0) {
            activityTitle.text = "我的动态"  + " · " +
                    "$count"
        } else {
            activityTitle.text = "我的动态"
        }
        mBackBtn.setOnClickListener(MyDynamicListCloseClickListener(this))
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        mTrendsAdapter = TrendsAdapter(UserHelper.getUserId())
        recycleView.setLayoutManager(layoutManager)
        recycleView.setAdapter(mTrendsAdapter)
        mTrendsAdapter?.setLoadMoreView(LoadMoreView())
        mTrendsAdapter?.setOnLoadMoreListener(DynamicListLoadMoreListener(this), recycleView)
        mTrendsAdapter?.setOnItemClickListener(MyDynamicItemClickListener(this))
        mTrendsAdapter?.setOnItemChildClickListener(DynamicChildClickListener(this))
        // An already accosted trend opens the chat directly. Otherwise the SVGA flag is set, the
        // holder and trend are stored, and the view model is asked to chat up that user.
        mTrendsAdapter?.onChatUpClick = { data, holder ->
            AnalyticsEvents.setChatSource("个人中心")
            if (data.accosted) {
                UserHelper.enterChatFromLive(this@MyDynamicListActivity, data.userId.toString(), data.nickname)
            } else {
                mTrendsAdapter?.isShowSvga = true
                pendingHolder = holder
                pendingTrend = data
                viewModel.chatUp(data.userId)
            }
        }
        //发表评论
        dyna_snd_msg.setOnClickListener(MyDynamicCommentClickListener(this))
        tv_meet_publish.setOnClickListener(MyDynamicListPublishClickListener(this))
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, and the edges count
     * as outside. For a bar at left 0, top 1000, width 1080 and height 150, y=1100 returns false
     * (keep the keyboard) and y=900 returns true. A null view or one that is not a LinearLayout
     * returns false.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is LinearLayout) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right
                && event.y > top && event.y < bottom) {
                // 点击的是输入框区域，不需要关闭键盘
                return false
            } else {
                return true
            }
        }
        // 不是LinearLayout类型则不隐藏输入法
        return false
    }

    override fun onDataChanged(key: IssueKey?, `val`: Any?) {
        when (key) {
            // Adds one to the matching item's commentCnt and writes the new value into the
            // header's tvCommentCount. The text "评论" is shown only when the result is not
            // positive. Only the header view is updated; the adapter is not notified.
            IssueKey.ISSUE_KEY_UPDATE_COMMENT_COUNT -> //更新评论
                updateItem(headerView) {
                    var commentCnt = it.commentCnt
                    commentCnt++
                    it.commentCnt = commentCnt
                    headerView?.run {
                        if (commentCnt > 0) {
                            findViewById<TextView>(R.id.tvCommentCount)?.text = commentCnt.toString()
                        } else {
                            findViewById<TextView>(R.id.tvCommentCount)?.text = "评论"
                        }
                    }
                }
            IssueKey.ISSUE_GO_TREND_DETAIL -> {
                val data = `val` as? TrendData

                data?.run {
                    TrendDetailActivity.enterDynamicDetail(this@MyDynamicListActivity, "个人中心", id)
                }

            }
            IssueKey.ISSUE_KEY_TRENDS_UPDATE ->{
                viewModel?.loadDatas()

            }
            IssueKey.ISSUE_USER_PUBLISH_SUCCESS -> {
                viewModel?.loadDatas()
            }
            //设置滚动到的高度
            IssueKey.ISSUE_KEY_SCROLL_TREND_LIST -> {

                val index = `val` as? Int

                index?.let {
                    headerView?.run {
                        getLocationOnScreen(HomepageTrendsFragment.location)
                        HomepageTrendsFragment.location[1] = HomepageTrendsFragment.location[1] + height + ScreenUtil.dp2px(23)
                    }
                }
            }

            // Copies the comment count, praised flag and praise count onto every item with the
            // same id, and redraws each matching row.
            IssueKey.ISSUE_SEND_REFRESH_TREND_DATA -> {
                val trendData = `val` as? TrendData

                trendData?.run {
                    mTrendsAdapter?.data?.forEachIndexed { index, it ->
                        if (it.id == trendData.id) {
                            it.commentCnt = trendData.commentCnt
                            it.praised = trendData.praised
                            it.praiseCnt = trendData.praiseCnt
                            mTrendsAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
//                如果改变关注状态是列表中的用户  则通知更新这一项
            IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE -> {
                val data = `val` as? ChatStatusData

                data?.run {
                    mTrendsAdapter?.data?.forEachIndexed { index, it ->

                        if (userId == it.userId) {
                            it.accosted = accorted
                            mTrendsAdapter?.notifyItemChanged(index)
                        }

                    }
                }

            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * The spinner is switched off at once and does not wait for loadDatas to finish.
     */
    override fun onRefresh() {
        mSwipeRefresh.isRefreshing = false
        viewModel.loadDatas()
    }

    /**
     * Reloads every time the activity returns to the foreground, so changes made on other screens
     * appear here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDatas()
    }
}
