/*
 * Checks that only the larger of two private-chat gifts reaches the love wall. start signs in
 * 13800001061 and then 13800001062, naming them Yue and Xing. Gifts 4 and 2 are sent to Yue. The
 * wall, opened from the home tab's 表白墙 entry, must then list exactly one row, with Xing as sender
 * and Yue as receiver.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.fragment.RecommandFragmentTest;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.GiftUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SignedIn;
import standin.Started;
import standin.Touch;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;

/** Love wall (intimacy and CP job): a love gift (520 coins and up) between two users goes on the wall; a small one doesn't. */
@RunWith(RobolectricTestRunner.class)
public class LoveWallActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        SignedIn.as(servers, "13800001061");
        servers.api.user("13800001061").nickname = "Yue";
        // The last sign-in is the one left in place, so 13800001062 is the sender of every gift
        // sent in the test.
        SignedIn.as(servers, "13800001062");
        servers.api.user("13800001062").nickname = "Xing";
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void listsLoveGifts() throws Exception {
        // The receiver id is read from the server record and passed as a string, the form
        // sendGiftV2 takes here.
        String to = String.valueOf(servers.api.user("13800001061").id);
        // Gifts 4 (520 coins) and 2 (10 coins) sent from a private chat, as the chat's gift dialog sends them.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1, to, null, "4", false).execute();
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1, to, null, "2", false).execute();
        // The home tab's 表白墙 opens the wall.
        MainActivity main = RecommandFragmentTest.home();
        Touch.tap(RecommandFragmentTest.scrollTo(RecommandFragmentTest.list(main, R.id.recommRecycleView), "表白墙"));
        // The wall is built from the Intent the home screen started, so any extras the entry adds
        // are kept.
        LoveWallActivity wall = Robolectric.buildActivity(LoveWallActivity.class, Started.next(main)).setup().get();
        SignedIn.settle(5);
        RecyclerView rows = wall.findViewById(R.id.recycleView);
        // One row, not two: the 10-coin gift must be left off the wall.
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("Xing", ((TextView) row.itemView.findViewById(R.id.mSendNickName)).getText().toString());
        assertEquals("Yue", ((TextView) row.itemView.findViewById(R.id.mReiceiveNickName)).getText().toString());
    }
}
