/*
 * Shows a ranked list of room users taken from a RoomUserRankResult, one room_rank_item row per
 * list entry. Callers pass the data with setDatas and the display mode with setType; neither
 * setter refreshes the list, so the caller must notify the adapter afterwards. Each RankViewHolder
 * fills the avatar, head frame, nickname and level tags, then shows either a total or a charm gap,
 * depending on the type. Rows 0 to 2 get medal backgrounds and later rows show their 1-based
 * number. Each holder fetches LiveRoomAudioViewModel from its context, so the list must be hosted
 * in a LiveAudioRoomActivity.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.renranex.roar.entity.RankUserInfo;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.result.RoomUserRankResult;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.HeadFrameUpdater;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.widget.RoundImageView;
import com.draridex.hwpeiyuyin.R;

public class RoomRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String type;
    RoomUserRankResult rankResult;

    public RoomRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns zero until setDatas supplies a result with a non-null list, so the adapter can
        // be attached before the data arrives.
        return (null == this.rankResult || null == this.rankResult.getList()) ? 0 : this.rankResult.getList().size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only one row layout exists, and onCreateViewHolder ignores viewType.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
       // Only called for positions below getItemCount, so rankResult and its list are non-null
       // here when the data has not changed since the last notify.
       RankUserInfo r = rankResult.getList().get(position);
        ((RankViewHolder) holder).setViewData(r, position);
        // A fresh listener is created on each bind so that it captures this row's current position
        // together with the adapter.
        holder.itemView.setOnClickListener(new RankUserClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_rank_item, parent, false);
        return new RankViewHolder(itemView);

    }


    public class RankViewHolder extends RecyclerView.ViewHolder {


        public View distanceLayout;
        public SVGAImageView headFrame;
        public TextView distanceText, rankText, costText;
        /**
         * 等级、房间等级、昵称
         */
        public TextView levelIcon, roomLevelIcon, nickName;
        public LinearLayout rootLayout, charmLayout;
        public RoundImageView headPic;

        public ImageView top1Icon;
        public LiveRoomAudioViewModel viewModel;

        public RankViewHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.sort_rank);
            headPic = itemView.findViewById(R.id.head_pic);
            levelIcon = itemView.findViewById(R.id.level_icon);
            roomLevelIcon = itemView.findViewById(R.id.room_level_icon);
            nickName = itemView.findViewById(R.id.nick_name);
            costText = itemView.findViewById(R.id.cost);
            charmLayout = itemView.findViewById(R.id.llCharm);
            top1Icon = itemView.findViewById(R.id.ivTop1);
            distanceLayout = itemView.findViewById(R.id.llDistance);
            distanceText = itemView.findViewById(R.id.tvDistance);
            rootLayout = itemView.findViewById(R.id.llRoot);
            headFrame = itemView.findViewById(R.id.head_frame);
            // The cast throws ClassCastException for any other host. ViewModelProviders.of scopes
            // the model to the activity, so every holder shares one instance.
            viewModel= ViewModelProviders.of((LiveAudioRoomActivity)itemView.getContext()).get(LiveRoomAudioViewModel.class);
        }

        public void setViewData(RankUserInfo r, int position) {
            if (null == r) return;
            nickName.setText(r.getNickname());
            ImageLoadHelper.INSTANCE.imageUrlImageView(r.getAvatar(),headPic,R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40));
            HeadFrameUpdater.updateHeadFrameImageView(headFrame, r.getFrame_id(), ScreenUtil.dp2px(54),ScreenUtil.dp2px(54));
            // Only row 0 in charm mode sets the top-1 background, so it is cleared first;
            // otherwise a recycled holder would keep it on another row.
            rootLayout.setBackgroundResource(R.drawable.transparent);
            //魅力值，总金额
            if ("meili_category".equals(type) && r.getGapCount() >= 0) {
                costText.setVisibility(View.GONE);
                charmLayout.setVisibility(View.VISIBLE);
                // The leading row has no gap to show, so it gets the top-1 icon instead.
                if (position == 0) {
                    top1Icon.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.GONE);
                    rootLayout.setBackgroundResource(R.drawable.bg_charming_top1);
                } else {
                    top1Icon.setVisibility(View.GONE);
                    distanceLayout.setVisibility(View.VISIBLE);
                    distanceText.setText(String.valueOf(r.getGapCount()));

                }
            } else {
                costText.setVisibility(View.VISIBLE);
                charmLayout.setVisibility(View.GONE);
                costText.setText(String.valueOf(r.getTotal()));
            }
            // 用户等级
            RoomFeedMsg.From from = new RoomFeedMsg.From();
            // Identity "NONE" maps to a plain user and "ADMIN" to an admin; any other value,
            // including null, is treated as the owner.
            if ("NONE".equals(r.getRoomInfo().getIdentity())) {
                from.setIs_admin(false);
                from.setIs_owner(false);
            } else if ("ADMIN".equals(r.getRoomInfo().getIdentity())) {
                from.setIs_admin(true);
                from.setIs_owner(false);
            } else {
                from.setIs_admin(false);
                from.setIs_owner(true);
            }
            // The From object exists here only to carry level, identity and badge data into
            // LevelTagUtils, which reads that type.
            from.setLevel(r.getLevel().getLevel());
            from.setRoom_level(r.getRoomInfo().getLevel().getLevel());
            from.setCuteId(r.getPretty_no());
            from.setVip_card_id(r.getRoomInfo().getVip_card_id());
            from.setOwn_week_card(r.isOwn_week_card());
            from.setNobility_icon_url(r.getNobility_icon_url());
            LevelTagUtils.setUserLevelOther(levelIcon, from);
            LevelTagUtils.setLevelTag(roomLevelIcon, from, 9, ScreenUtil.dp2px(12));
            //前三的排名
            rankText.setText("");
            switch (position) {
                case 0:
                    rankText.setText("");
                    rankText.setBackgroundResource(R.drawable.room_rank_icon_1);

                    break;
                case 1:
                    rankText.setBackgroundResource(R.drawable.room_rank_icon_2);
                    break;
                case 2:
                    rankText.setBackgroundResource(R.drawable.room_rank_icon_3);

                    break;
                default:
                    rankText.setBackgroundResource(R.drawable.transparent);
                    // Ranks are 1-based on screen, so position 3 shows "4".
                    rankText.setText(String.valueOf(position + 1));
                    break;
            }

        }

    }


    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards so the count and rows update.
     */
    public void setDatas(RoomUserRankResult rankResult) {
        this.rankResult = rankResult;
    }

    /**
     * type is read during binding, so rows bound before this call keep the old mode until they are
     * rebound.
     */
    public void setType(String type) {
        this.type = type;
    }
}
