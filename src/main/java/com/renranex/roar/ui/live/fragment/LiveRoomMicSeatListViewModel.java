/*
 * Backs the mic-seat list of a live voice room and turns app-wide events into seat actions. The
 * constructor subscribes this object to many ObserverCenter issue keys, and onDataChanged
 * dispatches each key to one of three things: a REST call through RetrofitFactory whose callback
 * receives this view model, a LiveData or SingleLiveEvent that the UI observes, or a further
 * ObserverCenter broadcast. Seat, user and room lookups go through the shared RoomStateHolder
 * singleton rather than local copies. A periodic timer hit drives blacklist checks, seat refreshes
 * and polling once room entry has succeeded. SpeakingAnimator turns voice-volume reports into
 * throttled per-seat speaking pulses, and onCleared unregisters the observer and stops its timer.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.GiftPanelBean;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomInfo;
import com.renranex.roar.entity.UserSpeakingEnvet;
import com.renranex.roar.network.repository.BlackListRepository;
import com.renranex.roar.network.repository.RetrofitFactory;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.RoomBanToasts;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.widget.RoomSelectTargetUserView;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import unnamed.SpHelper;
import unnamed.Schedulers;
import unnamed.AgoraEngineManager;
import unnamed.SingleLiveEvent;
import unnamed.MainThreadSchedulerProvider;

public class LiveRoomMicSeatListViewModel extends BaseViewModel implements DataObserver {
    private static final String TAG = LiveRoomMicSeatListViewModel.class.getName();
    private RoomInfoChangeListener roomInfoChangeListener;
    private int roomId;
    /**
     * Computed in int arithmetic as 1000*60*60*24*3 = 259,200,000 ms (three days), which fits
     * below the int maximum, so nothing overflows before the value is widened to long.
     */
    private final long expireDuration = 1000 * 60 * 60 * 24 * 3;
    private int preRoomId = 0;
    /**
     * Set from ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE. In click, 0 lets a tap on an empty seat
     * request joining, 1 or 2 opens host seat management instead, and any other value makes the
     * tap do nothing.
     */
    private int adminState = 0;
    private boolean onMicFlag = false;
    /**
     * Static, so every instance of this view model shares one holder, and getmLiveRoomInfoResult
     * returns this same shared object.
     */
    public static MutableLiveData<LiveRoomInfoResult> liveRoomInfoResult = new MutableLiveData<>();
    MutableLiveData<Boolean> joinRoomFlag = new MutableLiveData<>();
    private MutableLiveData<Boolean> liveRoomFlag = new MutableLiveData<>(true);
    private SingleLiveEvent<Boolean> downMicFlag = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> userSpeakingEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Message.ChatRoomSeatFace> chatRoomSeatFaceEvent = new SingleLiveEvent<>();
    private MutableLiveData<Message.SndGiftUserTotalChange> userTotalChange = new MutableLiveData<>();
    /**
     * Holds the seat the user last asked to join, set by click or ISSUE_AUTO_JOIN_MIC. The
     * audio-permission branch reads it back later to decide which seat to request, and joinRoom
     * treats 0 as automatic seating.
     */
    private SingleLiveEvent<Integer> clickJoinRoom = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> timerHint = new SingleLiveEvent<>();
    private SpeakingAnimator speakingAnimator;
    /**
     * Together with timerIntervalSeconds this throttles onTimerHits: a hit only does work if at
     * least (5 - 1) * 1000 = 4000 ms have passed since the last accepted hit.
     */
    private long lastTimerHitTime = 0;
    private long timerIntervalSeconds = 5;  //s

    public LiveRoomMicSeatListViewModel(Application application) {
        super(application);
        // Subscriptions made here stay registered until onCleared removes this observer.
        init();
        speakingAnimator = new SpeakingAnimator();
    }

    /**
     * The result is handled entirely by BlacklistCheckCallback, which gets this view model. The
     * call runs on every accepted timer hit.
     */
    private void checkMySelfInBlackList() {
        BlackListRepository.instance.getRoomBlackListResult(getRoomId() + "",
                UserHelper.INSTANCE.getAccessToken())
                .enqueue(new BlacklistCheckCallback(this));
    }

    /**
     * Returns the same field as the public getRoomId; the request methods use the two
     * interchangeably.
     */
    private int getRoomID() {
        return roomId;
    }

    /**
     * Gives the seat number RoomStateHolder keeps for the user, which is separate from the
     * on-screen position that getUiMicSeatNo returns.
     */
    public static int getSeatNo(int userId) {
        return RoomStateHolder.INSTANCE.getSeatNoFromUserId(userId);
    }


    /**
     * 获取用户所在的界面麦位序号
     */
    public static int getUiMicSeatNo(int userId) {
        return RoomStateHolder.INSTANCE.getUIIndexFromUserId(userId);
    }

    private void init() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_DOWN_MIC, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_AUTO_JOIN_MIC, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_OWN_MUTE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OWN_MUTE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_MUTE_SEAT_OPER_FORESERVICE, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_HOSTER_TAKE_DOWM_MIC, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_HOSTER_MUTE_SEAT, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_HOSTER_UNMUTE_SEAT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_SND_GIFT_USER_TOTAL_CHANAGE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VOICE_SPEAKING, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_NOTIFY_SET_EMOJI_MSG, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_HOSTER_CLICK_SEAT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_NEXT_STAGE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_CHOOSE_LIKE, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_JIAOYOU_CANCEL_CHOOSE_LIKE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_OFF, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_JIAOYOU_PUBLISH_CHOOSE_LIKE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_CLICK_SEAT, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_MANUAL_REFRESH_MIC_SEAT, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_ROOM_USE_HORN_OK, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_KEY_TIMER_5S_HITS, this);
        ObserverCenter.getInstance()
                .addObserver(IssueKey.ISSUE_TIMER_CHECKING_TAKE_DOWN_MIC, this);
    }

    /**
     * Shows the unmute guide only once per install. The flag defaults to true, and it is written
     * false before the tips event is broadcast, so every later call finds false and does nothing;
     * apply writes asynchronously.
     */
    final void isShowUnMuteNewUserGuide() {
        boolean isFirstJoinMic = SpHelper.getBoolean("first_join_mic", true);
        if (isFirstJoinMic) {
            SpHelper.edit().putBoolean("first_join_mic", false).apply();
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_UNMUTE_GUIDE_TIPS);
        }
    }


    /**
     * 检查麦位是否有用户
     */
    private boolean isUserOnSeat(int seatNo) {
        return RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo) != null;
    }

    /**
     * A uid of 0 stands for the local user: the code marks it speaking or not, then swaps in the
     * logged-in user id. The seat lookup comes after that swap, so the local user gets their own
     * seat. The threshold is 10, so a volume of 9 counts as stopped and 10 as speaking. The
     * animator then ignores any event marked not speaking.
     */
    private void onHandleSpeakingEvent(UserSpeakingEnvet envent) {
        if (envent.getUid() == 0) {
            if (envent.getVolume() < 10) {
                LogUtils.i(TAG, "自己说停止, volue=" + envent.getVolume());
                envent.setSpeaking(false);
            } else {
                LogUtils.i(TAG, "自己正在说, volue=" + envent.getVolume());
                envent.setSpeaking(true);
            }
            envent.setUid(UserHelper.getUserId());
        } else {
            if (envent.getVolume() < 10) {
                envent.setSpeaking(false);
                LogUtils.i(TAG, "userid=" + envent.getUid() + ",停止说话, volue=" + envent.getVolume());
            } else {
                envent.setSpeaking(true);
                LogUtils.i(TAG, "userid=" + envent.getUid() + ",正在说, volue=" + envent.getVolume());
            }
        }
        envent.setSeatNo(RoomStateHolder.INSTANCE.getSeatNoFromUserId(envent.getUid()));
        speakingAnimator.addUserSpeakingEnvet(envent);
    }

    /**
     * Example with the 4000 ms window: hits at t=0 and t=4500 ms both run, while a hit at t=3000
     * ms is dropped. lastTimerHitTime is updated before the entered-room check, so a hit that
     * arrives before entry still starts a new window. Once entry has succeeded, each accepted hit
     * checks the blacklist, broadcasts TIMER_HIT, reloads seats, polls the room, and fires
     * timerHint, in that order.
     */
    private void onTimerHits() {
        long now = System.currentTimeMillis();
        if (now - lastTimerHitTime >= (timerIntervalSeconds - 1) * 1000) {
            lastTimerHitTime = now;
            if (RoomStateHolder.INSTANCE.getEnterRoomSuccessFlag()) {
                checkMySelfInBlackList();
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TIMER_HIT);
                loadSeatInfo();
                roomPoll();
                timerHint.setValue(true);
            }
        }
    }

    /**
     * Broadcasts the off-mic state only if the user was on a mic. This runs from onCleared, so
     * other observers learn the user left the seat when this view model goes away.
     */
    private void release() {
        if (onMicFlag) {
            setOnMicFlag(false, 0);
            LogUtils.i("mic_debug", "ViewModule Clear!");
        }
    }

    /**
     * Besides storing the flag, this broadcasts it on ISSUE_ON_MIC_FLAG so other observers stay in
     * step. click reads the stored value to refuse a second seat.
     */
    final void setOnMicFlag(boolean onMicFlag, int seatNo) {
        this.onMicFlag = onMicFlag;
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_ON_MIC_FLAG, this.onMicFlag);
    }

    /**
     * true sends the mute request and lets UnmuteGuideCallback handle the reply; false sends the
     * unmute request with OwnMuteOffCallback. Both requests carry this room's id and the access
     * token.
     */
    final void setOwnMute(boolean isMute) {
        if (isMute) {//闭麦
            RetrofitFactory.instance
                    .roomOwnMute(getRoomID() + "",
                            UserHelper.INSTANCE.getAccessToken())
                    .enqueue(new UnmuteGuideCallback(this));
        } else {//开麦
            RetrofitFactory.instance
                    .roomOwnUnMute(getRoomID() + "",
                            UserHelper.INSTANCE.getAccessToken())
                    .enqueue(new com.renranex.roar.service.OwnMuteOffCallback());
        }
    }


    /**
     * Only clears the local on-mic flag and broadcasts it; no server request is made here.
     */
    private void takeDownMic() {
        setOnMicFlag(false, 0);
    }

    /**
     * The caller's SuccessCallback is handed to ChooseLikeRequestCallback together with this view
     * model, which decides when it runs.
     */
    public void chooseLikeUser(int userId, SuccessCallback callback) {
        RetrofitFactory.instance.requestDatingChooseLike(getRoomID() + "",
                userId + "",
                UserHelper.INSTANCE.getAccessToken())
                .enqueue(new ChooseLikeRequestCallback(this, callback));
    }


    /**
     * An occupied seat opens a user data card with the occupant's id, whether that is the user
     * themself or someone else; for someone else only the id from the built SimpleUserResult is
     * sent. An empty seat goes through adminState: an ordinary user who is not already seated gets
     * clickJoinRoom set to the seat, which starts the join flow.
     */
    public void click(int seatNo) {
        if (isUserOnSeat(seatNo)) {
            //麦位上有用户
            int id = RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getUser_id();
            if (id == UserHelper.getUserId()) {
                ObserverCenter.getInstance()
                        .notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, id);
            } else {
                SimpleUserResult simpleUserResult = new SimpleUserResult();
                simpleUserResult.setId(RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getUser_id());
                simpleUserResult.setNickname(RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getNickname());
                simpleUserResult.setAvatar(RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getAvatar());
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD,
                        simpleUserResult.getId());
            }
        } else {
            if (adminState == 0) {
                if (!onMicFlag) {
                    clickJoinRoom.setValue(seatNo);
                } else {
                    ToastUtils.showToast("已经在麦位上");
                }
            } else if (adminState == 2 || adminState == 1) {
                ObserverCenter.getInstance()
                        .notifyDataChanged(IssueKey.ISSUE_KEY_HOSTER_MANAGER, seatNo);
            }
        }
    }

    /**
     * The request carries only the room id and token, so it removes this user's current choice for
     * the room.
     */
    public void delDatingChooseLikeUser(int userId, SuccessCallback callback) {
        RetrofitFactory.instance
                .requestDelDatingChooseLike(getRoomID() + "",
                        UserHelper.INSTANCE.getAccessToken())
                .enqueue(new DelChooseLikeRequestCallback(this, callback));
    }

    /**
     * Leaving the mic uses the room-exit endpoint; DownMicCallback handles the reply.
     */
    public void downMic() {
        RetrofitFactory.instance
                .roomExit(getRoomID() + "",
                        UserHelper.INSTANCE.getAccessToken())
                .enqueue(new DownMicCallback(this));
    }

    public SingleLiveEvent<Integer> getClickJoinRoom() {
        return clickJoinRoom;
    }

    public int getCurrentMicIndex() {
        return RoomStateHolder.INSTANCE.getCurrentUIMicSeatNo();
    }

    /**
     * 获取自己在交友指定阶段选择的用户
     */
    public SimpleUserResult getLoverUser(int queryId) {
        // Scans seat_list for an OCCUPIED seat whose chat_info belongs to the logged-in user and
        // has game data. queryId 2 reads the stage 2 choice, and any other value reads the stage 3
        // choice. If that stage's data is null the scan goes on to later seats, and null is
        // returned when nothing matches.
        SimpleUserResult result = null;
        LiveRoomInfoResult roomInfo = RoomStateHolder.INSTANCE.getMResult();
        if (roomInfo != null && roomInfo.getSeat_list() != null) {

            for (LiveRoomInfoResult.AdditionalProp seat : roomInfo.getSeat_list()) {
                if (!seat.getStatus().equals("OCCUPIED") || seat.getChat_info() == null) {
                    continue;
                }
                if (UserHelper.getUserId() == seat.getChat_info().getUser_id() && seat.getChat_info().getGame_data() != null && seat.getChat_info().getGame_data().getData() != null) {
                    if (queryId == 2) {
                        if (seat.getChat_info().getGame_data().getData().getStage_2_data() != null) {
                            return seat.getChat_info().getGame_data().getData().getStage_2_data().getChoose_user();
                        }
                    } else {
                        if (seat.getChat_info().getGame_data().getData().getStage_3_data() != null) {
                            return seat.getChat_info().getGame_data().getData().getStage_3_data().getChoose_user();
                        }
                    }
                }
            }

        }
        return result;
    }

    public int getRoomId() {
        return roomId;
    }

    public SingleLiveEvent<Boolean> getTimerHint() {
        return timerHint;
    }

    public MutableLiveData<Message.SndGiftUserTotalChange> getUserTotalChanage() {
        return userTotalChange;
    }

    public SingleLiveEvent<Message.ChatRoomSeatFace> getmChatRoomSeatFaceEvent() {
        return chatRoomSeatFaceEvent;
    }

    public SingleLiveEvent<Boolean> getmDownMicFlag() {
        return downMicFlag;
    }

    public MutableLiveData<Boolean> getmJoinRoomFlag() {
        return joinRoomFlag;
    }

    public MutableLiveData<Boolean> getmLiveRoomFlag() {
        return liveRoomFlag;
    }

    public MutableLiveData<LiveRoomInfoResult> getmLiveRoomInfoResult() {
        return liveRoomInfoResult;
    }

    public SingleLiveEvent<Integer> getmUserSpeakingEnvent() {
        return userSpeakingEvent;
    }

    /**
     * The seat number travels as a string, the same form muteSeat and unMuteSeat use.
     */
    public void hosterTakeDownMic(String seatNo) {
        RetrofitFactory.instance.roomTakeDown(roomId + "", seatNo, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new MicSeatErrorCallback(this));
    }

    /**
     * 加入频道
     */
    public void joinChannel() {
        // Sets the audio mode and the profile for the room type before joining the channel. The
        // join uses the token from RoomStateHolder, the room id as a string channel name, and the
        // user id.
        AgoraEngineManager.getInstance(getApplication()).initAudioCardMode();
        AgoraEngineManager.getInstance(getApplication()).autoSetAudioProfileWithRoomType();
        AgoraEngineManager.getInstance(getApplication())
                .joinChannel(RoomStateHolder.INSTANCE.getToken(), roomId + "",
                        UserHelper.getUserId());
    }

    /**
     * seatNo 0 requests automatic seating without a seat number. Any other value first records an
     * empty-seat sit-down source for analytics, then requests that exact seat. Both requests carry
     * the room password from RoomStateHolder.
     */
    public void joinRoom(int seatNo) {
        Call<BaseResult> result;
        if (seatNo == 0) {//自动上麦
            result = RetrofitFactory.instance
                    .joinRoom(roomId + "",
                            RoomStateHolder.INSTANCE.getRoomPass(),
                            UserHelper.INSTANCE.getAccessToken());
        } else {//空麦位
            AnalyticsEvents.setSitDownSource("空麦位");
            result = RetrofitFactory.instance.joinRoom(roomId + "",
                    RoomStateHolder.INSTANCE.getRoomPass(), seatNo,
                    UserHelper.INSTANCE.getAccessToken());
        }
        result.enqueue(new JoinRoomSeatCallback(this, seatNo));
    }

    /**
     * 以主播角色加入直播间
     */
    public void joinRoomWithAnchor() {
        // Joins the voice channel in the speaking role. joinRoomWithAudince below is the
        // listen-only counterpart, used on entry and after being removed from a seat.
        AgoraEngineManager.getInstance(getApplication())
                .anchorJoinRoom(roomId + "", UserHelper.getUserId());
        LogUtils.i(TAG, "anchorJoinRoom() roomid=" + roomId);
    }

    /**
     * 以观众角色加入直播间
     */
    public void joinRoomWithAudince() {
        AgoraEngineManager.getInstance(getApplication())
                .audinceJoinRoom(roomId + "", UserHelper.getUserId());
        LogUtils.i(TAG, "audinceJoinRoom() roomid=" + roomId);
    }


    /**
     * Seat refresh shared by many branches of onDataChanged and by the timer; the reply goes to
     * RoomInfoCallback.
     */
    public void loadSeatInfo() {
        RetrofitFactory.instance
                .roomInfo(getRoomID() + "",
                        RoomStateHolder.INSTANCE.getRoomPass(),
                        UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomInfoCallback(this));
    }

    public void muteSeat(String seatNo) {
        RetrofitFactory.instance
                .seatMute(roomId + "", seatNo, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new MicSeatBaseCallback(this));
    }

    /**
     * The single entry point for every subscribed key, matched by equals in an if/else chain. The
     * whole body sits in a try/catch, so a payload of the wrong type, or a null unboxed into int
     * or boolean, is printed and dropped instead of reaching the caller.
     */
    @Override
    public void onDataChanged(IssueKey key, Object data) {
        try {
            if (key.equals(IssueKey.ISSUE_DOWN_MIC)) {
                downMicFlag.setValue((Boolean) data);
            } else if (IssueKey.ISSUE_AUTO_JOIN_MIC.equals(key)) {
                clickJoinRoom.setValue((int) data);
            } else if (IssueKey.ISSUE_OWN_MUTE.equals(key)) {
                setOwnMute((Boolean) data);
            }

            else if (IssueKey.ISSUE_KEY_OWN_MUTE_NOTIFY.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY.equals(key)) {
                // take_down, kick and exit only matter here when they target the seat the user
                // currently holds. In that case the user is marked off mic, drops to the audience
                // role, a take-down is broadcast, and a toast is shown for kick or take_down.
                // un_kick lifts the no-mic restriction by passing a fresh RoomInfo with only
                // kick_time set to updateUserPrivage.
                Message.RoomSeatOperNotify result = (Message.RoomSeatOperNotify) data;
                if (result != null) {
                    if (result.getAction().equals("room.take_down") ||
                            result.getAction().equals("room.kick") ||
                            result.getAction().equals("room.exit")) {
                        if (result.getmData().getSeat_no() ==
                                RoomStateHolder.INSTANCE.getCurrentSeatNo()) {
                            //自己退麦了
                            takeDownMic();
                            joinRoomWithAudince();
                            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TAKE_DOWM_MIC);
                            if ("room.kick".equals(result.getAction())) {
                                RoomBanToasts.showKickMicToast(result.getmData().getExpires());
                            }
                            if (result.getAction().equals("room.take_down")) {
                                ToastUtils.showToast("你已被抱下麦");
                            }
                        }
                    } else if (result.getAction().equals("room.un_kick")) {
                        //解除禁止上麦
                        RoomInfo info = new RoomInfo();
                        info.setKick_time(-2);
                        UserHelper.INSTANCE.updateUserPrivage(info);
                        ToastUtils.showToast("你被解除禁止上麦限制");
                    }
                }
                // Runs for every seat-operation notice, including a null one or one for another
                // user's seat, so the list stays current.
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_MUTE_SEAT_OPER_FORESERVICE.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_HOSTER_TAKE_DOWM_MIC.equals(key)) {
                hosterTakeDownMic(String.valueOf(((Integer) data).intValue()));
            } else if (IssueKey.ISSUE_KEY_HOSTER_MUTE_SEAT.equals(key)) {
                muteSeat(String.valueOf(((Integer) data).intValue()));
            } else if (IssueKey.ISSUE_KEY_HOSTER_UNMUTE_SEAT.equals(key)) {
                unMuteSeat(String.valueOf(((Integer) data).intValue()));
            } else if (IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY.equals(key)) {
                liveRoomFlag.setValue(true);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_MY_ROOM_LIST);
                // A no-argument Handler binds to the calling thread's Looper, so this branch must
                // be reached on a thread that has one. The refresh task runs 2000 ms later.
                new Handler().postDelayed(new RoomLiveRefreshTask(this), 1000 * 2);
            } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY.equals(key)) {
                liveRoomFlag.setValue(false);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_MY_ROOM_LIST);
                // This view model is itself subscribed to ISSUE_KEY_JIAOYOU_OFF, which is handled
                // below by reloading the seats.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_OFF);
                new Handler().postDelayed(new RoomCloseRefreshTask(this), 1000 * 2);
            } else if (IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS.equals(key)) {
                // The user joins the channel first, then drops to the audience role unless
                // RoomStateHolder already lists them on a mic. Setting the success flag last is
                // what lets onTimerHits start polling.
                joinChannel();
                if (!RoomStateHolder.INSTANCE.isUserOnMic(UserHelper.getUserId())) {
                    joinRoomWithAudince();
                }
                RoomStateHolder.INSTANCE.setEnterRoomSuccessFlag(true);
            } else if (IssueKey.ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE.equals(key)) {
                adminState = (int) data;
            } else if (IssueKey.ISSUE_KEY_SND_GIFT_USER_TOTAL_CHANAGE.equals(key)) {
                Message.SndGiftUserTotalChange change = (Message.SndGiftUserTotalChange) data;
                userTotalChange.setValue(change);
            } else if (IssueKey.ISSUE_KEY_VOICE_SPEAKING.equals(key)) {
                onHandleSpeakingEvent((UserSpeakingEnvet) data);
            } else if (IssueKey.ISSUE_NOTIFY_SET_EMOJI_MSG.equals(key)) {
                Message.ChatRoomSeatFace result = (Message.ChatRoomSeatFace) data;
                if (result != null) {
                    chatRoomSeatFaceEvent.setValue(result);
                }
            } else if (IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE.equals(key)) {

                // Expects clickJoinRoom to hold the pending seat from an earlier click or
                // auto-join. In a TEAM_FIGHT room with game data where the user was not invited,
                // the seat goes to the group-battle apply dialog; otherwise joinRoom is called
                // directly. A refused permission only shows a toast.
                if (((Boolean) data)) {
                    // 申请权限成功后开始加入房间
                    if (RoomStateHolder.INSTANCE.getMResult()!=null && RoomStateHolder.INSTANCE.getMResult().getRoomGameData()!=null && RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT") && !RoomStateHolder.INSTANCE.isInviteFlag()){
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_GROUP_BATTLE_APPLY_MIC_DLG,clickJoinRoom.getValue());
                    }else{
                        joinRoom(clickJoinRoom.getValue());
                    }
                } else {
                    ToastUtils.showToast("音频录制权限已被禁用，不能上麦");
                }
            } else if (IssueKey.ISSUE_KEY_HOSTER_CLICK_SEAT.equals(key)) {
                // A host click is treated as a tap on seat 1.
                click(1);
            } else if (IssueKey.ISSUE_KEY_JIAOYOU_NEXT_STAGE.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_JIAOYOU_CHOOSE_LIKE.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_JIAOYOU_CANCEL_CHOOSE_LIKE.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_JIAOYOU_START.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_JIAOYOU_OFF.equals(key)) {
                loadSeatInfo();
            } else if (IssueKey.ISSUE_KEY_JIAOYOU_PUBLISH_CHOOSE_LIKE.equals(key)) {
                loadSeatInfo();
            } else if (key.equals(IssueKey.ISSUE_KEY_ROCKET_CLICK_SEAT)) {
                rocketClick();
            } else if (key.equals(IssueKey.ISSUE_KEY_MANUAL_REFRESH_MIC_SEAT)) {
                loadSeatInfo();
            } else if (key.equals(IssueKey.ISSUE_KEY_ROOM_USE_HORN_OK)) {
                roomPoll();
            } else if (key.equals(IssueKey.ISSUE_KEY_TIMER_5S_HITS)) {
                onTimerHits();
            }  else if (key.equals(IssueKey.ISSUE_TIMER_CHECKING_TAKE_DOWN_MIC)) {
                takeDownMic();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Broadcasts exit-and-down-mic, then clears the flag directly. Unlike setOnMicFlag this does
     * not broadcast ISSUE_ON_MIC_FLAG.
     */
    public void onSkipRoom() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_EXIT_AND_DOWN_MIC);
        if (onMicFlag) {
            onMicFlag = false;
        }
    }

    public void publishChooseLike(int userId) {
        RetrofitFactory.instance.requestPublishChooseLike(getRoomID() + "",
                userId + "",
                UserHelper.INSTANCE.getAccessToken())
                .enqueue(new SeatRequestCallback(this));
    }

    public void rocketClick() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_ROCKET_POP);
    }

    public void roomPoll() {
        RetrofitFactory.instance
                .roomPoll(roomId + "",
                        RoomStateHolder.INSTANCE.getRoomPass(),
                        UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomPollCallback(this));
    }

    /**
     * Unlike the other requests, the room id is passed as an int here, not a string.
     */
    public void sendEasterEgg(String eggType, String eggTo) {
        RetrofitFactory.instance
                .sendEasterEgg(roomId, eggType, eggTo,
                        UserHelper.INSTANCE.getAccessToken())
                .enqueue(
                        new MicSeatListRequestCallback(this));
    }

    public void setOnRoomInfoChangeListener(
            RoomInfoChangeListener roomInfoChangeListener) {
        this.roomInfoChangeListener = roomInfoChangeListener;
    }

    /**
     * The view's tag is expected to be an Integer on-screen seat index. Indexes above 0 are mapped
     * to a server seat string, parsed, and used to look up the occupant. The gift panel opens on
     * the gift tab only when the seat number and user id are both positive. A missing or
     * non-Integer tag, index 0, an unparsable seat or an empty seat does nothing, because any
     * exception is swallowed.
     */
    public void showGiftPannel(View view) {
        try {
            if (view != null && view.getTag() instanceof Integer) {
                int seatIndex = (int) view.getTag();
                if (seatIndex > 0) {
                    int seatNo = Integer.valueOf(
                            RoomStateHolder.INSTANCE.getServerMicNoFromUIIndex(seatIndex));
                    if (seatNo > 0) {
                        SimpleUserResult simpleUserResult = new SimpleUserResult();
                        simpleUserResult.setId(RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getUser_id());
                        simpleUserResult.setNickname(RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getNickname()
                        );
                        simpleUserResult.setAvatar(RoomStateHolder.INSTANCE.findChatUserOnSeat(seatNo).getAvatar());
                        if (simpleUserResult.getId() > 0) {
                            GiftPanelBean panelBean = new GiftPanelBean(simpleUserResult,
                                    RoomSelectTargetUserView.getTAB_GIFT(), false, 0L, 0);
                            panelBean.setTabIndex(RoomSelectTargetUserView.getTAB_GIFT());
                            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, panelBean);
                        }

                    }
                }
            }
        } catch (Exception ex) {

        }

    }

    public interface RoomInfoChangeListener {
        void onChange(LiveRoomInfoResult result);
    }


    /**
     * Every request builds its room parameter from this field, which defaults to 0, so it needs to
     * be set before any of them are made.
     */
    public void setRoomID(int roomid) {
        this.roomId = roomid;
        LogUtils.i(TAG, "roomid=" + roomid + ",preRoomid = " + preRoomId);
    }


    public void unMuteSeat(String seatNo) {
        RetrofitFactory.instance
                .seatUnMute(roomId + "", seatNo, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new MicSeatNoopCallback(this));
    }

    /**
     * Keeps one entry per uid in a TreeMap, so repeated reports from the same speaker update one
     * record. A 100 ms tick counts down two timers per entry: a window of 1700 ms that each fresh
     * report restarts, and a gap of 1800 ms between pulses.
     */
    public class SpeakingAnimator {
        private Map<Integer, UserSpeakingEnvet> speakingEvents = new TreeMap<>();
        io.reactivex.disposables.Disposable timerDisposable;

        public SpeakingAnimator() {
            initTimer();
        }

        /**
         * Example for continuous speech: when a pulse fires, the gap is reset to 1800, and 18
         * ticks later it is back to 0. If reports kept restarting the window at 1700, another
         * pulse fires, so about one every 1800 ms. If reports stop, the window drops below 0
         * before the gap runs out and no further pulse fires. Entries are never removed from the
         * map; their window just keeps going more negative.
         */
        final void handleAnim() {
            if (speakingEvents == null) {
                return;
            }
            Set<Map.Entry<Integer, UserSpeakingEnvet>> entrySet = speakingEvents.entrySet();
            if (entrySet == null) {
                return;
            }

            Iterator<Map.Entry<Integer, UserSpeakingEnvet>> it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, UserSpeakingEnvet> entry = it.next();
                int animTime = entry.getValue().getAnimTotalTime();
                animTime -= 100;
                entry.getValue().setAnimTotalTime(animTime);
                int animSingleTime = entry.getValue().getSingleAnimTime();
                if (animSingleTime > 0) {
                    animSingleTime -= 100;
                    entry.getValue().setSingleAnimTime(animSingleTime);
                }
                if (animTime >= 0 && entry.getValue().getSingleAnimTime() <= 0) {
                    getmUserSpeakingEnvent().setValue(entry.getValue().getSeatNo());
                    entry.getValue().setSingleAnimTime(1800);
                    ObserverCenter.getInstance()
                            .notifyDataChanged(IssueKey.ISSUE_KEY_PK_SPEAKING_NOTIFY,
                                    entry.getValue().getUid());
                }
            }
        }

        private void initTimer() {
            releaseTimer();

            // Ticks are produced on the io scheduler but delivered on the main thread, which
            // LiveData setValue in handleAnim requires. They go to SeatTimerObserver, which is
            // handed this animator.
            io.reactivex.Observable.interval(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulerProvider.mainThread())
                    .subscribe(new SeatTimerObserver(this));
        }

        /**
         * Runs from initTimer before each new subscription and from onCleared, and nulls the
         * handle so a second call does nothing.
         */
        final void releaseTimer() {
            if (timerDisposable != null) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        }

        /**
         * A new uid is stored as-is with a 1700 ms window. For a known uid the fields are copied
         * onto the stored object instead, so its running pulse gap is kept and the rhythm does not
         * restart.
         */
        public void addUserSpeakingEnvet(UserSpeakingEnvet envet) {
            if (!envet.isSpeaking()) {
                return;
            }

            if (!speakingEvents.containsKey(envet.getUid())) {
                envet.setAnimTotalTime(1700);
                speakingEvents.put(envet.getUid(), envet);
            } else {
                speakingEvents.get(envet.getUid()).setAnimTotalTime(1700);
                speakingEvents.get(envet.getUid()).setSeatNo(envet.getSeatNo());
                speakingEvents.get(envet.getUid()).setSpeaking(envet.isSpeaking());
                speakingEvents.get(envet.getUid()).setUid(envet.getUid());
                speakingEvents.get(envet.getUid()).setVolume(envet.getVolume());
            }
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Removing the observer first stops further events from reaching this instance. Then the
     * speaking timer is released, and release broadcasts the off-mic state if the user was seated.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        ObserverCenter.getInstance().removeObserver(this);
        if (speakingAnimator != null) {
            speakingAnimator.releaseTimer();
        }
        release();
    }
}
