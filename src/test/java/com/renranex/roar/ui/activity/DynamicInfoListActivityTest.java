/*
 * Seeds server data through the app's own repositories, then checks the interactions list. User
 * 13800001024 posts a dynamic and reads back its id, and 13800001025 comments lovely on it. The
 * first user then signs in again before DynamicInfoListActivity opens. Its first row must show the
 * comment and the dynamic's text, and tapping the row must start TrendDetailActivity with that id
 * as trendId.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.PublishRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.UserHelper;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dynamics job, interactions list: another user's comment on my dynamic is listed and leads to the dynamic. */
@RunWith(RobolectricTestRunner.class)
public class DynamicInfoListActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void listsACommentOnMyDynamic() throws Exception {
        SignedIn.as(servers, "13800001024");
        PublishRepository.INSTANCE.postDynamicInfo("my morning song", Collections.emptyList(), "").execute();
        // The newest item on the author's own trend list is the post just made, so item 0 gives
        // its id. Page 1 of size 20 holds it because nothing else was posted in this test.
        String id = UserRepository.INSTANCE.getTrendList(UserHelper.getUserId(), 1, 20, UserHelper.INSTANCE.getAccessToken()).execute().body().getItems().get(0).getId();
        // Switching users first makes getAccessToken return the second user's token, so the
        // comment is stored as theirs.
        SignedIn.as(servers, "13800001025");
        UserRepository.INSTANCE.sentComment(id, RequestBody.create(MediaType.parse("application/json"), "{\"content\":\"lovely\"}"),
                UserHelper.INSTANCE.getAccessToken()).execute();
        // Back to the author, whose interactions the activity loads.
        SignedIn.as(servers, "13800001024");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicInfoListActivity.class); // as the messages list opens it
        DynamicInfoListActivity list = Robolectric.buildActivity(DynamicInfoListActivity.class, intent).setup().get();
        SignedIn.settle(5);
        RecyclerView rows = list.findViewById(R.id.dynamicList);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        // The row text is the fixed prefix 评论了你的动态： joined directly to the comment content.
        assertEquals("评论了你的动态：lovely", ((TextView) row.itemView.findViewById(R.id.iv_dynamic_content)).getText().toString());
        assertEquals("my morning song", ((TextView) row.itemView.findViewById(R.id.iv_dynamic_text)).getText().toString());
        Touch.tap(row.itemView);
        // Gives the tap's work time to run before the started Intent is read.
        SignedIn.settle(3);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TrendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("trendId"));
    }
}
