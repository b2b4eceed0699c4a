/*
 * Restyles the title bar's first text button from the observed follow state. Each branch sets the
 * button's label, visibility, delegate background color and text color. Because both branches set
 * all four properties, neither state keeps styling left over from the other.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.draridex.hwpeiyuyin.R;

import unnamed.LiveRoomTitleFragmentBinding;
import android.view.View;

class FollowStateObserver implements Observer<Boolean> {
    final LiveRoomTitleFragment fragment;

    FollowStateObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isFollowed) {
        // Expects a non-null value, because calling booleanValue on a null Boolean throws a
        // NullPointerException.
        if (isFollowed.booleanValue()) {
            ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton.setText(this.fragment.getString(R.string.already_add_follow));
            TextView firstTextButton = ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton;
            // The followed label and colors set around this line are applied to
            // a hidden button.
            firstTextButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(firstTextButton, View.GONE);
            ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton.getDelegate().setBackgroundColor(this.fragment.getResources().getColor(R.color.color_black_20p));
            ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton.setTextColor(this.fragment.getResources().getColor(R.color.color_dcd1f2));
            // Returning here stops the not-followed styling below from overwriting the followed
            // state.
            return;
        }
        ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton.setText(this.fragment.getString(R.string.add_follow));

        // The agent is notified after each visibility change.
        TextView firstTextButton = ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton;
        firstTextButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(firstTextButton, View.VISIBLE);
        ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton.getDelegate().setBackgroundColor(this.fragment.getResources().getColor(io.rong.imkit.R.color.color_EC265F));
        ((LiveRoomTitleFragmentBinding) this.fragment.binding).firstTextButton.setTextColor(this.fragment.getResources().getColor(io.rong.imkit.R.color.white));
    }
}
