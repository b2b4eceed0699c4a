package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the payload of a socket "message" event into a JSON object.
 */
final class SocketMessages {
    /** Message "what" of a received frame on the managers' handlers. */
    static final int WHAT_MESSAGE = 1;
    /** Message "what" of a delayed reconnect on the managers' handlers. */
    static final int WHAT_RECONNECT = 9;

    private SocketMessages() {
    }

    /** Null when there is no payload or it is not a JSON object. */
    static JSONObject toJson(Object... args) {
        if (args == null || args.length == 0 || args[0] == null) {
            return null;
        }
        Object payload = args[0];
        if (payload instanceof JSONObject) {
            return (JSONObject) payload;
        }
        try {
            return new JSONObject(payload.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
