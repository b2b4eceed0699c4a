/*
 * Covers three actions on the chat's user settings screen, all for the same other user. Before
 * each test one account is signed in, a second one is created and given a nickname, and
 * UserInfoSettingActivity is opened with that user's simple info, the way the chat header does it.
 * The tests then check the server itself: the chat refuses the blocked user's message, a report is
 * stored, or a remark name is saved.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandInServer;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat's user settings: a remark name is saved; a report is sent; a blacklisted user's messages are refused, the blacklist shows the user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSettingActivityTest {

    private StandInServers servers;
    /**
     * The other user's server record; its id and nickname are compared against what the screens
     * and server return.
     */
    private ApiStandInServer.User friend;
    /**
     * Built fresh in start, so every test begins on a newly set up settings screen.
     */
    private UserInfoSettingActivity settings;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // The account signed in here is the one acting on the screen; the next account is only
        // created.
        Screens.loggedIn(servers, "13800000951");
        Screens.signUp(servers, "13800000952");
        friend = servers.api.user("13800000952");
        // The nickname is set before the screen opens, so the blacklist later lists it.
        friend.nickname = "老王";
        // The Intent the chat header's settings button builds, with the user's simple info.
        SimpleUserResult result = UserRepository.INSTANCE.getSimpleUserInfo(String.valueOf(friend.id), "0").execute().body();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class)
                .putExtra("userId", UserHelper.INSTANCE.getSimpleUserId(result)).putExtra("result", result);
        settings = Robolectric.buildActivity(UserInfoSettingActivity.class, open).setup().get();
        // Lets the screen finish its loading before the tests tap anything.
        SignedIn.settle(3);
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void aBlacklistedUsersMessageIsRefused() throws Exception {
        // The switch opens a confirmation dialog, and the user is blacklisted only once its button
        // is clicked.
        Touch.tap(settings.findViewById(R.id.slideSwitchV2));
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的");
        SignedIn.settle(3);
        // The friend sends a private text message to the signed-in user through the chat server; a
        // code of 405 means it was refused.
        assertEquals(405, servers.api.chat.send(friend, "private", String.valueOf(UserHelper.getUserId()), "RC:TxtMsg",
                "{\"content\":\"在吗\"}").get("code").getAsInt());
        // The blacklist screen is opened from the settings activity and must list the friend's
        // nickname.
        BlackListManagerActivity list = Robolectric.buildActivity(BlackListManagerActivity.class,
                new Intent(settings, BlackListManagerActivity.class)).setup().get();
        SignedIn.settle(3);
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("老王"));
    }

    @Test
    public void aReportReachesTheServer() throws Exception {
        Touch.tap(settings.findViewById(R.id.jubaoUser));
        // accuseItem3 is the reason asserted below as "广告营销".
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.accuseItem3));
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认举报");
        SignedIn.settle(3);
        // Reports are read back under the reporter's account; the first one has to target the
        // friend.
        JsonObject report = servers.api.social.reports(servers.api.user("13800000951")).get(0);
        assertEquals(String.valueOf(friend.id), report.get("target_id").getAsString());
        assertEquals("广告营销", report.get("reason").getAsString());
    }

    @Test
    public void aRemarkNameIsSaved() throws Exception {
        // msgV opens the remark-name dialog that holds the edit field.
        Touch.tap(settings.findViewById(R.id.msgV));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_custom_nick_edit)).setText("王哥");
        Screens.click(dialog.getWindow().getDecorView(), "保存");
        SignedIn.settle(3);
        // The server returns remark names keyed by user id, so the friend's id picks out the saved
        // name.
        assertEquals("王哥", Screens.call("GET", "v1/user/get-users-remark-name", UserHelper.INSTANCE.getAccessToken())
                .get(String.valueOf(friend.id)).getAsString());
    }
}
