/*
 * Opens the family center on click, with a null id for the user's own family and the clicked
 * entity's id otherwise.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.utils.UserHelper

class FamilySquareEntityClickListener(val entity:FamilyInfoEntity,val activity:FamilySquareActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An entity id of 0 never counts as the user's family, so it is passed on as 0.
        if(UserHelper.getUserInfo()?.homeGroupInfo?.id==entity.id&&entity.id!=0){
            activity.startActivity(FamilyCenterActivity.getIntent(activity, null))
        }else{
            activity.startActivity(FamilyCenterActivity.getIntent(activity,entity.id))
        }

    }
}
