/*
 * Shows an app update prompt with version text and release notes, and can download the new package
 * into the app's cache and hand it to the system installer. showDlg packs the version, notes,
 * download URL and force flag into fragment arguments, and onViewCreated reads them back, fills
 * the views and attaches the listeners. startDownLoad stores the target path in apkPath before the
 * download starts, and installApp builds its install URI from that field. So installApp only
 * points at a real package once startDownLoad has run and the file has been written. When the
 * force flag is set, the cancel button is hidden.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.mvvmlibrary.http.DownloadManager;
import com.renranex.roar.app.AppApplication;
import com.renranex.roar.utils.LogUtils;
import com.draridex.hwpeiyuyin.R;

import java.io.File;

import unnamed.AppUpdateDlgBinding;

public class AppUpdateDlg extends DialogFragment {
    AppUpdateDlgBinding binding;
    private String apkPath = "";
    String downloadUrl;

    private void installApk(String appFilePath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(appFilePath));
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(installIntent);
    }

    final void installApp(){
        // The first test is implied by the second, so this block runs only from Android 8 (API
        // 26). There it asks whether this app may request installs, and if not it opens the
        // settings screen and returns without starting the installer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = AppApplication.appContext.getPackageManager().canRequestPackageInstalls();
            if(!installAllowed) {
                startInstallPermissionSettingActivity();
                return;
            }
        }
        // The package lies in the app's own cache folder: from Android 7 the installer reads it through the
        // FileProvider; before that it reads only a file path, so the file is made readable to it.
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException if this authority or the cache path is
            // not declared for the FileProvider in the app's configuration.
            uri = FileProvider.getUriForFile(AppApplication.appContext, "com.draridex.hwpeiyuyin.FileProvider", new File(apkPath));
        } else {
            new File(apkPath).setReadable(true, false);
            uri = Uri.fromFile(new File(apkPath));
        }
        LogUtils.i("AppUpdateDlg", apkPath);
        if (uri != null) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // The installer is started from the application context rather than an Activity, which
            // Android allows only with FLAG_ACTIVITY_NEW_TASK.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI that FileProvider hands out from Android 7
            // on. Without it the installer cannot open the package.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setAction(Intent.ACTION_VIEW);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            AppApplication.appContext.startActivity(installIntent);
        }
    }

    /**
     * @Description: 开启安装未知来源权限
     **/
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.appContext.startActivity(intent);
    }

    private void updateView(String version, String content, boolean force) {
        binding.versionText.setText(version);
        // The notes can arrive with a literal backslash followed by n. For example "fix\\nspeed"
        // becomes two lines, "fix" and "speed". content must be non-null; onViewCreated passes ""
        // when the argument is missing.
        content = content.replace("\\n", "\n");
        binding.contentText.setText(content);
        // With force set the cancel button is removed, so the dialog offers only the update
        // button. Each visibility change is also reported to the GrowingIO agent.
        if(force) {
            binding.cancelButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.cancelButton, View.GONE);
        }else {
            binding.cancelButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.cancelButton, View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.app_update_dlg, container, false);
        // The binding is kept in a field because updateView, intiView, onViewCreated and
        // onDestroyView all reach the views through it.
        binding = androidx.databinding.DataBindingUtil.bind(view);
        return view;
    }


    /**
     * The argument keys here must match those read in onViewCreated. The call goes through the
     * overridden show, which commits allowing state loss.
     */
    public static void showDlg(androidx.fragment.app.FragmentManager manager, String version, String content, String downloadUrl, boolean force) {

        AppUpdateDlg dlg = new AppUpdateDlg();
        Bundle bundle = new Bundle();
        bundle.putString("app_version", version);
        bundle.putString("app_update_content", content);
        bundle.putBoolean("app_update_force", force);
        bundle.putString("app_update_url", downloadUrl);
        dlg.setArguments(bundle);
        dlg.show(manager, "appUpdate");
    }

    private void intiView(){
        binding.updateButton.setOnClickListener(new AppUpdateClickListener(this));
    }

    /**
     * Each download gets a new name taken from the current time in milliseconds, so an earlier
     * package in the cache is not overwritten. apkPath is set before the download is requested, so
     * installApp reads this file's path.
     */
    private void startDownLoad() {
        // The app's own cache folder, where no other app can replace the package before it is installed.
        String fileSaveDir = AppApplication.appContext.getCacheDir().getAbsolutePath();
        String fileSaveName = System.currentTimeMillis() + ".apk";
        apkPath = fileSaveDir + "/" + fileSaveName;
        DownloadManager.getInstance().load(downloadUrl, new AppDownloadCallback(this, fileSaveDir, fileSaveName));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the views keep their layout text and downloadUrl stays null.
        Bundle bundle = getArguments();
        boolean forceUpdate = false;
        String version = "";
        String content = "";
        if(bundle != null) {
            version = bundle.getString("app_version", "");
            content = bundle.getString("app_update_content", "");
            forceUpdate = bundle.getBoolean("app_update_force", false);
            downloadUrl = bundle.getString("app_update_url", "");
            updateView(version, content, forceUpdate);
        }
        intiView();

        // With these two settings, neither the back key nor a touch outside closes the dialog
        // through the default dialog handling.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        binding.cancelButton.setOnClickListener(new AppUpdateDismissListener(this));
        // Replaces the process-wide VM policy with an empty one. This turns off every VM check,
        // including the file URI exposure check that Android 7 enables for apps targeting it.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getDialog().setOnKeyListener(new AppUpdateKeyListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding along with the view. binding must not be used after this point.
        binding.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog window exists by then. It gets
        // a transparent background, full width and centred gravity; without an Activity, only the
        // background is changed.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            DisplayMetrics dm = new DisplayMetrics();
            if(getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if(windowManager !=null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);// 获取整个屏幕 的宽度
                    // 获取window窗口参数对象
                    WindowManager.LayoutParams windowAttributes = window.getAttributes();
                    windowAttributes.gravity = Gravity.CENTER;
                    windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(windowAttributes);
                    window.setWindowAnimations(R.style.mobileGiftDialogWindowAnim);
                }
            }
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {

        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();

        // The add is wrapped so the GrowingIO agent records it. commitAllowingStateLoss avoids
        // IllegalStateException when the host has already saved its state, but the dialog may then
        // be lost on restore.
        VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(this, tag));

        ft.commitAllowingStateLoss();
        LogUtils.i("xxxx", tag);
    }
}
