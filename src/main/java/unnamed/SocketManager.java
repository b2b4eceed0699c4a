/*
 * Manages one Socket.IO client connection as a lazily created singleton. To connect, it builds a
 * URL query from the stored access token and app details, replaces any existing socket, registers
 * shared listeners for connect, disconnect, errors and messages, and then connects. Disconnecting
 * unregisters those same listeners and drops the socket. Reconnecting after a drop runs through a
 * delayed handler message, and outgoing messages are sent only while a connection is up.
 */
package unnamed;

import io.socket.emitter.Emitter;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.renranex.roar.config.AppConfig;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;

public class SocketManager {

    static final String TAG = "Cw";
    private static SocketManager instance;
    Handler handler;
    private io.socket.client.Socket socket = null;

    private Emitter.Listener connectListener;
    private Emitter.Listener disconnectListener;
    private Emitter.Listener errorListener;
    private Emitter.Listener messageListener;

    private SocketManager() {
        // Handler(Callback) binds to the Looper of the calling thread, so the first getInstance
        // call must run on a thread that has one.
        handler = new Handler(new SocketHandlerCallback(this));
        // The listener instances are created once and reused, so off() in disconnectSocket removes
        // exactly what on() registered.
        this.connectListener = new SocketConnectListener(this);
        this.disconnectListener = new SocketDisconnectListener(this);
        this.errorListener = new ConnectErrorHandler(this);
        this.messageListener = new SocketMessageListener(this);

    }

    public static SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }

        return instance;
    }

    private String buildSocketParam() {
        HashMap<String, Object> param = new HashMap<>();
        if (!com.renranex.roar.utils.StringUtils.isEmpty(com.renranex.roar.utils.UserInfoManager.INSTANCE.getAccessToken())) {
            param.put("access_token", com.renranex.roar.utils.UserInfoManager.INSTANCE.getAccessToken());
        }
        param.put("platform", 2);
        param.put("version", com.renranex.roar.utils.AppInfoUtils.INSTANCE.getAppVersion());
        param.put("role", com.renranex.roar.utils.UserInfoManager.INSTANCE.getShuMeiRole());
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append("?");
        Iterator iterator = param.keySet().iterator();

        // HashMap order is unspecified, so the parameter order in the query can vary; null or
        // empty values are skipped, and keys and values are percent-encoded.
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object val = param.get(key);
            if (val != null && !com.renranex.roar.utils.StringUtils.isEmpty(val.toString())) {
                sbuilder.append(Uri.encode(key) + "=" + Uri.encode(val.toString()) + "&");
            }
        }

        // Drops the ampersand left by the last pair; because platform is always the non-empty 2,
        // at least one pair is written, giving a string of the form ?key=value&key=value.
        String p = sbuilder.substring(0, sbuilder.toString().length() - 1);
        com.renranex.roar.utils.LogUtil.d(TAG, "buildSocketParam,keys:" + param.keySet());
        return p;
    }

    private void connectSocket(String socketurl, String socketParam) {
        synchronized (this) {
            try {
                // The previous socket is torn down first so that its listeners stop firing;
                // synchronized is reentrant, so calling disconnectSocket here does not block on
                // the lock this method already holds.
                if (this.socket != null) {
                    disconnectSocket();
                }

                this.socket = io.socket.client.IO.socket(socketurl + socketParam);
                // Sets a 10000 ms connection timeout; connect_error and connect_timeout both go to
                // the same error listener.
                this.socket.io().timeout(10000L);
                this.socket.on("connect", this.connectListener);
                this.socket.on("disconnect", this.disconnectListener);
                this.socket.on("connect_error", this.errorListener);
                this.socket.on("connect_timeout", this.errorListener);
                this.socket.on("message", this.messageListener);
                this.socket.connect();
                com.renranex.roar.utils.LogUtil.i("pushdebug", "pushSocket, connectSocket" + socketurl + ",socketid=" + this.socket.id());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    private void disconnectSocket() {
        synchronized (this) {
            if (this.socket != null) {
                this.socket.off("connect", this.connectListener);
                this.socket.off("disconnect", this.disconnectListener);
                this.socket.off("connect_error", this.errorListener);
                this.socket.off("connect_timeout", this.errorListener);
                this.socket.off("message", this.messageListener);
                this.socket.disconnect();
                com.renranex.roar.utils.LogUtil.i("pushdebug", "pushSocket disconnectSocket,socketid=" + this.socket.id());
            }

            this.socket = null;
        }
    }

    public void connectGSWSocket() {
        String param = this.buildSocketParam();
        this.connectSocket(AppConfig.getGWSSocketUrl(), param);
    }

    /**
     * Tears the connection down at once, then posts message code 9 to the handler after 5000 ms;
     * the handler callback decides what happens next.
     */
    final void disconnectedAndReconnect() {
        this.disconnectSocket();
        Message msg = Message.obtain();
        msg.what = 9;
        this.handler.sendMessageDelayed(msg, 5000L);
    }

    public void disconnectWebSocket() {
        com.renranex.roar.utils.LogUtil.d(TAG, "disconnectWebSocket");
        this.disconnectSocket();
    }

    public void releaseGSWSocket() {
        this.disconnectWebSocket();
    }

    public void sendMessage(String msg) {
        // A message sent while there is no socket, or while it is not connected, is dropped
        // silently rather than queued.
        if (this.socket != null && this.socket.connected()) {
            com.renranex.roar.utils.LogUtil.d(TAG, "sendmsg:" + msg);
            this.socket.emit("message", msg);
        }

    }
}
