/*
 * Dismisses the popup dialog on a touch-down event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {
    final PopupDialog dialog;

    DismissOnTouchListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN; returning false leaves the event unconsumed, so the
        // view still handles it.
        if (event.getAction() == 0) {
            this.dialog.dismiss();
        }

        return false;
    }
}
