/*
 * Routes every way of entering a voice room through checkEscortSendVoice, which runs the given
 * listener at once unless the app-wide float view "OneOnOneSuspension" is visible, in which case
 * LoveDialogManager shows a dialog wrapping that listener. The enterAudioRoom overloads first
 * check for a spy game in progress with the current player alive, and ask through a ConfirmDialog
 * before moving to a different room. Static fields hold sign-in entry state for other code to
 * read. verifyAudioRoom reuses cached room data when the user is already in that room, and
 * otherwise sends one room-info request at a time.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.view.View;

import com.lzf.easyfloat.EasyFloat;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.result.SignInfoResultV2;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.draridex.hwpeiyuyin.R;

import unnamed.ActivityTracker;
import unnamed.AgoraEngineManager;

public class EnterRoomHelper {
    private DismissListener dismissListener;
    /**
     * Runs the love-match entry listener through the float-view check, so it may wait on a dialog
     * instead of entering at once.
     */
    public static void loveMatchEnterAudioRoom(String roomId, String password, Context activity, String source,String targetAccount,String targetUserId) {
        LoveMatchEnterClickListener listener = new LoveMatchEnterClickListener(roomId,password,activity,source,targetAccount,targetUserId);
        checkEscortSendVoice(listener);
    }



    public interface DismissListener{
        void onDismiss();
    }
    public static void invitationEnterAudioRoom(String roomId, String password, Context activity, String source,boolean isLeaderboard,String userId) {
        InvitationEnterClickListener listener=new InvitationEnterClickListener(roomId, password, activity, source,isLeaderboard,userId);
        checkEscortSendVoice(listener);

    }
    public static String roomId;
    public static String shareSource = "SHARE";
    public static String signSourceTag;
    /**
     * Stays -1 until enterRoomForSign stores a real position.
     */
    public static int signPosition = -1;
    public static String signSubParam;

    /**
     * Records the sign-in tag, room and position in the statics before entering, and passes the
     * empty signSubParam as the room password.
     */
    public static void enterRoomForSign(String roomId, int signPosition, SignInfoResultV2 result, Context activity) {
        EnterRoomHelper.signSourceTag = "萌新签到";
        EnterRoomHelper.roomId = roomId;
        EnterRoomHelper.signPosition = signPosition;
        EnterRoomHelper.signSubParam = "";
        enterAudioRoomV2(roomId, signSubParam, activity, signSourceTag);
    }





    public static void enterRoomQuick(String roomId,Context activity,boolean needCheck){
        checkEscortSendVoice(new EnterRoomQuickClickListener(roomId,activity,needCheck));
    }

    /**
     * Returns true when the listener ran at once, and false when it was deferred to the dialog;
     * the null test guards the visibility read on the same lookup.
     */
    public static boolean checkEscortSendVoice(LoveDialogManager.ConfirmListener listener){
        if(  EasyFloat.getAppFloatView("OneOnOneSuspension")!= null && EasyFloat.getAppFloatView("OneOnOneSuspension").getVisibility()==View.VISIBLE){
            LoveDialogManager.INSTANCE.showEnterRoomDialog(new EnterRoomDelayedConfirmListener(listener));
            return false;
        }
        listener.onPositiveButtonOnClick();

        return true;
    }

    /**
     * A non-numeric roomId makes parseInt throw NumberFormatException; the catch only prints it,
     * so no entry happens.
     */
    public static void enterAudioRoom(String roomId, String password, Context context, String mainFrom) {
        try {
            if (Integer.parseInt(roomId) != RoomStateHolder.INSTANCE.getCurrRoomID()) {
                // Remote audio is unmuted only when the target differs from the current room, so
                // re-entering the same room keeps its mute state.
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).muteAllRemoteAudioStreams(false);
            }
            // swiping to another room skips the leave-game confirmation
            if (Integer.parseInt(roomId) != RoomStateHolder.INSTANCE.getCurrRoomID() && SpyGameManager.instance.isGameing() && SpyGameManager.instance.isCurGamePlayerAlive()
                    && !"划动切换房间".equals(mainFrom)) {
                // Leaving continues the entry through FleeGameConfirmListener with the same
                // arguments, while the cancel listener gets the dialog so it can close it.
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.setContentText(R.string.gaming);
                dialog.setViceContentText(R.string.gaming_flee_tips);
                dialog.setPositiveButtonText(R.string.flee_configure);
                dialog.setNegativeButtonText(R.string.game_continue);
                dialog.setPositiveButtonClickListener(new FleeGameConfirmListener(roomId, password, context, mainFrom));
                dialog.setNegativeButtonClickListener(new FleeGameCancelListener(dialog));
                dialog.show();
            } else {
                enterAudioRoomV2(roomId, password, context, mainFrom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the overload above, this one does not catch parse errors, does not unmute audio and
     * has no swipe exemption; with checkInRoom false it skips the game check entirely.
     */
    public static void enterAudioRoom(String roomId, String password, Context context, String mainFrom, boolean checkInRoom) {
        if (checkInRoom) {
            if (Integer.parseInt(roomId) != RoomStateHolder.INSTANCE.getCurrRoomID() && SpyGameManager.instance.isGameing() && SpyGameManager.instance.isCurGamePlayerAlive()) {
                showEixtGameSecConfigure(roomId, password, context, mainFrom);
            } else {
                enterAudioRoomV2(roomId, password, context, mainFrom);
            }
        } else {
            enterAudioRoomV2(roomId, password, context, mainFrom);
        }
    }

    private static void showEixtGameSecConfigure(String roomId, String password, Context context, String source) {

        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentText(R.string.gaming);
        dialog.setViceContentText(R.string.gaming_flee_tips);
        dialog.setPositiveButtonText(R.string.flee_configure);
        dialog.setNegativeButtonText(R.string.game_continue);
        dialog.setPositiveButtonClickListener(new ExitGameConfirmListener(roomId, password, context, source));
        dialog.setNegativeButtonClickListener(new ExitGameCancelListener(dialog));
        dialog.show();
    }
    /**
     * Wraps the arguments in RoomEnterParams and runs them through the float-view check, so both
     * enterAudioRoom overloads also pass that check.
     */
    static void enterAudioRoomV2(String roomId, String password, Context context, String source) {
        RoomEnterParams roomEnterParams = new RoomEnterParams(roomId, password, context, source);
        checkEscortSendVoice(roomEnterParams);
    }
    public void setDismissListener(DismissListener listener){
        this.dismissListener=listener;
    }

    public interface VerifyListener {
        void onVerifySuccess(int roomId, LiveRoomInfoResult l);
        void onVerifyFaild(int result);
    }
    /**
     * While true, any verifyAudioRoom call that misses the cached shortcut returns without a
     * request or callback.
     */
    static boolean requesting = false;
    public static void verifyAudioRoom(String roomId, String password, VerifyListener listener) {
        // The shortcut needs the audio room open in a mini window or LiveAudioRoomActivity in the
        // history, the same room ID, and a non-null listener. It then reports success with the
        // cached result and no network call, using LiveRoomAudioViewModel.roomId as the ID.
        if ((RoomServiceHelper.instance.isMinWinWithAudioRoom() || ActivityTracker.instance().isActivityInHistory(LiveAudioRoomActivity.class))
                && RoomStateHolder.INSTANCE.getCurrRoomID() == Integer.parseInt(roomId) && listener != null) {
            listener.onVerifySuccess(LiveRoomAudioViewModel.roomId, RoomStateHolder.INSTANCE.getMResult());
            return;
        }
        if (requesting) return;
        requesting = true;
        LiveRoomRepository.INSTANCE.roomInfo(roomId, password, UserHelper.INSTANCE.getAccessToken()).enqueue(new VerifyRoomInfoCallback(listener));
    }
    /**
     * Same float-view gating as the other entry points, carrying inviteSenderId to the enter
     * listener.
     */
    public static void enterAudioRoomWithFindUser(String roomId, String password, Context context, String source, int inviteSenderId) {
        AudioRoomEnterClickListener listener = new AudioRoomEnterClickListener(roomId,password,context,source,inviteSenderId);
        checkEscortSendVoice(listener);

    }


}
