/*
 * Makes the deleteTip view in TrendDetailActivity visible on every emission; the Boolean value is
 * ignored, so false shows it too.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

import com.renranex.roar.R

internal class DeleteTipObserver(private val activity: TrendDetailActivity) : Observer<Boolean?> {
    override fun onChanged(ignore: Boolean?) {
        activity.findViewById<TextView>(R.id.deleteTip).visibility = View.VISIBLE
    }
}
