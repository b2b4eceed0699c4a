/*
 * Finishes the third-party-login phone binding activity whenever its view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class ThirdLoginBindPhoneCloseClickListener (val activity: ThirdLoginBindPhoneActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
