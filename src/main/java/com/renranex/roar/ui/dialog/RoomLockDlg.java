/*
 * Full-screen dialog fragment that either sets a room password (type 1) or asks for one to enter a
 * locked room (type 2). showDlg puts the type and room id into arguments, onViewCreated reads
 * them, and initData then sets the title and button texts and wires the input and buttons. Confirm
 * hides the keyboard and runs PasswordSubmitRunnable 300 ms later; setPassword and configure send
 * the password through LiveRoomRepository with callbacks that keep this dialog and the password.
 * show and dismiss post dialog open and close events through ObserverCenter.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.utils.InputMethodUtils;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import unnamed.RoomLockDlgBinding;

//房间密码：设置密码或输入密码进入房间
public class RoomLockDlg extends DialogFragment implements View.OnClickListener, DataObserver {

    boolean locked = false;
    private int roomId;
    /**
     * 1 means set a password, 2 means enter a locked room; any other value leaves the layout's own
     * texts in place.
     */
    int roomLockType;
    RoomLockDlgBinding binding;
    /**
     * Set only through setRoomLockListener, not through arguments; receives the verify and setting
     * results.
     */
    RoomLockListener roomLockListener;

    /**
     * Sends the password for roomId to configureRoomPassword as a queued request;
     * RoomVerifyCallback gets this dialog and the password to handle the reply.
     */
    final void configure(String password){
        LiveRoomRepository.INSTANCE.configureRoomPassword(String.valueOf(roomId), password, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new RoomVerifyCallback(this, password));
    }

    private void initData() {
        if(roomLockType==1){
            binding.titleText.setText("房间密码");
            binding.confirmButton.setText("设置密码");
        }else if(roomLockType==2){
            binding.titleText.setText("房间已上锁");
            binding.confirmButton.setText("进入房间");
        }

        // initData runs before onViewCreated disables confirmButton, so the button starts disabled
        // whatever is set here.
        binding.passwordInput.setOnTextChangeListener(new PasswordChangeListener(this));
        binding.confirmButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    /**
     * Same request pattern as configure, but against setRoomPassword and with
     * SettingStateCallback.
     */
    final void setPassword(String password){
        LiveRoomRepository.INSTANCE.setRoomPassword(String.valueOf(roomId), password, UserHelper.INSTANCE.getAccessToken())
                .enqueue(new SettingStateCallback(this, password));
    }

    /**
     * type follows roomLockType (1 or 2). The call goes through the overridden show, which commits
     * allowing state loss and posts ISSUE_KEY_DIALOG_OPEN.
     */
    public static void showDlg(FragmentManager manager, int type, int roomId, RoomLockListener listener) {
        RoomLockDlg dlg = new RoomLockDlg();
        dlg.setRoomLockListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("room_lock_type", type);
        bundle.putInt("room_id", roomId);
        dlg.setArguments(bundle);
        dlg.show(manager, "RoomLockDlg");
    }

    @Override
    public void dismiss() {
        // Closes through the state-loss variant, so closing after state is saved does not throw,
        // then posts ISSUE_KEY_DIALOG_CLOSE; a direct dismissAllowingStateLoss call posts no close
        // event.
        dismissAllowingStateLoss();
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_DIALOG_CLOSE);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (binding.confirmButton == v){
            InputMethodUtils.hideKeyboard(binding.hideKeyboardArea);
            // The Handler is made on the thread running onClick, so the submit runs there 300 ms
            // after the keyboard hide call.
            new Handler().postDelayed(new PasswordSubmitRunnable(this), 300);
        } else if(binding.closeButton == v){
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_lock_dlg, container, false);
        // binding is used by initData and the click checks, and is released in onDestroyView.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDataChanged(IssueKey issueKey, Object value) {
        // Only the first-recharge event closes the dialog, and it calls dismissAllowingStateLoss
        // directly, so no ISSUE_KEY_DIALOG_CLOSE is posted on this path.
        if (issueKey.equals(IssueKey.ISSUE_KEY_FIRST_RECHARGE_SUCCESS)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on each dismissal, whichever method closed the dialog, so the observer is always
        // removed once it is gone.
        ObserverCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog; there is then no
        // window to style.
        if (getDialog() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background plus MATCH_PARENT width and height with CENTER gravity make
            // the window fill the screen and leave the look to the layout.
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = getActivity();
            if(activity!=null) {
                WindowManager windowManager = activity.getWindowManager();
                if(windowManager!=null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.CENTER;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            // With arguments present, missing keys give 1 for both values; with no arguments at
            // all, roomLockType and roomId stay 0, so initData sets no texts and requests go out
            // for room "0".
            roomLockType = bundle.getInt("room_lock_type", 1);
            roomId = bundle.getInt("room_id", 1);
        }
        initData();
        // The back key does not cancel the dialog; closeButton closes it through dismiss.
        getDialog().setCancelable(false);
        binding.confirmButton.setEnabled(false);
        binding.hideKeyboardArea.setOnClickListener(new HideKeyboardClickListener(this));
    }

    public void setRoomLockListener(RoomLockListener roomLockListener) {
        this.roomLockListener = roomLockListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // ft.add is called while building the arguments to VdsAgent.onFragmentTransactionAdd, so
        // the fragment is added before the hook sees the transaction; commitAllowingStateLoss lets
        // it show even after state is saved.
        VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(this, tag));
        ft.commitAllowingStateLoss();
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_DIALOG_OPEN);
    }

    public interface RoomLockListener{
        void onRoomVerify(boolean success, String password);
        void onSettingState(boolean success, String password);
    }
}
