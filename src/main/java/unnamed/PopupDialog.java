package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog-like view shown inside a container: a touch outside its content dismisses it, and the
 * content is removed on the next frame.
 */
public class PopupDialog {
    public interface OnDismissListener {
        void onDismiss(PopupDialog dialog);
    }

    final ViewGroup container;
    final View contentView;
    boolean showing;
    boolean dismissing;
    OnDismissListener dismissListener;

    public PopupDialog(ViewGroup container, View contentView) {
        this.container = container;
        this.contentView = contentView;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        container.addView(contentView);
        container.setOnTouchListener(new DismissOnTouchListener(this));
    }

    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        container.setOnTouchListener(null);
        container.post(new DismissRunnable(this));
    }
}
