/*
 * When the dialog it is attached to is dismissed, removes the given PublishDialog from
 * ObserverCenter's observers.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.control.observer.ObserverCenter

internal class RemoveObserverDismissListener(private val observer: PublishDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        ObserverCenter.getInstance().removeObserver(observer)
    }

}
