/*
 * Shows a room-share message as a text line plus a join button. newView caches the two views in a
 * holder. bindView builds a sentence from the room title and a label chosen by game type, and
 * connects the button to ShareRoomEnterListener. Unlike the CP cards, this row keeps the sender
 * portrait.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renranex.roar.result.ShareRoomData;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Registered for RCShareRoomMsg and drawn with the sender's portrait.
 */
@ProviderTag(messageContent = RCShareRoomMsg.class, showPortrait = true)
public class ShareRoomMessageProvider extends IContainerItemProvider.MessageProvider<RCShareRoomMsg> {

    class ShareRoomHolder  {
        public TextView messageInfo;
        public Button enterButton;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_share_room_item, null);
        ShareRoomHolder holder = new ShareRoomHolder();
        holder.messageInfo = (TextView) view.findViewById(R.id.messageInfo);
        holder.enterButton = (Button) view.findViewById(R.id.btnEnterRoom);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCShareRoomMsg rcShareRoomMsg, UIMessage uiMessage) {
        ShareRoomHolder holder = (ShareRoomHolder) view.getTag();
        ShareRoomData roomData = rcShareRoomMsg.getShareRoomInfo();
        // A message without room data clears the text and click handler the view had before.
        if (roomData == null) {
            holder.messageInfo.setText("");
            holder.enterButton.setOnClickListener(null);
            return;
        }

        String gameType;
        // Comparing from the constant side makes a null game type fall to the default label
        // instead of throwing. "SPY" and "DATING" get their own labels, and every other value gets
        // the third one.
        if ("SPY".equals(roomData.getRoom_info().getRoom_game_type())) {
            gameType = "谁是卧底中";
        } else if ("DATING".equals(roomData.getRoom_info().getRoom_game_type())) {
            gameType = "相亲中";
        } else {
            gameType = "连麦中";
        }

        // The room title goes inside the brackets with the chosen label after it. For a title "A"
        // and type "DATING" this gives 我正在【A】相亲中，快来找我吧~. A null title prints as "null".
        String title = String.format("我正在【%s】%s，快来找我吧~", roomData.getRoom_info().getTitle(), gameType);
        holder.messageInfo.setText(title);
        // The button text is set on every bind, not fixed in the layout.
        holder.enterButton.setText("立即加入");
        holder.enterButton.setOnClickListener(new ShareRoomEnterListener(this, roomData));
    }

    @Override
    public Spannable getContentSummary(RCShareRoomMsg rcShareRoomMsg) {
        // Fixed preview text for shares in the conversation list.
        return new SpannableString("房间分享");
    }

    @Override
    public void onItemClick(View view, int position, RCShareRoomMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RCShareRoomMsg rcShareRoomMsg, UIMessage uiMessage) {
        super.onItemLongClick(view, position, rcShareRoomMsg, uiMessage);
    }
}
