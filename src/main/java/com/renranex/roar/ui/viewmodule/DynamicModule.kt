/*
 * Loads a paged dynamic list, either the general feed or the current one depending on
 * isCurrentDynamic, and also handles top-list merging, chat-up, likes and read reporting. Each
 * call builds a request through a repository with the user's access token and hands it to a
 * callback that receives this module and feeds its LiveData fields. Page size is fixed at 20 for
 * both refresh and load-more. Paging state lives in nextPageIndex, which loadDatas resets to 1.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.entity.DynamicListResult
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class DynamicModule : KotlinBaseViewModel() {

    var dynamicListLiveData = MutableLiveData<DynamicListResult>()
    var chatUpResult = MutableLiveData<ChatUpResult>()

    /**
     * Chooses the endpoint in loadDynamicList: false requests the general list, true the current
     * list. It is read on each load, so set it before calling loadDatas.
     */
    var isCurrentDynamic = false

    var moreDynamicListLiveData = MutableLiveData<DynamicListResult>()
    var likeFlag = MutableLiveData<LikeBean>()


    /**
     * The page that loadMoreDatas requests. This class only ever writes it back to 1, so
     * loadMoreDatas repeats the same page unless a callback moves it forward.
     */
    internal var nextPageIndex = 1

    fun loadDatas(){
        nextPageIndex = 1
        loadDynamicList(nextPageIndex, 20)
    }

    fun loadMoreDatas(){
        loadDynamicList(nextPageIndex, 20)
    }

    private fun loadDynamicList(page: Int, pageSize: Int){
        if(!isCurrentDynamic) {
            UserRepository.instance.getDynamicList(page, pageSize, UserHelper.getAccessToken())
                    .enqueue(DynamicTopListCallback(this, page))
        }else{
            UserRepository.instance.getCurrentDynamicList(page, pageSize, UserHelper.getAccessToken())
                .enqueue(CurrentDynamicListCallback(this,page))
        }
    }

    /**
     * Takes a list that is already loaded, possibly null, and passes it along with the top-list
     * request to the merge callback.
     */
    fun getDynamicTopList(result:DynamicListResult?){
        UserRepository.instance.getDynamicTopList(UserHelper.getAccessToken())
                .enqueue(DynamicTopListMergeCallback(this,result))
    }

    // 聊聊
    fun chatUp(id: Int){
        UserServiceRepository.instance.getEscortAccost(id, false)
            .enqueue(ChatUpCallback(this,id))
    }

    // 点赞
    fun like(isLike: Boolean, trendId: String){
        UserRepository.instance.trendLike(trendId,isLike,UserHelper.getAccessToken())
                .enqueue(DynamicPostCallback(this,trendId,isLike))
    }

    fun dynamicInfoReportRead(ids: String) {
        UserRepository.instance.dynamicInfoReportRead(UserHelper.getAccessToken(), ids).enqueue(DynamicReportReadCallback())
    }


}
