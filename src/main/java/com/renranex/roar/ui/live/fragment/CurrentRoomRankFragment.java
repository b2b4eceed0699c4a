/*
 * Shows one room's rank list for a rank period and a category in a pull-to-refresh list. Type,
 * category and room id come from the argument bundle. They set up the adapter and the view model,
 * and the rank is fetched again on every resume. Scroll place is saved and restored in
 * RoomStateHolder's shared map under keys built from type and category, so each period and
 * category pair keeps its own place.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.ui.adapter.RoomRankAdapter;
import com.renranex.roar.utils.RoomStateHolder;
import com.draridex.hwpeiyuyin.R;

import unnamed.RoomRankFragmentBinding;

public class CurrentRoomRankFragment extends BaseFragment<RoomRankFragmentBinding, CurrentRoomRankViewModel> {
    public static final String DAY_RANK = "day";
    public static final String MONTH_RANK = "month";
    /**
     * Bundle key for the rank period; the period values are the three strings above.
     */
    public static final String ROOM_RANK_TYPE = "room_rank_type";
    public static final String WEAK_RANK = "week";
    String categoryType;
    RoomRankAdapter mAdapter;
    private int roomid;
    String type;
    private String lastOffsetKey = "";
    private String lastPositionKey = "";

    /**
     * Use this factory so that initParam finds all three values; the category is stored under
     * "category_rank".
     */
    public static CurrentRoomRankFragment getInstance(String type, String categoryType, int roomid) {
        CurrentRoomRankFragment fragment = new CurrentRoomRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_RANK_TYPE, type);
        bundle.putString("category_rank", categoryType);
        bundle.putInt("room_id", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the first attached row's adapter position and its top edge in pixels. For example,
     * row 3 scrolled 25 px off the top stores 3 and -25.
     */
    final void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RoomRankFragmentBinding) this.binding).recyclerView.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        // An empty list has no child, so nothing is written and any earlier saved values remain.
        if (topView != null) {
            int lastOffset = topView.getTop();
            int lastPosition = layoutManager.getPosition(topView);
            RoomStateHolder.INSTANCE.getLastPosMap().put(this.lastOffsetKey, Integer.valueOf(lastOffset));
            RoomStateHolder.INSTANCE.getLastPosMap().put(this.lastPositionKey, Integer.valueOf(lastPosition));
        }
    }

    /**
     * Both keys must be present before anything is read, so a pair that was never saved keeps its
     * current scroll.
     */
    final void scrollToPosition() {
        if (RoomStateHolder.INSTANCE.getLastPosMap().containsKey(this.lastPositionKey) && RoomStateHolder.INSTANCE.getLastPosMap().containsKey(this.lastOffsetKey)) {
            int lastPosition = ((Integer) RoomStateHolder.INSTANCE.getLastPosMap().get(this.lastPositionKey)).intValue();
            int lastOffset = ((Integer) RoomStateHolder.INSTANCE.getLastPosMap().get(this.lastOffsetKey)).intValue();
            // Skips a missing layout manager and negative positions, since getPosition returns -1
            // (NO_POSITION) for a view it cannot place.
            if (((RoomRankFragmentBinding) this.binding).recyclerView.getLayoutManager() != null && lastPosition >= 0) {
                ((LinearLayoutManager) ((RoomRankFragmentBinding) this.binding).recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
            }
        }
    }

    /**
     * Reloads the rank with the stored type and category, and does nothing if the view model does
     * not exist yet.
     */
    public void fresh() {
        if (this.viewModel != null) {
            ((CurrentRoomRankViewModel) this.viewModel).requestRoomRank(this.type, this.categoryType);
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
            this.type = bundle.getString(ROOM_RANK_TYPE);
            this.categoryType = bundle.getString("category_rank");
            this.roomid = bundle.getInt("room_id");
            // Java string concatenation turns null into "null", so type "day" with a missing
            // category gives the key "daynulllastOffset". Pairs that differ get separate keys.
            this.lastOffsetKey = this.type + this.categoryType + "lastOffset";
            this.lastPositionKey = this.type + this.categoryType + "lastPosition";
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((CurrentRoomRankViewModel) this.viewModel).getmRoomUserRankResult().observe(this, new RoomRankObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the rank is fetched again each time the fragment returns to the
        // foreground.
        this.viewModel.requestRoomRank(this.type, this.categoryType);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((RoomRankFragmentBinding) this.binding).recyclerView.setLayoutManager(layoutManager);
        // This repeats LinearLayoutManager's default vertical orientation.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mAdapter = new RoomRankAdapter(getActivity());
        // The adapter gets the category before it is attached, so the first bind already knows it.
        this.mAdapter.setType(this.categoryType);
        ((RoomRankFragmentBinding) this.binding).recyclerView.setAdapter(this.mAdapter);
        ((RoomRankFragmentBinding) this.binding).recyclerView.addOnScrollListener(new RankScrollListener(this));
        ((RoomRankFragmentBinding) this.binding).refreshLayout.setOnRefreshListener(new CurrentRoomRankRefreshListener(this));
        ((CurrentRoomRankViewModel) this.viewModel).setRoomid(this.roomid);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.room_rank_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
