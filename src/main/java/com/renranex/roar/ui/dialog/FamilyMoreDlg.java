/*
 * Bottom-sheet menu of family actions. The constructor inflates the layout and pins the window to
 * the bottom at full width; initView then wires every button to this dialog and shows or hides
 * entries by the user's family role. onClick opens the matching page or the quit confirmation,
 * then dismisses the menu. Quitting uses two CommandDialogs: showQuitFamilyDialog asks for
 * confirmation, and the package-visible showQuitSuccessDialog reports the result.
 */
package com.renranex.roar.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.family.FamilyInviteFriendListActivity;
import com.renranex.roar.ui.activity.family.FamilyRecordActivity;
import com.renranex.roar.ui.activity.family.FamilySquareActivity;
import com.renranex.roar.utils.FamilyHelper;
import com.renranex.roar.utils.UserHelper;
import com.draridex.hwpeiyuyin.R;

import unnamed.BaseDialog;

public class FamilyMoreDlg extends BaseDialog implements View.OnClickListener {

    /**
     * Kept from the constructor only for enterFamilyGroupManagerList; the other actions use
     * getContext().
     */
    private Context context;

    public FamilyMoreDlg(Context context) {
        super(context, R.layout.layout_family_more_dlg);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setBottomDialogAttributes(context);

        initView();
    }

    private void initView() {
        // All seven views share this dialog as their listener, so onClick dispatches on the view
        // id.
        findViewById(R.id.btnFamilySquare).setOnClickListener(this);
        findViewById(R.id.btnFamilyDesc).setOnClickListener(this);
        findViewById(R.id.btnApplyFriend).setOnClickListener(this);
        findViewById(R.id.btnQuitFamily).setOnClickListener(this);
        findViewById(R.id.cancelTv).setOnClickListener(this);

        findViewById(R.id.btnFamilyManager).setOnClickListener(this);
        findViewById(R.id.btnRecord).setOnClickListener(this);

        // Quit is visible by default and is hidden below only for the owner; each visibility
        // change is also reported to VdsAgent.onSetViewVisibility.
        View quitFamilyView = findViewById(R.id.btnQuitFamily);
        quitFamilyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(quitFamilyView, View.VISIBLE);
        // Missing user or group info falls into the else branch, the same as a plain member. OWNER
        // or MANAGER unlocks record, invite-friend and both dividers.
        if(UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getHomeGroupInfo() != null
            && ("OWNER".equals(UserHelper.getUserInfo().getHomeGroupInfo().getRole())
            || "MANAGER".equals(UserHelper.getUserInfo().getHomeGroupInfo().getRole()))) {
            View recordView = findViewById(R.id.btnRecord);
            recordView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recordView, View.VISIBLE);
            View divider5 = findViewById(R.id.divider5);
            divider5.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(divider5, View.VISIBLE);
            View divider3 = findViewById(R.id.divider3);
            divider3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(divider3, View.VISIBLE);
            View applyFriendView = findViewById(R.id.btnApplyFriend);
            applyFriendView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(applyFriendView, View.VISIBLE);

            // Only the owner gains the manager entry and loses quit. For example, role "MANAGER"
            // shows record and invite, hides manager and keeps quit.
            if("OWNER".equals(UserHelper.getUserInfo().getHomeGroupInfo().getRole())) {
                View managerView = findViewById(R.id.btnFamilyManager);
                managerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(managerView, View.VISIBLE);
                View quitView = findViewById(R.id.btnQuitFamily);
                quitView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(quitView, View.GONE);
            } else {
                View managerView = findViewById(R.id.btnFamilyManager);
                managerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(managerView, View.GONE);
            }
        } else {
            View recordView = findViewById(R.id.btnRecord);
            recordView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recordView, View.GONE);
            View divider5 = findViewById(R.id.divider5);
            divider5.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider5, View.GONE);
            View divider3 = findViewById(R.id.divider3);
            divider3.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider3, View.GONE);
            View applyFriendView = findViewById(R.id.btnApplyFriend);
            applyFriendView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(applyFriendView, View.GONE);
            View managerView = findViewById(R.id.btnFamilyManager);
            managerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(managerView, View.GONE);
        }
    }

    /**
     * Clears the decor padding, then sets wrap-content height, full width, bottom gravity and the
     * AnimationDialog style.
     */
    private void setBottomDialogAttributes(Context context){
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // With null attributes only the padding is cleared.
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.AnimationDialog);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // cancelTv matches no branch and only reaches dismiss.
        if(v.getId() == R.id.btnFamilySquare) {
            getContext().startActivity(FamilySquareActivity.Launcher.getIntent(getContext()));
        } else if(v.getId() == R.id.btnFamilyDesc) {
            FamilyHelper.INSTANCE.enterFamilyDescPage(getContext());
        } else if(v.getId() == R.id.btnApplyFriend) {
            Intent intent = new Intent(getContext(), FamilyInviteFriendListActivity.class);
            getContext().startActivity(intent);
        } else if(v.getId() == R.id.btnQuitFamily) {
            showQuitFamilyDialog();
        } else if(v.getId() == R.id.btnFamilyManager) {
            FamilyHelper.INSTANCE.enterFamilyGroupManagerList(context);
        } else if(v.getId() == R.id.btnRecord) {
            Intent intent = new Intent(getContext(), FamilyRecordActivity.class);
            getContext().startActivity(intent);
        }

        // Runs after every click, so the menu closes even while the quit confirmation it just
        // opened stays up.
        dismiss();
    }

    /**
     * The text warns that reputation restarts at 0 in a new family and that returning to the old
     * one deducts 10%. Both button listeners receive this menu and the confirmation dialog.
     */
    private void showQuitFamilyDialog() {
        CommandDialog dialog = new CommandDialog(getContext(), true);
        dialog.setTitleText("确定退出家族？");
        dialog.setSubTitleText("1、退出原家族后可以加入新家族\n" +
                "2、用户进入新家族后，个人声望值从0开始计算。当用户回到原家族时，扣减原个人累计声望10%", Gravity.START);
        dialog.setNegativeButtonText("取消");
        dialog.setPositiveButtonText("确定");

        dialog.setNegativeButtonClickListener(new ButtonDismissClickListener(this, dialog));
        dialog.setPositiveButtonClickListener(new QuitFamilyClickListener(this, dialog));

        dialog.show();
    }

    final void showQuitSuccessDialog() {
        CommandDialog dialog = new CommandDialog(getContext(), true);
        dialog.setTitleText("退出家族");
        dialog.setSubTitleText("你已退出家族");
        dialog.setPositiveButtonText("我知道了");

        dialog.setPositiveButtonClickListener(new QuitFamilySuccessClickListener(this, dialog));
        dialog.show();
    }
}
