package standin;

import com.renranex.roar.config.UrlConfig;

import java.net.ServerSocket;
import java.net.URI;

/**
 * Starts the stand-in HTTP server at the address of UrlConfig's setting and the room and global socket.io servers on
 * free ports of this machine (the socket settings are pointed at them: a stopped socket server's connections linger on
 * its port), and stops them.
 */
public final class StandInServers implements AutoCloseable {

    public final ApiStandInServer api = new ApiStandInServer();
    public final SocketStandInServer sockets = new SocketStandInServer();

    public StandInServers() throws Exception {
        System.out.println("stand-in server: " + api.start(URI.create(UrlConfig.getServer()).getPort()));
        int roomPort;
        int globalPort;
        try (ServerSocket room = new ServerSocket(0); ServerSocket global = new ServerSocket(0)) {
            roomPort = room.getLocalPort();
            globalPort = global.getLocalPort();
        }
        System.setProperty(UrlConfig.ROOM_SOCKET_PROPERTY, "http://127.0.0.1:" + roomPort + "/");
        System.setProperty(UrlConfig.SOCKET_PROPERTY, "http://127.0.0.1:" + globalPort + "/");
        sockets.start(roomPort, URI.create(UrlConfig.getWebSocketUrl()).getPath(),
                globalPort, URI.create(UrlConfig.getGWSSocketUrl()).getPath());
        api.sockets = sockets;
    }

    @Override
    public void close() {
        sockets.stop();
        api.stop();
    }
}
