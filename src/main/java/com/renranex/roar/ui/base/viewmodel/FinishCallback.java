/*
 * Adapts a ToolbarViewModel to the VoidCallback interface, so that each call() closes the screen
 * through the model's finish().
 */
package com.renranex.roar.ui.base.viewmodel;

import unnamed.VoidCallback;

/**
 * 点击事件
 *
 * 分别调用
 *  finish();//关闭界面
 */
class FinishCallback implements VoidCallback {
    final ToolbarViewModel viewModel;
    FinishCallback(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void call() {
        viewModel.finish();//关闭界面
    }
}
