/*
 * Tags the clicked view with the family id, stores it as the activity's pending view, clears the
 * selection, then requests joining that family.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.entity.FamilyInfoEntity

class FamilyApplyClickListener(val entity:FamilyInfoEntity,val activity:FamilySquareActivity,val view: View?) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pendingView = v
        activity.pendingView?.tag = entity.id
        activity.selectedEntity = null
        activity.viewModel.applyFamily(entity.id)
    }
}
