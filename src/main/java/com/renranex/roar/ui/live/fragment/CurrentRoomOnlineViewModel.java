/*
 * Holds the room id and the LiveData for one room's online-user list, and starts the network
 * request that fills it.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.result.RoomUserOnlineResult;

public class CurrentRoomOnlineViewModel extends BaseViewModel {
    private int roomId;
    /**
     * The holder for the list result, exposed through getmRoomUserOnlineResult for the fragment to
     * observe.
     */
    MutableLiveData<RoomUserOnlineResult> roomUserOnlineResult = new MutableLiveData<>();

    public CurrentRoomOnlineViewModel(Application application) {
        super(application);
        init();
    }

    private void init() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<RoomUserOnlineResult> getmRoomUserOnlineResult() {
        return this.roomUserOnlineResult;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Uses whatever room id was last set (0 by default), sent as a decimal string, so 1234 becomes
     * "1234". The reply goes to OnlineUserCallback, which is given this view model.
     */
    public void requestRoomUserList() {
        LiveRoomRepository.INSTANCE.getRoomUserOnline(String.valueOf(this.roomId)).enqueue(new OnlineUserCallback(this));
    }

    /**
     * Must be called before requestRoomUserList, or the request goes out for room 0.
     */
    public void setRoomid(int roomid) {
        this.roomId = roomid;
    }
}
