/*
 * Renders the Rong IM kit chat item for an UnLockFriendnessMsg. newView inflates the layout and
 * caches its three TextViews in a holder kept as the view tag, and bindView fills them from the
 * message's FriendnessUpdate: the score sentence, the relationship title and the points still
 * needed. Tapping the title fires OpenIntimacyClickListener. getContentSummary builds the
 * conversation-list preview by reusing the score sentence.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renranex.roar.result.FriendnessUpdate;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Locale;

@ProviderTag(messageContent = UnLockFriendnessMsg.class, showPortrait = false, centerInHorizontal = true)
public class UnlockFriendnessMessageProvider extends IContainerItemProvider.MessageProvider<UnLockFriendnessMsg> {

    class UnlockFriendnessHolder {
        public TextView scoreText;
        public TextView titleText;
        public TextView nextText;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.unlock_friendness_update, null);
        UnlockFriendnessHolder holder = new UnlockFriendnessHolder();
        holder.scoreText = view.findViewById(R.id.updateInfo1);
        holder.titleText = view.findViewById(R.id.updateInfo2);
        holder.nextText = view.findViewById(R.id.tvNext);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, UnLockFriendnessMsg content, UIMessage message) {
        UnlockFriendnessHolder holder = (UnlockFriendnessHolder) view.getTag();
        FriendnessUpdate update = content.getUpdate();
        if(null != update) {
            // Locale.ENGLISH keeps a dot as the decimal separator on every device locale, and %.2f
            // rounds to two places, so a score of 63.456 shows as 63.46.
            String scoreString = String.format(Locale.ENGLISH,"恭喜你们亲密度已达到%.2f ，解锁了关系称号：",update.getScore());
            holder.scoreText.setText(scoreString);
            // The %s format turns a null title into the text null.
            holder.titleText.setText(String.format("%s", update.getTitle()));
            // The points still needed are 100 minus the score, so a score of 63.5 gives 36.50. At
            // a score of 100 or more the difference is zero or negative, and the check below swaps
            // in a fixed sentence.
            String nextString = String.format(Locale.ENGLISH,"再提升%.2f亲密度 ，就可以向对方发起结为CP/密友申请啦", 100-update.getScore());
            if (100 - update.getScore() <= 0) {
                nextString = "亲密度已超过100℃ ，你可以向对方发起结为CP/密友申请啦";
            }
            holder.nextText.setText(nextString);

            holder.titleText.setOnClickListener(new OpenIntimacyClickListener(this));
        }
    }

    @Override
    public Spannable getContentSummary(UnLockFriendnessMsg content) {
        String summary = "解锁亲密度关系称号消息";
        // If the message or its update is null, the preview stays the generic fallback text.
        if(null != content) {
            FriendnessUpdate update = content.getUpdate();
            if (null != update) {
                summary = String.format(Locale.ENGLISH,"恭喜你们亲密度已达到%.2f ，解锁了关系称号：",update.getScore());
            }
        }
        return new SpannableString(summary);
    }

    @Override
    public void onItemClick(View view, int position, UnLockFriendnessMsg unLockFriendnessMsg, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int position, UnLockFriendnessMsg content, UIMessage message) {
        super.onItemLongClick( view,position,  content, message) ;
    }
}
