/*
 * Forwards each cancel-account check result from the observed LiveData to the check activity,
 * which redraws its screen from it.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.CheckCancelAccountResult

internal class CancelAccountObserver<T>(private val activity: CancelAccountCheckActivity) :
    Observer<CheckCancelAccountResult> {
    override fun onChanged(result: CheckCancelAccountResult) {
        activity.refreshUi(result)
    }
}
