package com.renranex.roar.ui.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.ui.activity.RoomSettingActivity;
import com.renranex.roar.ui.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.StandInServers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.InRoom.settle;
import static standin.Screens.text;

/** Job: room ranks: from the room settings the owner renames the title of a room level. */
@RunWith(RobolectricTestRunner.class)
public class ModifyRoomRankActivityTest {

    private StandInServers servers;

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void theOwnerRenamesALevelTitle() throws Exception {
        servers = new StandInServers();
        int roomId = InRoom.open(servers, "13800000771");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        room.findViewById(R.id.moreBtn).performClick();
        settle();
        ((View) text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间设置").getParent()).performClick();
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        settle();
        settings.findViewById(R.id.llMemberTitle).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ModifyRoomRankActivity ranks = Robolectric.buildActivity(ModifyRoomRankActivity.class, intent).setup().get();
        settle();
        RecyclerView list = ranks.findViewById(R.id.recyclerView);
        list.findContainingItemView(text(list, "活跃等级2")).performClick();
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        ask.getInputEdit().setText("Singer");
        text(ask.getWindow().getDecorView(), "确定").performClick();
        settle();
        list.findContainingItemView(text(list, "活跃等级2")).performClick();
        ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Singer", ask.getInputEdit().getHint().toString());
    }
}
