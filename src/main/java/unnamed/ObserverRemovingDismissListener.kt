/*
 * When the popup is dismissed, unregisters that popup from ObserverCenter so it is no longer
 * registered there once it has closed.
 */
package unnamed

import android.widget.PopupWindow

import com.renranex.roar.control.observer.ObserverCenter

internal class ObserverRemovingDismissListener(private val popup: FireTipPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        ObserverCenter.getInstance().removeObserver(popup)
    }
}
