/*
 * Holds the title-bar state of the current live room and exposes room info, follow result, close
 * state, user rank and real-time rank as LiveData for the UI. Each network request reads the room
 * id, room password and access token from RoomStateHolder and UserHelper, and hands this view
 * model to a callback class in the same package. onCreate registers this object with
 * ObserverCenter for room and socket events. onDataChanged dispatches those events: it updates
 * onMicFlag or roomAdminType, flips the room-live state, or triggers a refetch. loadData and
 * onSkipRoom start the fetch sequence for a room, and onCleared unregisters the observer and stops
 * the timer.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.CloseState;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.RoomRealTimeRankResult;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.RoomUserRankResult;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadSchedulerProvider;
import unnamed.Schedulers;
import unnamed.SingleLiveEvent;

public class LiveRoomTitleViewModel extends BaseViewModel implements DataObserver {
    public MutableLiveData<LiveRoomInfoResult> liveRoomInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> addFollowRoomFlag = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> hosterCloseRoom = new SingleLiveEvent<>();
    public MutableLiveData<CloseState> closeStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> showMoreFlag = new MutableLiveData<>();
    public MutableLiveData<RoomUserRankResult> roomUserRankLiveData = new MutableLiveData<>();
    public MutableLiveData<RoomRealTimeRankResult> roomRealTimeRankLiveData = new MutableLiveData<>();
    /**
     * Package-visible, so other classes here can set it; closeTimer disposes it and resets it to
     * null, and both startTime and onCleared call closeTimer.
     */
    Disposable timerDisposable;
    /**
     * Updated only from ISSUE_ON_MIC_FLAG events; onClose copies it into the CloseState it
     * publishes.
     */
    private boolean onMicFlag = false;
    /**
     * Set by insertWelcomeMsg and reset by onSkipRoom, so the welcome message is attempted at most
     * once per room entry.
     */
    private boolean welcomeMsgSent = false; // 是否已经显示欢迎词
    /**
     * Set to 0 when switching rooms, or when an admin operation targets this user while the value
     * isn't 1; each such reset is broadcast on ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE.
     */
    int roomAdminType = 0;


    /**
     * Reset to false in onCreate; when it is true, onSkipRoom skips getFlintConfig and so skips
     * loading the history messages.
     */
    private boolean quickEnter = false;  //是否快速进入


    public LiveRoomTitleViewModel(Application application) {
        super(application);
    }


    /**
     * 插入历史语音
     */
    private void insertHistoryMsg() {
        // Requests the recent speech JSON for the current room; RoomHistoryCallback receives this
        // view model to handle the response.
        LiveRoomRepository.INSTANCE
                .getLatelySpeakJsonString(RoomStateHolder.INSTANCE.getCurrRoomID(), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomHistoryCallback(this));
    }

    //系统警告
    final void insertSystemWarning(String content) {
        // Builds a "room.msg.system" message with a fixed colour and publishes it on
        // ISSUE_KEY_ROOM_RECEIVE_MSG, so every registered receiver of room messages gets it. The
        // method is package-visible so helper classes can call it.
        RoomFeedMsg.ReceiveMsg receiveMsg = new RoomFeedMsg.ReceiveMsg();
        receiveMsg.setAction("room.msg.system");
        receiveMsg.getData().setContent(content);
        receiveMsg.getData().setContentColor("#38E4B6");
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG, receiveMsg);
    }

    /** 添加欢迎词 */
    private void insertWelcomeMsg() {
        // The flag is set before the content check, so a room with no welcome text is also not
        // retried on later socket connects.
        welcomeMsgSent = true;
        LiveRoomInfoResult result = RoomStateHolder.INSTANCE.getMResult();
        // Only non-empty welcome text is posted. The owner, the owner's level and the owner's
        // room_info level are then dereferenced without checks, so they must be present.
        if (result != null && !TextUtils.isEmpty(result.getWelcome_msg())) {
            RoomFeedMsg.ReceiveMsg receiveMsg = new RoomFeedMsg.ReceiveMsg();
            receiveMsg.setAction("room.msg.rc");
            receiveMsg.getData().setContent(result.getWelcome_msg());
            // The message is made to look as if the room owner sent it: is_owner is true, is_admin
            // is false, and it carries the owner's id, levels, nickname, avatar and sex.
            receiveMsg.getData().getFrom().setUserId(result.getOwner().getId());
            receiveMsg.getData().getFrom().setRoom_id(result.getId());
            receiveMsg.getData().getFrom().setIs_owner(true);
            receiveMsg.getData().getFrom().setIs_admin(false);
            receiveMsg.getData().getFrom().setLevel(result.getOwner().getLevel().getLevel());
            receiveMsg.getData().getFrom().setRoom_level(result.getOwner().getRoom_info().getLevel().getLevel());
            receiveMsg.getData().getFrom().setNickname(result.getOwner().getNickname());
            receiveMsg.getData().getFrom().setAvatar(result.getOwner().getAvatar());
            receiveMsg.getData().getFrom().setSex(result.getOwner().getSex());
            receiveMsg.getData().setContentColor("#FFFFFF");
            // Posted 1000 ms later through a Handler built on the calling thread, so that thread
            // must have a Looper.
            new Handler().postDelayed(new ReceiveMsgRunnable(this, receiveMsg), 1000);
        }
    }

    /**
     * 添加收藏
     */
    public void addForivateRoom(boolean isFollow) {
        // The flag chooses between the follow and unfollow endpoints, and each endpoint has its
        // own callback class.
        if (isFollow) {
            UserRepository.INSTANCE.addFollowRoom(
                    String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                    UserHelper.INSTANCE.getAccessToken()
            ).enqueue(new FollowRoomCallback(this));
        } else {
            UserRepository.INSTANCE.addUnFollowRoom(
                    String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                    UserHelper.INSTANCE.getAccessToken()
            ).enqueue(new FollowRoomUnfollowCallback(this));
        }
    }

    /**
     * 语音生命周期
     */
    @Override
    protected void onCleared() {
        // Clears the static LiveRoomAudioViewModel.owner, stops the timer, and removes this object
        // from ObserverCenter so that events stop reaching the cleared instance.
        super.onCleared();
        LiveRoomAudioViewModel.owner = null;
        closeTimer();
        ObserverCenter.getInstance().removeObserver(this);
    }


    public void closeTimer() {
        // Repeated calls are harmless, because the second call finds null and does nothing.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
            LogUtils.i("LiveRoomTitleViewModel", "closeTimer()");
        }
    }

    /**************************** 房间信息 start  **************************************/

    public MutableLiveData<Boolean> getAddFollowRoomFlag() {
        return addFollowRoomFlag;
    }

    public MutableLiveData<CloseState> getCloseMutableLiveData() {
        return closeStateLiveData;
    }

    public void getFlintConfig() {
        // History is inserted only when RoomServiceHelper reports that this is not the same room.
        boolean isInRoom = RoomServiceHelper.INSTANCE.isSameRoom();
        if (!isInRoom) {
            insertHistoryMsg();
        }
    }


    public SingleLiveEvent<Boolean> getHosterCloseRoom() {
        return hosterCloseRoom;
    }

    /**
     * 获取房间信息
     */
    public MutableLiveData<LiveRoomInfoResult> getLiveRoomInfoResultMutableLiveData() {
        return liveRoomInfoLiveData;
    }

    /**
     * 获取room admin
     */
    public void getManagerList() {
        // Called again after admin-operation notifications; RoomAdminsCallback receives this view
        // model.
        RoomRepository.INSTANCE
                .getManagers(RoomStateHolder.INSTANCE.getCurrRoomID())
                .enqueue(new RoomAdminsCallback(this));
    }

    public int getRoomAdminType() {
        return roomAdminType;
    }

    /**
     * 获取房间信息
     */
    public void getRoomInfo(boolean isFirst) {
        // isFirst is passed through to the callback. loadData and onSkipRoom pass true, while
        // ISSUE_KEY_ROOM_CHANGE_NOTIFY passes false.
        LiveRoomRepository.INSTANCE.roomInfo(
                String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                RoomStateHolder.INSTANCE.getRoomPass(),
                UserHelper.INSTANCE.getAccessToken()
        ).enqueue(new RoomInfoResponseCallback(this, isFirst));
    }



    /**
     * 获取房间PK信息
     */
    public void getRoomPkInfo() {
        LiveRoomRepository.INSTANCE.getRoomPkInfo(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomPkInfoCallback(this));
    }

    public void getRoomUserRank() {
        // Requests the "now" ranking period for the current room.
        LiveRoomRepository.INSTANCE.getRoomUserRank(
                String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                "now"
        ).enqueue(new RoomUserRankCallback(this));
    }

    public MutableLiveData<RoomUserRankResult> getRoomUserRankResultMutableLiveData() {
        return roomUserRankLiveData;
    }

    public MutableLiveData<Integer> getmShowMoreFlag() {
        return showMoreFlag;
    }

    /**
     * 关闭房间,房主
     */
    public void hosterCloseRoom() {
        // The owner's close-room request; RoomTitleBaseCallback handles the response.
        LiveRoomRepository.INSTANCE.closeRoom(
                String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                UserHelper.INSTANCE.getAccessToken()
        ).enqueue(new RoomTitleBaseCallback(this));
    }

    public boolean isOnMicFlag() {
        return onMicFlag;
    }

    /**
     * 加载房间信息
     */
    public void loadData() {
        // Order of steps: full room info, user rank, conditional history, then the 20-second
        // polling timer.
        getRoomInfo(true);
        getRoomUserRank();
        getFlintConfig();
        startTime();
    }

    public void onClose(boolean isHoster) {
        CloseState closeState = new CloseState();
        // The owner always reports admin type 0, and other users report the current roomAdminType.
        closeState.setIsRoomAdmin(isHoster ? 0 : roomAdminType);
        closeState.setOnMicFlag(onMicFlag);
        // LiveData.setValue must run on the main thread.
        closeStateLiveData.setValue(closeState);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared on every creation; the caller must call setQuickEnter afterwards to take the
        // fast path.
        quickEnter = false;
        // Every key registered here is handled in onDataChanged, and onCleared removes all of them
        // with a single removeObserver(this).
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_ON_MIC_FLAG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.LEAVE_LIVE_AUDIO_ROOM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.HOSTER_CLOSE_LIVE_AUDIO_ROOM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADMIN_OPER_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GET_ROOM_ADMIN_STATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_END_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SOCKET_CONNECT_SUCCESS, this);

    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        if (IssueKey.ISSUE_ON_MIC_FLAG.equals(key)) {
            // The payload is cast directly, so publishers of this key must send a Boolean.
            onMicFlag = (Boolean) data;
        } else if (IssueKey.LEAVE_LIVE_AUDIO_ROOM.equals(key)) {
            // For this key the Boolean payload is passed to onClose as isHoster.
            onClose((Boolean)data);
        } else if (IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY.equals(key)) {    //房间开播
            RoomStateHolder.INSTANCE.setRoomLive(true);
            //获取最新房间信息
            String roomId = String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID());
            // Reloads the current room's info with the stored room password; the result goes to
            // RoomInfoLoadListener.
            RoomInfoLoader.INSTANCE.getCurrentRoomInfo(roomId, RoomStateHolder.INSTANCE.getRoomPass(), new RoomInfoLoadListener(this));
        } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY.equals(key)) {   //房间关播
            RoomStateHolder.INSTANCE.setRoomLive(false);
            // need_verify is changed in place on the existing value without setting a new one, so
            // LiveData observers are not notified.
            if (getLiveRoomInfoResultMutableLiveData().getValue() != null) {
                getLiveRoomInfoResultMutableLiveData().getValue().setNeed_verify(false);
            }
        } else if (IssueKey.ISSUE_KEY_ADMIN_OPER_NOTIFY.equals(key)) {    //管理员操作
            Message.AdminOperNotify adminOperNotify = (Message.AdminOperNotify) data;
            // True when the user named in the admin operation has the current user's id.
            boolean isAdud = adminOperNotify.getmData().getUser().getId() == UserHelper.getUserId();
            // Example: if roomAdminType is 2 and the operation targets this user, the type drops
            // to 0, is broadcast, and the managers are refetched. If the type is 1, an operation
            // on anyone triggers only the refetch. Any other case does nothing.
            if (isAdud || roomAdminType == 1) {
                if (isAdud && roomAdminType != 1) {
                    roomAdminType = 0;
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE, roomAdminType);
                }
                getManagerList();
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY.equals(key)) {      //更新房间信息
            getRoomInfo(false);
        } else if (IssueKey.ISSUE_KEY_GET_ROOM_ADMIN_STATE.equals(key)) {     //房间管理
            // Answers an admin-state query by publishing the current value on both the response
            // key and the change key.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE, roomAdminType);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE, roomAdminType);
        } else if (IssueKey.HOSTER_CLOSE_LIVE_AUDIO_ROOM.equals(key)) {
            // Forwards the owner-close event to the UI through the single-shot LiveData.
            hosterCloseRoom.setValue(true);
        } else if (IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY == key) {
            // A PK opening refetches the PK info; RoomPkInfoCallback receives this view model.
            getRoomPkInfo();
        } else if (IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY == key) {
            // PK cancel and PK end both clear the stored PK result, but only once room info has
            // been loaded.
            if (liveRoomInfoLiveData.getValue() != null) {
                RoomStateHolder.INSTANCE.setRoomPKInfoResult(null);
            }
        } else if (IssueKey.ISSUE_KEY_PK_END_NOTIFY == key) {
            if (liveRoomInfoLiveData.getValue() != null) {
                RoomStateHolder.INSTANCE.setRoomPKInfoResult(null);
            }

        } else if (IssueKey.ISSUE_SOCKET_CONNECT_SUCCESS.equals(key)) {
            // Only the first socket connect after a load or room switch inserts the welcome
            // message.
            if (!welcomeMsgSent) {
                insertWelcomeMsg();
            }
        }
    }


    public void onSkipRoom() {
        // On a room switch, resets and broadcasts the admin type and the welcome flag, then
        // refetches info (isFirst true) and rank. The timer is not restarted here.
        roomAdminType = 0;
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE, roomAdminType);
        welcomeMsgSent = false;
        getRoomInfo(true);
        getRoomUserRank();
        if (!quickEnter){
            getFlintConfig();
        }
    }


    /**
     * GrowingIO 进入房间上报
     */
    public void reportGrowingIOData() {
        // Reports only when signSourceTag is non-empty, then clears it, so each tagged room entry
        // is tracked once.
        JSONObject who = new JSONObject();

        try {
            if (!TextUtils.isEmpty(EnterRoomHelper.signSourceTag)) {
                who.put("EnterRoomSource", EnterRoomHelper.signSourceTag);
                who.put("RoomID", EnterRoomHelper.roomId);
                if(RoomStateHolder.INSTANCE.getMResult() != null){
                    who.put("RoomOwnerID", RoomStateHolder.INSTANCE.getMResult().getOwner().getId());
                    if(RoomStateHolder.INSTANCE.checkRoomType(0) && RoomStateHolder.INSTANCE.getMResult().getTopicData() != null) {
                        who.put("RoomTopic", RoomStateHolder.INSTANCE.getMResult().getTopicData().getTopic());
                    }
                }
                if(RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null){
                    who.put("GuildID", RoomStateHolder.INSTANCE.getMResult().getFamily_info().getId());
                }
                // Type 0 and type 1 get their own labels, and any other type falls to the third
                // label.
                who.put("RoomType", RoomStateHolder.INSTANCE.checkRoomType(0) ? "连麦交友" : RoomStateHolder.INSTANCE.checkRoomType(1)? "多人派对": "个人直播" );
                who.put("RoomMode", AnalyticsEvents.getRoomMode());
                who.put("RoomPlay", AnalyticsEvents.getRoomPlay());
                // Cleared before tracking, so a later call without a new tag sends nothing.
                EnterRoomHelper.signSourceTag = "";
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_EnterRoomPage(), who);
                //房间提示
                if(AnalyticsEvents.getDailySigninPopToRoom()){
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_DailySigninPop_ToRoom(), who);
                    AnalyticsEvents.setDailySigninPopToRoom(false);
                }else if(AnalyticsEvents.getNewSigninPopToRoom()){
                    AnalyticsEvents.setNewSigninPopToRoom(false);
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_NewSigninPop_ToRoom(), who);
                }
            }

        } catch (JSONException e) {
            // A JSONException from put stops the report before any track call that follows it.
            e.printStackTrace();
        }
    }


    /**
     * 获取自己关注的房间列表
     */
    public void requestFollowRoomList() {
        // Fetches the user's followed rooms; FollowRoomListCallback receives this view model.
        UserRepository.INSTANCE.getFollowRoomList(
                UserHelper.INSTANCE.getAccessToken()
        ).enqueue(new FollowRoomListCallback(this));
    }

    public void setQuickEnter(boolean quickEnter) {
        this.quickEnter = quickEnter;
    }

    public void setRoomAdminType(int roomAdminType) {
        this.roomAdminType = roomAdminType;
    }

    public void startTime() {
        // Any running timer is stopped first. interval emits its first tick after 20 seconds, not
        // immediately. Ticks are produced on the io scheduler and delivered on the main thread to
        // RoomUserRankSubscriber.
        closeTimer();
        /**
         * 20秒定时
         */
        Observable.interval(20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulerProvider.mainThread())
                .subscribe(new RoomUserRankSubscriber(this));
    }

    public void updateRealTimeRank() {
        // Fetches the real-time rank for the current room; RoomRealTimeRankCallback receives this
        // view model.
        LiveRoomRepository.INSTANCE.getRealTimeRank(
                String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                UserHelper.INSTANCE.getAccessToken()
        ).enqueue(new RoomRealTimeRankCallback(this));
    }
}
