/*
 * Sets the hosting activity's background alpha back to 1 when the popup closes; it does nothing
 * once the fragment has no activity.
 */
package com.renranex.roar.ui.fragment.family

import android.widget.PopupWindow

internal class TasksPopupDismissListener(private val fragment: FamilyTasksFragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        fragment.activity?.let {
            fragment.bgAlpha(it, 1f)
        }
    }
}
