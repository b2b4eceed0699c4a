/*
 * Holds the room id and password for the title screen. It loads the room's titles when created and
 * can set new male and female titles. Both network calls use the stored roomId and the current
 * access token. Their callbacks report back into this view model; a successful set reloads the
 * title list.
 */
package com.renranex.roar.ui.live.activity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.utils.UserHelper;

import java.util.List;

public class ModifyRoomRankViewModel extends BaseViewModel implements DataObserver {

    /**
     * 0 until setRoomid is called, and reset to 0 on release.
     */
    public int roomId;
    private String roomPass = "";

    /**
     * 房间内的头衔列表
     */
    MutableLiveData<List<String>> levelTitleList = new MutableLiveData<>();


    public ModifyRoomRankViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<String>> getmLevelTitleList() {
        return levelTitleList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Titles are requested as soon as the view model is created, using whatever roomId and
        // roomPass it holds at that point.
        getRoomLeveTitle();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Clears the room id and leaves ObserverCenter when the view model is released.
        roomId = 0;
        ObserverCenter.getInstance().removeObserver(this);
    }


    @Override
    public void onDataChanged(IssueKey key, Object value) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    final void getRoomLeveTitle() {
        // Sends the id as a string with the password and token; ModifyRoomRankInfoCallback
        // receives the room info reply.
        LiveRoomRepository.INSTANCE.roomInfo(String.valueOf(roomId), roomPass,UserHelper.INSTANCE.getAccessToken()).enqueue(new ModifyRoomRankInfoCallback(this));
    }

    public int getRoomid() {
        return roomId;
    }

    public void setRoomid(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomPass() {
        return roomPass;
    }

    public void setRoomPass(String roomPass) {
        this.roomPass = roomPass;
    }

    /**
     * 设置房间头衔
     */
    public void setRoomTitle(String manTitle, String womenTitle) {
        // Sends both titles for the current room; SetTitleCallback shows the outcome and reloads
        // the titles after a success.
        LiveRoomRepository.INSTANCE.setRoomLevelTitle(manTitle, womenTitle, String.valueOf(roomId)
                ,UserHelper.INSTANCE.getAccessToken()).enqueue(new SetTitleCallback(this));
    }


}
