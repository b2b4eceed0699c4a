/*
 * Click handler for the follow button in the live-room title, deciding by the button's current
 * text. If the text matches the add_follow string, it calls addForivateRoom(true) at once.
 * Otherwise it shows a two-button confirmation dialog whose positive button unfollows through
 * CancelPrivateRoomClickListener.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.draridex.hwpeiyuyin.R;

class FollowButtonClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    FollowButtonClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The view is cast to TextView, so this listener may only be attached to a TextView or a
        // subclass of it.
        String buttonText = ((TextView) v).getText().toString();
        if (fragment.getString(R.string.add_follow).equals(buttonText)) {
            ((LiveRoomTitleViewModel)fragment.viewModel).addForivateRoom(true);
        } else {
            // A new dialog is built on each click and handed to both button listeners so either
            // one can dismiss it.
            final ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
            dialog.setContentText(R.string.configure_cancel_forivate);
            dialog.setViceContentText(R.string.configure_cancel_forivate_tips);
            dialog.setNegativeButtonText(R.string.cancel);
            dialog.setPositiveButtonText(R.string.cancel_forivate);
            dialog.setNegativeButtonClickListener(new UnfollowRoomCancelClickListener(this, dialog));

            dialog.setPositiveButtonClickListener(new CancelPrivateRoomClickListener(this, dialog));
            dialog.show();
        }
    }
}
