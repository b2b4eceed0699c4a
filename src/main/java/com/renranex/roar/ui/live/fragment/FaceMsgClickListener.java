/*
 * Opens the bottom bar's face message dialog on click, creating it once and keeping it on the
 * fragment for reuse.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.FaceMsgDialog;

class FaceMsgClickListener implements View.OnClickListener {
    final LiveRoomBottomOperFragment fragment;

    FaceMsgClickListener(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The dialog is built lazily on the first click and then kept in mFaceMsgDlg for later
        // clicks.
        if (this.fragment.mFaceMsgDlg == null) {
            this.fragment.mFaceMsgDlg = new FaceMsgDialog(this.fragment.getActivity());
        }
        // Guards against calling show on a dialog that is already on screen.
        if (!this.fragment.mFaceMsgDlg.isShowing()) {
            this.fragment.mFaceMsgDlg.show();
        }
    }
}
