/*
 * Switches the mic button between two looks. True shows the join text with the dating join
 * background; false shows the plain mic text with the default bottom-bar background.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.draridex.hwpeiyuyin.R;

class MicButtonObserver implements Observer<Boolean> {
    MicButtonObserver(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override
    public void onChanged(Boolean aBoolean) {
        // The value is unboxed, so it must not be null.
        if (aBoolean) {
            fragment.binding.micButton.setText("上麦参加");
            fragment.binding.micButton.setBackgroundResource(R.drawable.xiangqin_join_mic_bg);
        } else {
            fragment.binding.micButton.setText("上麦");
            fragment.binding.micButton.setBackgroundResource(R.drawable.selector_bottom_op_bg_1);
        }
    }
}
