/*
 * Holds the state of a trend detail screen, such as the trend, its paged comments, likes, follows
 * and chat-up status, as LiveData fields. Each action method builds a request through the user
 * repositories with the current access token. It enqueues the request with a callback that
 * receives this view model, so results reach the screen asynchronously through these fields.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.entity.CommentBacks
import com.renranex.roar.entity.CommentBean
import com.renranex.roar.entity.DeleteCommentResult
import com.renranex.roar.entity.SendMessageResult
import com.renranex.roar.entity.TrendData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.SingleLiveEvent
import java.util.ArrayList

class TrendDetailViewModule : KotlinBaseViewModel() {
    val showAdDialog = MutableLiveData<Boolean>()
    var currentIndex = 1
    var pageSize = 0
    var trendId = ""
    var commentId: String? = null
    var comment: String? = null
    internal var nextPageIndex = 1
    var trendDataResult: TrendData? = null
    var chatUpResult = MutableLiveData<ChatUpResult>()
    var refreshData = MutableLiveData<TrendData>()
    var accosted = MutableLiveData<Boolean>()
    var mPageList: MutableList<MultiItemEntity> = ArrayList()
    var likeFlag = MutableLiveData<Boolean>()
    var isRefreshFlag = MutableLiveData<Boolean>()
    var commentListLiveData = MutableLiveData<BaseListResult<CommentBean>>()
    var moreCommentListLiveData = MutableLiveData<BaseListResult<CommentBean>>()
    var commentText: String? = null
    val sentCommentBackResponse = MutableLiveData<CommentBacks>()
    val sentCommentResponse = MutableLiveData<SendMessageResult>()
    val delCommentResponse = MutableLiveData<DeleteCommentResult>()
    val followFlag = SingleLiveEvent<Boolean>()
    var anchorPoint = MutableLiveData<Boolean>()
    var pageListLiveData = MutableLiveData<List<MultiItemEntity>>()
    var deleteTag = MutableLiveData<Boolean>()

    /**
     * Fetches one page of comments for the trend in trendId, so trendId must be set before either
     * load method runs.
     */
    private fun getCommentList(pageIndex: Int, count: Int) {
        UserRepository.getComments(pageIndex, count, UserHelper.getAccessToken(), trendId).enqueue(CommentListCallback(this))
    }

    fun like(show: Boolean, trendId: String) {
        // The show flag is sent as the requested like state and is also given to the callback.
        UserRepository.trendLike(trendId, show, UserHelper.getAccessToken()).enqueue(TrendLikeCallback(this, show))
    }

    fun loadComments() {
        // Paging restarts at page 1, and every page asks for 20 comments.
        nextPageIndex = 1
        getCommentList(nextPageIndex, 20)
    }

    fun loadMoreComments() {
        getCommentList(nextPageIndex, 20)
    }

    /**
     * Content and pic_urls are put only when they are non-empty. For example, comment "hi" with an
     * empty pic sends {"target_id": id, "content": "hi"}, and a picture-only comment sends
     * target_id and pic_urls.
     */
    fun sentComment(comment: String?, trendId: String?, pic: String) {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        // The array is filled before the check but is attached only for a non-empty pic.
        jsonArray.put(pic)
        try {
            jsonObject.put("target_id", trendId)
            if (!TextUtils.isEmpty(comment)) jsonObject.put("content", comment)
            if (!TextUtils.isEmpty(pic)) jsonObject.put("pic_urls", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())

        UserRepository.sentComment(trendId, body, UserHelper.getAccessToken()).enqueue(TrendDetailSendCommentCallback(this, pic))
    }

    /**
     * 发消息
     */
    @Synchronized
    fun sentCommentBack(comment: String?, trendId: String?, pic: String, position: Int) {
        // Builds the same body as sentComment and passes the position only to the callback. The
        // synchronization covers building and enqueuing, not the response.
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        jsonArray.put(pic)
        try {
            jsonObject.put("target_id", trendId)
            if (!TextUtils.isEmpty(comment)) jsonObject.put("content", comment)
            if (!TextUtils.isEmpty(pic)) jsonObject.put("pic_urls", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        UserRepository.sentCommentBack(body, UserHelper.getAccessToken()).enqueue(SentCommentBackCallback(this, position))
    }

    /**
     * 删除评论
     */
    fun delCommentById(id: String) {
        UserRepository.delCommentById(UserHelper
                .getAccessToken(), id).enqueue(DeleteCommentCallback(this))
    }

    fun addFollowUser(follow: Boolean, uid: Int) {
        // True follows the user and false unfollows; each direction has its own callback.
        if (follow) UserRepository.addFollowUser(uid.toString(), UserHelper.getAccessToken()).enqueue(TrendDetailFollowUserCallback(this))
        else UserRepository.addUnFollowUser(uid.toString(), UserHelper.getAccessToken()).enqueue(UnfollowUserCallback(this))
    }

    fun getFollowUesrList() {
        // Asks for page 1 with a size of 1000, so one call covers follow lists up to that length.
        val size = 1000
        UserRepository.getFollowUserList(UserHelper.getAccessToken(), 1, size).enqueue(TrendDetailFollowsListCallback())
    }

    fun getTrendDetail(loading: Boolean = false) {
        // Sends the same request as getChatUpStatus, and only the callback differs.
        UserRepository.getTrendDetail(trendId, UserHelper.getAccessToken()).enqueue(TrendDetailCallback(this))
    }

    fun getChatUpStatus() {
        UserRepository.getTrendDetail(trendId, UserHelper.getAccessToken()).enqueue(TrendDataCallback(this))
    }

    fun chatUp(userId: Int) {
        //搭讪
        UserServiceRepository.getEscortAccost(userId, false).enqueue(TrendDetailChatUpCallback(this, userId))
    }

}
