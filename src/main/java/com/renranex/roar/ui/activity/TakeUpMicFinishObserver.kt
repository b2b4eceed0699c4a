/*
 * Finishes the mic list manager screen when the observed flag becomes true; false or null leaves
 * it open.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class TakeUpMicFinishObserver<T>(private val takeUpMicActivity: TakeUpMicListManagerActivity) : Observer<Boolean>
{
	override fun onChanged(b: Boolean?)
	{
		if (b == true)
		{
			takeUpMicActivity.finish()
		}
	}
}
