package standin;

import com.renranex.roar.config.UrlConfig;

import java.net.URI;

/** Starts the stand-in HTTP and socket.io servers at the addresses of UrlConfig's settings, and stops them. */
public final class StandInServers implements AutoCloseable {

    public final ApiStandInServer api = new ApiStandInServer();
    public final SocketStandInServer sockets = new SocketStandInServer();

    public StandInServers() throws Exception {
        System.out.println("stand-in server: " + api.start(URI.create(UrlConfig.getServer()).getPort()));
        sockets.start(URI.create(UrlConfig.getSocketServer()).getPort(),
                URI.create(UrlConfig.getWebSocketUrl()).getPath(), URI.create(UrlConfig.getGWSSocketUrl()).getPath());
        api.sockets = sockets;
    }

    @Override
    public void close() {
        sockets.stop();
        api.stop();
    }
}
