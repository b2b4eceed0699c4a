/*
 * Runs a search screen that switches between a panel of saved history tags and a two-tab pager of
 * user and room results. Separate listener classes handle typing, editor actions and clicks, and
 * they call back into doSearch, showSearchListView and the other public methods here. doSearch
 * saves the keyword to a cached history of at most five entries, newest first, and then shows
 * results. The current tab is refreshed after a 200 ms delay. The activity also listens on
 * ObserverCenter for follow, unfollow and search-update events, and removes itself from it in
 * onDestroy.
 */
package com.renranex.roar.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.fragment.SearchRoomFragment
import com.renranex.roar.fragment.SearchUserFragment
import com.renranex.roar.result.SearchHistoryDataResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.SearchUserVM
import com.renranex.roar.widget.SearchHistoryTagView
import com.draridex.hwpeiyuyin.R
import unnamed.ChatCacheCleaner
import unnamed.ActivityFlag

@ActivityFlag(false)
class SearchActivity : KotlinBaseViewModelActivity<SearchUserVM>(), DataObserver
{
    // Each fragment is created on first access, which happens in initView when it is added to
    // mFragments; the pager adapter then returns these same instances.
    private val searchUserFragmentLazy = lazy {
        SearchUserFragment()
    }

    private val searchRoomFragmentLazy = lazy {
        SearchRoomFragment()
    }

    private val searchUserFragment: SearchUserFragment
        get() = searchUserFragmentLazy.value

    private val searchRoomFragment: SearchRoomFragment
        get() = searchRoomFragmentLazy.value

    // tabTitles and mFragments are parallel lists indexed by page position, read by both the
    // adapter and the tab bar, so they must keep the same length and order.
    private val tabTitles = mutableListOf<String>()
    private val mFragments = ArrayList<Fragment>()

    override fun providerVMClass() = SearchUserVM::class.java

    override fun getLayoutId(): Int = R.layout.search_user_activity
    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(id.mBackBtn).setOnClickListener(SearchCloseClickListener(this))
        findViewById<EditText>(id.editSearch)?.addTextChangedListener(SearchTextWatcher(this))
        findViewById<EditText>(id.editSearch)?.setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<ImageView>(id.clearBtn).setOnClickListener(SearchClearClickListener(this))
        findViewById<EditText>(id.editSearch)?.setOnClickListener(SearchHistoryClickListener(this))
        findViewById<TextView>(id.clearHistorySearch).setOnClickListener(ClearHistorySearchClickListener(this))
        showHistoryListView()
        // These three keys are the ones onDataChanged handles; any other key reaches its empty
        // branch.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_SEARCH, this)
        tabTitles.add("用户")
        tabTitles.add("房间")
        mFragments.add(searchUserFragment)
        mFragments.add(searchRoomFragment)
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        findViewById<ViewPager>(id.viewpager)?.offscreenPageLimit = 2
        findViewById<ViewPager>(id.viewpager)?.adapter = SearchPagerAdapter(supportFragmentManager)
        findViewById<SegmentTabLayout>(id.tablayout)?.setTabData(tabTitles.toTypedArray())
        findViewById<SegmentTabLayout>(id.tablayout)?.textSelectColor = Color.parseColor("#363636")
        findViewById<SegmentTabLayout>(id.tablayout)?.textUnselectColor = Color.parseColor("#9297A2")
        findViewById<SegmentTabLayout>(id.tablayout)?.setOnTabSelectListener(SearchTabSelectListener(this))
        findViewById<ViewPager>(id.viewpager)?.addOnPageChangeListener(SearchPageChangeListener(this))
    }


    // The empty check reads the search field rather than keyName. For example, history [a,b,c,d,e]
    // with keyName c becomes [c,a,b,d,e]; a new keyName f gives [f,a,b,c,d,e], which is cut to
    // [f,a,b,c,d].
    fun doSearch(keyName:String) {
        if (getEditText().isEmpty()) {
            ChatCacheCleaner.showShort(R.string.text_must_not_empty)
            return
        }
        showSearchListView()
        var searchHistory = CacheManager.getSearchHistoryListData()
        if(searchHistory != null){
            if(searchHistory.searchHistoryList.contains(keyName)){
                searchHistory.searchHistoryList.remove(keyName)
            }
            searchHistory.searchHistoryList.add(0, keyName)
        }else{
            searchHistory = SearchHistoryDataResult()
            searchHistory.searchHistoryList.add(0, keyName)
        }
        if(searchHistory.searchHistoryList.size > 5){
            searchHistory.searchHistoryList = searchHistory.searchHistoryList.subList(0, 5)
        }

        CacheManager.addSearchHistoryListData(searchHistory)
    }

    fun getEditText(): String {
        val keyName = findViewById<EditText>(id.editSearch).text.toString()
        return keyName.trim()
    }

    fun hideHistoryView() {
        findViewById<RelativeLayout>(id.historyLayout).visibility = View.GONE
    }

    // The history panel is shown only through updateHistoryList, which also hides the result list.
    fun showHistoryListView() {
        updateHistoryList()
    }

    fun showSearchListView() {
        findViewById<RelativeLayout>(id.historyLayout).visibility = View.GONE
        findViewById<LinearLayout>(id.searchListLayout).visibility = View.VISIBLE
        // On the room tab, the pager is switched back to the user tab instead of calling
        // updateSearchResult here; on the user tab the refresh runs directly.
        if (findViewById<ViewPager>(id.viewpager)?.currentItem == 1) {
            findViewById<ViewPager>(id.viewpager)?.setCurrentItem(0)
        } else {
            updateSearchResult()
        }
    }

    // Asks for confirmation before clearing history: the positive button goes to
    // ClearHistoryClickListener, and the negative listener receives the dialog itself.
    fun showSecondConfigForClearHistory() {
        val dialog = ConfirmDialog(this)
        dialog.setContentText("是否清空全部搜索记录")
        dialog.setPositiveButtonText("确认")
        dialog.setNegativeButtonText("取消")
        dialog.setPositiveButtonBg(R.drawable.gradient_btn_bg_clear_history)
        dialog.setPositiveButtonClickListener(ClearHistoryClickListener(this))
        dialog.setNegativeButtonClickListener(SearchClearHistoryCancelClickListener(dialog))
        dialog.show()
    }


    // The history panel becomes visible only when a cached history exists and is non-empty;
    // otherwise it stays gone. The item click listener is attached in every case.
    private fun updateHistoryList() {
        val searchHistory = CacheManager.getSearchHistoryListData()
        findViewById<LinearLayout>(id.searchListLayout).visibility = View.GONE
        if(searchHistory != null){
            val list = searchHistory.searchHistoryList.map {
                SearchHistoryTagView.TagItem().apply {
                    setmItemName(it)
                }
            }
            if(list.isNotEmpty()){
                findViewById<SearchHistoryTagView>(id.historyTag).addCategoryListItem(list)
                findViewById<RelativeLayout>(id.historyLayout).visibility = View.VISIBLE
            }else{
                findViewById<RelativeLayout>(id.historyLayout).visibility = View.GONE
            }
        }else{
            findViewById<RelativeLayout>(id.historyLayout).visibility = View.GONE
        }
        findViewById<SearchHistoryTagView>(id.historyTag).setOnItemClickListener(SearchHistoryItemClickListener(this))

    }

    // The refresh is posted on the search field with a 200 ms delay, and the runnable is chosen by
    // tab: index 0 runs the user search, while any other index, including a missing pager, runs
    // the room search.
    fun updateSearchResult() {
        if(findViewById<ViewPager>(id.viewpager)?.currentItem == 0){
            findViewById<EditText>(id.editSearch).postDelayed(SearchUserUpdateRunnable(this), 200)
        }else{
            findViewById<EditText>(id.editSearch).postDelayed(SearchRoomUpdateRunnable(this), 200)
        }
    }

    override fun onDataChanged(key: IssueKey?, any: Any?) {

        when (key) {
            // After a follow or unfollow, the current query is run again, which also moves it back
            // to the head of the history.
            IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS,IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS -> doSearch(getEditText())
            IssueKey.ISSUE_KEY_UPDATE_SEARCH -> showSearchListView()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    // Returns the fragments built in initView by position rather than creating new ones in
    // getItem.
    private inner class SearchPagerAdapter(fm: FragmentManager) :
            androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }
    }
}
