/*
 * Passes each new RoomAdminsResult from the admin list LiveData to the settings activity's adapter
 * through setDatas, so the screen follows each successful fetch.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomAdminsResult;

class RoomAdminsObserver implements Observer<RoomAdminsResult> {
    final /* synthetic */ SettingRoomAdminActivity activity;

    RoomAdminsObserver(SettingRoomAdminActivity settingRoomAdminActivity) {
        this.activity = settingRoomAdminActivity;
    }

    @Override
    public void onChanged(RoomAdminsResult roomAdminsResult) {
        this.activity.mAdapter.setDatas(roomAdminsResult);
    }
}
