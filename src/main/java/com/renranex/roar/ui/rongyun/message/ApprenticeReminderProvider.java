/*
 * Carries an RCRPacketApprenticeReminderMsg in the Rong IM conversation view as one centered line
 * of text with no portrait, as the ProviderTag asks. newView inflates the row and stores a
 * ViewHolder as the view's tag, and bindView reads that tag back, so each view given to bindView
 * must come from newView. getContentSummary turns the same content string into the list summary,
 * and taps have no effect.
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

@ProviderTag(messageContent = RCRPacketApprenticeReminderMsg.class, showPortrait = false, centerInHorizontal = true)
public class ApprenticeReminderProvider extends IContainerItemProvider.MessageProvider<RCRPacketApprenticeReminderMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        // With a null parent, the root layout params in the XML are not resolved against
        // viewGroup.
        View v =
                LayoutInflater.from(context).inflate(R.layout.chat_apprentice_generate_item, null);
        ViewHolder vh = new ViewHolder();
        vh.tipsText = (TextView) v.findViewById(R.id.tvTips);
        v.setTag(vh);
        return v;
    }

    @Override
    public void bindView(View v, int position, RCRPacketApprenticeReminderMsg mCustomizeMessage, UIMessage uiMessage) {

        // Precondition: v carries the ViewHolder set in newView.
        ViewHolder vh = (ViewHolder) v.getTag();

        String content = mCustomizeMessage.getContent();
        // A null content clears the text, so a recycled view does not keep its earlier text.
        if (content != null) {
            vh.tipsText.setText(content);
        } else {
            vh.tipsText.setText("");
        }

    }

    @Override
    public Spannable getContentSummary(RCRPacketApprenticeReminderMsg mCustomizeMessage) {

        if (mCustomizeMessage != null) {
            try {
                // Any exception thrown while building the summary is swallowed, and the empty
                // summary below is returned instead.
                return new SpannableString(mCustomizeMessage.getContent());
            } catch (Exception e) {

            }
        }

        // Also used when the message itself is null.
        return new SpannableString("");
    }

    /**
     * Taps on this item are ignored.
     */
    @Override
    public void onItemClick(View view, int position, RCRPacketApprenticeReminderMsg
            mCustomizeMessage, UIMessage uiMessage) {


    }


    /**
     * Long presses get the base provider's default handling.
     */
    @Override
    public void onItemLongClick(View view, int position, RCRPacketApprenticeReminderMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    class ViewHolder {
        public TextView tipsText;
    }

}
