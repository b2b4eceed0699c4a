/*
 * Backs a user's trends screen: each public method sends one repository request and passes the
 * reply to a dedicated callback, most of which receive this view model. The trend list is paged
 * ten items at a time for userId, with loadDatas restarting at page 1 and loadMoreDatas requesting
 * nextPageIndex. Follow and unfollow results arrive through ObserverCenter, registered at
 * construction and removed in onCleared. userId must be set before loading trends or calling
 * refreshIntimacy.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.entity.TrendListResult
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.result.UserPageResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.SingleLiveEvent

class TrendsViewModel : KotlinBaseViewModel(), DataObserver {
    // 加载当前用户信息
    val mUserPageMutableLiveData = MutableLiveData<UserPageResult>()
    var mIntimacyMutableLiveData = MutableLiveData<UserPageResult>()
    /**
     * Single-shot event: true after a follow and false after an unfollow, set only from
     * onDataChanged.
     */
    val followFlag = SingleLiveEvent<Boolean>()
    var backVipCardSuccess = MutableLiveData<Boolean>()
    var operRelationUser = MutableLiveData<Boolean>()
    // 点赞成功
    var likeFlag = MutableLiveData<LikeBean>()
    // 搭讪结果
    var chatUpResult = MutableLiveData<ChatUpResult>()
    // 评论列表
    var commentList = ConcurrentHashMap<String, String>()
    // 是否需要弹出广告弹窗
    val showAdDialog = MutableLiveData<Boolean>()
    // 发表评论返回结果
    val sentCommentResponse = MutableLiveData<Boolean>()
    var commentId: String = ""
    var trendId: String = ""
    /**
     * The setter is exposed to Java as setUserid; this id selects whose trends and page are
     * requested.
     */
    @set:JvmName("setUserid")
    var userId: Int = 0
    var roomid: Int = 0

    init {
        // Registering in init means each instance listens for both follow issues until onCleared.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, this)
    }

    /**
     * 获取粉丝列表
     */
    private fun getMyVipCards() {
        // Asks for page 1 with page size 1000 in a single request; the response goes to
        // TrendsFollowsListCallback.
        UserRepository.instance.getFansList(1, 1000, UserHelper.getAccessToken())
            .enqueue(TrendsFollowsListCallback())
    }

    /**
     * Only reset to 1 in this class; being internal, code elsewhere in the module can change it.
     */
    internal var nextPageIndex = 1
    // 动态列表
    var trendListLiveData = MutableLiveData<TrendListResult>()
    // 更多动态列表
    var moreTrendListLiveData = MutableLiveData<TrendListResult>()

    /**
     * 加载更多数据
     */
    fun loadMoreDatas() {
        // Reads nextPageIndex without changing it, so calling twice before it moves requests the
        // same page twice.
        loadTrendsList(nextPageIndex, 10)
    }

    private fun loadTrendsList(pageNum: Int, pageSize: Int) {
        UserRepository.instance.getTrendList(
            userId, pageNum,
            pageSize, UserHelper.getAccessToken()
        )
            .enqueue(TrendListCallback(this, pageNum))
    }

    /**
     * 加载列表数据
     */
    fun loadDatas() {
        nextPageIndex = 1
        loadTrendsList(1, 10)
    }

    override fun onCleared() {
        super.onCleared()
        roomid = 0
        // Drops this view model from ObserverCenter; without it the center would keep a reference
        // to a cleared instance.
        ObserverCenter.getInstance().removeObserver(this)
    }

    fun backVipCard(card: RoomVipCard) {
        // The card is identified by its room id plus its card info id.
        UserRepository.instance.returnVipCard(
            card.getRoom_id(),
            card.getCardInfo().id,
            UserHelper.getAccessToken()
        ).enqueue(TrendsBackVipCardCallback(this))
    }

    fun chatUp(userId: Int) {
        // The second argument is always false from this method.
        UserServiceRepository.instance.getEscortAccost(userId, false)
            .enqueue(TrendsChatUpCallback(this, userId))
    }


    /**
     * 加载可定制亲密度数据列表
     */
    fun getCustomIntimacyInfo(userId: Int, pageIndex: Int) {
        // Uses a fixed page size of 16; the callback is given only userId, not this view model.
        UserRepository.instance.getCustomIntimacyInfo(
            UserHelper.getAccessToken(),
            userId,
            pageIndex,
            16
        ).enqueue(TrendsCustomIntimacyCallback(userId))
    }
    /**
     * 获取可定制昵称的数据列表
     */
    fun getCustomNicknameInfo(userId: Int) {
        // Like the intimacy request, the callback gets only userId.
        UserRepository.instance.getCustomNicknameInfo(UserHelper.getAccessToken(), userId)
            .enqueue(TrendsCustomNickNameCallback(userId))
    }

    /**
     * The payload is cast to Boolean; a false payload changes nothing and shows no toast.
     */
    override fun onDataChanged(issue: IssueKey, o: Any) {
        if (IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS == issue) {
            if (o as Boolean) {
                followFlag.value = true
                ToastUtils.showToast("关注成功")
            }
        } else if (IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS == issue) {
            if (o as Boolean) {
                followFlag.value = false
                ToastUtils.showToast("取消关注成功")
            }
        }
    }

    fun showIntimacyUser(userId: Int, isShow: Boolean) {
        // The reply goes to OperRelationCallback together with this view model.
        UserRepository.instance.showRelationUser(userId, isShow, UserHelper.getAccessToken())
            .enqueue(OperRelationCallback(this))
    }

    // 刷新对应用户
    fun refreshIntimacy() {
        // Reloads the page for the userId field, not for any passed id.
        UserRepository.instance.getUserPage(userId.toString(), UserHelper.getAccessToken())
            .enqueue(TrendsIntimacyCallback(this))
    }

    /**
     * 点赞、取消点赞
     */
    fun like(like: Boolean, trendId: String) {
        // The callback keeps trendId and the requested like state alongside this view model.
        UserRepository.instance.trendLike(trendId, like, UserHelper.getAccessToken())
            .enqueue(TrendsLikeCallback(this, trendId, like))
    }

    /**
     * 发表评论接口
     */
    fun sentComment(text: String?, targetId: String, feedBackUrl: String?) {
        // Example: text "hi", targetId "t1" and an empty URL give
        // {"target_id":"t1","content":"hi"}; a non-empty URL adds pic_urls as a one-element array.
        val `object` = JSONObject()
        val picUrls = JSONArray()
        // The array is filled even for an empty URL but is attached only when the URL is
        // non-empty.
        picUrls.put(feedBackUrl)
        try {
            `object`.put("target_id", targetId)
            if (!TextUtils.isEmpty(text)) {
                `object`.put("content", text)
            }
            if (!TextUtils.isEmpty(feedBackUrl)) {
                `object`.put("pic_urls", picUrls)
            }
        } catch (e: JSONException) {
            // A JSON error only prints its stack; the request is still sent with whatever fields
            // were already added.
            e.printStackTrace()
        }

        // targetId goes both as a separate argument and inside the JSON body.
        UserRepository.instance.sentComment(
            targetId,
            RequestBody.create(MediaType.parse("application/json"), `object`.toString()),
            UserHelper.getAccessToken()
        ).enqueue(SendCommentCallback(this, targetId))
    }
}
