/*
 * A Robolectric test that walks the dynamics flow in one pass. It publishes a text from
 * MyDynamicListActivity, finds it at the top of the list, likes it, comments on it, and opens the
 * detail page that shows the comment. SignedIn.settle comes before each read so that the server's
 * answers are in place first.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dynamics job: publish a text from my dynamics list, see it listed, like it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicListActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, "13800001001");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void publishesLikesAndComments() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyDynamicListActivity.class);
        MyDynamicListActivity list = Robolectric.buildActivity(MyDynamicListActivity.class, open).setup().get();
        Touch.tap(list.findViewById(R.id.tv_meet_publish));
        // The publish screen is built from the intent the list started, so it gets the list's
        // extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, next).setup().get();
        ((EditText) publish.findViewById(R.id.tv_publish_content)).setText("first words");
        Touch.tap(publish.findViewById(R.id.tv_publish));
        SignedIn.settle(5);
        // The toast confirms the publish; the new row is then checked on the list itself.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Position 0 must hold the text just published.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("first words", ((com.renranex.roar.widget.ExpandableTextView) row.itemView.findViewById(R.id.tvContent)).getText().toString());
        Touch.tap(row.itemView.findViewById(R.id.llLikeLayout));
        SignedIn.settle(5);
        // The like count goes from none to 1 after one tap by this user.
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.tvLikeCount)).getText().toString());

        Touch.tap(row.itemView.findViewById(R.id.llComment));
        ((EditText) list.findViewById(R.id.edit)).setText("nice");
        Touch.tap(list.findViewById(R.id.dyna_snd_msg));
        SignedIn.settle(5);
        // Sending the comment starts TrendDetailActivity, and its intent is read only after
        // settle.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TrendDetailActivity.class.getName(), detail.getComponent().getClassName());
        TrendDetailActivity trend = Robolectric.buildActivity(TrendDetailActivity.class, detail).setup().get();
        SignedIn.settle(5);
        RecyclerView comments = trend.findViewById(R.id.rvComment);
        // The comment is expected at adapter position 2 of rvComment.
        assertEquals("nice", ((TextView) comments.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvComment)).getText().toString());
    }
}
