package standin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renranex.roar.network.repository.LoginRepository;

import java.util.ArrayList;
import java.util.List;

/** Reading and pressing what a screen shows, and a second user signed up from another phone. */
public final class Screens {

    private Screens() {
    }

    /**
     * The app as a person has it after accepting the agreement (which starts the app's plug-ins, IM among them) and
     * logging in with an SMS code (whose follow-up connects the sockets and IM); returns once IM is connected.
     */
    public static void loggedIn(StandInServers servers, String phone) throws Exception {
        Agreed.accept();
        SignedIn.as(servers, phone);
        // The user info of an earlier run may still be cached: wait for this login's.
        String token = servers.api.chat.token(servers.api.user(phone));
        for (int i = 0; i < 100 && !token.equals(imToken()); i++) {
            SignedIn.settle();
        }
        com.renranex.roar.utils.UserHelper.INSTANCE.handlerLogined();
        io.rong.imlib.RongIMClient im = io.rong.imlib.RongIMClient.getInstance();
        for (int i = 0; i < 100 && im.getCurrentConnectionStatus() != io.rong.imlib.RongIMClient.ConnectionStatus.CONNECTED; i++) {
            SignedIn.settle();
        }
    }

    private static String imToken() {
        com.renranex.roar.result.UserInfoResult info = com.renranex.roar.utils.UserHelper.getUserInfo();
        return info == null || info.getRongCloudData() == null ? null : info.getRongCloudData().getToken();
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            SignedIn.settle();
        }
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

    /** Presses the shown text view that reads text. */
    public static void click(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            click(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
