package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renranex.roar.entity.RoomRealTimeRankResult;
import com.draridex.hwpeiyuyin.R;

class RealTimeRankObserver implements Observer<RoomRealTimeRankResult> {
    final LiveRoomTitleFragment fragment;

    RealTimeRankObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(RoomRealTimeRankResult rankResult) {
        // A null result, a missing key-0 rank view or an empty rank leaves the flipper untouched.
        if (rankResult == null) {
            return;
        }

        if (fragment.viewFlipperViews.get(0) == null || rankResult.getScoreRank() == null
                || rankResult.getScoreRank().isEmpty()) {
            return;
        }

        // 更新房间信息中的排名数据
        if (fragment.viewModel.getLiveRoomInfoResultMutableLiveData().getValue() != null) {
            fragment.viewModel.getLiveRoomInfoResultMutableLiveData().getValue().setScoreRank(rankResult.getScoreRank());
            fragment.viewModel.getLiveRoomInfoResultMutableLiveData().getValue().setScoreDistance(rankResult.getScoreDistance());
        }

        // Rank is a string. "1" and "100+" show no distance view, and every other value shows one.
        if ("100+".equals(rankResult.getScoreRank()) || "1".equals(rankResult.getScoreRank())) {
            if (fragment.viewFlipperViews.get(0) != null) {
                if ("100+".equals(rankResult.getScoreRank())) {
                    ((TextView) fragment.viewFlipperViews.get(0).findViewById(R.id.fireProgress)).setText("100+");
                    ((TextView) fragment.viewFlipperViews.get(0).findViewById(R.id.tvTitle)).setText("实时热度榜 ");
                } else {
                    ((TextView) fragment.viewFlipperViews.get(0).findViewById(R.id.fireProgress)).setText("NO.1");
                    ((TextView) fragment.viewFlipperViews.get(0).findViewById(R.id.tvTitle)).setText("实时热度榜 ");
                }
            }
            
            // 第一名或100名以外不显示距离，去掉距离视图
            if (fragment.viewFlipperViews.get(1) != null) {
                // Key 1 holds the distance view. After removing it, refreshViewFliper must rebuild
                // the flipper.
                fragment.viewFlipperViews.remove(1);
                fragment.refreshViewFliper();
            }
        } else {
            // 如果之前没有距离前一名数据，则新加入一条
            if (fragment.viewFlipperViews.get(1) == null) {
                // The distance view is inflated lazily the first time a middle rank arrives, and
                // is then reused.
                fragment.viewFlipperViews.put(1, View.inflate(fragment.getContext(), R.layout.layout_room_hot_rank_dis,
                        null));
                fragment.refreshViewFliper();
            }

            ((TextView) fragment.viewFlipperViews.get(0).findViewById(R.id.fireProgress)).setText("NO." + rankResult.getScoreRank());
            ((TextView) fragment.viewFlipperViews.get(0).findViewById(R.id.tvTitle)).setText("实时热度榜 ");
            
            if (fragment.viewFlipperViews.get(1) != null) {
                TextView tvHotValue = (TextView) fragment.viewFlipperViews.get(1).findViewById(R.id.tvHotValue);
                // An empty distance shows "0". Otherwise it is parsed as a long and formatted by
                // convertHotScore.
                if (rankResult.getScoreDistance().isEmpty()) {
                    tvHotValue.setText("0");
                } else {
                    tvHotValue.setText("" + fragment.convertHotScore(Long.valueOf(rankResult.getScoreDistance())));
                }
            }
        }
    }
}
