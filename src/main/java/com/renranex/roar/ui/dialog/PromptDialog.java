/*
 * A one-button prompt dialog. The constructor inflates the standard prompt layout and wires the
 * sure button to PromptDismissClickListener. The setters then change the main text, an optional
 * secondary line, the button label and the button's visibility on the inflated views. Null text,
 * or a label that StringUtils2 judges empty, leaves the current content in place.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.StringUtils2;
import com.draridex.hwpeiyuyin.R;

import unnamed.BaseDialog;

public class PromptDialog extends BaseDialog {
    /**
     * Passed to the dialog as given and may be null; read by the click listener built around this
     * dialog.
     */
    ConfirmCallback callback;

    public interface ConfirmCallback {
        void onClick();
    }

    public PromptDialog(Context context, ConfirmCallback callback) {
        super(context, R.layout.layout_standard_prompt_dialog);
        this.callback = callback;

        View sureButton = findViewById(R.id.id_sure_btn);
        sureButton.setOnClickListener(new PromptDismissClickListener(this));
    }

    private boolean backPressedClosed = false;

    public void setBackPressedClosed(boolean backPressedClosed){
        this.backPressedClosed = backPressedClosed;
    }

    public void setPromptText(CharSequence promptText){
        if(promptText != null){
            TextView promptTextView = (TextView) findViewById(R.id.id_buying_prompt);
            promptTextView.setText(promptText);
        }
    }

    /**
     * The secondary line is made visible only when text is supplied. Passing null leaves both its
     * text and its visibility as they were.
     */
    public void setDeputyPromptText(CharSequence deputyText){
        if(deputyText != null){
            TextView deputyTextView = (TextView) findViewById(R.id.id_deputy_prompt);
            deputyTextView.setText(deputyText);
            deputyTextView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(deputyTextView, View.VISIBLE);
        }
    }

    public void setConfirmButtonText(String confirmText){
        if(!StringUtils2.isEmpty(confirmText)){
            Button okBtn = (Button) findViewById(R.id.id_sure_btn);
            okBtn.setText(confirmText);
        }
    }

    /**
     * The resource-id overloads apply without any checks; an id that does not resolve makes
     * setText throw Resources.NotFoundException.
     */
    public void setConfirmButtonText(int confirmText){
        Button okBtn = (Button) findViewById(R.id.id_sure_btn);
        okBtn.setText(confirmText);
    }

    public void setPromptText(int resourceId){
        TextView promptTextView = (TextView) findViewById(R.id.id_buying_prompt);
        promptTextView.setText(resourceId);
    }

    /**
     * Hiding the button uses GONE, so it takes no space in the layout.
     */
    public void setConfirmButtonVisibility(boolean visible) {
        View confirmButton = findViewById(R.id.id_sure_btn);
        int visibility = visible ? View.VISIBLE : View.GONE;
        confirmButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(confirmButton, visibility);
    }
}
