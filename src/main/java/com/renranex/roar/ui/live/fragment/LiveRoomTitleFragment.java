/*
 * Drives the top title bar of a live audio room: room name, notice, follow button, rank avatars,
 * VIP card entry and a flipping strip of heat-rank and little-flame pages. Room data reaches it in
 * two ways: LiveData on the view model feeds observer helper objects, and ObserverCenter events
 * arrive in onDataChanged. Those events are registered in initData and removed in onDestroyView.
 * The flipper pages are cached in viewFlipperViews under fixed keys and rebuilt in key order by
 * refreshViewFliper, so setFireNotice and the event handlers only add or drop entries and then
 * refresh. Two delayed runnables hang off the follow and share views and are cancelled when the
 * view is destroyed.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.CloseState;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RankUserInfo;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.result.FollowRoomListResult;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.dialog.PlayMethodDialog;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomNoticeFilter;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.ShareHelper;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.VipCardHelper;
import com.draridex.hwpeiyuyin.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LiveRoomTitleFragmentBinding;
import unnamed.NoviceVipTipsPopupWindow;

public class LiveRoomTitleFragment extends BaseFragment<LiveRoomTitleFragmentBinding, LiveRoomTitleViewModel> implements DataObserver {

    /**
     * Screen X of the notice layout, written by getNoteLocation; static, so the last measured
     * value is shared by every instance.
     */
    public static int noteLocationX;
    PlayMethodDialog mPlayMethodDialog;
    ViewFlipper viewFli;
    /**
     * Flipper page cache keyed 0 (heat-rank position), 1 (heat distance to the next rank) and 2
     * (little-flame progress); a missing key means that page is not shown.
     */
    Map<Integer, View> viewFlipperViews = new HashMap();
    /**
     * Both runnables are set to null in onDestroyView, and every scheduling site checks for null,
     * so nothing is posted after the view is gone.
     */
    private Runnable showShareTipsRunnable = new ShareTipsRunnable(this);
    private Runnable addFollowCheckRunnable = new AddFollowCheckRunnable(this);

    /***
     * 换房间
     */
    public void onSkipRoom() {
        // Skips the switch when the host activity is gone or finishing, or the view model is not
        // yet bound, since the follow button and share timer below need a live view.
        if (getActivity() == null || getActivity().isFinishing() || viewModel == null) return;
        viewModel.onSkipRoom();
        initFavBtnView();
        showAndCheckShareViews();
    }

    /**
     * Compacts a heat value: non-positive gives "0", below 1000 the plain number, below 10000
     * thousands with "k", otherwise ten-thousands with "w". Math.round rounds half up, e.g. 2500
     * becomes 2.5 then 3 and "3k", 1499 becomes "1k", and 15000 becomes 1.5 then "2w".
     */
    final String convertHotScore(long hotScoreStr) {
        long hotScore;
        try {
            if (hotScoreStr <= 0) return "0";
            if (hotScoreStr < 1000) {
                return "" + hotScoreStr;
            } else if (hotScoreStr < 10000) {
                hotScore = Math.round(hotScoreStr / 1000.0);
                return "" + hotScore + "k";
            } else {
                hotScore = Math.round(hotScoreStr / 10000.0);
                return "" + hotScore + "w";
            }
        } catch (Exception ex) {
            return "" + hotScoreStr;
        }
    }


    final void doClose(CloseState closeState) {
        // Acts only when the close state reports a non-admin user (isRoomAdmin 0); for any other
        // value nothing happens here.
        if (closeState.getIsRoomAdmin() == 0) {
            if (closeState.isOnMicFlag()) {
                getActivity().finish();
            } else {
                getActivity().finish();
            }
        }
    }


    /**
     * Looks the current room up in the cached follow list: a match switches the button to the
     * already-followed style and hides it, then returns early. Otherwise it shows the add-follow
     * style and restarts the 30-second follow check.
     */
    private void initFavBtnView() {
        FollowRoomListResult result = CacheManager.getFollowRoomList();
        if (result != null && result.getList() != null) {
            for (FollowRoomListResult.Data data : result.getList()) {
                // Compares ids with ==, so the match depends on both ids being primitive numbers.
                if (data.getId() == RoomStateHolder.INSTANCE.getCurrRoomID()) {
                    binding.followBtn.setText(getString(R.string.already_add_follow));
                    binding.followBtn.setVisibility(View.GONE);
                    binding.followBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_black_20p));
                    binding.followBtn.setTextColor(getResources().getColor(R.color.color_dcd1f2));
                    return;
                }
            }
        }
        binding.followBtn.setVisibility(View.VISIBLE);
        binding.followBtn.setText(getString(R.string.add_follow));
        binding.followBtn.getDelegate().setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.color_EC265F));
        binding.followBtn.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
        if (addFollowCheckRunnable != null) {
            // Removing before posting keeps a single pending check even when this runs again on a
            // room switch or a follow-list refresh.
            binding.followBtn.removeCallbacks(addFollowCheckRunnable);
            binding.followBtn.postDelayed(addFollowCheckRunnable, 30000);
        }
        // Only the not-followed path resets this tag; a followed room leaves the tag as it was.
        binding.moreBtn.setTag(0);
    }


    private void initViews() {
        VipCardHelper.INSTANCE.initVipViews(binding.vipCardView, false);
        showAndCheckShareViews();
    }

    /**
     * Builds a local chat item for following the room and broadcasts it under
     * ISSUE_KEY_MSG_ADD_FOLLOW_ROOM. The sender is filled from the room owner when room data is
     * cached, otherwise it goes out with an empty sender. followFlag is false.
     */
    final void insertMsgAddFollowRoom() {
        Message.AddFollowRoomMsg userSelfMsg = new Message.AddFollowRoomMsg();
        userSelfMsg.setAction("room.add_room_msg");
        userSelfMsg.setData(new RoomFeedMsg.ReceiveMsg.Data());

        RoomFeedMsg.From from = new RoomFeedMsg.From();
        if (RoomStateHolder.INSTANCE.getMResult() != null) {
            from.setNickname(RoomStateHolder.INSTANCE.getMResult().getOwner().getNickname());
            from.setAvatar(RoomStateHolder.INSTANCE.getMResult().getOwner().getAvatar());
            from.setIs_owner(true);
            from.setLevel(RoomStateHolder.INSTANCE.getMResult().getOwner().getLevel().getLevel());
            from.setUserId(RoomStateHolder.INSTANCE.getMResult().getOwner().getId());
            from.setRank(RoomStateHolder.INSTANCE.getMResult().getOwner().getRoom_info().getRank());
        }
        userSelfMsg.getData().setFrom(from);
        userSelfMsg.setFollowFlag(false);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MSG_ADD_FOLLOW_ROOM, userSelfMsg);
    }

    private void leaveRoomForConfirm() {
        // Two-button confirm before leaving: the positive button only dismisses, the negative one
        // leaves through LeaveRoomClickListener.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContentText(R.string.leave_room_tips);
        confirmDialog.setPositiveButtonText("取消");
        confirmDialog.setNegativeButtonText("离开");
        confirmDialog.setPositiveButtonClickListener(new DismissDialogClickListener(this, confirmDialog));
        confirmDialog.setNegativeButtonClickListener(new LeaveRoomClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Stops, clears and refills the flipper from the cache in key order 0, 1, 2, skipping absent
     * keys, then restarts flipping. Synchronized on the fragment, so two refreshes cannot
     * interleave their add and remove calls.
     */
    final synchronized void refreshViewFliper() {
        if (viewFli != null) {
            viewFli.stopFlipping();
            viewFli.clearAnimation();
            viewFli.removeAllViews();
            if (viewFlipperViews.get(0) != null) {
                viewFli.addView(viewFlipperViews.get(0));
            }

            if (viewFlipperViews.get(1) != null) {
                viewFli.addView(viewFlipperViews.get(1));
            }

            if (viewFlipperViews.get(2) != null) {
                viewFli.addView(viewFlipperViews.get(2));
            }
            viewFli.startFlipping();
        }

    }

    /**
     * Fills the cached pages from the current room info and rebuilds the flipper; it does nothing
     * until the view model holds a value.
     */
    final void setFireNotice() {
        if (viewModel.getLiveRoomInfoResultMutableLiveData().getValue() == null) return;
        LiveRoomInfoResult result = viewModel.getLiveRoomInfoResultMutableLiveData().getValue();
        // An empty container means first use or a cleared room, so a fresh flipper is inflated and
        // attached. After ISSUE_KEY_CHANGE_ROOM the container already holds one and this is
        // skipped.
        if (binding.fireNoticeContainer.getChildCount() == 0) {/** 初始化，切换直播间时重置*/
            if (viewFli != null) {
                viewFli.removeAllViews();
            }
            viewFli = (ViewFlipper) LayoutInflater.from(getContext()).inflate(R.layout.view_fliper_layout, null);
            binding.fireNoticeContainer.addView(viewFli);
        }
        View pageView;
        // Non-zero room types get the rank pages; type 0 drops keys 0 and 1, leaving only the
        // flame page.
        if (result.getRoom_type() != 0) {
            //-------------rank----------
            pageView = viewFlipperViews.get(0);
            if (pageView == null) {
                pageView = View.inflate(getContext(), R.layout.layout_room_hot_rank_little_fire, null);
                viewFlipperViews.put(0, pageView);
            }
            // With a null rank, page 0 is still created and cached but its texts are not set.
            if (result.getScoreRank() != null) {
                // The literal "100+" means outside the ranked range. It gets no distance page, and
                // its numeric text is set after the distance page is dropped.
                if (!"100+".equals(result.getScoreRank())) {
                    ((TextView) pageView.findViewById(R.id.fireProgress)).setText("NO." + result.getScoreRank());
                    ((TextView) pageView.findViewById(R.id.tvTitle)).setText("实时热度榜 ");

                    // 如果是第一名则不显示第二个显示
                    if (!"1".equals(result.getScoreRank())) {
                        // dis
                        pageView = viewFlipperViews.get(1);
                        if (pageView == null) {
                            pageView = View.inflate(getContext(), R.layout.layout_room_hot_rank_dis, null);
                            viewFlipperViews.put(1, pageView);
                        }

                        // An empty distance shows "0"; otherwise the string is parsed as a long
                        // and compacted, e.g. "12345" shows as "1w".
                        if (result.getScoreDistance().isEmpty()) {
                            ((TextView) pageView.findViewById(R.id.tvHotValue)).setText("0");
                        } else {
                            ((TextView) pageView.findViewById(R.id.tvHotValue)).setText("" + convertHotScore(Long.valueOf(result.getScoreDistance())));
                        }
                    } else {
                        // The top-ranked room has nobody ahead of it, so the distance page is
                        // removed.
                        viewFlipperViews.remove(1);
                    }
                } else {
                    viewFlipperViews.remove(1);
                    ((TextView) pageView.findViewById(R.id.fireProgress)).setText("100+");
                    ((TextView) pageView.findViewById(R.id.tvTitle)).setText("实时热度榜 ");
                }
            }
            //-------rank end-----------
        } else {
            viewFlipperViews.remove(0);
            viewFlipperViews.remove(1);
        }
        // The little-flame page is always present, whatever the room type, so the flipper is never
        // left empty.
        pageView = viewFlipperViews.get(2);
        if (pageView == null) {
            pageView = View.inflate(getContext(), R.layout.layout_room_hot_rank_little_fire, null);
            viewFlipperViews.put(2, pageView);
        }
        ((TextView) pageView.findViewById(R.id.fireProgress)).setText(result.getLittleFlameCnt() + "/5000");
        // The raw count is also kept in the tag, beside the text, next to its fixed "/5000"
        // denominator.
        pageView.setTag(result.getLittleFlameCnt());

        refreshViewFliper();
        if (null != viewFli) {

            // refreshViewFliper always starts flipping, so type-0 rooms are stopped again here and
            // stay on their single page.
            if (result.getRoom_type() != 0) {
                viewFli.startFlipping();
            } else {
                viewFli.stopFlipping();
            }
            viewFli.setInAnimation(getContext(), R.anim.push_up_in);
            viewFli.setOutAnimation(getContext(), R.anim.push_up_out);
            viewFli.setOnClickListener(
                    new RoomScoreClickListener(this));
        }
    }

    final void setNotice(String notice) {
        binding.noticeLayout.setOnClickListener(
                new RoomNoticeClickListener(this, notice));
    }

    /**
     * Room type 0 gets one line up to 200dp wide; other types wrap to two lines within 80dp.
     */
    final void setRoomName(String roomName) {
        if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
            binding.roomNameText.setText(roomName);
            binding.roomNameText.setSingleLine(true);
            binding.roomNameText.setMaxLines(1);
            binding.roomNameText.setMaxWidth(ScreenUtil.dp2px(200));
        } else {
            binding.roomNameText.setText(roomName);
            binding.roomNameText.setMaxWidth(ScreenUtil.dp2px(80));
            binding.roomNameText.setSingleLine(false);
            binding.roomNameText.setMaxLines(2);
        }
    }


    /**
     * Loads avatars for the first three entries into the three avatar slots in order. With fewer
     * entries the remaining slots keep their old images, and an empty list changes nothing.
     */
    final void setUserRankView(List<RankUserInfo> result) {
        int rank = 0;
        for (RankUserInfo userInfo : result) {
            rank++;
            switch (rank) {
                case 1:
                    ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(userInfo.getAvatar(), binding.rankAvatar1);
                    break;
                case 2:
                    ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(userInfo.getAvatar(), binding.rankAvatar2);
                    break;
                case 3:
                    ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(userInfo.getAvatar(), binding.rankAvatar3);
                    break;
            }
            if (rank >= 3) {
                break;
            }
        }
    }

    private void showAndCheckShareViews() {
        // Admin types 1 and 2 never get the share tip; anyone else gets it 300000 ms (5 minutes)
        // later, and an earlier pending tip is cancelled first.
        if (RoomStateHolder.INSTANCE.getRoomAdminType() != 1 && RoomStateHolder.INSTANCE.getRoomAdminType() != 2) {
            if (showShareTipsRunnable != null) {
                binding.shareView.removeCallbacks(showShareTipsRunnable);
                binding.shareView.postDelayed(showShareTipsRunnable, 300000);
            }// 5分钟
        }
    }

    final void showMoreActions() {
        // No cached room result means nothing to share, so the sheet is not opened.
        if (RoomStateHolder.INSTANCE.getMResult() == null) return;
        if (getActivity() != null)
            ShareHelper.INSTANCE.showDlg(getActivity());

    }


    /***
     * 更新收藏按钮
     */
    final void updateFavBtnView(boolean hide) {
        // hide only forces GONE; showing goes through initFavBtnView, which can still hide the
        // button if the room is already followed.
        if (hide) {
            binding.followBtn.setVisibility(View.GONE);
        } else {
            binding.followBtn.setVisibility(View.VISIBLE);
            initFavBtnView();
        }
    }

    /**
     * Stores the notice layout's on-screen X in noteLocationX. A failure is logged and leaves the
     * previous value.
     */
    public void getNoteLocation() {
        int[] location = new int[2];
        try {
            binding.noticeLayout.getLocationOnScreen(location);
            noteLocationX = location[0];
        } catch (Exception ex) {
            LogUtils.e("LiveRoomTitleFragment", "获取公告坐标失败");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_room_title_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public LiveRoomTitleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void initData() {
        // Each key registered here is removed together in onDestroyView through
        // removeObserver(this).
        ObserverCenter.getInstance().addObserver(IssueKey.LEAVE_ROOM_FOR_SEC_CONFIRM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_OFF, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VIP_CARD_ENTRY_DISP, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_ROOM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LITTLE_FIRE_PROGRESS_UPDATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_HOT_RANK_UPDATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CHANGE_ROOM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_SPRINT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_ADD_FOLLOW_ROOM_STATE, this);
        // Loading starts after registration, so events sent while the first data loads are not
        // missed.
        viewModel.loadData();
        if (RoomNoticeFilter.INSTANCE.isHiddenNotice())
            binding.noticeLayout.setVisibility(View.GONE);
        else
            binding.noticeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each LiveData is wired to a helper observer holding this fragment, tied to the
        // fragment's lifecycle.
        viewModel.showMoreFlag.observe(this, new RoomAdminTypeObserver(this));
        viewModel.getLiveRoomInfoResultMutableLiveData().observe(this, new RoomInfoObserver(this));
        viewModel.getCloseMutableLiveData().observe(this, new CloseStateObserver(this));
        viewModel.getRoomUserRankResultMutableLiveData().observe(this, new UserRankObserver(this));
        viewModel.getAddFollowRoomFlag().observe(this, new FollowStateObserver(this));
        viewModel.getHosterCloseRoom().observe(this, new CloseRoomObserver(this));
        binding.playMethodLayout.setOnClickListener(new PlayMethodClickListener(this));
        // The follow click handler is also what ISSUE_KEY_ADD_FOLLOW_ROOM triggers through
        // performClick.
        binding.followBtn.setOnClickListener(
                new FollowButtonClickListener(this));
        viewModel.roomRealTimeRankLiveData.observe(this, new RealTimeRankObserver(this));
        viewModel.getmShowMoreFlag().observe(this, new MoreIconObserver(this));
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        // Leaving when not on mic goes straight out by broadcasting LEAVE_LIVE_AUDIO_ROOM; a user
        // on mic first sees the confirm dialog.
        if (key.equals(IssueKey.LEAVE_ROOM_FOR_SEC_CONFIRM)) {
            if (!viewModel.isOnMicFlag()) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.LEAVE_LIVE_AUDIO_ROOM, true);
            } else {
                leaveRoomForConfirm();
            }
        } else if (key.equals(IssueKey.ISSUE_KEY_JIAOYOU_START)) {
            binding.playMethodLayout.setVisibility(View.VISIBLE);
        } else if (key.equals(IssueKey.ISSUE_KEY_JIAOYOU_OFF)) {
            binding.playMethodLayout.setVisibility(View.GONE);
        } else if (key.equals(IssueKey.ISSUE_KEY_ROOM_DISP_MODE)) {
            // The payload is unboxed as an int display mode; mode 2 shows the play-method entry
            // and any other mode hides it.
            if ((int) data == 2) {
                binding.playMethodLayout.setVisibility(View.VISIBLE);
            } else {
                binding.playMethodLayout.setVisibility(View.GONE);
            }

            // The VIP card entry uses the family variant only when the cached room result carries
            // family info; this check repeats for ISSUE_KEY_VIP_CARD_ENTRY_DISP.
            if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null) {
                VipCardHelper.INSTANCE.initVipViews(binding.vipCardView, true);
            } else {
                VipCardHelper.INSTANCE.initVipViews(binding.vipCardView, false);
            }
        } else if (key.equals(IssueKey.ISSUE_KEY_VIP_CARD_ENTRY_DISP)) {
            if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null) {
                VipCardHelper.INSTANCE.initVipViews(binding.vipCardView, true);
            } else {
                VipCardHelper.INSTANCE.initVipViews(binding.vipCardView, false);
            }
        } else if (IssueKey.ISSUE_KEY_ADD_FOLLOW_ROOM.equals(key)) {
            // The current button text decides whether the room is followed yet: the add-follow
            // text runs the normal click path, any other text hides the button and shows a toast.
            if (binding.followBtn.getText().equals(this.getString(R.string.add_follow))) {
                binding.followBtn.setVisibility(View.VISIBLE);
                binding.followBtn.performClick();
            } else {
                binding.followBtn.setVisibility(View.GONE);
                ToastUtils.showToast(R.string.already_add_follow);
            }
        } else if (IssueKey.ISSUE_KEY_UPDATE_ADD_FOLLOW_ROOM_STATE.equals(key)) {
            binding.followBtn.setVisibility(View.GONE);
            // Hides the button at once and asks for a fresh follow list; the button comes back
            // through the follow-list events after that.
            viewModel.requestFollowRoomList();
        } else if (IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO.equals(key)) {
            // The user-list refresh defaults to true and is overridden only by a Boolean payload;
            // a payload of another type is ignored by the empty catch.
            boolean updateUserList = true;
            if (data != null) {
                try {
                    updateUserList = (Boolean) data;
                } catch (Exception ex) {
                }
            }
            // The refresh runs one second later, posted on a Handler bound to the calling thread's
            // looper.
            new Handler().postDelayed(new RefreshRoomInfoRunnable(this, updateUserList), 1000);
        } else if (IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE.equals(key)) {
            // Admin type 1 always has the follow button hidden; other types go through
            // initFavBtnView.
            updateFavBtnView(viewModel.getRoomAdminType() == 1);
        } else if (IssueKey.ISSUE_KEY_LITTLE_FIRE_PROGRESS_UPDATE.equals(key)) {
            try {
                // The payload must unbox to int; anything else, or a missing flame page, leaves
                // the view unchanged because the exception is swallowed.
                int littleFire = (int) data;/***进度更新*/
                View littleFirePage = viewFlipperViews.get(2);
                if (null != littleFirePage) {
                    ((TextView) littleFirePage.findViewById(R.id.fireProgress)).setText(littleFire + "/5000");
                    littleFirePage.setTag(littleFire);

                }
            } catch (Exception ex) {
            }

        } else if (IssueKey.ISSUE_KEY_ROOM_HOT_RANK_UPDATE.equals(key)) {
            viewModel.updateRealTimeRank();
        } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY.equals(key)) {
            // Clears rank and distance in the held room info itself, so a later setFireNotice with
            // that value builds no rank texts. It then drops pages 0 and 1, leaving the flame
            // page.
            if (viewModel.getLiveRoomInfoResultMutableLiveData().getValue() != null) {
                viewModel.getLiveRoomInfoResultMutableLiveData().getValue().setScoreRank("");
                viewModel.getLiveRoomInfoResultMutableLiveData().getValue().setScoreDistance("");
            }
            viewFlipperViews.remove(0);
            viewFlipperViews.remove(1);
            refreshViewFliper();
        } else if (IssueKey.ISSUE_KEY_CHANGE_ROOM.equals(key)) {
            // Replaces the flipper with a new empty one; the page cache is kept, so the next
            // setFireNotice reuses and overwrites the cached pages.
            binding.fireNoticeContainer.removeAllViews();
            if (viewFli != null) viewFli.removeAllViews();
            viewFli = (ViewFlipper) LayoutInflater.from(getContext()).inflate(R.layout.view_fliper_layout, null);
            binding.fireNoticeContainer.addView(viewFli);
        } else if (IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_SPRINT.equals(key)) {
            // The payload is cast unchecked; a null event is ignored.
            Message.NoviceVipCardSprint event = (Message.NoviceVipCardSprint) data;
            if (event != null) {
                showNoviceVipTips(event.getmData().getRemain());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending callbacks and nulls both runnables, so later calls to initFavBtnView or
        // showAndCheckShareViews no longer schedule them.
        if (addFollowCheckRunnable != null && binding.followBtn != null) {
            binding.followBtn.removeCallbacks(addFollowCheckRunnable);
            addFollowCheckRunnable = null;
        }

        if (showShareTipsRunnable != null && binding.shareView != null) {
            binding.shareView.removeCallbacks(showShareTipsRunnable);
            showShareTipsRunnable = null;
        }
        ObserverCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, once the view exists, before initViews starts the share
        // timer.
        binding.rankLayout.setOnClickListener(new RoomRankClickListener(this));
        binding.roomInfoLayout.setOnClickListener(new RoomInfoClickListener(this));
        binding.closeBtn.setOnClickListener(new CloseRoomClickListener(this));
        binding.moreBtn.setOnClickListener(new MoreActionsClickListener(this));
        initViews();
    }

    public void setQuickEnter(boolean roomEnterFlag) {
        // A call before the view model is bound is dropped.
        if (viewModel != null)
            viewModel.setQuickEnter(roomEnterFlag);
    }

    void showNoviceVipTips(int giftCount) {
        // The tip pops only while the VIP card entry is visible, anchored below it and moved 70dp
        // to the left.
        if (binding.vipCardView.getVisibility() == View.VISIBLE) {
            NoviceVipTipsPopupWindow tipsPop = new NoviceVipTipsPopupWindow(getActivity());
            tipsPop.setData(giftCount);
            tipsPop.setTouchInterceptor(new ConsumeTouchListener(this));
            tipsPop.showAsDropDown(binding.vipCardView, -ScreenUtil.dp2px(70), 0);
        }
    }


    /**
     * Toggles the sub layout between VISIBLE and GONE, so a hidden layout takes no space.
     */
    public void showSubLayout(boolean show) {
        if (show)
            binding.subLayout.setVisibility(View.VISIBLE);
        else
            binding.subLayout.setVisibility(View.GONE);
    }
}
