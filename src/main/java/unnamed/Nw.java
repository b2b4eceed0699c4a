package unnamed;

import android.widget.EditText;

/**
 * The phone number watcher ({@link SimpleTextWatcher}).
 */
public abstract class Nw extends SimpleTextWatcher {
    public Nw(EditText editText) {
        super(editText);
    }
}
