// Stand-in for the voice-room part of the app's own HTTP API: room lists, search, ranks, entering a room, mic seats,
// room chat, gifts, owner/admin tools, room creation, PK invitations, red packets and the slot draw. Every answer is
// computed from what the app sent before (kept in RoomStore); read-only data comes from standin/data/room-*.json
// and gifts.json. Seat and room changes are also pushed to the room's socket connections.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;
import standin.RoomStore.GiftRecord;
import standin.RoomStore.Pk;
import standin.RoomStore.RedPacket;
import standin.RoomStore.Room;
import standin.RoomStore.Seat;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class RoomRoutes implements ApiStandInServer.Routes, ApiStandInServer.RawRoutes {

    /** The newest rooms the home page shows under 新秀推荐. */
    static final int NEW_ROOMS_SHOWN = 4;

    private final ApiStandInServer server;
    private final SocialRoutes social;
    final RoomStore store = new RoomStore();
    /** The game endpoints (GameRoutes) that hear of each gift; may be null. */
    volatile GameRoutes games;
    /** The room rockets (RocketRoutes) that the gifts fill; may be null. */
    volatile RocketRoutes rockets;
    private final JsonObject config;
    private final JsonObject giftList;
    private final Map<String, Pattern> patterns = new ConcurrentHashMap<>();
    private final java.util.concurrent.ScheduledExecutorService timer = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in timer");
        t.setDaemon(true);
        return t;
    });

    public RoomRoutes(ApiStandInServer server) {
        this.server = server;
        this.social = server.social;
        this.config = server.dataFile("room-config.json");
        this.giftList = server.dataFile("gifts.json");
    }

    private Matcher match(Request r, String method, String regex) {
        if (!method.equals(r.method)) {
            return null;
        }
        Matcher m = patterns.computeIfAbsent(regex, Pattern::compile).matcher(r.path);
        return m.matches() ? m : null;
    }

    @Override
    public synchronized JsonObject handle(Request r) {
        Matcher m;
        // Read-only answers that need no caller.
        if (match(r, "GET", "/v1/gift/(all|private-chat)") != null) {
            return giftList.deepCopy();
        }
        if (match(r, "GET", "/v1/gift/last-modify-time") != null) {
            JsonObject reply = ok();
            reply.add("timestamp", giftList.get("timestamp"));
            if (games != null) {
                games.koiComeData(reply);
            }
            return reply;
        }
        if (match(r, "GET", "/v1/homepage/rooms") != null) {
            return items(ok(), rooms(hot()));
        }
        if (match(r, "GET", "/v1/homepage/(hudong|yule)-rooms") != null) {
            JsonArray items = new JsonArray();
            for (Room room : hot()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", room.id);
                o.addProperty("title", room.title);
                o.addProperty("cover", room.cover);
                o.addProperty("visiter_count", room.online.size());
                o.add("current_user", user(server.userById(room.ownerId)));
                o.add("mic_seat_users", seatedUsers(room));
                items.add(o);
            }
            return items(ok(), items);
        }
        if ((m = match(r, "GET", "/v1/rank/(got|send)/(\\w+)")) != null) {
            return userRank(store.totals(cycleStart(m.group(2)), m.group(1).equals("got"), 0));
        }
        if ((m = match(r, "GET", "/v(?:1/room/rank|2/room/charm-rank)/(\\d+)/(\\w+)")) != null) {
            boolean charm = r.path.startsWith("/v2/");
            Room room = store.rooms.get(num(m.group(1)));
            return room == null ? noRoom() : roomUserRank(store.totals(cycleStart(m.group(2)), charm, room.id), room);
        }
        if ((m = match(r, "GET", "/v1/room/(?:admins/(\\d+)|(\\d+)/managers)")) != null) {
            Room room = store.rooms.get(num(m.group(1) != null ? m.group(1) : m.group(2)));
            return room == null ? noRoom() : items(ok(), users(room.admins));
        }
        if ((m = match(r, "GET", "/v1/room/visiter/(\\d+)")) != null) {
            Room room = store.rooms.get(num(m.group(1)));
            if (room == null) {
                return noRoom();
            }
            JsonArray items = new JsonArray();
            for (int id : room.online.keySet()) {
                JsonObject o = roomUser(server.userById(id), room);
                o.addProperty("identity", id == room.ownerId ? "OWNER" : room.admins.contains(id) ? "ADMIN" : "NONE");
                o.addProperty("total", store.totals(0, true, room.id).getOrDefault(id, 0L));
                items.add(o);
            }
            return items(ok(), items);
        }
        if (match(r, "GET", "/v2/homepage/recommend/recommend-new-room-list") != null) {
            return page(r, latest());
        }
        if (match(r, "GET", "/v1/red-packet/(info|list)") != null || match(r, "POST", "/v1/red-packet/release") != null) {
            // These send the caller's token as "from".
            User caller = server.userByToken(r.param("from", ""));
            return caller == null ? error(401, "登录已失效") : redPackets(r, caller);
        }
        if (match(r, "GET", "/v1/red-packet/(get-detail|get-list|release-list)") != null) {
            // These send the caller's token as "limit" (the packet id as access_token, page and size as cash and offset).
            User caller = server.userByToken(r.param("limit", ""));
            return caller == null ? error(401, "登录已失效") : redPacketLogs(r, caller);
        }
        if (match(r, "PUT", "/v1/room/(\\d+)/info") != null && r.user == null) {
            // modifyRoomInfo sends the token under room_name.
            User caller = server.userByToken(r.param("room_name", ""));
            return caller == null ? error(401, "登录已失效") : withUser(r, caller);
        }
        if (!r.path.matches("/v[12]/(room|room-vip-card|homepage|search|gift|red-packet|slot-machine|agora|user/(follow-room|unfollow-room|search)).*")) {
            return null;
        }
        return r.user == null ? error(401, "登录已失效") : withUser(r, r.user);
    }

    private JsonObject withUser(Request r, User me) {
        Matcher m;
        long now = System.currentTimeMillis();
        JsonObject body = jsonBody(r);

        // ---- Job 7: voice channel token
        if (match(r, "POST", "/v1/agora/renew-token/[^/]+") != null) {
            JsonObject reply = ok();
            reply.addProperty("agora_channel_name", r.path.substring(r.path.lastIndexOf('/') + 1));
            reply.addProperty("agora_token", ""); // no voice service stands behind this server
            return reply;
        }

        // ---- Job 4: lists
        if (match(r, "GET", "/v1/room/list") != null) {
            // The caller's own rooms, open or not.
            return items(ok(), rooms(store.rooms.values().stream().filter(x -> x.ownerId == me.id).collect(Collectors.toList())));
        }
        if (match(r, "GET", "/v2/homepage/menu-list") != null) {
            return server.dataFile("room-menus.json");
        }
        if (match(r, "GET", "/v2/homepage/recommend/top3") != null) {
            JsonObject reply = ok();
            List<Room> hot = hot();
            List<Room> latest = latest();
            reply.add("recommend", rooms(hot.subList(0, Math.min(3, hot.size()))));
            reply.add("hot_rooms", rooms(hot));
            reply.add("hot_many_rooms", rooms(hot));
            reply.add("hot_single_rooms", new JsonArray());
            reply.add("latest_rooms", rooms(latest));
            reply.add("lovers_wall", server.profile.newestLove());
            JsonObject fresh = items(new JsonObject(), rooms(latest.subList(0, Math.min(NEW_ROOMS_SHOWN, latest.size()))));
            fresh.addProperty("exist_more", latest.size() > NEW_ROOMS_SHOWN); // the rest under 查看更多
            reply.add("new_room_recommend", fresh);
            JsonObject rank = userRank(store.totals(cycleStart("day"), false, 0));
            JsonArray top = new JsonArray();
            rank.getAsJsonArray("items").forEach(e -> {
                if (top.size() < 3) {
                    top.add(e);
                }
            });
            reply.add("rank", top);
            reply.add("banners", server.dataFile("room-banners.json").get("banners"));
            return reply;
        }
        if (match(r, "GET", "/v2/homepage/recommend/official") != null) {
            JsonObject reply = ok();
            reply.add("hot_rooms", rooms(hot()));
            reply.add("latest_rooms", rooms(latest()));
            return reply;
        }
        if (match(r, "GET", "/v2/homepage/recommend/(rooms-for-you|recommend-module-rooms)") != null) {
            List<String> skip = List.of(r.param("ne_room_ids", "").split(","));
            return page(r, hot().stream()
                    .filter(x -> !skip.contains(String.valueOf(x.id))).collect(Collectors.toList()));
        }
        if (match(r, "GET", "/v2/homepage/query/rooms") != null) {
            String menu = r.param("menu_id", "");
            return page(r, hot().stream()
                    .filter(x -> menu.isEmpty() || menu.equals(x.category)).collect(Collectors.toList()));
        }
        if (match(r, "GET", "/v1/user/follow-room-list") != null) {
            List<Room> followed = new ArrayList<>();
            Room own = store.roomOf(me.id);
            if (own != null) {
                followed.add(own);
            }
            for (int id : store.followedRooms.getOrDefault(me.id, java.util.Set.of())) {
                Room room = store.rooms.get(id);
                if (room != null && room != own) {
                    followed.add(room);
                }
            }
            return items(ok(), rooms(followed));
        }
        if ((m = match(r, "POST", "/v1/user/follow-room/(\\d+)")) != null) {
            Room room = store.rooms.get(num(m.group(1)));
            if (room == null) {
                return noRoom();
            }
            store.followedRooms.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(room.id);
            return ok();
        }
        if ((m = match(r, "DELETE", "/v1/user/unfollow-room/(\\d+)")) != null) {
            store.followedRooms.getOrDefault(me.id, new java.util.HashSet<>()).remove(num(m.group(1)));
            return ok();
        }
        if (match(r, "GET", "/v1/room-vip-card/my") != null) {
            return items(ok(), new JsonArray()); // no VIP cards are handed out here
        }
        if ((m = match(r, "GET", "/v1/room/random")) != null) {
            int current = num(r.param("room_id", "0"));
            List<Room> others = liveRooms(Comparator.comparingInt((Room x) -> x.id)).stream()
                    .filter(x -> x.id != current).collect(Collectors.toList());
            return others.isEmpty() ? error(4100, "暂无其他房间") : preEnter(others.get(new Random().nextInt(others.size())));
        }
        if (match(r, "GET", "/v1/room/slide") != null) {
            return items(ok(), rooms(hot()));
        }
        if (match(r, "GET", "/v1/room/spy/user/gaming-room-id") != null) {
            JsonObject reply = ok();
            reply.addProperty("room_id", 0); // no spy games run here
            return reply;
        }

        // ---- Job 5: search
        if ((m = match(r, "GET", "/v1/search/(user|room)")) != null || match(r, "GET", "/v1/user/search") != null) {
            String key = r.param("keyword", r.param("text", "")).trim();
            if (r.path.endsWith("/room")) {
                return page(r, store.rooms.values().stream()
                        .filter(x -> !key.isEmpty() && (x.title.contains(key) || String.valueOf(x.id).equals(key)))
                        .collect(Collectors.toList()));
            }
            JsonArray found = new JsonArray();
            for (User u : server.users()) {
                if (!key.isEmpty() && (u.nickname.contains(key) || String.valueOf(u.id).equals(key))) {
                    JsonObject o = social.base(u);
                    JsonObject level = new JsonObject();
                    level.addProperty("level", level(store.totals(0, false, 0).getOrDefault(u.id, 0L)));
                    o.add("level", level);
                    found.add(o);
                }
            }
            return items(ok(), found);
        }

        // ---- Job 6: room heat ranks
        if (match(r, "GET", "/v1/room/room-score-rank/[^/]+") != null) {
            JsonArray items = new JsonArray();
            long above = -1;
            for (Room room : ranked()) {
                long score = heat(room);
                JsonObject o = new JsonObject();
                o.addProperty("room_id", room.id);
                o.addProperty("title", room.title);
                o.addProperty("cover", room.cover);
                User owner = server.userById(room.ownerId);
                o.addProperty("user_id", room.ownerId);
                o.addProperty("nickname", owner == null ? "" : owner.nickname);
                o.addProperty("avatar", owner == null ? "" : owner.avatar);
                o.addProperty("score", score);
                o.addProperty("gap_count", above < 0 ? 0 : above - score);
                above = score;
                items.add(o);
            }
            return items(ok(), items);
        }
        if ((m = match(r, "GET", "/v1/room/room-score-rank-info/(\\d+)")) != null) {
            return scoreRank(num(m.group(1)), ok());
        }

        // ---- create / open / close
        if (match(r, "POST", "/v1/room/create") != null) {
            Room room = store.roomOf(me.id);
            if (room == null) {
                JsonArray menus = server.dataFile("room-menus.json").getAsJsonArray("list");
                String category = menus == null || menus.size() == 0 ? "" : menus.get(0).getAsJsonObject().get("id").getAsString();
                room = new Room(store.nextRoomId++, me.id, me.nickname.isEmpty() ? me.id + "的房间" : me.nickname + "的房间",
                        category, config.get("seat_count").getAsInt());
                store.rooms.put(room.id, room);
            }
            JsonObject reply = ok();
            reply.addProperty("room_id", room.id);
            return reply;
        }
        Room room = null;
        m = patterns.computeIfAbsent("room", k -> Pattern.compile("/v[12]/room(?:-team-fight)?/(?:[a-z-]+/)*(\\d+)(?:/.*)?")).matcher(r.path);
        boolean named = m.matches() || body.has("room_id");
        if (m.matches()) {
            room = store.rooms.get(num(m.group(1)));
        } else if (body.has("room_id")) {
            room = store.rooms.get(body.get("room_id").getAsInt());
        }
        if ((m = match(r, "POST", "/v1/room/(\\d+)/open|/v1/room/live/(\\d+)")) != null) {
            if (room == null) {
                return noRoom();
            }
            if (room.ownerId != me.id) {
                return error(4003, "只有房主可以开启房间");
            }
            if (body.has("title") && !body.get("title").getAsString().isEmpty()) {
                room.title = body.get("title").getAsString();
            }
            if (body.has("topic_id")) {
                room.topicId = body.get("topic_id").getAsInt();
            }
            room.live = true;
            JsonObject frame = new JsonObject();
            frame.addProperty("id", room.id);
            frame.addProperty("title", room.title);
            frame.addProperty("notice", room.notice);
            frame.addProperty("cover", room.cover);
            frame.addProperty("tag", room.tag);
            frame.addProperty("welcome_msg", room.welcomeMsg);
            push(room, "room.live", frame);
            if (r.path.startsWith("/v1/room/live/")) {
                return roomInfo(room, me, true);
            }
            JsonObject reply = ok();
            reply.addProperty("room_id", room.id);
            return reply;
        }
        if (r.path.startsWith("/v1/red-packet/")) {
            return redPackets(r, me);
        }
        if (r.path.startsWith("/v1/slot-machine/")) {
            return slot(r, me, now);
        }
        if (r.path.startsWith("/v1/gift/bag")) {
            return items(ok(), new JsonArray()); // nothing is ever put in a bag here
        }
        if (match(r, "POST", "/v2/gift/send") != null) {
            return sendGift(r, me);
        }
        if (match(r, "GET", "/v1/room/topics") != null) {
            JsonObject topics = server.dataFile("room-topics.json");
            Room own = store.roomOf(me.id);
            topics.addProperty("room_last_title", own == null ? "" : own.title);
            topics.addProperty("room_last_topic_id", own == null ? 0 : own.topicId);
            return topics;
        }
        if (match(r, "PATCH", "/v1/room/keep") != null) {
            return ok();
        }
        if (match(r, "PATCH", "/v1/room/pk/(invite|cancel)/(accept|refuse)") != null) {
            return pkAnswer(r, me);
        }
        if (match(r, "GET", "/v1/room/pk/history") != null) {
            JsonArray items = new JsonArray();
            for (Pk pk : store.pks.values()) {
                if (pk.started > 0 && pk.ends() <= now && (isIn(pk.leftRoom, me) || isIn(pk.rightRoom, me))) {
                    // One line per PK as the caller's side saw it: the other side's user and the result.
                    JsonObject info = pkInfo(pk, new JsonObject());
                    boolean right = pk.cross ? !isIn(pk.leftRoom, me) : me.id == pk.rightUser;
                    JsonObject other = info.getAsJsonObject(right ? "left" : "right");
                    long mine = info.getAsJsonObject(right ? "right" : "left").get("num").getAsLong();
                    JsonObject o = new JsonObject();
                    o.add("user_id", other.get("id"));
                    o.add("avatar", other.get("pic_url"));
                    o.add("nickname", other.get("nickname"));
                    o.addProperty("result", Long.signum(mine - other.get("num").getAsLong()));
                    o.addProperty("type", pk.type);
                    o.addProperty("start_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pk.started));
                    items.add(o);
                }
            }
            return items(ok(), items);
        }
        if (match(r, "GET", "/v1/room/pk/latest-users") != null) {
            return items(ok(), new JsonArray());
        }
        if (room == null) {
            return named ? noRoom() : null;
        }
        return inRoom(r, me, room, body, now);
    }

    /** Endpoints about one room, named by the path or the body. */
    private JsonObject inRoom(Request r, User me, Room room, JsonObject body, long now) {
        Matcher m;
        // ---- Job 7: enter
        if (match(r, "GET", "/v1/room/(info/)?\\d+") != null) {
            String password = r.param("room_password", r.param("password", ""));
            boolean verified = !room.locked() || room.manages(me) || room.password.equals(password);
            return verified ? roomInfo(room, me, true) : error(4102, "房间已上锁");
        }
        if (match(r, "GET", "/v1/room/poll/\\d+") != null) {
            boolean verified = !room.locked() || room.manages(me) || room.password.equals(r.param("room_password", ""));
            return verified ? poll(room, me) : error(4102, "房间密码错误");
        }
        if (match(r, "GET", "/v1/room/\\d+/pre-enter") != null) {
            return preEnter(room);
        }
        if (match(r, "GET", "/v1/room/password-verify/\\d+") != null) {
            JsonObject reply = ok();
            reply.addProperty("result", !room.locked() || room.password.equals(r.param("room_password", "")));
            return reply;
        }
        if (match(r, "POST", "/v1/room/user-enter/\\d+") != null) {
            if (!room.live && room.ownerId != me.id) {
                return error(4101, "房间未开播");
            }
            if (room.blacklist.containsKey(me.id)) {
                return error(4106, "你已被该房间拉黑");
            }
            if (room.kicked.containsKey(me.id)) {
                return error(4107, "你已被踢出该房间");
            }
            if (room.locked() && !room.manages(me) && !room.password.equals(r.param("room_password", ""))) {
                return error(4102, "房间密码错误");
            }
            room.online.put(me.id, now);
            JsonObject reply = ok();
            reply.addProperty("agora_channel_name", String.valueOf(room.id));
            reply.addProperty("agora_token", ""); // no voice service stands behind this server
            return reply;
        }
        if (match(r, "POST", "/v1/room/user-quit/\\d+") != null) {
            leave(room, me.id, "room.exit");
            room.online.remove(me.id);
            return ok();
        }
        if (match(r, "PATCH", "/v1/room/keep-online/\\d+") != null) {
            if (!room.online.containsKey(me.id)) {
                return error(4202, "你不在该房间");
            }
            room.online.put(me.id, now);
            return ok();
        }
        if (match(r, "GET", "/v1/room/mic-users/\\d+") != null) {
            return items(ok(), seatedUsers(room));
        }
        if (match(r, "GET", "/v1/room/looker-entrance-info/\\d+") != null) {
            // The room's onlookers: users in the room on no seat.
            JsonArray list = new JsonArray();
            room.online.keySet().stream().filter(id -> room.seatOf(id) < 0).forEach(id -> list.add(user(server.userById(id))));
            JsonObject reply = ok();
            reply.addProperty("total", list.size());
            reply.add("list", list);
            return reply;
        }
        if (match(r, "GET", "/v1/room/lately-speak-json-string/\\d+") != null) {
            JsonArray items = new JsonArray();
            room.messages.forEach(items::add);
            return items(ok(), items);
        }
        if (match(r, "POST", "/v1/room/speak") != null) {
            if (room.shutup.containsKey(me.id)) {
                return error(4105, "你已被禁言");
            }
            String type = body.has("type") ? body.get("type").getAsString() : "MESSAGE";
            String content = body.has("content") ? body.get("content").getAsString() : "";
            if (content.isEmpty()) {
                return error(4109, "消息不能为空");
            }
            if ("SEAT_FACE".equals(type)) {
                // The content is the whole frame data the seat shows (seat_no, emoji_name, status_index, from).
                if (room.seatOf(me.id) < 0) {
                    return error(4112, "你不在麦上");
                }
                push(room, "room.seat_face", JsonParser.parseString(content).getAsJsonObject());
                return ok();
            }
            JsonObject data = new JsonObject();
            // The app sends its message frame's data as the content: the text and whom it is to.
            JsonObject sent = content.startsWith("{") ? JsonParser.parseString(content).getAsJsonObject() : new JsonObject();
            data.addProperty("content", sent.has("content") ? sent.get("content").getAsString() : content);
            if (sent.has("to")) {
                data.add("to", sent.get("to"));
            }
            data.addProperty("type", type);
            data.add("from", user(me));
            room.messages.add(frame("room.msg.rc", data));
            if (room.messages.size() > 50) {
                room.messages.remove(0);
            }
            push(room, "room.msg.rc", data);
            return ok();
        }

        // ---- Job 7: seats
        boolean manager = room.manages(me);
        if (match(r, "POST", "/v1/room/join/\\d+") != null) {
            if (!room.online.containsKey(me.id)) {
                return error(4108, "请先进入房间");
            }
            if (room.seatOf(me.id) >= 0) {
                leave(room, me.id, "room.exit");
            }
            int no = num(r.param("seat_no", "-1"));
            if (no < 0) {
                for (int i = me.id == room.ownerId ? 0 : 1; i < room.seats.length && no < 0; i++) {
                    if ("NONE".equals(room.seats[i].status)) {
                        no = i;
                    }
                }
            }
            if (no < 0 || no >= room.seats.length) {
                return error(4110, "麦位已满");
            }
            Seat seat = room.seats[no];
            if (no == 0 && !manager) {
                return error(4003, "主持麦只有房主或管理员可以上");
            }
            if (!"NONE".equals(seat.status)) {
                return error(4111, "LOCK".equals(seat.status) ? "麦位已锁" : "麦位已有人");
            }
            seat.status = "OCCUPIED";
            seat.userId = me.id;
            seat.ownMute = false;
            seat.since = now;
            push(room, "room.join", seatData(room, no, me));
            return ok();
        }
        if (match(r, "DELETE", "/v1/room/exit/\\d+") != null) {
            leave(room, me.id, "room.exit"); // leaving the room needs no seat
            return ok();
        }
        if ((m = match(r, "PATCH", "/v1/room/own-(un-)?mute/\\d+")) != null) {
            int no = room.seatOf(me.id);
            if (no < 0) {
                return error(4112, "你不在麦上");
            }
            room.seats[no].ownMute = m.group(1) == null;
            JsonObject data = new JsonObject();
            data.addProperty("seat_no", no);
            data.addProperty("user_id", me.id);
            push(room, m.group(1) == null ? "room.own_mute" : "room.own_un_mute", data);
            return ok();
        }
        if (r.path.matches("/v1/room/(lock|un-lock|seat-mute|seat-un-mute|take-down|invite|kick|set-password|unset-password|"
                + "set-admin|remove-admin|shutup|un-shutup|fuck-off|set-level-title|off|interactive/menu-enable)/.*|/v1/room/\\d+/(info|kick|shutup|blacklist|force-close|ban/\\d+)")
                && !manager && !r.method.equals("GET")) {
            return error(4003, "没有权限");
        }
        if ((m = match(r, "PATCH", "/v1/room/(lock|un-lock|seat-mute|seat-un-mute)/\\d+/(\\d+)")) != null) {
            int no = num(m.group(2));
            if (no < 0 || no >= room.seats.length) {
                return error(4113, "没有这个麦位");
            }
            Seat seat = room.seats[no];
            JsonObject data = new JsonObject();
            switch (m.group(1)) {
                case "lock":
                    if (seat.userId != 0 && "OCCUPIED".equals(seat.status)) {
                        leave(room, seat.userId, "room.take_down");
                    }
                    seat.status = "LOCK";
                    data.addProperty("seat_no", no);
                    push(room, "room.lock", data);
                    break;
                case "un-lock":
                    seat.status = "NONE";
                    data.addProperty("seat_no", no);
                    push(room, "room.un_lock", data);
                    break;
                default:
                    seat.mute = m.group(1).equals("seat-mute");
                    data.addProperty("seat_no", String.valueOf(no));
                    push(room, seat.mute ? "room.seat_mute" : "room.seat_unmute", data);
            }
            return ok();
        }
        if ((m = match(r, "DELETE", "/v1/room/take-down/\\d+/(\\d+)")) != null) {
            return leave(room, num(m.group(1)), "room.take_down") ? ok() : error(4112, "该用户不在麦上");
        }
        if ((m = match(r, "POST", "/v1/room/invite/\\d+/(\\d+)")) != null) {
            int userId = num(m.group(1));
            if (!room.online.containsKey(userId)) {
                return error(4108, "该用户不在房间");
            }
            JsonObject data = new JsonObject();
            data.addProperty("room_id", room.id);
            data.addProperty("seat_no", r.param("seat_no", "0"));
            data.addProperty("user_id", userId);
            push(room, "room.invite", data);
            return ok();
        }

        // ---- Job 8: owner/admin tools
        if ((m = match(r, "GET", "/v1/room/interactive/menu-(manage-)?list/\\d+")) != null) {
            // Managers see every menu with its switch; the room's users the menus turned on, with their price.
            JsonArray items = new JsonArray();
            for (JsonElement e : server.dataFile("room-interactive-menus.json").getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                boolean on = room.interactiveMenus.contains(o.get("id").getAsString());
                JsonObject gift = new JsonObject();
                giftList.getAsJsonArray("items").forEach(g -> {
                    if (g.getAsJsonObject().get("id").getAsInt() == o.get("gift_id").getAsInt()) {
                        gift.add("g", g);
                    }
                });
                JsonObject g = gift.has("g") ? gift.getAsJsonObject("g") : new JsonObject();
                int price = g.has("price") ? g.get("price").getAsInt() : 0;
                for (String voice : new String[]{"desc_woman_voice_url", "desc_man_voice_url"}) {
                    String page = o.get(voice).getAsString(); // the audition, a voice the web host serves (MainRoutes), if any
                    o.addProperty(voice, page.isEmpty() ? "" : server.url(page));
                }
                if (m.group(1) != null) {
                    o.addProperty("gift_name", g.has("name") ? g.get("name").getAsString() : "");
                    o.addProperty("enable", on);
                    items.add(o);
                } else if (on) {
                    o.addProperty("price", price);
                    o.addProperty("amount", o.get("gift_count").getAsInt() * price + o.get("double_charge_amount").getAsInt());
                    o.addProperty("charge_type", "PAY");
                    items.add(o);
                }
            }
            return items(ok(), items);
        }
        if ((m = match(r, "PATCH", "/v1/room/interactive/menu-enable/\\d+/([^/]+)/(true|false)")) != null) {
            if (Boolean.parseBoolean(m.group(2))) {
                room.interactiveMenus.add(m.group(1));
            } else {
                room.interactiveMenus.remove(m.group(1));
            }
            JsonObject data = new JsonObject();
            data.addProperty("action", "room.interactive_config_change");
            push(room, "room.interactive_config_change", data);
            return ok();
        }
        if (match(r, "PUT", "/v1/room/\\d+/info") != null) {
            for (String[] f : new String[][]{{"title", "title"}, {"notice", "notice"}, {"cover", "cover"}, {"tag", "tag"}, {"welcome_msg", "welcome_msg"}}) {
                if (body.has(f[0]) && !body.get(f[0]).isJsonNull()) {
                    String value = body.get(f[0]).getAsString();
                    switch (f[1]) {
                        case "title":
                            room.title = value.isEmpty() ? room.title : value;
                            break;
                        case "notice":
                            room.notice = value;
                            break;
                        case "cover":
                            room.cover = value;
                            break;
                        case "tag":
                            room.tag = value;
                            break;
                        default:
                            room.welcomeMsg = value;
                    }
                }
            }
            if (body.has("mode_data") && body.get("mode_data").isJsonObject()) {
                JsonObject mode = body.getAsJsonObject("mode_data");
                room.mode = mode.has("mode") ? mode.get("mode").getAsString() : room.mode;
                room.enableGuest = mode.has("enable_guest") && mode.get("enable_guest").getAsBoolean();
            }
            if (body.has("topic_id")) {
                room.topicId = body.get("topic_id").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", room.title);
            data.addProperty("notice", room.notice);
            data.addProperty("cover", room.cover);
            data.addProperty("tag", room.tag);
            data.addProperty("welcome_msg", room.welcomeMsg);
            data.add("mode_data", modeData(room));
            push(room, "room.info_change", data);
            return ok();
        }
        if ((m = match(r, "PATCH", "/v1/room/(un)?set-password/\\d+")) != null) {
            String password = m.group(1) == null ? r.param("password", "") : "";
            if (m.group(1) == null && !password.matches("\\d{4}")) {
                return error(4114, "请输入4位数字密码");
            }
            room.password = password;
            JsonObject data = new JsonObject();
            data.addProperty("password", password);
            push(room, "room.set_password", data);
            return ok();
        }
        if ((m = match(r, "POST", "/v1/room/set-admin/\\d+/(\\d+)")) != null
                || (m = match(r, "DELETE", "/v1/room/remove-admin/\\d+/(\\d+)")) != null) {
            if (room.ownerId != me.id) {
                return error(4003, "只有房主可以设置管理员");
            }
            User target = server.userById(num(m.group(1)));
            if (target == null || target.id == room.ownerId) {
                return error(1001, "用户不存在");
            }
            boolean add = r.method.equals("POST");
            if (add ? !room.admins.add(target.id) : !room.admins.remove(target.id)) {
                return error(4115, add ? "已经是管理员" : "不是管理员");
            }
            JsonObject data = new JsonObject();
            data.add("user", user(target));
            push(room, add ? "room.new_admin" : "room.remove_admin", data);
            return ok();
        }
        if ((m = match(r, "PATCH", "/v1/room/(shutup|un-shutup|fuck-off)/\\d+/(\\d+)")) != null) {
            return moderate(room, me, m.group(1).replace("fuck-off", "blacklist"), num(m.group(2)), -1, now);
        }
        if ((m = match(r, "DELETE", "/v1/room/kick/\\d+/(\\d+)")) != null) {
            return moderate(room, me, "kick", num(m.group(1)), -1, now);
        }
        if (r.method.matches("POST|DELETE") && (m = match(r, r.method, "/v1/room/\\d+/(kick|shutup|blacklist)")) != null) {
            String what = m.group(1);
            return moderate(room, me, r.method.equals("POST") ? what : "un-" + what, num(r.param("account_id", "0")),
                    num(r.param("minutes", "-1")), now);
        }
        if ((m = match(r, "POST", "/v1/room/\\d+/ban/(\\d+)")) != null) {
            JsonObject reply = moderate(room, me, "blacklist", num(m.group(1)), -1, now);
            if (Boolean.parseBoolean(r.param("shutup", "false"))) {
                room.shutup.put(num(m.group(1)), -1L);
            }
            return reply;
        }
        if ((m = match(r, "PATCH", "/v1/room/set-level-title/\\d+/(\\d+)")) != null) {
            room.levelTitles.put(num(m.group(1)), r.param("title", ""));
            JsonObject data = new JsonObject();
            data.addProperty("level", num(m.group(1)));
            data.addProperty("title", r.param("title", ""));
            push(room, "room.level_title_change", data);
            return ok();
        }
        if (match(r, "DELETE", "/v1/room/off/\\d+") != null || match(r, "POST", "/v1/room/\\d+/force-close") != null) {
            room.live = false;
            for (Seat seat : room.seats) {
                if ("OCCUPIED".equals(seat.status)) {
                    seat.status = "NONE";
                    seat.userId = 0;
                }
            }
            room.online.clear();
            push(room, "room.off", new JsonObject());
            return ok();
        }

        // ---- Job 9: PK
        if (match(r, "GET", "/v1/room/pk/pre-check/\\d+") != null) {
            if (store.pkOf(room.id) != null) {
                // The code the app reads as "a PK runs here": its menu offers 取消PK.
                return error(4285, "房间正在PK中");
            }
            long today = cycleStart("day");
            long used = store.pks.values().stream().filter(pk -> pk.leftRoom == room.id && pk.invited >= today).count();
            JsonObject reply = ok();
            reply.addProperty("remain_count", Math.max(0, config.get("pk_daily_limit").getAsInt() - used));
            return reply;
        }
        if (match(r, "GET", "/v1/room/pk/\\d+") != null) {
            Pk pk = store.pkOf(room.id);
            return pk == null || pk.started == 0 ? error(4401, "当前没有PK") : pkInfo(pk, ok());
        }
        if (match(r, "POST", "/v1/room/pk/\\d+") != null) {
            return pkStart(r, me, room);
        }
        if (match(r, "PATCH", "/v1/room/pk/mute/\\d+/(on|off)") != null) {
            // The other room's voice in a cross-room PK, heard or not in this room.
            Pk pk = store.pkOf(room.id);
            if (!room.manages(me)) {
                return error(4003, "没有权限");
            }
            return pk != null && pk.cross ? ok() : error(4401, "当前没有跨房PK");
        }
        if (match(r, "PATCH", "/v1/room/pk/\\d+") != null) {
            Pk pk = store.pkOf(room.id);
            if (pk == null) {
                return error(4401, "当前没有PK");
            }
            if (pk.cross && pk.started > 0) {
                // Ending a cross-room PK early needs the other room's consent.
                pk.cancelBy = room.id;
                JsonObject data = new JsonObject();
                data.addProperty("id", pk.id);
                data.addProperty("red_room_id", room.id);
                data.addProperty("user_id", me.id);
                data.addProperty("nickname", me.nickname);
                data.addProperty("avatar", me.avatar);
                data.addProperty("type", "CANCEL");
                data.addProperty("message", me.nickname + " 申请提前结束PK");
                push(store.rooms.get(room.id == pk.leftRoom ? pk.rightRoom : pk.leftRoom), "pk.cancel.apply", data);
                return ok();
            }
            stop(pk);
            JsonObject data = pkInfo(pk, new JsonObject());
            push(store.rooms.get(pk.leftRoom), "pk.cancel", data);
            if (pk.cross) {
                push(store.rooms.get(pk.rightRoom), "pk.cancel", data);
            }
            return ok();
        }
        if (match(r, "GET", "/v1/room/pk/rank/\\d+") != null) {
            Pk pk = store.pks.get(r.param("id", ""));
            if (pk == null) {
                return items(ok(), new JsonArray());
            }
            boolean right = "right".equalsIgnoreCase(r.param("side", "left")) || "blue".equalsIgnoreCase(r.param("side", ""));
            Map<Integer, Long> senders = new java.util.HashMap<>();
            for (GiftRecord g : store.gifts) {
                if (g.time >= pk.started && pkSide(pk, g) == (right ? 2 : 1)) {
                    senders.merge(g.from, g.coins, Long::sum);
                }
            }
            return roomUserRank(senders, room);
        }
        return null;
    }

    // ---------------------------------------------------------------- seats and moderation

    private boolean leave(Room room, int userId, String action) {
        int no = room.seatOf(userId);
        if (no < 0) {
            return false;
        }
        room.seats[no].status = "NONE";
        room.seats[no].userId = 0;
        room.seats[no].ownMute = false;
        push(room, action, seatData(room, no, server.userById(userId)));
        return true;
    }

    private JsonObject seatData(Room room, int no, User user) {
        JsonObject data = new JsonObject();
        data.addProperty("seat_no", no);
        data.addProperty("user_id", user == null ? 0 : user.id);
        data.add("user", user(user));
        data.addProperty("expires", 0);
        return data;
    }

    /** kick / un-kick, shutup / un-shutup, blacklist / un-blacklist of one user, for some minutes or (-1) for good. */
    private JsonObject moderate(Room room, User me, String what, int userId, int minutes, long now) {
        User target = server.userById(userId);
        if (target == null) {
            return error(1001, "用户不存在");
        }
        if (target.id == room.ownerId || (room.admins.contains(target.id) && me.id != room.ownerId)) {
            return error(4003, "不能对房主或管理员操作");
        }
        boolean undo = what.startsWith("un-");
        String list = undo ? what.substring(3) : what;
        Map<Integer, Long> entries = list.equals("kick") ? room.kicked : list.equals("shutup") ? room.shutup : room.blacklist;
        if (undo) {
            entries.remove(userId);
        } else {
            entries.put(userId, minutes < 0 ? -1L : now + minutes * 60_000L); // the end time
        }
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.id);
        data.addProperty("user_id", userId);
        switch (list) {
            case "shutup":
                data.addProperty("shutup_cd", 0);
                push(room, userId, undo ? "room.un_shutup" : "room.shutup", data);
                break;
            case "kick":
                data.addProperty("seat_no", -1);
                data.add("user", user(target));
                // A kicked user on a seat hears of it with the seat; one off the mic with seat_no -1.
                if (undo || !leave(room, userId, "room.kick")) {
                    push(room, undo ? "room.un_kick" : "room.kick", data);
                }
                room.online.remove(userId);
                break;
            default:
                if (!undo) {
                    leave(room, userId, "room.take_down");
                    room.online.remove(userId);
                    data.addProperty("expires", 0);
                    push(room, userId, "room.fuck_off", data);
                }
        }
        return ok();
    }

    /** The lists that the app reads as a bare JSON array. */
    @Override
    public boolean serve(String path, HttpExchange exchange) throws IOException {
        Matcher m = patterns.computeIfAbsent("lists", k -> Pattern.compile(
                "/v1/room/(?:(\\d+)/(kick-list|shutup-list|blacklist)|fuck-off/(\\d+))")).matcher(path);
        if (!m.matches() || !"GET".equals(exchange.getRequestMethod())) {
            return false;
        }
        JsonElement reply;
        synchronized (this) {
            Room room = store.rooms.get(num(m.group(1) != null ? m.group(1) : m.group(3)));
            if (room == null) {
                reply = noRoom();
            } else {
                String list = m.group(2) == null ? "blacklist" : m.group(2);
                Map<Integer, Long> entries = list.startsWith("kick") ? room.kicked : list.startsWith("shutup") ? room.shutup : room.blacklist;
                JsonArray items = new JsonArray();
                long now = System.currentTimeMillis();
                entries.forEach((id, end) -> {
                    JsonObject o = user(server.userById(id));
                    o.addProperty("time", end < 0 ? -1 : Math.max(0, (end - now) / 1000)); // seconds left
                    items.add(o);
                });
                reply = items;
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        return true;
    }

    // ---------------------------------------------------------------- gifts

    /**
     * The query names are the ones unnamed/RoomService.sendGiftV2 sends: through GiftUtil.sendGift the count travels
     * as room_id, the receiver (none: everyone on the mic) as from, the gift id as gift_ids and the room as to.
     */
    private JsonObject sendGift(Request r, User me) {
        int giftId = num(r.param("gift_ids", "0").split(",")[0]);
        int count = Math.max(1, num(r.param("room_id", "1")));
        String target = r.param("from", "");
        Room room = store.rooms.get(num(r.param("to", "0")));
        boolean privateChat = "private_chat".equals(r.param("scene", "room"));
        if (Boolean.parseBoolean(r.param("tokens_only", "false"))) {
            return error(4116, "背包礼物数量不足");
        }
        JsonObject gift = null;
        for (JsonElement e : giftList.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == giftId) {
                gift = e.getAsJsonObject();
            }
        }
        if (gift == null) {
            return error(4117, "礼物不存在");
        }
        if (!privateChat && room == null) {
            return noRoom();
        }
        if (server.relations.tooFar(me, target, gift)) {
            return error(4510, "亲密度不够");
        }
        List<User> receivers = new ArrayList<>();
        if (!target.isEmpty() && !target.equals("null")) {
            for (String id : target.split(",")) {
                User u = server.userById(num(id));
                if (u != null) {
                    receivers.add(u);
                }
            }
        } else if (room != null) {
            for (Seat seat : room.seats) {
                if ("OCCUPIED".equals(seat.status) && seat.userId != me.id) {
                    receivers.add(server.userById(seat.userId));
                }
            }
        }
        if (receivers.isEmpty()) {
            return error(4118, "请选择一个送礼对象");
        }
        long each = gift.get("price").getAsLong() * count;
        long cost = each * receivers.size();
        if (me.coins < cost) {
            return error(1110, "余额不足");
        }
        me.coins -= cost;
        if (social != null) {
            social.detail(me, "BALANCE", -cost, "赠送礼物 " + gift.get("name").getAsString());
        }
        for (User to : receivers) {
            store.gifts.add(new GiftRecord(me.id, to.id, room == null ? 0 : room.id, each));
            if (social != null) {
                social.giftReceived(to, gift, count);
            }
            server.profile.giftSent(me, to, gift, count, room == null ? 0 : room.id, room == null ? "" : room.title);
            if (room != null) {
                JsonObject data = new JsonObject();
                data.add("from", user(me));
                data.add("to", user(to));
                data.add("gift", gift.deepCopy());
                data.addProperty("room_id", room.id);
                data.addProperty("count", count);
                data.addProperty("target", target.isEmpty() ? "SEAT_ALL_USER" : "SINGLE_USER");
                push(room, "gift.notify", data);
                if (!target.isEmpty()) {
                    BannerTemplates.gift(server, room, me, to, gift, count);
                }
                server.relations.giftSent(me, to, gift, room.id, room.title, !target.isEmpty() && receivers.size() == 1);
                int no = room.seatOf(to.id);
                if (no >= 0) {
                    JsonObject change = new JsonObject();
                    change.addProperty("seat_no", no);
                    change.addProperty("user_id", to.id);
                    change.addProperty("total", store.totals(0, true, room.id).getOrDefault(to.id, 0L));
                    push(room, "room.chat_user_total_change", change);
                }
            } else if (server.chat != null) {
                // A private-chat gift reaches the receiver as an IM gift message from the sender.
                JsonObject data = new JsonObject();
                data.add("from", user(me));
                data.add("to", user(to));
                data.add("gift", gift.deepCopy());
                data.addProperty("count", count);
                data.addProperty("scene", "private_chat");
                JsonObject inner = new JsonObject();
                inner.add("data", data);
                JsonObject content = new JsonObject();
                content.addProperty("content", inner.toString());
                server.chat.send(me, "private", String.valueOf(to.id), "gift.notify", content.toString());
            }
        }
        if (room != null && target.isEmpty()) {
            BannerTemplates.gift(server, room, me, null, gift, count);
        }
        if (games != null && room != null) {
            games.giftSent(room, gift, me, cost);
        }
        if (rockets != null && room != null) {
            rockets.giftSent(room, cost);
        }
        Pk pk = room == null ? null : store.pkOf(room.id);
        if (pk != null && pk.started > 0) {
            // The PK's scores come from the gifts; both rooms hear that they changed.
            JsonObject data = pkInfo(pk, new JsonObject());
            push(store.rooms.get(pk.leftRoom), "pk.refresh", data);
            if (pk.cross) {
                push(store.rooms.get(pk.rightRoom), "pk.refresh", data);
            }
        }
        JsonObject reply = ok();
        reply.addProperty("balance", me.coins);
        return reply;
    }

    // ---------------------------------------------------------------- PK

    private JsonObject pkStart(Request r, User me, Room room) {
        if (!room.manages(me)) {
            return error(4003, "没有权限");
        }
        if (store.pkOf(room.id) != null) {
            return error(4400, "房间正在PK中");
        }
        long today = cycleStart("day");
        if (store.pks.values().stream().filter(pk -> pk.leftRoom == room.id && pk.invited >= today).count() >= config.get("pk_daily_limit").getAsInt()) {
            return error(4404, "今日PK次数已用完");
        }
        boolean cross = Boolean.parseBoolean(r.param("cross", "false"));
        int left = num(r.param("left", "0"));
        int right = num(r.param("right", "0"));
        int minutes = Math.max(1, num(r.param("minutes", "5")));
        String type = r.param("type", "GIFT");
        String id = UUID.randomUUID().toString();
        if (!cross) {
            if (room.seatOf(left) < 0 || room.seatOf(right) < 0 || left == right) {
                return error(4316, "红蓝方所在房间与PK类型不符合");
            }
            Pk pk = new Pk(id, room.id, room.id, left, right, false, type, minutes);
            pk.started = System.currentTimeMillis();
            store.pks.put(id, pk);
            JsonObject data = pkInfo(pk, new JsonObject());
            push(room, "pk.open", data);
            BannerTemplates.pk(server, data);
            endLater(pk);
            return ok();
        }
        // Cross-room: right names the other room, or a user whose room it is.
        Room other = store.rooms.get(right);
        if (other == null) {
            other = store.roomOf(right);
        }
        if (other == null || other == room || !other.live) {
            return error(4403, "对方房间未开播");
        }
        if (store.pkOf(other.id) != null) {
            return error(4400, "对方房间正在PK中");
        }
        Pk pk = new Pk(id, room.id, other.id, me.id, other.ownerId, true, type, minutes);
        store.pks.put(id, pk);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("red_room_id", room.id);
        data.addProperty("user_id", me.id);
        data.addProperty("uid", other.ownerId);
        data.addProperty("nickname", me.nickname);
        data.addProperty("avatar", me.avatar);
        data.addProperty("minutes", minutes);
        data.addProperty("type", type);
        data.addProperty("message", me.nickname + " 邀请你的房间PK");
        push(other, "pk.invite.create", data);
        return ok();
    }

    private JsonObject pkAnswer(Request r, User me) {
        Pk pk = store.pks.get(r.param("id", ""));
        if (pk == null) {
            return error(4401, "PK邀请已失效");
        }
        Room left = store.rooms.get(pk.leftRoom);
        Room right = store.rooms.get(pk.rightRoom);
        boolean invite = r.path.contains("/invite/");
        if (invite && !pk.waiting(System.currentTimeMillis()) || !invite && pk.cancelBy == 0) {
            return error(4401, "PK邀请已失效");
        }
        Room answering = invite || pk.cancelBy == left.id ? right : left;
        if (!answering.manages(me)) {
            return error(4003, "没有权限");
        }
        boolean accept = r.path.endsWith("/accept");
        if (invite && accept) {
            pk.started = System.currentTimeMillis();
            JsonObject data = pkInfo(pk, new JsonObject());
            push(left, "pk.open", data);
            push(right, "pk.open", data);
            BannerTemplates.pk(server, data);
            endLater(pk);
        } else if (invite) {
            store.pks.remove(pk.id);
            JsonObject data = new JsonObject();
            data.addProperty("id", pk.id);
            data.addProperty("message", "对方拒绝了你的PK邀请");
            push(left, "pk.invite.failed", data);
        } else if (accept) {
            stop(pk);
            JsonObject data = pkInfo(pk, new JsonObject());
            push(left, "pk.cancel", data);
            push(right, "pk.cancel", data);
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("id", pk.id);
            data.addProperty("message", "对方拒绝了提前结束PK");
            push(store.rooms.get(pk.cancelBy), "pk.cancel.failed", data);
            pk.cancelBy = 0;
        }
        return ok();
    }

    /**
     * Tells both rooms the result when the PK's time is up, unless it was ended early; a PK with a winner then has its
     * punishment time, and both rooms hear when it is over.
     */
    private void endLater(Pk pk) {
        timer.schedule(() -> {
            synchronized (this) {
                if (pk.stopped == 0) {
                    JsonObject data = pkInfo(pk, new JsonObject());
                    if (data.get("winner").getAsInt() != 0) {
                        pk.punished = pk.ends() + config.get("pk_punish_minutes").getAsInt() * RoomStore.minute();
                        data = pkInfo(pk, new JsonObject());
                        timer.schedule(() -> finish(pk), pk.punished - System.currentTimeMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                    push(store.rooms.get(pk.leftRoom), "pk.end", data);
                    if (pk.cross) {
                        push(store.rooms.get(pk.rightRoom), "pk.end", data);
                    }
                }
            }
        }, Math.max(0, pk.ends() - System.currentTimeMillis()), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The punishment is over (unless the PK was ended in it): both rooms go back to their seats. */
    private synchronized void finish(Pk pk) {
        if (pk.punished > 0) {
            JsonObject data = pkInfo(pk, new JsonObject());
            push(store.rooms.get(pk.leftRoom), "pk.finish", data);
            if (pk.cross) {
                push(store.rooms.get(pk.rightRoom), "pk.finish", data);
            }
        }
    }

    /** Ends a PK now, its punishment too (a waiting invitation is dropped); an ended PK stays for the history. */
    private void stop(Pk pk) {
        if (pk.started == 0) {
            store.pks.remove(pk.id);
        } else {
            pk.stopped = Math.min(pk.ends(), System.currentTimeMillis());
            pk.punished = 0;
        }
    }

    /** 1 when a gift counts for the left side of a PK, 2 for the right, 0 for neither. */
    private static int pkSide(Pk pk, GiftRecord g) {
        if (pk.cross) {
            return g.roomId == pk.leftRoom ? 1 : g.roomId == pk.rightRoom ? 2 : 0;
        }
        return g.roomId != pk.leftRoom ? 0 : g.to == pk.leftUser ? 1 : g.to == pk.rightUser ? 2 : 0;
    }

    private JsonObject pkInfo(Pk pk, JsonObject into) {
        long[] nums = new long[3];
        for (GiftRecord g : store.gifts) {
            if (pk.started > 0 && g.time >= pk.started && g.time <= pk.ends()) {
                nums[pkSide(pk, g)] += g.coins;
            }
        }
        into.addProperty("id", pk.id);
        into.addProperty("type", pk.type);
        into.addProperty("cross", pk.cross);
        into.addProperty("time", Math.max(0, (pk.ends() - System.currentTimeMillis()) / 1000));
        into.addProperty("punish_time", Math.max(0, (pk.punished - System.currentTimeMillis()) / 1000));
        into.addProperty("winner", nums[1] == nums[2] ? 0 : nums[1] > nums[2] ? 1 : 2);
        for (int side = 1; side <= 2; side++) {
            Room room = store.rooms.get(side == 1 ? pk.leftRoom : pk.rightRoom);
            User u = server.userById(pk.cross ? room.ownerId : side == 1 ? pk.leftUser : pk.rightUser);
            JsonObject o = new JsonObject();
            o.addProperty("id", u == null ? 0 : u.id);
            o.addProperty("num", nums[side]);
            o.addProperty("pic_url", u == null ? "" : u.avatar);
            o.addProperty("nickname", u == null ? "" : u.nickname);
            o.addProperty("room_id", room.id);
            o.addProperty("room_title", room.title);
            into.add(side == 1 ? "left" : "right", o);
        }
        return into;
    }

    private boolean isIn(int roomId, User me) {
        Room room = store.rooms.get(roomId);
        return room != null && room.manages(me);
    }

    // ---------------------------------------------------------------- red packets and slot draw

    private JsonObject redPackets(Request r, User me) {
        JsonObject limits = config.getAsJsonObject("red_packet");
        long now = System.currentTimeMillis();
        if (r.path.equals("/v1/red-packet/info")) {
            JsonObject reply = limits.deepCopy();
            reply.remove("expire_minutes");
            reply.addProperty("code", 0);
            reply.addProperty("message", "ok");
            reply.addProperty("balance", me.coins);
            return reply;
        }
        if (r.path.equals("/v1/red-packet/release")) {
            JsonObject body = jsonBody(r);
            Room room = store.rooms.get(body.has("room_id") ? body.get("room_id").getAsInt() : 0);
            if (room == null || !room.online.containsKey(me.id)) {
                return error(4108, "请先进入房间");
            }
            long total = body.has("balance") ? body.get("balance").getAsLong() : 0;
            int cnt = body.has("cnt") ? body.get("cnt").getAsInt() : 0;
            int delay = body.has("delay_time") ? body.get("delay_time").getAsInt() : 0;
            if (total < limits.get("min_balance_limit").getAsLong() || total > limits.get("max_balance_limit").getAsLong()) {
                return error(4119, "红包金额不在范围内");
            }
            if (cnt < limits.get("min_cnt_limit").getAsInt() || cnt > limits.get("max_cnt_limit").getAsInt() || cnt > total) {
                return error(4120, "红包个数不在范围内");
            }
            if (me.coins < total) {
                return error(4324, "余额不足");
            }
            me.coins -= total;
            if (social != null) {
                social.detail(me, "BALANCE", -total, "发红包");
            }
            // Split: every share gets at least 1, the rest is spread by a random seeded from the packet.
            String id = UUID.randomUUID().toString().replace("-", "");
            Random random = new Random(id.hashCode());
            List<Long> shares = new ArrayList<>();
            long left = total - cnt;
            for (int i = 0; i < cnt; i++) {
                long extra = i == cnt - 1 ? left : (long) (random.nextDouble() * 2 * left / (cnt - i));
                extra = Math.min(extra, left);
                left -= extra;
                shares.add(1 + extra);
            }
            long opens = now + delay * 60_000L;
            RedPacket packet = new RedPacket(id, room.id, me.id, total,
                    body.has("target_type") ? body.get("target_type").getAsString() : "ALL", opens,
                    opens + limits.get("expire_minutes").getAsLong() * 60_000L, shares);
            store.redPackets.put(id, packet);
            JsonObject data = new JsonObject();
            data.addProperty("event", "ADD");
            data.addProperty("id", id);
            push(room, "room.red_package.change", data);
            return ok();
        }
        if (r.path.equals("/v1/red-packet/list")) {
            int roomId = num(r.param("flag", "0"));
            JsonArray items = new JsonArray();
            for (RedPacket p : store.redPackets.values()) {
                if (p.roomId == roomId && !"EXPIRE".equals(p.status(now))) {
                    items.add(redPacket(p, me, now));
                }
            }
            return items(ok(), items);
        }
        if (r.path.equals("/v1/red-packet/get")) {
            RedPacket p = store.redPackets.get(r.param("uuid", ""));
            if (p == null || "EXPIRE".equals(p.status(now))) {
                return error(22108, "红包已过期");
            }
            if ("WAIT".equals(p.status(now))) {
                return error(4121, "红包还未开始");
            }
            if (p.takers.containsKey(me.id) || "END".equals(p.status(now))) {
                return error(22105, "手慢了，红包派完了");
            }
            if ("FOLLOW_ROOM".equals(p.targetType) && !store.followedRooms.getOrDefault(me.id, java.util.Set.of()).contains(p.roomId)) {
                return error(4122, "关注房间后才能领取");
            }
            long share = p.shares.get(p.takers.size());
            p.takers.put(me.id, share);
            me.coins += share;
            if (social != null) {
                social.detail(me, "BALANCE", share, "领取红包");
            }
            JsonObject data = new JsonObject();
            data.addProperty("event", "GET");
            data.addProperty("id", p.id);
            push(store.rooms.get(p.roomId), "room.red_package.change", data);
            JsonObject reply = ok();
            reply.addProperty("balance", share);
            reply.addProperty("follow_room", store.followedRooms.getOrDefault(me.id, java.util.Set.of()).contains(p.roomId));
            return reply;
        }
        return null;
    }

    /** A packet's takers (get-detail), the packets the caller took (get-list) or sent (release-list), a page at a time. */
    private JsonObject redPacketLogs(Request r, User me) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonArray all = new JsonArray();
        JsonObject reply = ok();
        if (r.path.endsWith("/get-detail")) {
            RedPacket p = store.redPackets.get(r.param("access_token", ""));
            if (p == null) {
                return error(4124, "红包不存在");
            }
            User releaser = server.userById(p.releaserId);
            JsonObject info = user(releaser);
            info.addProperty("id", p.id);
            info.addProperty("total_balance", p.total);
            info.addProperty("total_cnt", p.shares.size());
            info.addProperty("get_cnt", p.takers.size());
            info.addProperty("time", format.format(p.opens));
            reply.add("red_packet_info", info);
            long best = p.takers.values().stream().mapToLong(Long::longValue).max().orElse(0);
            p.takers.forEach((id, share) -> {
                JsonObject o = user(server.userById(id));
                o.addProperty("balance", share);
                o.addProperty("luckiest", p.takers.size() == p.shares.size() && share == best);
                o.addProperty("time", format.format(p.opens));
                all.add(o);
            });
        }
        for (RedPacket p : store.redPackets.values()) {
            Room room = store.rooms.get(p.roomId);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("red_packet_id", p.id);
            o.addProperty("room_id", p.roomId);
            o.addProperty("title", room == null ? "" : room.title);
            o.addProperty("cover", room == null ? "" : room.cover);
            o.addProperty("time", format.format(p.opens));
            if (r.path.endsWith("/get-list") && p.takers.containsKey(me.id)) {
                o.addProperty("get_balance", p.takers.get(me.id));
                all.add(o);
            } else if (r.path.endsWith("/release-list") && p.releaserId == me.id) {
                o.addProperty("total_balance", p.total);
                o.addProperty("total_cnt", p.shares.size());
                o.addProperty("get_cnt", p.takers.size());
                all.add(o);
            }
        }
        int page = Math.max(1, num(r.param("cash", "1")));
        int size = Math.max(1, num(r.param("offset", "20")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject list = r.path.endsWith("/get-detail") ? new JsonObject() : reply;
        list.add("items", items);
        list.addProperty("page", page);
        list.addProperty("size", size);
        list.addProperty("total", all.size());
        list.addProperty("total_page", (all.size() + size - 1) / size);
        if (list != reply) {
            reply.add("page_info", list);
        }
        return reply;
    }

    private JsonObject redPacket(RedPacket p, User me, long now) {
        User releaser = server.userById(p.releaserId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("condition", "ALL".equals(p.targetType) ? null : "关注房间后领取");
        o.addProperty("release_user_id", p.releaserId);
        o.addProperty("release_user_nickname", releaser == null ? "" : releaser.nickname);
        o.addProperty("release_user_avatar", releaser == null ? "" : releaser.avatar);
        o.addProperty("total_balance", p.total);
        o.addProperty("left_time", Math.max(0, p.opens - now));
        o.addProperty("status", p.status(now));
        o.addProperty("get", p.takers.containsKey(me.id));
        o.addProperty("tip", p.takers.size() + "/" + p.shares.size());
        return o;
    }

    private JsonObject slot(Request r, User me, long now) {
        JsonObject slot = config.getAsJsonObject("slot");
        long interval = slot.get("interval_seconds").getAsLong() * 1000;
        long[] state = store.draws.computeIfAbsent(me.id, k -> new long[]{0, 0});
        long wait = Math.max(0, state[0] + interval - now);
        if (r.path.equals("/v1/slot-machine/status") || r.path.equals("/v1/slot-machine/heartbeat")) {
            JsonObject reply = ok();
            reply.addProperty("status", wait == 0);
            reply.addProperty("time", wait / 1000);
            return reply;
        }
        if (r.path.equals("/v1/slot-machine/awards")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : slot.getAsJsonArray("awards")) {
                JsonObject award = e.getAsJsonObject().deepCopy();
                award.remove("weight");
                award.addProperty("display", true);
                slotPicture(r, award);
                items.add(award);
            }
            return items(ok(), items);
        }
        if (!r.path.equals("/v1/slot-machine/open-v2")) {
            return null;
        }
        if (wait > 0) {
            return error(4123, "还未到抽奖时间");
        }
        // The draw: a random seeded from the configured seed, the user and the user's draw count.
        Random random = new Random(slot.get("seed").getAsLong() * 31 + me.id * 1_000_003L + state[1]);
        JsonArray awards = slot.getAsJsonArray("awards");
        int weights = 0;
        for (JsonElement e : awards) {
            weights += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = random.nextInt(weights);
        JsonObject award = null;
        for (JsonElement e : awards) {
            pick -= e.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0 && award == null) {
                award = e.getAsJsonObject().deepCopy();
            }
        }
        award.remove("weight");
        award.addProperty("display", true);
        slotPicture(r, award);
        state[0] = now;
        state[1]++;
        if ("BALANCE".equals(award.get("type").getAsString())) {
            me.coins += award.get("num").getAsLong();
            if (social != null) {
                social.detail(me, "BALANCE", award.get("num").getAsLong(), "抽奖");
            }
        }
        JsonObject reply = ok();
        reply.add("award", award);
        JsonArray users = new JsonArray();
        users.add(user(me));
        reply.add("users", users);
        return reply;
    }

    /** An award's picture: a plain picture of the award's own colour (pic_colour), served under files/. */
    private void slotPicture(Request r, JsonObject award) {
        int colour = Integer.parseInt(award.remove("pic_colour").getAsString().substring(1), 16);
        award.addProperty("pic_url", social.picture(r, award.get("pic_url").getAsString(), 40, 40, colour));
    }

    // ---------------------------------------------------------------- views

    private List<Room> liveRooms(Comparator<Room> order) {
        return store.rooms.values().stream().filter(x -> x.live).sorted(order).collect(Collectors.toList());
    }

    /** Live rooms, hottest first. */
    private List<Room> hot() {
        return liveRooms(Comparator.comparingLong((Room x) -> -heat(x)));
    }

    /** Live rooms, newest first. */
    private List<Room> latest() {
        return liveRooms(Comparator.comparingLong((Room x) -> -x.created));
    }

    private long heat(Room room) {
        return store.score(room.id) + room.online.size();
    }

    private List<Room> ranked() {
        return store.rooms.values().stream().sorted(Comparator.comparingLong((Room x) -> -heat(x)).thenComparingInt(x -> x.id))
                .collect(Collectors.toList());
    }

    private JsonObject scoreRank(int roomId, JsonObject into) {
        List<Room> ranked = ranked();
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).id == roomId) {
                into.addProperty("score_rank", String.valueOf(i + 1));
                into.addProperty("score_distance", String.valueOf(i == 0 ? 0 : heat(ranked.get(i - 1)) - heat(ranked.get(i))));
            }
        }
        return into;
    }

    JsonObject user(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u == null ? 0 : u.id);
        o.addProperty("user_id", u == null ? 0 : u.id);
        o.addProperty("nickname", u == null ? "" : u.nickname);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        o.addProperty("sex", u == null ? 0 : u.sex);
        if (u != null) {
            o.addProperty("birthday", u.birthday);
            o.addProperty("sign", u.sign);
            Room room = store.liveRoomWith(u.id);
            o.addProperty("curr_room_id", room == null ? 0 : room.id);
            if (room != null) {
                o.addProperty("room_title", room.title);
            }
        }
        return o;
    }

    /** Wealth level from the coins a user has sent. */
    static int level(long coinsSent) {
        return (int) Math.sqrt(coinsSent / 10.0);
    }

    /** A user's standing in a room (room_info: identity, room level, shut up, put out), or null when there is no such room. */
    synchronized JsonElement roomInfo(User u, int roomId) {
        Room room = store.rooms.get(roomId);
        return room == null ? null : roomUser(u, room).get("room_info");
    }

    /** A user as the room's own lists show one: level objects and the user's standing in the room. */
    private JsonObject roomUser(User u, Room room) {
        JsonObject o = user(u);
        int id = u == null ? 0 : u.id;
        JsonObject level = new JsonObject();
        long sent = store.totals(0, false, 0).getOrDefault(id, 0L);
        level.addProperty("level", level(sent));
        level.addProperty("level_total_exp", sent);
        o.add("level", level);
        JsonObject info = new JsonObject();
        info.addProperty("id", room.id);
        info.addProperty("title", room.title);
        info.addProperty("identity", id == room.ownerId ? "OWNER" : room.admins.contains(id) ? "ADMIN" : "NONE");
        JsonObject roomLevel = new JsonObject();
        roomLevel.addProperty("level", level(store.totals(0, false, room.id).getOrDefault(id, 0L)));
        info.add("level", roomLevel);
        info.addProperty("shutup", room.shutup.containsKey(id));
        info.addProperty("fuck_off", room.blacklist.containsKey(id));
        o.add("room_info", info);
        return o;
    }

    private JsonArray users(Collection<Integer> ids) {
        JsonArray array = new JsonArray();
        ids.forEach(id -> array.add(user(server.userById(id))));
        return array;
    }

    private JsonArray seatedUsers(Room room) {
        JsonArray array = new JsonArray();
        for (Seat seat : room.seats) {
            if ("OCCUPIED".equals(seat.status)) {
                array.add(user(server.userById(seat.userId)));
            }
        }
        return array;
    }

    private JsonObject roomData(Room room) {
        JsonObject o = new JsonObject();
        o.addProperty("id", room.id);
        o.addProperty("title", room.title);
        o.addProperty("cover", room.cover);
        o.addProperty("tag", room.tag);
        o.addProperty("score", heat(room));
        o.addProperty("visiter_count", room.online.size());
        o.addProperty("room_type", room.type);
        o.addProperty("classroom_priority", room.classroomPriority);
        o.addProperty("live", room.live);
        o.addProperty("category", num(room.category));
        o.addProperty("cate_name", menuName(room.category));
        o.add("owner", user(server.userById(room.ownerId)));
        o.add("current_user", user(server.userById(room.ownerId)));
        o.add("mic_seat_users", seatedUsers(room));
        Pk pk = store.pkOf(room.id);
        o.addProperty("is_pk", pk != null && pk.started > 0);
        long now = System.currentTimeMillis();
        o.addProperty("red_packet", store.redPackets.values().stream().anyMatch(p -> p.roomId == room.id && p.status(now).matches("WAIT|RUNNING")));
        return o;
    }

    private JsonArray rooms(List<Room> rooms) {
        JsonArray array = new JsonArray();
        rooms.forEach(room -> array.add(roomData(room)));
        return array;
    }

    private String menuName(String id) {
        JsonArray menus = server.dataFile("room-menus.json").getAsJsonArray("list");
        if (menus != null) {
            for (JsonElement e : menus) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    private JsonObject modeData(Room room) {
        JsonObject mode = new JsonObject();
        mode.addProperty("mode", room.mode);
        mode.addProperty("enable_guest", room.enableGuest);
        return mode;
    }

    /** LiveRoomInfoResult; a locked room's seats and notice stay hidden until the password is given. */
    private JsonObject roomInfo(Room room, User me, boolean verified) {
        JsonObject reply = ok();
        reply.addProperty("id", room.id);
        reply.addProperty("title", room.title);
        reply.addProperty("cover", room.cover);
        reply.addProperty("tag", room.tag);
        reply.addProperty("live", room.live);
        reply.addProperty("visiter_count", room.online.size());
        reply.addProperty("room_type", room.type);
        reply.addProperty("need_verify", room.locked());
        reply.add("admins", RoomStore.ids(room.admins));
        User owner = server.userById(room.ownerId);
        JsonObject o = user(owner);
        JsonArray roomIds = new JsonArray();
        roomIds.add(room.id);
        o.add("room_ids", roomIds);
        reply.add("owner", o);
        reply.add("mode_data", modeData(room));
        if (rockets != null) {
            reply.add("rocket_info", rockets.info(room));
        }
        scoreRank(room.id, reply);
        // The app reads the titles by room level: the room's own over the default of each level.
        JsonArray titles = config.getAsJsonArray("level_titles").deepCopy();
        room.levelTitles.forEach((level, title) -> {
            while (titles.size() <= level) {
                titles.add("");
            }
            titles.set(level, new JsonPrimitive(title));
        });
        reply.add("levels_title", titles);
        JsonArray packets = new JsonArray();
        long now = System.currentTimeMillis();
        store.redPackets.values().stream().filter(p -> p.roomId == room.id && !"EXPIRE".equals(p.status(now)))
                .forEach(p -> packets.add(redPacket(p, me, now)));
        reply.add("red_packet_list", packets);
        Pk pk = store.pkOf(room.id);
        JsonObject running = games == null ? null : games.gameData(room);
        if (pk != null && pk.started > 0) {
            JsonObject game = new JsonObject();
            game.addProperty("game_type", "PK");
            game.addProperty("id", pk.id);
            reply.add("game_data", game);
        } else if (running != null) {
            reply.add("game_data", running);
        }
        reply.addProperty("team_fight_show_switch", true);
        JsonObject family = new JsonObject();
        family.addProperty("type", room.type);
        reply.add("family_info", family);
        if (!verified) {
            return reply;
        }
        reply.addProperty("notice", room.notice);
        reply.addProperty("welcome_msg", room.welcomeMsg);
        JsonArray seats = new JsonArray();
        for (int no = 0; no < room.seats.length; no++) {
            seats.add(seat(room, no));
        }
        reply.add("seat_list", seats);
        return reply;
    }

    /** One entry of seat_list (LiveRoomInfoResult.AdditionalProp). */
    JsonObject seat(Room room, int no) {
        Seat seat = room.seats[no];
        JsonObject s = new JsonObject();
        s.addProperty("no", String.valueOf(no));
        s.addProperty("type", no == 0 ? "HOST" : "DEFAULT");
        s.addProperty("status", seat.status);
        s.addProperty("user_id", seat.userId);
        JsonObject setting = new JsonObject();
        setting.addProperty("mute", seat.mute);
        s.add("setting", setting);
        if ("OCCUPIED".equals(seat.status)) {
            User u = server.userById(seat.userId);
            JsonObject chat = new JsonObject();
            chat.addProperty("mute", seat.mute);
            chat.addProperty("own_mute", seat.ownMute);
            chat.addProperty("avatar", u == null ? "" : u.avatar);
            chat.addProperty("nickname", u == null ? "" : u.nickname);
            chat.addProperty("sex", u == null ? 0 : u.sex);
            chat.addProperty("id", String.valueOf(seat.userId));
            chat.addProperty("user_id", seat.userId);
            chat.addProperty("total", store.totals(0, true, room.id).getOrDefault(seat.userId, 0L));
            chat.addProperty("timestamp", seat.since / 1000);
            if (games != null) {
                games.datingSeat(room, seat.userId, chat);
                games.fightSeat(room, seat.userId, chat);
            }
            s.add("chat_info", chat);
        }
        return s;
    }

    /** RoomPollResult: the room's state as the seat list polls it. */
    private JsonObject poll(Room room, User me) {
        JsonObject reply = ok();
        JsonObject seats = new JsonObject();
        for (int no = 0; no < room.seats.length; no++) {
            seats.add(String.valueOf(no), seat(room, no));
        }
        reply.add("seats", seats);
        reply.addProperty("visitor_count", room.online.size());
        JsonArray avatars = new JsonArray();
        for (Map.Entry<Integer, Long> e : sorted(store.totals(0, false, room.id))) {
            User u = server.userById(e.getKey());
            if (u != null && avatars.size() < 3) {
                avatars.add(u.avatar);
            }
        }
        reply.add("rank_avatars", avatars);
        reply.add("room_info", roomUser(me, room).get("room_info"));
        return reply;
    }

    private JsonObject preEnter(Room room) {
        JsonObject reply = ok();
        reply.addProperty("room_id", room.id);
        reply.addProperty("owner_id", room.ownerId);
        reply.addProperty("has_password", room.locked());
        reply.addProperty("live", room.live);
        reply.addProperty("game_type", store.pkOf(room.id) != null ? "PK" : "NONE");
        return reply;
    }

    private JsonObject userRank(Map<Integer, Long> totals) {
        JsonArray items = new JsonArray();
        long above = -1;
        for (Map.Entry<Integer, Long> e : sorted(totals)) {
            User u = server.userById(e.getKey());
            JsonObject o = user(u);
            o.addProperty("user_id", e.getKey());
            o.addProperty("score", e.getValue());
            o.addProperty("level", level(store.totals(0, false, 0).getOrDefault(e.getKey(), 0L)));
            o.addProperty("gap_count", above < 0 ? 0 : above - e.getValue());
            above = e.getValue();
            items.add(o);
        }
        return items(ok(), items);
    }

    private JsonObject roomUserRank(Map<Integer, Long> totals, Room room) {
        JsonArray items = new JsonArray();
        long above = -1;
        for (Map.Entry<Integer, Long> e : sorted(totals)) {
            JsonObject o = roomUser(server.userById(e.getKey()), room);
            o.addProperty("total", e.getValue());
            o.addProperty("gap_count", above < 0 ? 0 : above - e.getValue());
            above = e.getValue();
            items.add(o);
        }
        return items(ok(), items);
    }

    static List<Map.Entry<Integer, Long>> sorted(Map<Integer, Long> totals) {
        List<Map.Entry<Integer, Long>> list = new ArrayList<>(totals.entrySet());
        list.sort(Map.Entry.<Integer, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        return list;
    }

    /** Start of the day / week (Monday) / month; 0 (all time) for any other cycle. */
    static long cycleStart(String cycle) {
        LocalDate day = LocalDate.now();
        switch (cycle.toLowerCase()) {
            case "day":
                break;
            case "week":
                day = day.with(DayOfWeek.MONDAY);
                break;
            case "month":
                day = day.withDayOfMonth(1);
                break;
            default:
                return 0;
        }
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private JsonObject page(Request r, List<Room> all) {
        int size = Math.max(1, num(r.param("size", "20")));
        int page = Math.max(1, num(r.param("page", "1")));
        List<Room> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        JsonObject reply = items(ok(), rooms(slice));
        reply.addProperty("page", page);
        reply.addProperty("size", size);
        reply.addProperty("total", all.size());
        reply.addProperty("total_page", (all.size() + size - 1) / size);
        return reply;
    }

    private static JsonObject items(JsonObject reply, JsonArray items) {
        reply.add("items", items);
        return reply;
    }

    private static JsonObject noRoom() {
        return error(4100, "房间不存在");
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject jsonBody(Request r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String frame(String action, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("action", action);
        frame.add("data", data);
        return frame.toString();
    }

    void push(Room room, String action, JsonObject data) {
        SocketStandInServer sockets = server.sockets;
        if (sockets != null && room != null) {
            sockets.push(String.valueOf(room.id), frame(action, data));
        }
    }

    /** Sends an action to one user's connections of the room only. */
    void push(Room room, int userId, String action, JsonObject data) {
        SocketStandInServer sockets = server.sockets;
        if (sockets != null && room != null) {
            sockets.push(String.valueOf(room.id), token -> {
                User user = server.userByToken(token);
                return user != null && user.id == userId;
            }, frame(action, data));
        }
    }
}
