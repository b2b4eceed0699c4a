/*
 * Screen that lists a room's admins and adds new ones. The room id from the intent goes into
 * SettingRoomAdminViewModel, whose admin list LiveData fills RoomAdminsAdapter and the count text.
 * The add button opens an ID dialog; a confirmed ID triggers requestSimpleUser. The looked-up user
 * returns through simpleUserResult to SimpleUserObserver, which calls showSecondConfig for a final
 * confirmation before SetAdminClickListener runs.
 */
package com.renranex.roar.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renranex.mvvmlibrary.base.BaseActivity;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.adapter.RoomAdminsAdapter;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.draridex.hwpeiyuyin.R;

import unnamed.ActivitySettingRoomAdminBinding;

public class SettingRoomAdminActivity extends BaseActivity<ActivitySettingRoomAdminBinding, SettingRoomAdminViewModel> implements DataObserver {

    /**
     * Package-private so the observers can set its data and redraw it.
     */
    RoomAdminsAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_room_admin;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        /*传过来的房间ID*/
        Intent intent = getIntent();
        // A missing extra leaves the room id at 0.
        int roomid = intent.getIntExtra("key_room_id", 0);
        viewModel.setRoomid(roomid);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // Registers a RoomAdminsObserver on the same admin list that initView also observes with
        // AdminListObserver.
        super.initViewObservable();
        //初始化管理员列表变化
        viewModel.getmRoomAdminsList().observe(this, new RoomAdminsObserver(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }/*初始化所有view的设置*/

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter also gets the view model.
        mAdapter = new RoomAdminsAdapter(this, viewModel);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The value 1 is the vertical orientation constant, matching the vertical list, so
        // dividers fall between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable
                (this, R.drawable.room_msg_list_item_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        /***********订阅**********/
        viewModel.getmRoomAdminsList().observe(this, new AdminListObserver(this));
        // Back is handled by SettingRoomAdminBackClickListener.
        binding.backView.setOnClickListener(new SettingRoomAdminBackClickListener(SettingRoomAdminActivity.this));

        // The add button starts the ID input dialog.
        binding.addAdminButton.setOnClickListener(new AddAdminClickListener(this));

        // Lookup results from the view model go to SimpleUserObserver, which either asks for
        // confirmation or reports that no user was found.
        viewModel.getSimpleUserResult().observe(this, new SimpleUserObserver(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This activity is removed from ObserverCenter when it is destroyed.
        ObserverCenter.getInstance().removeObserver(this);
    }

    /**
     * 请求二级确认
     */
    public void showSecondConfig(final String userId, final String nickName) {
        // Second dialog shown after a user lookup; confirming hands the id to
        // SetAdminClickListener.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentText("设置房间管理");
        confirmDialog.setPositiveButtonText("设置管理");
        confirmDialog.setNegativeButtonText("取消");
        // Example: nickname "Ann" and id "123" give nameAndId "Ann(123)", 8 characters long.
        String nameAndId = String.format("%s(%s)", nickName, userId);
        SpannableString sp = new SpannableString(String.format("确认设置 %s 为房间管理？", nameAndId));
        // The prefix before the name is four characters plus a space, so the highlight starts at
        // 5. For "Ann(123)" it covers characters 5 to 13, which is exactly the name and id.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff8f46)), 5, nameAndId.length() + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmDialog.setViceContentText(sp);
        // Outside taps are ignored, so the admin change happens only through a button.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButtonClickListener(new SetAdminClickListener(this,userId,confirmDialog));
        // Cancel is handled by AdminConfirmDialogDismissListener, which is given this dialog.
        confirmDialog.setNegativeButtonClickListener(new AdminConfirmDialogDismissListener(this,confirmDialog));
        confirmDialog.show();
    }

    /**
     * No ObserverCenter keys are handled here.
     */
    @Override
    public void onDataChanged(IssueKey key, Object value) {
    }

}
