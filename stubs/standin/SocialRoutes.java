// Stand-in for the app server's user-side endpoints (profile, follows, dynamics, user page, dress shop, wallet,
// pay orders, sign-in and tasks, summon, settings, real-name): keeps in memory what the app sends and answers from it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class SocialRoutes implements ApiStandInServer.Routes, ApiStandInServer.RawRoutes {

    static final int BALANCE_TOO_LOW = 1110;
    static final int NOT_ALLOWED = 4002;

    /** What the server keeps for one user besides ApiStandInServer.User. */
    static final class Account {
        final Set<Integer> follows = ConcurrentHashMap.newKeySet();
        final Map<String, JsonObject> owned = new LinkedHashMap<>();   // "TYPE:id" -> item as bought
        final Map<String, Integer> wearing = new ConcurrentHashMap<>(); // TYPE -> id
        final Map<Integer, JsonObject> giftWall = new LinkedHashMap<>(); // gift id -> gift with count
        final Map<String, List<JsonObject>> details = new ConcurrentHashMap<>(); // BALANCE/GEM/INCOME -> entries
        final List<JsonObject> withdraws = new CopyOnWriteArrayList<>();
        final List<JsonObject> interacts = new CopyOnWriteArrayList<>();
        final List<JsonObject> reports = new CopyOnWriteArrayList<>();  // reports this user made
        final Map<Integer, String> remarks = new ConcurrentHashMap<>();
        final Set<String> tasksDone = ConcurrentHashMap.newKeySet();    // "date:task"
        final long since = System.currentTimeMillis();
        long income, incomeTotal, gem, costTotal;
        String signDate;             // last day signed
        String periodStart;          // first day of the running sign-in period
        final Set<Integer> signed = ConcurrentHashMap.newKeySet(); // days of that period signed (1-based)
        JsonObject call;             // current summon
        final Map<Integer, String> oneDayCps = new ConcurrentHashMap<>(); // user id -> day a one-day CP with them was made
        String lastFreeCall;
        boolean oldMobileVerified;
        int mobileChanges;
        String mobileChangeMonth;
    }

    static final class Dynamic {
        final String id;
        final int userId;
        final JsonObject data;
        final Set<Integer> praisers = ConcurrentHashMap.newKeySet();
        final List<JsonObject> comments = new CopyOnWriteArrayList<>();

        Dynamic(String id, int userId, JsonObject data) {
            this.id = id;
            this.userId = userId;
            this.data = data;
        }
    }

    private final ApiStandInServer server;
    private final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    private final List<Dynamic> dynamics = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private final Map<String, String> voiceChecks = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> responses = new ConcurrentHashMap<>(); // summon responses by id
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final long dressTimestamp = System.currentTimeMillis() / 1000;
    private final Map<String, Pattern> patterns = new ConcurrentHashMap<>();

    public SocialRoutes(ApiStandInServer server) {
        this.server = server;
    }

    /** The reports a user has sent (target_id, type, reason). */
    public List<JsonObject> reports(User user) {
        return account(user).reports;
    }

    Account account(User user) {
        return accounts.computeIfAbsent(user.id, id -> new Account());
    }

    /** Called by the room routes when a gift reaches a user: fills the gift wall and the receiver's income. */
    public void giftReceived(User to, JsonObject gift, int count) {
        Account account = account(to);
        long value = gift.has("price") ? gift.get("price").getAsLong() * count : 0;
        synchronized (account) {
            JsonObject wall = account.giftWall.get(gift.get("id").getAsInt());
            if (wall == null) {
                wall = gift.deepCopy();
                wall.addProperty("count", 0);
                account.giftWall.put(gift.get("id").getAsInt(), wall);
            }
            wall.addProperty("count", wall.get("count").getAsInt() + count);
            wall.addProperty("light_up", true);
            account.income += value;
            account.incomeTotal += value;
        }
        detail(to, "INCOME", value, "收到礼物 " + str(gift, "name"));
    }

    /** Adds a line to a wallet details list (BALANCE, GEM or INCOME). */
    public void detail(User user, String type, long amount, String desc) {
        JsonObject line = new JsonObject();
        line.addProperty("amount", amount);
        line.addProperty("desc", desc);
        line.addProperty("time", now());
        account(user).details.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(0, line);
    }

    // ---------------------------------------------------------------- files

    /** The user's invite poster for a channel: a poster-sized image. */
    private JsonObject sharePoster(Request request, User user, String channel) {
        JsonObject reply = ok();
        reply.addProperty("url", picture(request, "poster-" + user.id + "-" + channel + ".png", 320, 440, 0x000000));
        return reply;
    }

    /** The address of a plain picture of that size and colour (0xRRGGBB), made once and kept with the other files. */
    String picture(Request request, String name, int width, int height, int colour) {
        files.computeIfAbsent(name, n -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D canvas = image.createGraphics();
            canvas.setColor(new java.awt.Color(colour));
            canvas.fillRect(0, 0, width, height);
            canvas.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return png.toByteArray();
        });
        fileTypes.put(name, "image/png");
        return "http://" + request.exchange.getRequestHeaders().getFirst("Host") + "/files/" + name;
    }

    @Override
    public boolean serve(String path, HttpExchange exchange) throws IOException {
        if (!path.startsWith("/files/")) {
            return false;
        }
        String name = path.substring("/files/".length());
        byte[] bytes = files.get(name);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return true;
        }
        exchange.getResponseHeaders().set("Content-Type", fileTypes.getOrDefault(name, "application/octet-stream"));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private JsonObject upload(Request request) {
        String type = request.exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (boundary == null || !boundary.find()) {
            return error(1001, "不是 multipart 请求");
        }
        byte[] file = null;
        String fileName = "", fileType = "application/octet-stream", kind = "";
        for (byte[][] part : multipart(request.body, boundary.group(1))) {
            String head = new String(part[0], StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (fname.find()) {
                file = part[1];
                fileName = fname.group(1);
                if (ctype.find()) {
                    fileType = ctype.group(1).trim();
                }
            } else if (name.find() && name.group(1).equals("type")) {
                kind = new String(part[1], StandardCharsets.UTF_8).trim();
            }
        }
        if (file == null || file.length == 0) {
            return error(1001, "没有收到文件");
        }
        int dot = fileName.lastIndexOf('.');
        String stored = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? fileName.substring(dot) : "");
        files.put(stored, file);
        fileTypes.put(stored, fileType);
        String url = "http://" + request.exchange.getRequestHeaders().getFirst("Host") + "/files/" + stored;
        JsonObject reply = ok();
        reply.addProperty("url", url);
        if (fileType.startsWith("audio") || kind.toUpperCase().contains("VOICE")) {
            String check = String.valueOf(ids.incrementAndGet());
            voiceChecks.put(check, url);
            reply.addProperty("voice_check_id", check);
        }
        return reply;
    }

    /** Splits a multipart body into [headers, content] pairs. */
    static List<byte[][]> multipart(byte[] body, String boundary) {
        List<byte[][]> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            byte[] head = java.util.Arrays.copyOfRange(body, start, headEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(new byte[][]{head, content});
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing

    private Matcher match(Request request, String method, String regex) {
        if (!request.method.equalsIgnoreCase(method)) {
            return null;
        }
        Matcher m = patterns.computeIfAbsent(regex, Pattern::compile).matcher(request.path);
        return m.matches() ? m : null;
    }

    @Override
    public JsonObject handle(Request r) {
        Matcher m;
        // Endpoints without a session.
        if ((m = match(r, "GET", "/v1/user/center")) != null) {
            // The app sends the caller's token as "from".
            User user = r.user != null ? r.user : server.userByToken(r.param("from", ""));
            user = user != null ? user : server.userById(intParam(r, "user_id", 0));
            return user == null ? error(401, "登录已失效") : userCenter(user);
        }
        if ((m = match(r, "GET", "/v1/promoter/share-poster")) != null) {
            // The invite dialog sends the caller's token as "from"; the poster is an image under /files/.
            User user = r.user != null ? r.user : server.userByToken(r.param("from", ""));
            return user == null ? error(401, "登录已失效") : sharePoster(r, user, r.param("channel", "REGISTER"));
        }
        if ((m = match(r, "POST", "/v1/pay/(wechat|alipay)/([^/]+)/order")) != null) {
            return payOrder(r, m.group(1));
        }
        if ((m = match(r, "GET", "/v1/recharge/config")) != null) {
            return server.dataFile("recharge-config.json");
        }
        if ((m = match(r, "GET", "/v1/exchange/config")) != null) {
            return server.dataFile("exchange-config.json");
        }
        if ((m = match(r, "GET", "/v1/user-call/content-list")) != null) {
            return server.dataFile("summon-content.json");
        }
        if ((m = match(r, "GET", "/v1/personal-dress/all")) != null) {
            return dressShop();
        }
        if ((m = match(r, "GET", "/v1/personal-dress/banner")) != null) {
            JsonObject banners = server.dataFile("dress-banner.json");
            for (JsonElement banner : banners.getAsJsonArray("items")) { // each shows a plain picture of the banner's shape
                banner.getAsJsonObject().addProperty("image", picture(r, str(banner.getAsJsonObject(), "image"), 720, 200, 0x000000));
            }
            return banners;
        }
        if ((m = match(r, "GET", "/v1/user/simple-info/(\\d+)")) != null) {
            User other = server.userById(Integer.parseInt(m.group(1)));
            User me = r.user != null ? r.user : server.userById(intParam(r, "current_user_id", 0));
            if (other == null) {
                return error(1001, "用户不存在");
            }
            JsonObject reply = simpleUser(other, me);
            JsonElement inRoom = server.chat.rooms == null ? null : server.chat.rooms.roomInfo(other, intParam(r, "room_id", 0));
            if (inRoom != null) {
                reply.add("room_info", inRoom); // the user's standing in the room the card is opened in
            }
            return reply;
        }
        try {
            return withSession(r);
        } catch (NoSession e) {
            return error(401, "登录已失效");
        }
    }

    /** Thrown when a path of this group is called without a known access_token. */
    static final class NoSession extends RuntimeException {
        NoSession() {
            super(null, null, false, false);
        }
    }

    /** Like match, for the endpoints that need the caller. */
    private Matcher route(Request request, String method, String regex) {
        Matcher m = match(request, method, regex);
        if (m != null && request.user == null) {
            throw new NoSession();
        }
        return m;
    }

    private JsonObject withSession(Request r) {
        Matcher m;
        User me = r.user;
        Account mine = me == null ? null : account(me);
        JsonObject body = jsonBody(r);

        // ---- Job 3 / 19: profile
        if ((m = route(r, "POST", "/v1/user/upload-pic")) != null) {
            return upload(r);
        }
        if ((m = route(r, "GET", "/v1/voice-check/(\\d+)")) != null) {
            String url = voiceChecks.get(m.group(1));
            JsonObject reply = url == null ? error(1001, "没有这条语音") : ok();
            reply.addProperty("status", url == null ? 0 : 1);
            reply.addProperty("url", url);
            return reply;
        }
        if ((m = route(r, "GET", "/v1/chat-red-packet/rich-user-ids")) != null) {
            // Of the users asked about, those with a wealth level (from the coins spent, as the user centre counts it).
            JsonArray rich = new JsonArray();
            for (String id : r.param("user_ids", "").split(",")) {
                User u = id.trim().matches("\\d+") ? server.userById(Integer.parseInt(id.trim())) : null;
                if (u != null && RoomRoutes.level(account(u).costTotal) > 0) {
                    rich.add(u.id);
                }
            }
            JsonObject reply = ok();
            reply.add("items", rich);
            return reply;
        }
        if ((m = route(r, "POST", "/v1/user/text-check")) != null) {
            String text = r.param("text", "").trim();
            JsonObject reply = ok();
            reply.addProperty("result", !text.isEmpty() && text.length() <= 500 && ChatRoutes.refusedWord(text) == null);
            return reply;
        }
        if ((m = route(r, "PATCH", "/v1/user/perfect")) != null) {
            JsonObject refusal = nicknameRefusal(me, body);
            if (refusal != null) {
                return refusal;
            }
            JsonObject profile = new JsonObject();
            for (String key : new String[]{"nickname", "avatar", "sex", "birthday", "sign", "address", "voice_url", "pic_urls"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    profile.add(key, body.get(key));
                }
            }
            saveProfile(me, profile);
            return ok();
        }
        if ((m = route(r, "PATCH", "/v2/user/info-edit")) != null) {
            // One field of the profile edit at a time: only the fields that edit sends are kept.
            JsonObject refusal = body.has("nickname") ? nicknameRefusal(me, body) : null;
            if (refusal != null) {
                return refusal;
            }
            JsonObject profile = new JsonObject();
            for (String key : new String[]{"nickname", "avatar", "sex", "birthday", "sign", "address", "voice_url", "pic_urls",
                    "official_pic_urls", "position"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    profile.add(key, body.get(key));
                }
            }
            saveProfile(me, profile);
            JsonObject reply = ok();
            if (body.has("location")) {
                reply.add("location", body.get("location"));
            }
            return reply;
        }
        if ((m = route(r, "DELETE", "/v2/user/info-del")) != null) {
            String type = r.param("type", "").toLowerCase();
            String item = r.params.get("item");
            synchronized (me.extra) {
                JsonElement value = me.extra.get(type);
                if (item != null && value != null && value.isJsonArray()) {
                    JsonArray left = new JsonArray();
                    for (JsonElement e : value.getAsJsonArray()) {
                        if (!e.getAsString().equals(item)) {
                            left.add(e);
                        }
                    }
                    me.extra.add(type, left);
                } else {
                    me.extra.remove(type);
                }
            }
            return ok();
        }

        // ---- Job 16: follows
        if ((m = route(r, "POST", "/v1/user/follow-user/(\\d+)")) != null) {
            int id = Integer.parseInt(m.group(1));
            if (id == me.id || server.userById(id) == null) {
                return error(1001, "不能关注该用户");
            }
            mine.follows.add(id);
            counts(me);
            counts(server.userById(id));
            return ok();
        }
        if ((m = route(r, "DELETE", "/v1/user/unfollow-user/(\\d+)")) != null) {
            mine.follows.remove(Integer.parseInt(m.group(1)));
            counts(me);
            counts(server.userById(Integer.parseInt(m.group(1))));
            return ok();
        }
        if ((m = route(r, "GET", "/v1/user/user-follow-status/(\\d+)")) != null) {
            JsonObject reply = ok();
            reply.addProperty("status", followStatus(me, Integer.parseInt(m.group(1))));
            return reply;
        }
        if ((m = route(r, "GET", "/v1/user/follow-user/list")) != null) {
            List<JsonElement> items = new ArrayList<>();
            for (int id : mine.follows) {
                User u = server.userById(id);
                if (u != null) {
                    items.add(friend(u, me));
                }
            }
            return page(r, items);
        }
        if ((m = route(r, "GET", "/v1/user/fans/list")) != null) {
            List<JsonElement> items = new ArrayList<>();
            for (User u : server.users()) {
                if (account(u).follows.contains(me.id)) {
                    JsonObject fan = friend(u, me);
                    fan.addProperty("follow_status", followStatus(u, me.id)); // as the fan sees it: FOLLOW or FRIEND
                    items.add(fan);
                }
            }
            return page(r, items);
        }
        if ((m = route(r, "GET", "/v1/user/online-friends")) != null) {
            List<JsonElement> items = new ArrayList<>();
            for (int id : mine.follows) {
                User u = server.userById(id);
                if (u != null && account(u).follows.contains(me.id)) {
                    items.add(friend(u, me));
                }
            }
            return page(r, items);
        }
        if ((m = route(r, "GET", "/v1/user/im-extra-info/by-ids")) != null) {
            JsonObject map = new JsonObject(); // a bare map of user id -> chat header info, as the app reads it
            for (String id : r.param("ids", "").split(",")) {
                User u = id.trim().matches("\\d+") ? server.userById(Integer.parseInt(id.trim())) : null;
                if (u != null) {
                    map.add(String.valueOf(u.id), friend(u, me));
                }
            }
            return map;
        }
        if ((m = route(r, "POST", "/v1/user/remark-name/(\\d+)/([^/]*)")) != null) {
            mine.remarks.put(Integer.parseInt(m.group(1)), m.group(2));
            return ok();
        }
        if ((m = route(r, "GET", "/v1/user/get-users-remark-name")) != null) {
            JsonObject map = new JsonObject(); // a bare map, as the app reads it
            mine.remarks.forEach((id, name) -> map.addProperty(String.valueOf(id), name));
            return map;
        }

        // ---- Job 17: dynamics
        if ((m = route(r, "POST", "/v1/dynamic-info")) != null) {
            if (me.extra.has("ad_suspicious_user") && me.extra.get("ad_suspicious_user").getAsBoolean()) {
                return error(21609, "请先完成实名认证"); // a flagged account posts after real-name, which never passes here
            }
            String content = str(body, "content").trim();
            JsonArray pics = body.has("pic_urls") && body.get("pic_urls").isJsonArray() ? body.getAsJsonArray("pic_urls") : new JsonArray();
            String voice = str(body, "voice_url");
            if (content.isEmpty() && pics.size() == 0 && voice.isEmpty()) {
                return error(1001, "动态内容不能为空");
            }
            JsonObject data = new JsonObject();
            data.addProperty("content", content);
            data.add("pic_urls", pics);
            if (!voice.isEmpty()) {
                JsonObject info = new JsonObject();
                info.addProperty("voice_url", voice);
                info.addProperty("length", body.has("length") ? body.get("length").getAsInt() : 0);
                data.add("voice_info", info);
            }
            data.addProperty("time", now());
            data.addProperty("status", "NORMAL");
            dynamics.add(0, new Dynamic(String.valueOf(ids.incrementAndGet()), me.id, data));
            task(me, "DYNAMIC");
            return ok();
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/(dynamic-info-square|latest-dynamic-list|top-list)")) != null) {
            List<Dynamic> list = new ArrayList<>(dynamics);
            if (!m.group(1).equals("latest-dynamic-list")) {
                list.sort((a, b) -> (b.praisers.size() + b.comments.size()) - (a.praisers.size() + a.comments.size()));
            }
            // The top: the (at most 3) most liked and commented posts that anyone liked or commented on; the square
            // shows the rest, so that no post shows twice.
            List<Dynamic> top = list.stream().filter(d -> d.praisers.size() + d.comments.size() > 0).limit(3)
                    .collect(java.util.stream.Collectors.toList());
            if (m.group(1).equals("top-list")) {
                list = top;
            } else if (m.group(1).equals("dynamic-info-square")) {
                list.removeAll(top);
            }
            return page(r, render(list, me));
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/(\\d+)")) != null) {
            List<Dynamic> list = new ArrayList<>();
            for (Dynamic d : dynamics) {
                if (d.userId == Integer.parseInt(m.group(1))) {
                    list.add(d);
                }
            }
            return page(r, render(list, me));
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/latest-dynamic-info-after-chat/(\\d+)")) != null) {
            for (Dynamic d : dynamics) {
                if (d.userId == Integer.parseInt(m.group(1))) {
                    return dynamicJson(d, me);
                }
            }
            return error(NOT_ALLOWED, "暂无动态");
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/info-detail/([^/]+)")) != null) {
            Dynamic d = dynamic(m.group(1));
            return d == null ? error(1001, "动态已删除") : dynamicJson(d, me);
        }
        if ((m = route(r, "POST", "/v1/dynamic-info/(praise|unpraise)/([^/]+)")) != null) {
            Dynamic d = dynamic(m.group(2));
            if (d == null) {
                return error(1001, "动态已删除");
            }
            if (m.group(1).equals("praise")) {
                if (d.praisers.add(me.id)) {
                    interact(d, me, "PRAISE", "", null);
                }
            } else {
                d.praisers.remove(me.id);
            }
            return ok();
        }
        if ((m = route(r, "DELETE", "/v1/dynamic-info/([^/]+)")) != null) {
            Dynamic d = dynamic(m.group(1));
            if (d == null || d.userId != me.id) {
                return error(1001, "只能删除自己的动态");
            }
            dynamics.remove(d);
            return ok();
        }
        if ((m = route(r, "POST", "/v1/dynamic-info/report/([^/]+)")) != null) {
            if (dynamic(m.group(1)) == null || r.param("reason", "").isEmpty()) {
                return error(1001, dynamic(m.group(1)) == null ? "动态已删除" : "请选择举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("target_id", m.group(1));
            report.addProperty("type", "DYNAMIC_INFO");
            report.addProperty("reason", r.param("reason", ""));
            mine.reports.add(report);
            return ok();
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/comment-list/([^/]+)")) != null) {
            Dynamic d = dynamic(m.group(1));
            return d == null ? error(1001, "动态已删除") : page(r, new ArrayList<>(d.comments));
        }
        if ((m = route(r, "POST", "/v1/dynamic-info/comment/([^/]+)")) != null) {
            Dynamic d = dynamic(m.group(1));
            if (d == null) {
                return error(1001, "动态已删除");
            }
            JsonObject comment = comment(me, body);
            if (comment == null) {
                return error(1001, "评论不能为空");
            }
            comment.addProperty("comment", str(body, "content"));
            comment.add("comment_backs", new JsonArray());
            comment.addProperty("total", 0);
            d.comments.add(0, comment);
            interact(d, me, "COMMENT", str(body, "content"), null);
            JsonObject reply = ok();
            reply.addProperty("id", str(comment, "id"));
            reply.addProperty("status", true);
            return reply;
        }
        if ((m = route(r, "POST", "/v1/dynamic-info/comment-back")) != null) {
            String parentId = str(body, "target_id");
            for (Dynamic d : dynamics) {
                for (JsonObject parent : d.comments) {
                    if (str(parent, "id").equals(parentId)) {
                        JsonObject back = comment(me, body);
                        if (back == null) {
                            return error(1001, "评论不能为空");
                        }
                        back.addProperty("content", str(body, "content"));
                        back.addProperty("back_user_id", parent.get("user_id").getAsInt());
                        back.addProperty("back_nickname", str(parent, "nickname"));
                        back.addProperty("back_avatar", str(parent, "avatar"));
                        synchronized (parent) {
                            parent.getAsJsonArray("comment_backs").add(back);
                            parent.addProperty("total", parent.getAsJsonArray("comment_backs").size());
                        }
                        interact(d, me, "COMMENT_BACK", str(body, "content"), parent);
                        JsonObject reply = back.deepCopy();
                        reply.addProperty("code", 0);
                        reply.addProperty("message", "ok");
                        return reply;
                    }
                }
            }
            return error(1001, "评论已删除");
        }
        if ((m = route(r, "DELETE", "/v1/dynamic-info/del-comment/([^/]+)")) != null) {
            String id = m.group(1);
            for (Dynamic d : dynamics) {
                for (JsonObject parent : d.comments) {
                    boolean mayDelete = parent.get("user_id").getAsInt() == me.id || d.userId == me.id;
                    if (str(parent, "id").equals(id)) {
                        if (!mayDelete) {
                            return error(1001, "不能删除别人的评论");
                        }
                        d.comments.remove(parent);
                        return deleted(false, "");
                    }
                    JsonArray backs = parent.getAsJsonArray("comment_backs");
                    for (int i = 0; i < backs.size(); i++) {
                        JsonObject back = backs.get(i).getAsJsonObject();
                        if (str(back, "id").equals(id)) {
                            if (back.get("user_id").getAsInt() != me.id && d.userId != me.id) {
                                return error(1001, "不能删除别人的评论");
                            }
                            synchronized (parent) {
                                backs.remove(i);
                                parent.addProperty("total", backs.size());
                            }
                            return deleted(true, str(parent, "id"));
                        }
                    }
                }
            }
            return error(1001, "评论已删除");
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/interact-list")) != null) {
            return page(r, new ArrayList<>(mine.interacts));
        }
        if ((m = route(r, "GET", "/v1/dynamic-info/interact-unread-info")) != null) {
            JsonObject reply = ok();
            int unread = 0;
            JsonObject latest = null;
            for (JsonObject log : mine.interacts) {
                if ("UNREAD".equals(str(log, "read_status"))) {
                    unread++;
                    if (latest == null) {
                        latest = log;
                    }
                }
            }
            reply.addProperty("total", unread);
            if (latest != null) {
                JsonObject l = new JsonObject();
                l.addProperty("nickname", str(latest, "nickname"));
                JsonObject log = latest.deepCopy();
                log.addProperty("read_status", false);
                log.addProperty("dynamic_info_id", str(latest.getAsJsonObject("dynamic_info"), "id"));
                log.addProperty("dynamic_info_owner_id", String.valueOf(me.id));
                log.remove("dynamic_info");
                l.add("interact_log", log);
                reply.add("latest", l);
            }
            return reply;
        }
        if ((m = route(r, "POST", "/v1/dynamic-info/report-read")) != null) {
            Set<String> read = new HashSet<>(java.util.Arrays.asList(r.param("ids", "").split(",")));
            for (JsonObject log : mine.interacts) {
                if (read.contains(str(log, "id")) || r.param("ids", "").isEmpty()) {
                    log.addProperty("read_status", "READ");
                }
            }
            return ok();
        }

        // ---- Job 18: user page, gift wall, report
        if ((m = route(r, "GET", "/v1/user/(\\d+)")) != null) {
            User other = server.userById(Integer.parseInt(m.group(1)));
            return other == null ? error(1001, "用户不存在") : userPage(other, me);
        }
        if ((m = route(r, "GET", "/v1/user/gift-wall2/(\\d+)")) != null) {
            User other = server.userById(Integer.parseInt(m.group(1)));
            if (other == null) {
                return error(1001, "用户不存在");
            }
            Account theirs = account(other);
            List<JsonElement> items;
            synchronized (theirs) {
                items = new ArrayList<>(theirs.giftWall.values());
            }
            return page(r, items);
        }
        if ((m = route(r, "POST", "/v1/report/add")) != null) {
            if (str(body, "target_id").isEmpty() || str(body, "type").isEmpty()) { // the user page's report has no reason
                return error(1001, "举报对象不存在");
            }
            mine.reports.add(body);
            JsonObject reply = ok();
            reply.addProperty("tips", "举报已提交，我们会尽快处理");
            return reply;
        }
        if ((m = route(r, "GET", "/v1/user/relation-users/(\\d+)")) != null) {
            return page(r, server.relations.items(Integer.parseInt(m.group(1))));
        }

        // ---- Job 20 / 21: dress shop and backpack
        if ((m = route(r, "GET", "/v1/personal-dress/my")) != null) {
            return myDress(me, r.params.get("type"));
        }
        if ((m = route(r, "GET", "/v1/personal-dress/last-modify")) != null) {
            JsonObject reply = ok();
            reply.addProperty("timestamp", dressTimestamp);
            return reply;
        }
        if ((m = route(r, "POST", "/v1/personal-dress/buy/([A-Z_]+)/(\\d+)")) != null) {
            return buyDress(me, m.group(1), Integer.parseInt(m.group(2)));
        }
        if ((m = route(r, "PATCH", "/v1/user/(car|frame|room-speech-bubble|home-float)/use/(-?\\d+)")) != null) {
            String type = m.group(1).replace('-', '_').toUpperCase();
            int id = Integer.parseInt(m.group(2));
            synchronized (mine) {
                if (id > 0 && !mine.owned.containsKey(type + ":" + id)) {
                    return error(1001, "尚未拥有该装扮");
                }
                if (id > 0) {
                    mine.wearing.put(type, id);
                } else {
                    mine.wearing.remove(type);
                }
            }
            String field = type.equals("ROOM_SPEECH_BUBBLE") ? "bubble_id" : type.toLowerCase() + "_id";
            synchronized (me.extra) {
                me.extra.addProperty(field, Math.max(id, 0));
            }
            return ok();
        }

        // ---- Job 22 / 23: wallet, withdraw, exchange
        if ((m = route(r, "GET", "/v1/user/finance-info")) != null) {
            return finance(me);
        }
        if ((m = route(r, "GET", "/v1/user/consume-list/(BALANCE|GEM|INCOME)")) != null) {
            return page(r, new ArrayList<>(mine.details.getOrDefault(m.group(1), Collections.emptyList())));
        }
        if ((m = route(r, "POST", "/v1/user/exchange")) != null) {
            long amount = longParam(r, "amount");
            synchronized (mine) {
                if (amount <= 0 || amount > mine.income) {
                    return error(1001, "可兑换收益不足");
                }
                mine.income -= amount;
                me.coins += amount / 10; // ten 真爱值 make one 分贝, as the exchange list shows
            }
            detail(me, "INCOME", -amount, "兑换分贝");
            detail(me, "BALANCE", amount / 10, "收益兑换");
            return ok();
        }
        if ((m = route(r, "POST", "/v1/user/extract-cash")) != null) {
            long amount = longParam(r, "amount");
            if (r.param("account", "").trim().isEmpty() || r.param("account_name", "").trim().isEmpty()
                    || r.param("way", "").trim().isEmpty()) {
                return error(1001, "请填写提现账户");
            }
            synchronized (mine) {
                if (amount <= 0 || amount > mine.income) {
                    return error(1001, "可提现收益不足");
                }
                mine.income -= amount;
            }
            JsonObject w = new JsonObject();
            w.addProperty("amount", amount);
            w.addProperty("cash_amount", amount * exchangeRate());
            w.addProperty("remark", r.param("way", "") + " " + r.param("account", ""));
            w.addProperty("status", "WAIT_AUDIT");
            w.addProperty("time", now());
            mine.withdraws.add(0, w);
            detail(me, "INCOME", -amount, "提现申请");
            return ok();
        }
        if ((m = route(r, "GET", "/v1/user/extract-cash-list")) != null) {
            return page(r, new ArrayList<>(mine.withdraws));
        }

        // ---- Job 22 / 25: newcomer packs (bought with money, so none is ever bought here)
        if ((m = route(r, "GET", "/v1/novice/gift-pack(?:/([^/]+))?")) != null) {
            JsonObject config = server.dataFile("novice-packs.json");
            long left = config.get("window_second").getAsLong() - (System.currentTimeMillis() - mine.since) / 1000;
            JsonArray packs = config.getAsJsonArray("items");
            JsonObject reply = ok();
            reply.addProperty("remain_count", left > 0 ? packs.size() : 0);
            if (m.group(1) == null) {
                reply.add("items", packs);
                reply.addProperty("remain_time", Math.max(0, left));
                return reply;
            }
            for (JsonElement pack : packs) {
                if (str(pack.getAsJsonObject(), "id").equals(m.group(1))) {
                    reply.add("good_pack", pack);
                    return reply;
                }
            }
            return error(1001, "礼包不存在");
        }

        // ---- Job 25: the new account's gift, offered until taken or declined
        if ((m = route(r, "PATCH", "/v1/user/get-novice-gift")) != null) {
            synchronized (me.extra) {
                me.extra.addProperty("got_novice_gift", true);
            }
            return ok();
        }

        // ---- Job 25: sign-in and tasks
        if ((m = route(r, "GET", "/v1/qiandao")) != null) {
            return signInfo(me);
        }
        if ((m = route(r, "POST", "/v(1|2)/qiandao")) != null) {
            return signIn(me, m.group(1).equals("2"));
        }
        if ((m = route(r, "POST", "/v1/qiandao/buqian/(\\d+)")) != null) {
            return makeUp(me, Integer.parseInt(m.group(1)));
        }
        if ((m = route(r, "POST", "/v1/task/daily/share-done")) != null) {
            task(me, "SHARE");
            return ok();
        }
        if ((m = route(r, "GET", "/v1/user-task/daily/progress")) != null) {
            JsonArray tasks = server.dataFile("tasks.json").getAsJsonArray("daily");
            int done = 0;
            for (JsonElement t : tasks) {
                done += mine.tasksDone.contains(today() + ":" + str(t.getAsJsonObject(), "id")) ? 1 : 0;
            }
            JsonObject reply = ok();
            reply.addProperty("progress", done + "/" + tasks.size());
            return reply;
        }
        if ((m = route(r, "GET", "/v1/user-task/novice/finish-status")) != null) {
            JsonObject reply = ok();
            boolean done = !me.nickname.isEmpty() && !me.avatar.isEmpty() && !mine.follows.isEmpty();
            reply.addProperty("finish_status", done && dynamics.stream().anyMatch(d -> d.userId == me.id));
            return reply;
        }

        // ---- Job 28: summon
        if ((m = route(r, "GET", "/v1/user-call")) != null) {
            return callInfo(me);
        }
        if ((m = route(r, "POST", "/v1/user-call")) != null) {
            return startCall(me, r.param("content", "").trim());
        }
        if ((m = route(r, "DELETE", "/v1/user-call")) != null || (m = route(r, "POST", "/v1/user-call/reset")) != null) {
            synchronized (mine) {
                mine.call = null;
            }
            return callInfo(me);
        }
        if ((m = route(r, "GET", "/v1/user-call/calling-list")) != null) {
            JsonArray items = new JsonArray();
            for (User u : server.users()) {
                JsonObject call = activeCall(u);
                if (u != me && call != null) {
                    JsonObject item = call.deepCopy();
                    item.add("user", base(u));
                    item.remove("responses");
                    items.add(item);
                }
            }
            JsonObject reply = ok();
            reply.add("items", items);
            return reply;
        }
        if ((m = route(r, "POST", "/v1/user-call/responses/([^/]+)")) != null) {
            for (User u : server.users()) {
                JsonObject call = activeCall(u);
                if (call != null && str(call, "call_id").equals(m.group(1))) {
                    if (u == me) {
                        return error(1001, "不能响应自己的召唤");
                    }
                    JsonObject response = new JsonObject();
                    String id = String.valueOf(ids.incrementAndGet());
                    response.addProperty("responses_id", id);
                    response.addProperty("call_id", m.group(1));
                    response.addProperty("user_id", me.id);
                    response.addProperty("time", now());
                    responses.put(id, response);
                    synchronized (account(u)) {
                        call.getAsJsonArray("responses").add(id);
                    }
                    JsonObject push = new JsonObject();
                    push.addProperty("action", "user_call.responses");
                    JsonObject data = new JsonObject();
                    data.add("user", base(me));
                    push.add("data", data);
                    server.pushToUser(u, push.toString());
                    JsonObject reply = ok();
                    reply.addProperty("responses_id", id);
                    return reply;
                }
            }
            return error(1001, "召唤已结束");
        }
        if ((m = route(r, "GET", "/v1/user-call/responses-info")) != null) {
            JsonObject reply = ok();
            JsonArray list = new JsonArray();
            JsonObject call = mine.call;
            if (call != null) {
                for (JsonElement id : call.getAsJsonArray("responses")) {
                    JsonObject response = responses.get(id.getAsString());
                    User u = server.userById(response.get("user_id").getAsInt());
                    if (u != null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("call_id", str(response, "responses_id"));
                        item.addProperty("time", str(response, "time"));
                        item.add("user", base(u));
                        item.getAsJsonObject("user").addProperty("one_day_cp", today().equals(mine.oneDayCps.get(u.id)));
                        list.add(item);
                    }
                }
            }
            reply.add("responses_list", list);
            reply.addProperty("waiting", activeCall(me) != null && list.size() == 0); // still waiting for a first response
            reply.add("waiting_responses_user_list", new JsonArray());
            return reply;
        }
        if ((m = route(r, "POST", "/v1/one-day-cp/build/(\\d+)")) != null) {
            // Accepting a summon answer: the two are a CP for today.
            User other = server.userById(Integer.parseInt(m.group(1)));
            if (other == null || other == me) {
                return error(1001, "用户不存在");
            }
            mine.oneDayCps.put(other.id, today());
            account(other).oneDayCps.put(me.id, today());
            return ok();
        }
        if ((m = route(r, "POST", "/v1/user-call/reply/([^/]+)")) != null) {
            JsonObject response = responses.get(m.group(1));
            if (response == null || mine.call == null || !str(mine.call, "call_id").equals(str(response, "call_id"))) {
                return error(1001, "召唤已结束");
            }
            response.addProperty("replied", true);
            return ok();
        }

        // ---- Job 29 / 30 (cheap parts)
        if ((m = route(r, "GET", "/v1/home-group/(week-active-rank|week-active-top-list|invite-list)")) != null) {
            return page(r, new ArrayList<>()); // families are made on the web pages, which a stand-in doesn't serve
        }

        // ---- Job 32: settings
        if ((m = route(r, "PATCH", "/v1/user/notification-switch/([A-Z_]+)/([^/]+)")) != null) {
            synchronized (me.extra) {
                JsonObject switches = me.extra.has("notify_switch_data") ? me.extra.getAsJsonObject("notify_switch_data") : new JsonObject();
                switches.addProperty(m.group(1), isOn(m.group(2)));
                me.extra.add("notify_switch_data", switches);
            }
            return ok();
        }
        if ((m = route(r, "POST", "/v2/sms/user/send-verify-code")) != null) {
            String type = r.param("sms_type", "");
            String mobile = type.equals("mobile_change_by_new") ? r.param("mobile", "") : me.mobile;
            if (type.equals("mobile_change_by_new") && !mine.oldMobileVerified) {
                return error(1001, "请先验证原手机号");
            }
            return server.sendSmsCode(mobile);
        }
        if ((m = route(r, "POST", "/v1/user/sms-verify/([^/]+)")) != null) {
            return smsVerify(me, mine, m.group(1), r.param("sms_type", ""), r.param("mobile", ""));
        }
        if ((m = route(r, "GET", "/v1/user/cancel/account/pre")) != null) {
            JsonObject reply = ok();
            reply.addProperty("balance", me.coins == 0);
            reply.addProperty("income", mine.income == 0);
            reply.addProperty("extract", mine.withdraws.stream().noneMatch(w -> "WAIT_AUDIT".equals(str(w, "status"))));
            return reply;
        }
        if ((m = route(r, "POST", "/v1/sms/send-cancel-account-code")) != null) {
            return server.sendSmsCode(me.mobile);
        }
        if ((m = route(r, "POST", "/v1/user/cancel/account")) != null) {
            String code = server.smsCode(me.mobile);
            if (code == null || !code.equals(r.param("sms_code", ""))) {
                return error(1002, "验证码错误");
            }
            if (me.coins != 0 || mine.income != 0) {
                return error(1001, "账户仍有余额或收益");
            }
            server.removeUser(me);
            accounts.remove(me.id);
            dynamics.removeIf(d -> d.userId == me.id);
            return ok();
        }

        // ---- Job 34: real-name (face certification can't happen here: never certified)
        if ((m = route(r, "POST", "/v1/user/apply-alipay-certify/([^/]+)")) != null) {
            if (r.param("name", "").trim().isEmpty() || !r.param("id_card", "").matches("\\d{17}[\\dXx]")) {
                return error(1001, "请填写正确的姓名和身份证号");
            }
            JsonObject reply = ok();
            String id = UUID.randomUUID().toString().replace("-", "");
            reply.addProperty("certify_id", id);
            reply.addProperty("certify_url", "alipays://platformapi/startapp?appId=20000067&certify_id=" + id);
            return reply;
        }
        if ((m = route(r, "PATCH", "/v1/user/alipay-certify/([^/]+)")) != null) {
            return error(1001, "实名认证未通过");
        }
        return null;
    }

    // ---------------------------------------------------------------- profile and users

    /** Why a nickname the user sends can't be had (empty, refused by the text check, or another user's), or null when it can. */
    private JsonObject nicknameRefusal(User me, JsonObject body) {
        String nickname = str(body, "nickname").trim();
        if (nickname.isEmpty()) {
            return error(1001, "请填写昵称");
        }
        if (ChatRoutes.refusedWord(nickname) != null) {
            return error(1001, "昵称含有违规内容");
        }
        for (User other : server.users()) {
            if (other != me && other.nickname.equals(nickname)) {
                return error(1001, "昵称已被使用");
            }
        }
        return null;
    }

    private void saveProfile(User user, JsonObject fields) {
        synchronized (user.extra) {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                JsonElement value = field.getValue();
                switch (field.getKey()) {
                    case "nickname": user.nickname = value.getAsString(); break;
                    case "avatar": user.avatar = value.getAsString(); break;
                    case "sex": user.sex = value.getAsInt(); break;
                    case "birthday": user.birthday = value.getAsString(); break;
                    case "sign": user.sign = value.getAsString(); break;
                    case "code": case "message": case "id": case "mobile": break;
                    default: if (!value.isJsonNull()) { user.extra.add(field.getKey(), value); }
                }
            }
            user.extra.addProperty("age", age(user.birthday));
        }
    }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Keeps the follow counters that the user info carries up to date. */
    private void counts(User u) {
        if (u == null) {
            return;
        }
        long fans = server.users().stream().filter(x -> account(x).follows.contains(u.id)).count();
        synchronized (u.extra) {
            u.extra.addProperty("follow_user_count", account(u).follows.size());
            u.extra.addProperty("fans_count", fans);
        }
    }

    private String followStatus(User me, int other) {
        boolean follow = account(me).follows.contains(other);
        User u = server.userById(other);
        boolean back = u != null && account(u).follows.contains(me.id);
        return follow && back ? "FRIEND" : follow ? "FOLLOW" : back ? "FANS" : "UNFOLLOW";
    }

    /** The fields most user views share. */
    JsonObject base(User u) {
        JsonObject o = u.saved();
        o.addProperty("id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("sign", u.sign);
        o.addProperty("age", age(u.birthday));
        o.addProperty("online_status", "ONLINE");
        return o;
    }

    JsonObject friend(User u, User me) {
        JsonObject o = base(u);
        o.addProperty("follow_status", followStatus(me, u.id));
        o.addProperty("fans", account(u).follows.contains(me.id));
        return o;
    }

    private JsonObject simpleUser(User u, User me) {
        JsonObject o = base(u);
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        if (me != null && me != u) {
            o.add("friendliness", server.profile.friendliness(me.id, u.id));
            o.addProperty("one_day_cp", today().equals(account(me).oneDayCps.get(u.id)));
        }
        return o;
    }

    private JsonObject userPage(User u, User me) {
        JsonObject o = base(u);
        Account theirs = account(u);
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.addProperty("follow", account(me).follows.contains(u.id));
        o.addProperty("follow_user_count", theirs.follows.size());
        o.addProperty("fans_count", server.users().stream().filter(x -> account(x).follows.contains(u.id)).count());
        o.addProperty("dynamic_info_cnt", dynamics.stream().filter(d -> d.userId == u.id).count());
        JsonArray gifts = new JsonArray();
        JsonArray cars = new JsonArray();
        int received = 0;
        synchronized (theirs) {
            for (JsonObject gift : theirs.giftWall.values()) {
                gifts.add(gift.deepCopy());
                received += gift.get("count").getAsInt();
            }
            for (Map.Entry<String, JsonObject> item : theirs.owned.entrySet()) {
                if (item.getKey().startsWith("CAR:")) {
                    cars.add(item.getValue().deepCopy());
                }
            }
        }
        o.add("receive_gifts", gifts);
        o.addProperty("receive_gift_count", received);
        o.add("cars", cars);
        o.addProperty("can_accept_apprentice", server.profile.canTakeAsApprentice(u, me));
        JsonObject level = new JsonObject(); // wealth level from the coins spent, as the room lists count it
        level.addProperty("level", (int) Math.sqrt(theirs.costTotal / 10.0));
        level.addProperty("level_total_exp", theirs.costTotal);
        o.add("level", level);
        return o;
    }

    private JsonObject userCenter(User u) {
        Account a = account(u);
        JsonObject o = ok();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("balance", u.coins);
        o.addProperty("gem_count", a.gem);
        synchronized (a) {
            for (String type : new String[]{"CAR", "ROOM_SPEECH_BUBBLE", "FRAME", "HOME_FLOAT"}) {
                String key = (type.equals("CAR") ? "car" : type.toLowerCase()) + "_count";
                o.addProperty(key, a.owned.keySet().stream().filter(k -> k.startsWith(type + ":")).count());
            }
        }
        o.addProperty("relation_user_count", server.relations.items(u.id).size());
        o.addProperty("dynamic_count", dynamics.stream().filter(d -> d.userId == u.id).count());
        o.addProperty("has_family", false);
        o.addProperty("online_status", "ONLINE");
        o.add("nobility", u.saved().get("nobility")); // with the online state the user chose, if any
        // Wealth level from the coins spent (level n from 10·n² coins); the level's span and what is missing to the next.
        int level = (int) Math.sqrt(a.costTotal / 10.0);
        long next = 10L * (level + 1) * (level + 1);
        JsonObject wealth = new JsonObject();
        wealth.addProperty("level", level);
        wealth.addProperty("level_total_exp", next - 10L * level * level);
        wealth.addProperty("level_upgrade_exp", next - a.costTotal);
        o.add("level", wealth);
        return o;
    }

    // ---------------------------------------------------------------- dynamics

    private Dynamic dynamic(String id) {
        for (Dynamic d : dynamics) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private List<JsonElement> render(List<Dynamic> list, User me) {
        List<JsonElement> out = new ArrayList<>();
        for (Dynamic d : list) {
            out.add(dynamicJson(d, me));
        }
        return out;
    }

    private JsonObject dynamicJson(Dynamic d, User me) {
        User author = server.userById(d.userId);
        JsonObject o = author == null ? new JsonObject() : base(author);
        for (Map.Entry<String, JsonElement> e : d.data.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.addProperty("id", d.id);
        o.addProperty("user_id", d.userId);
        o.addProperty("chat_room_id", 0);
        o.addProperty("praise_cnt", d.praisers.size());
        o.addProperty("comment_cnt", d.comments.size());
        o.addProperty("praised", d.praisers.contains(me.id));
        o.addProperty("official_user", false);
        o.addProperty("accosted", false);
        o.addProperty("recommend_type", "");
        JsonArray avatars = new JsonArray();
        for (int id : d.praisers) {
            User u = server.userById(id);
            if (u != null) {
                avatars.add(u.avatar);
            }
        }
        o.add("praise_user_avatar_list", avatars);
        return o;
    }

    private JsonObject comment(User me, JsonObject body) {
        JsonArray pics = body.has("pic_urls") && body.get("pic_urls").isJsonArray() ? body.getAsJsonArray("pic_urls") : new JsonArray();
        if (str(body, "content").trim().isEmpty() && pics.size() == 0) {
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(ids.incrementAndGet()));
        c.addProperty("user_id", me.id);
        c.addProperty("nickname", me.nickname);
        c.addProperty("avatar", me.avatar);
        if (pics.size() > 0) { // a comment without a picture carries no pic_urls
            c.add("pic_urls", pics);
        }
        c.addProperty("time", now());
        return c;
    }

    /** Tells a dynamic's owner that someone praised or commented on it. */
    private void interact(Dynamic d, User from, String event, String content, JsonObject target) {
        if (from.id == d.userId) {
            return;
        }
        User owner = server.userById(d.userId);
        if (owner == null) {
            return;
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(ids.incrementAndGet()));
        log.addProperty("user_id", from.id);
        log.addProperty("nickname", from.nickname);
        log.addProperty("avatar", from.avatar);
        log.addProperty("content", content);
        log.addProperty("event_type", event);
        log.addProperty("read_status", "UNREAD");
        log.addProperty("time", now());
        JsonObject info = d.data.deepCopy();
        info.addProperty("id", d.id);
        info.addProperty("user_id", d.userId);
        info.addProperty("praise_cnt", d.praisers.size());
        info.addProperty("comment_cnt", d.comments.size());
        log.add("dynamic_info", info);
        if (target != null) {
            JsonObject t = new JsonObject();
            t.addProperty("id", str(target, "id"));
            t.addProperty("content", str(target, "comment"));
            t.add("pic_urls", target.get("pic_urls"));
            log.add("target_interact_log", t);
        }
        account(owner).interacts.add(0, log);
    }

    private static JsonObject deleted(boolean back, String parent) {
        JsonObject reply = ok();
        reply.addProperty("own_comment_back", back);
        reply.addProperty("parent_comment_id", parent);
        return reply;
    }

    // ---------------------------------------------------------------- dress shop

    private JsonObject dressShop() {
        JsonObject shop = server.dataFile("personal-dress.json");
        shop.remove("code");
        shop.remove("message");
        return shop;
    }

    private JsonObject shopItem(String type, int id) {
        JsonElement list = dressShop().get(type);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject buyDress(User me, String type, int id) {
        JsonObject item = shopItem(type, id);
        if (item == null || (item.has("enable") && !item.get("enable").getAsBoolean())) {
            return error(1001, "该装扮不可购买");
        }
        JsonObject sale = item.has("sale_info") ? item.getAsJsonObject("sale_info") : null;
        boolean onSale = sale != null && sale.has("sale") && sale.get("sale").getAsBoolean();
        long price = onSale ? sale.get("price").getAsLong() : item.get("price").getAsLong();
        int days = item.has("expire_days") ? item.get("expire_days").getAsInt() : 0;
        Account mine = account(me);
        synchronized (mine) {
            if (me.coins < price) {
                return error(4324, "余额不足"); // the dress shop's low-balance code
            }
            me.coins -= price;
            mine.costTotal += price;
            JsonObject owned = mine.owned.get(type + ":" + id);
            if (owned == null) {
                owned = item.deepCopy();
                owned.addProperty("expire_days", days);
                mine.owned.put(type + ":" + id, owned);
            } else {
                owned.addProperty("expire_days", owned.get("expire_days").getAsInt() + days);
            }
        }
        detail(me, "BALANCE", -price, "购买" + str(item, "name"));
        levelUp(me, mine.costTotal - price, mine.costTotal);
        return ok();
    }

    /** Tells the user (user.level_up) when spending moved the wealth level up. */
    void levelUp(User me, long costBefore, long costAfter) {
        int before = (int) Math.sqrt(costBefore / 10.0);
        int after = (int) Math.sqrt(costAfter / 10.0);
        if (after > before) {
            JsonObject data = new JsonObject();
            data.addProperty("level", after);
            data.addProperty("old_level", before);
            data.addProperty("exists_award", false);
            JsonObject push = new JsonObject();
            push.addProperty("action", "user.level_up");
            push.add("data", data);
            server.pushToUser(me, push.toString());
            BannerTemplates.levelTitle(server, me, before, after);
        }
    }

    private JsonObject myDress(User me, String only) {
        Account mine = account(me);
        JsonObject map = new JsonObject(); // a bare map of type -> items, as the app reads it
        for (String type : dressShop().keySet()) {
            if (only == null || only.isEmpty() || only.equals(type)) {
                map.add(type, new JsonArray());
            }
        }
        synchronized (mine) {
            for (Map.Entry<String, JsonObject> e : mine.owned.entrySet()) {
                String type = e.getKey().substring(0, e.getKey().indexOf(':'));
                if (map.has(type)) {
                    JsonObject item = e.getValue().deepCopy();
                    item.addProperty("use", mine.wearing.getOrDefault(type, -1) == item.get("id").getAsInt());
                    map.getAsJsonArray(type).add(item);
                }
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- wallet and pay

    private double exchangeRate() {
        JsonObject flint = server.dataFile("flint-public.json");
        return flint.has("exchange_rate") ? flint.get("exchange_rate").getAsDouble() : 1;
    }

    private JsonObject finance(User me) {
        Account a = account(me);
        JsonObject o = ok();
        long today = 0, month = 0;
        String day = today();
        for (JsonObject line : a.details.getOrDefault("INCOME", Collections.emptyList())) {
            long amount = line.get("amount").getAsLong();
            if (amount > 0 && str(line, "time").startsWith(day)) {
                today += amount;
            }
            if (amount > 0 && str(line, "time").startsWith(day.substring(0, 7))) {
                month += amount;
            }
        }
        synchronized (a) {
            o.addProperty("id", me.id);
            o.addProperty("balance", me.coins);
            o.addProperty("gem", a.gem);
            o.addProperty("income", a.income);
            o.addProperty("income_total", a.incomeTotal);
            o.addProperty("cost_total", a.costTotal);
        }
        o.addProperty("today_income", today);
        o.addProperty("this_month_income", month);
        o.addProperty("this_week_receive_gift_total", month);
        return o;
    }

    /** Makes an order and keeps it unpaid: nothing here can take money, so nothing marks it paid. */
    private JsonObject payOrder(Request r, String channel) {
        JsonObject body = jsonBody(r);
        double money;
        try {
            money = Double.parseDouble(firstOf(body, "total_fee", "money", "amount", "price"));
        } catch (RuntimeException e) {
            money = 0;
        }
        if (money <= 0) {
            return error(1001, "订单金额不正确");
        }
        User payer = r.user;
        try {
            payer = payer != null ? payer : server.userById(Integer.parseInt(firstOf(body, "uid", "user_id")));
        } catch (NumberFormatException e) {
            payer = null;
        }
        if (payer == null) {
            return error(401, "登录已失效");
        }
        synchronized (payer.extra) {
            if (!payer.extra.has("real_name_info")) {
                return error(3013, "充值前请先完成实名认证"); // the law asks for it before any payment
            }
        }
        String trade = "T" + System.currentTimeMillis() + ids.incrementAndGet();
        JsonObject order = body.deepCopy();
        order.addProperty("trade_id", trade);
        order.addProperty("user_id", payer.id);
        order.addProperty("channel", channel);
        order.addProperty("status", "UNPAID");
        order.addProperty("time", now());
        orders.put(trade, order);
        JsonObject reply = ok();
        reply.addProperty("trade_id", trade);
        if (channel.equals("alipay")) {
            // The Alipay SDK expects an order string signed with the merchant's key (app_id,
            // method, biz_content, sign and sign_type among its parameters). This reply gives a
            // plain, unsigned string with only the trade number, amount and a status, so Alipay
            // would not accept it as a payment request.
            reply.addProperty("body", "out_trade_no=" + trade + "&total_amount=" + money + "&trade_status=WAIT_BUYER_PAY");
        } else {
            // The WeChat Pay SDK opens payment only with the merchant's partner id and a sign
            // computed over the request with the merchant key. This reply leaves both partnerid
            // and sign empty (the sign a few lines down), so the WeChat client cannot go ahead
            // with a payment from it.
            reply.addProperty("partnerid", "");
            reply.addProperty("prepayid", trade);
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("package", "Sign=WXPay");
            reply.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            reply.addProperty("sign", "");
        }
        return reply;
    }

    private static String firstOf(JsonObject body, String... names) {
        for (String name : names) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                return body.get(name).getAsString();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- sign-in and tasks

    private JsonArray signDays() {
        return server.dataFile("signin.json").getAsJsonArray("days");
    }

    /** The day of the running sign-in period (1..length) that today is; a new period starts when none runs. */
    private int periodDay(Account a, int length) {
        if (a.periodStart != null) {
            long day = ChronoUnit.DAYS.between(LocalDate.parse(a.periodStart), LocalDate.now()) + 1;
            if (day <= length) {
                return (int) day;
            }
        }
        a.periodStart = today();
        a.signed.clear();
        return 1;
    }

    private JsonObject signInfo(User me) {
        Account a = account(me);
        JsonArray days = signDays();
        int currDay;
        Set<Integer> signed;
        synchronized (a) {
            currDay = periodDay(a, days.size());
            signed = new HashSet<>(a.signed);
        }
        JsonArray tasks = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", i + 1);
            day.addProperty("status", signed.contains(i + 1) ? 1 : 0);
            JsonArray awards = new JsonArray();
            for (JsonElement e : days.get(i).getAsJsonObject().getAsJsonArray("awards")) {
                JsonObject award = e.getAsJsonObject().deepCopy();
                award.addProperty("giftName", str(award, "name"));
                award.addProperty("giftPic", str(award, "pic_url"));
                awards.add(award);
            }
            day.add("awards", awards);
            tasks.add(day);
        }
        JsonObject reply = ok();
        reply.addProperty("curr_day", currDay);
        reply.add("qiandao_task", tasks);
        reply.add("pay_task", new JsonArray());
        reply.addProperty("type", "DAY");
        return reply;
    }

    private JsonObject signIn(User me, boolean v2) {
        Account a = account(me);
        JsonArray days = signDays();
        int index;
        synchronized (a) {
            index = periodDay(a, days.size()) - 1;
            if (!a.signed.add(index + 1)) {
                return error(NOT_ALLOWED, "今天已经签到过了");
            }
            a.signDate = today();
        }
        task(me, "SIGN_IN");
        return signedDay(me, days, index, v2);
    }

    /** A make-up sign-in: signs a missed past day of the running period; today, a later day or a signed day is refused. */
    private JsonObject makeUp(User me, int day) {
        Account a = account(me);
        JsonArray days = signDays();
        synchronized (a) {
            if (day < 1 || day >= periodDay(a, days.size())) {
                return error(NOT_ALLOWED, "只能补签之前漏签的日子");
            }
            if (!a.signed.add(day)) {
                return error(NOT_ALLOWED, "这一天已经签到过了");
            }
        }
        return signedDay(me, days, day - 1, false);
    }

    /** Pays the awards of the period's day at index and answers as the v1 or v2 sign-in does. */
    private JsonObject signedDay(User me, JsonArray days, int index, boolean v2) {
        Account a = account(me);
        JsonArray awards = days.get(index).getAsJsonObject().getAsJsonArray("awards").deepCopy();
        for (JsonElement e : awards) {
            JsonObject award = e.getAsJsonObject();
            award.addProperty("giftName", str(award, "name"));
            award.addProperty("giftPic", str(award, "pic_url"));
            if ("COIN".equals(str(award, "type"))) {
                synchronized (a) {
                    me.coins += award.get("num").getAsLong();
                }
                detail(me, "BALANCE", award.get("num").getAsLong(), "签到奖励");
                award.addProperty("type", v2 ? "COIN" : "BALANCE"); // v1's result names coins BALANCE
            }
        }
        JsonObject reply = ok();
        if (!v2) {
            reply.add("awards", awards);
            reply.add("pay", new JsonArray());
            reply.addProperty("type", "DAY");
            return reply;
        }
        JsonObject pack = new JsonObject();
        pack.add("awards", awards);
        pack.addProperty("value", str(days.get(index).getAsJsonObject(), "value"));
        JsonArray values = new JsonArray();
        for (JsonElement day : days) {
            values.add(str(day.getAsJsonObject(), "value"));
        }
        reply.add("qiandao_package", pack);
        reply.addProperty("qiandao_days", index + 1);
        reply.addProperty("qiandao_type", "DAY");
        reply.add("daily_values", values);
        reply.addProperty("total_value", str(server.dataFile("signin.json"), "total_value"));
        reply.add("room_infos", new JsonArray());
        return reply;
    }

    /** Marks a daily task done and pays its reward once a day. */
    private void task(User me, String id) {
        Account a = account(me);
        if (!a.tasksDone.add(today() + ":" + id)) {
            return;
        }
        for (JsonElement e : server.dataFile("tasks.json").getAsJsonArray("daily")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "id").equals(id) && t.has("reward") && t.get("reward").getAsLong() > 0) {
                long reward = t.get("reward").getAsLong();
                synchronized (a) {
                    me.coins += reward;
                }
                detail(me, "BALANCE", reward, "任务奖励 " + str(t, "name"));
            }
        }
    }

    // ---------------------------------------------------------------- summon

    private JsonObject activeCall(User u) {
        Account a = account(u);
        synchronized (a) {
            JsonObject call = a.call;
            int timeout = server.dataFile("summon-content.json").get("timeout_second").getAsInt();
            if (call != null && System.currentTimeMillis() / 1000 - call.get("summon_time").getAsLong() > timeout) {
                return null;
            }
            return call;
        }
    }

    private JsonObject callInfo(User me) {
        JsonObject config = server.dataFile("summon-content.json");
        Account a = account(me);
        JsonObject call = activeCall(me);
        JsonObject reply = ok();
        reply.addProperty("calling", call != null);
        reply.addProperty("price", config.get("price").getAsInt());
        reply.addProperty("discount_price", config.get("price").getAsInt());
        reply.addProperty("this_time_free", !today().equals(a.lastFreeCall));
        reply.addProperty("responses_timeout", a.call != null && call == null);
        long left = call == null ? 0 : config.get("timeout_second").getAsLong()
                - (System.currentTimeMillis() / 1000 - call.get("summon_time").getAsLong());
        reply.addProperty("timeout_countdown_second", Math.max(0, left));
        reply.addProperty("user_id", me.id);
        reply.addProperty("responses_people", call == null ? 0 : call.getAsJsonArray("responses").size());
        reply.addProperty("wait_people_count", Math.max(0, server.users().size() - 1));
        return reply;
    }

    private JsonObject startCall(User me, String content) {
        if (content.isEmpty()) {
            return error(1001, "请填写召唤内容");
        }
        if (activeCall(me) != null) {
            return error(NOT_ALLOWED, "正在召唤中");
        }
        long price = server.dataFile("summon-content.json").get("price").getAsLong();
        Account a = account(me);
        synchronized (a) {
            boolean free = !today().equals(a.lastFreeCall);
            if (!free && me.coins < price) {
                return error(BALANCE_TOO_LOW, "余额不足");
            }
            if (free) {
                a.lastFreeCall = today();
            } else {
                me.coins -= price;
                a.costTotal += price;
            }
            JsonObject call = new JsonObject();
            call.addProperty("call_id", String.valueOf(ids.incrementAndGet()));
            call.addProperty("content", content);
            call.addProperty("summon_time", System.currentTimeMillis() / 1000);
            call.addProperty("state", 0);
            call.add("responses", new JsonArray());
            a.call = call;
            if (!free) {
                detail(me, "BALANCE", -price, "一键召唤");
            }
        }
        return callInfo(me);
    }

    // ---------------------------------------------------------------- settings

    private JsonObject smsVerify(User me, Account mine, String code, String type, String mobile) {
        String target = type.equals("mobile_change_by_new") ? mobile : me.mobile;
        String expected = server.smsCode(target);
        if (expected == null || !expected.equals(code)) {
            return error(1002, "验证码错误");
        }
        JsonObject reply = ok();
        synchronized (mine) {
            String month = today().substring(0, 7);
            if (!month.equals(mine.mobileChangeMonth)) {
                mine.mobileChangeMonth = month;
                mine.mobileChanges = 0;
            }
            switch (type) {
                case "mobile_change_by_old":
                    if (mine.mobileChanges >= 3) {
                        return error(1001, "本月更换手机号次数已用完");
                    }
                    mine.oldMobileVerified = true;
                    break;
                case "mobile_change_by_new":
                    if (!mine.oldMobileVerified) {
                        return error(1001, "请先验证原手机号");
                    }
                    if (!mobile.matches("1\\d{10}") || !server.changeMobile(me, mobile)) {
                        return error(1001, "该手机号已被绑定");
                    }
                    mine.oldMobileVerified = false;
                    mine.mobileChanges++;
                    me.extra.addProperty("month_can_change_mobile_count", 3 - mine.mobileChanges);
                    break;
                case "unbind_wei_xin":
                case "unbind_qq":
                    synchronized (me.extra) {
                        me.extra.remove(type.equals("unbind_qq") ? "qq_user_data" : "wx_user_data");
                    }
                    break;
                default:
                    return error(1001, "未知的验证类型");
            }
            reply.addProperty("remain_count", 3 - mine.mobileChanges);
        }
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject page(Request r, List<JsonElement> all) {
        int size = Math.max(1, intParam(r, "size", 20));
        int page = Math.max(1, intParam(r, "page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject reply = ok();
        reply.add("items", items);
        reply.addProperty("page", page);
        reply.addProperty("size", size);
        reply.addProperty("total", all.size());
        reply.addProperty("total_page", (all.size() + size - 1) / size);
        return reply;
    }

    static int intParam(Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longParam(Request r, String name) {
        try {
            return Long.parseLong(r.param(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isOn(String value) {
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("open");
    }

    private static JsonObject jsonBody(Request r) {
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        if (r.body.length == 0 || type == null || !type.contains("json")) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
