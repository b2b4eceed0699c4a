/*
 * Follows the CP reach flow as a guest in the room, with the owner seated on the mic. The guest
 * first sends the owner a castle to raise their intimacy, then opens the gift panel. Through
 * offerCp the guest sends an intimacy gift, which the owner refuses and later accepts by calling
 * the relation API directly. A refusal must show the refusal dialog and no CP animation. An
 * acceptance must fill the LiveReachCpFragment's share button and put the congratulation into the
 * message list. Finally a dating-mode hand-in-hand is published, and its picture's close button
 * must work while the CP panel's close stays shown.
 */
package com.renranex.roar.ui.live.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.gift.GiftViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** CP reach: a guest gives the owner on the mic an intimacy gift; refused, nothing is celebrated; accepted, the room celebrates the two, and its close leaves a later hand-in-hand picture's close free. */
@RunWith(RobolectricTestRunner.class)
public class LiveReachCpFragmentTest {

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

    /**
     * Looks only in the window of the most recently shown dialog, so a newer dialog hides older
     * ones from this check.
     */
    private static boolean latestDialogShows(String text) {
        return Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** Picks the intimacy gift for the owner on the mic and confirms it in the intimacy dialog. */
    private static void offerCp(Dialog gifts) throws Exception {
        GiftViewPager pager = gifts.findViewById(R.id.viewpager);
        pager.setCurrentItem(1); // the intimacy gifts
        GridView page = pager.getPageView(1).findViewById(R.id.gridView);
        // performItemClick needs a view for the item, so one is built from the adapter; position 0
        // is the page's first gift.
        page.performItemClick(page.getAdapter().getView(0, null, page), 0, 0);
        Touch.tap(gifts.findViewById(R.id.sendBtn));
        // Sending opens a confirmation dialog, which appears after the send request, so its text
        // is polled.
        SignedIn.until(() -> latestDialogShows("确认送出"));
        Dialog offer = ShadowDialog.getLatestDialog();
        Touch.tap(offer.findViewById(R.id.btnSend));
        // The helper returns only after the offer dialog has closed, so the caller can answer
        // through the relation API straight away.
        SignedIn.until(() -> !offer.isShowing());
        assertFalse(offer.isShowing());
    }

    @Test
    public void aRefusedCpGiftIsNotCelebratedAnAcceptedOneIs() throws Exception {
        // Robolectric's media player needs a sound for the gift panel's.
        DataSource none = DataSource.toDataSource("none");
        // Registering media info for the "none" source and a create listener makes every new
        // MediaPlayer use that source. This gives the gift panel's player a sound it can load.
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        String room = String.valueOf(InRoom.open(servers, "13800001301"));
        LiveRoomRepository.INSTANCE.userEnterRoom(room, "", InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.joinRoom(room, "", 1, InRoom.ownerToken).execute();
        // The owner's nickname is set so the congratulation row below can be matched by name.
        servers.api.user("13800001301").nickname = "Lan";
        SignedIn.as(servers, "13800001302");
        int guest = servers.api.user("13800001302").id;
        servers.api.user("13800001302").coins = 5000;
        // A castle (1314 coins) first makes the two close enough (100℃) for an intimacy gift.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.room, 1, String.valueOf(servers.api.user("13800001301").id), Integer.parseInt(room), "5", false).execute();
        LiveAudioRoomActivity screen = InRoom.enter(Integer.parseInt(room));
        UserHelper.INSTANCE.handlerLogined(); // as the login screen does: the app's own socket connects
        Touch.tap(screen.findViewById(R.id.giftBtn));
        InRoom.settle();
        Dialog gifts = ShadowDialog.getLatestDialog();
        // The reach fragment is found by its container id, and its share button is read once and
        // kept, so the later polls see the same view.
        LiveReachCpFragment reach = (LiveReachCpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.reach_intimacy_layout);
        TextView share = reach.requireView().findViewById(R.id.btnShare);

        offerCp(gifts);
        // The owner answers through the relation API with the owner's token, with the guest's id
        // in the path. The test expects code 0.
        assertEquals(0, Screens.call("POST", "v1/relation/" + guest + "/refuse", InRoom.ownerToken).get("code").getAsInt());
        SignedIn.until(() -> latestDialogShows("对方拒绝了你"));
        assertTrue(latestDialogShows("对方拒绝了你"));
        // The CP animation view staying hidden is what shows that the refusal was not celebrated.
        assertFalse(reach.requireView().findViewById(R.id.svgaCp).isShown());

        offerCp(gifts);
        assertEquals(0, Screens.call("POST", "v1/relation/" + guest + "/agree", InRoom.ownerToken).get("code").getAsInt());
        // The test waits for the share label first, then lets nine seconds of main-looper time
        // pass so the delayed steps run before the visibility check.
        SignedIn.until(() -> "分享秀恩爱".contentEquals(share.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9)); // the animation, then the share controls
        assertTrue(share.isShown()); // the guest is one of the two
        LiveRoomMsgListFragment list = (LiveRoomMsgListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.message_list_layout);
        boolean told = false;
        // Rows of the message list may not be laid out, so each item is bound into a freshly
        // created holder and searched. told stays true once any row holds the text.
        for (int i = 0; i < list.msgAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.msgAdapter.createViewHolder(list.binding.msgRecyclerView, list.msgAdapter.getItemViewType(i));
            list.msgAdapter.bindViewHolder(row, i);
            told |= Screens.text(row.itemView, "恭喜 你 送给 Lan 心动信物 结为CP") != null;
        }
        assertTrue(told);

        // Later two guests on the mic choose each other in the dating mode: the hand-in-hand picture closes by its own button.
        String[] guests = {Screens.signUp(servers, "13800001303"), Screens.signUp(servers, "13800001304")};
        // Seats 2 and 3 map to guests[0] and guests[1] through seat - 2.
        for (int seat = 2; seat <= 3; seat++) {
            LiveRoomRepository.INSTANCE.userEnterRoom(room, "", guests[seat - 2]).execute();
            LiveRoomRepository.INSTANCE.joinRoom(room, "", seat, guests[seat - 2]).execute();
        }
        String[] ids = {String.valueOf(servers.api.user("13800001303").id), String.valueOf(servers.api.user("13800001304").id)};
        LiveRoomRepository.INSTANCE.requestDatingOn(room, InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.requestDatingNextStage(room, InRoom.ownerToken).execute();
        // Each guest chooses the other: guests[0] picks ids[1] and guests[1] picks ids[0].
        LiveRoomRepository.INSTANCE.requestDatingChooseLike(room, ids[1], guests[0]).execute();
        LiveRoomRepository.INSTANCE.requestDatingChooseLike(room, ids[0], guests[1]).execute();
        LiveRoomRepository.INSTANCE.requestDatingNextStage(room, InRoom.ownerToken).execute();
        LiveRoomRepository.INSTANCE.requestPublishChooseLike(room, ids[0], InRoom.ownerToken).execute();
        // The hand-in-hand close is looked up on the room screen and the CP close inside the reach
        // fragment, so the two are separate views.
        android.view.View close = screen.findViewById(R.id.mCloseBtn);
        SignedIn.until(close::isShown);
        assertTrue(reach.requireView().findViewById(R.id.ivClose).isShown()); // the CP panel's close stays
        Touch.tap(close);
        assertFalse(close.isShown());
    }
}
