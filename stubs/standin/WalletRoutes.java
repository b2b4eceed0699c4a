// Stand-in for the app server's wallet-side endpoints not in SocialRoutes: returning-user rewards, VIP cards,
// nobility states and shadow switches, escorts and their 1-to-1 voice calls. Keeps what the app sends in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class WalletRoutes implements ApiStandInServer.Routes {

    /** Days away after which a user counts as returning. */
    static final int RETURNING_AFTER_DAYS = 7;
    /** Coins a yuan buys, as the recharge list sells them (600分贝 for 6 元). */
    static final int COINS_PER_YUAN = 100;
    /** The app's code for "not a returning user": it then signs in for the day. */
    static final int NOT_RETURNING = 21900;
    /** Time both sides of an answered call take to join its voice channel. */
    static final long CONNECT_MILLIS = 1500;

    private final ApiStandInServer server;
    private final RoomRoutes rooms;
    private final Map<String, Pattern> patterns = new ConcurrentHashMap<>();
    /** VIP cards each user holds, newest first. */
    private final Map<Integer, List<JsonObject>> vipCards = new ConcurrentHashMap<>();
    /** Cards each room has handed out, by "roomId:cardId". */
    private final Map<String, Integer> cardsSent = new ConcurrentHashMap<>();
    /** The online state each user chose, and the shadow switches ("ID", "ENTER_ROOM") each user turned on. */
    private final Map<Integer, String> onlineStates = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> shadows = new ConcurrentHashMap<>();
    /** 1-to-1 voice calls by call id, and the escorts each user has greeted. */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> accosted = new ConcurrentHashMap<>();
    private final AtomicInteger callIds = new AtomicInteger(1);

    static final class Call {
        final String id;
        final User caller;
        final User callee;
        final int price; // coins per started minute
        String state = "CALLING"; // CALLING, TALKING, ENDED
        long started;

        Call(String id, User caller, User callee, int price) {
            this.id = id;
            this.caller = caller;
            this.callee = callee;
            this.price = price;
        }
    }

    public WalletRoutes(ApiStandInServer server, RoomRoutes rooms) {
        this.server = server;
        this.rooms = rooms;
    }

    private Matcher match(Request r, String method, String regex) {
        if (!r.method.equalsIgnoreCase(method)) {
            return null;
        }
        Matcher m = patterns.computeIfAbsent(regex, Pattern::compile).matcher(r.path);
        return m.matches() ? m : null;
    }

    @Override
    public JsonObject handle(Request r) {
        if (!r.path.matches("/v[12]/(promoter/get-reward|nobility/.*|user/room-vip-card.*|room/vip-card/.*|escort/.*|user/escort/.*)")) {
            return null;
        }
        if (r.user == null) {
            return error(401, "登录已失效");
        }
        User me = r.user;
        Matcher m;
        if ((m = match(r, "POST", "/v2/promoter/get-reward")) != null) {
            return returningReward(me);
        }

        // ---- Job 24: VIP cards a room owner hands out
        if ((m = match(r, "GET", "/v1/room/vip-card/quota/(\\d+)")) != null) {
            JsonArray items = new JsonArray();
            for (JsonElement e : server.dataFile("vip-cards.json").getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                JsonObject quota = new JsonObject();
                quota.addProperty("vip_card_id", card.get("id").getAsInt());
                quota.addProperty("cardName", card.get("name").getAsString());
                quota.addProperty("total", card.get("quota").getAsInt());
                quota.addProperty("remaining_total", card.get("quota").getAsInt()
                        - cardsSent.getOrDefault(m.group(1) + ":" + card.get("id").getAsInt(), 0));
                items.add(quota);
            }
            JsonObject reply = ok();
            reply.add("items", items);
            return reply;
        }
        if ((m = match(r, "POST", "/v1/room/vip-card/send/(\\d+)/(\\d+)/(\\d+)")) != null) {
            return sendVipCard(me, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        if ((m = match(r, "GET", "/v1/user/room-vip-card")) != null) {
            JsonArray own = new JsonArray();
            JsonArray expired = new JsonArray();
            for (JsonObject card : vipCards.getOrDefault(me.id, new ArrayList<>())) {
                JsonObject shown = card.deepCopy();
                long left = card.get("expires").getAsLong() - System.currentTimeMillis();
                shown.addProperty("remain_duration", Math.max(0, (int) Math.ceil(left / 86400000.0)));
                shown.remove("expires");
                (left > 0 ? own : expired).add(shown);
            }
            JsonObject reply = ok();
            reply.add("own", own);
            reply.add("expired", expired);
            return reply;
        }
        if ((m = match(r, "DELETE", "/v1/user/room-vip-card/return/(\\d+)/(\\d+)")) != null) {
            int roomId = Integer.parseInt(m.group(1));
            int cardId = Integer.parseInt(m.group(2));
            List<JsonObject> mine = vipCards.getOrDefault(me.id, new ArrayList<>());
            JsonObject card = mine.stream().filter(
                    c -> c.get("room_id").getAsInt() == roomId && c.get("vip_card_id").getAsInt() == cardId).findFirst().orElse(null);
            return card != null && mine.remove(card) ? ok() : error(1001, "没有这张VIP卡"); // one card of the kind goes back
        }

        // ---- Job 24: nobility online state and shadow (hidden id / hidden room entry)
        JsonObject nobility = server.dataFile("nobility.json");
        if ((m = match(r, "GET", "/v1/nobility/nobility-online-status-list")) != null) {
            String chosen = onlineStates.getOrDefault(me.id, "1");
            JsonArray items = new JsonArray();
            for (JsonElement e : nobility.getAsJsonArray("online_states")) {
                JsonObject state = e.getAsJsonObject().deepCopy();
                int lowest = state.remove("lowest").getAsInt();
                if (lowest > nobilityLevel(me)) {
                    state.addProperty("choose_lowest_nobility", levelName(nobility, lowest) + "可用");
                }
                state.addProperty("chosen", state.get("id").getAsString().equals(chosen));
                items.add(state);
            }
            JsonObject reply = ok();
            reply.add("items", items);
            return reply;
        }
        if ((m = match(r, "POST", "/v1/nobility/modify-user-status/([^/]+)")) != null) {
            for (JsonElement e : nobility.getAsJsonArray("online_states")) {
                JsonObject state = e.getAsJsonObject();
                if (state.get("id").getAsString().equals(m.group(1))) {
                    if (state.get("lowest").getAsInt() > nobilityLevel(me)) {
                        return error(4002, "贵族等级不足");
                    }
                    onlineStates.put(me.id, m.group(1));
                    JsonObject shown = new JsonObject(); // the user's nobility carries the state that the user's pages show
                    shown.addProperty("id", m.group(1));
                    shown.addProperty("text", state.get("desc").getAsString());
                    shown.addProperty("icon", state.get("icon_url").getAsString());
                    synchronized (me.extra) {
                        JsonObject held = me.extra.has("nobility") ? me.extra.getAsJsonObject("nobility") : new JsonObject();
                        held.add("nobility_online_status", shown);
                        me.extra.add("nobility", held);
                    }
                    return ok();
                }
            }
            return error(1001, "没有这个状态");
        }
        if ((m = match(r, "GET", "/v1/nobility/user-shadow-status")) != null) {
            Set<String> on = shadows.getOrDefault(me.id, Collections.emptySet());
            JsonObject reply = ok();
            reply.addProperty("shadow_id", on.contains("ID"));
            reply.addProperty("shadow_enter_room", on.contains("ENTER_ROOM"));
            reply.add("lowest_shadow_id", level(nobility, nobility.get("lowest_shadow_id").getAsInt()));
            reply.add("lowest_shadow_enter_room", level(nobility, nobility.get("lowest_shadow_enter_room").getAsInt()));
            return reply;
        }
        if ((m = match(r, "POST", "/v1/nobility/switch-shadow/([A-Z_]+)/([^/]+)")) != null) {
            String type = m.group(1);
            int lowest = nobility.get(type.equals("ID") ? "lowest_shadow_id" : "lowest_shadow_enter_room").getAsInt();
            if (lowest > nobilityLevel(me)) {
                return error(4002, levelName(nobility, lowest) + "以上解锁特权");
            }
            Set<String> on = shadows.computeIfAbsent(me.id, id -> ConcurrentHashMap.newKeySet());
            if (m.group(2).equals("1") || m.group(2).equalsIgnoreCase("true") || m.group(2).equalsIgnoreCase("ON")) {
                on.add(type);
            } else {
                on.remove(type);
            }
            return ok();
        }

        // ---- Job 26: escorts and their 1-to-1 voice calls
        if ((m = match(r, "POST", "/v1/escort/list")) != null) {
            Set<Integer> skip = new java.util.HashSet<>();
            String body = new String(r.body, java.nio.charset.StandardCharsets.UTF_8);
            JsonObject sent = body.trim().startsWith("{") ? com.google.gson.JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            for (String id : sent.has("ne_ids") ? sent.get("ne_ids").getAsString().split(",") : new String[0]) {
                if (id.trim().matches("\\d+")) {
                    skip.add(Integer.parseInt(id.trim()));
                }
            }
            JsonArray items = new JsonArray();
            for (User u : server.users()) {
                if (u != me && isEscort(u) && !skip.contains(u.id) && items.size() < Math.max(1, intParam(r, "source_code", 20))) {
                    JsonObject row = server.social.base(u);
                    row.addProperty("accosted", accosted.getOrDefault(me.id, Collections.emptySet()).contains(u.id));
                    row.addProperty("escort", true);
                    row.addProperty("online", true);
                    items.add(row);
                }
            }
            JsonObject reply = ok();
            reply.add("items", items);
            reply.addProperty("dimen", r.param("dimen", ""));
            return reply;
        }
        if ((m = match(r, "GET", "/v1/escort/accost/(\\d+)")) != null) {
            accosted.computeIfAbsent(me.id, id -> ConcurrentHashMap.newKeySet()).add(Integer.parseInt(m.group(1)));
            return ok();
        }
        if ((m = match(r, "POST", "/v1/user/escort/voice/call/(\\d+)")) != null) {
            return call(me, server.userById(Integer.parseInt(m.group(1))));
        }
        if ((m = match(r, "GET", "/v1/user/escort/voice/pending-call-by-call-id/([^/]+)")) != null) {
            // Call id 0 asks for any call now ringing for the user, as the app does on start.
            Call call = m.group(1).equals("0") ? calls.values().stream()
                    .filter(c -> c.callee == me && c.state.equals("CALLING")).findFirst().orElse(null) : calls.get(m.group(1));
            if (call == null || !call.state.equals("CALLING") || call.callee != me) {
                return ok(); // no call ringing: the app reads a reply without call_id as none
            }
            return callNotice(call).getAsJsonObject("data");
        }
        if ((m = match(r, "POST", "/v1/user/escort/voice/(answer|refuse|cancel|end)/([^/]+)")) != null) {
            Call call = calls.get(m.group(2));
            if (call == null || (call.caller != me && call.callee != me)) {
                return error(1001, "通话不存在");
            }
            return callStep(call, me, m.group(1));
        }
        return null;
    }

    private static boolean isEscort(User u) {
        synchronized (u.extra) {
            return u.extra.has("escort") && u.extra.get("escort").getAsBoolean();
        }
    }

    private static int price(User u) {
        synchronized (u.extra) {
            return u.extra.has("escort_voice_each_minute_price") ? u.extra.get("escort_voice_each_minute_price").getAsInt() : 0;
        }
    }

    private JsonObject call(User me, User callee) {
        if (callee == null || callee == me || !isEscort(callee)) {
            return error(1001, "对方不是陪陪");
        }
        for (Call c : calls.values()) {
            if (!c.state.equals("ENDED") && (c.callee == callee || c.caller == callee)) {
                return error(4002, "对方正在通话中");
            }
        }
        if (me.coins < price(callee)) {
            return error(SocialRoutes.BALANCE_TOO_LOW, "余额不足");
        }
        Call call = new Call("C" + callIds.getAndIncrement(), me, callee, price(callee));
        calls.put(call.id, call);
        server.pushToUser(callee, callNotice(call).toString());
        return channel(call, callee);
    }

    /** The escort_voice.call action the callee receives: who calls, at what price. */
    private JsonObject callNotice(Call call) {
        JsonObject data = ok();
        data.addProperty("call_id", call.id);
        data.addProperty("desc", "邀请你语音通话，" + call.price + "分贝/分钟");
        data.add("user", server.social.base(call.caller));
        JsonObject notice = new JsonObject();
        notice.addProperty("action", "escort_voice.call");
        notice.add("data", data);
        return notice;
    }

    private JsonObject channel(Call call, User other) {
        JsonObject reply = ok();
        reply.addProperty("call_id", call.id);
        reply.addProperty("channel_name", call.id); // the app joins the call's channel by its call id
        reply.addProperty("token", "");
        JsonObject user = server.social.base(other);
        user.addProperty("escort_voice_each_minute_price", call.price);
        reply.add("user", user);
        return reply;
    }

    private JsonObject callStep(Call call, User me, String step) {
        JsonObject data = new JsonObject();
        data.addProperty("call_id", call.id);
        synchronized (call) {
            if (call.state.equals("ENDED") || (step.equals("end") != call.state.equals("TALKING"))) {
                return error(4002, "通话已结束");
            }
            switch (step) {
                case "answer":
                case "refuse":
                    if (me != call.callee) {
                        return error(4002, "只有被叫方可以接听或拒绝");
                    }
                    call.state = step.equals("answer") ? "TALKING" : "ENDED";
                    call.started = System.currentTimeMillis();
                    server.pushToUser(call.caller, action(step.equals("answer") ? "escort_voice.answer" : "escort_voice.refuse", data));
                    if (step.equals("answer")) {
                        // Both sides join the voice channel on the answer; the talk (and its billing) starts once
                        // they had the time to, as the voice service would report.
                        CompletableFuture.delayedExecutor(CONNECT_MILLIS, TimeUnit.MILLISECONDS).execute(() -> {
                            synchronized (call) {
                                if (call.state.equals("TALKING")) {
                                    call.started = System.currentTimeMillis();
                                    server.pushToUser(call.caller, action("escort_voice.call_start", data));
                                    server.pushToUser(call.callee, action("escort_voice.call_start", data));
                                }
                            }
                        });
                        return channel(call, call.caller);
                    }
                    return ok();
                case "cancel":
                    if (me != call.caller) {
                        return error(4002, "只有主叫方可以取消");
                    }
                    call.state = "ENDED";
                    data.addProperty("cancel_user_id", me.id);
                    server.pushToUser(call.callee, action("escort_voice.call_cancel", data));
                    server.pushToUser(call.caller, action("escort_voice.call_cancel", data));
                    return ok();
                default: // end: every started minute is charged to the caller and paid to the escort
                    call.state = "ENDED";
                    long minutes = Math.max(1, (System.currentTimeMillis() - call.started + 59999) / 60000);
                    long cost = Math.min(call.caller.coins, minutes * call.price);
                    call.caller.coins -= cost;
                    server.social.detail(call.caller, "BALANCE", -cost, "语音通话");
                    SocialRoutes.Account income = server.social.account(call.callee);
                    synchronized (income) {
                        income.income += cost;
                        income.incomeTotal += cost;
                    }
                    server.social.detail(call.callee, "INCOME", cost, "语音通话收入");
                    data.addProperty("stop_user_id", me.id);
                    data.addProperty("balance_not_end", false);
                    server.pushToUser(call.caller, action("escort_voice.call_end", data));
                    server.pushToUser(call.callee, action("escort_voice.call_end", data));
                    return ok();
            }
        }
    }

    private static String action(String action, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("action", action);
        frame.add("data", data);
        return frame.toString();
    }

    private static int intParam(Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private JsonObject sendVipCard(User me, int roomId, int userId, int cardId) {
        RoomStore.Room room = rooms.store.roomOf(me.id);
        if (room == null || room.id != roomId) {
            return error(4002, "只有房主可以发放VIP卡");
        }
        User to = server.userById(userId);
        JsonObject type = null;
        for (JsonElement e : server.dataFile("vip-cards.json").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("id").getAsInt() == cardId) {
                type = e.getAsJsonObject();
            }
        }
        if (to == null || type == null) {
            return error(1001, to == null ? "用户不存在" : "没有这种VIP卡");
        }
        String key = roomId + ":" + cardId;
        synchronized (cardsSent) {
            if (cardsSent.getOrDefault(key, 0) >= type.get("quota").getAsInt()) {
                return error(4002, "本月VIP卡已发完");
            }
            cardsSent.merge(key, 1, Integer::sum);
        }
        JsonObject card = new JsonObject();
        card.add("cardInfo", type.deepCopy());
        card.addProperty("vip_card_id", cardId);
        card.addProperty("room_id", roomId);
        card.addProperty("room_title", room.title);
        card.addProperty("room_cover", room.cover);
        card.addProperty("duration_unit", type.get("unit").getAsString());
        card.addProperty("send_coins", type.get("send_coins").getAsInt());
        card.addProperty("time", SocialRoutes.now());
        card.addProperty("expires", System.currentTimeMillis() + type.get("duration").getAsLong() * 86400000L);
        vipCards.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(0, card);
        return ok();
    }

    /** The user's nobility level; nobility is bought with money, which nothing takes here, so users have none. */
    private static int nobilityLevel(User user) {
        synchronized (user.extra) {
            JsonElement n = user.extra.get("nobility");
            return n != null && n.isJsonObject() && n.getAsJsonObject().has("nobility_id")
                    ? n.getAsJsonObject().get("nobility_id").getAsInt() : 0;
        }
    }

    private static JsonObject level(JsonObject nobility, int id) {
        for (JsonElement e : nobility.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static String levelName(JsonObject nobility, int id) {
        JsonObject level = level(nobility, id);
        return level == null ? "" : level.get("name").getAsString();
    }

    /** A user whose last sign-in lies RETURNING_AFTER_DAYS or more back gets the returning-user awards once. */
    private JsonObject returningReward(User me) {
        SocialRoutes.Account account = server.social.account(me);
        synchronized (account) {
            if (account.signDate == null
                    || ChronoUnit.DAYS.between(LocalDate.parse(account.signDate), LocalDate.now()) < RETURNING_AFTER_DAYS) {
                return error(NOT_RETURNING, "不是回归用户");
            }
            account.signDate = null;
            account.periodStart = null;
        }
        JsonObject award = new JsonObject();
        award.addProperty("id", 0);
        award.addProperty("num", "100");
        award.addProperty("desc", "回归奖励");
        award.addProperty("type", "BALANCE");
        award.addProperty("unit", "分贝");
        me.coins += 100;
        server.social.detail(me, "BALANCE", 100, "回归奖励");
        JsonObject reply = ok();
        JsonArray awards = new JsonArray();
        awards.add(award);
        reply.add("awards", awards);
        reply.addProperty("total_price", 100 / COINS_PER_YUAN); // the dialog prints the awards' worth in yuan
        reply.addProperty("type", "RECALL"); // the app greets a returning user by this type
        JsonObject user = new JsonObject();
        user.addProperty("nickname", me.nickname);
        user.addProperty("avatar", me.avatar);
        reply.add("user_info", user);
        JsonArray dayValues = new JsonArray(); // each sign-in day's worth in whole yuan, which the dialog adds up
        for (JsonElement day : server.dataFile("signin.json").getAsJsonArray("days")) {
            dayValues.add(day.getAsJsonObject().get("value").getAsString());
        }
        JsonObject signIn = new JsonObject();
        signIn.add("day_values", dayValues);
        reply.add("qiandao_info", signIn);
        return reply;
    }
}
