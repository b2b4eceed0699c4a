package com.renranex.roar.ui.live.fragment;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.dialog.PkSearchDialog;
import com.renranex.roar.ui.dialog.PkSelectUserDialog;
import com.renranex.roar.utils.PkManager;
import com.renranex.roar.utils.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.GameRoom;
import standin.SignedIn;
import standin.StandInServers;
import unnamed.RoomSocketManager;

import static org.junit.Assert.assertTrue;

/** Room PK across rooms: the owner searches another room's owner and invites; that owner sees the card, accepts, the PK opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPkMarqueueFragmentTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        RoomSocketManager.getInstance().disconnRoomSocket();
        servers.close();
    }

    /** The last shown dialog of a type, after the replies it waits for. */
    private static android.app.Dialog shown(Class<?> type) throws Exception {
        SignedIn.settle(5);
        java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static void pickFirst(Class<?> type, int list) throws Exception {
        RecyclerView rows = shown(type).findViewById(list);
        SignedIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.itemLayout) != null);
        rows.getChildAt(0).findViewById(R.id.itemLayout).performClick();
    }

    @Test
    public void invitedOwnerAcceptsThePk() throws Exception {
        int invited = GameRoom.open(servers, "13800000861");
        int roomId = GameRoom.open(servers, "13800000862");
        LiveRoomRepository.INSTANCE.joinRoom(String.valueOf(roomId), "", 0, UserHelper.INSTANCE.getAccessToken()).execute();
        GameRoom.enter(roomId);
        GameRoom.connect(servers, invited);
        AtomicBoolean opened = new AtomicBoolean();
        DataObserver observer = (key, data) -> opened.set(true);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, observer);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoomPkMarqueueFragment cards = new LiveRoomPkMarqueueFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cards).commitNow();

        PkManager.INSTANCE.showPKStartDlg(activity, 10);
        android.app.Dialog pk = ShadowDialog.getLatestDialog();
        pk.findViewById(R.id.vsLeft).performClick();
        pickFirst(PkSelectUserDialog.class, R.id.userList);
        pk.findViewById(R.id.vsRight).performClick();
        shown(PkSelectUserDialog.class).findViewById(R.id.inviteOtherRoom).performClick();
        EditText search = shown(PkSearchDialog.class).findViewById(R.id.editSearch);
        search.setText(String.valueOf(servers.api.user("13800000861").id));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pickFirst(PkSearchDialog.class, R.id.searchList);
        pk.findViewById(R.id.starPk).performClick();
        SignedIn.settle(5);
        ConfirmDialog other = (ConfirmDialog) shown(ConfirmDialog.class);
        other.getPositiveButtonClickListener().onClick(pk.findViewById(R.id.starPk));

        ViewGroup container = cards.requireView().findViewById(R.id.pkContainer);
        SignedIn.until(() -> container.getChildCount() > 0);
        SignedIn.as(servers, "13800000861");
        container.getChildAt(0).findViewById(R.id.btnAccept).performClick();
        SignedIn.until(opened::get);
        ObserverCenter.getInstance().removeObserver(observer);

        assertTrue(opened.get());
    }
}
