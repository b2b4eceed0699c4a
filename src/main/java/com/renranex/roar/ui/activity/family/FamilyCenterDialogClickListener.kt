/*
 * Opens a new FamilyMoreDlg for the family center activity on each click.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.ui.dialog.FamilyMoreDlg

class FamilyCenterDialogClickListener(val activity: FamilyCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FamilyMoreDlg(activity).show()

    }
}
