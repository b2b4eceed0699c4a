/*
 * Draws the "chat red packet expired" notice in a RongCloud chat, centred and with no portrait,
 * for RCRPacketExpiresMsg. The row is a static layout: nothing in it depends on the message. The
 * conversation summary is a fixed label.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RCRPacketExpiresMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class RedPacketExpiresProvider extends IContainerItemProvider.MessageProvider<RCRPacketExpiresMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The layout holds all the visible content, since no child view is looked up or filled in
        // later.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_red_packet_expires_item, null);
        RedPacketExpiresHolder holder = new RedPacketExpiresHolder();
        // The tag is still set so bindView's cast finds a holder of the expected type.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCRPacketExpiresMsg content, final UIMessage message) {
        // The holder is read back but nothing is bound, so every expired notice looks the same.
        RedPacketExpiresHolder holder = (RedPacketExpiresHolder) v.getTag();

    }

    @Override
    public Spannable getContentSummary(RCRPacketExpiresMsg rcRedPacketRefundMsg) {
        // A fixed summary meaning the chat red packet has expired.
        return new SpannableString("聊天红包过期");
    }

    @Override
    public void onItemClick(View view, int position, RCRPacketExpiresMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketExpiresMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * Has no fields; it exists only as the tag type.
     */
    class RedPacketExpiresHolder {
    }
}
