package standin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renranex.roar.network.repository.LoginRepository;
import com.renranex.roar.ui.rongyun.ConversationDynamicActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

/** Reading and pressing what a screen shows; the logged-in app and its chats; a second user on another phone. */
public final class Screens {

    private Screens() {
    }

    /**
     * The app as a person has it after accepting the agreement (which starts the app's plug-ins, IM among them),
     * allowing what the start asks for, and logging in with an SMS code (whose follow-up connects the sockets and IM);
     * returns once IM is connected.
     */
    public static void loggedIn(StandInServers servers, String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        Agreed.as(servers, phone);
        // The user info of an earlier run may still be cached: wait for this login's.
        String token = servers.api.chat.token(servers.api.user(phone));
        SignedIn.until(() -> token.equals(imToken()));
        com.renranex.roar.utils.UserHelper.INSTANCE.handlerLogined();
        io.rong.imlib.RongIMClient im = io.rong.imlib.RongIMClient.getInstance();
        SignedIn.until(() -> im.getCurrentConnectionStatus() == io.rong.imlib.RongIMClient.ConnectionStatus.CONNECTED);
    }

    /** Opens the chat with a user as the app does (UserHelper.enterChat) and waits until it shows its title. */
    public static ConversationDynamicActivity chat(int userId, String title) throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        com.renranex.roar.utils.UserHelper.INSTANCE.enterChat(host, String.valueOf(userId), title);
        ConversationDynamicActivity chat = Robolectric.buildActivity(ConversationDynamicActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SignedIn.until(() -> texts(chat.getWindow().getDecorView()).contains(title));
        return chat;
    }

    private static String imToken() {
        com.renranex.roar.result.UserInfoResult info = com.renranex.roar.utils.UserHelper.getUserInfo();
        return info == null || info.getRongCloudData() == null ? null : info.getRongCloudData().getToken();
    }

    /** Signs a user up on the stand-in server as another phone would; returns that phone's access token. */
    public static String signUp(StandInServers servers, String phone) throws Exception {
        LoginRepository.INSTANCE.sendSMS(phone).execute();
        return LoginRepository.INSTANCE.loginWithPhone(phone, servers.api.smsCode(phone)).execute().body()
                .getAccessToken();
    }

    /** Calls the stand-in API as another phone would (its access token in the query); the JSON reply. */
    public static com.google.gson.JsonObject call(String method, String path, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.renranex.roar.config.UrlConfig.getServer() + "api/" + path + (path.contains("?") ? "&" : "?")
                        + "access_token=" + token).openConnection();
        c.setRequestMethod(method);
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
    }

    /** The texts of the shown text views, in screen order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The text view under v with this text, shown or not, or null. */
    public static TextView text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Presses the shown text views that read text, by a touch at their centre. */
    public static void click(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            Touch.tap(v);
            return;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            click(((ViewGroup) v).getChildAt(i), text);
        }
    }

    /** Presses the first shown view with these words, by a touch at its centre. */
    public static boolean press(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            Touch.tap(v);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (press(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static boolean press(Dialog dialog, String text) {
        return press(dialog.getWindow().getDecorView(), text);
    }

    /**
     * The main screen's start dialog of that type once it shows (null if none in about 12 s); the young-mode notice
     * that comes before it is read and closed by touch, as a person would.
     */
    public static Dialog startDialog(Class<? extends Dialog> type) throws InterruptedException {
        Dialog dialog = null;
        for (int i = 0; i < 60 && !type.isInstance(dialog); i++) {
            SignedIn.settle();
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(com.draridex.hwpeiyuyin.R.id.iKnow) != null) {
                Touch.tap(dialog.findViewById(com.draridex.hwpeiyuyin.R.id.iKnow)); // the young-mode notice, read and closed
            }
        }
        return type.isInstance(dialog) ? dialog : null;
    }
}
