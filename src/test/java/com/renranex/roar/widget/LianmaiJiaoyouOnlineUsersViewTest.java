/*
 * Opens a room owned by one phone and has two other users enter it by token, one of whom also
 * takes seat 2. A fourth phone then signs the app in and enters the room through a room card. The
 * test reads the ids held by the onlooker list's adapter and checks three things: the count label
 * matches the list's length, the unseated user is first, and the seated user is absent.
 */
package com.renranex.roar.widget;

import android.Manifest;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.adapter.LianmaiJiaoyouOnlineUsersAdapter;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.InRoom;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room's onlooker row: the users in the room on no seat, and their count. */
@RunWith(RobolectricTestRunner.class)
public class LianmaiJiaoyouOnlineUsersViewTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() {
        // Room screens, the foreground service and the room socket are ended before the servers
        // close, so no app connection outlives them.
        InRoom.close();
        servers.close();
    }

    @Test
    public void showsTheUsersInTheRoomOnNoSeat() throws Exception {
        // InRoom.open signs the app in as the owner and returns the room id as an int. The
        // repositories take it as a string.
        String id = String.valueOf(InRoom.open(servers, "13800001611"));
        // signUp only returns that phone's access token. The two users below act by token, as
        // other phones would.
        String looker = Screens.signUp(servers, "13800001612");
        String seated = Screens.signUp(servers, "13800001613");
        LiveRoomRepository.INSTANCE.userEnterRoom(id, "", looker).execute();
        LiveRoomRepository.INSTANCE.userEnterRoom(id, "", seated).execute();
        // Only this user takes a seat. The looker entered but sat nowhere, which is the difference
        // the asserts check.
        LiveRoomRepository.INSTANCE.joinRoom(id, "", 2, seated).execute();
        // The app is signed in as a fourth user, who watches from the room screen.
        SignedIn.as(servers, "13800001614");
        FragmentActivity card = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // tapCard runs the app's card logic from a plain FragmentActivity and returns the Intent
        // it started. start builds the service and the room screen, then waits for them to
        // connect.
        LiveAudioRoomActivity room = InRoom.start(InRoom.tapCard(card, Integer.parseInt(id))).get();
        LianmaiJiaoyouOnlineUsersView view = room.findViewById(R.id.audienceListLayout);
        List<Integer> shown = new ArrayList<>();
        // Ids are collected in the adapter's order, so shown.get(0) is the first row.
        for (SimpleUserResult u : ((LianmaiJiaoyouOnlineUsersAdapter) ((RecyclerView) view.findViewById(R.id.audienceList)).getAdapter()).getData()) shown.add(u.getId());
        // The count label's text must equal the list size written in decimal.
        assertEquals(String.valueOf(shown.size()), ((TextView) view.findViewById(R.id.audienceCount)).getText().toString());
        assertEquals(servers.api.user("13800001612").id, (int) shown.get(0));
        // indexOf gives -1 when the seated user's id is not in the list.
        assertEquals(-1, shown.indexOf(servers.api.user("13800001613").id));
    }
}
