/*
 * Builds a horizontal input bar in code: a voice icon, a weighted text box and a send label, added
 * left to right in that order.
 */
package com.renranex.roar.ui.jchat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Chat input bar: a voice button, the text box and a send button. The box becomes focusable on
 * the first touch and the send button follows what is typed.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    /**
     * All three views are created once in the constructor, and the getters return these same
     * instances.
     */
    final EditText inputEdit;
    final TextView sendButton;
    final ImageView voiceButton;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        voiceButton = new ImageView(context);
        addView(voiceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputEdit = new EditText(context);
        // The box starts unfocusable, so it cannot take focus or raise the keyboard until it is
        // made focusable again.
        inputEdit.setFocusable(false);
        // The touch listener and the text watcher both receive this bar, so they can reach its
        // views.
        inputEdit.setOnTouchListener(new FocusTouchListener(this));
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
        // Width 0 with weight 1 lets the box take all the width the two wrap-content buttons
        // leave.
        addView(inputEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setGravity(Gravity.CENTER);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    public TextView getSendButton() {
        return sendButton;
    }
}
