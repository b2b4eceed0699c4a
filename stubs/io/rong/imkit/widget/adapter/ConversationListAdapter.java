// Stand-in for the IMKit fork's ConversationListAdapter: rows of the conversation list (title, latest
// message summary, time, unread badge, the app's relation label), with the app's click hooks for its
// own say-hi, like and dynamic entries.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public interface OnSayHiItemClick {
        void onItemClick();
    }

    public interface OnMyLikeItemClick {
        void onItemClick();
    }

    public interface OnDynamicItemClick {
        void onItemClick();
    }

    private OnSayHiItemClick onSayHiItemClick;
    private OnMyLikeItemClick onMyLikeItemClick;
    private OnDynamicItemClick onDynamicItemClick;

    public ConversationListAdapter() {
    }

    public ConversationListAdapter(Context context) {
        super(context);
    }

    public void setOnSayHiItemClick(OnSayHiItemClick l) { this.onSayHiItemClick = l; }
    public void setOnMyLikeItemClick(OnMyLikeItemClick l) { this.onMyLikeItemClick = l; }
    public void setOnDynamicItemClick(OnDynamicItemClick l) { this.onDynamicItemClick = l; }

    /** Runs the app's hook for its own entries; false for ordinary conversations. */
    public boolean performSpecialItemClick(UIConversation item) {
        if (item == null) return false;
        if (item.isSayHiItem()) {
            if (onSayHiItemClick != null) onSayHiItemClick.onItemClick();
            return true;
        }
        if (item.isLikeItem()) {
            if (onMyLikeItemClick != null) onMyLikeItemClick.onItemClick();
            return true;
        }
        if (item.isDynamicItem()) {
            if (onDynamicItemClick != null) onDynamicItemClick.onItemClick();
            return true;
        }
        return false;
    }

    private static final class Holder {
        TextView title;
        TextView label;
        TextView time;
        TextView summary;
        TextView unread;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        Holder h = new Holder();
        h.title = new TextView(context);
        h.title.setSingleLine(true);
        h.label = new TextView(context);
        h.time = new TextView(context);
        h.time.setGravity(Gravity.END);
        h.summary = new TextView(context);
        h.summary.setSingleLine(true);
        h.summary.setEllipsize(TextUtils.TruncateAt.END);
        h.unread = new TextView(context);
        h.unread.setTextColor(Color.WHITE);
        h.unread.setBackgroundColor(Color.RED);
        top.addView(h.title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        top.addView(h.label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(h.time, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bottom.addView(h.summary, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(h.unread, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(top);
        row.addView(bottom);
        row.setTag(h);
        return row;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        Holder h = (Holder) v.getTag();
        if (data == null) return;
        String title = data.getUiConversationTitle();
        h.title.setText(title == null || title.isEmpty() ? data.getConversationTargetId() : title);
        String label = data.getRelationType();
        if (data.getHasRedEnvelopes()) label = (label == null ? "" : label + " ") + "红包";
        h.label.setText(label == null ? "" : " " + label);
        long time = data.getUIConversationTime();
        h.time.setText(time > 0 ? RongDateUtils.getConversationListFormatDate(time, v.getContext()) : "");
        h.summary.setText(summaryOf(v.getContext(), data.getMessageContent()));
        int unread = data.getUnReadMessageCount();
        h.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        h.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /** The one-line summary of a message body: the provider's for app bodies, a label for built-ins. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CharSequence summaryOf(Context context, MessageContent content) {
        if (content == null) return "";
        if (content instanceof TextMessage) {
            String text = ((TextMessage) content).getContent();
            return text == null ? "" : text;
        }
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof GIFMessage) return "[动图]";
        if (content instanceof VoiceMessage) return "[语音]";
        if (content instanceof LocationMessage) return "[位置]";
        if (content instanceof RichContentMessage) return "[图文消息]";
        if (content instanceof InformationNotificationMessage) {
            String text = ((InformationNotificationMessage) content).getMessage();
            return text == null ? "" : text;
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        if (provider != null) {
            try {
                Spannable s = provider.getContentSummary(context, content);
                return s == null ? "" : s;
            } catch (RuntimeException ignored) {
                // A body the provider can't summarise shows no text.
            }
        }
        return "";
    }
}
