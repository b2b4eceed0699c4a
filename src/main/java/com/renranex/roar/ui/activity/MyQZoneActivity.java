/*
 * Shows a user's profile page and switches between the viewer's own page and another user's page
 * by comparing userId with UserHelper.getUserId(). The user id comes from the intent in initParam
 * or onNewIntent, and initData, onResume and the refresh paths ask MyQzoneViewModel to load the
 * page. The results arrive through LiveData observers registered in initViewObservable, and the
 * package-level final methods such as setUserInfoView, refreshBtnLayout and setBannerView take a
 * UserPageResult or a photo list and update the views. A photo strip driven by PicAdapter and a
 * banner show the photos, and two tab fragments get the scroll view and the floating tab bar
 * through static setters. ObserverCenter events registered in initData trigger reloads, open the
 * comment input and update tab counts, and onDestroy drops them.
 */
package com.renranex.roar.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.renranex.mvvmlibrary.base.BaseAppCompatActivity;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.IssueObserver;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomData;
import com.renranex.roar.fragment.HomepageTrendsFragment;
import com.renranex.roar.result.UserPageResult;
import com.renranex.roar.ui.adapter.FragmentTitlePagerAdapter;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.dialog.LiveRoomMoreActionDialog;
import com.renranex.roar.ui.dialog.RoomManagerDialog;
import com.renranex.roar.ui.fragment.qzone.MyQZoneAboutFragment;
import com.renranex.roar.ui.jchat.DipUtils;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.ui.views.MsgLinearLayout;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.VoicePlayerManager;
import com.renranex.roar.utils.CpHelper;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.HeadFrameUpdater;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.KeyboardUtils;
import com.renranex.roar.utils.InputMethodUtils;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.NobilityViewHelper;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.ShareHelper;
import com.renranex.roar.utils.SvgaDisplayUtils;
import com.renranex.roar.utils.TimeUtils;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.ViewUtils;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundRelativeLayout;
import com.draridex.hwpeiyuyin.R;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SpHelper;
import unnamed.ActivityMyQzoneBinding;
import unnamed.AgoraEngineManager;

/**
 * Implements IssueObserver so that ObserverCenter events reach onDataChanged, and
 * OnRefreshListener so that pull-to-refresh reaches onRefresh.
 */
public class MyQZoneActivity extends BaseAppCompatActivity<ActivityMyQzoneBinding, MyQzoneViewModel> implements IssueObserver, SwipeRefreshLayout.OnRefreshListener {

    PicAdapter picAdapter;
    /**
     * Id of the profile owner, read from the "user_id" extra. It is 0 when the extra is missing,
     * and in that case initData and onNewIntent request no page load.
     */
    int userId;
    String remark;
    /**
     * Created in setCenterBar. setUserInfoView calls setUserSex on it, so it must exist before any
     * page data is applied.
     */
    MyQZoneAboutFragment aboutFragment;
    private HomepageTrendsFragment trendsFragment;
    /**
     * Read by setCenterBar, setTabDynamicTotal, showCallBtn and startEscortCall. startEscortCall
     * dereferences it without a null check.
     */
    UserPageResult userPageResult;
    String nickName;
    private boolean initialized = false;
    /**
     * Holds at most one live countdown. startTimer cancels the old one before replacing it, and
     * onDestroy cancels it and clears the field.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Created once by showEscortTips and then reused, so onDestroy can remove this same instance
     * from likeLayout's message queue.
     */
    Runnable escortTipsRunnable = null;
    /**
     * Starts as "", but initParam and onNewIntent overwrite it with getStringExtra, which returns
     * null when the extra is absent.
     */
    String source = "";
    /**
     * Index 0 is the about tab and index 1 the trends tab. setCenterBar and setTabDynamicTotal
     * change the entries in place.
     */
    private String[] tabTitles = new String[2];
    /**
     * setCenterBar fills this in the same order as tabTitles, the about fragment first and the
     * trends fragment second.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    long lastClickTime = 0;
    long enterTime = 0;
    /**
     * Lets showEscortTips run its body once per page load. It is reset in initData and
     * onNewIntent.
     */
    private boolean escortTipsShown = false;
    private boolean paused = false;
    /**
     * Set to true each time a page load is requested with a positive user id.
     */
    boolean userPageRequested = false;

    /**
     * Banner image loader that fetches each entry with Glide. The banner's image list must hold
     * Strings, because displayImage casts each path.
     */
    public static class MyLoader extends ImageLoader {
        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // A path that is not a String throws ClassCastException here instead of being skipped.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    // Replaces the VM policy so that sharing file:// URIs is not flagged
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder;
        if (Build.VERSION.SDK_INT >= 9) {
            builder = new StrictMode.VmPolicy.Builder();
        } else {
            builder = null;
        }
        if (builder != null) {
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.setVmPolicy(builder.build());
            }
            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure();
            }
        }
    }

    private void initView() {
        // The placeholder view takes the status bar's height, so the title bar below it starts
        // under the system bar.
        int statusBarHeight = DipUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusBarParams = ((ActivityMyQzoneBinding) this.binding).statusBarView.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        ((ActivityMyQzoneBinding) this.binding).statusBarView.setLayoutParams(statusBarParams);
        ((ActivityMyQzoneBinding) this.binding).titleBarLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams titleBarParams = ((ActivityMyQzoneBinding) this.binding).titleBarBackground.getLayoutParams();
        titleBarParams.height = ((ActivityMyQzoneBinding) this.binding).titleBarLayout.getMeasuredHeight();
        ((ActivityMyQzoneBinding) this.binding).titleBarBackground.setLayoutParams(titleBarParams);
        initPhotoError();
        ((ActivityMyQzoneBinding) this.binding).relativeLayoutLeft.setOnClickListener(new CloseClickListener(this));
        // Scroll distance handed to QZoneScrollChangeListener, which is 150 px at density 3. The
        // starting state set next is the top-of-page look: the title background and name are fully
        // transparent, the light icons are opaque and the dark icons are hidden.
        int fadeDistance = ScreenUtil.dp2px(50);
        ((ActivityMyQzoneBinding) this.binding).titleBarBackground.setAlpha(0.0f);
        ((ActivityMyQzoneBinding) this.binding).titleNameText.setAlpha(0.0f);
        ((ActivityMyQzoneBinding) this.binding).backIconLight.setImageAlpha(255);
        ((ActivityMyQzoneBinding) this.binding).backIconDark.setImageAlpha(0);
        ((ActivityMyQzoneBinding) this.binding).shareIconLight.setImageAlpha(255);
        ((ActivityMyQzoneBinding) this.binding).shareIconDark.setImageAlpha(0);
        ((ActivityMyQzoneBinding) this.binding).moreIconLight.setImageAlpha(255);
        ((ActivityMyQzoneBinding) this.binding).moreIconDark.setImageAlpha(0);
        ((ActivityMyQzoneBinding) this.binding).moreIconLight.setImageAlpha(255);
        ((ActivityMyQzoneBinding) this.binding).moreIconDark.setImageAlpha(0);
        ((ActivityMyQzoneBinding) this.binding).scrollView.setOnScrollChangeListener(new QZoneScrollChangeListener(this, fadeDistance));
        ((ActivityMyQzoneBinding) this.binding).relativeLayoutRight.setOnClickListener(new MyQZoneAccuseClickListener(this));
        // The photo strip scrolls sideways, and PicAdapter reports taps to
        // IndicatorItemClickListener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((ActivityMyQzoneBinding) this.binding).recyclerView.setLayoutManager(linearLayoutManager);
        this.picAdapter = new PicAdapter(new IndicatorItemClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).recyclerView.setAdapter(this.picAdapter);
        ((ActivityMyQzoneBinding) this.binding).bannerView.setOnPageChangeListener(new PhotoPageChangeListener(this));
        ((ActivityMyQzoneBinding) this.binding).shareIconLight.setOnClickListener(new MyQZoneShareClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).shareIconDark.setOnClickListener(new MyQZoneShareButtonListener(this));
        ((ActivityMyQzoneBinding) this.binding).actionIcon.setOnClickListener(new MyQZoneUserInfoClickListener(this));
        // setCenterBar reads userId and userPageResult to choose the first tab titles. It also
        // appends both fragments to mFragments, so initView must run only once per activity
        // instance.
        setCenterBar();
        ((ActivityMyQzoneBinding) this.binding).sendButton.setOnClickListener(new MyQZoneCommentSendListener(this));
        ((ActivityMyQzoneBinding) this.binding).refreshLayout.setOnRefreshListener(this);
        ((ActivityMyQzoneBinding) this.binding).roundLayoutTop.setOnClickListener(new MyQZoneMasterApprenticeClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).scrollView.setCheckedView(((ActivityMyQzoneBinding) this.binding).suspensionTabLayout);
        ((ActivityMyQzoneBinding) this.binding).viewPager.setCheckedView(((ActivityMyQzoneBinding) this.binding).suspensionTabLayout);
        ((ActivityMyQzoneBinding) this.binding).viewPager.setScrollView(((ActivityMyQzoneBinding) this.binding).scrollView);
        // The fragments receive the floating tab bar, the scroll view and the view pager through
        // companion-object setters, which belong to the class and not to an instance, so the views
        // are handed over before any fragment is created.
        MyQZoneAboutFragment.Companion.setCheckedView(((ActivityMyQzoneBinding) this.binding).suspensionTabLayout);
        MyQZoneAboutFragment.Companion.setScrollView(((ActivityMyQzoneBinding) this.binding).scrollView);
        HomepageTrendsFragment.Companion.setCheckedView(((ActivityMyQzoneBinding) this.binding).suspensionTabLayout);
        HomepageTrendsFragment.Companion.setScrollView(((ActivityMyQzoneBinding) this.binding).scrollView);
        HomepageTrendsFragment.Companion.setViewPager(((ActivityMyQzoneBinding) this.binding).viewPager);
        ((ActivityMyQzoneBinding) this.binding).guestLayout.setOnClickListener(new MyQZoneMessageClickListener(this));
    }

    private void setCenterBar() {
        // On the viewer's own page the titles are first person. On another user's page they
        // default to 他, and switch to 她 only when userPageResult is already present with sex 2.
        if (this.userId == UserHelper.getUserId()) {
            String[] strArr = this.tabTitles;
            strArr[0] = "关于我";
            strArr[1] = "我的动态";
        } else {
            String[] strArr2 = this.tabTitles;
            strArr2[0] = "关于他";
            strArr2[1] = "他的动态";
            UserPageResult userPageResult = this.userPageResult;
            if (userPageResult != null && userPageResult.getSex() == 2) {
                String[] strArr3 = this.tabTitles;
                strArr3[0] = "关于她";
                strArr3[1] = "她的动态";
            }
        }
        // Fragments are appended, not replaced, so a second call would leave four entries in
        // mFragments against two titles.
        this.aboutFragment = new MyQZoneAboutFragment(this.userId);
        this.mFragments.add(this.aboutFragment);
        this.trendsFragment = new HomepageTrendsFragment();
        // The trends fragment gets the user id as its "user_id" argument, while the about fragment
        // gets it through its constructor.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", this.userId);
        this.trendsFragment.setArguments(bundle);
        this.mFragments.add(this.trendsFragment);
        ((ActivityMyQzoneBinding) this.binding).viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), this.mFragments, this.tabTitles));
        ((ActivityMyQzoneBinding) this.binding).tabLayout.setViewPager(((ActivityMyQzoneBinding) this.binding).viewPager);
        ((ActivityMyQzoneBinding) this.binding).viewPager.setOnPageChangeListener(new ViewPagerPageChangeListener(this));
        ((ActivityMyQzoneBinding) this.binding).suspensionTabLayout.setViewPager(((ActivityMyQzoneBinding) this.binding).viewPager);
        // The pager height is the real screen height minus 88 dp and the status bar, plus one
        // pixel. For example, a 2340 px screen at density 3 with an 80 px status bar gives 2340 -
        // 264 - 80 + 1 = 1997 px.
        ViewGroup.LayoutParams layoutParams = ((ActivityMyQzoneBinding) this.binding).viewPager.getLayoutParams();
        layoutParams.height = (ScreenUtil.getScreenRealHeight() - ScreenUtil.dp2px(88)) - ScreenUtil.getStatusHeight();
        layoutParams.height++;
        ((ActivityMyQzoneBinding) this.binding).viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Returns true when the touch lies outside the view's rectangle in the window or exactly on
     * its edge, because all four comparisons are strict. It returns false when view is null or not
     * a LinearLayout. For a view at (0, 1500) sized 1080 by 200, a touch at y 1400 or y 1500
     * returns true and one at y 1600 returns false. The event must use the same window coordinates
     * as getLocationInWindow.
     */
    public static boolean isShouldHideInput(View view, MotionEvent motionEvent) {
        boolean isOutside = false;
        if (view != null && (view instanceof LinearLayout)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            if (!(motionEvent.getX() > ((float) left)) || !(motionEvent.getX() < ((float) right)) || !(motionEvent.getY() > ((float) top)) || !(motionEvent.getY() < ((float) bottom))) {
                isOutside = true;
            }
        }
        return isOutside;
    }

    /**
     * Auto-play is off, so the banner changes pages only when swiped. Clicks go to
     * MyQZoneBannerListener with the same list.
     */
    final void setBannerView(List<String> list) {
        ((ActivityMyQzoneBinding) this.binding).bannerView.setBannerStyle(0);
        ((ActivityMyQzoneBinding) this.binding).bannerView.setImageLoader(new MyLoader());
        ((ActivityMyQzoneBinding) this.binding).bannerView.setImages(list);
        ((ActivityMyQzoneBinding) this.binding).bannerView.isAutoPlay(false);
        ((ActivityMyQzoneBinding) this.binding).bannerView.setBannerAnimation(Transformer.Default);
        ((ActivityMyQzoneBinding) this.binding).bannerView.setDelayTime(5000);
        ((ActivityMyQzoneBinding) this.binding).bannerView.setIndicatorGravity(7).setOnBannerListener(new MyQZoneBannerListener(this, list)).start();
    }

    private void showCallBtn() {
        // The call button shows only when the viewer's info and userPageResult are both present,
        // the viewer is not an escort and the profile owner is one. A null viewer info hides it.
        if (this.userPageResult != null && UserHelper.getUserInfo() != null && !UserHelper.getUserInfo().isEscort() && this.userPageResult.isEscort()) {
            RelativeLayout roundLayoutMood = ((ActivityMyQzoneBinding) this.binding).roundLayoutMood;
            roundLayoutMood.setVisibility(View.VISIBLE);
            // Each visibility change in this class that goes through VdsAgent.onSetViewVisibility
            // is also reported to the GrowingIO SDK.
            VdsAgent.onSetViewVisibility(roundLayoutMood, View.VISIBLE);
            ((ActivityMyQzoneBinding) this.binding).roundLayoutMood.setOnClickListener(new EscortCallClickListener(this));
        } else {
            RelativeLayout roundLayoutMood = ((ActivityMyQzoneBinding) this.binding).roundLayoutMood;
            roundLayoutMood.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(roundLayoutMood, View.GONE);
        }
    }

    private void showEscortBtn() {
        // refreshBtnLayout calls this only for pages that are not the viewer's own. It shows the
        // button and plays the heart animation from the app's assets.
        RelativeLayout roundLayoutLike = ((ActivityMyQzoneBinding) this.binding).roundLayoutLike;
        roundLayoutLike.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(roundLayoutLike, View.VISIBLE);
        SvgaDisplayUtils.INSTANCE.showSvgaFromAssert(((ActivityMyQzoneBinding) this.binding).svgaBadge, "svga/heart.svga", 0);
    }

    // Shows the escort tips at most twice a day, counted per date in the preferences
    private void showEscortTips() {
        // Later calls in the same page load return here, so a repeated refreshBtnLayout during one
        // load counts only once toward the daily limit.
        if (this.escortTipsShown) {
            return;
        }
        this.escortTipsShown = true;
        // The preference holds a JSON object keyed by the date string from TimeUtils, and each
        // value is how many times the tip was counted on that date.
        String storedCounts = SpHelper.getString("show_escort_tips_count", "");
        String today = TimeUtils.millisToTime(System.currentTimeMillis(), TimeUtils.DateFormat.YYYY_MM_DD);
        if (!TextUtils.isEmpty(storedCounts)) {
            try {
                JSONObject counts = new JSONObject(storedCounts);
                // A new day replaces the whole object with only today's entry, so entries for
                // earlier dates are dropped.
                if (!counts.has(today)) {
                    JSONObject todayCounts = new JSONObject();
                    todayCounts.put(today, 1);
                    SpHelper.edit().putString("show_escort_tips_count", todayCounts.toString()).commit();
                } else if (counts.getInt(today) + 1 <= 2) {
                    counts.put(today, counts.getInt(today) + 1);
                    SpHelper.edit().putString("show_escort_tips_count", counts.toString()).commit();
                } else {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else {
            JSONObject todayCounts = new JSONObject();
            try {
                todayCounts.put(today, 1);
                SpHelper.edit().putString("show_escort_tips_count", todayCounts.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // The daily count above is updated before this check, whether or not the tip is then
        // shown.
        if (UserHelper.INSTANCE.checkIsNewUser(3)) {
            if (this.escortTipsRunnable == null) {
                this.escortTipsRunnable = new HideLayoutRunnable(this);
            }
            // The tip layout becomes visible and the runnable is queued on likeLayout for 15000
            // ms. onDestroy removes it from that view's queue.
            LinearLayout likeLayout = ((ActivityMyQzoneBinding) this.binding).likeLayout;
            likeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(likeLayout, View.VISIBLE);
            ((ActivityMyQzoneBinding) this.binding).likeLayout.postDelayed(this.escortTipsRunnable, 15000L);
        }
    }

    private void showMoreAction() {
        RoomManagerDialog roomManagerDialog = new RoomManagerDialog(this);
        // The dialog gets one mode value for the viewer's own page and a different one for another
        // user's page.
        if (UserHelper.getUserId() == this.userId) {
            roomManagerDialog.show(this.userId, 5);
        } else {
            roomManagerDialog.show(this.userId, 6);
        }
    }

    private void updateIDView(UserPageResult userPageResult) {
    }

    /**
     * Returns "" for a null result, so the title and header never receive null from this path.
     */
    final String getNickName(UserPageResult userPageResult) {
        return userPageResult == null ? "" : userPageResult.getNickname();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_qzone;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Only asks the view model to reload. The views change when its LiveData observers fire.
     */
    final void refresh() {
        ((MyQzoneViewModel) this.viewModel).loadUserPage();
    }

    /**
     * userPageResult must not be null. On the viewer's own page, the views wired to the publish
     * and modify-info listeners are shown and the guest buttons are hidden. Another user's page
     * gets the reverse, plus the escort, call, accost and apprentice buttons.
     */
    final void refreshBtnLayout(UserPageResult userPageResult) {
        if (userPageResult.getId() == UserHelper.getUserId()) {
            RelativeLayout roundLayoutComment = ((ActivityMyQzoneBinding) this.binding).roundLayoutComment;
            roundLayoutComment.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(roundLayoutComment, View.VISIBLE);
            RelativeLayout ownerMoreLayout = ((ActivityMyQzoneBinding) this.binding).ownerMoreLayout;
            ownerMoreLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ownerMoreLayout, View.VISIBLE);
            LinearLayout guestButtonsLayout = ((ActivityMyQzoneBinding) this.binding).guestButtonsLayout;
            guestButtonsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(guestButtonsLayout, View.GONE);
        } else {
            // For other users the escort button is always shown, and the call button follows
            // showCallBtn's own check.
            showEscortBtn();
            showCallBtn();
            // If the user is already accosted, the accost row is hidden and the visitor chat
            // button is shown. Otherwise it is the reverse, and only in that case is the escort
            // tip considered.
            if (userPageResult.isAccosted()) {
                LinearLayout accostLayout = ((ActivityMyQzoneBinding) this.binding).accostLayout;
                accostLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(accostLayout, View.GONE);
                RelativeLayout roundLayoutVisitor = ((ActivityMyQzoneBinding) this.binding).roundLayoutVisitor;
                roundLayoutVisitor.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(roundLayoutVisitor, View.VISIBLE);
            } else {
                showEscortTips();
                LinearLayout accostLayout = ((ActivityMyQzoneBinding) this.binding).accostLayout;
                accostLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(accostLayout, View.VISIBLE);
                RelativeLayout roundLayoutVisitor = ((ActivityMyQzoneBinding) this.binding).roundLayoutVisitor;
                roundLayoutVisitor.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(roundLayoutVisitor, View.GONE);
            }
            // The apprentice text uses 他 for sex 1 and 她 for any other value. The button is also
            // disabled whenever it is hidden, so it cannot take clicks.
            if (userPageResult.isCanAcceptApprentice()) {
                RelativeLayout roundLayoutTop = ((ActivityMyQzoneBinding) this.binding).roundLayoutTop;
                roundLayoutTop.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(roundLayoutTop, View.VISIBLE);
                ((ActivityMyQzoneBinding) this.binding).roundLayoutTop.setEnabled(true);
                if (userPageResult.getSex() == 1) {
                    ((ActivityMyQzoneBinding) this.binding).apprenticeText.setText("收他为徒");
                } else {
                    ((ActivityMyQzoneBinding) this.binding).apprenticeText.setText("收她为徒");
                }
            } else {
                RelativeLayout roundLayoutTop = ((ActivityMyQzoneBinding) this.binding).roundLayoutTop;
                roundLayoutTop.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(roundLayoutTop, View.GONE);
                ((ActivityMyQzoneBinding) this.binding).roundLayoutTop.setEnabled(false);
            }
            RelativeLayout roundLayoutComment = ((ActivityMyQzoneBinding) this.binding).roundLayoutComment;
            roundLayoutComment.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(roundLayoutComment, View.GONE);
            RelativeLayout ownerMoreLayout = ((ActivityMyQzoneBinding) this.binding).ownerMoreLayout;
            ownerMoreLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ownerMoreLayout, View.GONE);
            LinearLayout guestButtonsLayout = ((ActivityMyQzoneBinding) this.binding).guestButtonsLayout;
            guestButtonsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(guestButtonsLayout, View.VISIBLE);
        }
    }

    final void setFollowView(boolean isFollowed) {
        // There are two states only. initViewObservable calls this first with the view model's
        // follow check, and later callers overwrite that, so the last call decides what shows.
        if (isFollowed) {
            ((ActivityMyQzoneBinding) this.binding).followText.setText("已关注");
            ((ActivityMyQzoneBinding) this.binding).followText.setTextColor(getResources().getColor(R.color.color_474747));
            ((ActivityMyQzoneBinding) this.binding).followIcon.setImageResource(R.drawable.icon_follow_default);
            return;
        }
        ((ActivityMyQzoneBinding) this.binding).followText.setText("关注");
        ((ActivityMyQzoneBinding) this.binding).followText.setTextColor(getResources().getColor(io.rong.imkit.R.color.color_EC265F));
        ((ActivityMyQzoneBinding) this.binding).followIcon.setImageResource(R.drawable.icon_add_follow_nomal);
    }

    /**
     * Shows the floating copy of the tab bar once the inline tabLayout's top on screen is at or
     * above 44 dp below the status bar. At density 3 with an 80 px status bar the threshold is 132
     * + 80 = 212 px, so a top at 200 px shows it and a top at 300 px hides it.
     */
    final void setSuspensionTabLayout() {
        int[] location = new int[2];
        ((ActivityMyQzoneBinding) this.binding).tabLayout.getLocationOnScreen(location);
        if (location[1] <= ScreenUtil.dp2px(44) + ScreenUtil.getStatusHeight()) {
            HorizontalScrollView suspensionTabLayout = ((ActivityMyQzoneBinding) this.binding).suspensionTabLayout;
            suspensionTabLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(suspensionTabLayout, View.VISIBLE);
        } else {
            HorizontalScrollView suspensionTabLayout = ((ActivityMyQzoneBinding) this.binding).suspensionTabLayout;
            suspensionTabLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(suspensionTabLayout, View.GONE);
        }
    }

    /**
     * Negative totals are ignored. The titles are rebuilt from scratch before the count is
     * appended, so repeated calls do not stack numbers: 5 gives "我的动态 5", and a following 6 gives
     * "我的动态 6" rather than "我的动态 5 6". A total of 0 leaves the bare title.
     */
    final void setTabDynamicTotal(int total) {
        if (total >= 0) {
            // Uses the same title choice as setCenterBar, so a change to one must be made in both.
            if (this.userId == UserHelper.getUserId()) {
                String[] strArr = this.tabTitles;
                strArr[0] = "关于我";
                strArr[1] = "我的动态";
            } else {
                String[] strArr2 = this.tabTitles;
                strArr2[0] = "关于他";
                strArr2[1] = "他的动态";
                UserPageResult userPageResult = this.userPageResult;
                if (userPageResult != null && userPageResult.getSex() == 2) {
                    String[] strArr3 = this.tabTitles;
                    strArr3[0] = "关于她";
                    strArr3[1] = "她的动态";
                }
            }
            if (total == 0) {
                String[] strArr4 = this.tabTitles;
                strArr4[1] = strArr4[1];
            } else {
                // The array changed here is the one handed to FragmentTitlePagerAdapter in
                // setCenterBar. The two tab strips are then told to redraw.
                String[] strArr5 = this.tabTitles;
                strArr5[1] = strArr5[1] + " " + total;
            }
            ((ActivityMyQzoneBinding) this.binding).tabLayout.notifyDataSetChanged();
            ((ActivityMyQzoneBinding) this.binding).suspensionTabLayout.notifyDataSetChanged();
        }
    }

    /**
     * userPageResult must not be null, and neither may its address or level. setCenterBar must
     * already have created aboutFragment.
     */
    final void setUserInfoView(UserPageResult userPageResult) {
        // A remark name set by the viewer replaces the nickname in both the title bar and the
        // header.
        if (!TextUtils.isEmpty(UserHelper.INSTANCE.getRemarkName(this.userId))) {
            ((ActivityMyQzoneBinding) this.binding).titleNameText.setText(UserHelper.INSTANCE.getRemarkName(this.userId));
            ((ActivityMyQzoneBinding) this.binding).nickNameText.setText(UserHelper.INSTANCE.getRemarkName(this.userId));
        } else {
            ((ActivityMyQzoneBinding) this.binding).titleNameText.setText(getNickName(userPageResult));
            ((ActivityMyQzoneBinding) this.binding).nickNameText.setText(getNickName(userPageResult));
        }
        NobilityViewHelper.instance.updateIDView(userPageResult, ((ActivityMyQzoneBinding) this.binding).idLayout, ((ActivityMyQzoneBinding) this.binding).idIcon);
        // Builds text such as 男·25岁·狮子座. Sex 1 gives 男 and any other value gives 女. The age is
        // added when it is 0 or more, and the constellation when it is non-empty.
        StringBuilder sb = new StringBuilder();
        if (userPageResult.getSex() == 1) {
            sb.append("男");
            this.aboutFragment.setUserSex("他");
        } else {
            sb.append("女");
            this.aboutFragment.setUserSex("她");
        }
        if (userPageResult.getAge() >= 0) {
            sb.append("·");
            sb.append(userPageResult.getAge());
            sb.append("岁");
        }
        if (userPageResult.getConstellation() != null && !TextUtils.isEmpty(userPageResult.getConstellation())) {
            sb.append("·");
            sb.append(userPageResult.getConstellation());
        }
        ((ActivityMyQzoneBinding) this.binding).userInfoText.setText(sb.toString());
        ((ActivityMyQzoneBinding) this.binding).addressText.setText(userPageResult.getAddress().getProvince() + "-" + userPageResult.getAddress().getCity());
        // The follow-count row is shown only on the viewer's own page.
        if (userPageResult.getId() != UserHelper.getUserId()) {
            LinearLayout contentLayout = ((ActivityMyQzoneBinding) this.binding).contentLayout;
            contentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentLayout, View.GONE);
        } else {
            ((ActivityMyQzoneBinding) this.binding).tipText.setText(String.valueOf(userPageResult.getFollow_user_count()));
            LinearLayout contentLayout = ((ActivityMyQzoneBinding) this.binding).contentLayout;
            contentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
        }
        ((ActivityMyQzoneBinding) this.binding).fansCountText.setText(String.valueOf(userPageResult.getFans_count()));
        // The level badge is drawn 16 dp high.
        LevelTagUtils.setUserLevel(((ActivityMyQzoneBinding) this.binding).levelView, userPageResult.getLevel().getLevel(), ScreenUtil.dp2px(16));
        setFollowView(userPageResult.isfollow());
        // When the user is in a chat room, its id becomes the tag of emptyLayout, the view whose
        // click listener is FindHimClickListener. The text reads, for example, 他正在 Room 连麦中. Game
        // types SPY and DATING select the other two endings, matched case-sensitively.
        RoomData chatRoom = userPageResult.getChat_room();
        if (chatRoom != null) {
            LinearLayout emptyLayout = ((ActivityMyQzoneBinding) this.binding).emptyLayout;
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            ((ActivityMyQzoneBinding) this.binding).emptyLayout.setTag(Integer.valueOf(chatRoom.getId()));
            String roomStatus = chatRoom.getGameData() != null && "SPY".equals(chatRoom.getGameData().getType()) ? " 玩谁是卧底" : chatRoom.getGameData() != null && "DATING".equals(chatRoom.getGameData().getType()) ? " 相亲中" : " 连麦中";
            if (userPageResult.getSex() == 1) {
                roomStatus = "他正在 " + chatRoom.getTitle() + roomStatus;
                ((ActivityMyQzoneBinding) this.binding).goFindText.setText("去找他");
            } else {
                roomStatus = "她正在 " + chatRoom.getTitle() + roomStatus;
                ((ActivityMyQzoneBinding) this.binding).goFindText.setText("去找她");
            }
            ((ActivityMyQzoneBinding) this.binding).roomStatusText.setText(roomStatus);
        } else {
            LinearLayout emptyLayout = ((ActivityMyQzoneBinding) this.binding).emptyLayout;
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        }
    }

    final void setWeekCardFlag(boolean hasWeekCard) {
        if (hasWeekCard) {
            ((ActivityMyQzoneBinding) this.binding).weekCardIcon.setVisibility(View.VISIBLE);
        } else {
            ((ActivityMyQzoneBinding) this.binding).weekCardIcon.setVisibility(View.GONE);
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a looper thread such
     * as the main thread. The refresh runnable, which takes the position, runs at 200 ms and the
     * layout runnable at 350 ms, so their order is fixed.
     */
    final void settingPageStatus(int position) {
        new Handler().postDelayed(new MyQZoneRefreshRunnable(this, position), 200L);
        new Handler().postDelayed(new MyQZoneLayoutRunnable(this), 350L);
    }

    final void shareImage(Context context, String imagePath) {
        // Does nothing when the activity is finishing or either argument is null. context must be
        // an Activity, because it is cast.
        if (isFinishing() || context == null || imagePath == null) {
            return;
        }
        ShareHelper.instance.showDlg((Activity) context, LiveRoomMoreActionDialog.getSHARE_LOCAL_IMG(), imagePath, "", "");
    }

    /**
     * Calls within 3 s of the last valid click are ignored. The page switches to the album-only
     * layout before MyQZoneScreenshotRunnable is posted 100 ms later.
     */
    final void shareMethed() {
        if (ViewUtils.isValidClick(3000)) {
            LinearLayout albumLayout = ((ActivityMyQzoneBinding) this.binding).albumLayout;
            albumLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(albumLayout, View.VISIBLE);
            RelativeLayout bottomBarLayout = ((ActivityMyQzoneBinding) this.binding).bottomBarLayout;
            bottomBarLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomBarLayout, View.GONE);
            LinearLayout bottomActionLayout = ((ActivityMyQzoneBinding) this.binding).bottomActionLayout;
            bottomActionLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomActionLayout, View.GONE);
            LinearLayout topInfoLayout = ((ActivityMyQzoneBinding) this.binding).topInfoLayout;
            topInfoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(topInfoLayout, View.GONE);
            new Handler().postDelayed(new MyQZoneScreenshotRunnable(this), 100L);
        }
    }

    final void skipChatRoomWithID(int roomId) {
        // The room id is sent as a string, together with a fixed source label for this page.
        EnterRoomHelper.enterAudioRoom(String.valueOf(roomId), "", this, "个人主页-去找他");
    }

    final void startEscortCall() {
        // userPageResult must already be loaded, because its per-minute price goes to the escort
        // voice check and the outcome comes back to EscortCallListener. onRequestPermissionsResult
        // calls this when request 274 is granted.
        EscortVoiceManager.instance.checkEscortVoice(this, this.userPageResult.getEscortVoiceEachMinutePrice(), new EscortCallListener(this));
        try {
            JSONObject properties = new JSONObject();
            properties.put("CertifiedCompany", "是");
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_HomePage_CallButton());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * photoList must really be an ArrayList, because it is cast for putStringArrayListExtra.
     * pageIndex is sent as "page_index".
     */
    final void startMyAlbum(List<String> photoList, int pageIndex) {
        Intent intent = new Intent(this, StarGalleryActivity.class);
        intent.putExtra("page_index", pageIndex);
        intent.putStringArrayListExtra("star_photo_list", (ArrayList) photoList);
        startActivity(intent);
    }

    /**
     * Only one countdown runs at a time, because any earlier one is cancelled first. seconds is
     * a count of seconds and must not be null. The timer length is seconds*1000+500 ms, so 10 gives 10500 ms, with
     * a tick every 1000 ms.
     */
    final void startTimer(Long seconds, TextView timerText) {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = new CountdownTextTimer(this, 500L + seconds.longValue() * 1000L, 1000L, timerText);
        this.countDownTimer.start();
    }

    final void stopTimer() {
        // Cancels the timer but keeps the reference. onDestroy is where the field is cleared.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The hide path closes the input, saves the typed text in the view model's sentTrendComments
     * under the key held in sendButton's tag, then posts InputHiddenRunnable after 500 ms. The
     * show path focuses the input, restores the draft for that key or clears the box, shows the
     * keyboard and posts ScrollPositionRunnable after 500 ms. The tag is cast to String, so any
     * other type stored there throws.
     */
    final void toggleInputLayout() {
        if (((ActivityMyQzoneBinding) this.binding).msgLayout.getVisibility() == View.VISIBLE) {
            MsgLinearLayout msgLayout = ((ActivityMyQzoneBinding) this.binding).msgLayout;
            msgLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msgLayout, View.GONE);
            InputMethodUtils.hideKeyboard(((ActivityMyQzoneBinding) this.binding).inputEdit);
            // Empty text is not saved, so an older draft for the same key stays in the map.
            if (((ActivityMyQzoneBinding) this.binding).sendButton.getTag() != null && !TextUtils.isEmpty(((ActivityMyQzoneBinding) this.binding).inputEdit.getText().toString())) {
                String draftKey = (String) ((ActivityMyQzoneBinding) this.binding).sendButton.getTag();
                if (draftKey != null && !TextUtils.isEmpty(draftKey)) {
                    ((MyQzoneViewModel) this.viewModel).sentTrendComments.put(draftKey, ((ActivityMyQzoneBinding) this.binding).inputEdit.getText().toString());
                }
            }
            new Handler().postDelayed(new InputHiddenRunnable(this), 500L);
            return;
        }
        MsgLinearLayout msgLayout = ((ActivityMyQzoneBinding) this.binding).msgLayout;
        msgLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(msgLayout, View.VISIBLE);
        ((ActivityMyQzoneBinding) this.binding).inputEdit.setFocusableInTouchMode(true);
        ((ActivityMyQzoneBinding) this.binding).inputEdit.requestFocus();
        if (((ActivityMyQzoneBinding) this.binding).sendButton.getTag() != null) {
            String draftKey = (String) ((ActivityMyQzoneBinding) this.binding).sendButton.getTag();
            // With no key, or no saved draft for the key, the box starts empty, so the draft for
            // one item does not appear for another.
            if (draftKey == null || TextUtils.isEmpty(draftKey)) {
                ((ActivityMyQzoneBinding) this.binding).inputEdit.setText("");
            } else if (((MyQzoneViewModel) this.viewModel).sentTrendComments.get(draftKey) != null) {
                ((ActivityMyQzoneBinding) this.binding).inputEdit.setText(((MyQzoneViewModel) this.viewModel).sentTrendComments.get(draftKey));
            } else {
                ((ActivityMyQzoneBinding) this.binding).inputEdit.setText("");
            }
        } else {
            ((ActivityMyQzoneBinding) this.binding).inputEdit.setText("");
        }
        InputMethodUtils.showKeyboard(((ActivityMyQzoneBinding) this.binding).inputEdit);
        new Handler().postDelayed(new ScrollPositionRunnable(this), 500L);
    }

    /**
     * Returns true at once if the permission is granted. Otherwise it starts a request and returns
     * false, and the answer arrives later in onRequestPermissionsResult with the same requestCode.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the open comment input, the keyboard is hidden and the input is
        // closed. The event is consumed, so the tap does not also reach the view underneath.
        if (ev.getAction() == 0) {
            MsgLinearLayout msgLayout = ((ActivityMyQzoneBinding) this.binding).msgLayout;
            if (isShouldHideInput(msgLayout, ev) && ((ActivityMyQzoneBinding) this.binding).msgLayout.getVisibility() == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(msgLayout);
                toggleInputLayout();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // Voice playback and the countdown stop as soon as finish is called, without waiting for
        // onStop or onDestroy.
        super.finish();
        VoicePlayerManager.getInstance().stop();
        stopTimer();
    }

    @Override
    public void initData() {
        super.initData();
        // ImmersionBar is applied only on API 17 and up.
        if (Build.VERSION.SDK_INT >= 17) {
            ImmersionBar.with(this).navigationBarColor(R.color.immersionBarColorPrimary).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init();
        }
        int userId = this.userId;
        // A missing or non-positive id skips the load, but the event observers below are still
        // registered.
        if (userId > 0) {
            ((MyQzoneViewModel) this.viewModel).setUserid(userId);
            this.userPageRequested = true;
            ((MyQzoneViewModel) this.viewModel).loadUserPage();
        }
        this.escortTipsShown = false;
        // Eight keys are registered here, and onDestroy removes all of them with one
        // removeObserver call.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_MODIFY_PHOTO_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TOGGLE_TREND_COMMENT_LAYOUT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_REFRESH_TRENDS_COUNT, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_USER_PUBLISH_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_MODIFY_NOBILITY_ONLINE_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_DELETE_VOICE_SUCCESS, this);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            this.userId = intent.getIntExtra("user_id", 0);
            // getStringExtra replaces the "" default with null when the intent has no "source"
            // extra.
            this.source = intent.getStringExtra("source");
        }
    }

    /**
     * Connects each view model LiveData to its observer class and wires the bottom buttons.
     * Whether those buttons are visible is decided separately by refreshBtnLayout.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((MyQzoneViewModel) this.viewModel).getmUserPageMutableLiveData().observe(this, new UserPageObserver(this));
        ((MyQzoneViewModel) this.viewModel).getFollowFlag().observe(this, new FollowStateObserver(this));
        ((ActivityMyQzoneBinding) this.binding).roundLayoutCover.setOnClickListener(new FollowButtonClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).roundLayoutLike.setOnClickListener(new ChatUpClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).emptyLayout.setOnClickListener(new FindHimClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).roundLayoutGift.setOnClickListener(new GiftClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).roundLayoutVisitor.setOnClickListener(new MyQZoneChatClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).roundLayoutComment.setOnClickListener(new MyQZonePublishDynamicClickListener(this));
        ((ActivityMyQzoneBinding) this.binding).ownerMoreLayout.setOnClickListener(new MyQZoneModifyUserInfoClickListener(this));
        // The first follow state comes from MyQzoneViewModel.isAddFollowUser, before any observer
        // has fired.
        setFollowView(MyQzoneViewModel.isAddFollowUser(this.userId));
        ((MyQzoneViewModel) this.viewModel).getSentCommentResponse().observe(this, new CommentUpdateObserver(this));
        ((MyQzoneViewModel) this.viewModel).getShowAdDialog().observe(this, new ToggleInputObserver(this));
        ((MyQzoneViewModel) this.viewModel).chatUpResult.observe(this, new ChatUpObserver(this));
        ((MyQzoneViewModel) this.viewModel).getMasterStatus().observe(this, new MasterStatusObserver(this));
        ((MyQzoneViewModel) this.viewModel).getAcceptApprenticesResult().observe(this, new AcceptApprenticeObserver(this));
        ((MyQzoneViewModel) this.viewModel).getBtnStatus().observe(this, new MyQZoneUserPageObserver(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences binding, so it runs after super.onCreate.
        initView();
    }

    @Override
    public void onDataChanged(IssueKey issueKey, Object data) {
        // Profile edits and photo changes reload the page. Nobility changes also reload it, and a
        // deleted voice reloads it only on the viewer's own page.
        if (IssueKey.ISSUE_MODIFY_USERINNO_SUCCESS.equals(issueKey)) {
            ((MyQzoneViewModel) this.viewModel).loadUserPage();
        } else if (issueKey == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop((Message.UserCPRequest) data, this);
        } else if (IssueKey.ISSUE_MODIFY_PHOTO_SUCCESS.equals(issueKey)) {
            ((MyQzoneViewModel) this.viewModel).loadUserPage();
        } else if (issueKey == IssueKey.ISSUE_KEY_TOGGLE_TREND_COMMENT_LAYOUT) {
            try {
                // data is the draft key for the trend being commented on. It becomes sendButton's
                // tag, which toggleInputLayout uses to save and restore drafts. Any exception,
                // such as one from a non-String key, is swallowed here.
                RelativeLayout bottomBarLayout = ((ActivityMyQzoneBinding) this.binding).bottomBarLayout;
                bottomBarLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bottomBarLayout, View.GONE);
                ((ActivityMyQzoneBinding) this.binding).sendButton.setTag(data);
                toggleInputLayout();
            } catch (Exception unused) {
            }
        } else if (issueKey == IssueKey.ISSUE_KEY_REFRESH_TRENDS_COUNT) {
            // When data is present it must be an Integer.
            if (data != null) {
                setTabDynamicTotal(((Integer) data).intValue());
            }
        } else if (issueKey == IssueKey.ISSUE_USER_PUBLISH_SUCCESS) {
            ((ActivityMyQzoneBinding) this.binding).scrollView.scrollTo(0, ScreenUtil.dp2px(280));
            // Scrolls 280 dp down and sends ISSUE_KEY_TRENDS_UPDATE to the other observers.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TRENDS_UPDATE);
        } else if (issueKey == IssueKey.ISSUE_KEY_MODIFY_NOBILITY_ONLINE_SUCCESS) {
            refresh();
        } else if (issueKey == IssueKey.ISSUE_KEY_DELETE_VOICE_SUCCESS && this.userId == UserHelper.getUserId()) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        LinearLayout likeLayout;
        super.onDestroy();
        // The timer and the pending tip runnable are cleared so that neither fires after the
        // activity is gone.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
        Runnable runnable = this.escortTipsRunnable;
        if (runnable != null && (likeLayout = ((ActivityMyQzoneBinding) this.binding).likeLayout) != null) {
            likeLayout.removeCallbacks(runnable);
            this.escortTipsRunnable = null;
        }
        // Removes every registration made in initData.
        ObserverCenter.getInstance().removeObserver(this);
        VoicePlayerManager.getInstance().stop();
        stopTimer();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The activity is reused for another profile. The new intent replaces the old one, and the
        // tip guard and the view model's first-load flag are reset.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        this.escortTipsShown = false;
        ((MyQzoneViewModel) this.viewModel).setFirstLoad(true);
        if (intent != null) {
            this.userId = intent.getIntExtra("user_id", 0);
            this.source = intent.getStringExtra("source");
            // A missing id leaves userId at 0, and the load and broadcasts below are skipped.
            if (this.userId > 0) {
                ((MyQzoneViewModel) this.viewModel).setUserid(this.userId);
                this.userPageRequested = true;
                ((MyQzoneViewModel) this.viewModel).loadUserPage();
                // Both fragments were created in setCenterBar with the earlier id, so the new id
                // and a trends reload are sent out as events.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SET_USER_ID, Integer.valueOf(this.userId));
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TRENDS_UPDATE);
            }
        }
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
    }

    @Override
    public void onRefresh() {
        // For pull-to-refresh, voice playback stops and the trends observers are told to reload
        // before the page itself reloads.
        VoicePlayerManager.getInstance().stop();
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TRENDS_UPDATE);
        refresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from a cancelled request, is ignored.
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        // Only request 274 with its first permission granted starts the call. A denial or any
        // other request code shows the microphone-disabled toast.
        if (requestCode != 274 || grantResults[0] != 0) {
            ToastUtils.showToast("麦克风权限已被禁用，不能发起语音陪伴");
        } else {
            startEscortCall();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getUserInfo() must not return null here, unlike the checks in showCallBtn. The guest
        // entry is hidden on the viewer's own page.
        if (UserHelper.getUserInfo().getId() == this.userId) {
            RelativeLayout guestLayout = ((ActivityMyQzoneBinding) this.binding).guestLayout;
            guestLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(guestLayout, View.GONE);
        } else {
            RelativeLayout guestLayout = ((ActivityMyQzoneBinding) this.binding).guestLayout;
            guestLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(guestLayout, View.VISIBLE);
        }
        // Reapplied on every resume, so a remark name set on another screen shows on return.
        if (!TextUtils.isEmpty(UserHelper.INSTANCE.getRemarkName(this.userId))) {
            ((ActivityMyQzoneBinding) this.binding).titleNameText.setText(UserHelper.INSTANCE.getRemarkName(this.userId));
            ((ActivityMyQzoneBinding) this.binding).nickNameText.setText(UserHelper.INSTANCE.getRemarkName(this.userId));
        }
        // The follow state and the whole page are fetched again on every resume.
        UserHelper.INSTANCE.getIfFollowed(this.userId, new FollowViewCallback(this));
        ((MyQzoneViewModel) this.viewModel).getFollowStatus();
        ((MyQzoneViewModel) this.viewModel).loadUserPage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On stop, the shared engine's play channel and local audio are left enabled, while voice
        // playback and the countdown are stopped.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        VoicePlayerManager.getInstance().stop();
        stopTimer();
    }

    /**
     * One cell of the photo strip: the photo, two head-frame views (SVGA and MP4) and an overlay
     * that is shown on unselected cells.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView avatarView;
        private SVGAImageView svgaHeadView;
        private AnimView mp4HeadView;
        private RoundRelativeLayout unselectLayout;

        public PicViewHolder(View view) {
            super(view);
            this.avatarView = (RoundImageView) view.findViewById(R.id.userPic);
            this.svgaHeadView = (SVGAImageView) view.findViewById(R.id.ivHeadPic);
            this.mp4HeadView = (AnimView) view.findViewById(R.id.mp4HeadPic);
            this.unselectLayout = (RoundRelativeLayout) view.findViewById(R.id.viewUnSelect);
        }
    }

    /**
     * Adapter for the horizontal photo strip. Position 0 is the avatar cell with an optional head
     * frame, and the other cells are photos with 2 dp corners. The selected cell loses its
     * overlay.
     */
    public static class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {
        private List<String> picList;
        private int selectedPosition = 0;
        private int frameType = 0;
        ItemClickListener itemClickListener;

        PicAdapter(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            List<String> picList = this.picList;
            // A null list gives an empty strip instead of failing.
            return picList == null ? 0 : picList.size();
        }

        /**
         * A frameType of 0 means no head frame is drawn on the avatar cell.
         */
        public void setPicList(List<String> picList, int frameType) {
            this.picList = picList;
            this.frameType = frameType;
            notifyDataSetChanged();
        }

        /**
         * Redraws every cell, because both the old and the new selected cells change.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            String picUrl = this.picList.get(position);
            if (this.selectedPosition == position) {
                RelativeLayout unselectLayout = holder.unselectLayout;
                unselectLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(unselectLayout, View.GONE);
                // A white border marks the selected photo, and unselected cells get a transparent
                // border and their overlay.
                holder.avatarView.setBorderColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            } else {
                RelativeLayout unselectLayout = holder.unselectLayout;
                unselectLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(unselectLayout, View.VISIBLE);
                holder.avatarView.setBorderColor(ColorStateList.valueOf(Color.parseColor("#00000000")));
            }
            // The avatar cell always gets a transparent border, whatever the selection, and a 50
            // dp corner radius on both the photo and its overlay.
            if (position == 0) {
                if (this.frameType != 0) {
                    HeadFrameUpdater.updateVapHeadFrameImageView(holder.svgaHeadView, holder.mp4HeadView, this.frameType);
                }
                holder.avatarView.setBorderColor(ColorStateList.valueOf(Color.parseColor("#00000000")));
                holder.avatarView.setCornerRadius(DipUtils.dip2px(50.0f), DipUtils.dip2px(50.0f));
                holder.unselectLayout.getDelegate().setCornerRadius(50);
            } else {
                // Other cells hide both frame views, because a recycled holder may come from the
                // avatar cell.
                holder.unselectLayout.getDelegate().setCornerRadius(2);
                holder.svgaHeadView.setVisibility(View.GONE);
                holder.mp4HeadView.setVisibility(View.GONE);
                holder.avatarView.setCornerRadius(DipUtils.dip2px(2.0f), DipUtils.dip2px(2.0f));
            }
            // A new listener is made on each bind and carries the position at bind time.
            holder.avatarView.setOnClickListener(new MyQZoneItemClickListener(this, position));
            ImageLoadHelper.INSTANCE.imageUrlImageViewUserProfile(picUrl, holder.avatarView);
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_qzone_pic_list_item, parent, false));
        }

        /**
         * Callback passed to the constructor. initView supplies IndicatorItemClickListener.
         */
        interface ItemClickListener {
            void onItemClick(int position);
        }
    }
}
