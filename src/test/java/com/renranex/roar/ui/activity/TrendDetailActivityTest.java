package com.renranex.roar.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import standin.SignedIn;
import standin.StandInServers;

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
        SignedIn.as(servers, "13800001002");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void deletesACommentAndTheDynamic() throws Exception {
        String token = UserHelper.INSTANCE.getAccessToken();
        PublishRepository.INSTANCE.postDynamicInfo("to delete", Collections.emptyList(), "").execute();
        String id = UserRepository.INSTANCE.getTrendList(UserHelper.getUserId(), 1, 20, token).execute().body().getItems().get(0).getId();
        UserRepository.INSTANCE.sentComment(id, RequestBody.create(MediaType.parse("application/json"), "{\"content\":\"gone soon\"}"), token).execute();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TrendDetailActivity.class).putExtra("trendId", id); // as enterDynamicDetail builds it
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 5; i++) SignedIn.settle();
        RecyclerView rows = detail.findViewById(R.id.rvComment);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder comment = rows.findViewHolderForAdapterPosition(2);
        assertEquals("gone soon", ((TextView) comment.itemView.findViewById(R.id.tvComment)).getText().toString());
        comment.itemView.findViewById(R.id.commentLayout).performLongClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().performClick();
        for (int i = 0; i < 3; i++) SignedIn.settle();
        assertEquals(0, UserRepository.INSTANCE.getComments(1, 20, token, id).execute().body().getItems().size());

        detail.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.accuseOrDel).performClick();
        assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.jmui_delete)));
        for (int i = 0; i < 3; i++) SignedIn.settle();
        assertTrue(detail.isFinishing());
        assertEquals(0, UserRepository.INSTANCE.getTrendList(UserHelper.getUserId(), 1, 20, token).execute().body().getItems().size());
    }

    /** Presses the shown view with these words (the confirm dialog builds its buttons in code). */
    static boolean press(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (press(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
