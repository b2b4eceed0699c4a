/*
 * Adapts a ToolbarViewModel to VoidCallback by forwarding each call() to the model's
 * onToolbarAction().
 */
package com.renranex.roar.ui.base.viewmodel;

import unnamed.VoidCallback;

class ToolbarActionCallback implements VoidCallback {
    final ToolbarViewModel viewModel;
    ToolbarActionCallback(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void call() {
        viewModel.onToolbarAction();
    }
}
