package com.renranex.roar.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandInServer;
import unnamed.ActivityMyQzoneBinding;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.text;

/** User page job: another user's page shows them; follow and report them, see their gift wall, chat with them. */
@RunWith(RobolectricTestRunner.class)
public class MyQZoneActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        SignedIn.as(servers, "13800001011");
        SignedIn.as(servers, "13800001012");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void followsChatsAndReportsAnotherUser() throws Exception {
        ApiStandInServer.User other = servers.api.user("13800001011");
        other.nickname = "Lan";
        // A gift (id 4) sent to them from a private chat, as the chat's gift dialog sends it.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1, String.valueOf(other.id), null, "4", false).execute();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyQZoneActivity.class).putExtra("user_id", other.id).putExtra("source", "动态");
        MyQZoneActivity page = Robolectric.buildActivity(MyQZoneActivity.class, intent).setup().get();
        SignedIn.settle(5);
        ActivityMyQzoneBinding views = page.binding;
        assertEquals("Lan", views.nickNameText.getText().toString());

        views.roundLayoutCover.performClick();
        SignedIn.settle(3);
        assertEquals("已关注", views.followText.getText().toString());

        views.relativeLayoutRight.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(sheet, "取消").isShown());
        text(sheet, "举报").performClick();
        SignedIn.settle(3);
        assertEquals(String.valueOf(other.id), servers.api.social.reports(servers.api.user("13800001012")).get(0).get("target_id").getAsString());

        page.findViewById(R.id.btnNeedLight).performClick(); // the gift wall
        GiftWallActivity wall = Robolectric.buildActivity(GiftWallActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        SignedIn.settle(3);
        RecyclerView gifts = wall.findViewById(R.id.giftList);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1920);
        assertEquals("跑车", ((TextView) gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.giftName)).getText().toString());

        views.roundLayoutVisitor.performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("Lan", chat.getStringExtra("conv_title"));
    }
}
