// Stand-in for a few endpoints of the app's own HTTP API the other route files leave out: the VIP card kinds
// (data/vip-cards.json), what the server sees of a request (version, channel, device, address) and whether a user is
// in a room now.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class SweepRoutes implements ApiStandInServer.Routes {

    private static final Pattern ONLINE_INFO = Pattern.compile("/v1/user/(\\d+)/online-info");
    private final ApiStandInServer server;

    public SweepRoutes(ApiStandInServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(Request r) {
        if (!"GET".equals(r.method)) {
            return null;
        }
        if (r.path.equals("/v1/vip-card/list")) {
            JsonObject reply = ok();
            reply.add("items", server.dataFile("vip-cards.json").get("cards"));
            return reply;
        }
        if (r.path.equals("/v1/public/request-info")) {
            Headers h = r.exchange.getRequestHeaders();
            JsonObject reply = ok();
            reply.addProperty("app_version", h.getFirst("version"));
            reply.addProperty("qd", h.getFirst("channel"));
            reply.addProperty("device_id", h.getFirst("oaid"));
            reply.addProperty("ip", r.exchange.getRemoteAddress().getAddress().getHostAddress());
            return reply;
        }
        Matcher m = ONLINE_INFO.matcher(r.path);
        if (!m.matches()) {
            return null;
        }
        User user = server.userById(Integer.parseInt(m.group(1)));
        if (r.user == null || user == null) {
            return r.user == null ? error(401, "登录已失效") : error(1001, "用户不存在");
        }
        // In a live room: chatting there; otherwise online while the user has a session.
        JsonObject reply = ok();
        RoomRoutes rooms = server.chat.rooms;
        RoomStore.Room room;
        synchronized (rooms) {
            room = rooms.store.liveRoomWith(user.id);
        }
        if (room != null) {
            JsonObject o = new JsonObject();
            o.addProperty("id", room.id);
            o.addProperty("room_id", room.id);
            o.addProperty("title", room.title);
            o.addProperty("cover", room.cover);
            reply.add("online_room", o);
        }
        reply.addProperty("online_status", reply.has("online_room") ? "CHATING" : server.signedIn(user) ? "ONLINE" : "OFFLINE");
        return reply;
    }
}
