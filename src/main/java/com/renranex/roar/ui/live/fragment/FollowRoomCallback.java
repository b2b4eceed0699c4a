/*
 * Handles the reply to a follow-room request. A 2xx reply whose body is missing or has a non-zero
 * code broadcasts false and shows the server message. A zero code sets the view model's follow
 * flag, broadcasts true, re-requests the followed-room list, and then sends a follow-room
 * analytics event built from the room held in RoomStateHolder. A failed call goes only to the
 * superclass.
 */
package com.renranex.roar.ui.live.fragment;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.umeng.analytics.MobclickAgent;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowRoomCallback extends RoarCallback<BaseResult> {
    final LiveRoomTitleViewModel viewModel;

    FollowRoomCallback(LiveRoomTitleViewModel liveRoomTitleViewModel) {
        this.viewModel = liveRoomTitleViewModel;
    }

    @Override // unnamed.RoarCallback
    public void onFailure(Call<BaseResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override // unnamed.RoarCallback
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            // A missing body and an error code both broadcast false; the toast needs a body, so it
            // is shown only when one exists.
            if (response.body() == null || response.body().getCode() != 0) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_FANS_LIST_CHACHE, false);
                if (response.body() != null) {
                    ToastUtils.showToast(response.body().getServerMsg());
                }
                return;
            }
            // The flag, the true broadcast and the list refresh all happen before the analytics
            // step, so a JSON error below cannot undo them.
            this.viewModel.addFollowRoomFlag.setValue(true);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_FANS_LIST_CHACHE, true);
            this.viewModel.requestFollowRoomList();
            JSONObject jSONObject = new JSONObject();
            // With no current room result the analytics event is skipped entirely, though the
            // follow has already been applied above.
            if (RoomStateHolder.INSTANCE.getMResult() != null) {
                try {
                    jSONObject.put("RoomID", RoomStateHolder.INSTANCE.getMResult().getId());
                    jSONObject.put("RoomOwnerID", RoomStateHolder.INSTANCE.getMResult().getOwner().getId());
                    if (RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null) {
                        jSONObject.put("GuildID", RoomStateHolder.INSTANCE.getMResult().getFamily_info().getId());
                    }
                    // RoomType gets one fixed label for room types 0, 1 or 2; for any other type
                    // the key is left out.
                    if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
                        jSONObject.put("RoomType", "连麦交友");
                    } else if (RoomStateHolder.INSTANCE.checkRoomType(1)) {
                        jSONObject.put("RoomType", "多人派对");
                    } else if (RoomStateHolder.INSTANCE.checkRoomType(2)) {
                        jSONObject.put("RoomType", "个人直播");
                    }
                    // A topic is added only for type 0 rooms that have topic data.
                    if (RoomStateHolder.INSTANCE.getMResult().getTopicData() != null && RoomStateHolder.INSTANCE.checkRoomType(0)) {
                        jSONObject.put("RoomTopic", RoomStateHolder.INSTANCE.getMResult().getTopicData().getTopic());
                    }
                    jSONObject.put("RoomMode", AnalyticsEvents.getRoomMode());
                    jSONObject.put("RoomPlay", AnalyticsEvents.getRoomPlay());
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_FollowRoom(), jSONObject);
                    MobclickAgent.onEvent(RoarBaseApplication.getApplication(), AnalyticsEvents.getD_FollowRoom());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
