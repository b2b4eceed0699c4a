package com.renranex.roar.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.ui.dialog.FaceMsgDialog;
import com.renranex.roar.ui.dialog.GiftDialog;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.SvgaParserHolder;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import unnamed.LiveRoomBottomOperBinding;
import unnamed.SpHelper;

/**
 * Bottom bar of the voice room: join/leave mic, own mute, room message, faces, interaction and
 * gift panels, the room drawer and muting every other speaker.
 */
public class LiveRoomBottomOperFragment extends BaseFragment<LiveRoomBottomOperBinding, LiveRoomBottomOperViewModel> implements DataObserver {
    /** Screen x of the mic and gift buttons, for the user guide; 0 until measured. */
    public static int sMicIconPosition;
    public static int sGiftIconPosition;
    FaceMsgDialog mFaceMsgDlg;
    GiftDialog mGiftDlg;
    boolean initGifDialog;
    /** Plays the interaction icon animation again (posted 2 s after it ends). */
    final Runnable runnable = new PlayHudongSvgaTask(this);

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_room_bottom_oper_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public GiftDialog getGiftDlg() {
        return mGiftDlg;
    }

    @Override
    public void initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CHANGE_ROOM, this);
        LiveRoomRepository.INSTANCE.getInteractiveMenuList((int) RoomStateHolder.INSTANCE.getCurrRoomID(), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new InteractiveMenuCallback(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getShowGiftFlag().observe(this, new GiftDialogStateObserver(this));
        viewModel.getmMicDispFlag().observe(this, new MicOnOffObserver(this));
        viewModel.getmOwnMuteFlag().observe(this, new OwnMuteObserver(this));
        viewModel.getmJiaoyouModeFlag().observe(this, new MicButtonObserver(this));
        viewModel.getmShowSoftKeyBoard().observe(this, new InputMethodObserver(this));
        viewModel.downMicFlag.observe(this, new DownMicObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.micButton.setOnClickListener(v -> {
            if (RoomStateHolder.INSTANCE.isUserOnMic(UserHelper.getUserId())) viewModel.downMic(false);
            else viewModel.autoJoinMic();
        });
        binding.ownMuteBtn.setOnClickListener(v -> viewModel.ownMute());
        binding.msgBtn.setOnClickListener(new RoomMessageClickListener(this));
        binding.faceBtn.setOnClickListener(new FaceMsgClickListener(this));
        binding.giftBtn.setOnClickListener(v -> viewModel.showGiftPannel());
        binding.hudongIcon.setOnClickListener(new GiftPanelClickListener(this));
        binding.drawerBtn.setOnClickListener(new DrawerClickListener(this));
        binding.muteAllToggle.setOnClickListener(new MuteAllClickListener(this));
        playHudongSvga();
    }

    /** Shows the mic button as "down mic" while the user is on a seat, with the own-mute button. */
    void showMicOnOff(Boolean onMic) {
        boolean on = Boolean.TRUE.equals(onMic);
        binding.micButton.setText(on ? "下麦" : "上麦");
        binding.ownMuteBtn.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    void showOwnMute(Boolean muted) {
        binding.ownMuteBtn.setSelected(Boolean.TRUE.equals(muted));
    }

    /** The new room starts with closed panels; the next tap builds them for it. */
    public void onSkipRoom() {
        if (mGiftDlg != null && mGiftDlg.isShowing()) mGiftDlg.dismiss();
        if (mFaceMsgDlg != null && mFaceMsgDlg.isShowing()) mFaceMsgDlg.dismiss();
        mGiftDlg = null;
        mFaceMsgDlg = null;
        viewModel.roomLive = RoomStateHolder.INSTANCE.isRoomLive();
    }

    /** Records where the mic and gift buttons are on screen, for the user guide; nothing while the bar isn't shown (young mode). */
    public void getGuideTipLocation() {
        if (binding == null) return;
        int[] location = new int[2];
        binding.micButton.getLocationOnScreen(location);
        sMicIconPosition = location[0];
        binding.giftBtn.getLocationOnScreen(location);
        sGiftIconPosition = location[0];
    }

    /** Animates the interaction icon until the user has opened the interaction panel once. */
    void playHudongSvga() {
        if (binding == null || !RoomStateHolder.INSTANCE.getHudongSvgaFlag()
                || SpHelper.getBoolean("first_click_room_hudong_tab", false)) {
            return;
        }
        binding.hudongIcon.setVisibility(View.GONE);
        SvgaParserHolder.getParser().decodeFromAssets("svga/room_hudong.svga", new SvgaCompleteListener(this, binding.hudongSvga));
    }

    void stopHudongSvga() {
        binding.hudongSvga.removeCallbacks(runnable);
        binding.hudongSvga.stopAnimation();
        binding.hudongSvga.setVisibility(View.GONE);
    }

    void reportGIOTrack() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Interact_ShowEntrance());
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        if (key == IssueKey.ISSUE_KEY_CHANGE_ROOM) {
            onSkipRoom();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) binding.hudongSvga.removeCallbacks(runnable);
        ObserverCenter.getInstance().removeObserver(this);
    }
}
