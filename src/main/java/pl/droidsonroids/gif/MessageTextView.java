/*
 * TextView whose setDelayUpdateTime lets many GIF spans share one redraw request. While
 * updatePending is true, further calls are ignored, so only one message with code 1 is queued on
 * the MessageTextRedrawHandler bound to this view until the flag is cleared.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class MessageTextView extends TextView {
    boolean updatePending = false;
    private Handler handler = new MessageTextRedrawHandler(this);

    public MessageTextView(Context context) {
        super(context);
    }

    public void setDelayUpdateTime(long delay) {
        if (!updatePending) {
            updatePending = true;
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    public MessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
