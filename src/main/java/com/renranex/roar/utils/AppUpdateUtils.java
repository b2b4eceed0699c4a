/*
 * Decides from the cached remote config whether to show the update dialog, comparing the running
 * version with the advertised one as integers after removing dots. It also keeps a channel id in
 * shared preferences under the key "app_channel_id".
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.dialog.AppUpdateDlg;

import unnamed.SpHelper;

public class AppUpdateUtils {
	/**
	 * Returns false on every path, so the dialog is its only effect. Nothing happens if the config
	 * or its update entry is missing, the switch is off, or either version string is empty.
	 */
	public static boolean UpdateVersion(Context context) {
		FlintPublicResult flintConfigResult = CacheManager.getFlintConfigResult();
		if (flintConfigResult != null && flintConfigResult.getAppUpdate() != null) {
			if (!flintConfigResult.getAppUpdate().ismSwitch())
				return false;

			String version = flintConfigResult.getAppUpdate().getVersion();
			String appVersionName = AppEnvironmentUtils.AppInfoHolder.getProcessAppVersion();
			if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(appVersionName)) {
				// Dots are stripped so the versions compare as integers: 1.2.3 becomes 123 and
				// 1.3.0 becomes 130, and 123 < 130 shows the dialog. A non-numeric part makes
				// parseInt throw, which the catch logs, and no dialog appears.
				appVersionName = appVersionName.replace(".","");
				String newVersion = version.replace(".","");
				try {
					if (Integer.parseInt(appVersionName) < Integer.parseInt(newVersion)) {
						// When the running channel differs from the configured update channel, the
						// running channel is stored before the dialog opens.
						if(!AppEnvironmentUtils.AppInfoHolder.getChannel().equals(flintConfigResult.getAppUpdate().getUpdate_channel())) {
							writeChannel(AppEnvironmentUtils.AppInfoHolder.getChannel());
						}

						AppUpdateDlg.showDlg(((FragmentActivity) context).getSupportFragmentManager(), version, flintConfigResult.getAppUpdate().getContent(), flintConfigResult.getAppUpdate().getUrl(), flintConfigResult.getAppUpdate().isForce());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		return false;
	}

	public static boolean checkUpdateVersion(String oldVersion, String newVersion) {
		// true when newVersion sorts before oldVersion
		return newVersion.compareTo(oldVersion) < 0;
	}

	public static String readChannel() {
		return SpHelper.getString("app_channel_id","");
	}

	/**
	 * Writes under the same key that readChannel reads back, which returns an empty string until
	 * this has run.
	 */
	public static void writeChannel(String channelName) {
		SpHelper.edit().putString("app_channel_id", channelName).commit();
	}
}
