/*
 * Opens a private chat from a signed-in user to a second account and drives it through the IM and
 * API servers opened by StandInServers. start() signs the first user in, signs up the friend,
 * gives the friend a nickname and opens the chat, so every test begins with the chat on screen.
 * Most tests act through the chat's views and then poll with SignedIn.until until the server has
 * kept a message or the screen shows a text. servers.api.chat.kept(friend) lists what reached the
 * friend, and servers.api.chat.send pushes messages to the signed-in user as if the friend sent
 * them. stop() closes the servers after each test.
 */
package com.renranex.roar.ui.rongyun;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draridex.hwpeiyuyin.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.ui.activity.MyQZoneActivity;
import com.renranex.roar.ui.dialog.CpCardDialog;
import com.renranex.roar.utils.GiftUtil;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import standin.ApiStandInServer;
import standin.RecordingMicrophone;
import standin.Screens;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private chat with a user named in its header: texts that pass the content check, pictures and voice go out through the IM server; answers appear;
 * a refused text is marked failed. */
@RunWith(RobolectricTestRunner.class)
public class ConversationDynamicActivityTest {

    private StandInServers servers;
    /**
     * The friend's server-side record; tests read its id and use it to address messages to and
     * from the friend.
     */
    private ApiStandInServer.User friend;
    private ConversationDynamicActivity chat;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
        // loggedIn makes this number the app's current user. signUp only creates the friend's
        // account, so the app stays signed in as the first user.
        Screens.loggedIn(servers, "13800000911");
        Screens.signUp(servers, "13800000912");
        friend = servers.api.user("13800000912");
        // The nickname is set on the server record before the chat opens, so the header loads it
        // and the later check of shown texts can find it.
        friend.nickname = "小明";
        chat = Screens.chat(friend.id, "小明");
    }

    @After
    public void stop() {
        servers.close();
    }

    @Test
    public void sendsATextTheContentCheckPassesAndShowsTheAnswer() throws Exception {
        // This first text is one the content check refuses. The toast is awaited, and the single
        // kept message asserted below shows that it never reached the friend.
        send("加我微信聊");
        SignedIn.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("内容违规，发送失败", ShadowToast.getTextOfLatestToast());
        send("你好呀");
        // until polls the condition while letting queued work run, so the send has reached the IM
        // server once this returns.
        SignedIn.until(() -> !servers.api.chat.kept(friend).isEmpty());
        assertEquals(1, servers.api.chat.kept(friend).size());
        assertTrue(servers.api.chat.kept(friend).get(0).get("content").getAsString().contains("你好呀"));
        String me = String.valueOf(UserHelper.getUserId());
        // Pushes a plain text message from the friend to the signed-in user. The last argument is
        // the message body as JSON.
        servers.api.chat.send(friend, "private", me, "RC:TxtMsg", "{\"content\":\"好久不见\"}");
        SignedIn.until(() -> Screens.texts(chat.getWindow().getDecorView()).contains("好久不见"));
        List<String> shown = Screens.texts(chat.getWindow().getDecorView());
        // The friend's name, the sent text and the answer must all be on screen, and no failed
        // mark may be shown beside any message.
        assertTrue(shown.toString(), shown.containsAll(List.of("小明", "你好呀", "好久不见")) && !shown.contains("!"));
    }

    /** A text the receiver refuses (the sender is on their blacklist) shows the failed mark beside it. */
    @Test
    public void aTextTheReceiverRefusesShowsTheFailedMark() throws Exception {
        // Acts with the friend's IM token to put the signed-in user on the friend's blacklist, so
        // the IM server refuses the next text.
        Screens.call("POST", "im/blacklist/add?token=" + servers.api.chat.token(friend) + "&user_id=" + UserHelper.getUserId(), "");
        send("在吗");
        SignedIn.until(() -> Screens.texts(chat.getWindow().getDecorView()).contains("!"));
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).containsAll(List.of("在吗", "!")));
        // The refused text must not have been kept for the friend; only the local failed mark
        // shows it.
        assertTrue(servers.api.chat.kept(friend).isEmpty());
    }

    @Test
    public void sendsAPictureThroughTheIMFileStore() throws Exception {
        // Both permissions are granted ahead, so the picture entry opens the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        File picture = File.createTempFile("photo", ".png");
        // A real 4 × 4 PNG file, small but readable as an image, for the upload to send.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        Screens.click(chat.getWindow().getDecorView(), "+");
        Screens.click(chat.getWindow().getDecorView(), "图片");
        // The picker is never run. Its result is handed back directly, carrying the file path in
        // select_result as a one-item list.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        SignedIn.until(() -> !servers.api.chat.kept(friend).isEmpty());
        String sent = JsonParser.parseString(servers.api.chat.kept(friend).get(0).get("content").getAsString())
                .getAsJsonObject().get("imageUri").getAsString();
        // The message's imageUri must point at the local IM file store with a .png name, so the
        // picture was uploaded before the message was sent.
        assertTrue(sent, sent.matches("http://127\\.0\\.0\\.1:\\d+/im/files/\\w+\\.png"));
    }

    @Test
    @Config(shadows = RecordingMicrophone.class)
    public void sendsAVoiceClip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View talk = Screens.find(chat.getWindow().getDecorView(), RongExtension.class).getVoiceButton();
        long t = SystemClock.uptimeMillis();
        // Pressing, waiting 1100 ms in real time and releasing with an event time 1100 ms later
        // makes a clip over one second long. This matches the duration of at least 1 asserted
        // below.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1100);
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 0, 0, 0));
        SignedIn.until(() -> !servers.api.chat.kept(friend).isEmpty());
        JsonObject voice = JsonParser.parseString(servers.api.chat.kept(friend).get(0).get("content").getAsString())
                .getAsJsonObject();
        assertTrue(voice.toString(), voice.get("uri").getAsString().contains("/im/files/") && voice.get("duration").getAsInt() >= 1);
    }

    /** With a CP, the chat's CP badge opens the CP task sheet (the CP value, the day's tasks); its clock-in task opens the clock-in card, whose button clocks in once. */
    @Test
    public void theCpTaskSheetLeadsToTheClockInCard() throws Exception {
        // Signing up the friend's number again returns a token for the friend's account, used
        // below for calls made as the friend.
        String friendToken = Screens.signUp(servers, "13800000912");
        // The friend asks the signed-in user to be a CP. The request is then listed and accepted,
        // and a code of 0 confirms the acceptance.
        Screens.call("POST", "v1/user-cp/request/" + UserHelper.getUserId(), friendToken);
        String request = AppApiRepository.INSTANCE.getCpRequestList(1, 20).execute().body().getItems().get(0).getId();
        assertEquals(0, AppApiRepository.INSTANCE.agreeCpRequest(request).execute().body().getCode());
        // The chat is opened again so it loads the CP state that now exists.
        chat = Screens.chat(friend.id, "小明");
        // The badge only gets its click listener once the CP data has loaded, so the test waits
        // for it before tapping.
        SignedIn.until(() -> chat.waveLayout.hasOnClickListeners());
        Touch.tap(chat.waveLayout); // the CP badge
        Dialog sheet = ShadowDialog.getLatestDialog();
        SignedIn.until(() -> ((TextView) sheet.findViewById(R.id.cpValueTv)).getText().toString().startsWith("CP值"));
        assertTrue(((TextView) sheet.findViewById(R.id.cpValueTv)).getText().toString().startsWith("CP值"));
        Touch.tap(sheet.findViewById(R.id.gotoCardBtn));
        SignedIn.until(() -> ShadowDialog.getLatestDialog() instanceof CpCardDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(card.getWindow().getDecorView()).contains("CP 第1天"));
        // The friend has clocked in; pressing 第1天打卡 clocks in too, and the card shows the day clocked in.
        String task = Screens.call("GET", "v1/user-cp/task-info/" + UserHelper.getUserId(), friendToken).get("id").getAsString();
        Screens.call("POST", "v1/user-cp/clock/" + task, friendToken);
        Touch.tap(card.findViewById(R.id.cardBtnV));
        SignedIn.until(() -> "已打卡".contentEquals(((TextView) card.findViewById(R.id.firstDayTv)).getText()));
        assertTrue(Screens.texts(card.getWindow().getDecorView()).containsAll(List.of("已打卡", "连续打卡第1天")));
        // The toast record is cleared, so the null check below sees only toasts raised by the
        // second press.
        ShadowToast.reset();
        Touch.tap(card.findViewById(R.id.cardBtnV)); // a second press does nothing
        SignedIn.settle(5);
        assertTrue(card.isShowing() && ShadowToast.getTextOfLatestToast() == null);
    }

    /** The chat's 更多 opens the sheet with 拉黑, 举报 and 查看主页; 查看主页 opens the user's page. */
    @Test
    public void theMoreSheetLeadsToTheUsersPage() throws Exception {
        // Opens the sheet from the top bar's more button; the latest dialog shown is taken to be
        // that sheet.
        Touch.tap(chat.findViewById(R.id.moreAction));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).containsAll(List.of("拉黑", "举报", "查看主页")));
        assertTrue(Screens.press(sheet, "查看主页"));
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(MyQZoneActivity.class.getName(), page.getComponent().getClassName());
        // The page must be opened for the friend, whose id is passed in the user_id extra.
        assertEquals(friend.id, page.getIntExtra("user_id", 0));
    }

    /** Past 0.2℃ the chat's header shows the intimacy bar: the score, filled to its share of the next title. */
    @Test
    public void showsTheIntimacyBarPastTheStars() throws Exception {
        // A gift of 66 coins from a private chat: 6.6℃, 66% of the way to the next title.
        assertEquals(0, RoomRepository.INSTANCE.sendGiftV2(GiftUtil.SendGiftScene.private_chat, 1,
                String.valueOf(friend.id), null, "3", false).execute().body().getCode());
        // The chat is opened again after the gift, so its header loads the new intimacy score.
        chat = Screens.chat(friend.id, "小明");
        View fill = chat.findViewById(R.id.intimacyProgressView);
        SignedIn.until(() -> fill.getLayoutParams().width > 0);
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).contains("亲密度 6.6"));
        // The expected fill is 66% of the bar's 108 dp in pixels, cut to an int. For example, at a
        // density of 1 that is (int)(0.66 × 108) = 71 px.
        assertEquals((int) (0.66f * ScreenUtil.dp2px(108)), fill.getLayoutParams().width);
    }

    /** A mutual-follow notice whose body has no content still lets the chat show what comes after it. */
    @Test
    public void aFollowNoticeWithoutContentLeavesTheChatShowing() throws Exception {
        String me = String.valueOf(UserHelper.getUserId());
        // A follow-each-other notice with an empty JSON body, followed by a text. The text must
        // still be shown, so the empty notice did not stop the list from rendering.
        servers.api.chat.send(friend, "private", me, "user.follow_each_other", "{}");
        servers.api.chat.send(friend, "private", me, "RC:TxtMsg", "{\"content\":\"关注你啦\"}");
        SignedIn.until(() -> Screens.texts(chat.getWindow().getDecorView()).contains("关注你啦"));
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).contains("关注你啦"));
    }

    /** A CP request without its data, shown in the row of an earlier request, accepts nothing when its tick is pressed. */
    @Test
    public void theTickOfACpRequestWithoutDataAcceptsNoEarlierRequest() throws Exception {
        String friendToken = Screens.signUp(servers, "13800000912");
        Screens.call("POST", "v1/user-cp/request/" + UserHelper.getUserId(), friendToken);
        String request = AppApiRepository.INSTANCE.getCpRequestList(1, 20).execute().body().getItems().get(0).getId();
        String me = String.valueOf(UserHelper.getUserId());
        // The first request carries full data. Its row shows the province and city joined by a
        // dash, which the next line waits for.
        servers.api.chat.send(friend, "private", me, "user_cp.request", "{\"data\":{\"request_id\":\"" + request
                + "\",\"user\":{\"nickname\":\"小明\",\"sex\":1,\"age\":20,\"address\":{\"province\":\"浙江\",\"city\":\"杭州\"}}}}");
        SignedIn.until(() -> Screens.texts(chat.getWindow().getDecorView()).contains("浙江-杭州"));
        // A second request with an empty body. The test waits until two ticks are visible and then
        // presses the tick in the second row.
        servers.api.chat.send(friend, "private", me, "user_cp.request", "{}");
        SignedIn.until(() -> ticks().size() == 2);
        Touch.tap(ticks().get(1));
        SignedIn.settle(5);
        // An empty CP id list for the friend means the press accepted nothing, not even the
        // earlier request.
        assertEquals(0, Screens.call("GET", "v1/user-cp/cp-user-ids", friendToken).getAsJsonArray("items").size());
    }

    /**
     * Collects the visible accept ticks from the conversation list's current child rows, in
     * on-screen order. Rows that are not laid out are not seen.
     */
    private List<View> ticks() {
        List<View> out = new ArrayList<>();
        ListView list = ((ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation)).getmList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View tick = list.getChildAt(i).findViewById(R.id.acceptV);
            if (tick != null && tick.isShown()) out.add(tick);
        }
        return out;
    }

    /**
     * Types the text into the IM input bar and clicks the view labelled as the send button, as a
     * user would.
     */
    private void send(String text) throws Exception {
        RongExtension bar = Screens.find(chat.getWindow().getDecorView(), RongExtension.class);
        bar.getInputEditText().setText(text);
        Screens.click(bar, "发送");
    }
}
