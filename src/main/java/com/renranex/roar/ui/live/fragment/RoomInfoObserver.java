/*
 * Renders a LiveRoomInfoResult into the title fragment: room name, notice, fire notice and
 * favourite button. It then branches on the room type, showing either a topic subtitle or the room
 * cover image.
 */
package com.renranex.roar.ui.live.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;

import io.rong.imkit.R;

import java.util.Locale;

import unnamed.LiveRoomTitleFragmentBinding;

/**
 * 房间信息监听器
 */
class RoomInfoObserver implements Observer<LiveRoomInfoResult> {
    final LiveRoomTitleFragment fragment;

    RoomInfoObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LiveRoomInfoResult result) {
        //情况变了自动退出
        if (result.getId() != RoomStateHolder.INSTANCE.getCurrRoomID()) {
            // A result for any room other than RoomStateHolder's current room is dropped, so a
            // response that arrives after a room switch leaves the title alone.
            return;
        }

        // The title is trimmed, so it must be non-null.
        fragment.setRoomName(result.getTitle().trim());
        // A null or empty notice falls back to the placeholder text.
        fragment.setNotice(TextUtils.isEmpty(result.getNotice()) ? " 暂无公告" : result.getNotice());
        fragment.setFireNotice();
        // The favourite button is told whether the current user owns the room.
        fragment.updateFavBtnView(result.getOwner().getId() == UserHelper.getUserId());
        ((LiveRoomTitleFragmentBinding) fragment.binding).secondTitle.setTextColor(fragment.getResources().getColor(R.color.white));
        // For type 0 the sub layout and cover are hidden. The topic is read from
        // RoomStateHolder.getMResult(), not from this result.
        if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
            fragment.showSubLayout(false);
            ((LiveRoomTitleFragmentBinding) fragment.binding).fourthImage.setVisibility(View.GONE);
            if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getTopicData() != null) {
                // Example: type 聊一聊 with topic X shows "#聊一聊: X", while any other type shows the
                // topic alone.
                if ("聊一聊".equals(RoomStateHolder.INSTANCE.getMResult().getTopicData().getType())) {
                    String title = String.format(Locale.ENGLISH, "#%s: %s", RoomStateHolder.INSTANCE.getMResult().getTopicData().getType(), RoomStateHolder.INSTANCE.getMResult().getTopicData().getTopic());
                    ((LiveRoomTitleFragmentBinding) fragment.binding).secondTitle.setText(title);
                } else {
                    ((LiveRoomTitleFragmentBinding) fragment.binding).secondTitle.setText(RoomStateHolder.INSTANCE.getMResult().getTopicData().getTopic());
                }
                // text_color is stored without '#', so "FF0000" becomes "#FF0000". Without a
                // colour the subtitle stays the white set earlier, and parseColor throws on a
                // malformed value.
                if (!TextUtils.isEmpty(RoomStateHolder.INSTANCE.getMResult().getTopicData().getText_color())) {
                    ((LiveRoomTitleFragmentBinding) fragment.binding).secondTitle.setTextColor(Color.parseColor("#" + RoomStateHolder.INSTANCE.getMResult().getTopicData().getText_color()));
                }
                TextView secondTitle = ((LiveRoomTitleFragmentBinding) fragment.binding).secondTitle;
                secondTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(secondTitle, View.VISIBLE);
            }
        } else {
            // For other room types the subtitle is hidden and the sub layout and cover image are
            // shown.
            fragment.showSubLayout(true);
            TextView secondTitle = ((LiveRoomTitleFragmentBinding) fragment.binding).secondTitle;
            secondTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(secondTitle, View.GONE);
            ((LiveRoomTitleFragmentBinding) fragment.binding).fourthImage.setVisibility(View.VISIBLE);
            // The cover is loaded at 32×32 dp, with default_room_cover as the fallback image.
            ImageLoadHelper.INSTANCE.imageUrlImageView(result.getCover(), ((LiveRoomTitleFragmentBinding) fragment.binding).fourthImage, com.draridex.hwpeiyuyin.R.drawable.default_room_cover, ScreenUtil.dp2px(32), ScreenUtil.dp2px(32));
        }

    }
}
