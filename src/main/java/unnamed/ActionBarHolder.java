/*
 * Wraps a header ViewSwitcher and finds its standard child views once, so callers can set the
 * title, right title, back, close and share icons, background and height through one object. Extra
 * actions are inflated into a horizontal container, added to it, and tracked in a list until
 * removeAction drops them. showNormal and showCustom flip the switcher between its children 0 and
 * 1, and the isShow methods read that index back.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.widget.IFontTextView;
import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionBarHolder {

    /**
     * Root of the header: visibility, background, height and the displayed child are all applied
     * to this view.
     */
    private ViewSwitcher switcher;

    private View titleLayout;
    private TextView titleView;
    private TextView rightTitleView;
    private IFontTextView backImageView;
    private IFontTextView closeImageView;
    private IFontTextView shareImageView;
    private LinearLayout actionContainer;
    private RelativeLayout customContainer;
    private View bottomDivider;
    /**
     * Wrappers for the actions currently in actionContainer, in the order they were added.
     * removeAction updates this list and the row together.
     */
    private List<ViewWrapper> actions = new ArrayList<>();

    /**
     * Accepts either the switcher itself or any view that contains
     * view_switcher_standard_dialog_header. If neither is found, it throws
     * IllegalArgumentException instead of returning a holder.
     */
    public static ActionBarHolder fromView(View view) {
        ViewSwitcher switcher;
        if (view instanceof ViewSwitcher) {
            switcher = (ViewSwitcher) view;
        } else {
            switcher = (ViewSwitcher) view.findViewById(R.id.view_switcher_standard_dialog_header);
        }
        if (switcher == null) {
            throw new IllegalArgumentException("there's no header layout in this view");
        }
        return new ActionBarHolder(switcher);
    }

    /**
     * Each child is looked up by id once. findViewById returns null for an id the layout lacks, so
     * every method using that field needs the id to be present.
     */
    private ActionBarHolder(ViewSwitcher switcher) {
        this.switcher = switcher;
        this.titleLayout = switcher.findViewById(R.id.relative_abc_title);
        this.titleView = (TextView) switcher.findViewById(R.id.txt_abc_title);
        this.rightTitleView = (TextView) switcher.findViewById(R.id.txt_abc_right);
        this.backImageView = (IFontTextView) switcher.findViewById(R.id.img_abc_back);
        this.closeImageView = (IFontTextView) switcher.findViewById(R.id.img_abc_close);
        this.shareImageView = (IFontTextView) switcher.findViewById(R.id.img_abc_share);
        this.actionContainer = (LinearLayout) switcher.findViewById(R.id.linear_abc_action);
        this.customContainer = (RelativeLayout) switcher.findViewById(R.id.relative_abc_custom);
        this.bottomDivider = switcher.findViewById(R.id.action_bar_bottom_divide);
    }

    private Context getContext() {
        return switcher.getContext();
    }

    /**
     * The public add methods use the private inflaters below, then configure the returned wrapper.
     * When they return, the view is already in the action row.
     */
    public ImageAction addImageAction(int imageResId) {
        ImageAction action = addImageAction();
        action.setImage(imageResId);
        return action;
    }

    public ImageAction addImageAction(int imageResId, Object tag) {
        ImageAction action = addImageAction();
        action.setImage(imageResId);
        action.setTag(tag);
        return action;
    }

    public TextAction addTextAction(int textResId) {
        TextAction action = addTextAction();
        action.setText(textResId);
        return action;
    }

    public TextAction addTextAction(String text) {
        TextAction action = addTextAction();
        action.setText(text);
        return action;
    }

    public TextAction addTextAction(String text, ColorStateList textColor) {
        TextAction action = addTextAction();
        action.setText(text);
        action.setTextColor(textColor);
        return action;
    }

    /**
     * Each visibility change in this class is also reported to VdsAgent.onSetViewVisibility with
     * the same value.
     */
    public void enableBackImage(boolean isEnable){
        if(isEnable){
            backImageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backImageView, View.VISIBLE);
        }else{
            backImageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(backImageView, View.GONE);
        }
    }
    public void enableCloseImage(boolean isEnable){
        if(isEnable){
            closeImageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(closeImageView, View.VISIBLE);
        }else{
            closeImageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(closeImageView, View.GONE);
        }
    }
    public void enableSHareImage(boolean isEnable){
        if(isEnable){
            shareImageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareImageView, View.VISIBLE);
        }else{
            shareImageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareImageView, View.GONE);
        }
    }

    /**
     * Inflates with actionContainer as the parent but with attachToRoot false, so the layout
     * params match the container type. It then adds the view itself and records the wrapper. Each
     * call appends one more action at the end of the row.
     */
    private ImageAction addImageAction() {
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.action_bar_image_action, actionContainer, false);
        ImageAction action = new ImageAction(imageView);
        actionContainer.addView(imageView);
        actions.add(action);
        return action;
    }

    private TextAction addTextAction() {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.action_bar_text_action, actionContainer, false);
        TextAction action = new TextAction(textView);
        actionContainer.addView(textView);
        actions.add(action);
        return action;
    }

    /**
     * Keeps the tracked list and the row in step. The wrapper should be one returned by an add
     * method, so that its view is actually in actionContainer.
     */
    public void removeAction(ViewWrapper viewWrapper) {
        actions.remove(viewWrapper);
        actionContainer.removeView(viewWrapper.getView());
    }

    /**
     * Disabling uses GONE, so the bar gives up its space. requestLayout makes the layout be
     * measured again with or without the bar.
     */
    public void setEnable(boolean enable) {
        int visibility = enable ? View.VISIBLE : View.GONE;
        switcher.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(switcher, visibility);
        switcher.requestLayout();
    }

    /**
     * True only for VISIBLE. A bar made INVISIBLE elsewhere also reports as disabled.
     */
    public boolean isEnable() {
        return switcher.getVisibility() == View.VISIBLE;
    }

    public void setEnableTitleBack(boolean enable) {
        titleView.setEnabled(enable);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * TextView.setTextSize(float) uses scaled pixels, so 18 gives 18sp text.
     */
    public void setTitleSize(int titleSize) {
        this.titleView.setTextSize(titleSize);
    }

    public void setTitleTextColor(int color) {
        this.titleView.setTextColor(color);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * The back control is a text view, so its icon is set, coloured and sized with text calls.
     */
    public void setBackImage(String text) {
        this.backImageView.setText(text);
    }

    public void setBackTitleTextColor(int color) {
        this.backImageView.setTextColor(color);
    }

    public void setBackImageSize(int size) {
        this.backImageView.setTextSize(size);
    }

    public void setTitleBold(){
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setTitleRight(CharSequence title){
        rightTitleView.setText(title);
        rightTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTitleView, View.VISIBLE);
    }

    public void setTitleRightTextColor(int color) {
        this.rightTitleView.setTextColor(color);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the action row keeps its space in the layout while
     * hidden.
     */
    public void hideAllAction(boolean hide) {
        int visibility = hide ? View.INVISIBLE : View.VISIBLE;
        actionContainer.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(actionContainer, visibility);
    }

    public void setBackgroundColor(int color) {
        // Wraps the colour in a ColorDrawable, which replaces any earlier background drawable or
        // resource.
        switcher.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setBackgroundResource(int resId) {
        switcher.setBackgroundResource(resId);
    }

    public void setBackground(Drawable drawable) {
        switcher.setBackgroundDrawable(drawable);
    }

    /**
     * Replaces any earlier custom view and makes the new one fill the container. It appears only
     * after the switcher shows the child that holds this container.
     */
    public void setCustomActionBarView(View view) {
        customContainer.removeAllViews();
        customContainer.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Expects the switcher's parent to be a LinearLayout, because the params are cast to
     * LinearLayout.LayoutParams. If no params exist yet, width becomes MATCH_PARENT. Height is in
     * pixels, so 120 gives a 120px bar.
     */
    public void setActionBarHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) switcher.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        switcher.setLayoutParams(layoutParams);
    }

    /**
     * 返回自定义view
     */
    public RelativeLayout getCustomContainerView() {
        return customContainer;
    }

    /**
     * 获取默认action线性view容器
     */
    public LinearLayout getLinearActionContainer() {
        return actionContainer;
    }

    /**
     * 获取 actionbar 标题TextView
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 获取 actionbar Layout
     */
    public ViewSwitcher getActionBarView() {
        return switcher;
    }

    public View getActionBarBottomDivide(){
        return bottomDivider;
    }

    public IFontTextView getBackImage() {
        return backImageView;
    }

    public IFontTextView getCloseImage(){
        return closeImageView;
    }

    public IFontTextView getShareImage(){
        return shareImageView;
    }

    /**
     * setDisplayedChild picks the switcher's child by index. isShowCustom and isShowNormal compare
     * against the same indexes 1 and 0.
     */
    public void showCustom() {
        switcher.setDisplayedChild(1);
    }

    public void showNormal() {
        switcher.setDisplayedChild(0);
    }

    public boolean isShowCustom() {
        return switcher.getDisplayedChild() == 1;
    }

    public boolean isShowNormal() {
        return switcher.getDisplayedChild() == 0;
    }
}
