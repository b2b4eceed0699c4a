/*
 * Opens the family center for a tapped family card, passing a null id when the card is the user's
 * own family and the card's family id otherwise.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.utils.UserHelper

class FamilySquareCardClickListener(val entity:FamilyInfoEntity,val activity:FamilySquareActivity,val view:View) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(UserHelper.getUserInfo()?.homeGroupInfo!=null&&UserHelper.getUserInfo()?.homeGroupInfo?.id==entity.id){
            activity.startActivity(FamilyCenterActivity.getIntent(activity, null))

        }else{
            activity.startActivity(FamilyCenterActivity.getIntent(activity,entity.id))
        }
    }
}
