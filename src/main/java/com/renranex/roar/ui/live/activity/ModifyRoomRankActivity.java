/*
 * Screen for editing a room's titles. initData copies the room id and an optional password from
 * the launching intent into ModifyRoomRankViewModel. The view model's levelTitleList is observed
 * through LevelTitleObserver, which fills RoomRankModifyAdapter. The adapter is also given the
 * view model. onCreate calls initView after super.onCreate to set up the bars, the list and the
 * back button.
 */
package com.renranex.roar.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.renranex.mvvmlibrary.base.BaseActivity;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.adapter.RoomRankModifyAdapter;

import io.rong.imkit.R;

import unnamed.ActivityModifyRoomRankBinding;

public class ModifyRoomRankActivity extends BaseActivity<ActivityModifyRoomRankBinding, ModifyRoomRankViewModel> implements DataObserver {

    /**
     * Package-private so LevelTitleObserver can write to it. It is created in initView, and
     * LiveData delivers only once the activity is started, so it is set before any title list
     * arrives.
     */
    RoomRankModifyAdapter mAdapter;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.draridex.hwpeiyuyin.R.layout.activity_modify_room_rank;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        /*传过来的房间ID和房间密码*/
        Intent intent = getIntent();
        // A missing extra leaves the room id at 0.
        int roomid = intent.getIntExtra("key_room_id", 0);
        String roomPass = intent.getStringExtra("key_room_password");
        viewModel.setRoomid(roomid);
        // When the password is absent, the view model keeps its initial password.
        if (!TextUtils.isEmpty(roomPass)) {//可能为空
            viewModel.setRoomPass(roomPass);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // New titles from the view model reach the adapter through this observer.
        viewModel.getmLevelTitleList().observe(this, new LevelTitleObserver(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }/*初始化所有view的设置*/

    private void initView() {
        // The toolbar is used as the title bar. Both system bars get the same dark color with
        // light icons, and keyboardEnable lets the layout adjust when the keyboard opens.
        ImmersionBar.with(this)
                .titleBar(com.draridex.hwpeiyuyin.R.id.toolbar)
                .statusBarColor(R.color.color_161723)
                .navigationBarColor(R.color.color_161723)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The orientation is set after the manager is attached; the list is vertical.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new RoomRankModifyAdapter(this, viewModel);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The value 1 is the vertical orientation constant, matching the vertical layout manager,
        // so dividers are drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable
                (this, com.draridex.hwpeiyuyin.R.drawable.room_msg_list_item_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        /***********订阅**********/
        viewModel.getmLevelTitleList().observe(this, new LevelTitleObserver(this));
        // Back is handled by FinishClickListener, which is given this activity.
        binding.backView.setOnClickListener(new FinishClickListener(ModifyRoomRankActivity.this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This activity is removed from ObserverCenter when it is destroyed.
        ObserverCenter.getInstance().removeObserver(this);
    }

    /**
     * No ObserverCenter keys are handled here.
     */
    @Override
    public void onDataChanged(IssueKey key, Object value) {
    }


}
