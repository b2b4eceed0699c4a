/*
 * Asks the chat-up view model to delete the bound bean's statement when clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.entity.CustomChatUpBean

/**
 * <p>删除按钮点击监听</p>
 */
class CustomChatUpDeleteClickListener(private val activity: CustomChatUpActivity, val bean: CustomChatUpBean):View.OnClickListener{

    override fun onClick(v: View?) {
        // A null id is sent as an empty string.
        activity.viewModel.deleteStatement(bean.id ?: "")
    }
}
