package com.renranex.roar.config;

/**
 * Every address the app calls. All of them hang off one server root, read from the Java system
 * property {@value #SERVER_PROPERTY} (default {@value #DEFAULT_SERVER}), so the whole app talks to
 * the server on this machine unless that property says otherwise.
 */
public class UrlConfig {

    public static final String SERVER_PROPERTY = "roar.server.url";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18080/";

    /** Server root, always ending in '/'. */
    public static String getServer() {
        String s = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (s == null || s.trim().isEmpty()) {
            s = DEFAULT_SERVER;
        }
        s = s.trim();
        return s.endsWith("/") ? s : s + "/";
    }

    private static String server(String path) {
        return getServer() + path;
    }

    public static final String SOCKET_PROPERTY = "roar.socket.url";
    public static final String DEFAULT_SOCKET = "http://127.0.0.1:18081/";

    /** The global socket.io server's root, read from {@value #SOCKET_PROPERTY} (default {@value #DEFAULT_SOCKET}). */
    public static String getSocketServer() {
        return root(SOCKET_PROPERTY, DEFAULT_SOCKET);
    }

    /**
     * The room socket.io server has a host of its own: the app's socket.io client shares one connection, and the
     * query of the socket that opened it, among the sockets of one host.
     */
    public static final String ROOM_SOCKET_PROPERTY = "roar.room.socket.url";
    public static final String DEFAULT_ROOM_SOCKET = "http://127.0.0.1:18082/";

    public static String getRoomSocketServer() {
        return root(ROOM_SOCKET_PROPERTY, DEFAULT_ROOM_SOCKET);
    }

    private static String root(String property, String fallback) {
        String s = System.getProperty(property, fallback).trim();
        return s.endsWith("/") ? s : s + "/";
    }

    private static String socket(String path) {
        return getSocketServer() + path;
    }

    // Host roots (no trailing '/': callers append "/page_...").
    public static String webHost = getWebHost();
    public static String webHostAct = getWebHostAct();

    // Pages read as fields.
    public static String agreeUrl = getAgreeUrl();
    public static String announceUrl = getAnnounceUrl();
    public static String actGem = webHostAct + "/act_gem";
    public static String noviceTaskDetailUrl = getNoviceTaskDetailUrl();
    public static String pageMasterDescUrl = getPageMasterDescUrl();
    public static String new_GiftWallUrl = webHostAct + "/page_gift_wall?userId=";
    public static String luckGiftInfoUrl = getLuckGiftInfoUrl();
    public static String intimacyRelationUrl = getIntimacyRelationUrl();
    public static String greenConventionUrl = webHost + "/mobile/green_convention";
    public static String familyRankDescPath = webHostAct + "/page_family_rank_desc";
    public static String familyRuleDescPath = webHostAct + "/page_family_rule_desc";

    public static String getWebHost() {
        return server("h5");
    }

    public static String getWebHostAct() {
        return server("act");
    }

    public static String getApiHost() {
        return server("api/");
    }

    public static String getFlintAPIHost() {
        return server("flint/");
    }

    public static String getPayAPIHost() {
        return server("pay/");
    }

    public static String getWebSocketUrl() {
        return getRoomSocketServer() + "ws/room";
    }

    public static String getGWSSocketUrl() {
        return socket("ws/gws");
    }

    public static String getShuMeiUrlImg() {
        return server("check/image");
    }

    public static String getShuMeiUrlText() {
        return server("check/text");
    }

    public static String getAgreeUrl() {
        return getWebHost() + "/mobile/agreement";
    }

    public static String getAnnounceUrl() {
        return getWebHost() + "/mobile/privacy";
    }

    public static String getAdminUrl() {
        return getWebHostAct() + "/page_verify_id";
    }

    public static String getIntimacyRelationUrl() {
        return getWebHostAct() + "/page_intimacy_relation";
    }

    public static String getNobilityUrl() {
        return getWebHostAct() + "/page_nobility";
    }

    public static String getNoviceTaskDetailUrl() {
        return getWebHostAct() + "/page_novice_task?titleBackground=202125";
    }

    public static String getMasterCheck() {
        return getWebHostAct() + "/page_master_check";
    }

    /** Format string: room id, then user id. */
    public static String getShareUrl() {
        return getWebHost() + "/mobile/share?roomId=%s&userId=%s";
    }

    /** Format string: user id. */
    public static String getPageMasterUrl() {
        return getWebHostAct() + "/page_master?userId=%s";
    }

    public static String getPageMasterDescUrl() {
        return getWebHostAct() + "/page_master_desc";
    }

    public static String getPageWelfareCenterDescUrl() {
        return getWebHostAct() + "/page_welfare_center_desc";
    }

    public static String getDiscountDesc() {
        return getWebHostAct() + "/page_discount_desc";
    }

    public static String getKoiDesc() {
        return getWebHostAct() + "/page_koi_desc";
    }

    public static String getLuckGiftInfoUrl() {
        return getWebHostAct() + "/page_luck_gift_info";
    }

    public static String getRocketUrl() {
        return getWebHostAct() + "/page_rocket";
    }

    public static String getGroupBattleDescUrl() {
        return getWebHostAct() + "/page_group_battle_desc";
    }

    public static String getVipCardDetailUrl() {
        return getWebHostAct() + "/page_vip_card_detail";
    }

    /** Format string: privilege level, then relation type. */
    public static String getPageIntimacyLimitUrl() {
        return getWebHostAct() + "/page_intimacy_limit?level=%s&type=%s";
    }

    public static String getRedPacketDesc() {
        return getWebHostAct() + "/page_red_packet_desc";
    }

    /** Application ids of outside services: placeholders, no real id is kept here. */
    public static String getAgorAppId() {
        return KeyConfig.agoraAppId;
    }

    public static String getAliPayId() {
        return KeyConfig.aliPayId;
    }
}
