/*
 * Shows each emitted string as a toast through ToastUtils.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

object ToastMessageObserver : Observer<String>
{
	override fun onChanged(it: String?)
	{
		ToastUtils.showToast(it)
	}
}
