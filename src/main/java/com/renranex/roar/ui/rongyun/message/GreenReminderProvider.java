/*
 * Draws a reminder message in a RongCloud chat, centred and with no portrait, for
 * RCRPacketGreenReminderMsg. The message's own text is shown in a single TextView. The same text
 * becomes the conversation summary, and an empty summary stands in when it cannot be built.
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

@ProviderTag(
        messageContent = RCRPacketGreenReminderMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class GreenReminderProvider extends IContainerItemProvider.MessageProvider<RCRPacketGreenReminderMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_green_reminder_generate_item, null);
        GreenReminderHolder holder = new GreenReminderHolder();
        holder.tipsTv = view.findViewById(R.id.tvTips);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCRPacketGreenReminderMsg content, final UIMessage message) {
        GreenReminderHolder holder = (GreenReminderHolder) v.getTag();

        // The message text is shown as is. Null content clears the earlier text on a recycled
        // view.
        String reminderText = content.getContent();
        if (reminderText != null) {
            holder.tipsTv.setText(reminderText);
        } else {
            holder.tipsTv.setText("");
        }
    }

    /**
     * The summary is the reminder's own text rather than a fixed label, so it changes from message
     * to message.
     */
    @Override
    public Spannable getContentSummary(RCRPacketGreenReminderMsg rcRedPacketRefundMsg) {
        if (rcRedPacketRefundMsg != null) {
            try {
                // SpannableString throws on null text, so a message with null content falls into
                // the catch and gets the empty summary below.
                return new SpannableString(rcRedPacketRefundMsg.getContent());
            } catch (Exception e) {
            }
        }
        // A null message also gets an empty summary here, not null.
        return new SpannableString("");
    }

    @Override
    public void onItemClick(View view, int position, RCRPacketGreenReminderMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketGreenReminderMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * Holds the one TextView that bindView fills.
     */
    class GreenReminderHolder {
        public TextView tipsTv;
    }
}
