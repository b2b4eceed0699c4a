/*
 * Click handler that calls showSignDlg on its ModifyUserInfoActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

class ModifyUserInfoSignClickListener(val activity: ModifyUserInfoActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.showSignDlg()
    }
}
