// Stand-in for the app's own HTTP API (main host, Flint and TripartitePay hosts), which can't be had here.
// It listens on 127.0.0.1, answers in the app's envelope ({"code","message",...}; code 0 is success), keeps in
// memory what the app sends and serves it back. Data the app only reads comes from the files in standin/data/.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiStandInServer {

    /** A user the server knows, found by phone number. */
    public static class User {
        public final int id;
        public String mobile;
        public String nickname = "";
        public String avatar = "";
        public int sex;
        public String birthday = "";
        public String sign = "";
        /** In-app coins; spent on goods, never raised by a payment here. */
        public long coins = startCoins;
        /** Further profile fields the app saved (address, pic_urls, voice_url, ...), sent back with the user info. */
        public final JsonObject extra = new JsonObject();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            extra.addProperty("month_can_change_mobile_count", 3);
        }

        /** A copy of the saved fields; a user who never set a city or constellation has empty ones. */
        public JsonObject saved() {
            JsonObject o;
            synchronized (extra) {
                o = extra.deepCopy();
            }
            if (!o.has("address")) {
                JsonObject none = new JsonObject();
                none.addProperty("province", "");
                none.addProperty("city", "");
                none.addProperty("area", "");
                o.add("address", none);
            }
            if (!o.has("constellation")) {
                o.addProperty("constellation", "");
            }
            return o;
        }
    }

    /** A request as the routes see it: path without the host prefixes, query and form fields, the caller. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final HttpExchange exchange;
        /** The user named by the access_token query or field, or null. */
        public final User user;

        Request(String method, String path, Map<String, String> params, byte[] body, HttpExchange exchange, User user) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.exchange = exchange;
            this.user = user;
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }
    }

    /** Endpoints that answer with bytes of their own (uploaded files); true when served. */
    public interface RawRoutes {
        boolean serve(String path, HttpExchange exchange) throws IOException;
    }

    public final java.util.List<RawRoutes> rawRoutes = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A group of endpoints; answers null for a path it doesn't serve. */
    public interface Routes {
        JsonObject handle(Request request);
    }

    private final java.util.List<Routes> routes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Random random = new SecureRandom();
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    /** The app's official IM accounts (system notices, the escort and apprentice assistants): no phone, no sign-in. */
    private final Map<Integer, User> officials = new ConcurrentHashMap<>();
    private HttpServer server;
    private int nextUserId = 100001;

    /** The socket stand-in through which routes push the server's own actions; may be null. */
    public volatile SocketStandInServer sockets;

    /** Profile, follows, dynamics, wallet, dress shop, sign-in, summon and settings endpoints. */
    public final SocialRoutes social = new SocialRoutes(this);

    /** The IM (RongCloud) server: tokens, sent messages, blacklists. */
    public final ChatRoutes chat = new ChatRoutes(this);

    /** Captcha (bypass mode), the count of registered users, account freezes. */
    public final LoginRoutes login = new LoginRoutes(this);

    /** The CP-alert switch and app releases (update offer and package download). */
    public final AccountRoutes account = new AccountRoutes(this);

    /** Family (home group), intimacy and CP, apprentice endpoints. */
    public final ProfileRoutes profile = new ProfileRoutes(this);

    /** Intimacy relations (CP, close friend) that intimacy gifts offer. */
    public final RelationRoutes relations = new RelationRoutes(this);

    /** The room rockets that gifts fill (guild rooms). */
    public RocketRoutes rockets;

    /** Coins each new user starts with (start_coins in data/room-config.json). */
    static volatile long startCoins;

    public ApiStandInServer() {
        startCoins = dataFile("room-config.json").get("start_coins").getAsLong();
        for (JsonElement account : dataFile("official-accounts.json").getAsJsonArray("accounts")) {
            User official = new User(account.getAsJsonObject().get("id").getAsInt(), null);
            official.nickname = account.getAsJsonObject().get("nickname").getAsString();
            officials.put(official.id, official);
        }
        RoomRoutes rooms = new RoomRoutes(this);
        chat.rooms = rooms;
        rawRoutes.add(chat);
        addRoutes(profile);
        addRoutes(new GameRoutes(this, rooms));
        addRoutes(rooms);
        rawRoutes.add(rooms);
        addRoutes(social);
        addRoutes(new SweepRoutes(this));
        rockets = new RocketRoutes(this, rooms);
        addRoutes(relations);
        new MainRoutes(this, rooms);
        addRoutes(account);
        rawRoutes.add(account);
        addRoutes(new WalletRoutes(this, rooms));
        addRoutes(login);
        addRoutes(chat);
        rawRoutes.add(social);
    }

    /** Gives a room the classroom priority that its list card carries (rooms have none unless a test sets one). */
    public void setClassroomPriority(int roomId, int priority) {
        chat.rooms.store.rooms.get(roomId).classroomPriority = priority;
    }

    /** Moves a user to another phone number; false when that number is taken. */
    public synchronized boolean changeMobile(User user, String mobile) {
        if (usersByMobile.putIfAbsent(mobile, user) != null) {
            return false;
        }
        usersByMobile.remove(user.mobile);
        user.mobile = mobile;
        return true;
    }

    /** Forgets a cancelled account and its sessions. */
    public void removeUser(User user) {
        usersByMobile.remove(user.mobile, user);
        accessTokens.values().removeIf(user::equals);
        refreshTokens.values().removeIf(user::equals);
    }

    /** Whether the user has a session (an access token) now. */
    public boolean signedIn(User user) {
        return accessTokens.containsValue(user);
    }

    /** The user of an access token, or null (for endpoints that send the token under another name). */
    public User userByToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    /** Sends an action (JSON text with an "action") to the global-socket connections of the user's sessions. */
    public void pushToUser(User user, String json) {
        SocketStandInServer s = sockets;
        if (s == null) return;
        accessTokens.forEach((token, owner) -> {
            if (owner == user) s.pushToUser(token, json);
        });
    }

    public User userById(int id) {
        for (User user : usersByMobile.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return officials.get(id);
    }

    public java.util.Collection<User> users() {
        return usersByMobile.values();
    }

    public void addRoutes(Routes more) {
        routes.add(more);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the base URL, e.g. http://127.0.0.1:18080/ */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return url("");
    }

    /** The address of one of this server's own pages, e.g. http://127.0.0.1:18080/h5/x for h5/x. */
    public String url(String page) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + page;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The last SMS code made for this phone number, as a person reads it in the log. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The main, Flint and pay hosts are paths under this one server.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(flint|pay)/", "/").replaceFirst("^/api/", "/");
        for (RawRoutes raw : rawRoutes) {
            if (raw.serve(path, exchange)) {
                return;
            }
        }
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String method = exchange.getRequestMethod();
        JsonObject reply;
        try {
            reply = route(method, path, params, body, exchange);
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e.getMessage()));
        }
        System.out.println("[stand-in server] " + method + " " + path + " -> " + (reply.has("code") ? reply.get("code") : "data"));
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String method, String path, Map<String, String> params, byte[] body, HttpExchange exchange) {
        switch (path) {
            case "/v1/apps/roar/public": {
                JsonObject config = dataFile("flint-public.json");
                // The game centre's games are pages on this server's act/ host.
                for (JsonElement game : config.getAsJsonObject("game_config").getAsJsonArray("list")) {
                    JsonObject item = game.getAsJsonObject();
                    item.addProperty("url", "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + item.get("url").getAsString());
                }
                return config;
            }
            case "/v1/apps/roar/android":
                return dataFile("flint-android.json");
            case "/v1/apps/roar/mainUIConfig":
                return dataFile("flint-main-ui.json");
            case "/v1/apps/roar/config": {
                // The settings screen's 隐私政策 row opens this page of the h5/ host.
                JsonObject config = ok();
                config.addProperty("connect_telife_hotline",
                        "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/h5/mobile/privacy");
                return config;
            }
            case "/v1/public/activation":
                return ok();
            case "/v1/sms/send-verify-code":
                return sendSmsCode(params.get("mobile"));
            case "/v2/sms/send-verify-code":
                return login.spend(params.get("challenge")) ? sendSmsCode(params.get("mobile")) : error(1003, "请先完成安全验证");
            case "/v2/oauth2/token":
                return token(params);
            case "/v1/user/info":
                User user = accessTokens.get(params.getOrDefault("access_token", ""));
                return user == null ? error(401, "登录已失效") : userInfo(user);
            default:
                Request request = new Request(method, path, params, body, exchange,
                        accessTokens.get(params.getOrDefault("access_token", "")));
                for (Routes group : routes) {
                    JsonObject reply = group.handle(request);
                    if (reply != null) {
                        return reply;
                    }
                }
                return error(404, "no such path: " + method + " " + path);
        }
    }

    public JsonObject sendSmsCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error(1001, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return ok();
    }

    private JsonObject token(Map<String, String> params) {
        String grantType = params.getOrDefault("grant_type", "");
        User user;
        boolean first = false;
        switch (grantType) {
            case "SMS_CODE":
                String mobile = params.getOrDefault("mobile", "");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(params.get("verify_code"))) {
                    return error(4002, "验证码错误");
                }
                smsCodes.remove(mobile);
                user = usersByMobile.get(mobile);
                if (user == null) {
                    synchronized (this) {
                        user = new User(nextUserId++, mobile);
                    }
                    usersByMobile.put(mobile, user);
                    first = true;
                }
                break;
            case "REFRESH_TOKEN":
                user = refreshTokens.remove(params.getOrDefault("refresh_token", ""));
                if (user == null) {
                    return error(401, "登录已失效");
                }
                break;
            default:
                // One-tap, QQ and WeChat sign-in need those services, which a phone without them can't reach.
                return error(1000, "请先绑定手机号");
        }
        JsonObject refused = login.frozen(user.mobile);
        if (refused != null) {
            return refused;
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject reply = ok();
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("expires_in", 7L * 24 * 3600);
        reply.addProperty("nickname", user.nickname);
        reply.addProperty("avatar", user.avatar);
        reply.addProperty("first_auth", first || user.nickname.isEmpty());
        return reply;
    }

    private JsonObject userInfo(User user) {
        JsonObject reply = ok();
        reply.addProperty("id", user.id);
        reply.addProperty("mobile", user.mobile);
        reply.addProperty("nickname", user.nickname);
        reply.addProperty("avatar", user.avatar);
        reply.addProperty("sex", user.sex);
        reply.addProperty("birthday", user.birthday);
        reply.addProperty("sign", user.sign);
        reply.add("notify_switch_data", new JsonObject()); // no switch set yet: the app's defaults
        JsonObject level = new JsonObject(); // the wealth level, as the room lists count it
        RoomRoutes rooms = chat.rooms;
        if (rooms != null) {
            synchronized (rooms) {
                level.addProperty("level", RoomRoutes.level(rooms.store.totals(0, false, 0).getOrDefault(user.id, 0L)));
            }
        }
        reply.add("level", level);
        for (Map.Entry<String, com.google.gson.JsonElement> field : user.saved().entrySet()) {
            reply.add(field.getKey(), field.getValue());
        }
        reply.add("master_notify_data", ProfileRoutes.notifySwitches(user));
        JsonObject finance = new JsonObject();
        finance.addProperty("balance", user.coins);
        reply.add("finance", finance);
        JsonObject im = new JsonObject();
        im.addProperty("token", chat.token(user));
        reply.add("rong_cloud_data", im);
        return reply;
    }

    public JsonObject dataFile(String name) {
        try (InputStream in = ApiStandInServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) {
                return error(404, "no data file " + name);
            }
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return error(500, e.getMessage());
        }
    }

    public static JsonObject ok() {
        return error(0, ""); // the app counts a success with a message as a refusal (send-code, cancel account)
    }

    public static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
