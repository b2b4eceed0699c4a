/*
 * Keeps one process-wide Socket.IO connection to a room. connectRoomSocket records the room id,
 * builds a URL query of room and client details, and opens a new socket, replacing any earlier
 * one. Every socket gets the same four listener objects, and sendMessage emits on the "message"
 * event only while connected. Creating and tearing down the socket both lock on the manager. After
 * a drop, disconnectedAndReconnect tears the socket down and, while a positive room id is set,
 * posts a delayed message to the handler; disconnRoomSocket clears the room id so that check
 * fails.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import io.socket.emitter.Emitter;

import com.ishumei.smantifraud.SmAntiFraud;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.UserHelper;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class RoomSocketManager {

    static final String TAG = "Jw";

    /**
     * The room id as the caller passed it; null when not in a room, and read by
     * disconnectedAndReconnect to decide whether to retry.
     */
    String roomId;

    private static RoomSocketManager instance;
    private io.socket.client.Socket socket = null;

    /**
     * The handler and listeners get this manager so their callbacks can act on it;
     * Handler(Callback) binds to the looper of the thread that creates the manager.
     */
    Handler handler = new Handler(new HandlerCallback(this));

    /**
     * The same listener instances are passed to both on and off, so off detaches exactly what on
     * attached.
     */
    private Emitter.Listener onConnect = new ConnectListener(this);

    private Emitter.Listener onDisconnect = new DisconnectListener(this);

    private Emitter.Listener onError = new ErrorListener(this);

    private Emitter.Listener onMessage = new MessageListener(this);

    private RoomSocketManager() {
    }


    /**
     * Builds the query string. Entries whose value is null or empty are skipped, and so is the
     * token when it is empty; each key and value is URI-encoded. HashMap keeps no fixed order, so
     * the parameter order may vary. For room 42 the result looks like ?room_id=42&platform=2&...
     * with the last & cut off.
     */
    private String buildSocketParam(Long roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", roomId + "");
        if (!StringUtils2.isEmpty(UserHelper.INSTANCE.getAccessToken())) {
            params.put("access_token", UserHelper.INSTANCE.getAccessToken());
        }
        params.put("platform", 2);
        params.put("version", AppEnvironmentUtils.INSTANCE.getAppVersion());
        params.put("role", UserHelper.INSTANCE.getShuMeiRole());
        params.put("deviceId", SmAntiFraud.getDeviceId());


        StringBuilder stringBuilder = new StringBuilder();


        stringBuilder.append("?");
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null && !StringUtils2.isEmpty(value.toString())) {
                stringBuilder.append(Uri.encode(key) + "=" + Uri.encode(value.toString()) + "&");
            }
        }
        // 去掉末尾多余的 "&"
        String ss = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        LogUtils.d(TAG, "buildSocketParam");
        return ss;
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static RoomSocketManager getInstance() {
        if (instance == null) {
            instance = new RoomSocketManager();
        }
        return instance;
    }

    /**
     * roomId must parse as a long, or Long.valueOf throws NumberFormatException before any socket
     * work; the id is stored before that parse.
     */
    public void connectRoomSocket(String roomId) {
        this.roomId = roomId;
        String param = buildSocketParam(Long.valueOf(roomId));
        connectSocket(UrlConfig.getWebSocketUrl(), param);
    }

    /**
     * Clearing roomId after disconnecting makes disconnectedAndReconnect return early instead of
     * scheduling a retry.
     */
    public void disconnRoomSocket() {
        disconnectSocket();
        roomId = null;
    }

    /**
     * 断开webSocket连接
     */
    public void disconnectWebSocket() {
        LogUtils.d(TAG, "disconnectWebSocket");
        disconnectSocket();
    }

    /**
     * 通过套接字发送消息。
     */
    public void sendMessage(String data) {
        // When there is no socket or it is not connected, the message is dropped without notice.
        if (socket != null && socket.connected()) {
            LogUtils.d(TAG, "sendmsg:" + data);
            socket.emit("message", data);
        }
    }

    /**
     * Any existing socket is torn down first, so only one socket holds the listeners. The URL is
     * the base address plus the query from buildSocketParam. A malformed URI is only printed,
     * which leaves socket null.
     */
    private void connectSocket(String ip, String param) {
        synchronized (this) {
            try {
                if (socket != null) {
                    disconnectSocket();
                }
                socket = io.socket.client.IO.socket(ip + param);
                // 10*1000 = 10000 ms; the connect_timeout event is routed to onError as well.
                socket.io().timeout(10*1000);
                socket.on("connect", onConnect);
                socket.on("disconnect", onDisconnect);
                socket.on("connect_error", onError);
                socket.on("connect_timeout", onError);
                socket.on("message", onMessage);
                // connect starts the connection asynchronously, and the registered listeners
                // report how it ends.
                socket.connect();
                LogUtils.i("zhangsancccc", ip + ",socketid=" + socket.id());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private void disconnectSocket() {
        synchronized (this) {
            if (socket != null) {
                socket.off("connect", onConnect);
                socket.off("disconnect", onDisconnect);
                socket.off("connect_error", onError);
                socket.off("connect_timeout", onError);
                socket.off("message", onMessage);
                socket.disconnect();
                LogUtils.i("zhangsancccc", "disconnectSocket,socketid=" + socket.id());
                LogUtils.d(TAG, "disconnectSocket()");
                // Nulling the field lets sendMessage and connectSocket see that there is no
                // socket.
                socket = null;
            }
        }
    }

    /**
     * 连接断开则重连
     */
    final void disconnectedAndReconnect() {
        // 断开连接, 不管有没有连接
        disconnectSocket();
        // 没有房间号 不需要重连
        if (roomId == null || Long.valueOf(roomId) <= 0) {
            return;
        }
        // 延迟5s重连
        Message message = Message.obtain();
        // what = 9 tells the handler's callback which action to take; the delay is 5 * 1000 = 5000
        // ms.
        message.what = 9;
        handler.sendMessageDelayed(message, 5 * 1000);
    }


    /**
     * Detaches the listeners from the given socket and disconnects it, but leaves the socket field
     * unchanged.
     */
    private void disconnectSocket(io.socket.client.Socket sock) {
        synchronized (this) {
            if (sock != null) {
                sock.off("connect", onConnect);
                sock.off("disconnect", onDisconnect);
                sock.off("connect_error", onError);
                sock.off("connect_timeout", onError);
                sock.off("message", onMessage);
                sock.disconnect();
                LogUtils.d(TAG, "disconnectSocket()");
                LogUtils.i("zhangsancccc", "disconnectSocket,socketid=" + sock.id());
            }
        }
    }
}
