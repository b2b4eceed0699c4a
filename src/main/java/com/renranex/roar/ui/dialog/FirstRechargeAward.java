/*
 * Shows a centered, full-width first-recharge reward dialog that lists two or three gifts from the
 * cached app config. showDlg passes the layout type through fragment arguments. onCreateView binds
 * the layout, and onViewCreated then reads the type, loads the purchase config, blocks cancelling,
 * fills the views and wires the close button. A type other than 0 or 1 dismisses the dialog at
 * once, and otherwise the close button dismisses it.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.AppPerchase;
import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import java.util.Locale;

import unnamed.FirstRechargeAwardBinding;

/**
 * 首充奖励对话框
 *
 */
public class FirstRechargeAward extends DialogFragment implements View.OnClickListener {

    // 0 显示两个礼物，1 显示三个礼物，其他值直接关闭
    private int rechargeType = -1;
    /**
     * Purchase config from the cached flint config. It stays null when nothing is cached, and
     * updateView then leaves the gift views unfilled while the dialog remains open.
     */
    private AppPerchase appPurchase;
    /**
     * Created in onCreateView and unbound in onDestroyView. updateView and onClick dereference it,
     * so they only work between those two callbacks.
     */
    private FirstRechargeAwardBinding binding;

    /**
     * Called from onViewCreated, so the config is read when the view is built, not when showDlg
     * runs.
     */
    private void initData() {
        FlintPublicResult flintPublicResult =  CacheManager.getFlintConfigResult();
        if (flintPublicResult != null)
            appPurchase = flintPublicResult.getAppPurchase();
    }

    /**
     * Stores the type in the arguments under RECHARGE_TYPE, so it survives fragment re-creation.
     * It then goes through the overridden show, which commits allowing state loss.
     */
    public static void showDlg(FragmentManager fm, int rechargeType) {
        FirstRechargeAward dialog = new FirstRechargeAward();
        Bundle bundle = new Bundle();
        bundle.putInt("RECHARGE_TYPE", rechargeType);
        dialog.setArguments(bundle);
        dialog.show(fm, "firstRechargeDlgAward");
    }

    /**
     * rechargeType and appPurchase must both be set before this runs, which onViewCreated ensures
     * by reading arguments and calling initData first.
     */
    private void updateView() {
        if (appPurchase == null)
            return;

        // Type 0 shows the two-gift container, hides the middle slot and fills the first and last
        // slots from entries 0 and 1 of the first gift list. That list needs at least two entries,
        // or get throws IndexOutOfBoundsException.
        if (rechargeType == 0) {
            binding.twoGiftsView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.twoGiftsView, View.VISIBLE);
            binding.middleGiftLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.middleGiftLayout, View.GONE);

            ImageRequestUtils.requestImage(binding.firstGiftImage, appPurchase.getGiftFirstList().get(0).getPic(), ScreenUtil.dp2px(62), ScreenUtil.dp2px(62),
                    R.drawable.default_gift_icon);
            binding.firstGiftName.setText(appPurchase.getGiftFirstList().get(0).getName());
            // The unit is 个 for gift type 0 and 天 for any other type. For example, count 7 with
            // type 1 displays "7天".
            String unit = "个";
            if (appPurchase.getGiftFirstList().get(0).getType() != 0) {
                unit = "天";
            }
            binding.firstGiftCount.setText(String.format(Locale.getDefault(), "%d%s",appPurchase.getGiftFirstList().get(
                    0).getCount(),unit));

            ImageRequestUtils.requestImage(binding.lastGiftImage, appPurchase.getGiftFirstList().get(1).getPic(), ScreenUtil.dp2px(62), ScreenUtil.dp2px(62),
                    R.drawable.default_gift_icon);
            binding.lastGiftName.setText(appPurchase.getGiftFirstList().get(1).getName());

            unit = "个";
            if (appPurchase.getGiftFirstList().get(1).getType() != 0) {
                unit = "天";
            }

            binding.lastGiftCount.setText(String.format("%d%s",appPurchase.getGiftFirstList().get(
                    1).getCount(),unit));

        } else if (rechargeType == 1) {
            // Type 1 hides the two-gift container, shows the middle slot and fills the first,
            // middle and last slots from entries 0, 1 and 2 of the second gift list. That list
            // therefore needs at least three entries.
            binding.twoGiftsView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.twoGiftsView, View.GONE);
            binding.middleGiftLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.middleGiftLayout, View.VISIBLE);

            ImageRequestUtils.requestImage(binding.firstGiftImage, appPurchase.getGiftSecondList().get(0).getPic(), ScreenUtil.dp2px(62), ScreenUtil.dp2px(62),
                    R.drawable.default_gift_icon);
            binding.firstGiftName.setText(appPurchase.getGiftSecondList().get(0).getName());
            String unit = "个";
            if (appPurchase.getGiftSecondList().get(0).getType() != 0) {
                unit = "天";
            }
            binding.firstGiftCount.setText(String.format(Locale.getDefault(), "%d%s",appPurchase.getGiftSecondList().get(0).getCount(),unit));

            ImageRequestUtils.requestImage(binding.middleGiftImage, appPurchase.getGiftSecondList().get(1).getPic(), ScreenUtil.dp2px(62), ScreenUtil.dp2px(62),
                    R.drawable.default_gift_icon);
            binding.middleGiftName.setText(appPurchase.getGiftSecondList().get(1).getName());
            unit = "个";
            if (appPurchase.getGiftSecondList().get(1).getType() != 0) {
                unit = "天";
            }
            binding.middleGiftCount.setText(String.format("%d%s",appPurchase.getGiftSecondList().get(1).getCount(),unit));

            ImageRequestUtils.requestImage(binding.lastGiftImage, appPurchase.getGiftSecondList().get(2).getPic(), ScreenUtil.dp2px(62), ScreenUtil.dp2px(62),
                    R.drawable.default_gift_icon);
            binding.lastGiftName.setText(appPurchase.getGiftSecondList().get(2).getName());
            unit = "个";
            if (appPurchase.getGiftSecondList().get(2).getType() != 0) {
                unit = "天";
            }
            binding.lastGiftCount.setText(String.format("%d%s",appPurchase.getGiftSecondList().get(2).getCount(),unit));
        } else {
            // Any other value closes the dialog right away, including the initial -1 kept when no
            // arguments were supplied.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * 用来显示对话框
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment by hand and commits allowing state loss, so showing after the host has
        // saved its state does not throw IllegalStateException. ft.add runs once, and its result
        // is handed to the VdsAgent call.
        FragmentTransaction ft = manager.beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(this, tag));
        ft.commitAllowingStateLoss();
        LogUtils.i("xxxx", "FirstRechargeAward.show()");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the close button is registered with this listener, in onViewCreated.
        if (binding.closeButton == v) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding after the view is torn down. Any later use of binding in updateView
        // or onClick would act on an unbound object.
        binding.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.first_recharge_award, container, false);
        // Requires first_recharge_award to be a data-binding layout, since the result is cast to
        // FirstRechargeAwardBinding.
        binding = (FirstRechargeAwardBinding) DataBindingUtil.bind(rootView);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.i("xxxx", "onDismiss()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null)
            return;

        // The transparent background removes the default dialog frame, so only the inflated layout
        // is visible.
        window.setBackgroundDrawable(getResources().getDrawable(
            R.drawable.transparent));
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            WindowManager windowManager = getActivity().getWindowManager();
            // Returning here keeps the transparent background already set but skips the centering
            // and full-width parameters.
            if (windowManager == null)
                return;

            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key yields 0, so it behaves as the two-gift type. Only a
            // missing bundle keeps -1 and leads to an immediate dismissal.
            rechargeType = bundle.getInt("RECHARGE_TYPE");
        }
        initData();

        getDialog().setCancelable(false);//返回键不会消失
        getDialog().setCanceledOnTouchOutside(false);//外部点击不会消失

        // Must follow initData, because updateView returns early while appPurchase is null.
        updateView();
        binding.closeButton.setOnClickListener(this);
    }

}
