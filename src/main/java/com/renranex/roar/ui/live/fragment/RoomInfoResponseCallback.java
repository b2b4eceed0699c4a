/*
 * Handles the room-info response. On a code-0 body it stores the result in RoomStateHolder,
 * updates the view model and the static owner and room type, and gives the owner admin type 1. It
 * then records the live state and announces the room's play mode through ObserverCenter. An
 * errorBody with HTTP code 4266 publishes ISSUE_KEY_ROOM_LOCKED_VERIFYED_ERR; any other failure
 * ends after the RoarCallback base handling.
 */
package com.renranex.roar.ui.live.fragment;

import android.text.TextUtils;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomInfoResponseCallback extends RoarCallback<LiveRoomInfoResult> {
    final LiveRoomTitleViewModel viewModel;
    /**
     * When true, the success path also announces whether the room is live or closed.
     */
    final boolean notifyLiveStatus;

    RoomInfoResponseCallback(LiveRoomTitleViewModel model, boolean notifyLiveStatus) {
        this.viewModel = model;
        this.notifyLiveStatus = notifyLiveStatus;
    }

    @Override
    public void onFailure(Call<LiveRoomInfoResult> call, Throwable throwable) {
        super.onFailure(call, throwable);
    }

    @Override
    public void onResponse(Call<LiveRoomInfoResult> call, Response<LiveRoomInfoResult> response) {
        super.onResponse(call, response);

        // Success needs an HTTP success, a non-null body and body code 0. For example, HTTP 200
        // with body code 1 falls through to the 4266 check, which needs an errorBody that a
        // successful response does not carry, so nothing further is published.
        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
            LiveRoomInfoResult result = response.body();
            // The holder is updated before the LiveData is set, so LiveData observers that read
            // RoomStateHolder see this room.
            RoomStateHolder.INSTANCE.setLiveRoomInfo(result);
            RoomStateHolder.INSTANCE.checkBigHornStatus();
            viewModel.getLiveRoomInfoResultMutableLiveData().setValue(result);
            LiveRoomAudioViewModel.owner = result.getOwner();
            LiveRoomAudioViewModel.roomType = result.getRoomType();
            viewModel.reportGrowingIOData();

            // getOwner() must be non-null here. Only the owner gets admin type 1; other users keep
            // the roomAdminType they already had, and nothing is published for them.
            if (result.getOwner().getId() == UserHelper.getUserId()) {
                viewModel.roomAdminType = 1;
                RoomStateHolder.INSTANCE.setRoomAdminType(viewModel.roomAdminType);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE, viewModel.roomAdminType);
                viewModel.showMoreFlag.setValue(1);
            }

            // Set before the live notice so that isRoomLive() below reflects this response.
            RoomStateHolder.INSTANCE.setRoomLive(result.getLive());

            if (notifyLiveStatus) {
                if (RoomStateHolder.INSTANCE.isRoomLive())
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY);
                else
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY);
            }

            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_BG);
            viewModel.getManagerList();

            // Modes are checked in the order SPY, PK, DATING, and the first match wins. Any other
            // mode is treated as normal, with display mode 1 and VIP card entry 1, while dating
            // uses VIP card entry 2.
            if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                LogUtils.i("bbbb", "游戏模式");
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_WODI_GAME_MODE_START);
            } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                LogUtils.i("bbbb", "跨房PK");
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY);
            } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("DATING")) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_START);
                // In dating mode game data, its data or the mvp entry may be absent; the avatar
                // then stays null.
                String avatar = null;
                if (result.getRoomGameData() != null && result.getRoomGameData().getData() != null
                        && result.getRoomGameData().getData().getMvp() != null) {
                    avatar = result.getRoomGameData().getData().getMvp().getAvatar();
                }

                // TextUtils.isEmpty covers both null and an empty string, so the MVP notice fires
                // only with a non-empty avatar.
                if (!TextUtils.isEmpty(avatar)) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_MVP_CHANGED, avatar);
                }

                LogUtils.i("bbbb", "交友模式");
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VIP_CARD_ENTRY_DISP, 2);
            } else {
                LogUtils.i("bbbb", "普通模式");
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 1);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VIP_CARD_ENTRY_DISP, 1);
            }
        } else if (response.errorBody() != null && response.code() == 4266) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_LOCKED_VERIFYED_ERR);
        }
    }
}
