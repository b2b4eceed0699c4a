/*
 * Builds and updates the mic-seat area of a live room screen. It inflates a seat layout chosen by
 * room mode, play mode and room type, and builds one holder per seat, keyed by a 1-based UI index
 * in mUserViewList. It keeps those holders in step with server seat lists and observer events.
 * Server entries reach the holders through updateListSeatView, which asks
 * setRoomViewType/initMicSeatList for a layout until one seat exists, then applies each HOST or
 * DEFAULT entry with setSeatWithUser and skips a list whose finger time repeats the last one.
 * RoomStateHolder holds the shared map between server seat numbers, user IDs and UI indices. Most
 * per-seat methods branch on the holder's integer type: 1 user, 2 host, 3 spy, 4 guest, 5 radio
 * host, 6 team fight. ObserverCenter events, registered in initData and removed in onDestroyView,
 * trigger relayouts, magic and entry effects, emoji faces and team-fight updates.
 */
package com.renranex.roar.ui.live.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RocketInfo;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.dialog.BubbleTipDialog;
import com.renranex.roar.ui.dialog.FaceMsgDialog;
import com.renranex.roar.ui.views.GameSeatView;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.HeadFrameUpdater;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.LiveDialogHelper;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.MediaRelayManager;
import com.renranex.roar.utils.PkManager;
import com.renranex.roar.utils.ResUtils;
import com.renranex.roar.utils.RocketFloatManager;
import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.ShakeAnimUtils;
import com.renranex.roar.utils.SpyGameManager;
import com.renranex.roar.utils.StringUtils;
import com.renranex.roar.utils.SvgaDisplayUtils;
import com.renranex.roar.utils.SvgaParserHolder;
import com.renranex.roar.utils.TeamFightHelper;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.LianmaiJiaoyouOnlineUsersView;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.droidsonroids.gif.GifImageView;

import unnamed.LiveRoomMicSeatListFragmentV2Binding;

/**
 * 直播室麦位界面
 */
public class LiveRoomMicSeatListFragmentV2 extends BaseFragment<LiveRoomMicSeatListFragmentV2Binding, LiveRoomMicSeatListViewModel> implements DataObserver {
    // 日志TAG
    public static final String TAG = LiveRoomMicSeatListFragmentV2.class.getName();
    // UI麦位索引对应的麦位视图
    private Map<Integer, SeatHolder> mUserViewList = new HashMap<Integer, SeatHolder>();
    // 帽子等级图片
    private Map<String, Integer> mHatLevelImg = new HashMap<String, Integer>();
    // 上次处理的麦位信息指纹时间
    private long tempFingerTime = 0;
    // 显示模式
    int displayMode = 1;
    // 是否已成功布局麦位
    private boolean layoutSuccFlag = false;
    // 布局请求次数
    private long layoutIndex = 0;
    // 交友房在线观众列表
    LianmaiJiaoyouOnlineUsersView onlineUsersView;
    // 提示的气泡
    BubbleDialog bubbleDlg = null;

    /**
     * 小队PK进行中时处理上麦请求
     * @param seatNo 麦位号码
     * @return 已处理返回true
     */
    final boolean checkGroupBattle(int seatNo) {
        // The method returns true only when stored room game data exists, its type is TEAM_FIGHT
        // and the invite flag is off. In that case the request is fully handled here. In every
        // other case, including missing room result or game data, it returns false and does
        // nothing.
        if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getRoomGameData() != null) {
            if ("TEAM_FIGHT".equals(RoomStateHolder.INSTANCE.getMResult().getRoomGameData().getGame_type())) {
                if (!RoomStateHolder.INSTANCE.isInviteFlag()) {
                    // Seat 1 goes straight to viewModel.joinRoom(1) with no dialog. Any other
                    // number, say 4, opens the apply dialog with 4, and no join is sent from here.
                    if (seatNo == 1) {
                        // 麦位为1，则直接上麦
                        viewModel.joinRoom(seatNo);
                    } else {
                        // 显示申请上麦弹窗
                        LiveDialogHelper.INSTANCE.showApplyMicDialog(getContext(), seatNo);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化帽子等级图片，key为性别（1男2女）加等级
     */
    private void initHatLevelList() {
        // Each key is the sex digit followed by the level digit, so a level-2 female hat is looked
        // up as "22" and a level-3 male hat as "13". Only levels 1 to 3 exist, so any other
        // combination gets null from the map.
        mHatLevelImg.put("21", R.drawable.jiaoyou_hat_level_female);
        mHatLevelImg.put("22", R.drawable.jiaoyou_hat_level2_female);
        mHatLevelImg.put("23", R.drawable.jiaoyou_hat_level3_female);

        mHatLevelImg.put("11", R.drawable.jiaoyou_hat_level_male);
        mHatLevelImg.put("12", R.drawable.jiaoyou_hat_level2_male);
        mHatLevelImg.put("13", R.drawable.jiaoyou_hat_level3_male);
    }

    /**
     * 初始化麦位列表
     *
     * @param result 房间信息
     */
    private void initMicSeatList(LiveRoomInfoResult result) {
        // A null result returns before the clear below, so the existing holders and the
        // server-number map entries stay as they were.
        if (result == null) {
            return;
        }
        // Holders are rebuilt from scratch. setRoomViewType, the only caller shown, has just
        // emptied and reinflated seatContainer, so any older holders would point at detached
        // views.
        mUserViewList.clear();
        // 获取麦位列表集合
        List<LiveRoomInfoResult.AdditionalProp> micSeatList = result.getSeat_list();
        // uiIndex advances once for every HOST or DEFAULT entry, in list order. updateListSeatView
        // counts entries with the same rule, which is what lets both passes land on the same
        // holder for the same entry.
        if (result != null && micSeatList != null) {
            // UI麦位索引从1开始
            int uiIndex = 1;
            // Example: for entries HOST, DEFAULT, X, DEFAULT, where X is any other type, the
            // holders are built at UI indices 1, 2 and 3. The X entry is skipped without using an
            // index.
            for (LiveRoomInfoResult.AdditionalProp micSeat : micSeatList) {
                if ("HOST".equals(micSeat.getType())) {
                    // 主持麦位
                    if (mUserViewList.containsKey(uiIndex)) {
                        // This continue also skips the uiIndex++ at the bottom of the loop. After
                        // the clear above, the key is normally absent.
                        continue;
                    }
                    // Each seat's container is found by the id name mic_seat_N in the layout that
                    // setRoomViewType inflated, so that layout must define one container per UI
                    // index, starting with mic_seat_1 for the host.
                    String hosterMicSeatName = String.format("mic_seat_%d", uiIndex);
                    // Play mode is tested before room mode. A PK, SPY or TEAM_FIGHT game therefore
                    // replaces even the radio-station host layout, and only rooms without one of
                    // those games reach the DIAN_TAI or default branch.
                    if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                        // PK模式布局
                        ViewGroup hosterMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), hosterMicSeatName));
                        // When the container is found, inflate with a parent attaches the seat
                        // layout to it and returns the container itself. holder.view is then the
                        // mic_seat_N group, and the lookups below search inside it.
                        View hosterMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.user_mic_seat_67p, hosterMicSeatContainer);
                        UserSeatHolder holder = new UserSeatHolder();
                        // In PK mode the host slot uses the user-seat layout and a UserSeatHolder
                        // of type 1. Every "type 1 or 6" branch elsewhere therefore handles this
                        // host exactly like an ordinary user seat.
                        holder.view = hosterMicSeatView;
                        // 记录服务端麦位号对应的UI索引
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.nicknameText = (TextView) holder.view.findViewById(R.id.seat_nickname);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                        // maskImage is shown over the avatar when the seat itself is muted;
                        // setHosterMuteSeatStyle toggles it.
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                        holder.coinsText = (TextView) holder.view.findViewById(R.id.user_coins);
                        // ownMuteIcon is the occupant's own-mute marker; setOwnMuteStyle toggles
                        // it and setSeatEmptyStyle hides it.
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                        // The SVGA and MP4 head-frame views are passed together to
                        // HeadFrameUpdater by updateHeadFrame and stopped together by
                        // setHiddenHeadFrame.
                        holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_head_frame);
                        holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_head_frame);
                        // operButton is only given text, colors and a listener by setJiaoyouStyle
                        // during a DATING game; otherwise setSeatEmptyStyle keeps it hidden.
                        holder.operButton = (RoundTextView) holder.view.findViewById(R.id.jiaoyou_oper_btn);
                        holder.hatImage = (ImageView) holder.view.findViewById(R.id.hat_img);
                        // pkHatImage shows the win or lose badge chosen in setPkHat; hatImage is
                        // the separate dating hat set in setJiaoyouStyle.
                        holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.pk_hat_img);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        // joinMicSvga is the target of the mic-entry effect in
                        // onRoomJoinMicEffect, and magicSvga receives applied or dispelled magic
                        // effects.
                        holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                        mUserViewList.put(uiIndex, holder);
                        // The UI index stored as the view tag is what micSingleClick and
                        // micDoubleClick read back to find the server seat number.
                        holder.view.setTag(uiIndex);
                        // Each layout branch attaches its own listener class bound to this
                        // fragment. Changing the click behaviour of one seat style means changing
                        // that class, not this method.
                        holder.view.setOnClickListener(new MicSeatClickForwarderOne(this));
                        // Once any holder has been built, updateListSeatView stops requesting new
                        // layout passes through setRoomViewType.
                        layoutSuccFlag = true;
                    } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                        // 卧底游戏模式布局
                        ViewGroup hosterMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), hosterMicSeatName));
                        // Spy seats use a compact layout with no nickname, coins, head frame or
                        // entry-effect view. Their type 3 holder later has its emoji and magic
                        // views swapped for views from the PK or spy game managers.
                        View hosterMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.user_mic_seat_38dp, hosterMicSeatContainer);
                        SpySeatHolder holder = new SpySeatHolder();
                        holder.view = hosterMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                        holder.seatLayout = (RelativeLayout) holder.view.findViewById(R.id.mic_seat);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_emoji);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                        holder.gameStateTag = (ImageView) holder.view.findViewById(R.id.gameStateTag);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        holder.view.setOnClickListener(new MicSeatClickForwarderTwo(this));
                        layoutSuccFlag = true;
                    } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT")) {
                        // 小队PK模式布局
                        ViewGroup hosterMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), hosterMicSeatName));
                        // The team-fight host keeps a HosterSeatHolder of type 2 with the group-PK
                        // host layout. Host-only paths such as the coins update for UI index 1 and
                        // the PK hat still apply to it.
                        View hosterMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.hoster_mic_seat_group_pk, hosterMicSeatContainer);
                        HosterSeatHolder holder = new HosterSeatHolder();
                        holder.view = hosterMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.coinsText = (TextView) holder.view.findViewById(R.id.hoster_coins);
                        holder.nicknameText = (TextView) holder.view.findViewById(R.id.hoster_nickname);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.hoster_own_mute);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.hoster_seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.hoster_img_mask);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_hoster_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji1);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji1);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                        holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_hoster_head_frame);
                        holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_hoster_head_frame);
                        holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.hoster_pk_hat_img);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        holder.view.setOnClickListener(new MicSeatClickForwarderThree(this));
                        layoutSuccFlag = true;
                    } else if (RoomStateHolder.INSTANCE.checkRoomMode("DIAN_TAI")) {
                        // 电台模式布局
                        ViewGroup hosterMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), hosterMicSeatName));
                        // Only the radio-station branches check the container. If mic_seat_N is
                        // missing, no holder and no map entry are stored, but uiIndex still
                        // advances, so that UI index stays empty while later seats keep their
                        // positions.
                        if (hosterMicSeatContainer != null) {
                            View hosterMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.hoster_radio_station_mic_seat, hosterMicSeatContainer);
                            RadioSeatHolder holder = new RadioSeatHolder();
                            holder.view = hosterMicSeatView;
                            RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                            // Radio host holders have a user-ID text and no coins text, so code
                            // paths for type 5 never touch coins.
                            holder.userIdsText = (TextView) holder.view.findViewById(R.id.userIDSType);
                            holder.nicknameText = (TextView) holder.view.findViewById(R.id.hoster_nickname);
                            holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.hoster_own_mute);
                            holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.hoster_seat_img);
                            holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.hoster_img_mask);
                            holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_hoster_seat_img);
                            holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji1);
                            holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji1);
                            holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_hoster_head_frame);
                            holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_hoster_head_frame);
                            holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.hoster_pk_hat_img);
                            holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                            holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                            mUserViewList.put(uiIndex, holder);
                            holder.view.setTag(uiIndex);
                            holder.view.setOnClickListener(new MicSeatClickForwarderFour(this));
                            layoutSuccFlag = true;
                        }
                    } else {
                        // 默认模式布局
                        ViewGroup hosterMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), hosterMicSeatName));
                        // The default host layout keeps a full HosterSeatHolder, with coins,
                        // nickname, head frame, PK hat, emoji, magic and entry-effect views.
                        View hosterMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.hoster_mic_seat, hosterMicSeatContainer);
                        HosterSeatHolder holder = new HosterSeatHolder();
                        holder.view = hosterMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.coinsText = (TextView) holder.view.findViewById(R.id.hoster_coins);
                        holder.nicknameText = (TextView) holder.view.findViewById(R.id.hoster_nickname);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.hoster_own_mute);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.hoster_seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.hoster_img_mask);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_hoster_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji1);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji1);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                        holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_hoster_head_frame);
                        holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_hoster_head_frame);
                        holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.hoster_pk_hat_img);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        holder.view.setOnClickListener(new MicSeatClickForwarderFive(this));
                        layoutSuccFlag = true;
                    }
                } else {
                    // 非HOST、非DEFAULT类型的麦位直接跳过
                    if (!"DEFAULT".equals(micSeat.getType()) || mUserViewList.containsKey(uiIndex)) {
                        // A non-DEFAULT entry leaves here before uiIndex++, so it never consumes a
                        // UI slot. This matches the skip rule in updateListSeatView.
                        continue;
                    }
                    // User seats are named by the same mic_seat_N scheme, so a room with one host
                    // and eight users needs containers mic_seat_1 through mic_seat_9.
                    String userMicSeatName = String.format("mic_seat_%d", uiIndex);
                    if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                        ViewGroup userMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), userMicSeatName));
                        View userMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.user_mic_seat_67p, userMicSeatContainer);
                        UserSeatHolder holder = new UserSeatHolder();
                        holder.view = userMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.nicknameText = (TextView) holder.view.findViewById(R.id.seat_nickname);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                        holder.coinsText = (TextView) holder.view.findViewById(R.id.user_coins);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                        holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_head_frame);
                        holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_head_frame);
                        holder.operButton = (RoundTextView) holder.view.findViewById(R.id.jiaoyou_oper_btn);
                        holder.hatImage = (ImageView) holder.view.findViewById(R.id.hat_img);
                        holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.pk_hat_img);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        // PK user seats share the PK host's layout and holder type. Only the click
                        // listener class differs, so every seat in a PK room is type 1.
                        holder.view.setOnClickListener(new MicSeatClickForwarderSix(this));
                        layoutSuccFlag = true;
                    } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                        // 卧底游戏模式布局
                        ViewGroup userMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), userMicSeatName));
                        // Spy user seats mirror the spy host branch exactly apart from the
                        // listener class. In a spy room every seat is therefore type 3.
                        View userMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.user_mic_seat_38dp, userMicSeatContainer);
                        SpySeatHolder holder = new SpySeatHolder();
                        holder.view = userMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                        holder.seatLayout = (RelativeLayout) holder.view.findViewById(R.id.mic_seat);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_emoji);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                        holder.gameStateTag = (ImageView) holder.view.findViewById(R.id.gameStateTag);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        holder.view.setOnClickListener(new MicSeatClickForwarderSeven(this));
                        layoutSuccFlag = true;
                    } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT")) {
                        // 小队PK风格的麦位
                        ViewGroup userMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), userMicSeatName));
                        View userMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.user_mic_seat_70dp, userMicSeatContainer);
                        // TeamFightSeatHolder extends UserSeatHolder but reports type 6. Every
                        // "type 1 or 6" branch casts it to UserSeatHolder for the shared views,
                        // and only type-6 checks reach the extra team-fight views.
                        TeamFightSeatHolder holder = new TeamFightSeatHolder();
                        holder.view = userMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.nicknameText = (TextView) holder.view.findViewById(R.id.seat_nickname);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                        holder.coinsText = (TextView) holder.view.findViewById(R.id.user_coins);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                        holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_head_frame);
                        holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_head_frame);
                        holder.operButton = (RoundTextView) holder.view.findViewById(R.id.jiaoyou_oper_btn);
                        holder.hatImage = (ImageView) holder.view.findViewById(R.id.hat_img);
                        holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.pk_hat_img);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                        // The MVP badge below is both toggled by updateTeamFightSeat and measured
                        // by getSeatViewLocation for the MVP animation position.
                        holder.teamPkMvpImg = (ImageView) holder.view.findViewById(R.id.team_pk_mvp_img);
                        // 小队PK模式的svga动画
                        holder.teamFightSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaTeamFight);
                        holder.treamSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaTream);
                        // The countdown, seat-number and attack views are filled in by
                        // TeamFightHelper and updateTeamFightSeat, never in the generic seat
                        // methods.
                        holder.downTimeText = (TextView) holder.view.findViewById(R.id.downTime);
                        holder.micIndexText = (TextView) holder.view.findViewById(R.id.micIndex);
                        holder.attackSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaAttackView2);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        // 添加麦位视图
                        TeamFightHelper.INSTANCE.addChatInfoSeatView(holder);
                        // Team-fight seats are the only ones given a long-press listener in
                        // addition to the tap listener.
                        holder.view.setOnClickListener(new MicSeatTapListener(this));
                        holder.view.setOnLongClickListener(new MicSeatLongClickListener(this));
                        layoutSuccFlag = true;
                    } else if (RoomStateHolder.INSTANCE.checkRoomMode("DIAN_TAI")) {
                        // 电台模式
                        ViewGroup userMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), userMicSeatName));
                        if (userMicSeatContainer != null) {
                            View userMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.guest_mic_seat_85dp, userMicSeatContainer);
                            GuestSeatHolder holder = new GuestSeatHolder();
                            holder.view = userMicSeatView;
                            // Radio guest seats use the golden guest layout with a GuestSeatHolder
                            // of type 4. Unlike PK and spy rooms, a radio room mixes host type 5
                            // and guest type 4.
                            RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                            holder.nicknameText = (TextView) holder.view.findViewById(R.id.seat_nickname);
                            holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                            holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                            holder.userIdsText = (TextView) holder.view.findViewById(R.id.userIDSType);
                            holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                            holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                            holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji);
                            holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                            holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_head_frame);
                            holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_head_frame);
                            holder.operButton = (RoundTextView) holder.view.findViewById(R.id.jiaoyou_oper_btn);
                            holder.hatImage = (ImageView) holder.view.findViewById(R.id.hat_img);
                            holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.pk_hat_img);
                            holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                            holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                            holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                            mUserViewList.put(uiIndex, holder);
                            holder.view.setTag(uiIndex);
                            // The radio guest seat attaches a different listener class from the
                            // generic guest seat at index 9 below.
                            holder.view.setOnClickListener(new MicSeatDoubleTapListener(this));
                            layoutSuccFlag = true;
                        }
                    } else if (RoomStateHolder.INSTANCE.checkRoomMode("DEFAULT") && RoomStateHolder.INSTANCE.checkRoomType(1) && !RoomStateHolder.INSTANCE.checkRoomPlayMode("DATING") && uiIndex == 9) {
                        // 非交友玩法下的第9个麦位使用嘉宾麦位
                        ViewGroup userMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), userMicSeatName));
                        if (userMicSeatContainer != null) {
                            View userMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.guest_mic_seat_85dp, userMicSeatContainer);
                            GuestSeatHolder holder = new GuestSeatHolder();
                            holder.view = userMicSeatView;
                            RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                            holder.nicknameText = (TextView) holder.view.findViewById(R.id.seat_nickname);
                            holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                            holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                            holder.userIdsText = (TextView) holder.view.findViewById(R.id.userIDSType);
                            holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                            holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                            holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji);
                            holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                            holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_head_frame);
                            holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_head_frame);
                            holder.operButton = (RoundTextView) holder.view.findViewById(R.id.jiaoyou_oper_btn);
                            holder.hatImage = (ImageView) holder.view.findViewById(R.id.hat_img);
                            holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.pk_hat_img);
                            holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                            holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                            mUserViewList.put(uiIndex, holder);
                            holder.view.setTag(uiIndex);
                            holder.view.setOnClickListener(new MicSeatSingleTapHandler(this));
                            layoutSuccFlag = true;
                        }
                    } else {
                        // 普通用户麦位
                        ViewGroup userMicSeatContainer = (ViewGroup) getView().findViewById(ResUtils.getId(getActivity(), userMicSeatName));
                        // The fallback covers every other DEFAULT entry, including all seats of
                        // the dating room type and rooms whose mode matched none of the branches
                        // above.
                        View userMicSeatView = LayoutInflater.from(getActivity()).inflate(R.layout.user_mic_seat, userMicSeatContainer);
                        UserSeatHolder holder = new UserSeatHolder();
                        holder.view = userMicSeatView;
                        RoomStateHolder.INSTANCE.getMicIndixNoMap().put(micSeat.getNo(), uiIndex);
                        holder.nicknameText = (TextView) holder.view.findViewById(R.id.seat_nickname);
                        holder.avatarImage = (RoundImageView) holder.view.findViewById(R.id.seat_img);
                        holder.maskImage = (RoundImageView) holder.view.findViewById(R.id.seat_img_mask);
                        holder.coinsText = (TextView) holder.view.findViewById(R.id.user_coins);
                        holder.ownMuteIcon = (ImageView) holder.view.findViewById(R.id.user_own_mute);
                        holder.seatSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_seat_img);
                        holder.emojiSvga = (SVGAImageView) holder.view.findViewById(R.id.svgaEmoji);
                        holder.emojiGif = (GifImageView) holder.view.findViewById(R.id.gifEmoji);
                        holder.headFrameSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_head_frame);
                        holder.headFrameMp4 = (AnimView) holder.view.findViewById(R.id.mp4_head_frame);
                        holder.operButton = (RoundTextView) holder.view.findViewById(R.id.jiaoyou_oper_btn);
                        holder.hatImage = (ImageView) holder.view.findViewById(R.id.hat_img);
                        holder.pkHatImage = (ImageView) holder.view.findViewById(R.id.pk_hat_img);
                        holder.magicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_magic);
                        holder.joinMicSvga = (SVGAImageView) holder.view.findViewById(R.id.svga_join_mic);
                        mUserViewList.put(uiIndex, holder);
                        holder.view.setTag(uiIndex);
                        holder.view.setOnClickListener(new MicSeatSingleTapListener(this));
                        layoutSuccFlag = true;
                    }
                }
                // 麦位循环索引为下一位
                uiIndex++;
            }
        }
    }

    /**
     * Resets per-room layout state and starts a seat load; it runs from onViewCreated and again
     * from onSkipRoom. Zeroing layoutIndex before setRoomViewType makes this call count 1, so the
     * next layout request (count 2) is dropped and later ones run. Clearing layoutSuccFlag lets
     * updateListSeatView request a layout if this pass builds no holder.
     */
    private void initView() {
        viewModel.setRoomID(RoomStateHolder.INSTANCE.getCurrRoomID());
        viewModel.loadSeatInfo();
        // The rocket float manager is told about the view setup before the seat layout is rebuilt.
        RocketFloatManager.INSTANCE.onInitView();
        layoutSuccFlag = false;
        layoutIndex = 0;
        // 设定房间界面的类型
        setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
        // leaveRoom runs after the new layout has been requested, and only when RoomServiceHelper
        // reports a different room.
        if (!RoomServiceHelper.instance.isSameRoom()) {
            // 不是同一个房间，则离开原房间
            RoomServiceHelper.instance.leaveRoom();
        }
    }

    /**
     * 麦位双击：向麦上用户发送彩蛋
     *
     * @param view 被点击的麦位视图
     */
    final void micDoubleClick(View view) {
        // Only views tagged with a positive Integer are handled, which every seat view built in
        // initMicSeatList is. Any other view, or a null one, is ignored.
        if (view != null && view.getTag() instanceof Integer) {
            int uiSeatIndex = (int) view.getTag();
            if (uiSeatIndex > 0) {
                // 获取服务端对应的麦位编号
                String _serverMicSeatNo = RoomStateHolder.INSTANCE.getServerMicNoFromUIIndex(uiSeatIndex);
                if (_serverMicSeatNo != null) {
                    // parseInt throws NumberFormatException if the stored seat number is not
                    // numeric; only null was ruled out above.
                    int nServerSeatNo = Integer.parseInt(_serverMicSeatNo);
                    // The easter egg, vibration and analytics event all need an occupant on the
                    // seat. Double-tapping an empty or locked seat, or a non-positive seat number,
                    // does nothing.
                    if (nServerSeatNo > 0 && RoomStateHolder.INSTANCE.findChatUserOnSeat(nServerSeatNo) != null) {
                        int userId = RoomStateHolder.INSTANCE.findChatUserOnSeat(nServerSeatNo).getUser_id();
                        // The occupant's integer user ID is sent as a string, together with an
                        // empty second argument.
                        viewModel.sendEasterEgg(String.valueOf(userId), "");
                        ShakeAnimUtils.INSTANCE.virbate(getView());
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_DoubleClickHead());
                    }
                }
            }
        }
    }

    /**
     * Uses the same tag-to-server-number lookup as micDoubleClick, but hands the number to
     * viewModel.click. Example: a view tagged 3 whose mapped server number is "5" calls click(5).
     * Integer.valueOf throws on a non-numeric number.
     */
    final void micSingleClick(View view) {
        if (view != null && view.getTag() instanceof Integer) {
            int uiSeatIndex = (int) view.getTag();
            if (uiSeatIndex > 0) {
                String _serverMicSeatNo = RoomStateHolder.INSTANCE.getServerMicNoFromUIIndex(uiSeatIndex);
                if (_serverMicSeatNo != null) {
                    viewModel.click(Integer.valueOf(_serverMicSeatNo));
                }
            }
        }
    }

    /**
     * 驱散麦上用户的魔法效果
     *
     * @param dispelNotify 驱散魔法消息
     */
    private void onRoomDespelMagicEffect(Message.UserDispelMagic dispelNotify) {
        // The user must be on a mic and map to a UI index of at least 1 that has a holder. Each
        // miss returns silently, so a dispel for an audience member has no visual effect here.
        if (!RoomStateHolder.INSTANCE.isUserOnMic(dispelNotify.getmData().getUser_id())) {
            // 用户不在麦上，则直接返回
            return;
        }
        int uiIndex = RoomStateHolder.INSTANCE.getUIIndexFromUserId(dispelNotify.getmData().getUser_id());
        if (uiIndex >= 1) {
            if (mUserViewList.get(uiIndex) == null) {
                return;
            }
            SeatHolder holder = mUserViewList.get(uiIndex);
            if (holder.getType() == 2) {
                // 主持人
                HosterSeatHolder hosterHolder = (HosterSeatHolder) mUserViewList.get(uiIndex);
                // The dispel tag is set on the magic view before the stop call, so it is already
                // present when SvgaDisplayUtils.stopMagicEffect receives the view together with
                // the dispel notice.
                hosterHolder.magicSvga.setTag(R.id.magic_affect_svga_dispel, true);
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(hosterHolder.magicSvga, dispelNotify);
            } else if (holder.getType() == 5) {
                // 电台主持人
                RadioSeatHolder radioStationHolder = (RadioSeatHolder) mUserViewList.get(uiIndex);
                radioStationHolder.magicSvga.setTag(R.id.magic_affect_svga_dispel, true);
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(radioStationHolder.magicSvga, dispelNotify);
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                // 普通用户及小队PK用户
                UserSeatHolder userHolder = (UserSeatHolder) mUserViewList.get(uiIndex);
                userHolder.magicSvga.setTag(R.id.magic_affect_svga_dispel, true);
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(userHolder.magicSvga, dispelNotify);
            } else if (holder.getType() == 1) {
                UserSeatHolder userHolder = (TeamFightSeatHolder) mUserViewList.get(uiIndex);
                userHolder.magicSvga.setTag(R.id.magic_affect_svga_dispel, true);
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(userHolder.magicSvga, dispelNotify);
            } else if (holder.getType() == 4) {
                // 嘉宾麦位
                GuestSeatHolder guestHolder = (GuestSeatHolder) mUserViewList.get(uiIndex);
                guestHolder.magicSvga.setTag(R.id.magic_affect_svga_dispel, true);
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(guestHolder.magicSvga, dispelNotify);
            } else if (holder.getType() == 3) {
                // 卧底麦位，魔法视图取自游戏视图
                SpySeatHolder spyHolder = (SpySeatHolder) mUserViewList.get(uiIndex);
                // Spy-type holders do not own their magic view here. magicSvga is cleared and
                // replaced by the magic view of the user's PK face view in PK mode, or of their
                // spy game seat view in SPY mode, and a missing view ends the method.
                spyHolder.magicSvga = null;
                int user_id = dispelNotify.getmData().getUser_id();
                if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                    if (PkManager.instance.getPkFaceViewFromUserId(user_id) == null || PkManager.instance.getPkFaceViewFromUserId(user_id).getMSvgaMagic() == null) {
                        return;
                    }
                    spyHolder.magicSvga = PkManager.instance.getPkFaceViewFromUserId(user_id).getMSvgaMagic();
                } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                    GameSeatView gameSeatView = SpyGameManager.instance.getGameItemViewFromUserID(user_id);
                    if (gameSeatView == null) {
                        return;
                    }
                    spyHolder.magicSvga = gameSeatView.getSvgaMagicView();
                }
                spyHolder.magicSvga.setTag(R.id.magic_affect_svga_dispel, true);
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(spyHolder.magicSvga, dispelNotify);
            }
        }
    }

    /**
     * 播放上麦特效
     */
    final void onRoomJoinMicEffect(Message.PlayMicSvg svgaNotify) {
        // Fewer than two user IDs, or a null list, plays nothing.
        List<Integer> userList = svgaNotify.getmData().getUserIds();
        if (userList == null || userList.size() < 2) {
            // 至少两个用户才播放
            return;
        }
        // Seats are processed in list order, and an off-mic user ends the loop at that point.
        // Example: for [7, 9] with 9 off mic, user 7's seat has already started its effect when
        // the method returns.
        for (int index = 0; index < userList.size(); index++) {
            int userId = userList.get(index);
            if (!RoomStateHolder.INSTANCE.isUserOnMic(userId)) {
                // 有用户不在麦上则直接返回
                return;
            }
            int uiIndex = RoomStateHolder.INSTANCE.getUIIndexFromUserId(userId);
            if (uiIndex >= 1) {
                if (mUserViewList.get(uiIndex) == null) {
                    return;
                }
                SeatHolder holder = mUserViewList.get(uiIndex);
                // Types 2, 5, 1, 6 and 4 play the SVGA URL on their joinMicSvga view. Spy seats
                // (type 3) have no such view and fall to the last branch, which plays nothing.
                if (holder.getType() == 2) {
                    HosterSeatHolder hosterHolder = (HosterSeatHolder) mUserViewList.get(uiIndex);
                    SvgaDisplayUtils.INSTANCE.showSvga(hosterHolder.joinMicSvga, svgaNotify.getmData().getSvga_url(), 1);
                } else if (holder.getType() == 5) {
                    // 电台主持人
                    RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) mUserViewList.get(uiIndex);
                    SvgaDisplayUtils.INSTANCE.showSvga(hosterHolderRadioStation.joinMicSvga, svgaNotify.getmData().getSvga_url(), 1);
                } else if (holder.getType() == 1 || holder.getType() == 6) {
                    // 普通用户
                    UserSeatHolder userHolder = (UserSeatHolder) mUserViewList.get(uiIndex);
                    SvgaDisplayUtils.INSTANCE.showSvga(userHolder.joinMicSvga, svgaNotify.getmData().getSvga_url(), 1);
                } else if (holder.getType() == 4) {
                    GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) mUserViewList.get(uiIndex);
                    SvgaDisplayUtils.INSTANCE.showSvga(userHolderMicSeat.joinMicSvga, svgaNotify.getmData().getSvga_url(), 1);
                } else {
                    holder.getType();
                }
            }
        }
    }

    // 麦上用户被施加魔法时展示魔法效果
    private void onRoomMagicEffect(Message.UserApplyMagic magicNotify) {
        // Mirrors onRoomDespelMagicEffect: it uses the same on-mic and index checks and the same
        // choice of magic view per type. It starts the effect from the notice instead of stopping
        // it, and sets no dispel tag.
        if (!RoomStateHolder.INSTANCE.isUserOnMic(magicNotify.getmData().getUser_id()))
            return;
        int uiIndex = RoomStateHolder.INSTANCE.getUIIndexFromUserId(magicNotify.getmData().getUser_id());
        if (uiIndex >= 1) {
            if (mUserViewList.get(uiIndex) == null) {
                return;
            }
            SeatHolder holder = mUserViewList.get(uiIndex);
            if (holder.getType() == 2) {
                // 主持人
                HosterSeatHolder hosterHolder = (HosterSeatHolder) mUserViewList.get(uiIndex);
                SvgaDisplayUtils.INSTANCE.showMagicEffectSvga(magicNotify, hosterHolder.magicSvga);
            } else if (holder.getType() == 5) {
                // 电台主持人
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) mUserViewList.get(uiIndex);
                SvgaDisplayUtils.INSTANCE.showMagicEffectSvga(magicNotify, hosterHolderRadioStation.magicSvga);
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                // 普通用户
                UserSeatHolder userHolder = (UserSeatHolder) mUserViewList.get(uiIndex);
                SvgaDisplayUtils.INSTANCE.showMagicEffectSvga(magicNotify, userHolder.magicSvga);
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) mUserViewList.get(uiIndex);
                SvgaDisplayUtils.INSTANCE.showMagicEffectSvga(magicNotify, userHolderMicSeat.magicSvga);
            } else if (holder.getType() == 3) {
                // 卧底麦位，魔法视图取自游戏视图
                SpySeatHolder spyHolder = (SpySeatHolder) mUserViewList.get(uiIndex);
                // For spy-type holders the magic view is fetched again on every notice from the PK
                // or spy game manager by user ID. A missing game view drops the effect.
                spyHolder.magicSvga = null;
                int user_id = magicNotify.getmData().getUser_id();
                if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                    if (PkManager.instance.getPkFaceViewFromUserId(user_id) == null || PkManager.instance.getPkFaceViewFromUserId(user_id).getMSvgaMagic() == null) {
                        return;
                    }
                    spyHolder.magicSvga = PkManager.instance.getPkFaceViewFromUserId(user_id).getMSvgaMagic();
                } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                    GameSeatView gameSeatView = SpyGameManager.instance.getGameItemViewFromUserID(user_id);
                    if (gameSeatView == null) {
                        return;
                    }
                    spyHolder.magicSvga = gameSeatView.getSvgaMagicView();
                }
                SvgaDisplayUtils.INSTANCE.showMagicEffectSvga(magicNotify, spyHolder.magicSvga);
            }
        }
    }

    /**
     * 麦位表情展示
     *
     * @param nodeNo    服务端麦位号
     * @param faceId    表情名称
     * @param styleType 表情结果序号
     */
    final void onRoomSeatEmojiFace(int nodeNo, String faceId, int styleType) {
        // The seat is found from the server seat number, not the user. A number with no UI index
        // of 1 or more, or an index without a holder, drops the face.
        int uiIndex = RoomStateHolder.INSTANCE.getUIIndexFromMicSvrNo(nodeNo);
        if (uiIndex >= 1) {
            if (mUserViewList.get(uiIndex) == null) {
                return;
            }
            SeatHolder holder = mUserViewList.get(uiIndex);
            if (holder.getType() == 2) {
                // 主持人
                HosterSeatHolder hosterHolder = (HosterSeatHolder) mUserViewList.get(uiIndex);
                // For the four listed face IDs the resource map holds a String file prefix, and
                // styleType picks the file. Example: a prefix p with styleType 3 loads asset
                // p_3.svga, and a decode listener bound to this holder receives the result.
                if ("猜拳".equals(faceId)
                        || "摇骰子".equals(faceId)
                        || "爆灯".equals(faceId)
                        || "麦位机".equals(faceId)) {
                    // The same map holds a String prefix for these faces and an Integer drawable
                    // for all others, so each face's entry must hold the type its branch casts to.
                    // An empty or missing prefix shows nothing.
                    String resPrefix = (String) FaceMsgDialog.resourceMap.get(faceId);
                    if (StringUtils.isEmpty(resPrefix)) {
                        return;
                    }
                    String targetSvgaFilename = String.format("%s_%d.svga", resPrefix, styleType);
                    SvgaParserHolder.getParser().decodeFromAssets(targetSvgaFilename, new SvgaLoadListener(this, hosterHolder));
                } else {
                    if (!StringUtils.isEmpty(faceId)) {
                        // Other faces show a drawable in the GIF view while the SVGA view is
                        // hidden. A null view or an unknown face, with no drawable, shows nothing.
                        Integer srcId = (Integer) FaceMsgDialog.resourceMap.get(faceId);
                        if (hosterHolder.emojiGif == null || hosterHolder.emojiSvga == null || srcId == null) {
                            return;
                        }
                        // 显示动图表情，2.4秒后隐藏
                        hosterHolder.emojiGif.setVisibility(View.VISIBLE);
                        hosterHolder.emojiSvga.setVisibility(View.GONE);
                        hosterHolder.emojiGif.setImageResource(srcId);
                        // Any pending delayed task stored in the GIF view's tag is removed before
                        // the new one is posted, so a second face within 2.4 seconds restarts the
                        // timer. On the first face the tag is null, and View.removeCallbacks
                        // ignores null.
                        hosterHolder.emojiGif.removeCallbacks((Runnable) hosterHolder.emojiGif.getTag());
                        // The delayed task is kept in the view's tag so the next face can cancel
                        // it. What it does when it fires after 2400 ms is defined in its own
                        // class.
                        Runnable runnable = new SvgaStartRunnable(this, hosterHolder);
                        hosterHolder.emojiGif.setTag(runnable);
                        hosterHolder.emojiGif.postDelayed(runnable, 2400L);
                    }
                }
            } else if (holder.getType() == 5) {
                // 电台主持人
                RadioSeatHolder hosterHolder = (RadioSeatHolder) mUserViewList.get(uiIndex);
                // Radio host seats follow the host flow exactly, using their own decode listener
                // and delayed-task classes.
                if ("猜拳".equals(faceId)
                        || "摇骰子".equals(faceId)
                        || "爆灯".equals(faceId)
                        || "麦位机".equals(faceId)
                ) {
                    String resPrefix = (String) FaceMsgDialog.resourceMap.get(faceId);
                    if (StringUtils.isEmpty(resPrefix)) {
                        return;
                    }
                    String targetSvgaFilename = String.format("%s_%d.svga", resPrefix, styleType);
                    SvgaParserHolder.getParser().decodeFromAssets(targetSvgaFilename, new SvgaLoadCallback(this, hosterHolder));
                } else {
                    if (!StringUtils.isEmpty(faceId)) {
                        Integer srcId = (Integer) FaceMsgDialog.resourceMap.get(faceId);
                        if (hosterHolder.emojiGif == null || hosterHolder.emojiSvga == null || srcId == null) {
                            return;
                        }
                        hosterHolder.emojiGif.setVisibility(View.VISIBLE);
                        hosterHolder.emojiSvga.setVisibility(View.GONE);
                        hosterHolder.emojiGif.setImageResource(srcId);
                        hosterHolder.emojiGif.removeCallbacks((Runnable) hosterHolder.emojiGif.getTag());
                        Runnable runnable = new HideImageRunnable(this, hosterHolder);
                        hosterHolder.emojiGif.setTag(runnable);
                        hosterHolder.emojiGif.postDelayed(runnable, 2400L);
                    }
                }
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                // 普通用户及小队PK用户
                UserSeatHolder userHolder = (UserSeatHolder) mUserViewList.get(uiIndex);
                // User and team-fight seats (types 1 and 6) share this flow through the
                // UserSeatHolder cast. Only the listener and delayed-task classes differ from the
                // host branch.
                if ("猜拳".equals(faceId)
                        || "摇骰子".equals(faceId)
                        || "爆灯".equals(faceId)
                        || "麦位机".equals(faceId)) {
                    String resPrefix = (String) FaceMsgDialog.resourceMap.get(faceId);
                    if (StringUtils.isEmpty(resPrefix)) {
                        return;
                    }
                    String targetSvgaFilename = String.format("%s_%d.svga", resPrefix, styleType);
                    SvgaParserHolder.getParser().decodeFromAssets(targetSvgaFilename, new SeatAnimCompleteListener(this, userHolder));
                } else {
                    if (!StringUtils.isEmpty(faceId)) {
                        Integer srcId = (Integer) FaceMsgDialog.resourceMap.get(faceId);
                        if (userHolder.emojiGif == null || userHolder.emojiSvga == null || srcId == null) {
                            return;
                        }
                        userHolder.emojiGif.setVisibility(View.VISIBLE);
                        userHolder.emojiSvga.setVisibility(View.GONE);
                        userHolder.emojiGif.setImageResource(srcId);
                        userHolder.emojiGif.removeCallbacks((Runnable) userHolder.emojiGif.getTag());
                        Runnable runnable = new SeatIconHideRunnable(this, userHolder);
                        userHolder.emojiGif.setTag(runnable);
                        userHolder.emojiGif.postDelayed(runnable, 2400L);
                    }
                }
            } else if (holder.getType() == 4) {
                // 嘉宾
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) mUserViewList.get(uiIndex);
                // Guest seats (type 4) follow the same two-path flow with guest-specific listener
                // and delayed-task classes.
                if ("猜拳".equals(faceId)
                        || "摇骰子".equals(faceId)
                        || "爆灯".equals(faceId)
                        || "麦位机".equals(faceId)) {
                    String resPrefix = (String) FaceMsgDialog.resourceMap.get(faceId);
                    if (StringUtils.isEmpty(resPrefix)) {
                        return;
                    }
                    String targetSvgaFilename = String.format("%s_%d.svga", resPrefix, styleType);
                    SvgaParserHolder.getParser().decodeFromAssets(targetSvgaFilename, new SeatBadgeAnimCompleteListener(this, userHolderMicSeat));
                } else {
                    if (!StringUtils.isEmpty(faceId)) {
                        Integer srcId = (Integer) FaceMsgDialog.resourceMap.get(faceId);
                        if (userHolderMicSeat.emojiGif == null || userHolderMicSeat.emojiSvga == null || srcId == null) {
                            return;
                        }
                        userHolderMicSeat.emojiGif.setVisibility(View.VISIBLE);
                        userHolderMicSeat.emojiSvga.setVisibility(View.GONE);
                        userHolderMicSeat.emojiGif.setImageResource(srcId);
                        userHolderMicSeat.emojiGif.removeCallbacks((Runnable) userHolderMicSeat.emojiGif.getTag());
                        Runnable runnable = new SeatBadgeHideRunnable(this, userHolderMicSeat);
                        userHolderMicSeat.emojiGif.setTag(runnable);
                        userHolderMicSeat.emojiGif.postDelayed(runnable, 2400L);
                    }
                }
            } else if (holder.getType() == 3) {
                SpySeatHolder userHolderSpyGame = (SpySeatHolder) mUserViewList.get(uiIndex);
                // 表情视图取自游戏视图
                userHolderSpyGame.emojiSvga = null;
                userHolderSpyGame.emojiGif = null;
                LiveRoomInfoResult.AdditionalProp.ChatInfo chat_info = RoomStateHolder.INSTANCE.findChatUserOnSeat(nodeNo);
                // With no occupant on nodeNo both emoji views stay null. A result face still
                // starts its asset decode, and a plain face stops at the null check below.
                if (chat_info != null) {
                    int user_id = chat_info.getUser_id();
                    if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                        if (PkManager.instance.getPkFaceViewFromUserId(user_id) == null || PkManager.instance.getPkFaceViewFromUserId(user_id).getMImgFace() == null || PkManager.instance.getPkFaceViewFromUserId(user_id).getMSvgaFace() == null) {
                            return;
                        }
                        userHolderSpyGame.emojiSvga = PkManager.instance.getPkFaceViewFromUserId(user_id).getMSvgaFace();
                        userHolderSpyGame.emojiGif = PkManager.instance.getPkFaceViewFromUserId(user_id).getMImgFace();
                    } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                        GameSeatView gameSeatView = SpyGameManager.instance.getGameItemViewFromUserID(user_id);
                        if (gameSeatView == null) {
                            return;
                        }
                        userHolderSpyGame.emojiSvga = gameSeatView.getSvgaEmojiView();
                        userHolderSpyGame.emojiGif = gameSeatView.getGifEmojiView();
                    }
                }
                // The face handling that follows is the same as for the other types, now aimed at
                // the game views just fetched.
                if ("猜拳".equals(faceId)
                        || "摇骰子".equals(faceId)
                        || "爆灯".equals(faceId)
                        || "麦位机".equals(faceId)) {
                    String resPrefix = (String) FaceMsgDialog.resourceMap.get(faceId);
                    if (StringUtils.isEmpty(resPrefix)) {
                        return;
                    }
                    String targetSvgaFilename = String.format("%s_%d.svga", resPrefix, styleType);
                    SvgaParserHolder.getParser().decodeFromAssets(targetSvgaFilename, new SpySeatEmojiSvgaLoadCallback(this, userHolderSpyGame));
                } else {
                    if (!StringUtils.isEmpty(faceId)) {
                        Integer srcId = (Integer) FaceMsgDialog.resourceMap.get(faceId);
                        if (userHolderSpyGame.emojiGif == null || userHolderSpyGame.emojiSvga == null || srcId == null) {
                            return;
                        }
                        userHolderSpyGame.emojiGif.setVisibility(View.VISIBLE);
                        userHolderSpyGame.emojiSvga.setVisibility(View.GONE);
                        userHolderSpyGame.emojiGif.setImageResource(srcId);
                        userHolderSpyGame.emojiGif.removeCallbacks((Runnable) userHolderSpyGame.emojiGif.getTag());
                        Runnable runnable = new LiveRoomMicSeatListFragmentV2Hide(this, userHolderSpyGame);
                        userHolderSpyGame.emojiGif.setTag(runnable);
                        userHolderSpyGame.emojiGif.postDelayed(runnable, 2400L);
                    }
                }
            }
        }
    }

    /**
     * 用户说话时播放声波动画
     *
     * @param micSvrNo 服务端麦位号
     */
    final void onUserSpeaking(int micSvrNo) {
        // An unmapped seat number finds no holder and ends here. Each call starts a fresh decode
        // of the wave asset for the matching seat's seatSvga, including spy seats.
        int uiIndex = RoomStateHolder.INSTANCE.getUIIndexFromMicSvrNo(micSvrNo);
        SeatHolder holder = mUserViewList.get(uiIndex);
        if (holder == null) {
            return;
        }
        if (holder.getType() == 2) {
            HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
            startSeatAudioWaveSvga(hosterHolder.seatSvga);
        } else if (holder.getType() == 5) {
            RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
            startSeatAudioWaveSvga(hosterHolderRadioStation.seatSvga);
        } else if (holder.getType() == 1 || holder.getType() == 6) {
            // 普通用户
            UserSeatHolder userHolder = (UserSeatHolder) holder;
            startSeatAudioWaveSvga(userHolder.seatSvga);
        } else if (holder.getType() == 4) {
            // 嘉宾麦位
            GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
            startSeatAudioWaveSvga(userHolderMicSeat.seatSvga);
        } else if (holder.getType() == 3) {
            SpySeatHolder spyHolder = (SpySeatHolder) holder;
            startSeatAudioWaveSvga(spyHolder.seatSvga);
        }
    }

    /**
     * 清除游戏数据并重新布局
     */
    private void reUpdateLayoutFromRoomInfo() {
        // Game data is cleared before the notification and the relayout, so both see the room
        // without its game. The notification goes out before this fragment rebuilds its own seats.
        RoomStateHolder.INSTANCE.getMResult().setRoomGameData(null);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
        setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
    }

    private void setAllSeatEmptyStyle() {
        // Every built holder is reset to the unmuted empty look; onViewCreated calls this right
        // after initView has built the first layout.
        Set<Integer> set = mUserViewList.keySet();
        if (set != null) {
            for (Integer index : set) {
                setSeatEmptyStyle(index, false);
            }
        }
    }

    /**
     * 隐藏头像框
     *
     * @param uiIndex UI麦位索引
     */
    private void setHiddenHeadFrame(int uiIndex) {
        // Spy seats (type 3) have no head-frame views and are left alone. Clearing the MP4 view's
        // tag after stopPlay leaves no stored value on it for the next updateHeadFrame.
        SeatHolder holder = mUserViewList.get(uiIndex);
        if (holder != null) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                hosterHolder.headFrameMp4.setVisibility(View.INVISIBLE);
                hosterHolder.headFrameSvga.setVisibility(View.INVISIBLE);
                hosterHolder.headFrameMp4.stopPlay();
                hosterHolder.headFrameMp4.setTag(null);
                hosterHolder.headFrameSvga.stopAnimation();
            } else if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                hosterHolderRadioStation.headFrameMp4.setVisibility(View.INVISIBLE);
                hosterHolderRadioStation.headFrameSvga.setVisibility(View.INVISIBLE);
                hosterHolderRadioStation.headFrameMp4.stopPlay();
                hosterHolderRadioStation.headFrameMp4.setTag(null);
                hosterHolderRadioStation.headFrameSvga.stopAnimation();
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                userHolder.headFrameMp4.setVisibility(View.INVISIBLE);
                userHolder.headFrameSvga.setVisibility(View.INVISIBLE);
                userHolder.headFrameMp4.stopPlay();
                userHolder.headFrameMp4.setTag(null);
                userHolder.headFrameSvga.stopAnimation();
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                userHolderMicSeat.headFrameMp4.setVisibility(View.INVISIBLE);
                userHolderMicSeat.headFrameSvga.setVisibility(View.INVISIBLE);
                userHolderMicSeat.headFrameMp4.stopPlay();
                userHolderMicSeat.headFrameMp4.setTag(null);
                userHolderMicSeat.headFrameSvga.stopAnimation();
            }
        }
    }

    /**
     * 设置麦位被闭麦的样式
     *
     * @param uiSeatIndex UI麦位索引
     * @param isMute      是否闭麦
     */
    private void setHosterMuteSeatStyle(int uiSeatIndex, boolean isMute) {
        // Only maskImage changes on the seat. The engine's host mute is set only when the seat is
        // the current user's, matched by comparing viewModel.getCurrentMicIndex() with this UI
        // index, so both must use the same 1-based scale.
        SeatHolder holder = mUserViewList.get(uiSeatIndex);
        if (holder != null) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                if (isMute) {
                    hosterHolder.maskImage.setVisibility(View.VISIBLE);
                } else {
                    hosterHolder.maskImage.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                if (isMute) {
                    hosterHolderRadioStation.maskImage.setVisibility(View.VISIBLE);
                } else {
                    hosterHolderRadioStation.maskImage.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                if (isMute) {
                    userHolder.maskImage.setVisibility(View.VISIBLE);
                } else {
                    userHolder.maskImage.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                if (isMute) {
                    userHolderMicSeat.maskImage.setVisibility(View.VISIBLE);
                } else {
                    userHolderMicSeat.maskImage.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 3) {
                SpySeatHolder spyGameHolder = (SpySeatHolder) holder;
                if (isMute) {
                    spyGameHolder.maskImage.setVisibility(View.VISIBLE);
                } else {
                    spyGameHolder.maskImage.setVisibility(View.GONE);
                }
            }
            // 若为当前用户所在麦位，同步设置语音引擎的闭麦状态
            if (isMute) {
                if (viewModel.getCurrentMicIndex() == uiSeatIndex) {
                    MediaRelayManager.instance.setAgroEngineHosterMute(true);
                }
            } else {
                if (viewModel.getCurrentMicIndex() == uiSeatIndex) {
                    MediaRelayManager.instance.setAgroEngineHosterMute(false);
                }
            }
        }
    }

    /**
     * Changes only the avatar drawable of the holder at this UI index. Locked seats of any type
     * show the lock icon. Unlocked guest seats (type 4) show the golden empty image and other
     * types the plain one.
     */
    private void setLockStyle(int seakNo, boolean isLock) {
        SeatHolder holder = mUserViewList.get(seakNo);
        if (holder != null) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                if (isLock) {
                    hosterHolder.avatarImage.setImageResource(R.drawable.seat_lock_icon);
                } else {
                    hosterHolder.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
            } else if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                if (isLock) {
                    hosterHolderRadioStation.avatarImage.setImageResource(R.drawable.seat_lock_icon);
                } else {
                    hosterHolderRadioStation.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                if (isLock) {
                    userHolder.avatarImage.setImageResource(R.drawable.seat_lock_icon);
                } else {
                    userHolder.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                if (isLock) {
                    userHolderMicSeat.avatarImage.setImageResource(R.drawable.seat_lock_icon);
                } else {
                    userHolderMicSeat.avatarImage.setImageResource(R.drawable.golden_seat_empty_img);
                }
            } else if (holder.getType() == 3) {
                SpySeatHolder spyGameHolder = (SpySeatHolder) holder;
                if (isLock) {
                    spyGameHolder.avatarImage.setImageResource(R.drawable.seat_lock_icon);
                } else {
                    spyGameHolder.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
            }
        }
    }

    /**
     * 设置用户自己闭麦的样式
     *
     * @param uiSeatIndex UI麦位索引
     * @param isMute      是否闭麦
     */
    private void setOwnMuteStyle(int uiSeatIndex, boolean isMute) {
        // Toggles the own-mute icon for the seat's type. The host test stands alone before the
        // chain starting at type 5, but each type still reaches exactly one branch.
        SeatHolder holder = mUserViewList.get(uiSeatIndex);
        if (holder != null) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                if (isMute) {
                    hosterHolder.ownMuteIcon.setVisibility(View.VISIBLE);
                } else {
                    hosterHolder.ownMuteIcon.setVisibility(View.GONE);
                }
            }
            if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                if (isMute) {
                    hosterHolderRadioStation.ownMuteIcon.setVisibility(View.VISIBLE);
                } else {
                    hosterHolderRadioStation.ownMuteIcon.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                if (isMute) {
                    userHolder.ownMuteIcon.setVisibility(View.VISIBLE);
                } else {
                    userHolder.ownMuteIcon.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                if (isMute) {
                    userHolderMicSeat.ownMuteIcon.setVisibility(View.VISIBLE);
                } else {
                    userHolderMicSeat.ownMuteIcon.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 3) {
                SpySeatHolder spyGameHolder = (SpySeatHolder) holder;
                if (isMute) {
                    spyGameHolder.ownMuteIcon.setVisibility(View.VISIBLE);
                } else {
                    spyGameHolder.ownMuteIcon.setVisibility(View.GONE);
                }
            }
            // 位于自己麦位，则设置语音引擎并通知闭麦状态
            if (isMute) {
                // For the current user's own seat only, the engine's own-mute is set and a
                // RoomOwnMuteNotify is broadcast. setSeatWithUser calls this on each applied seat
                // list, so the notice repeats with every new list, not only when the state
                // changes.
                if (viewModel.getCurrentMicIndex() == uiSeatIndex) {
                    MediaRelayManager.instance.setAgroEngineOwnMute(true);
                    // The action string is the only field that differs between the mute and unmute
                    // notices. The user ID comes from UserHelper and the seat number from
                    // RoomStateHolder.getCurrentSeatNo.
                    Message.RoomOwnMuteNotify notify = new Message.RoomOwnMuteNotify();
                    notify.setAction("room.own_mute");
                    Message.RoomOwnMuteNotify.Data data = new Message.RoomOwnMuteNotify.Data();
                    data.setUserid(UserHelper.getUserId());
                    data.setSeat_no(RoomStateHolder.INSTANCE.getCurrentSeatNo());
                    notify.setmData(data);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GAME_OWN_MUTE_NOTIFY, notify);
                }
            } else {
                if (viewModel.getCurrentMicIndex() == uiSeatIndex) {
                    MediaRelayManager.instance.setAgroEngineOwnMute(false);
                    Message.RoomOwnMuteNotify notify = new Message.RoomOwnMuteNotify();
                    notify.setAction("room.own_un_mute");
                    Message.RoomOwnMuteNotify.Data data = new Message.RoomOwnMuteNotify.Data();
                    data.setUserid(UserHelper.getUserId());
                    data.setSeat_no(RoomStateHolder.INSTANCE.getCurrentSeatNo());
                    notify.setmData(data);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GAME_OWN_MUTE_NOTIFY, notify);
                }
            }
        }
    }

    /**
     * 设置PK帽子：0无，1胜利，2失败
     *
     * @param seatIndex UI麦位索引
     * @param pkState   pk状态参数
     */
    private void setPkHat(int seatIndex, int pkState) {
        // A hat view is picked only for the type 2 host at UI index 1 or a type 1 or 6 seat at any
        // other index. The PK host, which is type 1 at index 1, gets none. holder is used without
        // a null check, so the index must have a holder.
        ImageView pkhatImageView = null;
        SeatHolder holder = mUserViewList.get(seatIndex);
        if (seatIndex == 1) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                pkhatImageView = hosterHolder.pkHatImage;
            }
        } else {
            if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                pkhatImageView = userHolder.pkHatImage;
            }
        }
        if (pkhatImageView != null) {
            // pkState 0 hides the badge and clears its image. 1 and 2 show the winner and loser
            // icons. Any other value leaves the badge as it was.
            if (pkState == 0) {
                pkhatImageView.setVisibility(View.GONE);
                pkhatImageView.setImageResource(R.drawable.transparent);
            } else if (1 == pkState) {
                pkhatImageView.setVisibility(View.VISIBLE);
                pkhatImageView.setImageResource(R.drawable.pk_winner_seat_icon);
            } else if (2 == pkState) {
                pkhatImageView.setVisibility(View.VISIBLE);
                pkhatImageView.setImageResource(R.drawable.pk_loser_seat_icon);
            }
        }
    }

    /**
     * 根据房间模式和玩法设置麦位布局
     *
     * @param result 房间信息
     */
    final void setRoomViewType(LiveRoomInfoResult result) {
        // layoutIndex counts calls since initView reset it, and the call that makes it 2 returns
        // at once. Example: initView's call (1) lays out, the next request from a notification or
        // updateListSeatView (2) is dropped, and the third (3) lays out again.
        layoutIndex++;
        if (layoutIndex == 2) {
            // 第二次布局请求跳过
            return;
        }
        // The counter has already been incremented by this point, so a call made while detached
        // still uses up a count.
        if (getActivity() == null) {
            return;
        }
        LogUtils.i("xxxx", "setRoomViewType() ");
        // The join-mic button update is broadcast on each layout pass that gets this far, before
        // the seat container is rebuilt.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_JOIN_MIC_BTN);
        initRockViews();
        // In DEFAULT room mode the layout is chosen by play mode first (PK, SPY, TEAM_FIGHT), then
        // by room type 0, 1 or 2. DIAN_TAI checks only PK and SPY before its radio layout, and any
        // other room mode inflates nothing.
        if (RoomStateHolder.INSTANCE.checkRoomMode("DEFAULT")) {
            if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                LogUtils.i("xxxx", "setRoomViewType() WODI_GAME_MODE, ROOM_PK_MODE");
                // The old seat views are removed before the PK layout is inflated into
                // seatContainer. initMicSeatList then clears the holder map, so no holder outlives
                // its view in this path.
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                // onlineUsersView is non-null only in the room type 0 layout, where it comes from
                // the inflated layout. Every other branch resets it to null.
                onlineUsersView = null;
                // PK模式布局
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_pk_seat_type, binding.seatContainer);
                initMicSeatList(result);
            } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                LogUtils.i("xxxx", "setRoomViewType() WODI_GAME_MODE, ROOM_PK_MODE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                // 卧底游戏布局初始化
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_wodi_game_seat_type, binding.seatContainer);
                initMicSeatList(result);
                // The spy layout also broadcasts the expand state and wires its expand checkbox.
                // The ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST branch of onDataChanged later sets
                // that checkbox. The layout must contain expandBtn, or setting the listener
                // throws.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
                CheckBox expandBtn = (CheckBox) binding.seatContainer.findViewById(R.id.expandBtn);
                expandBtn.setOnCheckedChangeListener(new MicListToggleListener(this));
            } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT")) {
                LogUtils.i("xxxx", "setRoomViewType() ROOM_GONGHUI_MANY_PEOPLE_TYPE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                // 小队PK布局
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_group_pk_seat_type, binding.seatContainer);
                // TeamFightHelper receives the inflated layout before any seat is built, so it
                // already holds it when initMicSeatList passes each team-fight holder through
                // addChatInfoSeatView.
                TeamFightHelper.INSTANCE.setView(view);
                initMicSeatList(result);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
            } else if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
                // 连麦交友房布局
                LogUtils.i("xxxx", "setRoomViewType() ROOM_LIANMAI_JIAOYOU_TYPE");
                binding.seatContainer.removeAllViews();
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_lianmai_jiaoyou_seat_type, binding.seatContainer);
                // The audience list is taken from the room type 0 layout and refreshed before the
                // seats are built.
                onlineUsersView = (LianmaiJiaoyouOnlineUsersView) view.findViewById(R.id.audienceListLayout);
                // 刷新观众列表
                onlineUsersView.refreshAudiences();
                initMicSeatList(result);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
            } else if (RoomStateHolder.INSTANCE.checkRoomType(1)) {
                // 公会多人房布局
                LogUtils.i("xxxx", "setRoomViewType() ROOM_GONGHUI_MANY_PEOPLE_TYPE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                // Room types 1 and 2 inflate the same common layout. What differs between them is
                // decided in initMicSeatList, where only type 1 makes UI index 9 a guest seat.
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_comm_seat_type, binding.seatContainer);
                initMicSeatList(result);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
            } else if (RoomStateHolder.INSTANCE.checkRoomType(2)) {
                // 公会单人房布局
                LogUtils.i("xxxx", "setRoomViewType() ROOM_GONGHUI_SINGLE_PEOPLE_TYPE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_comm_seat_type, binding.seatContainer);
                initMicSeatList(result);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
            } else {
                // An unknown DEFAULT room type removes and inflates nothing, so the previous
                // container and holders stay in place.
                LogUtils.i("xxxx", "setRoomViewType() 没有找到类型");
            }
        } else if (RoomStateHolder.INSTANCE.checkRoomMode("DIAN_TAI")) {
            if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                LogUtils.i("xxxx", "setRoomViewType() WODI_GAME_MODE, ROOM_PK_MODE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_pk_seat_type, binding.seatContainer);
                initMicSeatList(result);
            } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                LogUtils.i("xxxx", "setRoomViewType() WODI_GAME_MODE, ROOM_PK_MODE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_wodi_game_seat_type, binding.seatContainer);
                initMicSeatList(result);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
                // 卧底麦位列表展开按钮
                CheckBox expandBtn = (CheckBox) binding.seatContainer.findViewById(R.id.expandBtn);
                // The radio spy layout wires its checkbox with a different listener class from the
                // DEFAULT-mode spy branch.
                expandBtn.setOnCheckedChangeListener(new MicSeatExpandListener(this));
            } else {
                LogUtils.i("xxxx", "setRoomViewType() ROOM_RADIO_STATION_TYPE");
                if (binding.seatContainer.getChildCount() > 0) {
                    binding.seatContainer.removeAllViews();
                }
                onlineUsersView = null;
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_radio_station_seat_type, binding.seatContainer);
                initMicSeatList(result);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, true);
            }
        }
        // Each pass that gets past the early returns ends with a fresh seat load, even when no
        // branch matched. The dropped second request and a detached call do not reload.
        viewModel.loadSeatInfo();
    }

    /**
     * 将麦位设置为空位样式
     *
     * @param uiIndex UI麦位索引
     * @param isMute  是否闭麦
     */
    private void setSeatEmptyStyle(int uiIndex, boolean isMute) {
        // Resets the holder to its empty look, using the muted-seat drawable when isMute is true.
        // setSeatWithUser also calls this before filling an occupied seat, so it clears whatever
        // the previous occupant left behind.
        SeatHolder holder = mUserViewList.get(uiIndex);
        if (holder != null) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                hosterHolder.ownMuteIcon.setVisibility(View.INVISIBLE);
                hosterHolder.nicknameText.setVisibility(View.GONE);
                hosterHolder.coinsText.setVisibility(View.INVISIBLE);
                hosterHolder.avatarImage.setVisibility(View.VISIBLE);
                hosterHolder.maskImage.setVisibility(View.GONE);
                hosterHolder.pkHatImage.setVisibility(View.GONE);
                if (isMute) {
                    hosterHolder.avatarImage.setImageResource(R.drawable.seat_mute);
                } else {
                    hosterHolder.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
                hosterHolder.seatSvga.setVisibility(View.INVISIBLE);
            } else if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                hosterHolderRadioStation.ownMuteIcon.setVisibility(View.INVISIBLE);
                hosterHolderRadioStation.nicknameText.setVisibility(View.GONE);
                hosterHolderRadioStation.avatarImage.setVisibility(View.VISIBLE);
                hosterHolderRadioStation.maskImage.setVisibility(View.GONE);
                hosterHolderRadioStation.pkHatImage.setVisibility(View.GONE);
                if (isMute) {
                    hosterHolderRadioStation.avatarImage.setImageResource(R.drawable.seat_mute);
                } else {
                    hosterHolderRadioStation.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
                hosterHolderRadioStation.seatSvga.setVisibility(View.INVISIBLE);
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                // The coins text is emptied as well as hidden, so no earlier occupant's number
                // stays in the view.
                userHolder.coinsText.setText("");
                userHolder.coinsText.setVisibility(View.GONE);
                userHolder.ownMuteIcon.setVisibility(View.GONE);
                userHolder.maskImage.setVisibility(View.GONE);
                userHolder.coinsText.setVisibility(View.GONE);
                userHolder.nicknameText.setVisibility(View.GONE);
                userHolder.avatarImage.setVisibility(View.VISIBLE);
                if (userHolder.pkHatImage != null) {
                    userHolder.pkHatImage.setVisibility(View.GONE);
                }
                if (isMute) {
                    userHolder.avatarImage.setImageResource(R.drawable.seat_mute);
                } else {
                    userHolder.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
                userHolder.seatSvga.setVisibility(View.INVISIBLE);
                userHolder.hatImage.setVisibility(View.GONE);
                userHolder.operButton.setVisibility(View.GONE);
                // A zero border removes the sex-colored ring from setJiaoyouStyle or the team ring
                // from updateTeamFightSeat. Team-fight holders also lose their MVP badge and seat
                // number below.
                userHolder.avatarImage.setBorderWidth(0);
                if (holder.getType() == 6) {
                    TeamFightSeatHolder teamFightSeatHolder = (TeamFightSeatHolder) holder;
                    teamFightSeatHolder.teamPkMvpImg.setVisibility(View.GONE);
                    teamFightSeatHolder.micIndexText.setVisibility(View.GONE);
                }
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                userHolderMicSeat.ownMuteIcon.setVisibility(View.GONE);
                userHolderMicSeat.maskImage.setVisibility(View.GONE);
                // Guest seats keep their nickname view and show a fixed prompt text in it instead
                // of hiding it. Their empty image is the golden variant, matching setLockStyle.
                userHolderMicSeat.nicknameText.setText("点击上座");
                userHolderMicSeat.avatarImage.setVisibility(View.VISIBLE);
                if (userHolderMicSeat.pkHatImage != null) {
                    userHolderMicSeat.pkHatImage.setVisibility(View.GONE);
                }
                if (isMute) {
                    userHolderMicSeat.avatarImage.setImageResource(R.drawable.seat_mute);
                } else {
                    userHolderMicSeat.avatarImage.setImageResource(R.drawable.golden_seat_empty_img);
                }
                userHolderMicSeat.seatSvga.setVisibility(View.INVISIBLE);
                userHolderMicSeat.hatImage.setVisibility(View.GONE);
                userHolderMicSeat.operButton.setVisibility(View.GONE);
                userHolderMicSeat.avatarImage.setBorderWidth(0);
            } else if (holder.getType() == 3) {
                SpySeatHolder spyGameHolder = (SpySeatHolder) holder;
                spyGameHolder.ownMuteIcon.setVisibility(View.GONE);
                spyGameHolder.maskImage.setVisibility(View.GONE);
                spyGameHolder.avatarImage.setVisibility(View.VISIBLE);
                // The spy identity tag is hidden here. setSeatWithUser shows it again only when
                // the occupant carries game data.
                spyGameHolder.gameStateTag.setVisibility(View.GONE);
                if (isMute) {
                    spyGameHolder.avatarImage.setImageResource(R.drawable.seat_mute);
                } else {
                    spyGameHolder.avatarImage.setImageResource(R.drawable.seat_empty_img);
                }
                spyGameHolder.seatSvga.setVisibility(View.INVISIBLE);
                spyGameHolder.avatarImage.setBorderWidth(0);
            }
        }
    }

    /**
     * Applies one server entry to the holder at uiIndex by status. NONE empties the seat using its
     * mute setting. LOCK empties it and shows the lock icon. OCCUPIED resets the seat and then
     * fills it from chat info. A missing holder or any other status changes nothing.
     */
    private void setSeatWithUser(int uiIndex, LiveRoomInfoResult.AdditionalProp additionalProp) {
        SeatHolder holder = mUserViewList.get(uiIndex);
        LiveRoomInfoResult.AdditionalProp item = additionalProp;
        if (holder != null) {
            if ("NONE".equals(item.getStatus())) {
                // 空麦位
                setHiddenHeadFrame(uiIndex);
                // getSetting() is dereferenced for NONE and OCCUPIED entries, so those must carry
                // a setting object.
                setSeatEmptyStyle(uiIndex, item.getSetting().isMute());
                stopMagicEffect(uiIndex);
                // The attack view is hidden with true for empty and locked seats and with false
                // for occupied ones.
                TeamFightHelper.INSTANCE.hideAttackView(holder, true);
            } else if ("LOCK".equals(item.getStatus())) {
                // LOCK resets with mute false and only then calls setLockStyle. In the reverse
                // order the empty drawable set by setSeatEmptyStyle would overwrite the lock icon.
                setSeatEmptyStyle(uiIndex, false);
                stopMagicEffect(uiIndex);
                setHiddenHeadFrame(uiIndex);
                setLockStyle(uiIndex, true);
                TeamFightHelper.INSTANCE.hideAttackView(holder, true);
            } else if ("OCCUPIED".equals(item.getStatus())) {
                // 麦上有人
                if (item.getChat_info() == null) {
                    // An occupied entry without chat info returns before any reset, so the seat
                    // keeps whatever it showed before.
                    return;
                }
                TeamFightHelper.INSTANCE.hideAttackView(holder, false);
                // The reset uses the seat's mute setting, so an occupied muted seat briefly gets
                // the muted drawable before the avatar load below replaces it.
                setSeatEmptyStyle(uiIndex, item.getSetting().isMute());
                updateHeadFrame(uiIndex, item.getChat_info().getFrame_id());
                updateMagicEffect(uiIndex, item.getChat_info().getUser_id(), item.getMagic_affect_status());
                if (holder.getType() == 2) {
                    HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                    // Every seat type loads the avatar into a 48dp by 48dp target with the
                    // empty-seat image as the placeholder.
                    ImageLoadHelper.INSTANCE.imageUrlImageView(item.getChat_info().getAvatar(), hosterHolder.avatarImage, R.drawable.seat_empty_img, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                    hosterHolder.nicknameText.setVisibility(View.VISIBLE);
                    hosterHolder.nicknameText.setText(item.getChat_info().getNickname());
                    // In display mode 2, set through ISSUE_KEY_ROOM_DISP_MODE, the host's coins
                    // view stays hidden from the reset, but its text is still updated.
                    if (this.displayMode != 2) {
                        hosterHolder.coinsText.setVisibility(View.VISIBLE);
                    }
                    hosterHolder.coinsText.setText(String.valueOf(item.getChat_info().getCoins()));
                    setOwnMuteStyle(uiIndex, item.getChat_info().isOwn_mute());
                    setPkHat(uiIndex, item.getPk_hat());
                } else if (holder.getType() == 5) {
                    RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                    ImageLoadHelper.INSTANCE.imageUrlImageView(item.getChat_info().getAvatar(), hosterHolderRadioStation.avatarImage, R.drawable.seat_empty_img, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                    hosterHolderRadioStation.nicknameText.setVisibility(View.VISIBLE);
                    hosterHolderRadioStation.nicknameText.setText(item.getChat_info().getNickname());
                    int displayMode = this.displayMode;
                    setOwnMuteStyle(uiIndex, item.getChat_info().isOwn_mute());
                    setPkHat(uiIndex, item.getPk_hat());
                } else if (holder.getType() == 5) {
                    RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                    ImageLoadHelper.INSTANCE.imageUrlImageView(item.getChat_info().getAvatar(), hosterHolderRadioStation.avatarImage, R.drawable.seat_empty_img, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                    hosterHolderRadioStation.nicknameText.setText(item.getChat_info().getNickname());
                    int displayMode = this.displayMode;
                    setOwnMuteStyle(uiIndex, item.getChat_info().isOwn_mute());
                    setPkHat(uiIndex, item.getPk_hat());
                } else if (holder.getType() == 1 || holder.getType() == 6) {
                    // 普通用户及小队PK用户
                    UserSeatHolder userHolder = (UserSeatHolder) holder;
                    if (item.getChat_info() != null) {
                        ImageLoadHelper.INSTANCE.imageUrlImageView(item.getChat_info().getAvatar(), userHolder.avatarImage, R.drawable.seat_empty_img, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                        userHolder.nicknameText.setVisibility(View.VISIBLE);
                        userHolder.coinsText.setVisibility(View.VISIBLE);
                        Message.GameData game_data = item.getChat_info().getGame_data();
                        // 交友玩法
                        if (game_data != null && game_data.getGame_type().equals("DATING")) {
                            TeamFightHelper.INSTANCE.setFightValue(userHolder, game_data.getData().getTotal());
                            LevelTagUtils.setJiaoyouNickname(userHolder.nicknameText, item.getChat_info().getNickname(), item.getChat_info().getSex(), String.valueOf(uiIndex - 1));
                        } else {
                            TeamFightHelper.INSTANCE.setFightValue(userHolder, item.getChat_info());
                            userHolder.nicknameText.setText(item.getChat_info().getNickname());
                        }
                        setOwnMuteStyle(uiIndex, item.getChat_info().isOwn_mute());
                        // setJiaoyouStyle checks for DATING again itself and changes nothing for
                        // other game data.
                        setJiaoyouStyle(item, userHolder);
                        setPkHat(uiIndex, item.getPk_hat());
                        // Only type 6 holders get the team-fight extras, and the
                        // TeamFightSeatHolder cast inside updateTeamFightSeat depends on this
                        // check.
                        if (holder.getType() == 6) {
                            updateTeamFightSeat(item, holder);
                            LogUtils.i(TAG, "updateTeamFightSeat()");
                        }
                    }
                } else if (holder.getType() == 4) {
                    GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                    if (item.getChat_info() != null) {
                        ImageLoadHelper.INSTANCE.imageUrlImageView(item.getChat_info().getAvatar(), userHolderMicSeat.avatarImage, R.drawable.seat_empty_img, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                        userHolderMicSeat.nicknameText.setVisibility(View.VISIBLE);
                        userHolderMicSeat.userIdsText.setVisibility(View.VISIBLE);
                        Message.GameData game_data = item.getChat_info().getGame_data();
                        if (game_data != null && game_data.getGame_type().equals("DATING")) {
                            LevelTagUtils.setJiaoyouNickname(userHolderMicSeat.nicknameText, item.getChat_info().getNickname(), item.getChat_info().getSex(), String.valueOf(uiIndex - 1));
                        } else {
                            userHolderMicSeat.nicknameText.setText(item.getChat_info().getNickname());
                        }
                        setOwnMuteStyle(uiIndex, item.getChat_info().isOwn_mute());
                        setPkHat(uiIndex, item.getPk_hat());
                    }
                } else if (holder.getType() == 3) {
                    SpySeatHolder spyGameHolder = (SpySeatHolder) holder;
                    if (item.getChat_info() != null) {
                        ImageLoadHelper.INSTANCE.imageUrlImageView(item.getChat_info().getAvatar(), spyGameHolder.avatarImage, R.drawable.seat_empty_img, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                        item.getChat_info().getGame_data();
                        setOwnMuteStyle(uiIndex, item.getChat_info().isOwn_mute());
                    }
                    // 卧底游戏中显示身份标记
                    if (item.getChat_info() != null && item.getChat_info().getGame_data() != null) {
                        spyGameHolder.gameStateTag.setVisibility(View.VISIBLE);
                        if ("SPY".equals(item.getChat_info().getGame_data().getGame_type())) {
                            if (item.getChat_info().getGame_data().getData().isGame_master()) {
                                spyGameHolder.gameStateTag.setBackgroundResource(R.drawable.game_admin_shoubin_icon);
                            } else {
                                spyGameHolder.gameStateTag.setBackgroundResource(R.drawable.game_shoubin_icon);
                            }
                        }
                    }
                }
                // The seat-level mask is applied last for every occupied type, after the own-mute
                // icon.
                setHosterMuteSeatStyle(uiIndex, item.getSetting().isMute());
            }
        }
    }

    /**
     * 在用户所在麦位上方显示打招呼引导气泡
     * @param ownerType 气泡类型
     * @param holdUid 用户ID
     * @param holdUserInfo 按钮文字
     */
    private void showGuideDlgBubble(int ownerType, int holdUid, String holdUserInfo) {
        // The bubble is only built while the activity exists and is not finishing, for a positive
        // user ID that maps to a UI index of 1 or more with a holder.
        if (getActivity() != null && (getActivity() == null || !getActivity().isFinishing())) {
            if (holdUid > 0) {
                int UIIndex = RoomStateHolder.INSTANCE.getUIIndexFromUserId(holdUid);
                if (UIIndex < 1) {
                    return;
                }
                SeatHolder storeSeatHolder = mUserViewList.get(UIIndex);
                if (storeSeatHolder != null) {
                    // The bubble layout and content view are built on every call that gets this
                    // far, but they are only attached when a new dialog is created below.
                    BubbleLayout layout = new BubbleLayout(getActivity());
                    layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    layout.setBubbleColor(getResources().getColor(R.color.background));
                    layout.setShadowColor(getResources().getColor(R.color.transparent));
                    layout.setLookLength(ScreenUtil.dp2px(12));
                    layout.setLookWidth(ScreenUtil.dp2px(20));
                    layout.setPadding(4, 4, 4, 4);
                    layout.setBubbleRadius(ScreenUtil.dp2px(8));
                    View bubbleView = LayoutInflater.from(getActivity()).inflate(R.layout.love_match_guid_dlg, null);
                    RoundTextView esterBtn = (RoundTextView) bubbleView.findViewById(R.id.esterEggBtn);
                    esterBtn.setText(holdUserInfo);
                    // Only the love-match and same-city bubble types continue. Any other type
                    // returns before a dialog is created.
                    if (ownerType == BubbleTipDialog.getLOVE_MATCH_BUBBLE()) {
                        TextView guidTips = (TextView) bubbleView.findViewById(R.id.guidTips);
                        guidTips.setText("您刚刚恋爱匹配成功的对象，打个招呼吧");
                    } else if (ownerType == BubbleTipDialog.getSAME_CITY_ENTER_ROOM()) {
                        LiveRoomInfoResult.AdditionalProp.ChatInfo chatInfo = RoomStateHolder.INSTANCE.getChatInfoFromUserid(holdUid);
                        TextView guidTips = (TextView) bubbleView.findViewById(R.id.guidTips);
                        // Sex 1 picks the first pronoun. Any other value, or missing chat info,
                        // picks the second.
                        String guideTipsText = String.format("你刚刚踩%s进了房，打个招呼吧", ((chatInfo != null && chatInfo.getSex() == 1) ? "他" : "她"));
                        guidTips.setText(guideTipsText);
                    } else {
                        return;
                    }
                    // At most one bubble dialog is kept in bubbleDlg. While it is set, no new
                    // dialog is created or shown, and only the content view's listeners below are
                    // set.
                    if (bubbleDlg == null) {
                        bubbleDlg = new BubbleTipDialog(getActivity());
                        bubbleDlg.addContentView(bubbleView);
                        // The anchor is the seat's root view, taken through a cast per holder
                        // class. TeamFightSeatHolder passes the UserSeatHolder test because it is
                        // a subclass, and any other holder class returns without showing.
                        if (storeSeatHolder instanceof HosterSeatHolder) {
                            bubbleDlg.setClickedView(((HosterSeatHolder) storeSeatHolder).view);
                        } else if (storeSeatHolder instanceof UserSeatHolder) {
                            bubbleDlg.setClickedView(((UserSeatHolder) storeSeatHolder).view);
                        } else if (storeSeatHolder instanceof SpySeatHolder) {
                            bubbleDlg.setClickedView(((SpySeatHolder) storeSeatHolder).view);
                        } else if (storeSeatHolder instanceof RadioSeatHolder) {
                            bubbleDlg.setClickedView(((RadioSeatHolder) storeSeatHolder).view);
                        } else if (storeSeatHolder instanceof GuestSeatHolder) {
                            bubbleDlg.setClickedView(((GuestSeatHolder) storeSeatHolder).view);
                        } else {
                            return;
                        }
                        // The bubble sits above the seat, pushed 6dp by the offset, with
                        // wrap-content width and an 80dp height on a transparent background.
                        bubbleDlg.setPosition(BubbleDialog.Position.TOP);
                        bubbleDlg.setOffsetY(ScreenUtil.dp2px(6));
                        bubbleDlg.setBubbleLayout(layout);
                        bubbleDlg.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(80), 0);
                        bubbleDlg.setTransParentBackground();
                        bubbleDlg.show();
                        // Each bubble type sends its own analytics event once the dialog is shown.
                        if (ownerType == BubbleTipDialog.getLOVE_MATCH_BUBBLE()) {
                            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_ShowLightInteraction());
                        } else if (ownerType == BubbleTipDialog.getSAME_CITY_ENTER_ROOM()) {
                            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SameCityShowLightInteraction());
                        }
                        bubbleDlg.setOnDismissListener(new BubbleDismissListener(this));
                    }
                    // The greet button's listener receives the label, user ID and bubble type. The
                    // close button gets a separate listener bound to this fragment.
                    bubbleView.findViewById(R.id.esterEggBtn).setOnClickListener(new EasterEggClickListener(this, holdUserInfo, holdUid, ownerType));
                    bubbleView.findViewById(R.id.closeBtn).setOnClickListener(new BubbleDismissClickListener(this));
                }
            }
        }
    }

    /**
     * Only 1 and 2 change displayMode; any other value keeps the current mode. The mode is read
     * only by setSeatWithUser, where mode 2 keeps the host's coins hidden.
     */
    private void showMode(int viewType) {
        if (viewType == 1) {
            displayMode = 1;
        } else if (viewType == 2) {
            displayMode = 2;
        }
    }

    /**
     * 播放麦位声波动画
     *
     * @param seatImageView 声波动画视图
     */
    private void startSeatAudioWaveSvga(SVGAImageView seatImageView) {
        // Each call decodes the wave asset anew. The result goes to a callback bound to the target
        // view, which decides how the wave plays.
        SvgaParserHolder.getParser().decodeFromAssets("svga/seat_audio_wave.svga", new SeatWaveSvgaLoadCallback(this, seatImageView));
    }

    /**
     * Stops the seat's magic effect with a null notice; setSeatWithUser uses this for empty and
     * locked seats. For spy-type holders it acts on whatever view was last stored in magicSvga,
     * which may be a game view or null.
     */
    private void stopMagicEffect(int uiSeatIndex) {
        SeatHolder holder = mUserViewList.get(uiSeatIndex);
        if (holder != null) {
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(hosterHolder.magicSvga, null);
            } else if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(hosterHolderRadioStation.magicSvga, null);
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) holder;
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(userHolder.magicSvga, null);
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(userHolderMicSeat.magicSvga, null);
            } else if (holder.getType() == 3) {
                SpySeatHolder spyGameHolder = (SpySeatHolder) holder;
                SvgaDisplayUtils.INSTANCE.stopMagicEffect(spyGameHolder.magicSvga, null);
            }
        }
    }

    private void updateHeadFrame(int uiSeatIndex, int headFrameId) {
        SeatHolder holder = mUserViewList.get(uiSeatIndex);
        if (holder != null) {
            // At UI index 1, host, radio, user, team-fight and guest seats get their frame views.
            // At other indices only type 1, type 6 and type 4 seats do, and the updater receives nulls for
            // the rest.
            SVGAImageView seatHeadFrameImageView = null;
            AnimView seatHeadFrameMp4ImageView = null;
            if (uiSeatIndex == 1) {
                if (holder.getType() == 2) {
                    HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                    seatHeadFrameImageView = hosterHolder.headFrameSvga;
                    seatHeadFrameMp4ImageView = hosterHolder.headFrameMp4;
                }
                if (holder.getType() == 5) {
                    RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) holder;
                    seatHeadFrameImageView = hosterHolderRadioStation.headFrameSvga;
                    seatHeadFrameMp4ImageView = hosterHolderRadioStation.headFrameMp4;
                }
                if (holder.getType() == 1 || holder.getType() == 6) {
                    UserSeatHolder userHolder = (UserSeatHolder) holder;
                    seatHeadFrameImageView = userHolder.headFrameSvga;
                    seatHeadFrameMp4ImageView = userHolder.headFrameMp4;
                }
                if (holder.getType() == 4) {
                    GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                    seatHeadFrameImageView = userHolderMicSeat.headFrameSvga;
                    seatHeadFrameMp4ImageView = userHolderMicSeat.headFrameMp4;
                }
            } else {
                if (holder.getType() == 1 || holder.getType() == 6) {
                    UserSeatHolder userHolder = (UserSeatHolder) holder;
                    seatHeadFrameImageView = userHolder.headFrameSvga;
                    seatHeadFrameMp4ImageView = userHolder.headFrameMp4;
                } else if (holder.getType() == 4) {
                    GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) holder;
                    seatHeadFrameImageView = userHolderMicSeat.headFrameSvga;
                    seatHeadFrameMp4ImageView = userHolderMicSeat.headFrameMp4;
                }
            }
            // The updater is called for every holder, including spy seats and host-like seats
            // outside index 1, where both views are null.
            HeadFrameUpdater.updateVapHeadFrameImageView(seatHeadFrameImageView, seatHeadFrameMp4ImageView, headFrameId);
        }
    }

    /**
     * 更新麦位列表
     *
     * @param roomInfoResult 房间信息
     */
    final void updateListSeatView(LiveRoomInfoResult roomInfoResult) {
        if (roomInfoResult == null) {
            return;
        }
        // The layout is requested until any holder has been built. A result that arrives before
        // that triggers setRoomViewType, which still obeys its own skip of the second request.
        if (!layoutSuccFlag) {
            // 尚未布局成功，先设置房间的界面类型
            setRoomViewType(roomInfoResult);
        }
        // A stored finger time of 0 never matches, so the first list, and any list after one with
        // time 0, is always applied. Example: finger times 5, 5, 6 apply the first and third lists
        // and skip the second.
        if (tempFingerTime != 0 && tempFingerTime == roomInfoResult.getFingerTime()) {
            // 指纹时间相同，则不用更新麦位
            return;
        }
        // The finger time is stored before the seats are applied, so a list with this time is not
        // applied again later.
        tempFingerTime = roomInfoResult.getFingerTime();
        // Entries are matched to holders by position among HOST and DEFAULT entries, as in
        // initMicSeatList. The n-th such entry goes to UI index n, and only when a holder exists there.
        List<LiveRoomInfoResult.AdditionalProp> seat_list = roomInfoResult.getSeat_list();
        if (seat_list != null) {
            int ui_index = 1;
            for (LiveRoomInfoResult.AdditionalProp item : seat_list) {
                if (!"HOST".equals(item.getType()) && !"DEFAULT".equals(item.getType())) {
                    continue;
                }
                // An index without a holder, such as a radio slot whose container was missing, is
                // passed over but still counts. The next entry then keeps its place.
                if (mUserViewList.containsKey(ui_index)) {
                    setSeatWithUser(ui_index, item);
                }
                ui_index++;
            }
        }
    }

    /**
     * Does nothing for an index below 1 or a null status. Otherwise it starts the status's effect
     * URL on the seat's magic view and updates its timer with the status duration, passing false
     * as the last argument for every type.
     */
    private void updateMagicEffect(int uiSeatIndex, int userid, LiveRoomInfoResult.AdditionalProp.MagicAffectStatus magicAffectStatus) {
        if (uiSeatIndex < 1 || magicAffectStatus == null) {
            return;
        }
        if (mUserViewList.get(uiSeatIndex) != null) {
            SeatHolder holder = mUserViewList.get(uiSeatIndex);
            if (holder == null) {
                return;
            }
            if (holder.getType() == 2) {
                HosterSeatHolder hosterHolder = (HosterSeatHolder) mUserViewList.get(uiSeatIndex);
                SvgaDisplayUtils.INSTANCE.showEffect(hosterHolder.magicSvga, magicAffectStatus.getMagic_affect_url());
                SvgaDisplayUtils.INSTANCE.updateMagicTimer(hosterHolder.magicSvga, magicAffectStatus.getDuration(), false);
            } else if (holder.getType() == 5) {
                RadioSeatHolder hosterHolderRadioStation = (RadioSeatHolder) mUserViewList.get(uiSeatIndex);
                SvgaDisplayUtils.INSTANCE.showEffect(hosterHolderRadioStation.magicSvga, magicAffectStatus.getMagic_affect_url());
                SvgaDisplayUtils.INSTANCE.updateMagicTimer(hosterHolderRadioStation.magicSvga, magicAffectStatus.getDuration(), false);
            } else if (holder.getType() == 1 || holder.getType() == 6) {
                UserSeatHolder userHolder = (UserSeatHolder) mUserViewList.get(uiSeatIndex);
                // Svga魔法效果
                SvgaDisplayUtils.INSTANCE.showEffect(userHolder.magicSvga, magicAffectStatus.getMagic_affect_url());
                SvgaDisplayUtils.INSTANCE.updateMagicTimer(userHolder.magicSvga, magicAffectStatus.getDuration(), false);
            } else if (holder.getType() == 4) {
                GuestSeatHolder userHolderMicSeat = (GuestSeatHolder) mUserViewList.get(uiSeatIndex);
                // Svga魔法效果
                SvgaDisplayUtils.INSTANCE.showEffect(userHolderMicSeat.magicSvga, magicAffectStatus.getMagic_affect_url());
                SvgaDisplayUtils.INSTANCE.updateMagicTimer(userHolderMicSeat.magicSvga, magicAffectStatus.getDuration(), false);
            } else if (holder.getType() == 3) {
                // 卧底麦位，魔法视图取自游戏视图
                SpySeatHolder spyGameHolder = (SpySeatHolder) mUserViewList.get(uiSeatIndex);
                // As in the magic handlers, spy-type holders take their magic view from the user's
                // PK face view or spy game seat view. A missing game view leaves the effect
                // unshown.
                spyGameHolder.magicSvga = null;
                if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                    if (PkManager.instance.getPkFaceViewFromUserId(userid) == null || PkManager.instance.getPkFaceViewFromUserId(userid).getMSvgaMagic() == null) {
                        return;
                    }
                    spyGameHolder.magicSvga = PkManager.instance.getPkFaceViewFromUserId(userid).getMSvgaMagic();
                } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                    GameSeatView gameSeatView = SpyGameManager.instance.getGameItemViewFromUserID(userid);
                    if (gameSeatView == null) {
                        return;
                    }
                    spyGameHolder.magicSvga = gameSeatView.getSvgaMagicView();
                }
                SvgaDisplayUtils.INSTANCE.showEffect(spyGameHolder.magicSvga, magicAffectStatus.getMagic_affect_url());
                SvgaDisplayUtils.INSTANCE.updateMagicTimer(spyGameHolder.magicSvga, magicAffectStatus.getDuration(), false);
            }
        }
    }

    /**
     * 更新麦上用户的数值
     *
     * @param uiIndex UI麦位索引
     * @param total   数值
     */
    final void updateUserTotalChanage(int uiIndex, int total) {
        // Only the type 2 host at UI index 1 has its coins text set directly. Any other index goes
        // through TeamFightHelper.setFightValue, and only for type 1 holders with a coins view, so
        // team-fight seats (type 6) are not changed here.
        SeatHolder holder = mUserViewList.get(uiIndex);
        if (holder != null) {
            if (uiIndex == 1) {
                if (holder.getType() == 2) {
                    HosterSeatHolder hosterHolder = (HosterSeatHolder) holder;
                    String coinsText = String.valueOf(total);
                    if (hosterHolder.coinsText != null) {
                        hosterHolder.coinsText.setText(coinsText);
                    }
                }
            } else {
                if (holder.getType() == 1 && ((UserSeatHolder) holder).coinsText != null) {
                    TeamFightHelper.INSTANCE.setFightValue(holder, total);
                }
            }
        }
    }

    public boolean checkSelfPermission(String permission, int requestCode) {
        // ContextCompat reports 0, PERMISSION_GRANTED, for a granted permission and returns true
        // here. Otherwise a request for this one permission is started with requestCode, and the
        // outcome arrives later through the activity's permission result callback.
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != 0) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 记录MVP麦位在屏幕上的位置，失败时置为-1
     */
    public void getSeatViewLocation() {
        // The MVP position is the badge's top-left on screen plus a third of its width and height.
        // Example: a badge at (300, 900) sized 60 by 45 gives (320, 915). Any exception along the
        // chain, such as missing game data or a holder of another type, writes -1, -1 instead.
        try {
            LiveRoomInfoResult.Mvp mvp = RoomStateHolder.INSTANCE.getMResult().getRoomGameData().getData().getMvp();
            // If the MVP user has no chat info in the room, or their seat has no badge view, the
            // stored location is left unchanged.
            if (RoomStateHolder.INSTANCE.getChatInfoFromUserid(mvp.getUserId()) != null) {
                int uiIndex = RoomStateHolder.INSTANCE.getUIIndexFromUserId(mvp.getUserId());
                TeamFightSeatHolder teamFightSeatHolder = (TeamFightSeatHolder) mUserViewList.get(uiIndex);
                if (teamFightSeatHolder != null && teamFightSeatHolder.teamPkMvpImg != null) {
                    int[] location = new int[2];
                    teamFightSeatHolder.teamPkMvpImg.getLocationOnScreen(location);
                    int width = teamFightSeatHolder.teamPkMvpImg.getWidth();
                    int height = teamFightSeatHolder.teamPkMvpImg.getHeight();
                    // The shared location list must already hold at least two entries, since
                    // set(0) and set(1) replace values without adding them.
                    List<Integer> mvpSeatLocation = SvgaDisplayUtils.INSTANCE.getMvpSeatLocation();
                    mvpSeatLocation.set(0, location[0] + width / 3);
                    mvpSeatLocation.set(1, location[1] + height / 3);
                }
            }
        } catch (Exception e) {
            List<Integer> mvpSeatLocation = SvgaDisplayUtils.INSTANCE.getMvpSeatLocation();
            mvpSeatLocation.set(0, -1);
            mvpSeatLocation.set(1, -1);
        }
    }

    public LiveRoomMicSeatListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Registers this fragment with ObserverCenter for each listed key. The single
     * removeObserver(this) in onDestroyView ends all of them, so registrations last from data init
     * until the view is destroyed. The hat-level table is filled last.
     */
    @Override
    public void initData() {
        super.initData();
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_VIP_CARD_ENTRY_DISP, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_DETONATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_REWARD_END, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_REWARD_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_UPDATE_PROGRESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_END_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_FINISH_OPER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_DOWN_MIC_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_WODI_MICSEAT_FACE_VIEW, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ENTER_BY_FIND_USER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_APPLY_MAGIC, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_DISPEL_MAGIC, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PLAY_MIC_SVGA, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_GROUP_BATTLE_APPLY_MIC_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_APPLY_JOIN_MIC_FROM_FORESERVICE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_MVP_UPDATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_GET_MVP_LOCATION, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_ATTACK_USER_IDS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_TREAMENT_USER_IDS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_TRANSFER_USER_IDS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_USER_KILLED, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_USER_NEW_SCORE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SERVICE_TEAM_FIGHT_UPDATA, this);
        initHatLevelList();
    }

    /**
     * Subscribes to the view model's live data with this fragment as lifecycle owner, each through
     * an observer class bound to it. A room admin state task is posted to run one second later on
     * the root layout.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getmLiveRoomFlag().observe(this, new MicSeatVisibilityObserver(this));
        binding.rootLayout.postDelayed(new RoomAdminStateTask(this), 1000L);
        viewModel.getUserTotalChanage().observe(this, new GiftTotalChangeObserver(this));
        viewModel.getmJoinRoomFlag().observe(this, new MicUpResultObserver(this));
        viewModel.getmLiveRoomInfoResult().observe(this, new LiveRoomInfoObserver(this));
        viewModel.getmDownMicFlag().observe(this, new DownMicFlagObserver(this));
        viewModel.getmUserSpeakingEnvent().observe(this, new UserSpeakingObserver(this));
        viewModel.getmChatRoomSeatFaceEvent().observe(this, new RoomSeatFaceObserver(this));
        viewModel.getClickJoinRoom().observe(this, new JoinMicObserver(this));
        viewModel.getTimerHint().observe(this, new TimerHintObserver(this));
    }

    /**
     * Dispatches on the key. Branches either change game data and relayout, reload room info, or
     * pass the payload to an effect, dialog or team-fight handler. Payloads are cast without type
     * checks except in the two try blocks, so each key must carry the type its branch expects.
     */
    @Override
    public void onDataChanged(IssueKey key, Object o) {
        if (IssueKey.ISSUE_KEY_ROOM_DISP_MODE.equals(key)) {
            // The payload is unboxed to int, so a null payload for this key throws.
            showMode((Integer) o);
        } else if (key.equals(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE)) {
            RocketInfo info = (RocketInfo) o;
            // Rocket info is shown only when its room ID equals the view model's current room ID.
            if (info != null && viewModel.getRoomId() == info.getRoomId()) {
                RocketFloatManager.INSTANCE.showRocketFloat(getActivity(), info);
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON.equals(key)) {
            // A game start is set up locally: new game data with only its type is stored,
            // replacing any earlier data. Layout listeners are then notified, and this fragment
            // relayouts for SPY. The PK branch below does the same for PK.
            LiveRoomInfoResult.RoomGameData data = new LiveRoomInfoResult.RoomGameData();
            data.setGame_type("SPY");
            RoomStateHolder.INSTANCE.getMResult().setRoomGameData(data);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
            setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
        } else if (IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY.equals(key)) {
            LiveRoomInfoResult.RoomGameData data = new LiveRoomInfoResult.RoomGameData();
            data.setGame_type("PK");
            RoomStateHolder.INSTANCE.getMResult().setRoomGameData(data);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
            setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
        } else if (IssueKey.ISSUE_KEY_SERVICE_TEAM_FIGHT_UPDATA.equals(key)) {
            // Team-fight updates relayout from the stored result as it stands, without changing
            // its game data.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
            setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
        } else if (IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY.equals(key)) {
            String roomId = String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID());
            // A room change reloads the current room's info with the stored room password. The MVP
            // update branch further down does the same, and both deliver the result to
            // MicSeatInfoListener.
            RoomInfoLoader.INSTANCE.getCurrentRoomInfo(roomId, RoomStateHolder.INSTANCE.getRoomPass(), new MicSeatInfoListener(this));
        } else if (IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF.equals(key) || IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY.equals(key)
                || IssueKey.ISSUE_KEY_PK_FINISH_OPER.equals(key)) {
            // Spy end, PK cancel and PK finish all drop the game data and fall back to the base
            // layout through reUpdateLayoutFromRoomInfo.
            reUpdateLayoutFromRoomInfo();
        } else if (IssueKey.ISSUE_KEY_PK_END_NOTIFY.equals(key)) {
            Message.RoomPKEndMsg msg = (Message.RoomPKEndMsg) o;
            if (msg != null) {
                // 平局且时间结束时重新布局
                if (msg.getmData().getLeft().getNum() == msg.getmData().getRight().getNum()
                        && msg.getmData().getTime() == 0) {
                    reUpdateLayoutFromRoomInfo();
                } else {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_INFO_UPDATE, new Message.RoomPKEndMsg());
                }
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY.equals(key)) {
            // Room close drops the game data and relayouts, just like reUpdateLayoutFromRoomInfo.
            RoomStateHolder.INSTANCE.getMResult().setRoomGameData(null);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
            setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
        } else if (IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY.equals(key)) {
            String roomId = String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID());
            // The room ID is captured now, and RoomLiveDelayRunnable runs with it 2 seconds later
            // through a Handler on the current thread's looper.
            new Handler().postDelayed(new RoomLiveDelayRunnable(this, roomId), 2000L);
        } else if (IssueKey.ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST.equals(key)) {
            if (o == null) {
                return;
            }
            View view = binding.seatContainer.findViewById(R.id.expandBtn);
            // The expand checkbox exists only in spy layouts, so in other layouts this branch does
            // nothing. A null payload returns before the lookup.
            if (view != null) {
                ((CheckBox) view).setChecked((Boolean) o);
            }
        } else if (key.equals(IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID)) {
            // A love-match guide uses the room's stored easter egg as its button label. The
            // payload is the matched user's ID.
            showGuideDlgBubble(BubbleTipDialog.getLOVE_MATCH_BUBBLE(), (Integer) o, RoomStateHolder.INSTANCE.getEasterEgg());
        } else if (IssueKey.ISSUE_KEY_USER_DOWN_MIC_NOTIFY.equals(key)) {
            if (bubbleDlg != null && bubbleDlg.isShowing()) {
                // Any mic-down notice closes an open bubble, whichever user left the mic.
                bubbleDlg.dismiss();
            }
        } else if (IssueKey.ISSUE_KEY_UPDATE_WODI_MICSEAT_FACE_VIEW.equals(key)) {
            updateWodiMicSeatFaceView((GameSeatView) o);
        } else if (IssueKey.ISSUE_KEY_ENTER_BY_FIND_USER.equals(key)) {
            Message.EnterRoomByFindUser user = (Message.EnterRoomByFindUser) o;
            // The same-city bubble is shown only when the user who entered is currently on a mic.
            // Their easter egg name becomes the button label.
            if (user != null && RoomStateHolder.INSTANCE.isUserOnMic(user.getmData().getFrom().getId())) {
                showGuideDlgBubble(BubbleTipDialog.getSAME_CITY_ENTER_ROOM(), user.getmData().getFrom().getId(),
                        user.getmData().getEaster_egg_name());
            }
        } else if (IssueKey.ISSUE_KEY_USER_APPLY_MAGIC.equals(key)) {
            onRoomMagicEffect((Message.UserApplyMagic) o);
        } else if (IssueKey.ISSUE_KEY_USER_DISPEL_MAGIC.equals(key)) {
            onRoomDespelMagicEffect((Message.UserDispelMagic) o);
        } else if (IssueKey.ISSUE_USER_PLAY_MIC_SVGA.equals(key)) {
            Message.PlayMicSvg svg = (Message.PlayMicSvg) o;
            if (svg != null) {
                // A non-null mic-entry SVGA message is handed to JoinMicEffectRunnable 800 ms
                // later; a null one is dropped.
                new Handler().postDelayed(new JoinMicEffectRunnable(this, svg), 800L);
            }
        } else if (IssueKey.ISSUE_KEY_SHOW_GROUP_BATTLE_APPLY_MIC_DLG.equals(key)) {
            // A null or non-Integer payload throws inside the try and is ignored, so no dialog
            // appears.
            try {
                int seatNo = (Integer) o;
                LiveDialogHelper.INSTANCE.showApplyMicDialog(getContext(), seatNo);
            } catch (Exception e) {
                // 忽略异常
            }
        } else if (IssueKey.ISSUE_KEY_APPLY_JOIN_MIC_FROM_FORESERVICE.equals(key)) {
            // A join request arriving on this key passes seat number 0 to joinRoom.
            viewModel.joinRoom(0);
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER.equals(key)) {
            try {
                // A payload of the wrong type is caught and ignored, so the game-over dialog is
                // simply not shown.
                Message.TeamFightGameOver over = (Message.TeamFightGameOver) o;
                LiveDialogHelper.INSTANCE.showGroupBattleOverDialog(getContext(), over);
            } catch (Exception e) {
                // 忽略异常
            }
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_MVP_UPDATE.equals(key)) {
            String roomId = String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID());
            RoomInfoLoader.INSTANCE.getCurrentRoomInfo(roomId, RoomStateHolder.INSTANCE.getRoomPass(), new MicSeatInfoListener(this));
        } else if (IssueKey.ISSUE_KEY_GET_MVP_LOCATION.equals(key)) {
            getSeatViewLocation();
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_ATTACK_USER_IDS.equals(key)) {
            // Team-fight score events pass the cast payload and the live holder map to
            // TeamFightHelper, so the helper can reach any seat built by initMicSeatList.
            if (mUserViewList != null) {
                TeamFightHelper.INSTANCE.onTeamFightAttack((Message.TeamFightScoreChange) o, mUserViewList);
            }
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_USER_KILLED.equals(key)) {
            if (mUserViewList != null) {
                TeamFightHelper.INSTANCE.onTeamFightDead((Message.TeamFightUserKilled) o, mUserViewList);
            }
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_TREAMENT_USER_IDS.equals(key)) {
            if (mUserViewList != null) {
                TeamFightHelper.INSTANCE.onTeamFightTreament((Message.TeamFightScoreChange) o, mUserViewList);
            }
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_TRANSFER_USER_IDS.equals(key)) {
            if (mUserViewList != null) {
                TeamFightHelper.INSTANCE.onTeamFightTransfer((Message.TeamFightScoreChange) o, mUserViewList);
            }
        } else if (IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_USER_NEW_SCORE.equals(key)) {
            if (mUserViewList != null) {
                TeamFightHelper.INSTANCE.onTeamFightUserNewScore((Message.TeamFightScoreChange) o, mUserViewList);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // When the view is torn down, the view model's room info listener is cleared, every
        // ObserverCenter registration for this fragment is removed and the rocket float manager is
        // released.
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.setOnRoomInfoChangeListener(null);
        }
        ObserverCenter.getInstance().removeObserver(this);
        RocketFloatManager.INSTANCE.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onSkipRoom() {
        // On a room switch while the activity is alive, the view model is told first. initView
        // then resets layout state and rebuilds for the new room, and the rocket manager is told
        // last. An open bubble is closed even when viewModel is null.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (viewModel != null) {
                viewModel.onSkipRoom();
                initView();
                RocketFloatManager.INSTANCE.onSkipRoom();
            }
            if (bubbleDlg != null && bubbleDlg.isShowing()) {
                bubbleDlg.dismiss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The rocket float manager is told whenever the fragment stops.
        RocketFloatManager.INSTANCE.onActivityStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // initView builds the first layout before setAllSeatEmptyStyle runs, so the reset reaches
        // the holders just built.
        initView();
        setAllSeatEmptyStyle();
    }

    /**
     * 交友玩法下的麦位样式
     */
    public void setJiaoyouStyle(LiveRoomInfoResult.AdditionalProp item, UserSeatHolder userHolder) {
        // Applies only to DATING game data. It sets a 2px sex-colored border, a hat when the hat
        // level is above 0, the total on the coins view, and an operation button whose label and
        // colors depend on the stage and on the viewer.
        Message.GameData game_data = item.getChat_info().getGame_data();
        if (game_data != null && game_data.getGame_type().equals("DATING")) {
            if (item.getChat_info().getSex() == 1) {
                userHolder.avatarImage.setBorderWidth(2);
                userHolder.avatarImage.setBorderColor(ColorStateList.valueOf(getResources().getColor(R.color.color_64AFFF)));
            } else {
                userHolder.avatarImage.setBorderWidth(2);
                userHolder.avatarImage.setBorderColor(ColorStateList.valueOf(getResources().getColor(R.color.color_ff84eb)));
            }
            if (game_data.getData().getHat() != null && game_data.getData().getHat().getLevel() > 0) {
                userHolder.hatImage.setVisibility(View.VISIBLE);
                String iconMan = game_data.getData().getHat().getIconMan();
                // Sex 2 picks the female icon URL and any other value the male one. The
                // placeholder is a level-1 drawable.
                String hatIcon = item.getChat_info().getSex() == 2 ? game_data.getData().getHat().getIconWoman() : iconMan;
                ImageLoadHelper.INSTANCE.imageUrlImageView(hatIcon, userHolder.hatImage, R.drawable.hat_level1_female,
                        ScreenUtil.dp2px(60), ScreenUtil.dp2px(50));
            }
            userHolder.coinsText.setVisibility(View.VISIBLE);
            TeamFightHelper.INSTANCE.setFightValue(userHolder, game_data.getData().getTotal());
            // The label is cleared and the occupant's user ID stored in the button's tag. If no
            // stage branch shows the button, it stays hidden from the earlier reset in
            // setSeatWithUser.
            userHolder.operButton.setText("");
            userHolder.operButton.setTag(item.getChat_info().getUser_id());
            // Stage 2 data is checked first, so it takes precedence when stage 2 and stage 3 data
            // are both present.
            if (game_data.getData().getStage_2_data() != null) {
                // 选择阶段
                if (UserHelper.INSTANCE.isOnMic(UserHelper.getUserId())) {
                    if (UserHelper.INSTANCE.isHoster(UserHelper.getUserId())) {
                        if (game_data.getData().getStage_2_data().isChoose_ok()) {
                            userHolder.operButton.setVisibility(View.VISIBLE);
                            userHolder.operButton.setText("已选");
                            if (item.getChat_info().getSex() == 1) {
                                userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_64AFFF));
                                userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                                userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_64AFFF));
                            } else {
                                userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_F992f1));
                                userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                                userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_F992f1));
                            }
                        }
                    } else if (item.getChat_info().getUser_id() != UserHelper.getUserId()) {
                        userHolder.operButton.setVisibility(View.VISIBLE);
                        userHolder.operButton.setText("选择");
                        userHolder.operButton.setStrokeWidth(1);
                        if (item.getChat_info().getSex() == 1) {
                            userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_64AFFF));
                            userHolder.operButton.setTextColor(getResources().getColor(R.color.color_64AFFF));
                            userHolder.operButton.setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.white));
                        } else {
                            userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_F992f1));
                            userHolder.operButton.setTextColor(getResources().getColor(R.color.color_F992f1));
                            userHolder.operButton.setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.white));
                        }
                        SimpleUserResult loverUser = viewModel.getLoverUser(2);
                        if (loverUser != null && item.getChat_info().getUser_id() == loverUser.getId()) {
                            userHolder.operButton.setText("已选");
                            if (item.getChat_info().getSex() == 1) {
                                userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_64AFFF));
                                userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                                userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_64AFFF));
                            } else {
                                userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_F992f1));
                                userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                                userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_F992f1));
                            }
                        }
                    }
                }
            } else if (game_data.getData().getStage_3_data() != null) {
                // 公布阶段
                if (UserHelper.INSTANCE.isHoster(UserHelper.getUserId())) {
                    userHolder.operButton.setVisibility(View.VISIBLE);
                    if (!game_data.getData().getStage_3_data().isPublish_ok()) {
                        userHolder.operButton.setText("公布");
                        userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_FF53A6));
                        userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                        userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_FF53A6));
                    } else if (game_data.getData().getStage_3_data().getChoose_user() == null) {
                        userHolder.operButton.setText("未选");
                        userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_eeeeee));
                        userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
                        userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.color_8A8A8A));
                    } else if (LiveRoomMicSeatListViewModel.getSeatNo(Integer.valueOf(game_data.getData()
                            .getStage_3_data().getChoose_user().getId())) <= 2) {
                        userHolder.operButton.setVisibility(View.GONE);
                    } else {
                        // Example: a chosen user at seat number 5 gives 5 - 2 = 3 in the label.
                        // The same formula appears in the non-host branch below.
                        String chosenText = String.format("选%d",
                                Integer.valueOf(LiveRoomMicSeatListViewModel.getSeatNo(Integer.valueOf(game_data.getData()
                                .getStage_3_data().getChoose_user().getId()).intValue()) - 2));
                        LogUtils.i("cccxxx",
                                "current userid=" + item.getChat_info().getUser_id() + ",selected="
                                + game_data.getData().getStage_3_data().getChoose_user().getId());
                        userHolder.operButton.setText(chosenText);
                        if (item.getChat_info().getSex() == 1) {
                            userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_64AFFF));
                            userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                            userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_64AFFF));
                        } else {
                            userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_F992f1));
                            userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                            userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_F992f1));
                        }
                    }
                } else if (game_data.getData().getStage_3_data().isPublish_ok()) {
                    userHolder.operButton.setVisibility(View.VISIBLE);
                    if (game_data.getData().getStage_3_data().getChoose_user() == null) {
                        userHolder.operButton.setText("未选");
                        userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_eeeeee));
                        userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
                        userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.color_8A8A8A));
                    } else if (LiveRoomMicSeatListViewModel.getSeatNo(Integer.valueOf(game_data.getData()
                            .getStage_3_data().getChoose_user().getId())) <= 2) {
                        userHolder.operButton.setVisibility(View.GONE);
                    } else {
                        String chosenText = String.format("选%d",
                                Integer.valueOf(LiveRoomMicSeatListViewModel.getSeatNo(Integer.valueOf(game_data.getData()
                                .getStage_3_data().getChoose_user().getId()).intValue()) - 2));
                        LogUtils.i("cccxxx",
                                "current userid=" + item.getChat_info().getUser_id() + ",selected="
                                + game_data.getData().getStage_3_data().getChoose_user().getId());
                        userHolder.operButton.setText(chosenText);
                        if (item.getChat_info().getSex() == 1) {
                            userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_64AFFF));
                            userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                            userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_64AFFF));
                        } else {
                            userHolder.operButton.setStrokeColor(getResources().getColor(R.color.color_F992f1));
                            userHolder.operButton.setTextColor(getResources().getColor(io.rong.imkit.R.color.white));
                            userHolder.operButton.setBackgroundColor(getResources().getColor(R.color.color_F992f1));
                        }
                    }
                }
            }
            // A new listener bound to this fragment replaces the previous one each time the style
            // is applied.
            userHolder.operButton.setOnClickListener(new JiaoyouOperClickListener(this));
        }
    }

    /**
     * 更新小队PK麦位：MVP标记、队伍颜色和攻击动画方向
     */
    public void updateTeamFightSeat(LiveRoomInfoResult.AdditionalProp item, SeatHolder holder) {
        // Any exception, including a null activity or a missing view, is swallowed, which can
        // leave the seat partly updated. The MVP badge follows isMvp. With game data present, the
        // team seat number is shown and kept in the text view's tag, and isVsWithSeatNo picks the
        // team color.
        try {
            if (getActivity().isFinishing()) {
                return;
            }
            TeamFightSeatHolder teamFightSeatHolder = (TeamFightSeatHolder) holder;
            if (item.getChat_info().getGame_data() != null && item.getChat_info().getGame_data().getData() != null
                    && item.getChat_info().getGame_data().getData().isMvp()) {
                teamFightSeatHolder.teamPkMvpImg.setVisibility(View.VISIBLE);
            } else {
                teamFightSeatHolder.teamPkMvpImg.setVisibility(View.GONE);
            }
            if (item.getChat_info().getGame_data() != null && item.getChat_info().getGame_data().getData() != null) {
                teamFightSeatHolder.micIndexText.setVisibility(View.VISIBLE);
                teamFightSeatHolder.micIndexText.setText("" + item.getChat_info().getGame_data().getData().getTeam_fight_seat_no());
                teamFightSeatHolder.micIndexText.setTag(item.getChat_info().getGame_data().getData().getTeam_fight_seat_no());
                if ("RED".equals(TeamFightHelper.INSTANCE.isVsWithSeatNo(item.getChat_info().getGame_data().getData().getTeam_fight_seat_no()))) {
                    // 红队
                    teamFightSeatHolder.avatarImage.setBorderWidth(1);
                    teamFightSeatHolder.avatarImage.setBorderColor(ColorStateList.valueOf(getResources().getColor(R.color.color_DD4872)));
                    teamFightSeatHolder.micIndexText.setBackgroundColor(getActivity().getResources().getColor(R.color.color_CE3467));
                    // The attack view is placed only while its tag is null, and after the first
                    // placement the tag is true. A holder therefore keeps its first side. Red
                    // seats anchor right with scaleX -1, and all others anchor left with scaleX 1.
                    if (teamFightSeatHolder.attackSvga.getTag() == null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teamFightSeatHolder.attackSvga.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        teamFightSeatHolder.attackSvga.setLayoutParams(layoutParams);
                        teamFightSeatHolder.attackSvga.setTag(true);
                        teamFightSeatHolder.attackSvga.setScaleX(-1.0F);
                    }
                } else {
                    // 蓝队
                    teamFightSeatHolder.avatarImage.setBorderWidth(1);
                    teamFightSeatHolder.avatarImage.setBorderColor(ColorStateList.valueOf(getResources().getColor(R.color.color_41BDE6)));
                    teamFightSeatHolder.micIndexText.setBackgroundColor(getActivity().getResources().getColor(R.color.color_2390B4));
                    if (teamFightSeatHolder.attackSvga.getTag() == null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teamFightSeatHolder.attackSvga.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        teamFightSeatHolder.attackSvga.setLayoutParams(layoutParams);
                        teamFightSeatHolder.attackSvga.setTag(true);
                        teamFightSeatHolder.attackSvga.setScaleX(1.0F);
                    }
                }
                // attackView runs only when game data is present, after colors and orientation are
                // set.
                TeamFightHelper.INSTANCE.attackView(teamFightSeatHolder, item);
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    private void initRockViews() {}

    private void updateWodiMicSeatFaceView(GameSeatView gameSeatView) {}

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.live_room_mic_seat_list_fragment_v2;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * 麦位视图基类
     */
    public abstract static class SeatHolder {
        /**
         * Root of the seat: the mic_seat_N container after inflation. It carries the UI index tag
         * and the click listeners, and the guide bubble anchors to it.
         */
        View view;

        /**
         * Type codes are 1 user, 2 host, 3 spy, 4 guest, 5 radio host and 6 team-fight user.
         * Per-seat methods cast by this code, so a new holder class needs its own code and a
         * branch in each of them.
         */
        public abstract int getType();
    }

    /**
     * 卧底游戏麦位
     */
    public static class SpySeatHolder extends SeatHolder {
        ImageView ownMuteIcon;
        RoundImageView maskImage;
        RoundImageView avatarImage;
        RelativeLayout seatLayout;
        SVGAImageView seatSvga;
        /**
         * The emoji and magic views are bound from the seat layout, but the face and magic
         * handlers overwrite them with game views, or null, each time they run.
         */
        SVGAImageView emojiSvga;
        GifImageView emojiGif;
        ImageView gameStateTag;
        SVGAImageView magicSvga;
        int type = 3;

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * 嘉宾麦位
     */
    public static class GuestSeatHolder extends SeatHolder {
        ImageView ownMuteIcon;
        TextView nicknameText;
        TextView userIdsText;
        RoundImageView maskImage;
        RoundImageView avatarImage;
        SVGAImageView seatSvga;
        SVGAImageView emojiSvga;
        /**
         * Guest holders carry the full user-seat set of views plus a user-ID text, so every guest
         * path mirrors the user path except for coins.
         */
        SVGAImageView headFrameSvga;
        AnimView headFrameMp4;
        GifImageView emojiGif;
        RoundTextView operButton;
        ImageView hatImage;
        ImageView pkHatImage;
        SVGAImageView magicSvga;
        SVGAImageView joinMicSvga;
        int type = 4;

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * 小队PK用户麦位
     */
    public static class TeamFightSeatHolder extends UserSeatHolder {
        /**
         * The team-fight extras are public, unlike most inherited fields.
         */
        public ImageView teamPkMvpImg;
        public SVGAImageView teamFightSvga;
        public SVGAImageView treamSvga;
        public TextView downTimeText;
        public TextView micIndexText;
        public SVGAImageView attackSvga;
        public int seatValue;
        /**
         * getType returns teamFightType, which is 6. The inherited type field still holds 1 but is
         * never what this class reports.
         */
        int teamFightType = 6;

        @Override
        public int getType() {
            return teamFightType;
        }
    }

    /**
     * 普通用户麦位
     */
    public static class UserSeatHolder extends SeatHolder {
        ImageView ownMuteIcon;
        TextView nicknameText;
        /**
         * coinsText is public, unlike its siblings. updateUserTotalChanage reads it through a cast
         * to UserSeatHolder.
         */
        public TextView coinsText;
        RoundImageView maskImage;
        RoundImageView avatarImage;
        SVGAImageView seatSvga;
        SVGAImageView emojiSvga;
        SVGAImageView headFrameSvga;
        AnimView headFrameMp4;
        GifImageView emojiGif;
        RoundTextView operButton;
        ImageView hatImage;
        ImageView pkHatImage;
        SVGAImageView magicSvga;
        SVGAImageView joinMicSvga;
        int type = 1;

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * 电台主持麦位
     */
    public static class RadioSeatHolder extends SeatHolder {
        /**
         * Radio host holders have no coinsText; their user-ID text is filled by layout code and is
         * not touched by setSeatWithUser.
         */
        RoundImageView avatarImage;
        RoundImageView maskImage;
        SVGAImageView seatSvga;
        SVGAImageView headFrameSvga;
        AnimView headFrameMp4;
        ImageView pkHatImage;
        TextView userIdsText;
        ImageView ownMuteIcon;
        TextView nicknameText;
        SVGAImageView emojiSvga;
        GifImageView emojiGif;
        SVGAImageView magicSvga;
        SVGAImageView joinMicSvga;
        int type = 5;

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * 主持麦位
     */
    public static class HosterSeatHolder extends SeatHolder {
        /**
         * Host holders are the only type whose coins view the display mode controls, and the only
         * type updateUserTotalChanage writes to directly.
         */
        RoundImageView avatarImage;
        RoundImageView maskImage;
        SVGAImageView seatSvga;
        SVGAImageView headFrameSvga;
        AnimView headFrameMp4;
        ImageView pkHatImage;
        TextView coinsText;
        ImageView ownMuteIcon;
        TextView nicknameText;
        SVGAImageView emojiSvga;
        GifImageView emojiGif;
        SVGAImageView magicSvga;
        SVGAImageView joinMicSvga;
        int type = 2;

        @Override
        public int getType() {
            return type;
        }
    }

    /**
     * 区分单击和双击的点击监听，点击后300毫秒再分发
     */
    public abstract class DoubleClickListener implements View.OnClickListener {
        /**
         * clickCount counts clicks on this listener and is shared by every runnable it posts.
         */
        int clickCount = 0;
        /**
         * new Handler() binds to the looper of the thread that constructs the listener, so the
         * dispatch runnables run on that thread.
         */
        Handler handler = new Handler();

        protected DoubleClickListener() {}

        @Override
        public void onClick(View view) {
            // Each click increments the counter and posts its own ClickDispatchRunnable with the
            // clicked view, 300 ms later. Nothing in this method resets the counter.
            clickCount++;
            handler.postDelayed(new ClickDispatchRunnable(this, view), 300L);
        }

        public abstract void onDoubleClick(View view);

        public abstract void onSingleClick(View view);
    }

    /**
     * Seat tap handling: the {@link DoubleClickListener}.
     */
    public abstract class SeatClickListener extends DoubleClickListener {
    }
}
