/*
 * Base Activity for the picker screens. On API 19 and above, onCreate makes the status bar
 * translucent. StatusBarTintHelper then paints R.color.status_bar behind it. The class also offers
 * helpers for checking a runtime permission and showing a short toast.
 */
package com.renranex.roar.ui.jchat.imagepicker;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.ui.jchat.imagepicker.view.StatusBarTintHelper;
import com.draridex.hwpeiyuyin.R;


/**
 * 基础Activity，主要功能：将状态栏有颜色的地方设置为图片所要展示的颜色，就是设置状态栏背景色
 */
public class ImageBaseActivity extends AppCompatActivity {

	/**
	 * Set only in onCreate, so subclasses can use it after calling super.onCreate.
	 */
	protected StatusBarTintHelper statusBarTint;

	//设置状态栏透明
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR sets only the translucent bit and AND-NOT clears only it, leaving the other
			// window flags as they were.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// setAttributes applies the changed flags to the window.
		win.setAttributes(winParams);
	}

	public boolean checkPermission(String permission) {
		// True only if the permission is granted at the time of the call.
		return ContextCompat.checkSelfPermission(this, permission)
				== PackageManager.PERMISSION_GRANTED;
	}
	//设置状态栏颜色
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent-status flag exists only from KitKat, which matches @TargetApi(19).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		statusBarTint = new StatusBarTintHelper(this);
		statusBarTint.setStatusBarTintEnabled(true);
		statusBarTint.setStatusBarTintResource(R.color.status_bar);
	}
	//展示Toast
	public void showToast(String text) {
		Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.show();
		// Passes the shown toast to the GrowingIO VdsAgent hook.
		VdsAgent.showToast(toast);
	}
}
