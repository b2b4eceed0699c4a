/*
 * Opens the gift dialog whenever the shared state asks for it, unless young mode is on. The dialog
 * is created on first use and reused after that.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.entity.ShowGiftDlgState;
import com.renranex.roar.ui.dialog.GiftDialog;
import com.renranex.roar.utils.KeyboardUtils;
import com.renranex.roar.utils.YoungModeManager;

class GiftDialogStateObserver implements Observer<ShowGiftDlgState> {
    GiftDialogStateObserver(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override
    public void onChanged(ShowGiftDlgState state) {
        //青少年模式下不处理
        if (!YoungModeManager.isCurYoungMode() && state.isShowGiftFlag()) {
            // The soft keyboard is hidden before the dialog is shown.
            if (KeyboardUtils.isInputMethodShowing()) {
                KeyboardUtils.hideSoftInput(fragment.getActivity());
            }

            // initGifDialog is true only on the call that creates the dialog. The flag lives on
            // the fragment and is rewritten on every show, so showDialog can tell a first show
            // from a repeat.
            if (fragment.mGiftDlg == null) {
                fragment.mGiftDlg = new GiftDialog(fragment.getActivity());
                fragment.initGifDialog = true;
            } else {
                //已经初始化
                fragment.initGifDialog = false;
            }
            // The whole state object is passed on, so the dialog gets everything the sender set.
            fragment.mGiftDlg.showDialog(state, fragment.initGifDialog);
        }
    }
}
