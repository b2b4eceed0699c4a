/*
 * Forwards each change of the input-method open flag to the app-wide ObserverCenter under
 * INPUT_METHOD_OPENED. Other listeners can then react without a reference to this fragment.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class InputMethodObserver implements Observer<Boolean> {
    InputMethodObserver(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override public void onChanged(Boolean inputMethodOpened) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.INPUT_METHOD_OPENED, inputMethodOpened);
    }
}
