/*
 * Shows the online users of one room in a pull-to-refresh list and keeps the list's scroll place
 * in RoomStateHolder's shared position map. The room id travels from the argument bundle to the
 * view model, which loads the user list on every resume. The fragment observes the view model's
 * result, and saves or restores the top row and its pixel offset under two fixed keys.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.ui.adapter.RoomUserOnlineAdapter;
import com.renranex.roar.utils.RoomStateHolder;
import com.draridex.hwpeiyuyin.R;

import unnamed.RoomUserOnlineFragmentBinding;

public class CurrentRoomOnlineFragment extends BaseFragment<RoomUserOnlineFragmentBinding, CurrentRoomOnlineViewModel> {
    RoomUserOnlineAdapter mAdapter;
    private int roomid;
    /**
     * The two keys stay empty until initParam finds an argument bundle.
     */
    private String lastOffsetKey = "";
    private String lastPositionKey = "";

    /**
     * Use this factory so that initParam can read the room id back from the arguments under
     * "room_id".
     */
    public static CurrentRoomOnlineFragment getInstance(int roomId) {
        CurrentRoomOnlineFragment fragment = new CurrentRoomOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("room_id", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The saved position is the adapter position of the first attached child, and the saved offset
     * is that child's top edge in pixels. For example, row 5 scrolled 40 px above the list top
     * stores position 5 and offset -40.
     */
    final void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RoomUserOnlineFragmentBinding) this.binding).recyclerView.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        // With no attached rows there is nothing to save, and any earlier values stay in the map.
        if (topView != null) {
            int lastOffset = topView.getTop();
            int lastPosition = layoutManager.getPosition(topView);
            RoomStateHolder.INSTANCE.getLastPosMap().put(this.lastOffsetKey, Integer.valueOf(lastOffset));
            RoomStateHolder.INSTANCE.getLastPosMap().put(this.lastPositionKey, Integer.valueOf(lastPosition));
        }
    }

    /**
     * Restores a place only when both keys exist, so a list never saved before is left where it
     * is.
     */
    final void scrollToPosition() {
        if (RoomStateHolder.INSTANCE.getLastPosMap().containsKey(this.lastPositionKey) && RoomStateHolder.INSTANCE.getLastPosMap().containsKey(this.lastOffsetKey)) {
            int lastPosition = ((Integer) RoomStateHolder.INSTANCE.getLastPosMap().get(this.lastPositionKey)).intValue();
            int lastOffset = ((Integer) RoomStateHolder.INSTANCE.getLastPosMap().get(this.lastOffsetKey)).intValue();
            // getPosition can return RecyclerView.NO_POSITION (-1), so negative positions are not
            // scrolled to. Position 5 with offset -40 puts row 5 back 40 px above the top.
            if (((RoomUserOnlineFragmentBinding) this.binding).recyclerView.getLayoutManager() != null && lastPosition >= 0) {
                ((LinearLayoutManager) ((RoomUserOnlineFragmentBinding) this.binding).recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
            }
        }
    }

    /**
     * Does nothing if the view model has not been created yet; otherwise it reloads the list for
     * the stored room id.
     */
    public void fresh() {
        if (this.viewModel != null) {
            ((CurrentRoomOnlineViewModel) this.viewModel).requestRoomUserList();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.roomid = bundle.getInt("room_id");
            // The keys are fixed strings, so every instance of this fragment reads and writes the
            // same saved place.
            this.lastOffsetKey = "CurrentRoomOnlineFragmentlastOffset";
            this.lastPositionKey = "CurrentRoomOnlineFragmentlastPosition";
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((CurrentRoomOnlineViewModel) this.viewModel).getmRoomUserOnlineResult().observe(this, new OnlineListObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded each time the fragment resumes, not only on first display.
        this.viewModel.requestRoomUserList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // LinearLayoutManager(context) is already vertical, so the later setOrientation call keeps
        // that default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((RoomUserOnlineFragmentBinding) this.binding).recyclerView.setLayoutManager(layoutManager);
        // onViewCreated runs before onResume, so the room id below reaches the view model before
        // the first request. Without a bundle the id stays 0.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mAdapter = new RoomUserOnlineAdapter(getActivity());
        ((RoomUserOnlineFragmentBinding) this.binding).recyclerView.setAdapter(this.mAdapter);
        ((RoomUserOnlineFragmentBinding) this.binding).recyclerView.addOnScrollListener(new OnlineListScrollListener(this));
        ((RoomUserOnlineFragmentBinding) this.binding).refreshLayout.setOnRefreshListener(new CurrentRoomOnlineRefreshListener(this));
        ((CurrentRoomOnlineViewModel) this.viewModel).setRoomid(this.roomid);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.room_user_online_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
