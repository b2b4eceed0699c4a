// Stand-in for the app server's captcha endpoints (GeeTest API1 v1/verify/bury-point and API2 v1/verify/validate)
// the count of registered users shown on the login screen, and account freezes. GeeTest's cloud can't be reached from here, so the server works in GeeTest's bypass
// (failback) mode: API1 makes the challenge itself with success 0, API2 checks the answer locally.
package standin;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static standin.ApiStandInServer.ok;

public class LoginRoutes implements ApiStandInServer.Routes {

    private final ApiStandInServer server;
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    private final Set<String> passed = ConcurrentHashMap.newKeySet();
    /** Frozen accounts, by phone number: the code (1008, 1152, 1153) and the reason the server gives. */
    private final Map<String, JsonObject> frozen = new ConcurrentHashMap<>();

    LoginRoutes(ApiStandInServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(ApiStandInServer.Request r) {
        if (r.path.equals("/v1/public/user-count")) {
            JsonObject reply = ok();
            reply.addProperty("user_count", server.users().size());
            return reply;
        }
        if (r.path.equals("/v1/verify/bury-point")) {
            String challenge = UUID.randomUUID().toString().replace("-", "");
            issued.add(challenge);
            JsonObject reply = ok();
            reply.addProperty("success", 0);
            reply.addProperty("gt", "standin-captcha");
            reply.addProperty("challenge", challenge);
            reply.addProperty("new_captcha", true);
            return reply;
        }
        if (r.path.equals("/v1/verify/validate")) {
            String challenge = r.param("geetest_challenge", "");
            String validate = r.param("geetest_validate", "");
            boolean good = issued.remove(challenge) && validate.equals(md5(challenge))
                    && r.param("geetest_seccode", "").equals(validate + "|jordan");
            if (good) {
                passed.add(challenge);
            }
            JsonObject reply = ok();
            reply.addProperty("result", good ? "success" : "fail");
            return reply;
        }
        return null;
    }

    /** True once for a challenge whose captcha passed; sending the SMS spends it. */
    public boolean spend(String challenge) {
        return challenge != null && passed.remove(challenge);
    }

    /** The bypass-mode answer for a challenge, as GeeTest's offline check makes it. */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The operator freezes an account (1008), its device (1152) or its IP (1153); later logins are refused. */
    public void freeze(String mobile, int code, String reason) {
        frozen.put(mobile, ApiStandInServer.error(code, reason));
    }

    /** The refusal for a frozen account, or null. */
    public JsonObject frozen(String mobile) {
        JsonObject reply = mobile == null ? null : frozen.get(mobile);
        return reply == null ? null : reply.deepCopy();
    }
}
