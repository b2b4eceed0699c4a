/*
 * An EditText that can show a clear icon in its right compound-drawable slot and empties its text
 * when that icon is tapped. The icon comes from the right drawable set in XML, or else from a
 * default resource. It is shifted 8dp left and 2dp down, then hidden until used. onTextChanged
 * shows it only while there is text and setShowClearIcon(true) has been called, and onTouchEvent
 * clears the text when a touch is released over it.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

public class ClearEditText extends EditText implements TextWatcher {
    private static final int iconOffsetX = ScreenUtil.dp2px(8);
    private static final int iconOffsetY = ScreenUtil.dp2px(2);
    private Drawable clearIcon;
    /**
     * False by default; a change takes effect at the next text change, not at once.
     */
    private boolean showClearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.clearIcon = getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = getResources().getDrawable(R.drawable.icon_delete_login_record);
        }
        Drawable icon = this.clearIcon;
        int offsetX = iconOffsetX;
        int offsetY = iconOffsetY;
        // Moves the bounds left by offsetX and down by offsetY: a 48px icon with an 8px offset
        // spans -8 to 40 horizontally.
        icon.setBounds(-offsetX, offsetY, icon.getIntrinsicWidth() - iconOffsetX, this.clearIcon.getIntrinsicHeight() + iconOffsetY);
        this.showClearIcon = false;
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? this.clearIcon : null;
        // Only the right drawable is swapped; the left, top and bottom drawables stay as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0 && this.showClearIcon);
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. Checking the right drawable means taps do nothing
        // while the icon is hidden.
        if (event.getAction() == 1 && getCompoundDrawables()[2] != null) {
            // The icon lies between the total right padding, which includes the drawable, and the
            // plain right padding, both counted from the right edge.
            boolean touchedIcon = event.getX() > ((float) (getWidth() - getTotalPaddingRight())) && event.getX() < ((float) (getWidth() - getPaddingRight()));
            if (touchedIcon) {
                setText("");
            }
        }
        // The event still goes to EditText, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }

    public void setShowClearIcon(boolean show) {
        this.showClearIcon = show;
    }
}
