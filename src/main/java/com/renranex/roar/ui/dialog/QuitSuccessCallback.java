/*
 * Runs when a quit-family request succeeds. It closes the confirmation dialog held by the
 * originating QuitFamilyClickListener, then asks that listener's FamilyMoreDlg to show the
 * quit-success dialog.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class QuitSuccessCallback extends RoarCallback<BaseResult> {

    final QuitFamilyClickListener quitFamilyClickListener;

    QuitSuccessCallback(QuitFamilyClickListener quitFamilyClickListener) {
        this.quitFamilyClickListener =quitFamilyClickListener;
    }

    @Override
    public void onSuccess(BaseResult familyResult) {
        super.onSuccess(familyResult);
        // The confirmation closes before the success dialog is requested.
        quitFamilyClickListener.commandDialog.dismiss();
        quitFamilyClickListener.familyMoreDlg.showQuitSuccessDialog();

    }

}
