package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Ready-made dialogs.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** A plain message dialog with one button that closes it; the caller shows it. */
    public static AlertDialog showBasicDialog(Context context, CharSequence content) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
