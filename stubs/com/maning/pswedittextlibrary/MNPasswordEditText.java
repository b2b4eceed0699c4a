// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary.MNPasswordEditText), a boxed password input.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText of a fixed length (6) drawn as a row of boxes with a dot per entered character. The
 * listener hears every change, with complete = true once all boxes are filled.
 */
public class MNPasswordEditText extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private static final int DEFAULT_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxLength = DEFAULT_LENGTH;
    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int length = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_LENGTH);
            if (length > 0) {
                maxLength = length;
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        setLongClickable(false);
        float density = context.getResources().getDisplayMetrics().density;
        // The stroke width and the box and dot colours are fixed here, and android:maxLength is
        // the only attribute read from the layout; the library itself also reads its own custom
        // XML attributes for colours and box style.
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (listener != null) {
                    String text = s.toString();
                    listener.onTextChange(text, text.length() == maxLength);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /** Unless sized exactly, the view is at least one 40dp box per character wide and one box high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        int box = (int) (40 * density);
        int gap = (int) (4 * density);
        int wantW = getPaddingLeft() + getPaddingRight() + maxLength * box + (maxLength - 1) * gap;
        int wantH = getPaddingTop() + getPaddingBottom() + box;
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? getMeasuredWidth()
                : resolveSize(Math.max(getMeasuredWidth(), wantW), widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? getMeasuredHeight()
                : resolveSize(Math.max(getMeasuredHeight(), wantH), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float gap = boxPaint.getStrokeWidth() * 4;
        float box = Math.min((width - gap * (maxLength - 1)) / maxLength, height);
        float total = box * maxLength + gap * (maxLength - 1);
        float left = getPaddingLeft() + (width - total) / 2f;
        float top = getPaddingTop() + (height - box) / 2f;
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < maxLength; i++) {
            float x = left + i * (box + gap);
            canvas.drawRoundRect(new RectF(x, top, x + box, top + box), box / 8f, box / 8f, boxPaint);
            if (i < filled) {
                canvas.drawCircle(x + box / 2f, top + box / 2f, box / 8f, dotPaint);
            }
        }
    }
}
