// Stand-in for the app server's room rocket: in a guild's room the gifts sent there fill the rocket level by level
// (data/room-config.json "rocket"); a full level goes off, rewards everyone in the room and starts its reward period.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiStandInServer.User;
import standin.RoomStore.Room;

import java.util.HashMap;
import java.util.Map;

public class RocketRoutes {

    /** One room's rocket: the level being filled, the coins in it, and the last level that went off. */
    static final class Rocket {
        int level;
        long filled;
        int rewardLevel;
        long rewardUntil;
    }

    private final ApiStandInServer server;
    private final RoomRoutes rooms;
    private final JsonObject config;
    private final Map<Integer, Rocket> rockets = new HashMap<>();

    public RocketRoutes(ApiStandInServer server, RoomRoutes rooms) {
        this.server = server;
        this.rooms = rooms;
        this.config = server.dataFile("room-config.json").getAsJsonObject("rocket");
        rooms.rockets = this;
    }

    /** The room becomes a guild's party room (type 1), as the guild's signing outside the app makes it. */
    public void guildRoom(int roomId) {
        rooms.store.rooms.get(roomId).type = 1;
    }

    private long levelAmount(int level) {
        return config.getAsJsonArray("levels").get(level).getAsLong();
    }

    /** RocketInfo of a room, as the room info and room_rocket.info carry it. */
    synchronized JsonObject info(Room room) {
        Rocket rocket = rockets.computeIfAbsent(room.id, id -> new Rocket());
        long total = levelAmount(rocket.level);
        long cd = Math.max(0, (rocket.rewardUntil - System.currentTimeMillis()) / 1000);
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.id);
        o.addProperty("level", rocket.level);
        o.addProperty("level_total_amount", total);
        o.addProperty("level_upgrade_amount", total - rocket.filled);
        o.addProperty("ready_detonate", (total - rocket.filled) * 10 <= total);
        o.addProperty("reward_period", cd > 0);
        o.addProperty("reward_period_level", rocket.rewardLevel);
        o.addProperty("reward_period_cd", cd);
        o.addProperty("room_need_show", room.type != 0);
        return o;
    }

    /** Gifts worth cost coins were sent in the room: they fill its rocket; each full level goes off. */
    synchronized void giftSent(Room room, long cost) {
        if (room.type == 0) {
            return;
        }
        Rocket rocket = rockets.computeIfAbsent(room.id, id -> new Rocket());
        rocket.filled += cost;
        while (rocket.filled >= levelAmount(rocket.level)) {
            rocket.filled -= levelAmount(rocket.level);
            launch(room, rocket);
        }
        rooms.push(room, "room_rocket.info", info(room));
    }

    private void launch(Room room, Rocket rocket) {
        JsonObject award = config.getAsJsonArray("rewards").get(rocket.level).getAsJsonObject();
        rocket.rewardLevel = rocket.level;
        rocket.rewardUntil = System.currentTimeMillis() + config.get("reward_seconds").getAsLong() * 1000;
        rocket.level = Math.min(rocket.level + 1, config.getAsJsonArray("levels").size() - 1);
        for (int userId : room.online.keySet()) {
            User user = server.userById(userId);
            if (user != null) {
                user.coins += award.get("num").getAsLong();
            }
        }
        JsonArray list = new JsonArray();
        list.add(award);
        JsonObject data = new JsonObject();
        data.add("reward_list", list);
        data.addProperty("rocket_name", room.title);
        data.addProperty("room_name", room.title);
        rooms.push(room, "room_rocket.receive_gift", data);
        BannerTemplates.rocket(server, room, rocket.rewardLevel, award);
    }
}
