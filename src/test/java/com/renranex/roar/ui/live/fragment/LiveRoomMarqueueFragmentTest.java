/*
 * Checks the room's big-gift banner, superMarqueeLayout, from a visitor's side. The first test
 * turns the banner switch off in the quick-switch dialog and sends a big gift. The banner must
 * stay gone. It then turns the switch back on and expects the sender, receiver and gift to show.
 * The second test pushes a lucky-gift template message to every room over the socket. It expects
 * the message's text pieces, including a count with no picture, to appear in the banner.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.Switch;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.QuickSwitchClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Banners: a big gift in a room shows its banner to the people in the room, unless they switched the banners off. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomMarqueueFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        InRoom.close();
        servers.close();
    }

    @Test
    public void aBigGiftShowsItsBanner() throws Exception {
        int roomId = InRoom.open(servers, "13800000891");
        // The owner's user id, as a string, is the receiver passed to sendGiftV2.
        String owner = String.valueOf(servers.api.user("13800000891").id);
        servers.api.user("13800000891").nickname = "Owner891";
        SignedIn.as(servers, "13800000892");
        servers.api.user("13800000892").nickname = "Visitor892";
        servers.api.user("13800000892").coins = 2000; // two 跑车 of 520
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        View banner = room.findViewById(R.id.superMarqueeLayout);

        // The banners switched off (the quick switches the drawer opens): a big gift shows none.
        QuickSwitchClickListener.INSTANCE.onClick(room.findViewById(R.id.marqueue_layout));
        Switch marquees = ShadowDialog.getLatestDialog().findViewById(R.id.showMarqueeEffect);
        // The switch starts checked, so setting it to false below is a real change.
        assertTrue(marquees.isChecked());
        marquees.setChecked(false); // the sheet's switches lie below the screen (live_room_effect_admin_dlg)
        // One gift "4" from the signed-in visitor to the owner; the banner later names it "跑车 x1".
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, owner, roomId, "4", false).execute();
        InRoom.settle();
        // Settled rather than polled: with banners off nothing should appear, so the check is that
        // the banner is still GONE after pending work has run.
        assertEquals(View.GONE, banner.getVisibility());

        marquees.setChecked(true);
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, owner, roomId, "4", false).execute();
        // The second banner arrives from the server, so its text is polled. The message argument
        // of the next assertTrue prints the banner's texts if the gift part is missing.
        SignedIn.until(() -> Screens.texts(banner).toString().contains("Visitor892 送给 Owner891"));
        assertTrue(banner.isShown());
        assertTrue(Screens.texts(banner).toString(), Screens.texts(banner).toString().contains("跑车 x1"));
    }

    @Test
    public void aLuckyGiftBannerWhoseCountHasNoPictureShows() throws Exception {
        int roomId = InRoom.open(servers, "13800000893");
        SignedIn.as(servers, "13800000894");
        LiveAudioRoomActivity room = InRoom.enter(roomId);
        View banner = room.findViewById(R.id.superMarqueeLayout);

        // The server's lucky-gift banner: who, what happened, the gift with its picture, and the count without one.
        servers.sockets.pushToAllRooms("{\"action\":\"template.message\",\"type\":\"PD\",\"source\":\"LUCKY_GIFT\","
                + "\"href\":\"#room#" + roomId + "\",\"extras\":{},\"items\":["
                + "{\"text\":\"Lucky894\",\"color\":\"#FF8F46\"},{\"text\":\" 幸运礼物开出 \",\"color\":\"#BFC3CA\"},"
                + "{\"text\":\"跑车\",\"color\":\"#FF8F46\",\"img\":\"#gift#4\"},{\"text\":\" x1\",\"color\":\"#FF8F46\"}]}");
        // The wait is on the last two items: the gift name that has an img and the count that has
        // none.
        SignedIn.until(() -> Screens.texts(banner).toString().contains("跑车 x1"));
        assertTrue(Screens.texts(banner).toString(), Screens.texts(banner).toString().contains("Lucky894"));
        assertTrue(banner.isShown());
    }
}
