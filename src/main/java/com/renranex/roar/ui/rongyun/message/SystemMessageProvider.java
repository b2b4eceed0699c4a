/*
 * Shows system messages as cards with a title, body, optional image and optional "look detail"
 * link. bindView first hides every optional part and removes the link's listener, then turns parts
 * back on from the message data. The order matters because rows are reused: without the reset, an
 * image or link from an earlier message would stay. Visibility changes are mirrored to the
 * analytics agent.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.widget.RoundImageView;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Bound to RCSystemMsg, centered, without the built-in portrait.
 */
@ProviderTag(messageContent = RCSystemMsg.class, showPortrait = false, centerInHorizontal = true)
public class SystemMessageProvider extends IContainerItemProvider.MessageProvider<RCSystemMsg> {
    /**
     * Holder for the card's views, stored in the row tag by newView.
     */
    class SystemMessageHolder {
        public RoundImageView headPic;
        public TextView titleText;
        public RoundImageView imageView;
        public TextView contentText;
        public TextView detailText;
        public View divider;
        public View skipLayout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.system_message_item, null);

        SystemMessageHolder holder = new SystemMessageHolder();
        holder.headPic = (RoundImageView) view.findViewById(R.id.headPic);
        holder.titleText = (TextView) view.findViewById(R.id.msgTitle);
        holder.imageView = (RoundImageView) view.findViewById(R.id.imgUrl);
        holder.contentText = (TextView) view.findViewById(R.id.messageInfo);
        holder.detailText = (TextView) view.findViewById(R.id.lookDetail);
        holder.divider = view.findViewById(R.id.divider);
        holder.skipLayout = view.findViewById(R.id.skipBtnLayout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCSystemMsg rcSystemMsg, UIMessage uiMessage) {
        SystemMessageHolder holder = (SystemMessageHolder) view.getTag();

        // Starting state for every bind: image, detail text and divider are hidden and the link is
        // inert. The data checks below then decide what appears.
        holder.imageView.setVisibility(View.GONE);
        holder.detailText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.detailText, View.GONE);
        holder.divider.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
        holder.skipLayout.setOnClickListener(null);
        holder.detailText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.detailText, View.GONE);

        // Requests the sender portrait only when user info and its URI are both present. The
        // request size is 227 by 136 dp converted to pixels, with a transparent placeholder.
        if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getPortraitUri() != null) {
           ImageRequestUtils.requestImage(holder.headPic, uiMessage.getUserInfo().getPortraitUri().toString(), ScreenUtil.dp2px(227),  ScreenUtil.dp2px(136), R.drawable.transparent);
        }

        RCSystemMsg.Data data = rcSystemMsg.getData();
        if (data != null) {
            holder.titleText.setText(data.title);
            holder.contentText.setText(data.content);
            // Whenever data is present the head picture is set to the local system icon.
            holder.headPic.setImageResource(R.drawable.system_icon);

            // TextUtils.isEmpty covers both null and empty, so the image view becomes visible only
            // for a non-empty URL.
            if (!TextUtils.isEmpty(data.img)) {
                ImageRequestUtils.requestImage(holder.imageView, data.img, ScreenUtil.dp2px(227),  ScreenUtil.dp2px(136), R.drawable.transparent);

                holder.imageView.setVisibility(View.VISIBLE);
            }

            // The detail link, the divider and the click listener appear only when the data
            // carries a push message to route to.
            if (data.getPushMessage() != null) {
                holder.detailText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.detailText, View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);

                holder.skipLayout.setOnClickListener(new SystemPushClickListener(this, data));
            }
        }
    }

    @Override
    public Spannable getContentSummary(RCSystemMsg rcSystemMsg) {
        // Uses the message body as the preview text, unlike the other providers' fixed labels.
        RCSystemMsg.Data data = rcSystemMsg.getData();
        // The summary is the message's own content text, or empty when data is absent.
        if (data == null) {
            return new SpannableString("");
        }
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RCSystemMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCSystemMsg rcSystemMsg, UIMessage uiMessage) {
        super.onItemLongClick(view, position, rcSystemMsg, uiMessage);
    }
}
