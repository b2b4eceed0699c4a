/*
 * A DataListResult whose entries are Data records, each a string id and a string content. The
 * class also declares public string constants named after configuration items, such as recharge
 * banners, socket addresses, game switches and coin prompts. None of these constants is read
 * inside this class. Data has only getters, so its fields are set by Gson and are null when a key
 * is missing.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertiesListResult extends DataListResult<PropertiesListResult.Data> {

    private static final long serialVersionUID = 8735286694614411097L;

    public static final String RECHARGE_BANNER = "recharge_banner";
    //login_video_path
    public static final String LOGIN_VIDEO_PATH = "login_video";
    public static final String TELEPHONE_PREFIX_CODE = "telephone_prefix_code";
    public static final String GAME_CENTER_BANNER = "game_center_banner";
    /**
     * This value contains a hyphen where the others use underscores, so any comparison must use
     * the string exactly as written here.
     */
    public static final String GAME_CENTER_REAL_NAME_AUTH = "game_center_real-name_auth";
    //保存gift动画方式key
    public static final String PLAY_ANIM_WAY = "play_anim_way";
    public static final String FIRST_RECHARGE_PRICE_LIST = "first_recharge_price_list"; //首冲新价格
    public static final String SECOND_RECHARGE_PRICE_LIST = "second_recharge_price_list"; //二冲新价格
    /**
     * Both socket-related values end in "_v2". A key that differs only by that suffix is a
     * different string and will not match.
     */
    public static final String WEBSOCKET_NETWORK_ADDRESS = "socket_network_point_v2";
    public static final String LOVE_GROUP_EXP = "love_group_exp";
    public static final String LOVE_GROUP_HELP = "love_group_help";
    public static final String REPORT_TIP = "report_tip";
    // 视频电话配置
    public static final String VIDEO_PHONE_LEVEL = "video_phone_level";
    public static final String QQ_GROUP_NUMBER = "qq_group_number";  //qq群号
    public static final String PAY_NUM_IN_LIVE = "pay_num_in_live";
    public static final String GAME_SWITCH = "game_switch"; //游戏中心开关
    public static final String INVITE_CONFIG = "invite_config"; //邀请配置
    public static final String PLAY_VIDEO = "play_video";  //是否播放开播小视频
    public static final String ROOM_AD_ID = "room_ad_id";//直播间广告 id
    public static final String PLAY_GAME = "play_game_h5";  //分享游戏配置

    public static final String LABEL_CLASSIFICATION = "label_classification"; //标签分类
    public static final String MESSAGE_GUIDE = "message_guide"; //主播中心（留言消息）引导配置
    public static final String HOME_RECOMMEND_INTEVAL = "home_recommend_interval"; //首页推荐刷新时间间隔
    public static final String SHARE = "share";//分享域名配置(扫码登录，以及其他分享)
    public static final String FIRST_CHARGE_TIP = "first_charge_tip";//首冲气泡
    public static final String SOCKET_IP = "socket_ip_v2";//socketIP
    public static final String BROADCAST_WITH_AGRO = "broadcast_with_agro";//公屏域名
    public static final String SHOOT_GAME = "shoot_game";
    public static final String MOBILE_GIFT_ANIMATION = "mobile_gift_animation";//移动端竖屏礼物开关
    public static final String MOBILE_SYSTEM_MESSAGE = "mobile_system_message";//系统消息公屏开关
    public static final String SNDSMS_GEEVERIFY_SWITCH = "smscode_geeverify_switch";//验证码一键登录的滑动验证码开关
    public static final String SURVEY_CONFIG = "survey_config";//问卷调查
    public static final String SIGN_CHEST = "sign_chest";//签到宝箱
    /**
     * The three coin constants differ only in their numeric suffix; per the comments, they are the
     * prompts for 100, 250 and 500 users.
     */
    public static final String COIN_100 = "coin_100";//携带分贝过多提示100用户
    public static final String COIN_250 = "coin_250";//携带分贝过多提示250用户
    public static final String COIN_500 = "coin_500";//携带分贝过多提示500用户
    public static final String DAGUAN_RECOMM_DISPLAY_FLAG = "daguan_recomm_display_flag";//大观tab推荐直播间开关
    public static final String FREE_GIFT = "free_gift";//打开随机首页免费礼物
    /**
     * The constant's name and its value differ, so code should refer to it through EGG_REWARD
     * rather than by repeating the literal.
     */
    public static final String EGG_REWARD = "open_egg";//砸金蛋逻辑

    /**
     * Both fields hold raw strings. Any structure inside content, such as a number or a list, must
     * be parsed by the caller.
     */
    public static class Data implements Serializable {

        private static final long serialVersionUID = 6266060943443678302L;
        /**
         * "_id" is the JSON key, the same naming used by LaunchImageData.
         */
        @SerializedName("_id")
        private String mId;
        @SerializedName("content")
        private String mContent;

        public String getContent() {
            return mContent;
        }

        public String getId() {
            return mId;
        }


    }

}
