/*
 * Exercises the dynamic detail screen through two flows, each as a freshly signed-in owner. Data
 * is put in through the repositories first: a dynamic is posted, its id read back from the owner's
 * trend list, and for the delete flow one comment added. TrendDetailActivity is then opened with
 * that id as the "trendId" extra. Every outcome is confirmed by asking the server again, not only
 * by reading the screen.
 */
package com.renranex.roar.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.PublishRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dynamics job, detail page: the owner deletes a comment, then the dynamic itself. */
@RunWith(RobolectricTestRunner.class)
public class TrendDetailActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Each test starts with this account signed in, so UserHelper's token and user id refer to
        // it.
        SignedIn.as(servers, "13800001002");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void deletesACommentAndTheDynamic() throws Exception {
        String token = UserHelper.INSTANCE.getAccessToken();
        // Posted with no images; it becomes the only entry in the owner's trend list.
        PublishRepository.INSTANCE.postDynamicInfo("to delete", Collections.emptyList(), "").execute();
        // Page 1 of size 20 holds just the one dynamic, so item 0 is the one posted above.
        String id = UserRepository.INSTANCE.getTrendList(UserHelper.getUserId(), 1, 20, token).execute().body().getItems().get(0).getId();
        // The comment goes in as a JSON body with a content field.
        UserRepository.INSTANCE.sentComment(id, RequestBody.create(MediaType.parse("application/json"), "{\"content\":\"gone soon\"}"), token).execute();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TrendDetailActivity.class).putExtra("trendId", id); // as enterDynamicDetail builds it
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        SignedIn.settle(5);
        RecyclerView rows = detail.findViewById(R.id.rvComment);
        // The posted comment sits at adapter position 2, which the next assertion confirms by its
        // text.
        RecyclerView.ViewHolder comment = rows.findViewHolderForAdapterPosition(2);
        assertEquals("gone soon", ((TextView) comment.itemView.findViewById(R.id.tvComment)).getText().toString());
        // A long press on the comment's layout opens the popup taken from the application's shadow
        // next.
        Touch.hold(comment.itemView.findViewById(R.id.commentLayout));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Tapping the popup's content view is what triggers deleting the comment.
        Touch.tap(popup.getContentView());
        SignedIn.settle(3);
        // An empty comment page shows the delete reached the server, not just the list on screen.
        assertEquals(0, UserRepository.INSTANCE.getComments(1, 20, token, id).execute().body().getItems().size());

        Touch.tap(detail.findViewById(R.id.ivMore));
        // accuseOrDel leads on to a second dialog, whose button with the delete string is pressed
        // next.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.accuseOrDel));
        assertTrue(Screens.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.jmui_delete)));
        SignedIn.settle(3);
        // The screen closing itself and the empty trend list below both confirm the dynamic was
        // deleted.
        assertTrue(detail.isFinishing());
        assertEquals(0, UserRepository.INSTANCE.getTrendList(UserHelper.getUserId(), 1, 20, token).execute().body().getItems().size());
    }

    /** 我来说两句… opens the comment bar; 发送 sends the comment, which the list then shows under the dynamic. */
    @Test
    public void sendsACommentAndSeesIt() throws Exception {
        String token = UserHelper.INSTANCE.getAccessToken();
        PublishRepository.INSTANCE.postDynamicInfo("say something", Collections.emptyList(), "").execute();
        String id = UserRepository.INSTANCE.getTrendList(UserHelper.getUserId(), 1, 20, token).execute().body().getItems().get(0).getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendDetailActivity.class).putExtra("trendId", id);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        SignedIn.settle(5);
        View root = detail.getWindow().getDecorView();
        // press returns whether a view with that text was found and clicked, so the assertion
        // fails if the bar never appears.
        assertTrue(Screens.press(root, "我来说两句…"));
        ((EditText) detail.findViewById(R.id.edit)).setText("nice one");
        assertTrue(Screens.press(root, "发送"));
        // Polls the server until the comment shows up, since sending runs asynchronously.
        SignedIn.until(() -> comments(token, id) > 0);
        assertEquals("nice one", UserRepository.INSTANCE.getComments(1, 20, token, id).execute().body().getItems().get(0).getComment());
        // The on-screen texts must also contain the comment; the first argument dumps them on
        // failure.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("nice one"));
    }

    /**
     * Returns the comment count on page 1 of size 20; an IOException counts as 0, so the polling
     * loop keeps trying rather than failing.
     */
    private static int comments(String token, String trendId) {
        try {
            return UserRepository.INSTANCE.getComments(1, 20, token, trendId).execute().body().getItems().size();
        } catch (java.io.IOException e) {
            return 0;
        }
    }
}
