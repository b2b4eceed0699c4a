package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.draridex.hwpeiyuyin.R;

/**
 * true asks for confirmation before leaving the mic; false leaves at once without a dialog.
 */
class DownMicConfirmObserver implements Observer<Boolean> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    DownMicConfirmObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // Unboxing throws if null is posted.
        if (aBoolean.booleanValue()) {
            ConfirmDialog dialog = new ConfirmDialog(this.fragment.getActivity());
            dialog.setContentText(R.string.configure_down_mic);
            dialog.setPositiveButtonText(R.string.down_mic_btn);
            dialog.setNegativeButtonText(R.string.cancel);
            // Each button listener gets this dialog instance, so it acts on that exact dialog.
            dialog.setPositiveButtonClickListener(new DownMicClickListener(this, dialog));
            dialog.setNegativeButtonClickListener(new DownMicCancelClickListener(this, dialog));
            dialog.show();
            return;
        }
        this.fragment.viewModel.downMic();
    }
}
