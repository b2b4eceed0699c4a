/*
 * Passes each non-null CDDataResult to the meeting fragment's handleCD and ignores null emissions.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.CDDataResult

internal class RDMeetingCdObserver(private val fragment: RDMeetingFragment) : Observer<CDDataResult?> {
    override fun onChanged(cdBean: CDDataResult?) {
        cdBean ?: return
        fragment.handleCD(cdBean)
    }
}
