package com.renranex.roar.ui.dialog;

class PerformClickRunnable implements Runnable {
    final SignInResultDlg dialog;

    PerformClickRunnable(SignInResultDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Simulates a tap on the dialog's close button, running its click handler as if the user
        // tapped it.
        this.dialog.binding.closeBtn.performClick();
    }
}
