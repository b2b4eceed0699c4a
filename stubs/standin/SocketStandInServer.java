// Stand-in for the app's two socket.io servers (room socket and global socket), which can't be had here.
// Served netty-socketio speaks to the app's io.socket client on 127.0.0.1, each server on a port of its own: a room
// socket's connection joins the room named by its room_id query, a global socket's the channel of its access_token, "message" frames (JSON text
// with an "action") are relayed to the other connections of that room, and push() sends the server's own actions
// (pushToAllRooms() those every room hears, as the banners of BannerTemplates).
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

public class SocketStandInServer {

    private SocketIOServer roomServer;
    private SocketIOServer globalServer;

    private SocketIONamespace rooms;
    private SocketIONamespace global;

    /** Starts both servers on 127.0.0.1 at the given ports, with the namespaces of the room and global socket URLs. */
    public void start(int roomPort, String roomNamespace, int globalPort, String globalNamespace) {
        roomServer = server(roomPort);
        globalServer = server(globalPort);
        rooms = relay(roomServer.addNamespace(roomNamespace));
        global = relay(globalServer.addNamespace(globalNamespace));
        roomServer.start();
        globalServer.start();
    }

    private static SocketIOServer server(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        return new SocketIOServer(config);
    }

    private SocketIONamespace relay(SocketIONamespace namespace) {
        namespace.addConnectListener(client -> client.joinRoom(channel(client)));
        namespace.addEventListener("message", String.class, (client, data, ack) ->
                namespace.getRoomOperations(channel(client)).getClients().stream()
                        .filter(other -> !other.getSessionId().equals(client.getSessionId()))
                        .forEach(other -> other.sendEvent("message", data)));
        return namespace;
    }

    public void stop() {
        if (roomServer != null) {
            roomServer.stop();
            globalServer.stop();
        }
    }

    /** Sends one of the server's own actions (a JSON text with an "action") to every connection of a room. */
    public void push(String roomId, String json) {
        rooms.getRoomOperations("room:" + roomId).sendEvent("message", json);
    }

    /** Sends one of the server's own actions to the connections of a room whose access token passes the test. */
    public void push(String roomId, java.util.function.Predicate<String> accessToken, String json) {
        rooms.getRoomOperations("room:" + roomId).getClients().stream()
                .filter(client -> accessToken.test(client.getHandshakeData().getSingleUrlParam("access_token")))
                .forEach(client -> client.sendEvent("message", json));
    }

    /** Sends one of the server's own actions to every room-socket connection (the banners every room shows). */
    public void pushToAllRooms(String json) {
        rooms.getBroadcastOperations().sendEvent("message", json);
    }

    /** The number of room-socket connections in a room (tests wait for the app's before the server pushes). */
    public int connections(String roomId) {
        return rooms.getRoomOperations("room:" + roomId).getClients().size();
    }

    /** The number of global-socket connections of one user's token. */
    public int userConnections(String accessToken) {
        return global.getRoomOperations("user:" + accessToken).getClients().size();
    }

    /** Sends an action to every global-socket connection of one user's token. */
    public void pushToUser(String accessToken, String json) {
        global.getRoomOperations("user:" + accessToken).sendEvent("message", json);
    }

    private String channel(SocketIOClient client) {
        String roomId = client.getHandshakeData().getSingleUrlParam("room_id");
        return client.getNamespace() == rooms ? "room:" + roomId : "user:" + client.getHandshakeData().getSingleUrlParam("access_token");
    }
}
