/*
 * Closes the accuse screen by finishing its activity on any click.
 */
package com.renranex.roar.ui.activity

import android.view.View

class AccuseCloseClickListener(val activity: AccuseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
