/*
 * A confirm dialog whose whole view tree is built in the constructor from plain TextViews, an
 * EditText and layouts, with no layout resource. The setters write both a stored field and the
 * matching view, so getters return what was last set. Button clicks go through listener objects
 * that hold this dialog and read its package-visible fields such as clickListener, cancelListener
 * and autoDismiss. show() starts the optional countdowns through countdownHandler, and dismiss()
 * clears that handler. Builder is a shortcut that fills a fresh instance and shows it at once.
 */
package com.renranex.roar.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The common two-button confirm dialog: a main text, a second smaller text, an optional input
 * field and a negative and a positive button. Its view is built in code.
 */
public class ConfirmDialog extends Dialog {

    /** Told when the dialog goes away (see {@link #setOnDismissClickListener}). */
    public interface DismissListener {
        void dismiss();
    }

    /** A positive-button listener that also receives the check box state. */
    public interface CheckedClickListener {
        void onClick(View v, boolean checked);
    }

    /**
     * Kept so the dp and resource helpers and show() can use it; show() checks whether it is a
     * finishing Activity.
     */
    final Context context;
    /**
     * Receives message 1 or 2 from show() when a countdown is set; every message is removed in
     * dismiss().
     */
    final Handler countdownHandler;
    /**
     * Always set together with positiveListener by setPositiveButtonClickListener, and returned by
     * its getter.
     */
    View.OnClickListener clickListener;
    CheckedClickListener checkedListener;
    View.OnClickListener positiveListener;
    View.OnClickListener cancelListener;
    /**
     * Defaults to true and is only read by the click listeners, not by this class.
     */
    boolean autoDismiss = true;
    /**
     * Zero or less means no countdown; show() only starts one when this is positive.
     */
    int positiveCountdown;
    /**
     * -1 by default, so no negative countdown runs unless a positive value is set.
     */
    int negativeCountdown = -1;
    CharSequence negativeText = "取消";
    CharSequence positiveText = "确定";
    private CharSequence contentText;
    private CharSequence viceContentText;
    DismissListener dismissListener;

    final TextView titleText;
    final TextView contentTextView;
    final TextView viceTextView;
    final EditText inputEdit;
    final TextView checkBox;
    final FrameLayout contentLayout;
    final LinearLayout buttonLayout;
    final TextView negativeButton;
    final TextView positiveButton;
    final TextView onlyConfirmButton;

    /**
     * Builds the view tree before the window is sized, so every final view field is set once the
     * constructor returns.
     */
    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
        countdownHandler = new ButtonCountdownHandler(this);
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        // The title starts hidden; only Builder.show changes its visibility here.
        titleText = text(context, 17, true);
        titleText.setText("提示");
        titleText.setVisibility(View.GONE);
        root.addView(titleText);

        contentLayout = new FrameLayout(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        contentTextView = text(context, 17, true);
        viceTextView = text(context, 14, false);
        viceTextView.setTextColor(Color.DKGRAY);
        viceTextView.setVisibility(View.GONE);
        inputEdit = new EditText(context);
        inputEdit.setVisibility(View.GONE);
        // A plain TextView used as the check box, whose toggling is left to
        // CheckToggleClickListener.
        checkBox = text(context, 13, false);
        checkBox.setText("不再提示");
        checkBox.setVisibility(View.GONE);
        checkBox.setOnClickListener(new CheckToggleClickListener(this));
        texts.addView(contentTextView);
        texts.addView(viceTextView);
        texts.addView(inputEdit);
        texts.addView(checkBox);
        contentLayout.addView(texts);
        root.addView(contentLayout);

        buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setPadding(0, pad, 0, 0);
        negativeButton = text(context, 16, false);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(new ConfirmDialogCancelClickListener(this));
        positiveButton = text(context, 16, true);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new ButtonClickListener(this));
        // Both buttons get width 0 with weight 1, so they split the row equally.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, dp(44), 1f);
        buttonLayout.addView(negativeButton, half);
        buttonLayout.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttonLayout);

        // Sits below the two-button row and stays hidden until setOnlyConfrimButton swaps the two.
        onlyConfirmButton = text(context, 16, true);
        onlyConfirmButton.setVisibility(View.GONE);
        onlyConfirmButton.setOnClickListener(new ConfirmClickListener(this));
        root.addView(onlyConfirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 4/5 of the screen width, with the multiply done first in integers:
            // 1080px gives 4320 / 5 = 864px.
            getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Routes the framework's dismiss callback to dismissListener; a later direct
        // setOnDismissListener call would replace this dispatcher.
        setOnDismissListener(new DismissDispatcher(this));
    }

    private TextView text(Context context, int sp, boolean bold) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        if (bold) tv.getPaint().setFakeBoldText(true);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: dp(16) at density 2.75 gives 44 + 0.5 = 44.5, truncated to
        // 44.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private CharSequence str(int resId) {
        return context.getResources().getString(resId);
    }

    /** A builder-style start: {@code newInstance().setContent(..).setConfirm(..).show(activity)}. */
    public static Builder newInstance() {
        return new Builder();
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public void setContentText(CharSequence text) {
        contentText = text;
        contentTextView.setText(text);
    }

    public void setContentText(int resId) {
        setContentText(str(resId));
    }

    public void setContentTextVisible(int visibility) {
        contentTextView.setVisibility(visibility);
    }

    public CharSequence getViceContentText() {
        return viceContentText;
    }

    public void setViceContentText(CharSequence text) {
        viceContentText = text;
        viceTextView.setText(text);
        // Null or empty text hides the second line, so clearing it also removes its space.
        viceTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setViceContentText(int resId) {
        setViceContentText(str(resId));
    }

    public void setViceTextViewColor(int colorRes) {
        // Takes a color resource id, not a color value, and resolves it through the context.
        viceTextView.setTextColor(context.getResources().getColor(colorRes));
    }

    public CharSequence getPositiveButtonText() {
        return positiveText;
    }

    public void setPositiveButtonText(CharSequence text) {
        positiveText = text;
        positiveButton.setText(text);
        // The wide single button shares this text, so both button layouts show the same label.
        onlyConfirmButton.setText(text);
    }

    public void setPositiveButtonText(int resId) {
        setPositiveButtonText(str(resId));
    }

    public void setPositiveButtonBg(int drawableRes) {
        positiveButton.setBackgroundResource(drawableRes);
        onlyConfirmButton.setBackgroundResource(drawableRes);
    }

    public CharSequence getNegativeButtonText() {
        return negativeText;
    }

    public void setNegativeButtonText(CharSequence text) {
        negativeText = text;
        negativeButton.setText(text);
    }

    public void setNegativeButtonText(int resId) {
        setNegativeButtonText(str(resId));
    }

    public void setNegativeTextViewVisibility(boolean visible) {
        negativeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View.OnClickListener getPositiveButtonClickListener() {
        return clickListener;
    }

    public void setPositiveButtonClickListener(View.OnClickListener listener) {
        clickListener = listener;
        positiveListener = listener;
    }

    public View.OnClickListener getNegativeButtonClickListener() {
        return cancelListener;
    }

    public void setNegativeButtonClickListener(View.OnClickListener listener) {
        // Only stores the listener for the negative button's own click handler; the listener set
        // on the button itself is not replaced.
        cancelListener = listener;
    }

    public boolean isAutoDismissWhenConfirm() {
        return autoDismiss;
    }

    public void setAutoDismissWhenConfirm(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Shows one wide confirm button with the given text in place of the two buttons. */
    public void setOnlyConfrimButton(String text) {
        setPositiveButtonText(text);
        // Hides the whole two-button row, negative button included.
        buttonLayout.setVisibility(View.GONE);
        onlyConfirmButton.setVisibility(View.VISIBLE);
    }

    /** Shows the input field with the given hint; numberOnly limits it to digits. */
    public void setInputEdit(String hint, boolean numberOnly) {
        inputEdit.setHint(hint);
        // Digits-only keyboard when numberOnly is true, plain text otherwise; the field is then
        // made visible.
        inputEdit.setInputType(numberOnly ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        inputEdit.setVisibility(View.VISIBLE);
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    /** Puts the given view where the texts are. */
    public void replaceContentView(View view) {
        // Removes the texts, input field and check box too, so later text setters change views
        // that are no longer shown.
        contentLayout.removeAllViews();
        // A view that already has a parent cannot be added to another, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentLayout.addView(view);
    }

    public void setOnDismissClickListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void show() {
        // Showing is skipped when the context is an Activity that is finishing, so the countdowns
        // are not started either.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (positiveCountdown > 0) {
            // The positive button starts disabled while its countdown runs; the handler decides
            // when it comes back.
            positiveButton.setEnabled(false);
            countdownHandler.sendEmptyMessage(1);
        }
        if (negativeCountdown > 0) {
            countdownHandler.sendEmptyMessage(2);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Pending countdown messages are cleared even when the dialog is not showing.
        countdownHandler.removeCallbacksAndMessages(null);
        // Calling super.dismiss only while showing makes repeat dismiss calls harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /** Passes the framework's dismiss on to the {@link DismissListener}. */
    static class DismissDispatcher implements OnDismissListener {
        final ConfirmDialog owner;

        DismissDispatcher(ConfirmDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onDismiss(android.content.DialogInterface dialog) {
            // A dismiss with no listener set does nothing more.
            if (owner.dismissListener != null) {
                owner.dismissListener.dismiss();
            }
        }
    }

    /** Collects the texts and listeners, then makes and shows the dialog on an activity. */
    public static class Builder {
        private CharSequence content;
        private CharSequence cancel;
        private CharSequence confirm;
        private View.OnClickListener cancelClick;
        /**
         * Unlike a directly constructed dialog, a built one shows the title by default.
         */
        private int titleVisibility = View.VISIBLE;

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(CharSequence confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancelClickListener(View.OnClickListener listener) {
            this.cancelClick = listener;
            return this;
        }

        public Builder setTitleShow(int visibility) {
            this.titleVisibility = visibility;
            return this;
        }

        public ConfirmDialog show(Activity activity) {
            // Every call makes a new dialog, so one builder can show several.
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.titleText.setVisibility(titleVisibility);
            // The builder's content goes to the second, smaller line, and the main text line is
            // hidden.
            dialog.setViceContentText(content);
            dialog.contentTextView.setVisibility(View.GONE);
            // A null cancel or confirm keeps the defaults 取消 and 确定.
            if (cancel != null) dialog.setNegativeButtonText(cancel);
            if (confirm != null) dialog.setPositiveButtonText(confirm);
            // Written straight to the field, so a null listener replaces any earlier one.
            dialog.cancelListener = cancelClick;
            dialog.show();
            return dialog;
        }
    }
}
