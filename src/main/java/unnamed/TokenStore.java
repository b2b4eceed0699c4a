package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Keeps the access token and expiry of a share platform in preferences, under the platform's
 * token name.
 */
public final class TokenStore {
    private static final String FILE_NAME = "share_tokens";

    private TokenStore() {
    }

    /** Fills the bundle with "access_token" and "expires_in"; a null name loads nothing. */
    public static void loadAccessToken(Context context, String tokenName, Bundle bundle) {
        if (tokenName == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        bundle.putString("access_token", sp.getString(tokenName + "_access_token", null));
        bundle.putString("expires_in", sp.getString(tokenName + "_expires_in", null));
    }

    /** Stores the bundle's "access_token" and "expires_in"; a null name stores nothing. */
    public static void saveAccessToken(Context context, String tokenName, Bundle bundle) {
        if (tokenName == null) {
            return;
        }
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(tokenName + "_access_token", bundle.getString("access_token"))
                .putString(tokenName + "_expires_in", bundle.getString("expires_in"))
                .apply();
    }
}
