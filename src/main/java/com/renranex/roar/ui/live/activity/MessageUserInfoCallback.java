/*
 * Fills in a message row once the sender's profile arrives. It stores the profile as the message
 * content's UserInfo, then shows the nickname and avatar in the row's view. Messages from sender
 * id 10000 get a fixed system label and icon instead, and any exception during these steps also
 * falls back to the system label and icon.
 */
package com.renranex.roar.ui.live.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.ImageLoadHelper;
import com.draridex.hwpeiyuyin.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import unnamed.RoarCallback;

class MessageUserInfoCallback extends RoarCallback<SimpleUserResult> {

    final LiveAudioRoomActivity activity;
    final MessageContent content;
    final Message message;
    final View view;

    MessageUserInfoCallback(LiveAudioRoomActivity activity, MessageContent content, Message message, View view) {
        this.activity = activity;
        this.content = content;
        this.message = message;
        this.view = view;
    }

    @Override
    public void onSuccess(SimpleUserResult result) {
        super.onSuccess(result);
        try {
            // The numeric id becomes a string. A null avatar is replaced by an empty string, so
            // Uri.parse always gets a non-null argument.
            content.setUserInfo(new UserInfo(String.valueOf(result.getId()), result.getNickname(), Uri.parse((result.getAvatar() != null) ? result.getAvatar() : "")));
            // Putting the constant first means a null sender id gives false instead of throwing.
            if ("10000".equals(message.getSenderUserId())) {
                ((TextView) view.findViewById(R.id.nickNameTv)).setText("系统消息");
                ((ImageView) view.findViewById(R.id.avatarIv)).setImageResource(R.drawable.system_icon);
            } else {
                ((TextView) view.findViewById(R.id.nickNameTv)).setText(result.getNickname());
                // The avatar URL is read back from the UserInfo built just above.
                ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(content.getUserInfo().getPortraitUri().toString(), (ImageView) view.findViewById(R.id.avatarIv));
            }

        } catch (Exception e) {
            ((TextView) view.findViewById(R.id.nickNameTv)).setText("系统消息");
            ((ImageView) view.findViewById(R.id.avatarIv)).setImageResource(R.drawable.system_icon);
        }
    }
}
