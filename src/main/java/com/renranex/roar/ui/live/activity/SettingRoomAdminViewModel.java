/*
 * Holds the room id and runs the admin network calls: listing managers, looking up a user by id,
 * setting an admin and revoking one. It registers with ObserverCenter for the simple user info key
 * when created and leaves on release. That key's data is forwarded into simpleUserResult for the
 * activity to observe. Each request reports to its own callback, which is given this view model.
 */
package com.renranex.roar.ui.live.activity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.UserHelper;

import unnamed.SingleLiveEvent;

public class SettingRoomAdminViewModel extends BaseViewModel implements DataObserver {

    /**
     * 0 until setRoomid is called, and reset to 0 on release.
     */
    public int roomId;

    /**
     * 房间管理员列表
     */
    MutableLiveData<RoomAdminsResult> roomAdminsList = new MutableLiveData<>();

    public SettingRoomAdminViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<RoomAdminsResult> getmRoomAdminsList() {
        return roomAdminsList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes first so that simple user info published under this key reaches
        // onDataChanged.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, this);
        // The admin list is fetched right away with the current roomId.
        getManagers();
    }

    @Override
    protected void onRelease() {

        super.onRelease();
        roomId = 0;
        // Unsubscribes from ObserverCenter on release, balancing the addObserver in onCreate.
        ObserverCenter.getInstance().removeObserver(this);

    }

    /**
     * 获取到设置房间管理的用户信息
     */
    private SingleLiveEvent<SimpleUserResult> simpleUserResult = new SingleLiveEvent<>();

    public SingleLiveEvent<SimpleUserResult> getSimpleUserResult() {
        return simpleUserResult;
    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // Only the simple user info key is acted on; any other key is ignored.
        if (IssueKey.ISSUE_KEY_SIMPLE_USER_INFO.equals(key)) {
            simpleUserResult.setValue((SimpleUserResult) value);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 获取房间管理员列表
     */
    public void getManagers() {
        // RoomAdminsCallback receives the managers of the current room.
        RoomRepository.instance.getManagers(roomId).enqueue(new RoomAdminsCallback(this));

    }

    public int getRoomid() {
        return roomId;
    }

    public void setRoomid(int roomId) {
        this.roomId = roomId;
    }

    /**
     * 根据用户Id获取用户信息
     */
    public void requestSimpleUser(int userId) {
        // Both ids are sent as strings; SimpleUserCallback receives the reply.
        UserRepository.instance.getSimpleUserInfo(String.valueOf(userId), String.valueOf(roomId)).enqueue(new SimpleUserCallback(this));
    }

    /**
     * 确定设为管理员
     */
    public void setRoomAdmin(String userId) {

        // The room id and target user id are sent with the access token; SetAdminCallback gets the
        // result.
        LiveRoomRepository.INSTANCE.setRoomAdmin(String.valueOf(roomId), userId,
                UserHelper.INSTANCE.getAccessToken()).enqueue(new SetAdminCallback(this));

    }

    /**
     * 撤回管理员的接口
     */
    public void cancelAdmin(String userId){
        // Same arguments as setRoomAdmin, but the reply goes to DeleteAdminCallback.
        LiveRoomRepository.INSTANCE.cancelRoomAdmin(String.valueOf(roomId), userId,
                UserHelper.INSTANCE.getAccessToken()).enqueue(new DeleteAdminCallback(this));
    }
}
