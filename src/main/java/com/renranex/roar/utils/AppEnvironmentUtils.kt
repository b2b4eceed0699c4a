/*
 * Answers questions about the running install and its network from one application context that
 * init stores: channel, version, package name, device ids, test and log switches, and the active
 * connection's type. Before init, lookups that need the context fall back to an empty string,
 * DEFAULT_CHANNEL, TYPE_NONE or false instead of throwing. The instance field is the object
 * itself, and DeviceInfo, NetworkTypeInfo and the nested AppInfoHolder only forward to its
 * functions.
 */
package com.renranex.roar.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Environment
import android.provider.Settings
import com.renranex.roar.config.CacheConfig
import com.renranex.roar.walle.ChannelUtils

/**
 * Network state and the facts about this install (channel, version, device ids) that requests
 * and trackers report.
 */
@SuppressLint("StaticFieldLeak")
object AppEnvironmentUtils {

    /** Channel used when the package carries none. */
    const val DEFAULT_CHANNEL = "official"

    /** Network types returned by [type]. */
    const val TYPE_NONE = -1
    const val TYPE_DISCONNECTED = 0
    const val TYPE_CONNECTING = 1
    const val TYPE_MOBILE = 2
    const val TYPE_WIFI = 3
    const val TYPE_OTHER = 9

    /**
     * Set only by init, always to the application context, so holding it here does not keep an
     * activity alive.
     */
    private var context: Context? = null
    private var oaid: String = ""
    /**
     * Filled on the first channel read after init. A read before init returns DEFAULT_CHANNEL
     * without filling it, so a later read still consults the package.
     */
    private var cachedChannel: String? = null

    @JvmField
    val instance: AppEnvironmentUtils = this

    @JvmField
    val helper: AppInfoHolder = AppInfoHolder()

    @JvmField
    val appInfo: AppInfoHolder = helper

    @JvmField
    val deviceInfo: DeviceInfo = DeviceInfo

    @JvmField
    val networkInfo: NetworkTypeInfo = NetworkTypeInfo

    /**
     * Call before the other lookups; calling again swaps the context but keeps any channel already
     * cached.
     */
    @JvmStatic
    fun init(appContext: Context) {
        context = appContext.applicationContext
    }

    val channel: String
        get() {
            cachedChannel?.let { return it }
            val ctx = context ?: return DEFAULT_CHANNEL
            // If the lookup throws, DEFAULT_CHANNEL is cached like a real channel, so the package
            // is not read again.
            val ch = try {
                ChannelUtils.getChannel(ctx, DEFAULT_CHANNEL)
            } catch (e: Exception) {
                DEFAULT_CHANNEL
            }
            cachedChannel = ch
            return ch
        }

    /**
     * The getter gets its own JVM name because its default name, getProcessAppVersion, would clash
     * with the static function of that name below.
     */
    val processAppVersion: String
        @JvmName("processAppVersionValue") get() = getProcessAppVersion()

    @JvmStatic
    fun getProcessAppVersion(): String {
        val ctx = context ?: return ""
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getAppVersion(): String = getProcessAppVersion()

    @JvmStatic
    fun getPackageName(): String = context?.packageName ?: ""

    /** Appended to web views' user agent so pages can tell they run inside the app. */
    @JvmStatic
    fun getCustomUserAgentExt(): String = " RoarApp/" + getProcessAppVersion() + " channel/" + channel

    @JvmStatic
    fun getOAID(): String = oaid

    @JvmStatic
    fun setOAID(value: String?) {
        oaid = value ?: ""
    }

    /** Test mode: the app was pointed at the test server. */
    @JvmStatic
    fun isTestMode(): Boolean = CacheConfig.getConnectToServerType() != 1

    /**
     * Matches the word anywhere in the channel, ignoring case: both emulator and TestEmulator
     * count.
     */
    @JvmStatic
    fun isEmulatorChannel(): Boolean = channel.contains("emulator", ignoreCase = true)

    @JvmStatic
    fun isExternalStorageWritable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * Null both before init and when no network is active; callers treat the two cases the same.
     */
    private fun activeNetwork(): NetworkInfo? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo
    }

    @JvmStatic
    fun isNetWorkAvailable(): Boolean {
        @Suppress("DEPRECATION")
        return activeNetwork()?.isConnected == true
    }

    /** [TYPE_NONE], [TYPE_DISCONNECTED], [TYPE_CONNECTING], [TYPE_MOBILE], [TYPE_WIFI] or [TYPE_OTHER]. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun type(): Int {
        val info = activeNetwork() ?: return TYPE_NONE
        // Order matters: a connected network is classified by its transport first, so the
        // connecting branch only catches networks not yet connected. A connected mobile network
        // gives TYPE_MOBILE (2), a connected ethernet one TYPE_OTHER (9).
        return when {
            info.isConnected -> when (info.type) {
                ConnectivityManager.TYPE_WIFI -> TYPE_WIFI
                ConnectivityManager.TYPE_MOBILE -> TYPE_MOBILE
                else -> TYPE_OTHER
            }
            info.isConnectedOrConnecting -> TYPE_CONNECTING
            else -> TYPE_DISCONNECTED
        }
    }

    /** True when there is no usable connection. */
    @JvmStatic
    fun isNetworkInvalid(): Boolean {
        val t = type()
        // A network still connecting counts as invalid. Only a connected active network of type
        // TYPE_MOBILE, TYPE_WIFI or TYPE_OTHER counts as usable.
        return !isNetWorkAvailable() || t == TYPE_NONE || t == TYPE_DISCONNECTED || t == TYPE_CONNECTING
    }

    /** The device id sent with logins (the platform gives apps no IMEI: the Android id stands in). */
    @JvmStatic
    fun imei(): String {
        val ctx = context ?: return ""
        return try {
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    fun wifiMac(): String {
        val ctx = context ?: return ""
        return try {
            // A missing Wi-Fi service, connection info or address, or any exception, yields an
            // empty string.
            val wm = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            wm?.connectionInfo?.macAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    object DeviceInfo {
        fun imei(): String = AppEnvironmentUtils.imei()
        fun wifiMac(): String = AppEnvironmentUtils.wifiMac()
    }

    object NetworkTypeInfo {
        fun type(): Int = AppEnvironmentUtils.type()
    }

    /** Facts about this install: channel, version, test/log switches. */
    class AppInfoHolder {
        fun getAppVersion(): String = AppEnvironmentUtils.getAppVersion()
        fun getVersionName(): String = AppEnvironmentUtils.getProcessAppVersion()
        fun isEmulatorChannel(): Boolean = AppEnvironmentUtils.isEmulatorChannel()

        companion object {
            @JvmStatic
            fun getChannel(): String = AppEnvironmentUtils.channel

            @JvmStatic
            fun isTestMode(): Boolean = AppEnvironmentUtils.isTestMode()

            /** Logs are written in test mode and in debuggable builds. */
            @JvmStatic
            fun isLogEnable(): Boolean {
                // Tests the debuggable bit of the application flags. With no context the build
                // counts as not debuggable, which leaves the answer to test mode.
                val debuggable = context?.applicationInfo?.let { (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 } ?: false
                return isTestMode() || debuggable
            }

            @JvmStatic
            fun getProcessAppVersion(): String = AppEnvironmentUtils.getProcessAppVersion()
        }
    }
}
