/*
 * On click, asks the user service to delete the bean's common word and hands the response to a
 * LoadingResultCallback wrapping this listener.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.utils.UserHelper

class DeleteCommonWordClickListener(val host: CommonWordsDialog, val bean: CustomChatUpBean): View.OnClickListener {

    override fun onClick(v: View?) {
        // A null id or token is sent as an empty string; the request is not skipped.
        val id = bean.id?:""
        UserServiceRepository.instance.deleteCommonWord(id, UserHelper.getAccessToken()?:"").enqueue(LoadingResultCallback(this))
    }
}
