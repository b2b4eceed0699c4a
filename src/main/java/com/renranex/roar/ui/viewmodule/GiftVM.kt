/*
 * Sends room interactive-menu actions and answers relation invites through RoomRepository. The
 * send path hands both optional listeners to GiftSendCallback, and the two interfaces declared
 * here are the caller-side hooks for the outcomes that callback reports.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class GiftVM : KotlinBaseViewModel(){

    val agreeInvite: MutableLiveData<Boolean> = MutableLiveData()

    fun sendInteractiveMenu(type : Int,menuId : String,target : String,toUserId : String,listener: InteractiveMenuListener?,balanceListener:BalanceLowListener?){
        // Either listener may be null.
        RoomRepository.startInteractive(type,menuId,target,toUserId)
            .enqueue(GiftSendCallback(listener,balanceListener))
    }

    interface InteractiveMenuListener {
        fun onSendSeccess()
        fun onBagsLower()
    }

    interface BalanceLowListener{
        fun onBalancLower()
    }

   fun agreeInvited(inviteId : Int){
       // Neither invite call takes a listener; responses go only to their argument-less callbacks.
       RoomRepository.agreeRelationInvite(inviteId).enqueue(AgreeRelationInviteCallback())
   }

    fun refuseRelationInvite(inviteId: Int){
        RoomRepository.refuseRelationInvite(inviteId).enqueue(RefuseRelationInviteCallback())
    }

}
