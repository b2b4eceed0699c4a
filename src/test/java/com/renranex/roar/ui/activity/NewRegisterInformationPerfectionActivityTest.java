package com.renranex.roar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LoginRepository;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoarVerificationCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Agreed;
import standin.ApiStandInServer;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Started.next;

/** First login: the profile page takes an avatar (gallery, crop, upload), a nickname and a gender, then Main. */
@RunWith(RobolectricTestRunner.class)
public class NewRegisterInformationPerfectionActivityTest {

    /**
     * Used by both tests; the second one signs in with it only after another number has taken the
     * nickname.
     */
    private static final String PHONE = "13800000053";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.accept();
        // Clears cached user data, so no sign-in from an earlier test carries into this one.
        UserHelper.INSTANCE.clearCaches();
        // With both permissions already granted, the avatar choice can go straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void firstLoginCompletesTheProfileThenGoesToMain() throws Exception {
        LoginRepository.INSTANCE.sendSMS(PHONE).execute();
        // The number is given with spaces, yet entering the code must still lead to the profile
        // page for PHONE.
        Intent code = new Intent(RuntimeEnvironment.getApplication(), InputVerifyCodeActivity.class)
                .putExtra(RegisterNewActivity.Companion.getINTENT_LOGIN_TYPE(), RegisterNewActivity.Companion.getMOBILE_LOGIN())
                .putExtra(InputVerifyCodeActivity.getMOBILE_NUM(), "138 0000 0053");
        InputVerifyCodeActivity verify = Robolectric.buildActivity(InputVerifyCodeActivity.class, code).setup().get();
        ((RoarVerificationCodeView) verify.findViewById(R.id.phoneVerifyCode)).getEditText().setText(servers.api.smsCode(PHONE));
        // A new user is expected, so the verify screen must start the profile page, not Main.
        Intent profile = next(verify);
        assertEquals(NewRegisterInformationPerfectionActivity.class.getName(), profile.getComponent().getClassName());

        // Built from the intent the verify screen started, so the page gets whatever extras that
        // screen put in.
        ActivityController<NewRegisterInformationPerfectionActivity> page =
                Robolectric.buildActivity(NewRegisterInformationPerfectionActivity.class, profile).setup();
        NewRegisterInformationPerfectionActivity activity = page.get();
        // The avatar: from the gallery, through the crop screen (取消 goes back, 保存 keeps it), then uploaded.
        Touch.tap(activity.findViewById(R.id.mMyAvatar));
        // The avatar tap opens a chooser dialog; its gallery option must start an ACTION_PICK
        // intent.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.galleryV));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery hands back a picture: here one of the app's own images.
        Uri picture = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.drawable.default_user_bg);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The same crop intent is built twice: this one is cancelled and must finish with
        // RESULT_CANCELED, and the second one saves.
        CropImageActivity cancelled = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Touch.tap(cancelled.findViewById(R.id.linearylayout_crop_cancel));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Touch.tap(cropper.findViewById(R.id.linearylayout_crop_save));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The result is handed back with null data, so the page must find the cropped picture
        // without it.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // Waits for the upload to answer with a file URL before the profile is submitted.
        SignedIn.until(() -> activity.getViewModel().getAvatarUrl().contains("/files/"));

        ((EditText) activity.findViewById(R.id.editSearch)).setText("小红");
        Touch.tap(activity.findViewById(R.id.register_tv_woman));
        Touch.tap(activity.findViewById(R.id.goMain));
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        ApiStandInServer.User user = servers.api.user(PHONE);
        assertEquals("小红", user.nickname);
        // Tapping register_tv_woman must store sex 2.
        assertEquals(2, user.sex);
        assertTrue(user.avatar.contains("/files/"));
    }

    @Test
    public void aNicknameInUseIsRefusedWithTheServersMessage() throws Exception {
        SignedIn.as(servers, "13800000057");
        // The nickname is put straight on the other user's server record, so it is already in use.
        servers.api.user("13800000057").nickname = "小红";
        SignedIn.as(servers, PHONE);
        // Built with a plain intent, with no verify extras, since PHONE is already signed in.
        NewRegisterInformationPerfectionActivity activity = Robolectric.buildActivity(NewRegisterInformationPerfectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRegisterInformationPerfectionActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.editSearch)).setText("小红");
        Touch.tap(activity.findViewById(R.id.register_tv_man));
        Touch.tap(activity.findViewById(R.id.goMain));
        SignedIn.until(() -> ShadowToast.showedToast("昵称已被使用"));
        assertTrue(ShadowToast.showedToast("昵称已被使用"));
        // No activity is started, so the page stays open after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refused nickname must not reach the server record.
        assertEquals("", servers.api.user(PHONE).nickname);
    }
}
