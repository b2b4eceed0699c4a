/*
 * Shows a live room's public chat in a RecyclerView and the overlays around it: the MVP entry, the
 * recharge view, a timed horn banner and a game-center entry. The messages live in the view
 * model's LiveData list, and adapterNotifyDataSetChanged trims that list to 202 items before
 * notifying the adapter. App-wide events arrive through ObserverCenter as IssueKey values;
 * initData and initView register them, onDataChanged dispatches them, and onDestroyView removes
 * them and stops the horn countdown. onViewCreated copies room and entry settings from the
 * activity's LiveRoomAudioViewModel into this view model, connects, and only then builds the
 * views. onSkipRoom repeats that setup for a new room, reconnects and resets the list.
 */
package com.renranex.roar.ui.live.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.FlintConfigItem;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.SimpleUser;
import com.renranex.roar.entity.SkipRoomArgBean;
import com.renranex.roar.result.FlintAndroidResult;
import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.result.GameCenterConfigItem;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.NoviceGiftPackageUserListResult;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.push.PushUtils;
import com.renranex.roar.ui.adapter.RoomMsgAdapter;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.dialog.MvpDialog;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.ui.views.WrapContentLinearLayoutManager;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.renranex.roar.utils.RoomServiceHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.SpyGameManager;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.WelcomeTaTimer;
import com.renranex.roar.utils.YoungModeManager;
import com.draridex.hwpeiyuyin.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Schedulers;
import unnamed.LiveRoomMsgListBindingBase;
import unnamed.MainThreadSchedulerProvider;

/**
 * Registered as a DataObserver, so every IssueKey added through ObserverCenter in initData or
 * initView is delivered to onDataChanged until onDestroyView removes this instance.
 */
public class LiveRoomMsgListFragment extends BaseFragment<LiveRoomMsgListBindingBase, LiveRoomMsgListViewModel> implements DataObserver {

    //RecyclerView 的适配器
    RoomMsgAdapter msgAdapter;
    //RecylerView 的布局管理器
    private WrapContentLinearLayoutManager layoutManager;
    //RecylerView 最底部停靠的状态
    boolean mBottomState = true;
    /**
     * Starts false; showSmallIcon changes the recharge view's visibility only while this is true.
     */
    boolean needShowRecharge = false;
    /**
     * Tracks whether the room currently offers the MVP entry. It is set by the JIAOYOU start/off,
     * room close, display-mode and MVP-changed events, and showSmallIcon consults it so that
     * toggling the small icons never reveals the MVP button in a room that has it switched off.
     */
    private boolean needShowMVP = false;

    private int offsetTop;
    MvpDialog mMVPDlg;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_room_msg_list_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public LiveRoomMsgListViewModel getViewModel() {
        return  viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Each key registered here is routed to onDataChanged. ISSUE_KEY_OPEN_YOUNG_MODE is
        // registered separately in initView, and removeObserver(this) in onDestroyView drops all
        // of them at once.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_START,this);

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_OFF,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_JIAOYOU_MVP_CHANGED,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_DISP_MODE,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_INTIMACY_CONGRATULATION,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_NOVICE_PACKAGE_ACTIVITY_FINISH,this);

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_WELCOME_TA_TIMER,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SKIT_ROOM_WITH_ID, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CONGRATULATION_CP, this);
        //房间显示大喇叭
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_HORN_NOTIFY,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_BIG_HORN_STATUS,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPEAK_OK_TO_BOTTOM, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_SPEAK_SEAT_FACE_OK_TO_BOTTOM, this);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Runs from onViewCreated after the view model has its room id and entry flags, so the
     * LiveData observers attached here see a configured view model.
     */
    private void initView() {
        //禁用下拉刷新
        binding.refreshLayout.setEnabled(false);
        //布局管理
        layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.msgRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        //讲适配器绑定到 RecylerView
        msgAdapter = new RoomMsgAdapter(getActivity());
        // The adapter is fed the view model's current list, and adapterNotifyDataSetChanged right
        // after applies the 202-item cap before the first draw.
        msgAdapter.setDatas(viewModel.getmMsgList().getValue());
        binding.msgRecyclerView.setAdapter(msgAdapter);
        adapterNotifyDataSetChanged();
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);//创建分割线
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.room_msg_list_item_divider_2);//分割线资源
        divider.setDrawable(drawable);//设置分割线
        binding.msgRecyclerView.addItemDecoration(divider);//添加分隔线


        // Observers use the fragment's view lifecycle as owner, so they stop when the view is destroyed.
        viewModel.getmMsgList().observe(getViewLifecycleOwner(),new RoomMsgListObserver(this));//添加对群数据的监听

        binding.msgRecyclerView.addOnScrollListener(new RoomMsgListScrollListener(this));//添加对RecylerView滑动的监听
        binding.mvpLayout.setOnClickListener(new MvpDialogOpenListener(this));//添加个对MVP选取按钮的监听

        // The activity area is hidden in young mode or when the remote config hides it for this
        // package and app version; the same rule is reapplied on ISSUE_KEY_OPEN_YOUNG_MODE.
        binding.activityLayout.setVisibility(YoungModeManager.isCurYoungMode() || isHiddenActivity() ? View.GONE : View.VISIBLE);
        //处理RechargeView充值start

        binding.rechargeView.setFragmentManager(getChildFragmentManager());


        viewModel.getRechargeBtnFlag().observe(getViewLifecycleOwner(),new RechargeVisibilityObserver(this));

        viewModel.getNewUserRechargeBtnFlag().observe(getViewLifecycleOwner(),new NoviceRechargeObserver(this));//新用用户标记位监听
        viewModel.slotStatus.observe(getViewLifecycleOwner(), new LotterySlotStatusObserver(this));
        binding.rechargeView.addDailyTask();
        viewModel.getNotifyDataChange().observe(getViewLifecycleOwner(),new MsgAdapterRefreshObserver(this));

        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE,this);

        // Animations are switched off before messages start streaming in, so rapid inserts and
        // range removals redraw at once instead of animating.
        closeDefaultAnimator();

        updateGameCenterView();
    }

    /**
     * 关闭默认动画
     */
    public void closeDefaultAnimator() {
        // Requires the RecyclerView to have an item animator; the default one is a
        // SimpleItemAnimator, which the cast below depends on. Turning off change animations stops
        // rows from cross-fading when notifyDataSetChanged rebinds them.
        binding.msgRecyclerView.getItemAnimator().setAddDuration(0);
        binding.msgRecyclerView.getItemAnimator().setChangeDuration(0);
        binding.msgRecyclerView.getItemAnimator().setMoveDuration(0);
        binding.msgRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.msgRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Holds the running horn countdown. It is null until the first horn, openCountdown reads it to
     * decide whether to restart, and onDestroyView disposes it.
     */
    Disposable countdownDisposable;
    /**
     * @param second 时间
     * @param content 文本
     * @param horn 未使用
     * @param userId   userId 开播人的id
     * @param roomId 开播人的房间id
     */
    private void intervalRange(int second, String content, String horn, int userId, int roomId) {
        // Flowable.intervalRange(0, second, 0, 1, SECONDS) emits second values, 0 through
        // second-1, one per second with no initial delay, delivered on the main thread to
        // LiveRoomCountdownTicker; HideLayoutTask runs on completion. For example, second = 5
        // emits 0..4 over about four seconds and then completes. A second of 0 completes at once,
        // and a negative count throws IllegalArgumentException, which the catch swallows after the
        // banner is already visible.
        try {


            binding.hornLayout.setVisibility(View.VISIBLE);
            binding.hornContent.setText(content);
            countdownDisposable = io.reactivex.Flowable.intervalRange(0, second, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulerProvider.mainThread())
                    .doOnNext(new LiveRoomCountdownTicker(this,second,content))
                    .doOnComplete(new HideLayoutTask(this))
                    .subscribe();
            // The banner click carries the broadcaster's user id and room id so that
            // RoomEnterClickListener can open that room.
            binding.hornLayout.setOnClickListener(new RoomEnterClickListener(this, userId, roomId));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The first horn starts immediately. After that, a new countdown starts only while the banner
     * is still showing and the old subscription is live, and the old one is disposed first so that
     * two tickers never drive the same banner.
     */
    private void openCountdown(int second, String content, String horn,int userId, int roomId){
        if (countdownDisposable == null){
            intervalRange(second,content,horn,userId,roomId);
        }else {
            if (binding.hornLayout.getVisibility() == View.VISIBLE && !countdownDisposable.isDisposed()){
                countdownDisposable.dispose();
                intervalRange(second, content,horn, userId, roomId);
            }
        }
    }


    /**
     * Returns true only when the cached Android config has an entry for this package name that is
     * flagged hidden and whose version string equals the current app version turned into text. For
     * example, version 123 is compared as "123". A missing config, a missing entry or any
     * exception all give false, so the activity area stays visible.
     */
    private boolean isHiddenActivity() {
        try {
            FlintAndroidResult flintAndroidResult = CacheManager.getFlintAndroidResult();
            if (flintAndroidResult != null) {
                Map<String, FlintConfigItem> hiddenRoomActivityFlint = flintAndroidResult.getHiddenRoomActivityFlint();
                if (hiddenRoomActivityFlint != null && hiddenRoomActivityFlint.containsKey(AppEnvironmentUtils.getPackageName())) {
                    FlintConfigItem item = hiddenRoomActivityFlint.get(AppEnvironmentUtils.getPackageName());
                    if (item != null && item.getHidden() && (PushUtils.GetVersion(getContext()) + "").equals(item.getVersion())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Dispatches on the key. Most branches cast data to the type that key carries, and only some
     * of them guard against null or catch exceptions, so an event key must always be published
     * with its expected payload type.
     */
    @Override
    public void onDataChanged(IssueKey key, Object data) {

        if (key.equals(IssueKey.ISSUE_KEY_JIAOYOU_START)) {
            // Entering the JIAOYOU mode shows the entry with the avatar hidden; an avatar appears
            // only once ISSUE_KEY_JIAOYOU_MVP_CHANGED supplies a URL.
            binding.mvpLayout.setVisibility(View.VISIBLE);
            needShowMVP = true;
            binding.mvpAvatar.setVisibility(View.GONE);
        } else if(key.equals(IssueKey.ISSUE_KEY_JIAOYOU_OFF) || key.equals(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY)){
            binding.mvpLayout.setVisibility(View.GONE);
            needShowMVP = false;
        }else if(key.equals(IssueKey.ISSUE_KEY_ROOM_DISP_MODE)){
            // The payload is unboxed to int. Mode 2 shows the MVP entry, mode 1 hides it, and any
            // other mode leaves it as it was.
            int mode = (int)data;
            if(mode == 2){
                binding.mvpLayout.setVisibility(View.VISIBLE);
                needShowMVP = true;
                binding.mvpAvatar.setVisibility(View.GONE);
            }else if(mode == 1){
                binding.mvpLayout.setVisibility(View.GONE);
                needShowMVP = false;
            }
        }else if (key.equals(IssueKey.ISSUE_KEY_JIAOYOU_MVP_CHANGED)){
            String mvpUrl = (String)data;
            // An empty or null URL leaves the current MVP entry and avatar untouched.
            if(TextUtils.isEmpty(mvpUrl)){

            }else{
                binding.mvpLayout.setVisibility(View.VISIBLE);
                needShowMVP = true;
                binding.mvpAvatar.setVisibility(View.VISIBLE);
                ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(mvpUrl,binding.mvpAvatar);
            }
        }else if(key == IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE){
            boolean isOpenYoungMode = (boolean)data;
            binding.activityLayout.setVisibility(isOpenYoungMode || isHiddenActivity() ? View.GONE : View.VISIBLE);
        }else if(IssueKey.ISSUE_KEY_ROOM_SPY_TOGGLE_MIC_SEAT_EXPAND == key) {
            Boolean expand = (Boolean)data;
            toggleGameMicSeatList(expand);
            if (expand) {
                // canScrollVertically(1) is false when nothing lies below the visible rows. Only
                // in that case, and only when the list is not empty, does expanding the seats jump
                // to the last message, so a user reading older messages is not pulled down.
                boolean isScrollerToTop = binding.msgRecyclerView.canScrollVertically(1);
                if (!isScrollerToTop && binding.msgRecyclerView.getAdapter().getItemCount() - 1 >= 0) {
                    //滚动到自定位置
                    binding.msgRecyclerView.scrollToPosition(binding.msgRecyclerView.getAdapter().getItemCount() - 1);
                }
            }
        }else if(IssueKey.ISSUE_INTIMACY_CONGRATULATION == key){
            // Searches from the newest message backwards for a relation invite (display type 7)
            // whose relation type, inviter id and receiver id match the event. It marks that
            // invite as congratulated and sends a single congratulation, then stops at the first
            // match. Any cast or null failure inside is swallowed.
            if(data == null){
                return;
            }
            try {
                Message.RelationInvite relationInvite = (Message.RelationInvite) data;
                List<RoomFeedMsg.BaseRoomMsg> msglist = msgAdapter.getDatas();
                if (msglist != null && relationInvite != null) {
                    for (int i = msglist.size() - 1; i >= 0; i--) {
                        RoomFeedMsg.BaseRoomMsg baseRoomMsg = msglist.get(i);
                        if (baseRoomMsg.getDisType() == 7) {
                            RelationshipResult baseData = ((Message.RelationInvite) baseRoomMsg).getData();
                            RelationshipResult newData = relationInvite.getData();

                            if (baseData != null && newData != null &&
                                    ((baseData.getRelationType() + "").equals(newData.getRelationType())) &&
                                    baseData.getInviteUser().getId() == newData.getInviteUser().getId() &&
                                    baseData.getReceiveUser().getId() == newData.getReceiveUser().getId()) {
                                baseData.setHasCongratulated(true);
                                SimpleUser receiveUser = baseData.getReceiveUser();
                                SimpleUser inviteUser = baseData.getInviteUser();
                                if (receiveUser != null && inviteUser != null) {
                                    RoomFeedMsg.To to = new RoomFeedMsg.To();
                                    RoomFeedMsg.To from = new RoomFeedMsg.To();
                                    // The inviter goes into the "to" side and the receiver into
                                    // the "from" side; the CP branch below uses the same mapping.
                                    to.setUserId(inviteUser.getId());
                                    from.setUserId(receiveUser.getId());
                                    to.setNickname(inviteUser.getNickname());
                                    from.setNickname(receiveUser.getNickname());
                                    baseData.setHasCongratulated(true);

                                    viewModel.sendCongratulationMsg(to,from,baseData.getRelationType());
                                    break;

                                }
                            }


                        }
                    }
                }
            }catch (Exception e){
            }
        }else if(IssueKey.ISSUE_KEY_NOVICE_PACKAGE_ACTIVITY_FINISH == key){
            binding.rechargeView.removeRecharge();
        }else if(IssueKey.ISSUE_KEY_WELCOME_TA_TIMER == key){
            // Runs on each timer tick. Template messages of display type 1 from the ENTER_ROOM,
            // RELATION_GIFT_RED_PACKET or GIFT sources lose one unit of remainTime and get the
            // gongxi flag when it reaches zero. For example, remainTime 2 becomes 1 on the first
            // tick (counted), 0 on the second (counted, flag set), and on the third tick it is
            // already 0, so it is flagged but not counted. When a tick counts nothing, the timer
            // closes, one tick after the last message ran out.
            if(msgAdapter.getDatas() != null && msgAdapter.getDatas().size() > 0){
                int countNeedGongXi = 0;
                for(RoomFeedMsg.BaseRoomMsg baseRoomMsg : msgAdapter.getDatas()){
                    if(baseRoomMsg.getDisType() == 1){
                        if(baseRoomMsg instanceof MessageTemplate){
                            MessageTemplate entermsg = (MessageTemplate)baseRoomMsg;
                            if("ENTER_ROOM".equals(entermsg.getSource()) || "RELATION_GIFT_RED_PACKET".equals(entermsg.getSource()) || "GIFT".equals(entermsg.getSource())){
                                if(entermsg.getRemainTime() > 0){
                                    entermsg.setRemainTime(entermsg.getRemainTime() - 1);
                                    countNeedGongXi++;
                                    if(entermsg.getRemainTime() <= 0){
                                        entermsg.setGongxiFlag(true);
                                    }

                                }else{
                                    entermsg.setGongxiFlag(true);
                                }
                            }
                        }
                    }
                }
                if(countNeedGongXi <= 0){
                    WelcomeTaTimer.INSTANCE.closeTimer();
                }
                adapterNotifyDataSetChanged();
            }else{
                // With no messages there is nothing to count down, so the timer is closed straight
                // away.
                WelcomeTaTimer.INSTANCE.closeTimer();
            }
        }else if(IssueKey.ISSUE_KEY_SKIT_ROOM_WITH_ID == key){
            SkipRoomArgBean skitArgs = (SkipRoomArgBean)data;
            // A confirmation is shown only when the target differs from the current room; a
            // request for the room already open is ignored.
            if(RoomStateHolder.INSTANCE.getCurrRoomID() != skitArgs.getRoomid()) {
                showSecConfigure(skitArgs.getRoomid(), skitArgs.getSource());
            }
        }else if(IssueKey.ISSUE_KEY_CONGRATULATION_CP == key){ //祝贺cp之类
            if(data == null){
                return;
            }
            try{
                // The payload is a JSONObject holding relationType as a string and the two
                // SimpleUser objects as raw values. A missing key throws JSONException and a wrong
                // value type throws ClassCastException; both are caught and printed, and no
                // message is sent.
                JSONObject joData = (JSONObject)data;
                String relationType = joData.getString("relationType");
                SimpleUser inviteUser = (SimpleUser) joData.get("inviteUser");
                SimpleUser receiveUser = (SimpleUser) joData.get("receiveUser");
                RoomFeedMsg.To to = new RoomFeedMsg.To();
                RoomFeedMsg.To from = new RoomFeedMsg.To();
                to.setUserId(inviteUser.getId());
                from.setUserId(receiveUser.getId());
                to.setNickname(inviteUser.getNickname());
                from.setNickname(receiveUser.getNickname());
                viewModel.sendCongratulationMsg(to,from,relationType);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(IssueKey.ISSUE_KEY_ROOM_HORN_NOTIFY == key) {
            //房间喇叭通知

            if (data == null) {
                return;
            }
            // Both horn events pass the duration in seconds, the text and the broadcaster's ids to
            // openCountdown; the notify event wraps them in getmData().
            Message.roomBigHornData roomBigHornData = (Message.roomBigHornData) data;
            openCountdown(roomBigHornData.getmData().getDuration(),roomBigHornData.getmData().getContent(), roomBigHornData.getmData().getHorn(), roomBigHornData.getmData().getUserId(), roomBigHornData.getmData().getRoomId());
        }else if(IssueKey.ISSUE_KEY_ROOM_BIG_HORN_STATUS == key){
            if (data == null) {
                return;
            }
            LiveRoomInfoResult.BigHornStatusData bigHornStatusData = (LiveRoomInfoResult.BigHornStatusData) data;
            openCountdown(bigHornStatusData.getDuration(),bigHornStatusData.getContent(), bigHornStatusData.getHorn(), bigHornStatusData.getUserId(), bigHornStatusData.getRoomId());

        }else if(IssueKey.ISSUE_KEY_ROOM_SPEAK_OK_TO_BOTTOM == key){
            // Both speak events force the list to the bottom, each with its own delay in
            // milliseconds.
            postScrollToBottom(330);
        }else if(IssueKey.ISSUE_KEY_ROOM_SPEAK_SEAT_FACE_OK_TO_BOTTOM == key){
            postScrollToBottom(100);
        }

    }

    /**
     * The view model can still be null when this is called, in which case the flag is dropped.
     */
    public void setEnterFlag(boolean mEnterFlag){
        if(viewModel != null) {
            viewModel.setEnterFlag(mEnterFlag);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity-scoped view model carries how the user entered the room. The room id is set
        // before connectRoom, and initView runs last so that the list observers attach to a view
        // model that is already configured.
        LiveRoomAudioViewModel roomVm = ViewModelProviders.of(getActivity()).get(LiveRoomAudioViewModel.class);
        viewModel.setRoomid(RoomStateHolder.INSTANCE.getCurrRoomID());
        viewModel.connectRoom();
        viewModel.setIsLoveMatchEnter(roomVm.isLoveMatchEnter());
        viewModel.setIsInvitationEnter(roomVm.isIsInvitationEnter());
        viewModel.setInvitationUserId(roomVm.getInvitationUserId());
        viewModel.setLoveMatchUserId(roomVm.getLoveMatchUserId());
        initView();
    }

    /**
     * Only overlays the room currently offers are toggled; the MVP entry and the recharge view
     * stay hidden regardless of flag while their need flags are false.
     */
    public void showSmallIcon(boolean  flag){
        if(needShowMVP) {
            binding.mvpLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        if(needShowRecharge) {
            binding.rechargeView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Records the current user id in the cached novice gift-pack list so that the countdown-start
     * event is tracked at most once per user id. The first call creates the list; later calls add
     * the user and track the event only if the id is not already there.
     */
    public void reportGiftPackCountDownStart() {
        NoviceGiftPackageUserListResult result = CacheManager.getNoviceGiftPackageUserListResult();
        if (result == null) {
            result = new NoviceGiftPackageUserListResult();
            result.addUser(String.valueOf(UserHelper.getUserId()));
            CacheManager.addNoviceGiftPackageUserListResult(result);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("GiftPack_CDStartSource", "房间内");
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_GiftPack_CountDownStart(), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            if (!result.isGiftPackCoutDownUsers(String.valueOf(UserHelper.getUserId()))) {
                result.addUser(String.valueOf(UserHelper.getUserId()));
                CacheManager.addNoviceGiftPackageUserListResult(result);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("GiftPack_CDStartSource", "房间内");
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_GiftPack_CountDownStart(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次显示时都去获取活动状态
        if (viewModel != null) {
            // Lottery status is fetched again on every resume, and the result reaches the view
            // through the slotStatus observer.
            viewModel.getLotteryFlag();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeObserver(this) drops every key this fragment registered, including the young-mode
        // key. The countdown is disposed so that its ticker and hide task do not run against a
        // binding whose view is gone.
        ObserverCenter.getInstance().removeObserver(this);
        if(countdownDisposable != null){
            countdownDisposable.dispose();
        }
        mBottomState = true;
    }

    /**
     * Caps the list at 202 messages. Above the cap the oldest entries go first: with 210 items,
     * deleteCount is 8, the first 8 are collected and removed, and only notifyItemRangeRemoved(0,
     * 8) is sent. At or below the cap a full refresh is sent instead. Any exception, such as a
     * null list value, is silently ignored.
     */
    final void adapterNotifyDataSetChanged(){
        try{
            if(viewModel.getmMsgList().getValue().size() > 202){
                int deleteCount = viewModel.getmMsgList().getValue().size() - 202;
                List<RoomFeedMsg.BaseRoomMsg> deleteMsgFromView = new ArrayList<>();
                for(int i = 0; i < deleteCount; i++){
                    deleteMsgFromView.add(viewModel.getmMsgList().getValue().get(i));
                }
                viewModel.getmMsgList().getValue().removeAll(deleteMsgFromView);
                msgAdapter.notifyItemRangeRemoved(0,deleteCount);
            }else{
                msgAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){

        }
    }


    /**
     * Does nothing once the activity is gone or finishing. Otherwise it loads the message list
     * kept by RoomServiceHelper, copies the new room id and entry flags from the activity view
     * model, reconnects, and resets the list views.
     */
    public void onSkipRoom(){
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        LiveRoomAudioViewModel roomVm = ViewModelProviders.of(getActivity()).get(LiveRoomAudioViewModel.class);
        viewModel.getmMsgList().setValue(RoomServiceHelper.instance.getRoomMsgList());
        viewModel.setRoomid(RoomStateHolder.INSTANCE.getCurrRoomID());
        viewModel.setIsLoveMatchEnter(roomVm.isLoveMatchEnter());
        viewModel.setLoveMatchUserId(roomVm.getLoveMatchUserId());
        viewModel.setIsInvitationEnter(roomVm.isIsInvitationEnter());
        viewModel.setInvitationUserId(roomVm.getInvitationUserId());
        viewModel.retryConnectRoom();
        reInitListViews();
    }

    /**
     * 切换房间重连的时候需要重新初始化列表中的内容
     */
    private void reInitListViews() {
        // Clears the list value, refreshes the adapter so no stale rows remain, then hands the
        // cleared list back to the adapter and applies the cap. The tip is hidden and the list is
        // pinned to the bottom so the new room starts scrolled to its latest messages.
        try {
            //也需要重置底部滑动状态
            mBottomState = true;
            binding.newMsgTip.setVisibility(View.GONE);
            viewModel.getmMsgList().getValue().clear();
            //adapter中的更新数据
            msgAdapter.notifyDataSetChanged();
            msgAdapter.setDatas(viewModel.getmMsgList().getValue());
            adapterNotifyDataSetChanged();
        }catch (Exception e){

        }
    }


    /**
     * GIO 上报从公屏消息进入房间
     * @param targetRoomId 目标房间ID
     */
    static void reportGIOTrack(String targetRoomId) {
        JSONObject json = new JSONObject();
        try {
            json.put("GoToRoomID", targetRoomId);
            json.put("RoomID", String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()));
            if (RoomStateHolder.INSTANCE.getMResult() != null) {
                json.put("RoomOwnerID", RoomStateHolder.INSTANCE.getMResult().getOwner().getId());
            }

            if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null) {
                json.put("GuildID", RoomStateHolder.INSTANCE.getMResult().getFamily_info().getId());
            }


            json.put("RoomType", RoomStateHolder.INSTANCE.checkRoomType(0) ? "连麦交友":
                        RoomStateHolder.INSTANCE.checkRoomType(1) ? "多人派对" :
                        "个人直播");


            json.put("RoomMode", AnalyticsEvents.getRoomMode());


            json.put("RoomPlay", AnalyticsEvents.getRoomPlay());
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Interact_ScreenMsgToRoomSuccess(), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pins the list to the bottom and hides the new-message tip before scrolling, so messages
     * arriving during the delay keep auto-scrolling instead of bringing the tip back. The scroll
     * is posted through the tip view onto the UI thread after delayMs milliseconds.
     */
    private void postScrollToBottom(long delayMs) {
        //滚动标志位设置为允许自动滚动,隐藏 最底部提示View
        mBottomState = true;
        binding.newMsgTip.setVisibility(View.GONE);
        binding.newMsgTip.postDelayed(new ScrollToLatestRunnable(LiveRoomMsgListFragment.this), delayMs);
    }


    private void showAndCheckGameEntryTips() {
        // The tips check runs 10 seconds later on the looper of the thread that called this, which
        // is the main thread when called from initView.
        new Handler().postDelayed(new GameEntryTipsRunnable(this), 10000);
    }


    /**
     * A living player in the current spy game gets a warning that leaving abandons the game;
     * anyone else gets a plain confirmation. Both dialogs use the same enter and cancel listeners,
     * so the outcome differs only in wording.
     */
    private void showSecConfigure(int skitRoomId, String params){
        if(SpyGameManager.instance.isCurGamePlayerAlive()) {

            ConfirmDialog flintDialog = new ConfirmDialog(getContext());
            flintDialog.setContentText(R.string.gaming);
            flintDialog.setViceContentText(R.string.gaming_flee_tips);
            flintDialog.setPositiveButtonText(R.string.flee_configure);
            flintDialog.setNegativeButtonText(R.string.game_continue);
            flintDialog.setPositiveButtonClickListener(new EnterAudioRoomClickListener(this, skitRoomId, params));
            flintDialog.setNegativeButtonClickListener(new VisitRoomCancelClickListener(this, flintDialog));
            flintDialog.show();
        }else{
            ConfirmDialog flintDialog = new ConfirmDialog(getActivity());
            flintDialog.setContentText("确认要去对方房间看看？");
            flintDialog.setPositiveButtonText("确认");
            flintDialog.setNegativeButtonText("取消");
            flintDialog.setPositiveButtonClickListener(new EnterAudioRoomClickListener(this, skitRoomId, params));
            flintDialog.setNegativeButtonClickListener(new VisitRoomCancelClickListener(this, flintDialog));
            flintDialog.show();
        }
    }

    /**
     * 游戏中麦位扩展收起
     * @param expand
     */
    private void toggleGameMicSeatList(boolean expand) {
        // Expanding drops the activity area's top margin to 0 and hides the expand button;
        // collapsing restores an 8 dp margin and shows the button with its click listener. The
        // layout params are changed in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.activityLayout.getLayoutParams();

        if (expand) {
            layoutParams.topMargin = 0;
            binding.expandSeatButton.setVisibility(View.GONE);
        }else {
            layoutParams.topMargin = ScreenUtil.dp2px(8);
            binding.expandSeatButton.setVisibility(View.VISIBLE);
            binding.expandSeatButton.setOnClickListener(new ExpandSeatListClickListener(this));
        }
    }

    /**
     * The game entry is shown when at least one configured game has a level limit at or below the
     * user's level. For example, a user at level 5 with limits [10, 3] matches on the second game.
     * A missing config, a null list or no match hides the entry, and a match also starts the tips
     * check.
     */
    private void updateGameCenterView() {
        FlintPublicResult flintPublicResult = CacheManager.getFlintConfigResult();
        if(flintPublicResult != null && flintPublicResult.getGameConfig() != null) {
            List<GameCenterConfigItem> gameConfigList = flintPublicResult.getGameConfig().getList();
            boolean matchedGame = false;
            //判断游戏在中是否显示
            if(null != gameConfigList){
                for (GameCenterConfigItem item : gameConfigList){
                    if (UserHelper.getUserInfo().getLevel().getLevel() >= item.getLevel_limit()) {
                        matchedGame = true;
                        break;
                    }
                }
            }
            //用户大于最低等级的游戏才显示游戏
            if(matchedGame) {
                showAndCheckGameEntryTips();
                binding.gameCenterLayout.setVisibility(View.VISIBLE);
                binding.gameCenterTitle.setText(flintPublicResult.getGameConfig().getTitle());
                ImageLoadHelper.INSTANCE.imageUrlImageView(flintPublicResult.getGameConfig().getPic(), binding.gameCenterIcon, R.drawable.default_image, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40));
                binding.gameCenterLayout.setOnClickListener(new MsgListDialogClickListener(this));
            } else {
                //游戏未开启
                binding.gameCenterLayout.setVisibility(View.GONE);
            }
        } else{
            //游戏未开启
            binding.gameCenterLayout.setVisibility(View.GONE);
        }
    }
}
