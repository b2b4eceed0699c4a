/*
 * Builds the version text shown to the user.
 */
package com.renranex.roar.utils;

import android.content.Context;

import com.renranex.roar.config.CacheConfig;
import com.draridex.hwpeiyuyin.R;

public class VersionNameUtils {
	public static String getVersionName(Context context) {
		String versionName = new AppEnvironmentUtils.AppInfoHolder().getAppVersion();
		// Unless the server type is 1, the result is the test server string. Otherwise it is the
		// app version minus its last 12 characters, or nothing when it has 12 or fewer, followed
		// by getVersionName.
		int pos = versionName.length() - 12;

		if(CacheConfig.getConnectToServerType() != 1) {
			versionName = context.getString(R.string.test_server_ws);
		} else {
			versionName = (pos > 0 ? versionName.substring(0, pos) : "") + new AppEnvironmentUtils.AppInfoHolder().getVersionName();
		}
		return versionName;
	}
}
