/*
 * A two-button confirm dialog built from the command_dlg layout. The constructor hands the ok and
 * cancel views to PositiveClickListener and NegativeClickListener, which read positiveListener and
 * negativeListener only when clicked, so callbacks may be set before or after the dialog is shown.
 * Setters fill the title, subtitle and button texts; setting the cancel text also makes the cancel
 * button visible.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.draridex.hwpeiyuyin.R;

import unnamed.BaseDialog;

public class CommandDialog extends BaseDialog{
    private Context context;
    /**
     * Package-visible so the click listeners can read them on each click; null means a click does
     * nothing beyond the VdsAgent report.
     */
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;

    private TextView okButton;
    private TextView titleView;
    private TextView subTitleView;
    private TextView cancelButton;

     String subTitleText;
     String titleText;

    public CommandDialog(Context context, boolean cancelable) {
        super(context, R.layout.command_dlg);
        this.context = context;
        okButton = findViewById(R.id.ok);
        titleView = findViewById(R.id.title);
        subTitleView = findViewById(R.id.subTitle);
        cancelButton = findViewById(R.id.cancelBtn);

        // Each listener keeps this dialog and looks up the callback field at click time, not now.
        okButton.setOnClickListener(new PositiveClickListener(this));
        cancelButton.setOnClickListener(new NegativeClickListener(this));

        // cancelable only decides whether a touch outside the dialog closes it.
        setCanceledOnTouchOutside(cancelable);
    }

    public void setNegativeButtonClickListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setNegativeButtonText(String text) {
        cancelButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(cancelButton, View.VISIBLE);
        cancelButton.setText(text);
    }

    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setPositiveButtonText(String text) {
        this.okButton.setText(text);
    }

    public void setSubTitleText(String text) {
        subTitleView.setText(text);
        // Keeps a plain-string copy of what the view now shows, for code that reads subTitleText.
        subTitleText = subTitleView.getText().toString();
    }

    public void setTitleText(CharSequence text) {
        this.titleView.setText(text);
        titleText = titleView.getText().toString();
    }

    public void setNegativeButtonText(int resid) {
        cancelButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(cancelButton, View.VISIBLE);
        cancelButton.setText(resid);
    }

    public void setSubTitleText(String text, int gravity) {
        subTitleView.setText(text);
        subTitleView.setGravity(gravity);
        // Same copy as in the one-argument setter; gravity only changes how the subtitle text is
        // placed.
        subTitleText = subTitleView.getText().toString();
    }
}
