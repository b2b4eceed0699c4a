/*
 * Runnable that reports an app visit to VisitTimeTracker, exposed as a single shared instance for
 * reuse.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.utils.VisitTimeTracker

internal class AppVisitReportTask : Runnable {
    override fun run() {
        VisitTimeTracker.reportAppVisit()
    }

    companion object {
        val instance = AppVisitReportTask()
    }
}
