/*
 * Renders a room-invite message as a bubble whose text names the sender's room and whose button
 * enters that audio room through InviteIntoRoomClickListener. newView caches the text view and
 * button in a holder set as the view's tag, which bindView reads back.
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

import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 邀请加入房间
 */
@ProviderTag(messageContent = RCInviteIntoRoomMsg.class, showPortrait = true)
public class RCInviteIntoRoomMsgProvider extends IContainerItemProvider.MessageProvider<RCInviteIntoRoomMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_into_room_item, null);
        RoomInviteHolder holder = new RoomInviteHolder();

        holder.messageText = view.findViewById(R.id.messageInfo);
        holder.enterButton = view.findViewById(R.id.btnEnterRoom);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, RCInviteIntoRoomMsg content, UIMessage message) {
        RoomInviteHolder holder = (RoomInviteHolder) view.getTag();
        RCInviteIntoRoomMsg.Data data = content.getData();
        // Null data leaves the view as it was last bound, its click listener included.
        if (data != null) {
            String payStr = "我正在【" + data.roomName + "】连麦中，快来找我吧~";
            holder.messageText.setText(payStr);

            // Only userSex 1 gives the "him" form; 0, 2 or any other value gives the "her" form.
            String btnTitle = data.userSex == 1 ? "去找" + "他" : "去找" + "她";
            holder.enterButton.setText(btnTitle);
            // A new listener on each bind keeps a reused view from entering the room of an earlier
            // message.
            holder.enterButton.setOnClickListener(new InviteIntoRoomClickListener(this, data));
        }
    }

    @Override
    public Spannable getContentSummary(RCInviteIntoRoomMsg content) {
        // The summary is a fixed text and does not include the room name.
        return new SpannableString("我正在连麦中，快来找我吧~");
    }

    @Override
    public void onItemLongClick(View view, int position, RCInviteIntoRoomMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }

    @Override
    public void onItemClick(View view, int position, RCInviteIntoRoomMsg content, UIMessage message) {

    }

    private class RoomInviteHolder {
        public TextView messageText;
        public Button enterButton;
    }
}
