/*
 * Runs the full-screen live audio room. onCreate lays out the room by its mode, initData reads the
 * launch intent, starts and binds the foreground service and registers this activity for a long
 * list of ObserverCenter keys. From then on most behaviour arrives through onDataChanged, which
 * opens dialogs and web popups, swaps the mode fragments (friend-making, game, PK) and toggles the
 * message input bar. Room data is shared through the RoomStateHolder singleton and the view model
 * rather than kept here. A later launch for another room reuses this instance through onNewIntent,
 * which resets the fragments with doSkipRoom. onDestroy unregisters everything and releases the
 * shared popups and timers.
 */
package com.renranex.roar.ui.live.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.umeng.analytics.MobclickAgent;
import com.renranex.mvvmlibrary.base.BaseActivity;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.AutoReceiveGiftData;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.FloatData;
import com.renranex.roar.entity.IntimacyGift;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.entity.PrivateChatBean;
import com.renranex.roar.fragment.ShowUnMuteGuideFragment;
import com.renranex.roar.fragment.UserGuideFragment;
import com.renranex.roar.growingBena.GrowingIOPersonCenter;
import com.renranex.roar.growingBena.GrowingUtils;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.result.RoomPKInfoResult;
import com.renranex.roar.result.SignInfoResultV2;
import com.renranex.roar.service.RoarForeGroundService;
import com.renranex.roar.ui.activity.BannerActivity;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.dialog.AutoReceiveGiftDialog;
import com.renranex.roar.ui.dialog.ChangeRoomDialog;
import com.renranex.roar.ui.dialog.CommandDialog;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.dialog.IntimacyGiftDialog;
import com.renranex.roar.ui.dialog.MyDataCardDialog;
import com.renranex.roar.ui.dialog.NoviceVipCardDialog;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;
import com.renranex.roar.ui.dialog.RedPacketListDialog;
import com.renranex.roar.ui.dialog.RoomHotRankDlg;
import com.renranex.roar.ui.dialog.RoomImDialog;
import com.renranex.roar.ui.dialog.RoomManagerDialog;
import com.renranex.roar.ui.dialog.RoomRankDlg;
import com.renranex.roar.ui.dialog.ShareDlg;
import com.renranex.roar.ui.dialog.UserCardDialog;
import com.renranex.roar.ui.jchat.DipUtils;
import com.renranex.roar.ui.live.fragment.EnterRoomEffectFragment;
import com.renranex.roar.ui.live.fragment.JiaoyouEffectFragment;
import com.renranex.roar.ui.live.fragment.LiveHandSucFragment;
import com.renranex.roar.ui.live.fragment.LiveReachCpFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomBottomOperFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomGiftEffectFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomMarqueueFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2;
import com.renranex.roar.ui.live.fragment.LiveRoomMsgListFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomPkMarqueueFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomSVGAFragment;
import com.renranex.roar.ui.live.fragment.LiveRoomTitleFragment;
import com.renranex.roar.ui.live.fragment.RoomPKFragment;
import com.renranex.roar.ui.live.fragment.WodiGameFragment;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.ui.rongyun.message.RCCustomEscortNoticeMsg;
import com.renranex.roar.ui.rongyun.message.RCCustomSystemNoticeMsg;
import com.renranex.roar.ui.rongyun.message.RCInviteIntoRoomMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketExpiresMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketGenerateOkMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketReceiveOkMsg;
import com.renranex.roar.ui.rongyun.message.RCSystemMsg;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.CountdownTimerManager;
import com.renranex.roar.utils.CpHelper;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.GifPopManager;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.KeyboardUtils;
import com.renranex.roar.utils.KoiFishTimer;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.MediaRelayManager;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.renranex.roar.utils.OneKeyReplyManager;
import com.renranex.roar.utils.RedEnvelopeFloat;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.TimeUtils;
import com.renranex.roar.utils.UserCenterDrawer;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.VisitTimeTracker;
import com.renranex.roar.utils.YoungModeManager;
import com.renranex.roar.widget.RocketWebPopup;
import com.renranex.roar.widget.WebPopupWindow;
import com.draridex.hwpeiyuyin.R;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSize;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.LiveAudioRoomBinding;
import unnamed.SpHelper;
import android.view.Gravity;
import android.content.Context;

/**
 * Implements DataObserver so ObserverCenter can hand events to onDataChanged. Every key it reacts
 * to is registered in initData, and onDestroy removes this observer for all of them with one call.
 */
public class LiveAudioRoomActivity extends BaseActivity<LiveAudioRoomBinding, LiveRoomAudioViewModel> implements DataObserver {
    /**
     * Intent extra keys read by initData and onNewIntent. Those methods read several of these by
     * the literal string rather than by the constant, so changing a value here also means changing
     * those literals.
     */
    public static final String KEY_ENTER_SOURCE_BY_FIND_USER = "key_enter_source";
    public static final String KEY_ENTER_SOURCE_BY_USER_ID = "key_enter_source_user_id";
    public static final String KEY_INVITATION_USER_ID = "key_invitation_user_id";
    public static final String KEY_IS_INVITATION_ENTER = "key_is_invitation_enter";
    public static final String KEY_IS_LOVE_MATCH = "key_is_love_match";
    public static final String KEY_LOVE_MATCH_EGG_NAME = "key_love_match_egg_name";
    public static final String KEY_LOVE_MATCH_USER_ID = "key_love_match_user_id";
    public static final String KEY_ROOM_ID = "key_room_id";
    public static final String KEY_ROOM_INFO = "key_room_info";
    public static final String KEY_ROOM_PASSWORD = "key_room_password";
    public static final String KEY_ROOM_QUICK_BACK = "key_room_quick_back";
    public static final String KEY_ROOM_SIGN = "key_sign_sign";
    public static final String KEY_ROOM_SOURCE = "key_room_source";
    public static final String KEY_ROOM_TYPE = "key_room_type";
    public static final String KEY_START_NOTIFYTION = "key_start_notifytion";
    /**
     * Display-mode codes carried as the data of ISSUE_KEY_ROOM_DISP_MODE. onDataChanged compares
     * against the literals 1 to 4 rather than these names, so the numbers must stay in step with
     * those branches.
     */
    public static final int ROOM_DISP_COMMOM = 1;
    public static final int ROOM_DISP_JIAOYOU = 2;
    public static final int ROOM_DISP_PK = 4;
    public static final int ROOM_DISP_WODI = 3;
    public static final String TAG = "com.renranex.roar.ui.live.activity.LiveAudioRoomActivity";
    /**
     * Static, so the popup outlives the activity that created it. It is reused by
     * showHybridWindow, refreshed in onResume, and dismissed, released and set to null by
     * doSkipRoom and onDestroy.
     */
    public static WebPopupWindow mActivityH5Windows;
    /**
     * URL of the page last loaded into the shared popup. showHybridWindow builds a new popup only
     * when a non-empty stored URL differs from the one requested.
     */
    public static String mLastUrl;
    /**
     * Set to true in onResume and after a room switch in onNewIntent. Set to false in onPause and
     * when the back-stack event makes the activity leave.
     */
    public static boolean isEnterRoom;
    /**
     * Resource id of the built-in room background. setBackImg assigns it on every call and uses it
     * both for the fallback and as the default id when loading a remote background.
     */
    private int backResid;
    /**
     * Created on first use by showRocketH5 and kept for later shows. doSkipRoom and onDestroy
     * release its web view and clear it.
     */
    RocketWebPopup h5JsRocketWindow;
    /**
     * Looked up by id in initView. The ISSUE_KEY_OPEN_MSG_OPER_PANEL branch writes the mentioned
     * user's nickname into it and stores the ChatAtYouBean as its tag.
     */
    EditText input;
    /**
     * Kept together with the listener field below, so onDestroy can remove exactly the listener
     * that registerClipEvents added.
     */
    ClipboardManager mClipboardManager;
    private DrawerLayout mDrawerLayout;
    /**
     * Set to true when the activity starts from saved state, both in onCreate and in
     * onRestoreInstanceState.
     */
    private boolean err_start = false;
    private EnterRoomEffectFragment mEnterRoomEffectFragment;
    private JiaoyouEffectFragment mJiaoyouEffectFragment;
    private LiveHandSucFragment mLiveHandSucFragment;
    private LiveReachCpFragment mLiveReachIntimacyFragment;
    /**
     * Created in initFragment on every start, but added to the layout only when young mode is off.
     * It can therefore exist without a view, which is why setMsgRedVisiable checks both the
     * fragment and its view.
     */
    LiveRoomBottomOperFragment mLiveRoomBottomOperFragment;

    /** Marks the bottom bar's message button (selected state) while private messages are unread. */
    public void setMsgRedVisiable(int unreadCount) {
        // Either the fragment or its view may be missing, so each lookup checks for null, and the
        // method does nothing until the button exists.
        View root = mLiveRoomBottomOperFragment == null ? null : mLiveRoomBottomOperFragment.getView();
        View msgBtn = root == null ? null : root.findViewById(R.id.msgBtn);
        if (msgBtn != null) {
            // Any positive count selects the button. Zero or a negative count clears the
            // selection.
            msgBtn.setSelected(unreadCount > 0);
        }
    }
    private LiveRoomGiftEffectFragment mLiveRoomGiftEffectFragment;
    private LiveRoomMarqueueFragment mLiveRoomMarqueueFragment;
    private LiveRoomMicSeatListFragmentV2 mLiveRoomMicSeatListFragment;
    LiveRoomMsgListFragment mLiveRoomMsgListFragment;
    private LiveRoomPkMarqueueFragment mLiveRoomPkMarqueueFragment;
    private LiveRoomSVGAFragment mLiveRoomSVGAFragment;
    private LiveRoomTitleFragment mLiveRoomTitleFragment;
    /**
     * Replaced with a new dialog each time showMyselfUserCard runs. The dialog is built on the
     * activity that ActivityTracker reports as current.
     */
    MyDataCardDialog mMySelfUserCard;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    /**
     * Replaced by each showOtherUserDataCard call. The ISSUE_KEY_ROOM_GO_TO_LIANMAI branch
     * dismisses the most recent one.
     */
    UserCardDialog mOtherUserCard;
    private RoomPKFragment mRoomPkFragment;
    private UserGuideFragment mUserGuideFragment;
    private WodiGameFragment mWodiGameFragment;
    private ShowUnMuteGuideFragment showUnMuteGuideFragment;
    /**
     * Time of the last onStop, in milliseconds. It stays 0 until the first stop, and while it is 0
     * onResume skips the popup refresh check.
     */
    private long refleshH5WebViewTime = 0;
    /**
     * onDoSkipRoom is the only place here that uses the binder, and it calls skipRoom on it only
     * when it is non-null.
     */
    RoarForeGroundService.LocalBinder mBinder;
    private boolean hasCheckNavigationBarFlag = false;
    /**
     * Room type from the launch intent. It is -1 when the extra is absent, and it is passed on to
     * the view model with the room id.
     */
    private int roomType = -1;
    /**
     * When true at onResume, checkHornRecharge reopens the keyboard once and then clears the flag.
     */
    boolean isHornRecharge = false;
    /**
     * Makes onNewIntent treat the launch as a room switch even when the room id equals the last
     * one. onNewIntent clears it after use.
     */
    boolean isRoomChanged = false;
    /**
     * Top banners handed to the application by createIMAndStart. hideIMTopIfNeed hides them and
     * leaves them in the list. onPause hides them and empties the list.
     */
    private ArrayList<View> topMsgViews = new ArrayList<>();

    /**
     * Sizes the message list from the real screen height minus 352dp and 48dp. For example, at 3
     * pixels per dp and a real height of 2400 px, the result is 2400 - 1056 - 144 = 1200 px.
     */
    private void adapterRoomMsgListSize() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).msgListLayout.getLayoutParams();
        layoutParams.height = (ScreenUtil.getScreenRealHeight() - ScreenUtil.dp2px(352)) - ScreenUtil.dp2px(48);
        ((LiveAudioRoomBinding) this.binding).msgListLayout.setLayoutParams(layoutParams);
    }

    /**
     * Hides the back-to-last-room button by animating an int from -8dp to -100dp. The
     * ISSUE_KEY_TIMER_HIT branch triggers this once the button has been shown for 8 seconds.
     */
    private void backBtnAnimate() {
        // No duration is set, so the ValueAnimator default of 300 ms applies.
        // LeftMarginAnimatorUpdateListener receives each value and HideLayoutAnimatorListener
        // receives the end event.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(ScreenUtil.dp2px(-8), ScreenUtil.dp2px(-100));
        marginAnimator.addUpdateListener(new LeftMarginAnimatorUpdateListener(this));
        marginAnimator.addListener(new HideLayoutAnimatorListener(this));
        marginAnimator.start();
    }

    private void checkHornRecharge() {
        // Runs from onResume. ShowSoftInputRunnable is posted on msgEdit 200 ms later.
        if (this.isHornRecharge) {
            ((LiveAudioRoomBinding) this.binding).msgEdit.postDelayed(new ShowSoftInputRunnable(this), 200L);
            // The flag is cleared at once, so only the first resume after it was set reopens the
            // keyboard.
            this.isHornRecharge = false;
        }
    }

    /**
     * Builds a floating top banner for an incoming private IM message and animates it in and out.
     * It is reached through ImStartRunnable from onRongMessageEvent, which runs it on the UI
     * thread.
     */
    final void createIMAndStart(Message message) {
        MessageContent content = message.getContent();
        // Shows nothing while the one-key reply view is up, or when the content is none of text,
        // image, voice, location, rich content or system message. An escort notice is skipped even
        // when it would match one of those types.
        if ((OneKeyReplyManager.INSTANCE.isShowView()) || (!(content instanceof TextMessage) && !(content instanceof ImageMessage) && !(content instanceof VoiceMessage) && !(content instanceof LocationMessage) && !(content instanceof RichContentMessage) && !(content instanceof RCSystemMsg)) || (content instanceof RCCustomEscortNoticeMsg)) {
            return;
        }
        // Inflated with no parent, because the application shows the banner through showView
        // rather than placing it in this activity's layout.
        View topMsgView = LayoutInflater.from(this).inflate(R.layout.view_top_msg, null);
        // When the message carries user info, the name and avatar are filled in at once. Otherwise
        // getSimpleUserInfo is requested for the sender and MessageUserInfoCallback fills them in
        // later, so the banner can appear before the sender is known.
        if (content.getUserInfo() != null) {
            CardView cardView = (CardView) topMsgView.findViewById(R.id.summonCardView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            // The card's top margin equals the status bar height, which keeps the banner under the
            // status bar.
            layoutParams.topMargin = DipUtils.getStatusBarHeight(topMsgView.getContext());
            cardView.setLayoutParams(layoutParams);
            ((TextView) topMsgView.findViewById(R.id.nickNameTv)).setText(content.getUserInfo().getName() + ": ");
            ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(content.getUserInfo().getPortraitUri().toString(), (ImageView) topMsgView.findViewById(R.id.avatarIv));
        } else {
            UserRepository.instance.getSimpleUserInfo(message.getSenderUserId(), "0").enqueue(new MessageUserInfoCallback(this, content, message, topMsgView));
        }
        // Chooses the text by content type: text messages show their content, other media show a
        // short bracketed placeholder, and system messages show their data content. Any exception
        // here is swallowed, leaving whatever text the layout had.
        try {
            TextView contentTv = (TextView) topMsgView.findViewById(R.id.contentTv);
            if (content instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) content;
                contentTv.setText(textMessage.getContent());
            } else if (content instanceof ImageMessage) {
                contentTv.setText("[图片]");
            } else if (content instanceof VoiceMessage) {
                contentTv.setText("[语音]");
            } else if (content instanceof LocationMessage) {
                contentTv.setText("[位置]");
            } else if (content instanceof RichContentMessage) {
                contentTv.setText("[图文消息]");
            } else if (content instanceof RCSystemMsg) {
                contentTv.setText(((RCSystemMsg) content).getData().getContent());
            }
            // An invitation message has its text replaced with a fixed invitation line. The form
            // of address depends on whether the current user's sex is 1. Nothing is replaced when
            // the current user info is null.
            if ((content instanceof RCInviteIntoRoomMsg) && UserHelper.getUserInfo() != null) {
                contentTv.setText((UserHelper.getUserInfo().getSex() == 1 ? "小哥哥" : "小姐姐") + "我正在房间连麦，来一起玩呀~");
            }
            // A custom system notice joins the text of every template item in order, and that
            // overwrites the text set above.
            if (content instanceof RCCustomSystemNoticeMsg) {
                RCCustomSystemNoticeMsg noticeMsg = (RCCustomSystemNoticeMsg) content;
                StringBuilder sb = new StringBuilder();
                // Items are appended with no separator. Items "a" and "b" become "ab".
                for (MessageTemplate.ItemsBean itemsBean : noticeMsg.getData().getItems()) {
                    sb.append(itemsBean.getText());
                }
                contentTv.setText(sb.toString());
            }
        } catch (Exception unused) {
        }
        // Tapping the body and tapping the arrow go through different listeners.
        // ReplyClickListener also receives the banner view, and ReplyArrowClickListener receives
        // only the message.
        topMsgView.findViewById(R.id.contentV).setOnClickListener(new ReplyClickListener(this, message, topMsgView));
        topMsgView.findViewById(R.id.rightArrow).setOnClickListener(new ReplyArrowClickListener(this, message));
        // Both animations move between 0 and -80dp on translationY, for 500 ms each. The 80dp
        // offset is the distance the banner travels above its resting place.
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(topMsgView, "translationY", 0.0f, (float) (-ScreenUtil.dp2px(80))).setDuration(500L);
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(topMsgView, "translationY", (float) (-ScreenUtil.dp2px(80)), 0.0f).setDuration(500L);
        // Slide the message in, keep it visible for four seconds, then slide it out
        AnimatorSet animatorSet = new AnimatorSet();
        // With AnimatorSet, the slide-in and the 4000 ms delay both start at time 0. The slide-out
        // therefore starts at 4000 ms, after the slide-in ended at 500 ms, and finishes at 4500
        // ms.
        animatorSet.play(slideOutAnim).after(slideInAnim).after(4000L);
        // AnimEndHideListener receives the banner so it can act on it when the set ends.
        animatorSet.addListener(new AnimEndHideListener(this, topMsgView));
        // The field is set when it is declared, so this only rebuilds the list if something has
        // set it to null.
        if (this.topMsgViews == null) {
            this.topMsgViews = new ArrayList<>();
        }
        this.topMsgViews.add(topMsgView);
        // The banner is recorded in the list before it is shown, so onPause and hideIMTopIfNeed
        // can find it even while it is still animating.
        RoarBaseApplication.getApplication().showView(topMsgView);
        animatorSet.start();
    }

    /**
     * Sends the typed text unless it is blank after trimming or the user is shut up, in which case
     * nothing happens. The untrimmed text is what gets sent.
     */
    final void defaultSpeak() {
        if (!((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString().trim().isEmpty() && !UserHelper.INSTANCE.isShutUp()) {
            // A ChatAtYouBean tag marks that the text began as a mention of that user.
            ChatAtYouBean chatAtYouBean = (ChatAtYouBean) ((LiveAudioRoomBinding) this.binding).msgEdit.getTag();
            if (chatAtYouBean != null) {
                // The mention is kept only while the text still starts with the nickname. With a
                // nickname "@Amy", the text "@Amy hi" is sent with her user id and name, while
                // "hi" is sent as a plain message with 0 and null. The tag is cleared either way,
                // so a mention applies to one send only.
                if (((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString().startsWith(chatAtYouBean.getNickname())) {
                    ((LiveRoomAudioViewModel) this.viewModel).sendMsg(((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString(), chatAtYouBean.getUserid(), chatAtYouBean.getUserName());
                } else {
                    ((LiveRoomAudioViewModel) this.viewModel).sendMsg(((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString(), 0, null);
                }
                ((LiveAudioRoomBinding) this.binding).msgEdit.setTag(null);
                return;
            }
            ((LiveRoomAudioViewModel) this.viewModel).sendMsg(((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString(), 0, null);
        }
    }

    /**
     * Resets this activity for a new room when onNewIntent detects a switch. It first tells the
     * service binder, then calls onSkipRoom on each fragment that exists, then closes the web
     * popups, then resets the PK marquee and the enter effect.
     */
    private void doSkipRoom() {
        RoarForeGroundService.LocalBinder localBinder = this.mBinder;
        if (localBinder != null) {
            localBinder.skipRoom();
        }
        LiveRoomTitleFragment liveRoomTitleFragment = this.mLiveRoomTitleFragment;
        if (liveRoomTitleFragment != null) {
            liveRoomTitleFragment.onSkipRoom();
        }
        LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2 = this.mLiveRoomMicSeatListFragment;
        if (liveRoomMicSeatListFragmentV2 != null) {
            liveRoomMicSeatListFragmentV2.onSkipRoom();
        }
        LiveRoomMsgListFragment liveRoomMsgListFragment = this.mLiveRoomMsgListFragment;
        if (liveRoomMsgListFragment != null) {
            liveRoomMsgListFragment.onSkipRoom();
        }
        LiveRoomBottomOperFragment liveRoomBottomOperFragment = this.mLiveRoomBottomOperFragment;
        if (liveRoomBottomOperFragment != null) {
            liveRoomBottomOperFragment.onSkipRoom();
        }
        RoomPKFragment roomPKFragment = this.mRoomPkFragment;
        if (roomPKFragment != null) {
            roomPKFragment.onSkipRoom();
        }
        ShowUnMuteGuideFragment showUnMuteGuideFragment2 = this.showUnMuteGuideFragment;
        if (showUnMuteGuideFragment2 != null) {
            showUnMuteGuideFragment2.onSkipRoom();
        }
        // Popup teardown is wrapped on its own, so a failure in dismiss or releaseWebView cannot
        // stop the two fragment resets after it. Both popups are set to null, so they are rebuilt
        // on their next use.
        try {
            if (this.h5JsRocketWindow != null) {
                this.h5JsRocketWindow.dismiss();
                this.h5JsRocketWindow.releaseWebView();
                this.h5JsRocketWindow = null;
            }
            if (mActivityH5Windows != null) {
                mActivityH5Windows.dismiss();
                mActivityH5Windows.releaseWebView();
                mActivityH5Windows = null;
            }
        } catch (Exception unused) {
        }
        // These two fragments are reset after the popups rather than with the others. Each is
        // skipped while it is null.
        LiveRoomPkMarqueueFragment liveRoomPkMarqueueFragment = this.mLiveRoomPkMarqueueFragment;
        if (liveRoomPkMarqueueFragment != null) {
            liveRoomPkMarqueueFragment.onSkipRoom();
        }
        EnterRoomEffectFragment enterRoomEffectFragment = this.mEnterRoomEffectFragment;
        if (enterRoomEffectFragment != null) {
            enterRoomEffectFragment.onSkipRoom();
        }
    }

    /**
     * Builds one horn choice for hornTypeGroup. hornConfig uses 0, 1 and 2 for the public screen,
     * small horn and big horn.
     */
    private RadioButton getHornRadioButton(int hornTypeIndex, String text) {
        RadioButton radioButton = new RadioButton(this);
        // A transparent button drawable hides the radio circle, leaving only the background
        // drawable to show the selected state.
        radioButton.setButtonDrawable(new ColorDrawable(0));
        radioButton.setBackground(getResources().getDrawable(R.drawable.bg_radio_button_msg_input));
        radioButton.setText(text);
        radioButton.setTextSize(12.0f);
        radioButton.setGravity(Gravity.CENTER);
        // Horizontal padding is 10dp, while the vertical padding of 6 is in raw pixels.
        radioButton.setPadding(ScreenUtil.dp2px(10), 6, ScreenUtil.dp2px(10), 6);
        radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.bg_custom_intimacy_text));
        // The view id is the horn index itself, so hornTypeGroup.check(index) in setButtonId and
        // the checked-change listener can work with the index directly.
        radioButton.setId(hornTypeIndex);
        return radioButton;
    }

    /**
     * Shows the daily guide at most once per calendar day. The stored time defaults to 0, which
     * never counts as today, so the first call shows it.
     */
    final void handleDatingFirstEnterRoom(FragmentManager fragmentManager) {
        // The stored time is shared with handleFirstEnterRoom, so a guide shown by either method
        // holds back both for the rest of that day.
        boolean isTheSameDay = TimeUtils.isTheSameDay(SpHelper.getLong("dating_first_enter_room_time", 0));
        if (!isTheSameDay) {
            long currentTimeMillis = System.currentTimeMillis();
            // The new time is written before the fragment check, so the day is used up even when a
            // guide fragment already exists and nothing new is added.
            SpHelper.edit().putLong("dating_first_enter_room_time", currentTimeMillis).commit();
            // mUserGuideFragment is created only once per activity. While it exists, no second
            // guide is added.
            if (this.mUserGuideFragment == null) {
                RoomStateHolder.INSTANCE.setShowUserGuidFlag(true);
                this.mUserGuideFragment = new UserGuideFragment();
                Bundle bundle = new Bundle();
                bundle.putString(UserGuideFragment.getNEW_USER_ACTIONS_TIPS(), "今日任务已完成，不要忘记领取奖励");
                this.mUserGuideFragment.setArguments(bundle);
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                FragmentTransaction add = beginTransaction.add(R.id.user_guide_fragment, this.mUserGuideFragment);
                VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.user_guide_fragment, this.mUserGuideFragment, add);
                add.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Decides which guide to show on entering a room. A first-ever entry shows the full new-user
     * guide, and later entries fall through to the daily guide.
     */
    final void handleFirstEnterRoom(FragmentManager fragmentManager) {
        boolean hasEnteredBefore = SpHelper.getBoolean("first_enter_room_flag", false);
        // The guide flag is reset to false on each call and set to true only on the paths that
        // create a guide.
        RoomStateHolder.INSTANCE.setShowUserGuidFlag(false);
        // First-ever entry: the full guide is shown only when the daily time is not already today.
        // If it is today, or a guide fragment already exists, the method returns with nothing
        // added and the first-entry flag left unset, so the check runs again on the next entry.
        if (!hasEnteredBefore) {
            boolean isTheSameDay = TimeUtils.isTheSameDay(SpHelper.getLong("dating_first_enter_room_time", 0));
            if (!isTheSameDay) {
                RoomStateHolder.INSTANCE.setShowUserGuidFlag(true);
                if (this.mUserGuideFragment == null) {
                    // The title fragment's note location is requested only when both the title and
                    // bottom fragments exist. The bottom fragment's tip location is requested
                    // whenever that fragment exists.
                    if (!(this.mLiveRoomTitleFragment == null || this.mLiveRoomBottomOperFragment == null)) {
                        this.mLiveRoomTitleFragment.getNoteLocation();
                    }
                    if (this.mLiveRoomBottomOperFragment != null) {
                        this.mLiveRoomBottomOperFragment.getGuideTipLocation();
                    }
                    this.mUserGuideFragment = new UserGuideFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(UserGuideFragment.getNEW_USER_GUIDS_TIPS(), true);
                    bundle.putString(UserGuideFragment.getNEW_USER_ACTIONS_TIPS(), "今日任务已完成，不要忘记领取奖励");
                    this.mUserGuideFragment.setArguments(bundle);
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    FragmentTransaction add = beginTransaction.add(R.id.user_guide_fragment, this.mUserGuideFragment);
                    VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.user_guide_fragment, this.mUserGuideFragment, add);
                    add.commitAllowingStateLoss();
                    // Both preferences use commit, which writes them before the method returns.
                    // The first-entry path therefore finishes before the daily method could run on
                    // another entry.
                    SpHelper.edit().putBoolean("first_enter_room_flag", true).commit();
                    long currentTimeMillis = System.currentTimeMillis();
                    SpHelper.edit().putLong("dating_first_enter_room_time", currentTimeMillis).commit();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the user has entered a room before.
        handleDatingFirstEnterRoom(fragmentManager);
    }

    /**
     * Hides every banner in topMsgViews but keeps them in the list. It is called before a CP
     * request banner is shown.
     */
    private void hideIMTopIfNeed() {
        ArrayList<View> topMsgViews = this.topMsgViews;
        if (topMsgViews != null && !topMsgViews.isEmpty()) {
            for (View view : this.topMsgViews) {
                RoarBaseApplication.getApplication().hideView(view);
            }
        }
    }

    /**
     * Rebuilds the horn selector each time the input bar opens, using the horn data in the current
     * poll result. Any exception leaves the selector as far as it got.
     */
    private void hornConfig() {
        LiveRoomInfoResult.HornConfigData hornConfigData = null;
        try {
            // When there is no poll result, hornConfigData stays null. The group is then emptied
            // and the view model's chosen index reset to 0 before either branch below runs.
            if (RoomStateHolder.INSTANCE.getMPollResult() != null) {
                hornConfigData = RoomStateHolder.INSTANCE.getMPollResult().getHornData();
            }
            ((LiveAudioRoomBinding) this.binding).hornTypeGroup.clearCheck();
            ((LiveAudioRoomBinding) this.binding).hornTypeGroup.removeAllViews();
            ((LiveRoomAudioViewModel) this.viewModel).setDefaultHornTypeIndex(0);
            // The horn row is shown only when at least one of the small or big horn entries exists
            // and has enable set.
            if (hornConfigData != null && (hornConfigData.getSmallHorn() != null || hornConfigData.getBigHorn() != null)
                    && ((hornConfigData.getSmallHorn() != null && hornConfigData.getSmallHorn().getEnable()) || (hornConfigData.getBigHorn() != null && hornConfigData.getBigHorn().getEnable()))) {
                RelativeLayout hornLayout = ((LiveAudioRoomBinding) this.binding).hornLayout;
                hornLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(hornLayout, View.VISIBLE);
                View hornDivider = ((LiveAudioRoomBinding) this.binding).hornDivider;
                hornDivider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(hornDivider, View.VISIBLE);
                // The public-screen entry, index 0, is added first and with no left margin. Each
                // horn after it has a 25dp height and a 12dp left margin.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, ScreenUtil.dp2px(25));
                ((LiveAudioRoomBinding) this.binding).hornTypeGroup.addView(getHornRadioButton(0, "公屏"), layoutParams);
                // Strike through the original price
                ((LiveAudioRoomBinding) this.binding).hornOriginalPriceTv.setPaintFlags(((LiveAudioRoomBinding) this.binding).hornOriginalPriceTv.getPaintFlags() | 16);
                // The small horn, id 1, is added only when enabled. Otherwise a chosen index of 1
                // falls back to 0.
                if (hornConfigData.getSmallHorn() != null && hornConfigData.getSmallHorn().getEnable()) {
                    RadioGroup.LayoutParams smallHornParams = new RadioGroup.LayoutParams(-2, ScreenUtil.dp2px(25));
                    smallHornParams.setMargins(ScreenUtil.dp2px(12), 0, 0, 0);
                    ((LiveAudioRoomBinding) this.binding).hornTypeGroup.addView(getHornRadioButton(1, "小喇叭"), smallHornParams);
                } else if ((hornConfigData.getSmallHorn() == null || !hornConfigData.getSmallHorn().getEnable()) && ((LiveRoomAudioViewModel) this.viewModel).getDefaultHornTypeIndex() == 1) {
                    ((LiveRoomAudioViewModel) this.viewModel).setDefaultHornTypeIndex(0);
                }
                // The big horn, id 2, follows the same rule with index 2.
                if (hornConfigData.getBigHorn() != null && hornConfigData.getBigHorn().getEnable()) {
                    RadioGroup.LayoutParams bigHornParams = new RadioGroup.LayoutParams(-2, ScreenUtil.dp2px(25));
                    bigHornParams.setMargins(ScreenUtil.dp2px(12), 0, 0, 0);
                    ((LiveAudioRoomBinding) this.binding).hornTypeGroup.addView(getHornRadioButton(2, "大喇叭"), bigHornParams);
                } else if ((hornConfigData.getBigHorn() == null || !hornConfigData.getBigHorn().getEnable()) && ((LiveRoomAudioViewModel) this.viewModel).getDefaultHornTypeIndex() == 2) {
                    ((LiveRoomAudioViewModel) this.viewModel).setDefaultHornTypeIndex(0);
                }
                ((LiveAudioRoomBinding) this.binding).hornTypeGroup.setOnCheckedChangeListener(new HornTypeCheckedListener(this, hornConfigData));
                // The listener is attached before check is called, and RadioGroup.check fires it.
                // HornTypeCheckedListener therefore runs for the first selection too.
                setButtonId(((LiveRoomAudioViewModel) this.viewModel).getDefaultHornTypeIndex());
                ((LiveAudioRoomBinding) this.binding).msgEdit.addTextChangedListener(new InputLengthWatcher(this));
                // Restores any draft saved by onDestroy into msgEdit once the horn type is chosen.
                setHornAndMsg();
            } else {
                // With no enabled horn, the row, its divider and both character counters are
                // hidden, and the index is set to 0 again.
                RelativeLayout hornLayout = ((LiveAudioRoomBinding) this.binding).hornLayout;
                hornLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(hornLayout, View.GONE);
                View hornDivider = ((LiveAudioRoomBinding) this.binding).hornDivider;
                hornDivider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(hornDivider, View.GONE);
                TextView inputCountTv = ((LiveAudioRoomBinding) this.binding).inputCountTv;
                inputCountTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(inputCountTv, View.GONE);
                TextView inputMaxCountTv = ((LiveAudioRoomBinding) this.binding).inputMaxCountTv;
                inputMaxCountTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(inputMaxCountTv, View.GONE);
                ((LiveRoomAudioViewModel) this.viewModel).setDefaultHornTypeIndex(0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Creates the room's core fragments and adds each one in its own transaction with
     * commitAllowingStateLoss. That call does not throw if state has already been saved, so it is
     * not blocked during lifecycle changes. Each add is paired with a
     * VdsAgent.onFragmentTransactionAdd call.
     */
    final void initFragment() {
        this.mLiveRoomTitleFragment = new LiveRoomTitleFragment();
        this.mLiveRoomMicSeatListFragment = new LiveRoomMicSeatListFragmentV2();
        this.mLiveRoomBottomOperFragment = new LiveRoomBottomOperFragment();
        this.mLiveRoomGiftEffectFragment = new LiveRoomGiftEffectFragment();
        this.mLiveHandSucFragment = new LiveHandSucFragment();
        this.mLiveRoomMarqueueFragment = new LiveRoomMarqueueFragment();
        this.mLiveRoomPkMarqueueFragment = new LiveRoomPkMarqueueFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // On the emulator channel, the enter-room effect, the SVGA player and the CP-reached
        // effect are neither created nor added, so those fields stay null.
        if (!AppEnvironmentUtils.helper.isEmulatorChannel()) {
            this.mEnterRoomEffectFragment = new EnterRoomEffectFragment();
            this.mLiveRoomSVGAFragment = new LiveRoomSVGAFragment();
            this.mLiveReachIntimacyFragment = new LiveReachCpFragment();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            FragmentTransaction add = beginTransaction.add(R.id.message_enter_room_effect, this.mEnterRoomEffectFragment);
            VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.message_enter_room_effect, this.mEnterRoomEffectFragment, add);
            add.commitAllowingStateLoss();
            FragmentTransaction beginTransaction2 = supportFragmentManager.beginTransaction();
            FragmentTransaction add2 = beginTransaction2.add(R.id.svga_layout, this.mLiveRoomSVGAFragment);
            VdsAgent.onFragmentTransactionAdd(beginTransaction2, R.id.svga_layout, this.mLiveRoomSVGAFragment, add2);
            add2.commitAllowingStateLoss();
            FragmentTransaction beginTransaction3 = supportFragmentManager.beginTransaction();
            FragmentTransaction add3 = beginTransaction3.add(R.id.reach_intimacy_layout, this.mLiveReachIntimacyFragment);
            VdsAgent.onFragmentTransactionAdd(beginTransaction3, R.id.reach_intimacy_layout, this.mLiveReachIntimacyFragment, add3);
            add3.commitAllowingStateLoss();
        }
        // The title, mic-seat list, gift effect, hand-success, marquee and PK marquee fragments
        // are added on every channel.
        FragmentTransaction beginTransaction4 = supportFragmentManager.beginTransaction();
        FragmentTransaction add4 = beginTransaction4.add(R.id.live_title, this.mLiveRoomTitleFragment);
        VdsAgent.onFragmentTransactionAdd(beginTransaction4, R.id.live_title, this.mLiveRoomTitleFragment, add4);
        add4.commitAllowingStateLoss();
        FragmentTransaction beginTransaction5 = supportFragmentManager.beginTransaction();
        FragmentTransaction add5 = beginTransaction5.add(R.id.mic_list_layout, this.mLiveRoomMicSeatListFragment);
        VdsAgent.onFragmentTransactionAdd(beginTransaction5, R.id.mic_list_layout, this.mLiveRoomMicSeatListFragment, add5);
        add5.commitAllowingStateLoss();
        // In young mode the bottom bar is created but not added.
        if (!YoungModeManager.isCurYoungMode()) {
            FragmentTransaction beginTransaction6 = supportFragmentManager.beginTransaction();
            FragmentTransaction add6 = beginTransaction6.add(R.id.bottom_oper_layout, this.mLiveRoomBottomOperFragment);
            VdsAgent.onFragmentTransactionAdd(beginTransaction6, R.id.bottom_oper_layout, this.mLiveRoomBottomOperFragment, add6);
            add6.commitAllowingStateLoss();
        }
        FragmentTransaction beginTransaction7 = supportFragmentManager.beginTransaction();
        FragmentTransaction add7 = beginTransaction7.add(R.id.gift_layout, this.mLiveRoomGiftEffectFragment);
        VdsAgent.onFragmentTransactionAdd(beginTransaction7, R.id.gift_layout, this.mLiveRoomGiftEffectFragment, add7);
        add7.commitAllowingStateLoss();
        FragmentTransaction beginTransaction8 = supportFragmentManager.beginTransaction();
        FragmentTransaction add8 = beginTransaction8.add(R.id.hand_success_layout, this.mLiveHandSucFragment);
        VdsAgent.onFragmentTransactionAdd(beginTransaction8, R.id.hand_success_layout, this.mLiveHandSucFragment, add8);
        add8.commitAllowingStateLoss();
        FragmentTransaction beginTransaction9 = supportFragmentManager.beginTransaction();
        FragmentTransaction add9 = beginTransaction9.add(R.id.marqueue_layout, this.mLiveRoomMarqueueFragment);
        VdsAgent.onFragmentTransactionAdd(beginTransaction9, R.id.marqueue_layout, this.mLiveRoomMarqueueFragment, add9);
        add9.commitAllowingStateLoss();
        FragmentTransaction beginTransaction10 = supportFragmentManager.beginTransaction();
        FragmentTransaction add10 = beginTransaction10.add(R.id.pk_marqueue_layout, this.mLiveRoomPkMarqueueFragment);
        VdsAgent.onFragmentTransactionAdd(beginTransaction10, R.id.pk_marqueue_layout, this.mLiveRoomPkMarqueueFragment, add10);
        add10.commitAllowingStateLoss();
        if (!AppEnvironmentUtils.helper.isEmulatorChannel()) {
            // The first-entry guide check is posted 1 second later through FirstEnterRoomRunnable,
            // and only outside the emulator channel.
            new Handler().postDelayed(new FirstEnterRoomRunnable(this, supportFragmentManager), 1000);
        }
        try {
            // The marquee's top margin becomes 40dp plus the status bar height. If the layout
            // params are not RelativeLayout params, the cast throws and the margin is left
            // unchanged.
            View marqueeLayout = findViewById(R.id.marqueue_layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marqueeLayout.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, DipUtils.dip2px(40.0f) + ImmersionBar.getStatusBarHeight(this), layoutParams.rightMargin, layoutParams.bottomMargin);
            marqueeLayout.setLayoutParams(layoutParams);
        } catch (Exception unused) {
        }
    }

    /**
     * Wires the views that do not depend on room data. onCreate calls this on both the normal and
     * the recreated path.
     */
    private void initView() {
        this.mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Locks the drawer with mode 1. ISSUE_KEY_OPEN_DRAWER opens it through UserCenterDrawer
        // instead of by swiping.
        this.mDrawerLayout.setDrawerLockMode(1);
        this.input = (EditText) findViewById(R.id.edit);
        // The clipboard listener is registered here and removed in onDestroy.
        registerClipEvents();
        // Swiping between rooms starts disabled. It is switched on later only through
        // setEnableManualScroll, whose callers mostly require at least two rooms in the list.
        setEnableManualScroll(false);
        ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setOnRoomChangedListener(new RoomChangeListener(this));
        // ShowContentViewTask runs 500 ms after the views are wired.
        new Handler().postDelayed(new ShowContentViewTask(this), 500);
        ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.setOnClickListener(new GoBackLastRoomClickListener(this));
        ((LiveAudioRoomBinding) this.binding).contentLayout.setOnTouchListener(new HideInputTouchListener(this));
    }

    /**
     * Tells whether a message is an automatic greeting. It does this by looking for a non-empty
     * "auto_template_id" in the JSON extra of text, image, voice or rich-content messages.
     */
    private boolean isMyWelcomeHi(Message message) {
        String autoTemplateId;
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            try {
                // An empty extra gives null. A JSON extra without the key makes getString throw,
                // which is caught and also gives null. So {"auto_template_id":"7"} yields true,
                // while {} or malformed JSON yields false.
                autoTemplateId = !TextUtils.isEmpty(textMessage.getExtra()) ? new JSONObject(textMessage.getExtra()).getString("auto_template_id") : null;
            } catch (JSONException e) {
                e.printStackTrace();
                autoTemplateId = null;
            }
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            try {
                autoTemplateId = !TextUtils.isEmpty(imageMessage.getExtra()) ? new JSONObject(imageMessage.getExtra()).getString("auto_template_id") : null;
            } catch (JSONException e) {
                e.printStackTrace();
                autoTemplateId = null;
            }
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            try {
                autoTemplateId = !TextUtils.isEmpty(voiceMessage.getExtra()) ? new JSONObject(voiceMessage.getExtra()).getString("auto_template_id") : null;
            } catch (JSONException e) {
                e.printStackTrace();
                autoTemplateId = null;
            }
        } else if (message.getContent() instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
            try {
                autoTemplateId = !TextUtils.isEmpty(richContentMessage.getExtra()) ? new JSONObject(richContentMessage.getExtra()).getString("auto_template_id") : null;
            } catch (JSONException e) {
                e.printStackTrace();
                autoTemplateId = null;
            }
        } else {
            autoTemplateId = null;
        }
        // Any other content type, such as location, counts as not a greeting.
        return !TextUtils.isEmpty(autoTemplateId);
    }

    /**
     * Decides whether a touch fell outside the given view, so the caller can close the input.
     * Anything other than a non-null LinearLayout returns false.
     */
    private boolean isShouldHideInput(View view, MotionEvent motionEvent) {
        if (view == null || !(view instanceof LinearLayout)) {
            return false;
        }
        int[] location = {0, 0};
        // getLocationInWindow fills the view's top-left corner in window coordinates, and adding
        // the width and height gives the other edges.
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = view.getHeight() + top;
        int right = view.getWidth() + left;
        // The comparisons are strict, so a touch exactly on an edge counts as outside. For a view
        // at (0, 1500) that is 1080 by 200, a touch at y 1600 gives false and one at y 1400 gives
        // true.
        return !(motionEvent.getX() > ((float) left) && motionEvent.getX() < ((float) right) && motionEvent.getY() > ((float) top) && motionEvent.getY() < ((float) bottom));
    }

    /**
     * Moves the gift effect area: its top margin is 384dp for team fight and 170dp otherwise.
     */
    private void onGiftViewType(boolean isTeamFight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).giftLayout.getLayoutParams();
        if (isTeamFight) {
            layoutParams.topMargin = ScreenUtil.dp2px(384);
        } else {
            layoutParams.topMargin = ScreenUtil.dp2px(170);
        }
        ((LiveAudioRoomBinding) this.binding).giftLayout.setLayoutParams(layoutParams);
    }

    /**
     * Passes the quick-back flag from the launch intent to the message list and the title
     * fragment, skipping whichever is null.
     */
    private void processQuickEnter(boolean isQuickEnter) {
        LiveRoomMsgListFragment liveRoomMsgListFragment = this.mLiveRoomMsgListFragment;
        if (liveRoomMsgListFragment != null) {
            liveRoomMsgListFragment.setEnterFlag(isQuickEnter);
        }
        LiveRoomTitleFragment liveRoomTitleFragment = this.mLiveRoomTitleFragment;
        if (liveRoomTitleFragment != null) {
            liveRoomTitleFragment.setQuickEnter(isQuickEnter);
        }
    }

    /**
     * The listener is kept in a field so onDestroy can remove the same instance.
     */
    private void registerClipEvents() {
        this.mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        this.mOnPrimaryClipChangedListener = new ClipboardChangeListener(this);
        this.mClipboardManager.addPrimaryClipChangedListener(this.mOnPrimaryClipChangedListener);
    }

    /**
     * Opens a private chat from a top banner. The banner is hidden first, so it disappears even if
     * the chat fails to open.
     */
    final void reply(Message message, View view) {
        MessageContent content = message.getContent();
        RoarBaseApplication.getApplication().hideView(view);
        // With user info in the message, the chat opens at once with that id and name, and the
        // chat source is set for analytics. Otherwise the info for the message's target id is
        // fetched and ChatEnterCallback continues.
        if (content.getUserInfo() != null) {
            AnalyticsEvents.setChatSource("顶部浮层");
            UserHelper.INSTANCE.enterChatFromLive(this, content.getUserInfo().getUserId(), content.getUserInfo().getName(), false);
            return;
        }
        UserRepository.instance.getSimpleUserInfo(message.getTargetId(), "0").enqueue(new ChatEnterCallback(this));
    }

    /**
     * Fetches the user's finance data asynchronously at the end of initData. FinanceInfoCallback
     * handles the result.
     */
    private void requestFinance() {
        AppApiRepository.INSTANCE.getFinance().enqueue(new FinanceInfoCallback(this));
    }

    /**
     * Shows the swipe-to-switch tip only on the user's first slide.
     */
    final void saveFristSlideRoom() {
        if (!SpHelper.getBoolean("user_first_slide_room", false)) {
            // The flag is saved with apply before the dialog is built. The tip therefore counts as
            // shown even when the activity is finishing and the dialog is skipped.
            SpHelper.edit().putBoolean("user_first_slide_room", true).apply();
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContentText("小提示");
            confirmDialog.setViceContentText("在设置——通用里可以关闭「上下划动切换房间」功能哦");
            confirmDialog.setPositiveButtonText("关闭该功能");
            confirmDialog.setNegativeButtonText("保留该功能");
            confirmDialog.setNegativeButtonClickListener(new KeepButtonClickListener(this));
            confirmDialog.setPositiveButtonClickListener(new TurnOffButtonClickListener(this));
            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                confirmDialog.show();
            }
            // The tracking event is sent whether or not the dialog was shown.
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SwipeSwitch_SmallNotice());
        }
    }

    /**
     * Handles ISSUE_KEY_ROOM_SCROLL_CHANGE. Disabling turns off both the switch layout and manual
     * scrolling. Enabling turns the layout back on and shows its content view.
     */
    private void scrollChange(boolean enabled) {
        try {
            if (!enabled) {
                ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(false);
                setEnableManualScroll(false);
                return;
            }
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(true);
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.showContentView();
            // Manual scrolling comes back only when the room list has at least two items, since
            // there is nothing to swipe to with one. With a null list or fewer items it stays as
            // it was.
            if (((LiveRoomAudioViewModel) this.viewModel).roomChangeList.getValue() != null && ((LiveRoomAudioViewModel) this.viewModel).roomChangeList.getValue().getItems() != null && ((LiveRoomAudioViewModel) this.viewModel).roomChangeList.getValue().getItems().size() >= 2) {
                setEnableManualScroll(true);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Places the back-to-last-room button 6dp below the given offset. dispRoomTypeViewsStyle
     * passes the title height, so at 3 pixels per dp with a 72 px status bar the margin is 216 +
     * 72 + 18 = 306 px.
     */
    private void setBackBtnPosition(int topOffset) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.getLayoutParams();
        layoutParams.topMargin = topOffset + ScreenUtil.dp2px(6);
        ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.setLayoutParams(layoutParams);
    }

    /**
     * Chooses the room background. It falls back to the built-in image when there is no room info,
     * no background, or no big image URL, or when the cached info's id is not the current room id.
     */
    final void setBackImg() {
        this.backResid = R.drawable.live_room_bg_new;
        LogUtils.i("xxxx", "LiveAudioRoomActivity = setBackImg()");
        // The id comparison keeps a previous room's background from showing while the new room's
        // info is still cached under the old id.
        if (RoomStateHolder.INSTANCE.getMResult() == null || RoomStateHolder.INSTANCE.getMResult().getRoom_bg() == null || RoomStateHolder.INSTANCE.getMResult().getRoom_bg().getBig() == null || RoomStateHolder.INSTANCE.getMResult().getId() != RoomStateHolder.INSTANCE.getCurrRoomID()) {
            RoomStateHolder.INSTANCE.setCurrLiveRoomBg("");
            setDefalutBg(this.backResid);
            return;
        }
        // Stores the URL as the current background before loading it, so other readers of
        // getCurrLiveRoomBg see the same value. On the fallback path, an empty string is stored
        // instead.
        RoomStateHolder.INSTANCE.setCurrLiveRoomBg(RoomStateHolder.INSTANCE.getMResult().getRoom_bg().getBig());
        ImageLoadHelper.INSTANCE.imageUrlImageViewDefaultId(RoomStateHolder.INSTANCE.getCurrLiveRoomBg(), ((LiveAudioRoomBinding) this.binding).roomBgIv, this.backResid);
    }

    /**
     * The ids equal the horn indexes, as set by getHornRadioButton. Calling check also fires the
     * group's listener.
     */
    private void setButtonId(int hornTypeIndex) {
        ((LiveAudioRoomBinding) this.binding).hornTypeGroup.check(hornTypeIndex);
    }

    private void setDefalutBg(int resId) {
        ((LiveAudioRoomBinding) this.binding).roomBgIv.setImageResource(resId);
    }

    /**
     * Runs after a successful speak. It hides the keyboard, closes the input bar with the delayed
     * path, and then sends the room-speak tracking event.
     */
    private void setGrowingIoRoomSpeak() {
        // Hiding the keyboard comes before toggleInputLayout, whose delayed close runs 200 ms
        // later.
        KeyboardUtils.hideSoftInput(this);
        toggleInputLayout(false, true);
        try {
            JSONObject properties = new JSONObject();
            // Each property is added only when its source exists. Owner and guild ids are skipped
            // when null, and the room fields are skipped when there is no room info.
            properties.put("RoomID", RoomStateHolder.INSTANCE.getCurrRoomID());
            if (LiveRoomAudioViewModel.owner != null) {
                properties.put("RoomOwnerID", LiveRoomAudioViewModel.owner.getId());
            }
            if (RoomStateHolder.INSTANCE.getMResult() != null) {
                if (RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null) {
                    properties.put("GuildID", RoomStateHolder.INSTANCE.getMResult().getFamily_info().getId());
                }
                // Room types 0, 1 and 2 each get a fixed label. Any other type leaves RoomType
                // out.
                if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
                    properties.put("RoomType", "连麦交友");
                } else if (RoomStateHolder.INSTANCE.checkRoomType(1)) {
                    properties.put("RoomType", "多人派对");
                } else if (RoomStateHolder.INSTANCE.checkRoomType(2)) {
                    properties.put("RoomType", "个人直播");
                }
                // The topic is added only for room type 0 and only when topic data exists.
                if (RoomStateHolder.INSTANCE.getMResult().getTopicData() != null && RoomStateHolder.INSTANCE.checkRoomType(0)) {
                    properties.put("RoomTopic", RoomStateHolder.INSTANCE.getMResult().getTopicData().getTopic());
                }
                properties.put("RoomMode", AnalyticsEvents.getRoomMode());
                properties.put("RoomPlay", AnalyticsEvents.getRoomPlay());
            }
            // The same event name goes to both analytics trackers. Any exception is printed and
            // the rest of the event is dropped.
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomSpeak_OK(), properties);
            MobclickAgent.onEvent(RoarBaseApplication.getApplication(), AnalyticsEvents.getD_RoomSpeak_OK());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts back a draft that onDestroy saved, with the cursor at its end. The draft is then
     * cleared, so it is restored only once.
     */
    private void setHornAndMsg() {
        if (RoomStateHolder.INSTANCE.getMsgContent() != null) {
            ((LiveAudioRoomBinding) this.binding).msgEdit.setText(RoomStateHolder.INSTANCE.getMsgContent());
            ((LiveAudioRoomBinding) this.binding).msgEdit.setSelection(RoomStateHolder.INSTANCE.getMsgContent().length());
            RoomStateHolder.INSTANCE.setMsgContent(null);
        }
    }

    /**
     * keyboardEnable(adjustForKeyboard) decides whether the layout adjusts for the soft keyboard. The immersion
     * setup needs API 17.
     */
    private void setImmersionBar(boolean adjustForKeyboard) {
        // ImmersionBar is set up only from API 17. On older devices the call does nothing,
        // including the keyboard setting.
        if (Build.VERSION.SDK_INT >= 17) {
            ImmersionBar.with(this).titleBar((int) R.id.live_title).navigationBarColor(R.color.immersionBarColorPrimary).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(adjustForKeyboard).init();
        }
    }

    /**
     * Configures the input bar for the chosen horn type: price labels, hint and a maximum length.
     */
    final void setInputTypeStatus(String price, String originalPrice, String hint, int maxLength) {
        ((LiveAudioRoomBinding) this.binding).hornPriceTv.setText(price);
        ((LiveAudioRoomBinding) this.binding).hornOriginalPriceTv.setText(originalPrice);
        ((LiveAudioRoomBinding) this.binding).msgEdit.setHint(hint);
        ((LiveAudioRoomBinding) this.binding).msgEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Text longer than the new limit is cut to its first maxLength characters. For example,
        // with a limit of 30, 35 characters keep the first 30, and the cursor then moves to
        // position 30.
        if (((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString().length() > maxLength) {
            ((LiveAudioRoomBinding) this.binding).msgEdit.setText(((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString().substring(0, maxLength));
        }
        ((LiveAudioRoomBinding) this.binding).msgEdit.setSelection(((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString().length());
        // The character counter appears only for the small and big horns, indexes 1 and 2. For
        // example, 12 characters with a limit of 30 shows "12" and "/30".
        if (((LiveRoomAudioViewModel) this.viewModel).getDefaultHornTypeIndex() == 1 || ((LiveRoomAudioViewModel) this.viewModel).getDefaultHornTypeIndex() == 2) {
            TextView inputCountTv = ((LiveAudioRoomBinding) this.binding).inputCountTv;
            inputCountTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(inputCountTv, View.VISIBLE);
            TextView inputMaxCountTv = ((LiveAudioRoomBinding) this.binding).inputMaxCountTv;
            inputMaxCountTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(inputMaxCountTv, View.VISIBLE);
            ((LiveAudioRoomBinding) this.binding).inputCountTv.setText("" + ((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString().length());
            ((LiveAudioRoomBinding) this.binding).inputMaxCountTv.setText("/" + maxLength);
            return;
        }
        // The public screen, index 0, hides and empties both counters.
        TextView inputCountTv = ((LiveAudioRoomBinding) this.binding).inputCountTv;
        inputCountTv.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(inputCountTv, View.GONE);
        TextView inputMaxCountTv = ((LiveAudioRoomBinding) this.binding).inputMaxCountTv;
        inputMaxCountTv.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(inputMaxCountTv, View.GONE);
        ((LiveAudioRoomBinding) this.binding).inputCountTv.setText("");
        ((LiveAudioRoomBinding) this.binding).inputMaxCountTv.setText("");
    }

    /**
     * Shown when a horn speak fails for lack of balance. hornPrice is the data of
     * ISSUE_KEY_ROOM_SPEAK_ERROR.
     */
    private void showBalancePromptDialog(String hornPrice) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentText("余额不足");
        // Any horn type other than "SMALL_HORN", including null, is described as the big horn.
        confirmDialog.setViceContentText("SMALL_HORN".equals(((LiveRoomAudioViewModel) this.viewModel).getHornType()) ? "使用小喇叭：" + hornPrice : "使用大喇叭：" + hornPrice);
        confirmDialog.setPositiveButtonText("去充值");
        confirmDialog.setNegativeButtonText("取消");
        confirmDialog.setNegativeButtonClickListener(new ConfirmDialogDismissListener(this, confirmDialog));
        // Cancel dismisses the dialog through ConfirmDialogDismissListener. Recharge goes through
        // HornRechargeClickListener.
        confirmDialog.setPositiveButtonClickListener(new HornRechargeClickListener(this, confirmDialog));
        // Uses the same window flags as showHornDialog.
        confirmDialog.getWindow().setFlags(131072, 131072);
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * Shows an admin notice that the room will be closed for some minutes, with the reason. A null
     * message shows nothing.
     */
    private void showCloseRoomDialog(com.renranex.roar.entity.Message.CloseRoomMsg closeRoomMsg) {
        if (closeRoomMsg != null) {
            CommandDialog commandDialog = new CommandDialog(this, true);
            // The minutes value comes from the message data and is placed in the title. Only the
            // positive button is set.
            commandDialog.setTitleText("该房间将被关闭" + closeRoomMsg.getData().getMinutes() + "分钟");
            commandDialog.setSubTitleText("原因：" + closeRoomMsg.getData().getReason());
            commandDialog.setPositiveButtonText(getString(R.string.just_know_about_text));
            commandDialog.setPositiveButtonClickListener(new CommandDialogDismissListener(this, commandDialog));
            if (!isFinishing()) {
                commandDialog.show();
            }
        }
    }

    /**
     * Asks the user to confirm using a horn. Title text is set for "SMALL_HORN" and "BIG_HORN"
     * only, so any other type keeps the dialog's own default title.
     */
    final void showHornDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        if ("SMALL_HORN".equals(((LiveRoomAudioViewModel) this.viewModel).getHornType())) {
            confirmDialog.setContentText("确认使用小喇叭？");
        } else if ("BIG_HORN".equals(((LiveRoomAudioViewModel) this.viewModel).getHornType())) {
            confirmDialog.setContentText("确认使用大喇叭？");
        }
        // Same window flags as showBalancePromptDialog.
        confirmDialog.getWindow().setFlags(131072, 131072);
        confirmDialog.setNegativeButtonText((int) R.string.cancel);
        confirmDialog.setPositiveButtonText((int) R.string.confirm);
        confirmDialog.setNegativeButtonClickListener(new DismissDialogClickListener(this, confirmDialog));
        confirmDialog.setPositiveButtonClickListener(new HornSpeakClickListener(this, confirmDialog));
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * windowParams must be a JSON string with a "url" and a "height" fraction. Room swiping is turned off
     * before parsing, and an empty url shows nothing.
     */
    private void showHybridWindow(Object windowParams) {
        // The data is expected to be a JSON string. The ISSUE_SHOW_NOVICE_TASK_DETAIL branch
        // builds one with a url and a height.
        String paramsJson = (String) windowParams;
        try {
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(false);
            setEnableManualScroll(false);
            // Room swiping is disabled before parsing, so it stays off even when the JSON is
            // invalid and the catch below swallows the error.
            JSONObject params = new JSONObject(paramsJson);
            String url = params.optString("url");
            if (!StringUtils2.isEmpty(url)) {
                // Reuse the window unless another page is requested
                if (mActivityH5Windows == null || (!TextUtils.isEmpty(mLastUrl) && !mLastUrl.equals(url))) {
                    // A new popup is also built when no popup exists yet, whatever the URL.
                    mActivityH5Windows = new WebPopupWindow(this, url);
                }
                // The URL is stored even when the existing popup is reused.
                mLastUrl = url;
                int bottomMargin = getBottomMargin();
                int widthPixels = ScreenUtil.getWidthPixels();
                // optDouble gives NaN when "height" is missing, and the int cast turns NaN into 0.
                // The novice-task branch passes 1, which means the full available height.
                double heightFraction = params.optDouble("height");
                // The available height is the room switch layout's height minus the navigation bar
                // and the status bar, scaled by the fraction. For 2200 - 120 - 80 with a fraction
                // of 0.5, the result is 1000 px.
                int height = (int) ((((double) ((((LiveAudioRoomBinding) this.binding).roomSwitchLayout.getHeight() - bottomMargin) - ImmersionBar.getStatusBarHeight(this))) * heightFraction));
                mActivityH5Windows.setTransparentWeb();
                mActivityH5Windows.setHeight(height);
                mActivityH5Windows.setWidth(widthPixels);
                mActivityH5Windows.setBackgroundDrawable(new ColorDrawable(0));
                if (!isFinishing()) {
                    // Showing is posted through runOnUiThread with the bottom margin, so
                    // ShowH5PopupRunnable can place the popup above the navigation bar.
                    runOnUiThread(new ShowH5PopupRunnable(this, bottomMargin));
                }
                // The dismiss listener is set after showing has been requested.
                // PopupDismissListener receives this activity.
                mActivityH5Windows.setOnDismissListener(new PopupDismissListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the manager dialog's mode. User ids below 15 get mode 3. Otherwise the title view
     * model's admin type decides: 2 gives mode 1, 1 gives mode 4, and anything else gives mode 2.
     */
    private void showManagerDlg(int userId) {
        // For example, user id 20 with admin type 1 opens mode 4, while user id 10 opens mode 3
        // whatever the admin type.
        if (userId < 15) {
            new RoomManagerDialog(this).show(userId, 3);
        } else if (this.mLiveRoomTitleFragment.getViewModel().getRoomAdminType() == 2) {
            new RoomManagerDialog(this).show(userId, 1);
        } else if (this.mLiveRoomTitleFragment.getViewModel().getRoomAdminType() == 1) {
            new RoomManagerDialog(this).show(userId, 4);
        } else {
            new RoomManagerDialog(this).show(userId, 2);
        }
    }

    /**
     * Shows the current user's own data card. Any exception, including a null current activity, is
     * swallowed and no card appears.
     */
    private void showMyselfUserCard() {
        try {
            // The dialog is built on the activity that ActivityTracker reports as current, which
            // may not be this one.
            this.mMySelfUserCard = new MyDataCardDialog(ActivityTracker.instance().getCurrentActivity());
            if (!isFinishing()) {
                this.mMySelfUserCard.showDialog();
            }
            // The dismiss listener is set after showDialog, and it is set even when the activity
            // is finishing and nothing was shown.
            this.mMySelfUserCard.setOnDismissListener(new MySelfCardDismissListener(this));
        } catch (Exception unused) {
        }
    }

    /**
     * Shows another user's card. Unlike the own card, it is shown without checking isFinishing.
     */
    private void showOtherUserDataCard(int userId) {
        try {
            this.mOtherUserCard = new UserCardDialog(ActivityTracker.instance().getCurrentActivity());
            this.mOtherUserCard.setiUserid(userId);
            // setiUserid and showDlg both receive the same id.
            this.mOtherUserCard.showDlg(userId);
            this.mOtherUserCard.setOnDismissListener(new OtherUserCardDismissListener(this));
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the rocket web popup at full available height, without the fraction used by
     * showHybridWindow. Errors are logged under the mic-seat fragment's tag.
     */
    private void showRocketH5() {
        try {
            // The popup and its web view are kept between shows and rebuilt only after doSkipRoom
            // or onDestroy clears them.
            if (this.h5JsRocketWindow == null) {
                this.h5JsRocketWindow = new RocketWebPopup(this, UrlConfig.getRocketUrl());
            }
            int bottomMargin = getBottomMargin();
            int widthPixels = ScreenUtil.getWidthPixels();
            // Height is the room switch layout's height minus the navigation bar and status bar.
            // For example, 2200 - 120 - 80 = 2000 px.
            int height = (((LiveAudioRoomBinding) this.binding).roomSwitchLayout.getHeight() - bottomMargin) - ImmersionBar.getStatusBarHeight(this);
            this.h5JsRocketWindow.setTransparentWeb();
            this.h5JsRocketWindow.setHeight(height);
            this.h5JsRocketWindow.setWidth(widthPixels);
            this.h5JsRocketWindow.setBackgroundDrawable(new ColorDrawable(0));
            if (!isFinishing()) {
                runOnUiThread(new ShowRocketWindowTask(this, bottomMargin));
            }
        } catch (Exception e) {
            LogUtils.e("LiveRoomMicSeatListFragment", e.getMessage());
        }
    }

    private void showRoomIMDlg() {
        RoomImDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The page index comes from the ISSUE_KEY_SHOW_ROOM_RANK_DLG data and is passed on unchanged.
     */
    private void showRoomRankDlg(int page) {
        RoomRankDlg.showDialog(getSupportFragmentManager(), page);
    }

    /**
     * Shows the sign-in result kept in RoomStateHolder. It is called from initData and after a
     * room switch in onNewIntent.
     */
    private void showSignRetDlg() {
        SignInfoResultV2 signRet = RoomStateHolder.INSTANCE.getSignRet();
        if (signRet != null) {
            // The result is cleared before the delay, so each stored result is shown only once
            // even if this runs again within the 2 seconds.
            RoomStateHolder.INSTANCE.setSignRet(null);
            // SignInfoDialogTask receives the captured result and runs 2000 ms later.
            new Handler().postDelayed(new SignInfoDialogTask(this, signRet), 2000);
        }
    }

    /**
     * The first call adds the unmute guide fragment with its tips flag set to true. Later calls
     * ask the existing fragment to show the guide again.
     */
    private void showUnMuteGuide(FragmentManager fragmentManager) {
        if (this.showUnMuteGuideFragment == null) {
            this.showUnMuteGuideFragment = new ShowUnMuteGuideFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(ShowUnMuteGuideFragment.getUNMUTE_GUIDS_SHOW_TIPS_FLAG(), true);
            this.showUnMuteGuideFragment.setArguments(bundle);
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            FragmentTransaction add = beginTransaction.add(R.id.user_unmute_guide_fragment, this.showUnMuteGuideFragment);
            VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.user_unmute_guide_fragment, this.showUnMuteGuideFragment, add);
            add.commitAllowingStateLoss();
            return;
        }
        // Reached only when the fragment already exists.
        this.showUnMuteGuideFragment.showUnMuteGuide(true);
    }

    final void showFloatPkFloat(RoomPKInfoResult roomPKInfoResult) {
    }

    /**
     * Starts the foreground service and binds to it. From API 26 startForegroundService is used,
     * and startService before that.
     */
    private void startForeGroundService() {
        Intent intent = new Intent(this, RoarForeGroundService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // A new RoarServiceConnection is created on each call and bound with flag 1.
        bindService(intent, new RoarServiceConnection(this), 1);
    }

    /**
     * Handles the game mode's mic-seat expand toggle. Expanded sets the bottom margin to 0 and
     * collapsed sets it to -50dp.
     */
    private void toggleGameMicSeatList(boolean isExpanded) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
        if (isExpanded) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = -ScreenUtil.dp2px(50);
        }
        ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams);
    }

    /**
     * show opens the input bar. When show is false, delayClose closes it after a 200 ms delay, and otherwise it
     * closes at once.
     */
    final void toggleInputLayout(boolean show, boolean delayClose) {
        // Any exception is swallowed, which can leave the bar half switched.
        try {
            if (show) {
                // The horn selector is rebuilt on every open, so it follows the latest poll data
                // and picks up any saved draft.
                hornConfig();
                ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(false);
                // Room swiping is turned off while typing, both for the layout and for manual
                // scroll.
                setEnableManualScroll(false);
                LinearLayout inputLayout = ((LiveAudioRoomBinding) this.binding).inputLayout;
                inputLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(inputLayout, View.VISIBLE);
                FrameLayout bottomLayout = ((LiveAudioRoomBinding) this.binding).bottomLayout;
                // The bottom bar becomes INVISIBLE rather than GONE, so it keeps its space while
                // the input bar is shown.
                bottomLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(bottomLayout, View.INVISIBLE);
                ((LiveAudioRoomBinding) this.binding).msgEdit.setFocusableInTouchMode(true);
                ((LiveAudioRoomBinding) this.binding).msgEdit.requestFocus();
                if (this.mLiveRoomMsgListFragment != null) {
                    this.mLiveRoomMsgListFragment.showSmallIcon(false);
                }
                ((LiveAudioRoomBinding) this.binding).msgEdit.postDelayed(new ShowKeyboardRunnable(this), 80);
            } else if (delayClose) {
                // The delayed close is handed to RoomLoadedRunnable 200 ms later, and nothing else
                // changes here at once.
                new Handler().postDelayed(new RoomLoadedRunnable(this), 200);
            } else {
                ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(true);
                ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.showContentView();
                // The immediate close undoes the open: input hidden, bottom bar visible, msgEdit
                // no longer focusable in touch mode, and the small icon back on the message list.
                LinearLayout inputLayout = ((LiveAudioRoomBinding) this.binding).inputLayout;
                inputLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(inputLayout, View.GONE);
                FrameLayout bottomLayout = ((LiveAudioRoomBinding) this.binding).bottomLayout;
                bottomLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomLayout, View.VISIBLE);
                ((LiveAudioRoomBinding) this.binding).msgEdit.setFocusableInTouchMode(false);
                // Manual swiping returns only with at least two rooms in the list. This matches
                // the rule in scrollChange.
                if (((LiveRoomAudioViewModel) this.viewModel).roomChangeList.getValue() != null && ((LiveRoomAudioViewModel) this.viewModel).roomChangeList.getValue().getItems() != null && ((LiveRoomAudioViewModel) this.viewModel).roomChangeList.getValue().getItems().size() >= 2) {
                    setEnableManualScroll(true);
                }
                if (this.mLiveRoomMsgListFragment != null) {
                    this.mLiveRoomMsgListFragment.showSmallIcon(true);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Returns true when the permission check result is 0. Otherwise it requests the permission and
     * returns false, and the answer later arrives in onRequestPermissionsResult with the same
     * code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Sizes the title bar and mic-seat list for the room's mode and play mode, stores the results
     * in RoomStateHolder, and then moves the back button and the gift area to match.
     */
    public void dispRoomTypeViewsStyle() {
        try {
            // Density is converted against a 360dp design width first, so the dp2px results below
            // use that density.
            AutoSize.autoConvertDensity(this, 360.0f, true);
            // A room in neither "DEFAULT" nor "DIAN_TAI" mode goes through no branch, and every
            // size stays as it was.
            if (RoomStateHolder.INSTANCE.checkRoomMode("DEFAULT")) {
                if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    // Every branch gives the title 72dp plus the status bar height. For example,
                    // at 3 pixels per dp with a 72 px status bar, that is 288 px.
                    layoutParams.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    // In "DEFAULT" mode the mic list height depends on the play mode: PK gives
                    // 254dp, SPY or TEAM_FIGHT gives 314dp, room type 0 gives 240dp, and anything
                    // else gives 280dp.
                    layoutParams2.height = ScreenUtil.dp2px(254);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams2);
                    // The stored mic-list height and top margin give other code the same numbers
                    // this layout uses.
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams2.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams.height);
                    setBackBtnPosition(layoutParams.height);
                    // Each branch moves the gift area according to whether the play mode is
                    // TEAM_FIGHT.
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY") || RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT")) {
                    LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    layoutParams3.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams3);
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    layoutParams4.height = ScreenUtil.dp2px(314);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams4);
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams4.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams3.height);
                    setBackBtnPosition(layoutParams3.height);
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                } else if (RoomStateHolder.INSTANCE.checkRoomType(0)) {
                    LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    layoutParams5.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams5);
                    LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    layoutParams6.height = ScreenUtil.dp2px(240);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams6);
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams6.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams5.height);
                    setBackBtnPosition(layoutParams5.height);
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                } else {
                    // The fallback for any other room type in "DEFAULT" mode.
                    LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    layoutParams7.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams7);
                    LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    layoutParams8.height = ScreenUtil.dp2px(280);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams8);
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams8.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams7.height);
                    setBackBtnPosition(layoutParams7.height);
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                }
            } else if (RoomStateHolder.INSTANCE.checkRoomMode("DIAN_TAI")) {
                // In "DIAN_TAI" mode, PK gives 254dp and SPY gives 314dp. TEAM_FIGHT has no branch
                // of its own here, so it falls to the guest-based height below.
                if (RoomStateHolder.INSTANCE.checkRoomPlayMode("PK")) {
                    LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    layoutParams9.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams9);
                    LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    layoutParams10.height = ScreenUtil.dp2px(254);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams10);
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams10.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams9.height);
                    setBackBtnPosition(layoutParams9.height);
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                } else if (RoomStateHolder.INSTANCE.checkRoomPlayMode("SPY")) {
                    // Same sizes as the SPY case in "DEFAULT" mode.
                    LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    layoutParams11.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams11);
                    LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    layoutParams12.height = ScreenUtil.dp2px(314);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams12);
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams12.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams11.height);
                    setBackBtnPosition(layoutParams11.height);
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                } else {
                    // Without guest seats the mic list is shorter
                    int i = 145;
                    // No room info counts as guests enabled, giving 206dp. With info whose mode
                    // data has enable_guest false, the height is 145dp. A null mode data throws,
                    // and the outer catch leaves the layout unchanged.
                    if (RoomStateHolder.INSTANCE.getMResult() == null || RoomStateHolder.INSTANCE.getMResult().getModeData().enable_guest) {
                        i = 206;
                    }
                    LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).titleLayout.getLayoutParams();
                    layoutParams13.height = ScreenUtil.dp2px(72) + DipUtils.getStatusBarHeight(this);
                    ((LiveAudioRoomBinding) this.binding).titleLayout.setLayoutParams(layoutParams13);
                    LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) ((LiveAudioRoomBinding) this.binding).micListLayout.getLayoutParams();
                    // The chosen value is converted from dp here. For example, at 3 pixels per dp,
                    // 145dp becomes 435 px.
                    layoutParams14.height = ScreenUtil.dp2px(i);
                    ((LiveAudioRoomBinding) this.binding).micListLayout.setLayoutParams(layoutParams14);
                    RoomStateHolder.INSTANCE.setMicListHeight(layoutParams14.height);
                    RoomStateHolder.INSTANCE.setMicListMarginTop(layoutParams13.height);
                    setBackBtnPosition(layoutParams13.height);
                    onGiftViewType(RoomStateHolder.INSTANCE.checkRoomPlayMode("TEAM_FIGHT"));
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public WebPopupWindow getActivityH5Windows() {
        return mActivityH5Windows;
    }

    /**
     * The navigation bar height. Both web popups subtract it from their height and pass it to
     * their show runnables as the bottom offset.
     */
    public int getBottomMargin() {
        return ScreenUtil.getNavigationBarHeight2(this);
    }

    public RocketWebPopup getH5JsRocketWindow() {
        return this.h5JsRocketWindow;
    }

    /**
     * Returns the visibility constant of the input bar.
     */
    public int getInputLayoutVisibility() {
        return ((LiveAudioRoomBinding) this.binding).inputLayout.getVisibility();
    }

    /**
     * Returns the minutes within the current hour as text, dropping whole hours and leftover
     * seconds.
     */
    public String getMinute(int seconds) {
        // For 3725 seconds: 3725 / 3600 = 1 hour, 3725 - 3600 = 125, and 125 / 60 = 2, giving "2".
        // A negative input gives a negative or zero result.
        return ((seconds - ((seconds / 3600) * 3600)) / 60) + "";
    }

    /**
     * Reads the launch intent into the view model and RoomStateHolder, starts the service, and
     * subscribes to every event this activity handles.
     */
    @Override
    public void initData() {
        super.initData();
        // The first setup lets the layout adjust for the keyboard. ISSUE_KEY_SOFT_ENABLE can
        // change that later.
        setImmersionBar(true);
        Intent intent = getIntent();
        // A missing room id becomes 0 and a missing room type becomes -1. Both are passed to
        // setRoomID as they are.
        int roomId = intent.getIntExtra("key_room_id", 0);
        LiveRoomInfoResult liveRoomInfoResult = null;
        this.roomType = intent.getIntExtra("key_room_type", -1);
        // When the start came from a notification, the serialized room info extra is not read at
        // all. The room state then keeps whatever it held before.
        if (!intent.getBooleanExtra("key_start_notifytion", false)) {
            liveRoomInfoResult = (LiveRoomInfoResult) intent.getSerializableExtra("key_room_info");
        }
        // Room info is stored in RoomStateHolder only when it is present.
        if (liveRoomInfoResult != null) {
            RoomStateHolder.INSTANCE.setLiveRoomInfo(liveRoomInfoResult);
        }
        // The service is started and bound before any room id is given to the view model.
        startForeGroundService();
        // The password is read here but stored only after setRoomID, and only when it is
        // non-empty. An existing stored password is not cleared.
        String roomPassword = intent.getStringExtra("key_room_password");
        ((LiveRoomAudioViewModel) this.viewModel).setIsLoveMatchEnter(intent.getBooleanExtra("key_is_love_match", false));
        ((LiveRoomAudioViewModel) this.viewModel).setLoveMatchUserId(intent.getStringExtra("key_love_match_user_id"));
        RoomStateHolder.INSTANCE.setEasterEgg(intent.getStringExtra("key_love_match_egg_name"));
        RoomStateHolder.INSTANCE.setEnterSourceByFindUser(intent.getStringExtra(KEY_ENTER_SOURCE_BY_FIND_USER));
        RoomStateHolder.INSTANCE.setEnterSourceFindUserId(intent.getIntExtra(KEY_ENTER_SOURCE_BY_USER_ID, 0));
        ((LiveRoomAudioViewModel) this.viewModel).setIsInvitationEnter(intent.getBooleanExtra(KEY_IS_INVITATION_ENTER, false));
        ((LiveRoomAudioViewModel) this.viewModel).setInvitationUserId(intent.getStringExtra(KEY_INVITATION_USER_ID));
        // Any pending sign-in result is shown 2 seconds later.
        showSignRetDlg();
        ((LiveRoomAudioViewModel) this.viewModel).setRoomID(roomId, this.roomType);
        // This stored id is what onNewIntent compares with to decide whether a new launch is a
        // room switch.
        RoomStateHolder.INSTANCE.setLastRoomId(roomId);
        ((LiveRoomAudioViewModel) this.viewModel).getHornData();
        LogUtils.i("xxxx", "LiveAudioRoomActivity initData=" + roomId);
        // An empty or missing password leaves the previous value in RoomStateHolder untouched.
        if (!TextUtils.isEmpty(roomPassword)) {
            RoomStateHolder.INSTANCE.setRoomPass(roomPassword);
        }
        // Each key registered here reaches onDataChanged, and onDestroy drops them all with one
        // removeObserver call. A new event needs both a line here and a branch there.
        ObserverCenter.getInstance().addObserver(IssueKey.INPUT_METHOD_OPENED, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_HOSTER_MANAGER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_ROOM_RANK_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_ROOM_IM_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY_ADMIN, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FIRST_RECHARGE_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.PUSH_LIVE_ROOM_BACK_STACK, this);
        ObserverCenter.getInstance().addObserver(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_OFF, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_WODI_GAME_MODE_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_WODI_GAME_MODE_OFF, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_WEB_PAGE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_RC_MESSAGE_RECEIVE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_ROOM_PK_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_SELECT_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_INFO_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_END_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_FINISH_OPER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_NOVICE_TASK_DETAIL, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_ROCKET_POP, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROCKET_RECEIVE_GIFT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_BG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_LAYOUT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SEND_INTIMACY_GIFT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_SHOW_RELATION_INVITE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.MESSAGE_RELATION_REFUSE_INVITE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_ROOM_HOT_RANK, this);
        ObserverCenter.getInstance().addObserver(IssueKey.LIVE_ROOM_SHOW_ROOM_CHANGE_SVGA, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TIMER_HIT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PASSWORD_DLG_DISMISS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_LOAD_ROOM_CHANGE_LIST, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_UNMUTE_GUIDE_TIPS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SLIDE_ROOM_STATE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_RIGHT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_INTIMACY_LEVEL_LOWER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_USER_RELATION_CONFESSION, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPEAK_OK, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPEAK_ERROR, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_DIALOG_OPEN, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_DIALOG_CLOSE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SOFT_ENABLE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_GO_TO_LIANMAI, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_ROOM_USER_OTHER_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REFRESH_LIVE_WEB, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_DRAWER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ADD_ONE_ROOM_MSG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_START, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_RED_ENVELOPES_CHANGE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_INFO_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_RED_ENVELOPES_ONCLICK_EVENT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SCROLL_CHANGE, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_USE_HORN_OK, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_PRIVATE_CHAT, this);
        // The background is chosen after the room info from the intent has been stored, so it can
        // match the current room id.
        setBackImg();
        // Starts the visit timer for this room. onDestroy calls leaveRoom to stop it.
        VisitTimeTracker.instance.enterRoom(roomId);
        ((LiveRoomAudioViewModel) this.viewModel).getRoomSlideList();
        // Effect settings are reloaded and the position map cleared, so nothing carries over from
        // an earlier room.
        RoomStateHolder.INSTANCE.updateEffectSwitch();
        RoomStateHolder.INSTANCE.clearPosMapState();
        // The red-envelope float starts from an empty change event. Later
        // ISSUE_KEY_RED_ENVELOPES_CHANGE events and room-info refreshes update it.
        RedEnvelopeFloat.INSTANCE.showRedEnvelopersFloat(this, new com.renranex.roar.entity.Message.RedEnvelopesChange());
        // The finance request is the last step of initData.
        requestFinance();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Binds six LiveData streams to handlers. observe(this) ties each one to this activity's
     * lifecycle, so none of them is delivered after it is destroyed.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((LiveRoomAudioViewModel) this.viewModel).getSndMsg().observe(this, new SpeakInputObserver(this));
        ((LiveRoomAudioViewModel) this.viewModel).pkInfo.observe(this, new PkInfoObserver(this));
        ((LiveRoomAudioViewModel) this.viewModel).pkPreCheck.observe(this, new PkPreCheckObserver(this));
        ((LiveRoomAudioViewModel) this.viewModel).roomChangeList.observe(this, new RoomListObserver(this));
        ((LiveRoomAudioViewModel) this.viewModel).roomSlideList.observe(this, new RoomListUpdateObserver(this));
        ((LiveRoomAudioViewModel) this.viewModel).switchState.observe(this, new HornDialogObserver(this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.live_audio_room;
    }

    /**
     * Back never calls super, so the activity does not finish here directly.
     */
    @Override
    public void onBackPressed() {
        // An open user drawer takes the first back press and is closed.
        if (UserCenterDrawer.instance.isOpen()) {
            UserCenterDrawer.instance.closeDrawer();
        } else {
            // This activity is registered for this key. Its onDataChanged branch either closes the
            // input bar or leaves the room into a floating icon.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK);
        }
    }

    /**
     * Handles the normal start and the start from saved state. Everything, including
     * super.onCreate, is inside one catch that swallows any exception.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // On the saved-state path, initView and the layout step below still run after finish()
            // has been called.
            super.onCreate(savedInstanceState);
            // A non-null savedInstanceState means the system recreated the activity. This instance finishes
            // itself and the room is entered again through EnterRoomHelper, using the room id and
            // sign it kept. Nothing is re-entered when no room id was kept.
            if (savedInstanceState != null) {
                // Recreated by the system: close this instance and enter the room again
                LogUtils.i("cccc", "LiveAudioRoomActivity onCreate 异常 actvity=" + this);
                // err_start records the saved-state start. onRestoreInstanceState sets it again.
                this.err_start = true;
                finish();
                // EnterRoomHelper's kept room id and sign parameter drive the new entry. An empty
                // id enters nothing.
                if (!TextUtils.isEmpty(EnterRoomHelper.roomId)) {
                    EnterRoomHelper.enterAudioRoom(EnterRoomHelper.roomId, EnterRoomHelper.signSubParam, this, "");
                }
            } else {
                LogUtils.i("cccc", "LiveAudioRoomActivity onCreate actvity=" + this);
                getWindow().addFlags(128);
                // Notifies that the floating room icon should be hidden, since the room is now on
                // screen.
                FloatData floatData = new FloatData();
                floatData.setShow(false);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, floatData);
            }
            // The views are wired and the layout sized before initData runs.
            initView();
            dispRoomTypeViewsStyle();
            // ReleaseRecorderTask runs 1 second after creation on both paths.
            new Handler().postDelayed(new ReleaseRecorderTask(this), 1000);
        } catch (Exception unused) {
        }
    }

    /**
     * Dispatches every ObserverCenter key this activity registered. Each branch casts data to the
     * type its publisher sends, so a publisher sending another type would throw ClassCastException
     * in most branches.
     */
    @Override
    public void onDataChanged(IssueKey issueKey, Object data) {
        // Data is a user id as Integer. The current user's own id opens the own-data card, and any
        // other id opens the other-user card. Null data shows nothing.
        if (IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD.equals(issueKey)) {
            if (data != null) {
                int userId = ((Integer) data).intValue();
                if (userId == UserHelper.getUserId()) {
                    showMyselfUserCard();
                } else {
                    showOtherUserDataCard(userId);
                }
            }
        } else if (IssueKey.ISSUE_KEY_HOSTER_MANAGER.equals(issueKey)) {
            // Data is the user id for the manager dialog, and null is ignored.
            if (data != null) {
                showManagerDlg(((Integer) data).intValue());
            }
        } else if (IssueKey.ISSUE_KEY_SHOW_ROOM_IM_DLG.equals(issueKey)) {
            showRoomIMDlg();
        } else if (IssueKey.ISSUE_KEY_SHOW_ROOM_RANK_DLG.equals(issueKey)) {
            if (data != null) {
                showRoomRankDlg(((Integer) data).intValue());
            }
        } else if (IssueKey.ISSUE_OPEN_HIBRID_WINDOW.equals(issueKey)) {
            showHybridWindow(data);
        } else if (IssueKey.ISSUE_SHOW_NOVICE_TASK_DETAIL.equals(issueKey)) {
            // The novice task page is shown in the shared web popup at full height (fraction 1),
            // with "&inroom=1" appended to its URL.
            JSONObject windowParams = new JSONObject();
            try {
                windowParams.put("url", UrlConfig.getNoviceTaskDetailUrl() + "&inroom=1");
                // A height of 1 makes showHybridWindow use all of the available height.
                windowParams.put("height", 1);
                showHybridWindow(windowParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY_ADMIN.equals(issueKey)) {
            showCloseRoomDialog((com.renranex.roar.entity.Message.CloseRoomMsg) data);
        } else if (IssueKey.ISSUE_KEY_FIRST_RECHARGE_SUCCESS.equals(issueKey)) {
            // The recharge type may be null. It is logged and passed to
            // FirstRechargeDialogRunnable, which runs 500 ms later.
            Integer type = (Integer) data;
            LogUtils.i("xxxx", "type =" + type);
            new Handler().postDelayed(new FirstRechargeDialogRunnable(this, type), 500);
        } else if (IssueKey.PUSH_LIVE_ROOM_BACK_STACK.equals(issueKey)) {
            // While the input bar is visible, back hands off to FloatRoomRunnable 200 ms later,
            // and the room stays open.
            if (((LiveAudioRoomBinding) this.binding).inputLayout.getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(new FloatRoomRunnable(this), 200);
                return;
            }
            // Leaving: the flag is cleared before finish, and the float icon is then asked to show
            // with the current room password.
            isEnterRoom = false;
            finish();
            FloatData floatData = new FloatData();
            floatData.setShow(true);
            // The password travels with the float data, so whoever handles the float icon can use
            // it on re-entry.
            floatData.setPassword(RoomStateHolder.INSTANCE.getRoomPass());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, floatData);
        } else if (IssueKey.ISSUE_KEY_ROOM_DISP_MODE.equals(issueKey)) {
            // Keeps at most one of the friend-making, game and PK fragments. Entering a mode adds
            // its fragment when missing and removes the other two. For example, mode 4 followed by
            // mode 1 removes the PK fragment and stops the media relay.
            Integer dispMode = (Integer) data;
            // Mode 2 is friend-making. The background is refreshed only when the fragment is newly
            // added.
            if (dispMode.intValue() == 2) {
                if (this.mJiaoyouEffectFragment == null) {
                    this.mJiaoyouEffectFragment = new JiaoyouEffectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_ROOM_ID, RoomStateHolder.INSTANCE.getCurrRoomID());
                    // Room info goes into the arguments only when it is known. The room id is
                    // passed in every case.
                    if (RoomStateHolder.INSTANCE.getMResult() != null) {
                        bundle.putSerializable("key_room_info", RoomStateHolder.INSTANCE.getMResult());
                    }
                    this.mJiaoyouEffectFragment.setArguments(bundle);
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    FragmentTransaction add = beginTransaction.add(R.id.jiaoyou_effect_layout, this.mJiaoyouEffectFragment);
                    VdsAgent.onFragmentTransactionAdd(beginTransaction, R.id.jiaoyou_effect_layout, this.mJiaoyouEffectFragment, add);
                    add.commitAllowingStateLoss();
                    setBackImg();
                }
                // Modes 2, 3 and 1 stop the channel media relay after the swap. Mode 4 leaves it
                // running.
                if (this.mWodiGameFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mWodiGameFragment).commitAllowingStateLoss();
                    this.mWodiGameFragment = null;
                }
                if (this.mRoomPkFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mRoomPkFragment).commitAllowingStateLoss();
                    this.mRoomPkFragment = null;
                }
                MediaRelayManager.instance.stopChannelMediaRelay();
            } else if (dispMode.intValue() == 3) {
                // Mode 3 is the game layout. Its fragment is given the current room id.
                if (this.mWodiGameFragment == null) {
                    this.mWodiGameFragment = new WodiGameFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(KEY_ROOM_ID, RoomStateHolder.INSTANCE.getCurrRoomID());
                    // The seat-type argument is always 4 for this fragment.
                    bundle2.putInt(WodiGameFragment.getSEAT_TYPE(), 4);
                    this.mWodiGameFragment.setArguments(bundle2);
                    FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
                    FragmentTransaction add2 = beginTransaction2.add(R.id.wodiLayout, this.mWodiGameFragment);
                    VdsAgent.onFragmentTransactionAdd(beginTransaction2, R.id.wodiLayout, this.mWodiGameFragment, add2);
                    add2.commitAllowingStateLoss();
                    setBackImg();
                }
                if (this.mJiaoyouEffectFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mJiaoyouEffectFragment).commitAllowingStateLoss();
                    this.mJiaoyouEffectFragment = null;
                }
                if (this.mRoomPkFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mRoomPkFragment).commitAllowingStateLoss();
                    this.mRoomPkFragment = null;
                }
                MediaRelayManager.instance.stopChannelMediaRelay();
            } else if (dispMode.intValue() == 4) {
                // Mode 4 is PK. It adds the PK fragment and removes the other two, but does not
                // stop the relay.
                if (this.mRoomPkFragment == null) {
                    this.mRoomPkFragment = new RoomPKFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt(KEY_ROOM_ID, RoomStateHolder.INSTANCE.getCurrRoomID());
                    this.mRoomPkFragment.setArguments(bundle3);
                    FragmentTransaction beginTransaction3 = getSupportFragmentManager().beginTransaction();
                    FragmentTransaction add3 = beginTransaction3.add(R.id.roomPkLayout, this.mRoomPkFragment);
                    VdsAgent.onFragmentTransactionAdd(beginTransaction3, R.id.roomPkLayout, this.mRoomPkFragment, add3);
                    add3.commitAllowingStateLoss();
                    setBackImg();
                }
                if (this.mJiaoyouEffectFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mJiaoyouEffectFragment).commitAllowingStateLoss();
                    this.mJiaoyouEffectFragment = null;
                }
                if (this.mWodiGameFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mWodiGameFragment).commitAllowingStateLoss();
                    this.mWodiGameFragment = null;
                }
            } else if (dispMode.intValue() == 1) {
                // Mode 1 is the common layout. The background is refreshed when the friend-making
                // or game fragment is removed, but not when only the PK fragment is removed.
                if (this.mJiaoyouEffectFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mJiaoyouEffectFragment).commitAllowingStateLoss();
                    this.mJiaoyouEffectFragment = null;
                    // If both mode fragments were present, setBackImg runs twice.
                    setBackImg();
                }
                if (this.mWodiGameFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mWodiGameFragment).commitAllowingStateLoss();
                    this.mWodiGameFragment = null;
                    setBackImg();
                }
                if (this.mRoomPkFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(this.mRoomPkFragment).commitAllowingStateLoss();
                    this.mRoomPkFragment = null;
                }
                // In mode 1 the relay is stopped even when no fragment was removed.
                MediaRelayManager.instance.stopChannelMediaRelay();
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_JIAOYOU_START) {
            // Each start or end event is published again as ISSUE_KEY_ROOM_DISP_MODE with its
            // code, and the DISP_MODE branch above does the swap. Friend-making start maps to 2.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 2);
        } else if (issueKey == IssueKey.ISSUE_KEY_WODI_GAME_MODE_START) {
            // The game start and the spy game start both map to 3, and their offs map to 1.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 3);
        } else if (issueKey == IssueKey.ISSUE_KEY_WODI_GAME_MODE_OFF) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 1);
        } else if (issueKey == IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 3);
        } else if (issueKey == IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 1);
        } else if (issueKey == IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY) {
            // PK open maps to 4, and PK finish or cancel map back to 1 below.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 4);
        } else if (issueKey == IssueKey.ISSUE_KEY_TEAM_FIGHT_START || issueKey == IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER) {
            // Both the team fight start and the end of its punishment run TeamFightRunnable 1
            // second later.
            new Handler().postDelayed(new TeamFightRunnable(this), 1000);
        } else if (IssueKey.ISSUE_KEY_PK_FINISH_OPER == issueKey || IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY == issueKey) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 1);
        } else if (IssueKey.ISSUE_KEY_PK_END_NOTIFY == issueKey) {
            // Data must be a RoomPKEndMsg.
            com.renranex.roar.entity.Message.RoomPKEndMsg roomPKEndMsg = (com.renranex.roar.entity.Message.RoomPKEndMsg) data;
            // A finished PK ending in a draw goes back to the common layout
            if (roomPKEndMsg.getmData().getTime() == 0 && roomPKEndMsg.getmData().getLeft().getNum() == roomPKEndMsg.getmData().getRight().getNum()) {
                // Only a PK whose time has reached 0 with equal scores goes back to the common
                // layout here. Any other end leaves the PK layout in place.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 1);
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_JIAOYOU_OFF) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_DISP_MODE, 1);
        } else if (issueKey == IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE) {
            // In young mode the room is left through the back-stack event and the bottom bar
            // hidden. When young mode is turned off, the bar is shown again. Nothing happens while
            // the bar fragment is null.
            if (this.mLiveRoomBottomOperFragment != null) {
                // Data must be a Boolean.
                if (((Boolean) data).booleanValue()) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK);
                    getSupportFragmentManager().beginTransaction().hide(this.mLiveRoomBottomOperFragment).commitAllowingStateLoss();
                    return;
                }
                FragmentTransaction beginTransaction4 = getSupportFragmentManager().beginTransaction();
                FragmentTransaction show = beginTransaction4.show(this.mLiveRoomBottomOperFragment);
                VdsAgent.onFragmentShow(beginTransaction4, this.mLiveRoomBottomOperFragment, show);
                show.commitAllowingStateLoss();
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_SHOW_WEB_PAGE) {
            // Opens the URL in BannerActivity under the "click_url" extra. Null data is ignored.
            if (data != null) {
                String url = (String) data;
                Intent intent = new Intent(this, BannerActivity.class);
                intent.putExtra("click_url", url);
                startActivity(intent);
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // Top IM banners are hidden first, so they do not overlap the CP request banner.
            hideIMTopIfNeed();
            CpHelper.showCPRequestTop((com.renranex.roar.entity.Message.UserCPRequest) data, this);
        } else if (issueKey == IssueKey.ISSUE_KEY_RC_MESSAGE_RECEIVE) {
            // Data must be an IM Message. Filtering happens in onRongMessageEvent.
            onRongMessageEvent((Message) data);
        } else if (issueKey == IssueKey.ISSUE_KEY_SHOW_ROOM_PK_DLG) {
            ((LiveRoomAudioViewModel) this.viewModel).checkPkState();
        } else if (issueKey == IssueKey.INPUT_METHOD_OPENED) {
            // Opening the input method toggles the bar: it opens when hidden and closes at once
            // when visible.
            if (((LiveAudioRoomBinding) this.binding).inputLayout.getVisibility() != View.VISIBLE) {
                toggleInputLayout(true, false);
            } else {
                toggleInputLayout(false, false);
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL) {
            // Data is the ChatAtYouBean of the user being mentioned. Null data leaves the input
            // untouched.
            ChatAtYouBean chatAtYouBean = (ChatAtYouBean) data;
            if (chatAtYouBean != null) {
                // The nickname is followed by a space, and the cursor is placed after it.
                SpannableString spannableString = new SpannableString(chatAtYouBean.getNickname() + " ");
                this.input.setText(spannableString);
                this.input.setSelection(spannableString.length());
                // The bean is stored as the view's tag, so a later send can tell that the text
                // began as a mention.
                this.input.setTag(chatAtYouBean);
            }
        } else if (IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM == issueKey) {
            finish();
        } else if (IssueKey.ISSUE_SHOW_ROCKET_POP == issueKey) {
            showRocketH5();
        } else if (IssueKey.ISSUE_KEY_ROCKET_RECEIVE_GIFT == issueKey) {
            // Data must be an AutoReceiveGiftData. The dialog is shown only while the activity is
            // not finishing.
            AutoReceiveGiftData autoReceiveGiftData = (AutoReceiveGiftData) data;
            AutoReceiveGiftDialog autoReceiveGiftDialog = new AutoReceiveGiftDialog(this);
            autoReceiveGiftDialog.setResult(autoReceiveGiftData);
            if (!isFinishing()) {
                autoReceiveGiftDialog.show();
            }
        } else if (IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_BG == issueKey) {
            setBackImg();
        } else if (IssueKey.ISSUE_KEY_UPDATE_LAYOUT == issueKey) {
            dispRoomTypeViewsStyle();
        } else if (IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND == issueKey) {
            // Data must be a Boolean: true expands the mic list and false collapses it.
            toggleGameMicSeatList(((Boolean) data).booleanValue());
        } else if (IssueKey.ISSUE_SEND_INTIMACY_GIFT == issueKey) {
            // Anything that is not an IntimacyGift is ignored.
            if (data instanceof IntimacyGift) {
                IntimacyGift intimacyGift = (IntimacyGift) data;
                IntimacyGiftDialog intimacyGiftDialog = new IntimacyGiftDialog(this);
                intimacyGiftDialog.setData(intimacyGift);
                if (!isFinishing()) {
                    intimacyGiftDialog.show();
                }
            }
        } else if (IssueKey.MESSAGE_RELATION_REFUSE_INVITE == issueKey) {
            try {
                // A refused relationship invite is shown in the intimacy dialog with type REFUSE,
                // aimed at the user in the result. Any exception, such as a null user, is
                // swallowed and no dialog appears.
                if (data instanceof RelationshipResult) {
                    RelationshipResult relationshipResult = (RelationshipResult) data;
                    IntimacyGift intimacyGift2 = new IntimacyGift();
                    intimacyGift2.setType(IntimacyGift.DialogType.REFUSE);
                    intimacyGift2.setRelationshipResult(relationshipResult);
                    intimacyGift2.setTargetUserId(relationshipResult.getUser().getId());
                    IntimacyGiftDialog intimacyGiftDialog2 = new IntimacyGiftDialog(this);
                    intimacyGiftDialog2.setData(intimacyGift2);
                    if (!isFinishing()) {
                        intimacyGiftDialog2.show();
                    }
                }
            } catch (Exception unused) {
            }
        } else if (IssueKey.ISSUE_SHOW_ROOM_HOT_RANK == issueKey) {
            // Room type 1 opens the hot rank on tab 0, and type 2 opens it on tab 1. Other types,
            // or no room info, show nothing.
            if (RoomStateHolder.INSTANCE.getMResult() != null) {
                if (RoomStateHolder.INSTANCE.getMResult().getRoom_type() == 1) {
                    RoomHotRankDlg.Companion.showDialog(getSupportFragmentManager(), 0);
                } else if (RoomStateHolder.INSTANCE.getMResult().getRoom_type() == 2) {
                    RoomHotRankDlg.Companion.showDialog(getSupportFragmentManager(), 1);
                }
            }
        } else if (IssueKey.LIVE_ROOM_SHOW_ROOM_CHANGE_SVGA == issueKey) {
            // The change-room dialog is skipped while finishing, but the tracking event is sent
            // either way.
            if (!isFinishing()) {
                new ChangeRoomDialog(this).show();
            }
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SwipeSwitch_NoviceGuidance());
        } else if (IssueKey.ISSUE_KEY_TIMER_HIT == issueKey) {
            // The back button hides itself after being visible for eight seconds
            if (((LiveAudioRoomBinding) this.binding).backLastRoomLayout.getVisibility() == View.VISIBLE) {
                // The first tick while the button is visible stamps the current time into its tag.
                // onNewIntent resets the tag to null whenever it shows the button.
                Object tag = ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.getTag();
                if (tag == null) {
                    ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.setTag(Long.valueOf(System.currentTimeMillis()));
                } else if (System.currentTimeMillis() - ((Long) tag).longValue() >= 8000 && ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.getVisibility() == View.VISIBLE) {
                    // With a stamp at time t, a tick at t + 7999 ms does nothing and one at t +
                    // 8000 ms or later starts the hide animation. Later ticks may start it again
                    // while the view is still visible.
                    backBtnAnimate();
                }
            }
        } else if (IssueKey.ISSUE_KEY_PASSWORD_DLG_DISMISS == issueKey) {
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.showContentView();
        } else if (IssueKey.ISSUE_KEY_LOAD_ROOM_CHANGE_LIST == issueKey) {
            ((LiveRoomAudioViewModel) this.viewModel).refreshRoomSlideList();
        } else if (IssueKey.ISSUE_KEY_SHOW_UNMUTE_GUIDE_TIPS == issueKey) {
            // The unmute guide is not shown on the emulator channel.
            if (!AppEnvironmentUtils.helper.isEmulatorChannel()) {
                showUnMuteGuide(getSupportFragmentManager());
            }
        } else if (IssueKey.ISSUE_KEY_SLIDE_ROOM_STATE == issueKey) {
            // Data must be a Boolean. It still goes through the user's slide-switch setting.
            setEnableManualScroll(((Boolean) data).booleanValue());
        } else if (IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_RIGHT == issueKey) {
            NoviceVipCardDialog noviceVipCardDialog = new NoviceVipCardDialog(this);
            noviceVipCardDialog.setResult((com.renranex.roar.entity.Message.NoviceVipCardRight) data);
            if (!isFinishing()) {
                noviceVipCardDialog.show();
            }
        } else if (IssueKey.ISSUE_INTIMACY_LEVEL_LOWER == issueKey) {
            // Data is the tip text. The dialog hides its negative button and main text and shows
            // only the tip with one button. Null data shows nothing.
            if (data != null) {
                String tipText = (String) data;
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setNegativeTextViewVisibility(false);
                confirmDialog.setPositiveButtonText("我知道了");
                confirmDialog.setViceContentText(tipText);
                confirmDialog.setContentTextVisible(8);
                confirmDialog.setPositiveButtonClickListener(new DismissClickListener(this, confirmDialog));
                if (!isFinishing()) {
                    confirmDialog.show();
                }
            }
        } else if (IssueKey.ISSUE_KEY_USER_RELATION_CONFESSION == issueKey) {
            com.renranex.roar.entity.Message.UserRelationConfession userRelationConfession = (com.renranex.roar.entity.Message.UserRelationConfession) data;
            // The delay is the message's seconds times 1000. For example, 3 seconds posts
            // ShowConfessionRunnable after 3000 ms.
            new Handler().postDelayed(new ShowConfessionRunnable(this, userRelationConfession), (long) (userRelationConfession.getData().getDelaySecondShow() * 1000));
        } else if (IssueKey.ISSUE_KEY_ROOM_SPEAK_OK == issueKey) {
            ((LiveAudioRoomBinding) this.binding).msgEdit.setText("");
            // The text is cleared first, and then the analytics helper closes the input with a 200
            // ms delay.
            setGrowingIoRoomSpeak();
            // Data is the horn type used. Any type other than "BIG_HORN", including null, asks the
            // message list to scroll to the bottom.
            if (!"BIG_HORN".equals((String) data)) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_OK_TO_BOTTOM);
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_SPEAK_ERROR == issueKey) {
            // Data is the horn price shown in the balance dialog.
            showBalancePromptDialog((String) data);
        } else if (IssueKey.ISSUE_KEY_DIALOG_OPEN == issueKey) {
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(false);
            // While any dialog is open, room swiping is turned off.
            setEnableManualScroll(false);
        } else if (IssueKey.ISSUE_KEY_DIALOG_CLOSE == issueKey) {
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableLayout(true);
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.showContentView();
            // On close, manual scroll is requested without the two-room check used elsewhere,
            // although the user's setting still applies.
            setEnableManualScroll(true);
        } else if (IssueKey.ISSUE_KEY_SOFT_ENABLE == issueKey) {
            if (data != null) {
                // Null data leaves the keyboard setting as it was.
                setImmersionBar(((Boolean) data).booleanValue());
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_GO_TO_LIANMAI == issueKey) {
            // Going to the mic dismisses the last other-user card, if there is one.
            UserCardDialog userCardDialog = this.mOtherUserCard;
            if (userCardDialog != null) {
                userCardDialog.dismiss();
            }
        } else if (IssueKey.ISSUE_KEY_SHOW_ROOM_USER_OTHER_DLG == issueKey) {
            if (data != null) {
                showOtherUserDataCard(((Integer) data).intValue());
            }
        } else if (IssueKey.ISSUE_KEY_REFRESH_LIVE_WEB.equals(issueKey)) {
            // Passes the refresh on to the shared web popup, if there is one.
            WebPopupWindow webPopupWindow = mActivityH5Windows;
            if (webPopupWindow != null) {
                webPopupWindow.notifyWeb();
            }
        } else if (IssueKey.ISSUE_KEY_OPEN_DRAWER.equals(issueKey)) {
            // The drawer opens only when this activity is the current one, so a room activity in
            // the background ignores the event.
            if (ActivityTracker.instance().isCurrentActivity(this)) {
                UserCenterDrawer.instance.setView(this.mDrawerLayout);
                UserCenterDrawer.instance.showDrawer();
                GrowingUtils.track(new GrowingIOPersonCenter("房间"));
            }
        } else if (IssueKey.ISSUE_KEY_ADD_ONE_ROOM_MSG.equals(issueKey)) {
            // Only string data is posted, as a room message of type "MESSAGE".
            if (data != null && data instanceof String) {
                ((LiveRoomAudioViewModel) this.viewModel).postRoomSpeak((String) data, "MESSAGE");
            }
        } else if (IssueKey.ISSUE_KEY_RED_ENVELOPES_CHANGE.equals(issueKey)) {
            // Data of another type is ignored.
            if (data instanceof com.renranex.roar.entity.Message.RedEnvelopesChange) {
                RedEnvelopeFloat.INSTANCE.showRedEnvelopersFloat(this, (com.renranex.roar.entity.Message.RedEnvelopesChange) data);
            }
        } else if (IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_INFO_SUCCESS.equals(issueKey)) {
            // A room-info refresh updates the float with null data.
            RedEnvelopeFloat.INSTANCE.showRedEnvelopersFloat(this, null);
        } else if (IssueKey.ISSUE_KEY_RED_ENVELOPES_ONCLICK_EVENT.equals(issueKey)) {
            // Shown only while the activity is not finishing.
            RedPacketListDialog redPacketListDialog = new RedPacketListDialog(this);
            if (!isFinishing()) {
                redPacketListDialog.show();
            }
        } else if (IssueKey.ISSUE_KEY_ROOM_USE_HORN_OK.equals(issueKey)) {
            // A successful horn use closes the input bar through the 200 ms delayed path.
            toggleInputLayout(false, true);
        } else if (IssueKey.ISSUE_KEY_ROOM_SCROLL_CHANGE.equals(issueKey)) {
            // Null data is ignored. Otherwise it must be a Boolean.
            if (data != null) {
                scrollChange(((Boolean) data).booleanValue());
            }
        } else if (IssueKey.ISSUE_KEY_OPEN_PRIVATE_CHAT.equals(issueKey) && data != null) {
            // Opens a private chat with the bean's user id and no name, optionally with the
            // common-words panel open, then passes the bean to the view model's updateGioEvent. An
            // empty user id, or data of another type, does nothing, and exceptions are swallowed.
            try {
                if (data instanceof PrivateChatBean) {
                    PrivateChatBean privateChatBean = (PrivateChatBean) data;
                    if (!TextUtils.isEmpty(privateChatBean.getUserId())) {
                        UserHelper.INSTANCE.enterChatFromLive(this, privateChatBean.getUserId(), null, privateChatBean.getOpenCommenWordPannel());
                        ((LiveRoomAudioViewModel) this.viewModel).updateGioEvent(privateChatBean);
                    }
                }
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Tears down what this activity set up or shares.
     */
    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, and the cleanup below follows it.
        super.onDestroy();
        // Removes this observer from every key registered in initData at once.
        ObserverCenter.getInstance().removeObserver(this);
        UserCenterDrawer.instance.release();
        RedEnvelopeFloat.INSTANCE.release();
        // The popup is static, so releasing it here also clears it for any later room activity.
        WebPopupWindow webPopupWindow = mActivityH5Windows;
        if (webPopupWindow != null) {
            webPopupWindow.releaseWebView();
            mActivityH5Windows = null;
        }
        RocketWebPopup rocketWebPopup = this.h5JsRocketWindow;
        if (rocketWebPopup != null) {
            rocketWebPopup.releaseWebView();
            this.h5JsRocketWindow = null;
        }
        // Removes the same listener instance that registerClipEvents added.
        ClipboardManager clipboardManager = this.mClipboardManager;
        if (clipboardManager != null) {
            ClipboardManager.OnPrimaryClipChangedListener onPrimaryClipChangedListener = this.mOnPrimaryClipChangedListener;
            if (onPrimaryClipChangedListener != null) {
                clipboardManager.removePrimaryClipChangedListener(onPrimaryClipChangedListener);
            }
        }
        // Ends the visit timer started by enterRoom.
        VisitTimeTracker.instance.leaveRoom();
        // Saves the unsent text. setHornAndMsg puts it back the next time the input bar opens, and
        // onNewIntent keeps it across room changes.
        RoomStateHolder.INSTANCE.setMsgContent(((LiveAudioRoomBinding) this.binding).msgEdit.getText().toString());
        KoiFishTimer.INSTANCE.closeTimer();
        GifPopManager.INSTANCE.dismissPopWindow();
        CountdownTimerManager.instance.closeTimer();
        // Clears the shared recharge dialog info and stops the app-wide timers and the gif popup.
        RechargeSelectDialog.setInfo(null);
    }

    /**
     * Handles a new launch while this activity already exists. It treats the launch as a room
     * switch when the room differs, and then sets the back-to-last-room button from the launch
     * source.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The VdsAgent call comes before super, as in the other instrumented entry points.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtils.i("cccc", "LiveAudioRoomActivity onNewIntent" + this);
        // setIntent makes later getIntent calls return this launch rather than the first one.
        setIntent(intent);
        if (intent != null) {
            int roomId = intent.getIntExtra("key_room_id", 0);
            // Without serialized room info, the method returns before touching any room state or
            // the back button.
            LiveRoomInfoResult liveRoomInfoResult = (LiveRoomInfoResult) intent.getSerializableExtra("key_room_info");
            if (liveRoomInfoResult != null) {
                setImmersionBar(true);
                // The draft is saved before setLiveRoomInfo and put back after it, so changing
                // rooms keeps the unsent text.
                String msgContent = RoomStateHolder.INSTANCE.getMsgContent() != null ? RoomStateHolder.INSTANCE.getMsgContent() : null;
                RoomStateHolder.INSTANCE.setLiveRoomInfo(liveRoomInfoResult);
                RoomStateHolder.INSTANCE.setMsgContent(msgContent);
                RoomStateHolder.INSTANCE.clearPosMapState();
                // A switch is taken when the id differs from the last stored room id or
                // isRoomChanged forces it. The same room without the flag returns here, leaving
                // the back button as it was.
                if (RoomStateHolder.INSTANCE.getLastRoomId() != roomId || this.isRoomChanged) {
                    this.isRoomChanged = false;
                    VisitTimeTracker.instance.enterRoom(RoomStateHolder.INSTANCE.getCurrRoomID());
                    // The room type is read again, and its layout redone, before the view model is
                    // given the new id.
                    this.roomType = intent.getIntExtra("key_room_type", -1);
                    VisitTimeTracker.instance.enterRoom(RoomStateHolder.INSTANCE.getCurrRoomID());
                    dispRoomTypeViewsStyle();
                    // As in initData, an empty password leaves the stored one untouched.
                    String roomPassword = intent.getStringExtra("key_room_password");
                    if (!TextUtils.isEmpty(roomPassword)) {
                        RoomStateHolder.INSTANCE.setRoomPass(roomPassword);
                    }
                    ((LiveRoomAudioViewModel) this.viewModel).setRoomID(roomId, this.roomType);
                    ((LiveRoomAudioViewModel) this.viewModel).setIsLoveMatchEnter(intent.getBooleanExtra("key_is_love_match", false));
                    ((LiveRoomAudioViewModel) this.viewModel).setLoveMatchUserId(intent.getStringExtra("key_love_match_user_id"));
                    RoomStateHolder.INSTANCE.setEasterEgg(intent.getStringExtra("key_love_match_egg_name"));
                    RoomStateHolder.INSTANCE.setEnterSourceByFindUser(intent.getStringExtra(KEY_ENTER_SOURCE_BY_FIND_USER));
                    RoomStateHolder.INSTANCE.setEnterSourceFindUserId(intent.getIntExtra(KEY_ENTER_SOURCE_BY_USER_ID, 0));
                    // Fragments and popups are reset only after the new room id and entry source
                    // are stored, so onSkipRoom sees the new room.
                    doSkipRoom();
                    // The quick-back flag defaults to false when the extra is absent.
                    processQuickEnter(intent.getBooleanExtra("key_room_quick_back", false));
                    ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.showContentView();
                    // The float icon is told to hide, since the room is on screen again.
                    FloatData floatData = new FloatData();
                    floatData.setShow(false);
                    showSignRetDlg();
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_UPDATE_VIEW);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, floatData);
                    setBackImg();
                    // Marks the room as entered before the visit timer is started again for it.
                    isEnterRoom = true;
                    VisitTimeTracker.instance.enterRoom(RoomStateHolder.INSTANCE.getCurrRoomID());
                } else {
                    // Same room and no forced change: nothing else runs.
                    return;
                }
            } else {
                return;
            }
        }
        // Reached only after a room switch, since every other path has returned above.
        if (intent != null) {
            String roomSource = intent.getStringExtra(KEY_ROOM_SOURCE);
            // No source at all leaves the back button as it was.
            if (roomSource == null || TextUtils.isEmpty(roomSource)) {
                return;
            }
            // Only show the back-to-last-room button when the room was not entered from a list or by swiping
            if ("划动切换房间".equals(roomSource) || roomSource.contains("推荐_") || roomSource.contains("多人派对") || roomSource.contains("个人直播") || roomSource.contains("连麦交友") || roomSource.contains("_热门房间") || roomSource.contains("关注_") || roomSource.contains("推荐页面-") || roomSource.contains("同城在线") || roomSource.contains("我的贵宾房间") || roomSource.contains("我的关注房间") || TextUtils.isEmpty(roomSource) || RoomStateHolder.INSTANCE.getLastRoomId() == 0) {
                // Hidden when the source equals the swipe source, contains any of the listed list
                // or tab markers, or when the last room id is 0.
                RelativeLayout backLastRoomLayout = ((LiveAudioRoomBinding) this.binding).backLastRoomLayout;
                backLastRoomLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(backLastRoomLayout, View.GONE);
                return;
            }
            // Otherwise the button is shown, and its tag is cleared so the 8-second timer in
            // ISSUE_KEY_TIMER_HIT starts counting again.
            RelativeLayout backLastRoomLayout = ((LiveAudioRoomBinding) this.binding).backLastRoomLayout;
            backLastRoomLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backLastRoomLayout, View.VISIBLE);
            ((LiveAudioRoomBinding) this.binding).backLastRoomLayout.setTag(null);
        }
    }

    /**
     * Pausing hides every top banner and forgets them, so none is still showing when the room
     * comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unlike hideIMTopIfNeed, the list is also emptied here.
        ArrayList<View> topMsgViews = this.topMsgViews;
        if (topMsgViews != null && !topMsgViews.isEmpty()) {
            for (View view : this.topMsgViews) {
                RoarBaseApplication.getApplication().hideView(view);
            }
            this.topMsgViews.clear();
        }
        // isEnterRoom stays false until the next onResume.
        isEnterRoom = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results publish nothing.
        if (grantResults != null && grantResults.length > 0) {
            // True is published only for request code 274 when the first result is 0. Any other
            // request code, or a denial, publishes false under the same key.
            if (requestCode == 274 && grantResults[0] == 0) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, true);
            } else {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.REQUEST_AUDIO_PERMISSIONS_STATE, false);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only logs and marks the start. Nothing is restored into the views here.
        super.onRestoreInstanceState(savedInstanceState);
        // A non-null savedInstanceState marks the start as abnormal, as onCreate does.
        if (savedInstanceState == null) {
            LogUtils.i("cccc", "LiveAudioRoomActivity onRestoreInstanceState, 正常启动");
            return;
        }
        LogUtils.i("cccc", "LiveAudioRoomActivity onRestoreInstanceState, 异常启动");
        // Logged in both cases, but err_start is set only on the abnormal path.
        this.err_start = true;
    }

    /**
     * Refreshes what may have changed while the room was in the background, and records the room
     * as the last one entered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // An open drawer is refreshed with current data.
        if (UserCenterDrawer.instance.isOpen()) {
            UserCenterDrawer.instance.updateView();
        }
        // Reload the web window when coming back after more than three seconds
        if (this.refleshH5WebViewTime != 0 && System.currentTimeMillis() - this.refleshH5WebViewTime > 3000) {
            WebPopupWindow webPopupWindow = mActivityH5Windows;
            if (webPopupWindow != null && webPopupWindow.isShowing()) {
                mActivityH5Windows.refresh();
                LogUtils.i("xxxx", "mActivityH5Windows.refresh()");
            }
        }
        // The current room id is committed, so the write finishes before the method goes on.
        SpHelper.edit().putInt("LAST_ENTER_ROOM_ID", RoomStateHolder.INSTANCE.getCurrRoomID()).commit();
        isEnterRoom = true;
        // Reopens the keyboard once if a horn recharge was started.
        checkHornRecharge();
        // The app-wide float with MainActivity's tag is hidden while the room is in the
        // foreground.
        EasyFloat.hideAppFloat(MainActivity.getFLOAT_TAG());
    }

    /**
     * Filters incoming IM messages before a top banner is built. Red-packet received, generated
     * and expired messages are dropped without a banner.
     */
    public void onRongMessageEvent(Message message) {
        if (!(message.getContent() instanceof RCRPacketReceiveOkMsg) && !(message.getContent() instanceof RCRPacketGenerateOkMsg) && !(message.getContent() instanceof RCRPacketExpiresMsg)) {
            // The current user's own automatic greeting is dropped and only logged. A greeting
            // from anyone else, or any non-greeting message, goes on to the next check.
            if (!isMyWelcomeHi(message) || !message.getSenderUserId().equals(String.valueOf(UserHelper.getUserId()))) {
                // A banner is shown only while this activity is current and the message comes from
                // a private conversation. Group or system conversations are ignored.
                if (ActivityTracker.instance().getCurrentActivity() == this && message != null && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    // Banner building is passed through runOnUiThread, so this method may be
                    // called from any thread.
                    runOnUiThread(new ImStartRunnable(this, message));
                    return;
                }
                return;
            }
            LogUtils.i("xxxxx", "消息到达，弹出浮框不显示");
        }
    }

    /**
     * Records when the room left the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // onResume compares against this time to decide whether to refresh the web popup.
        this.refleshH5WebViewTime = System.currentTimeMillis();
        if (!isFinishing()) {
            boolean isSharing = ShareDlg.isSharing;
        }
    }

    /**
     * The user's slide-to-switch setting overrides every caller. When it is off, manual scrolling
     * stays disabled whatever is requested.
     */
    public void setEnableManualScroll(boolean enable) {
        // When the setting is on, the requested value is passed through unchanged.
        if (UserHelper.getUserInfo().getNotifySwitchData().isEnableSlideSwitchRoom()) {
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableManualScroll(enable);
        } else {
            ((LiveAudioRoomBinding) this.binding).roomSwitchLayout.setEnableManualScroll(false);
        }
    }
}
