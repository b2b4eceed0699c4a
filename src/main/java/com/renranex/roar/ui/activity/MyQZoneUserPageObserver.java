/*
 * Receives user page results for MyQZoneActivity and writes them into the activity's binding,
 * fields and helpers in a fixed order. The order runs: stored result, stopped refresh, broadcast,
 * icons, sign, photos, voice, pronoun, floating animation, tab count, first tab, analytics,
 * intimacy row and family views. The floating animation and the first tab selection are posted to
 * a Handler as SvgaLoadRunnable and DynamicTabRunnable, which receive this observer. The view
 * model's first-load flag and the activity's userPageRequested flag gate tab selection and
 * analytics, and this code clears both once used.
 */
package com.renranex.roar.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.result.UserPageResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.FamilyHelper;
import com.renranex.roar.utils.NobilityViewHelper;
import com.draridex.hwpeiyuyin.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies each user page result to the profile screen; every emission rebuilds header, voice, tabs
 * and intimacy views.
 */
class MyQZoneUserPageObserver implements Observer<UserPageResult> {
    /**
     * Set in the constructor; the posted runnables and IntimacyClickListener are given this
     * observer rather than the activity.
     */
    final MyQZoneActivity activity;

    MyQZoneUserPageObserver(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onChanged(UserPageResult result) {
        // Stored first so click listeners such as voice playback and chat-up read the latest
        // result.
        activity.userPageResult = result;
        // Stops the pull-to-refresh spinner whether this result came from a refresh or a first
        // load.
        activity.binding.refreshLayout.setRefreshing(false);
        // Other observers receive the new data before the views here are updated.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_DATA_UPDATE, result);

        activity.setWeekCardFlag(result.isOwn_week_card());

        activity.nickName = activity.getNickName(result);
        NobilityViewHelper.Companion.setOnlineStyle(result.getOnlineStatus(),result.getNobility(),result.getId(),activity.binding.linearLayoutWa);
        NobilityViewHelper.Companion.setNobilityIcon(result.getNobility(),activity.binding.iconEaView);
        // Official users get only the official icon; the real-person icon is set only for
        // non-official users.
        if (result.getOfficialUser()) {
            NobilityViewHelper.Companion.setOfficialIcon(result.getOfficialUser(),activity.binding.iconFaView);
        } else {
            NobilityViewHelper.Companion.setRealPersonIcon(result.isEscort(),activity.binding.iconOaView);
        }

        activity.setUserInfoView(result);
        activity.refreshBtnLayout(result);

        //留言
        if (!TextUtils.isEmpty(result.getSign())) {
            activity.binding.linkText.setVisibility(View.VISIBLE);
            // Each visibility change in this method is also reported to VdsAgent right after it is
            // made.
            VdsAgent.onSetViewVisibility(activity.binding.linkText, View.VISIBLE);
            activity.binding.linkText.setText(result.getSign());
        } else {
            activity.binding.linkText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activity.binding.linkText, View.GONE);
        }
        //头像集

        if (result.getPhotoWallList() != null && !result.getPhotoWallList().isEmpty()){
            // A null or empty photo wall skips both calls, leaving the banner and picture adapter
            // as they were.
            activity.setBannerView(result.getPhotoWallList());
            activity.picAdapter.setPicList(result.getPhotoWallList(), result.getFrame_id());
        }
        //设置音频留言视图
        if (result != null && !TextUtils.isEmpty(result.getVoice_url())){
            // The length gets a trailing apostrophe, e.g. a voice length of 15 shows as 15'.
            activity.binding.visitorText.setText(result.getVoiceLength() + "'");
            activity.binding.albumLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(activity.binding.albumLayout, View.VISIBLE);
        }else {
            activity.binding.albumLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activity.binding.albumLayout, View.GONE);
        }
        // Sex 1 selects 他, any other value 她.
        if (result.getSex() == 1){
            activity.binding.countText.setText(activity.getString(R.string.string_find_friend_audio, "他"));
        }else {
            activity.binding.countText.setText(activity.getString(R.string.string_find_friend_audio, "她"));
        }

        //加载动态图
        if (result.getHomeFloatId() > 0) {
            // Reached only for a positive homeFloatId; 0 or less loads no floating animation.
            List<MyToolItem> toolList = CacheManager.getAllToolListByType("HOME_FLOAT");
            if (toolList != null && toolList.size() > 0){
                for (int i = 0 ; i < toolList.size() ; i ++){
                    MyToolItem item = toolList.get(i);
                    if (item != null && result.getHomeFloatId() == item.getId()){
                        // The first item whose id matches is loaded 500 ms later and the loop
                        // stops; with no match, nothing is loaded.
                        new Handler().postDelayed(new SvgaLoadRunnable(this,item),500);
                        break;
                    }
                }
            }
        }

        //设置动态角标tab
        activity.setTabDynamicTotal(result.getDynamicInfoCnt());
        //首次加载时，有动态则选中动态tab
        if (activity.viewModel.isFirstLoad()) {
            // Cleared before posting, so a second result arriving within the 200 ms delay does not
            // post another tab selection.
            activity.viewModel.setFirstLoad(false);
            new Handler().postDelayed(new DynamicTabRunnable(this,result),200);
        }

        //上报首页访问事件
        if (activity.userPageRequested && result != null){
            // Cleared first so one request reports once; a later emission sends no event unless
            // the flag is set again.
            activity.userPageRequested = false;
            JSONObject object = new JSONObject();
            try {
                // The event carries the page source and whether the user is an escort, sent as 是
                // or 否.
                object.put("HomePageSource",activity.source);
                if (result.isEscort()){
                    object.put("CertifiedCompany","是");
                }else {
                    object.put("CertifiedCompany","否");
                }
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_HomePage(),object);
            } catch (JSONException e) {
                // A JSONException skips the track call, so no event is sent for this request.
                e.printStackTrace();
            }
        }

        //app亲密度
        try {
            // An empty or "0" score hides the intimacy row. Any exception here is swallowed so the
            // family views below still update.
            if (!TextUtils.isEmpty(result.getFriendlinessScore()) && !"0".equals(result.getFriendlinessScore())){
                activity.binding.linearLayoutXa.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(activity.binding.linearLayoutXa, View.VISIBLE);
                // E.g. a score of "85" shows 我们的亲密度：85.
                activity.binding.labelIb.setText("我们的亲密度：" + result.getFriendlinessScore());
                // Each emission installs a new IntimacyClickListener holding this result,
                // replacing the previous one.
                activity.binding.linearLayoutXa.setOnClickListener(new IntimacyClickListener(this,result));
            }else {
                activity.binding.linearLayoutXa.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(activity.binding.linearLayoutXa, View.GONE);
            }
        }catch (Exception e){
        }
        //设置家族
        FamilyHelper.Companion.updateViews(activity.binding.familyLayout,result.getHomeGroupInfo(),result.getId(),"M_HomePage_SeeFamily");
    }
}
