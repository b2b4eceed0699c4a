/*
 * Opens a dialog for editing one level's title when a row is tapped. The dialog is prefilled with
 * the current title and wired with a blank-input filter, a length watcher, and separate confirm
 * and cancel listeners. Each of these gets this listener or the dialog, so it can reach the level,
 * the adapter and the input.
 */
package com.renranex.roar.ui.adapter;

import android.text.InputFilter;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class EditLevelTitleClickListener implements View.OnClickListener {
    final RoomRankModifyAdapter adapter;
    final int level;
    final String title;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ConfirmDialog dialog = new ConfirmDialog(this.adapter.context);
        // For level 3 the prompt shows the level number 3 inside the title-setting text.
        dialog.setContentText(String.format("设置%d级头衔", Integer.valueOf(this.level)));
        dialog.setPositiveButtonText("确定");
        dialog.setNegativeButtonText("取消");
        dialog.setInputEdit(this.title, false);
        BlankInputFilter blankInputFilter = new BlankInputFilter(this);
        // setFilters replaces any filters the input already had with this single one.
        dialog.getInputEdit().setFilters(new InputFilter[]{blankInputFilter});
        dialog.getInputEdit().addTextChangedListener(new MaxLengthWatcher(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        // With auto-dismiss off, the confirm listener decides when to close, so the dialog stays
        // open on empty input.
        dialog.setAutoDismissWhenConfirm(false);
        dialog.setPositiveButtonClickListener(new TitleConfirmClickListener(this, dialog));
        dialog.setNegativeButtonClickListener(new DialogCancelClickListener(this, dialog));
        dialog.show();
    }

    EditLevelTitleClickListener(RoomRankModifyAdapter adapter, int level, String title) {
        this.adapter = adapter;
        this.level = level;
        this.title = title;
    }
}
