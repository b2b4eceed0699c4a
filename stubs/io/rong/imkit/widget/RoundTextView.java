// Stand-in for the IMKit fork's RoundTextView: the same rounded, stroked TextView as the app's own
// com.renranex.roar.widget.roundview.RoundTextView.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RoundTextView extends com.renranex.roar.widget.roundview.RoundTextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
