package unnamed;

import android.widget.TextView;

/**
 * A text action of the action bar.
 */
public class TextAction extends TextViewWrapper {
    public TextAction(TextView view) {
        super(view);
    }
}
