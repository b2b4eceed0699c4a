/*
 * Handles the fetched latest dynamic for the chat partner and decides whether to add it to the
 * local conversation. A response with an empty id only logs, and one whose id equals the dynamicId
 * already found in the loaded messages changes nothing. Otherwise the activity converts the
 * dynamic to JSON, which is wrapped in a dynamic packet message and inserted into the PRIVATE
 * conversation with targetId, passing the current user's id as the sender string. Failures fall
 * through to the base callback.
 */
package com.renranex.roar.ui.rongyun;

import android.text.TextUtils;

import com.renranex.roar.entity.DynamicData;
import com.renranex.roar.ui.rongyun.message.RCRPacketDynamicMsg;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.UserHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import retrofit2.Call;

import unnamed.RoarCallback;

class LatestDynamicCallback extends RoarCallback<DynamicData> {
    final boolean deleteExisting;
    final String dynamicId;
    final boolean firstIsDynamic;
    final int[] messageIds;
    final ConversationDynamicActivity activity;

    LatestDynamicCallback(ConversationDynamicActivity activity, String dynamicId, boolean deleteExisting, boolean firstIsDynamic, int[] messageIds) {
        this.activity = activity;
        this.dynamicId = dynamicId;
        this.deleteExisting = deleteExisting;
        this.firstIsDynamic = firstIsDynamic;
        this.messageIds = messageIds;
    }

    @Override
    public void onFail(int code) {
        super.onFail(code);
    }

    @Override
    public void onFailure(Call<DynamicData> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onSuccess(DynamicData dynamicData) {
        super.onSuccess(dynamicData);
        if (!TextUtils.isEmpty(dynamicData.getId())) {
            if (!TextUtils.isEmpty(this.dynamicId) && this.dynamicId.equals(dynamicData.getId())) {
                return;
            }
            // The old dynamic message is deleted only when the caller asked for it, the loaded
            // list began with a dynamic packet and its id array exists; deletion and insertion are
            // issued back to back without waiting for each other.
            if (this.deleteExisting && this.firstIsDynamic && this.messageIds != null) {
                RongIM.getInstance().deleteMessages(this.messageIds, new DeleteMessagesCallback(this));
            }
            RCRPacketDynamicMsg dynamicMsg = new RCRPacketDynamicMsg(this.activity.toJson(dynamicData));
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, this.activity.targetId, UserHelper.getUserId() + "", new Message.ReceivedStatus(1), dynamicMsg, new InsertDynamicMessageCallback(this));
            return;
        }
        LogUtils.e("nonewdynamic", "21312312");
    }
}
