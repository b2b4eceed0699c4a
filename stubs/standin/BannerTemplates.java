// Stand-in for the app server's banners: the room socket's "template.message" frames of type PD (and PK_PD) that
// every room shows in its marquee (widget/SuperMobileGiftMarqueeView, PKMobileGiftMarqueeView), built from what
// happened: a big gift, a rocket going off, a PK starting, a user reaching a level title. The fields are the ones the
// app's MessageTemplate and its marquee views read; the colours are those of the app's own sample (JsonUtils).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ApiStandInServer.User;
import standin.RoomStore.Room;

final class BannerTemplates {

    private static final String NAME = "#FF8F46";
    private static final String WORDS = "#BFC3CA";

    /** The level titles that get a banner (the marquee's art), by the wealth level that brings them (LevelUpdateDialog). */
    private static final int[] TITLE_LEVELS = {55, 70, 90};
    private static final String[] TITLES = {"铂金", "钻石", "星耀"};

    private BannerTemplates() {
    }

    private static JsonObject text(String text, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("color", color);
        return o;
    }

    private static JsonObject img(String img) {
        JsonObject o = new JsonObject();
        o.addProperty("img", img);
        return o;
    }

    private static JsonObject template(String type, String source, int roomId, JsonObject... items) {
        JsonObject o = new JsonObject();
        o.addProperty("action", "template.message");
        o.addProperty("type", type);
        o.addProperty("source", source);
        if (roomId > 0) {
            o.addProperty("href", "#room#" + roomId);
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
        }
        o.add("items", list);
        o.add("extras", new JsonObject());
        return o;
    }

    /** Sends a banner to every room's connections. */
    static void send(ApiStandInServer server, JsonObject template) {
        SocketStandInServer sockets = server.sockets;
        if (sockets != null) {
            sockets.pushToAllRooms(template.toString());
        }
    }

    /** A gift of a big gift's price (as the love wall counts one): to one user, or to everyone on the mic (to null). */
    static void gift(ApiStandInServer server, Room room, User from, User to, JsonObject gift, int count) {
        if (gift.get("price").getAsLong() < ProfileRoutes.LOVE_GIFT_PRICE) {
            return;
        }
        JsonObject giftImg = img("#gift#" + gift.get("id").getAsInt());
        JsonObject what = text(" " + gift.get("name").getAsString() + " x" + count, NAME);
        send(server, to == null
                ? template("PD", "GIFT", room.id, text(from.nickname, NAME), text(" 豪华包场送出 ", WORDS), giftImg, what)
                : template("PD", "GIFT", room.id, text(from.nickname, NAME), text(" 送给 ", WORDS), text(to.nickname, NAME),
                        giftImg, what));
    }

    /** A room's rocket went off at a level; everyone in the room got the award. */
    static void rocket(ApiStandInServer server, Room room, int level, JsonObject award) {
        JsonObject o = template("PD", "ROOM_ROCKET_DETONATE", room.id, text(room.title, NAME), text(" 的火箭升空啦", WORDS),
                text("，在线的人都得到了 ", WORDS), text(award.get("desc").getAsString(), NAME));
        o.getAsJsonObject("extras").addProperty("level", level);
        send(server, o);
    }

    /** A PK started: pk is the PK's info as the rooms get it (left and right: pic_url, nickname, room_id). */
    static void pk(ApiStandInServer server, JsonObject pk) {
        JsonObject left = pk.getAsJsonObject("left");
        JsonObject right = pk.getAsJsonObject("right");
        send(server, template("PK_PD", "PK", left.get("room_id").getAsInt(),
                img(left.get("pic_url").getAsString()), img(right.get("pic_url").getAsString()),
                text(left.get("nickname").getAsString(), NAME), text(" 和 ", WORDS),
                text(right.get("nickname").getAsString(), NAME), text(" 正在PK，快来围观", WORDS)));
    }

    /** The user's wealth level went from before to after: the highest level title reached on the way gets a banner. */
    static void levelTitle(ApiStandInServer server, User user, int before, int after) {
        String title = null;
        for (int i = 0; i < TITLE_LEVELS.length; i++) {
            if (before < TITLE_LEVELS[i] && after >= TITLE_LEVELS[i]) {
                title = TITLES[i];
            }
        }
        if (title == null) {
            return;
        }
        JsonObject o = template("PD", "LEVEL_TITLE_UP", 0, text(user.nickname, NAME),
                text(" 获得新称号 ", WORDS), text(title, NAME));
        JsonObject who = new JsonObject();
        who.addProperty("id", user.id);
        who.addProperty("nickname", user.nickname);
        who.addProperty("avatar", user.avatar);
        o.getAsJsonObject("extras").addProperty("title", title);
        o.getAsJsonObject("extras").add("user", who);
        send(server, o);
    }
}
