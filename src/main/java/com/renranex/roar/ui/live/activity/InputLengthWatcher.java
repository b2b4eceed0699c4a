/*
 * Refreshes the input box's character counter after each edit, but only while inputCountText is
 * visible. The superclass's afterTextChanged runs first.
 */
package com.renranex.roar.ui.live.activity;

import android.text.Editable;

import androidx.core.content.ContextCompat;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.jchat.JChatTextWatcher;

import unnamed.LiveAudioRoomBinding;
import android.view.View;

class InputLengthWatcher extends JChatTextWatcher {
    final /* synthetic */ LiveAudioRoomActivity activity;

    InputLengthWatcher(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // A hidden counter is not updated, so it keeps its old value until the first edit after it
        // becomes visible again.
        if (((LiveAudioRoomBinding) this.activity.binding).inputCountText.getVisibility() == View.VISIBLE) {
            // An empty input colours the counter with color_A8A8A8, and any text uses color_EC265F
            // from the io.rong.imkit resources. The number shown is the String length in UTF-16
            // units, so one emoji outside the basic plane counts as 2.
            if (((LiveAudioRoomBinding) this.activity.binding).inputEdit.getText().toString().length() == 0) {
                ((LiveAudioRoomBinding) this.activity.binding).inputCountText.setTextColor(ContextCompat.getColor(this.activity, R.color.color_A8A8A8));
            } else {
                ((LiveAudioRoomBinding) this.activity.binding).inputCountText.setTextColor(ContextCompat.getColor(this.activity, io.rong.imkit.R.color.color_EC265F));
            }
            ((LiveAudioRoomBinding) this.activity.binding).inputCountText.setText(((LiveAudioRoomBinding) this.activity.binding).inputEdit.getText().toString().length() + "");
        }
    }
}
