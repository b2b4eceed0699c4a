/*
 * Binds a list of strings to rows, where a row's index is the level and its string is that level's
 * title. Row 0 keeps its slot, but its title layout is hidden and it gets no click listener. Every
 * other row shows a level label and title icon, and a tap opens EditLevelTitleClickListener's
 * dialog, whose confirm listener saves through the view model. No rows show until setDatas
 * supplies a list.
 */
package com.renranex.roar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.ui.live.activity.ModifyRoomRankViewModel;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import java.util.List;

/**
 * List of room level titles; clicking an item opens a dialog to edit its title.
 */

public class RoomRankModifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Titles indexed by level; this field holds the caller's list reference, not a copy.
     */
    private List<String> datas;
    /**
     * TitleConfirmClickListener reads this to save an edited title.
     */
    ModifyRoomRankViewModel viewModel;


    /**
     * EditLevelTitleClickListener uses this as the dialog's context.
     */
    Context context;

    public RoomRankModifyAdapter(Context context,ModifyRoomRankViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because RecyclerView adds it to the list itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_rank_modify_item, parent, false);
        return new RankViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returning early leaves row 0 with its title layout gone. Each VdsAgent call mirrors a
        // visibility change for the analytics agent.
        if(position == 0) {
            View levelTitleLayout = ((RankViewHolder) holder).levelTitleLayout;
            levelTitleLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(levelTitleLayout, View.GONE);
            return;
        }
        String title = datas.get(position);
        RankViewHolder viewHolder = (RankViewHolder) holder;
        // A recycled holder may come from row 0 with the layout hidden, so every other row makes
        // it visible again.
        viewHolder.levelTitleLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(viewHolder.levelTitleLayout, View.VISIBLE);

        viewHolder.setViewData(position, title);
        // A fresh listener captures this row's level and title at bind time. Because setDatas
        // rebinds every row, the listeners pick up new titles.
        viewHolder.itemView.setOnClickListener(new EditLevelTitleClickListener(this, position, title));

    }



    @Override
    public int getItemCount() {
        // There are zero rows until setDatas supplies a list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The default is kept, so all rows share one view type.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once. Its public itemView field holds the same view as
     * ViewHolder.itemView.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView backIcon;
        public TextView levelTitleInfo;
        public TextView levelTitle;
        public View levelTitleLayout;

        public RankViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            backIcon = itemView.findViewById(R.id.back);
            levelTitleInfo = itemView.findViewById(R.id.level_title_info);
            levelTitle = itemView.findViewById(R.id.level_title);
            levelTitleLayout = itemView.findViewById(R.id.level_title_layout);

        }

        public void setViewData(int position, String title) {
            // For position 5, the label shows the active level as 5.
            levelTitleInfo.setText(String.format("活跃等级%d", position));

            LevelTagUtils.setRoomTitleLevelIcon(levelTitle, position, title, 9, ScreenUtil.dp2px(12));
        }
    }



    /**
     * Replaces the list with the one given and rebinds every row.
     */
    public void setDatas(List<String> newDatas) {
        datas = newDatas;
        notifyDataSetChanged();
    }




}
