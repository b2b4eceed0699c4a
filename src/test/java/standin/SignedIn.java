package standin;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.renranex.roar.network.repository.LoginRepository;
import com.renranex.roar.result.AccessTokenResult;
import com.renranex.roar.utils.UserHelper;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signs a user in the way the app does after an SMS-code login: the code that the stand-in server sent, the app's
 * LoginRepository, then UserHelper stores the token and fetches the user info. Returns once the app counts the user
 * as logged in and holds the user's info.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static AccessTokenResult as(StandInServers servers, String phone) throws Exception {
        LoginRepository.INSTANCE.sendSMS(phone).execute();
        Response<AccessTokenResult> login =
                LoginRepository.INSTANCE.loginWithPhone(phone, servers.api.smsCode(phone)).execute();
        UserHelper.INSTANCE.saveTokenAndUserInfo(login, null);
        // The cache hands out an empty user (id 0), or the user signed in before, until the user info has arrived.
        for (int i = 0; i < 200 && UserHelper.getUserId() != servers.api.user(phone).id; i++) {
            settle();
        }
        if (!UserHelper.INSTANCE.isAlreadyLogin() || UserHelper.getUserId() <= 0) {
            throw new AssertionError("not logged in: " + login.body());
        }
        return login.body();
    }

    /** Runs the main looper until the condition holds (a socket push or a reply has come), for up to about 10 s. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(80);
        }
    }

    /** Runs the main looper and its due tasks, and gives the servers' replies a moment. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(20);
    }

    /** settle(), so many times. */
    public static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            settle();
        }
    }

    /** The signed-in user completes the profile (the JSON the profile step posts); returns once the app holds it. */
    public static void profile(String json) throws Exception {
        LoginRepository.INSTANCE.finishUserInfo(UserHelper.INSTANCE.getAccessToken(),
                RequestBody.create(MediaType.parse("application/json"), json)).execute();
        UserHelper.INSTANCE.requestUserInfo((UserHelper.UserInfoCallback) null);
        String name = JsonParser.parseString(json).getAsJsonObject().get("nickname").getAsString();
        until(() -> name.equals(UserHelper.getUserInfo().getNickname()));
    }
}
