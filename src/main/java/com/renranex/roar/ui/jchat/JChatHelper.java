/*
 * Holds process-wide chat state and setup: the app context, storage paths, send permissions and a
 * per-user list of chatted users. init must run first because it sets appContext and jchatDir and
 * then configures the chat SDK, its config store and the image picker. The chatted list is stored
 * as a JSON string under a key ending in the current user id. saveChattedUser adds to that list
 * and stamps the last chat time. getChatteredUserCount counts the list only if that stamp falls on
 * today, and clears it otherwise. isSendLimited compares this count with a cap from the cached
 * config.
 */
package com.renranex.roar.ui.jchat;

import android.content.Context;
import android.text.TextUtils;

import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.jchat.imagepicker.GlideImageLoader;
import com.renranex.roar.ui.jchat.imagepicker.ImagePicker;
import com.renranex.roar.ui.jchat.imagepicker.view.CropImageView;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.TimeUtils;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SpHelper;

public class JChatHelper {

    /**
     * Set by init and null until then, so code that uses it depends on init having run.
     */
    public static Context appContext;

    public static Map<Long, Boolean> userChatFlags = new HashMap<>();
    public static Map<Long, Boolean> userSendFlags = new HashMap<>();

    public static long sequenceId = 1;

    public static String picturePath = "sdcard/JChatDemo/pictures/";
    public static String recvFilesPath = "sdcard/JChatDemo/recvFiles/";
    public static String sendFilesPath = "sdcard/JChatDemo/sendFiles/";
    public static String jchatDir;
    /**
     * Read only once, by initImagePicker during init, so it must be set before init. It defaults
     * to 0, and later changes do not reach the picker.
     */
    public static int imageSelectLimit; // 图片选取限制数量
    public static boolean imageSendAllowed = false;
    public static boolean audioSendAllowed = false;
    // True while the open private chat's two users follow each other (friend status).
    public static boolean isBothFans = false;

    public static boolean canSendImgAud() {
        return audioSendAllowed || imageSendAllowed;
    }


    public static void init() {
        appContext = RoarBaseApplication.getApplication();
        jchatDir = appContext.getFilesDir().getAbsolutePath() + "/JChatDemo";

        // appContext must already be assigned above, because each of these setup calls receives
        // it.
        ChatSdkInit.init(appContext, null);
        ChatConfigInit.init(appContext, "JChat_configs");
        initImagePicker();
    }

    private static void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(imageSelectLimit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop box is 800x800 px, while the saved output is set to 1000x1000 px.
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * Returns false when there is no user info, no register time or no cached config. It limits
     * only while now lies within seven days of registration, the user's level is at or below
     * chat_level_limit, and there is no family info. The count must then exceed getImLimitedCn:
     * with a cap of 20, 21 stored users gives true and 20 gives false.
     */
    public static boolean isSendLimited() {
        if (UserHelper.getUserInfo() == null) {
            return false;
        }
        boolean isSendLimited = false;
        String registerTime = UserHelper.getUserInfo().getRegisterTime();
        if (registerTime != null && !TextUtils.isEmpty(registerTime)) {
            long stringToLong = TimeUtils.stringToLong(registerTime, "yyyy-MM-dd HH:mm:ss");
            Date registerDate = new Date(stringToLong);
            Date startTimeAfterSevenDays = TimeUtils.getNewDateByDay(registerDate, 7, "yyyy-MM-dd HH:mm:ss");
            boolean isNewUser = TimeUtils.belongCalendar(new Date(), registerDate, startTimeAfterSevenDays);
            FlintPublicResult flintConfigResult = CacheManager.getFlintConfigResult();
            if (null != flintConfigResult && isNewUser && UserHelper.getUserInfo().getLevel().getLevel() <= flintConfigResult.getChat_level_limit() && UserHelper.getUserInfo().getFamilyInfo() == null) {
                int maxCount = flintConfigResult != null ? flintConfigResult.getImLimitedCn() : 20;
                isSendLimited = getChatteredUserCount() > maxCount;
                LogUtils.d("limitIm", "isSendLimited,限制每日发私聊的人数最多20人 = " + isSendLimited);
            }
        }
        return isSendLimited;
    }


    /**
     * 从已聊天用户列表中移除指定用户
     */
    public static void removeChattedUser(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        String usersJson = SpHelper.getString("users_allready_chatted" + UserHelper.getUserId(), "");
        if (!TextUtils.isEmpty(usersJson)) {
            List<String> chattedUsers = JsonUtils.jsonToList(usersJson);
            if ((chattedUsers != null) && (chattedUsers.contains(targetId))) {
                LogUtils.i("xxxx", JsonUtils.toJsonString(chattedUsers));

                // saveChattedUser never adds an id twice, so removing the first match clears it.
                chattedUsers.remove(targetId);

                SpHelper.edit().putString("users_allready_chatted" + UserHelper.getUserId(), JsonUtils.toJsonString(chattedUsers)).commit();
                LogUtils.i("xxxx", JsonUtils.toJsonString(chattedUsers));
            }
        }
    }

    /**
     * 保存已聊天的用户，并记录最后聊天时间
     */
    public static void saveChattedUser(String targetId) {
        LogUtils.d("limitIm", "saveChattedUser,targetId = " + targetId);
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        String usersJson = SpHelper.getString("users_allready_chatted" + UserHelper.getUserId(), "");
        if (TextUtils.isEmpty(usersJson)) {
            List<String> chattedUsers = new ArrayList<>();
            chattedUsers.add(targetId);
            SpHelper.edit().putString("users_allready_chatted" + UserHelper.getUserId(), JsonUtils.toJsonString(chattedUsers)).commit();
        } else {
            List<String> chattedUsers = JsonUtils.jsonToList(usersJson);
            if (chattedUsers == null) {
                chattedUsers = new ArrayList<>();
                chattedUsers.add(targetId);
                SpHelper.edit().putString("users_allready_chatted" + UserHelper.getUserId(), JsonUtils.toJsonString(chattedUsers)).commit();
            } else {
                if (!chattedUsers.contains(targetId)) {
                    chattedUsers.add(targetId);
                    SpHelper.edit().putString("users_allready_chatted" + UserHelper.getUserId(), JsonUtils.toJsonString(chattedUsers)).commit();
                }
            }
        }

        // Stamped on every call with a non-empty id, even when the id was already stored. This
        // moves the day that getChatteredUserCount checks.
        SpHelper.edit().putLong("user_last_chat_time" + UserHelper.getUserId(), System.currentTimeMillis()).commit();

    }

    /**
     * With no stored stamp the default is now, so an empty history counts as today. On any other
     * day the list is cleared and 0 is returned without updating the stamp. For example, three ids
     * stamped today return 3; the same ids stamped yesterday return 0 and are wiped.
     */
    public static int getChatteredUserCount() {

        long nowTime = System.currentTimeMillis();
        boolean isTheSameDay = TimeUtils.isTheSameDay(nowTime, SpHelper.getLong("user_last_chat_time" + UserHelper.getUserId(), System.currentTimeMillis()));
        if (isTheSameDay) {

            String usersJson = SpHelper.getString("users_allready_chatted" + UserHelper.getUserId(), "");
            if (TextUtils.isEmpty(usersJson)) {
                return 0;
            } else {
                List<String> chattedUsers = JsonUtils.jsonToList(usersJson);
                if (chattedUsers == null || chattedUsers.isEmpty()) {
                    return 0;
                } else {
                    return chattedUsers.size();
                }

            }

        } else {
            // An empty string makes later reads in every method here take their empty-storage
            // path.
            SpHelper.edit().putString("users_allready_chatted" + UserHelper.getUserId(), "").commit();
            return 0;
        }
    }
}
