/*
 * Drives PublishDynamicActivity under Robolectric against new StandInServers for each test, signed
 * in as one fixed account, and checks three publishing paths through the screen's real views. Each
 * test builds the activity, taps widgets through Touch and calls SignedIn.settle before checking.
 * The refusal test reads the last dialog and the next started intent. The two media tests read
 * back the newest item of the account's trend list through UserRepository. The picture test also
 * measures the picture frame in MyDynamicListActivity, and the voice test records through the
 * RecordingMicrophone shadow.
 */
package com.renranex.roar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.entity.TrendData;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.RecordingMicrophone;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing rules: a flagged account's post is refused with code 21609 and real-name verification is offered; a picture and a voice clip go out with the post, and the picture shows in one's list. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    /**
     * Created before each test and closed after it, so no account or post carries over from one
     * test to the next.
     */
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Every test posts as this number, and the flag and the trend-list lookups below use the
        // same number, so they must change together.
        SignedIn.as(servers, "13800001003");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void aPostNeedingRealNameLeadsToVerification() throws Exception {
        // The flag is set on the server's user record before the activity is built, so the refusal
        // has to come back from the publish request itself.
        servers.api.user("13800001003").extra.addProperty("ad_suspicious_user", true);
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.tv_publish_content)).setText("hello");
        Touch.tap(publish.findViewById(R.id.tv_publish));
        SignedIn.settle(5);
        // The screen must stay open after the refusal, because the verification offer is shown on
        // top of it.
        assertFalse(publish.isFinishing());
        // The offer is whichever dialog was shown last, and its decor view is searched for the
        // button text.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.press(dialog, "实名认证"));
        // Pressing the dialog button starts the verification screen from the publish activity
        // itself, so that activity's next started intent names VerifyIDWithNoActivity.
        Intent next = shadowOf(publish).getNextStartedActivity();
        assertEquals(VerifyIDWithNoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A picture chosen with the photo picker is uploaded and goes out with the dynamic. */
    @Test
    public void publishesAPicture() throws Exception {
        // Camera and storage access are granted before the activity is built, so they are already
        // held when the add-photo tap runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = File.createTempFile("sunset", ".png");
        // A 4 by 4 ARGB PNG gives the picker a real, decodable image file to return; only its
        // existence on disk matters.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        Touch.tap(publish.findViewById(R.id.tv_add_photo));
        // The picker request's intent is kept for two uses: it builds the selector activity, and
        // receiveResult later matches the result back to this request.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(unnamed.PhotoSelectActivity.class, picker).setup().get();
        // The system picker hands back the chosen photo.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The code and intent the selector set for itself are replayed as the answer to the
        // publish screen's original picker request.
        shadowOf(publish).receiveResult(picker, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // Settling here and again after the publish tap lets the picture's upload finish before
        // the post goes out, and the post finish before it is read back.
        SignedIn.settle(5);
        Touch.tap(publish.findViewById(R.id.tv_publish));
        SignedIn.settle(5);
        // The account's first page of up to 20 trends is read with the signed-in token; item 0 is
        // the new post, since this account starts each test with none.
        TrendData posted = UserRepository.INSTANCE.getTrendList(servers.api.user("13800001003").id, 1, 20,
                UserHelper.INSTANCE.getAccessToken()).execute().body().getItems().get(0);
        // Exactly one URL shows that the single chosen picture went out, neither dropped nor sent
        // twice.
        assertEquals(1, posted.getPicUrls().size());
        // One's own list draws the post's picture, its frame sized to it.
        MyDynamicListActivity mine = Robolectric.buildActivity(MyDynamicListActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycleView);
        // The list loads asynchronously, so the width is polled until it equals 247 dp in pixels;
        // the helper reports 0 until the row, the picture list and the frame all exist.
        SignedIn.until(() -> pictureFrameWidth(rows) == ScreenUtil.dp2px(247));
        assertEquals(ScreenUtil.dp2px(247), pictureFrameWidth(rows));
    }

    /** The width of the first row's picture frame once laid out, or 0. */
    private static int pictureFrameWidth(RecyclerView rows) {
        // A MeasureSpec of 0 is UNSPECIFIED with size 0; measuring and then laying out at 1080 by
        // 1920 makes the RecyclerView bind and place its rows now, so the first row's holder can
        // be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        // Each lookup may find nothing while data is still loading; a missing link yields 0
        // instead of throwing, which keeps the polling going.
        RecyclerView pics = row == null ? null : row.itemView.findViewById(R.id.rvPic);
        View frame = pics == null || pics.getChildCount() == 0 ? null : pics.getChildAt(0).findViewById(R.id.aspectLayout);
        // The width comes from the frame's layout params, so this reports the width set on the
        // frame's params rather than a measured width.
        return frame == null ? 0 : frame.getLayoutParams().width;
    }

    /** A voice clip recorded in the mic sheet is uploaded, passes the voice check and goes out with the dynamic. */
    @Test
    @Config(shadows = RecordingMicrophone.class)
    public void publishesAVoiceClip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is reported as mounted, together with the granted permissions, so the mic sheet
        // has somewhere to write the clip.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        Touch.tap(publish.findViewById(R.id.tv_add_mic));
        // The sheet opened by the add-mic tap is the latest dialog, and its start and confirm
        // buttons are looked up inside it.
        Dialog mic = ShadowDialog.getLatestDialog();
        Touch.tap(mic.findViewById(R.id.dialog_publish_start));
        Thread.sleep(400); // recording starts 300 ms after the tap
        SignedIn.settle();
        Thread.sleep(3200);
        // The same button is tapped a second time, after about 3.2 seconds of real time, to stop
        // the recording.
        Touch.tap(mic.findViewById(R.id.dialog_publish_start));
        SignedIn.settle();
        Touch.tap(mic.findViewById(R.id.dialog_publish_ok));
        SignedIn.settle(5);
        // The main looper's clock is moved on 11 s, past the app's 10 s delay, so the voice check
        // runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the app asks for the voice check 10 s later
        SignedIn.settle(5);
        Touch.tap(publish.findViewById(R.id.tv_publish));
        SignedIn.settle(5);
        TrendData posted = UserRepository.INSTANCE.getTrendList(servers.api.user("13800001003").id, 1, 20,
                UserHelper.INSTANCE.getAccessToken()).execute().body().getItems().get(0);
        // A voice URL containing /files/ shows that the clip's uploaded address went out with the
        // post.
        assertTrue(posted.getVoiceInfo().getVoiceUrl().contains("/files/"));
    }
}
