/*
 * Draws the "not enough balance" notice in a RongCloud chat, centred and with no portrait, for
 * RCRPacketEscortNoMoneyMsg. The row has two text buttons. bindView attaches RechargeClickListener
 * to the recharge text and TaskCenterClickListener to the earn text. The conversation summary is a
 * fixed line: balance too low, recharge or earn task rewards to keep chatting.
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

import io.rong.imkit.message.RCRPacketEscortNoMoneyMsg;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RCRPacketEscortNoMoneyMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class EscortNoMoneyProvider extends IContainerItemProvider.MessageProvider<RCRPacketEscortNoMoneyMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_escort_no_money_generate_item, null);
        EscortNoMoneyHolder holder = new EscortNoMoneyHolder();
        holder.rechargeTv = view.findViewById(R.id.tvNoMoneyRecharge);
        holder.earnTv = view.findViewById(R.id.tvNoMoneyEarn);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCRPacketEscortNoMoneyMsg content, final UIMessage message) {
        EscortNoMoneyHolder holder = (EscortNoMoneyHolder) v.getTag();
        // With no payload the method returns before any listener is set, so a recycled row keeps
        // the listeners from its earlier bind.
        if (content.getEscortNoMoney() == null) return;

        // Neither listener is given the message, so both act the same for every notice.
        holder.rechargeTv.setOnClickListener(new RechargeClickListener(this));
        holder.earnTv.setOnClickListener(new TaskCenterClickListener(this));

    }

    @Override
    public Spannable getContentSummary(RCRPacketEscortNoMoneyMsg rcRedPacketRefundMsg) {
        // The value this returns is not used; the summary below is fixed text.
        rcRedPacketRefundMsg.getEscortNoMoney();
        return new SpannableString("余额不足，充值或赚取任务奖励后继续聊天");
    }

    @Override
    public void onItemClick(View view, int position, RCRPacketEscortNoMoneyMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketEscortNoMoneyMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * Holds the two tappable texts looked up once in newView.
     */
    class EscortNoMoneyHolder {
        public TextView rechargeTv;
        public TextView earnTv;
    }
}
