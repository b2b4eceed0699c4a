/*
 * Backs a live room's bottom action bar by turning ObserverCenter notifications and button taps
 * into LiveData and SingleLiveEvent values for the UI to observe. The constructor registers this
 * object for mic, gift panel, room open/close, mute, display mode, invite and admin type keys,
 * then sets the mic button from the current seat state; onCleared removes the registration. An
 * invite from the service marks pendingInvite and forwards ISSUE_AUTO_JOIN_MIC with the seat
 * number, so that the later join success can show the invite toast and record the sit-down source.
 * On join success, a recorded sit-down source is sent to GrowingIO and then cleared. Room, user
 * and analytics state is shared through the RoomStateHolder, UserHelper and AnalyticsEvents
 * singletons.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.GiftPanelBean;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomInfo;
import com.renranex.roar.entity.ShowGiftDlgState;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.RoomBanToasts;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.widget.RoomSelectTargetUserView;

import org.json.JSONObject;

import unnamed.AgoraEngineManager;
import unnamed.SingleLiveEvent;

public class LiveRoomBottomOperViewModel extends BaseViewModel implements DataObserver {
    /**
     * Set to true by the room-live notification and to false by the room-close notification. It is
     * a plain field, so nothing observes its changes.
     */
    public boolean roomLive;

    /**
     * A value of true means the user holds a mic seat. It is set at startup and on join or leave
     * success and failure.
     */
    private SingleLiveEvent<Boolean> micDispFlag = new SingleLiveEvent<>();  // 上麦，下麦按钮是否显示
    /**
     * Starts as false, so that the toggling ownMute() never unboxes a null value.
     */
    private MutableLiveData<Boolean> ownMuteFlag = new MutableLiveData<>(false);
    private SingleLiveEvent<Boolean> onShowFaceMsgDlgFlag = new SingleLiveEvent<>();
    private MutableLiveData<ShowGiftDlgState> showGiftFlag = new MutableLiveData<>();
    /**
     * Stays null until the first message tap, and sndMsgClick treats null as closed.
     */
    private SingleLiveEvent<Boolean> showSoftKeyBoardFlag = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> jiaoyouModeFlag = new SingleLiveEvent<>();
    /**
     * Carries the isAutoMic argument of downMic; a room close pushes false.
     */
    public SingleLiveEvent<Boolean> downMicFlag = new SingleLiveEvent<>();

    /**
     * Marks that the next join success comes from an invite. It is cleared by autoJoinMic, join
     * success and join failure, and it is always mirrored into RoomStateHolder's invite flag.
     */
    private boolean pendingInvite = false;
    /**
     * Holds the Integer payload of the latest admin-type-change notification.
     */
    public int roomAdminType = 0;


    public LiveRoomBottomOperViewModel(Application application) {
        super(application);
        init();
    }

    private void checkoutUserOnMic() {
        // The seat check runs only for the same room or an audio room; any other room hides the
        // mic button.
        if (RoomServiceHelper.INSTANCE.isSameRoom() || RoomServiceHelper.INSTANCE.isAudioRoom()) {
            checkoutUserOnMicStatus();
        } else {
            micDispFlag.setValue(false);
        }
    }

    private void checkoutUserOnMicStatus() {
        // When the user is on a mic seat, the mic button is shown and the user joins the Agora
        // channel as anchor. The current room ID is turned into a string to serve as the channel
        // name.
        if (RoomStateHolder.INSTANCE.isUserOnMic(UserHelper.getUserId())) {  //自己是否在麦上
            micDispFlag.setValue(true);
            //主播加入频道
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).anchorJoinRoom(String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.getUserId());
        } else {
            micDispFlag.setValue(false);
        }
    }

    /**
     * 处理被禁言的相关逻辑
     *
     * @param isShutup   是否处于禁言状态，true禁言，false，未禁言
     * @param shutUpOper message对象，在isShutup = true的时候才会存在
     */
    private void handleShutup(boolean isShutup, Message.ShutUpOper shutUpOper) {
        // Builds a fresh RoomInfo that carries only the mute fields. shutUpOper is read only when
        // isShutup is true, so callers lifting a mute may pass null.
        RoomInfo roomInfo = new RoomInfo();
        if (isShutup) {
            roomInfo.setShutup(true);
            roomInfo.setShutup_time(shutUpOper.getmData().getShutup_cd());
            UserHelper.INSTANCE.updateUserPrivage(roomInfo);
        } else {
            roomInfo.setShutup(false);
            roomInfo.setShutup_time(-2);
            UserHelper.INSTANCE.updateUserPrivage(roomInfo);
        }
    }

    private void init() {
        /* 直播间通知 */
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_DOWN_MIC_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_DOWN_MIC_FAILD, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_JOIN_MIC_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_JOIN_MIC_FAILD, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TAKE_DOWM_MIC, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHUT_UP_OPER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_OFF, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC_FROM_FORESERVICE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY, this);
        /* 更新界面相关 */
        checkoutUserOnMic();
    }

    /**
     * 自动上麦
     */
    public void autoJoinMic() {
        // Clears the invite state before asking for the join. Otherwise the join success would
        // wrongly show the invite toast; the payload 0 stands in for the seat number an invite
        // would carry.
        pendingInvite = false;
        RoomStateHolder.INSTANCE.setInviteFlag(false);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_AUTO_JOIN_MIC, 0);
        AnalyticsEvents.setSitDownSource("上麦按钮");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops every registration of this object, so the ObserverCenter singleton no longer
        // delivers to a cleared view model.
        ObserverCenter.getInstance().removeObserver(this);
    }

    public void downMic(boolean isAutoMic) {
        downMicFlag.setValue(isAutoMic);
    }

    public MutableLiveData<ShowGiftDlgState> getShowGiftFlag() {
        return showGiftFlag;
    }

    public SingleLiveEvent<Boolean> getmJiaoyouModeFlag() {
        return jiaoyouModeFlag;
    }

    public MutableLiveData<Boolean> getmMicDispFlag() {
        return micDispFlag;
    }

    public SingleLiveEvent<Boolean> getmOnShowFaceMsgDlgFlag() {
        return onShowFaceMsgDlgFlag;
    }

    public MutableLiveData<Boolean> getmOwnMuteFlag() {
        return ownMuteFlag;
    }

    public MutableLiveData<Boolean> getmShowSoftKeyBoard() {
        return showSoftKeyBoardFlag;
    }

    @Override
    public void onDataChanged(IssueKey key, Object o) {
        if (key.equals(IssueKey.ISSUE_DOWN_MIC_SUCCESS)) {
            // Leaving the mic also resets self-mute, so the next time on mic starts unmuted.
            ownMuteFlag.setValue(false);
            micDispFlag.setValue(false);
        } else if (key.equals(IssueKey.ISSUE_DOWN_MIC_FAILD)) {
            micDispFlag.setValue(true);
        } else if (key.equals(IssueKey.ISSUE_JOIN_MIC_SUCCESS)) {
            micDispFlag.setValue(true);
            // Only a join that follows an invite gets the toast and the invite sit-down source. A
            // join from autoJoinMic keeps the source it set itself.
            if (pendingInvite) {
                pendingInvite = false;
                RoomStateHolder.INSTANCE.setInviteFlag(false);
                ToastUtils.showToast("你已被抱上麦");
                AnalyticsEvents.setSitDownSource("被抱上麦");
            }
            try {
                // The event is tracked only when some sit-down source was recorded. The source is
                // then emptied, so a later join without a new source sends nothing, and a JSON
                // error is only printed.
                if (!TextUtils.isEmpty(AnalyticsEvents.getSitDownSource())) {
                    JSONObject mJSONObject = new JSONObject();
                    mJSONObject.put("SitDownSource", AnalyticsEvents.getSitDownSource());
                    if (RoomStateHolder.INSTANCE.getMResult() != null) {
                        mJSONObject.put("RoomID", RoomStateHolder.INSTANCE.getMResult().getId());
                        if (RoomStateHolder.INSTANCE.getMResult().getOwner() != null) {
                            mJSONObject.put("RoomOwnerID", RoomStateHolder.INSTANCE.getMResult().getOwner().getId());
                        }
                        if (RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null) {
                            mJSONObject.put("GuildID", RoomStateHolder.INSTANCE.getMResult().getFamily_info().getId());
                        }
                        // Room type codes 0, 1 and 2 map to fixed labels; any other type leaves
                        // RoomType out. The topic is added only for type 0.
                        if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
                            mJSONObject.put("RoomType", "连麦交友");
                        } else if (RoomStateHolder.INSTANCE.checkRoomType(1)) {
                            mJSONObject.put("RoomType", "多人派对");
                        } else if (RoomStateHolder.INSTANCE.checkRoomType(2)) {
                            mJSONObject.put("RoomType", "个人直播");
                        }
                        if ((RoomStateHolder.INSTANCE.getMResult().getTopicData() != null) && RoomStateHolder.INSTANCE.checkRoomType(0)) {
                            mJSONObject.put("RoomTopic", RoomStateHolder.INSTANCE.getMResult().getTopicData().getTopic());
                        }

                        mJSONObject.put("RoomMode", AnalyticsEvents.getRoomMode());
                        mJSONObject.put("RoomPlay", AnalyticsEvents.getRoomPlay());
                    }
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SitDown(), mJSONObject);
                    AnalyticsEvents.setSitDownSource("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(IssueKey.ISSUE_JOIN_MIC_FAILD)) {
            micDispFlag.setValue(false);
            pendingInvite = false;
            RoomStateHolder.INSTANCE.setInviteFlag(false);
            LogUtils.i("tester", "ISSUE_JOIN_MIC_FAILD mMicDispFlag.setValue(false)");
        } else if (key.equals(IssueKey.ISSUE_KEY_TAKE_DOWM_MIC)) {
            micDispFlag.setValue(false);
            LogUtils.i("tester", "ISSUE_KEY_TAKE_DOWM_MIC mMicDispFlag.setValue(false)");
        } else if (IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL.equals(key)) {
            ShowGiftDlgState state = new ShowGiftDlgState();
            state.setShowGiftFlag(true);
            // The instanceof check also rejects null. Without a bean, the panel opens on tab 0
            // with no target user and no tip.
            if (o != null && (o instanceof GiftPanelBean)) {
                GiftPanelBean giftPanelBean = (GiftPanelBean) o;
                SimpleUserResult result = giftPanelBean.getUserinfo();
                state.setTabIndex(giftPanelBean.getTabIndex());
                state.setResult(result);
                state.setShowTip(giftPanelBean.getShowTip());
                state.setSelectCategoryId(giftPanelBean.getSelectCategoryId());
                state.setSelectGiftId(giftPanelBean.getSelectGiftId());
                showGiftFlag.setValue(state);
            } else {
                state.setResult(null);
                state.setShowTip(false);
                state.setTabIndex(0);
                showGiftFlag.setValue(state);
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY.equals(key)) {
            // A room close marks the room not live both here and in the holder. It pushes a
            // non-auto leave to the UI and asks for the room background to refresh.
            roomLive = false;
            RoomStateHolder.INSTANCE.setRoomLive(false);
            downMic(false);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_BG);
        } else if (IssueKey.ISSUE_KEY_SHUT_UP_OPER.equals(key)) {
            Message.ShutUpOper shutUpOper = (Message.ShutUpOper) o;
            // Only the action "room.shutup" mutes the user; any other action is taken as lifting
            // the mute. The mute branch repeats handleShutup's true case and adds a toast showing
            // the cooldown.
            boolean isShutup = shutUpOper.getAction().equals("room.shutup");
            if (isShutup) {
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setShutup(true);
                roomInfo.setShutup_time(shutUpOper.getmData().getShutup_cd());
                UserHelper.INSTANCE.updateUserPrivage(roomInfo);
                RoomBanToasts.showShutupToast(shutUpOper.getmData().getShutup_cd());
            } else {
                handleShutup(false, null);
                ToastUtils.showToast("你被解除禁止发言限制");
            }
        } else if (IssueKey.ISSUE_KEY_JIAOYOU_START.equals(key)) {
            jiaoyouModeFlag.setValue(true);
        } else if (IssueKey.ISSUE_KEY_JIAOYOU_OFF.equals(key)) {
            jiaoyouModeFlag.setValue(false);
        } else if (key.equals(IssueKey.ISSUE_KEY_ROOM_DISP_MODE)) {
            // The payload must be an Integer. A value of 2 turns the mode on, 1 turns it off, and
            // any other value is ignored.
            int type = (Integer) o;
            if (type == 2) {
                jiaoyouModeFlag.setValue(true);
            } else if (type == 1) {
                jiaoyouModeFlag.setValue(false);
            }
        } else if (IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC_FROM_FORESERVICE.equals(key)) {
            Message.RoomInvite invite = (Message.RoomInvite) o;
            if (invite != null) {
                // pendingInvite is set before ISSUE_AUTO_JOIN_MIC is forwarded, so the join
                // success that follows is seen as invited.
                pendingInvite = true;
                RoomStateHolder.INSTANCE.setInviteFlag(true);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_AUTO_JOIN_MIC, invite.getData().getSeat_no());
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY.equals(key)) {
            roomLive = true;
            RoomStateHolder.INSTANCE.setRoomLive(true);
        } else if (IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE.equals(key)) {
            roomAdminType = (Integer) o;
        }
    }

    public void ownMute() {
        // Flips the stored flag and broadcasts the new value; for example, false becomes true and
        // ISSUE_OWN_MUTE is sent with true.
        ownMuteFlag.setValue(!ownMuteFlag.getValue());
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OWN_MUTE, ownMuteFlag.getValue());
    }

    public void setmOwnMuteFlag(MutableLiveData<Boolean> own_mute_flag) {
        // Replaces the LiveData instance itself, so observers still attached to the old instance
        // see none of the later changes.
        this.ownMuteFlag = own_mute_flag;
    }

    public void showFaceMsgDialog() {
        onShowFaceMsgDlgFlag.setValue(true);
    }

    public void showGiftPannel() {
        // A panel opened by the user has no preselected target and opens on the gift tab.
        ShowGiftDlgState state = new ShowGiftDlgState();
        state.setResult(null);
        state.setShowGiftFlag(true);
        state.setTabIndex(RoomSelectTargetUserView.getTAB_GIFT());
        showGiftFlag.setValue(state);
    }

    public void sndMsgClick() {
        // A user under a shut-up or horn restriction gets no keyboard. Otherwise the keyboard
        // toggles, and the first tap (null) opens it.
        if (!UserHelper.INSTANCE.isShutUpAndHorn()) {
            if (showSoftKeyBoardFlag.getValue() == null) {
                showSoftKeyBoardFlag.setValue(true);
            } else {
                showSoftKeyBoardFlag.setValue(!showSoftKeyBoardFlag.getValue());
            }
        }
        // The speak event is tracked even when the keyboard was blocked. Any exception while
        // building or sending it, including one from the owner lookup, is caught and printed.
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("RoomID", String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()));
            mJSONObject.put("RoomOwnerID", String.valueOf(LiveRoomAudioViewModel.owner.getId()));
            if ((RoomStateHolder.INSTANCE.getMResult() != null) && (RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null)) {
                mJSONObject.put("GuildID", String.valueOf(RoomStateHolder.INSTANCE.getMResult().getFamily_info().getId()));
            }

            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomSpeak(), mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ownMute(boolean isOwnMute) {
        // Sets an explicit mute value instead of toggling, and broadcasts it the same way.
        ownMuteFlag.setValue(isOwnMute);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OWN_MUTE, ownMuteFlag.getValue());
    }
}
