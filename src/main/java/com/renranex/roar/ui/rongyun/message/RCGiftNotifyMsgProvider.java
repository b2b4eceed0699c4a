/*
 * Renders a private-chat gift notification as a chat bubble and builds its one-line conversation
 * summary. newView inflates the layout once and caches four child views in a GiftNotifyHolder
 * stored as the view's tag; bindView reads that holder back and fills it from the message's gift
 * data. A sent gift gets a white-edged background and no give-back button. A received one shows
 * the button until the message's extra JSON marks it clicked, and a tap on it goes to
 * GiftDialogClickListener.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.message.RCGiftNotifyMsg;
import io.rong.imkit.model.PrivateChatGiftNotify;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.json.JSONObject;

@ProviderTag(messageContent = RCGiftNotifyMsg.class)
public class RCGiftNotifyMsgProvider extends IContainerItemProvider.MessageProvider<RCGiftNotifyMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.private_chat_gift_item, null);
        GiftNotifyHolder holder = new GiftNotifyHolder();

        holder.container = view.findViewById(R.id.escort_accost_gift_layout);
        holder.nameText = view.findViewById(R.id.tv_gift_name);
        holder.giftImage = view.findViewById(R.id.chat_gift_img);
        holder.giveBackButton = view.findViewById(R.id.btnGiveBack);

        // bindView casts this tag back, so it needs a view built here; the cast sits outside its
        // try block.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCGiftNotifyMsg content, UIMessage message) {
        GiftNotifyHolder holder = (GiftNotifyHolder) view.getTag();

        PrivateChatGiftNotify.Data data = null;
        try {
            // Any exception in this block is swallowed. The recycled view then keeps whatever it
            // showed before.
            data = content.getGiftNotify();
            if (data != null && data.getGift() != null) {
                // Example: a gift named Rose with count 3 reads "Rose x3".
                holder.nameText.setText(data.getGift().getName() + " x" + data.getCount());
                // The picture is loaded at a fixed 60 dp square, with the default icon shown until
                // it arrives.
                Glide.with(view.getContext())
                        .load(data.getGift().getPicUrl())
                        .override(ScreenUtil.dp2px(60), ScreenUtil.dp2px(60))
                        .placeholder(R.drawable.default_gift_icon).into(holder.giftImage);

                // Direction picks the bubble style, and only received gifts can be given back.
                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                    holder.container.setBackgroundResource(R.drawable.bg_escort_gif_white_edge);
                    holder.giveBackButton.setVisibility(View.GONE);
                    // Each visibility change is also reported to the analytics agent.
                    VdsAgent.onSetViewVisibility(holder.giveBackButton, View.GONE);
                } else {
                    holder.container.setBackgroundResource(R.drawable.bg_escort_gif);
                    String extra = message.getExtra();
                    // A received message with no extra has not been answered yet, so the button
                    // shows.
                    if (extra == null || extra.isEmpty()) {
                        holder.giveBackButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.giveBackButton, View.VISIBLE);
                    } else {
                        JSONObject jsonObject = new JSONObject(extra);
                        // An absent or non-boolean "hasClicked" counts as not answered yet.
                        boolean hasClicked = jsonObject.optBoolean("hasClicked");
                        if (hasClicked) {
                            holder.giveBackButton.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(holder.giveBackButton, View.GONE);
                        } else {
                            holder.giveBackButton.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(holder.giveBackButton, View.VISIBLE);
                        }
                    }
                    // A new listener on each bind ties the button to this message rather than one
                    // the reused view showed before.
                    holder.giveBackButton.setOnClickListener(new GiftDialogClickListener(this, message));
                }
            } else {
                // Missing data or gift clears the text, shows the default icon, hides the button
                // and detaches its listener, so nothing stale stays visible.
                holder.nameText.setText("");
                Glide.with(view.getContext()).load(R.drawable.default_gift_icon).into(holder.giftImage);
                holder.giveBackButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.giveBackButton, View.GONE);
                holder.giveBackButton.setOnClickListener(null);
            }
        } catch (Exception e) {}
    }

    @Override
    public Spannable getContentSummary(RCGiftNotifyMsg content) {
        PrivateChatGiftNotify.Data giftNotify = content.getGiftNotify();
        if (giftNotify != null && giftNotify.getGift() != null) {
            // Unlike the bubble there is no space before x: Rose with count 3 gives 送你 Rosex3.
            // Without gift data a fixed label is returned.
            String msg = "送你 " + giftNotify.getGift().getName() + "x" + giftNotify.getCount();
            return new SpannableString(msg);
        }
        return new SpannableString("私聊送礼");
    }

    @Override
    public void onItemClick(View view, int position, RCGiftNotifyMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCGiftNotifyMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    /**
     * Per-view cache of the children found in newView, so bindView needs no view lookups.
     */
    private static class GiftNotifyHolder {
        public RelativeLayout container;
        public TextView nameText;
        public ImageView giftImage;
        public Button giveBackButton;
    }
}
