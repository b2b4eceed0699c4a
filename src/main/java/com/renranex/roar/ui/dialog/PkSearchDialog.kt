/*
 * Bottom sheet for picking a PK opponent. Submitting the search box queries users on the server
 * and fills a PkSelectUserAdapter. Tapping a result writes that user's id into the caller's
 * vsCounts map under this dialog's side, retags the results, then dismisses. Past queries are
 * cached as at most ten tags, newest first, and shown until a search runs. Most clicks and text
 * events go to small listener classes that call back into this dialog's internal methods.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.R
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.SearchHistoryDataResult
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.adapter.PkSelectUserAdapter
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.PkManager
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.SearchHistoryTagView
import com.draridex.hwpeiyuyin.R as HwR

import unnamed.BaseDialog
import unnamed.ChatCacheCleaner

/**
 * vs becomes the vsCounts key a selection overwrites. The map is the caller's own instance, so
 * writes here are visible to the caller. When vsCounts is null, tapping a result changes nothing.
 */
class PkSearchDialog(private val context: Context, vs: String, private var vsCounts: MutableMap<String, Int> ?, listener: OnSelectListener) :
    BaseDialog(context, HwR.layout.pk_search_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM) {

    private var side: String = "left"

    var selectAvatar: String? = null
    var selectNickname: String? = null
    /**
     * Only its null check is used here: when non-null, a tap also records selectAvatar and
     * selectNickname.
     */
    internal var selectListener: OnSelectListener? = null
    internal lateinit var adapter: PkSelectUserAdapter
    /**
     * Snapshot of the adapter rows taken on selection; rows that are not SimpleUserResult become
     * null entries and are skipped when tagging.
     */
    private var searchResults: List<SimpleUserResult?> ?= null


    init {
        side = vs
        selectListener = listener
        DialogAttributeHelper.setBottomDialogAttribute(this)
        setOnShowListener(PkSearchStateShowListener(this))
        setOnDismissListener(PkSearchSelectDismissListener(this))
        initView()
    }

    private fun initView(){
        findViewById<TextView>(R.id.mBackBtn).setOnClickListener(SearchClickListener(this))
        findViewById<SearchHistoryTagView>(R.id.historyTag)?.setTagBgAndTextColor(HwR.drawable.shape_pk_tag_bg, HwR.color.color_white_90p)
        val manager = LinearLayoutManager(getContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.searchList).layoutManager = manager
        adapter = PkSelectUserAdapter()
        findViewById<RecyclerView>(R.id.searchList).adapter = adapter
        // Inflating against the RecyclerView's parent with attachToRoot false gives the empty view
        // proper layout params without adding it to that parent.
        adapter.emptyView = this.layoutInflater.inflate(HwR.layout.empty_pk_user_view,findViewById<RecyclerView>(R.id.searchList).parent as ViewGroup,false)
        //输入框
        findViewById<EditText>(R.id.editSearch)?.addTextChangedListener(ClearButtonWatcher(this))
        findViewById<EditText>(R.id.editSearch)?.setOnEditorActionListener(SearchEditorActionListener(this))
        // Focus is requested now so the delayed runnable below can raise the keyboard on the
        // search box.
        findViewById<EditText>(R.id.editSearch)?.isFocusable = true//默认自动弹出键盘，设置先获取焦点
        findViewById<EditText>(R.id.editSearch)?.isFocusableInTouchMode = true
        findViewById<EditText>(R.id.editSearch)?.requestFocus()
        // Handler() binds to the calling thread's Looper, so the dialog must be built on a thread
        // that has one; the 100 ms delay gives the window time to appear.
        Handler().postDelayed(SearchKeyboardRunnable(this), 100)
        findViewById<ImageView>(R.id.clearBtn).setOnClickListener(SearchClearClickListener(this))
        findViewById<EditText>(R.id.editSearch)?.setOnClickListener(ShowHistoryClickListener(this))
        findViewById<TextView>(R.id.clearHistorySearch).setOnClickListener(ClearHistoryClickListener(this))
        // The dialog opens on the history view, with the results list hidden.
        showHistoryListView()
        // This fires for child views the adapter registers as clickable, not for taps anywhere on
        // a row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemClick(adapter,position)
        }
    }

    /**
     * Example: side "left", tapped user id 7, so vsCounts["left"] becomes 7, the list is retagged
     * and redrawn, and the dialog closes. A row that is not a SimpleUserResult clears the stored
     * avatar and nickname and keeps the dialog open. position must be inside adapter.data, or
     * indexing throws.
     */
    internal fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        val simpleUserResult = adapter.data[position] as? SimpleUserResult
        if (simpleUserResult != null) {
            vsCounts?.let { vsMap->
                val blueUserId = vsMap[PkManager.PK_VS_BLUE]
                val redUserId = vsMap[PkManager.PK_VS_RED]
                // This overwrites any earlier pick for the same side; the other side's entry is
                // left as it was.
                vsMap[side] = simpleUserResult.id
                if (selectListener != null){
                    selectAvatar = simpleUserResult.avatar
                    selectNickname = simpleUserResult.nickname
                }
                // The list is copied so that the vsType tags set below apply to the same objects
                // the adapter shows.
                searchResults = adapter.data.map { it as? SimpleUserResult }
                updateMapToListData()
                // The rows are redrawn before dismissing so the new red and blue tags appear.
                adapter.notifyDataSetChanged()
                dismiss()
            }
        } else {
            selectAvatar = null
            selectNickname = null
        }
    }

    private fun setBottomDialogAttributes(context: Context?) {
        val windowManager = (context as Activity).windowManager
        val lp = this.window!!.attributes
        val d = windowManager.defaultDisplay //获取屏幕尺寸
        lp.width = d.width

        this.window!!.setGravity(Gravity.BOTTOM)
        lp.dimAmount = 0.0f //黑暗度
        this.window!!.attributes = lp
        this.window!!.setWindowAnimations(HwR.style.mobileGiftDialogWindowAnim)
    }

    /**
     * Unlike doSearch, it uses the given id as it is, without trimming, answers through
     * SearchUserListCallback and does not touch the search history.
     */
    internal fun doSearchOp(userId: String) {
        if (userId.isEmpty()){
            ToastUtils.showToast(HwR.string.user_id_can_not_empty)
            return
        }
        UserRepository.searchUserResult(
            userId, 1, 100,
            true, UserHelper.getAccessToken()
        ).enqueue(SearchUserListCallback(this))
    }

    internal fun getEditText(): String {
        val editText = findViewById<EditText>(R.id.editSearch)
        // Trimming makes input of only spaces count as empty.
        return editText.text.toString().trim()
    }

    /**
     * Queries the trimmed box text, page 1 with up to 100 results, then records the text in the
     * cached history. The history is written right after the request is queued, whether or not the
     * search later succeeds.
     */
    internal fun doSearch() {
        // 根据输入框的内容去搜索
        val text = getEditText()
        if (text.isEmpty()) {
            ChatCacheCleaner.showShort(HwR.string.text_must_not_empty)
            return
        }
        UserRepository.searchUserResult(
            text, 1, 100,
            true, UserHelper.getAccessToken()
        ).enqueue(SearchUserResultCallback(this))
        // 添加到搜索历史中
        var searchHistoryData: SearchHistoryDataResult? = CacheManager.getPKSearchHistoryListData()
        // A repeated query moves to the front instead of appearing twice: with history [a, b, c],
        // searching b gives [b, a, c].
        if (searchHistoryData != null) {
            if (searchHistoryData.searchHistoryList.contains(text)) {
                searchHistoryData.searchHistoryList.remove(text)
            }
            searchHistoryData.searchHistoryList.add(0, text)
        } else {
            searchHistoryData = SearchHistoryDataResult()
            searchHistoryData.searchHistoryList.add(0, text)
        }
        // Eleven entries keep the first ten, so the oldest is dropped.
        if (searchHistoryData.searchHistoryList.size > 10) {
            searchHistoryData.searchHistoryList = searchHistoryData.searchHistoryList.subList(0, 10)
        }
        CacheManager.addPKSearchHistoryListData(searchHistoryData)
    }

    internal fun hideHistoryView() {
        findViewById<RelativeLayout>(R.id.historyLayout).visibility = View.GONE
    }

    /**
     * Shows history when the cache has entries and always hides the results list.
     */
    internal fun showHistoryListView() {
        updateHistoryList()
    }

    /**
     * Switches from history to results; the results callbacks are expected to call this once data
     * arrives.
     */
    internal fun showSearchListView() {
        findViewById<RelativeLayout>(R.id.historyLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.searchListLayout).visibility = View.VISIBLE
    }

    /**
     * Confirmation step before wiping history: confirming runs ClearSearchHistoryClickListener on
     * this dialog, and cancelling hands the confirm dialog itself to its listener.
     */
    internal fun showSecondConfigForClearHistory() {
        val dialog = ConfirmDialog(getContext())
        dialog.setContentText("是否清空全部搜索记录")
        dialog.setPositiveButtonText("确认")
        dialog.setNegativeButtonText("取消")
        dialog.setPositiveButtonBg(HwR.drawable.gradient_btn_bg_clear_history)
        dialog.setPositiveButtonClickListener(ClearSearchHistoryClickListener(this))
        dialog.setNegativeButtonClickListener(ClearSearchHistoryCancelClickListener(dialog))
        dialog.show()
    }

    /**
     * The history panel is visible only when the cache exists and holds at least one entry. The
     * tag click listener is set again on every call, replacing the previous one.
     */
    private fun updateHistoryList() {
        val searchHistoryData: SearchHistoryDataResult? = CacheManager.getPKSearchHistoryListData()
        findViewById<LinearLayout>(R.id.searchListLayout).visibility = View.GONE
        if (searchHistoryData != null) {
            val list =
                ArrayList<SearchHistoryTagView.TagItem>(searchHistoryData.searchHistoryList.size)
            for (str in searchHistoryData.searchHistoryList) {
                val model = SearchHistoryTagView.TagItem()
                model.setmItemName(str)
                list.add(model)
            }
            if (list.isNotEmpty()) {
                findViewById<SearchHistoryTagView>(R.id.historyTag).addCategoryListItem(list)
                findViewById<RelativeLayout>(R.id.historyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.historyLayout).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(R.id.historyLayout).visibility = View.GONE
        }

        val tagModelList = findViewById<SearchHistoryTagView>(R.id.historyTag)
        tagModelList.setOnItemClickListener(SearchHistoryClickListener(this))
    }

    /**
     * Marks each cached result red, blue or untagged by comparing its id with the two vsCounts
     * entries; nothing happens if the map or the snapshot is null.
     */
    private fun updateMapToListData() {
        vsCounts?.let { vsMap->
            val redUserId = vsMap[PkManager.PK_VS_RED]
            val blueUserId = vsMap[PkManager.PK_VS_BLUE]
            searchResults?.let { simpleUserResults->
                for (simpleUserResult in simpleUserResults) {
                    simpleUserResult?.let {
                        val userId = it.id
                        // Red is checked first, so if the same id sits under both red and blue
                        // (for example red=5, blue=5), the row is tagged red.
                        when (userId) {
                            redUserId -> {
                                it.vsType = PkManager.PK_VS_RED
                            }
                            blueUserId -> {
                                it.vsType = PkManager.PK_VS_BLUE
                            }
                            else -> {
                                // An empty string clears a tag left from an earlier selection.
                                it.vsType = ""
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun getState() {}

    interface OnSelectListener {
        fun onSelect(userId: String?, avatar: String?)
    }
}
