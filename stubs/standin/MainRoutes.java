// Stand-in for the app's web page hosts (UrlConfig h5/ and act/), the in-app room share and the home page's traffic
// guides: a page is answered with a plain HTML page named after it, listing the parameters it was opened with (an
// .svga address, as the effects the server names, with a short animation, an .amr one with a short silence); a room
// shared to a friend reaches the friend as an IM room-share message from the sharer; the guides are those of
// data/traffic-guides.json, one leading to rooms naming the live rooms.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import standin.ApiStandInServer.Request;
import standin.ApiStandInServer.User;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class MainRoutes implements ApiStandInServer.Routes, ApiStandInServer.RawRoutes {

    private final ApiStandInServer server;
    private final ApiStandInServer.Routes rooms;

    /** Joins the server; room details come from the room routes. */
    public MainRoutes(ApiStandInServer server, ApiStandInServer.Routes rooms) {
        this.server = server;
        this.rooms = rooms;
        server.addRoutes(this);
        server.rawRoutes.add(this);
    }

    @Override
    public JsonObject handle(Request r) {
        if ("GET".equals(r.method) && "/v2/homepage/traffic-guide".equals(r.path)) {
            return r.user == null ? error(401, "登录已失效") : trafficGuide(r.user);
        }
        if (!"POST".equals(r.method) || !"/v1/share/room".equals(r.path)) {
            return null;
        }
        // shareRoom sends the room id as "channel", the friend as "user_id" and the caller's token as "from".
        User me = server.userByToken(r.param("from", ""));
        if (me == null) {
            return error(401, "登录已失效");
        }
        User friend = server.userById(number(r.param("user_id", "0")));
        if (friend == null) {
            return error(1001, "用户不存在");
        }
        JsonObject room = rooms.handle(new Request("GET", "/v1/room/info/" + number(r.param("channel", "0")),
                new HashMap<>(), new byte[0], null, me));
        if (room == null || room.get("code").getAsInt() != 0) {
            return room == null ? error(4004, "房间不存在") : room;
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", room.get("id").getAsInt());
        info.addProperty("title", room.get("title").getAsString());
        info.addProperty("room_game_type", "");
        JsonObject data = new JsonObject();
        data.addProperty("share_user_id", me.id);
        data.addProperty("share_user_sex", me.sex);
        data.addProperty("target_user_id", friend.id);
        data.add("room_info", info);
        JsonObject content = new JsonObject();
        content.add("data", data);
        JsonObject message = new JsonObject();
        message.addProperty("content", content.toString());
        JsonObject sent = server.chat.send(me, "PRIVATE", String.valueOf(friend.id), "share_room.report", message.toString());
        return sent.get("code").getAsInt() == 0 ? ok() : sent;
    }

    /** The guides of data/traffic-guides.json; one leading to rooms names the live rooms but the caller's own, or is left out. */
    private JsonObject trafficGuide(User me) {
        JsonObject live = rooms.handle(new Request("GET", "/v1/homepage/rooms", new HashMap<>(), new byte[0], null, me));
        JsonArray ids = new JsonArray();
        for (JsonElement room : live.getAsJsonArray("items")) {
            if (room.getAsJsonObject().getAsJsonObject("owner").get("id").getAsInt() != me.id) {
                ids.add(room.getAsJsonObject().get("id"));
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement guide : server.dataFile("traffic-guides.json").getAsJsonArray("items")) {
            if ("ROOM".equals(guide.getAsJsonObject().get("jump_type").getAsString())) {
                if (ids.size() == 0) continue;
                guide.getAsJsonObject().add("jump_value", ids);
            }
            items.add(guide);
        }
        JsonObject reply = ok();
        reply.add("items", items);
        return reply;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean serve(String path, HttpExchange exchange) throws IOException {
        if (!path.matches("/(h5|act)/.*")) {
            return false;
        }
        String page = path.substring(path.indexOf('/', 1) + 1);
        if (page.endsWith(".svga")) {
            // An effect the server names (the hand-in-hand one): a 2-second SVGA movie (a zip holding its movie.spec).
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
                zip.write("{\"movie\":{\"viewBox\":{\"width\":750,\"height\":1334},\"fps\":20,\"frames\":40}}"
                        .getBytes(StandardCharsets.UTF_8));
            }
            return send(exchange, path, "svga", "application/octet-stream", bytes.toByteArray());
        }
        if (page.endsWith(".amr")) {
            // A voice the server names (a 互动 menu's audition): 3 seconds of AMR-NB silence, a 32-byte frame per 20 ms.
            byte[] out = new byte[6 + 150 * 32];
            System.arraycopy("#!AMR\n".getBytes(StandardCharsets.US_ASCII), 0, out, 0, 6);
            for (int at = 6; at < out.length; at += 32) {
                out[at] = 0x3C;
            }
            return send(exchange, path, "amr", "audio/amr", out);
        }
        String query = exchange.getRequestURI().getQuery();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page) + "</title></head><body><h1>"
                + escape(page) + "</h1><p>" + escape(query == null ? "" : query.replace("&", " ")) + "</p></body></html>";
        return send(exchange, path, "page", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean send(HttpExchange exchange, String path, String kind, String type, byte[] out) throws IOException {
        System.out.println("[stand-in server] " + exchange.getRequestMethod() + " " + path + " -> " + kind);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        return true;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
