/*
 * Renders an escort-authentication notice as a centred, portrait-less row that shows the message's
 * content string. It also returns that string as the list summary. newView caches the text view in
 * a ViewHolder tag, and bindView writes the content into it.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 陪玩认证消息项提供者必须继承IContainerItemProvider.MessageProvider<T>
 */
@ProviderTag(messageContent = RCRPacketEscortAuthenticationMsg.class, showPortrait = false, centerInHorizontal = true)
public class EscortAuthenticationProvider extends IContainerItemProvider.MessageProvider<RCRPacketEscortAuthenticationMsg> {

    class ViewHolder {
        public TextView tipsText;
    }

    @Override
    public void bindView(View v, int position, RCRPacketEscortAuthenticationMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A null content leaves the text from the previous bind in place on a recycled view.
        String msgString = content.getContent();
        if(msgString != null) {
            holder.tipsText.setText(msgString);
        }
    }

    @Override
    public Spannable getContentSummary(RCRPacketEscortAuthenticationMsg rcdMsg) {
        // Null content becomes an empty summary.
        String text = rcdMsg.getContent();
        return new SpannableString(text != null ? text : "");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_escort_authentication_generate_item, null);
        ViewHolder holder = new ViewHolder();
        holder.tipsText = (TextView) view.findViewById(R.id.tvTips);
        view.setTag(holder);
        return view;
    }

    /**
     * Taps on this item are left without action.
     */
    @Override
    public void onItemClick(View view, int position, RCRPacketEscortAuthenticationMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketEscortAuthenticationMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }
}
