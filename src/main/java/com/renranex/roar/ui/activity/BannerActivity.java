package com.renranex.roar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.renranex.roar.config.KeyConfig;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.JSPay;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.ui.dialog.RechargeSelectDialog;
import com.renranex.roar.ui.dialog.WxShareResultListener;
import com.renranex.roar.ui.hybrid.DX5WebView;
import com.renranex.roar.ui.hybrid.JsBridge;
import com.renranex.roar.ui.main.MainActivity;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.wxapi.ShareApiProvider;
import com.renranex.roar.wxapi.ShareInfoResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONObject;

import java.math.BigDecimal;

import unnamed.PayManager;

/**
 * The web page container. Extras: "click_url" (the page), "title", "useRefresh" (reload the page
 * when the screen comes back) and "finish_load_main_page" (open the next app screen on leaving).
 */
public class BannerActivity extends ActionBarActivity implements DataObserver {
    private static final int REQUEST_GALLERY = 0x1001;

    public DX5WebView webView;
    ValueCallback<Uri> filePathCallback;
    ValueCallback<Uri[]> filePathCallbackLollipop;
    final ShareResultHandler shareHandler = new ShareResultHandler(this);
    private boolean useRefresh;
    private boolean finishLoadMainPage;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("click_url");
        useRefresh = getIntent().getBooleanExtra("useRefresh", false);
        finishLoadMainPage = getIntent().getBooleanExtra("finish_load_main_page", false);
        String title = getIntent().getStringExtra("title");

        webView = new DX5WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(webView);
        if (!TextUtils.isEmpty(title)) {
            getActionBarController().setTitle(title);
        }
        getActionBarController().getCloseImage().setOnClickListener(v -> finish());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new BannerWebViewClient(this));
        webView.setWebChromeClient(new BannerChromeClient(this));
        webView.addJavascriptObject(new JsBridge(this, this), null);
        BannerJsObject jsObject = new BannerJsObject(this, this);
        jsObject.setJSObject(webView);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        PayManager.INSTANCE.setContext(this);
        AppApiRepository.INSTANCE.getFinance().enqueue(new FinanceInfoCallback(this));
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_CHARGE_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_SHARE_SUCCESS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_OPEN_SHARE_PANEL, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (useRefresh && webView != null && webView.getUrl() != null) {
            webView.reload();
        }
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        if (key == IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG) {
            if (data instanceof JSPay) {
                showPayDialog((JSPay) data);
            } else if (data instanceof Double) {
                new RechargeSelectDialog(this).show(PayManager.INSTANCE.amountOf((Double) data), new BannerAlipayListener(this));
            }
        } else if (key == IssueKey.ISSUE_CHARGE_SUCCESS || key == IssueKey.ISSUE_SHARE_SUCCESS) {
            if (webView != null) {
                webView.postDelayed(new BannerReloadRunnable(this), 2000);
            }
        } else if (key == IssueKey.ISSUE_OPEN_SHARE_PANEL && data instanceof JSONObject) {
            // The bridge's showSharePopup: the page names the link to share.
            showSelectDialog(((JSONObject) data).optString("url", url));
        }
    }

    private void showPayDialog(JSPay pay) {
        RechargeSelectDialog dialog = new RechargeSelectDialog(this);
        BigDecimal amount = PayManager.INSTANCE.amountOf(pay.getAmount());
        if (PayManager.INSTANCE.getVIP_MONTH_CARD().equals(pay.getType())) {
            dialog.show(amount, new VipPayListener(this, pay));
        } else if (PayManager.INSTANCE.getWEEK_CARD().equals(pay.getType())) {
            dialog.show(amount, new BannerAlipayListener(this));
        } else {
            dialog.show(amount, new BannerPayListener(this, pay));
        }
    }

    /** Lets the page pick an image from the gallery; the result goes to the file callbacks. */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_GALLERY);
        } catch (Exception e) {
            deliverFile(null);
        }
    }

    private void deliverFile(Uri uri) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        }
        if (filePathCallbackLollipop != null) {
            filePathCallbackLollipop.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallbackLollipop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY) {
            deliverFile(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    /** Asks the page's share target: WeChat friend or WeChat moments. */
    public void showSelectDialog() {
        showSelectDialog(url);
    }

    /** The share panel for a link. */
    public void showSelectDialog(String link) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"微信好友", "微信朋友圈"}, (dialog, which) -> doShare(link,
                        which == 0 ? KeyConfig.ShareType.WECHAT : KeyConfig.ShareType.WECHAT_FRIENDS))
                .show();
    }

    /**
     * Shares a page. A "share-wxf:"/"share-wxc:" link carries title, desc, url and img as query
     * parameters; any other link is shared as it is.
     */
    public void doShare(String link, KeyConfig.ShareType type) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        ShareInfoResult info = new ShareInfoResult();
        String target = link;
        String title = webView != null ? webView.getTitle() : null;
        String desc = "";
        String image = "";
        if (link.startsWith("share-wx")) {
            Uri uri = Uri.parse(link.replaceFirst("^share-wx[fc]:?/*\\??", "share://x?"));
            target = value(uri, "url", url);
            title = value(uri, "title", title);
            desc = value(uri, "desc", desc);
            image = value(uri, "img", image);
        }
        info.setShareTargetUrl(target);
        info.setmShareTitle(title == null ? "" : title);
        info.setShareMessage(desc);
        info.setShareImageUrl(image);
        info.setShareWebUrl(true);
        try {
            ShareApiProvider.getInstance().getShareApi(type, this).share(info, WxShareResultListener.INSTANCE);
        } catch (Exception e) {
            // Message 7 tells the user that the share failed.
            shareHandler.sendEmptyMessage(7);
        }
    }

    private static String value(Uri uri, String name, String fallback) {
        String v = uri.getQueryParameter(name);
        return TextUtils.isEmpty(v) ? fallback : v;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (finishLoadMainPage) {
            if (UserHelper.INSTANCE.isAlreadyLogin()) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(this, RegisterNewActivity.class);
                intent.putExtra(RegisterNewActivity.Companion.getINTENT_FROM_LAUNCH(), true);
                startActivity(intent);
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        ObserverCenter.getInstance().removeObserver(this);
        PayManager.INSTANCE.clear();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
