/*
 * Handles the reply to a room speak request and turns it into observer notices that depend on the
 * speak type the callback was created with.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class SpeakResultCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;
    final String speakType;

    SpeakResultCallback(LiveRoomAudioViewModel viewModel, String speakType) {
        this.viewModel = viewModel;
        this.speakType = speakType;
    }

    @Override
    public void onFail(int errCode) {
        super.onFail(errCode);
        // Error code 4324 is the only failure that sends a notice, and that notice carries the
        // horn price read from the view model when the failure arrives.
        if (errCode == 4324) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_ERROR, this.viewModel.getHornPrice());
        }
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        // A SEAT_FACE result sends its own two notices and skips the general speak-ok notice;
        // every other type sends speak-ok with the type attached.
        if ("SEAT_FACE".equals(this.speakType)) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_SEAT_FACE_OK);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_SEAT_FACE_OK_TO_BOTTOM);
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_OK, this.speakType);
            // SMALL_HORN and BIG_HORN also send a horn-used notice after speak-ok, so listeners to
            // both receive them in that order.
            if ("SMALL_HORN".equals(this.speakType) || "BIG_HORN".equals(this.speakType)) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_USE_HORN_OK);
            }
        }
    }
}
