/*
 * Keeps app data in two stores: an ObjectCache under the app's internal cache folder for lists and
 * configuration results, and one Java-serialized file per key under CacheConfig's data folder for
 * login infos, the access token, its result and the user info. Static add and get methods map each
 * typed value to an ObjectCacheID name. Most of them do nothing or return null until open has
 * created the cache, while the data-folder ones work at any time. open moves external object-cache
 * files inward, opens the cache, then moves the four vital keys out of it and registers them. Once
 * registered, delete also removes their files and clears the in-memory copies that the token and
 * user-info getters load lazily. The reHandle methods fill reward names and pictures from the
 * cached gift and tool lists.
 */
package com.renranex.roar.storage.cache;

import android.content.Context;
import android.text.TextUtils;

import com.renranex.roar.config.CacheConfig;
import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.result.AccessTokenResult;
import com.renranex.roar.result.AdResult;
import com.renranex.roar.result.DeviceInfoResult;
import com.renranex.roar.result.FansListResult;
import com.renranex.roar.result.FavRoomListResult;
import com.renranex.roar.result.AppConfigResult;
import com.renranex.roar.result.FlintAndroidResult;
import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.result.FollowRoomListResult;
import com.renranex.roar.result.GiftListResult;
import com.renranex.roar.result.HudongRoomResult;
import com.renranex.roar.result.LoginInfo;
import com.renranex.roar.result.MainCacheData;
import com.renranex.roar.result.MainUIConfigResult;
import com.renranex.roar.result.NoviceGiftPackageUserListResult;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.result.RoomTeamFightStaticResResult;
import com.renranex.roar.result.SearchHistoryDataResult;
import com.renranex.roar.result.SignInfoResult;
import com.renranex.roar.result.SignInfoResultV2;
import com.renranex.roar.result.SignResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.result.UserInfoResult;
import com.renranex.roar.result.VipCardRoomListResult;
import com.renranex.roar.result.VipCardsResult;
import com.renranex.roar.result.VisitAppTimeResult;
import com.renranex.roar.result.VisitTimeResult;
import com.renranex.roar.utils.FileUtils;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.renranex.roar.utils.StringUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CacheManager {
    /**
     * Null before open and after close; while null, every cache-backed add does nothing and every
     * cache-backed get returns null. Volatile so a cache opened or closed on one thread is seen by
     * the others.
     */
    private static volatile ObjectCache cache;
    /**
     * In-memory copies of data-folder values, set by the add methods and loaded lazily by the
     * getters; deleteFromDataDir resets them to null so the next getter reads the folder again.
     */
    private static volatile String accessToken;
    private static volatile UserInfoResult userInfo;
    private static volatile AccessTokenResult accessTokenResult;
    /**
     * Held in memory only and never persisted, so it is 0 after each process start until
     * setmGiftLastModifyTime runs.
     */
    private static volatile long giftLastModifyTime;
    /**
     * Used as a set of keys whose files live in the data folder; every value is the empty string.
     * Filled only by copyVitalDataToDataDir, so deleteFromDataDir ignores every key until open has
     * run.
     */
    private static HashMap<String, String> dataDirKeys = new HashMap<>();
    private static String logTag = "Cache";

    /**
     * Stores with a lifetime of 3650 days, which TimeUnit turns into 3650 × 86,400,000 =
     * 315,360,000,000 ms, so the entry in effect does not expire. Does nothing while no cache is
     * open.
     */
    public static void add(String key, Object value) {
        add(key, value, TimeUnit.DAYS.toMillis(3650));
    }

    /**
     * Sets the memory copy before writing the file, so if the write fails the token still serves
     * this process but is gone at the next start. Needs no open cache, since only the data folder
     * is used; synchronized on the class together with getAccessToken.
     */
    public static synchronized void addAccessToken(String accessToken) {
        CacheManager.accessToken = accessToken;
        saveToDataDir(ObjectCacheID.ACCESS_TOKEN.name(), accessToken);
    }

    /**
     * Same pattern as addAccessToken: memory copy first, then the data-folder file, both under the
     * class lock shared with getAccessTokenResult.
     */
    public static synchronized void addAccessTokenResult(AccessTokenResult result) {
        CacheManager.accessTokenResult = result;
        saveToDataDir(ObjectCacheID.ACCESS_TOKEN_RESULT.name(), result);
    }

    /**
     * Reduces the public configuration to a standalone AdResult holding only the six launcher-ad
     * fields of its nested ad config, and stores that under FLINT_AD_CONFIG. The result must carry
     * a non-null launcher config with a non-null inner ad config, or the chained getters throw.
     * Skipped entirely when the cache is closed or result is null.
     */
    public static void addAdResult(FlintPublicResult result) {
        if (null != cache && null != result) {
            AdResult adResult = new AdResult();
            adResult.setLancherAdConfig(new AdResult.AdConfig());
            adResult.getLancherAdConfig().setStartDate(result.getLancherAdConfig().getAdConfig().getStartDate());
            adResult.getLancherAdConfig().setEndDate(result.getLancherAdConfig().getAdConfig().getEndDate());
            adResult.getLancherAdConfig().setImageUrl(result.getLancherAdConfig().getAdConfig().getImageUrl());
            adResult.getLancherAdConfig().setOpenType(result.getLancherAdConfig().getAdConfig().getOpenType());
            adResult.getLancherAdConfig().setOpenUrl(result.getLancherAdConfig().getAdConfig().getOpenUrl());
            adResult.getLancherAdConfig().setRoomID(result.getLancherAdConfig().getAdConfig().getRoomID());
            cache.add(ObjectCacheID.FLINT_AD_CONFIG.name(), adResult);
        }
    }

    /**
     * Like most add methods below, silently drops the value while the cache is closed, so a caller
     * cannot tell whether it was stored.
     */
    public static void addAllGiftList(GiftListResult giftListResult) {
        if (null != cache) {
            cache.add(ObjectCacheID.GIFT_ALL_LIST.name(), giftListResult);
        }
    }

    /**
     * The map is keyed by tool type; getAllToolListByType, getCarAllListResult and
     * getHeadFrameList read single lists back out of it, the last two with the keys CAR and FRAME.
     */
    public static void addAllToolResult(Map<String, List<MyToolItem>> listMap) {
        if (null != cache) {
            cache.add(ObjectCacheID.PERSONAL_TOOLS_ALL_LIST.name(), listMap);
        }
    }

    public static void addDeviceInfoResult(DeviceInfoResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.MAIN_DEVICE_INFO_DATA.name(), result);
        }
    }

    public static void addFansList(FansListResult fansListResult) {
        if (null != cache) {
            cache.add(ObjectCacheID.FANS_LIST.name(), fansListResult);
        }
    }

    /**
     * addFavRoomData(缓存数据)
     */
    public static void addFavRoomData(FavRoomListResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.MAIN_FAVROOM_DATA.name(), result);
        }
    }

    public static void addFlintAndroidConfigResult(FlintAndroidResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.FLINT_ANDROID_CONFIG.name(), result);
        }
    }

    public static void addAppConfigResult(AppConfigResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.APP_CONFIG.name(), result);
        }
    }

    public static void addFlintConfigResult(FlintPublicResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.FLINT_CONFIG.name(), result);
        }
    }

    /**
     * 添加 main UI 配置信息
     */
    public static void addFlintMainUIConfigResult(MainUIConfigResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.FLINT_MAIN_UI_CONFIG.name(), result);
        }
    }

    public static void addFollowRoomList(FollowRoomListResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.FOLLOW_ROOM_LIST.name(), result);
        }
    }

    /**
     * Shares the FansListResult type with addFansList but is kept under its own key, FOLLOWS_LIST,
     * so the two lists never overwrite each other.
     */
    public static void addFollowsList(FansListResult fansListResult) {
        if (null != cache) {
            cache.add(ObjectCacheID.FOLLOWS_LIST.name(), fansListResult);
        }
    }

    /**
     * Separate from addAllGiftList: the reHandle methods resolve gift rewards through the
     * GIFT_ALL_LIST entry, never through this GIFT_LIST one.
     */
    public static void addGiftList(GiftListResult giftListResult) {
        if (null != cache) {
            cache.add(ObjectCacheID.GIFT_LIST.name(), giftListResult);
        }
    }

    public static void addHuDongRoomListData(HudongRoomResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.MAIN_HUDONG_DATA.name(), result);
        }
    }

    /**
     * Goes straight to the data folder, not the cache, so it persists even before open and is not
     * affected by clear.
     */
    public static void addLoginInfoList(List<LoginInfo> infos) {
        saveToDataDir(ObjectCacheID.LOGIN_INFOS.name(), infos);
    }

    public static void addMainData(MainCacheData data) {
        if (null != cache) {
            cache.add(ObjectCacheID.MAIN_MAIN_ALL_DATA.name(), data);
        }
    }

    public static void addManagerListResult(RoomAdminsResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.MANAGER_LIST.name(), result);
        }
    }

    /**
     * 添加新手礼物包用户列表
     */
    public static void addNoviceGiftPackageUserListResult(NoviceGiftPackageUserListResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.NOVICE_GIFT_PACKAGE_USER_LIST.name(), result);
        }
    }

    // ------------------PK对战---------
    public static void addPKSearchHistoryListData(SearchHistoryDataResult result) {
        // Kept apart from the ordinary search history under PK_SEARCH_HISTORY_LIST_DATA, though
        // both hold a SearchHistoryDataResult.
        if (null != cache) {
            cache.add(ObjectCacheID.PK_SEARCH_HISTORY_LIST_DATA.name(), result);
        }
    }

    public static void addPriChatGiftList(GiftListResult giftListResult) {
        if (null != cache) {
            cache.add(ObjectCacheID.PRI_CHAT_GIFT_LIST.name(), giftListResult);
        }
    }

    public static void addRoomTeamFightStaticResResult(RoomTeamFightStaticResResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.ROOM_TEAM_FIGHT_STATIC_RES_RESULT.name(), result);
        }
    }

    public static void addRoomVipCardData(VipCardRoomListResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.MAIN_VIP_CARD_DATA.name(), result);
        }
    }

    public static void addSearchHistoryListData(SearchHistoryDataResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.SEARCH_HISTORY_LIST_DATA.name(), result);
        }
    }

    public static void addSimpleUserResult(SimpleUserResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.SIMPLE_USER_INFO.name(), result);
        }
    }

    /**
     * Trims a birthday that carries a time part before storing: when the text contains a colon and
     * a space, everything from the first space on is dropped, so "yyyy-MM-dd HH:mm:ss" becomes
     * "yyyy-MM-dd". A birthday without a colon, or with a colon but no space, stays as it is. The
     * passed object itself is changed.
     */
    public static void addUserInfo(UserInfoResult info) {
        if (info != null && !TextUtils.isEmpty(info.getBirthday())) {
            String date = info.getBirthday();
            if (date.contains(":")) {
                int spaceIndex = date.indexOf(" ");
                if (spaceIndex >= 0) {
                    date = date.substring(0, spaceIndex);
                    info.setBirthday(date);
                }
            }
        }

        // Null is accepted: the memory copy becomes null and a null record is written, after which
        // getUserInfo falls back to an empty UserInfoResult.
        userInfo = info;
        saveToDataDir(ObjectCacheID.USER_INFO.name(), info);
    }

    //-----------------VIP--------------
    public static void addVipCardsList(VipCardsResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.VIP_CARDS_LIST.name(), result);
        }
    }

    public static void addVisitAppTimeResult(VisitAppTimeResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.VISIT_APP_TIME_RESULT.name(), result);
        }
    }

    public static void addVisitTimeResult(VisitTimeResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.VISIT_ROOM_TIME_RESULT.name(), result);
        }
    }

    /**
     * Holds a HudongRoomResult like addHuDongRoomListData but under MAIN_YULE_DATA, so the two
     * data sets stay separate.
     */
    public static void addYueLeListData(HudongRoomResult result) {
        if (null != cache) {
            cache.add(ObjectCacheID.MAIN_YULE_DATA.name(), result);
        }
    }

    /**
     * True when the entry is older than time milliseconds: with a last cache time of 10,000, time
     * 5,000 and a clock of 16,000, 15,000 < 16,000 gives true. With no open cache the last time
     * counts as 0, so any time below the current clock reports expired.
     */
    public static boolean checkTime(ObjectCacheID key, long time) {
        return getLastCacheTime(key) + time < System.currentTimeMillis();
    }

    /**
     * Empties only the object cache; data-folder files, dataDirKeys and the in-memory token and
     * user copies stay.
     */
    public static void clear() {
        if (null != cache) {
            cache.clear();
            LogUtils.i("cccc", "Cache.clear()");
        }
    }

    /**
     * Afterwards every cache-backed call behaves as before open until open runs again; data-folder
     * values and dataDirKeys remain usable.
     */
    public static void close() {
        if (null != cache) {
            cache.close();
            cache = null;
        }
    }

    /**
     * Rejects a null id with IllegalArgumentException, whereas delete(ObjectCacheID) fails on the
     * name() call instead. Returns false while no cache is open.
     */
    public static boolean contain(ObjectCacheID objectCacheID) {
        if (null == objectCacheID)
            throw new IllegalArgumentException("method contain : objectCacheID: " + objectCacheID + " cannot be null!");

        return contain(objectCacheID.name());
    }

    /**
     * Runs before the object cache is opened, so the inner folder is in place when
     * ObjectCache.open uses it. Returns early when external storage is not writable, when the
     * configured object-cache folder already starts with the inner cache path, when the folder
     * cannot be made, or when it holds no files.
     */
    private static void copyExternalCacheInside(String InsideCacheFolderPath) {
        if (!AppEnvironmentUtils.instance.isExternalStorageWritable()) {
            return;
        }

        String path = CacheConfig.getObjectCacheFolderPath();
        if (path.startsWith(InsideCacheFolderPath)) {
            return;
        }

        File folder = FileUtils.createFolder(path);
        if (null == folder) {
            return;
        }

        File[] files = folder.listFiles();
        if (null == files || files.length == 0) {
            return;
        }

        String src;
        String dest;
        // For each file, FileUtils.copy gets the inner folder path joined with that file's name
        // plus the file's full path in the configured folder, pairing each file with its namesake
        // in the inner folder.
        for (int i = 0; i < files.length; i++) {
            src = files[i].getName();
            dest = files[i].getAbsolutePath();
            FileUtils.copy(InsideCacheFolderPath + File.separator + src, dest);
        }

        // 拷贝完成后删除该文件夹
        FileUtils.delete(folder);
    }

    /**
     * Moves the four keys that must outlive the object cache into the data folder. For each key
     * held in the cache, its value is written only if no data-folder file exists yet, so an
     * existing file wins, and the cache entry is then deleted. Every key is registered in
     * dataDirKeys whether or not it was cached. Any exception ends the loop silently, leaving
     * later keys unregistered.
     */
    private static void copyVitalDataToDataDir() {
        try {
            // Called from open after the cache is created; with no cache nothing is moved and no
            // key gets registered.
            if (null == cache) {
                return;
            }

            String[] vitalKeys = new String[]{
                    ObjectCacheID.LOGIN_INFOS.name(),
                    ObjectCacheID.ACCESS_TOKEN.name(),
                    ObjectCacheID.USER_INFO.name(),
                    ObjectCacheID.ACCESS_TOKEN_RESULT.name()
            };
            Object result;

            for (String key : vitalKeys) {
                result = getResult(key, null);
                if (null != result) {
                    // 当在/data/data下没缓存时放入一份
                    if (null == getFromDataDir(key, null)) {
                        saveToDataDir(key, result);
                    }

                    // 删除/cache的缓存
                    cache.delete(key);
                }

                // 记录在/data/data下缓存的key
                dataDirKeys.put(key, "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Logs, then delegates to delete(String), so the key also leaves the data folder when
     * registered there. A null id throws NullPointerException at name().
     */
    public static void delete(ObjectCacheID objectCacheID) {
        LogUtils.i("cccc", "Cache.delete()" + objectCacheID.name());
        delete(objectCacheID.name());
    }

    /**
     * Acts only for keys registered by copyVitalDataToDataDir. After removing the file it resets
     * the matching memory copy, so a later getter rereads the folder and finds nothing;
     * LOGIN_INFOS has no memory copy and is read from file on every call.
     */
    private static void deleteFromDataDir(String key) {
        if (!dataDirKeys.containsKey(key)) {
            return;
        }

        try {
            FileUtils.delete(CacheConfig.getDataFolderPath() + File.separator + key);

            if (ObjectCacheID.ACCESS_TOKEN.name().equals(key)) {
                accessToken = null;
            } else if (ObjectCacheID.USER_INFO.name().equals(key)) {
                userInfo = null;
            } else if (ObjectCacheID.ACCESS_TOKEN_RESULT.name().equals(key)) {
                accessTokenResult = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan returning the first non-null item whose id equals id, or null when none does;
     * items itself must not be null. Example: ids [3, null, 7, 7] and id 7 return the element at
     * index 2.
     */
    public static MyToolItem findToolItemById(int id, List<MyToolItem> items) {
        MyToolItem result = null;
        MyToolItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (null != item) {
                if (id == item.getId()) {
                    result = item;
                    break;
                }
            }
        }

        return result;
    }

    public static Object get(String key) {
        return get(key, null);
    }

    /**
     * Reads the data-folder file only while the memory copy is null, so after a successful load
     * each call is served from memory, and a missing file is retried on every call. The log masks
     * the value as *** and prints null only when no token exists.
     */
    public static synchronized String getAccessToken() {
        if (null == accessToken) {
            accessToken = getFromDataDir(ObjectCacheID.ACCESS_TOKEN.name(), null);
        }
        LogUtils.d(logTag, "gettoken=" + (null != accessToken ? "***" : null));
        return accessToken;
    }

    /**
     * Same lazy load as getAccessToken; null when no file exists or reading fails, in which case
     * the next call tries the file again.
     */
    public static synchronized AccessTokenResult getAccessTokenResult() {
        if (null == accessTokenResult) {
            accessTokenResult = getFromDataDir(ObjectCacheID.ACCESS_TOKEN_RESULT.name(), null);
        }
        return accessTokenResult;
    }

    public static AdResult getAdResult() {
        return getResult(ObjectCacheID.FLINT_AD_CONFIG.name(), null);
    }

    public static GiftListResult getAllGiftList() {
        return getResult(ObjectCacheID.GIFT_ALL_LIST.name(), null);
    }

    /**
     * Looks up one type's list in the map stored by addAllToolResult. Returns null when the cache
     * is closed, no map is stored, the type is absent, or any exception occurs. The cast is
     * unchecked, so a wrongly typed element fails only where the caller reads it.
     */
    public static List<MyToolItem> getAllToolListByType(String type) {
        try {
            Object result = getResult(ObjectCacheID.PERSONAL_TOOLS_ALL_LIST.name(), null);
            if (null != result && result instanceof Map) {
                Map<String, List<MyToolItem>> map = (Map<String, List<MyToolItem>>) result;
                if (map.containsKey(type)) {
                    return map.get(type);
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Same lookup fixed to the CAR key; the reHandle methods use it to resolve CAR rewards.
     */
    public static List<MyToolItem> getCarAllListResult() {
        try {
            Object result = getResult(ObjectCacheID.PERSONAL_TOOLS_ALL_LIST.name(), null);
            if (null != result && result instanceof Map) {
                Map<String, List<MyToolItem>> map = (Map<String, List<MyToolItem>>) result;
                if (map.containsKey("CAR")) {
                    return map.get("CAR");
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static DeviceInfoResult getDeviceInfoResult() {
        return getResult(ObjectCacheID.MAIN_DEVICE_INFO_DATA.name(), null);
    }

    /**
     * 获取汇率
     */
    public static float getExchageRate() {
        // Returns 0 when no public configuration is cached, so a product with it yields 0 rather
        // than an error.
        FlintPublicResult publicResult = getFlintConfigResult();
        if (null != publicResult) {
            return publicResult.getExchange_rate();
        }

        return 0;
    }

    public static FansListResult getFansList() {
        return getResult(ObjectCacheID.FANS_LIST.name(), null);
    }

    /**
     * getFavRoomData(获取缓存数据)
     */
    public static FavRoomListResult getFavRoomData() {
        return getResult(ObjectCacheID.MAIN_FAVROOM_DATA.name(), null);
    }

    public static FlintAndroidResult getFlintAndroidResult() {
        return getResult(ObjectCacheID.FLINT_ANDROID_CONFIG.name(), null);
    }

    /** The app-wide settings, or null until they were loaded. */
    public static AppConfigResult getAppConfigResult() {
        return getResult(ObjectCacheID.APP_CONFIG.name(), null);
    }

    public static FlintPublicResult getFlintConfigResult() {
        return getResult(ObjectCacheID.FLINT_CONFIG.name(), null);
    }

    /**
     * 获取 Main UI 配置项
     */
    public static MainUIConfigResult getFlintMainUIConfig() {
        return getResult(ObjectCacheID.FLINT_MAIN_UI_CONFIG.name(), null);
    }

    public static FollowRoomListResult getFollowRoomList() {
        return getResult(ObjectCacheID.FOLLOW_ROOM_LIST.name(), null);
    }

    public static FansListResult getFollowsList() {
        return getResult(ObjectCacheID.FOLLOWS_LIST.name(), null);
    }

    /**
     * Reads one Java-serialized object from the file named key in the data folder. Returns def
     * when the file is missing, when reading throws, which is printed and swallowed, or when the
     * stored object is null. The cast to T is unchecked, so a file holding another type fails with
     * ClassCastException at the caller's assignment, not here.
     */
    private static <T> T getFromDataDir(String key, T def) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Object result = null;
        try {
            File file = new File(CacheConfig.getDataFolderPath() + File.separator + key);
            if (!file.exists()) {
                return def;
            }

            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            result = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fis) {
                    fis.close();
                }

                if (null != ois) {
                    ois.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null != result ? (T) result : def;
    }

    public static GiftListResult getGiftList() {
        return getResult(ObjectCacheID.GIFT_LIST.name(), null);
    }

    /**
     * Same lookup as getCarAllListResult with the FRAME key.
     */
    public static List<MyToolItem> getHeadFrameList() {
        try {
            Object result = getResult(ObjectCacheID.PERSONAL_TOOLS_ALL_LIST.name(), null);
            if (null != result && result instanceof Map) {
                Map<String, List<MyToolItem>> map = (Map<String, List<MyToolItem>>) result;
                if (map.containsKey("FRAME")) {
                    return map.get("FRAME");
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static HudongRoomResult getHuDongRoomListData() {
        return getResult(ObjectCacheID.MAIN_HUDONG_DATA.name(), null);
    }

    /**
     * 获取IM收到的绿色提醒文案
     */
    public static String getImGreenTipText() {
        // Falls back to a fixed built-in text only when no public configuration is cached; a
        // cached configuration's field is returned as it is, null included.
        FlintPublicResult publicResult = getFlintConfigResult();
        if (null != publicResult) {
            return publicResult.getImGreenTipText();
        }

        return "平台提倡绿色交友，严禁低俗色情等违规行为。";
    }

    /**
     * 获取IM收到的真人提醒文案
     */
    public static String getImRealUserTipText() {
        // Same fallback rule as getImGreenTipText, with its own built-in text.
        FlintPublicResult publicResult = getFlintConfigResult();
        if (null != publicResult) {
            return publicResult.getImRealUserTipText();
        }

        return "对方已通过真人认证，每条消息消耗2次元宝石/分贝";
    }

    public static long getLastCacheTime(ObjectCacheID objectCacheID) {
        return getLastCacheTime(objectCacheID.name());
    }

    /**
     * Read from the data folder on every call, with no memory copy; null when no list was saved or
     * reading failed.
     */
    public static List<LoginInfo> getLoginInfoList() {
        return getFromDataDir(ObjectCacheID.LOGIN_INFOS.name(), null);
    }

    public static MainCacheData getMainData() {
        return getResult(ObjectCacheID.MAIN_MAIN_ALL_DATA.name(), null);
    }

    public static RoomAdminsResult getManagerListResult() {
        return getResult(ObjectCacheID.MANAGER_LIST.name(), null);
    }

    public static NoviceGiftPackageUserListResult getNoviceGiftPackageUserListResult() {
        return getResult(ObjectCacheID.NOVICE_GIFT_PACKAGE_USER_LIST.name(), null);
    }

    public static SearchHistoryDataResult getPKSearchHistoryListData() {
        return getResult(ObjectCacheID.PK_SEARCH_HISTORY_LIST_DATA.name(), null);
    }

    public static GiftListResult getPriChatGiftList() {
        return getResult(ObjectCacheID.PRI_CHAT_GIFT_LIST.name(), null);
    }

    public static HashMap<String, String> getPropertiesList() {
        // The empty map is only the default for an open cache; through getResult a closed cache
        // yields null. No add method in this class writes PROPERTIES_LIST, so it comes only
        // through the generic add.
        return getResult(ObjectCacheID.PROPERTIES_LIST.name(), new HashMap<String, String>());
    }

    /**
     * 获取新版发布时间
     */
    public static String getReleaseTimeOfNewVersion() {
        // Returns the empty string when no public configuration is cached.
        FlintPublicResult publicResult = getFlintConfigResult();
        if (null != publicResult) {
            return publicResult.getReleaseTimeOfNewVersion();
        }

        return "";
    }

    /**
     * Shared by the typed getters. def is handed only to the cache lookup; when no cache is open
     * or the lookup throws, the result is null rather than def. The value is cast unchecked to T,
     * so a type mismatch surfaces at the caller.
     */
    private static <T> T getResult(String key, T def) {
        try {
            if (null != cache) {
                return cache.get(key, def);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static RoomTeamFightStaticResResult getRoomTeamFightStaticResResult() {
        return getResult(ObjectCacheID.ROOM_TEAM_FIGHT_STATIC_RES_RESULT.name(), null);
    }

    public static VipCardRoomListResult getRoomVipCardData() {
        return getResult(ObjectCacheID.MAIN_VIP_CARD_DATA.name(), null);
    }

    public static SearchHistoryDataResult getSearchHistoryListData() {
        return getResult(ObjectCacheID.SEARCH_HISTORY_LIST_DATA.name(), null);
    }

    public static SimpleUserResult getSimpleUserResult() {
        return getResult(ObjectCacheID.SIMPLE_USER_INFO.name(), null);
    }

    /**
     * Never returns null: reloads from the data folder when the memory copy is missing or has id
     * 0, and falls back to a new UserInfoResult when the file is absent or holds another type.
     * While the held object reports id 0, each call repeats the file read.
     */
    public static UserInfoResult getUserInfo() {
        if (null == userInfo || userInfo.getId() == 0) {
            Object storedInfo = getFromDataDir(ObjectCacheID.USER_INFO.name(), null);
            if (null != storedInfo && storedInfo instanceof UserInfoResult) {
                userInfo = (UserInfoResult) storedInfo;
            } else {
                userInfo = new UserInfoResult();
            }
        }

        return userInfo;
    }

    public static VipCardsResult getVipCardsList() {
        return getResult(ObjectCacheID.VIP_CARDS_LIST.name(), null);
    }

    public static VisitAppTimeResult getVisitAppTimeResult() {
        return getResult(ObjectCacheID.VISIT_APP_TIME_RESULT.name(), null);
    }

    public static VisitTimeResult getVisitTimeResult() {
        return getResult(ObjectCacheID.VISIT_ROOM_TIME_RESULT.name(), null);
    }

    public static HudongRoomResult getYueLeListData() {
        return getResult(ObjectCacheID.MAIN_YULE_DATA.name(), null);
    }

    public static long getmGiftLastModifyTime() {
        return giftLastModifyTime;
    }

    /**
     * Forwarded to the cache only while it is open.
     */
    public static void notifyMemoryLow() {
        if (null != cache) {
            cache.notifyMemoryLow();
        }
    }

    /**
     * Order matters: outside files are moved into the internal cache folder first, the object
     * cache is then opened on that folder, and only then can copyVitalDataToDataDir find the vital
     * keys, move them and register them for deletion.
     */
    public static void open(Context context) {
        String InsideCacheFolderPath = context.getCacheDir().getAbsolutePath();
        copyExternalCacheInside(InsideCacheFolderPath);
        cache = ObjectCache.open(0.05f, InsideCacheFolderPath);

        copyVitalDataToDataDir();
    }

    /**
     * Fills in display name and picture for each reward in both the free sign tasks and the pay
     * tasks, changing the passed result in place. Gift, car and frame lists are read from the
     * cache once up front; a missing list leaves rewards of that type unchanged, and BALANCE or
     * unknown types are never touched. Each non-null task needs a non-null award list whose
     * elements are non-null SignResult.Rewards.
     */
    public static void reHandleSignInfoResult(SignInfoResult resultTemp) {
        GiftListResult giftListResult = CacheManager.getAllGiftList();
        List<MyToolItem> carList = CacheManager.getCarAllListResult();
        List<MyToolItem> headFrame = CacheManager.getHeadFrameList();


        List<SignInfoResult.SignTask> free = resultTemp.getSignTask();
        List<SignInfoResult.SignTask> pays = resultTemp.getPayTask();
        if (free != null) {
            for (int i = 0; i < free.size(); i++) {
                SignInfoResult.SignTask temp = free.get(i);
                if (temp != null) {
                    SignResult.Rewards rewards;
                    for (int k = 0; k < temp.getAwards().size(); k++) {
                        rewards = (SignResult.Rewards) temp.getAwards().get(k);
                        // GIFT rewards are resolved through the all-gifts list, looked up by the
                        // reward id.
                        if ("GIFT".equals(rewards.getType())) {
                            if (giftListResult != null) {
                                GiftListResult.Gift gift = giftListResult.getGiftItemWithID(rewards.getId());
                                if (gift != null) {
                                    rewards.setGiftName(gift.getName());
                                    rewards.setGiftPic(gift.getPicUrl());
                                }
                            }
                        } else if ("CAR".equals(rewards.getType())) {
                            // CAR rewards use an inline first-match scan that behaves like
                            // findToolItemById.
                            if (carList != null) {
                                MyToolItem tmp;
                                for (int j = 0; j < carList.size(); j++) {
                                    tmp = carList.get(j);
                                    if (tmp != null) {
                                        if (tmp.getId() == rewards.getId()) {
                                            rewards.setGiftName(tmp.getName());
                                            rewards.setGiftPic(tmp.getPic_url());
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if ("FRAME".equals(rewards.getType())) {
                            if (headFrame != null) {
                                MyToolItem tmp = findToolItemById(rewards.getId(), headFrame);
                                if (null != tmp) {
                                    rewards.setGiftName(tmp.getName());
                                    rewards.setGiftPic(tmp.getPic_url());
                                }
                            }
                        } else if ("BALANCE".equals(rewards.getType())) {

                        }
                    }
                }
            }
        }

        // Pay tasks get the same resolution as the free tasks above.
        if (pays != null) {
            for (int i = 0; i < pays.size(); i++) {
                SignInfoResult.SignTask temp = pays.get(i);
                if (temp != null) {
                    SignResult.Rewards rewards;
                    for (int k = 0; k < temp.getAwards().size(); k++) {
                        rewards = (SignResult.Rewards) temp.getAwards().get(k);
                        if ("GIFT".equals(rewards.getType())) {
                            if (giftListResult != null) {
                                GiftListResult.Gift gift = giftListResult.getGiftItemWithID(rewards.getId());
                                if (gift != null) {
                                    rewards.setGiftName(gift.getName());
                                    rewards.setGiftPic(gift.getPicUrl());
                                }
                            }
                        } else if ("CAR".equals(rewards.getType())) {
                            if (carList != null) {
                                MyToolItem tmp;
                                for (int j = 0; j < carList.size(); j++) {
                                    tmp = carList.get(j);
                                    if (tmp != null) {
                                        if (tmp.getId() == rewards.getId()) {
                                            rewards.setGiftName(tmp.getName());
                                            rewards.setGiftPic(tmp.getPic_url());
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if ("FRAME".equals(rewards.getType())) {
                            if (headFrame != null) {
                                MyToolItem tmp = findToolItemById(rewards.getId(), headFrame);
                                if (null != tmp) {
                                    rewards.setGiftName(tmp.getName());
                                    rewards.setGiftPic(tmp.getPic_url());
                                }
                            }
                        } else if ("BALANCE".equals(rewards.getType())) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves only the awards of the sign-in package, with the same GIFT, CAR and FRAME rules as
     * reHandleSignInfoResult; a null package or an empty or null award list leaves the result
     * untouched, and null rewards are skipped.
     */
    public static void reHandleSignInfoResultV2(SignInfoResultV2 resultTemp) {
        GiftListResult giftListResult = CacheManager.getAllGiftList();
        List<MyToolItem> carList = CacheManager.getCarAllListResult();
        List<MyToolItem> headFrame = CacheManager.getHeadFrameList();

        SignInfoResultV2.QiandaoPackage qiandaoPackage = resultTemp.getQiandaoPackage();
        if (qiandaoPackage != null && qiandaoPackage.getAwards() != null && qiandaoPackage.getAwards().size() > 0) {
            List<SignInfoResultV2.Rewards> rewardsList = qiandaoPackage.getAwards();
            for (int i = 0; i < rewardsList.size(); i++) {
                SignInfoResultV2.Rewards rewards = rewardsList.get(i);
                if (rewards != null) {
                    if ("GIFT".equals(rewards.getType())) {
                        if (giftListResult != null) {
                            GiftListResult.Gift gift = giftListResult.getGiftItemWithID(rewards.getId());
                            if (gift != null) {
                                rewards.setGiftName(gift.getName());
                                rewards.setGiftPic(gift.getPicUrl());
                            }
                        }
                    } else if ("CAR".equals(rewards.getType())) {
                        if (carList != null) {
                            MyToolItem tmp;
                            for (int j = 0; j < carList.size(); j++) {
                                tmp = carList.get(j);
                                if (tmp != null) {
                                    if (tmp.getId() == rewards.getId()) {
                                        rewards.setGiftName(tmp.getName());
                                        rewards.setGiftPic(tmp.getPic_url());
                                        break;
                                    }
                                }
                            }
                        }
                    } else if ("FRAME".equals(rewards.getType())) {
                        if (headFrame != null) {
                            MyToolItem tmp = findToolItemById(rewards.getId(), headFrame);
                            if (null != tmp) {
                                rewards.setGiftName(tmp.getName());
                                rewards.setGiftPic(tmp.getPic_url());
                            }
                        }
                    } else if ("BALANCE".equals(rewards.getType())) {

                    }
                }
            }
        }
    }

    /**
     * Resolves the flat free and pay award lists of a SignResult in place with the same rules;
     * their elements are read without a null check, so each must be non-null.
     */
    public static void reHandleSignResult(SignResult resultTemp) {
        GiftListResult giftListResult = CacheManager.getAllGiftList();
        List<MyToolItem> carList = CacheManager.getCarAllListResult();
        List<MyToolItem> headFrame = CacheManager.getHeadFrameList();

        List<SignResult.Rewards> free = resultTemp.getAwards();
        List<SignResult.Rewards> pays = resultTemp.getPay();
        if (free != null) {
            for (int i = 0; i < free.size(); i++) {
                SignResult.Rewards temp = free.get(i);
                if ("GIFT".equals(temp.getType())) {
                    if (giftListResult != null) {
                        GiftListResult.Gift gift = giftListResult.getGiftItemWithID(temp.getId());
                        if (gift != null) {
                            temp.setGiftName(gift.getName());
                            temp.setGiftPic(gift.getPicUrl());
                        }
                    }
                } else if ("CAR".equals(temp.getType())) {
                    if (carList != null) {
                        MyToolItem tmp;
                        for (int j = 0; j < carList.size(); j++) {
                            tmp = carList.get(j);
                            if (tmp != null) {
                                if (tmp.getId() == temp.getId()) {
                                    temp.setGiftName(tmp.getName());
                                    temp.setGiftPic(tmp.getPic_url());
                                    break;
                                }
                            }
                        }
                    }
                } else if ("FRAME".equals(temp.getType())) {
                    if (headFrame != null) {
                        MyToolItem tmp = findToolItemById(temp.getId(), headFrame);
                        if (null != tmp) {
                            temp.setGiftName(tmp.getName());
                            temp.setGiftPic(tmp.getPic_url());
                        }
                    }
                } else if ("BALANCE".equals(temp.getType())) {

                }
            }
        }
        if (pays != null) {
            for (int i = 0; i < pays.size(); i++) {
                SignResult.Rewards temp = pays.get(i);
                if ("GIFT".equals(temp.getType())) {
                    if (giftListResult != null) {
                        GiftListResult.Gift gift = giftListResult.getGiftItemWithID(temp.getId());
                        if (gift != null) {
                            temp.setGiftName(gift.getName());
                            temp.setGiftPic(gift.getPicUrl());
                        }
                    }
                } else if ("CAR".equals(temp.getType())) {
                    if (carList != null) {
                        MyToolItem tmp;
                        for (int j = 0; j < carList.size(); j++) {
                            tmp = carList.get(j);
                            if (tmp != null) {
                                if (tmp.getId() == temp.getId()) {
                                    temp.setGiftName(tmp.getName());
                                    temp.setGiftPic(tmp.getPic_url());
                                    break;
                                }
                            }
                        }
                    }
                } else if ("FRAME".equals(temp.getType())) {
                    if (headFrame != null) {
                        MyToolItem tmp = findToolItemById(temp.getId(), headFrame);
                        if (null != tmp) {
                            temp.setGiftName(tmp.getName());
                            temp.setGiftPic(tmp.getPic_url());
                        }
                    }
                } else if ("BALANCE".equals(temp.getType())) {

                }
            }
        }
    }

    /**
     * Passes the key name to the cache's save; does nothing while the cache is closed.
     */
    public static void save(ObjectCacheID objectCacheID) {
        if (null != cache) {
            cache.save(objectCacheID.name());
        }
    }

    /**
     * Writes value as one Java-serialized object to the file named key in the data folder,
     * replacing earlier content. Errors, including a value that is not Serializable, are printed
     * and swallowed, so callers cannot tell whether the write happened.
     */
    private static void saveToDataDir(String key, Object value) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            File file = new File(CacheConfig.getDataFolderPath() + File.separator + key);
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(value);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }

                if (null != oos) {
                    oos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets changes made in place to the object from getUserInfo reach the file, since they
     * otherwise live only in memory. Because getUserInfo never returns null, this can write an
     * empty UserInfoResult when no user was stored.
     */
    public static void saveUserInfo() {
        saveToDataDir(ObjectCacheID.USER_INFO.name(), CacheManager.getUserInfo());
    }

    public static void setmGiftLastModifyTime(long time) {
        CacheManager.giftLastModifyTime = time;
    }

    /**
     * msLife goes to the cache unchanged; the two-argument add passes 3650 days.
     */
    public static void add(String key, Object value, long msLife) {
        if (null != cache) {
            cache.add(key, value, msLife);
        }
    }

    /**
     * String-key form of checkTime(ObjectCacheID, long), with the same 0 fallback while no cache
     * is open.
     */
    public static boolean checkTime(String key, long time) {
        return getLastCacheTime(key) + time < System.currentTimeMillis();
    }

    /**
     * Public form of getResult: def reaches only the cache, and a closed cache or a thrown
     * exception gives null.
     */
    public static <T> T get(String key, T def) {
        try {
            if (null != cache) {
                return cache.get(key, def);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 0 while no cache is open, which makes checkTime report any positive lifetime below the clock
     * as expired.
     */
    public static long getLastCacheTime(String key) {
        if (null != cache) {
            return cache.getLastCacheTime(key);
        }

        return 0;
    }

    public static boolean contain(String key) {
        if (null != cache) {
            return cache.contain(key);
        }

        return false;
    }

    /**
     * An empty or null key skips the object cache but still reaches deleteFromDataDir, which
     * ignores it unless registered. For a registered vital key both stores lose the value and its
     * memory copy is reset.
     */
    public static void delete(String key) {
        if (null != cache && !StringUtils2.isEmpty(key)) {
            cache.delete(key);
        }

        // /data/data缓存删除
        deleteFromDataDir(key);
    }
}
