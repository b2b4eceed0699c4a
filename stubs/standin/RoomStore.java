// Stand-in server state for the voice rooms (part of the stand-in for the app's own HTTP API): rooms, seats,
// visitors, room moderation lists, gifts sent, PK invitations and red packets, kept in memory.
package standin;

import com.google.gson.JsonArray;
import standin.ApiStandInServer.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RoomStore {

    /** One mic seat; seat 0 is the host's. */
    static final class Seat {
        String status = "NONE"; // NONE, LOCK or OCCUPIED, as the seat list reads them
        int userId;
        boolean mute;
        boolean ownMute;
        long since;
    }

    static final class Room {
        final int id;
        final int ownerId;
        String title;
        String notice = "";
        String cover = "";
        String tag = "";
        String welcomeMsg = "";
        String password = "";
        String mode = "DEFAULT";
        boolean enableGuest;
        boolean live;
        String category;
        int topicId;
        int type; // room_type: 0 a user's own room, 1 a guild's party room
        Integer classroomPriority; // classroom_priority of its list card; none unless a test sets one
        final long created = System.currentTimeMillis();
        final Seat[] seats;
        final Set<Integer> admins = new LinkedHashSet<>();
        /** Users in the room, with the time they were last seen. */
        final Map<Integer, Long> online = new LinkedHashMap<>();
        /** Moderation lists: user id → time (seconds) the entry was made. */
        final Map<Integer, Long> kicked = new LinkedHashMap<>();
        final Map<Integer, Long> shutup = new LinkedHashMap<>();
        final Map<Integer, Long> blacklist = new LinkedHashMap<>();
        final Map<Integer, String> levelTitles = new LinkedHashMap<>();
        /** Ids of the interactive menus the room's managers turned on. */
        final Set<String> interactiveMenus = new LinkedHashSet<>();
        /** The last room.msg.rc frames, oldest first. */
        final List<String> messages = new ArrayList<>();

        Room(int id, int ownerId, String title, String category, int seatCount) {
            this.id = id;
            this.ownerId = ownerId;
            this.title = title;
            this.category = category;
            seats = new Seat[seatCount];
            for (int i = 0; i < seatCount; i++) {
                seats[i] = new Seat();
            }
        }

        boolean manages(User user) {
            return user != null && (user.id == ownerId || admins.contains(user.id));
        }

        int seatOf(int userId) {
            for (int i = 0; i < seats.length; i++) {
                if ("OCCUPIED".equals(seats[i].status) && seats[i].userId == userId) {
                    return i;
                }
            }
            return -1;
        }

        boolean locked() {
            return !password.isEmpty();
        }
    }

    /** A gift that reached one user. */
    static final class GiftRecord {
        final int from;
        final int to;
        final int roomId;
        final long coins;
        final long time = System.currentTimeMillis();

        GiftRecord(int from, int to, int roomId, long coins) {
            this.from = from;
            this.to = to;
            this.roomId = roomId;
            this.coins = coins;
        }
    }

    /** A PK between two rooms (cross) or two users of one room. */
    static final class Pk {
        final String id;
        final int leftRoom;
        final int rightRoom;
        final int leftUser;
        final int rightUser;
        final boolean cross;
        final String type;
        final int minutes;
        final long invited = System.currentTimeMillis();
        long started; // 0 while the invitation waits
        int cancelBy; // the room that asked to end early, 0 for none
        long stopped; // set when ended early
        long punished; // when the punishment after a won PK ends, 0 for none

        /** A cross-room invitation waits 30 s for an answer. */
        boolean waiting(long now) {
            return started == 0 && now - invited < 30_000;
        }

        Pk(String id, int leftRoom, int rightRoom, int leftUser, int rightUser, boolean cross, String type, int minutes) {
            this.id = id;
            this.leftRoom = leftRoom;
            this.rightRoom = rightRoom;
            this.leftUser = leftUser;
            this.rightUser = rightUser;
            this.cross = cross;
            this.type = type;
            this.minutes = minutes;
        }

        long ends() {
            return stopped > 0 ? stopped : started + minutes * minute();
        }
    }

    /** A red packet split into shares when it is sent. */
    static final class RedPacket {
        final String id;
        final int roomId;
        final int releaserId;
        final long total;
        final String targetType;
        final long opens;
        final long expires;
        final List<Long> shares;
        final Map<Integer, Long> takers = new LinkedHashMap<>();

        RedPacket(String id, int roomId, int releaserId, long total, String targetType, long opens, long expires, List<Long> shares) {
            this.id = id;
            this.roomId = roomId;
            this.releaserId = releaserId;
            this.total = total;
            this.targetType = targetType;
            this.opens = opens;
            this.expires = expires;
            this.shares = shares;
        }

        String status(long now) {
            if (takers.size() >= shares.size()) {
                return "END";
            }
            if (now >= expires) {
                return "EXPIRE";
            }
            return now < opens ? "WAIT" : "RUNNING";
        }
    }

    /** The length of a game minute (PK, team fight) in ms: property standin.minute.ms, else 60000. */
    static long minute() {
        return Long.getLong("standin.minute.ms", 60_000L);
    }

    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<GiftRecord> gifts = new ArrayList<>();
    final Map<String, Pk> pks = new LinkedHashMap<>();
    final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    /** Rooms each user follows, in the order followed. */
    final Map<Integer, Set<Integer>> followedRooms = new LinkedHashMap<>();
    /** Slot machine: per user, the time of the last draw and the number of draws. */
    final Map<Integer, long[]> draws = new LinkedHashMap<>();
    int nextRoomId = 200001;

    Room roomOf(int ownerId) {
        for (Room room : rooms.values()) {
            if (room.ownerId == ownerId) {
                return room;
            }
        }
        return null;
    }

    /** The live room the user is in (the last one, should the user be in several), or null. */
    Room liveRoomWith(int userId) {
        Room in = null;
        for (Room room : rooms.values()) {
            if (room.live && room.online.containsKey(userId)) {
                in = room;
            }
        }
        return in;
    }

    /** The running (its punishment too) or waiting PK a room takes part in, or null. */
    Pk pkOf(int roomId) {
        long now = System.currentTimeMillis();
        for (Pk pk : pks.values()) {
            if ((pk.leftRoom == roomId || pk.rightRoom == roomId) && (pk.waiting(now) || pk.started > 0 && Math.max(pk.ends(), pk.punished) > now)) {
                return pk;
            }
        }
        return null;
    }

    /** Sums the coins of gifts since a time, per sender (byReceiver false) or per receiver, in one room or all (roomId 0). */
    Map<Integer, Long> totals(long since, boolean byReceiver, int roomId) {
        Map<Integer, Long> totals = new LinkedHashMap<>();
        for (GiftRecord g : gifts) {
            if (g.time >= since && (roomId == 0 || g.roomId == roomId)) {
                totals.merge(byReceiver ? g.to : g.from, g.coins, Long::sum);
            }
        }
        return totals;
    }

    /** The room's heat: coins of all gifts sent in it. */
    long score(int roomId) {
        long score = 0;
        for (GiftRecord g : gifts) {
            if (g.roomId == roomId) {
                score += g.coins;
            }
        }
        return score;
    }

    static JsonArray ids(Set<Integer> ids) {
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        return array;
    }
}
