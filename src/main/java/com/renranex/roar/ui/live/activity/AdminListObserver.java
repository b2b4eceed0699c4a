/*
 * Pushes each new admin list result into the activity's adapter, updates the admin count text,
 * then redraws the list.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomAdminsResult;

class AdminListObserver implements Observer<RoomAdminsResult> {
    final SettingRoomAdminActivity activity;

    AdminListObserver(SettingRoomAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(RoomAdminsResult roomAdminsResult) {
        activity.mAdapter.setDatas(roomAdminsResult);
        // Null items count as zero; a result with three items puts 3 into the count text.
        activity.binding.adminCountText.setText(String.format("共有%d位管理员", (roomAdminsResult.getItems() == null) ? 0 : roomAdminsResult.getItems().size()));
        activity.mAdapter.notifyDataSetChanged();
    }
}
