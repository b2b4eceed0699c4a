/*
 * Opens the play-method dialog on click. The dialog is created lazily and stored on the fragment,
 * so later clicks reuse the same instance.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.PlayMethodDialog;

/**
 * 玩法点击监听器
 */
class PlayMethodClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    PlayMethodClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The dialog is built only once per fragment and keeps the context from its first click.
        if (fragment.mPlayMethodDialog == null) {
            fragment.mPlayMethodDialog = new PlayMethodDialog(fragment.getContext());
        }
        fragment.mPlayMethodDialog.show();
    }
}
