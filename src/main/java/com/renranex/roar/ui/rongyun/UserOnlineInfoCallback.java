/*
 * Applies the partner's online status to the activity and keeps the whole result as onlineInfo.
 * CHATING shows an activity label, checks the status view, records the room id and plays the
 * in-room SVGA. ONLINE shows the online label, and any other status unchecks the view.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.renranex.roar.result.UserOnlineInfoResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.SvgaParserHolder;

import unnamed.RoarCallback;

class UserOnlineInfoCallback extends RoarCallback<UserOnlineInfoResult> {
    final ConversationDynamicActivity activity;

    UserOnlineInfoCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserOnlineInfoResult result) {
        super.onSuccess(result);
        activity.onlineInfo = result;
        if("CHATING".equals(result.getOnlineStatus())){
            // Defaults to 她; only a loaded targetUserInfo with sex 1 switches it to 他, so a null
            // user keeps the default.
            String prefix = "她";
            if(activity.targetUserInfo != null && activity.targetUserInfo.getSex() == 1){
                prefix = "他";
            }
            activity.offlineView.setText(prefix+"正在连麦中>");

            if(result.getOnlineRoom()!=null){
                UserOnlineInfoResult.GameData gameData = result.getOnlineRoom().getGameData();
                if(gameData!=null){
                    // A SPY or DATING game type replaces the generic label; any other type, or a
                    // missing room or game data, keeps it.
                    if("SPY".equals(gameData.getType())){
                        //谁是卧底
                        activity.offlineView.setText(prefix+"正在谁是卧底中>");
                    }else if("DATING".equals(gameData.getType())){
                        //相亲
                        activity.offlineView.setText(prefix+"正在相亲中>");
                    }
                }
            }
            activity.offlineView.setChecked(true);
            // The room id is empty when no room is attached, the same value the other branches
            // store.
            activity.targetRoomId = result.getOnlineRoom() != null ? String.valueOf(result.getOnlineRoom().getId()) : "";
            // SVGAParser decodes asynchronously, and SvgaDecodeCallback shows the status view once
            // the animation is ready.
            SvgaParserHolder.getParser().decodeFromAssets("svga/user_in_room.svga", new SvgaDecodeCallback(this));
        }else if("ONLINE".equals(result.getOnlineStatus())){
            LogUtils.i("xxxx","result.getOnlineStatus() = "+result.getOnlineStatus());
            activity.targetRoomId = "";
            activity.offlineView.setChecked(true);
            activity.offlineView.setText("在线");
            activity.svgaStateView.setVisibility(View.GONE);
        }else{
            LogUtils.i("xxxx","result.getOnlineStatus() = "+result.getOnlineStatus());
            activity.targetRoomId = "";
            activity.offlineView.setChecked(false);
            // offlineView's text is left untouched, so a label from an earlier status stays
            // visible while the view is unchecked.
            activity.svgaStateView.setVisibility(View.GONE);
        }

    }
}
