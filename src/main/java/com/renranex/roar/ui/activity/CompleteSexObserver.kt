/*
 * Reacts to any emitted boolean, whatever its value, by re-enabling the makeFriend button,
 * broadcasting the finish notice through the observer center, and then closing the activity.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class CompleteSexObserver<T>(private val activity: CompleteSexActivity) : Observer<Boolean> {
    override fun onChanged(it : Boolean?){
        activity.findViewById<TextView>(R.id.makeFriend).isEnabled = true

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FINISH_COMPLETE_USER_INFO_ACTIVITYS)

        activity.finish()
    }
}
