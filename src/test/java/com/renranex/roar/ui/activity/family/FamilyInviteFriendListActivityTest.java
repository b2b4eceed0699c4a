/*
 * Covers inviting a friend into a family and the friend joining. Setup signs in both accounts, has
 * each follow the other, creates the owner's family "Elms" on the server, and waits until the
 * owner's user info carries it. The owner invites from FamilyInviteFriendListActivity; then,
 * signed in as the friend, the test takes the invitation's data from the kept chat message and
 * opens FamilyInviteDetailActivity with it, the way the message card does.
 */
package com.renranex.roar.ui.activity.family;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonParser;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.InveiteAddFamilyGroupId;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandInServer;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;

/** Family job, invites: the owner invites a friend from the friend list; the friend joins from the invitation. */
@RunWith(RobolectricTestRunner.class)
public class FamilyInviteFriendListActivityTest {

    private StandInServers servers;
    /**
     * Server records for both accounts; their ids link the follows, and the friend's record is
     * where the join shows up.
     */
    private ApiStandInServer.User owner;
    private ApiStandInServer.User friend;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // The friend signs in first so their account exists before the owner follows it.
        SignedIn.as(servers, "13800001034");
        friend = servers.api.user("13800001034");
        SignedIn.as(servers, "13800001033");
        owner = servers.api.user("13800001033");
        // Sent with the owner's token, so the owner follows the friend.
        UserRepository.INSTANCE.addFollowUser(String.valueOf(friend.id), UserHelper.INSTANCE.getAccessToken()).execute();
        // The family is created straight on the server, so the client learns of it only by
        // reloading user info.
        servers.api.profile.createFamily(owner, "Elms", "");
        SignedIn.as(servers, "13800001034");
        // The friend follows back, so the two now follow each other.
        UserRepository.INSTANCE.addFollowUser(String.valueOf(owner.id), UserHelper.INSTANCE.getAccessToken()).execute();
        SignedIn.as(servers, "13800001033");
        // Waits until the owner's cached info includes the family, since the invite list acts for
        // it.
        SignedIn.until(() -> UserHelper.getUserInfo().getHomeGroupInfo() != null);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void invitesAFriendWhoJoins() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FamilyInviteFriendListActivity.class);
        FamilyInviteFriendListActivity list = Robolectric.buildActivity(FamilyInviteFriendListActivity.class, open).setup().get();
        SignedIn.settle(3);
        RecyclerView rows = list.findViewById(R.id.rvFriendList);
        // The friend is the only row, at adapter position 0.
        Touch.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnInvite));
        SignedIn.settle(3);

        // Switching to the friend, since the invitation must be accepted with their account.
        SignedIn.as(servers, "13800001034");
        // The invitation arrives as a chat message; its card opens the detail page with the message's data.
        String content = servers.api.chat.kept(friend).get(0).get("content").getAsString();
        // The content's "data" object is turned back into the id type the detail page expects as
        // its extra.
        InveiteAddFamilyGroupId id = JsonUtils.fromJsonString(
                JsonParser.parseString(content).getAsJsonObject().get("data").toString(), InveiteAddFamilyGroupId.class);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FamilyInviteDetailActivity.class)
                .putExtra(FamilyInviteDetailActivity.Companion.getFAMILY_DETAIL_ID(), id);
        FamilyInviteDetailActivity invite = Robolectric.buildActivity(FamilyInviteDetailActivity.class, detail).setup().get();
        SignedIn.settle(3);
        Touch.tap(invite.findViewById(R.id.btnJoin));
        SignedIn.settle(3);
        // The friend's server record now names the family they joined.
        assertEquals("Elms", friend.extra.getAsJsonObject("home_group_info").get("name").getAsString());
    }
}
