/*
 * Copies the fetched map of remark names into UserHelper and RongDateUtils. It then sets
 * remarkStatus to true so observers know both hold the new names.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.utils.UserHelper;

import io.rong.imkit.utils.RongDateUtils;

import java.util.Map;

import unnamed.RoarCallback;

class RemarkNamesCallback extends RoarCallback<Map<String, String>> {
    final MyQzoneViewModel viewModel;

    RemarkNamesCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Map<String, String> stringStringMap) {
        super.onSuccess(stringStringMap);
        UserHelper.INSTANCE.setRemarkNames(stringStringMap);
        RongDateUtils.setRemarkNames(stringStringMap);
        viewModel.remarkStatus.setValue(true);
    }
}
