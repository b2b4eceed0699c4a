// Stand-in for the IMKit fork's MessageListAdapter: the rows of a chat. App bodies are drawn by the
// message providers registered with RongIM.registerMessageTemplate; built-in bodies as text. Rows go
// right for sent, left for received and centred when the provider's @ProviderTag asks; a sent message that failed
// has the kit's failed mark (a red dot with "!") beside it.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.VoiceMessage;

public class MessageListAdapter extends BaseAdapter<UIMessage> {
    /** Rows further apart than this get a time label. */
    private static final long TIME_GAP_MS = 5 * 60 * 1000L;

    private String userId;
    private String userAvatar;

    public MessageListAdapter(Context context) {
        super(context);
    }

    /** The current user's id and avatar, used for the user's own rows. */
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserId() { return userId; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public String getUserAvatar() { return userAvatar; }

    private static final class Row {
        TextView time;
        TextView name;
        LinearLayout body;
        TextView failed;
        Object provider;
        View content;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 8, 24, 8);
        Row r = new Row();
        r.time = new TextView(context);
        r.time.setGravity(Gravity.CENTER_HORIZONTAL);
        r.name = new TextView(context);
        r.body = new LinearLayout(context);
        r.failed = new TextView(context);
        r.failed.setText("!");
        r.failed.setTextColor(Color.WHITE);
        r.failed.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        r.failed.setBackground(dot);
        row.addView(r.time, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(r.name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(r.body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.setTag(r);
        return row;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindView(View v, final int position, final UIMessage data) {
        Row r = (Row) v.getTag();
        if (data == null) return;
        Context context = v.getContext();
        UIMessage previous = position > 0 ? getItem(position - 1) : null;
        boolean showTime = previous == null || data.getSentTime() - previous.getSentTime() > TIME_GAP_MS;
        r.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        r.time.setText(showTime ? RongDateUtils.getConversationFormatDate(data.getSentTime(), context) : "");

        MessageContent content = data.getContent();
        final IContainerItemProvider.MessageProvider provider =
                content == null ? null : RongIM.getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = tag != null && tag.centerInHorizontal();
        boolean showName = !center && !sent && (tag == null || tag.showPortrait());
        UserInfo user = data.getUserInfo();
        r.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        r.name.setText(showName ? (user != null && user.getName() != null ? user.getName() : data.getSenderUserId()) : "");

        Object wanted = provider != null ? provider : TextView.class;
        if (r.content == null || r.provider != wanted) {
            r.body.removeAllViews();
            r.content = provider != null ? provider.newView(context, r.body) : new TextView(context);
            r.provider = wanted;
            int dotSize = (int) (20 * context.getResources().getDisplayMetrics().density);
            r.body.addView(r.failed, new LinearLayout.LayoutParams(dotSize, dotSize));
            r.body.addView(r.content);
        }
        r.failed.setVisibility(sent && data.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) r.content.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        r.body.setGravity((center ? Gravity.CENTER_HORIZONTAL : (sent ? Gravity.END : Gravity.START)) | Gravity.CENTER_VERTICAL);
        r.content.setLayoutParams(lp);
        boolean hidden = tag != null && tag.hide();
        v.setVisibility(hidden ? View.GONE : View.VISIBLE);

        if (provider != null) {
            provider.bindView(r.content, position, content, data);
        } else {
            ((TextView) r.content).setText(ConversationListAdapter.summaryOf(context, content)
                    + (content instanceof VoiceMessage ? " " + ((VoiceMessage) content).getDuration() + "\"" : ""));
        }
        r.content.setOnClickListener(view -> onRowClick(view, position, data, provider));
        r.content.setOnLongClickListener(view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null && l.onMessageLongClick(view.getContext(), view, data.getMessage())) return true;
            if (provider != null) provider.onItemLongClick(view, position, data.getContent(), data);
            return true;
        });
        r.name.setOnClickListener(view -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null && user != null) {
                l.onUserPortraitClick(view.getContext(), data.getConversationType(), user, data.getTargetId());
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onRowClick(View view, int position, UIMessage data, IContainerItemProvider.MessageProvider provider) {
        RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
        if (l != null && l.onMessageClick(view.getContext(), view, data.getMessage())) return;
        if (provider != null) {
            provider.onItemClick(view, position, data.getContent(), data);
        } else if (data.getContent() instanceof VoiceMessage) {
            VoiceMessage voice = (VoiceMessage) data.getContent();
            AudioPlayManager player = AudioPlayManager.getInstance();
            if (player.isPlaying() && voice.getUri() != null && voice.getUri().equals(player.getPlayingUri())) {
                player.stopPlay();
            } else {
                player.startPlay(view.getContext(), voice.getUri(), null);
            }
        }
    }
}
