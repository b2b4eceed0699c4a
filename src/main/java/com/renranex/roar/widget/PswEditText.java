/*
 * Draws its own row of boxes in place of the usual EditText text: the width is split into
 * itemCount equal boxes, and a dot goes in each box up to the typed length. The length filter
 * keeps input from going past itemCount, and the text watcher is given this view.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Password input drawn as a row of boxes with a dot per typed character; when every box is
 * filled the done listener gets the input.
 */
public class PswEditText extends EditText {

    public interface OnInputDoneListener {
        void onDone(CharSequence text);
    }

    private int itemCount = 6;
    OnInputDoneListener inputDoneListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PswEditText(Context context) {
        this(context, null);
    }

    public PswEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // At this point itemCount still holds its default of 6, so at most six digits can be typed
        // until setItemCount changes it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new PswTextWatcher(this));
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        itemCount = count;
        // The filter is replaced along with the count, so the input limit keeps matching the
        // number of drawn boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 300 and six boxes give 50 px per box; box 0 spans x 1 to 49, inset a
        // pixel each side so neighbouring borders stay apart, and with height 60 its dot sits at
        // (25, 30) with radius min(50, 60) / 8 = 6.25.
        float box = (float) getWidth() / itemCount;
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < itemCount; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, borderPaint);
            if (i < typed) {
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8, dotPaint);
            }
        }
    }
}
