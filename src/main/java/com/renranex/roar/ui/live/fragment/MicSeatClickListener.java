/*
 * Handles taps on a seat's choice button. The button's current text selects the action: choose
 * (选择), publish (公布) or remove the choice (已选).
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.UserHelper;

class MicSeatClickListener implements View.OnClickListener {
    MicSeatClickListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    final LiveRoomMicSeatListFragmentV2 fragment;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Acts only when the view carries a seat-position tag and the current user is on the mic;
        // every other tap is ignored.
        if (v.getTag() != null && UserHelper.INSTANCE.isOnMic(UserHelper.getUserId())) {
            // The tag must hold an Integer position for this cast to succeed.
            int position = (int) v.getTag();
            TextView textView = (TextView) v;
            if (textView.getText().toString().equals("选择")) {
                // Choosing and removing a choice both pass a callback that reloads seat info, so
                // the button text refreshes once the server accepts the request.
                fragment.viewModel.chooseLikeUser(position,  new ChooseLikeCallback(this));
            } else if (textView.getText().toString().equals("公布")) {
                // Only the host may publish, and only non-hosts may remove a choice.
                if(UserHelper.INSTANCE.isHoster(UserHelper.getUserId()))
                    fragment.viewModel.publishChooseLike(position);
            } else if (textView.getText().toString().equals("已选") && !UserHelper.INSTANCE.isHoster(UserHelper.getUserId())) {
                fragment.viewModel.delDatingChooseLikeUser(position, new DelChooseLikeCallback(this));
            }
        }
    }
}
