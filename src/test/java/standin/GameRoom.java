package standin;

import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

/**
 * For the room game tests, which start the game's own screen rather than the whole room: puts the signed-in user in
 * a room as the room screen does (the user-enter call and the room's info in RoomStateHolder).
 */
public final class GameRoom {

    private GameRoom() {
    }

    /** Signs the owner in, opens the owner's room (InRoom.open) and enters it; returns its id. */
    public static int open(StandInServers servers, String phone) throws Exception {
        int roomId = InRoom.open(servers, phone);
        enter(roomId);
        return roomId;
    }

    /** Signs the user in, enters the room and takes the seat; returns the user's token. */
    public static String seat(StandInServers servers, String phone, int roomId, int seatNo) throws Exception {
        SignedIn.as(servers, phone);
        String token = UserHelper.INSTANCE.getAccessToken();
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", token).execute();
        LiveRoomRepository.INSTANCE.joinRoom(String.valueOf(roomId), "", seatNo, token).execute();
        enter(roomId);
        return token;
    }

    /** Connects the app's room socket to the room, as the room screen does, and waits until the server has it. */
    public static void connect(StandInServers servers, int roomId) throws Exception {
        unnamed.RoomSocketManager.getInstance().connectRoomSocket(String.valueOf(roomId));
        SignedIn.until(() -> servers.sockets.connections(String.valueOf(roomId)) > 0);
    }

    /** The signed-in user enters the room. */
    public static void enter(int roomId) throws Exception {
        String token = UserHelper.INSTANCE.getAccessToken();
        LiveRoomRepository.INSTANCE.userEnterRoom(String.valueOf(roomId), "", token).execute();
        RoomStateHolder.INSTANCE.setLiveRoomInfo(LiveRoomRepository.INSTANCE.roomInfo(String.valueOf(roomId), "", token).execute().body());
    }
}
