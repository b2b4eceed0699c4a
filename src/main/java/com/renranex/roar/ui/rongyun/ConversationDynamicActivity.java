package com.renranex.roar.ui.rongyun;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.download.DownloadManager;
import com.renranex.roar.entity.EscortIncomeInfoData;
import com.renranex.roar.entity.FriendLiness;
import com.renranex.roar.fragment.CusPermissionFragment;
import com.renranex.roar.network.repository.ContentCheckRepository;
import com.renranex.roar.network.repository.EscortRepository;
import com.renranex.roar.network.repository.OnlineStatusRepository;
import com.renranex.roar.network.repository.SocialRepository;
import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.result.UserOnlineInfoResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.activity.BannerActivity;
import com.renranex.roar.ui.activity.MyChatProfitActivity;
import com.renranex.roar.ui.activity.RedPackageGetDetailActivity;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.dialog.CommonWordsDialog;
import com.renranex.roar.ui.dialog.CpCardDialog;
import com.renranex.roar.ui.dialog.CpTaskDialog;
import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.ui.jchat.ChatConfigInit;
import com.renranex.roar.ui.jchat.ChatMoreDialog;
import com.renranex.roar.ui.jchat.JChatHelper;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.ui.rongyun.message.RCRPacketApprenticeReminderMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketEscortAuthenticationMsg;
import com.renranex.roar.ui.rongyun.message.RCRPacketGreenReminderMsg;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.TweenAnimationUtils;
import com.renranex.roar.utils.CpHelper;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.GiftEffectManager;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.SourceManager;
import com.renranex.roar.utils.SvgaParserHolder;
import com.renranex.roar.utils.TimeUtils;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UnreadCountManager;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundRelativeLayout;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.renranex.roar.widget.waterwave.WaterWaveAnimation;
import com.renranex.roar.widget.waterwave.WaveView;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.PrivateChatGiftNotify;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AgoraEngineManager;
import unnamed.SpHelper;

public class ConversationDynamicActivity extends FragmentActivity implements DataObserver {
    private final int whatCodeFirst = 0x1023, whatCodeSecond = 0x1024, whatCodeThird = 0x1025, whatCodeFourth = 0x1026;
    /**
     * Message codes that ActivityHandler switches on. Each periodic code re-posts itself after it
     * is handled, so one send starts a loop that runs until removeMessages or onDestroy clears it.
     */
    private final int handlerWhatLiveCheck = 0x1027,
            handlerWhatFollowCheck = 0x1028,
            handlerWhatHideCardIcon = 0x1029,
            handlerWhatProfit = 0x1030;
    /**
     * Poll intervals in milliseconds: 5000 for the live-room and profit loops, 3000 for the
     * follow-status loop.
     */
    private final long checkDelayLong = 5 * 1000, followCheckDelay = 3 * 1000;
    private final float intimacyThreshold = 0.2f;//亲密度小于该值显示星级，大于该值显示进度条
    /**
     * textChecking is raised by sendTextMsg while the server text check runs, and is lowered again
     * on each onResume.
     */
    boolean textChecking = false, imgChecking = false;
    /**
     * Peer id from the intent URI's targetId query parameter. Many methods parse it with
     * Integer.parseInt or Integer.valueOf, so a non-numeric value throws there.
     */
    String targetId;
    private boolean hasInitData;
    private String conversationTitle;
    private TextView titleTextView;
    private ImageView rightActionBtn;
    private ImageView backView;
    private ImageView mBackBtn;
    private TextView moreActionView;
    private TextView escortAssistanceBtn;
    ConversationFragment conversationFragment;
    Conversation.ConversationType conversationType;
    UserOnlineInfoResult onlineInfo;
    /**
     * Created in onCreate before getIntentDate and initView, because initView posts the first
     * follow-check message through it.
     */
    ActivityHandler activityHandler = null;
    private RoundTextView relationTypeView;
    private View systemSignView;
    ImageView giftTextView;
    private LinearLayout messageScrollLayout;
    private View dialogView;
    private boolean isFromLive;
    private RoundRelativeLayout imNewFlagLayout;
    private TextView imNewFlagCountView;
    private ImageView escortIconView;
    private HeadsetPlugReceiver headsetReceiver;
    /**
     * Last profile returned for the peer, set by updateIntimacyStatusBar. It stays null until that
     * arrives, and the gift, call and intimacy-page paths check for null before using it.
     */
    SimpleUserResult targetUserInfo;
    private ChatMoreDialog moreDialog = null;
    /**
     * Passed to the CP task dialog in showCPValueDlg; it stays empty unless other code sets it.
     */
    String targetRoomId = "";
    /**
     * Gates updateProfit together with the current user's welcome-user flag.
     */
    boolean isRichUser = false;
    // Follow state of the target user; set by the follow callbacks.
    boolean isFollowed = false, isFriend = false;
    // Exemptions from the reply-only rule for flagged users; off unless set.
    boolean riskCheckSkipped = false, consecutiveSendAllowed = false;
    /**
     * Read from the intent extras. When true, initView stops audio playback and opens the
     * common-words dialog for this target.
     */
    private boolean openCommonWordPanel = false;

    /**
     * Reports the flag read in checkFromLiveTheme, which chooses the dialog theme and the
     * translucent full-window layout in checkoutIsFromLive.
     */
    public boolean isFromLive() {
        return isFromLive;
    }

    /**
     * Reads the whole file at path into memory in 1024-byte chunks and returns it Base64-encoded
     * with Base64.DEFAULT, which wraps lines every 76 characters. On IOException the stack trace
     * is printed and the still-empty array is encoded, so no exception reaches the caller.
     */
    public static String GetImageStr(String path) {
        byte[] data = new byte[0];

        // 读取图片字节数组
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 对字节数组Base64编码
        return Base64.encodeToString(data, Base64.DEFAULT);// 返回Base64编码过的字节数组字符串
    }

    /**
     * Uses the same encoding as GetImageStr but reads through a ContentResolver, so content URIs
     * work. Any IOException from readBytes leaves the result as its initial value.
     */
    public static String fileUriToBase64(Uri fileUri, ContentResolver cr) {
        String imageString = "";
        try {
            byte[] img = readBytes(fileUri, cr);
            imageString = Base64.encodeToString(img, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageString;
    }

    /**
     * Copies the stream for uri into a byte array. The finally block closes the stream even when
     * read throws, and the IOException still propagates to the caller.
     */
    private static byte[] readBytes(Uri uri, ContentResolver cr) throws IOException {
        InputStream inputStream = null;
        inputStream = cr.openInputStream(uri);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
        return byteBuffer.toByteArray();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs in one try block, so an exception part way through leaves the later
        // steps undone without crashing the activity. Order matters here. The theme must be chosen
        // before setContentView inflates views. The layout must exist before enterFragment looks
        // up the fragment. initView must find the views before setActionBar attaches listeners to
        // them.
        try {
            super.onCreate(savedInstanceState);
            checkFromLiveTheme();
            setContentView(R.layout.rong_activity);
            // Colors the status and navigation bars to match the dark background, with light icons
            // and keyboard-aware layout, on API 17 and above only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ImmersionBar.with(this).titleBar(R.id.titleBar).statusBarColor(R.color.color_1B1D2B).navigationBarColor(R.color.color_1B1D2B)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarDarkIcon(false, 0.2f)
                        .keyboardEnable(true)
                        .init();
            }
            final Intent intent = getIntent();
            activityHandler = new ActivityHandler(this);
            // Installs global RongIM hooks for outgoing messages, conversation clicks and image
            // sends. The send and image hooks are removed again in onDestroy.
            registerOnSendListener(true);
            setConversationClickListener();
            registerFilterOnSendImage(true);
            getIntentDate(intent);
            initView();
            setActionBar();
            // Every key registered here is dropped in one step by removeObserver(this) in
            // onDestroy. The events are handled in onDataChanged.
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHOW_RECORD_AUDIO_FINISH, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_IM_RESET_FUN_VIEW, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_IM_CP_VALUE_CHANGED, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_IM_CP_SHOW_DAILY_TASK_DLG, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_IM_CP_SHOW_CP_VALUE_FIRST, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHAT_RED_PACKET_RECEIVE_OK, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_MY_INTIMACYPAGE, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FRIENDLINESS_SCORE_CHANGE, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KILL_CONVERSATION_ACTIVITY, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SKIT_WEB_VIEW, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MESSAGE_COUNT, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ESCORT_USER_INCOME, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CHAT_UP, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_START_CALL, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_PRIVATE_CHAT_GIFT_NOTIFY, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_UPDATE_CONVERSATION_DETAIL, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_PRIVATE_CHAT_GIFT_DIALOG_DISMISS, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_EXCHANGE_TOGGLE_ICON, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_SHOW_DETAIL, this);
            ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_FAMILY_DETAIL_INFO, this);

            // Reconnects the IM session when the user is logged in but the connection flag is
            // down, so messages can load.
            if (UserHelper.INSTANCE.isAlreadyLogin() && !UserHelper.INSTANCE.getRongConnFlag()) {
                UserHelper.INSTANCE.connectRongIM();
            }
            // Loads only the single newest stored private message with the peer;
            // TemplateIdCallback handles the result.
            seeHiTest();
            // Sent with false here and with true in finish, so the two calls must stay paired.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SOFT_ENABLE, false);

            // Enables Agora playback and local audio for voice messages. finish sets the same two
            // flags again on the way out.
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
            AudioPlayManager.getInstance().setRoarAudioPlayLister(new AudioPlayChannelListener(this));
            AudioRecordManager.getInstance().setmRoarAudioRecordLister(new ConversationAudioRecordListener(this));
            // Follows headset plug events to switch audio routing. Output starts on the speaker
            // until a plug event says otherwise.
            headsetReceiver = new HeadsetPlugReceiver();
            this.registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            AudioPlayManager.getInstance().changeToSpeaker(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setContentView, because setTheme only affects views inflated afterwards.
     * That is why a chat opened from a live room gets the dialog style.
     */
    private void checkFromLiveTheme() {
        if (getIntent().getExtras() != null) {
            isFromLive = getIntent().getBooleanExtra("is_from_live", false);
            if (isFromLive) {
                setTheme(R.style.ActivityDialogStyle);
            }
        }
    }

    /**
     * Returns one random uppercase ASCII letter. 65 plus a value in 0..25 gives 'A' through 'Z';
     * for example 65 + 7 = 72 is 'H'.
     */
    public String getLargeLetter() {
        int nums = 65 + new Random().nextInt(26);
        char res = (char) nums;
        return String.valueOf(res);
    }

    /**
     * Returns a random int in [0, bound). A bound of zero or below returns 0 instead of letting
     * Random throw IllegalArgumentException.
     */
    public int getNum(int bound) {
        if (bound > 0) {
            return (new Random().nextInt(bound));
        }
        return 0;
    }

    /**
     * Blocking text check run before a message goes out; non-text content passes at once. For
     * text, TextRiskCheckTask runs on DownloadManager and counts down the latch, and the calling
     * thread waits up to 3000 ms. If the wait times out, the message is allowed through. An
     * interrupt keeps whatever flag value the task has written. A false result shows a toast and
     * is returned for the caller to act on.
     */
    final boolean doSendAndCheckShuMei(Message message) {
        CountDownLatch downLatch = new CountDownLatch(1);
        // Reset before the task starts, so a pass left over from an earlier message cannot carry
        // into this one.
        textCheckPassed = false;
        if (message.getContent() instanceof TextMessage) {
            DownloadManager.instance().execute(new TextRiskCheckTask(this, message, downLatch));
        } else {
            return true;
        }
        try {
            long startMs = System.currentTimeMillis();
            boolean completed = downLatch.await(3000L, TimeUnit.MILLISECONDS);
            long waitedMs = System.currentTimeMillis() - startMs;

            // 检测等待超时则放行
            if (!completed) {
                textCheckPassed = true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!textCheckPassed) {
            ToastUtils.showToast("内容违规，发送失败");
        }
        return textCheckPassed;
    }

    private void seeHiTest() {
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new TemplateIdCallback(this));
    }


    /**
     * Parses the conversation URI. For example, .../conversation/private?targetId=123&title=Chat
     * gives targetId 123, title Chat and type PRIVATE, taken from the upper-cased last path
     * segment. A non-empty conv_title extra replaces the URI title. Any exception, such as an
     * intent without data, is swallowed and leaves the fields as they were, and enterFragment is
     * then skipped.
     */
    private void getIntentDate(Intent intent) {
        try {
            targetId = intent.getData().getQueryParameter("targetId");
            // Mirrored into the static field so code without an activity reference can see which
            // peer is open. onDestroy clears it.
            currentTargetId = targetId;
            conversationTitle = intent.getData().getQueryParameter("title");
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                autoSendHiMsg = bundle.getBoolean("auto_send_hi_msg", false);
                replyHiMsg = bundle.getBoolean("reply_hi_msg", false);
                String _conv_title = bundle.getString("conv_title", "");
                openCommonWordPanel = bundle.getBoolean("OPEN_COMMOM_WORD_PANNEL", false);
                if (!TextUtils.isEmpty(_conv_title)) {
                    conversationTitle = _conv_title;
                }
            }
            conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
            enterFragment(conversationType, targetId);
        } catch (Exception e) {

        }
    }

    boolean isMarked = false;
    private boolean isPending = false, isReady = false;
    /**
     * Set from the extras. onResume sends the ice-breaker text once and clears the flag, so later
     * resumes do not resend it.
     */
    private boolean autoSendHiMsg = false;
    boolean replyHiMsg = false;

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);//加载fragment
        if (mConversationType != null) {
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                    .appendPath(mConversationType.getName().toLowerCase()).appendQueryParameter("targetId", mTargetId).build();
            conversationFragment.setUri(uri);
        }
        conversationFragment.setOnRecordListener(new RecordStateListener(this));
    }

    /**
     * True installs SendMessageListener on the RongIM instance; false clears it with null, as
     * onDestroy does.
     */
    private void registerOnSendListener(boolean flag) {
        if (flag) {
            RongIM.getInstance().setSendMessageListener(new SendMessageListener(this));
        } else {
            RongIM.getInstance().setSendMessageListener(null);
        }
    }

    /**
     * Same on/off pattern for SendImageManager: true sets SendImageListener, false releases it.
     */
    private void registerFilterOnSendImage(boolean flag) {
        if (!flag) {
            SendImageManager.getInstance().releaseOnSendImageLister();
        } else {
            SendImageManager.getInstance().setmOnSendImageLister(new SendImageListener(this));
        }
    }

    /**
     * Adapter that exposes a view's layout-param width as the int property trueWidth, so
     * ObjectAnimator can animate it through getTrueWidth and setTrueWidth. The animator finds
     * these methods by the property name, so renaming either one breaks the animation.
     */
    private static class ViewWidthHolder {
        private View view;

        public ViewWidthHolder(View view) {
            this.view = view;
        }

        public int getTrueWidth() {
            return view.getLayoutParams().width;
        }

        public void setTrueWidth(int width) {
            // Changing the layout params alone does not re-measure the view; requestLayout makes
            // each animation step visible.
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }

    /**
     * Builds the two lines shown by the profit flipper. Index 0 starts as a zero figure for today
     * and is kept in todayProfitView so later updates can rewrite it. Index 1 is a fixed caption.
     * Both use 10sp centered red text.
     */
    private List<TextView> getViews() {
        List<TextView> textViews = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextView textView = new TextView(this);
            if (0 == i) {
                todayProfitView = textView;
                textView.setText("今日 0");
            } else {
                textView.setText("聊天收益");
            }
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.color_fd2319));
            textViews.add(textView);
        }
        return textViews;
    }

    /**
     * State for the ice-breaker and CP wave panel. iceSvgaEntity caches the parsed HI animation:
     * playIceSvga reuses it when it is non-null and otherwise decodes the asset again.
     */
    boolean isIceShown = false;
    WaterWaveAnimation waterWaveHelper = null;
    SVGAImageView iceSvgView = null;
    WaveView cpWaveView = null;
    TextView cpValueTv = null;
    RelativeLayout iceLayout = null, waveLayout = null;
    ImageView cpValueTipView = null;
    CheckedTextView offlineView = null;
    RoundTextView addFollowBtn = null;
    private TextView nickNameView = null;
    RoundImageView userHeadView = null;
    private LinearLayout nickNameLayout = null;
    private ImageView officialIconView = null;
    private LinearLayout intimacyStatusBar = null;
    private RatingBar ratingBar = null;
    private TextView sourceChannelView = null;
    private RoundRelativeLayout intimacyProgressBar = null;
    private TextView intimacyValueView = null;
    private View intimacyProgressView = null;
    ImageView lightImg = null;
    SVGAImageView svgaStateView = null;
    SVGAVideoEntity iceSvgaEntity = null;
    boolean iceSvgaPlayed = false;

    /**
     * Attaches click listeners to views found in initView, so initView must run first. Official
     * accounts get a plain title bar and no intimacy bar. Ids 10000, 10001 and 10002 also lose the
     * more-actions button, and id 10002 fetches friendliness info. Other peers get the chat action
     * bar, an immediate intimacy refresh and the 5-second live-check loop. Exceptions are
     * swallowed, so a failure part way leaves the rest of the bar unconfigured.
     */
    private void setActionBar() {
        View titleLayout = findViewById(R.id.commTitleLayout);
        View charActionBar = findViewById(R.id.charActionBar);
        backView.setOnClickListener(new FinishButtonListener(ConversationDynamicActivity.this));
        mBackBtn.setOnClickListener(new CloseClickListener(this));
        moreActionView.setOnClickListener(new MoreDialogClickListener(this));
        rightActionBtn = (ImageView) findViewById(R.id.rightActionBtn);
        rightActionBtn.setOnClickListener(new UserSettingClickListener(this));

        addFollowBtn.setOnClickListener(new FollowClickListener(this));
        userHeadView.setOnClickListener(new OnlineStatusClickListener(this));
        nickNameLayout.setOnClickListener(new ConversationOnlineClickListener(this));
        try {
            if (UserHelper.INSTANCE.isOfficialUser(targetId)) {
                setVisibility(titleLayout, View.VISIBLE);
                charActionBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(charActionBar, View.GONE);
                titleTextView = (TextView) findViewById(R.id.txt1);
                setActionBarTitle(conversationTitle);
                intimacyStatusBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(intimacyStatusBar, View.GONE);
                if ("10000".equals(targetId) || "10001".equals(targetId) || "10002".equals(targetId)) {
                    moreActionView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(moreActionView, View.GONE);
                } else {
                    moreActionView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(moreActionView, View.VISIBLE);
                }
                if ("10002".equals(targetId)) {
                    UserRepository.instance.getFriendNessInfo(targetId, String.valueOf(UserHelper.getUserId())).enqueue(new CheckMessagesCallback(this));
                }
            } else {
                setVisibility(titleLayout, View.GONE);
                charActionBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(charActionBar, View.VISIBLE);
                intimacyStatusBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(intimacyStatusBar, View.GONE);
                updateIntimacyActionsBar();
                checkIsInRoom();
            }
        }catch (Exception e){

        }
    }

    private void setActionBarTitle(String title) {
        titleTextView.setText(title);
    }


    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request and returns false, and the answer arrives later in onRequestPermissionsResult under
     * requestCode.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }

        return true;
    }

    private void setConversationClickListener() {
        RongIM.setConversationClickListener(new ConversationClickHandler(this));
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registrations. Removing all handler messages stops the live, follow
        // and profit loops, which would otherwise keep re-posting themselves. The receiver is
        // unregistered only if it exists, since onCreate's try block may have failed before
        // creating it.
        super.onDestroy();

        currentTargetId = null;
        activityHandler.removeCallbacksAndMessages(null);
        ObserverCenter.getInstance().removeObserver(this);
        registerOnSendListener(false);
        registerFilterOnSendImage(false);
        SourceManager.INSTANCE.clear();
        AudioPlayManager.getInstance().releaseRoarAudioPlayLister();
        AudioRecordManager.getInstance().setmRoarAudioRecordLister(null);
        GiftEffectManager.INSTANCE.release(this);
        if (null != headsetReceiver) {
            unregisterReceiver(headsetReceiver);
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(final Intent intent) {
        // Reuses this instance for a new conversation. setIntent runs first so later getIntent
        // calls see the new extras; then the target is re-read and the views and bar are rebuilt.
        // isFromLive is not re-read here, so the layout keeps the mode chosen at creation, and
        // observers and global listeners stay as registered in onCreate.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentDate(intent);
        initView();
        setActionBar();
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK);
    }

    boolean isCanUpdateTargetIdInfo = false;
    /**
     * Id of the greeting message used by the analytics events; while it is empty, nothing is
     * reported.
     */
    String welcomeMessageId = "";

    @Override
    protected void onResume() {
        // Refreshes per-visit state. Follow status and the peer profile are fetched on every
        // resume. User info is fetched once per ChatConfigInit open flag. CP membership is
        // re-checked, and the ice-breaker text is sent at most once.
        super.onResume();

        // Guards Integer.valueOf below: an absent id, an empty id and the literal text null are
        // all skipped.
        if (targetId != null && !TextUtils.isEmpty(targetId) && !"null".equals(targetId)) {
            getIfFollowed(Integer.valueOf(targetId));
            updateTargetIdAvatar();
        }
        if (ChatConfigInit.getIsOpen()) {
            if (!hasInitData) {
                initData();
            }
            ChatConfigInit.setIsOpen(false);
        }
        getIfInCp();
        if (autoSendHiMsg) {
            sendTextMsg(CpHelper.getIceString());
            autoSendHiMsg = false;
        }
        // Clears the in-progress flag raised by sendTextMsg, so a check interrupted by leaving the
        // screen does not stay set.
        textChecking = false;
        // Without the floating escort tag, the one-on-one voice bar is hidden and the 50dp bottom
        // list padding added in setVisibleEscort is removed.
        if (!EscortVoiceManager.instance.floatTagSuspensionIsVisible()) {
            if (conversationFragment != null) {
                LinearLayout tvOneOnOneSend = conversationFragment.getTvOneOnOneSend();
                tvOneOnOneSend.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvOneOnOneSend, View.GONE);
                conversationFragment.getmList().setPadding(0, 0, 0, 0);
            }
        }

        // Gives the adapter the current user's id and avatar, so the user's own messages render
        // with up-to-date data.
        if (conversationFragment != null && conversationFragment.getmListAdapter() != null) {
            conversationFragment.getmListAdapter().setUserId(UserHelper.getUserId() + "");
            conversationFragment.getmListAdapter().setUserAvatar(UserHelper.getUserInfo().getAvatar());
        }
    }

    private void initData() {
        // Starts an async user-info request; UserInfoLoadListener receives the result.
        UserHelper.INSTANCE.requestUserInfo(new UserInfoLoadListener(this));
    }

    CpCardDialog escortDlg = null;

    /**
     * Two exclusive cases decide the one-on-one bar. If the peer is an escort and the current user
     * is not, the bar opens an escort voice call. If the current user is an escort and the peer is
     * not, today's income is fetched and the bar asks for record permission first. When both or
     * neither are escorts, the bar is left as it was.
     */
    private void checkEscortInfo(SimpleUserResult simpleUserResult) {
        if (simpleUserResult.isEscort()) {
            escortIconView.setVisibility(View.VISIBLE);
            if (!UserHelper.getUserInfo().isEscort() && conversationFragment != null) {
                setTvOneOnOne();
                conversationFragment.getTvOneOnOneSend().setOnClickListener(new EscortVoiceClickListener(this,simpleUserResult));
            }
        }

        if(UserHelper.getUserInfo().isEscort()){
            UserRepository.instance.getEscortIncomeInfo(UserHelper.INSTANCE.getAccessToken()).enqueue(new EscortIncomeCallback(this));
            if(!simpleUserResult.isEscort() && conversationFragment != null) {//为陪陪&&对方不是陪陪
                setTvOneOnOne();
                conversationFragment.getTvOneOnOneSend().setOnClickListener(new RecordPermissionClickListener(this));
            }
        }
    }

    private void setTvOneOnOne() {
        // Shows the bar unless an escort voice channel is already open with this same peer. Any
        // exception while reading the channel, such as missing voice data or a non-numeric
        // targetId, also shows it.
        try {
            if (EscortVoiceManager.instance.getEscortVoiceData().getCurrChannelData() == null ||
                    UserHelper.getSimpleUserId(EscortVoiceManager.instance.getEscortVoiceData().getCurrChannelData().getUser()) != (Integer.parseInt(targetId)))
                setVisibleEscort();
        } catch (Exception e) {
            e.printStackTrace();
            setVisibleEscort();
        }
    }

    private void setVisibleEscort(){
        // Reveals the bar and pads the list bottom by 50dp so the last message is not covered. It
        // then decodes the escort phone animation, which SvgaLoopCallback receives.
        LinearLayout tvOneOnOneSend = conversationFragment.getTvOneOnOneSend();
        tvOneOnOneSend.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvOneOnOneSend, View.VISIBLE);
        conversationFragment.getmList().setPadding(0, 0, 0, ScreenUtil.dp2px(50));
        String data = "svga/escort_phone_w.svga";
        SvgaParserHolder.getParser().decodeFromAssets(data, new SvgaLoopCallback(this));
    }

    /**
     * Static, so it outlives the instance that set it until onDestroy clears it. With two chat
     * activities alive, the last one to run getIntentDate wins, and destroying either one clears
     * it.
     */
    public static String currentTargetId = null;
    private CpTaskDialog cpValueDlg = null;

    /**
     * Keeps a single CpTaskDialog for the activity's life. A call while the dialog is showing is
     * ignored; otherwise the room and user ids are refreshed before it is shown.
     */
    final void showCPValueDlg() {

        if (null == cpValueDlg) {
            cpValueDlg = new CpTaskDialog(this);
        }
        if (cpValueDlg.isShowing()) {
            return;
        }
        cpValueDlg.setTargetRoomId(targetRoomId);
        cpValueDlg.setTargetUserId(targetId);
        cpValueDlg.show();

    }


    /**
     * Runs the polling loops on the thread that created it, the main thread in onCreate. The weak
     * reference only gates the switch; the cases call the enclosing activity's members directly.
     * Each case re-posts only after its work, so an exception in the work is swallowed and ends
     * that loop.
     */
    class ActivityHandler extends Handler {
        private WeakReference<ConversationDynamicActivity> activityRef;

        public ActivityHandler(ConversationDynamicActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                if (activityRef.get() != null) {
                    switch (msg.what) {
                        // Every 5 s, refreshes the name, the intimacy bar and the online info,
                        // then schedules the next round.
                        case handlerWhatLiveCheck:
                            updateIntimacyActionsBar();
                            refreshOnlineInfo();
                            sendEmptyMessageDelayed(handlerWhatLiveCheck, checkDelayLong);
                            break;
                        // Every 3 s, re-queries the mutual follow status for the peer.
                        case handlerWhatFollowCheck:
                            getBothFans(Integer.valueOf(targetId));
                            activityHandler.sendEmptyMessageDelayed(handlerWhatFollowCheck, followCheckDelay);
                            break;
                        // One-shot message that hides the CP value tip.
                        case handlerWhatHideCardIcon:
                            cpValueTipView.setVisibility(View.GONE);
                            break;
                        // Every 5 s, refreshes red packet profit when updateProfit's conditions
                        // hold.
                        case handlerWhatProfit: {
                            updateProfit();
                            sendEmptyMessageDelayed(handlerWhatProfit, checkDelayLong);
                            break;

                        }

                        default:
                            break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private ViewFlipper viewFlipper = null;
    LinearLayout profitLayout = null;
    TextView todayProfitView = null;

    /**
     * Fills the ViewFlipper with the two lines from getViews and starts cycling them with push-up
     * in and out animations. Each call adds the lines again as new children.
     */
    final void initFliView() {
        List<TextView> flipperViews = getViews();
        int listSize = flipperViews.size();
        for (int i = 0; i < listSize; i++) {
            viewFlipper.addView(flipperViews.get(i));
        }
        viewFlipper.setInAnimation(this, R.anim.push_up_in);
        viewFlipper.setOutAnimation(this, R.anim.push_up_out);
        viewFlipper.startFlipping();
    }

    /**
     * Looks up every view used later, then configures the screen by peer type. For official
     * accounts the official icon shows and the more and escort buttons hide. The escort button
     * comes back for an escort assistant. For the apprentice assistant it comes back with the
     * label 设置 and its own listener; when both hold, the apprentice setup runs last and wins.
     * Other peers start the follow-check loop instead.
     */
    private void initView() {

        iceLayout = (RelativeLayout) findViewById(R.id.iceV);
        iceSvgView = (SVGAImageView) findViewById(R.id.iceSvg);
        cpWaveView = (WaveView) findViewById(R.id.cpWaveView);
        waveLayout = (RelativeLayout) findViewById(R.id.waveV);
        cpValueTv = (TextView) findViewById(R.id.cpValueTv);
        cpValueTipView = (ImageView) findViewById(R.id.cpValueTipV);
        offlineView = (CheckedTextView) findViewById(R.id.offline);
        addFollowBtn = (RoundTextView) findViewById(R.id.addFollowBtn);
        officialIconView = findViewById(R.id.officalIcon);
        profitLayout = (LinearLayout) findViewById(R.id.profitLayout);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFli);
        giftTextView = (ImageView) findViewById(R.id.animGiftText);
        nickNameView = (TextView) findViewById(R.id.nickName);
        userHeadView = findViewById(R.id.userHeadPic);
        nickNameLayout = findViewById(R.id.nickNameLayout);
        backView = (ImageView) findViewById(R.id.back);
        mBackBtn = findViewById(R.id.mBackBtn);
        moreActionView = (TextView) findViewById(R.id.moreAction);
        escortAssistanceBtn = findViewById(R.id.btnEscortAssistance);
        intimacyStatusBar = (LinearLayout) findViewById(R.id.intimacyStatusBar);
        ratingBar = findViewById(R.id.ratingBar);
        intimacyProgressBar = findViewById(R.id.intimacyProgressBar);
        intimacyValueView = findViewById(R.id.intimacyValue);
        intimacyProgressView = findViewById(R.id.intimacyProgressView);
        lightImg = findViewById(R.id.lightImg);
        svgaStateView = findViewById(R.id.svgaState);
        sourceChannelView = findViewById(R.id.sourceChannel);
        relationTypeView = findViewById(R.id.tvRelationType);
        systemSignView = findViewById(R.id.ivSystemSign);
        messageScrollLayout = findViewById(R.id.message_scroll_layout);
        dialogView = findViewById(R.id.view_dialog);
        imNewFlagLayout = findViewById(R.id.im_new_flag);
        imNewFlagCountView = findViewById(R.id.im_new_flag_count);
        escortIconView = findViewById(R.id.ivEscort);

        try {
            if (UserHelper.INSTANCE.isOfficialUser(targetId)) {
                officialIconView.setVisibility(View.VISIBLE);
                moreActionView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moreActionView, View.GONE);
                escortAssistanceBtn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(escortAssistanceBtn, View.GONE);
                if(UserHelper.INSTANCE.isEscort(targetId)){
                    escortAssistanceBtn.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(escortAssistanceBtn, View.VISIBLE);
                    escortAssistanceBtn.setOnClickListener(new EscortSettingClickListener(ConversationDynamicActivity.this));
                }
                if(UserHelper.INSTANCE.isApprenticeAssistant(targetId)){
                    escortAssistanceBtn.setText("设置");
                    escortAssistanceBtn.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(escortAssistanceBtn, View.VISIBLE);
                    escortAssistanceBtn.setOnClickListener(new ApprenticeAssistantClickListener(this));
                }
            } else {
                checkIsFavBoth();
                moreActionView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(moreActionView, View.VISIBLE);
                escortAssistanceBtn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(escortAssistanceBtn, View.GONE);
            }
        }catch (Exception e){

        }
        // Requests the rich-user ids for the peer; WelcomeUserCallback receives the result.
        UserRepository.instance.getRichIDSResult(targetId,UserHelper.INSTANCE.getAccessToken()).enqueue(new WelcomeUserCallback(this));
        checkoutIsFromLive();
        try {
            // Official accounts get no input area; any other peer gets it back, which matters when
            // onNewIntent switches peers.
            if (conversationFragment != null) {
                if (UserHelper.INSTANCE.isOfficialUser(targetId)) {
                    conversationFragment.hideInputLayout(true);
                } else {
                    conversationFragment.hideInputLayout(false);
                }
            }
        }catch (Exception e){

        }
        setGiftToggle();
        // Stops any playing voice message before the common-words dialog opens for this target.
        if(openCommonWordPanel){
            AudioPlayManager.getInstance().stopPlay();
            CommonWordsDialog commonWordsDialog = new CommonWordsDialog(this);
            commonWordsDialog.setMTargetId(targetId);
            commonWordsDialog.show();
        }
    }

    /**
     * From a live room, the screen becomes a full-window dialog over a translucent background, and
     * tapping dialogView finishes it. Below API 30, the decor view is padded by the navigation bar
     * height so the input is not hidden. The keyboard starts hidden and pans rather than resizes.
     * Otherwise the scroll area gets the normal dark background.
     */
    private void checkoutIsFromLive() {
        if (isFromLive) {
            messageScrollLayout.setBackgroundResource(R.color.translucent);
            setVisibility(dialogView, View.VISIBLE);
            dialogView.setOnClickListener(new FinishClickListener(this));

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
            if (android.os.Build.VERSION.SDK_INT < 30) {
                getWindow().getDecorView().setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeight2(this));
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            messageScrollLayout.setBackgroundResource(R.color.color_1B1D2B);
        }
    }

    /**
     * Outcome table: when the ice panel has not been shown, the result is VISIBLE whatever isShow
     * is. When it has been shown, true gives GONE and false gives VISIBLE. onDataChanged passes
     * false, so that path always makes the panel visible.
     */
    private void toogleIceV(boolean isShow) {
        if (isIceShown) {
            if (isShow) {
                setVisibility(iceLayout, View.GONE);
            } else {
                setVisibility(iceLayout, View.VISIBLE);
            }
        } else {
            setVisibility(iceLayout, View.VISIBLE);
        }
    }

    /**
     * Counter that guards checkGiftMessage, so the 100-message gift scan runs at most once per
     * instance.
     */
    private int giftCheckCount = 0;

    /**
     * 文本内容检测是否通过
     */
    volatile boolean textCheckPassed = false;

    /**
     * Reports the greeting-view event at most once per peer on this device. An empty id or an
     * already set WELCOME_TRACK_SEE<targetId> flag returns false. Otherwise the event is tracked
     * with the message and peer ids, the flag is committed synchronously and true is returned. A
     * JSONException skips the event but still sets the flag.
     */
    private boolean doTrackSee(String welcomeMessageId) {
        boolean isReport = false;
        if (TextUtils.isEmpty(welcomeMessageId))
            return isReport;
        if (SpHelper.getBoolean("WELCOME_TRACK_SEE" + targetId, false))
            return isReport;
        LogUtils.i("welcomeTrack", "上报 查看打招呼,welcomeId = welcomeId" + welcomeMessageId);
        JSONObject seeWelcomeSayHiJO = new JSONObject();
        try {
            seeWelcomeSayHiJO.put("内容ID", welcomeMessageId);
            JSONObject jo = new JSONObject();
            jo.put("MessageContentID", welcomeMessageId);
            jo.put("AutoSayHiUserID", targetId);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_CheckAutoSayHi(), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SpHelper.edit().putBoolean("WELCOME_TRACK_SEE" + targetId, true).commit();
        isReport = true;
        return isReport;
    }

    /**
     * Builds an id by concatenation. For example, peer 123 gives 123, then a random UUID, the
     * current millis, a number below 100000000 and one letter from A to Z.
     */
    final String getMessageId() {
        return targetId + UUID.randomUUID().toString() + System.currentTimeMillis() + getNum(100000000) + getLargeLetter();
    }

    /**
     * Tracks the follow tap first, then sends the follow request; AddFollowCallback handles the
     * reply.
     */
    final void addFollow(int userId) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatFollow());
        SocialRepository.instance.addFollow(userId).enqueue(new AddFollowCallback(this));
    }

    /**
     * Cancels any queued follow check before posting a new one. Repeated calls, such as initView
     * running again from onNewIntent, then keep a single 3-second loop instead of stacking
     * several.
     */
    private void checkIsFavBoth() {
        activityHandler.removeMessages(handlerWhatFollowCheck);
        activityHandler.sendEmptyMessageDelayed(handlerWhatFollowCheck, followCheckDelay);
    }

    /**
     * Same cancel-then-post pattern for the 5-second live-check loop started from setActionBar.
     */
    private void checkIsInRoom() {
        activityHandler.removeMessages(handlerWhatLiveCheck);
        activityHandler.sendEmptyMessageDelayed(handlerWhatLiveCheck, checkDelayLong);
    }

    /**
     * Requests microphone access through CusPermissionFragment with request code 1000;
     * EscortPermissionResult forwards the outcome to callback.
     */
    final void checkRecordAudioPermission(EscortFloatManager.PermissionSuccessCallback callback) {
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        CusPermissionFragment.Companion.requestPermission(this, permissions, 1000, new EscortPermissionResult(this, callback));
    }

    /**
     * Reports the greeting-reply event once per peer on this device. The
     * WELCOME_TRACK_REPLY<targetId> flag is committed even when welcomeMessageId is empty, so once
     * it is set no later reply for this peer is reported. Errors while tracking are swallowed.
     */
    final void checkTrackReplyWelcome() {
        try {
            if (!SpHelper.getBoolean("WELCOME_TRACK_REPLY" + targetId, false)) {
                LogUtils.i("welcomeTrack", "上报 回复打招呼,id=" + welcomeMessageId);
                if (!TextUtils.isEmpty(welcomeMessageId)) {
                    JSONObject replyWelcomeSayHiJO = new JSONObject();
                    try {
                        replyWelcomeSayHiJO.put("内容ID", welcomeMessageId);
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("AutoSayHiUserID", targetId);
                            jo.put("MessageContentID", welcomeMessageId);
                            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_AnswerAutoSayHi(), jo);
                        } catch (Exception e) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SpHelper.edit().putBoolean("WELCOME_TRACK_REPLY" + targetId, true).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-checks the same flag as doTrackSee and forwards only a non-empty id; doTrackSee repeats
     * both checks.
     */
    final void checkTrackSeeWelcome() {
        try {
            if (SpHelper.getBoolean("WELCOME_TRACK_SEE" + targetId, false)) {
                return;
            }
            if (!TextUtils.isEmpty(welcomeMessageId)) {
                doTrackSee(welcomeMessageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends by content type: images go through sendImageMessage and text through sendMessage, both
     * with 图片 as push content. Content of any other type is not sent.
     */
    private void doSendImgMessage(Message message) {
        if (message.getContent() instanceof ImageMessage) {
            RongIM.getInstance().sendImageMessage(message, "图片", "", false, new ImageMessageSendCallback(this));
        } else if (message.getContent() instanceof TextMessage) {
            RongIM.getInstance().sendMessage(message, "图片", "", new SendMessageCallback(this));
        }
    }

    /**
     * Clears the shared JChatHelper.isBothFans flag before asking, so readers see false until
     * BothFansStatusCallback handles the fresh answer.
     */
    private void getBothFans(int userId) {
        JChatHelper.isBothFans = false;
        SocialRepository.instance.getFollowedStatus(String.valueOf(userId)).enqueue(new BothFansStatusCallback(this));
    }

    /**
     * Skips official accounts. For others, the follow state goes to FollowStatusCallback, and
     * exceptions are swallowed.
     */
    private void getIfFollowed(int userId) {
        try {
            if (UserHelper.INSTANCE.isOfficialUser(targetId)) {
                return;
            }
            SocialRepository.instance.getFollowedStatus(String.valueOf(userId)).enqueue(new FollowStatusCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * Asks for the ids of users in a CP relation; CpIdsCallback handles them. This runs on every
     * resume and on both CP-value events.
     */
    private void getIfInCp() {
        SocialRepository.instance.requestCPUserIDS().enqueue(new CpIdsCallback(this));
    }

    /**
     * Runs only for private chats. The caller's flags, values and text are passed unchanged to
     * LatestDynamicCallback along with the peer's latest dynamic info.
     */
    final void getLatestDynamicInfo(boolean firstFlag, int[] values, String text, boolean secondFlag) {
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return;
        }
        UserRepository.instance.getLatestDynamicInfo(Integer.parseInt(targetId), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new LatestDynamicCallback(this, text, firstFlag, secondFlag, values));
    }

    /**
     * Needs the peer profile, so it does nothing until updateIntimacyStatusBar has run.
     */
    final void goMyIntimacyPage() {
        SimpleUserResult userInfo = targetUserInfo;
        if (userInfo != null) {
            UserHelper.INSTANCE.enterMyIntimacyPage(this, UserHelper.getSimpleUserId(userInfo), targetUserInfo.getNickname());
        }
    }

    /**
     * Opens the peer's profile with the source label 私聊. Integer.valueOf throws for a non-numeric
     * id.
     */
    final void goZonePage() {
        UserHelper.INSTANCE.enterUserPage(this, Integer.valueOf(targetId), "私聊");
    }

    final void lookChatProfit() {
        startActivity(new Intent(this, MyChatProfitActivity.class));
    }

    /**
     * Gift text flies in: it scales from 3x to 1x while translating from (250, -320) to its place,
     * both over 500 ms. The listener is attached after startAnimation but before the first frame,
     * so it still receives the start and end events.
     */
    final void playAnmi() {
        AnimationSet animationSet = TweenAnimationUtils.buildAnimationSet(true,
                TweenAnimationUtils.buildScaleAnimation(3.0f, 1.0f, 3.0f, 1.0f, 500L),
                TweenAnimationUtils.buildTranslateAnimation(250.0f, 0.0f, -320.0f, 0.0f, 500L));
        giftTextView.startAnimation(animationSet);
        animationSet.setAnimationListener(new ConversationAnimationListener(this));
    }

    /**
     * Light sweep: lightImg is made visible and slides 120dp to the right over 2 s.
     * AnimationVisibilityListener handles the end.
     */
    final void playFlylight() {
        lightImg.setVisibility(View.VISIBLE);
        TranslateAnimation animation = TweenAnimationUtils.buildTranslateAnimation(0.0f,
                ScreenUtil.dp2px(120), 0.0f, 0.0f, 2000L, false);
        lightImg.startAnimation(animation);
        animation.setAnimationListener(new AnimationVisibilityListener(this));
    }

    /**
     * Marks the ice animation as played. It then plays the cached entity once or, with no cache,
     * decodes svga/HI.svga and lets SvgaOnceCallback play it. The finish callback is attached in
     * both paths.
     */
    final void playIceSvga() {
        iceSvgaPlayed = true;
        SVGAVideoEntity entity = iceSvgaEntity;
        if (entity == null) {
            SvgaParserHolder.getParser().decodeFromAssets("svga/HI.svga", new SvgaOnceCallback(this));
        } else {
            iceSvgView.setImageDrawable(new SVGADrawable(entity));
            iceSvgView.setLoops(1);
            iceSvgView.startAnimation();
        }
        iceSvgView.setCallback(new IceSvgaCallback(this));
    }

    /**
     * Infinite 8-second linear full turn about the view's center, starting 10 ms after its first
     * frame. setAnimation rather than startAnimation lets it begin on the next draw.
     */
    private void playRotate(ImageView view) {
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(8000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        animation.setStartOffset(10L);
        view.setAnimation(animation);
    }

    final void refreshCPWaveViewLevel() {
        // Fetches the CP task detail for the peer; CpTaskDetailCallback receives it.
        SocialRepository.instance.getCPTaskDetail(targetId).enqueue(new CpTaskDetailCallback(this));
    }

    final void refreshOnlineInfo() {
        LogUtils.i("xxxx", "refreshOnlineInfo()");
        // Fetches the peer's online info; called by the 5-second live-check loop. Integer.valueOf
        // throws for a non-numeric id.
        OnlineStatusRepository.instance.getUserOnlineInfo(Integer.valueOf(targetId)).enqueue(new UserOnlineInfoCallback(this));
    }

    /**
     * Tells the server the greeting was answered, then tracks the reply; a tracking error is
     * swallowed. parseInt throws for a non-numeric id before either step happens.
     */
    final void replyHiMsg() {
        int userId = Integer.parseInt(targetId);
        SocialRepository.instance.meetingReplySayHi(userId).enqueue(new SimpleResultCallback(this));
        try {
            JSONObject jo = new JSONObject();
            jo.put("SayHiUserID", targetId);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_SayHi_Reply_OK(), jo);
        } catch (Exception e) {
        }
    }

    final void sendChat(String content) {
        SocialRepository.instance.sendChat(content).enqueue(new SimpleResultCallback(this));
    }

    /**
     * The text goes through the server content check first, and CheckTextCallback gets the
     * original text along with the verdict. onResume resets textChecking.
     */
    final void sendTextMsg(String text) {
        textChecking = true;
        ContentCheckRepository.instance.checkText(UserHelper.INSTANCE.getAccessToken(), text).enqueue(new CheckTextCallback(this, text));
    }

    /**
     * Shows the count of unread messages from other chats: total unread minus count for this chat.
     * For example, 120 total and 10 here gives 110, shown as 99+. 15 total and 15 here gives 0 and
     * hides the badge.
     */
    private void setMsgFlagCount(int count) {
        int unreadCount = UnreadCountManager.INSTANCE.getTotalUnReadCount() - count;
        setVisibility(imNewFlagLayout, unreadCount > 0 ? View.VISIBLE : View.GONE);
        if (unreadCount > 0) {
            String countText = unreadCount > 99 ? "99+" : "" + unreadCount;
            imNewFlagCountView.setText(countText);
        }
    }

    /**
     * Inserts content locally as an incoming private message in this chat, with the current user's
     * id as sender and received status 1. It appears in the list without being sent to the peer.
     */
    private void setTextContentTip(MessageContent content) {
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, "" + UserHelper.getUserId(),
                new Message.ReceivedStatus(1), content, new LogMessageCallback(this));
    }

    /**
     * Null-tolerant visibility setter that also notifies the VdsAgent tracker, matching the paired
     * calls written out elsewhere.
     */
    final void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
    }

    /**
     * Updates only while the fragment's escort profit area is visible. The money figure is the
     * exchange rate times today's income, floored at 0 and shown with two decimals; for example,
     * rate 0.1 and income 123 give 12.30 元. The raw income is shown beside it.
     */
    final void settingEscortProfitMoney(EscortIncomeInfoData data) {
        ConversationFragment fragment = conversationFragment;
        if (fragment != null && fragment.getEscortProfitLayout().getVisibility() == View.VISIBLE) {
            float money = CacheManager.getExchageRate() * data.getTodayIncome();
            DecimalFormat format = new DecimalFormat("0.00");
            conversationFragment.getEscortProfitMoney().setText(format.format(money < 0.0f ? 0.0 : money) + " 元");
            conversationFragment.getEscortProfitMoneyRemarks().setText("（" + data.getTodayIncome() + " 真爱值）");
        }
    }

    /**
     * Empty ids are ignored; otherwise the card detail is fetched for CardDetailCallback.
     */
    private void showCardDlg(String cardId) {
        if (!TextUtils.isEmpty(cardId)) {
            SocialRepository.instance.getCPCardDetail(cardId).enqueue(new CardDetailCallback(this));
        }
    }

    /**
     * Keeps one dialog per activity and refreshes it with the current peer id and title before
     * each show.
     */
    final void showMoreDlg() {
        if (moreDialog == null) {
            moreDialog = new ChatMoreDialog(this);
        }
        moreDialog.setChatId(targetId);
        moreDialog.setNickName(conversationTitle);
        moreDialog.show();
    }

    /**
     * Sends plain text to the peer in a private conversation, using the text itself as push
     * content.
     */
    final void sndMessage(String text) {
        TextMessage textMessage = new TextMessage(text);
        RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage), text, null,
                new SendMessageCallback(this));
    }

    /**
     * Shows the user's remark name for the peer if one is set, else the conversation title; a
     * parse failure falls back to the title. It then requests friendliness info, whose result goes
     * to UserInfoCallback.
     */
    private void updateIntimacyActionsBar() {
        try {
            if (!TextUtils.isEmpty(UserHelper.INSTANCE.getRemarkName(Integer.parseInt(targetId)))) {
                nickNameView.setText(UserHelper.INSTANCE.getRemarkName(Integer.parseInt(targetId)));
            } else {
                nickNameView.setText(conversationTitle);
            }
        } catch (Exception e) {
            nickNameView.setText(conversationTitle);
        }
        UserRepository.instance.getFriendNessInfo(targetId, String.valueOf(UserHelper.getUserId())).enqueue(new UserInfoCallback(this));
    }

    /**
     * Stores the peer profile and rebuilds the header from it: name, intimacy display and relation
     * badge, then the escort bar and a message scan. The intimacy display has three forms, chosen
     * by the score and the next title. The bar is hidden when no score is present.
     */
    final void updateIntimacyStatusBar(SimpleUserResult userResult) {
        targetUserInfo = userResult;
        try {
            if (!TextUtils.isEmpty(UserHelper.INSTANCE.getRemarkName(Integer.parseInt(targetId)))) {
                nickNameView.setText(UserHelper.INSTANCE.getRemarkName(Integer.parseInt(targetId)));
            } else {
                nickNameView.setText(userResult.getNickname());
            }
        } catch (Exception e) {
            nickNameView.setText(userResult.getNickname());
        }
        // Tapping the bar opens the intimacy page, which relies on targetUserInfo having been set
        // at the top of this method.
        intimacyStatusBar.setOnClickListener(new IntimacyPageClickListener(this));
        FriendLiness friendLiness = userResult.getFriendLiness();
        if (friendLiness != null && friendLiness.getScore() != null && !TextUtils.isEmpty(friendLiness.getScore())) {
            intimacyStatusBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(intimacyStatusBar, View.VISIBLE);
            float score = Float.valueOf(friendLiness.getScore());
            // Below 0.2 the score shows as stars, computed as score / 0.02 / 2. So 0.1 gives 2.5
            // stars, and the value stays under 5 stars. The hint text asks the user to light five
            // hearts to unlock the next title.
            if (score < intimacyThreshold) {
                ratingBar.setRating(score / 0.02f / 2.0f);
                ratingBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ratingBar, View.VISIBLE);
                setVisibility(intimacyProgressBar, View.GONE);
                StringBuilder builder = new StringBuilder();
                String heartCount = String.format(Locale.ENGLISH, "%.0f", Float.valueOf(5.0f));
                builder.append("聊天点亮 ");
                builder.append(heartCount);
                builder.append(" 颗心");
                builder.append(" 解锁 ");
                // titleStart marks where the optional level and the title begin, for the second
                // white span.
                int titleStart = builder.toString().length();
                if (friendLiness.getNext_relation_level() > 0) {
                    builder.append("LV." + friendLiness.getNext_relation_level() + " ");
                }
                builder.append(friendLiness.getNext_title());
                SpannableString spannable = new SpannableString(builder.toString());
                // The first white span covers the heart count. 聊天点亮 plus a space is 5 chars, and
                // 5.0 formatted with no decimals is 5, so the span runs from char 5 to char 6.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(io.rong.imkit.R.color.white)), 5,
                        heartCount.length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(io.rong.imkit.R.color.white)), titleStart,
                        builder.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sourceChannelView.setText(spannable);
            } else if ("PLAN".equals(friendLiness.getNext_title())) {
                sourceChannelView.setText("敬请期待解锁更多称号...");
                ratingBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ratingBar, View.GONE);
                setVisibility(intimacyProgressBar, View.VISIBLE);
                intimacyValueView.setText(getResources().getString(R.string.intimacy_unit_title, friendLiness.getScore()));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) intimacyProgressView.getLayoutParams();
                layoutParams.width = ScreenUtil.dp2px(108);
                intimacyProgressView.setLayoutParams(layoutParams);
            } else {
                // Otherwise the text reads 再累计 <next score>℃ 解锁, then an optional LV.n and the
                // title. 再累计 plus a space is 4 chars, so with a next score of 30 the first white
                // span covers 30℃ from char 4 to char 7.
                StringBuilder builder = new StringBuilder("再累计 ");
                int scoreStart = builder.toString().length();
                String nextScore = friendLiness.getNext_score() + "℃";
                builder.append(nextScore);
                builder.append(" 解锁 ");
                int titleStart = builder.toString().length();
                if (friendLiness.getNext_relation_level() > 0) {
                    builder.append("LV." + friendLiness.getNext_relation_level() + " ");
                }
                builder.append(friendLiness.getNext_title());
                SpannableString spannable = new SpannableString(builder.toString());
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(io.rong.imkit.R.color.white)), scoreStart,
                        nextScore.length() + scoreStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(io.rong.imkit.R.color.white)), titleStart,
                        builder.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ratingBar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ratingBar, View.GONE);
                intimacyValueView.setText(getResources().getString(R.string.intimacy_unit_title, friendLiness.getScore()));
                setVisibility(intimacyProgressBar, View.VISIBLE);
                sourceChannelView.setText(spannable);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) intimacyProgressView.getLayoutParams();
                // The bar width is the progress percentage of 108dp, with a floor of 14dp.
                // Progress 50 gives 54dp; progress 5 gives 5.4dp, which is raised to 14dp.
                int progressWidth = (int) (friendLiness.getNext_progress() / 100.0f * ScreenUtil.dp2px(108));
                if (progressWidth < ScreenUtil.dp2px(14)) {
                    layoutParams.width = ScreenUtil.dp2px(14);
                } else {
                    layoutParams.width = progressWidth;
                }
                intimacyProgressView.setLayoutParams(layoutParams);
            }
        } else {
            intimacyStatusBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(intimacyStatusBar, View.GONE);
        }
        // Both badges are reset, then at most one is shown, in priority order: official sign, CP
        // or 密友 relation, 一日CP, then 师父 or 徒弟.
        relationTypeView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(relationTypeView, View.GONE);
        systemSignView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(systemSignView, View.GONE);
        if (userResult.getOfficialUser()) {
            systemSignView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(systemSignView, View.VISIBLE);
        } else if (userResult.getWithMeRelation() != null && userResult.getWithMeRelation().getRelationType() != null
                && !TextUtils.isEmpty(userResult.getWithMeRelation().getRelationType())) {
            relationTypeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(relationTypeView, View.VISIBLE);
            if ("CP".equals(userResult.getWithMeRelation().getRelationType())) {
                relationTypeView.setText("CP");
                relationTypeView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF3776));
            } else {
                relationTypeView.setText("密友");
                relationTypeView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_7EBDFF));
            }
        } else if (userResult.isOneDayCp()) {
            relationTypeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(relationTypeView, View.VISIBLE);
            relationTypeView.setText("一日CP");
            relationTypeView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF7EA7));
        } else if (!TextUtils.isEmpty(targetUserInfo.getMasterApprenticeRelationship())) {
            if ("MASTER".equals(targetUserInfo.getMasterApprenticeRelationship())) {
                relationTypeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(relationTypeView, View.VISIBLE);
                relationTypeView.setText("师父");
                relationTypeView.setBackgroundColor(ContextCompat.getColor(this, io.rong.imkit.R.color.color_ffffa73b));
            } else if ("APPRENTICE".equals(targetUserInfo.getMasterApprenticeRelationship())) {
                relationTypeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(relationTypeView, View.VISIBLE);
                relationTypeView.setText("徒弟");
                relationTypeView.setBackgroundColor(ContextCompat.getColor(this, io.rong.imkit.R.color.color_33E1AA));
            }
        }
        // Runs on every profile update, so each update also triggers a 100-message scan.
        checkEscortInfo(userResult);
        checkMessages(userResult);
    }

    private void updateProfit() {
        // Only rich-user chats with a welcome-user current account fetch red packet profit,
        // although the handler loop calls this every 5 s regardless.
        if (isRichUser && UserHelper.getUserInfo().isWelcome_user()) {
            UserRepository.instance.getChatRedPacketProfitResult(UserHelper.INSTANCE.getAccessToken())
                    .enqueue(new RedPacketProfitCallback(this));
        }
    }

    private void updateProgressWithAnim(com.renranex.roar.entity.Message.FriendlinessScoreChange change) {
        // Animates the bar from its current width to the new percentage of 108dp over 1 s, with
        // the same 14dp floor as updateIntimacyStatusBar. For example, progress 25 targets 27dp.
        int progressWidth = (int) (Integer.valueOf(change.getData().getNext_progress()).intValue() / 100.0f
                * ScreenUtil.dp2px(108));
        int targetWidth = progressWidth < ScreenUtil.dp2px(14) ? ScreenUtil.dp2px(14) : progressWidth;
        // 通过 ViewWidthHolder 的 trueWidth 属性驱动宽度动画
        ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWidthHolder(intimacyProgressView), "trueWidth",
                new int[]{intimacyProgressView.getLayoutParams().width, targetWidth}).setDuration(1000L);
        animator.addListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    private void updateTargetIdAvatar() {
        // Only private chats fetch the peer page; the result goes to TargetUserPageCallback.
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return;
        }
        UserRepository.instance.getUserPage(String.valueOf(targetId), UserHelper.INSTANCE.getAccessToken())
                .enqueue(new TargetUserPageCallback(this));
    }

    public void checkGiftMessage() {
        // Runs once per instance: the counter blocks later calls even if the first load fails.
        if (giftCheckCount > 0) {
            return;
        }
        giftCheckCount++;
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 100, new GiftNotifyLoadCallback(this));
    }

    public void checkMessages(SimpleUserResult userResult) {
        // Loads up to 100 of the latest messages and passes them, with the profile, to
        // ChatMessagesLoadCallback.
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 100,
                new ChatMessagesLoadCallback(this, userResult));
    }

    @Override
    public void finish() {
        // After super.finish, audio is re-enabled. If this is the only tracked activity, the main
        // screen is started so closing the chat does not leave the app with no screen. Pending
        // room dialogs flagged in RoomStateHolder are requested through ObserverCenter, and each
        // flag is cleared so it fires only once.
        super.finish();
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        if (ActivityTracker.instance().getActivities().size() <= 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SOFT_ENABLE, true);
        if (RoomStateHolder.INSTANCE.getShowUserDataDlgFromCardDlg()) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_USER_OTHER_DLG,
                    RoomStateHolder.INSTANCE.getOtherUserId());
            RoomStateHolder.INSTANCE.setShowUserDataDlgFromCardDlg(false);
        }
        if (RoomStateHolder.INSTANCE.getShowRoomImdDlg()) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_IM_DLG);
            RoomStateHolder.INSTANCE.setShowRoomImdDlg(false);
        }
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        // Dispatches observer events by key. data is cast to the type each key carries: an Integer
        // for message counts and item positions, a String for urls, user ids and red packet ids.
        // Some branches act only when this activity is in front, so a chat in the back stack
        // ignores them.
        if (key == IssueKey.ISSUE_IM_RESET_FUN_VIEW) {
            toogleIceV(false);
        } else if (key == IssueKey.ISSUE_IM_CP_VALUE_CHANGED) {
            getIfInCp();
        } else if (key == IssueKey.ISSUE_IM_CP_SHOW_DAILY_TASK_DLG) {
            showCardDlg((String) data);
        } else if (key == IssueKey.ISSUE_IM_CP_SHOW_CP_VALUE_FIRST) {
            getIfInCp();
        } else if (key == IssueKey.ISSUE_CHAT_RED_PACKET_RECEIVE_OK) {
            // Plays the red packet animation 1 s later, through a Handler on the calling thread's
            // looper.
            new Handler().postDelayed(new PlayAnimationTask(this), 1000L);
        } else if (key == IssueKey.ISSUE_KEY_OPEN_MY_INTIMACYPAGE) {
            goMyIntimacyPage();
        } else if (key == IssueKey.ISSUE_KEY_FRIENDLINESS_SCORE_CHANGE) {
            updateProgressWithAnim((com.renranex.roar.entity.Message.FriendlinessScoreChange) data);
        } else if (key == IssueKey.ISSUE_KILL_CONVERSATION_ACTIVITY) {
            finish();
        } else if (key == IssueKey.ISSUE_KEY_SKIT_WEB_VIEW) {
            String url = (String) data;
            Intent intent = new Intent(this, BannerActivity.class);
            intent.putExtra("click_url", url);
            startActivity(intent);
        } else if (key == IssueKey.ISSUE_KEY_MESSAGE_COUNT) {
            // Unguarded cast: data must be an Integer for this key.
            setMsgFlagCount((Integer) data);
        } else if (key == IssueKey.ISSUE_KEY_ESCORT_USER_INCOME) {
            com.renranex.roar.entity.Message.EscortIncomeInfo incomeInfo = (com.renranex.roar.entity.Message.EscortIncomeInfo) data;
            if (incomeInfo != null) {
                settingEscortProfitMoney(incomeInfo.getmData());
            }
        } else if (key == IssueKey.ISSUE_KEY_CHAT_UP) {
            try {
                String userId = (String) data;
                EscortRepository.instance.getEscortAccost(Integer.parseInt(userId), true).enqueue(new EscortAccostCallback(this));
            } catch (Exception e) {
            }
        } else if (key == IssueKey.ISSUE_KEY_START_CALL) {
            // The two checks are exclusive, so at most one permission request starts. The escort
            // voice path runs when only the peer is an escort; the send voice path runs when only
            // the current user is.
            SimpleUserResult userInfo = targetUserInfo;
            if (userInfo != null) {
                if (userInfo.isEscort() && !UserHelper.getUserInfo().isEscort()) {
                    checkRecordAudioPermission(new EscortVoicePermissionHandler(this));
                }
                if (UserHelper.getUserInfo().isEscort() && !targetUserInfo.isEscort()) {
                    checkRecordAudioPermission(new SendVoicePermissionHandler(this));
                }
            }
        } else if (key == IssueKey.ISSUE_KEY_PRIVATE_CHAT_GIFT_NOTIFY) {
            // Shows the gift effect only when this chat is the current activity and the gift was
            // sent by or to the peer.
            if (data instanceof PrivateChatGiftNotify.Data
                    && ActivityTracker.instance().getCurrentActivity() instanceof ConversationDynamicActivity) {
                PrivateChatGiftNotify.Data giftData = (PrivateChatGiftNotify.Data) data;
                SimpleUserResult userInfo = targetUserInfo;
                if (userInfo != null && (UserHelper.getSimpleUserId(userInfo) == giftData.getFrom().getId()
                        || UserHelper.getSimpleUserId(targetUserInfo) == giftData.getTo().getId())) {
                    GiftEffectManager.INSTANCE.showEffect(this, giftData);
                }
            }
        } else if (key == IssueKey.ISSUE_KEY_UPDATE_CONVERSATION_DETAIL) {
            if (data != null) {
                try {
                    int position = (Integer) data;
                    if (conversationFragment != null) {
                        conversationFragment.updateItem(position);
                    }
                } catch (Exception e) {
                }
            }
        } else if (key == IssueKey.ISSUE_PRIVATE_CHAT_GIFT_DIALOG_DISMISS || key == IssueKey.ISSUE_KEY_EXCHANGE_TOGGLE_ICON) {
            ConversationFragment fragment = conversationFragment;
            if (fragment != null) {
                fragment.exchangeToggleIcon();
            }
        } else if (key == IssueKey.ISSUE_KEY_ROOM_RED_PACKET_SHOW_DETAIL) {
            if (ActivityTracker.instance().isCurrentActivity(this)) {
                Intent intent = new Intent(this, RedPackageGetDetailActivity.class);
                intent.putExtra(RedPackageGetDetailActivity.Companion.getRED_ID(), (String) data);
                startActivity(intent);
            }
        } else if (key == IssueKey.ISSUE_KEY_FAMILY_DETAIL_INFO) {
            try {
                // Non-numeric data throws NumberFormatException, which is swallowed.
                if (ActivityTracker.instance().isCurrentActivity(this)) {
                    int userId = Integer.valueOf((String) data);
                    UserHelper.INSTANCE.requestUserInfo(new FamilyCenterNavigator(this, userId));
                }
            } catch (Exception e) {
            }
        }
    }

    public void requestPermission(String[] permissions) {
        // Uses the same request code 1000 as checkRecordAudioPermission; AudioPermissionNotifier
        // receives the result.
        CusPermissionFragment.Companion.requestPermission(this, permissions, 1000, new AudioPermissionNotifier(this));
    }

    public void setApprenticeReminder() {
        // Applies only to peer 10002. The reminder is inserted locally, not sent to the peer.
        if (!"10002".equals(targetId)) {
            return;
        }
        setTextContentTip(new RCRPacketApprenticeReminderMsg("欢迎使用师徒助手，你可在右上角「设置」里关闭或开启消息提醒"));
    }

    public void setGiftToggle() {
        // Users who are neither escorts nor family members get the gift icon, which opens the gift
        // dialog; no family info or a family id of 0 or below counts as no family. Everyone else
        // gets the common-words icon. Both paths keep the button visible, and any exception, such
        // as a null fragment, is swallowed.
        try {
            View giftButtonLayout = conversationFragment.getGiftButtonLayout();
            if (giftButtonLayout != null) {
                ImageView giftButton = (ImageView) giftButtonLayout;
                if (!UserHelper.getUserInfo().isEscort()
                        && (UserHelper.getUserInfo().getFamilyInfo() == null || UserHelper.getUserInfo().getFamilyInfo().getId() <= 0)) {
                    giftButton.setImageResource(io.rong.imkit.R.drawable.rc_plugin_gift_selector);
                    giftButton.setVisibility(View.VISIBLE);
                    giftButton.setOnClickListener(new GiftDialogClickListener(this));
                } else {
                    giftButton.setVisibility(View.VISIBLE);
                    giftButton.setImageResource(io.rong.imkit.R.drawable.rc_plugin_common_words_selector_imkit);
                    giftButton.setOnClickListener(new OpenTargetDialogClickListener(this));
                }
            }
        } catch (Exception e) {
        }
    }

    public void setGreenReminder() {
        try {
            // Inserts the cached green reminder tip, for private chats with non-official peers
            // only.
            if (conversationType == Conversation.ConversationType.PRIVATE && !UserHelper.INSTANCE.isOfficialUser(targetId)) {
                setTextContentTip(CacheManager.getImGreenTipText());
            }
        } catch (Exception e) {
        }
    }

    public void setTipsForOldUsers() {
        // Users registered before the cached release time of the new version get an authentication
        // tip inserted locally. Both times are parsed as yyyy-MM-dd HH:mm:ss. For example, a 10:00
        // registration against a 12:00 release on the same day gives the smaller value, so the tip
        // appears.
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            return;
        }
        long releaseTime = TimeUtils.stringToLong(CacheManager.getReleaseTimeOfNewVersion(), "yyyy-MM-dd HH:mm:ss");
        if (TimeUtils.stringToLong(UserHelper.getUserInfo().getRegisterTime(), "yyyy-MM-dd HH:mm:ss") < releaseTime) {
            RCRPacketEscortAuthenticationMsg tipMsg = new RCRPacketEscortAuthenticationMsg(CacheManager.getImRealUserTipText());
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, "" + UserHelper.getUserId(),
                    new Message.ReceivedStatus(1), tipMsg, new LogReceivedMessageCallback(this));
        }
    }

    /**
     * Pretty-printed Gson serialization, with a new builder made on each call.
     */
    public String toJson(Object object) {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        return builder.create().toJson(object);
    }

    /**
     * Wraps the text in a green reminder message and inserts it locally, like the MessageContent
     * overload but with a different log callback.
     */
    private void setTextContentTip(String text) {
        RCRPacketGreenReminderMsg tipMsg = new RCRPacketGreenReminderMsg(text);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, "" + UserHelper.getUserId(),
                new Message.ReceivedStatus(1), tipMsg, new LogSentMessageCallback(this));
    }

    /**
     * Switches audio output on headset plug events: state 1 routes to the headset, 0 to the
     * speaker, and any other value is ignored. The receiver is registered in onCreate and
     * unregistered in onDestroy.
     */
    class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    AudioPlayManager.getInstance().changeToHeadset(ConversationDynamicActivity.this);
                } else if (state == 0) {
                    AudioPlayManager.getInstance().changeToSpeaker(ConversationDynamicActivity.this);
                }
            }
        }
    }

}
