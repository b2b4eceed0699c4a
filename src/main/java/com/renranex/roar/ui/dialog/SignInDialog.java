/*
 * Sign-in dialog where the user signs for the day and can make up a missed day after sharing. The
 * constructor inflates the binding, wires both buttons to onClick, builds the list, requests sign
 * info and registers for share and charge success. sign() and buqian() send requests whose
 * callbacks call loadData() to refresh. onDataChanged turns a share success into a make-up request
 * and a charge success into a reload.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.RoomData;
import com.renranex.roar.network.repository.LiveRoomRepository;
import com.renranex.roar.result.SignInfoResult;
import com.renranex.roar.ui.adapter.SignListAdapter;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.SignInDlgBinding;

public class SignInDialog extends BaseDialog implements View.OnClickListener, DataObserver {
    SignInfoResult signInfo;
    SignListAdapter signAdapter;
    /**
     * The package's callbacks reach the views through this binding; SignCallback uses it to
     * disable the sign button.
     */
    SignInDlgBinding binding;
    /**
     * Context from the constructor. shareDlg casts it to FragmentActivity, so sharing works only
     * when the dialog was created from one.
     */
    Context context;
    /**
     * Static list shared by every instance. SignCallback checks that it is not null and holds at
     * least two rooms before verifying the first one.
     */
    public static List<RoomData> roomList;
    /**
     * A value of 0 means no day is chosen for make-up, and buqian() sends nothing while it stays
     * 0.
     */
    int makeUpId=0;
    SignDismissListener signDismissListener;


    /**
     * The content view is the data-binding root, inflated with no parent so that setContentView
     * supplies the layout.
     */
    public SignInDialog(Context context) {
        super(context, R.layout.sign_in_dlg);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sign_in_dlg, null, false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.signBtn.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
        // initView starts the load first. enqueue returns at once and the reply arrives later, so
        // the list is set up before it comes back.
        initView();
        // Registers for the two keys that onDataChanged reacts to.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHARE_SUCCESS,this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS,this);
        // SignInDismissListener gets this dialog, so work that runs on close is done there.
        setOnDismissListener(new SignInDismissListener(this));
        // Opening the dialog is tracked once per construction.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_NewSigninPopValue());
    }

    private void initView() {
        loadData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.signList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        signAdapter = new SignListAdapter(context);
        binding.signList.setAdapter(signAdapter);

        // Draws the sign_item_divider drawable between the vertical rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.sign_item_divider));
        binding.signList.addItemDecoration(divider);

        // Item actions from the adapter come back through SignInAdapterListener, which holds this
        // dialog.
        signAdapter.setOnSignOperListener(new SignInAdapterListener(this));
    }

    /**
     * Fetches sign info with the current access token, and SignInResponseCallback handles the
     * reply. It is called from initView, from both sign callbacks and after a charge success.
     */
    void loadData() {
        LiveRoomRepository.INSTANCE.getSignInfo(UserHelper.INSTANCE.getAccessToken())
                .enqueue(new SignInResponseCallback(this));
    }
    void shareDlg(){
        // With no arguments, String.format returns the text unchanged, because it has no format
        // specifiers.
        String info =String.format( "我在陪陪语音App，这里的人都好有才啊～");
        ShareDlg.showDialog(((FragmentActivity) context).getSupportFragmentManager(),"快点来，一起玩",info);
    }

    /**
     * Requests the make-up sign for the day in makeUpId. When makeUpId is 0, a share success sends
     * nothing and MakeUpCallback never runs.
     */
    public void buqian(){
        if(makeUpId!=0){
            LiveRoomRepository.INSTANCE.buqian(makeUpId,UserHelper.INSTANCE.getAccessToken())
                    .enqueue(new MakeUpCallback(this));
        }

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the close and sign buttons are routed here, and any other id is ignored.
        switch (view.getId()) {
            case R.id.closeBtn:
                // The close is tracked before dismiss, so the event is logged while the dialog is
                // still up.
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_NewSignin_Close());
                dismiss();
                break;
            case R.id.signBtn:
                sign();
                break;
        }
    }

    //分享成功后补签，充值成功后刷新签到信息
    @Override
    public void onDataChanged(IssueKey key, Object value) {
        if(IssueKey.ISSUE_SHARE_SUCCESS.equals(key)){
            buqian();
        }
        else if(IssueKey.ISSUE_CHARGE_SUCCESS.equals(key)){
            loadData();
        }
    }

    public void setSignDismissListener(SignDismissListener signDismissListener) {
        this.signDismissListener = signDismissListener;
    }

    /**
     * Single-method callback stored by setSignDismissListener.
     */
    public interface SignDismissListener{
        void onDismiss();
    }
    /**
     * Sends today's sign request. SignCallback disables the button and refreshes only when the
     * reply lists awards.
     */
    public void sign(){
        LiveRoomRepository.INSTANCE.sign(UserHelper.INSTANCE.getAccessToken())
                .enqueue(new SignCallback(this));
    }

    /**
     * One reward slot of the sign-in result: its icon, name and count views.
     */
    public static class GiftView {
        /**
         * The three views are fixed at construction and exposed only through the getters.
         */
        private final android.widget.ImageView giftIconView;
        private final android.widget.TextView giftName;
        private final android.widget.TextView giftCount;

        public GiftView(android.widget.ImageView giftIconView, android.widget.TextView giftName, android.widget.TextView giftCount) {
            this.giftIconView = giftIconView;
            this.giftName = giftName;
            this.giftCount = giftCount;
        }

        public android.widget.ImageView getGiftIconView() {
            return giftIconView;
        }

        public android.widget.TextView getGiftName() {
            return giftName;
        }

        public android.widget.TextView getGiftCount() {
            return giftCount;
        }
    }
}
