package unnamed;

import android.widget.EditText;

/**
 * The phone number watcher ({@link SimpleTextWatcher}) under the name some screens use.
 */
public abstract class Nw extends SimpleTextWatcher {
    public Nw(EditText editText) {
        super(editText);
    }
}
