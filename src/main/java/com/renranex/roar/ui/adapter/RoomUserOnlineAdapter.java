/*
 * Shows the room's online users as a ranked RecyclerView list. setDatas stores a
 * RoomUserOnlineResult, which getItemCount and onBindViewHolder both read. onBindViewHolder passes
 * each entry to UserViewHolder.setViewData and attaches an OnlineUserItemClickListener, which
 * reads the same result back through the package-visible field. Shadow users seen by anyone else
 * are masked, and the first three rows get rank icons instead of numbers.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.entity.OnlineUserInfo;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.result.RoomUserOnlineResult;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.HeadFrameUpdater;
import com.renranex.roar.widget.RoundImageView;
import com.draridex.hwpeiyuyin.R;

public class RoomUserOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Package-visible so that OnlineUserItemClickListener can look up ids in the current list. It
     * stays null until setDatas is called.
     */
    RoomUserOnlineResult result;
    public RoomUserOnlineAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returning 0 while there is no result means no row is bound before data arrives. Once a
        // result is set, its getList() must be non-null.
        if (result==null)
            return 0;
        return result.getList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry is cast to OnlineUserInfo, so every element of the list must be one.
        OnlineUserInfo info = (OnlineUserInfo)result.getList().get(position);
        ((UserViewHolder)holder).setViewData(info, position);

        holder.itemView.setOnClickListener(new OnlineUserItemClickListener(this, info, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_user_online_item, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * This only swaps the reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh for new data to show.
     */
    public void setDatas(RoomUserOnlineResult result) {
        this.result = result;
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView headPic;//用户头像
        public TextView levelIcon;//用户等级icon
        public TextView roomLevelIcon;//房间内等级icon
        public TextView nickName;//用户昵称
        public TextView cost;//用户消费
        public TextView  rankView;
        public SVGAImageView headFrame;//头像框
        public LinearLayout levelIconLayout;//数字等级包裹布局
        public LiveRoomAudioViewModel viewModel;

        public UserViewHolder(View itemView) {
            super(itemView);
            rankView = (TextView)itemView.findViewById(R.id.sort_rank);
            headPic = (RoundImageView)itemView.findViewById(R.id.head_pic);
            levelIcon = (TextView)itemView.findViewById(R.id.level_icon);
            roomLevelIcon = (TextView)itemView.findViewById(R.id.room_level_icon);
            nickName = (TextView)itemView.findViewById(R.id.nick_name);
            cost = (TextView)itemView.findViewById(R.id.cost);
            headFrame = (SVGAImageView)itemView.findViewById(R.id.head_frame);
            levelIconLayout = (LinearLayout)itemView.findViewById(R.id.levelIconLayout);
            // The row's context is cast to LiveAudioRoomActivity, so this holder can only be
            // created inside that activity. The ViewModel returned is the one scoped to that
            // activity.
            viewModel = ViewModelProviders.of((LiveAudioRoomActivity) itemView.getContext()).get(LiveRoomAudioViewModel.class);

        }

        public void setViewData(OnlineUserInfo data, int pos) {
            if (data != null) {
                nickName.setText(data.getNickname());
                // A row is masked when the user is a shadow user and is not the viewer, so the
                // viewer always sees their own row normally. The else branch resets every view
                // this branch changes, which matters because a recycled holder keeps the previous
                // row's state.
                if (data.isShadow_user()&&data.getId()!= UserHelper.getUserId()) {
                    //隐身
                    headPic.setImageResource(R.drawable.mystery_mask_icon);
                    headPic.setBorderWidth(1);
                    headPic.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_FFE6A2)));
                    levelIconLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(levelIconLayout,View.GONE);
                    nickName.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6A2));
                    nickName.setText("神秘人");
                    levelIcon.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(levelIcon,View.GONE);
                    // INVISIBLE is used rather than GONE, so the frame keeps its space in the
                    // layout.
                    headFrame.setVisibility(View.INVISIBLE);
                } else {
                    levelIcon.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(levelIcon,View.VISIBLE);
                    nickName.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8));

                    levelIconLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(levelIconLayout,View.VISIBLE);
                    headPic.setBorderWidth(0);
                    headPic.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)));
                    ImageLoadHelper.INSTANCE.imageUrlImageView(data.getAvatar(), headPic, R.drawable.default_user_bg
                            , ScreenUtil.dp2px(40),ScreenUtil.dp2px(40));
                    HeadFrameUpdater.updateHeadFrameImageView(headFrame, data.getFrame_id(),
                            ScreenUtil.dp2px(54),ScreenUtil.dp2px(54));
                }

                // cost is hidden first and shown only when room info exists and isChating is true.
                // This way a recycled row never keeps a visible cost from its previous user.
                cost.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(cost,View.GONE);
                if (data.getRoomInfo()!=null){
                    if (data.getRoomInfo().isChating()) {
                        cost.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(cost,View.VISIBLE);
                    }
                }


                // This From object is filled in only to feed the LevelTagUtils calls below, which
                // draw the level tags for this row.
                RoomFeedMsg.From from = new RoomFeedMsg.From();
                // Identity is mapped as follows: no room info or "NONE" sets neither flag, and
                // "ADMIN" sets admin. Any other value, including a null identity, is treated as
                // owner.
                String identity = data.getRoomInfo() != null ? data.getRoomInfo().getIdentity() : "NONE";
                if ("NONE".equals(identity)) {
                    from.setIs_admin(false);
                    from.setIs_owner(false);
                } else if ("ADMIN".equals(identity)) {
                    from.setIs_admin(true);
                    from.setIs_owner(false);
                } else {
                    from.setIs_admin(false);
                    from.setIs_owner(true);
                }
                // data.getLevel() must be non-null here, and so must getRoomInfo().getLevel()
                // below, since both are dereferenced without a check.
                from.setLevel(data.getLevel().getLevel());
                from.setCuteId(data.getPretty_no());
                if (data.getRoomInfo() != null) {
                    from.setRoom_level(data.getRoomInfo().getLevel().getLevel());
                    from.setVip_card_id(data.getRoomInfo().getVip_card_id());
                }
                from.setOwn_week_card(data.isOwn_week_card());
                from.setNobility_icon_url(data.getNobility_icon_url());
                // The user level tag is drawn only for rows that show it normally. The room level
                // tag below is set for everyone.
                if (!data.isShadow_user() || data.getId() == UserHelper.getUserId()) {
                    LevelTagUtils.setUserLevelOther(levelIcon, from);
                }
                LevelTagUtils.setLevelTag(roomLevelIcon,from,9, ScreenUtil.dp2px(12));

                // The text is cleared first because positions 1 and 2 set only a background and
                // would otherwise keep a number from a reused row. Positions 0, 1 and 2 get the
                // three rank icons. Any later position gets a transparent background and its
                // 1-based number, so position 3 shows "4".
                rankView.setText("");
                switch (pos) {
                    case 0:
                        rankView.setText("");
                        rankView.setBackgroundResource(R.drawable.room_rank_icon_1);
                        break;
                    case 1:
                        rankView.setBackgroundResource(R.drawable.room_rank_icon_2);
                        break;
                    case 2:
                        rankView.setBackgroundResource(R.drawable.room_rank_icon_3);
                        break;
                    default:
                        rankView.setBackgroundResource(R.drawable.transparent);
                        rankView.setText(String.valueOf(pos + 1));

                }



            }

        }
    }

}
