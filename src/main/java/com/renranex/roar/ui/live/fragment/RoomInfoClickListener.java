/*
 * Opens the room info card dialog, filled with the room result held in RoomStateHolder and the
 * admin type from the title view model.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.RoomInfoCardDialog;
import com.renranex.roar.utils.RoomStateHolder;

class RoomInfoClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    RoomInfoClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(RoomInfoClickListener.this, v);
        // If no room result is loaded yet, or the fragment has no FragmentManager (for example
        // once it is detached), the click does nothing.
        if (RoomStateHolder.INSTANCE != null && RoomStateHolder.INSTANCE.getMResult() != null && fragment.getFragmentManager() != null) {
            RoomInfoCardDialog dialog = new RoomInfoCardDialog();
            dialog.setData(RoomStateHolder.INSTANCE.getMResult(), ((LiveRoomTitleViewModel) fragment.viewModel).getRoomAdminType());
            // The tag roominfo_dialog identifies this dialog inside the fragment manager.
            dialog.show(fragment.getFragmentManager(), "roominfo_dialog");
        }
    }
}
