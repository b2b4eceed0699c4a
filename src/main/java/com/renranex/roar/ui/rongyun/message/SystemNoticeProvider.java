/*
 * Renders RCCustomSystemNoticeMsg as a centred notice without portrait: newView inflates
 * rc_system_notice_item and keeps its TextView in a holder on the view's tag, and bindView formats
 * the template into it and wires a click action from the template's href. Every notice has the
 * fixed summary "系统消息".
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

@ProviderTag(messageContent = RCCustomSystemNoticeMsg.class, showPortrait = false, centerInHorizontal = true)
public class SystemNoticeProvider extends IContainerItemProvider.MessageProvider<RCCustomSystemNoticeMsg> {
    @Override
    public void bindView(View v, int position, RCCustomSystemNoticeMsg content, UIMessage message) {
        // The tag holder exists only on views built by newView; with null data the text and
        // listener stay as they were.
        SystemNoticeViewHolder holder = (SystemNoticeViewHolder) v.getTag();
        MessageTemplate data = content.getData();
        if (data != null) {
            MessageSpanUtils.setMessageTemplate(holder.text, data);
            // The listener is set on every bind. An href matching none of the forms clears any
            // earlier listener on the view.
            handleHrefAction(data, holder.text);
        }
    }

    @Override
    public Spannable getContentSummary(RCCustomSystemNoticeMsg data) {
        return new SpannableString("系统消息");
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_system_notice_item, null);
        SystemNoticeProvider.SystemNoticeViewHolder holder = new SystemNoticeProvider.SystemNoticeViewHolder();
        holder.text = (TextView) view.findViewById(R.id.txt);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, RCCustomSystemNoticeMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCCustomSystemNoticeMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    class SystemNoticeViewHolder {
        public TextView text;
    }

    /**
     * Checks run in order, so an href containing "#user#" becomes a user card even if it also
     * holds a later marker. The href must not be null, as contains is called on it directly. The
     * id is the text after the first six characters: "#user#42" gives "42", "#room#7" gives "7".
     */
    private void handleHrefAction(MessageTemplate data, View view) {
        String href = data.getHref();
        if (href.contains("#user#")) {
            // 房间用户卡
            String userId = href.substring(6);
            view.setOnClickListener(new UserCardClickListener(this, userId));
        } else if (href.contains("#room#")) {
            // 跳转房间
            String roomId = href.substring(6);
            view.setOnClickListener(new RoomClickListener(this, roomId));
        }else if (href.contains("#user_friendliness#")) {
            view.setOnClickListener(new IntimacyPageClickListener(this));
        } else if (href.startsWith("http")) {
            // WebView 打开
            view.setOnClickListener(new SystemWebLinkClickListener(this, href));
        } else {
            view.setOnClickListener(null);
        }
    }
}
