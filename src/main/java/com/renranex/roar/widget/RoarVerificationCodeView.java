/*
 * The digit boxes are a row of four equally weighted TextViews, and a full-size EditText with
 * transparent text is stacked on top of them to take focus and keys. Every text change goes
 * through showCode, which copies each character into its box and then informs the listener.
 * setContent, clearInputContent and onKeyDelete all work by editing that EditText, so they reach
 * the listener the same way.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code input: one box per digit over a hidden EditText that takes the typing. When
 * every box is filled the listener gets the code; deleting reports that the code is incomplete.
 */
public class RoarVerificationCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete(String code);

        void deleteContent();
    }

    private static final int CODE_LENGTH = 4;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener listener;

    public RoarVerificationCodeView(Context context) {
        this(context, null);
    }

    public RoarVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            boxes[i] = box;
            // Width 0 with weight 1 gives each of the four boxes an equal share of the row.
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // The typed characters stay invisible, so only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setOnKeyListener(new VerificationCodeKeyListener(this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // Added after the row, so it is drawn above the boxes and gets the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the end of the code are cleared, so a shorter code after a deletion
            // leaves no stale digits.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (listener == null) return;
        // Any length other than four, including the first digits while typing, calls
        // deleteContent; for example "12" reports deleteContent and "1234" reports inputComplete.
        if (code.length() == CODE_LENGTH) listener.inputComplete(code);
        else listener.deleteContent();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** Puts pasted text in; only its digits are used, up to the code length. */
    public void setContent(String content) {
        if (content == null) return;
        // Example: "a1b2c3d4e5" becomes "12345" and then "1234", and the cursor is put after the
        // last digit.
        String digits = content.replaceAll("[^0-9]", "");
        if (digits.length() > CODE_LENGTH) digits = digits.substring(0, CODE_LENGTH);
        editText.setText(digits);
        editText.setSelection(digits.length());
    }

    public void clearInputContent() {
        editText.setText("");
    }

    /** Removes the last digit (delete key). */
    void onKeyDelete() {
        Editable text = editText.getText();
        // An empty field is left as it is; otherwise removing one character fires the watcher and
        // so reaches showCode.
        if (text.length() > 0) text.delete(text.length() - 1, text.length());
    }
}
