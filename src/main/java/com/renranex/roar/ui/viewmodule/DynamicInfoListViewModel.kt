/*
 * Backs a list of interactions on posts, with first-page and next-page loads, plus lookups for
 * comments and post details. Both list loads go through one private method with page size 20, and
 * that callback gets the page number. nextPageIndex is internal, so classes in this module can set
 * it; loadMoreDatas reads it as it stands.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.DynamicInteractListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class DynamicInfoListViewModel : KotlinBaseViewModel(){
    var userId:Int=0
    val dynamicListLiveData=MutableLiveData<DynamicInteractListResult>()
    val moreDynamicListLiveData=MutableLiveData<DynamicInteractListResult>()
    var deleteTag = MutableLiveData<Boolean>()
    internal var nextPageIndex=1

    //帖子互动列表
    private fun getDynamicInfoInteractList(page:Int,pageSize:Int){
        UserRepository.getDynamicInfoInteractList(page,pageSize,UserHelper.getAccessToken()).enqueue(DynamicInfoListCallback(this,page))
    }

    fun loadDatas(){
        // Always page 1, so this resets to the start of the list.
        getDynamicInfoInteractList(1,20)
    }

    fun loadMoreDatas(){
        getDynamicInfoInteractList(nextPageIndex,20)
    }

    //评论列表
    fun getCommentList(trendId:String){
        // Fetches only the first 10 comments.
        UserRepository.getCommentList(trendId, 1, 10, token = UserHelper.getAccessToken()).enqueue(DynamicListCallback(this))
    }

    //帖子详情
    fun getTrendDetail(trendId: String){
        UserRepository.getTrendDetail(trendId,UserHelper.getAccessToken()).enqueue(DynamicInfoDeleteCallback(this))
    }
}
