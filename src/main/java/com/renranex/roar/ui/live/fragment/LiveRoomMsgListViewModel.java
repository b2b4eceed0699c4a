/*
 * View model for a live room's message list, which it keeps as LiveData and seeds from
 * RoomServiceHelper on first access. Incoming template messages get display timers and flags, then
 * are appended together with an empty placeholder entry. Observers are reassigned the same list so
 * they see the change. In onCreate it registers with ObserverCenter for socket connect, first
 * recharge, message update and token retry events, and onCleared removes them. When the socket for
 * the current room connects, it sends one enter-room request, guarded by roomEntered, and
 * handleEnterRoomResponse stores the token and broadcasts success or exit. It also posts speech
 * and congratulation text as JSON request bodies.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.UserEnterResponse;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RechargeRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.NoviceRechargeGiftPackageResult;
import com.renranex.roar.result.SlotStatusResult;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import unnamed.SingleLiveEvent;

// 消息列表
public class LiveRoomMsgListViewModel extends BaseViewModel implements DataObserver {
    private static final String TAG = LiveRoomMsgListViewModel.class.getName();
    /**
     * Set true in handleEnterRoomResponse and by setEnterFlag, cleared by setRoomid; a socket
     * connect event for the current room sends no enter request while it is true.
     */
    private boolean roomEntered = false;
    /**
     * Read only in handleEnterRoomResponse to decide which welcome messages are queued after
     * entering.
     */
    private boolean loveMatchEnter = false,invitationEnter = false;
    private String invitationUserId = "";
    String loveMatchUserId = "";
    /**
     * Emits true when the first-recharge event arrives.
     */
    private SingleLiveEvent<Boolean> rechargeBtnFlag = new SingleLiveEvent<>();
    SingleLiveEvent<NoviceRechargeGiftPackageResult> newUserRechargeBtnFlag = new SingleLiveEvent<>();

    public LiveRoomMsgListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> notifyDataChange = new MutableLiveData<>();

    /**
     * 消息列表
     */
    public MutableLiveData<List<RoomFeedMsg.BaseRoomMsg>> getmMsgList() {
        // Lazy seeding: the first call stores the list returned by RoomServiceHelper, and later
        // calls reuse it, so adding to getValue() changes that same list object.
        if (msgList.getValue() == null) {
            msgList.setValue(RoomServiceHelper.instance.getRoomMsgList());
        }
        return msgList;
    }

    /**
     * Field initializers run during construction, so getmMsgList never sees this field as null
     * even though it is declared after the getter.
     */
    private MutableLiveData<List<RoomFeedMsg.BaseRoomMsg>> msgList = new MutableLiveData<>();

    private boolean needPositioning = false;
    private int needPositioningSize = 0;

    /**
     * 是否需要定位
     */
    public boolean isNeedPositioning() {
        return needPositioning;
    }

    /**
     * 向消息列表末尾加一条空消息
     */
    private void addEmptyMsg() {
        // Built with display type 6; addMessage calls this after every message, so the list always
        // ends with this placeholder. Nothing is added when the list value is null.
        RoomFeedMsg.BaseRoomMsg baseRoomMsg = new RoomFeedMsg.BaseRoomMsg(6);
        if (getmMsgList().getValue() != null) {
            getmMsgList().getValue().add(baseRoomMsg);
        }
    }

    /**
     * 获取需要定位的消息数
     */
    public int getNeedPositioningSize() {
        return needPositioningSize;
    }

    /**
     * 充值按钮显示标志
     */
    public MutableLiveData<Boolean> getRechargeBtnFlag() {
        return rechargeBtnFlag;
    }

    public MutableLiveData<SlotStatusResult> slotStatus = new MutableLiveData<>();

    /**
     * 获取抽奖状态
     */
    public void getLotteryFlag() {
        // The outcome is handled by SlotStatusCallback, not by this method.
        AppApiRepository.getSlotStatus().enqueue(new SlotStatusCallback(this));
    }

    /**
     * 通知UI更新
     */
    public MutableLiveData<Boolean> getNotifyDataChange() {
        return notifyDataChange;
    }

    /**
     * 添加消息并通知UI更新
     */
    final void addMessage(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
        // Any failure in this block, such as malformed extras JSON, a missing user_ids array or a
        // failed cast, is swallowed, and the message is still appended with whatever remain time
        // it already had.
        try {
            // Only display type 1 messages are treated as MessageTemplate and get timers; other
            // types skip straight to the append.
            if (baseRoomMsg.getDisType() == 1) {
                MessageTemplate messageTemplate = (MessageTemplate) baseRoomMsg;
                if("ENTER_ROOM".equals(messageTemplate.getSource())){
                    // 进入房间消息显示10s
                    messageTemplate.setRemainTime(10);
                }
                else if ("RELATION_GIFT_RED_PACKET".equals(messageTemplate.getSource())) {
                    //亲友团礼物红包消息，设置显示30s
                    JSONArray user_ids = new JSONObject(messageTemplate.getExtras()).getJSONArray("user_ids");
                    // A 30-second timer by default, reset to 0 below when the current user is
                    // among user_ids.
                    messageTemplate.setRemainTime(30);
                    if(user_ids != null && user_ids.length() > 0) {
                        for (int i = 0; i < user_ids.length(); i++) {
                            // Example: user_ids [5, 9] with current user 9 gives remain time 0,
                            // and item 3's text has "你" replaced by "所有人" with a leading space;
                            // the loop stops at the first match.
                            if (user_ids.getInt(i) == UserHelper.getUserId()) {
                                messageTemplate.setRemainTime(0);
                                // The size check guards index 3, so templates with fewer than four
                                // items keep their text.
                                if (messageTemplate.getItems().size() >= 4 && messageTemplate.getItems().get(3).getText() != null)
                                    messageTemplate.getItems().get(3).setText(" " + messageTemplate.getItems().get(3).getText().replace("你", "所有人"));
                                break;
                            }
                        }
                    }
                }
                else if ("GIFT".equals(messageTemplate.getSource())) {
                    JSONObject extras = new JSONObject(messageTemplate.getExtras());
                    // Both keys are required; without them the gift gets no sender or receiver ids
                    // and its remain time is left unchanged.
                    if (extras.has("send") && extras.has("receive")) {
                        int send = extras.getInt("send");
                        int receive = extras.getInt("receive");
                        messageTemplate.setSenderId(send);
                        messageTemplate.setReceiverId(receive);


                        // Only gifts received by the current user get a countdown decision; all
                        // others get the else branch.
                        if (receive == (UserHelper.getUserId())) {
                            boolean myGiftSend = false;
                            //送给我的礼物
                            if(receive > 0 && send > 0) {
                                // Looks for an earlier GIFT template from the same sender whose
                                // timer is still running. Example: sender 12 already has a gift
                                // showing with 4 s left, so the new one gets 0 s and the
                                // congratulation flag true; with no such gift it gets 10 s and the
                                // flag false.
                                for (RoomFeedMsg.BaseRoomMsg msg : getmMsgList().getValue()) {
                                    if (msg.getDisType() != 1) continue;
                                    MessageTemplate temp = (MessageTemplate) msg;
                                    if (temp.getSource().equals("GIFT") && temp.getRemainTime() > 0 && receive == (UserHelper.getUserId()) && send == temp.getSenderId()) {
                                        myGiftSend = true;
                                        break;
                                    }
                                }

                                if (!myGiftSend) {
                                    //显示10s，不发送恭喜语
                                    messageTemplate.setRemainTime(10);
                                    ((MessageTemplate) baseRoomMsg).setGongxiFlag(false);
                                } else {
                                    //同一送礼人的礼物仍在计时，不再计时并设置恭喜标志
                                    messageTemplate.setRemainTime(0);
                                    ((MessageTemplate) baseRoomMsg).setGongxiFlag(true);
                                }
                            }

                        } else {
                            // Gifts to other users are not timed and are marked for
                            // congratulation.
                            messageTemplate.setRemainTime(0);
                            ((MessageTemplate) baseRoomMsg).setGongxiFlag(true);
                        }
                    }
                }
            }
        }catch (Exception e){}
        //加入本地消息列表并更新UI
        getmMsgList().getValue().add(baseRoomMsg);
        // Each call therefore grows the list by two entries: the message, then the placeholder.
        addEmptyMsg();
        // The add above changes the list in place without notifying; reassigning the same list is
        // what triggers observers.
        getmMsgList().setValue(getmMsgList().getValue());
    }

    private void exitRoom() {
        // Broadcast only; whatever closes the room listens for this key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM);
    }

    /**
     * 配对进房判断
     */
    public void setIsLoveMatchEnter(boolean loveMatchEnter) {
        this.loveMatchEnter = loveMatchEnter;
    }

    /**
     * 弹窗进房判断
     */
    public void setIsInvitationEnter(boolean invitationEnter) {
        this.invitationEnter = invitationEnter;
    }

    /**
     * 设置弹窗邀请者ID
     */
    public void setInvitationUserId(String invitationUserId) {
        this.invitationUserId = invitationUserId;
    }

    public void setLoveMatchUserId(String loveMatchUserId) {
        this.loveMatchUserId = loveMatchUserId;
    }

    /**
     * 加入弹窗进房来的欢迎信息
     */
    public void addInvitationMessage() {
        // No request is made when the inviter id is empty; the room id is sent as a string.
        if (!TextUtils.isEmpty(invitationUserId))
            UserRepository.INSTANCE.getSimpleUserInfo(invitationUserId,RoomStateHolder.INSTANCE.getCurrRoomID()+"").enqueue(new WelcomeMessageCallback(this));
    }

    /**
     * 从配对来的欢迎消息
     */
    public void addLoveMatchMessage(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        // An empty id returns early; otherwise LoveMatchSuccessListener handles the returned user
        // info.
        UserRepository.INSTANCE.getSimpleUserInfo(userId,RoomStateHolder.INSTANCE.getCurrRoomID()+"").enqueue(new LoveMatchSuccessListener(this));
    }

    /**
     * 连接房间socket
     */
    public void connectRoom() {
        LogUtils.i(TAG, "connectRoom roomid=" + RoomStateHolder.INSTANCE.getCurrRoomID());
        RoomServiceHelper.instance.connectCurrRoomSocket();
    }

    /**
     * 获取新人充值礼包
     */
    public void getNoviceRechargePackage() {
        RechargeRepository.INSTANCE.getNoviceGiftPack().enqueue(new NoviceGiftCallback(this));
    }

    /**
     * 新人充值礼包显示标志
     */
    public MutableLiveData<NoviceRechargeGiftPackageResult> getNewUserRechargeBtnFlag() {
        return newUserRechargeBtnFlag;
    }

    /**
     * 重新连接房间socket
     */
    public void retryConnectRoom() {
        RoomServiceHelper.instance.retryConnectRoom();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each addObserver here is paired with the removeObserver in onCleared.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SOCKET_CONNECT_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FIRST_RECHARGE_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_MSG_UPDATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_RETRY_AGORA_TAKEN, this);

        // The novice gift pack is requested once per view-model creation.
        getNoviceRechargePackage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        if (IssueKey.ISSUE_SOCKET_CONNECT_SUCCESS.equals(key)) {
            // The connect event carries the room id as a String.
            String id = (String) data;
            // This lookup runs for every connect event, before the room-id match is checked.
            UserHelper.INSTANCE.requestUserInfoFromId(id,new UserSuccessListener(this));
            // The id must parse as an integer and equal the current room id; a non-numeric id
            // makes Integer.valueOf throw here.
            if (id != null && id.length() > 0 && (Integer.valueOf(id) == RoomStateHolder.INSTANCE.getCurrRoomID())) {
                //避免重复进房
                if(roomEntered){
                    return;
                }
                //通过找人进入房间
                if (EnterRoomHelper.shareSource.equals(RoomStateHolder.INSTANCE.getEnterSourceByFindUser())){
                    LiveRoomRepository.INSTANCE.userEnterRoomFromSameCityOnline(id,RoomStateHolder.INSTANCE.getRoomPass(), UserHelper.INSTANCE.getAccessToken()
                            , EnterRoomHelper.shareSource , String.valueOf(RoomStateHolder.INSTANCE.getEnterSourceFindUserId())
                    ).enqueue(new UserEnterCallback(this));
                }
                //其他情况下用普通方式进入房间
                else {
                    LiveRoomRepository.INSTANCE.userEnterRoom(id,RoomStateHolder.INSTANCE.getRoomPass(), UserHelper.INSTANCE.getAccessToken()).enqueue(new UserEnterRetryCallback(this));
                }
            }

        } else if (key.equals(IssueKey.ISSUE_KEY_FIRST_RECHARGE_SUCCESS)) {
            //收到首充成功消息，通知充值按钮并刷新用户信息
            rechargeBtnFlag.setValue(true);
            // Casting null selects the UserInfoCallback parameter type, so the user info is
            // refreshed without a callback.
            UserHelper.INSTANCE.requestUserInfo((UserHelper.UserInfoCallback) null);
        }
        else if (IssueKey.MESSAGE_SHOW_CP_SUC.equals(key)) {
            Message.RelationInvite invite = (Message.RelationInvite) data;
            if(invite != null && invite.getData() != null )
                addMessage(invite);
        }
        else if (key.equals(IssueKey.ISSUE_KEY_ROOM_MSG_UPDATE)) {
            //更新消息体
            getmMsgList().setValue(getmMsgList().getValue());
            if(data != null) {
                try {
                    boolean update = (boolean) data;
                    if(update)
                        notifyDataChange.setValue(true);
                }catch (Exception e) {

                }
            }
        } else if (key.equals(IssueKey.ISSUE_KEY_RETRY_AGORA_TAKEN)) {
            if(data != null) {
                //重试token获取
                try {
                    // Data that is not a Boolean fails the cast and is silently ignored, so no
                    // token request is made.
                    refreshToken((boolean) data);
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes this observer's registrations, so no events arrive after the view model is
        // cleared.
        ObserverCenter.getInstance().removeObserver(this);
    }


    /**
     * 设置进房标志
     */
    public void setEnterFlag(boolean value) {
        roomEntered = value;
    }

    /**
     * 重置进房标志
     */
    public void setRoomid(int roomId) {
        // Only clears roomEntered; the next matching socket connect sends an enter request again.
        roomEntered = false;
    }

    /**
     * 处理用户进房结果
     */
    void handleEnterRoomResponse(Response<UserEnterResponse> response) {
        // Set before the response is checked, so even a failed or unsuccessful response blocks
        // further enter requests until setRoomid or setEnterFlag clears it.
        roomEntered = true;

        if (loveMatchEnter && !TextUtils.isEmpty(loveMatchUserId)) {
            // Runs after 1050 ms on the Looper of the calling thread, since a no-argument Handler
            // binds to the current thread's Looper and needs one.
            new Handler().postDelayed(new LoveMatchMessageTask(this), 1050);
        }
        if (invitationEnter) {
            addInvitationMessage();
        }
        if (response.isSuccessful()) {
            // Code 0 stores the token when present and announces entry. Code 4234 calls exitRoom,
            // and any other code does nothing.
            if (response.body().getCode() == 0) {
                //进房成功
                if (response.body().getAgora_token() != null) {
                    //保存声网token
                    RoomStateHolder.INSTANCE.setToken(response.body().getAgora_token());
                }
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS);
            } else if (response.body().getCode() == 4234) {
                //进房失败，需要退出该房间
                exitRoom();
            }
        }
    }

    /**
     * 发送房间发言
     */
    public void postRoomSpeak(String content) {
        // A JSONException is only logged; the request is still sent with whatever fields were put
        // before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "MESSAGE");
            jsonObject.put("content", content);
            jsonObject.put("room_id", RoomStateHolder.INSTANCE.getCurrRoomID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as application/json with the access token, and RoomSpeakCallback
        // handles the reply.
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        LiveRoomRepository.INSTANCE.postRoomSpeak(UserHelper.INSTANCE.getAccessToken(), requestBody).enqueue(new RoomSpeakCallback(this));
    }

    /**
     * 获取声网token接口
     */
    public void refreshToken(boolean bo) {
        // The room id is turned into a string by concatenation; the boolean argument is not part
        // of the request.
        LiveRoomRepository.INSTANCE.reNewToken("" + RoomStateHolder.INSTANCE.getCurrRoomID())
                .enqueue(new AgoraTokenCallback(this));
    }


    /**
     * 发送恭喜友谊等消息（至服务端）
     */
    public void sendCongratulationMsg(RoomFeedMsg.To user1, RoomFeedMsg.To user2, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "room.msg.sd");
            JSONObject data = new JSONObject();
            if ("CP".equals(type)) {
                // Example: nicknames "A" and "B" produce "@A@B" followed by the CP congratulation;
                // any type other than "CP" gets the friendship wording.
                data.put("content", "@" + user1.getNickname() + "@" + user2.getNickname() + "恭喜二位结为CP，开启缘分之旅~");
            } else {
                data.put("content", "@" + user1.getNickname() + "@" + user2.getNickname() + "恭喜二位结为密友，祝友谊长存~");
            }
            JSONObject toObject = new JSONObject();
            JSONArray allAtUsers = new JSONArray();

            JSONObject user1Json = new JSONObject();
            // Both users are listed under to.all_at_users with id and nickname, in the same order
            // as the mentions in the content.
            user1Json.put("id", user1.getUserId());
            user1Json.put("nickname", user1.getNickname());
            allAtUsers.put(user1Json);

            JSONObject user2Json = new JSONObject();
            user2Json.put("id", user2.getUserId());
            user2Json.put("nickname", user2.getNickname());
            allAtUsers.put(user2Json);

            toObject.put("all_at_users", allAtUsers);

            data.put("to", toObject);
            jsonObject.put("data", data);
            // postRoomSpeak receives the serialized data object as its content, so the request
            // body carries it as a string under content.
            postRoomSpeak(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
