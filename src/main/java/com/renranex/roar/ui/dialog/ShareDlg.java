/*
 * Shows a bottom share sheet with cancel, QQ, Qzone, WeChat and WeChat-friends targets. A static
 * showDialog stores the title, the content and an optional URL on a fresh instance before showing
 * it. onViewCreated reads the share domain from cached config and wires the five click targets. On
 * a share click, onClick builds the link, wraps it in a ShareInfoResult and hands it to
 * shareToTencent, which picks the platform API and, for WeChat, checks installation and support
 * first. The static isSharing flag is raised for QQ and Qzone, whose runnables are posted 2 s
 * later, and it is cleared in onDismiss.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.config.KeyConfig;
import com.renranex.roar.config.UrlConfig;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.DialogAttributeHelper;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.wxapi.ShareApiProvider;
import com.renranex.roar.wxapi.ShareInfoResult;
import com.draridex.hwpeiyuyin.R;

import unnamed.ShareAuthorizer;
import unnamed.ShareDlgBinding;
import unnamed.WechatShareApi;

public class ShareDlg extends DialogFragment implements View.OnClickListener {

    private ShareDlgBinding binding;
    /**
     * Set only when the cached config and its public data both exist; otherwise it stays null and
     * the link keeps its template text.
     */
    private String shareDomain;

    private void initData() {
        FlintPublicResult configResult = CacheManager.getFlintConfigResult();
        if (configResult != null && configResult.getPublicData() != null) {
            shareDomain = configResult.getPublicData().getShareDomain();
        }
    }

    private void initDataView() {
        binding.cancelView.setOnClickListener(this);
        binding.qqShareView.setOnClickListener(this);
        binding.qzoneShareView.setOnClickListener(this);
        binding.wechatShareView.setOnClickListener(this);
        binding.wechatFriendsShareView.setOnClickListener(this);
    }

    /**
     * Puts the same image URL into both image fields; the room type 3 set here is overwritten with
     * 11 by shareToTencent, which receives every result built in this class.
     */
    private ShareInfoResult initShareInfo(String title,String content,String url, String imageUrl){
        ShareInfoResult infoResult = new ShareInfoResult();
        infoResult.setShareImageUrl(imageUrl);
        infoResult.setShareStarPicUrl(imageUrl);
        infoResult.setShareTargetUrl(url);
        infoResult.setmShareTitle(title);
        infoResult.setShareMessage(content);
        infoResult.setRoomType(3);
        infoResult.setLoacalImagePath(null);
        return infoResult;
    }

    private void initView() {
        initDataView();
    }

    /**
     * shareUrl stays null unless the three-argument showDialog is used, in which case onClick uses
     * it instead of building the link.
     */
    private String shareTitle, shareContent, shareUrl;
    private void setData(String title,String content){
        shareTitle = title;
        shareContent = content;
    }

    ///分享到QQ或微信 先设置房间类型为11 然后调用分享类的分享接口
    private void shareToTencent(ShareInfoResult infoResult,KeyConfig.ShareType type){
        // A null result returns quietly, with no message shown.
        if (infoResult == null){return;}
        infoResult.setRoomType(11);
        infoResult.setShareWebUrl(true);
        // Picks the API for the requested platform type, bound to the current activity.
        ShareAuthorizer shareApi = ShareApiProvider.getInstance().getShareApi(type, getActivity());
        // When the provider returns a WechatShareApi, sharing needs the app installed and friend
        // sending supported; otherwise a toast key is shown and nothing is sent.
        if (shareApi instanceof WechatShareApi){
            WechatShareApi wechatShareApi = (WechatShareApi) shareApi;
            if (wechatShareApi.isInstalled()){
                if (!wechatShareApi.isSupportSendFriend()){
                    ToastUtils.showToast("NO_SUPPORT_SEND_FRIEND");
                    return;
                }
                shareApi.share(infoResult,new WxShareListener(this));
            }else {
                ToastUtils.showToast("WECHAT_NOT_INSTALLED");
            }
        }else {
            // Every non-WeChat API gets a QqShareResultListener.
            shareApi.share(infoResult,new QqShareResultListener(this));
        }
    }

    /**
     * Sets title and content only; shareUrl stays null, so onClick builds the link from the URL
     * template.
     */
    public static void showDialog(FragmentManager fm, String title, String content){
        ShareDlg dlg = new ShareDlg();
        dlg.setData(title, content);
        dlg.show(fm, "ShareDlg");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            // The template receives the current room id and then the user id as format arguments.
            String shareUrl1 = String.format(UrlConfig.getShareUrl(), String.valueOf(RoomStateHolder.INSTANCE.getCurrRoomID()), UserHelper.getUserId());
            // Replaces every literal "domain" substring with the configured domain; when no domain
            // is configured, the template text is kept.
            if (!TextUtils.isEmpty(shareDomain)){
                shareUrl1 = shareUrl1.replace("domain",shareDomain);
            }
            // An explicit URL from showDialog replaces the built link entirely, so the two steps
            // above matter only when that URL is empty.
            if (!TextUtils.isEmpty(shareUrl)){
                shareUrl1 = shareUrl;
            }
            if (v == binding.cancelView){
                dismissAllowingStateLoss();
            }else if (v == binding.qqShareView){
                // Only the QQ branch posts ISSUE_SHARE_SUCCESS, and it does so before the share
                // call runs.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS);
                shareToTencent(initShareInfo(shareTitle, shareContent, shareUrl1, ""),KeyConfig.ShareType.QQ);
                // Raised for QQ and Qzone only; onDismiss clears it again.
                isSharing = true;
                // Posted to the calling thread's looper, so it runs 2000 ms later with a reference
                // to this dialog.
                new Handler().postDelayed(new ShareDismissRunnable(this),2000);
            }else if (v == binding.qzoneShareView){
                shareToTencent(initShareInfo(shareTitle, shareContent, shareUrl1, ""),KeyConfig.ShareType.QZONE);
                isSharing = true;
                new Handler().postDelayed(new ShareDismissTask(this),2000);
            }else if (v == binding.wechatShareView){
                shareToTencent(initShareInfo(shareTitle, shareContent, shareUrl1, ""),KeyConfig.ShareType.WECHAT);
                // WeChat targets close the sheet at once, without delay and without raising
                // isSharing.
                dismissAllowingStateLoss();
            }else if (v == binding.wechatFriendsShareView){
                shareToTencent(initShareInfo(shareTitle, shareContent, shareUrl1, ""),KeyConfig.ShareType.WECHAT_FRIENDS);
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e("ShareDlg", "onClick share error", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is created.
        DialogAttributeHelper.INSTANCE.setBottomDialogFragmentStyle(this);
    }

    private View mView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_share_dlg, container, false);
        // onClick compares the clicked view by identity against this binding's views, so the
        // listeners must be set on these same views.
        binding = DataBindingUtil.bind(mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because DataBindingUtil.bind can return null for a layout without a binding.
        if (binding != null){
            binding.unbind();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, including cancel and the delayed ones, clears the static flag.
        isSharing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start: bottom gravity and the window animation style.
        DialogAttributeHelper.INSTANCE.setBottomDialogAttribute(getDialog(), Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The domain is read before the listeners are attached, so it is ready for the first
        // click.
        initData();
        initView();
    }


    /**
     * Static and public, so all instances share it and other classes can read it while a QQ or
     * Qzone share is pending.
     */
    public static boolean isSharing;

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction mFragmentT = manager.beginTransaction();
        // The analytics agent receives the transaction, this fragment, the tag and the result of
        // add.
        VdsAgent.onFragmentTransactionAdd(mFragmentT, this, tag, mFragmentT.add(this, tag));
        mFragmentT.commitAllowingStateLoss();
        LogUtils.i("xxxx","ShareDlg.show()");
    }

    /**
     * Three-field overload for callers that supply their own link.
     */
    private void setData(String title, String content, String url){
        shareTitle=title;
        shareContent=content;
        shareUrl=url;
    }


    /**
     * A non-empty url replaces the link that onClick would otherwise build.
     */
    public static void showDialog(FragmentManager fm, String title, String content, String url){
        ShareDlg dlg = new ShareDlg();
        dlg.setData(title, content, url);
        dlg.show(fm, "ShareDlg");
    }
}
