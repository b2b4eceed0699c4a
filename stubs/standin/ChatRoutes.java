// Stand-in for RongCloud's IM server and ShuMei's content check, which can't be had here, and for the app
// server's meeting (say-hi) and love-match endpoints. The IM part issues each user a token "userId:secret", keeps
// the media clients upload, takes the messages a client sends, keeps each user's IM blacklist, hands a message to
// the in-process IM client (io.rong.imlib.RongIMClient) when the receiver is the user connected there, and else
// keeps it until the receiver's client connects and pulls it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

/**
 * Keeps every token secret, uploaded file, kept message, blacklist, say-hi entry and common phrase
 * only in this object's maps, so all of it is lost when the process stops; uploads are served back
 * through serve under the /im/files/ path that the upload reply builds its URL with.
 */
public class ChatRoutes implements ApiStandInServer.Routes, ApiStandInServer.RawRoutes {

    private final ApiStandInServer server;
    /** The rooms, for who is in a room now (love match); set by the server. */
    RoomRoutes rooms;
    private final Map<Integer, String> secrets = new ConcurrentHashMap<>();
    private final Map<Integer, List<JsonObject>> inboxes = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> blacklists = new ConcurrentHashMap<>();
    /** Media the clients uploaded (images, voice), by stored name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Meeting: say-hi by sender -> (receiver -> entry with time, message, read). */
    private final Map<Integer, Map<Integer, JsonObject>> sayHi = new ConcurrentHashMap<>();
    private final Map<Integer, String> sayHiDay = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> sayHiToday = new ConcurrentHashMap<>();
    /** Each user's common phrases for chats (text or voice), oldest first. */
    private final Map<Integer, List<JsonObject>> commonWords = new ConcurrentHashMap<>();
    /** How many users one may say hi to in a day. */
    static final int SAY_HI_DAILY = 20;

    public ChatRoutes(ApiStandInServer server) {
        this.server = server;
    }

    @Override
    public boolean serve(String path, com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        if (!path.startsWith("/im/files/")) return false;
        byte[] bytes = files.get(path.substring("/im/files/".length()));
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
        return true;
    }

    /** The user's IM token, sent in the user info as rong_cloud_data.token. */
    public String token(User user) {
        return user.id + ":" + secrets.computeIfAbsent(user.id, id -> UUID.randomUUID().toString().replace("-", ""));
    }

    private User userOf(String token) {
        int cut = token == null ? -1 : token.indexOf(':');
        if (cut <= 0 || !token.substring(0, cut).matches("\\d+")) return null;
        User user = server.userById(Integer.parseInt(token.substring(0, cut)));
        return user != null && token.equals(token(user)) ? user : null;
    }

    /** The messages kept for a user until the user's client connects and pulls them. */
    public List<JsonObject> kept(User user) {
        return new java.util.ArrayList<>(inboxes.getOrDefault(user.id, List.of()));
    }

    private Set<String> blacklist(User user) {
        return blacklists.computeIfAbsent(user.id, id -> ConcurrentHashMap.newKeySet());
    }

    /** Words the content check (the ShuMei stand-in) refuses in a text: ways to take a chat off the app. */
    private static final String[] REFUSED = {"微信", "vx", "QQ号", "加我"};

    @Override
    public JsonObject handle(Request r) {
        if (r.path.equals("/check/text") && r.method.equals("POST")) return checkText(r);
        if (r.path.equals("/check/image") && r.method.equals("POST")) return checkImages(r);
        if (r.path.startsWith("/v2/user/meet") && r.user != null) return meet(r, r.user);
        if (r.path.startsWith("/v2/homepage/recommend/love-match-") && r.user != null) return loveMatch(r.path, r.user);
        if (r.path.startsWith("/v1/common-words") && r.user != null) return commonWords(r, r.user);
        if (!r.path.startsWith("/im/")) return null;
        User me = userOf(r.params.get("token"));
        if (me == null) return error(31004, "token incorrect");
        switch (r.path) {
            case "/im/connect": {
                JsonObject reply = ok();
                reply.addProperty("user_id", String.valueOf(me.id));
                return reply;
            }
            case "/im/upload": {
                String name = r.param("name", "");
                String stored = UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                files.put(stored, r.body);
                JsonObject reply = ok();
                reply.addProperty("url", "http://" + r.exchange.getRequestHeaders().getFirst("Host") + "/im/files/" + stored);
                return reply;
            }
            case "/im/send":
                return send(me, r.param("type", ""), r.param("target_id", ""), r.param("object_name", ""),
                        r.param("content", "{}"));
            case "/im/pull": {
                JsonArray list = new JsonArray();
                List<JsonObject> inbox = inboxes.remove(me.id);
                if (inbox != null) inbox.forEach(list::add);
                JsonObject reply = ok();
                reply.add("messages", list);
                return reply;
            }
            case "/im/blacklist/add":
                blacklist(me).add(r.param("user_id", ""));
                return ok();
            case "/im/blacklist/remove":
                blacklist(me).remove(r.param("user_id", ""));
                return ok();
            case "/im/blacklist": {
                JsonArray ids = new JsonArray();
                blacklist(me).forEach(ids::add);
                JsonObject reply = ok();
                reply.add("user_ids", ids);
                return reply;
            }
            default:
                return error(404, "no such path: " + r.path);
        }
    }

    private Map<Integer, JsonObject> saidHi(User user) {
        return sayHi.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>());
    }

    /** Meeting cards, say-hi and the say-hi lists. */
    private JsonObject meet(Request r, User me) {
        String path = r.path;
        if (path.equals("/v2/user/meet") && r.method.equals("GET")) {
            List<com.google.gson.JsonElement> cards = new java.util.ArrayList<>();
            for (User u : server.users()) {
                if (u.id == me.id || saidHi(me).containsKey(u.id) || blacklist(me).contains(String.valueOf(u.id))) continue;
                JsonObject card = server.social.base(u);
                card.addProperty("is_follow", server.social.account(me).follows.contains(u.id));
                JsonArray pics = new JsonArray(); // the user's photos, else the avatar
                if (u.extra.has("pic_urls") && u.extra.get("pic_urls").isJsonArray()) pics = u.extra.getAsJsonArray("pic_urls").deepCopy();
                if (pics.size() == 0) pics.add(u.avatar);
                card.add("official_pic_urls", pics);
                card.add("online_info", onlineInfo(u));
                if (!card.has("voice_url")) card.addProperty("voice_url", ""); // no voice intro recorded
                cards.add(card);
            }
            JsonObject reply = SocialRoutes.page(r, cards);
            reply.add("cd_data", cd(me));
            return reply;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/v2/user/meet/say-hi(-replyed)?/(\\d+)").matcher(path);
        if (m.matches() && r.method.equals("POST")) {
            User to = server.userById(Integer.parseInt(m.group(2)));
            if (to == null || to.id == me.id) return error(1001, "用户不存在");
            if (m.group(1) != null) {
                JsonObject hi = saidHi(to).get(me.id);
                if (hi != null) hi.addProperty("replyed", true);
                return ok();
            }
            String day = java.time.LocalDate.now().toString();
            if (!day.equals(sayHiDay.put(me.id, day))) sayHiToday.put(me.id, 0);
            if (sayHiToday.getOrDefault(me.id, 0) >= SAY_HI_DAILY) return error(1002, "今天的招呼已用完");
            if (!saidHi(me).containsKey(to.id)) {
                sayHiToday.merge(me.id, 1, Integer::sum);
                JsonObject hi = new JsonObject();
                hi.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                hi.addProperty("message", r.param("message", ""));
                hi.addProperty("read", false);
                saidHi(me).put(to.id, hi);
            }
            JsonObject reply = cd(me);
            reply.addProperty("code", 0);
            reply.addProperty("message", "ok");
            return reply;
        }
        boolean received = path.equals("/v2/user/meet/receive-say-hi/user-list");
        if (received || path.equals("/v2/user/meet/say-hi/user-list")) {
            List<com.google.gson.JsonElement> items = new java.util.ArrayList<>();
            for (JsonObject entry : hiList(me, received)) {
                JsonObject item = entry.deepCopy();
                if (received) entry.addProperty("read", true);
                items.add(item);
            }
            return SocialRoutes.page(r, items);
        }
        if (path.equals("/v2/user/meet/receive-say-hi/unread-total")) {
            JsonObject reply = ok();
            int unread = 0;
            for (JsonObject entry : hiList(me, true)) {
                if (!reply.has("latest")) reply.add("latest", entry.deepCopy()); // the newest hi, read or not
                if (!entry.get("read").getAsBoolean()) unread++;
            }
            reply.addProperty("total", unread);
            return reply;
        }
        return null;
    }

    /** The say-hi entries from me (or to me), newest first, each with the other user. */
    private List<JsonObject> hiList(User me, boolean toMe) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (User u : server.users()) {
            JsonObject hi = toMe ? saidHi(u).get(me.id) : (u.id == me.id ? null : saidHi(me).get(u.id));
            if (hi == null) continue;
            JsonObject item = hi;
            item.add("user", server.social.friend(u, me));
            item.addProperty("chat_red_packet", false);
            list.add(item);
        }
        list.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return list;
    }

    private JsonObject cd(User me) {
        int today = java.time.LocalDate.now().toString().equals(sayHiDay.get(me.id)) ? sayHiToday.getOrDefault(me.id, 0) : 0;
        JsonObject cd = new JsonObject();
        cd.addProperty("cd", 0);
        cd.addProperty("today_count", today);
        cd.addProperty("remaining_count", SAY_HI_DAILY - today);
        cd.addProperty("daily_limit", today >= SAY_HI_DAILY);
        return cd;
    }

    /** The common phrases: listed, added (type TXT with text, or VOICE with voice url and remark) and deleted. */
    private JsonObject commonWords(Request r, User me) {
        List<JsonObject> mine = commonWords.computeIfAbsent(me.id, id -> new CopyOnWriteArrayList<>());
        if (r.method.equals("GET") && r.path.equals("/v1/common-words")) {
            JsonObject reply = ok();
            JsonArray items = new JsonArray();
            mine.forEach(items::add);
            reply.add("items", items);
            reply.addProperty("total", items.size());
            return reply;
        }
        if (r.method.equals("POST") && r.path.equals("/v1/common-words")) {
            JsonObject word = com.google.gson.JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            boolean voice = "VOICE".equals(word.has("type") ? word.get("type").getAsString() : "");
            if (voice ? !word.has("voice") : !word.has("text") || word.get("text").getAsString().trim().isEmpty()) {
                return error(1001, "常用语不能为空");
            }
            word.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            word.addProperty("user_id", me.id);
            word.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            word.addProperty("status", "NORMAL");
            mine.add(word);
            return ok();
        }
        if (r.method.equals("DELETE") && r.path.startsWith("/v1/common-words/")) {
            String id = r.path.substring("/v1/common-words/".length());
            return mine.removeIf(w -> w.get("id").getAsString().equals(id)) ? ok() : error(1001, "常用语不存在");
        }
        return null;
    }

    /** Whether the user is in a room now, and which. */
    private JsonObject onlineInfo(User u) {
        JsonObject room = new JsonObject();
        room.addProperty("room_id", 0);
        room.addProperty("cover", "");
        synchronized (rooms) {
            for (RoomStore.Room r : rooms.store.rooms.values()) {
                if (r.online.containsKey(u.id)) {
                    room.addProperty("room_id", r.id);
                    room.addProperty("cover", r.cover);
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("online_status", room.get("room_id").getAsInt() == 0 ? "OFFLINE" : "ONLINE");
        info.add("online_room", room);
        return info;
    }

    /** Love match: the users now in a room (other than me, not blacklisted), and one of them as the match. */
    private JsonObject loveMatch(String path, User me) {
        JsonArray users = new JsonArray();
        synchronized (rooms) {
            for (RoomStore.Room room : rooms.store.rooms.values()) {
                for (int id : room.online.keySet()) {
                    User u = server.userById(id);
                    if (u == null || u.id == me.id || blacklist(me).contains(String.valueOf(id))) continue;
                    JsonObject user = server.social.base(u);
                    user.addProperty("room_id", room.id);
                    users.add(user);
                }
            }
        }
        if (path.endsWith("/love-match-users")) {
            JsonObject reply = ok();
            reply.add("users", users);
            reply.addProperty("total", users.size());
            return reply;
        }
        if (users.size() == 0) return error(1001, "暂时没有匹配到合适的人");
        JsonObject match = users.get(0).getAsJsonObject(); // the first who is of the other sex, else the first
        for (com.google.gson.JsonElement u : users) {
            if (u.getAsJsonObject().get("sex").getAsInt() != me.sex) {
                match = u.getAsJsonObject();
                break;
            }
        }
        match.addProperty("code", 0);
        match.addProperty("message", "ok");
        return match;
    }

    /** The content check of a text, in ShuMei's answer form: code 1100, riskLevel PASS or REJECT. */
    private JsonObject checkText(Request r) {
        JsonObject data = com.google.gson.JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        String text = data != null && data.has("text") ? data.get("text").getAsString() : "";
        String found = refusedWord(text);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1100);
        reply.addProperty("message", "成功");
        reply.addProperty("requestId", UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("riskLevel", found == null ? "PASS" : "REJECT");
        JsonObject detail = new JsonObject();
        detail.addProperty("riskType", found == null ? 0 : 300);
        if (found != null) detail.addProperty("matchedItem", found);
        reply.addProperty("detail", detail.toString());
        return reply;
    }

    /** The last of the refused words that the text holds, or null: the one content check of texts. */
    static String refusedWord(String text) {
        String found = null;
        for (String word : REFUSED) {
            // Refusal rests only on a case-insensitive substring match against the four REFUSED
            // words, so any other text passes with riskType 0; unlike the real ShuMei service, no
            // other risk in the text is scored.
            if (text.toLowerCase(java.util.Locale.ROOT).contains(word.toLowerCase(java.util.Locale.ROOT))) found = word;
        }
        return found;
    }

    /** The content check of images, in ShuMei's answer form: an image that is no picture data is refused. */
    private JsonObject checkImages(Request r) {
        JsonObject data = com.google.gson.JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        JsonArray imgs = new JsonArray();
        for (com.google.gson.JsonElement e : data == null || !data.has("imgs") ? new JsonArray() : data.getAsJsonArray("imgs")) {
            String img = e.getAsJsonObject().has("img") ? e.getAsJsonObject().get("img").getAsString() : "";
            boolean picture;
            try {
                // An image passes whenever its Base64 content decodes to something ImageIO can
                // read, so what the picture shows is never judged and every readable image gets
                // PASS.
                picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(img))) != null;
            } catch (IllegalArgumentException | java.io.IOException ex) {
                picture = false;
            }
            JsonObject result = new JsonObject();
            result.add("btId", e.getAsJsonObject().get("btId"));
            result.addProperty("riskLevel", picture ? "PASS" : "REJECT");
            JsonObject detail = new JsonObject();
            detail.addProperty("riskType", picture ? 0 : 500);
            result.add("detail", detail);
            imgs.add(result);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1100);
        reply.addProperty("message", "成功");
        reply.addProperty("requestId", UUID.randomUUID().toString().replace("-", ""));
        reply.add("imgs", imgs);
        return reply;
    }

    /**
     * Sends a message from a user: to another user (PRIVATE, delivered in the conversation named by the sender) or
     * to a group-like conversation (delivered to nobody else here). A receiver who blacklisted the sender refuses it.
     */
    public JsonObject send(User from, String type, String targetId, String objectName, String content) {
        Conversation.ConversationType conversationType;
        try {
            conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(java.util.Locale.US));
        } catch (IllegalArgumentException e) {
            return error(33003, "parameter error");
        }
        User to = conversationType == Conversation.ConversationType.PRIVATE && targetId.matches("\\d+")
                ? server.userById(Integer.parseInt(targetId)) : null;
        if (conversationType == Conversation.ConversationType.PRIVATE && to == null) {
            return error(33003, "no such user");
        }
        if (to != null && blacklist(to).contains(String.valueOf(from.id))) {
            return error(405, "rejected by blacklist");
        }
        JsonObject reply = ok();
        reply.addProperty("sent_time", System.currentTimeMillis());
        if (to == null) return reply;
        RongIMClient client = RongIMClient.getInstance();
        if (String.valueOf(to.id).equals(client.getCurrentUserId())
                && client.getCurrentConnectionStatus() == RongIMClient.ConnectionStatus.CONNECTED) {
            client.receiveMessage(conversationType, String.valueOf(from.id), String.valueOf(from.id), objectName,
                    content.getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject message = new JsonObject();
            message.addProperty("type", conversationType.name());
            message.addProperty("sender_id", String.valueOf(from.id));
            message.addProperty("object_name", objectName);
            message.addProperty("content", content);
            message.addProperty("sent_time", reply.get("sent_time").getAsLong());
            inboxes.computeIfAbsent(to.id, id -> new CopyOnWriteArrayList<>()).add(message);
        }
        return reply;
    }
}
