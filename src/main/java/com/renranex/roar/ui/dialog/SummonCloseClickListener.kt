/*
 * Closes a SummonResponseDialog: it cancels the dialog's countdown timer if there is one,
 * dismisses the dialog allowing state loss, and records a close event with GrowingIO analytics.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class SummonCloseClickListener(private val dialog: SummonResponseDialog) : View.OnClickListener{
        override fun onClick(v: View?) {
            dialog.downTimer?.cancel()
            dialog.dismissAllowingStateLoss()
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_GetAnswer_Close()
            )
        }
    }
