/*
 * Shows user search results. initView builds the vertical list, routes row child clicks to
 * SearchUserItemClickListener and registers with ObserverCenter for the user search-update key.
 * initData binds userListLiveData to SearchUserResultObserver. An update event's string goes to
 * the view model with type "user", and onDestroy removes the registration.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.FriendData
import com.renranex.roar.ui.adapter.SearchListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.ui.viewmodule.SearchUserVM
import com.renranex.roar.utils.DialogButtonHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_search_list.*

/**
 * 搜索结果：用户列表
 */
class SearchUserFragment: BaseViewModelFragment<SearchUserVM>(), DataObserver {


    var mAdapter: SearchListAdapter? = null
    var dataList: MutableList<FriendData> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_list
    }

    override fun initData() {
        // Tied to this fragment's lifecycle, so results stop arriving after it is destroyed.
        viewModel.userListLiveData.observe(this, SearchUserResultObserver(this))

    }

    override fun initView() {
        mAdapter = SearchListAdapter()
        searchList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        searchList.adapter = mAdapter
        mAdapter?.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, searchList.parent as ViewGroup, false)
        // Clicks on views inside a row go to SearchUserItemClickListener, which gets this fragment
        // to act on.
        mAdapter?.setOnItemChildClickListener(SearchUserItemClickListener(this))
        // Kept until onDestroy removes this fragment from ObserverCenter.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SEARCH_UPDATE_USER, this)
    }

    /**
     * 搜索
     */
    fun searchData(content: String) {
        viewModel.searchContent(content, "user")
    }

    override fun onDataChanged(key: IssueKey?, param: Any?) {
        if (key == IssueKey.ISSUE_KEY_SEARCH_UPDATE_USER) {
            // param must be a String here; any other type throws ClassCastException from the cast.
            searchData(param as String)
        } else if (key == IssueKey.ISSUE_KEY_SEARCH_INFO_CLEAR) {

        }
    }

    override fun providerVMClass(): Class<SearchUserVM>? = SearchUserVM::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver in initView so ObserverCenter stops calling this fragment.
        ObserverCenter.getInstance().removeObserver(this)
    }

    // Confirming calls followUser or unfollowUser with the list position depending on followed;
    // cancelling only dismisses.
    private fun setOtherUserFollow(followed: Boolean, position: Int) {
        val okDialog = ConfirmDialog(activity)
        okDialog.contentText = if (followed) "确认要加关注吗？" else "确认要取消关注吗？"
        okDialog.positiveButtonText = "确认"
        okDialog.negativeButtonText = "取消"
        okDialog.setPositiveButtonClickListener(View.OnClickListener {
            if (followed) viewModel.followUser(position) else viewModel.unfollowUser(position)
        })
        okDialog.setNegativeButtonClickListener(View.OnClickListener {
            okDialog.dismiss()
        })
        okDialog.show()
    }

    // The ad-suspicious check comes first and stops with the real-name risk dialog. Escort users
    // then confirm through checkEscortFollow, while others get the confirm dialog. Nothing happens
    // when there is no user info.
    private fun showAddOrDeleteFollowDlg(addOrDelete: Boolean, position: Int, view: View) {
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo()!!.isAdSuspiciousUser) {
            activity?.let { RealNameRiskDialogHelper.showDialog(it, "关注") }
            return
        }
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            if (userInfo.isEscort) {
                DialogButtonHelper.getInstance().checkEscortFollow(view) {
                    //关注
                    if (addOrDelete) viewModel.followUser(position) else viewModel.unfollowUser(position)
                }
            } else setOtherUserFollow(addOrDelete, position)
        }
    }
}
