package com.renranex.roar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog;
import com.renranex.roar.ui.escortvoice.EscortVoiceDetailActivity;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.UserHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.ApiStandInServer;
import standin.Screens;
import unnamed.ActivityMyQzoneBinding;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Screens.text;

/**
 * User page job: another user's page shows them; from its buttons a person follows and reports them, sees their gift
 * wall, says hi (搭讪) and then chats, sends a gift, calls an escort and takes an apprentice; on the own page a
 * person opens the profile editor and its photo wall.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQZoneActivityTest {

    private StandInServers servers;
    private ApiStandInServer.User other;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // A device's player only reports an error when it is rewound before it has a sound; Robolectric's needs one.
        DataSource none = DataSource.toDataSource("none");
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        Screens.signUp(servers, "13800001011");
        Screens.loggedIn(servers, "13800001012");
        other = servers.api.user("13800001011");
        other.nickname = "Lan";
    }

    @After
    public void stop() {
        servers.close();
    }

    private MyQZoneActivity page(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyQZoneActivity.class).putExtra("user_id", userId).putExtra("source", "动态");
        MyQZoneActivity page = Robolectric.buildActivity(MyQZoneActivity.class, intent).setup().get();
        SignedIn.settle(5);
        return page;
    }

    @Test
    public void followsChatsUpAndReportsAnotherUser() throws Exception {
        // A gift (id 4) sent to them from a private chat, as the chat's gift dialog sends it.
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1, String.valueOf(other.id), null, "4", false).execute();
        MyQZoneActivity page = page(other.id);
        ActivityMyQzoneBinding views = page.binding;
        assertEquals("Lan", views.nickNameText.getText().toString());

        Touch.tap(views.roundLayoutCover); // 关注
        SignedIn.until(() -> "已关注".contentEquals(views.followText.getText()));
        assertEquals("已关注", views.followText.getText().toString());

        Touch.tap(views.relativeLayoutRight); // more: report
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(sheet, "取消").isShown());
        assertTrue(Screens.press(sheet, "举报"));
        SignedIn.settle(3);
        assertEquals(String.valueOf(other.id), servers.api.social.reports(servers.api.user("13800001012")).get(0).get("target_id").getAsString());

        Touch.tap(page.findViewById(R.id.btnNeedLight)); // 求点亮: the gift wall
        GiftWallActivity wall = Robolectric.buildActivity(GiftWallActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        SignedIn.settle(3);
        RecyclerView gifts = wall.findViewById(R.id.giftList);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1920);
        assertEquals("跑车", ((TextView) gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.giftName)).getText().toString());

        Touch.tap(views.roundLayoutLike); // 搭讪: then the chat button takes its place
        SignedIn.settle(3);
        Touch.tap(views.roundLayoutVisitor);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("Lan", chat.getStringExtra("conv_title"));
    }

    /** On a phone set to Persian, whose digits differ, a page of a user with a level opens and shows the level. */
    @Test
    public void aPageWithALevelOpensOnAPersianPhone() throws Exception {
        RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1, String.valueOf(other.id), null, "2", false).execute();
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            MyQZoneActivity page = page(UserHelper.getUserId());
            assertEquals(View.VISIBLE, page.binding.levelView.getVisibility());
            assertEquals("level ", page.binding.levelView.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The gift button opens the private-chat gift panel for the user. */
    @Test
    public void sendsAGiftFromAUserPage() throws Exception {
        MyQZoneActivity page = page(other.id);
        Touch.tap(page.binding.roundLayoutGift);
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof PrivateChatGiftDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivateChatGiftDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** An escort's page shows the call button: it asks to confirm the price per minute, then calls. */
    @Test
    public void callsAnEscortFromTheirPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        other.extra.addProperty("escort", true);
        other.extra.addProperty("escort_voice_each_minute_price", 10);
        MyQZoneActivity page = page(other.id);
        Touch.tap(page.binding.roundLayoutMood);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(ask).toString(), Screens.press(ask, "语音陪伴（10分贝/1分钟 ）"));
        SignedIn.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(EscortVoiceDetailActivity.class.getName(), call.getComponent().getClassName());
    }

    /** 收他为徒 takes the user as an apprentice. */
    @Test
    public void takesAnApprenticeFromAUserPage() throws Exception {
        servers.api.profile.passMasterExam(servers.api.user("13800001012"));
        MyQZoneActivity page = page(other.id);
        assertEquals("收她为徒", page.binding.apprenticeText.getText().toString());
        Touch.tap(page.binding.roundLayoutTop);
        SignedIn.until(() -> "收徒成功".contentEquals(page.binding.apprenticeText.getText()));
        assertEquals("收徒成功", page.binding.apprenticeText.getText().toString());
    }

    /** On the own page the edit button opens the profile editor, whose photo wall takes a picture from the phone. */
    @Test
    public void editsOwnDataFromOwnPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The profile was completed after registration, as the app asks first.
        SignedIn.profile("{\"nickname\":\"Mei\",\"sex\":2,\"birthday\":\"2000-01-01\",\"address\":{\"province\":\"广东\",\"city\":\"广州\",\"area\":\"天河\"}}");
        MyQZoneActivity page = page(UserHelper.getUserId());
        Touch.tap(page.binding.ownerMoreLayout);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ModifyUserInfoActivity.class.getName(), next.getComponent().getClassName());
        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class, next).setup().get();
        SignedIn.settle(3);
        RecyclerView wall = edit.findViewById(R.id.rvPhotos);
        Touch.tap(wall.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_add_photo));
        Intent select = shadowOf(edit).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(select, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath())))
                .putIntegerArrayListExtra("select_result_size", new ArrayList<>(Arrays.asList((int) picture.length()))));
        SignedIn.until(() -> servers.api.user("13800001012").extra.has("pic_urls"));
        String wallPhoto = servers.api.user("13800001012").extra.getAsJsonArray("pic_urls").get(0).getAsString();
        assertTrue(wallPhoto, wallPhoto.contains("/files/"));
    }
}
