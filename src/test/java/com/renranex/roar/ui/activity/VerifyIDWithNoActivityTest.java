package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;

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
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name job: a young mode the server set asks for real-name verification; Alipay's face check is not passed, so it stays. */
@RunWith(RobolectricTestRunner.class)
public class VerifyIDWithNoActivityTest {

    private static final String PHONE = "13800001207";
    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        Agreed.as(servers, PHONE);
        // A phone with Alipay installed.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        // Only this package name and an activity name are filled in; the resolver is just asked
        // whether a handler exists.
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Alipay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void faceCheckIsNotPassedAndServerYoungModeStays() throws Exception {
        // The flag is set on the server before MainActivity is built, so the app loads it from
        // there.
        servers.api.user(PHONE).extra.addProperty("teen_model", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the client's cached user info reports young mode, since the first tap
        // depends on it.
        SignedIn.until(() -> UserHelper.getUserInfo().isTeen_model());
        CommonTabLayout tabs = main.findViewById(R.id.mCommonBottomTab);
        Touch.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2)); // the third tab
        // In young mode the tab opens a dialog; pressing its real-name entry starts the verify
        // screen.
        assertTrue(Screens.press(ShadowDialog.getLatestDialog(), main.getString(R.string.real_name_verify)));
        // The controller is kept, not just the activity, because newIntent is called on it below.
        ActivityController<VerifyIDWithNoActivity> verify = Robolectric.buildActivity(VerifyIDWithNoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ((EditText) verify.get().findViewById(R.id.nameEd)).setText("张三");
        ((EditText) verify.get().findViewById(R.id.noEd)).setText("110101199003071233");
        Touch.tap(verify.get().findViewById(R.id.mEnterBtn));
        // Submitting sends a request first; the face-check Intent starts only after its reply.
        SignedIn.until(() -> shadowOf(verify.get()).peekNextStartedActivity() != null);
        Intent face = shadowOf(verify.get()).getNextStartedActivity();
        assertTrue(face.getDataString().startsWith("alipays://"));
        // Alipay comes back to the app when its face check ends.
        verify.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://my/verify")));
        // Waits for the failure toast, which appears only after the return URI has been handled.
        SignedIn.until(() -> "实名认证未通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast());
        Touch.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        // The tab still reads 0 after the second tap, so young mode went on blocking the third
        // tab.
        assertEquals(0, tabs.getCurrentTab());
    }
}
