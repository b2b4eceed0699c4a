/*
 * Draws the CP invite card in a RongCloud chat: the ProviderTag ties it to RCCpInviteClockMsg,
 * centred and with no portrait. On each bind it starts an async lookup of the sender's user info,
 * and AvatarLoadCallback later fills the avatar. A tap on the avatar opens the sender's page
 * through UserPageClickListener. A tap on the card button sends the card's task id through
 * CpDailyTaskClickListener. The holder on the view's tag is passed into both helpers, so they act
 * on the same row.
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

import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.CPCard;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RCCpInviteClockMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class CpInviteClockProvider extends IContainerItemProvider.MessageProvider<RCCpInviteClockMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The holder stored on the tag is what bindView and the helper classes expect to find.
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_chat_item_receive_invite_cp, null);
        CpInviteClockHolder holder = new CpInviteClockHolder();
        holder.avatarIv = view.findViewById(R.id.rightAvatarIv);
        holder.cardBtn = (TextView) view.findViewById(R.id.goToCardBtn);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCCpInviteClockMsg content, final UIMessage message) {
        CpInviteClockHolder holder = (CpInviteClockHolder) v.getTag();

        // The sender's id drives both the avatar lookup and the user-page link.
        final String userId = message.getMessage().getSenderUserId();
        // The lookup is async, with "0" as its second argument; the avatar is set later in the
        // callback, not during this bind.
        UserRepository.INSTANCE.getSimpleUserInfo(userId,"0").enqueue(new AvatarLoadCallback(this,holder));

        // The id is kept as a string here and turned into an integer only when the avatar is
        // tapped.
        holder.avatarIv.setOnClickListener(new UserPageClickListener(this, userId, holder));

        final CPCard cpCard = content.getCpCard();

        // With no card, any listener left on cardBtn from an earlier bind is cleared.
        if (cpCard == null ) {
            holder.cardBtn.setOnClickListener(null);
            return;
        }

        // The listener carries this bind's card, so a tap reports the task id of the message now
        // shown.
        holder.cardBtn.setOnClickListener(new CpDailyTaskClickListener(this, cpCard));
    }

    @Override
    public Spannable getContentSummary(RCCpInviteClockMsg mgs) {
        // The summary is a fixed label, whatever the card holds.
        return new SpannableString("cp邀请打卡");
    }

    @Override
    public void onItemClick(View view, int position, RCCpInviteClockMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCCpInviteClockMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * Shared with AvatarLoadCallback and UserPageClickListener, which reach avatarIv through it.
     */
    class CpInviteClockHolder {
        public ImageView avatarIv;
        TextView cardBtn;
    }
}
