/*
 * Shows a plain, centered system notice with one text view. newView stores that view in the row
 * tag, and bindView copies the notice text into it when the message has data. The conversation
 * preview is always the same fixed label, whatever the notice says.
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
 * Registered for RCSystemNoticeMsg, centered and without portraits.
 */
@ProviderTag(messageContent = RCSystemNoticeMsg.class, showPortrait = false,  centerInHorizontal = true)
public class SystemNoticeMessageProvider extends IContainerItemProvider.MessageProvider<RCSystemNoticeMsg> {

    class SystemNoticeHolder {
        public TextView textView;

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_system_notice_item, null);
        SystemNoticeHolder holder = new SystemNoticeHolder();
        holder.textView = (TextView) view.findViewById(R.id.txt);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCSystemNoticeMsg rcSystemNoticeMsg, UIMessage uiMessage) {
        SystemNoticeHolder holder = (SystemNoticeHolder) view.getTag();

        RCSystemNoticeMsg.Data data = rcSystemNoticeMsg.getData();
        // With null data, nothing is written, so the row keeps whatever text it last showed.
        if (data != null) {
            holder.textView.setText(data.getText());
        }
    }

    @Override
    public Spannable getContentSummary(RCSystemNoticeMsg rcSystemNoticeMsg) {
        // Fixed preview label, independent of the notice text.
        return new SpannableString("系统消息");
    }

    @Override
    public void onItemClick(View view, int position, RCSystemNoticeMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCSystemNoticeMsg rcSystemNoticeMsg, UIMessage uiMessage) {
        super.onItemLongClick(view, position, rcSystemNoticeMsg, uiMessage);
    }
}
