// Stand-in for the app server's family (home group), intimacy/CP and apprentice endpoints: keeps in memory what the
// app sends and answers from it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class ProfileRoutes implements ApiStandInServer.Routes {

    static final int MAX_MEMBERS = 50;
    static final int SIGN_IN_ACTIVE = 1;
    static final int MONTH_FAMILY_CHANGES = 3; // families a user may join in a month
    static final int DAILY_TASK = 1;            // sign in today
    static final int WEEK_TASK = 2;             // sign in on WEEK_SIGN_DAYS days of this week
    static final int WEEK_SIGN_DAYS = 3;
    static final int TASK_AWARD = 20;           // week active the award of a finished task adds

    /** A family (home group): members by user id with their role, pending applies, activity, records. */
    public static final class Family {
        final int id;
        final String name;
        final Map<Integer, String> roles = new LinkedHashMap<>();
        final Map<String, Integer> applies = new LinkedHashMap<>(); // apply log id -> user id
        final Map<Integer, Long> weekActive = new ConcurrentHashMap<>();
        final Set<String> signIns = ConcurrentHashMap.newKeySet();  // "date:user"
        final Set<String> awards = ConcurrentHashMap.newKeySet();   // awards drawn: "date:user:task" / "week:user:task"
        final List<JsonObject> joins = new CopyOnWriteArrayList<>();
        final List<JsonObject> exits = new CopyOnWriteArrayList<>();
        String introduction = "";

        Family(int id, String name) {
            this.id = id;
            this.name = name;
        }

        long active() {
            return weekActive.values().stream().mapToLong(Long::longValue).sum();
        }
    }

    /** What two users share: friendliness (℃) from the gifts between them, the time they first met, today's share. */
    static final class Pair {
        double score;
        int gifts;
        LocalDateTime met;
        String today = "";
        double todayScore;
        int todayGifts;
    }

    static final String[] TITLES = {"初识", "朋友", "好友", "挚友", "知己"};
    static final double[] TITLE_SCORES = {0, 10, 100, 520, 1314};
    static final int DAILY_GIFT_SCORE = 50;
    static final int LOVE_GIFT_PRICE = 520;

    /** A CP: the requester and the one who agreed, the day it began, who clocked in on which day ("day:user"). */
    static final class Cp {
        final String taskId;
        final int requester;
        final int partner;
        final LocalDate start = LocalDate.now();
        final Set<String> clocks = ConcurrentHashMap.newKeySet();
        final Map<Integer, Integer> chats = new ConcurrentHashMap<>(); // day -> messages the two sent each other

        Cp(String taskId, int requester, int partner) {
            this.taskId = taskId;
            this.requester = requester;
            this.partner = partner;
        }

        int day() {
            return (int) java.time.temporal.ChronoUnit.DAYS.between(start, LocalDate.now()) + 1;
        }

        boolean both(int day) {
            return clocks.contains(day + ":" + requester) && clocks.contains(day + ":" + partner);
        }
    }

    static final int CP_DAYS = 7;
    static final int CLOCK_SCORE = 10;

    private final ApiStandInServer server;
    private final Map<String, int[]> invites = new LinkedHashMap<>(); // invite log id -> {family, inviter, friend}
    private final Map<String, int[]> cpRequests = new LinkedHashMap<>(); // request id -> {from, to}
    private final Map<String, Cp> agreedUnread = new LinkedHashMap<>(); // agreed request id -> its CP, until the requester reads it
    private final Map<String, Cp> cps = new ConcurrentHashMap<>();
    private final Map<String, Pair> pairs = new ConcurrentHashMap<>();
    private final List<JsonObject> loveWall = new CopyOnWriteArrayList<>();
    private final Map<Integer, Integer> masters = new ConcurrentHashMap<>(); // apprentice id -> master id
    private final Set<Integer> qualifiedMasters = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Family> families = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(500);
    private final Map<String, Pattern> patterns = new ConcurrentHashMap<>();

    public ProfileRoutes(ApiStandInServer server) {
        this.server = server;
    }

    /** Sets up a family with this owner: the signing page (H5, outside the app) that does it is not served here. */
    public synchronized Family createFamily(User owner, String name, String introduction) {
        Family f = new Family(ids.incrementAndGet(), name);
        f.introduction = introduction;
        families.put(f.id, f);
        join(f, owner, "OWNER", "CREATE");
        return f;
    }

    /** The master exam (an H5 page outside the app) passed: this user may take apprentices. */
    public void passMasterExam(User user) {
        qualifiedMasters.add(user.id);
    }

    /** Whether the viewer may take this user as an apprentice (shown on the user's page): not oneself, no master yet. */
    public boolean canTakeAsApprentice(User user, User viewer) {
        return viewer != null && user.id != viewer.id && !masters.containsKey(user.id);
    }

    /** The apprentice-assistant switches a user info carries; all on until the user turns one off. */
    public static JsonObject notifySwitches(User user) {
        JsonElement kept = user.extra.get("master_notify_data");
        JsonObject o = kept != null && kept.isJsonObject() ? kept.getAsJsonObject().deepCopy() : new JsonObject();
        for (String type : new String[]{"NEW_USER_ONLINE", "UNFINISH_APPRENTICE_ONLINE", "FINISH_APPRENTICE_ONLINE"}) {
            if (!o.has(type)) {
                o.addProperty(type, true);
            }
        }
        return o;
    }

    /**
     * Called by the room routes when gifts go from one user to another: 10 coins make 1℃; a gift of LOVE_GIFT_PRICE
     * coins or more goes on the love wall.
     */
    public synchronized void giftSent(User from, User to, JsonObject gift, int count, int roomId, String roomTitle) {
        long coins = gift.get("price").getAsLong() * count;
        SocialRoutes.Account account = server.social.account(from); // gifts count with the user's other spending
        synchronized (account) {
            account.costTotal += coins;
        }
        if (gift.get("price").getAsLong() >= LOVE_GIFT_PRICE) {
            JsonObject love = new JsonObject();
            love.add("send_user", lover(from));
            love.add("receive_user", lover(to));
            love.addProperty("gift_id", gift.get("id").getAsInt());
            love.addProperty("gift_name", gift.get("name").getAsString());
            JsonObject given = gift.deepCopy();
            given.addProperty("count", count); // the home page's love-wall item reads the count from the gift
            love.add("gift", given);
            love.addProperty("count", count);
            love.addProperty("room_id", roomId);
            love.addProperty("room_title", roomTitle);
            love.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            loveWall.add(0, love);
        }
        Pair p = pair(from.id, to.id);
        p.score += coins / 10.0;
        p.gifts++;
        if (p.met == null) {
            p.met = LocalDateTime.now();
        }
        if (!p.today.equals(LocalDate.now().toString())) {
            p.today = LocalDate.now().toString();
            p.todayScore = 0;
            p.todayGifts = 0;
        }
        p.todayScore += coins / 10.0;
        p.todayGifts++;
    }

    /** The friendliness of two users as the app shows it: score (℃), title, and what the next title needs. */
    synchronized JsonObject friendliness(int a, int b) {
        Pair p = pair(a, b);
        int level = 0;
        while (level + 1 < TITLE_SCORES.length && p.score >= TITLE_SCORES[level + 1]) {
            level++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", String.format("%.1f", p.score));
        o.addProperty("title", TITLES[level]);
        boolean top = level + 1 >= TITLES.length;
        o.addProperty("next_title", top ? "PLAN" : TITLES[level + 1]);
        double next = top ? 0 : TITLE_SCORES[level + 1];
        o.addProperty("next_score", top ? 0 : Math.round((next - p.score) * 10) / 10.0);
        o.addProperty("next_progress", top ? 100 : (int) (100 * (p.score - TITLE_SCORES[level]) / (next - TITLE_SCORES[level])));
        return o;
    }

    /** The friendliness (℃) of two users. */
    synchronized double score(int a, int b) {
        return pair(a, b).score;
    }

    private Pair pair(int a, int b) {
        return pairs.computeIfAbsent(Math.min(a, b) + ":" + Math.max(a, b), k -> new Pair());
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
        if (r.method.equals("GET") && r.path.equals("/v1/homepage/lovers-wall")) {
            return page(r, new ArrayList<>(loveWall));
        }
        if (r.method.equals("GET") && r.path.equals("/v1/frame/all")) {
            JsonObject o = ok();
            o.add("items", server.dataFile("personal-dress.json").get("FRAME"));
            return o;
        }
        if (r.path.startsWith("/v1/user-cp/") && !r.path.startsWith("/v1/user-cp/not-alert")) {
            if (r.user == null) {
                return error(401, "登录已失效");
            }
            synchronized (this) {
                return cp(r, r.user);
            }
        }
        boolean family = r.path.startsWith("/v1/home-group/");
        boolean master = r.path.startsWith("/v1/user/master-apprentice/");
        if (!family && !master && !r.path.startsWith("/v1/user/friendliness/")) {
            return null;
        }
        if (r.user == null) {
            return error(401, "登录已失效");
        }
        synchronized (this) {
            return family ? family(r, r.user) : master ? apprentice(r, r.user) : intimacy(r, r.user);
        }
    }

    // ---------------------------------------------------------------- Job 29: CP

    private Cp cpOf(int userId) {
        for (Cp c : cps.values()) {
            if (c.requester == userId || c.partner == userId) {
                return c;
            }
        }
        return null;
    }

    private JsonObject cp(Request r, User me) {
        Matcher m;
        if (match(r, "GET", "/v1/user-cp/cp-user-ids") != null) {
            // The user the caller is a CP with, if any.
            Cp c = cpOf(me.id);
            JsonArray items = new JsonArray();
            if (c != null) {
                items.add(c.requester == me.id ? c.partner : c.requester);
            }
            JsonObject reply = ok();
            reply.add("items", items);
            return reply;
        }
        if ((m = match(r, "POST", "/v1/user-cp/request/(\\d+)")) != null) {
            User other = server.userById(Integer.parseInt(m.group(1)));
            if (other == null || other.id == me.id || cpOf(me.id) != null || cpOf(other.id) != null) {
                return error(1001, "对方暂时不能组成CP");
            }
            cpRequests.put(String.valueOf(ids.incrementAndGet()), new int[]{me.id, other.id});
            return ok();
        }
        if ((m = match(r, "GET", "/v1/user-cp/request-(list|unread-list)")) != null) {
            List<JsonElement> items = new ArrayList<>();
            for (Map.Entry<String, int[]> q : cpRequests.entrySet()) {
                if (q.getValue()[1] == me.id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", q.getKey());
                    o.add("request_user", lover(server.userById(q.getValue()[0])));
                    items.add(o);
                }
            }
            return page(r, items);
        }
        if ((m = match(r, "PATCH", "/v1/user-cp/request-(agree|ignore)/(\\d+)")) != null) {
            int[] q = cpRequests.get(m.group(2));
            if (q == null || q[1] != me.id) {
                return error(1001, "请求已失效");
            }
            cpRequests.remove(m.group(2));
            if (m.group(1).equals("agree")) {
                if (cpOf(q[0]) != null || cpOf(q[1]) != null) {
                    return error(1001, "对方已有CP");
                }
                String taskId = String.valueOf(ids.incrementAndGet());
                cps.put(taskId, new Cp(taskId, q[0], q[1]));
                agreedUnread.put(m.group(2), cps.get(taskId));
            }
            return ok();
        }
        if (match(r, "GET", "/v1/user-cp/request-ok-unread-list") != null) {
            // The caller's requests that were agreed to and that the caller has not seen yet.
            List<JsonElement> items = new ArrayList<>();
            for (Map.Entry<String, Cp> q : agreedUnread.entrySet()) {
                if (q.getValue().requester == me.id) {
                    JsonObject o = cpUsers(q.getValue());
                    o.remove("code");
                    o.remove("message");
                    o.addProperty("id", q.getKey());
                    o.addProperty("read", false);
                    o.addProperty("time", q.getValue().start.toString());
                    items.add(o);
                }
            }
            return page(r, items);
        }
        if ((m = match(r, "PATCH", "/v1/user-cp/request/read/(\\d+)")) != null) {
            Cp c = agreedUnread.get(m.group(1));
            if (c == null || c.requester != me.id) {
                return error(1001, "请求不存在");
            }
            agreedUnread.remove(m.group(1));
            return ok();
        }
        if ((m = match(r, "GET", "/v1/user-cp/task-info/(\\d+)")) != null) {
            Cp c = cpOf(me.id);
            int other = Integer.parseInt(m.group(1));
            if (c == null || c.requester != other && c.partner != other) {
                return error(1001, "你们还不是CP");
            }
            JsonObject o = cpUsers(c);
            Pair p = pair(c.requester, c.partner);
            int gifts = p.today.equals(LocalDate.now().toString()) ? p.todayGifts : 0;
            o.addProperty("id", c.taskId);
            o.addProperty("score", cpScore(c));
            o.addProperty("gift_task_data", gifts);
            o.addProperty("gift_task_ok", gifts > 0);
            int chats = c.chats.getOrDefault(c.day(), 0);
            o.addProperty("chat_task_data", chats);
            o.addProperty("chat_task_ok", chats > 0);
            o.addProperty("clock_task_ok", c.both(c.day()));
            return o;
        }
        if ((m = match(r, "GET", "/v1/user-cp/(clock-info|task-report)/(\\d+)")) != null) {
            Cp c = cps.get(m.group(2));
            if (c == null || c.requester != me.id && c.partner != me.id) {
                return error(1001, "你们还不是CP");
            }
            JsonObject o = cpUsers(c);
            o.addProperty("task_id", c.taskId);
            o.addProperty("now_day", Math.min(c.day(), CP_DAYS));
            o.addProperty("self_clock_done", c.clocks.contains(c.day() + ":" + me.id));
            o.addProperty("cp_clock_done", c.both(c.day()));
            JsonArray days = new JsonArray();
            int together = 0;
            for (int day = 1; day <= CP_DAYS; day++) {
                JsonObject d = new JsonObject();
                d.addProperty("day", day);
                d.addProperty("content", "第" + day + "天打卡");
                d.addProperty("done", c.both(day));
                d.addProperty("score", CLOCK_SCORE);
                days.add(d);
                together += c.both(day) ? 1 : 0;
            }
            o.add("daily_list", days);
            o.addProperty("score", cpScore(c));
            o.addProperty("clock_ok_count", together);
            int score = cpScore(c);
            long below = cps.values().stream().filter(x -> x != c && cpScore(x) < score).count();
            o.addProperty("odds", cps.size() > 1 ? (int) (100 * below / (cps.size() - 1)) : 0); // share of the other CPs it beats
            o.addProperty("time", c.start.toString());
            return o;
        }
        if ((m = match(r, "POST", "/v1/user-cp/chat/(\\d+)")) != null) {
            // A private message sent to one's CP counts toward today's chat task; others count for nothing.
            Cp c = cpOf(me.id);
            int other = Integer.parseInt(m.group(1));
            if (c != null && (c.requester == other || c.partner == other)) {
                c.chats.merge(c.day(), 1, Integer::sum);
            }
            return ok();
        }
        if ((m = match(r, "POST", "/v1/user-cp/clock/(\\d+)")) != null) {
            Cp c = cps.get(m.group(1));
            if (c == null || c.requester != me.id && c.partner != me.id || c.day() > CP_DAYS) {
                return error(1001, "打卡已结束");
            }
            return c.clocks.add(c.day() + ":" + me.id) ? ok() : error(1001, "今天已打卡");
        }
        return null;
    }

    /** A CP's score: the gifts between the two (10 coins make 1) and CLOCK_SCORE for each day both clocked in. */
    private int cpScore(Cp c) {
        int days = 0;
        for (int day = 1; day <= CP_DAYS; day++) {
            days += c.both(day) ? 1 : 0;
        }
        return (int) pair(c.requester, c.partner).score + CLOCK_SCORE * days;
    }

    private JsonObject cpUsers(Cp c) {
        JsonObject o = ok();
        o.add("request_user", lover(server.userById(c.requester)));
        o.add("user", lover(server.userById(c.partner)));
        return o;
    }

    // ---------------------------------------------------------------- Job 31: apprentice assistant

    private JsonObject apprentice(Request r, User me) {
        Matcher m;
        if ((m = match(r, "PATCH", "/v1/user/master-apprentice/set-notify/([A-Z_]+)/(true|false)")) != null) {
            JsonObject switches = notifySwitches(me);
            if (!switches.has(m.group(1))) {
                return error(1001, "没有这个提醒");
            }
            switches.addProperty(m.group(1), Boolean.parseBoolean(m.group(2)));
            synchronized (me.extra) {
                me.extra.add("master_notify_data", switches);
            }
            return ok();
        }
        if ((m = match(r, "GET", "/v1/user/master-apprentice/status")) != null) {
            JsonObject o = ok();
            o.addProperty("status", qualifiedMasters.contains(me.id) ? "MASTER" : "PRE_MASTER");
            return o;
        }
        if ((m = match(r, "POST", "/v1/user/master-apprentice/accept-apprentice/(\\d+)")) != null) {
            User apprentice = server.userById(Integer.parseInt(m.group(1)));
            if (!qualifiedMasters.contains(me.id)) {
                return error(1001, "请先通过收徒资格考核");
            }
            if (apprentice == null || apprentice.id == me.id || masters.containsKey(apprentice.id)) {
                return error(1001, "对方已有师父");
            }
            masters.put(apprentice.id, me.id);
            long count = masters.values().stream().filter(id -> id == me.id).count();
            synchronized (me.extra) {
                me.extra.addProperty("master_apprentice_cnt", count);
            }
            return ok();
        }
        return null;
    }

    // ---------------------------------------------------------------- Job 29: intimacy

    private JsonObject intimacy(Request r, User me) {
        Matcher m;
        if ((m = match(r, "GET", "/v1/user/friendliness/detail/(\\d+)")) != null) {
            User other = server.userById(Integer.parseInt(m.group(1)));
            if (other == null) {
                return error(1001, "用户不存在");
            }
            Pair p = pair(me.id, other.id);
            JsonObject o = ok();
            friendliness(me.id, other.id).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            o.addProperty("user_avatar1", me.avatar);
            o.addProperty("user_avatar2", other.avatar);
            o.addProperty("user_sex2", other.sex);
            o.addProperty("meet_days", String.valueOf(p.met == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(p.met.toLocalDate(), LocalDate.now()) + 1));
            o.addProperty("meet_time", p.met == null ? "" : p.met.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            o.addProperty("gift_total_count", String.valueOf(p.gifts));
            return o;
        }
        if ((m = match(r, "GET", "/v1/user/friendliness/task-list/(\\d+)")) != null) {
            Pair p = pair(me.id, Integer.parseInt(m.group(1)));
            int today = p.today.equals(LocalDate.now().toString()) ? (int) Math.min(DAILY_GIFT_SCORE, p.todayScore) : 0;
            JsonArray tasks = new JsonArray();
            // In the app's order: mic time and private messages (neither reaches this server, so nothing is gained), gifts.
            String[] names = {"连麦互动", "私信聊天", "互送礼物"};
            for (int i = 0; i < names.length; i++) {
                int score = i == 2 ? today : 0;
                JsonObject task = new JsonObject();
                task.addProperty("name", names[i]);
                task.addProperty("unit", 1);
                task.addProperty("score", score);
                task.addProperty("max_score", DAILY_GIFT_SCORE);
                task.addProperty("status", score >= DAILY_GIFT_SCORE ? 1 : 0);
                tasks.add(task);
            }
            JsonObject o = ok();
            o.add("tasks", tasks);
            return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- Job 30: family

    private JsonObject family(Request r, User me) {
        Matcher m;
        if ((m = match(r, "GET", "/v1/home-group/week-active-(rank|top-list)")) != null) {
            List<Family> list = new ArrayList<>(families.values());
            list.sort((a, b) -> Long.compare(b.active(), a.active()));
            List<JsonElement> items = new ArrayList<>();
            for (Family f : list) {
                items.add(info(f, me, false));
            }
            return m.group(1).equals("top-list") ? page(r, items.subList(0, Math.min(3, items.size()))) : page(r, items);
        }
        if ((m = match(r, "GET", "/v1/home-group/(base|detail)-info/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(2)));
            if (f == null) {
                return error(1001, "家族不存在");
            }
            JsonObject o = info(f, me, m.group(1).equals("detail"));
            o.addProperty("code", 0);
            o.addProperty("message", "ok");
            return o;
        }
        if ((m = match(r, "POST", "/v1/home-group/apply-join/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(1)));
            if (f == null) {
                return error(1001, "家族不存在");
            }
            if (familyOf(me) != null || f.roles.size() >= MAX_MEMBERS || f.applies.containsValue(me.id)) {
                return error(1001, "不能申请加入该家族");
            }
            f.applies.put(String.valueOf(ids.incrementAndGet()), me.id);
            return ok();
        }
        if ((m = match(r, "GET", "/v1/home-group/apply-list/(\\d+)")) != null) {
            Family f = managed(me, Integer.parseInt(m.group(1)));
            List<JsonElement> items = new ArrayList<>();
            for (Map.Entry<String, Integer> apply : f == null ? Map.<String, Integer>of().entrySet() : f.applies.entrySet()) {
                JsonObject o = person(server.userById(apply.getValue()));
                o.addProperty("apply_log_id", apply.getKey());
                items.add(o);
            }
            return f == null ? error(4002, "没有权限") : page(r, items);
        }
        if ((m = match(r, "POST", "/v1/home-group/(allow|reject)-apply-join/(\\d+)")) != null) {
            for (Family f : families.values()) {
                Integer userId = f.applies.get(m.group(2));
                if (userId != null) {
                    if (managed(me, f.id) == null) {
                        return error(4002, "没有权限");
                    }
                    f.applies.remove(m.group(2));
                    User u = server.userById(userId);
                    if (m.group(1).equals("allow")) {
                        if (u == null || familyOf(u) != null || f.roles.size() >= MAX_MEMBERS) {
                            return error(1001, "对方已加入其他家族或家族已满员");
                        }
                        join(f, u, "MEMBER", "APPLY");
                    }
                    return ok();
                }
            }
            return error(1001, "申请已处理");
        }
        if ((m = match(r, "GET", "/v1/home-group/member-list/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(1)));
            List<JsonElement> items = new ArrayList<>();
            for (Map.Entry<Integer, String> member : f == null ? Map.<Integer, String>of().entrySet() : f.roles.entrySet()) {
                JsonObject o = person(server.userById(member.getKey()));
                o.addProperty("role", member.getValue());
                o.addProperty("week_active_val", String.valueOf(f.weekActive.getOrDefault(member.getKey(), 0L)));
                o.addProperty("total_prestige_val", String.valueOf(f.weekActive.getOrDefault(member.getKey(), 0L)));
                items.add(o);
            }
            return page(r, items);
        }
        if ((m = match(r, "POST", "/v1/home-group/sign-in/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(1)));
            if (f == null || !f.roles.containsKey(me.id)) {
                return error(1001, "不是该家族成员");
            }
            if (!f.signIns.add(LocalDate.now() + ":" + me.id)) {
                return error(1001, "今天已签到");
            }
            f.weekActive.merge(me.id, (long) SIGN_IN_ACTIVE, Long::sum);
            return ok();
        }
        if ((m = match(r, "POST", "/v1/home-group/(exit|kick)/(\\d+)(?:/(\\d+))?")) != null) {
            Family f = families.get(Integer.parseInt(m.group(2)));
            boolean kick = m.group(1).equals("kick");
            int userId = kick && m.group(3) != null ? Integer.parseInt(m.group(3)) : me.id;
            if (f == null || !f.roles.containsKey(userId) || "OWNER".equals(f.roles.get(userId))
                    || kick && !"OWNER".equals(f.roles.get(me.id))) {
                return error(4002, "没有权限");
            }
            f.roles.remove(userId);
            f.weekActive.remove(userId);
            User u = server.userById(userId);
            synchronized (u.extra) {
                u.extra.remove("home_group_info");
            }
            f.exits.add(0, record(u, kick ? "KICK" : "EXIT"));
            return ok();
        }
        if ((m = match(r, "GET", "/v1/home-group/(join|exit)-list/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(2)));
            return page(r, f == null ? new ArrayList<>() : new ArrayList<>(m.group(1).equals("join") ? f.joins : f.exits));
        }
        if ((m = match(r, "GET", "/v1/home-group/week-(active|prestige)-rank/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(2)));
            List<Map.Entry<Integer, String>> members = f == null ? new ArrayList<>() : new ArrayList<>(f.roles.entrySet());
            members.sort((a, b) -> Long.compare(f.weekActive.getOrDefault(b.getKey(), 0L), f.weekActive.getOrDefault(a.getKey(), 0L)));
            List<JsonElement> items = new ArrayList<>();
            for (Map.Entry<Integer, String> member : members) {
                JsonObject o = person(server.userById(member.getKey()));
                String active = String.valueOf(f.weekActive.getOrDefault(member.getKey(), 0L));
                o.addProperty("week_active_val", active);
                o.addProperty("week_prestige_val", active);
                items.add(o);
            }
            return page(r, items);
        }
        if ((m = match(r, "GET", "/v1/home-group/task-info/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(1)));
            if (f == null || !f.roles.containsKey(me.id)) {
                return error(1001, "不是该家族成员");
            }
            JsonObject o = ok();
            long active = f.weekActive.getOrDefault(me.id, 0L);
            o.addProperty("user_id", me.id);
            o.addProperty("avatar", me.avatar);
            o.addProperty("week_active_val", String.valueOf(active));
            o.addProperty("week_prestige_val", String.valueOf(active));
            o.addProperty("today_prestige_val", f.signIns.contains(LocalDate.now() + ":" + me.id) ? String.valueOf(SIGN_IN_ACTIVE) : "0");
            o.addProperty("total_prestige_val", String.valueOf(active));
            JsonArray daily = new JsonArray();
            daily.add(task(DAILY_TASK, "完成家族签到", taskDone(f, me, DAILY_TASK) ? 1 : 0, 1, f.awards.contains(awardKey(me, DAILY_TASK))));
            o.add("daily_task", daily);
            JsonArray week = new JsonArray();
            week.add(task(WEEK_TASK, "本周签到" + WEEK_SIGN_DAYS + "天", Math.min(WEEK_SIGN_DAYS, weekSignIns(f, me)), WEEK_SIGN_DAYS,
                    f.awards.contains(awardKey(me, WEEK_TASK))));
            o.add("week_task", week);
            o.add("reward_task", new JsonArray());
            return o;
        }
        if ((m = match(r, "POST", "/v1/home-group/get-(daily|week)-task-award/(\\d+)")) != null) {
            Family f = familyOf(me);
            int task = Integer.parseInt(m.group(2));
            if (f == null || task != (m.group(1).equals("daily") ? DAILY_TASK : WEEK_TASK) || !taskDone(f, me, task)
                    || !f.awards.add(awardKey(me, task))) {
                return error(1001, "任务未完成或奖励已领取");
            }
            f.weekActive.merge(me.id, (long) TASK_AWARD, Long::sum);
            return ok();
        }
        if ((m = match(r, "GET", "/v1/home-group/invite-list")) != null) {
            Family mine = familyOf(me);
            List<JsonElement> items = new ArrayList<>();
            for (int id : server.social.account(me).follows) {
                User u = server.userById(id);
                if (u != null && server.social.account(u).follows.contains(me.id)) { // friends follow each other
                    JsonObject o = lover(u);
                    o.remove("id");
                    o.addProperty("invited", mine != null && invites.values().stream().anyMatch(i -> i[0] == mine.id && i[2] == u.id));
                    items.add(o);
                }
            }
            return page(r, items);
        }
        if ((m = match(r, "POST", "/v1/home-group/invite-join/(\\d+)")) != null) {
            Family f = families.get(Integer.parseInt(m.group(1)));
            User friend = server.userById(parse(r.param("user_id", "0")));
            if (f == null || !f.roles.containsKey(me.id) || friend == null || familyOf(friend) != null) {
                return error(1001, "不能邀请该好友");
            }
            String id = String.valueOf(ids.incrementAndGet());
            invites.put(id, new int[]{f.id, me.id, friend.id});
            JsonObject body = new JsonObject();
            body.add("data", inviteInfo(id));
            server.chat.send(me, "PRIVATE", String.valueOf(friend.id), "family.invite_add_group", body.toString());
            return ok();
        }
        if ((m = match(r, "GET", "/v1/home-group/invite-info/(\\d+)")) != null) {
            JsonObject o = inviteInfo(m.group(1));
            if (o == null) {
                return error(1001, "邀请已失效");
            }
            o.addProperty("code", 0);
            o.addProperty("message", "ok");
            return o;
        }
        if ((m = match(r, "POST", "/v1/home-group/allow-invite-join/(\\d+)")) != null) {
            int[] invite = invites.get(m.group(1));
            Family f = invite == null ? null : families.get(invite[0]);
            if (f == null || invite[2] != me.id || familyOf(me) != null || f.roles.size() >= MAX_MEMBERS) {
                return error(1001, "邀请已失效");
            }
            invites.remove(m.group(1));
            join(f, me, "MEMBER", "INVITE");
            return ok();
        }
        if ((m = match(r, "GET", "/v1/home-group/play-list/(\\d+)")) != null) {
            return page(r, new ArrayList<>()); // the family games are H5 pages this server has none of
        }
        return null;
    }

    private static String awardKey(User me, int task) {
        LocalDate today = LocalDate.now();
        return (task == DAILY_TASK ? today.toString() : today.with(java.time.DayOfWeek.MONDAY) + "/week") + ":" + me.id + ":" + task;
    }

    private static int weekSignIns(Family f, User me) {
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        int days = 0;
        for (int d = 0; d < 7; d++) {
            days += f.signIns.contains(monday.plusDays(d) + ":" + me.id) ? 1 : 0;
        }
        return days;
    }

    private static boolean taskDone(Family f, User me, int task) {
        return task == DAILY_TASK ? f.signIns.contains(LocalDate.now() + ":" + me.id) : weekSignIns(f, me) >= WEEK_SIGN_DAYS;
    }

    /** A family task as the task page lists it: 0 not done, 1 done and its award waiting, 2 award drawn. */
    private static JsonObject task(int id, String desc, int now, int total, boolean drawn) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("desc", desc);
        t.addProperty("active_val", TASK_AWARD);
        t.addProperty("prestige_val", TASK_AWARD);
        t.addProperty("status", drawn ? 2 : now >= total ? 1 : 0);
        JsonObject process = new JsonObject();
        process.addProperty("now", now);
        process.addProperty("total", total);
        t.add("process", process);
        return t;
    }

    /** What an invitation shows: the family, who invited, its members' faces. */
    private JsonObject inviteInfo(String id) {
        int[] invite = invites.get(id);
        Family f = invite == null ? null : families.get(invite[0]);
        if (f == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("home_group_id", f.id);
        o.addProperty("invite_log_id", id);
        o.addProperty("invite_user_nickname", server.userById(invite[1]).nickname);
        o.addProperty("name", f.name);
        o.addProperty("user_cnt", f.roles.size());
        o.addProperty("month_change_home_group_max_cnt", MONTH_FAMILY_CHANGES);
        JsonArray faces = new JsonArray();
        f.roles.keySet().forEach(uid -> faces.add(server.userById(uid).avatar));
        o.add("user_avatar_list", faces);
        return o;
    }

    private Family familyOf(User u) {
        for (Family f : families.values()) {
            if (f.roles.containsKey(u.id)) {
                return f;
            }
        }
        return null;
    }

    /** The family if this user is its owner or a manager, else null. */
    private Family managed(User me, int familyId) {
        Family f = families.get(familyId);
        String role = f == null ? null : f.roles.get(me.id);
        return "OWNER".equals(role) || "MANAGER".equals(role) ? f : null;
    }

    private void join(Family f, User u, String role, String how) {
        f.roles.put(u.id, role);
        f.applies.values().removeIf(id -> id == u.id);
        JsonObject info = new JsonObject();
        info.addProperty("id", f.id);
        info.addProperty("name", f.name);
        info.addProperty("avatar", "");
        info.addProperty("role", role);
        synchronized (u.extra) {
            u.extra.add("home_group_info", info);
        }
        f.joins.add(0, record(u, how));
    }

    private JsonObject record(User u, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty(type.equals("EXIT") || type.equals("KICK") ? "exit_type" : "join_type", type);
        o.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    private JsonObject info(Family f, User me, boolean detail) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("name", f.name);
        o.addProperty("avatar", "");
        o.addProperty("introduction", f.introduction);
        o.addProperty("user_cnt", f.roles.size());
        o.addProperty("max_user_cnt", MAX_MEMBERS);
        o.addProperty("week_active_val", String.valueOf(f.active()));
        o.addProperty("week_prestige_val", String.valueOf(f.active()));
        o.addProperty("sign_in", f.signIns.contains(LocalDate.now() + ":" + me.id));
        List<Family> ranked = new ArrayList<>(families.values());
        ranked.sort((a, b) -> Long.compare(b.active(), a.active()));
        o.addProperty("week_active_rank", ranked.indexOf(f) + 1);
        // A member can join no other family: the app shows that as full, as it does on a family's home page.
        String status = f.roles.containsKey(me.id) || familyOf(me) != null ? "USER_FULL"
                : f.applies.containsValue(me.id) ? "APPLIED" : f.roles.size() >= MAX_MEMBERS ? "USER_FULL" : "ALLOW_APPLY";
        o.addProperty("apply_status", status);
        JsonObject level = new JsonObject();
        level.addProperty("level", 1 + (int) (f.active() / 1000));
        level.addProperty("icon", ""); // no level art here: the app hides the badge
        o.add("home_group_level", level);
        if (detail) {
            JsonArray users = new JsonArray();
            for (Map.Entry<Integer, String> member : f.roles.entrySet()) {
                User u = server.userById(member.getKey());
                JsonObject x = new JsonObject();
                x.addProperty("id", member.getKey());
                x.addProperty("name", u == null ? "" : u.nickname);
                x.addProperty("avatar", u == null ? "" : u.avatar);
                x.addProperty("role", member.getValue());
                users.add(x);
            }
            o.add("user_list", users);
            o.add("room_list", new JsonArray());
            o.addProperty("room_user_cnt", 0);
        }
        return o;
    }

    /** The newest love-wall entry (the home page shows it), or null. */
    JsonObject newestLove() {
        return loveWall.isEmpty() ? null : loveWall.get(0).deepCopy();
    }

    /** A user on the love wall: with id and the wealth level (from the coins spent, as the user centre counts it). */
    JsonObject lover(User u) {
        JsonObject o = person(u);
        o.addProperty("id", u.id);
        JsonObject level = new JsonObject();
        level.addProperty("level", RoomRoutes.level(server.social.account(u).costTotal));
        o.add("level", level);
        return o;
    }

    /** The user fields the family lists show: the user's own (SocialRoutes.base), empty ones for a user gone since. */
    private JsonObject person(User u) {
        JsonObject o = u == null ? new JsonObject() : server.social.base(u);
        o.addProperty("user_id", u == null ? 0 : u.id);
        o.addProperty("nickname", u == null ? "" : u.nickname);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        o.addProperty("sex", u == null ? 0 : u.sex);
        o.addProperty("age", u == null ? 0 : SocialRoutes.age(u.birthday));
        return o;
    }

    /** One page of items in the app's list envelope (page, size from the query; page 1 by default). */
    private static JsonObject page(Request r, List<JsonElement> items) {
        int page = Math.max(1, parse(r.param("page", "1")));
        int size = Math.max(1, parse(r.param("size", r.param("page_size", "20"))));
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        o.add("items", list);
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("total", items.size());
        o.addProperty("total_page", Math.max(1, (items.size() + size - 1) / size));
        return o;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
