/*
 * Renders the Rong IM kit chat item for an RCCpRequestOkMsg. newView inflates the layout once and
 * caches its child views in a holder stored as the view tag. bindView runs on each reuse of that
 * view, reads the message's CPUsers and fills the left avatar from the sender and the right avatar
 * from the recipient. Taps on either avatar go to CpFromUserClickListener or
 * CpToUserClickListener, while a tap on the item itself does nothing.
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
 * The tag registers this provider for RCCpRequestOkMsg content and asks the kit to draw the item
 * centered, with no sender portrait.
 */
@ProviderTag(messageContent = RCCpRequestOkMsg.class, showPortrait = false, centerInHorizontal = true)
public class CpRequestOkMessageProvider extends IContainerItemProvider.MessageProvider<RCCpRequestOkMsg> {

    /**
     * Caches the looked-up child views so that binding a recycled item avoids repeated
     * findViewById calls.
     */
    class CpRequestOkHolder {
        public TextView sendTimeText;
        RoundImageView leftAvatar;
        RoundImageView rightAvatar;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_chat_item_become_cp, null);
        CpRequestOkHolder holder = new CpRequestOkHolder();
        holder.sendTimeText = (TextView) view.findViewById(R.id.jmui_send_time_txt);
        holder.leftAvatar = view.findViewById(R.id.leftAvatarIv);
        holder.rightAvatar = view.findViewById(R.id.rightAvatarIv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCCpRequestOkMsg message, UIMessage uiMessage) {
        // The tag is always the holder set in newView, so the view passed in must come from this
        // provider's newView.
        CpRequestOkHolder holder = (CpRequestOkHolder) view.getTag();
        CPUsers cpUsers = message.getCpUsers();
        // With no CPUsers, the avatars keep whatever image and click listener an earlier bind left
        // on this recycled view.
        if(null != cpUsers){
            ImageRequestUtils.requestImage(holder.leftAvatar,cpUsers.getFromUserInfo().getAvatar(),R.drawable.default_user_bg);
            UserHelper.INSTANCE.setAvatarBoarderColor(holder.leftAvatar,cpUsers.getFromUserInfo().getSex());
            ImageRequestUtils.requestImage(holder.rightAvatar,cpUsers.getToUserInfo().getAvatar(),R.drawable.default_user_bg);
            UserHelper.INSTANCE.setAvatarBoarderColor(holder.rightAvatar,cpUsers.getToUserInfo().getSex());
            holder.leftAvatar.setOnClickListener(new CpFromUserClickListener(this, view, cpUsers));
            holder.rightAvatar.setOnClickListener(new CpToUserClickListener(this, view, cpUsers));
        }
    }

    @Override
    public Spannable getContentSummary(RCCpRequestOkMsg rcCpRequestOkMsg) {
        return new SpannableString("组cp成功");
    }

    @Override
    public void onItemClick(View view, int position, RCCpRequestOkMsg rcCpRequestOkMsg, UIMessage uiMessage) {}

    @Override
    public void onItemLongClick(View view, int position, RCCpRequestOkMsg content, UIMessage message) {
        super.onItemLongClick( view,position,  content, message) ;
    }
}
