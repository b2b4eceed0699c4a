/*
 * LiveData observer that replaces the room-rank screen's adapter data with each new list of
 * strings and redraws the whole list.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import java.util.List;

class RoomRankObserver implements Observer<List<String>> {

    final ModifyRoomRankActivity activity;

    RoomRankObserver(ModifyRoomRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<String> strings) {
        activity.mAdapter.setDatas(strings);
        activity.mAdapter.notifyDataSetChanged();
    }
}
