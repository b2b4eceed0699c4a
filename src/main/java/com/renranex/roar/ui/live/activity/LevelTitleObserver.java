/*
 * Hands each new list of room title strings from the view model straight to the activity's
 * adapter.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import java.util.List;

class LevelTitleObserver implements Observer<List<String>> {
    final ModifyRoomRankActivity activity;

    LevelTitleObserver(ModifyRoomRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<String> strings) {
        activity.mAdapter.setDatas(strings);
    }
}
