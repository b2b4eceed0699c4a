/*
 * Draws the notice that a chat red packet reward was received, centred and with no portrait, for
 * RCRPacketReceiveOkMsg. newView caches the tip and coin views in a holder. bindView writes the
 * received amount into the tip through a format string. The summary is a fixed label.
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
        messageContent = RCRPacketReceiveOkMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class RedPacketReceiveOkProvider extends IContainerItemProvider.MessageProvider<RCRPacketReceiveOkMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_red_packet_receive_item, null);
        RedPacketReceiveOkHolder holder = new RedPacketReceiveOkHolder();
        holder.tipsTv = view.findViewById(R.id.msgTips);
        holder.coinsTv = view.findViewById(R.id.coins);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCRPacketReceiveOkMsg content, final UIMessage message) {
        RedPacketReceiveOkHolder holder = (RedPacketReceiveOkHolder) v.getTag();

        // With no payload the tip keeps whatever text the view already had, so a recycled row
        // shows the old text.
        if (content.getRedPacketReceiveOk() != null) {
            // The amount is the only argument of chat_red_receive_msg. coinsTv is looked up in
            // newView but is not written here.
            holder.tipsTv.setText(v.getResources().getString(R.string.chat_red_receive_msg, content.getRedPacketReceiveOk().getAmount()));
        }
    }

    @Override
    public Spannable getContentSummary(RCRPacketReceiveOkMsg rcRedPacketRefundMsg) {
        // A fixed summary meaning a chat red packet reward was received.
        return new SpannableString("收到聊天红包奖励");
    }

    @Override
    public void onItemClick(View view, int position, RCRPacketReceiveOkMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketReceiveOkMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * tipsTv must be a RoundTextView in this layout, since the cast happens when newView assigns
     * it.
     */
    class RedPacketReceiveOkHolder {
        public RoundTextView tipsTv;
        public TextView coinsTv;
    }
}
