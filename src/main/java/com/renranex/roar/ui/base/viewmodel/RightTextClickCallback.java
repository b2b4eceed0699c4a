/*
 * Adapts a ToolbarViewModel to VoidCallback: each call() forwards to rightTextOnClick(), the
 * handler for the text button on the right of the title.
 */
package com.renranex.roar.ui.base.viewmodel;

import unnamed.VoidCallback;

/**
 * 点击事件
 *
 * 回调
 *  rightTextOnClick();//点击标题右边文字按钮
 */
class RightTextClickCallback implements VoidCallback {
    final ToolbarViewModel viewModel;
    RightTextClickCallback(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void call() {
        viewModel.rightTextOnClick();//点击标题右边文字按钮
    }
}
