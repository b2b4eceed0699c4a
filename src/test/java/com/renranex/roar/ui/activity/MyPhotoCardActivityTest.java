/*
 * A Robolectric test that fills in a profile and opens the photo card from ModifyUserInfoActivity.
 * It checks the card's name, location and age against that profile, then checks that the photo
 * opens the user's own page and the edit button returns to the editor.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Photo card job: the card, opened from the profile editor, shows one's own profile and leads to one's page. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoCardActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        // No one is signed in here; the test signs in itself.
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void showsOwnCardAndOpensOwnPage() throws Exception {
        SignedIn.as(servers, "13800001023");
        // The profile has the nickname Yun and the address 浙江, 杭州 with an empty area, and the card
        // is expected to show 浙江-杭州.
        SignedIn.profile("{\"nickname\":\"Yun\",\"sex\":1,\"birthday\":\"2000-01-01\",\"address\":{\"province\":\"浙江\",\"city\":\"杭州\",\"area\":\"\"}}");

        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)).setup().get();
        Touch.tap(edit.findViewById(R.id.viewMyPhotoCard));
        MyPhotoCardActivity card = Robolectric.buildActivity(MyPhotoCardActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertEquals("Yun", ((TextView) card.findViewById(R.id.nickName)).getText().toString());
        assertEquals("浙江-杭州", ((TextView) card.findViewById(R.id.location)).getText().toString());
        // The expected age is taken from the server's record rather than worked out from the
        // birthday, so the check does not depend on today's date.
        assertEquals(String.valueOf(servers.api.user("13800001023").extra.get("age").getAsInt()),
                ((TextView) card.findViewById(R.id.years)).getText().toString());

        Touch.tap(card.findViewById(R.id.photoImg));
        Intent page = shadowOf(card).getNextStartedActivity();
        assertEquals(MyQZoneActivity.class.getName(), page.getComponent().getClassName());
        // The page must open for the user's own server id, and 0 is the default when user_id is
        // missing.
        assertEquals(servers.api.user("13800001023").id, page.getIntExtra("user_id", 0));
        Touch.tap(card.findViewById(R.id.modifyPersonBtn));
        // The edit button must start ModifyUserInfoActivity again.
        assertEquals(ModifyUserInfoActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
