/*
 * Shows a bottom-sheet profile card for another user in a live audio room and turns the card's
 * buttons into room actions. The caller sets the target id and requests the card data with
 * showDlg, and userInfo must be filled before show(int) runs, because show and initDataView read
 * it without a null check. show registers this dialog with ObserverCenter, fills the views, builds
 * a grid of moderator actions from the target's mic state and the viewer's admin rights, and
 * starts the follow-state lookup. Grid taps go through adapterItemClick, which matches the numeric
 * type codes built in show, getManagerBtn and initShutUpView. dismiss removes the observer and may
 * reopen the room rank dialog, depending on userInfoLoaded and a flag kept in RoomStateHolder.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.FriendLiness;
import com.renranex.roar.entity.GiftPanelBean;
import com.renranex.roar.entity.Level;
import com.renranex.roar.entity.ManagerListBean;
import com.renranex.roar.fragment.RoomBlackListFragment;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.activity.UserInfoSettingActivity;
import com.renranex.roar.ui.adapter.ManagerListAdapter;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListViewModel;
import com.renranex.roar.ui.views.DrawableTextView;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.DialogButtonHelper;
import com.renranex.roar.utils.FamilyHelper;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.NobilityViewHelper;
import com.renranex.roar.utils.RongMessageHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.SourceManager;
import com.renranex.roar.utils.SvgaParserHolder;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.DinNumTextView;
import com.renranex.roar.widget.RoomSelectTargetUserView;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundRelativeLayout;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.BaseDialog;

/**
 * Besides the plain views, the fields hold the target user's id and loaded data, the room view
 * model found in initView, and the pronoun used in the labels.
 */
public class UserCardDialog extends BaseDialog implements DataObserver,View.OnClickListener {
    private ImageView nobilityIcon;
    private ImageView officialIcon;
    private TextView sendGiftButton;
    RelativeLayout userCardCenter;
    private RecyclerView managerListView;
    private SVGAImageView cpGiftView;
    private RelativeLayout cpUserLayout;
    private RoundImageView cpUserAvatarView;
    private RoundTextView relationTypeView;
    private LinearLayout bestRelationLayout;
    private RoundTextView relationType2View;
    private LinearLayout relationLayout;
    private ImageView settingIcon;
    /**
     * Only bound when initCenterView is called with isVerticalRoomShow true. Until then it stays
     * null, and the interact branch in onClick can never match a click.
     */
    private DrawableTextView interactButton;
    private TextView chatAtYouView;
    private DinNumTextView userCardLevelText;
    private RoundImageView headPicView;
    SVGAImageView headFrameView;
    AnimView mp4HeadFrameView;
    private ImageView closeButton;
    private TextView nickNameText;
    private TextView locationText;
    private TextView idText;
    private RelativeLayout prettyLayout;
    private RelativeLayout idLayout;
    private RoundTextView yearText;
    private TextView prettyNumText;
    private TextView relationShipText;
    private TextView headRankText;
    private LinearLayout roomRongyuLayout;
    private ImageView levelIcon;
    private TextView levelOtherText;

    private ImageView weekCardIcon;
    private ImageView vipCardLevelIcon;

    private TextView addFollowButton;
    private RoundRelativeLayout addFollowLayout;

    private LinearLayout chatAtYouLayout;
    private TextView privateChatButton;

    /**
     * Filled from outside or by an ISSUE_KEY_SIMPLE_USER_INFO notification. Every render step in
     * this class reads it.
     */
    SimpleUserResult userInfo;
    int userId;
    /**
     * Taken from the first tracked LiveAudioRoomActivity in initView. show and several grid
     * actions dereference it, so the card must be opened while that activity is tracked.
     */
    LiveRoomAudioViewModel audioRoomViewModel;
    /**
     * Holds the follow state as the string "true" or "false", written only when the follow button
     * has not been bound yet.
     */
    String addFollowState;
    private ManagerListAdapter managerAdapter;
    View centerView;
    View centerNewView;
    /**
     * Reset to false by show and set to true only when the private-chat button opens a chat.
     * dismiss reads it to decide whether to reopen the rank dialog.
     */
    private boolean userInfoLoaded = false;
    private LinearLayout familyLayout;
    private LinearLayout onlineStatusLayout;
    TextView apprenticeButton;
    /**
     * Set to "他" or "她" by initDataView from the user's sex, and used in the @ label and the
     * apprentice button text.
     */
    String otherPronoun = "他";
    Context context;

    /**
     * Builds the dialog from dialog_user_card, turns it into a full-width bottom sheet, allows
     * closing by an outside tap, and binds every view before any data arrives.
     */
    public UserCardDialog(Context context) {
        super(context, R.layout.dialog_user_card);
        this.context = context;
        setBottomDialogAttributes(context);
        setCanceledOnTouchOutside(true);
        initView();

    }

    /**
     * Zero decor padding together with MATCH_PARENT width lets the card reach both screen edges.
     * dimAmount 0 leaves the room behind it undimmed.
     */
    private void setBottomDialogAttributes(Context context) {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim);
        }


    }


    /**
     * Binds the follow, gift, @ and private-chat controls inside a center layout passed in by the
     * caller. Until this runs, addFollowButton is null and setAddFollowBtnView only records the
     * state as a string.
     */
    final void initCenterView(View centerView, boolean isVerticalRoomShow) {
        addFollowButton = centerView.findViewById(R.id.add_follow);
        addFollowLayout = centerView.findViewById(R.id.add_follow_layout);
        sendGiftButton = centerView.findViewById(R.id.snd_gift);
        chatAtYouLayout = centerView.findViewById(R.id.chatAtYouLayout);
        chatAtYouView = centerView.findViewById(R.id.chatAtYou);
        privateChatButton = centerView.findViewById(R.id.priv_chat);
        addFollowLayout.setOnClickListener(this);
        sendGiftButton.setOnClickListener(this);
        chatAtYouLayout.setOnClickListener(this);
        privateChatButton.setOnClickListener(this);

        if (isVerticalRoomShow) {
            interactButton = centerView.findViewById(R.id.tv_interact_with_him);
            interactButton.setOnClickListener(this);
        }
        // Uses otherPronoun as it is at call time. initDataView changes the field later but does
        // not touch this label, so the gender-matched pronoun shows only if this runs after the
        // data has been rendered.
        chatAtYouView.setText(otherPronoun);
    }


    private void initView() {
        // Both center layouts are inflated with a null parent, so they are not attached anywhere
        // by this method.
        centerView = (View) LayoutInflater.from(context).inflate(R.layout.dialog_user_card_center, null);
        centerNewView = (View) LayoutInflater.from(context).inflate(R.layout.dialog_user_card_center_new, null);
        headPicView = (RoundImageView) findViewById(R.id.head_pic);
        headFrameView = (SVGAImageView) findViewById(R.id.head_frame);
        mp4HeadFrameView = (AnimView) findViewById(R.id.mp4HeadFrame);
        closeButton = (ImageView) findViewById(R.id.close_btn);
        nickNameText = (TextView) findViewById(R.id.nick_name);
        locationText = (TextView) findViewById(R.id.location);
        idText = (TextView) findViewById(R.id.tvId);
        prettyLayout = (RelativeLayout) findViewById(R.id.prettyLayout);
        idLayout = (RelativeLayout) findViewById(R.id.idLayout);
        yearText = (RoundTextView) findViewById(R.id.year);
        prettyNumText = (TextView) findViewById(R.id.tvPrettyNum);
        headRankText = (TextView) findViewById(R.id.head_rank);
        roomRongyuLayout = (LinearLayout) findViewById(R.id.roomRongyu);
        levelIcon = (ImageView) findViewById(R.id.level);
        levelOtherText = (TextView) findViewById(R.id.level_other);

        weekCardIcon = (ImageView) findViewById(R.id.weekCard);
        vipCardLevelIcon = (ImageView) findViewById(R.id.vipCardLevel);
        apprenticeButton = (TextView) findViewById(R.id.apprentice);
        familyLayout = (LinearLayout) findViewById(R.id.faimlyLayout);
        onlineStatusLayout = (LinearLayout) findViewById(R.id.llOnlineStatus);
        nobilityIcon = (ImageView) findViewById(R.id.nobilityIcon);
        officialIcon = (ImageView) findViewById(R.id.officialIcon);
        managerListView = (RecyclerView) findViewById(R.id.managerLayoutList);
        settingIcon = (ImageView) findViewById(R.id.iv_user_setting);
        relationShipText = (TextView) findViewById(R.id.relationShipTv);
        cpGiftView = (SVGAImageView) findViewById(R.id.cpGiftIv);
        cpUserLayout = (RelativeLayout) findViewById(R.id.cpUserLayout);
        cpUserAvatarView = (RoundImageView) findViewById(R.id.cpUserAvatarIv);
        relationTypeView = (RoundTextView) findViewById(R.id.relationType);

        relationType2View = (RoundTextView) findViewById(R.id.relationType2);
        relationLayout = (LinearLayout) findViewById(R.id.relationLayout);
        bestRelationLayout = (LinearLayout) findViewById(R.id.bestRelationLayout);
        userCardCenter = (RelativeLayout) findViewById(R.id.user_card_center);
        userCardLevelText = (DinNumTextView) findViewById(R.id.tv_user_card_level);
        // Picks the room view model from the first LiveAudioRoomActivity in the tracker. If none
        // is found, audioRoomViewModel stays null.
        for (Activity activity : ActivityTracker.instance().getActivities()) {
            if (activity instanceof LiveAudioRoomActivity) {
                audioRoomViewModel = ViewModelProviders.of((FragmentActivity) activity).get(LiveRoomAudioViewModel.class);
                break;
            }
        }
        closeButton.setOnClickListener(new UserCardCloseClickListener(this));
        apprenticeButton.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        headPicView.setOnClickListener(this);
        managerAdapter = new ManagerListAdapter();
        // The moderator actions are laid out five to a row.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        managerListView.setLayoutManager(manager);
        managerAdapter.setOnItemClickListener(new AdapterItemClickListener(this));
        managerListView.setAdapter(managerAdapter);
    }

    /**
     * Dispatches a grid tap by the item's type code, which show, getManagerBtn and initShutUpView
     * assign. Codes 0 to 4 and 10 dismiss the card after acting. Codes 5, 6, 8, 9, 11 and 12 leave
     * it open under the dialog they start, or with no dialog for code 9. Code 7 dismisses only
     * when context is a LiveAudioRoomActivity.
     */
    final void adapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        ManagerListBean item = (ManagerListBean) adapter.getItem(position);
        // Type 0 asks the room, through the observer center, to take the target user off the mic.
        if (item.getType() == 0) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_HOSTER_TAKE_DOWM_MIC, Integer.valueOf(this.userId));
            this.dismiss();
        } else if (item.getType() == 1) {
            // Type 1 invites the user onto the mic through the room view model.
            this.audioRoomViewModel.inviteJoinMic(String.valueOf(this.userId));
            this.dismiss();
        } else if (item.getType() == 2) {
            // Types 2 and 3 turn the user id into a seat number before sending the mute or unmute
            // notification, because those notifications carry a seat number.
            int mikeIndex = LiveRoomMicSeatListViewModel.getSeatNo(this.userId);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_HOSTER_MUTE_SEAT, Integer.valueOf(mikeIndex));
            this.dismiss();
        } else if (item.getType() == 3) {
            int mikeIndex = LiveRoomMicSeatListViewModel.getSeatNo(this.userId);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_HOSTER_UNMUTE_SEAT, Integer.valueOf(mikeIndex));
            this.dismiss();
        } else if (item.getType() == 4) {
            // The lock notification also carries a seat number, but this one is looked up through
            // RoomStateHolder.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOCK_SEAT,
                    Integer.valueOf(RoomStateHolder.INSTANCE.getSeatNoFromUserId(userId)));
            this.dismiss();
        } else if (item.getType() == 5) {// 设为管理
            // Admin changes run only for user ids above 15. Otherwise the tap does nothing and the
            // card stays open.
            if (userId > 15) {
                // A null userInfo passes an empty nickname, and the confirmation dialog then shows
                // the user id instead.
                showSettingAdminSecondConfig(String.valueOf(userId), userInfo != null ? userInfo.getNickname() : "");
            }
        } else if (item.getType() == 6) {//取消管理
            if (userId > 15) {
                showCancelAdminSecondConfig(String.valueOf(userId), userInfo != null ? userInfo.getNickname() : "");
            }
        } else if (item.getType() == 7) {//送vip卡
            if (context instanceof LiveAudioRoomActivity) {
                // The card closes before the card stock is checked, so an empty stock gives only a
                // toast with no card left on screen.
                dismiss();
                if (audioRoomViewModel.getRuotaVipCards() == null || audioRoomViewModel.getRuotaVipCards().size() <= 0) {
                    ToastUtils.showToast("没有剩余的贵宾卡");
                    return;
                }
                SendVipCardOperDialog.showDialog(((LiveAudioRoomActivity) context).getSupportFragmentManager(),
                        audioRoomViewModel.getRuotaVipCards(), new UserCardVipCardSelectListener(this));
            }
        } else if (item.getType() == 8) {//禁言
            showRoomBlackOper(RoomBlackListFragment.getSHUTUP_PEOPLE());
        } else if (item.getType() == 9) {//取消禁言
            // Unmuting chat calls the view model directly, with no confirmation and without
            // closing the card.
            audioRoomViewModel.unShutUp(String.valueOf(userId));
        } else if (item.getType() == 10) {//踢下麦
            showRoomBlackOper(RoomBlackListFragment.getKICK_PEOPLE_TYPE());
            dismiss();
        } else if (item.getType() == 11) {//踢出房间
            if (userId > 15) {
                // Kick-out and ban use the same id guard as the admin actions.
                showRoomBlackOper(RoomBlackListFragment.getFUCK_OFF_PEOPLE_TYPE());
            }
        } else if (item.getType() == 12) {//封禁用户
            if (userId > 15) {
                BanUserDialog dialog = new BanUserDialog(context);
                dialog.setUserId(userId);
                dialog.show();
            }
        }
    }

    /**
     * Besides storing the id, it publishes it to RoomStateHolder as the current other user.
     * show(int) sets userId without doing this.
     */
    public void setiUserid(int userid) {
        this.userId = userid;
        RoomStateHolder.INSTANCE.setOtherUserId(userId);
    }

    public int getiUserid() {
        return this.userId;
    }

    /**
     * Requests the card data for the target as seen from the current room and the logged-in user.
     * UserInfoCallback gets this dialog and roomType, and handles the response.
     */
    public void showDlg(int roomType) {
        UserRepository.INSTANCE.getUserDataCardInfo(String.valueOf(userId),
                String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()),
                String.valueOf(UserHelper.getUserId())).enqueue(new UserInfoCallback(this,roomType));
    }

    /**
     * Renders userInfo, which must not be null. Sex 1 gives "男" and "他". Any other value gives "女"
     * and "她".
     */
    private void initDataView() {
        otherPronoun = "他";
        String sexText;
        if (userInfo.getSex() == 1)
            sexText = "男";
        else {
            otherPronoun = "她";
            sexText = "女";
        }

        nickNameText.setText(userInfo.getNickname());
        NobilityViewHelper.instance.updateIDView(userInfo,prettyLayout,idLayout);

        // The best-relation views are filled before setRelationShip, which then sets
        // relationType2View again from the with-me relation or hides it.
        updateMyBestRelationViews();//cp的view更新,
        setRelationShip();

        // The MP4 head frame is cleared and stopped before the delayed update, so a frame left
        // from an earlier card does not keep playing while new data loads.
        mp4HeadFrameView.setTag(null);
        mp4HeadFrameView.stopPlay();
        mp4HeadFrameView.clearAnimation();
        mp4HeadFrameView.postDelayed(new VapHeadFrameUpdater(this), 500);
        // The location is written only when province and city are both present. Otherwise the text
        // left from an earlier render stays. Province "A" and city "B" give "A-B".
        if (userInfo.getAddress().getProvince() != null && userInfo.getAddress().getCity() != null) {
            locationText.setText(String.format("%s-%s", userInfo.getAddress().getProvince(), userInfo.getAddress().getCity()));
        }
        // Age line format: sex, then age followed by "岁", then constellation, joined with "·". For
        // example a male user aged 25 gives "男·25岁·" followed by the constellation.
        String age = String.format("%s·%d岁·%s", sexText, userInfo.getAge(), userInfo.getConstellation());
        yearText.setText(age);
        ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(userInfo.getAvatar(), headPicView);

        SimpleUserResult user = userInfo;
        if (user != null) {
            setLevel(user.getLevel());
            setWeekCardFlag(user.isOwn_week_card());
            NobilityViewHelper.instance.setOnlineStyle(userInfo.getOnlineStatus(), userInfo.getNobility(),
                    userInfo.getId(), onlineStatusLayout);
            NobilityViewHelper.instance.setNobilityIcon(userInfo.getNobility(), nobilityIcon);
            NobilityViewHelper.instance.setOfficialIcon(userInfo.getOfficialUser(), officialIcon);
            setLevelOtherTv(userInfo);
        }

        if (userInfo.getWithMeRelation() != null) {
            // The intimacy level label is updated only when there is a with-me relation. Otherwise
            // it keeps its previous text.
            userCardLevelText.setText("LV." + userInfo.getWithMeRelation().getLevel());
        }
        if (userInfo.isCanAcceptApprentice()) {
            apprenticeButton.setVisibility(View.VISIBLE);
            apprenticeButton.setText("收" + otherPronoun + "为徒");
        } else {
            apprenticeButton.setVisibility(View.GONE);

        }
        FamilyHelper.INSTANCE.updateViews(familyLayout, userInfo.getHomeGroupInfo(), userInfo.getId(), "M_UserCard_SeeFamily");
    }

    private void updateIDView() {
    }

    /**
     * Hides the honour row while keeping its space, sets the VIP card tag, and shows the room
     * title only if the room title list has an entry at the user's room level. For example, level
     * 3 needs a list of at least four titles.
     */
    private void initRoomRongyu() {
        roomRongyuLayout.setVisibility(View.INVISIBLE);
        LevelTagUtils.setVipCardTag(vipCardLevelIcon, userInfo.getRoomInfo().getVip_card_id());
        if (userInfo != null && userInfo.getRoomInfo().getLevel() != null && RoomStateHolder.INSTANCE.getMResult() != null) {
            List<String> temaList = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle();
            if (temaList != null && temaList.size() > userInfo.getRoomInfo().getLevel().getLevel()) {
                setRoomLevelTitle(userInfo.getRoomInfo().getLevel().getLevel(), temaList.get(userInfo.getRoomInfo().getLevel().getLevel()));
            }
        }
    }

    /**
     * A null level leaves the icon untouched. Levels below 1 also clear the image as well as
     * hiding the view, so no old level badge is kept.
     */
    private void setLevel(Level level) {
        if (level == null) return;
        int levelInt = level.getLevel();
        if (levelInt >= 1) {
            levelIcon.setVisibility(View.VISIBLE);
            LevelTagUtils.setUserLevel(levelIcon, levelInt);
        } else {
            levelIcon.setImageResource(R.drawable.transparent);
            levelIcon.setVisibility(View.GONE);
        }
    }

    private void setLevelOtherTv(SimpleUserResult result) {
        LevelTagUtils.setLevelTagUserCard(levelOtherText, result.getRoomInfo(), 9, ScreenUtil.dp2px(13));
    }

    /**
     * Records the room title as the source for later tracking, but only when a room result exists
     * and its title is not empty.
     */
    private void setIntimacySource() {
        if (RoomStateHolder.INSTANCE.getMResult() != null && !TextUtils.isEmpty(RoomStateHolder.INSTANCE.getMResult().getTitle())) {
            SourceManager.INSTANCE.setRoomSource(RoomStateHolder.INSTANCE.getMResult().getTitle());
        }
    }

    /**
     * Levels of 1 and above show the title and its parent container. Lower levels clear and hide
     * only the text and leave the parent's visibility as it was.
     */
    private void setRoomLevelTitle(int level, String title) {
        if (level >= 1) {
            headRankText.setVisibility(View.VISIBLE);
            ((View) headRankText.getParent()).setVisibility(View.VISIBLE);
            LevelTagUtils.setRoomTitleLevelIcon(headRankText, level, title, 9, ScreenUtil.dp2px(15));
        } else {
            headRankText.setText("");
            headRankText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the with-me relation title and its friendliness score in degrees, or only the one-day
     * CP tag when there is no relation. With neither, no view is changed.
     */
    private void setRelationShip1() {
        RelationshipResult withMeRelation = userInfo.getWithMeRelation();
        String relationTitle, levelDesc;
        if (withMeRelation != null) {
            relationTitle = withMeRelation.getRelation_title();
            levelDesc = withMeRelation.getFriendlinessScore() + "℃";
            UserHelper.INSTANCE.getRelationType(withMeRelation.getRelationType(), userInfo.isOneDayCp(), relationType2View);
            relationShipText.setVisibility(View.VISIBLE);
            relationShipText.setText(relationTitle + " " + levelDesc);
            relationLayout.setVisibility(View.VISIBLE);
        } else if (userInfo.isOneDayCp()) {
            UserHelper.INSTANCE.getRelationType(null, userInfo.isOneDayCp(), relationType2View);
            relationShipText.setVisibility(View.GONE);
            relationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The friendliness text and the relation tag are decided separately. If either is shown, the
     * row is visible. If both are absent, the row becomes INVISIBLE, so it keeps its space. For
     * example, title "X" and score 120 give "X 120℃".
     */
    private void setRelationShip() {
        FriendLiness friendLiness = userInfo.getFriendLiness();
        boolean flag1 = false, flag2 = false;
        String relationTitle, levelDesc;
        if (friendLiness != null) {
            relationTitle = userInfo.getFriendLiness().getTitle();
            levelDesc = userInfo.getFriendLiness().getScore() + "℃";
            relationShipText.setVisibility(View.VISIBLE);
            relationShipText.setText(relationTitle + " " + levelDesc);
            relationLayout.setVisibility(View.VISIBLE);
            flag1 = true;
        } else {
            relationShipText.setVisibility(View.GONE);
        }

        if (userInfo.getWithMeRelation() != null) {
            UserHelper.INSTANCE.getRelationType(userInfo.getWithMeRelation().getRelationType(), userInfo.isOneDayCp(), relationType2View);
            flag2 = true;
        } else if (userInfo.isOneDayCp()) {
            UserHelper.INSTANCE.getRelationType(null, userInfo.isOneDayCp(), relationType2View);
            flag2 = true;
        } else {
            relationType2View.setVisibility(View.GONE);
        }
        if (flag1 || flag2)
            relationLayout.setVisibility(View.VISIBLE);
        else
            relationLayout.setVisibility(View.INVISIBLE);
    }

    private void setWeekCardFlag(boolean weekCard) {
        if (weekCard)
            weekCardIcon.setVisibility(View.VISIBLE);
        else
            weekCardIcon.setVisibility(View.GONE);
    }

    /**
     * Hides the best-relation block first, so it reappears only when the new data has a
     * best-relation user. The animated SVGA URL takes priority over the static picture, and with
     * neither, the gift view is hidden but keeps its space.
     */
    private void updateMyBestRelationViews() {
        bestRelationLayout.setVisibility(View.GONE);
        if (userInfo != null && userInfo.getBestRelationUser() != null) {
            RelationshipResult bestRelation = userInfo.getBestRelationUser();
            if (!TextUtils.isEmpty(bestRelation.getShow_svga_url())) {
                playSvga(cpGiftView, bestRelation.getShow_svga_url());
            } else if (!TextUtils.isEmpty(bestRelation.getShow_pic_url())) {
                cpGiftView.setVisibility(View.VISIBLE);
                ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(bestRelation.getShow_pic_url(), cpGiftView, R.drawable.default_gift_icon);
            } else {
                cpGiftView.setVisibility(View.INVISIBLE);
            }
            ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(bestRelation.getUser().getAvatar(), cpUserAvatarView);
            cpUserAvatarView.setOnClickListener(new IntimacyCardClickListener(this, bestRelation));
            bestRelationLayout.setVisibility(View.VISIBLE);
            UserHelper.INSTANCE.getRelationType(bestRelation.getRelationType(), userInfo.isOneDayCp(), relationTypeView);
            UserHelper.INSTANCE.getRelationType(bestRelation.getRelationType(), userInfo.isOneDayCp(), relationType2View);
        }
    }

    /**
     * Decodes asynchronously, and SvgaLoadCallback receives the target view. A malformed URL is
     * only logged, and the view keeps whatever it showed before.
     */
    private void playSvga(SVGAImageView imageView, String url) {
        try {
            URL surl = new URL(url);
            SvgaParserHolder.getParser().decodeFromURL(
                    surl,
                    new SvgaLoadCallback(this, imageView));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the three observer keys that dismiss later removes, renders userInfo, and rebuilds
     * the action grid. Here "admin" means admin type 1 or 2. Admin plus super manager gives the
     * full list, including ban. Admin alone gives the full list without ban. Super manager alone
     * gives only take-down (when on mic), mute chat, kick out and ban. Neither gives an empty
     * grid. For example, an admin who is not a super manager, looking at a user off the mic, gets:
     * invite, manager toggle, VIP card, mute chat, kick out.
     */
    final void show(int targetUserId) {
        this.userInfoLoaded = false;
        this.userId = targetUserId;
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, this);
        // Starts the interactive menu request for the room. InteractiveMenuCallback handles the
        // reply.
        checkHudongStatus();
        initDataView();
        initShutUpView(this.userInfo.getRoomInfo().isShutup());
        List arr = (List) (new ArrayList());
        // This branch covers a target on a mic seat.
        if (assertUserOnMic(userId) && (audioRoomViewModel.getAdminType() == 2 || audioRoomViewModel.getAdminType() == 1 || UserHelper.isSuperManager())) {
            // True for a super manager, or for a viewer who is not admin type 1 or 2. Under the
            // outer condition this means the viewer is a super manager.
            if (!(audioRoomViewModel.getAdminType() == 2 || audioRoomViewModel.getAdminType() == 1) || UserHelper.isSuperManager()) {
                if ((audioRoomViewModel.getAdminType() == 2 || audioRoomViewModel.getAdminType() == 1) && UserHelper.isSuperManager()) {
                    arr.add(
                            new ManagerListBean(
                                    "抱下麦", R.drawable.take_down_mic_icon, 0));
                    // The mute entry follows the seat's current state, so the grid offers either
                    // mute (code 2) or unmute (code 3), never both.
                    if (this.isSeatMuteFromUserid(userId)) {
                        arr.add(new ManagerListBean("取消静音", R.drawable.mute_icon_v2, 3));
                    } else {
                        arr.add(new ManagerListBean("静音麦位", R.drawable.mute_icon_v2, 2));
                    }

                    arr.add(new ManagerListBean("锁麦", R.drawable.lock_seat_icon_v2, 4));
                    // getManagerBtn returns null when the admin list cache is empty, and then no
                    // manager toggle is added.
                    ManagerListBean manger_btn = getManagerBtn();
                    if (manger_btn != null) arr.add(manger_btn);
                    arr.add(new ManagerListBean("送贵宾卡", R.drawable.seting_vip_card_icon, 7));
                    arr.add(initShutUpView(this.userInfo.getRoomInfo().isShutup()));
                    arr.add(new ManagerListBean("踢下麦", R.drawable.kick_down_mic, 10));
                    arr.add(new ManagerListBean("踢出房间", R.drawable.kick_room_out_icon, 11));
                    arr.add(new ManagerListBean("封禁用户", R.drawable.kick_room_out_icon, 12));
                } else {
                    arr.add(new ManagerListBean("抱下麦", R.drawable.take_down_mic_icon, 0));
                    arr.add(initShutUpView(this.userInfo.getRoomInfo().isShutup()));
                    arr.add(new ManagerListBean("踢出房间", R.drawable.kick_room_out_icon, 11));
                    arr.add(new ManagerListBean("封禁用户", R.drawable.kick_room_out_icon, 12));
                }
            } else {
                arr.add(new ManagerListBean("抱下麦", R.drawable.take_down_mic_icon, 0));
                if (this.isSeatMuteFromUserid(userId)) {
                    arr.add(new ManagerListBean("取消静音", R.drawable.mute_icon_v2, 3));
                } else {
                    arr.add(new ManagerListBean("静音麦位", R.drawable.mute_icon_v2, 2));
                }

                arr.add(new ManagerListBean("锁麦", R.drawable.lock_seat_icon_v2, 4));
                ManagerListBean manger_btn = getManagerBtn();
                if (manger_btn != null) arr.add(manger_btn);
                arr.add(new ManagerListBean("送贵宾卡", R.drawable.seting_vip_card_icon, 7));
                arr.add(initShutUpView(this.userInfo.getRoomInfo().isShutup()));
                arr.add(new ManagerListBean("踢下麦", R.drawable.kick_down_mic, 10));
                arr.add(new ManagerListBean("踢出房间", R.drawable.kick_room_out_icon, 11));
            }
        } else if (!assertUserOnMic(userId) && (audioRoomViewModel.getAdminType() == 2 || audioRoomViewModel.getAdminType() == 1 || UserHelper.isSuperManager())) {
            if (!(audioRoomViewModel.getAdminType() == 2 || audioRoomViewModel.getAdminType() == 1) || UserHelper.isSuperManager()) {
                if ((audioRoomViewModel.getAdminType() == 2 || audioRoomViewModel.getAdminType() == 1) && UserHelper.isSuperManager()) {
                    arr.add(new ManagerListBean("抱上麦", R.drawable.down_mic_icon_v3, 1));
                    ManagerListBean manger_btn = getManagerBtn();
                    if (manger_btn != null) arr.add(manger_btn);
                    arr.add(new ManagerListBean("送贵宾卡", R.drawable.seting_vip_card_icon, 7));
                    arr.add(initShutUpView(this.userInfo.getRoomInfo().isShutup()));
                    arr.add(new ManagerListBean("踢出房间", R.drawable.kick_room_out_icon, 11));
                    arr.add(new ManagerListBean("封禁用户", R.drawable.kick_room_out_icon, 12));
                } else {
                    arr.add(initShutUpView(this.userInfo.getRoomInfo().isShutup()));
                    arr.add(new ManagerListBean("踢出房间", R.drawable.kick_room_out_icon, 11));
                    arr.add(new ManagerListBean("封禁用户", R.drawable.kick_room_out_icon, 12));
                }
            } else {
                arr.add(new ManagerListBean("抱上麦", R.drawable.down_mic_icon_v3, 1));
                ManagerListBean manger_btn = getManagerBtn();
                if (manger_btn != null) arr.add(manger_btn);
                arr.add(new ManagerListBean("送贵宾卡", R.drawable.seting_vip_card_icon, 7));
                arr.add(initShutUpView(this.userInfo.getRoomInfo().isShutup()));
                arr.add(new ManagerListBean("踢出房间", R.drawable.kick_room_out_icon, 11));
            }
        }

        if (this.managerAdapter != null) {
            // The new list replaces the previous one, so actions left from an earlier target do
            // not remain.
            managerAdapter.setNewData(arr);
        }
        // The follow button is resolved afterwards and asynchronously, so it may briefly show a
        // stale state.
        isAddFollowUser(userId);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCardPop());
    }

    final boolean assertUserOnMic(int tarUserid) {
        return RoomStateHolder.INSTANCE.isUserOnMic(tarUserid);
    }


    /**
     * Before initCenterView has bound the button, the state is only kept as text in
     * addFollowState. After that, the button is updated directly.
     */
    final void setAddFollowBtnView(boolean isAddFollow) {
        if (this.addFollowButton == null) {
            addFollowState = isAddFollow ? "true" : "false";
        } else {
            updateFollowStatus(isAddFollow);
        }
    }

    /**
     * The button text doubles as the follow state, because onClick compares it with "已关注" to
     * choose between follow and unfollow. setCompoundDrawables draws using the drawable's own
     * bounds, so the bounds are set to its minimum size first.
     */
    final void updateFollowStatus(boolean isAddFollow) {
        Drawable drawable = null;
        if (isAddFollow) {
            this.addFollowButton.setText("已关注");
            drawable = this.getContext().getResources().getDrawable(R.drawable.add_follow_heart_icon_ok);
            this.addFollowButton.setTextColor(Color.parseColor("#727272"));
            this.addFollowButton.setVisibility(View.VISIBLE);
        } else {
            drawable = this.getContext().getResources().getDrawable(R.drawable.add_follow_heart_icon);
            this.addFollowButton.setText("关注");
            this.addFollowButton.setTextColor(Color.parseColor("#ffffff"));
            this.addFollowButton.setVisibility(View.VISIBLE);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.addFollowButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Fetches the logged-in user's followed list. FollowedListCallback receives the target id and
     * decides the button state.
     */
    private void isAddFollowUser(final int tarUserid) {
        AppApiRepository.INSTANCE.getMyFollowed(1, 1000).enqueue(new FollowedListCallback(this, tarUserid));
    }

    private void goQonePage() {
        UserHelper.INSTANCE.enterUserPageFromLive((Activity) this.context, this.userId, "房间资料卡");
    }

    private boolean isSeatMuteFromUserid(int tarUserid) {
        return RoomStateHolder.INSTANCE.isSeatMuteFromUserid(tarUserid);
    }

    /**
     * Returns "取消管理" (code 6) when the target id is found in the cached room admin list, otherwise
     * "设为管理" (code 5). It returns null when the cache is empty.
     */
    private ManagerListBean getManagerBtn() {
        RoomAdminsResult result = CacheManager.getManagerListResult();
        boolean isShow = false;
        ManagerListBean manger_btn = null;
        if (result == null) return null;
        for (RoomAdminsResult.Items admin : result.getItems()) {
            if (admin.getId() == this.userId) {
                isShow = true;
                break;
            }
        }
        if (isShow) {
            manger_btn = new ManagerListBean("取消管理", R.drawable.room_manage_icon_v2, 6);
        } else {
            manger_btn = new ManagerListBean("设为管理", R.drawable.room_manage_icon_v2, 5);
        }
        return manger_btn;
    }

    /**
     * The shut-up entry follows the user's current state: code 9 to lift the mute, code 8 to apply
     * it.
     */
    private ManagerListBean initShutUpView(boolean isShutup) {
        if (isShutup) {
            return new ManagerListBean("取消禁言", R.drawable.shutup_icon_v2, 9);
        } else {
            return new ManagerListBean("禁言", R.drawable.shutup_icon_v2, 8);
        }
    }

    /**
     * 显示取消管理
     *
     * @param tarUserid
     * @param otherNickName
     */
    public void showCancelAdminSecondConfig(final String tarUserid, String otherNickName) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentText("取消房间管理");
        // The highlighted name falls back to the user id when the nickname is empty.
        String tarGiftview = TextUtils.isEmpty(otherNickName) ? tarUserid : otherNickName;
        String msgStr = String.format("确认取消 %s 管理身份？取消他无法再拥有管理权限了哦～", tarGiftview);
        SpannableString tarUser = new SpannableString(msgStr);
        // "确认取消 " is five characters long, so the color span runs from 5 to 5 plus the name length
        // and covers exactly the inserted name. A three-character name is colored from index 5 to
        // 8.
        tarUser.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8f46)), 5, tarGiftview.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setViceContentText(tarUser);
        dialog.setNegativeButtonText("取消");
        dialog.setPositiveButtonText("取消管理");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButtonClickListener(new UserCardCancelAdminClickListener(this, tarUserid));
        dialog.setNegativeButtonClickListener(new UserCardCancelAdminNegativeClickListener(this, dialog));
        dialog.show();
    }


    /**
     * 显示设置管理
     *
     * @param tarUserid
     * @param otherNickName
     */
    public void showSettingAdminSecondConfig(final String tarUserid, String otherNickName) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setContentText("设置房间管理");
        dialog.setPositiveButtonText("设置管理");
        dialog.setNegativeButtonText("取消");
        String tarGiftview = TextUtils.isEmpty(otherNickName) ? tarUserid : otherNickName;
        String msgStr = String.format("确认设置 %s 为房间管理？", tarGiftview);
        SpannableString tarUser = new SpannableString(msgStr);
        // "确认设置 " is also five characters, so the span offsets match the cancel dialog.
        tarUser.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8f46)), 5, tarGiftview.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setViceContentText(tarUser);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButtonClickListener(new SetAdminCancelClickListener(this, tarUserid, dialog));
        dialog.setNegativeButtonClickListener(new UserCardSetAdminNegativeClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Confirms sending a VIP card. The prefix "赠送：" is three characters, so the highlight starts
     * at 3. The positive listener receives cardType and this confirmation dialog.
     */
    public void showSndVipCardSecondConfig(final String tarUserid, String otherNickName, final int cardType) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setContentText("赠送贵宾卡");
        dialog.setPositiveButtonText("赠送");
        dialog.setNegativeButtonText("取消");
        String tarGiftview = TextUtils.isEmpty(otherNickName) ? tarUserid : otherNickName;
        String msgStr = String.format("赠送：%s", tarGiftview);
        SpannableString tarUser = new SpannableString(msgStr);
        tarUser.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8f46)), 3, tarGiftview.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setViceContentText(tarUser);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButtonClickListener(new VipCardSendClickListener(this, cardType, dialog));
        dialog.setNegativeButtonClickListener(new UserCardConfirmDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * 显示黑名单
     *
     * @param type
     */
    public void showRoomBlackOper(String type) {
        // The chat id is the target user id. The type string chooses among mute, kick down mic and
        // kick out of room.
        BlackListOperDialog dialog = new BlackListOperDialog(context);
        dialog.setChatId(String.valueOf(userId));
        dialog.setDlgType(type);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (this.mp4HeadFrameView != null) {
            this.mp4HeadFrameView.stopPlay();
            this.mp4HeadFrameView.setTag(null);
        }
        super.dismiss();
        ObserverCenter.getInstance().removeObserver(this);
        if (userInfoLoaded == false && RoomStateHolder.INSTANCE.getShowUserDataDlgFromRankDlg()) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_RANK_DLG, 1);
            RoomStateHolder.INSTANCE.setShowUserDataDlgFromRankDlg(false);
        }

    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        if (IssueKey.ISSUE_KEY_SIMPLE_USER_INFO.equals(key)) {
            this.userInfo = (SimpleUserResult) value;
            initDataView();
            initShutUpView(this.userInfo.getRoomInfo().isShutup());
        } else if (IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS.equals(key)) {
            boolean isAdd = (boolean) value;
            if (isAdd) {
                setAddFollowBtnView(true);
                ToastUtils.showToast("关注成功");
            }
        } else if (IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS.equals(key)) {
            boolean isUn = (boolean) value;
            if (isUn) {
                setAddFollowBtnView(false);
                ToastUtils.showToast("取消关注成功");
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is handed to the GrowingIO agent before any handling.
        VdsAgent.onClick(this,v);
        // The gift and interact buttons clear the rank-dialog flag before dismissing, so dismiss
        // does not reopen the rank dialog over the gift panel.
        if (sendGiftButton == v) {//礼物打开
            GiftPanelBean giftPanelBean = new GiftPanelBean(userInfo, RoomSelectTargetUserView.getTAB_GIFT(), false, 0L, 0);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean);
            RoomStateHolder.INSTANCE.setShowUserDataDlgFromRankDlg(false);
            this.dismiss();
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Gifts());
        } else if (privateChatButton == v) {//私信
            if (userInfo != null) {
                // Marks that a chat was opened, so dismiss skips reopening the rank dialog. The
                // card-dialog flag is set after dismiss.
                userInfoLoaded = true;
                AnalyticsEvents.setChatSource("资料卡");
                UserHelper.INSTANCE.enterChatFromLive((Activity) context, String.valueOf(userInfo.getId()), userInfo.getNickname(), false);
                RongMessageHelper.INSTANCE.setUserUnreadCount(String.valueOf(userInfo.getId()));

                setIntimacySource();
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Message());
                dismiss();
                RoomStateHolder.INSTANCE.setShowUserDataDlgFromCardDlg(true);
            }
        } else if (this.addFollowLayout == v) {//关注
            // The displayed text decides the action. "已关注" asks for confirmation before
            // unfollowing.
            if (this.addFollowButton.getText().toString().equals("已关注")) {
                ConfirmDialog dialog = new ConfirmDialog(this.getContext());

                dialog.setContentText(R.string.configure_cancel_follow);
                dialog.setNegativeButtonText(R.string.cancel);
                dialog.setPositiveButtonText(R.string.cancel_follow);
                dialog.setNegativeButtonClickListener(new UserCardUnfollowNegativeClickListener(this, dialog));
                dialog.setPositiveButtonClickListener(new UserCardFollowClickListener(this));
                dialog.show();
            } else {
                // Users flagged as suspicious get the real-name risk dialog and no follow request.
                if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getAdSuspiciousUser()) {
                    RealNameRiskDialogHelper.INSTANCE.showDialog(getContext(), "关注");
                    return;
                }
                DialogButtonHelper.getInstance().checkEscortFollow(addFollowButton, new UserCardFollowListener(this));
            }
        } else if (this.chatAtYouLayout == v) {//@
            // Without a nickname, nothing is inserted, but the card still closes. A shut-up viewer
            // returns early, so the card stays open.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
                if (UserHelper.INSTANCE.isShutUp()) {
                    return;
                }
                ChatAtYouBean chatAtYouBean = new ChatAtYouBean("@" + userInfo.getNickname(), userInfo.getId(), userInfo.getNickname());
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL, chatAtYouBean);
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Ta());
            }
            RoomStateHolder.INSTANCE.setShowUserDataDlgFromRankDlg(false);
            this.dismiss();
        } else if (this.apprenticeButton == v) {
            checkMasterStatus();
        } else if (this.settingIcon == v) {
            Intent myIntent = new Intent(getContext(), UserInfoSettingActivity.class);
            myIntent.putExtra("userId",userId);
            myIntent.putExtra("result",userInfo);
            context.startActivity(myIntent);
        } else if (this.headPicView == v) {
            if (userInfo == null) return;
            UserHelper.INSTANCE.enterUserPageFromLive((Activity) context, userInfo.getId(), "房间资料卡");
            JSONObject pram = new JSONObject();
            if (userInfo != null && userInfo.getWithMeRelation() != null && userInfo.getWithMeRelation().getRelationType() != null) {
                try {
                    pram.put("IntimacyType", "CP".equals(userInfo.getWithMeRelation().getRelationType()) ? "CP" : "密友");
                } catch (Exception e) {
                }
            }
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Intimacy(), pram);
        } else if (this.interactButton == v) {
            GiftPanelBean giftPanelBean = new GiftPanelBean(userInfo, RoomSelectTargetUserView.getTAB_HUDONG(), false, 0L, 0);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean);
            RoomStateHolder.INSTANCE.setShowUserDataDlgFromRankDlg(false);
            this.dismiss();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("InteractDashboardSource", "资料卡互动入口");
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Interact_ShowDashboard(), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Interact());
        }
    }

    /**
     * Requires userInfo. The request is tagged with the source "PROFILE_CARD", and
     * ApprenticeAcceptCallback handles the result.
     */
    public void acceptApprentice() {
        UserRepository.INSTANCE.acceptApprentice(
                userInfo.getId(), UserHelper.INSTANCE.getAccessToken(), "PROFILE_CARD").enqueue((new ApprenticeAcceptCallback(this)));
    }

    /**
     * Logs the take-in tap, then checks the viewer's master-apprentice status.
     * MasterApprenticeCallback decides what happens next.
     */
    public void checkMasterStatus() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_TakeInButton());
        UserRepository.INSTANCE.masterApprenticeStatus(UserHelper.INSTANCE.getAccessToken()).enqueue(new MasterApprenticeCallback(this));
    }

    /**
     * Loads the current room's interactive menu with the viewer's token.
     */
    private void checkHudongStatus() {
        LiveRoomRepository.INSTANCE.getInteractiveMenuList
                (RoomStateHolder.INSTANCE.getCurrRoomID(),
                        UserHelper.INSTANCE.getAccessToken()).enqueue(new InteractiveMenuCallback(this));
    }

}
