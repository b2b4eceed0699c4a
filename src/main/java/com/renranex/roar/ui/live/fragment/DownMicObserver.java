/*
 * Decides what a leave-mic request does. When the room is live and the current user is a game
 * player, a running game shows a one-button notice dialog and a game that is not running publishes
 * ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE. In every other case the Boolean is forwarded unchanged
 * on ISSUE_DOWN_MIC through ObserverCenter.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.dialog.CommandDialog;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.SpyGameManager;
import com.draridex.hwpeiyuyin.R;

class DownMicObserver implements androidx.lifecycle.Observer<Boolean> {
    final LiveRoomBottomOperFragment fragment;

    DownMicObserver(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean down) {
        // The value of down is read only in the else branch, so a game player in a live room never
        // has it forwarded.
        if (RoomStateHolder.INSTANCE.isRoomLive() && SpyGameManager.instance.isCurGamePlayer()) {
            if (SpyGameManager.instance.isGameing()) {
                CommandDialog dialog = new CommandDialog(this.fragment.getActivity(), false);
                dialog.setTitleText(this.fragment.getResources().getString(R.string.gameing_no_downmic_tips));
                dialog.setPositiveButtonText(this.fragment.getResources().getString(R.string.iknow));
                dialog.setPositiveButtonClickListener(new DialogDismissClickListener(this, dialog));
                dialog.show();
            } else {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_SEC_EXIT_GAME_CONFIGURE);
            }
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, down);
        }
    }
}
