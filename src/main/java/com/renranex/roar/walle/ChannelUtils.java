/*
 * Finds the app's install channel by taking the installed APK's path from the Context and passing
 * that file to ChannelInfoReader. Each public call reads the APK again. A missing path or missing
 * data gives null, or the caller's default in getChannel.
 */
package com.renranex.roar.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

public final class ChannelUtils {
  private ChannelUtils() {
  }

  /**
   * Returns null both when no info map exists and when the key is absent.
   */
  public static String get(Context context, String key) {
    Map<String, String> map = getChannelInfoMap(context);
    if (map == null) {
      return null;
    }
    return map.get(key);
  }

  /**
   * Any Throwable from the context is swallowed and treated as having no path.
   */
  private static String getApkPath(Context context) {
    try {
      ApplicationInfo info = context.getApplicationInfo();
      if (info == null) {
        return null;
      }
      return info.sourceDir;
    } catch (Throwable ignored) {
    }
    return null;
  }

  /**
   * Passes a null default, so a missing channel gives null.
   */
  public static String getChannel(Context context) {
    return getChannel(context, null);
  }

  public static ChannelInfo getChannelInfo(Context context) {
    String path = getApkPath(context);
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    return ChannelInfoReader.get(new File(path));
  }

  public static Map<String, String> getChannelInfoMap(Context context) {
    String path = getApkPath(context);
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    return ChannelInfoReader.getMap(new File(path));
  }

  /**
   * Falls back to defaultChannel only when no ChannelInfo is read; a read info returns its own
   * channel, even if that is null.
   */
  public static String getChannel(Context context, String defaultChannel) {
    ChannelInfo info = getChannelInfo(context);
    if (info == null) {
      return defaultChannel;
    }
    return info.getChannel();
  }
}
