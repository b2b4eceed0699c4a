/*
 * Renders a dynamic-post chat message as a centred row with a caption and an optional thumbnail,
 * and gives the conversation list a text summary of it. newView inflates the layout once and
 * caches its views and original padding in a ViewHolder stored as the view's tag. bindView reuses
 * that cached state on every bind. The caption is chosen in the same way in bindView and
 * getContentSummary: voice first, then pictures, then plain text. A tap opens the post's detail
 * screen.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.entity.DynamicData;
import com.renranex.roar.ui.activity.TrendDetailActivity;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 动态消息项提供者必须继承IContainerItemProvider.MessageProvider<T><br>
 * 模板类T必须是定义过 @MessageTag Annotation 的 MessageContent 的子类
 */
@ProviderTag(messageContent = RCRPacketDynamicMsg.class, showPortrait = false, centerInHorizontal = true)
public class DynamicMsgProvider extends IContainerItemProvider.MessageProvider<RCRPacketDynamicMsg> {

    /**
     * Cached per inflated view, so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        public RoundTextView tipsText;
        public ImageView picImage;
        /**
         * The tips text padding as the layout defined it, saved in newView before any bind changes
         * it.
         */
        public int padLeft, padTop, padRight, padBottom;
    }

    @Override
    public void bindView(View v, int position, RCRPacketDynamicMsg content, UIMessage message) {
        // The tag was set in newView, so every view passed here already carries its holder.
        ViewHolder holder = (ViewHolder) v.getTag();
        DynamicData data = content.getDynamicData();
        // With no post data the row returns early and keeps whatever the previous bind left in it.
        if(data == null) return;
        String msgString = data.getContent();
        // Voice wins even when pictures are also present. A non-empty text body is shown as it is;
        // otherwise a fixed one-voice caption is used.
        if(data.getVoiceInfo() != null) {//包含语音
            msgString = (data.getContent() != null && !TextUtils.isEmpty(data.getContent())) ? data.getContent() : "发布了 1 段语音";
            holder.picImage.setVisibility(View.VISIBLE);
            holder.picImage.setImageResource(R.drawable.icon_msg_voice);
        } else if(data.getPicUrls() != null && data.getPicUrls().size() > 0) { //包含图片
            msgString = data.getContent() != null && !TextUtils.isEmpty(data.getContent()) ? data.getContent() : "发布了 " + data.getPicUrls().size() + " 张图片";
            holder.picImage.setVisibility(View.VISIBLE);
            // Only the first picture is shown, loaded at 36dp square with a placeholder until it
            // arrives.
            Glide.with(v.getContext())
                    .load(data.getPicUrls().get(0))
                    .override(ScreenUtil.dp2px(36), ScreenUtil.dp2px(36))
                    .placeholder(R.drawable.icon_placeholder).into(holder.picImage);
        } else {//仅纯文本
            holder.picImage.setVisibility(View.GONE);
        }
        holder.tipsText.setText(msgString);
        // Both branches set the padding, because recycled views would otherwise keep the padding
        // from their last bind. A text-only row gets a fixed 12dp/10dp padding, while a row with
        // an image gets the saved layout padding back.
        if(holder.picImage.getVisibility() == View.GONE){
            holder.tipsText.setPadding(ScreenUtil.dp2px(12), ScreenUtil.dp2px(10), ScreenUtil.dp2px(12), ScreenUtil.dp2px(10));
        } else {
            holder.tipsText.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
        }
    }

    @Override
    public Spannable getContentSummary(RCRPacketDynamicMsg rcdMsg) {
        // Follows the same precedence as bindView. Empty text is returned when there is no post
        // data.
        String text = "";
        DynamicData data = rcdMsg.getDynamicData();
        if(data != null) {
            text = data.getContent();
            if(data.getVoiceInfo() != null) {
                text = (data.getContent() != null && !TextUtils.isEmpty(data.getContent())) ? data.getContent() : "发布了 1 段语音";
            } else if(data.getPicUrls() != null && data.getPicUrls().size() > 0) {
                text = data.getContent() != null && !TextUtils.isEmpty(data.getContent()) ? data.getContent() : "发布了 " + data.getPicUrls().size() + " 张图片";
            }
        }
        return new SpannableString(text);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_dynamic_generate_item, null);
        ViewHolder holder = new ViewHolder();
        holder.tipsText = (RoundTextView) view.findViewById(R.id.msgTips);
        // Read right after inflation, so these are the layout's own values.
        holder.padLeft = holder.tipsText.getPaddingLeft();
        holder.padTop = holder.tipsText.getPaddingTop();
        holder.padRight = holder.tipsText.getPaddingRight();
        holder.padBottom = holder.tipsText.getPaddingBottom();
        holder.picImage = (ImageView) view.findViewById(R.id.chat_dynamic_img);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, RCRPacketDynamicMsg content, UIMessage message) {
        // Any exception in this block is caught and ignored, and the tap then does nothing. This
        // includes the case where the post data is null.
        try {
            Context ctx = view.getContext();
            DynamicData data = content.getDynamicData();
            // Opens the detail screen for this post's id, with "私聊" as the source label, and then
            // records the analytics event.
            TrendDetailActivity.Companion.enterDynamicDetail(ctx, "私聊", data.getId(), null);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatClickMoments());
        } catch (Exception e){ }
    }

    @Override
    public void onItemLongClick(View view, int position, RCRPacketDynamicMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }
}
