/*
 * Renders an accost-gift chat message as a row with the gift name and count and the gift picture.
 * It also supplies the summary text for the conversation list. newView inflates the layout and
 * caches its views in a ViewHolder tag. bindView fills the cached views from the message's gift
 * data and picks the background by message direction. Taps on the item do nothing.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.message.RCRPacketEscortAccostGiftMsg;
import io.rong.imkit.model.EscortAccostGiftIMResult;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 礼物消息项提供者必须继承IContainerItemProvider.MessageProvider<T>
 * 模板类T必须是定义过 @MessageTag Annotation 的 MessageContent 的子类
 */
@ProviderTag(messageContent = RCRPacketEscortAccostGiftMsg.class)
public class EscortAccostGiftProvider extends IContainerItemProvider.MessageProvider<RCRPacketEscortAccostGiftMsg> {

    class ViewHolder {
        public RelativeLayout layout;
        public TextView giftNameText;
        public ImageView giftImage;
    }

    @Override
    public void bindView(View v, int position, RCRPacketEscortAccostGiftMsg content, UIMessage message) {
        // The holder is the one newView stored as this view's tag.
        ViewHolder holder = (ViewHolder) v.getTag();
        EscortAccostGiftIMResult.AccostGift data = content.getAccostGiftData();
        // Without gift data the row keeps whatever the previous bind left in it.
        if(data == null) return;
        // For example, name "Rose" and count 3 give "Rose x3".
        holder.giftNameText.setText(data.getGiftName() + " x" + data.getGiftCount());
        // The gift picture is loaded at 60dp square, with the default gift icon as a placeholder.
        Glide.with(v.getContext())
                .load(data.getGiftPicUrl())
                .override(ScreenUtil.dp2px(60), ScreenUtil.dp2px(60))
                .placeholder(R.drawable.default_gift_icon).into(holder.giftImage);
        // Both branches set a background, so a recycled row never keeps the other direction's
        // look. Sent messages get the white-edged variant.
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.layout.setBackgroundResource(R.drawable.bg_escort_gif_white_edge);
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_escort_gif);
        }
    }

    @Override
    public Spannable getContentSummary(RCRPacketEscortAccostGiftMsg rcdMsg) {
        EscortAccostGiftIMResult.AccostGift data = rcdMsg.getAccostGiftData();
        String text = "";
        if(data != null) {
            // Same name-and-count text as the row, prefixed with "送你". It stays empty when there
            // is no gift data.
            text = "送你 " + data.getGiftName() + " x" + data.getGiftCount();
        }
        return new SpannableString(text);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_escort_accost_gift_generate_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (RelativeLayout) view.findViewById(R.id.escort_accost_gift_layout);
        holder.giftNameText = (TextView) view.findViewById(R.id.tv_gift_name);
        holder.giftImage = (ImageView) view.findViewById(R.id.chat_gift_img);
        view.setTag(holder);
        return view;
    }

    /**
     * Taps on this item are left without action.
     */
    @Override
    public void onItemClick(View view, int position, RCRPacketEscortAccostGiftMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketEscortAccostGiftMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }
}
