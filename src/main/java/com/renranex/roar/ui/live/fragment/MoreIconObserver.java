/*
 * LiveData observer that updates the second title icon from an integer. Both branches set the same
 * image, and only the tag differs: a value of 1 or 2 is stored as the tag, and any other value
 * stores 0.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.draridex.hwpeiyuyin.R;

import unnamed.LiveRoomTitleFragmentBinding;

class MoreIconObserver implements Observer<Integer> {
    final LiveRoomTitleFragment fragment;

    MoreIconObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(Integer integer) {
        // Comparing the Integer with int literals unboxes it, so a null value would throw a
        // NullPointerException.
        if (integer == 1 || integer == 2) {
            ((LiveRoomTitleFragmentBinding) fragment.binding).secondIcon.setImageResource(R.drawable.more_icon_2);
            ((LiveRoomTitleFragmentBinding) fragment.binding).secondIcon.setTag(integer);
        } else {
            ((LiveRoomTitleFragmentBinding) fragment.binding).secondIcon.setImageResource(R.drawable.more_icon_2);
            ((LiveRoomTitleFragmentBinding) fragment.binding).secondIcon.setTag(0);
        }
    }
}
