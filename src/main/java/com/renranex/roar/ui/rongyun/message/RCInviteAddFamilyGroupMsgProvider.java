/*
 * Renders a family-group invitation as a bubble with invite text and up to nine member avatars,
 * opening the group detail page when its invite area is tapped. newView inflates the layout and
 * caches the text view, the invite area and the nine avatar image views, in avatarIds order, in a
 * holder set as the view's tag. bindView fills them from the message's group data and attaches a
 * FamilyGroupInviteClickListener.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renranex.roar.result.InveiteAddFamilyGroupId;
import com.renranex.roar.utils.ImageLoadHelper;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

@ProviderTag(messageContent = RCInviteAddFamilyGroupMsg.class, showPortrait = true)
public class RCInviteAddFamilyGroupMsgProvider extends IContainerItemProvider.MessageProvider<RCInviteAddFamilyGroupMsg> {
    /**
     * Fixed order of the nine avatar slots; the n-th URL of the avatar list goes to the n-th id
     * here.
     */
    private int[] avatarIds = {
            R.id.avatar1,
            R.id.avatar2,
            R.id.avatar3,
            R.id.avatar4,
            R.id.avatar5,
            R.id.avatar6,
            R.id.avatar7,
            R.id.avatar8,
            R.id.avatar9,

    };

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_invite_add_family_group_item, null);
        FamilyInviteHolder holder = new FamilyInviteHolder();

        holder.inviteLayout = view.findViewById(R.id.inviteLayout);
        // The text view id comes from the IM library's resources, not the app's.
        holder.contentText = view.findViewById(io.rong.imkit.R.id.content);

        holder.avatarViews.clear();
        for (int id : avatarIds) {
            holder.avatarViews.add((ImageView) view.findViewById(id));
        }
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCInviteAddFamilyGroupMsg content, UIMessage message) {
        FamilyInviteHolder holder = (FamilyInviteHolder) view.getTag();
        InveiteAddFamilyGroupId data = content.getGroupId();

        // With null group data nothing is updated, so the view keeps its earlier text, avatars and
        // listener.
        if (data != null) {
            String payStr = String.format("“%s” 邀请你加入「%s」家族，点击查看详情。", data.getInvite_user_nickname(), data.getName());
            holder.contentText.setText(payStr);
            // All slots are cleared first so a reused view drops avatars from an earlier message.
            for (ImageView avatarView : holder.avatarViews) {
                avatarView.setImageDrawable(null);
            }
            // Avatars load only for one to nine URLs. Example: three URLs fill avatar1 to avatar3
            // and leave six empty; ten or more leave all nine empty.
            if (data.getUser_avatar_list() != null && data.getUser_avatar_list().size() > 0
                    && data.getUser_avatar_list().size() <= 9 && holder.avatarViews.size() <= 9) {
                int index = 0;
                for (String url : data.getUser_avatar_list()) {
                    ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(url, holder.avatarViews.get(index));
                    index++;
                }
            }
            holder.inviteLayout.setOnClickListener(new FamilyGroupInviteClickListener(this, data));
        }
    }

    @Override
    public Spannable getContentSummary(RCInviteAddFamilyGroupMsg content) {
        return new SpannableString("邀请加入家族");
    }

    @Override
    public void onItemLongClick(View view, int position, RCInviteAddFamilyGroupMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public void onItemClick(View view, int position, RCInviteAddFamilyGroupMsg content, UIMessage message) {
    }

    private class FamilyInviteHolder {
        public View inviteLayout;
        public TextView contentText;
        public List<ImageView> avatarViews = new ArrayList<>();
    }
}
