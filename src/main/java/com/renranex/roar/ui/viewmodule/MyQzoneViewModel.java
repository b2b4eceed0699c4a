/*
 * Backs a user's profile page. It issues Retrofit calls through UserRepository and
 * EscortRepository and hands each reply to a small callback class in this package, which writes
 * into the package-private LiveData fields here. setUserid must run before loadUserPage,
 * getFollowStatus, acceptApprentice or addRemarkName, because they all send the userId field,
 * which starts at 0. The view model also listens on ObserverCenter for follow and unfollow
 * outcomes and turns them into followFlag values and toasts.
 */
package com.renranex.roar.ui.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatUpResult;
import com.renranex.roar.entity.MasterApprenticeStatus;
import com.renranex.roar.entity.SendMessageResult;
import com.renranex.roar.network.repository.EscortRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.result.FansListResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.result.UserPageResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.SingleLiveEvent;

public class MyQzoneViewModel extends BaseViewModel implements DataObserver {
    /**
     * Filled by UserPageLoadCallback after loadUserPage. btnStatus receives the same kind of
     * result from getFollowStatus instead.
     */
    MutableLiveData<UserPageResult> userPageData = new MutableLiveData<>();
    private MutableLiveData<UserPageResult> loadedUserPage = new MutableLiveData<>();
    private SingleLiveEvent<Boolean> followFlag = new SingleLiveEvent<>();
    /**
     * Set true by QzoneCommentCallback on code 0 and false for other codes or a null body. It is
     * left unset when the ad-dialog code arrives.
     */
    MutableLiveData<Boolean> sentCommentResponse = new MutableLiveData<>();
    public MutableLiveData<ChatUpResult> chatUpResult = new MutableLiveData<>();
    String commentId = "";
    String trendId = "";
    MutableLiveData<Boolean> showAdDialog = new MutableLiveData<>();
    MutableLiveData<MasterApprenticeStatus> masterStatus = new MutableLiveData<>();
    /**
     * The profile owner that every per-user request sends; it is 0 until setUserid runs.
     */
    private int userId;
    public int roomId;
    private boolean firstLoad = true;
    /**
     * Keyed by trend id. setUserid clears it, and QzoneCommentCallback removes a trend's entry
     * after an accepted comment.
     */
    public ConcurrentHashMap<String, String> sentTrendComments = new ConcurrentHashMap<>();
    MutableLiveData<Boolean> acceptApprenticesResult = new MutableLiveData<>();
    MutableLiveData<UserPageResult> btnStatus = new MutableLiveData<>();
    MutableLiveData<Boolean> remarkStatus = new MutableLiveData<>();

    public MyQzoneViewModel(Application application) {
        super(application);
        // Paired with removeObserver in onCleared. Both keys are handled in onDataChanged.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, this);
    }

    /**
     * Scans the cached follow list that FollowsListCallback fills. For example, userId 42 gives
     * true only if some cached entry has id 42, and gives false while nothing is cached.
     */
    public static boolean isAddFollowUser(int userId) {
        FansListResult list = CacheManager.getFollowsList();
        if (list != null) {
            for (FansListResult.Data data : list.getList()) {
                if (data.getId() == userId) return true;
            }
        }
        return false;
    }

    /**
     * The target comes from the parameter, not the field, so it need not be the page owner. The
     * chosen callback broadcasts the outcome and refreshes the follow data.
     */
    public void addFollowUser(boolean follow, int userId) {
        if (follow) {
            Call<BaseResult> call = UserRepository.Companion.addFollowUser(String.valueOf(userId), UserHelper.INSTANCE.getAccessToken());
            call.enqueue(new AddFollowCallback(this));
        } else {
            Call<BaseResult> call = UserRepository.Companion.addUnFollowUser(String.valueOf(userId), UserHelper.INSTANCE.getAccessToken());
            call.enqueue(new RemoveFollowCallback(this));
        }

    }

    /**
     * A null or empty remark is replaced by the literal "{name}" before sending, and the request
     * always targets the userId field.
     */
    public void addRemarkName(String remark) {
        if (remark == null || TextUtils.isEmpty(remark)) {
            remark = "{name}";
        }
        Call<BaseResult> call = UserRepository.Companion.setRemarkName(userId, remark, UserHelper.INSTANCE.getAccessToken());
        call.enqueue(new RemarkNameCallback(this));
    }

    public MutableLiveData<Boolean> getAcceptApprenticesResult() {
        return acceptApprenticesResult;
    }

    public void setAcceptApprenticesResult(MutableLiveData<Boolean> acceptApprenticesResult) {
        this.acceptApprenticesResult = acceptApprenticesResult;
    }

    public MutableLiveData<UserPageResult> getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(MutableLiveData<UserPageResult> btnStatus) {
        this.btnStatus = btnStatus;
    }

    public String getCommentId() {
        return commentId;
    }

    public SingleLiveEvent<Boolean> getFollowFlag() {
        return followFlag;
    }

    /**
     * Sends the same request as loadUserPage, but FollowStatusCallback routes the result to
     * btnStatus and broadcasts the follow state instead of filling userPageData.
     */
    public void getFollowStatus() {
        Call<UserPageResult> call = UserRepository.Companion.getUserPage(String.valueOf(userId), UserHelper.INSTANCE.getAccessToken());
        call.enqueue(new FollowStatusCallback(this));
    }


    public MutableLiveData<MasterApprenticeStatus> getMasterStatus() {
        return masterStatus;
    }

    public void setMasterStatus(MutableLiveData<MasterApprenticeStatus> masterStatus) {
        this.masterStatus = masterStatus;
    }

    public int getRoomid() {
        return roomId;
    }

    public void setRoomid(int roomid) {
        this.roomId = roomid;
    }

    public MutableLiveData<Boolean> getSentCommentResponse() {
        return sentCommentResponse;
    }

    public MutableLiveData<Boolean> getShowAdDialog() {
        return showAdDialog;
    }

    public String getTrendId() {
        return trendId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Clears sentTrendComments before switching users, so entries for the previous user's trends
     * never carry over.
     */
    public void setUserid(int id) {
        sentTrendComments.clear();
        this.userId = id;
    }

    public MutableLiveData<UserPageResult> getmUserPageMutableLiveData() {
        return userPageData;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void loadUserPage() {
        Call<UserPageResult> call = UserRepository.Companion.getUserPage(String.valueOf(userId), UserHelper.INSTANCE.getAccessToken());
        call.enqueue(new UserPageLoadCallback(this));
    }

    /**
     * Uses only the access token, so the status returned is the current account's; userId is not
     * sent.
     */
    public void masterApprenticeStatus() {
        Call<MasterApprenticeStatus> call = UserRepository.Companion.masterApprenticeStatus(UserHelper.INSTANCE.getAccessToken());
        call.enqueue(new MasterStatusCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Casts value to Boolean, so both keys must carry Boolean values. False is ignored. True under
     * the follow key sets followFlag true, and true under the unfollow key sets it false; each
     * also shows a toast.
     */
    @Override
    public void onDataChanged(IssueKey key, Object value) {
        if (IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS.equals(key)) {
            Boolean val = (Boolean) value;
            if (val) {
                followFlag.setValue(true);
                ToastUtils.showToast("关注成功");
            }
        } else if (IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS.equals(key)) {
            Boolean val = (Boolean) value;
            if (val) {
                followFlag.setValue(false);
                ToastUtils.showToast("取消关注成功");
            }
        }
    }

    /**
     * Uses the id parameter and roomId with no access token. SimpleUserCallback broadcasts the
     * reply rather than storing it here.
     */
    public void requestSimpleUser(int id) {
        Call<SimpleUserResult> call = UserRepository.Companion.getSimpleUserInfo(String.valueOf(id), String.valueOf(roomId));
        call.enqueue(new SimpleUserCallback(this));
    }

    /**
     * Builds the JSON body: target_id always, content only if non-empty, and pic_urls as a
     * one-element array only if picUrl is non-empty. For example, content "hi", picUrl "" and
     * trend 7 give {"target_id":"7","content":"hi"}.
     */
    public void sentComment(String content, String trendId, String picUrl) {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(picUrl);
        try {
            jsonObject.put("target_id", trendId);
            if (!TextUtils.isEmpty(content)) {
                jsonObject.put("content", content);
            }
            if (!TextUtils.isEmpty(picUrl)) {
                jsonObject.put("pic_urls", array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as application/json. The trend id also goes as a separate argument, and
        // QzoneCommentCallback keeps it to record on success.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (jsonObject.toString()));

        Call<SendMessageResult> call = UserRepository.Companion.sentComment(trendId, body, UserHelper.INSTANCE.getAccessToken());
        call.enqueue(new QzoneCommentCallback(this, trendId));

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        roomId = 0;
        ObserverCenter.getInstance().removeObserver(this);
    }

    public void acceptApprentice() {
        // Sends the userId field with the fixed source tag "HOME_PAGE". AcceptApprenticeCallback
        // posts the outcome to acceptApprenticesResult.
        Call<BaseResult> call = UserRepository.Companion.acceptApprentice(userId, UserHelper.INSTANCE.getAccessToken(), "HOME_PAGE");
        call.enqueue(new AcceptApprenticeCallback(MyQzoneViewModel.this));
    }

    /**
     * QzoneChatUpCallback copies this userId onto the result, so chatUpResult observers know which
     * user the reply concerns.
     */
    public void chatUp(int userId) {
        EscortRepository.Companion.getEscortAccost(userId, false).enqueue(
                new QzoneChatUpCallback(this, userId)
        );
    }

    public MutableLiveData<Boolean> getRemarkStatus() {
        return remarkStatus;
    }

    public void getUsersRemarkName() {
        Call<Map<String, String>> call = UserRepository.Companion.getUsersRemarkName(UserHelper.INSTANCE.getAccessToken());
        call.enqueue(new RemarkNamesCallback(MyQzoneViewModel.this));
    }

    /**
     * Fetches the follow list with the arguments 1 and 1000. FollowsListCallback replaces the
     * cache that isAddFollowUser scans. Both follow callbacks call this after each reply.
     */
    final void getFollowUesrList() {
        Call<FansListResult> call = UserRepository.Companion.getFollowUserList(UserHelper.INSTANCE.getAccessToken(), 1, 1000);
        call.enqueue(new FollowsListCallback(MyQzoneViewModel.this));
    }
}
