/*
 * Handles a tap on the congratulate link of a relationship invite message. The click marks the
 * relationship result as congratulated. It then broadcasts the relation type and both users to
 * observers under the congratulation key, and records an analytics event labelled by relation
 * type. Everything after the flag runs in one try block, so a JSON failure skips both the
 * broadcast and the tracking.
 */
package com.renranex.roar.ui.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.SimpleUser;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.utils.AnalyticsEvents;

import org.json.JSONException;
import org.json.JSONObject;

class CongratulationSpan extends ClickableSpan {
    final String relationType;
    final RelationshipResult result;
    final RoomMsgAdapter.RelationInviteViewHolder holder;
    final SimpleUser inviteUser;
    final SimpleUser receiveUser;

    CongratulationSpan(RoomMsgAdapter.RelationInviteViewHolder holder, SimpleUser inviteUser, SimpleUser receiveUser, RelationshipResult result, String relationType) {
        this.holder = holder;
        this.inviteUser = inviteUser;
        this.receiveUser = receiveUser;
        this.result = result;
        this.relationType = relationType;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        RoomFeedMsg.To aUser = new RoomFeedMsg.To();
        RoomFeedMsg.To bUser = new RoomFeedMsg.To();
        aUser.setUserId(this.inviteUser.getId());
        bUser.setUserId(this.receiveUser.getId());
        aUser.setNickname(this.inviteUser.getNickname());
        bUser.setNickname(this.receiveUser.getNickname());

        // This is set before the try block, so the result stays marked as congratulated even if
        // building the payload fails.
        this.result.setHasCongratulated(true);
        try {
            JSONObject jsonObject = new JSONObject();
            // The payload carries the two user objects themselves, not just their ids.
            jsonObject.put("relationType", this.relationType);
            jsonObject.put("inviteUser", this.inviteUser);
            jsonObject.put("receiveUser", this.receiveUser);

            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CONGRATULATION_CP, jsonObject);
            // The label comes from the result's relation type, not from the relationType field.
            // "CP" maps to "CP", and any other value, including null, maps to the other label.
            String intimacyType = "CP".equals(this.result.getRelationType()) ? "CP" : "密友";

            JSONObject trackParams = new JSONObject();
            trackParams.put("IntimacyType", intimacyType);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_ShowUnlockIntimacy_Congratulation(), trackParams);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
