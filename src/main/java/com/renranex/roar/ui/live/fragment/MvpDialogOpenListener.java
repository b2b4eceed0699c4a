/*
 * Opens the fragment's MVP dialog on click, creating it on first use and reusing the stored
 * instance afterwards.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.MvpDialog;

/** MVP dialog open listener */
class MvpDialogOpenListener implements View.OnClickListener {
    final LiveRoomMsgListFragment fragment;

    MvpDialogOpenListener(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Lazy creation keeps one MvpDialog per fragment in mMVPDlg, so repeated clicks show the
        // same dialog again instead of building new ones.
        if (this.fragment.mMVPDlg == null) {
            this.fragment.mMVPDlg = new MvpDialog(this.fragment.getContext());
        }
        this.fragment.mMVPDlg.show();
    }
}
