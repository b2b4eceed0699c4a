/*
 * Finishes the bind-phone activity when the view it is attached to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class BindPhoneCloseListener(private val activity: BindPhoneActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
