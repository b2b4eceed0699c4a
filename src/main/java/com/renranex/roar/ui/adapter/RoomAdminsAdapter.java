/*
 * Shows a room's admins in a RecyclerView, one row per item in the RoomAdminsResult, with avatar,
 * nickname and a cancel button. Binding gives each row's button its own AdminItemClickListener
 * holding that row's item, which opens a confirmation dialog whose positive button calls
 * cancelAdmin on the shared view model. The context and view model fields are package-visible so
 * those listeners can read them.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.ui.live.activity.SettingRoomAdminViewModel;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

public class RoomAdminsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Null until setDatas is called; getItemCount treats a null result or a null item list as
     * empty.
     */
    private RoomAdminsResult datas;
    SettingRoomAdminViewModel viewModel;

    public static class AdminViewHolder extends RecyclerView.ViewHolder {
        public RoundTextView cancelButton;
        public RoundImageView headPic;
        public TextView nickName;
        public View rootView;

        /**
         * Looks up the three child views once, so binding only sets data.
         */
        public AdminViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.headPic = (RoundImageView) rootView.findViewById(R.id.head_pic);
            this.nickName = (TextView) rootView.findViewById(R.id.nick_name);
            this.cancelButton = (RoundTextView) rootView.findViewById(R.id.cancel_admin_btn);
        }

        public void setViewData(RoomAdminsResult.Items item) {
            // The avatar is requested at 40dp by 40dp, with default_user_bg as its default image.
            ImageRequestUtils.requestImage(this.headPic, item.getAvatar(), ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg);
            this.nickName.setText(item.getNickname());
        }
    }

    @Override
    public int getItemCount() {
        RoomAdminsResult result = this.datas;
        // A result whose item list is null counts as 0 rows, not an error.
        return result != null && result.getItems() != null ? this.datas.getItems().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one layout inflated below.
        return super.getItemViewType(position);
    }

    public void setDatas(RoomAdminsResult datas) {
        // Only replaces the reference; the caller must call a notify method for the list to
        // redraw.
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_room_admin_item, viewGroup, false);
        return new AdminViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Needs datas and its item list to be non-null; RecyclerView binds only positions below
        // getItemCount, which is 0 when either is null.
        RoomAdminsResult.Items item = (RoomAdminsResult.Items) this.datas.getItems().get(position);
        AdminViewHolder holder = (AdminViewHolder) viewHolder;
        holder.setViewData(item);
        // A new listener is made on every bind, so a recycled row never keeps its previous item.
        holder.cancelButton.setOnClickListener(new AdminItemClickListener(this, item));
    }

    public RoomAdminsAdapter(Context context, SettingRoomAdminViewModel settingRoomAdminViewModel) {
        this.context = context;
        this.viewModel = settingRoomAdminViewModel;
    }
}
