/*
 * Builds the standard two-button dialog shown after a crash, with a fixed message, and wires its
 * buttons to handlers that finish the host activity. Optional caller listeners kept in
 * package-visible fields run from those handlers. The constructor stops before setting text or
 * handlers when the context's activity is missing or finishing or any of the three views is
 * absent, leaving a dialog with no button handlers.
 */
package com.renranex.roar.ui.activity.exception;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.draridex.hwpeiyuyin.R;

import unnamed.ActivityTracker;
import unnamed.BaseDialog;

public class ExceptionDialog extends BaseDialog {
    View.OnClickListener positiveClickListener;
    View.OnClickListener negativeClickListener;
    /**
     * Kept so the button handlers can finish the host; it must be an Activity, since both handlers
     * cast it.
     */
    Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;

    public ExceptionDialog(Context context, String errorType, String errorMessage) {
        super(context, R.layout.standard_dialog, android.R.style.Animation_Dialog);
        this.context = context;
        this.confirmButton = (TextView) findViewById(R.id.btn_standard_dialog_confirm);
        this.cancelButton = (TextView) findViewById(R.id.btn_standard_dialog_cancel);
        this.contentText = (TextView) findViewById(R.id.txt_dialog_main_content_text);
        // ActivityTracker finds the Activity behind the context; a null or finishing one ends
        // setup here.
        Activity activity = ActivityTracker.scanForActivity(context);
        if (activity == null || activity.isFinishing() || this.contentText == null || this.cancelButton == null || this.confirmButton == null) {
            return;
        }
        TextView textView = this.contentText;
        // The message always comes from the exception_dialog_message resource.
        textView.setText(this.context.getString(R.string.exception_dialog_message));
        TextView textView2 = this.contentText;
        // VdsAgent is told of the change right after it is made.
        textView2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(textView2, View.VISIBLE);
        this.cancelButton.setOnClickListener(new ExceptionDialogCancelListener(this));
        // Each button gets its own handler holding this dialog, which reads the caller listeners
        // only at click time.
        this.confirmButton.setOnClickListener(new ExceptionDialogConfirmListener(this));
    }

    /**
     * Can be called after construction, because the cancel handler reads this field only when
     * clicked.
     */
    public void setNegativeClickListener(View.OnClickListener listener) {
        this.negativeClickListener = listener;
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
    }
}
