/*
 * Handles the close button of the close-room confirm dialog by asking the title fragment's view
 * model to close the room.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HosterCloseClickListener implements View.OnClickListener {
    final CloseRoomObserver observer;

    HosterCloseClickListener(CloseRoomObserver observer) {
        this.observer = observer;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The fragment is reached through the owning CloseRoomObserver, and its viewModel field is
        // cast to LiveRoomTitleViewModel.
        VdsAgent.onClick(this, view);
        ((LiveRoomTitleViewModel) this.observer.fragment.viewModel).hosterCloseRoom();
    }
}
