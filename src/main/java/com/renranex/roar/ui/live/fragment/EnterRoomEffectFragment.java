/*
 * Plays entrance animations when users join the room. onViewCreated subscribes to enter-with-car
 * and change-room events. Each enter message gets the user's car SVGA url, VIP card SVGA url and
 * nickname colour from cached lists, and is then queued on EnterRoomAnimHelper, which draws into
 * the layout's effect view. A room change clears that queue, and onDestroyView unsubscribes and
 * releases the helper.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renranex.mvvmlibrary.base.BaseFragment;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.result.VIPCardInfo;
import com.renranex.roar.result.VipCardsResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.EnterRoomAnimHelper;
import com.renranex.roar.utils.RoomStateHolder;
import com.draridex.hwpeiyuyin.R;

import java.util.List;

import unnamed.EnterRoomEffectFragmentBinding;

public class EnterRoomEffectFragment extends BaseFragment<EnterRoomEffectFragmentBinding, EnterRoomEffectViewModel> implements DataObserver {


    /**
     * Car list read lazily from CacheManager; while the cache returns null it stays null and is
     * fetched again on the next message.
     */
    private List<MyToolItem> result;
    /**
     * VIP card definitions, loaded lazily in the same way as the car list.
     */
    private VipCardsResult vipCardsResult;


    @Override
    public void initParam() {
        super.initParam();
    }


    private void initView() {

        EnterRoomAnimHelper.INSTANCE.init(binding.effectView);

    }


    @Override
    public int initVariableId() {
        return 3;
    }



    /**
     * Both keys are handled on one path, and both wait on the car effect switch.
     */
    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // While the switch is off, every event is ignored, including the clear on a room change.
        if (!RoomStateHolder.INSTANCE.isShowCarEffectSwitch()) {
            return;
        }
        if (IssueKey.ISSUE_KEY_ROOM_ENTER_WITH_CAR_MSG.equals(key)) {
            if (result == null) {
                result = CacheManager.getCarAllListResult();
            }

            // The value for this key must be a Message.UserEnterRoomMsg; any other type throws
            // ClassCastException here.
            Message.UserEnterRoomMsg msg = (Message.UserEnterRoomMsg) value;
            if (null != result) {
                for (int i = 0; i < result.size(); i++) {
                    MyToolItem item = result.get(i);
                    // The first car whose id equals the user's car id supplies the SVGA url; with
                    // no match, the user's url is left unchanged.
                    if (msg.getmData().getUser().getCar_id() == item.getId()) {
                        msg.getmData().getUser().setCarSvgaUrl(item.getSvga_url());
                        break;
                    }
                }
            }

            // 设置VIP卡片进房SVGA和昵称字体颜色
            if (vipCardsResult == null) {
                vipCardsResult = CacheManager.getVipCardsList();
            }
            // When no card matches the user's vip card id, the SVGA url and nickname colour keep
            // their previous values.
            if (vipCardsResult != null) {
                VIPCardInfo vipCardInfo = vipCardsResult.getVipInfoFromId(msg.getmData().getUser().getVip_card_id());
                if (vipCardInfo != null) {
                    msg.getmData().getUser().setVipCardSvgaUrl(vipCardInfo.getEnter_room_svga_url());
                    msg.getmData().getUser().setNickColor(vipCardInfo.getEnterRoomNickNameFontColor());
                }
            }

            // The message is queued even when neither lookup matched.
            EnterRoomAnimHelper.INSTANCE.addGift(msg);
        } else if (IssueKey.ISSUE_KEY_CHANGE_ROOM.equals(key)) {
            EnterRoomAnimHelper.INSTANCE.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before the helper is released, so no new message reaches a
        // released helper.
        ObserverCenter.getInstance().removeObserver(this);
        EnterRoomAnimHelper.INSTANCE.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onSkipRoom() {
        EnterRoomAnimHelper.INSTANCE.clear();
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        // Observers are added before initView hands the effect view to EnterRoomAnimHelper;
        // onDestroyView undoes both.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_ENTER_WITH_CAR_MSG, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CHANGE_ROOM, this);
        initView();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.enter_room_effect_fragment;
    }

}
