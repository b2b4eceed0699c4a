// Stand-in for the game endpoints of the app's own HTTP API that the room endpoints leave over: the team fight
// (room-team-fight/*), the dating mode (room/dating/*, room/{id}/my-mvp), the undercover game (room/spy/*) and the
// koi rounds that koi gifts start (room/{gift_id}/koi).
// Results are computed from what the app sent (teams, choices, votes, the gifts in RoomStore) and pushed to the room's
// socket connections; a fight ends when its minutes are up (RoomStore.minute()) and its punishment time follows, a game
// stage ends when its seconds are up.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;
import standin.RoomStore.GiftRecord;
import standin.RoomStore.Room;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

/**
 * Holds all fight, dating, undercover and koi state only in in-memory maps, so nothing survives a
 * restart; handle and the package-level hooks lock this object, and the single daemon timer thread
 * takes the same lock before it acts.
 */
public class GameRoutes implements ApiStandInServer.Routes {

    /** A team fight in one room. */
    static final class Fight {
        final int roomId;
        final List<Integer> red = new ArrayList<>();
        final List<Integer> blue = new ArrayList<>();
        final long started = System.currentTimeMillis();
        long ends;
        int added; // minutes added to the fight
        boolean over;

        Fight(int roomId) {
            this.roomId = roomId;
        }
    }

    /** Dating mode in one room: the stage (1 to 3), who chose whom, the gifts since it began. */
    static final class Dating {
        final long since = System.currentTimeMillis();
        int stage = 1;
        final Map<Integer, Integer> likes = new HashMap<>();
        final java.util.Set<Integer> published = new java.util.HashSet<>();
        int mvp;
    }

    /** An undercover game in one room: the players in joining order (the first one runs it) and the round. */
    static final class Spy {
        final int roomId;
        final List<Integer> players = new ArrayList<>();
        final Map<Integer, String> status = new HashMap<>(); // NORMAL, DIE, FLEE
        final List<Integer> spies = new ArrayList<>();
        final Map<Integer, Integer> votes = new LinkedHashMap<>(); // voter -> voted
        String[] words;
        boolean gaming;
        int round;
        String stage = "";
        int speaker; // player no (1-based) speaking now
        long stageEnds;
        int seq; // counts stage changes, so a stale timer does nothing

        Spy(int roomId) {
            this.roomId = roomId;
        }

        boolean alive(int id) {
            return "NORMAL".equals(status.get(id));
        }
    }

    /** A koi round in one room: started by a koi gift, open to more of that gift until its countdown ends. */
    static final class Koi {
        final JsonObject gift;
        final int trigger;
        final long started = System.currentTimeMillis();
        final long ends;
        final Map<Integer, Long> spent = new LinkedHashMap<>();
        boolean ending;
        int winner;
        long winnerReward;
        long triggerReward;

        Koi(JsonObject gift, int trigger, long ends) {
            this.gift = gift;
            this.trigger = trigger;
            this.ends = ends;
        }
    }

    /** The koi tab's animation while a round runs: an .svga the web host serves (MainRoutes). */
    private static final String KOI_SVGA = "h5/effect/koi_show_type.svga";
    private static final Pattern KOI_PATH = Pattern.compile("/v1/room/(\\d+)/koi");
    private static final Pattern SPY_PATH = Pattern.compile("/v1/room/spy/(?:([a-z-]+)/)?(\\d+)(?:/(\\d+))?");
    private static final Pattern DATING_PATH = Pattern.compile("/v1/room/(?:dating/([a-z-]+)/(\\d+)(?:/(\\d+))?|(\\d+)/my-mvp)");
    private static final Pattern ROOM_PATH = Pattern.compile("/v1/room-team-fight/([a-z-]+)(?:/(\\d+))?(?:/(\\d+))?");

    private final ApiStandInServer server;
    private final RoomRoutes rooms;
    private final RoomStore store;
    private final JsonObject config;
    private final Map<Integer, Fight> fights = new HashMap<>();
    private final Map<Integer, Fight> punished = new HashMap<>(); // room -> its fight in the punishment time
    private final Map<Integer, Dating> datings = new HashMap<>();
    private final Map<Integer, Spy> spyGames = new HashMap<>();
    private final JsonObject spyConfig;
    private final JsonObject koiConfig;
    private final Map<Integer, Koi> kois = new HashMap<>(); // room -> its running or last round
    private final List<Fight> ended = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in game timer");
        t.setDaemon(true);
        return t;
    });

    public GameRoutes(ApiStandInServer server, RoomRoutes rooms) {
        this.server = server;
        this.rooms = rooms;
        this.store = rooms.store;
        this.config = server.dataFile("room-config.json").getAsJsonObject("team_fight");
        this.spyConfig = server.dataFile("room-config.json").getAsJsonObject("spy");
        this.koiConfig = server.dataFile("room-config.json").getAsJsonObject("koi");
        rooms.games = this;
    }

    @Override
    public synchronized JsonObject handle(Request r) {
        if (r.path.startsWith("/v1/room/spy/") && r.user == null) {
            return error(401, "登录已失效");
        }
        if (r.path.equals("/v1/room/spy/user/gaming-room-id")) {
            JsonObject reply = ok();
            int roomId = 0;
            for (Spy game : spyGames.values()) {
                if (game.gaming && game.alive(r.user.id)) {
                    roomId = game.roomId;
                }
            }
            reply.addProperty("room_id", roomId);
            return reply;
        }
        Matcher k = KOI_PATH.matcher(r.path);
        if (k.matches() && r.method.equals("GET")) {
            return r.user == null ? error(401, "登录已失效") : koiDetail(r.user, Integer.parseInt(k.group(1)));
        }
        Matcher sp = SPY_PATH.matcher(r.path);
        if (sp.matches()) {
            Room room = store.rooms.get(Integer.parseInt(sp.group(2)));
            return room == null ? error(4100, "房间不存在") : spy(r, sp.group(1) == null ? "" : sp.group(1), room,
                    sp.group(3) == null ? 0 : Integer.parseInt(sp.group(3)));
        }
        Matcher d = DATING_PATH.matcher(r.path);
        if (d.matches()) {
            if (r.user == null) {
                return error(401, "登录已失效");
            }
            Room room = store.rooms.get(Integer.parseInt(d.group(2) != null ? d.group(2) : d.group(4)));
            return room == null ? error(4100, "房间不存在") : dating(r, d.group(1) == null ? "my-mvp" : d.group(1), room,
                    d.group(3) == null ? 0 : Integer.parseInt(d.group(3)));
        }
        Matcher m = ROOM_PATH.matcher(r.path);
        if (!m.matches()) {
            return null;
        }
        if (r.user == null) {
            return error(401, "登录已失效");
        }
        if (m.group(1).equals("static-resource")) {
            // No art stands behind this server: no weapon level art, no animations.
            JsonObject reply = ok();
            reply.addProperty("mvp_svga_url", "");
            reply.addProperty("mvp_mic_seat_url", "");
            reply.addProperty("arms_init_img_url", "");
            reply.add("level_list", new JsonArray());
            return reply;
        }
        JsonObject body = body(r);
        int roomId = m.group(2) != null ? Integer.parseInt(m.group(2)) : body.has("room_id") ? body.get("room_id").getAsInt() : 0;
        Room room = store.rooms.get(roomId);
        if (room == null) {
            return error(4100, "房间不存在");
        }
        switch (m.group(1)) {
            case "start-page-info": {
                JsonObject reply = ok();
                JsonArray seats = new JsonArray();
                for (int no = 0; no < room.seats.length; no++) {
                    seats.add(rooms.seat(room, no));
                }
                reply.add("seat_list", seats);
                reply.addProperty("left_times", config.get("daily_limit").getAsInt() - fightsToday(room.id));
                reply.add("time_list", config.get("minutes"));
                return reply;
            }
            case "start-fight":
                return start(r.user, room, body);
            case "off-fight":
                if (!room.manages(r.user)) {
                    return error(4003, "没有权限");
                }
                Fight fight = fights.get(room.id);
                if (fight == null) {
                    return error(22004, "当前没有队战");
                }
                end(fight);
                return ok();
            case "add-time-info": {
                JsonObject reply = ok();
                Fight running = fights.get(room.id);
                int added = running == null ? 0 : running.added;
                int max = config.get("max_add_minutes").getAsInt();
                JsonArray times = new JsonArray();
                for (JsonElement e : config.getAsJsonArray("add_minutes")) {
                    JsonObject time = new JsonObject();
                    time.add("minutes", e);
                    time.addProperty("enable", running != null && added + e.getAsInt() <= max);
                    times.add(time);
                }
                reply.addProperty("max_add_time_minutes", max);
                reply.addProperty("now_add_time_minutes", added);
                reply.add("add_time_list", times);
                return reply;
            }
            case "add-time":
                return addTime(r.user, room, m.group(3) == null ? 0 : Integer.parseInt(m.group(3)));
            case "off-punishment":
                if (!room.manages(r.user)) {
                    return error(4003, "没有权限");
                }
                if (!punished.containsKey(room.id)) {
                    return error(22004, "当前没有惩罚");
                }
                punishmentOver(punished.get(room.id));
                return ok();
            default:
                return null;
        }
    }

    private JsonObject dating(Request r, String what, Room room, int userId) {
        User me = r.user;
        Dating dating = datings.get(room.id);
        if (what.equals("on") && r.method.equals("POST")) {
            if (!room.manages(me)) {
                return error(4003, "没有权限");
            }
            if (dating == null) {
                datings.put(room.id, new Dating());
                rooms.push(room, "room_dating.start", stage(1));
            }
            return ok();
        }
        if (dating == null) {
            return error(4501, "交友模式未开启");
        }
        switch (what + " " + r.method) {
            case "off DELETE":
            case "next-stage PATCH":
            case "reset PUT":
            case "publish-choose-like PATCH":
                if (!room.manages(me)) {
                    return error(4003, "没有权限");
                }
                break;
            default:
        }
        switch (what + " " + r.method) {
            case "off DELETE":
                datings.remove(room.id);
                rooms.push(room, "room_dating.stop", stage(0));
                return ok();
            case "next-stage PATCH":
                dating.stage = dating.stage % 3 + 1;
                rooms.push(room, "room_dating.stage_change", stage(dating.stage));
                return ok();
            case "reset PUT":
                dating.stage = 1;
                dating.likes.clear();
                dating.published.clear();
                rooms.push(room, "room_dating.stage_change", stage(1));
                return ok();
            case "choose-like POST": {
                if (dating.stage != 2) {
                    return error(4502, "当前不是心动选择阶段");
                }
                if (room.seatOf(me.id) < 0 || room.seatOf(userId) < 0 || userId == me.id) {
                    return error(4503, "只能选择麦上的其他嘉宾");
                }
                dating.likes.put(me.id, userId);
                JsonObject data = new JsonObject();
                data.addProperty("user_id", me.id);
                data.addProperty("choose_user_id", userId);
                rooms.push(room, "room_dating.user_choose_like", data);
                return ok();
            }
            case "choose-like DELETE": {
                dating.likes.remove(me.id);
                JsonObject data = new JsonObject();
                data.addProperty("user_id", me.id);
                rooms.push(room, "room_dating.user_cancel_choose_like", data);
                return ok();
            }
            case "publish-choose-like PATCH": {
                if (dating.stage != 3) {
                    return error(4504, "当前不是公布阶段");
                }
                Integer chosen = dating.likes.get(userId);
                dating.published.add(userId);
                JsonObject data = new JsonObject();
                data.addProperty("user_id", userId);
                data.addProperty("choose_user_id", chosen == null ? 0 : chosen);
                rooms.push(room, "room_dating.publish_choose_like", data);
                if (chosen != null && Integer.valueOf(userId).equals(dating.likes.get(chosen))) {
                    // Both chose each other: hand in hand.
                    JsonObject pair = new JsonObject();
                    pair.add("user_1", rooms.user(server.userById(userId)));
                    pair.add("user_2", rooms.user(server.userById(chosen)));
                    JsonObject effect = new JsonObject();
                    effect.addProperty("name", "牵手成功");
                    effect.addProperty("font_color", "FEFFFE"); // the names' colour on the picture, without '#' as the app reads it
                    effect.addProperty("svga_url", "http://127.0.0.1:" + r.exchange.getLocalAddress().getPort() + "/h5/effect/dating_success.svga");
                    pair.add("effect", effect);
                    rooms.push(room, "room_dating.dating_success", pair);
                }
                return ok();
            }
            case "my-mvp GET": {
                Map<Integer, Long> sent = sentSince(room.id, dating.since);
                JsonObject reply = ok();
                long top = dating.mvp == 0 ? 0 : sent.getOrDefault(dating.mvp, 0L);
                reply.addProperty("mvp", dating.mvp != 0 && dating.mvp == me.id);
                reply.addProperty("gap", Math.max(0, top + 1 - sent.getOrDefault(me.id, 0L)));
                if (dating.mvp != 0) {
                    JsonObject mvp = rooms.user(server.userById(dating.mvp));
                    mvp.addProperty("total", top);
                    reply.add("mvp_user", mvp);
                }
                return reply;
            }
            default:
                return null;
        }
    }

    private JsonObject spy(Request r, String what, Room room, int userId) {
        User me = r.user;
        Spy game = spyGames.get(room.id);
        if (what.isEmpty() && r.method.equals("POST")) {
            if (!room.manages(me)) {
                return error(4003, "没有权限");
            }
            if (game == null) {
                spyGames.put(room.id, new Spy(room.id));
                JsonObject data = new JsonObject();
                data.addProperty("on_user_id", me.id);
                data.addProperty("room_id", room.id);
                rooms.push(room, "room_spy.on", data);
            }
            return ok();
        }
        if (game == null) {
            return error(4601, "谁是卧底未开启");
        }
        switch (what + " " + r.method) {
            case " DELETE":
                if (!room.manages(me)) {
                    return error(4003, "没有权限");
                }
                game.seq++;
                spyGames.remove(room.id);
                JsonObject off = new JsonObject();
                off.addProperty("room_id", room.id);
                rooms.push(room, "room_spy.off", off);
                return ok();
            case " GET":
                return spyState(game, me.id);
            case "join POST":
                if (game.gaming) {
                    return error(4602, "游戏已开始");
                }
                if (room.seatOf(me.id) < 0) {
                    return error(4112, "请先上麦");
                }
                if (game.players.size() >= spyConfig.get("max_players").getAsInt()) {
                    return error(4603, "游戏人数已满");
                }
                if (!game.players.contains(me.id)) {
                    game.players.add(me.id);
                    game.status.put(me.id, "NORMAL");
                }
                playersChanged(game);
                return ok();
            case "exit POST":
                if (!game.players.contains(me.id)) {
                    return error(4604, "你不在游戏中");
                }
                if (!game.gaming) {
                    game.players.remove((Integer) me.id);
                    game.status.remove(me.id);
                    playersChanged(game);
                    return ok();
                }
                if (game.alive(me.id)) {
                    game.status.put(me.id, "FLEE");
                    JsonObject flee = new JsonObject();
                    flee.add("player_user", gameUser(game, me.id));
                    rooms.push(room, "room_spy.user_flee", flee);
                    if (!gameOver(game) && "SPEAK".equals(game.stage) && game.players.get(game.speaker - 1) == me.id) {
                        nextSpeaker(game);
                    } else if (!game.stage.isEmpty() && "VOTE".equals(game.stage) && votesIn(game)) {
                        tally(game);
                    }
                }
                return ok();
            case "start POST":
                if (game.players.isEmpty() || game.players.get(0) != me.id) {
                    return error(4003, "只有房主可以开始游戏");
                }
                if (game.gaming) {
                    return error(4602, "游戏已开始");
                }
                if (game.players.size() < spyConfig.get("min_players").getAsInt()) {
                    return error(4605, "人数不足");
                }
                startSpy(game);
                return ok();
            case "skip-speak POST":
                if (!"SPEAK".equals(game.stage) || game.players.get(game.speaker - 1) != me.id) {
                    return error(4606, "还没轮到你发言");
                }
                nextSpeaker(game);
                return ok();
            case "vote POST": {
                if (!"VOTE".equals(game.stage)) {
                    return error(4607, "现在不是投票阶段");
                }
                if (!game.alive(me.id) || !game.alive(userId) || userId == me.id || game.votes.containsKey(me.id)) {
                    return error(4608, "不能投这一票");
                }
                game.votes.put(me.id, userId);
                JsonObject data = new JsonObject();
                data.addProperty("no", game.players.indexOf(userId) + 1);
                data.addProperty("user_id", userId);
                data.addProperty("vote_user_id", me.id);
                rooms.push(room, "room_spy.user_vote_latest_result", data);
                if (votesIn(game)) {
                    tally(game);
                }
                return ok();
            }
            default:
                return null;
        }
    }

    private void startSpy(Spy game) {
        java.util.Random random = new java.util.Random(game.roomId * 31L + System.currentTimeMillis());
        JsonArray pairs = spyConfig.getAsJsonArray("words");
        JsonArray pair = pairs.get(random.nextInt(pairs.size())).getAsJsonArray();
        game.words = new String[]{pair.get(0).getAsString(), pair.get(1).getAsString()};
        game.spies.clear();
        int spyCount = game.players.size() > 6 ? 2 : 1;
        List<Integer> shuffled = new ArrayList<>(game.players);
        java.util.Collections.shuffle(shuffled, random);
        game.spies.addAll(shuffled.subList(0, spyCount));
        game.gaming = true;
        game.round = 0;
        JsonObject data = new JsonObject();
        data.addProperty("civilian_count", game.players.size() - spyCount);
        data.addProperty("spy_count", spyCount);
        data.addProperty("civilian_words", game.words[0]);
        data.addProperty("spy_words", game.words[1]);
        data.addProperty("first_speak_player_no", 1);
        data.add("player_user_ids", ids(game.players));
        data.add("spy_user_ids", ids(game.spies));
        rooms.push(store.rooms.get(game.roomId), "room_spy.start", data);
        nextRound(game);
    }

    private void nextRound(Spy game) {
        game.round++;
        game.votes.clear();
        game.speaker = 0;
        JsonObject data = new JsonObject();
        data.addProperty("round", game.round);
        data.addProperty("first_speak_player_no", firstAliveFrom(game, 1));
        rooms.push(store.rooms.get(game.roomId), "room_spy.round_start", data);
        nextSpeaker(game);
    }

    private int firstAliveFrom(Spy game, int no) {
        for (int i = no; i <= game.players.size(); i++) {
            if (game.alive(game.players.get(i - 1))) {
                return i;
            }
        }
        return 0;
    }

    /** The next living player speaks; after the last one the vote begins. */
    private void nextSpeaker(Spy game) {
        int next = firstAliveFrom(game, game.speaker + 1);
        if (next == 0) {
            game.stage = "VOTE";
            game.votes.clear();
            int seconds = spyConfig.get("vote_seconds").getAsInt();
            JsonObject data = new JsonObject();
            JsonArray alive = new JsonArray();
            game.players.stream().filter(game::alive).forEach(alive::add);
            data.add("user_ids", alive);
            data.addProperty("timeRemain", seconds);
            rooms.push(store.rooms.get(game.roomId), "room_spy.vote_start", data);
            later(game, seconds, () -> tally(game));
            return;
        }
        game.stage = "SPEAK";
        game.speaker = next;
        int seconds = spyConfig.get("speak_seconds").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("no", next);
        data.addProperty("user_id", game.players.get(next - 1));
        data.addProperty("timeRemain", seconds);
        rooms.push(store.rooms.get(game.roomId), "room_spy.user_speak", data);
        later(game, seconds, () -> nextSpeaker(game));
    }

    /** Runs a stage's timeout unless the stage has moved on by then. */
    private void later(Spy game, int seconds, Runnable action) {
        int seq = ++game.seq;
        game.stageEnds = System.currentTimeMillis() + seconds * 1000L;
        timer.schedule(() -> {
            synchronized (this) {
                if (game.seq == seq && spyGames.get(game.roomId) == game) {
                    action.run();
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    private boolean votesIn(Spy game) {
        return game.players.stream().filter(game::alive).allMatch(game.votes::containsKey);
    }

    /** Counts the votes: the one player with most votes dies; a tie kills nobody. Then the game ends or goes on. */
    private void tally(Spy game) {
        game.seq++;
        Map<Integer, Integer> counts = new HashMap<>();
        game.votes.values().forEach(id -> counts.merge(id, 1, Integer::sum));
        int most = counts.values().stream().max(Integer::compare).orElse(0);
        List<Integer> top = new ArrayList<>();
        counts.forEach((id, n) -> {
            if (n == most) {
                top.add(id);
            }
        });
        Room room = store.rooms.get(game.roomId);
        if (top.size() == 1) {
            int dead = top.get(0);
            game.status.put(dead, "DIE");
            JsonObject data = new JsonObject();
            data.add("player_user", gameUser(game, dead));
            data.addProperty("spy", game.spies.contains(dead));
            rooms.push(room, "room_spy.user_die", data);
        } else {
            rooms.push(room, "room_spy.no_user_die", new JsonObject());
        }
        if (!gameOver(game)) {
            nextRound(game);
        }
    }

    /** Ends the game when no spy lives, or the living spies are as many as the living civilians. */
    private boolean gameOver(Spy game) {
        long spies = game.spies.stream().filter(game::alive).count();
        long civilians = game.players.stream().filter(id -> !game.spies.contains(id) && game.alive(id)).count();
        if (spies > 0 && spies < civilians) {
            return false;
        }
        game.seq++;
        game.gaming = false;
        game.stage = "";
        JsonObject data = new JsonObject();
        data.addProperty("spy_win", spies > 0);
        data.addProperty("spy_words", game.words[1]);
        data.addProperty("civilian_words", game.words[0]);
        JsonArray spyUsers = new JsonArray();
        JsonArray civilianUsers = new JsonArray();
        for (int id : game.players) {
            (game.spies.contains(id) ? spyUsers : civilianUsers).add(gameUser(game, id));
        }
        data.add("spy_player_users", spyUsers);
        data.add("civilian_player_users", civilianUsers);
        rooms.push(store.rooms.get(game.roomId), "room_spy.game_over", data);
        // The next game starts with the same players, all back to normal.
        game.players.forEach(id -> game.status.put(id, "NORMAL"));
        return true;
    }

    private void playersChanged(Spy game) {
        JsonObject data = new JsonObject();
        JsonArray users = new JsonArray();
        for (int id : game.players) {
            users.add(gameUser(game, id));
        }
        data.add("player_users", users);
        rooms.push(store.rooms.get(game.roomId), "room_spy.player_change", data);
    }

    private JsonObject gameUser(Spy game, int id) {
        JsonObject o = rooms.user(server.userById(id));
        o.addProperty("no", game.players.indexOf(id) + 1);
        o.addProperty("status", game.status.getOrDefault(id, "NORMAL"));
        o.addProperty("speaking", "SPEAK".equals(game.stage) && game.speaker > 0 && game.players.get(game.speaker - 1) == id);
        JsonArray votedBy = new JsonArray();
        game.votes.forEach((voter, voted) -> {
            if (voted == id) {
                votedBy.add(game.players.indexOf(voter) + 1);
            }
        });
        o.add("vote_nos", votedBy);
        if (!game.gaming && game.words != null) {
            o.addProperty("spy", game.spies.contains(id));
        }
        return o;
    }

    /** The game as one player sees it: only the player's own word, and whom the player may vote for. */
    private JsonObject spyState(Spy game, int me) {
        JsonObject reply = ok();
        reply.addProperty("gaming", game.gaming);
        JsonArray users = new JsonArray();
        for (int id : game.players) {
            users.add(gameUser(game, id));
        }
        reply.add("player_users", users);
        JsonObject info = new JsonObject();
        info.addProperty("round", game.round);
        info.addProperty("stage", game.stage);
        info.addProperty("stage_countdown", Math.max(0, (game.stageEnds - System.currentTimeMillis()) / 1000));
        info.addProperty("civilian_count", game.players.size() - game.spies.size());
        info.addProperty("spy_count", game.spies.size());
        info.addProperty("speaking_player_no", "SPEAK".equals(game.stage) ? game.speaker : 0);
        reply.add("info", info);
        if (game.players.contains(me)) {
            JsonObject self = new JsonObject();
            self.addProperty("status", game.status.get(me));
            self.addProperty("words", game.words == null ? "" : game.words[game.spies.contains(me) ? 1 : 0]);
            JsonArray canVote = new JsonArray();
            if ("VOTE".equals(game.stage) && game.alive(me) && !game.votes.containsKey(me)) {
                game.players.stream().filter(id -> id != me && game.alive(id)).forEach(canVote::add);
            }
            self.add("can_vote_user_ids", canVote);
            reply.add("self_data", self);
        }
        return reply;
    }

    private static JsonArray ids(List<Integer> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** Coins sent in the room since a time, per sender. */
    private Map<Integer, Long> sentSince(int roomId, long since) {
        Map<Integer, Long> sent = new HashMap<>();
        for (GiftRecord g : store.gifts) {
            if (g.roomId == roomId && g.time >= since) {
                sent.merge(g.from, g.coins, Long::sum);
            }
        }
        return sent;
    }

    /** A seat's chat_info in a dating room gets the game_data (Message.GameData) of its user's stage and choice. */
    synchronized void datingSeat(Room room, int userId, JsonObject chat) {
        Dating dating = datings.get(room.id);
        if (dating == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", sentSince(room.id, dating.since).getOrDefault(userId, 0L));
        Integer chosen = dating.likes.get(userId);
        JsonObject choice = new JsonObject();
        if (chosen != null) {
            choice.add("choose_user", rooms.user(server.userById(chosen)));
        }
        if (dating.stage == 2) {
            choice.addProperty("choose_ok", chosen != null);
            data.add("stage2_data", choice);
        } else if (dating.stage == 3) {
            choice.addProperty("publish_ok", dating.published.contains(userId));
            data.add("stage3_data", choice);
        }
        JsonObject game = new JsonObject();
        game.addProperty("game_type", "DATING");
        game.add("data", data);
        chat.add("game_data", game);
    }

    /** A fight's player on a seat: the chat_info's game_data, with the team, the number in the fight (red 1-4, blue 5 on) and the score. */
    synchronized void fightSeat(Room room, int userId, JsonObject chat) {
        Fight fight = fights.containsKey(room.id) ? fights.get(room.id) : punished.get(room.id);
        if (fight == null || !fight.red.contains(userId) && !fight.blue.contains(userId)) {
            return;
        }
        boolean red = fight.red.contains(userId);
        JsonObject data = new JsonObject();
        data.addProperty("team", red ? "RED" : "BLUE");
        data.addProperty("team_fight_seat_no", red ? fight.red.indexOf(userId) + 1 : fight.blue.indexOf(userId) + 5);
        data.addProperty("score", score(fight, List.of(userId)));
        JsonObject game = new JsonObject();
        game.addProperty("game_type", "TEAM_FIGHT");
        game.add("data", data);
        chat.add("game_data", game);
    }

    private static JsonObject stage(int stage) {
        JsonObject data = new JsonObject();
        data.addProperty("stage", stage);
        return data;
    }

    private JsonObject start(User me, Room room, JsonObject body) {
        if (!room.manages(me)) {
            return error(4003, "没有权限");
        }
        if (fights.containsKey(room.id)) {
            return error(22003, "队战进行中");
        }
        if (fightsToday(room.id) >= config.get("daily_limit").getAsInt()) {
            return error(22003, "今日队战次数已用完");
        }
        Fight fight = new Fight(room.id);
        for (JsonElement e : body.getAsJsonArray("team_red_user_ids")) {
            fight.red.add(e.getAsInt());
        }
        for (JsonElement e : body.getAsJsonArray("team_blue_user_ids")) {
            fight.blue.add(e.getAsInt());
        }
        for (int id : concat(fight.red, fight.blue)) {
            if (room.seatOf(id) < 0) {
                return error(22003, "队员需要在麦上");
            }
        }
        if (fight.red.isEmpty() || fight.blue.isEmpty()) {
            return error(22003, "每队队员必须大于零");
        }
        int minutes = body.has("length_of_time") ? body.get("length_of_time").getAsInt() : 5;
        fight.ends = fight.started + minutes * RoomStore.minute();
        fights.put(room.id, fight);
        JsonObject data = new JsonObject();
        data.add("game_info", gameInfo(fight));
        data.add("seat_list", fightSeats(room, fight));
        rooms.push(room, "room.team_fight.start", data);
        endOnTime(fight);
        return ok();
    }

    /** Ends the fight when its time is up, the minutes added since it started included. */
    private void endOnTime(Fight fight) {
        timer.schedule(() -> {
            synchronized (this) {
                if (System.currentTimeMillis() < fight.ends) {
                    endOnTime(fight);
                } else {
                    end(fight);
                }
            }
        }, fight.ends - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    private JsonObject addTime(User me, Room room, int minutes) {
        if (!room.manages(me)) {
            return error(4003, "没有权限");
        }
        Fight fight = fights.get(room.id);
        if (fight == null) {
            return error(22004, "当前没有队战");
        }
        if (fight.added + minutes > config.get("max_add_minutes").getAsInt()) {
            return error(22005, "超过可加时长");
        }
        fight.added += minutes;
        fight.ends += minutes * RoomStore.minute();
        JsonObject data = new JsonObject();
        data.addProperty("end_timestamp", fight.ends);
        rooms.push(room, "room.team_fight.add_fight_time", data);
        return ok();
    }

    /** The koi round of the caller's room for a gift; 4513 when none has been started there. */
    private JsonObject koiDetail(User me, int giftId) {
        Koi koi = null;
        for (Map.Entry<Integer, Koi> e : kois.entrySet()) {
            Room room = store.rooms.get(e.getKey());
            if (room != null && room.online.containsKey(me.id) && e.getValue().gift.get("id").getAsInt() == giftId) {
                koi = e.getValue();
            }
        }
        if (koi == null) {
            return error(4513, "送出锦鲤礼物即可开启锦鲤");
        }
        JsonObject reply = ok();
        reply.addProperty("gift_id", giftId);
        reply.add("gift_name", koi.gift.get("name"));
        reply.add("gift_pic", koi.gift.get("pic_url"));
        reply.addProperty("ending", koi.ending);
        reply.addProperty("countdown_second", Math.max(0, (koi.ends - System.currentTimeMillis()) / 1000));
        reply.add("min_multiple", koiConfig.get("min_multiple"));
        reply.add("max_multiple", koiConfig.get("max_multiple"));
        reply.add("jin_li_user_count", koiConfig.get("winners"));
        reply.addProperty("total_amount", koi.spent.values().stream().mapToLong(Long::longValue).sum());
        JsonObject trigger = rooms.user(server.userById(koi.trigger));
        trigger.addProperty("reward_desc", "触发奖励" + koiConfig.get("trigger_ratio").getAsInt() + "%");
        trigger.addProperty("reward_amount", koi.triggerReward);
        reply.add("trigger_user", trigger);
        if (koi.winner != 0) {
            JsonObject winner = rooms.user(server.userById(koi.winner));
            winner.addProperty("reward_desc", "锦鲤返奖");
            winner.addProperty("reward_amount", koi.winnerReward);
            reply.add("jin_li_user", winner);
        }
        JsonArray joined = new JsonArray();
        koi.spent.forEach((id, amount) -> {
            JsonObject o = rooms.user(server.userById(id));
            o.addProperty("total_amount", amount);
            joined.add(o);
        });
        reply.add("join_users", joined);
        return reply;
    }

    /** The koi rounds running now, as the gift list's time check carries them (the check names no room, so all rooms'). */
    synchronized void koiComeData(JsonObject reply) {
        JsonArray gifts = new JsonArray();
        for (Koi koi : kois.values()) {
            if (!koi.ending) {
                JsonObject g = new JsonObject();
                g.add("gift_id", koi.gift.get("id"));
                g.addProperty("ending", false);
                g.addProperty("countdown_second", Math.max(0, (koi.ends - System.currentTimeMillis()) / 1000));
                gifts.add(g);
            }
        }
        if (gifts.size() > 0) {
            JsonObject data = new JsonObject();
            data.addProperty("show_type_svga", server.url(KOI_SVGA));
            data.add("gifts", gifts);
            reply.add("jin_li_gift_come_data", data);
        }
    }

    /** Ends a koi round: one of those who sent the gift wins its multiple of what they sent, the trigger a share of all. */
    private void endKoi(Room room, Koi koi) {
        koi.ending = true;
        List<Integer> joined = new ArrayList<>(koi.spent.keySet());
        java.util.Random random = new java.util.Random(room.id * 31L + koi.started);
        koi.winner = joined.get(random.nextInt(joined.size()));
        int min = koiConfig.get("min_multiple").getAsInt();
        long multiple = min + random.nextInt(koiConfig.get("max_multiple").getAsInt() - min + 1);
        koi.winnerReward = multiple * koi.spent.get(koi.winner);
        koi.triggerReward = koi.spent.values().stream().mapToLong(Long::longValue).sum() * koiConfig.get("trigger_ratio").getAsInt() / 100;
        for (int[] pay : new int[][]{{koi.winner, 0}, {koi.trigger, 1}}) {
            User u = server.userById(pay[0]);
            long amount = pay[1] == 0 ? koi.winnerReward : koi.triggerReward;
            u.coins += amount;
            server.social.detail(u, "BALANCE", amount, pay[1] == 0 ? "锦鲤返奖" : "锦鲤触发奖励");
            // Each of the two hears of its own reward on its global socket.
            JsonObject data = new JsonObject();
            data.add("gift_id", koi.gift.get("id"));
            data.add("gift_name", koi.gift.get("name"));
            data.add("gift_pic", koi.gift.get("pic_url"));
            data.addProperty("reward_amount", amount);
            if (pay[1] == 0) {
                data.addProperty("multiple", multiple);
            } else {
                data.addProperty("jin_li_come_amount", koi.spent.values().stream().mapToLong(Long::longValue).sum());
                data.add("reward_ratio", koiConfig.get("trigger_ratio"));
            }
            JsonObject frame = new JsonObject();
            frame.addProperty("action", pay[1] == 0 ? "jin_li_gift.jin_li_user_reward" : "jin_li_gift.trigger_user_reward");
            frame.add("data", data);
            server.pushToUser(u, frame.toString());
        }
        rooms.push(room, "jin_li_gift.jin_li_come_all_countdown_end", new JsonObject());
        rooms.push(room, "jin_li_gift.jin_li_come_end", new JsonObject());
    }

    /** Told by the gift endpoint after the gifts of one send are stored: koi rounds, team scores and the dating MVP follow them. */
    synchronized void giftSent(Room room, JsonObject gift, User from, long cost) {
        int giftId = gift.get("id").getAsInt();
        for (JsonElement e : koiConfig.getAsJsonArray("gift_ids")) {
            if (e.getAsInt() == giftId) {
                Koi koi = kois.get(room.id);
                if (koi == null || koi.ending) {
                    koi = new Koi(gift, from.id, System.currentTimeMillis() + koiConfig.get("countdown_seconds").getAsLong() * RoomStore.minute() / 60);
                    kois.put(room.id, koi);
                    JsonObject data = new JsonObject();
                    data.addProperty("show_type_svga", server.url(KOI_SVGA));
                    rooms.push(room, "jin_li_gift.jin_li_come_start", data);
                    Koi round = koi;
                    timer.schedule(() -> {
                        synchronized (this) {
                            endKoi(room, round);
                        }
                    }, koi.ends - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                }
                if (koi.gift.get("id").getAsInt() == giftId) {
                    koi.spent.merge(from.id, cost, Long::sum);
                }
            }
        }
        Dating dating = datings.get(room.id);
        if (dating != null) {
            // The MVP is the top sender since dating began; the room hears when it changes.
            Map<Integer, Long> sent = sentSince(room.id, dating.since);
            int top = dating.mvp;
            for (Map.Entry<Integer, Long> e : sent.entrySet()) {
                if (e.getValue() > sent.getOrDefault(top, 0L)) {
                    top = e.getKey();
                }
            }
            if (top != dating.mvp) {
                dating.mvp = top;
                JsonObject data = new JsonObject();
                data.add("user", rooms.user(server.userById(top)));
                rooms.push(room, "room_dating.mvp_change", data);
            }
        }
        Fight fight = fights.get(room.id);
        if (fight == null) {
            return;
        }
        JsonObject rank = new JsonObject();
        rank.add("red_helper_list", helpers(fight, fight.red));
        rank.add("blue_helper_list", helpers(fight, fight.blue));
        for (String team : new String[]{"RED", "BLUE"}) {
            JsonObject data = new JsonObject();
            data.addProperty("team", team);
            data.add("helper_rank", rank);
            data.addProperty("now_score", score(fight, team.equals("RED") ? fight.red : fight.blue));
            data.addProperty("now_level", level(score(fight, team.equals("RED") ? fight.red : fight.blue)));
            JsonArray users = new JsonArray();
            for (int id : team.equals("RED") ? fight.red : fight.blue) {
                JsonObject user = new JsonObject();
                user.addProperty("user_id", id);
                user.addProperty("score", score(fight, List.of(id)));
                users.add(user);
            }
            data.add("team_user_new_score", users);
            rooms.push(room, "room.team_fight.team_score_change", data);
        }
    }

    private void end(Fight fight) {
        if (fight.over) {
            return;
        }
        fight.over = true;
        fight.ends = Math.min(fight.ends, System.currentTimeMillis());
        fights.remove(fight.roomId);
        punished.put(fight.roomId, fight);
        ended.add(fight);
        JsonObject info = gameInfo(fight);
        long red = score(fight, fight.red);
        long blue = score(fight, fight.blue);
        info.addProperty("winner", red == blue ? "NONE" : red > blue ? "RED" : "BLUE");
        Room room = store.rooms.get(fight.roomId);
        JsonObject data = new JsonObject();
        data.add("game_info", info);
        data.add("seat_list", fightSeats(room, fight));
        rooms.push(room, "room.team_fight.game_over", data);
        timer.schedule(() -> {
            synchronized (this) {
                punishmentOver(fight);
            }
        }, config.get("punishment_minutes").getAsLong() * RoomStore.minute(), TimeUnit.MILLISECONDS);
    }

    /** The punishment time after a fight is over: the room's game and its seats are as before the fight. */
    private void punishmentOver(Fight fight) {
        if (!punished.remove(fight.roomId, fight)) {
            return;
        }
        Room room = store.rooms.get(fight.roomId);
        JsonObject data = new JsonObject();
        data.add("game_info", gameInfo(fight));
        JsonArray seats = new JsonArray();
        for (int no = 0; no < room.seats.length; no++) {
            seats.add(rooms.seat(room, no));
        }
        data.add("seat_list", seats);
        rooms.push(room, "room.team_fight.punishment_over", data);
    }

    /** The room's seats (a player's chat_info with its game_data, fightSeat), an occupied one also with its user's team beside it, as the result reads it. */
    private JsonArray fightSeats(Room room, Fight fight) {
        JsonArray seats = new JsonArray();
        for (int no = 0; no < room.seats.length; no++) {
            JsonObject seat = rooms.seat(room, no);
            int id = room.seats[no].userId;
            if ("OCCUPIED".equals(room.seats[no].status)) {
                JsonObject data = new JsonObject();
                if (fight.red.contains(id) || fight.blue.contains(id)) {
                    data.addProperty("team", fight.red.contains(id) ? "RED" : "BLUE");
                }
                JsonObject game = new JsonObject();
                game.addProperty("game_type", "TEAM_FIGHT");
                game.add("data", data);
                seat.add("game_data", game);
            }
            seats.add(seat);
        }
        return seats;
    }

    /** The room's running game as the room info reports it (LiveRoomInfoResult.RoomGameData), or null. */
    synchronized JsonObject gameData(Room room) {
        JsonObject game = new JsonObject();
        JsonObject data;
        Dating dating = datings.get(room.id);
        Fight fight = fights.containsKey(room.id) ? fights.get(room.id) : punished.get(room.id);
        if (spyGames.containsKey(room.id)) {
            game.addProperty("game_type", "SPY");
            data = new JsonObject();
        } else if (dating != null) {
            game.addProperty("game_type", "DATING");
            data = new JsonObject();
            data.addProperty("stage", dating.stage);
            User mvp = dating.mvp == 0 ? null : server.userById(dating.mvp);
            JsonObject o = new JsonObject();
            o.addProperty("id", mvp == null ? 0 : mvp.id);
            o.addProperty("nickname", mvp == null ? "" : mvp.nickname);
            o.addProperty("avatar", mvp == null ? "" : mvp.avatar);
            data.add("mvp", o);
        } else if (fight != null) {
            game.addProperty("game_type", "TEAM_FIGHT");
            data = gameInfo(fight);
        } else {
            return null;
        }
        data.addProperty("room_id", room.id);
        game.add("data", data);
        return game;
    }

    private JsonObject gameInfo(Fight fight) {
        JsonObject info = new JsonObject();
        info.addProperty("game_log_id", fight.roomId + "-" + fight.started);
        info.addProperty("status", fight.over ? 2 : 1); // 2: the punishment time
        info.addProperty("end_time_stamp", fight.ends);
        info.addProperty("left_time", Math.max(0, fight.ends - System.currentTimeMillis()));
        info.add("red_team", team(fight, fight.red));
        info.add("blue_team", team(fight, fight.blue));
        info.add("red_helper_list", helpers(fight, fight.red));
        info.add("blue_helper_list", helpers(fight, fight.blue));
        return info;
    }

    private JsonObject team(Fight fight, List<Integer> members) {
        JsonObject team = new JsonObject();
        team.addProperty("score", score(fight, members));
        team.addProperty("arm_level", level(score(fight, members)));
        JsonArray ids = new JsonArray();
        members.forEach(ids::add);
        team.add("user_ids", ids);
        return team;
    }

    /** The coins of the gifts the team's members got in the room since the fight started. */
    private long score(Fight fight, List<Integer> members) {
        return senders(fight, members).values().stream().mapToLong(Long::longValue).sum();
    }

    /** A team's weapon level: how many of the scores of room-config.json's level_scores its score has reached. */
    private int level(long score) {
        int level = 0;
        for (JsonElement e : config.getAsJsonArray("level_scores")) {
            level += score >= e.getAsLong() ? 1 : 0;
        }
        return level;
    }

    /** Who sent the team's members gifts in the room since the fight started, with the coins each sent. */
    private Map<Integer, Long> senders(Fight fight, List<Integer> members) {
        Map<Integer, Long> sent = new HashMap<>();
        for (GiftRecord g : store.gifts) {
            if (g.roomId == fight.roomId && g.time >= fight.started && g.time <= fight.ends && members.contains(g.to)) {
                sent.merge(g.from, g.coins, Long::sum);
            }
        }
        return sent;
    }

    /** The team's helpers: its senders, most coins first. */
    private JsonArray helpers(Fight fight, List<Integer> members) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Long> e : RoomRoutes.sorted(senders(fight, members))) {
            JsonObject helper = rooms.user(server.userById(e.getKey()));
            helper.addProperty("score", e.getValue());
            list.add(helper);
        }
        return list;
    }

    private int fightsToday(int roomId) {
        long today = RoomRoutes.cycleStart("day");
        int count = fights.containsKey(roomId) ? 1 : 0;
        for (Fight f : ended) {
            if (f.roomId == roomId && f.started >= today) {
                count++;
            }
        }
        return count;
    }

    private static List<Integer> concat(List<Integer> a, List<Integer> b) {
        List<Integer> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    private static JsonObject body(Request r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
