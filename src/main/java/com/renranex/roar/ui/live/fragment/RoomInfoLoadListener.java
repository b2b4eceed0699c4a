/*
 * When RoomInfoLoader succeeds, pushes the room info held in RoomStateHolder into the view model's
 * LiveData and then publishes ISSUE_KEY_UPDATE_LAYOUT.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomStateHolder;

class RoomInfoLoadListener implements RoomInfoLoader.RoomInfoListener {
    final LiveRoomTitleViewModel viewModel;

    RoomInfoLoadListener(LiveRoomTitleViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onLoadSuccess(LiveRoomInfoResult result) {
        // The LiveData value is read from RoomStateHolder.getMResult(). LiveData.setValue must run
        // on the main thread, so the loader has to call back there.
        viewModel.getLiveRoomInfoResultMutableLiveData().setValue(RoomStateHolder.INSTANCE.getMResult());
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
    }
}
