/*
 * Renders an escort call-status message as a row showing the call's outcome with a phone icon. It
 * also gives the same text as the conversation summary. getStatus maps the status string to
 * display text for both bindView and getContentSummary. newView caches the layout and text views
 * in a ViewHolder tag. It also attaches a click listener to the layout that posts the start-call
 * event.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renranex.roar.entity.Message;
import com.renranex.roar.utils.TimeUtils;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 通话状态消息项提供者必须继承IContainerItemProvider.MessageProvider<T>
 * 模板类T必须是定义过 @MessageTag Annotation 的 MessageContent 的子类
 */
@ProviderTag(messageContent = RCRPacketEscortCallStatusMsg.class)
public class EscortCallStatusProvider extends IContainerItemProvider.MessageProvider<RCRPacketEscortCallStatusMsg> {

    class ViewHolder {
        public RelativeLayout layout;
        public TextView statusText;
    }

    /**
     * Only "cancel", "refuse" and "done" produce text. Any other status, a null status or null
     * data gives an empty string. Calling equals on the literal keeps a null status from throwing.
     */
    private String getStatus(Message.EscortCallStatus.Data data){
        if (data==null){
            return "";
        }
        if ("cancel".equals(data.getStatus())){
            return "语音陪伴已取消";
        } else if ("refuse".equals(data.getStatus())){
            return "已拒绝";
        } else if ("done".equals(data.getStatus())){
            // Only a finished call gets its duration appended, formatted by
            // TimeUtils.formatSecondV4.
            return "语音陪伴已结束 "+ TimeUtils.formatSecondV4(data.getDuration());
        }
        return "";
    }

    @Override
    public void bindView(View v, int position, RCRPacketEscortCallStatusMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        Message.EscortCallStatus.Data escortCallStatus = content.getEscortCallStatus();
        // With no status data the row keeps what the previous bind left.
        if(escortCallStatus == null) return;
        String msgString = getStatus(escortCallStatus);
        holder.statusText.setText(msgString);
        Drawable drawable = holder.statusText.getResources().getDrawable(R.drawable.icon_one_call_phone);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // Written out in full because Message in this file refers to the app's entity class. Sent
        // rows get the white-edged background with the icon on the right; received rows get the
        // icon on the left.
        if(message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND) {
            holder.layout.setBackgroundResource(R.drawable.bg_escort_gif_white_edge);
            holder.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.layout.setBackgroundResource(R.drawable.bg_escort_gif);

        }
    }

    @Override
    public Spannable getContentSummary(RCRPacketEscortCallStatusMsg rcdMsg) {
        Message.EscortCallStatus.Data data = rcdMsg.getEscortCallStatus();
        String text = getStatus(data);
        return new SpannableString(text);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_escort_call_status_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout=view.findViewById(R.id.chat_tv_call_layout);
        holder.statusText = view.findViewById(R.id.chat_tv_call_status);
        // Set once per inflated view rather than per bind. Every row therefore posts the same
        // start-call event whatever its status.
        holder.layout.setOnClickListener(new CallStatusClickListener(this));
        view.setTag(holder);
        return view;
    }





    /**
     * Taps on the call layout are handled by the listener set in newView.
     */
    @Override
    public void onItemClick(View view, int position, RCRPacketEscortCallStatusMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketEscortCallStatusMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }
}
