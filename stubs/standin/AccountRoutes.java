// Stand-in for the app server's account-side endpoints not in SocialRoutes (the CP-request alert switch) and for
// its app releases: a release published here is named in the Flint public config (app_update_huawei) and its
// package is served for download.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.ApiStandInServer.Request;

import static standin.ApiStandInServer.error;
import static standin.ApiStandInServer.ok;

public class AccountRoutes implements ApiStandInServer.Routes, ApiStandInServer.RawRoutes {

    private static final String DOWNLOADS = "/download/";

    private final ApiStandInServer server;
    private final Map<Integer, Boolean> cpNotAlert = new ConcurrentHashMap<>();
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    private volatile JsonObject release;

    public AccountRoutes(ApiStandInServer server) {
        this.server = server;
    }

    /** Publishes a new app release: the Flint config names it from now on and its package can be downloaded. */
    public void publishRelease(String version, String content, boolean force, byte[] apk) {
        String name = "roar-" + version + ".apk";
        packages.put(name, apk);
        JsonObject update = new JsonObject();
        update.addProperty("switch", true);
        update.addProperty("version", version);
        update.addProperty("content", content);
        update.addProperty("force", force);
        update.addProperty("url", DOWNLOADS + name);
        release = update;
    }

    @Override
    public boolean serve(String path, HttpExchange exchange) throws IOException {
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        if (path.equals("/v1/apps/roar/public") && release != null) {
            JsonObject config = server.dataFile("flint-public.json");
            JsonObject update = release.deepCopy();
            update.addProperty("url", base + update.get("url").getAsString());
            config.add("app_update_huawei", update);
            send(exchange, 200, "application/json; charset=utf-8", config.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (path.startsWith(DOWNLOADS)) {
            byte[] apk = packages.get(path.substring(DOWNLOADS.length()));
            if (apk == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            }
            System.out.println("[stand-in server] GET " + path + " -> " + (apk == null ? 404 : apk.length + " bytes"));
            return true;
        }
        return false;
    }

    @Override
    public JsonObject handle(Request r) {
        if (!r.path.startsWith("/v1/user-cp/not-alert")) {
            return null;
        }
        if (r.user == null) {
            return error(401, "登录已失效");
        }
        if (r.method.equals("GET") && r.path.equals("/v1/user-cp/not-alert")) {
            JsonObject reply = ok();
            reply.addProperty("switch", cpNotAlert.getOrDefault(r.user.id, false));
            return reply;
        }
        if (r.method.equals("PATCH") && r.path.startsWith("/v1/user-cp/not-alert/")) {
            cpNotAlert.put(r.user.id, Boolean.parseBoolean(r.path.substring("/v1/user-cp/not-alert/".length())));
            return ok();
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
