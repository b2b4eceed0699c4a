package com.renranex.roar.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows at most {@link #setCollapsedLines(int) a few lines} of its text, ending the
 * last one with "…全文"; a tap on the view shows the whole text.
 */
public class CollapsedTextView extends TextView {
    private static final String EXPAND_HINT = "…全文";
    /** Width the text may use (view width minus horizontal padding), known after layout. */
    int availableWidth;
    private int collapsedLines = 4;
    private boolean expanded;
    private CharSequence fullText;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (!expanded && fullText != null) {
                expanded = true;
                super.setText(fullText, BufferType.NORMAL);
            }
        });
    }

    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        expanded = false;
        if (text == null || text.length() == 0 || availableWidth == 0 && getWidth() == 0) {
            super.setText(text, type);
            if (text != null && text.length() > 0) {
                getViewTreeObserver().addOnGlobalLayoutListener(new CollapsedTextLayoutListener(this, type, text));
            }
            return;
        }
        if (availableWidth == 0) availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        formatCollapsedText(type, text);
    }

    /** Cuts {@code text} to the collapsed lines for the current {@link #availableWidth}. */
    void formatCollapsedText(BufferType type, CharSequence text) {
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), Math.max(availableWidth, 1)).build();
        if (layout.getLineCount() <= collapsedLines) {
            super.setText(text, type);
            return;
        }
        int end = layout.getLineEnd(collapsedLines - 1);
        float hintWidth = getPaint().measureText(EXPAND_HINT);
        while (end > 0 && getPaint().measureText(text, layout.getLineStart(collapsedLines - 1), end) + hintWidth > availableWidth) {
            end--;
        }
        SpannableStringBuilder collapsed = new SpannableStringBuilder(text, 0, end).append(EXPAND_HINT);
        super.setText(collapsed, type);
    }
}
