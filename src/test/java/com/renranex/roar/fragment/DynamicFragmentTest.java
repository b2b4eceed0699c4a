/*
 * Drives the dynamics tab of MainActivity under Robolectric. It posts a dynamic as one user and
 * then signs in as another, so both lists show a post by someone else. The tests tap the bottom
 * bar entry, find the two lists by id and check the post's text, a like and the publish button.
 * The servers are made before each test and closed after it.
 */
package com.renranex.roar.fragment;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.PublishRepository;
import com.renranex.roar.ui.activity.PublishDynamicActivity;
import com.renranex.roar.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Started;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dynamics job, the lists: the dynamics tab shows what others posted in both its hot and its latest list; a like counts; its publish button opens the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The author posts first; the second sign-in makes the later like come from a user who did
        // not write the post.
        SignedIn.as(servers, "13800001005");
        // execute runs the publish call synchronously, so the post exists before any screen loads.
        PublishRepository.INSTANCE.postDynamicInfo("morning all", Collections.emptyList(), "").execute();
        SignedIn.as(servers, "13800001006");
    }

    @After
    public void stop() {
        servers.close();
    }

    static void lists(View v, List<RecyclerView> found) {
        // Collects every RecyclerView with the dynamicList id anywhere under v, depth first,
        // whether or not it is shown.
        if (v instanceof RecyclerView && v.getId() == R.id.dynamicList) {
            found.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** The first dynamic row of a list (headers and the load-more footer have no content view). */
    static View row(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Holders not laid out yet come back null and are skipped; a row counts only if it has
            // a tvContent view.
            if (holder != null && holder.itemView.findViewById(R.id.tvContent) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The dynamics tab, as a person opens it from the bottom bar. */
    static MainActivity dynamicsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's first loads finish before the tab is pressed.
        SignedIn.settle(5);
        assertTrue(Screens.press(main.getWindow().getDecorView(), "动态"));
        // Index 1 of the main pager is the dynamics page; this checks that the press really
        // switched pages.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        SignedIn.settle(5);
        return main;
    }

    @Test
    public void listsAndLikes() throws Exception {
        MainActivity main = dynamicsTab();
        List<RecyclerView> found = new ArrayList<>();
        lists(main.getWindow().getDecorView(), found);
        // Both pages are in the view tree at the same time, so the search finds exactly two lists.
        assertEquals(2, found.size()); // hot and latest
        for (RecyclerView list : found) {
            assertEquals("morning all", ((com.renranex.roar.widget.ExpandableTextView) row(list).findViewById(R.id.tvContent)).getText().toString());
        }
        View row = row(found.get(0));
        // Likes the post in the first list found; the count below was empty or zero before the
        // like and reads 1 after one like.
        Touch.tap(row.findViewById(R.id.llLikeLayout));
        SignedIn.settle(5);
        assertEquals("1", ((TextView) row.findViewById(R.id.tvLikeCount)).getText().toString());
    }

    @Test
    public void publishButtonOpensThePublishScreen() throws Exception {
        MainActivity main = dynamicsTab();
        Touch.tap(main.findViewById(R.id.publishBtn));
        assertEquals(PublishDynamicActivity.class.getName(), Started.next(main).getComponent().getClassName());
    }
}
