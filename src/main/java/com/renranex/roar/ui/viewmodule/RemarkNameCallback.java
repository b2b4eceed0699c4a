/*
 * Confirms a remark-name change started by MyQzoneViewModel.addRemarkName with a toast and a
 * value-less broadcast under the remark-name key. The view model itself is not updated.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import unnamed.RoarCallback;

class RemarkNameCallback extends RoarCallback<BaseResult> {
    final MyQzoneViewModel viewModel;

    RemarkNameCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
        ToastUtils.showToast("设置成功");
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REMARK_NAME_SUCCESS);
    }
}
