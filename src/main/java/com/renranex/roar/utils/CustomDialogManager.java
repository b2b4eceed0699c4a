/*
 * Builds and shows confirm-style dialogs: a grid of selectable intimacy words, a nickname editor,
 * a full-server confession editor and one-button tips. One shared instance keeps the three
 * long-lived dialogs in fields, so later calls can refresh, skip or dismiss them; tip dialogs are
 * not kept. Each show method inflates a layout, fills its texts from a result object, wires
 * listener objects that hold this manager, and hands the view to a ConfirmDialog. Call these on
 * the UI thread, since they create views and dialogs.
 */
package com.renranex.roar.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renranex.roar.entity.Message;
import com.renranex.roar.result.CustomIntimacyResult;
import com.renranex.roar.result.CustomIntimacyWordsItems;
import com.renranex.roar.result.CustomNickNameResult;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.draridex.hwpeiyuyin.R;
import android.view.Gravity;

public class CustomDialogManager {
    /**
     * Created when the class loads; the field is public and not final, so getInstance still checks
     * for null and can recreate it.
     */
    public static volatile CustomDialogManager instance = new CustomDialogManager();
    /**
     * Confession dialog; kept so that a second call while it is showing does nothing.
     */
    ConfirmDialog fullServiceDialog;
    /**
     * Intimacy-word dialog; kept so that a call while it is showing refreshes its content in
     * place.
     */
    ConfirmDialog intimacyDialog;
    /**
     * Nickname dialog; replaced on every show call after the old one is dismissed.
     */
    ConfirmDialog nickNameDialog;

    public interface ConfessionCallback {
        /**
         * Receives the confession target's user id and the text typed in the confession dialog.
         */
        void confession(int userId, String content);
    }

    public interface IntimacyUpdateCallback {
        void updateIntimacy(String name);

        void updateIntimacyData();
    }

    public interface NickNameUpdateCallback {
        void updateIntimacyNickName(String nickName);
    }

    /** An intimacy callback that wants the chosen word's level and name. */
    public interface CustomIntimacyInterface extends IntimacyUpdateCallback {
        void sendNearResult(int intimacy, int userId, String nickName);

        @Override
        default void updateIntimacy(String name) {
            // Only the name is known here, so level and user id are passed as 0.
            sendNearResult(0, 0, name);
        }

        @Override
        default void updateIntimacyData() {
        }
    }

    /** A nickname callback. */
    public interface CustomNickNameInterface extends NickNameUpdateCallback {
        void sendNearResult(String nickName);

        @Override
        default void updateIntimacyNickName(String nickName) {
            sendNearResult(nickName);
        }
    }

    private CustomDialogManager() {
    }

    /**
     * For a word whose enable flag is false, disables its button and adds a level label at the
     * same grid position; enabled words get no label.
     */
    private void checkoutGrade(Context context, RelativeLayout relativeLayout, int availableWidth, int column, int topMarginUnits, CustomIntimacyWordsItems customIntimacyWordsItems, RadioButton radioButton) {
        if (!customIntimacyWordsItems.getEnable()) {
            radioButton.setEnabled(false);
            setLvTextView(context, relativeLayout, availableWidth, column, topMarginUnits, customIntimacyWordsItems);
        }
    }

    /**
     * Double-checked lookup: the first null check skips the lock in the common case, and the
     * second, inside the class lock, keeps two threads from both creating an instance.
     */
    public static CustomDialogManager getInstance() {
        if (instance == null) {
            synchronized (CustomDialogManager.class) {
                if (instance == null) {
                    instance = new CustomDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Inflates the intimacy layout, fills its radio grid from the words list and wires the update
     * button to the same callback the positive button gets.
     */
    private View getView(Context context, CustomIntimacyResult customIntimacyResult, IntimacyUpdateCallback intimacyUpdateCallback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_custom_intimacy_layout, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.custom_intimacy_layout);
        TextView titleText = (TextView) contentView.findViewById(R.id.txt_dialog_main_content_text);
        TextView updateButton = (TextView) contentView.findViewById(R.id.iv_custom_intimacy_update);
        TextView remainCountText = (TextView) contentView.findViewById(R.id.tv_custom_nick_update_count);
        // Available width is the screen width minus 94dp; the start values column 1 and units -3
        // make the first row's label top unit 1 once setRadioButtons adds 4.
        setRadioButtons(context, relativeLayout, (RadioGroup) contentView.findViewById(R.id.rg_custom_intimacy), ScreenUtil.getWidthPixels() - ScreenUtil.dp2px(94), ScreenUtil.dp2px(25), ScreenUtil.dp2px(16), 1, -3, customIntimacyResult);
        titleText.setText("自定义亲密关系");
        remainCountText.setText("今天还可更改 " + customIntimacyResult.getRemainCount() + " 次");
        updateButton.setOnClickListener(new IntimacyDataClickListener(this, intimacyUpdateCallback));
        return contentView;
    }

    /**
     * Places a "Lv.N" label in the relative layout at an absolute offset. Example at density 2
     * with availableWidth 800px, column 2 and units 5: left = 800/4*2 + 80 = 480px, top = 20*5 =
     * 100px.
     */
    private void setLvTextView(Context context, RelativeLayout relativeLayout, int availableWidth, int column, int topMarginUnits, CustomIntimacyWordsItems customIntimacyWordsItems) {
        TextView levelText = new TextView(context);
        levelText.setText("Lv." + customIntimacyWordsItems.getLevel());
        levelText.setTextSize(12.0f);
        levelText.setTextColor(ContextCompat.getColor(context, io.rong.imkit.R.color.white));
        levelText.setPadding(2, 0, 2, 0);
        levelText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_blue));
        int leftMargin = (availableWidth / 4) * column + ScreenUtil.dp2px(40);
        int topMargin = ScreenUtil.dp2px(10) * topMarginUnits;
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
        levelText.setLayoutParams(layoutParams);
        relativeLayout.addView(levelText, layoutParams);
    }

    private void setPositiveButton(CustomIntimacyResult customIntimacyResult, IntimacyUpdateCallback intimacyUpdateCallback, RadioGroup radioGroup) {
        // A new listener is bound on each call, so the positive button reads the current radio
        // group and result.
        this.intimacyDialog.setPositiveButtonClickListener(new IntimacyClickListener(this, customIntimacyResult, intimacyUpdateCallback, radioGroup));
    }

    /**
     * Adds one radio button per word, four per row. A row's first button (index divisible by 4)
     * gets a plain top margin and moves topMarginUnits down by 4, that is 40dp of label offset;
     * the others get a left margin of a quarter width per column and a top margin of minus one
     * button height. Trace from column 1, units -3: index 0 gives units 1 and label column 0;
     * index 1 uses column 1; index 3 uses column 3; index 4 gives units 5 and resets column to 1.
     */
    private void setRadioButtons(Context context, RelativeLayout relativeLayout, RadioGroup radioGroup, int availableWidth, int buttonHeight, int rowTopMargin, int column, int topMarginUnits, CustomIntimacyResult customIntimacyResult) {
        try {
            for (int index = 0; index < customIntimacyResult.getWords().getSize(); index++) {
                CustomIntimacyWordsItems customIntimacyWordsItems = (CustomIntimacyWordsItems) customIntimacyResult.getWords().getItems().get(index);
                RadioButton radioButton = new RadioButton(context);
                // A transparent drawable hides the radio circle, so only the background and text
                // show.
                radioButton.setButtonDrawable(new ColorDrawable(0));
                radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_radio_button_nick_name));
                radioButton.setText(customIntimacyWordsItems.getName());
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setPadding(ScreenUtil.dp2px(12), 6, ScreenUtil.dp2px(12), 6);
                radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.bg_custom_intimacy_text));
                // The view id equals the word's index in the list, so the checked id identifies
                // the item.
                radioButton.setId(index);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ScreenUtil.dp2px(55), ScreenUtil.dp2px(25));
                if (index % 4 != 0) {
                    layoutParams.setMargins((availableWidth / 4) * column, -buttonHeight, 0, 0);
                    checkoutGrade(context, relativeLayout, availableWidth, column, topMarginUnits, customIntimacyWordsItems, radioButton);
                    // The label got the column before this increment, so it matches the button
                    // just placed.
                    column++;
                } else {
                    topMarginUnits += 4;
                    layoutParams.setMargins(0, rowTopMargin, 0, 0);
                    checkoutGrade(context, relativeLayout, availableWidth, 0, topMarginUnits, customIntimacyWordsItems, radioButton);
                    column = 1;
                }
                radioGroup.addView(radioButton, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissCustomIntimacyNickNameDialog() {
        Dialog dialog = this.nickNameDialog;
        // Does nothing when no dialog was built or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            this.nickNameDialog.dismiss();
        }
    }

    public void dismissFullServiceDialog() {
        Dialog dialog = this.fullServiceDialog;
        if (dialog != null && dialog.isShowing()) {
            this.fullServiceDialog.dismiss();
        }
    }

    /**
     * If the kept dialog is no longer showing, it is dropped and a new one is built and shown. If
     * it is showing, the freshly inflated content replaces its view and the positive listener is
     * rebound to the new radio group, so no second dialog appears.
     */
    public void showCustomIntimacyDialog(Context context, CustomIntimacyResult customIntimacyResult, IntimacyUpdateCallback intimacyUpdateCallback) {
        ConfirmDialog confirmDialog = this.intimacyDialog;
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            this.intimacyDialog = null;
        }
        View view = getView(context, customIntimacyResult, intimacyUpdateCallback);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_custom_intimacy);
        ConfirmDialog confirmDialog2 = this.intimacyDialog;
        if (confirmDialog2 == null) {
            this.intimacyDialog = new ConfirmDialog(context);
            this.intimacyDialog.replaceContentView(view);
            this.intimacyDialog.setPositiveButtonText("确定");
            this.intimacyDialog.setNegativeButtonText("取消");
            setPositiveButton(customIntimacyResult, intimacyUpdateCallback, radioGroup);
            this.intimacyDialog.setNegativeButtonClickListener(new CustomIntimacyCancelClickListener(this));
            this.intimacyDialog.show();
        } else if (confirmDialog2.isShowing()) {
            setPositiveButton(customIntimacyResult, intimacyUpdateCallback, radioGroup);
            this.intimacyDialog.replaceContentView(view);
        }
    }

    /**
     * Delegates to showCustomTipDialog with the same texts.
     */
    public void showCustomIntimacyTipDialog(Context context, String content, String viceContent) {
        showCustomTipDialog(context, content, viceContent);
    }

    public void showCustomNickNameDialog(Context context, CustomNickNameResult customNickNameResult, NickNameUpdateCallback nickNameUpdateCallback) {
        // Any open nickname dialog is closed and dropped first, so only one exists and its text
        // starts empty.
        dismissCustomIntimacyNickNameDialog();
        this.nickNameDialog = null;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_custom_nick_name_layout, null, false);
        EditText nickEdit = (EditText) contentView.findViewById(R.id.tv_custom_nick_edit);
        TextView titleText = (TextView) contentView.findViewById(R.id.txt_dialog_main_content_text);
        TextView nickLengthText = (TextView) contentView.findViewById(R.id.tv_custom_nick_index);
        TextView maxLengthText = (TextView) contentView.findViewById(R.id.tv_custom_nick_count);
        TextView remainCountText = (TextView) contentView.findViewById(R.id.tv_custom_nick_update_count);
        titleText.setText("自定义对方昵称");
        nickLengthText.setText("0");
        // The limit shown is fixed at 7; the watcher updates the "0" count as the user types.
        maxLengthText.setText("/7");
        remainCountText.setText("今天还可更改 " + customNickNameResult.getRemainCount() + " 次");
        nickEdit.addTextChangedListener(new NicknameTextWatcher(this, nickLengthText));
        this.nickNameDialog = new ConfirmDialog(context);
        this.nickNameDialog.replaceContentView(contentView);
        this.nickNameDialog.setPositiveButtonText("确定");
        this.nickNameDialog.setNegativeButtonText("取消");
        // With auto-dismiss off the dialog stays open on confirm; closing it is left to the
        // listener or to dismissCustomIntimacyNickNameDialog.
        this.nickNameDialog.setAutoDismissWhenConfirm(false);
        this.nickNameDialog.setPositiveButtonClickListener(new NicknameClickListener(this, nickEdit, nickNameUpdateCallback));
        this.nickNameDialog.setNegativeButtonClickListener(new NicknameCancelClickListener(this, nickEdit));
        this.nickNameDialog.show();
    }

    public void showCustomNickNameTipDialog(Context context, String content, String viceContent) {
        showCustomTipDialog(context, content, viceContent);
    }

    /**
     * Each call builds a new dialog that is not stored, so several tips can be open at once; the
     * OK listener is given this dialog.
     */
    public void showCustomTipDialog(Context context, String content, String viceContent) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setContentText(content);
        confirmDialog.setViceContentText(viceContent);
        confirmDialog.setViceTextViewColor(io.rong.imkit.R.color.color_8A8A8A);
        confirmDialog.setPositiveButtonText("我知道了");
        // Hides the negative button so only the single confirm button remains.
        confirmDialog.setNegativeTextViewVisibility(false);
        confirmDialog.setPositiveButtonClickListener(new CustomTipOkClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * While the kept confession dialog is showing, a call does nothing. Otherwise the stale
     * reference is dropped and a new dialog is built whose labels show the word limit, today's
     * remaining uses and the target's nickname.
     */
    public void showFullServicePublicScreenAdvertisementDialog(Context context, Message.UserRelationConfession userRelationConfession, ConfessionCallback confessionCallback) {
        ConfirmDialog confirmDialog = this.fullServiceDialog;
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            this.fullServiceDialog = null;
        }
        ConfirmDialog confirmDialog2 = this.fullServiceDialog;
        // After the reset above, this passes only when no dialog is showing, and then
        // fullServiceDialog is null, so the inner check below always passes too.
        if (confirmDialog2 == null || !confirmDialog2.isShowing()) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_full_service_public_screen_advertisement_layout, null, false);
            EditText confessionEdit = (EditText) contentView.findViewById(R.id.tv_custom_nick_edit);
            TextView titleText = (TextView) contentView.findViewById(R.id.txt_dialog_main_content_text);
            TextView hintText = (TextView) contentView.findViewById(R.id.txt_dialog_main_content2_text);
            TextView lengthText = (TextView) contentView.findViewById(R.id.tv_custom_nick_index);
            TextView maxLengthText = (TextView) contentView.findViewById(R.id.tv_custom_nick_count);
            TextView remainCountText = (TextView) contentView.findViewById(R.id.tv_custom_nick_update_count);
            titleText.setText("Lv.6特权：全服公屏告白");
            lengthText.setText("0");
            maxLengthText.setText("/" + userRelationConfession.getData().getWordLimit());
            maxLengthText.setMaxLines(userRelationConfession.getData().getWordLimit());
            remainCountText.setText("今天还可使用 " + userRelationConfession.getData().getTodaySurplusCount() + " 次该特权");
            hintText.setText("在这里写下想对 " + userRelationConfession.getData().getUserNickname() + " 说的话，全服都可以看到");
            confessionEdit.addTextChangedListener(new IntimacyInviteDialog(this, lengthText));
            if (this.fullServiceDialog == null) {
                this.fullServiceDialog = new ConfirmDialog(context);
                this.fullServiceDialog.replaceContentView(contentView);
                this.fullServiceDialog.setPositiveButtonText("确认");
                this.fullServiceDialog.setNegativeButtonText("暂不使用");
                this.fullServiceDialog.setAutoDismissWhenConfirm(false);
                this.fullServiceDialog.setPositiveButtonClickListener(new ConfessionSubmitListener(this, confessionEdit, confessionCallback, userRelationConfession));
                this.fullServiceDialog.setNegativeButtonClickListener(new ConfessionCancelClickListener(this, confessionEdit));
                this.fullServiceDialog.show();
            }
        }
    }
}
