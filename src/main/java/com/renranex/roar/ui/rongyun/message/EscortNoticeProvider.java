/*
 * Renders RCCustomEscortNoticeMsg items in a conversation: newView inflates escort_message_item
 * and stores a holder in the view's tag, and bindView fills its title and the template-formatted
 * body. The title depends on the target id of the last bound message, kept in targetId, which
 * getContentSummary also falls back to; ids 10001 and 10002 get fixed titles, all others an empty
 * one.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.utils.MessageSpanUtils;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RCCustomEscortNoticeMsg.class,showPortrait = true,centerInHorizontal = false)
public class EscortNoticeProvider extends IContainerItemProvider.MessageProvider<RCCustomEscortNoticeMsg> {
    private String targetId = "";

    @Override
    public Spannable getContentSummary(RCCustomEscortNoticeMsg data) {
        if (data != null) {
            try {
                String text = "";
                // The summary is the concatenated text of every template item; any exception, for
                // example from missing data or items, falls through to the title instead.
                for (MessageTemplate.ItemsBean item : data.getData().getItems()) {
                    text += item.getText();
                }
                return new SpannableString(text);
            } catch (Exception e) {
            }
        }
        return new SpannableString(getTitle());
    }

    @Override
    public void bindView(View v, int position, RCCustomEscortNoticeMsg content, UIMessage message) {
        // The view must come from newView, whose holder is read from the tag; when data is null
        // nothing is set and the view keeps its earlier text.
        EscortNoticeProvider.EscortViewHolder holder = (EscortNoticeProvider.EscortViewHolder) v.getTag();
        MessageTemplate data = content.getData();
        if (data != null) {
            // targetId is shared by every bind and summary call, so the title reflects the most
            // recently bound message.
            targetId = message.getTargetId();
            holder.title.setText(getTitle());
            MessageSpanUtils.setMessageTemplate(holder.info,data);
        }

    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.escort_message_item, null);
        EscortNoticeProvider.EscortViewHolder holder = new EscortNoticeProvider.EscortViewHolder();
        holder.title = (TextView) view.findViewById(R.id.msgTitle);
        holder.info = (TextView) view.findViewById(R.id.messageInfo);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, RCCustomEscortNoticeMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCCustomEscortNoticeMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    class EscortViewHolder {
        public TextView title;
        public TextView info;
    }

    private String getTitle() {
        if ("10001".equals(targetId)) {
            return "陪伴助手";
        } else if ("10002".equals(targetId)) {
            return "师徒助手";
        } else {
            return "";
        }
    }

    /**
     * Chooses a click listener from the href, taking the id as everything after the first six
     * characters, so "#user#42" gives "42" and "#room#7" gives "7". An href matching no form
     * leaves any earlier listener on the view.
     */
    private void handleHrefAction(MessageTemplate data,View view){
        String href = data.getHref();
        if (href.contains("#user#")) {
            // 房间用户卡
            String userId = href.substring(6);
            view.setOnClickListener(new UserDataCardClickListener(this,userId));
        } else if (href.contains("#room#")) {
            // 跳转房间
            String roomId = href.substring(6);
            view.setOnClickListener(new SkipRoomClickListener(this,roomId));
        } else if (href.contains("#user_friendliness#")) {
            view.setOnClickListener(new OpenIntimacyPageClickListener(this));
        }else if (href.startsWith("http")) {
            // WebView 打开
            view.setOnClickListener(new EscortWebLinkClickListener(this, href));
        }
    }
}
