/*
 * Closes the change-mobile screen by finishing its activity on any click.
 */
package com.renranex.roar.ui.activity

import android.view.View

class ChangeMobileCloseClickListener(private var activity: ChangeMobileActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity?.finish()
    }
}
