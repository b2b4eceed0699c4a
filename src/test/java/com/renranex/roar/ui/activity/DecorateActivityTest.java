/*
 * Walks the head-frame shop at a fixed 360×780 dp screen. It waits for the banner image and finds
 * the HeaddressDecorationFragment's list. It then buys the frame at row 3 through the confirm
 * dialog, wears it from row 2, and removes it by choosing row 1. Coins and the worn frame id are
 * read from the server's user record, so each step checks what the server stored as well as the
 * screen. The row helper reads the list field, so list must be set before row is called.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.fragment.HeaddressDecorationFragment;
import com.renranex.roar.ui.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Decorate shop job: the banner shows; a head frame bought with coins, worn, and taken off again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DecorateActivityTest {

    private static final String PHONE = "13800001104";
    private StandInServers servers;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, PHONE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void frameIsBoughtWornAndTakenOff() throws Exception {
        ApiStandInServer.User me = servers.api.user(PHONE);
        // Balance before buying. The purchase must take exactly 200 from it: a start of 1000 is
        // checked as 800.
        long coins = me.coins;
        DecorateActivity shop = Robolectric.buildActivity(DecorateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateActivity.class)).setup().get();
        // Lets the shop's first loads finish before the banner and fragment are looked up.
        SignedIn.settle(15);
        android.widget.ImageView banner = Screens.find(shop.findViewById(R.id.banner), android.widget.ImageView.class);
        SignedIn.until(() -> banner.getDrawable() != null);
        assertNotNull(banner.getDrawable()); // the shop's banner shows its picture
        // The fragment is looked up by type among all attached fragments. findFirst().get() fails
        // the test if the shop never attached it.
        View page = shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HeaddressDecorationFragment).findFirst().get().requireView();
        list = page.findViewById(R.id.recycleView);

        // In the for-sale list the frame sits at position 3, and selecting it must reveal the
        // purchase button.
        Touch.tap(row(3, "星光头饰"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mPurchaseBtn).getVisibility());
        Touch.tap(page.findViewById(R.id.mPurchaseBtn));
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.press(confirm, "确认"));
        SignedIn.settle(15);
        assertEquals(coins - 200, me.coins);

        // After the purchase the frame is expected at position 2 rather than 3. row asserts the
        // name, so a different order fails here instead of wearing the wrong frame.
        Touch.tap(row(2, "星光头饰")); // now among the frames owned
        Touch.tap(page.findViewById(R.id.mUseBtn));
        SignedIn.settle(15);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Wearing the frame stores frame_id 1 in the user's extra fields; taking it off below must
        // reset it to 0.
        assertEquals(1, me.extra.get("frame_id").getAsInt());

        // Row 1, named 无, is the no-frame choice, and using it clears the worn frame.
        Touch.tap(row(1, "无"));
        Touch.tap(page.findViewById(R.id.mUseBtn));
        SignedIn.settle(15);
        assertEquals(0, me.extra.get("frame_id").getAsInt());
    }

    /**
     * Reused buffer for findViewsWithText. It is cleared before and after each use, so a match
     * left from an earlier row cannot satisfy the check.
     */
    private final java.util.ArrayList<View> found = new java.util.ArrayList<>();

    /** The list row at a position, scrolled into view, checked to name the frame. */
    private View row(int position, String name) throws InterruptedException {
        // Scrolling and then settling lets the RecyclerView lay out and bind the holder. Without
        // that, findViewHolderForAdapterPosition returns null for an unbound position and the next
        // line throws.
        list.scrollToPosition(position);
        SignedIn.settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        found.clear();
        row.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text that contains the name, ignoring case, so the exact
        // equals rules out a longer label that only includes it.
        assertEquals(name, ((TextView) found.get(0)).getText().toString());
        found.clear();
        return row;
    }
}
