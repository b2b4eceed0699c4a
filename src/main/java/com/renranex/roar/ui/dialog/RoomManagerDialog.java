/*
 * Bottom-sheet dialog of actions on one user or one mic seat: set or cancel an admin, mute or kick
 * a user, report, share, lock or mute a seat, take up the mic, or give a VIP card. show(id, mode)
 * first chooses the visible buttons through setMode. It then treats ids below 15 as seat numbers
 * and all other ids as user ids, and labels the toggle buttons from room state, the cached admin
 * list or the user's info. onClick reads those labels back to decide which way to act, so each
 * label is both display and state. Actions go out as ObserverCenter events, view model calls or
 * follow-up dialogs, and most of them close this dialog.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.constant.AccuseType;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.fragment.RoomBlackListFragment;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.activity.MyQZoneActivity;
import com.renranex.roar.ui.activity.TakeUpMicListManagerActivity;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

import unnamed.BaseDialog;

/**
 * 对用户的管理的对话框
 */
public class RoomManagerDialog extends BaseDialog implements DataObserver, View.OnClickListener {

    /**
     * Host screen. Whether it is a LiveAudioRoomActivity or a MyQZoneActivity decides which view
     * model show() fetches and whether the share, report and VIP card branches run.
     */
    private Context context;
    /**
     * Assigned only when the host is MyQZoneActivity, and used only to request the user's info.
     */
    private MyQzoneViewModel qzoneViewModel;
    /**
     * Assigned in show() only when the host is LiveAudioRoomActivity. The seat labels, unmute,
     * seat mute and the admin and VIP card confirmations all call it, so those paths expect that
     * host.
     */
    LiveRoomAudioViewModel liveAudioViewModel;
    /**
     * Target user, written by show() when the id is 15 or more and kept across later seat shows.
     * User actions proceed only when it is above 15.
     */
    int userId;
    /**
     * Seat number, written by show() when the id is below 15. It is used by join mic, lock, seat
     * mute and take-up-mic, and user shows leave it unchanged.
     */
    private int seatNo;
    /**
     * Set by onDataChanged once user info arrives. It is null before that, so nickname lookups
     * fall back to an empty string.
     */
    SimpleUserResult userInfo;
    private TextView cancelBtn;
    private TextView accuseBtn;
    private TextView kickRoomOutBtn;
    private TextView muteSndMsgBtn;
    private TextView shareBtn;
    private TextView muteSeatBtn;
    private TextView lockSeatBtn;
    private TextView joinMicBtn;
    /**
     * Group shown in modes 1 and 4 and hidden in modes 2, 3, 5 and 6.
     */
    private LinearLayout managerLayout;
    private TextView settingAdminBtn;
    private LinearLayout giveVipCardLayout;
    /**
     * Seat-only group that is visible only in mode 3.
     */
    private LinearLayout emptySeatModeLayout;
    /**
     * Opens the take-up-mic screen; it is visible in modes 1, 3 and 4.
     */
    private View takeUpMicView;

    public RoomManagerDialog(Context context){
        // The layout goes to super first, so initView, which runs last, can find its views.
        super(context, R.layout.layout_manager_dlg);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setBottomDialogAttributes(context);
        initView();
    }

    /**
     * Labels the admin button from the cached admin list: if any entry's id equals userId, the
     * button offers cancel, otherwise set. Example: cached ids 101 and 205 with userId 205 give
     * the cancel label. With no cached list the label stays as it was. onClick compares these
     * exact strings, so they must change together.
     */
    private void initManagerBtn(){
        RoomAdminsResult result = CacheManager.getManagerListResult();
        if(result == null){
            return;
        }
        boolean isAdmin = false;
        for (RoomAdminsResult.Items items : result.getItems()) {
            if(items.getId() == userId){
                isAdmin = true;
                break;
            }
        }
        if(isAdmin){
            settingAdminBtn.setText("取消管理员");
        }else{
            settingAdminBtn.setText("设置管理员");
        }
    }


    /**
     * onClick compares against the unmuted label to choose between muting and unmuting, so these
     * strings and that comparison must match.
     */
    private void initShutUpView(boolean isShutUp){
        if(isShutUp) muteSndMsgBtn.setText("取消禁言"); else muteSndMsgBtn.setText("禁止发言");
    }

    private void initView() {
        managerLayout = (LinearLayout) findViewById(R.id.manager_layout);
        settingAdminBtn = (TextView) findViewById(R.id.setting_admin);
        giveVipCardLayout = (LinearLayout) findViewById(R.id.give_vip_card);
        muteSndMsgBtn = (TextView) findViewById(R.id.mute_snd_msg);
        kickRoomOutBtn = (TextView) findViewById(R.id.kick_room_out);
        accuseBtn = (TextView) findViewById(R.id.accuse);
        shareBtn = (TextView) findViewById(R.id.shareBtn);
        muteSeatBtn = (TextView) findViewById(R.id.mute_seat);
        emptySeatModeLayout = (LinearLayout) findViewById(R.id.empty_seat_mode);
        joinMicBtn = (TextView) findViewById(R.id.join_mic);
        lockSeatBtn = (TextView) findViewById(R.id.lock_seat);
        cancelBtn = (TextView) findViewById(R.id.cancelTv);
        takeUpMicView = findViewById(R.id.takeup_mic);
        // Every button routes to this dialog's single onClick, which tells them apart by
        // reference.
        takeUpMicView.setOnClickListener(this);
        joinMicBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        lockSeatBtn.setOnClickListener(this);
        accuseBtn.setOnClickListener(this);
        kickRoomOutBtn.setOnClickListener(this);
        muteSndMsgBtn.setOnClickListener(this);
        settingAdminBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        muteSeatBtn.setOnClickListener(this);
        giveVipCardLayout.setOnClickListener(this);
        setOnDismissListener(new OperDialogDismissListener(this));
        setOnShowListener(new OperDialogShowListener(this));
    }

    /**
     * Makes the window a full-width bottom sheet: zero decor padding so MATCH_PARENT truly fills
     * the width, wrap-content height, bottom gravity, and the AnimationDialog window animation. If
     * the window has no attributes, nothing is changed.
     */
    private void setBottomDialogAttributes(Context context) {
        Window mdiog = getWindow();
        mdiog.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mdiog.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            mdiog.setAttributes(lp);
            mdiog.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The instrumentation hook runs before any branch, so every click is passed to it,
        // including clicks that end up doing nothing.
        VdsAgent.onClick(this, v);
        if(settingAdminBtn == v){
            // The current label decides the direction. For ids of 15 or below no confirmation is
            // shown, but the dialog still closes.
            if(settingAdminBtn.getText().equals("设置管理员")){
                if(userId > 15)
                    showSettingAdminSecondConfig(String.valueOf(userId),userInfo!=null?userInfo.getNickname():"");
            }else if(settingAdminBtn.getText().equals("取消管理员")){
                if(userId > 15)
                    showCancelAdminSecondConfig(String.valueOf(userId), userInfo != null ? userInfo.getNickname() : "");
            }
            dismiss();
        }else if(joinMicBtn == v){
            // 上麦
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_AUTO_JOIN_MIC,seatNo);
            dismiss();
        }else if(takeUpMicView == v){
            // Opens the take-up-mic screen without closing this dialog.
            takeUpMic();
        }else if(muteSndMsgBtn == v){
            if(muteSndMsgBtn.getText().equals("禁止发言")){
                // 执行禁言
                showRoomBlackOper(RoomBlackListFragment.getSHUTUP_PEOPLE());
            }else{
                // Unmuting goes straight to the view model with no confirmation, while muting
                // opens the blacklist dialog with the shut-up type.
                liveAudioViewModel.unShutUp(String.valueOf(userId));
            }
            dismiss();
        }else if(accuseBtn == v){
            // 举报
            if(context instanceof LiveAudioRoomActivity){
                // Both hosts open the same report dialog for userId above 15. They differ only in
                // whether this dialog closes before or after the report dialog is shown.
                dismiss();
                if(userId > 15){
                    AccuseReasonDialog accuseDialog2 = new AccuseReasonDialog(context, AccuseType.USER);
                    accuseDialog2.setChatId(String.valueOf(userId));
                    accuseDialog2.setNickName(userInfo!=null?userInfo.getNickname():"");
                    accuseDialog2.show();
                }
            }else{
                if(userId > 15){
                    AccuseReasonDialog accuseDialog2 = new AccuseReasonDialog(context, AccuseType.USER);
                    accuseDialog2.setChatId(String.valueOf(userId));
                    accuseDialog2.setNickName(userInfo!=null?userInfo.getNickname():"");
                    accuseDialog2.show();
                }
                dismiss();
            }

        }else if(lockSeatBtn == v){
            // 锁麦
            if(lockSeatBtn.getText().equals("锁定麦位")){
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOCK_SEAT,seatNo);
            }else{
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UNLOCK_SEAT,seatNo);
            }
            dismiss();
        }else if(cancelBtn == v){
            dismiss();
        }else if(kickRoomOutBtn == v){
            // Kicking reuses the blacklist dialog with the kick type; for ids of 15 or below the
            // click only closes this dialog.
            if(userId > 15){
                showRoomBlackOper(RoomBlackListFragment.getFUCK_OFF_PEOPLE_TYPE());
            }
            dismiss();
        }else if(shareBtn == v){
            // Share acts only on MyQZoneActivity. On any other host the click does nothing and the
            // dialog stays open.
            if(context instanceof MyQZoneActivity){
                String url = "我在声聊App，这里的人都好有才啊～";
                String title = "快点来，一起玩";
                ShareDlg.showDialog(((MyQZoneActivity)context).getSupportFragmentManager(), title, url);
                dismiss();
            }
        }else if(muteSeatBtn == v){
            // 静音麦位
            if(muteSeatBtn.getText().equals("静音麦位")){
                liveAudioViewModel.muteEmptySeat(String.valueOf(seatNo));
            }else{
                liveAudioViewModel.unMuteEmptySeat(String.valueOf(seatNo));
            }
            dismiss();
        }else if(giveVipCardLayout == v){
            // 送贵宾卡
            if(context instanceof LiveAudioRoomActivity){
                dismiss();
                if(liveAudioViewModel.getRuotaVipCards() != null && liveAudioViewModel.getRuotaVipCards().size() > 0){
                    SendVipCardOperDialog.showDialog(((LiveAudioRoomActivity)context).getSupportFragmentManager(),
                            liveAudioViewModel.getRuotaVipCards(), new SendVipCardOperDialog.VipCardSelectListener() {
                                @Override
                                public void onSelect(int cardId) {
                                    showSndVipCardSecondConfig(String.valueOf(userId),userInfo!=null?userInfo.getNickname():"",cardId);
                                }
                            });
                }else{
                    ToastUtils.showToast("没有剩余的贵宾卡");
                }
            }
        }

    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // Only ISSUE_KEY_SIMPLE_USER_INFO is handled; other keys are ignored. The value is cast to
        // SimpleUserResult, kept for nicknames, and its room shut-up flag sets the mute label.
        if(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO.equals(key)){
            userInfo = (SimpleUserResult) value;
            initShutUpView(userInfo.getRoomInfo().isShutup());
        }
    }

    /**
     * 按模式切换各按钮的显示
     */
    public void setMode(int mode){
        // Mode 1 shows management, take-up-mic and report. Mode 2 shows only report, and mode 3
        // shows take-up-mic with the seat actions. Mode 4 adds the admin button, mode 5 shows only
        // share, and mode 6 shows report and share. Only modes 1 and 4 touch the admin button; the
        // other modes leave it as it was, and any other number changes nothing. Each visibility
        // change is also passed to VdsAgent.onSetViewVisibility.
        if(mode == 1){
            managerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(managerLayout, View.VISIBLE);
            takeUpMicView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(takeUpMicView, View.VISIBLE);
            settingAdminBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(settingAdminBtn, View.GONE);
            emptySeatModeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptySeatModeLayout, View.GONE);
            accuseBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(accuseBtn, View.VISIBLE);
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
            giveVipCardLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(giveVipCardLayout, View.GONE);
        }else if(mode == 2){
            managerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(managerLayout, View.GONE);
            emptySeatModeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptySeatModeLayout, View.GONE);
            accuseBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(accuseBtn, View.VISIBLE);
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
            giveVipCardLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(giveVipCardLayout, View.GONE);
            takeUpMicView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(takeUpMicView, View.GONE);
        }else if(mode == 3){
            // 空麦位时
            managerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(managerLayout, View.GONE);
            takeUpMicView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(takeUpMicView, View.VISIBLE);
            emptySeatModeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptySeatModeLayout, View.VISIBLE);
            accuseBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(accuseBtn, View.GONE);
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
            giveVipCardLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(giveVipCardLayout, View.GONE);
        }else if(mode == 4){
            // 房间管理员模式
            settingAdminBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(settingAdminBtn, View.VISIBLE);
            managerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(managerLayout, View.VISIBLE);
            emptySeatModeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptySeatModeLayout, View.GONE);
            accuseBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(accuseBtn, View.VISIBLE);
            shareBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareBtn, View.GONE);
            takeUpMicView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(takeUpMicView, View.VISIBLE);
            // The VIP card entry appears only when the room state holds a result with family info.
            if(RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getFamily_info() != null){
                giveVipCardLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(giveVipCardLayout, View.VISIBLE);
            }else{
                giveVipCardLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(giveVipCardLayout, View.GONE);
            }
        }else if(mode == 5){
            managerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(managerLayout, View.GONE);
            emptySeatModeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptySeatModeLayout, View.GONE);
            accuseBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(accuseBtn, View.GONE);
            shareBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareBtn, View.VISIBLE);
            giveVipCardLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(giveVipCardLayout, View.GONE);
            takeUpMicView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(takeUpMicView, View.GONE);
        }else if(mode == 6){
            managerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(managerLayout, View.GONE);
            emptySeatModeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptySeatModeLayout, View.GONE);
            accuseBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(accuseBtn, View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareBtn, View.VISIBLE);
            giveVipCardLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(giveVipCardLayout, View.GONE);
            takeUpMicView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(takeUpMicView, View.GONE);
        }
    }

    /**
     * 展示出界面
     */
    public void show(int id, int mode){
        super.show();
        if(context instanceof LiveAudioRoomActivity){
            // View models come from the host activity's provider, so this dialog shares the state
            // the activity holds. They must be assigned before the id branch below uses them.
            liveAudioViewModel = ViewModelProviders.of((FragmentActivity)context).get(LiveRoomAudioViewModel.class);
        }else if(context instanceof MyQZoneActivity){
            qzoneViewModel = ViewModelProviders.of((FragmentActivity)context).get(MyQzoneViewModel.class);
        }
        setMode(mode);
        // Example: show(3, 3) labels seat 3's lock and mute buttons, while show(2001, 4) stores
        // userId 2001, requests that user's info and labels the admin button.
        if(id < 15){
            seatNo = id;
            if(RoomStateHolder.INSTANCE.checkSeatLocked(seatNo)){
                lockSeatBtn.setText("解锁麦位");
            }else{
                lockSeatBtn.setText("锁定麦位");
            }
            // Needs liveAudioViewModel, which is assigned only on a LiveAudioRoomActivity host.
            if(liveAudioViewModel.checkSeatMute(seatNo)){
                muteSeatBtn.setText("取消静音麦位");
            }else{
                muteSeatBtn.setText("静音麦位");
            }
        }else{
            userId = id;
            // The info request goes to whichever view model exists; if neither exists, no request
            // is made.
            if(liveAudioViewModel != null){
                liveAudioViewModel.requestSimpleUser(userId);
            }else if(qzoneViewModel != null){
                qzoneViewModel.requestSimpleUser(userId);
            }
            // 初始成房间管理员按钮
            initManagerBtn();
        }
    }

    /**
     * 取消房间管理级标识的对话框
     */
    public void showCancelAdminSecondConfig(final String adminId, String nickName){
        // The positive button sends the request and closes this confirm dialog.
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setContentText("取消房间管理");
        // An empty nickname falls back to the id, so the highlighted span is never empty.
        if(TextUtils.isEmpty(nickName)) nickName = adminId;
        SpannableString sp = new SpannableString(String.format("确认取消 %s 管理身份？取消他无法再拥有管理权限了哦～",nickName));
        // The highlight starts after the five-character prefix (four characters and a space) and
        // covers the nickname; for the nickname Tom it spans 5 to 8.
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8f46)), 5, nickName.length()+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmDialog.setViceContentText(sp);
        confirmDialog.setNegativeButtonText("取消");
        confirmDialog.setPositiveButtonText("取消管理");
        // Outside taps don't close it, so only the two buttons end it.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on liveAudioViewModel, and therefore on the LiveAudioRoomActivity host.
                liveAudioViewModel.cancelAdmin(String.valueOf(adminId));
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setNegativeButtonClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 禁言或踢出房间的对话框
     */
    public void showRoomBlackOper(String dlgType){
        // onClick passes the shut-up type when muting and the kick type when removing a user.
        BlackListOperDialog dlg = new BlackListOperDialog(context);
        dlg.setChatId(String.valueOf(userId));
        dlg.setDlgType(dlgType);
        dlg.show();
    }

    /**
     * 设置房间管理员的确认对话框
     */
    public void showSettingAdminSecondConfig(final String adminId, String nickName){
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setContentText("设置房间管理");
        confirmDialog.setPositiveButtonText("设置管理");
        confirmDialog.setNegativeButtonText("取消");

        if(TextUtils.isEmpty(nickName)) nickName = adminId;


        SpannableString sp = new SpannableString(String.format("确认设置 %s 为房间管理？",nickName));
        // Uses the same five-character offset as the cancel text; the nickname Amy is highlighted
        // from 5 to 8.
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8f46)), 5, nickName.length()+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        confirmDialog.setViceContentText(sp);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the admin through the live room view model, then closes this confirmation.
                liveAudioViewModel.setRoomAdmin(String.valueOf(adminId));
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setNegativeButtonClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Confirmation before a VIP card is sent. The String userId parameter only supplies the
     * fallback name; the send itself uses the int field.
     */
    public void showSndVipCardSecondConfig(final String userId, String nickname, final int card_id){
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setContentText("赠送贵宾卡");
        confirmDialog.setPositiveButtonText("赠送");
        confirmDialog.setNegativeButtonText("取消");

        if(TextUtils.isEmpty(nickname)) nickname = userId;
        SpannableString sp = new SpannableString(String.format("赠送：%s",nickname));
        // The prefix is three characters, so the nickname Amy is highlighted from 3 to 6.
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff8f46)), 3, nickname.length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        confirmDialog.setViceContentText(sp);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit outer reference selects the int field, because the String parameter
                // of the same name shadows it.
                liveAudioViewModel.sndVipCard(RoomManagerDialog.this.userId, card_id);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setNegativeButtonClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Passes seatNo as an extra. seatNo is the last seat shown, or 0 if only user ids have been
     * shown.
     */
    public void takeUpMic(){
        Intent intent = new Intent(context, TakeUpMicListManagerActivity.class);
        intent.putExtra(TakeUpMicListManagerActivity.getSEAT_NO(),seatNo);
        context.startActivity(intent);
    }

}
