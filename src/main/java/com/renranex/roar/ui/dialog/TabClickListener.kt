/*
 * Any click resets the tab UI to index 0, then calls getMicUser.
 */
package com.renranex.roar.ui.dialog

import android.view.View

class TabClickListener (val owner: PkSelectUserDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
       owner.refreshTabUi(0)
        owner.getMicUser()
    }
}
