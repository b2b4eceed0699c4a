/*
 * Shows the signed-in user's own profile card as a full-width bottom sheet: identity, age and
 * place, user-level and room-level progress, nobility and online style, family, and the
 * best-relation partner. showDialog registers this dialog for the nobility-online change key,
 * records the card-pop event and calls loadData, which requests fresh user info through UserHelper
 * with a UserSuccessListener. initDataView then fills the views from UserHelper.getUserInfo() and
 * UserInfoCache and calls show() last. A later nobility-online change reloads the card the same
 * way, and dismiss removes the observer again.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Level;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.storage.cache.UserInfoCache;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.FamilyHelper;
import com.renranex.roar.utils.HeadFrameUpdater;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.NobilityViewHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.SvgaParserHolder;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundRelativeLayout;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.BaseDialog;

public class MyDataCardDialog extends BaseDialog implements DataObserver {
    private View myAvatarLayout;
    private RoundImageView avatarImage;
    private TextView nickNameText;
    private RoundTextView yearText;
    private ImageView levelImage;
    private TextView levelDistanceText;
    private ProgressBar levelDistanceProgress;
    private TextView howToPromptLevel;

    /**
     * Tags for the current level (img1) and the next level (img2) on either side of the user-level
     * progress bar.
     */
    private TextView progressLevelImg1;
    private TextView progressLevelImg2;

    /**
     * Title tags for the current and next room level around the room-level progress bar, filled by
     * setRoomLevel.
     */
    private TextView rankImg1;
    private TextView rankImg2;
    private TextView rankDistance;
    private ProgressBar rankDistanceProgress;
    private TextView howToPromptRank;

    private RoundRelativeLayout downMicButton;
    private TextView levelOtherText;
    private TextView locationText;
    private ImageView weekCardImage;
    private ImageView vipCardLevelImage;
    private SVGAImageView headFrameSvga;
    private AnimView mp4HeadFrame;
    RoundTextView goMyZoneButton;
    private TextView idText;
    private LinearLayout onlineStatusLayout;
    private ImageView nobilityIcon, officialIcon;

    private LinearLayout familyLayout;

    private SVGAImageView cpGiftSvga;
    private RoundImageView cpUserAvatar;
    private RoundTextView relationTypeText;
    private LinearLayout bestRelationLayout;
    private RelativeLayout cpUserLayout;
    private TextView headRankText;
    private TextView prettyNumText;
    private RelativeLayout prettyLayout;
    private RelativeLayout idLayout;
    private ImageView closeButton;
    Context context;
    private LinearLayout rongyuLayout;

    /**
     * Only builds and wires the sheet; nothing appears on screen until initDataView runs, because
     * the constructor never calls show().
     */
    public MyDataCardDialog(Context context) {
        super(context, R.layout.dialog_my_data_card);
        this.context = context;
        setBottomDialogAttributes(this.context);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Requires UserHelper.getUserInfo() and its address to be non-null. Views are filled in a
     * fixed order, and show() is the final step so the sheet never appears half-populated.
     */
    final void initDataView() {
        // A sex code of 1 gives 男; every other value, including 0, gives 女.
        String sexText = UserHelper.getUserInfo().getSex() != 1 ? "女" : "男";
        nickNameText.setText(UserHelper.getUserInfo().getNickname());
        updateIDView();
        updateMyBestRelationViews();
        HeadFrameUpdater.updateVapHeadFrameImageView(headFrameSvga,mp4HeadFrame,UserHelper.getUserInfo().getFrameId());
        // Produces "province-city" with a hyphen between the two address parts.
        locationText.setText(String.format("%s-%s", UserHelper.getUserInfo().getAddress().getProvince(), UserHelper.getUserInfo().getAddress().getCity()));

        // For example, sex 1, age 25 and a constellation string give 男·25岁·<constellation>.
        String infoText = String.format("%s·%d岁·%s", sexText, UserHelper.getUserInfo().getAge(), UserHelper.getUserInfo().getConstellation());
        yearText.setText(infoText);

        RoomStateHolder roomManager = RoomStateHolder.INSTANCE;

        ImageRequestUtils.requestImage(avatarImage, UserHelper.getUserInfo().getAvatar(), ScreenUtil.dp2px(72), ScreenUtil.dp2px(72), R.drawable.default_user_bg);
        // The down-mic button appears only while RoomStateHolder reports the current user as on a
        // mic.
        if (roomManager.isUserOnMic(UserHelper.getUserId())) {
            downMicButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(downMicButton, View.VISIBLE);
        } else {
            downMicButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(downMicButton, View.GONE);
        }

        setLevel(UserHelper.getUserInfo().getLevel());

        setWeekCardFlag(UserHelper.getUserInfo().isOwn_week_card());

        SimpleUserResult mSimpleUserResult = UserInfoCache.getSimpleUserResult();
        // The honour layout is hidden every time, whether or not cached data exists.
        rongyuLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rongyuLayout, View.GONE);
        // Room level, online style, nobility and official icons, and the room-level tag are
        // refreshed only when a cached SimpleUserResult exists; otherwise those views keep what
        // they showed before. The cached room info must be non-null.
        if (mSimpleUserResult != null) {
            setRoomLevel(mSimpleUserResult.getRoomInfo().getLevel());
            NobilityViewHelper.instance.setOnlineStyle(UserHelper.getUserInfo().getOnline_status(),
                    UserHelper.getUserInfo().getNobility(), UserHelper.getUserId(), onlineStatusLayout);
            NobilityViewHelper.instance.setNobilityIcon(mSimpleUserResult.getNobility(), nobilityIcon);
            NobilityViewHelper.instance.setOfficialIcon(mSimpleUserResult.getOfficialUser(), officialIcon);
            setLevelOtherTv(mSimpleUserResult);
        }

        FamilyHelper.instance.updateViews(familyLayout,UserHelper.getUserInfo().getHomeGroupInfo(),UserHelper.getUserId(),"M_UserCard_SeeFamily");
        show();
    }

    /**
     * Looks up every view once and attaches click listeners. Each listener is a separate class
     * that is handed this dialog so it can reach the dialog's state.
     */
    private void initView() {
        goMyZoneButton = (RoundTextView) findViewById(R.id.goMyZQonePage);
        avatarImage = (RoundImageView) findViewById(R.id.head_pic);
        closeButton = (ImageView) findViewById(R.id.close_btn);
        nickNameText = (TextView) findViewById(R.id.nick_name);
        prettyNumText = findViewById(R.id.tvPrettyNum);
        prettyLayout = findViewById(R.id.prettyLayout);
        idLayout = findViewById(R.id.idLayout);
        yearText = (RoundTextView) findViewById(R.id.year);
        locationText = (TextView) findViewById(R.id.location);
        idText = (TextView) findViewById(R.id.tvId);
        headRankText = (TextView) findViewById(R.id.head_rank);
        levelImage = (ImageView) findViewById(R.id.level);
        levelOtherText = (TextView) findViewById(R.id.level_other);
        weekCardImage = (ImageView) findViewById(R.id.weekCard);
        vipCardLevelImage = (ImageView) findViewById(R.id.vipCardLevel);
        headFrameSvga = (SVGAImageView) findViewById(R.id.head_frame);
        mp4HeadFrame = (AnimView) findViewById(R.id.mp4HeadFrame);
        progressLevelImg1 = (TextView) findViewById(R.id.progress_level_img1);
        progressLevelImg2 = (TextView) findViewById(R.id.progress_level_img2);
        levelDistanceText = (TextView) findViewById(R.id.level_distance);
        levelDistanceProgress = (ProgressBar) findViewById(R.id.distance_progress);
        howToPromptLevel = (TextView) findViewById(R.id.how_to_promt_level);

        rankImg1 = (TextView) findViewById(R.id.rank_img1);
        rankImg2 = (TextView) findViewById(R.id.rank_img2);
        rankDistance = (TextView) findViewById(R.id.rank_distance);
        rankDistanceProgress = (ProgressBar) findViewById(R.id.rank_distance_progress);
        howToPromptRank = (TextView) findViewById(R.id.how_to_promt_rank);

        downMicButton = (RoundRelativeLayout) findViewById(R.id.down_mic_btn);
        onlineStatusLayout = (LinearLayout) findViewById(R.id.llOnlineStatus);
        nobilityIcon = (ImageView) findViewById(R.id.nobilityIcon);
        officialIcon = (ImageView) findViewById(R.id.officialIcon);
        familyLayout = (LinearLayout) findViewById(R.id.faimlyLayout);

        cpGiftSvga = (SVGAImageView) findViewById(R.id.cpGiftIv);
        cpUserLayout = (RelativeLayout) findViewById(R.id.cpUserLayout);
        cpUserAvatar = (RoundImageView) findViewById(R.id.cpUserAvatarIv);
        relationTypeText = (RoundTextView) findViewById(R.id.relationType);
        rongyuLayout = (LinearLayout) findViewById(R.id.roomRongyu);
        bestRelationLayout = (LinearLayout) findViewById(R.id.bestRelationLayout);
        myAvatarLayout = findViewById(R.id.myAvatarIvLayout);

        closeButton.setOnClickListener(new MyDataCardCloseClickListener(this));
        downMicButton.setOnClickListener(new DownMicClickListener(this));
        howToPromptLevel.setOnClickListener(new LevelTipClickListener(this));
        howToPromptRank.setOnClickListener(new RoomTipClickListener(this));
        goMyZoneButton.setOnClickListener(new EnterUserPageClickListener(this));
        // Taps on the avatar are routed through ButtonClickForwarder rather than handled here.
        avatarImage.setOnClickListener(new ButtonClickForwarder(this));
    }

    /**
     * Both showDialog and a nobility-online change end here, so the card is always refilled from a
     * fresh request rather than from what it last showed.
     */
    private void loadData() {
        UserHelper.INSTANCE.requestUserInfo(new UserSuccessListener(this));
    }

    /**
     * The decoded animation goes to MyDataCardSvgaLoadCallback, which is bound to the target view.
     * A malformed URL is only logged, and the view is left untouched.
     */
    private void playSvga(SVGAImageView mAnimationView, String show_svga_url) {
        try {
            URL url = new URL(show_svga_url);
            SvgaParserHolder.getParser().decodeFromURL(url, new MyDataCardSvgaLoadCallback(this,mAnimationView));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the decor padding so the sheet reaches both screen edges, wraps its height, anchors
     * it to the bottom and removes the dim behind it. If the window attributes are null, none of
     * these settings is applied, including the enter/exit animation.
     */
    private void setBottomDialogAttributes(Context context) {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0;
            window.setAttributes(lp);

            window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim);
        }
    }

    /**
     * Progress is the share of the level already earned: (total - still needed) / total × 100,
     * truncated. For example, a total of 1000 with 250 still needed gives 75.
     */
    private void setLevel(Level level) {
        int levelInt = level.getLevel();
        // The division is done in float, so a zero total gives NaN or infinity instead of an
        // exception. The cast turns these into 0 or an int extreme, and ProgressBar clamps the
        // value into its range.
        int progress = (int) ((float) (level.getLevel_total_exp() - level.getLevel_upgrade_exp()) / (float) level.getLevel_total_exp() * 100);
        // The current tag uses the include-zero variant so that level 0 still shows a tag; the
        // next-level tag is always level + 1.
        LevelTagUtils.setUserLevelIncludeZeroLevel(progressLevelImg1, levelInt, ScreenUtil.dp2px(12));
        LevelTagUtils.setUserLevel(progressLevelImg2, levelInt + 1, ScreenUtil.dp2px(12));
        levelDistanceProgress.setProgress(progress);
        // The remaining experience is shown in 分贝. The SpannableString carries no spans.
        String levelText = String.format("还差 %s 分贝", String.valueOf(level.getLevel_upgrade_exp()));
        SpannableString spannableString = new SpannableString(levelText);
        levelDistanceText.setText(spannableString);

        // The top-level badge is set only for level 1 and above; at level 0, levelImage keeps its
        // layout default.
        if (levelInt >= 1) {
            LevelTagUtils.setUserLevel(levelImage, levelInt);
        }
    }

    private void setLevelOtherTv(SimpleUserResult simpleUserResult) {
        LevelTagUtils.setLevelTagUserCard(levelOtherText, simpleUserResult.getRoomInfo(), 9, ScreenUtil.dp2px(13));
    }

    /**
     * Uses the same truncated progress formula as setLevel, but takes titles from
     * RoomStateHolder's mLevelTitle list, indexed by level. If there is no result, or the list has
     * no entry for the current level, the method changes nothing, including the progress bar and
     * distance text.
     */
    private void setRoomLevel(Level level) {
        int levelInt = level.getLevel();
        int progress = (int) ((float) (level.getLevel_total_exp() - level.getLevel_upgrade_exp()) / (float) level.getLevel_total_exp() * 100);
        String rankText, rank2Text;
        if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > levelInt) {
            rankText = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(levelInt);

            if (levelInt >= 6) {
                // 6级及以上时，下一级也显示当前等级的称号
                rank2Text = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(levelInt);

                LevelTagUtils.setRoomTitleLevelIcon(rankImg1, levelInt, rankText, 9, ScreenUtil.dp2px(12));
                LevelTagUtils.setRoomTitleLevelIcon(rankImg2, levelInt, rank2Text, 9, ScreenUtil.dp2px(12));
            } else if (RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().size() > levelInt + 1) {
                rank2Text = RoomStateHolder.INSTANCE.getMResult().getmLevelTitle().get(levelInt + 1);

                LevelTagUtils.setRoomTitleLevelIcon(rankImg1, levelInt, rankText, 9, ScreenUtil.dp2px(12));
                LevelTagUtils.setRoomTitleLevelIcon(rankImg2, levelInt + 1, rank2Text, 9, ScreenUtil.dp2px(12));
            }

            rankDistanceProgress.setProgress(progress);
            // The remaining experience is shown in 活跃度 units.
            String distanceText = String.format("还差 %s 活跃度", String.valueOf(level.getLevel_upgrade_exp()));
            SpannableString spannableString = new SpannableString(distanceText);
            rankDistance.setText(spannableString);
        }
    }

    /**
     * Unlike the other visibility changes in this class, this one does not call VdsAgent.
     */
    private void setWeekCardFlag(boolean isOwnWeekCard) {
        if (isOwnWeekCard) {
            weekCardImage.setVisibility(View.VISIBLE);
        } else {
            weekCardImage.setVisibility(View.GONE);
        }
    }

    /**
     * A positive cute id shows the pretty-number layout and hides the plain id layout; otherwise
     * the plain id layout is shown and long-pressing it copies the id. idText always receives the
     * real user id, whichever layout is visible.
     */
    private void updateIDView() {
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getCuteId() > 0) {
            prettyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(prettyLayout, View.VISIBLE);
            idLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(idLayout, View.GONE);
            prettyNumText.setText("" + UserHelper.getUserInfo().getCuteId());
        } else {
            prettyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(prettyLayout, View.GONE);
            idLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(idLayout, View.VISIBLE);

            idLayout.setOnLongClickListener(new UserIdCopyListener(this));
        }
        idText.setText("" + UserHelper.getUserId());
    }

    /**
     * The gift slot prefers an SVGA animation, then a static picture, and otherwise is hidden. The
     * static picture is loaded into the SVGAImageView used as a plain image view. The partner's
     * avatar opens that user's page, and the relation label comes from UserHelper using the
     * relation type and the one-day-CP flag. The partner user must be non-null.
     */
    private void updateMyBestRelationViews() {
        RelationshipResult result = UserHelper.getUserInfo().getBestRelationUser();
        if (result != null) {
            bestRelationLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bestRelationLayout, View.VISIBLE);
            //若有动效的，直接播动效
            if (!TextUtils.isEmpty(result.getShow_svga_url())) {
                playSvga(cpGiftSvga,result.getShow_svga_url());

            } else if (!TextUtils.isEmpty(result.getShow_pic_url())) {
                cpGiftSvga.setVisibility(View.VISIBLE);
                ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(result.getShow_pic_url(), cpGiftSvga, R.drawable.default_gift_icon);
            }
            else{
                cpGiftSvga.setVisibility(View.GONE);
            }
            ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(result.getUser().getAvatar(), cpUserAvatar, R.drawable.default_gift_icon);
            cpUserAvatar.setOnClickListener(new UserPageClickListener(this,result));

            UserHelper.INSTANCE.getRelationType(result.getRelationType(),UserHelper.getUserInfo().isOneDayCp(),relationTypeText);
        } else {
            bestRelationLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bestRelationLayout, View.GONE);
        }
    }

    /**
     * Removing the observer undoes the registration made in showDialog, so no more reloads are
     * triggered after the card closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ObserverCenter.getInstance().removeObserver(this);
    }

    /**
     * Only the nobility-online success key reloads the card; every other key is ignored.
     */
    @Override
    public void onDataChanged(IssueKey issueKey, Object value) {
        if (IssueKey.ISSUE_KEY_MODIFY_NOBILITY_ONLINE_SUCCESS.equals(issueKey)) {
            loadData();
        }
    }

    /**
     * Entry point for showing the card. Registration comes before loadData so that a change
     * arriving during the request is not missed. The sheet becomes visible only later, when
     * initDataView calls show().
     */
    public void showDialog() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MODIFY_NOBILITY_ONLINE_SUCCESS, this);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCardPop());
        loadData();
    }
}
