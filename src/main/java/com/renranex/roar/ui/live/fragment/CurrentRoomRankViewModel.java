/*
 * Keeps the current room id and a LiveData for rank results, and starts paged rank requests for
 * that room; each request's callback is given this view model.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Application;

import com.renranex.mvvmlibrary.base.BaseViewModel;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.result.RoomUserRankResult;

public class CurrentRoomRankViewModel extends BaseViewModel {

    /**
     * Stays 0 until setRoomid is called, and every request sends it as a string, so set it before
     * calling requestRoomRank.
     */
    private int roomId;

    androidx.lifecycle.MutableLiveData<RoomUserRankResult> rankResult = new androidx.lifecycle.MutableLiveData<>();

    public CurrentRoomRankViewModel(Application application) {
        super(application);
        init();
    }

    private void init(){

    }


    @Override
    protected void b() {
        super.b();
    }

    public androidx.lifecycle.MutableLiveData<RoomUserRankResult> getmRoomUserRankResult() {
        return rankResult;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Picks the endpoint by category: power_category asks for the user rank and meili_category for
     * the charm rank, each with its own callback. Any other value, null included, sends no
     * request. page is passed through unchanged.
     */
    public void requestRoomRank(String page, String CategoryName){
        if("power_category".equals(CategoryName)) {
            LiveRoomRepository.INSTANCE.getRoomUserRank(String.valueOf(roomId), page).enqueue(new RoomRankCallback(this));
        }else if("meili_category".equals(CategoryName)) {
            LiveRoomRepository.INSTANCE.getCharmRank(String.valueOf(roomId), page).enqueue(new CurrentRoomRankCallback(this));
        }
    }

    public void setRoomid(int roomid) {
        this.roomId = roomid;
    }
}
