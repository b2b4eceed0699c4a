/*
 * Shows a bottom dialog with a tabbed pager of room lists: online users at index 0, the power
 * ranking at 1, and a charm ranking at 2 only when checkRoomType(1) passes. onViewCreated builds
 * the pages, registers two observer keys and wires the adapter, tabs and start page. onStart sizes
 * the window to 60% of the real screen height. The static fields carry tab state between
 * instances: a close request stores the current page and the rank fragment's sub-tab before
 * dismissing. While hasSavedPage is true, a new dialog opens on the stored page instead of the
 * requested one.
 */
package com.renranex.roar.ui.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.fragment.RankFragment;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.ui.live.fragment.CurrentRoomOnlineFragment;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.widget.RoundImageView;
import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;
import java.util.List;

public class RoomRankDlg extends DialogFragment implements DataObserver, View.OnClickListener {

    /**
     * Static, so every instance shares it; while it is true, initDataView opens savedPageIndex
     * instead of initialPage.
     */
    public static boolean hasSavedPage;
    /**
     * Pager index stored by the last close request; it is -1 until a close request arrives.
     */
    public static int savedPageIndex = -1;
    /**
     * Sub-tab of the stored rank page, read from the rank fragment; it is 0 when the stored page
     * is the online list and -1 before any close request.
     */
    public static int savedRankItem = -1;
    private LiveRoomAudioViewModel viewModel;
    private SlidingScaleTabLayout tabLayout;
    private ViewPager viewPager;
    private RoundImageView headPic;
    private RoomPagerAdapter pagerAdapter;
    /**
     * Pages in tab order; the adapter reads this list directly, so it must be filled before
     * initDataView sets the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    private int dialogHeight;
    private View mView;
    /**
     * Tab titles by pager index; only the first fragments.size() entries are shown, so the last
     * title goes unused when the charm page is absent.
     */
    String[] titles = {"在线用户", "实力榜", "魅力榜"};
    private int initialPage = 1;//显示的item号
    private RankFragment powerRankFragment;
    private RankFragment meiliRankFragment;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initDataView() {
        // The child fragment manager nests the page fragments under this dialog rather than under
        // the activity.
        pagerAdapter = new RoomPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // A limit of 3 covers all pages (there are at most three), so every page fragment stays
        // created; onDataChanged reads the rank fragments' sub-tab even when they are off screen.
        viewPager.setOffscreenPageLimit(3);
        // A stored page takes precedence over the page passed to showDialog.
        if (hasSavedPage) {
            viewPager.setCurrentItem(savedPageIndex);
        } else {
            viewPager.setCurrentItem(initialPage);

        }
        // The listener is added after setCurrentItem, so the initial page jump is not reported to
        // it.
        viewPager.addOnPageChangeListener(new RoomRankPageChangeListener(this));
    }

    /**
     * The page count follows fragments, so a room without the charm ranking gets two tabs.
     */
    public class RoomPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public RoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    /**
     * page must be set on the fresh instance before show, because initDataView reads it once the
     * view exists; it is ignored while hasSavedPage is true.
     */
    public static void showDialog(FragmentManager fm, int page) {
        RoomRankDlg dlg = new RoomRankDlg();
        dlg.initialPage = page;
        dlg.show(fm, "RoomRankDlg");
        VdsAgent.showDialogFragment(dlg, fm, "RoomRankDlg");
    }

    private void initView() {
        // Registered here and removed in onDestroyView, so each view lifetime holds one
        // registration.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CLOSE_ROOM_RANK_DLG, this);
        headPic = (RoundImageView) mView.findViewById(R.id.head_pic);
        viewPager = (ViewPager) mView.findViewById(R.id.mViewPager);
        tabLayout = (SlidingScaleTabLayout) mView.findViewById(R.id.mTabLayout);
        // Scoped to the hosting activity, so this is the same view model instance that the
        // activity's other fragments obtain.
        viewModel = ViewModelProviders.of(getActivity()).get(LiveRoomAudioViewModel.class);
        // The order of adds fixes the indices onDataChanged relies on: 0 online, 1 power, 2 charm.
        fragments.add(CurrentRoomOnlineFragment.getInstance(RoomStateHolder.INSTANCE.getCurrRoomID()));
        powerRankFragment = RankFragment.Companion.getInstance("power_category", RoomStateHolder.INSTANCE.getCurrRoomID());
        fragments.add(powerRankFragment);
        // Without the charm page, meiliRankFragment stays null and only two pages exist.
        if (RoomStateHolder.INSTANCE.checkRoomType(1)) {
            meiliRankFragment = RankFragment.Companion.getInstance("meili_category", RoomStateHolder.INSTANCE.getCurrRoomID());
            fragments.add(meiliRankFragment);
        }
        initDataView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.room_rank_dlg, container, false);
        // Example: a real screen height of 2400 px gives 1440 px; the int cast drops any fraction.
        dialogHeight = (int) (ScreenUtil.getScreenRealHeight() * 0.6);
        return mView;
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        // dismiss commits a fragment transaction, which throws IllegalStateException once the host
        // has saved its state; the catch falls back to dismissAllowingStateLoss.
        try {
            // Opening the message panel closes this dialog without saving any tab state.
            if (IssueKey.ISSUE_KEY_OPEN_MSG_OPER_PANEL == key) {
                dismiss();
            } else if (IssueKey.ISSUE_KEY_CLOSE_ROOM_RANK_DLG.equals(key)) {
                // Stored statically so that the next RoomRankDlg opens on this same page.
                hasSavedPage = true;
                savedPageIndex = viewPager.getCurrentItem();
                // Index 1 is the power ranking and 2 is the charm ranking, matching the order in
                // initView.
                if (savedPageIndex == 1) {
                    savedRankItem = powerRankFragment.getCheckoutViewPagerCurrentItem();
                } else if (savedPageIndex == 2) {
                    savedRankItem = meiliRankFragment.getCheckoutViewPagerCurrentItem();
                } else {
                    savedRankItem = 0;
                }
                dismiss();
            }
        } catch (IllegalStateException e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the two addObserver calls in initView.
        ObserverCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true); //点击外部可关闭对话框
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    // Anchored at the bottom, full width and dialogHeight tall, with the content
                    // behind dimmed at 0.3.
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.dimAmount = 0.3f;
                    wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wlp.height = dialogHeight;
                    window.setAttributes(wlp);
                    window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only reports the click to the analytics agent; it takes no other action.
        VdsAgent.onClick(this, v);
    }
}
