/*
 * Backs the audio live room screen: each action method builds a request from the current room id
 * in RoomStateHolder and the token from UserHelper, then enqueues it with a small callback class
 * that receives this view model. The constructor subscribes to ObserverCenter keys, and
 * onDataChanged turns those events into state updates or further requests, such as locking a seat
 * or sending a chat message; onCleared unsubscribes. Horn messaging depends on
 * defaultHornTypeIndex, which picks both the message type and the price shown. setRoomID should
 * run before getHornData, since it supplies the poll room id.
 */
package com.renranex.roar.ui.live.activity;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.PrivateChatBean;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.PkPreCheckResult;
import com.renranex.roar.result.RoomChangeListResult;
import com.renranex.roar.result.RoomPKInfoResult;
import com.renranex.roar.result.RuotaVipCardsResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.dialog.FaceMsgDialog;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.TrackEvents;
import com.renranex.roar.utils.UserHelper;

import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomAudioViewModel extends BaseViewModel implements DataObserver {

    /**
     * Static, so this and the three fields below are shared by every instance and outlive any
     * single view model; the getters and setters further down read and write these same fields.
     */
    public static String loveMatchUserId = "";

    public static boolean loveMatchEnter = false;

    public static String invitationUserId = "";

    public static boolean invitationEnter = false;

    /**
     * Written by setRoomID and static like the fields above, so it holds the last room set by any
     * instance; requests in this class take their room id from RoomStateHolder instead.
     */
    public static int roomId = -1;

    public static LiveRoomInfoResult.Owner owner;

    /**
     * Type of the room last loaded (0 party, 1 personal live, others linked-mic); -1 until then.
     */
    public static int roomType = -1;

    /**
     * Only read in this class; package access lets code in the same package assign it, and it
     * stays null until then.
     */
    RuotaVipCardsResult ruotaVipCards;

    /**
     * Mirrors the last value published under ISSUE_ON_MIC_FLAG; false until the first such event.
     */
    private boolean onMicFlag = false;

    androidx.lifecycle.MutableLiveData<SimpleUserResult> simpleUser = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<Boolean> sndMsg = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<RoomPKInfoResult> pkInfo = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Last value published under ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE; 0 until an event arrives.
     */
    private int adminType = 0;

    public androidx.lifecycle.MutableLiveData<PkPreCheckResult> pkPreCheck = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<RoomChangeListResult> roomChangeList = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<RoomChangeListResult> roomSlideList = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<Boolean> switchState = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Selects the horn mode: 1 small horn, 2 big horn, anything else a plain message (see
     * getHornType). The setter rejects negatives, so it never drops below 0.
     */
    private int defaultHornTypeIndex = 0;

    /**
     * Separate id used only by getHornData; it stays 0 until setRoomID supplies the hidden room
     * id.
     */
    private int pollRoomId = 0;

    public LiveRoomAudioViewModel(Application application) {
        super(application);
        // Registration is per instance and is paired with the single removeObserver call in
        // onCleared.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_ON_MIC_FLAG,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOCK_SEAT,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UNLOCK_SEAT,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_NOTIFY,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LEVEL_TITLE_CHANAGE,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHUT_UP_OPER,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_LOCKED_VERIFYED_ERR,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GONGXI_TA,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_WELCOME_TA,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GET_GOULIANG,this);
        // Prepares the face message resource map each time a view model is constructed.
        FaceMsgDialog.initResourceHashMap();
    }

    private void getFansList() {
        // Fetches page 1 with a page size of 1000; called only from onDataChanged on
        // ISSUE_KEY_ADD_FOLLOW_USER_NOTIFY.
        UserRepository.INSTANCE.getFansList(1, 1000,
                (UserHelper.INSTANCE.getAccessToken())).enqueue(new FansListCallback(this));
    }


    final void getFollowRooms() {
        UserRepository.INSTANCE.getFollowRoomList((UserHelper.INSTANCE.getAccessToken())).enqueue(new FollowRoomListCallback(this));
    }

    /**
     * 获取关注列表
     */
    final void getFollowUesrList() {
        // Same page 1, size 1000 window as getFansList, but this repository call takes the token
        // as its first argument.
        UserRepository.INSTANCE.getFollowUserList((UserHelper.INSTANCE.getAccessToken()), 1, 1000).enqueue(new FollowsListCallback(this));
    }

    /**
     * 添加关注房间
     */
    public void addFollowRoom(boolean isFollow, int mRoomId) {
        // true follows and false unfollows the room; each branch hands its response to a different
        // callback.
        if (isFollow) {
            UserRepository.INSTANCE.addFollowRoom(String.valueOf(mRoomId), UserHelper.INSTANCE.getAccessToken()).enqueue(new FollowUserCallback(this));
        } else {
            UserRepository.INSTANCE.addUnFollowRoom( String.valueOf(mRoomId), UserHelper.INSTANCE.getAccessToken()).enqueue(new FollowRoomCallback(this));
        }
    }

    /**
     *关注
     */
    public void addFollowUser(boolean isFollow, int mUserId) {
        // true follows and false unfollows the user, again with a separate callback per branch.
        if (isFollow) {
            UserRepository.INSTANCE.addFollowUser(String.valueOf(mUserId), UserHelper.INSTANCE.getAccessToken()).enqueue(new AddFollowCallback(this));
        } else {
            UserRepository.INSTANCE.addUnFollowUser(  String.valueOf(mUserId),UserHelper.INSTANCE.getAccessToken()).enqueue(new RemoveFollowCallback(this));
        }
    }
    /**
     * 房主关闭房间
     */
    public void adminCloseRoom() {
        // Makes no request itself; closing depends on whichever observer handles
        // HOSTER_CLOSE_LIVE_AUDIO_ROOM.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.HOSTER_CLOSE_LIVE_AUDIO_ROOM);
    }

    /**
     *打开房间
     */
    public void adminOpenRoom() {
        LiveRoomRepository.INSTANCE.openRoom(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),  UserHelper.INSTANCE.getAccessToken())
                .enqueue(new AdminOpenRoomCallback(this));
    }

    /**
     * 取消设置管理员
     */
    public void cancelAdmin( String userId){
        LiveRoomRepository.INSTANCE.cancelRoomAdmin(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), userId, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new LiveDeleteAdminCallback(this));
    }
    /**
     * 发送喇叭信息
     */
    public void checkMsg (String content) {
        // The content is carried into HornSendCheckCallback together with this view model, so any
        // check on it runs only after requestUserInfo answers.
        UserHelper.INSTANCE.requestUserInfo(new HornSendCheckCallback(this,content));
    }

    /**
     *pk前检查
     */
    public void checkPkState() {
        LiveRoomRepository.INSTANCE.checkPkState(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new PkPreCheckCallback(this));
    }

    /**
     * 检查麦位
     */
    public boolean checkSeatMute(int pos) {
        return RoomStateHolder.INSTANCE.isSeatMute(pos);
    }

    public void doSndMsg() {
        // setValue must run on the main thread; observers are notified with true on every call,
        // even when the value was already true.
        sndMsg.setValue(true);
    }

    /**
     * 欢迎
     */
    public void doWelcome( int userId, String nickName) {
        LiveRoomRepository.INSTANCE.welcomeTa(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), userId, nickName, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomDataCallbackD(this));
    }

    /**
     * 踢出房间
     */
    public void fuckOff( String mUserId) {
        LiveRoomRepository.INSTANCE.fuckOff( String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), mUserId, UserHelper.INSTANCE.getAccessToken()).enqueue(new KickUserCallback(this));
    }

    public int getAdminType() {
        return adminType;
    }

    /**
     * 表白
     */
    public void getConfession(int mUserId,String content){
        LiveRoomRepository.INSTANCE.getConfession(mUserId, UserHelper.INSTANCE.getAccessToken(), content)
                .enqueue(new FullServiceDialogCallback(this));
    }

    public int getDefaultHornTypeIndex() {
        return defaultHornTypeIndex;
    }

    /**
     * 撒狗粮
     */
    public void getDogFood(String nickname) {
        LiveRoomRepository.INSTANCE.getDogFood(nickname, UserHelper.INSTANCE.getAccessToken()).enqueue(new RoomDataCallbackE(this));
    }

    public void getHornData() {
        LiveRoomRepository.INSTANCE.roomPoll(String.valueOf(pollRoomId), RoomStateHolder.INSTANCE.getRoomPass(), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new PollResultCallback(this));
    }

    public String getHornPrice() {
        // Returns an empty string when no poll result or horn config is loaded, when the mode is
        // neither 1 nor 2, or when the selected horn entry is missing. A positive remaining count
        // gives free; otherwise the discount price plus the unit suffix, e.g. remainCount 0 and
        // discountPrice 50 gives "50 分贝/条".
        if (RoomStateHolder.INSTANCE.getMPollResult() != null && RoomStateHolder.INSTANCE.getMPollResult().getHornData() != null) {
            if (getDefaultHornTypeIndex() == 1) {
                LiveRoomInfoResult.SmallHornData smallHorn = RoomStateHolder.INSTANCE.getMPollResult().getHornData().getSmallHorn();
                if (smallHorn == null) {
                    return "";
                }
                if (0 < smallHorn.getRemainCount()) {
                    return "free";
                } else {
                    return smallHorn.getDiscountPrice() + " 分贝/条";
                }
            } else if (getDefaultHornTypeIndex() == 2) {
                LiveRoomInfoResult.BigHornData bigHorn = RoomStateHolder.INSTANCE.getMPollResult().getHornData().getBigHorn();
                if (bigHorn == null) {
                    return "";
                }
                if (0 < bigHorn.getRemainCount()) {
                    return "free";
                } else {
                    return bigHorn.getDiscountPrice() + " 分贝/条";
                }
            }
        }
        return "";
    }

    public long getHornPriceNum() {
        // Numeric counterpart of getHornPrice: 0 stands both for free (remaining count above zero)
        // and for unknown (no data, or mode 0), so the number alone does not tell those cases
        // apart.
        if (RoomStateHolder.INSTANCE.getMPollResult() != null && RoomStateHolder.INSTANCE.getMPollResult().getHornData() != null) {
            LiveRoomInfoResult.HornConfigData hornData = RoomStateHolder.INSTANCE.getMPollResult().getHornData();
            if (getDefaultHornTypeIndex() == 1) {
                if (hornData.getSmallHorn() == null) {
                    return 0L;
                }
                if (0 < hornData.getSmallHorn().getRemainCount()) {
                    return 0L;
                }
                return hornData.getSmallHorn().getDiscountPrice();
            } else if (getDefaultHornTypeIndex() == 2) {
                if (hornData.getBigHorn() == null) {
                    return 0L;
                }
                if (0 < hornData.getBigHorn().getRemainCount()) {
                    return 0L;
                }
                return hornData.getBigHorn().getDiscountPrice();
            }
        }
        return 0L;
    }

    public String getHornType() {
        // Modes 1 and 2 map to the horn types; 0 and any value above 2 fall through to MESSAGE,
        // which sendMsg then passes to postRoomSpeak as the type.
        if (getDefaultHornTypeIndex() == 1) {
            return "SMALL_HORN";
        } else if (getDefaultHornTypeIndex() == 2) {
            return "BIG_HORN";
        } else {
            return "MESSAGE";
        }
    }

    public String getInvitationUserId(){
        return invitationUserId;
    }

    public String getLoveMatchUserId(){
        return loveMatchUserId;
    }

    /**
     * 获取房间滑动列表
     */
    public void getRoomSlideList() {
        // Same request as refreshRoomSlideList; the two differ only in the callback that receives
        // the list.
        LiveRoomRepository.INSTANCE.getRoomSlideList(UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomChangeListCallback(this));
    }

    public List<RuotaVipCardsResult.RuotaVip>  getRuotaVipCards(){
        // null when nothing is loaded; otherwise the item list, which may itself be null or empty,
        // so use isRuotaVipCardsResult to test for usable cards.
        if (ruotaVipCards == null) return null;
        return ruotaVipCards.getItems();
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getSndMsg() {
        return sndMsg;
    }

    /**
     * 邀请上麦
     */
    public void inviteJoinMic(String userId) {
        LiveRoomRepository.INSTANCE.inviteJoinMic(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), userId, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomDataCallbackC(this));
    }

    public boolean isIsInvitationEnter() {
        return  invitationEnter;
    }

    public boolean isLoveMatchEnter(){
        return loveMatchEnter;
    }

    public boolean isOnMicFlag() {
        return onMicFlag;
    }

    public boolean isRuotaVipCardsResult(){
        // True only when cards are loaded and the item list has at least one entry.
        return ruotaVipCards != null && ruotaVipCards.getItems() != null && ruotaVipCards.getItems().size() > 0;
    }

    /**
     *锁麦
     */
    public void lockSeat(int index) {
        // The seat index is sent as a string; this also runs from onDataChanged on
        // ISSUE_KEY_LOCK_SEAT.
        LiveRoomRepository.INSTANCE.roomLock(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), String.valueOf(index), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new ResponseOnlyCallback(this));
    }

    /**
     *禁闭麦位
     */
    public void muteEmptySeat(String pos) {
        LiveRoomRepository.INSTANCE.seatMute(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), pos, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomBaseResultCallback(this));
    }

    /**
     * 打开关闭滑动切换房间
     * switchState true  开启  false 关闭
     */
    public void nofySwtich(boolean switchState) {
        // Sends the fixed key SLIDE_SWITCH_ROOM with the requested state, and passes that state to
        // the callback too so it is known when the response arrives.
        AppApiRepository.INSTANCE.nofySwtich("SLIDE_SWITCH_ROOM", switchState).enqueue(new SlideRoomStateCallback(this,switchState));
    }

    @Override
    public void onBackPressed() {
        // The leave-confirmation event is published before the base class handles back, so
        // listeners see it first.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.LEAVE_ROOM_FOR_SEC_CONFIRM);
        super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // One call removes this instance from every key registered in the constructor.
        ObserverCenter.getInstance().removeObserver(this);
    }

    /**
     * 观察者
     */
    @Override
    public void onDataChanged(IssueKey key, Object data) {
        // Each branch casts data to the type its key carries; a null or wrong-typed payload for
        // the mic flag, seat or admin keys throws on the cast or unboxing.
        if (IssueKey.ISSUE_ON_MIC_FLAG.equals(key)) {
            onMicFlag = (boolean)data;
        }else if (IssueKey.ISSUE_KEY_LOCK_SEAT.equals(key)) {
            lockSeat((int)data);
        } else if (IssueKey.ISSUE_KEY_UNLOCK_SEAT.equals(key)) {
            unLockSeat((int)data);
        } else if (IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_NOTIFY.equals(key)) {
            getFansList();
        } else if (IssueKey.ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE.equals(key)) {
            adminType = (int) data;
        } else if (IssueKey.ISSUE_KEY_LEVEL_TITLE_CHANAGE.equals(key)) {
            Message.LevelTitleChangeNotify rt = (Message.LevelTitleChangeNotify) data;
            // Overwrites the cached title at index level only when the list is long enough, e.g.
            // with 10 titles level 9 is replaced and level 10 is skipped instead of throwing.
            if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > rt.getmData().getLevel()) {
                RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().set(rt.getmData().getLevel(), rt.getmData().getTitle());
            }
        }  else if (IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS.equals(key)) {
            // Once the room is entered, this refreshes the current user's own simple info for that
            // room.
            requestSimpleUser();
        } else if (IssueKey.ISSUE_KEY_ROOM_LOCKED_VERIFYED_ERR.equals(key)) {
            // A failed password check on a locked room is forwarded as the finish-room event
            // rather than handled here.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM);
        } else if (IssueKey.ISSUE_KEY_GONGXI_TA.equals(key)) {
            ChatAtYouBean chatAtYou = (ChatAtYouBean) data;
            // getUserName is passed as the nickname target, and the message goes out with whatever
            // horn type is currently selected, so mode 1 or 2 sends this greeting as a horn.
            if(chatAtYou!=null)
              sendMsg(String.format(Locale.getDefault(), "@%s 恭喜大佬升级！", chatAtYou.getNickname()), chatAtYou.getUserid(), chatAtYou.getUserName());
        }else if (IssueKey.ISSUE_KEY_WELCOME_TA.equals(key)) {
            ChatAtYouBean chatAtYou = (ChatAtYouBean) data;
            if(chatAtYou!=null)
              doWelcome(chatAtYou.getUserid(), chatAtYou.getUserName());
        }else if (IssueKey.ISSUE_KEY_GET_GOULIANG.equals(key)) {
            String nickName = (String) data;
            getDogFood(nickName);
        }
    }

    /**
     *  约会
     */
    public void openDating(boolean dating) {
        // true turns dating on and false turns it off, each with its own callback.
        if (dating) {
            LiveRoomRepository.INSTANCE.requestDatingOn(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.INSTANCE.getAccessToken())
                    .enqueue(new RoomDataCallback(this));
        } else {
            LiveRoomRepository.INSTANCE.requestDatingOff(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.INSTANCE.getAccessToken())
                    .enqueue(new RoomDataCallbackB(this));
        }
    }

    /**
     * msg post
     */
    public void postRoomSpeak(String msg, String type) {
        // A JSONException is caught and printed, and the request is still sent with whatever
        // fields were added before it.
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("content", msg);
            object.put("room_id", RoomStateHolder.INSTANCE.getCurrRoomID());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The media type carries no charset, so OkHttp encodes the string as UTF-8; the message
        // type travels with SpeakResultCallback as well.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        LiveRoomRepository.INSTANCE.postRoomSpeak(UserHelper.INSTANCE.getAccessToken(), requestBody).enqueue(new SpeakResultCallback(this, type));
    }

    /**
     * 刷新滑动房间列表
     */
    public void refreshRoomSlideList() {
        LiveRoomRepository.INSTANCE.getRoomSlideList(UserHelper.INSTANCE.getAccessToken()).enqueue(new RoomChangeListCallbackB(this));
    }

    /**
     * 请求免吸承包信息
     */
    public void requestRoomRuotaVipCard(){
        LiveRoomRepository.INSTANCE.getRoomRuotaVipCards(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),UserHelper.INSTANCE.getAccessToken()).enqueue(new RuotaVipCardsCallback(this));
    }

    /**
     * 请求数美审核
     */
    public void requestShuMeiCheck(String msgText) {
        // Submits the text with kind txt and null as the third argument; the verdict goes to
        // ShuMeiCheckCallback.
        AppApiRepository.INSTANCE.checkFromShuMei("txt", msgText, null).enqueue(new ShuMeiCheckCallback(this));
    }


    /**
     * 获取自身简单信息.
     */
    public void requestSimpleUser() {
        // Differs from the overload below only in the id source, the logged-in user, and in using
        // RoomInfoCallback instead of SimpleUserInfoCallback.
        UserRepository.INSTANCE.getSimpleUserInfo(String.valueOf(UserHelper.getUserId()), String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID())).enqueue(new RoomInfoCallback(this));
    }

    /**
     *获取指定用户简单信息
     */
    public void requestSimpleUser(int userId) {
        UserRepository.INSTANCE.getSimpleUserInfo(String.valueOf(userId), String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID())).enqueue(new SimpleUserInfoCallback(this));
    }

    /**
     * 对方卡片数据请求
     */
    public void requestUserDataCardInfo(int userId, int pos) {
        // The seat position is sent as a string along with the current room id.
        UserRepository.INSTANCE.getUserDataCardInfo( String.valueOf(userId), String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), String.valueOf(pos)).enqueue(new SimpleUserInfoNotifyCallback(this));
    }

    /**
     * 结构化发送消息
     */
    public void sendMsg(String msg, int userId, String nickName) {
        // Builds an outer object holding action and data, but only data, serialized, goes to
        // postRoomSpeak as the content, with the type from getHornType.
        JSONObject object = new JSONObject();
        try {
            object.put("action", "room.msg.sd");
            JSONObject data = new JSONObject();
            data.put("content", msg);
            JSONObject from = new JSONObject();
            // from gets bubble_id only when user info is available; otherwise it stays an empty
            // object.
            if(UserHelper.getUserInfo()!=null) {
                from.put("bubble_id", UserHelper.getUserInfo().getBubbleId());
            }
            JSONObject to = new JSONObject();
            to.put("id", userId);
            // The nickname is added to to only when it is non-empty.
            if (nickName != null && !TextUtils.isEmpty(nickName)) {
                to.put("nickname", nickName);
            }
            // userId 0 means no target: to is left out and the message has no recipient.
            if (userId != 0) {
                data.put("to", to);
            }
            data.put("from", from);
            object.put("data", data);
            postRoomSpeak(data.toString(), getHornType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setDefaultHornTypeIndex(int defaultHornTypeIndex) {
        // Negative values are ignored, e.g. -1 keeps the previous mode; values above 2 are kept
        // and act as plain message.
        if (defaultHornTypeIndex >= 0) {
            this.defaultHornTypeIndex = defaultHornTypeIndex;
        }

    }

    public void setInvitationUserId(String userId){
        invitationUserId = userId;
    }

    public void setIsInvitationEnter(boolean invitationEnter){
        // Assigns the static field, so the change is visible to every instance.
        this.invitationEnter = invitationEnter;
    }

    /**
     牵线 是否进入房间
     */
    public void setIsLoveMatchEnter(boolean loveMatchEnter){
        this.loveMatchEnter = loveMatchEnter;
    }

    /**
     牵线配对的用户ID
     */
    public void setLoveMatchUserId(String userId){
        loveMatchUserId = userId;
    }

    /**
     * 设置管理员
     */
    public void setRoomAdmin(String mUserId) {
        LiveRoomRepository.INSTANCE.setRoomAdmin(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), mUserId, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new SetRoomAdminCallback(this));
    }

    /**
     * 设置房间id
     */
    public void setRoomID(int hidRoomId,int mRoomId) {
        // roomId is static and shared; pollRoomId belongs to this instance and feeds getHornData.
        roomId = mRoomId;
        this.pollRoomId = hidRoomId;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread; VipCardRequestTask runs after 1000 ms and receives
        // this view model.
        new Handler().postDelayed(new VipCardRequestTask(this),1000);
    }

    /**
     *对方禁言
     */
    public void shutUp(String mUserId) {
        LiveRoomRepository.INSTANCE.userShutUp(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), mUserId, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new MuteCallback(this));
    }

    /**
     *送vip
     */
    public void sndVipCard(int mUserId,int mCardId) {
        // Unlike the other calls here, the room id is passed as an int rather than a string.
        UserRepository.INSTANCE.sndVipCard(RoomStateHolder.INSTANCE.getCurrRoomID(), mUserId, mCardId, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new OwnerRefreshCallback(this));
    }

    /**
     *开麦位
     */
    public void unLockSeat(int index) {
        LiveRoomRepository.INSTANCE.roomUnLock(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), String.valueOf(index), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new BaseResponseCallback(this));
    }

    /**
     *开闭麦位
     */
    public void unMuteEmptySeat(String pos) {
        LiveRoomRepository.INSTANCE.seatUnMute(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), pos, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new UnlockRoomResultCallback(this));
    }

    /**
     *解除对方禁言
     */
    public void unShutUp(String mUserId) {
        LiveRoomRepository.INSTANCE.userUnShutUp(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), mUserId, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new UnmuteCallback(this));
    }

    /**
     * 取消房间密码
     */
    public void unsetRoomPass() {
        LiveRoomRepository.INSTANCE.unsetRoomPassword(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new UnlockRoomCallback(this));
    }

    /**
     *gio用户行为统计
     * 被随机叫用户
     */
    public void updateGioEvent(PrivateChatBean bean) {
        LiveRoomInfoResult liveRoomInfoResult = RoomStateHolder.INSTANCE.getMResult();
        // Without loaded room info nothing is sent.
        if (liveRoomInfoResult == null) return;
        // Local variable read from the room info; it hides the static roomType field, which is not
        // used here.
        int roomType = liveRoomInfoResult.getRoomType();
        // Maps 0 to the party label, 1 to the personal live label, and any other value to the
        // linked-mic label.
        String typeStr = roomType == 0 ? "多人派对" : roomType == 1 ? "个人直播" : "连麦交友" ;
        try {
            JSONObject jo = new JSONObject();
            JSONObject eventData = new JSONObject();
            // The event is attributed to the user in the bean, with the event name taken from
            // TrackEvents.
            jo.put("event_user_id",bean.getUserId());
            jo.put("event_name",TrackEvents.getD_NewUser_BeCalledQuickly());
            eventData.put("RoomType",typeStr);
            jo.put("event_data",eventData);
            // Unlike postRoomSpeak, this body names utf-8 explicitly; the response is handed to
            // NoopBaseResultCallback.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
            LiveRoomRepository.INSTANCE.uploadGioEvent(body).enqueue(new NoopBaseResultCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
