package standin;

import com.renranex.roar.config.UrlConfig;

import java.net.ServerSocket;
import java.net.URI;

/**
 * Starts the stand-in HTTP server at the address of UrlConfig's setting and the socket.io server on a free port of
 * this machine (the socket setting is pointed at it: a stopped socket server's connections linger on its port), and
 * stops them.
 */
public final class StandInServers implements AutoCloseable {

    public final ApiStandInServer api = new ApiStandInServer();
    public final SocketStandInServer sockets = new SocketStandInServer();

    public StandInServers() throws Exception {
        System.out.println("stand-in server: " + api.start(URI.create(UrlConfig.getServer()).getPort()));
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(UrlConfig.SOCKET_PROPERTY, "http://127.0.0.1:" + port + "/");
        sockets.start(port, URI.create(UrlConfig.getWebSocketUrl()).getPath(), URI.create(UrlConfig.getGWSSocketUrl()).getPath());
        api.sockets = sockets;
    }

    @Override
    public void close() {
        sockets.stop();
        api.stop();
    }
}
