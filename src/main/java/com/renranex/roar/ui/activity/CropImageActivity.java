/*
 * Crop screen started with an intent carrying the input image Uri (input), the destination file
 * path (output), and a target width and height. onCreate attaches one shared
 * CropImageClickListener to the cancel and save views. With no output path it stops early with a
 * toast. Otherwise it creates the output's parent directories, loads the image into the
 * CropImageView at the requested output size, and paints the status bar black.
 */
package com.renranex.roar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.widget.CropImageView;
import com.draridex.hwpeiyuyin.R;

import java.io.File;

/**
 * 图片剪切界面对象
 */

public class CropImageActivity extends Activity {

    CropImageView cropView;
    String outputPath;

    /**
     * A single listener object, built with this activity, serves both the cancel and the save
     * view.
     */
    private View.OnClickListener clickListener = new CropImageClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop_image);

        findViewById(R.id.linearylayout_crop_cancel).setOnClickListener(clickListener);
        findViewById(R.id.linearylayout_crop_save).setOnClickListener(clickListener);

        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra("input");
        outputPath = intent.getStringExtra("output");
        // A missing width or height defaults to 0.
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);

        // With no path the activity stays open with only the buttons wired. cropView stays null
        // and no image is loaded.
        if (TextUtils.isEmpty(outputPath)) {
            ToastUtils.showToast("没有正确的文件路径，无法启动切图程序");
            return;
        }

        // Creates any missing parent directories of the output file before cropping starts.
        File outputDir = new File(outputPath).getParentFile();
        outputDir.mkdirs();

        cropView = (CropImageView) findViewById(R.id.cropView);
        // Guarded in case the layout has no view with this id.
        if (cropView != null) {
            cropView.setOutputSize(intent.getIntExtra("width", 0), intent.getIntExtra("height", 0));
            cropView.setImageURI(inputUri);
            cropView.setOutputSize(width, height);
        }
        setStatusBarColor(this, R.color.black);
    }

    public void setStatusBarColor(Activity activity, int color) {
        // Status bar colour is only available from Lollipop (API 21), and earlier versions keep
        // the default bar. Clearing translucent status and enabling system-bar background drawing
        // are both needed for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }
}
