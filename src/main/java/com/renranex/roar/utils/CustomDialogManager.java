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
    public static volatile CustomDialogManager instance = new CustomDialogManager();
    ConfirmDialog fullServiceDialog;
    ConfirmDialog intimacyDialog;
    ConfirmDialog nickNameDialog;

    public interface ConfessionCallback {
        void confession(int i, String str);
    }

    public interface IntimacyUpdateCallback {
        void updateIntimacy(String str);

        void updateIntimacyData();
    }

    public interface NickNameUpdateCallback {
        void updateIntimacyNickName(String str);
    }

    /** An intimacy callback that wants the chosen word's level and name. */
    public interface CustomIntimacyInterface extends IntimacyUpdateCallback {
        void sendNearResult(int intimacy, int userId, String nickName);

        @Override
        default void updateIntimacy(String name) {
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

    private void checkoutGrade(Context context, RelativeLayout relativeLayout, int i, int i2, int i3, CustomIntimacyWordsItems customIntimacyWordsItems, RadioButton radioButton) {
        if (!customIntimacyWordsItems.getEnable()) {
            radioButton.setEnabled(false);
            setLvTextView(context, relativeLayout, i, i2, i3, customIntimacyWordsItems);
        }
    }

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

    private View getView(Context context, CustomIntimacyResult customIntimacyResult, IntimacyUpdateCallback intimacyUpdateCallback) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_custom_intimacy_layout, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.custom_intimacy_layout);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_dialog_main_content_text);
        TextView textView2 = (TextView) inflate.findViewById(R.id.iv_custom_intimacy_update);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_custom_nick_update_count);
        setRadioButtons(context, relativeLayout, (RadioGroup) inflate.findViewById(R.id.rg_custom_intimacy), ScreenUtil.getWidthPixels() - ScreenUtil.dp2px(94), ScreenUtil.dp2px(25), ScreenUtil.dp2px(16), 1, -3, customIntimacyResult);
        textView.setText("自定义亲密关系");
        textView3.setText("今天还可更改 " + customIntimacyResult.getRemainCount() + " 次");
        textView2.setOnClickListener(new IntimacyDataClickListener(this, intimacyUpdateCallback));
        return inflate;
    }

    private void setLvTextView(Context context, RelativeLayout relativeLayout, int i, int i2, int i3, CustomIntimacyWordsItems customIntimacyWordsItems) {
        TextView textView = new TextView(context);
        textView.setText("Lv." + customIntimacyWordsItems.getLevel());
        textView.setTextSize(12.0f);
        textView.setTextColor(ContextCompat.getColor(context, io.rong.imkit.R.color.white));
        textView.setPadding(2, 0, 2, 0);
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_custom_blue));
        int leftMargin = (i / 4) * i2 + ScreenUtil.dp2px(40);
        int topMargin = ScreenUtil.dp2px(10) * i3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
        textView.setLayoutParams(layoutParams);
        relativeLayout.addView(textView, layoutParams);
    }

    private void setPositiveButton(CustomIntimacyResult customIntimacyResult, IntimacyUpdateCallback intimacyUpdateCallback, RadioGroup radioGroup) {
        this.intimacyDialog.setPositiveButtonClickListener(new IntimacyClickListener(this, customIntimacyResult, intimacyUpdateCallback, radioGroup));
    }

    private void setRadioButtons(Context context, RelativeLayout relativeLayout, RadioGroup radioGroup, int i, int i2, int i3, int i4, int i5, CustomIntimacyResult customIntimacyResult) {
        try {
            for (int i6 = 0; i6 < customIntimacyResult.getWords().getSize(); i6++) {
                CustomIntimacyWordsItems customIntimacyWordsItems = (CustomIntimacyWordsItems) customIntimacyResult.getWords().getItems().get(i6);
                RadioButton radioButton = new RadioButton(context);
                radioButton.setButtonDrawable(new ColorDrawable(0));
                radioButton.setBackground(context.getResources().getDrawable(R.drawable.bg_radio_button_nick_name));
                radioButton.setText(customIntimacyWordsItems.getName());
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setPadding(ScreenUtil.dp2px(12), 6, ScreenUtil.dp2px(12), 6);
                radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.bg_custom_intimacy_text));
                radioButton.setId(i6);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ScreenUtil.dp2px(55), ScreenUtil.dp2px(25));
                if (i6 % 4 != 0) {
                    layoutParams.setMargins((i / 4) * i4, -i2, 0, 0);
                    checkoutGrade(context, relativeLayout, i, i4, i5, customIntimacyWordsItems, radioButton);
                    i4++;
                } else {
                    i5 += 4;
                    layoutParams.setMargins(0, i3, 0, 0);
                    checkoutGrade(context, relativeLayout, i, 0, i5, customIntimacyWordsItems, radioButton);
                    i4 = 1;
                }
                radioGroup.addView(radioButton, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissCustomIntimacyNickNameDialog() {
        Dialog dialog = this.nickNameDialog;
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

    public void showCustomIntimacyTipDialog(Context context, String str, String str2) {
        showCustomTipDialog(context, str, str2);
    }

    public void showCustomNickNameDialog(Context context, CustomNickNameResult customNickNameResult, NickNameUpdateCallback nickNameUpdateCallback) {
        dismissCustomIntimacyNickNameDialog();
        this.nickNameDialog = null;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_custom_nick_name_layout, null, false);
        EditText editText = (EditText) inflate.findViewById(R.id.tv_custom_nick_edit);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_dialog_main_content_text);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_custom_nick_index);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_custom_nick_count);
        TextView textView4 = (TextView) inflate.findViewById(R.id.tv_custom_nick_update_count);
        textView.setText("自定义对方昵称");
        textView2.setText("0");
        textView3.setText("/7");
        textView4.setText("今天还可更改 " + customNickNameResult.getRemainCount() + " 次");
        editText.addTextChangedListener(new NicknameTextWatcher(this, textView2));
        this.nickNameDialog = new ConfirmDialog(context);
        this.nickNameDialog.replaceContentView(inflate);
        this.nickNameDialog.setPositiveButtonText("确定");
        this.nickNameDialog.setNegativeButtonText("取消");
        this.nickNameDialog.setAutoDismissWhenConfirm(false);
        this.nickNameDialog.setPositiveButtonClickListener(new NicknameClickListener(this, editText, nickNameUpdateCallback));
        this.nickNameDialog.setNegativeButtonClickListener(new NicknameCancelClickListener(this, editText));
        this.nickNameDialog.show();
    }

    public void showCustomNickNameTipDialog(Context context, String str, String str2) {
        showCustomTipDialog(context, str, str2);
    }

    public void showCustomTipDialog(Context context, String str, String str2) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setContentText(str);
        confirmDialog.setViceContentText(str2);
        confirmDialog.setViceTextViewColor(io.rong.imkit.R.color.color_8A8A8A);
        confirmDialog.setPositiveButtonText("我知道了");
        confirmDialog.setNegativeTextViewVisibility(false);
        confirmDialog.setPositiveButtonClickListener(new CustomTipOkClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    public void showFullServicePublicScreenAdvertisementDialog(Context context, Message.UserRelationConfession userRelationConfession, ConfessionCallback confessionCallback) {
        ConfirmDialog confirmDialog = this.fullServiceDialog;
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            this.fullServiceDialog = null;
        }
        ConfirmDialog confirmDialog2 = this.fullServiceDialog;
        if (confirmDialog2 == null || !confirmDialog2.isShowing()) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_full_service_public_screen_advertisement_layout, null, false);
            EditText editText = (EditText) inflate.findViewById(R.id.tv_custom_nick_edit);
            TextView textView = (TextView) inflate.findViewById(R.id.txt_dialog_main_content_text);
            TextView textView2 = (TextView) inflate.findViewById(R.id.txt_dialog_main_content2_text);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_custom_nick_index);
            TextView textView4 = (TextView) inflate.findViewById(R.id.tv_custom_nick_count);
            TextView textView5 = (TextView) inflate.findViewById(R.id.tv_custom_nick_update_count);
            textView.setText("Lv.6特权：全服公屏告白");
            textView3.setText("0");
            textView4.setText("/" + userRelationConfession.getData().getWordLimit());
            textView4.setMaxLines(userRelationConfession.getData().getWordLimit());
            textView5.setText("今天还可使用 " + userRelationConfession.getData().getTodaySurplusCount() + " 次该特权");
            textView2.setText("在这里写下想对 " + userRelationConfession.getData().getUserNickname() + " 说的话，全服都可以看到");
            editText.addTextChangedListener(new IntimacyInviteDialog(this, textView3));
            if (this.fullServiceDialog == null) {
                this.fullServiceDialog = new ConfirmDialog(context);
                this.fullServiceDialog.replaceContentView(inflate);
                this.fullServiceDialog.setPositiveButtonText("确认");
                this.fullServiceDialog.setNegativeButtonText("暂不使用");
                this.fullServiceDialog.setAutoDismissWhenConfirm(false);
                this.fullServiceDialog.setPositiveButtonClickListener(new ConfessionSubmitListener(this, editText, confessionCallback, userRelationConfession));
                this.fullServiceDialog.setNegativeButtonClickListener(new ConfessionCancelClickListener(this, editText));
                this.fullServiceDialog.show();
            }
        }
    }
}
