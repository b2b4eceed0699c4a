package com.renranex.roar.ui.base.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the plain (non view-model) activities: reports page visits to the analytics agent and
 * passes QQ results to the Tencent SDK, as KotlinBaseActivity does.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }
}
