// Stand-in for the app server's intimacy relations (CP, close friend): an intimacy gift sent in a room invites its
// receiver; the receiver agrees (the relation forms and the room hears of it) or refuses (the sender hears of it).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class RelationRoutes implements ApiStandInServer.Routes {

    static final double MIN_SCORE = 100; // friendliness an intimacy gift needs

    private final ApiStandInServer server;
    private final Map<String, JsonObject> invites = new ConcurrentHashMap<>(); // "from:to" -> invite (+ room_id)
    private final Map<String, String> relations = new ConcurrentHashMap<>();   // "low id:high id" -> CP / MIYOU

    public RelationRoutes(ApiStandInServer server) {
        this.server = server;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    /** The relation type a gift offers (gift types 2 and 3 of the RELATION gifts), or null. */
    private static String offered(JsonObject gift) {
        boolean relation = gift.has("show_type") && "RELATION".equals(gift.get("show_type").getAsString());
        int type = gift.get("type").getAsInt();
        return !relation ? null : type == 2 ? "CP" : type == 3 ? "MIYOU" : null;
    }

    /** Whether a gift to this single receiver is an intimacy gift the two are not yet close enough for. */
    public boolean tooFar(User from, String target, JsonObject gift) {
        User to = target.matches("\\d+") ? server.userById(Integer.parseInt(target)) : null;
        return offered(gift) != null && to != null && server.profile.score(from.id, to.id) < MIN_SCORE;
    }

    /** An intimacy gift was sent to one receiver in a room: the receiver is invited to the relation. */
    public void giftSent(User from, User to, JsonObject gift, int roomId, String roomTitle, boolean single) {
        String type = offered(gift);
        if (type == null || !single) {
            return;
        }
        JsonObject o = relation(type, from, to);
        o.add("user", server.profile.lover(from)); // the one the receiver answers
        o.addProperty("gift_id", gift.get("id").getAsInt());
        o.addProperty("gift_name", gift.get("name").getAsString());
        o.addProperty("gift_pic_url", gift.get("pic_url").getAsString());
        o.addProperty("room_title", roomTitle);
        o.addProperty("room_id", roomId);
        invites.put(from.id + ":" + to.id, o);
        server.pushToUser(to, frame("user_relation.invite", o));
    }

    private JsonObject relation(String type, User from, User to) {
        JsonObject o = new JsonObject();
        o.addProperty("relation_type", type);
        o.addProperty("relation_title", type.equals("CP") ? "结为CP" : "结为密友");
        o.add("invite_user", server.profile.lover(from));
        o.add("receive_user", server.profile.lover(to));
        o.addProperty("friendliness_score", String.format("%.1f", server.profile.score(from.id, to.id)));
        return o;
    }

    /** The relations of a user, as the user page's intimacy list shows them. */
    public List<JsonElement> items(int userId) {
        List<JsonElement> items = new ArrayList<>();
        relations.forEach((key, type) -> {
            String[] ids = key.split(":");
            int other = Integer.parseInt(ids[0]) == userId ? Integer.parseInt(ids[1]) : Integer.parseInt(ids[1]) == userId ? Integer.parseInt(ids[0]) : 0;
            if (other != 0) {
                JsonObject o = new JsonObject();
                o.addProperty("friendliness_score", String.format("%.1f", server.profile.score(userId, other)));
                o.addProperty("homepage_show", true);
                o.addProperty("relation_type", type);
                o.addProperty("show_pic_url", "");
                o.addProperty("show_svga_url", "");
                o.addProperty("custom_relation", "");
                o.add("user", server.profile.lover(server.userById(other)));
                items.add(o);
            }
        });
        return items;
    }

    private static String frame(String action, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("action", action);
        frame.add("data", data);
        return frame.toString();
    }

    private static final Pattern FIND = Pattern.compile("/v1/user/relation/find-by-user-id/(\\d+)");
    private static final Pattern ANSWER = Pattern.compile("/v1/relation/(\\d+)/(agree|refuse)");

    @Override
    public JsonObject handle(Request r) {
        Matcher find = FIND.matcher(r.path);
        Matcher answer = ANSWER.matcher(r.path);
        boolean isFind = r.method.equals("GET") && find.matches();
        if (!isFind && !(r.method.equals("POST") && answer.matches())) {
            return null;
        }
        if (r.user == null) {
            return error(401, "登录已失效");
        }
        if (isFind) {
            User other = server.userById(Integer.parseInt(find.group(1)));
            if (other == null) {
                return error(1001, "用户不存在");
            }
            JsonObject o = ok();
            o.add("user", server.profile.lover(other));
            o.addProperty("friendliness_score", String.format("%.1f", server.profile.score(r.user.id, other.id)));
            String type = relations.get(pair(r.user.id, other.id));
            if (type != null) {
                o.addProperty("relation_type", type);
            }
            return o;
        }
        // The path names the inviter (the "user" of the invite the receiver was shown).
        User inviter = server.userById(Integer.parseInt(answer.group(1)));
        JsonObject invite = inviter == null ? null : invites.remove(inviter.id + ":" + r.user.id);
        if (invite == null) {
            return error(1001, "邀请已失效");
        }
        if (answer.group(2).equals("refuse")) {
            JsonObject o = relation(invite.get("relation_type").getAsString(), inviter, r.user);
            o.add("user", server.profile.lover(r.user)); // the one who refused
            server.pushToUser(inviter, frame("user_relation.invite_refuse", o));
            return ok();
        }
        relations.put(pair(inviter.id, r.user.id), invite.get("relation_type").getAsString());
        SocketStandInServer sockets = server.sockets;
        if (sockets != null) {
            String room = invite.get("room_id").getAsString();
            sockets.push(room, frame("user_relation.match", invite));
            sockets.push(room, frame("user_relation.report", invite));
        }
        return ok();
    }
}
