/*
 * When the sign-in dialog closes, runs its teardown: broadcasts the sign-in-dismiss key, removes
 * the dialog from ObserverCenter, unbinds its view binding, and finally calls the optional
 * signDismissListener.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class SignInDismissListener implements DialogInterface.OnDismissListener {
    final SignInDialog owner;

    SignInDismissListener(SignInDialog signindialog)
    {
        owner = signindialog;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        // Other observers are told about the close before this dialog stops observing.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SIGN_IN_DIALOG_DISMISS);
        ObserverCenter.getInstance().removeObserver(owner);
        owner.binding.unbind();
        // The extra dismiss callback is optional and runs only after unbind.
        if (owner.signDismissListener != null)
            owner.signDismissListener.onDismiss();
    }
}
