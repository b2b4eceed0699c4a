package standin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.RoomRepository;
import com.renranex.roar.service.RoarForeGroundService;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.UserHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import unnamed.RoomSocketManager;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice room for the room tests: its owner opens it through the app's repositories, and a user enters it as a room
 * card does (EnterRoomHelper from the screen the card is on). The host's part of the room screen's start is done here:
 * the system creates, starts and binds the room's foreground service.
 */
public final class InRoom {

    private InRoom() {
    }

    /** The access token of the last room's owner, for what the owner does on another phone. */
    public static String ownerToken;

    /** Signs the owner in, creates and opens the owner's room; returns its id. */
    public static int open(StandInServers servers, String ownerPhone) throws Exception {
        // The app as it starts once its agreement was accepted and what it asked for allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        ownerToken = Agreed.as(servers, ownerPhone).getAccessToken();
        int roomId = RoomRepository.INSTANCE.createRoom().execute().body().getRoom_id();
        LiveRoomRepository.INSTANCE.openRoom(String.valueOf(roomId), UserHelper.INSTANCE.getAccessToken()).execute();
        return roomId;
    }

    /** Taps a room card on the given screen: returns the Intent of the screen the app starts, or null. */
    public static Intent tapCard(Activity from, int roomId) throws Exception {
        EnterRoomHelper.enterAudioRoom(String.valueOf(roomId), "", from, "搜索");
        return Started.next(from);
    }

    /** Taps the room's card on a screen that lists it and starts the room screen (start). */
    public static LiveAudioRoomActivity enter(int roomId) throws Exception {
        return start(tapCard(Robolectric.buildActivity(FragmentActivity.class).setup().get(), roomId)).get();
    }

    private static ServiceController<RoarForeGroundService> service;
    private static final List<ActivityController<LiveAudioRoomActivity>> rooms = new ArrayList<>();

    /** Ends what a test left running, as the end of the app's process would: room screens, the service, the socket. */
    public static void close() {
        for (ActivityController<LiveAudioRoomActivity> room : rooms) {
            if (!room.get().isDestroyed()) {
                room.pause().stop().destroy();
            }
        }
        rooms.clear();
        if (service != null) {
            service.destroy();
            service = null;
        }
        RoomServiceHelper.instance.release();
        RoomSocketManager.getInstance().disconnRoomSocket();
    }

    /** Lets the app and the servers work for about two seconds. */
    public static void settle() throws InterruptedException {
        SignedIn.settle(10);
    }

    /** Starts the room screen with the app's Intent and lets it connect and enter. */
    public static ActivityController<LiveAudioRoomActivity> start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (service == null || service.get().getApplication() != app) {
            service = Robolectric.buildService(RoarForeGroundService.class, intent).create();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoarForeGroundService.class),
                    service.get().onBind(intent));
        }
        ActivityController<LiveAudioRoomActivity> room = Robolectric.buildActivity(LiveAudioRoomActivity.class, intent).setup();
        rooms.add(room);
        service.startCommand(0, 1);
        SignedIn.settle(15);
        return room;
    }
}
