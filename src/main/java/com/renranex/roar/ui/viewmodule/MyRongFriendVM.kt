/*
 * Asks RongIM for private conversations and hands the reply to a callback given this view model;
 * datas exposes UserIMExtraInfo lists, but no method here writes it.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class MyRongFriendVM :KotlinBaseViewModel(){
    var  datas = MutableLiveData<List<UserIMExtraInfo>>()

    fun loadDatas(){
        RongIM.getInstance().getConversationList(MyRongFriendConversationCallback(this),Conversation.ConversationType.PRIVATE)
    }
}
