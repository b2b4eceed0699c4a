/*
 * Handles the congratulate button on a room message. On the first tap it builds a ChatAtYouBean
 * from the stored text and user id and passes it to the view holder's doActionGongxi. It then sets
 * the template's gongxi flag, so every later tap only shows a toast.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.ToastUtils;

class GongxiClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final MessageTemplate template;
    final String content;
    final int userId;

    GongxiClickListener(RoomMsgAdapter.TemplateViewHolder callback, MessageTemplate template, String content, int userId) {
        this.callback = callback;
        this.template = template;
        this.content = content;
        this.userId = userId;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(!template.isGongxiFlag()){
            String content = this.content;

            // The same text is passed as both the first and the third constructor argument.
            ChatAtYouBean chatAtYouBean = new ChatAtYouBean(content, userId, content);
            callback.doActionGongxi(chatAtYouBean);
            template.setGongxiFlag(true);
        }else{
            ToastUtils.showToast("已经恭喜过他了");
        }
    }
}
