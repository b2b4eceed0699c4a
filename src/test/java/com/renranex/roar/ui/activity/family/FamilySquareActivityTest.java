/*
 * Drives the family square, family centre and member list screens under Robolectric against local
 * test servers, following one family application from start to finish. Setup makes one account own
 * a family named Pines and then signs in a second account that has none, so each activity built
 * afterwards runs as that applicant. The first test applies as the applicant, switches to the
 * owner to agree in the centre, checks the member list and the owner's daily sign, and finally
 * checks that the new member can no longer apply. The second test applies from the recommended
 * strip at row 0 and checks that row 1's button changes with it.
 */
package com.renranex.roar.ui.activity.family;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.renranex.roar.utils.UserHelper;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family job: a user without a family finds one on the square and applies; its owner lets them in, and they are a member. */
@RunWith(RobolectricTestRunner.class)
public class FamilySquareActivityTest {

    /**
     * Made fresh for each test in start and closed in stop, so no accounts or families carry over
     * from one test to the next.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // The owner is signed in before the family is made, and the applicant is signed in last,
        // so everything built later in a test runs as the applicant until a test switches
        // accounts.
        SignedIn.as(servers, "13800001031");
        servers.api.profile.createFamily(servers.api.user("13800001031"), "Pines", "we sing");
        SignedIn.as(servers, "13800001032");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void appliesAndIsLetIn() throws Exception {
        // Kept so the applicant's square can be opened again at the end of the test with the same
        // intent.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), FamilySquareActivity.class); // as the drawer opens it
        FamilySquareActivity square = Robolectric.buildActivity(FamilySquareActivity.class, next).setup().get();
        SignedIn.settle(5);
        // Row 0 holds the recommended strip (the second test reads llRecommendList there), so
        // family rows start at position 1.
        RecyclerView rows = square.findViewById(R.id.rvActiveRank);
        // Position 1 is the first family row, which is Pines, the only family set up.
        TextView apply = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnApply);
        assertEquals("申请", apply.getText().toString());
        Touch.tap(apply);
        SignedIn.settle(3);
        // The view holder is looked up again after the tap, because the row may be rebound and the
        // old TextView would then show stale text.
        apply = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnApply);
        assertEquals("申请中", apply.getText().toString());

        // From here on the screens run as the owner, who must see the pending application.
        SignedIn.as(servers, "13800001031");
        // Waits until the owner's cached profile carries its family before the centre is built
        // from it.
        SignedIn.until(() -> UserHelper.getUserInfo().getHomeGroupInfo() != null);
        FamilyCenterActivity center = Robolectric.buildActivity(FamilyCenterActivity.class,
                FamilyCenterActivity.Launcher.getIntent(square, null)).setup().get();
        SignedIn.settle(5);
        assertEquals("Pines", ((TextView) center.findViewById(R.id.tvFamilyName)).getText().toString());
        // Opens the centre's join-applications tab, where the Agree button for the applicant is
        // shown.
        assertTrue(Screens.press(center.getWindow().getDecorView(), "加入申请"));
        // The tab starts the pager's slide; a phone's frames carry it to the page (Robolectric draws none).
        Touch.frames(center.getWindow().getDecorView());
        // A missing profile field would show up as the literal text "null", so no visible text may
        // contain it.
        assertFalse(Screens.texts(center.getWindow().getDecorView()).toString().contains("null")); // the applicant set no constellation
        Touch.tap(center.findViewById(R.id.btnAgree));
        SignedIn.settle(3);
        // Reads the applicant's record on the server, not the screen, so this proves the agree
        // request reached the server and set the role there.
        assertEquals("MEMBER", servers.api.user("13800001032").extra.getAsJsonObject("home_group_info").get("role").getAsString());

        assertTrue(Screens.press(center.getWindow().getDecorView(), "主页"));
        Touch.frames(center.getWindow().getDecorView());
        Touch.tap(center.findViewById(R.id.llMemberMore));
        // The tap on llMemberMore only records the intent it started; that intent is used here to
        // build the member list just as the app asked for it.
        FamilyMemberListActivity members = Robolectric.buildActivity(FamilyMemberListActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        SignedIn.settle(5);
        // Both the owner and the new member have earned no prestige yet, so the text must appear
        // exactly twice, once per member.
        assertEquals(2, Collections.frequency(Screens.texts(members.getWindow().getDecorView()), "总声望：0"));

        // The owner signs in on the family's home page: activity and prestige rise by 1, as the toast says.
        TextView active = center.findViewById(R.id.tvRank);
        Touch.tap(center.findViewById(R.id.btnSign));
        // Waits for the count to leave "0" and then checks it is exactly 1, so a sign that counted
        // twice would fail.
        SignedIn.until(() -> !"0".equals(active.getText().toString()));
        assertEquals("1", active.getText().toString());
        assertEquals("1", ((TextView) center.findViewById(R.id.tvOpularity)).getText().toString());

        // The new member can apply to no family.
        SignedIn.as(servers, "13800001032");
        // A new square built as the new member loads that member's family state from the start.
        square = Robolectric.buildActivity(FamilySquareActivity.class, next).setup().get();
        SignedIn.settle(5);
        apply = ((RecyclerView) square.findViewById(R.id.rvActiveRank)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnApply);
        // Pines now shows as full, and the button is disabled so it cannot send another
        // application.
        assertEquals("已满员", apply.getText().toString());
        assertFalse(apply.isEnabled());
    }

    @Test
    public void appliesFromTheRecommendedRow() throws Exception {
        FamilySquareActivity square = Robolectric.buildActivity(FamilySquareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilySquareActivity.class)).setup().get();
        SignedIn.settle(5);
        RecyclerView rows = square.findViewById(R.id.rvActiveRank);
        // The recommended strip is a LinearLayout inside row 0, and each child of it is one
        // recommended family.
        LinearLayout recommended = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRecommendList);
        TextView apply = recommended.getChildAt(0).findViewById(R.id.btnApply);
        assertEquals("申请", apply.getText().toString());
        Touch.tap(apply);
        SignedIn.settle(3);
        assertEquals("申请中", apply.getText().toString());
        // Row 1 is the same family, so it must also show the pending state after the apply was
        // sent from the strip.
        assertEquals("申请中", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnApply)).getText().toString());
    }
}
