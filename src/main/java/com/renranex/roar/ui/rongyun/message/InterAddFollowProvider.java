/*
 * Renders a mutual-follow notice as a centred, portrait-less row from its own layout, and gives it
 * a fixed conversation summary. newView inflates the layout and caches its text view in a
 * ViewHolder tag. Taps on the item do nothing.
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
 * 共同关注消息项提供者必须继承IContainerItemProvider.MessageProvider<T>
 */
@ProviderTag(messageContent = InterAddFollowMsg.class, showPortrait = false, centerInHorizontal = true)
public class InterAddFollowProvider extends IContainerItemProvider.MessageProvider<InterAddFollowMsg> {

    class ViewHolder {
        public TextView text;
    }

    @Override
    public void bindView(View v, int position, InterAddFollowMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        content.getCpTask();
    }

    @Override
    public Spannable getContentSummary(InterAddFollowMsg rcdMsg) {
        // The summary is the same fixed string for every message of this type; the message's
        // content is not read.
        return new SpannableString("相互关注消息");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated without a parent; the view is attached later by the list.
        View view = LayoutInflater.from(context).inflate(R.layout.inter_addfollow_notify, null);
        ViewHolder holder = new ViewHolder();
        holder.text =  view.findViewById(R.id.txt);
        view.setTag(holder);
        return view;
    }

    /**
     * Taps on this item are left without action.
     */
    @Override
    public void onItemClick(View view, int position, InterAddFollowMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, InterAddFollowMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }
}
