/*
 * Completes a PopupDialog dismissal by removing its content view from the container and clearing
 * the showing and dismissing flags.
 */
package unnamed;

class DismissRunnable implements Runnable {
    final PopupDialog owner;

    DismissRunnable(PopupDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.container.removeView(owner.contentView);
        owner.showing = false;
        owner.dismissing = false;

        // The flags are cleared before the listener runs, so the listener already sees the dialog
        // as not showing.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss(owner);
        }
    }
}
