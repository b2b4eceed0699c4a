package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up work that must run before any activity: the utility library gets the application.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }
}
