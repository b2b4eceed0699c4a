package com.renranex.roar.ui.dialog;

class PerformClickRunnable implements Runnable {
    final SignInResultDlg dialog;

    PerformClickRunnable(SignInResultDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Simulates a tap on the owner's clickView, running its click handler as if the user
        // tapped it.
        this.dialog.owner.clickView.performClick();
    }
}
