/*
 * Draws the CP report card in a RongCloud IMKit conversation. newView inflates the row once and
 * caches its child views in a holder stored as the view's tag. bindView, which the list may call
 * many times on a reused row, reads that holder back and fills both avatars from the message's
 * CPUsers. A click listener is attached to the row's root layout when it exists.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renranex.roar.result.CPUsers;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoundImageView;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Registers this provider for RCCpReportMsg; rows are centered and drawn without the sender
 * portrait.
 */
@ProviderTag(messageContent = RCCpReportMsg.class, showPortrait = false, centerInHorizontal = true)
public class CpReportMessageProvider extends IContainerItemProvider.MessageProvider<RCCpReportMsg> {
    /**
     * Holds the looked-up child views so bindView skips repeated findViewById calls. The send-time
     * text is looked up but never written here.
     */
    class CpReportHolder {
        public TextView sendTimeText;
        RoundImageView leftAvatar;
        RoundImageView rightAvatar;
        public View rootLayout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflates with a null parent, so the list container lays the row out itself.
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_chat_item_cp_report, null);
        CpReportHolder holder = new CpReportHolder();
        holder.sendTimeText = (TextView) view.findViewById(R.id.jmui_send_time_txt);
        holder.leftAvatar = (RoundImageView) view.findViewById(R.id.leftAvatarIv);
        holder.rightAvatar = (RoundImageView) view.findViewById(R.id.rightAvatarIv);
        holder.rootLayout = view.findViewById(R.id.send_root_layout);
        // bindView depends on this tag; a view that did not come from this method would fail the
        // cast there.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCCpReportMsg rcCpReportMsg, UIMessage uiMessage) {
        CpReportHolder holder = (CpReportHolder) view.getTag();
        CPUsers cpUsers = rcCpReportMsg.getCpUsers();
        // A report without user data shows default avatars and no click handler.
        if (cpUsers == null) {
            holder.leftAvatar.setImageResource(R.drawable.default_user_bg);
            holder.rightAvatar.setImageResource(R.drawable.default_user_bg);
            // The layout may lack this id, so the root may be null and is checked before use.
            if (holder.rootLayout != null) {
                holder.rootLayout.setOnClickListener(null);
            }
            return;
        }

        // The left avatar always shows the "from" user and the right one the "to" user. Each falls
        // back to the default picture while loading or on failure, and gets a border colored by
        // that user's sex.
        ImageRequestUtils.requestImage(holder.leftAvatar, cpUsers.getFromUserInfo().getAvatar(), R.drawable.default_user_bg);
        UserHelper.INSTANCE.setAvatarBoarderColor(holder.leftAvatar, cpUsers.getFromUserInfo().getSex());
        ImageRequestUtils.requestImage(holder.rightAvatar, cpUsers.getToUserInfo().getAvatar(), R.drawable.default_user_bg);
        UserHelper.INSTANCE.setAvatarBoarderColor(holder.rightAvatar, cpUsers.getToUserInfo().getSex());

        if (holder.rootLayout != null) {
            // A new listener is made on every bind, so a reused row always points at the current
            // message's users.
            holder.rootLayout.setOnClickListener(new CpReportClickListener(this, view, cpUsers));
        }

    }

    @Override
    public Spannable getContentSummary(RCCpReportMsg rcCpReportMsg) {
        // Fixed text shown as this message's preview in conversation lists.
        return new SpannableString("cp报告");
    }

    /**
     * Intentionally empty: taps are handled by the root layout listener, not the item click.
     */
    @Override
    public void onItemClick(View view, int position, RCCpReportMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCCpReportMsg rcCpReportMsg, UIMessage uiMessage) {
        super.onItemLongClick(view, position, rcCpReportMsg, uiMessage);
    }
}
