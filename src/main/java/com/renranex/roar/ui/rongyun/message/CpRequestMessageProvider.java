/*
 * Renders an incoming CP request as a centered card in a RongCloud IMKit conversation. newView
 * inflates the layout and stores the child views in a holder tag. bindView fills the card from the
 * CPRequest's "to" user and attaches two listeners: one that agrees to the request and one that
 * opens the user's page. Because rows are reused, a message with no request resets every field and
 * listener.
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

import com.renranex.roar.result.CPRequest;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.widget.RoundImageView;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Objects;

/**
 * Binds this provider to RCCpRequestMsg, centered and without portraits.
 */
@ProviderTag(messageContent = RCCpRequestMsg.class, showPortrait = false, centerInHorizontal = true)
public class CpRequestMessageProvider extends IContainerItemProvider.MessageProvider<RCCpRequestMsg> {
    /**
     * Cached child views for one card. The send-time text is found in newView but not set in
     * bindView.
     */
    class CpRequestHolder {
        RoundImageView avatar;
        ImageView acceptView;
        public TextView nickNameText;
        ImageView genderView;
        TextView ageText;
        TextView constellationText;
        TextView addressText;
        public TextView sendTimeText;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_chat_item_receive_request_cp, null);
        CpRequestHolder holder = new CpRequestHolder();
        holder.sendTimeText = (TextView) view.findViewById(R.id.jmui_send_time_txt);
        holder.avatar = (RoundImageView) view.findViewById(R.id.mIconAvatar);
        holder.nickNameText = (TextView) view.findViewById(R.id.nickNameTv);
        holder.genderView = (ImageView) view.findViewById(R.id.genderIv);
        holder.ageText = (TextView) view.findViewById(R.id.ageTv);
        holder.constellationText = (TextView) view.findViewById(R.id.xzTv);
        holder.acceptView = (ImageView) view.findViewById(R.id.acceptV);
        holder.addressText = (TextView) view.findViewById(R.id.addressTv);
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View view, int position, RCCpRequestMsg rcCpRequestMsg, UIMessage uiMessage) {

        // The tag set in newView; any row passed here must have been created by this provider.
        CpRequestHolder holder = (CpRequestHolder) view.getTag();
        CPRequest cpRequest = rcCpRequestMsg.getCPRequest();
        // A message without request data clears whatever the reused view showed before.
        if (cpRequest == null) {
            // Every field is reset, not just hidden, so no text or listener from an earlier
            // message stays on the reused row.
            holder.acceptView.setOnClickListener(null);
            holder.avatar.setOnClickListener(null);
            holder.avatar.setImageResource(R.drawable.default_user_bg);
            holder.genderView.setImageDrawable(null);
            holder.nickNameText.setText("");
            holder.ageText.setText("");
            holder.constellationText.setText("");
            holder.addressText.setText("");
            return;
        }

        // The avatar falls back to the default picture while loading or if the load fails.
        ImageRequestUtils.requestImage(holder.avatar, cpRequest.getToUserInfo().getAvatar(), R.drawable.default_user_bg);
        // Listeners are rebuilt on each bind with the current request, so a tap always acts on the
        // request shown.
        holder.acceptView.setOnClickListener(new CpRequestAgreeListener(this, cpRequest));
        holder.avatar.setOnClickListener(new CpRequestAvatarListener(this, view, cpRequest));

        // Only a sex value of exactly 1 shows the male icon. Any other value, including 0 or an
        // unknown code, shows the female one.
        if (cpRequest.getToUserInfo().getSex() == 1) {
            holder.genderView.setImageResource(R.drawable.gender_male_selected);
        } else  {
            holder.genderView.setImageResource(R.drawable.gender_female_selected);
        }
        holder.nickNameText.setText(cpRequest.getToUserInfo().getNickname());

        // Adding an empty string turns the value into text, so setText never treats a number as a
        // resource id. A null object would display as "null".
        holder.ageText.setText(cpRequest.getToUserInfo().getAge() + "");
        holder.constellationText.setText(cpRequest.getToUserInfo().getConstellation() + "");
        // Objects.toString maps a null province or city to empty text. With province null and city
        // "X" the label is "-X"; with both null it is just "-".
        holder.addressText.setText(Objects.toString(cpRequest.getToUserInfo().getAddress().getProvince(), "") + "-" + Objects.toString(cpRequest.getToUserInfo().getAddress().getCity(), ""));
    }

    @Override
    public Spannable getContentSummary(RCCpRequestMsg rcCpRequestMsg) {
        // Fixed preview text for this message type in conversation lists.
        return new SpannableString("组cp请求");
    }

    /**
     * No item-level tap action; the accept and avatar views handle taps themselves.
     */
    @Override
    public void onItemClick(View view, int position, RCCpRequestMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCCpRequestMsg rcCpRequestMsg, UIMessage uiMessage) {
        super.onItemLongClick(view, position, rcCpRequestMsg, uiMessage);
    }
}
