package standin;

import com.renranex.roar.app.AppApplication;
import com.renranex.roar.result.AccessTokenResult;
import com.renranex.roar.utils.exception.CrashHandler;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.ActivityTracker;
import unnamed.SpHelper;

/**
 * The state of an app whose user has accepted the agreement, as EntryActivity leaves it: the acceptance is stored
 * and the application's full start (initPlugs: caches, IM, crash handler, activity tracker ...) has run, as on every
 * later start. Robolectric keeps the app's statics from the tests before; a device starts a new process with none,
 * so the singletons that initPlugs sets up once per process are dropped first.
 */
public final class Agreed {

    private Agreed() {
    }

    public static void accept() throws Exception {
        clear(ActivityTracker.class, "sInstance");
        clear(CrashHandler.class, "installed");
        Thread.setDefaultUncaughtExceptionHandler(null);
        SpHelper.INSTANCE.edit().putBoolean("user_use_app_tips", true).commit();
        ((AppApplication) RuntimeEnvironment.getApplication()).initPlugs();
    }

    /** accept(), then the user logs in (SignedIn.as). */
    public static AccessTokenResult as(StandInServers servers, String phone) throws Exception {
        accept();
        return SignedIn.as(servers, phone);
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
