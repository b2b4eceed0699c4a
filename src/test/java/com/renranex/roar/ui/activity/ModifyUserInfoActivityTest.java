/*
 * Drives ModifyUserInfoActivity through its dialogs and child screens, then checks what the
 * server's user record holds. start grants record, camera and storage permissions, signs in
 * 13800001021 and stores a profile named Mei. The tests cover nickname and signature saves,
 * cancelling the signature, and a voice intro recorded under the RecordingMicrophone shadow. They
 * also cover an avatar, a photo-wall picture, a birthday and a city set through their pickers.
 * Results from started screens are passed back by hand with receiveResult, so each step depends on
 * the Intent the step before it started.
 */
package com.renranex.roar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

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
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ApiStandInServer;
import standin.RecordingMicrophone;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile job: the nickname and the signature, and the voice intro; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserInfoActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // Granted at the start, so the recording, camera and gallery paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SignedIn.as(servers, "13800001021");
        // The profile was completed after registration, as the app asks first.
        SignedIn.profile("{\"nickname\":\"Mei\",\"sex\":2,\"birthday\":\"2000-01-01\",\"address\":{\"province\":\"广东\",\"city\":\"广州\",\"area\":\"天河\"}}");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void changesNicknameAndSignature() throws Exception {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class); // as my page's edit button builds it
        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class, next).setup().get();
        // Checked before any settle, so the profile name stored in start is already shown when the
        // screen is created.
        assertEquals("Mei", ((TextView) edit.findViewById(R.id.mNameTv)).getText().toString());
        SignedIn.settle(3);

        Touch.tap(edit.findViewById(R.id.nameLayout));
        // Read right after the tap, so it is the nickname editor and not the signature dialog
        // opened later.
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.mEditNameTv)).setText("Qing");
        Touch.tap(nick.findViewById(R.id.okBtn));
        Touch.tap(edit.findViewById(R.id.signLayout));
        Dialog sign = ShadowDialog.getLatestDialog();
        ((EditText) sign.findViewById(R.id.mEditSignTv)).setText("sing every day");
        Touch.tap(sign.findViewById(R.id.okBtn));
        SignedIn.settle(3);
        // Both edits are read from the server after the settle, which lets the two save requests
        // complete.
        assertEquals("Qing", servers.api.user("13800001021").nickname);
        assertEquals("sing every day", servers.api.user("13800001021").sign);
        assertEquals("Qing", ((TextView) edit.findViewById(R.id.mNameTv)).getText().toString());
    }

    /** Cancelling the signature dialog, by its button or the back key, keeps the signature as it was. */
    @Test
    public void cancelledSignatureIsNotSaved() throws Exception {
        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)).setup().get();
        SignedIn.settle(3);
        Touch.tap(edit.findViewById(R.id.signLayout));
        Dialog sign = ShadowDialog.getLatestDialog();
        ((EditText) sign.findViewById(R.id.mEditSignTv)).setText("not this one");
        Touch.tap(sign.findViewById(R.id.cancelBtn));
        SignedIn.settle(3);
        // sign is not fetched again after reopening, so the text below goes into the same dialog
        // object the first tap returned.
        Touch.tap(edit.findViewById(R.id.signLayout));
        ((EditText) sign.findViewById(R.id.mEditSignTv)).setText("nor this one");
        // The back key is the second way to cancel, and neither way may save.
        sign.onBackPressed();
        SignedIn.settle(3);
        // An empty string, not null: the account had no signature, and both cancels must leave it
        // that way.
        assertEquals("", servers.api.user("13800001021").sign);
        assertEquals("", ((TextView) edit.findViewById(R.id.mSignTv)).getText().toString());
    }

    /**
     * A zero-length press at (1,1), with down and up at the same time. The record button uses it
     * to start and stop recording.
     */
    static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The voice intro: record four seconds through the device stand-in and upload them. */
    @Test
    @Config(shadows = RecordingMicrophone.class)
    public void recordsAndUploadsAVoiceIntro() throws Exception {
        Intent own = new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class);
        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class, own).setup().get();
        Touch.tap(edit.findViewById(R.id.soundLayout));
        SignedIn.settle();
        // The sound row starts RecordSoundActivity for a result. Its Intent both builds that
        // screen and routes the result back to edit below.
        Intent next = shadowOf(edit).getNextStartedActivityForResult().intent;
        RecordSoundActivity record = Robolectric.buildActivity(RecordSoundActivity.class, next).setup().get();
        // Set before recording starts, so the recorder finds external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage in
        tap(record.findViewById(R.id.audioCenterIv));
        Thread.sleep(400); // the button starts recording 300 ms after the tap
        // Runs the delayed start that is waiting on the main looper.
        SignedIn.settle();
        Thread.sleep(3200); // the app keeps clips of 3 seconds and more
        // The second press stops recording. The start came about 300 ms after the first tap and
        // the stop about 3600 ms after it, so the clip is about 3.3 s.
        tap(record.findViewById(R.id.audioCenterIv));
        SignedIn.settle();
        Touch.tap(record.findViewById(R.id.finishBtn));
        SignedIn.settle(5);
        assertTrue(record.isFinishing());
        // The recorder's result code and data are handed to edit under the original request, which
        // leads to the upload checked below.
        shadowOf(edit).receiveResult(next, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        SignedIn.settle(3);
        // voice_url sits in the user's extra fields, and a /files/ path shows the audio went
        // through the server's upload.
        String url = servers.api.user("13800001021").extra.get("voice_url").getAsString();
        assertTrue(url, url.contains("/files/"));
    }

    /** Avatar (gallery pick, crop, upload), a photo on the wall, the birthday and city pickers: each reaches the server. */
    @Test
    public void savesAvatarPhotoBirthdayAndCity() throws Exception {
        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)).setup().get();
        // A real 40×40 PNG in the cache dir serves as both the avatar and the wall photo.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Touch.tap(edit.findViewById(R.id.selectAvatar));
        // Choosing the gallery in the avatar dialog starts a pick for a result.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.galleryV));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture.getPath()))); // a path: file/content Uris need JVM opens here
        // Handling the pick result starts the crop screen for its own result.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Touch.tap(cropper.findViewById(R.id.linearylayout_crop_save));
        // Only the crop's result code is passed back, with no data Intent.
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), null);

        RecyclerView wall = edit.findViewById(R.id.rvPhotos);
        Touch.tap(wall.findViewHolderForAdapterPosition(0).itemView); // the "add" cell
        Intent select = shadowOf(edit).getNextStartedActivityForResult().intent;
        // select_result carries the file paths and select_result_size their byte lengths, in the
        // same order.
        shadowOf(edit).receiveResult(select, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath())))
                .putIntegerArrayListExtra("select_result_size", new ArrayList<>(Arrays.asList((int) picture.length()))));

        Touch.tap(edit.findViewById(R.id.birthdayLayout));
        DatePicker date = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // DatePicker months count from 0, so 4 is May and the expected date is 1999-05-20.
        date.updateDate(1999, 4, 20);
        Touch.tap(((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        Touch.tap(edit.findViewById(R.id.cityLayout));
        // The city picker shows three lists in turn, and each pass takes the first item of the
        // newest one. Together they give the three names checked below.
        for (int column = 0; column < 3; column++) {
            ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
            shadowOf(list).performItemClick(0);
        }
        // One longer settle lets all the uploads and saves finish before the server record is
        // read.
        SignedIn.settle(8);
        ApiStandInServer.User me = servers.api.user("13800001021");
        // The value goes in the message, so a failure shows what the server stored.
        assertTrue(me.avatar, me.avatar.contains("/files/"));
        assertTrue(me.extra.toString(), me.extra.getAsJsonArray("pic_urls").get(0).getAsString().contains("/files/"));
        assertEquals("1999-05-20", me.birthday);
        assertEquals("1999-05-20", ((TextView) edit.findViewById(R.id.mBirthTv)).getText().toString());
        assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.mCityTv)).getText().toString()); // the list's first
        assertEquals("东城区", me.extra.getAsJsonObject("address").get("area").getAsString());
    }
}
