/*
 * Handles the confirm button of the intimacy dialog. The checked radio button's id picks an item
 * from the result's word list, the item's level and name go to the callback, and the manager's
 * dialog is dismissed. A missing choice or a missing list shows a toast and leaves the dialog
 * open.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.CustomIntimacyResult;
import com.renranex.roar.result.CustomIntimacyWordsItems;

/**
 * Confirms the chosen intimacy word: the callback hears of it and the dialog closes. Nothing is
 * chosen: a hint is shown and the dialog stays.
 */
class IntimacyClickListener implements View.OnClickListener {
    final CustomDialogManager manager;
    final CustomIntimacyResult result;
    final CustomDialogManager.IntimacyUpdateCallback callback;
    final RadioGroup radioGroup;

    IntimacyClickListener(CustomDialogManager manager, CustomIntimacyResult result,
                          CustomDialogManager.IntimacyUpdateCallback callback, RadioGroup radioGroup) {
        this.manager = manager;
        this.result = result;
        this.callback = callback;
        this.radioGroup = radioGroup;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The id is used directly as a list index, so the buttons' ids must equal the item
        // positions. For example, id 2 picks the third item, while -1 (nothing checked) or 5 with
        // five items fails the check below.
        int checked = radioGroup.getCheckedRadioButtonId();
        if (checked < 0 || result.getWords() == null || result.getWords().getItems() == null
                || checked >= result.getWords().getItems().size()) {
            ToastUtils.showToast("请选择一个亲密关系");
            return;
        }
        CustomIntimacyWordsItems item = (CustomIntimacyWordsItems) result.getWords().getItems().get(checked);
        // The subtype is tested first, so such a callback gets sendNearResult instead of
        // updateIntimacy. A null callback skips both calls, and the dialog still closes.
        if (callback instanceof CustomDialogManager.CustomIntimacyInterface) {
            ((CustomDialogManager.CustomIntimacyInterface) callback).sendNearResult(item.getLevel(), 0, item.getName());
        } else if (callback != null) {
            callback.updateIntimacy(item.getName());
        }
        if (manager.intimacyDialog != null) {
            manager.intimacyDialog.dismiss();
        }
    }
}
