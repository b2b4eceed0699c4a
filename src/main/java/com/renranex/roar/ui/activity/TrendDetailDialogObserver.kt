/*
 * For any value, including false or null, hides the keyboard from the edit field and shows the
 * real-name risk dialog labelled 动态.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.utils.KeyboardUtils

internal class TrendDetailDialogObserver(private val activity: TrendDetailActivity) : Observer<Boolean> {
    override fun onChanged(result: Boolean?) {
        KeyboardUtils.hideKeyboard(activity.findViewById<EditText>(R.id.edit))
        RealNameRiskDialogHelper.showDialog(activity, "动态")
    }
}
