/*
 * Draws the notice that a chat red packet was created, centred and with no portrait, for
 * RCRPacketGenerateOkMsg. newView caches the tip and coin TextViews in a holder. bindView fills
 * them from the message's payload through two format strings: one for the minutes until expiry and
 * one for the coin amount. The summary is a fixed label.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RCRPacketGenerateOkMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class RedPacketGenerateOkProvider extends IContainerItemProvider.MessageProvider<RCRPacketGenerateOkMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_red_packet_generate_item, null);
        RedPacketGenerateOkHolder holder = new RedPacketGenerateOkHolder();
        holder.tipsTv = view.findViewById(R.id.msgTips);
        holder.coinsTv = view.findViewById(R.id.coins);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCRPacketGenerateOkMsg content, final UIMessage message) {
        RedPacketGenerateOkHolder holder = (RedPacketGenerateOkHolder) v.getTag();

        // Without a payload both texts stay as they were, which on a recycled row is the previous
        // message's text.
        if (content.getRedPacketGenerateOk() != null) {
            // getExpires_minutes() is passed as the argument of the chat_red_generate_msg format
            // string.
            holder.tipsTv.setText(v.getResources().getString(R.string.chat_red_generate_msg, content.getRedPacketGenerateOk().getExpires_minutes()));
            // getAmount() is formatted the same way through chat_red_coins_num.
            holder.coinsTv.setText(v.getResources().getString(R.string.chat_red_coins_num, content.getRedPacketGenerateOk().getAmount()));
        }
    }

    @Override
    public Spannable getContentSummary(RCRPacketGenerateOkMsg rcRedPacketRefundMsg) {
        return new SpannableString("聊天红包奖励");
    }

    @Override
    public void onItemClick(View view, int position, RCRPacketGenerateOkMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketGenerateOkMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * tipsTv is typed as RoundTextView, so the view with id msgTips in this layout must be one.
     */
    class RedPacketGenerateOkHolder {
        public RoundTextView tipsTv;
        public TextView coinsTv;
    }
}
