/*
 * Receives one JSON message from the room socket at a time and turns it into app events. doParse
 * logs the message and first offers it to web content through handleActionByHybridConfig and
 * handleActionByRocketActions. It then picks one branch by the action string, reparses the text
 * into a typed model with JsonUtils and publishes it on ObserverCenter under an IssueKey. Some
 * branches instead act directly: they show toasts or dialogs, play sounds, drive the koi timer or
 * record analytics. Two pieces of state are shared across calls: the lazily loaded
 * hybridActivityConfig, and the current escort call data, which escort_voice.call writes and
 * escort_voice.call_cancel reads.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.EscortVoiceCallUserReslut;
import com.renranex.roar.entity.IntimacyGift;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.SimpleUser;
import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.result.GiftListResult;
import com.renranex.roar.result.HybridActivityConfig;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.ui.activity.SummonMsgListActivity;
import com.renranex.roar.ui.dialog.DialogManager;
import com.renranex.roar.ui.dialog.IntimacyGiftDialog;
import com.renranex.roar.ui.dialog.SummonResponseDialog;
import com.renranex.roar.ui.dialog.WarnDialog;
import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.AudioPlayerManager;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.KoiDialogHelper;
import com.renranex.roar.utils.KoiFishTimer;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.widget.RocketWebPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static, so all callers share one copy of the cached hybrid config and no
 * instance is ever needed.
 */
public class RoomSocketMessageParser {
    /**
     * Holds the hybrid action list taken from the Flint config in CacheManager. It starts as null
     * and is filled by the first handleActionByHybridConfig call that finds a cached config.
     * Nothing shown here clears or reloads it, so a config cached later does not replace one
     * already held.
     */
    private static HybridActivityConfig hybridActivityConfig;

    /**
     * Handles one socket message. All steps share one try block, so an exception from any branch
     * is printed and swallowed and never reaches the socket caller. For example, dereferencing a
     * null model or a null nested field throws NullPointerException. When that happens, the rest
     * of that message's branch is skipped, but the web forwarding above has already run.
     */
    public static void doParse(JSONObject jsonObject) {
        try {
            // The message is turned back into text once. That text is used for the log line and as
            // the input to every fromJsonString call below, so each branch reparses the whole
            // message into its own model instead of reading fields from jsonObject.
            String message = jsonObject.toString();
            LogUtils.i("LiveMessageParseUtils", "room socket:" + message);
            // org.json optString returns an empty string, not null, when the key is missing. A
            // message without an action therefore reaches the final else instead of throwing here.
            String action = jsonObject.optString("action");
            // Both forwarding steps run for every message, before the action chain. A listed
            // action therefore reaches the web side even when its native branch returns early, has
            // no branch, or throws.
            handleActionByHybridConfig(jsonObject);
            handleActionByRocketActions(jsonObject);
            // The chain compares the action against each literal in order and the first match
            // wins; an empty action skips the whole chain.
            if (!StringUtils2.isEmpty(action)) {
                // Join and exit both publish the seat operation model under the seat key. Exit
                // then also publishes the user id from that same model on the down-mic key, in
                // that order.
                if (action.equals("room.join") || action.equals("room.exit")) {
                    Message.RoomSeatOperNotify notify = JsonUtils.fromJsonString(message, Message.RoomSeatOperNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, notify);
                    if(action.equals("room.exit")) {
                        // getmData() must be non-null for an exit; if it is null the
                        // NullPointerException falls to the outer catch after the seat notice has
                        // already gone out.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_DOWN_MIC_NOTIFY, notify.getmData().getUser_id());
                    }
                } else if (action.equals("gift.notify") || action.equals("lucky_bag_gift.notify")) {
                    // Normal gifts and lucky bag gifts share one model and one path. The steps
                    // below fix up the model, publish it, and then derive the animation data from
                    // it.
                    Message.SendGiftModel notify = JsonUtils.fromJsonString(message, Message.SendGiftModel.class);
                    // Gift type 1 with a received-gift entry is the random-gift case: the picture
                    // shown becomes the received gift's picture and the count is forced to 1. This
                    // runs before the batch lookup, so a random gift can only match a batch entry
                    // keyed 1.
                    if (notify.getData().getGift().getType() == 1 && notify.getData().getmReceiveGift() != null) {
                        //随机礼物
                        notify.getData().getGift().setPicUrl(notify.getData().getmReceiveGift().getPicUrl());
                        // Forcing the count here also keeps the batch price scaling below from
                        // multiplying a random gift's price by the sent count.
                        notify.getData().setCount(1);
                    }

                    // The gift notice goes out before the animation data is built, so it is
                    // published even if a later step throws.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_PARSE_GIFT_NOTIFY, notify);
                    // Starts from the gift's own SVGA and MP4 addresses. Only the SVGA address can
                    // be swapped for a batch-specific one below; the MP4 address always stays the
                    // gift's own.
                    String svgaUrl = notify.getData().getGift().getSvgaUrl();
                    String mp4Url = notify.getData().getGift().getMp4Url();
                    // Maps a send count to a batch-specific animation entry; a null map means the
                    // gift has no batch variants.
                    Map<Integer, GiftListResult.BatchDynamicItem> mBatchDynamic = notify.getData().getGift().getmBatchDynamic();
                    // When the sent count has a batch entry, that entry's SVGA replaces the
                    // default and the unit price is scaled to the batch total. For example, count
                    // 10 with an original price of 52 gives 520, which becomes the coins on the
                    // animation data. Without a matching entry the price stays the unit price
                    // whatever the count.
                    if(mBatchDynamic != null && mBatchDynamic.containsKey(notify.getData().getCount())) {
                        svgaUrl = mBatchDynamic.get(notify.getData().getCount()).getSvga_url();
                        // This rewrites the price on the gift model itself, after the gift notice
                        // above was published with that same model.
                        notify.getData().getGift().setOriginalPrice(notify.getData().getGift().getOriginalPrice() * notify.getData().getCount());
                    }

                    // The animation event depends only on the SVGA address. A gift with an MP4
                    // address but an empty SVGA address publishes no animation event.
                    if (!TextUtils.isEmpty(svgaUrl)) {
                        Message.GiftSvgaData giftSvgaData = new Message.GiftSvgaData();
                        giftSvgaData.setSvgaUrl(svgaUrl);
                        giftSvgaData.setMp4Url(mp4Url);
                        // Coins come from the possibly scaled price, so a batch send reports the
                        // batch total and a plain send reports the unit price.
                        giftSvgaData.setCoins(notify.getData().getGift().getOriginalPrice());
                        giftSvgaData.setGiftID(notify.getData().getGift().getId());
                        giftSvgaData.setGiftType(notify.getData().getGift().getType());
                        // Carries the ciyuan gift count through unchanged from the notice.
                        giftSvgaData.setCiyuanGiftCount(notify.getData().getCiyuan_gift_count());
                        // The received-gift detail is attached only in the random-gift case, using
                        // the same test as the fix-up above.
                        if (notify.getData().getGift().getType() == 1 && notify.getData().getmReceiveGift() != null) {
                            giftSvgaData.setmReceiveGift(notify.getData().getmReceiveGift());
                        }
                        // The same animation key is used by room.send_vip_card, so both gifts and
                        // VIP cards feed one animation stream.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_GIFT_SVGA, giftSvgaData);
                    }
                } else if (action.equals("room.own_un_mute") || action.equals("room.own_mute")) {
                    // Owner mute and owner unmute share one model and one key; the payload is the
                    // only thing that separates them.
                    Message.RoomOwnMuteNotify notify = JsonUtils.fromJsonString(message, Message.RoomOwnMuteNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OWN_MUTE_NOTIFY, notify);
                } else if (action.equals("room.lock") || action.equals("room.un_lock")) {
                    // Lock and unlock reuse the seat operation model and key that join and exit
                    // use.
                    Message.RoomSeatOperNotify notify = JsonUtils.fromJsonString(message, Message.RoomSeatOperNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, notify);
                } else if (action.equals("room.take_down") || action.equals("room.kick") || action.equals("room.un_kick")) {
                    // Take-down, kick and un-kick also reuse the seat operation key, so one
                    // listener sees every kind of seat change.
                    Message.RoomSeatOperNotify notify = JsonUtils.fromJsonString(message, Message.RoomSeatOperNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MIC_SEAT_OPER_NOTIFY, notify);
                } else if (action.equals("room.msg.rc")) {
                    // Chat messages are parsed into RoomFeedMsg.ReceiveMsg rather than a Message
                    // inner class.
                    RoomFeedMsg.ReceiveMsg receiveMsg = JsonUtils.fromJsonString(message, RoomFeedMsg.ReceiveMsg.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG, receiveMsg);
                } else if (action.equals("room.live")) {
                    // Going live publishes the parsed live notice.
                    Message.RoomLiveNotify notify = JsonUtils.fromJsonString(message, Message.RoomLiveNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_LIVE_NOTIFY, notify);
                } else if (action.equals("room.off")) {
                    // Room off carries no payload. The official close further down uses a separate
                    // key and carries a reason.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY);
                } else if (action.equals("template.message")) {
                    // A template whose source is EGG, SHUIHU or JIN_LI_COME is dropped when the
                    // user's matching notify switch is off. Any other source, including a null
                    // one, is always published. The null case is covered by the constant-first
                    // equals calls.
                    MessageTemplate template = JsonUtils.fromJsonString(message, MessageTemplate.class);
                    if ("EGG".equals(template.getSource()) && !UserHelper.getUserInfo().getNotifySwitchData().isShowEggXxl()) {
                        // Returning ends doParse at once; nothing follows the chain, and the web
                        // forwarding has already happened.
                        return;
                    } else if ("SHUIHU".equals(template.getSource()) && !UserHelper.getUserInfo().getNotifySwitchData().isShowShuiHuXxl()) {
                        return;
                    } else if ("JIN_LI_COME".equals(template.getSource()) && !UserHelper.getUserInfo().getNotifySwitchData().isShowKoi()){
                        return;
                    } else {
                        // Only templates that pass all three source checks get here.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_TEMPLATE, template);
                    }
                } else if (action.equals("room.remove_admin") || action.equals("room.new_admin")) {
                    // Adding and removing an admin share one model and key.
                    Message.AdminOperNotify notify = JsonUtils.fromJsonString(message, Message.AdminOperNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADMIN_OPER_NOTIFY, notify);
                } else if (action.equals("room.info_change")) {
                    // Room info changes publish the parsed change model, while several other
                    // branches post this same key with no payload.
                    Message.RoomChangeNotify notify = JsonUtils.fromJsonString(message, Message.RoomChangeNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY, notify);
                } else if (action.equals("room.chat_user_total_change")) {
                    // The chat user total change shares its model and key with
                    // room_dating.user_total_change further down.
                    Message.SndGiftUserTotalChange notify = JsonUtils.fromJsonString(message, Message.SndGiftUserTotalChange.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SND_GIFT_USER_TOTAL_CHANAGE, notify);
                } else if (action.equals("user.new_follow_user") || action.equals("user.remove_follow_user")) {
                    // Follow and unfollow carry no payload; the key alone tells listeners that the
                    // follow list changed.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_NOTIFY);
                } else if (action.equals("room.level_title_change")) {
                    // Level title changes publish the parsed model.
                    Message.LevelTitleChangeNotify notify = JsonUtils.fromJsonString(message, Message.LevelTitleChangeNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LEVEL_TITLE_CHANAGE, notify);
                } else if (action.equals("room.fuck_off")) {
                    // Publishes the parsed model under the matching key without any checks.
                    Message.FuckOff notify = JsonUtils.fromJsonString(message, Message.FuckOff.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FUCK_OFF, notify);
                } else if (action.equals("room.shutup") || action.equals("room.un_shutup")) {
                    // Muting and unmuting a user's chat share one model and key.
                    Message.ShutUpOper notify = JsonUtils.fromJsonString(message, Message.ShutUpOper.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHUT_UP_OPER, notify);
                } else if (action.equals("room.seat_face")) {
                    // Seat face messages publish the parsed model on the emoji key.
                    Message.ChatRoomSeatFace msg = JsonUtils.fromJsonString(message, Message.ChatRoomSeatFace.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_NOTIFY_SET_EMOJI_MSG, msg);
                } else if (action.equals("room.msg.error")) {
                    // Nothing is published for this action. The server's error text is shown as a
                    // toast and the content field is stored in RoomStateHolder.
                    Message.SensitiveMsg msg = JsonUtils.fromJsonString(message, Message.SensitiveMsg.class);
                    // Both steps are skipped when the model is null or its message text is empty;
                    // a null getmData() throws and falls to the outer catch.
                    if (msg != null && !TextUtils.isEmpty(msg.getmData().getMessage())) {
                        ToastUtils.showToast(msg.getmData().getMessage());
                        RoomStateHolder.INSTANCE.setMsgErrorContent(msg.getmData().getContent());
                    }
                } else if (action.equals("room.official_off")) {
                    // Official close is published only when a non-empty reason is present, which
                    // sets it apart from the payload-free room.off.
                    Message.CloseRoomMsg msg = JsonUtils.fromJsonString(message, Message.CloseRoomMsg.class);
                    if (msg != null && !TextUtils.isEmpty(msg.getData().getReason())) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY_ADMIN, msg);
                    }
                } else if (action.equals("room.user_enter")) {
                    // A user entering is published whenever the model parsed to non-null.
                    Message.UserEnterRoomMsg msg = JsonUtils.fromJsonString(message, Message.UserEnterRoomMsg.class);
                    if (msg != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_ENTER_WITH_CAR_MSG, msg);
                    }
                } else if (action.equals("user.first_charge_reward")) {
                    // Only the reward type taken from the data is published, not the whole
                    // message.
                    Message.FirstChargeReward msg = JsonUtils.fromJsonString(message, Message.FirstChargeReward.class);
                    if (msg != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FIRST_RECHARGE_SUCCESS, msg.getmData().getReward_type());
                    }
                } else if (action.equals("user.pay_goods_pack")) {
                    // The novice pack model is published when it parsed to non-null.
                    Message.NoviceChargeReward msg = JsonUtils.fromJsonString(message, Message.NoviceChargeReward.class);
                    if (msg != null)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_NOVICE_GET_GIFT_PACKAGE, msg);
                } else if (action.equals("room.set_password")) {
                    // A room getting a password publishes the locked notice when it parsed to
                    // non-null.
                    Message.RoomLockedNotify notify = JsonUtils.fromJsonString(message, Message.RoomLockedNotify.class);
                    if(notify != null)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_ROOM_LOCKED_NOTIFY,notify);
                } else if (action.equals("room_dating.dating_success")) {
                    //牵手成功
                    Message.HandSuccessMsg msg = JsonUtils.fromJsonString(message, Message.HandSuccessMsg.class);
                    // One dating-success model is published under two keys: first the hand-success
                    // key, then the matching-success key.
                    if(msg != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_HAND_SUC, msg);
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.REQUEST_JIAOYOU_MATCHING_SUCCESS, msg);
                    }
                } else if (action.equals("room_dating.start")) {
                    //交友开始
                    Message.JiaoYouModeOn msg = JsonUtils.fromJsonString(message, Message.JiaoYouModeOn.class);
                    // The start notice needs a non-null model, but the room change key below sits
                    // outside that check and posts with no payload, even when the parsed model is
                    // null.
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_START, msg);
                    //更新房间信息
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY);
                } else if (action.equals("room_dating.stop")) {
                    //交友结束
                    Message.JiaoYouModeOff msg = JsonUtils.fromJsonString(message, Message.JiaoYouModeOff.class);
                    // Same pattern as start: the stop notice needs a non-null model, and the room
                    // change request always follows.
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_OFF, msg);
                    //更新房间信息
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY);
                } else if (action.equals("room_dating.mvp_change")) {
                    // Only the new MVP's avatar string is published. A null data or user info
                    // inside the model throws and is absorbed by the outer catch.
                    Message.MVPChange msg = JsonUtils.fromJsonString(message, Message.MVPChange.class);
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_MVP_CHANGED, msg.getData().getUserInfo().getAvatar());
                } else if (action.equals("room_dating.stage_change")) {
                    //交游下一阶段
                    Message.JiaoYouNextStage msg = JsonUtils.fromJsonString(message, Message.JiaoYouNextStage.class);
                    // Publishes the next-stage model when it parsed to non-null.
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_NEXT_STAGE, msg);
                } else if (action.equals("room_dating.user_choose_like")) {
                    //用户选择喜欢
                    Message.JiaoYouChooseLike msg = JsonUtils.fromJsonString(message, Message.JiaoYouChooseLike.class);
                    // Choosing a like publishes the parsed model when it is non-null.
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_CHOOSE_LIKE, msg);
                } else if (action.equals("room_dating.user_cancel_choose_like")) {
                    //用户取消选择喜欢
                    Message.JiaoYouCancelChooseLike msg = JsonUtils.fromJsonString(message, Message.JiaoYouCancelChooseLike.class);
                    // Cancelling a like mirrors choosing one but uses its own key.
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_CANCEL_CHOOSE_LIKE, msg);
                } else if (action.equals("room_dating.publish_choose_like")) {
                    //推送匹配结果
                    Message.JiaoYouPublishChooseLike msg = JsonUtils.fromJsonString(message, Message.JiaoYouPublishChooseLike.class);
                    // The match result push is published when the model is non-null.
                    if(msg != null)
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_JIAOYOU_PUBLISH_CHOOSE_LIKE, msg);
                } else if (action.equals("room_dating.user_total_change")) {
                    //用户魅力值变化
                    Message.SndGiftUserTotalChange notify = JsonUtils.fromJsonString(message, Message.SndGiftUserTotalChange.class);
                    // Charm value changes in dating mode reuse the chat user total model and key,
                    // so one listener handles both.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SND_GIFT_USER_TOTAL_CHANAGE, notify);
                } else if (action.equals("room.invite")) {
                    //上麦邀请
                    Message.RoomInvite notify = JsonUtils.fromJsonString(message, Message.RoomInvite.class);
                    // A mic invitation publishes the parsed invite without a null check.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_INVITE_ROOM_JOIN_MIC, notify);
                } else if (action.equals("user_cp.request_ok")) {
                    //用户CP请求返回
                    Message.UserCPRequestOk notify = JsonUtils.fromJsonString(message, Message.UserCPRequestOk.class);
                    // An accepted CP request publishes on the accept key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY, notify);
                } else if (action.equals("user_cp.request")) {
                    //用户CP请求
                    Message.UserCPRequest notify = JsonUtils.fromJsonString(message, Message.UserCPRequest.class);
                    // An incoming CP request publishes on the request key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, notify);
                } else if (action.equals("room.seat_mute") || action.equals("room.seat_unmute")) {
                    //用户麦上状态变化
                    Message.SeatMuteOperNotify notify = JsonUtils.fromJsonString(message, Message.SeatMuteOperNotify.class);
                    // Seat mute and unmute share one model and key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MUTE_SEAT_OPER, notify);
                } else if (action.equals("pk.open")) {
                    //pk开始提醒
                    Message.RoomPKOpenMsg msg = JsonUtils.fromJsonString(message, Message.RoomPKOpenMsg.class);
                    // PK open publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_OPEN_NOTIFY, msg);
                } else if (action.equals("pk.end")) {
                    //pk结束通知
                    Message.RoomPKEndMsg msg = JsonUtils.fromJsonString(message, Message.RoomPKEndMsg.class);
                    // PK end publishes the parsed end model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_END_NOTIFY, msg);
                } else if (action.equals("pk.interrupt")) {
                    //pk中断通知
                    Message.PkInterrupt msg = JsonUtils.fromJsonString(message, Message.PkInterrupt.class);
                    // PK interrupt publishes on its own key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_INTERRUPT_NOTIFY, msg);
                } else if (action.equals("pk.cancel")) {
                    //pk取消结束
                    Message.RoomPKCancelMsg msg = JsonUtils.fromJsonString(message, Message.RoomPKCancelMsg.class);
                    // PK cancel publishes on its own key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_CANCEL_NOTIFY, msg);
                } else if (action.equals("pk.refresh")) {
                    //pk更新状态
                    Message.RoomPKInfoUpdate msg = JsonUtils.fromJsonString(message, Message.RoomPKInfoUpdate.class);
                    // PK refresh publishes an info update model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_INFO_UPDATE, msg);
                } else if (action.equals("pk.mute.on") || action.equals("pk.mute.off")) {
                    //pk打开静音或者取消静音
                    Message.RoomPKMuteOper msg = JsonUtils.fromJsonString(message, Message.RoomPKMuteOper.class);
                    // PK mute on and off share one model and key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_MUTE_OPER,msg);
                } else if (action.equals("pk.finish")) {
                    //开始立即结束pk
                    Message.PkFinish msg = JsonUtils.fromJsonString(message, Message.PkFinish.class);
                    // Finishing a PK posts one model under two keys in order: first the key for
                    // stopping the channel media relay, then the general finish key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_FINISH_STOP_CHANNEL_MEDIA_RELAY,msg);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_FINISH_OPER, msg);
                } else if (action.equals("novice_task.finish")) {
                    //新手任务结束
                    Message.NewUserGraduateMsg msg = JsonUtils.fromJsonString(message, Message.NewUserGraduateMsg.class);
                    // Novice task completion publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NOVICE_TASK_FINISH_NOTIFY, msg);
                } else if (action.equals("user.level_up")) {
                    //升级
                    Message.LevelUpdateNotify msg = JsonUtils.fromJsonString(message, Message.LevelUpdateNotify.class);
                    // Level up publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LEVEL_UPDATE_NOTIFY, msg);
                } else if ("user.user_say_hi".equals(action)) {
                    //线下见面的打招呼请求消息
                    Message.UserSayHiMessage msg = JsonUtils.fromJsonString(message, Message.UserSayHiMessage.class);
                    // A say-hi request for meeting offline publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_RD_MEETING_USER_SAY_HI, msg);
                } else if ("room.send_vip_card".equals(action)) {
                    //去房间赠送VIP会员卡
                    // 手动刷新房间信息
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO, false);
                    // The manual room refresh just above is requested with false before this
                    // parse. It therefore fires even if the VIP card model fails to parse or a
                    // later step throws.
                    Message.SendVipCardMessage msg = JsonUtils.fromJsonString(message, Message.SendVipCardMessage.class);
                    // VIP cards reuse the gift animation event when the card has a send SVGA
                    // address. Coins come from the card value, the gift id and type are both 0,
                    // and no MP4 address is set.
                    if (!TextUtils.isEmpty(msg.getData().getVip_card().getSend_svga_url())) {
                        Message.GiftSvgaData giftSvgaData = new Message.GiftSvgaData();
                        giftSvgaData.setSvgaUrl(msg.getData().getVip_card().getSend_svga_url());
                        giftSvgaData.setCoins(msg.getData().getVip_card().getValue());
                        giftSvgaData.setGiftID(0);
                        giftSvgaData.setGiftType(0);
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_GIFT_SVGA, giftSvgaData);
                    }
                    // Analytics is recorded only when the message's user id equals the current
                    // user's id, with the card name as the only property. JSONObject.put can throw
                    // JSONException, which the outer catch absorbs.
                    if (msg.getData().getUser_id() == (UserHelper.getUserId())) {
                        JSONObject properties = new JSONObject();
                        properties.put("VIPCardName", msg.getData().getVip_card().getName());
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_GetVIPCard(), properties);
                    }

                } else if ("friendliness.title_upgrade".equals(action)) {
                    //亲密关系升级
                    Message.FriendnessTitleUpGrate msg = JsonUtils.fromJsonString(message, Message.FriendnessTitleUpGrate.class);
                    // A relationship title upgrade publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FRIENDLINESS_UPGRADE, msg);
                } else if ("friendliness.score_change".equals(action)) {
                    //亲密关系分数改变
                    Message.FriendlinessScoreChange msg = JsonUtils.fromJsonString(message, Message.FriendlinessScoreChange.class);
                    // A relationship score change publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FRIENDLINESS_SCORE_CHANGE, msg);
                } else if ("room_rocket.info".equals(action)) {
                    //火箭信息变化
                    Message.RocketInfoMessage msg = JsonUtils.fromJsonString(message, Message.RocketInfoMessage.class);
                    // Only the inner data is published, not the wrapper, and only when both the
                    // model and its data are non-null.
                    if (msg != null && msg.getmData() != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROCKET_INFO_UPDATE, msg.getmData());
                    }
                } else if ("play.svga".equals(action)) {
                    //SVGA播放
                    Message.PlaySVGAMessage msg = JsonUtils.fromJsonString(message, Message.PlaySVGAMessage.class);
                    // The SVGA data is queued only when both the model and its data are non-null.
                    if (msg != null && msg.getmData() != null) {
                        //是否显示座驾
                        if (!RoomStateHolder.INSTANCE.isShowCarEffectSwitch() && "car".equals(msg.getmData().getType())) {
                            // Returning ends doParse; the web forwarding above already ran for
                            // this message.
                            return;
                        }
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_SVGA_GIFT_QUEUE, msg.getmData());
                    }
                } else if ("user.teen_model".equals(action)) {
                    //在房间内触发的模式切换
                    Message.TeenModeMsg msg = JsonUtils.fromJsonString(message, Message.TeenModeMsg.class);
                    // Teen mode switches made inside the room publish the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEEN_MODE_CHANGE, msg);
                } else if ("room_rocket.receive_gift".equals(action)) {
                    //火箭自动收礼
                    Message.RocketAutoReceiveGiftMessage msg = JsonUtils.fromJsonString(message, Message.RocketAutoReceiveGiftMessage.class);
                    // The automatic rocket gift receipt publishes only the inner data, and only
                    // when it is non-null.
                    if (msg != null && msg.getmData() != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROCKET_RECEIVE_GIFT, msg.getmData());
                    }
                } else if ("user_call.calling".equals(action)) {
                    // Before publishing, the receipt time is set from the device clock in
                    // milliseconds, so listeners see when the summon arrived on this device.
                    Message.SummonMsg msg = JsonUtils.fromJsonString(message, Message.SummonMsg.class);
                    // 记录收到的时间戳
                    msg.getmData().setSummon_time(System.currentTimeMillis());
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SUMMON_MSG, msg);
                } else if ("user_call.responses".equals(action)) {
                    Message.SummonResponseMsg msg = JsonUtils.fromJsonString(message, Message.SummonResponseMsg.class);
                    // Summon responses are published directly, unlike replies.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SUMMON_RESPONSE_MSG, msg);
                } else if ("user_call.reply".equals(action)) {
                    Message.SummonReplyMsg msg = JsonUtils.fromJsonString(message, Message.SummonReplyMsg.class);
                    // Replies are not published here. handleSummonResponseAction chooses between
                    // the message list screen, a dialog, or publishing.
                    handleSummonResponseAction(msg);
                } else if ("room_spy.player_change".equals(action)) {
                    Message.RoomSpyPlayerChange msg = JsonUtils.fromJsonString(message, Message.RoomSpyPlayerChange.class);
                    // A spy game player change publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_PLAYER_CHANAGE, msg);
                } else if ("room_spy.off".equals(action)) {
                    Message.RoomSpyOff msg = JsonUtils.fromJsonString(message, Message.RoomSpyOff.class);
                    // Turning the spy game off or on also posts the payload-free room change key
                    // after its own notice, in that order.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OFF, msg);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY);
                } else if ("room_spy.on".equals(action)) {
                    Message.RoomSpyOn msg = JsonUtils.fromJsonString(message, Message.RoomSpyOn.class);
                    // Mirrors the off branch: game-on notice first, then the room change key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_ON, msg);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CHANGE_NOTIFY);
                } else if ("room_spy.user_vote_latest_result".equals(action)) {
                    Message.RoomSpyUserVoteLatest msg = JsonUtils.fromJsonString(message, Message.RoomSpyUserVoteLatest.class);
                    // The latest vote result publishes on its own key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_VOTE_LATEST, msg);
                } else if ("room_spy.start".equals(action)) {
                    Message.RoomSpyStart msg = JsonUtils.fromJsonString(message, Message.RoomSpyStart.class);
                    // The spy game start publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_START, msg);
                } else if ("room_spy.round_start".equals(action)) {
                    Message.RoomSpyRoundStart msg = JsonUtils.fromJsonString(message, Message.RoomSpyRoundStart.class);
                    // A round start publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_ROUND_START, msg);
                } else if ("room_spy.user_speak".equals(action)) {
                    Message.RoomSpyUserSpeak msg = JsonUtils.fromJsonString(message, Message.RoomSpyUserSpeak.class);
                    // A player speaking publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_USER_SPEAK, msg);
                } else if ("room_spy.vote_start".equals(action)) {
                    Message.RoomSpyVoteStart msg = JsonUtils.fromJsonString(message, Message.RoomSpyVoteStart.class);
                    // The voting phase start publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_VOTE_START, msg);
                } else if ("room_spy.user_die".equals(action)) {
                    Message.RoomSpyUserDie msg = JsonUtils.fromJsonString(message, Message.RoomSpyUserDie.class);
                    // A player death publishes the parsed model on the user-die key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_USER_DIE, msg);
                } else if ("room_spy.pk_speak".equals(action)) {
                    Message.RoomSpyPkSpeak msg = JsonUtils.fromJsonString(message, Message.RoomSpyPkSpeak.class);
                    // A PK speech round publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_USER_PK_SPEAK, msg);
                } else if ("room_spy.no_user_die".equals(action)) {
                    Message.RoomSpyUserDie msg = JsonUtils.fromJsonString(message, Message.RoomSpyUserDie.class);
                    // A round without a death reuses the death model class but posts the separate
                    // no-death key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_NO_USER_DIE, msg);
                } else if ("room_spy.game_over".equals(action)) {
                    Message.RoomSpyGameOver msg = JsonUtils.fromJsonString(message, Message.RoomSpyGameOver.class);
                    // Game over publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_GAME_OVER, msg);
                } else if ("room_spy.user_reconnection".equals(action)) {
                    Message.RoomSpyUserReconnection msg = JsonUtils.fromJsonString(message, Message.RoomSpyUserReconnection.class);
                    // A player reconnecting publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_USER_RECONN, msg);
                } else if ("room_spy.user_flee".equals(action)) {
                    Message.RoomSpyUserFlee msg = JsonUtils.fromJsonString(message, Message.RoomSpyUserFlee.class);
                    // A player fleeing publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_USER_FLEE, msg);
                } else if ("love_match.result".equals(action)) {
                    Message.LoveMatchResult msg = JsonUtils.fromJsonString(message, Message.LoveMatchResult.class);
                    // The match result is published first, then an analytics event with no
                    // properties is recorded.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOVE_MATCH_RESULT_MSG, msg);
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_LoveMatch_InfoFlowCard_Matched());
                } else if ("ad_suspicious.notice".equals(action)) {
                    Message.AdSuspiciousUser msg = JsonUtils.fromJsonString(message, Message.AdSuspiciousUser.class);
                    // When the model reports a suspicious advertiser, user info is requested again
                    // with a null callback. Nothing is published from this branch, and a null
                    // getmData() falls to the outer catch.
                    if (msg != null && msg.getmData().isAdSuspiciousUser()) {
                        UserHelper.INSTANCE.requestUserInfo((UserHelper.UserInfoCallback) null);
                    }
                } else if (action.equals("user_relation.match")) {
                    Message.RelationInvite msg = JsonUtils.fromJsonString(message, Message.RelationInvite.class);
                    // A match is published only when the model, its data and both users are
                    // present. If either user is missing, nothing happens.
                    if (msg != null && msg.getData() != null) {
                        SimpleUser user1 = msg.getData().getInviteUser();
                        SimpleUser user2 = msg.getData().getReceiveUser();
                        if (user1 != null && user2 != null) {
                            // If the current user is the inviter or the receiver, hasCongratulated
                            // is set to true before posting. Users who were not part of the match
                            // get the model unchanged.
                            if (UserHelper.getUserId() == user1.getId() || UserHelper.getUserId() == user2.getId()) {
                                //已经恭喜过一次
                                msg.getData().setHasCongratulated(true);
                            }
                            ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_CP_SUC, msg);

                        }
                    }
                } else if (action.equals("user_relation.invite")) {
                    Message.RelationInvite msg = JsonUtils.fromJsonString(message, Message.RelationInvite.class);
                    // The invite data is published first. handleRelationInvite then shows a
                    // receive-type gift dialog, so listeners get the data even when no dialog can
                    // be shown.
                    if (msg != null && msg.getData() != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_RELATION_INVITE, msg.getData());
                        handleRelationInvite(msg.getData());
                    }
                } else if (action.equals("user_relation.report")) {
                    Message.RelationInvite msg = JsonUtils.fromJsonString(message, Message.RelationInvite.class);
                    if (msg != null && msg.getData() != null) {
                        // A relationship report publishes the whole model on the CP success SVGA
                        // key, while the invite and refuse branches publish only the data.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_CP_SUC_SVGA, msg);
                    }
                } else if (action.equals("user_relation.invite_refuse")) {
                    Message.RelationInvite msg = JsonUtils.fromJsonString(message, Message.RelationInvite.class);
                    if (msg != null && msg.getData() != null) {
                        // A refused invite publishes only the inner data.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_RELATION_REFUSE_INVITE, msg.getData());
                    }
                } else if (action.equals("little_flame.update_cnt")) {
                    Message.LittleFireProgress msg = JsonUtils.fromJsonString(message, Message.LittleFireProgress.class);
                    if(msg != null && msg.getmData() != null) {
                        // Only the flame count is published.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LITTLE_FIRE_PROGRESS_UPDATE, msg.getmData().getLittleFlameCnt());
                    }
                } else if (action.equals("pk.invite.create")) {
                    //pk邀约
                    Message.PkInvited msg = JsonUtils.fromJsonString(message, Message.PkInvited.class);
                    // Creating a PK invite publishes and records analytics. The cancel-apply
                    // branch below shares the same model and key but records nothing.
                    if(msg != null && msg.getmData() != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_RELATION_PK_INVITE, msg);
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_GetPKRequest());
                    }
                } else if (action.equals("pk.cancel.apply")) {
                    Message.PkInvited msg = JsonUtils.fromJsonString(message, Message.PkInvited.class);
                    // A cancelled application publishes on the same key as a new invite, so
                    // listeners read the payload to tell the two apart.
                    if(msg != null && msg.getmData() != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_RELATION_PK_INVITE, msg);
                    }
                } else if (action.equals("pk.invite.failed")) {
                    //pk 失败信息
                    Message.PkInvited msg = JsonUtils.fromJsonString(message, Message.PkInvited.class);
                    // A failed invite publishes the PkInvited model on the failure key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_FAIL_NOTIFY, msg);
                } else if (action.equals("pk.cancel.failed")) {
                    //pk 失败信息
                    Message.PkInvited msg = JsonUtils.fromJsonString(message, Message.PkInvited.class);
                    // A failed cancel shows the server text as a toast and then publishes the
                    // close-failure key, but only when that text is non-empty.
                    if(msg != null && !TextUtils.isEmpty(msg.getmData().getMessage())) {
                        ToastUtils.showToast(msg.getmData().getMessage());
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_CLOSE_PK_FAIL, msg);
                    }
                } else if (action.equals("room_score_rank.notice")) {
                    // 房间热度榜单更新
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_HOT_RANK_UPDATE);
                } else if (action.equals("action.interactive_alert")) {
                    // Interactive alerts publish the parsed menu notice.
                    Message.InteractiveMenuNotify msg = JsonUtils.fromJsonString(message, Message.InteractiveMenuNotify.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_INTERACTIVE_MENU_NOTIFY, msg);
                } else if (action.equals("room.interactive_config_change")) {
                    // Interactive menu config changes publish the parsed model.
                    Message.InteractiveMenuConfigChange msg = JsonUtils.fromJsonString(message, Message.InteractiveMenuConfigChange.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_INTERACTIVE_MENU_CONFIG_CHANGE, msg);
                } else if (action.equals("room.enter_by_find_user")) {
                    // Entering a room by finding a user publishes the parsed model.
                    Message.EnterRoomByFindUser msg = JsonUtils.fromJsonString(message, Message.EnterRoomByFindUser.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ENTER_BY_FIND_USER, msg);
                } else if (action.equals("room.user_enter_by_you")) {
                    // A user entering because of the current user publishes the parsed model.
                    Message.EnterRoomByYou msg = JsonUtils.fromJsonString(message, Message.EnterRoomByYou.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ENTER_BY_YOU, msg);
                } else if (action.equals("room.novice_vip_card.right")) {
                    // Novice VIP card rights publish the parsed model.
                    Message.NoviceVipCardRight msg = JsonUtils.fromJsonString(message, Message.NoviceVipCardRight.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_RIGHT, msg);
                } else if (action.equals("room.novice_vip_card.sprint")) {
                    // Novice VIP card sprint updates publish the parsed model.
                    Message.NoviceVipCardSprint msg = JsonUtils.fromJsonString(message, Message.NoviceVipCardSprint.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_SPRINT, msg);
                } else if (action.equals("user.apply_magic")) {
                    // Applying a magic effect publishes the parsed model.
                    Message.UserApplyMagic msg = JsonUtils.fromJsonString(message, Message.UserApplyMagic.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_APPLY_MAGIC, msg);
                } else if (action.equals("user.dispel_magic")) {
                    // Removing a magic effect publishes the parsed model.
                    Message.UserDispelMagic msg = JsonUtils.fromJsonString(message, Message.UserDispelMagic.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_DISPEL_MAGIC, msg);
                } else if (action.equals("user_relation.confession")) {
                    // A relationship confession publishes the parsed model.
                    Message.UserRelationConfession msg = JsonUtils.fromJsonString(message, Message.UserRelationConfession.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_RELATION_CONFESSION, msg);
                } else if (action.equals("play.mic_svga")) {
                    // A mic SVGA effect publishes on its own key, separate from the gift and
                    // play.svga queues.
                    Message.PlayMicSvg msg = JsonUtils.fromJsonString(message, Message.PlayMicSvg.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PLAY_MIC_SVGA, msg);
                } else if (action.equals("room.horn.notify")) {
                    // 世界喇叭
                    Message.roomBigHornData msg = JsonUtils.fromJsonString(message, Message.roomBigHornData.class);
                    // The world horn message publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_HORN_NOTIFY, msg);
                } else if (action.equals("shumei_voice_check.notice")) {
                    Message.VoiceCheckData msg = JsonUtils.fromJsonString(message, Message.VoiceCheckData.class);
                    // A voice check notice publishes the parsed model on the mic voice check key.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PUBLISH_MIC_VOICE_CHECK, msg);
                } else if (action.equals("award_package.notice")) {
                    Message.AwardGemPackageNotice notice = JsonUtils.fromJsonString(message,Message.AwardGemPackageNotice.class);
                    // A gem award package notice publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_AWARD_PACKAGE_NOTICE, notice);
                } else if (action.equals("escort.user_income")) {
                    Message.EscortIncomeInfo notice = JsonUtils.fromJsonString(message,Message.EscortIncomeInfo.class);
                    // An escort income update publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ESCORT_USER_INCOME, notice);
                } else if (action.equals("escort_voice.call")) {
                    // A new result holding only the incoming call id becomes the current channel
                    // data. escort_voice.call_cancel later compares cancel ids against it, so this
                    // must run before a cancel for the same call arrives.
                    Message.EscortCall notice = JsonUtils.fromJsonString(message,Message.EscortCall.class);
                    EscortVoiceCallUserReslut reslut = new EscortVoiceCallUserReslut();
                    reslut.setCall_id(notice.getmData().getCall_id());
                    EscortVoiceManager.Companion.getEscortVoiceData().setCurrChannelData(reslut);
                    // The call notice is published after the current channel data is set, so
                    // listeners can read the new call id.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ESCORT_VOICE_CALL_ANSWER, notice);
                } else if (action.equals("escort_voice.call_end")) {
                    // Ending a call stops the looping player, removes the float named
                    // OneOnOneSuspension and publishes the end notice. Only after that does it
                    // choose a toast.
                    AudioPlayerManager.INSTANCE.stopLoopingMediaPlayer();
                    Message.EscortVoiceCallEnd notice = JsonUtils.fromJsonString(message,Message.EscortVoiceCallEnd.class);
                    EscortFloatManager.INSTANCE.dismissAppFloat("OneOnOneSuspension");
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_CALL_END, notice);
                    // Toast rules. With the low-balance flag set and the current user as the
                    // stopper, a non-escort sees the insufficient-balance text and an escort sees
                    // the plain end text. In every case where the other party stopped, the
                    // other-party text is shown and the end sound plays. Without the flag, the
                    // current user as stopper sees the plain end text.
                    if(notice.getmData().isBalance_not_end()) {
                        // 余额不足导致的通话结束
                        if(UserHelper.getUserId() == notice.getmData().getStopUserId()) {
                            // 用余额不足导致的通话结束
                            if(!UserHelper.getUserInfo().isEscort()) {
                                // Only a non-escort who stopped the call sees the
                                // insufficient-balance text.
                                ToastUtils.showToast("余额不足，通话结束");

                            } else {
                                ToastUtils.showToast("通话结束");
                            }

                        } else {
                            // The end sound plays only when the other party stopped the call, on
                            // both the low-balance and normal paths.
                            ToastUtils.showToast("对方已挂断，通话结束");
                            AudioPlayerManager.INSTANCE.playAudioByAddress("escort_end.mp3");

                        }
                    } else {
                        // The normal end path compares the stopper id with the current user in the
                        // same way, but has no escort check.
                        if(UserHelper.getUserId() == notice.getmData().getStopUserId()) {
                            // 自己挂断的
                            ToastUtils.showToast("通话结束");
                        } else {
                            ToastUtils.showToast("对方已挂断，通话结束");
                            AudioPlayerManager.INSTANCE.playAudioByAddress("escort_end.mp3");

                        }
                    }
                } else if (action.equals("escort_voice.refuse")) {
                    // A refusal stops the looping player and removes the float before publishing.
                    // It shows no toast and does not check the call id.
                    AudioPlayerManager.INSTANCE.stopLoopingMediaPlayer();
                    Message.EscortVoiceCallRefuse notice = JsonUtils.fromJsonString(message,Message.EscortVoiceCallRefuse.class);
                    EscortFloatManager.INSTANCE.dismissAppFloat("OneOnOneSuspension");

                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_CALL_REFUSE, notice);
                } else if (action.equals("escort_voice.count_down")) {
                    // Countdown messages are always published; the low-balance flag adds a warning
                    // sound and an analytics event first.
                    Message.EscortVoiceCountDown notice = JsonUtils.fromJsonString(message,Message.EscortVoiceCountDown.class);
                    if(notice.getmData().isBalance_not()) {
                        // The warning sound and the analytics event both run before the countdown
                        // is published.
                        AudioPlayerManager.INSTANCE.playAudioByAddress("escort_balance_not.mp3");
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_VoiceCallBalanceTips());
                    }
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN, notice);
                } else if (action.equals("escort_voice.call_income")) {
                    // Call income updates publish the parsed model.
                    Message.EscortVoiceCallIncome notice = JsonUtils.fromJsonString(message,Message.EscortVoiceCallIncome.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_CALL_INCOME, notice);
                } else if (action.equals("escort_voice.answer")) {
                    // An answered call publishes the parsed model.
                    Message.EscortVoiceAnswer notice = JsonUtils.fromJsonString(message,Message.EscortVoiceAnswer.class);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_CALL_ANSWER, notice);
                } else if (action.equals("escort_voice.call_cancel")) {
                    // The looping player stops and the float is removed for every cancel, even
                    // when the id does not match the current call.
                    AudioPlayerManager.INSTANCE.stopLoopingMediaPlayer();
                    Message.EscortVoiceCallCancel notice = JsonUtils.fromJsonString(message,Message.EscortVoiceCallCancel.class);
                    EscortFloatManager.INSTANCE.dismissAppFloat("OneOnOneSuspension");
                    // Only a cancel whose call id matches the one stored by escort_voice.call
                    // dismisses the answer dialog, shows a toast and is published. A cancel for
                    // any other id stops after the cleanup above.
                    if(notice.getmData().getCall_id().equals(EscortVoiceManager.Companion.getEscortVoiceData().getCurrChannelData().getCall_id())) {
                        // 如果是当前的
                        DialogManager.INSTANCE.dismissEscortCallAnswerNotifyDlg();
                        // The current user cancelling sees the plain cancelled text. If the other
                        // party cancelled, the other-party text is shown and the end sound plays.
                        if(UserHelper.getUserId() == notice.getmData().getCancelUserId()) {
                            ToastUtils.showToast("通话已取消");
                        } else {
                            ToastUtils.showToast("对方已取消，通话结束");
                            AudioPlayerManager.INSTANCE.playAudioByAddress("escort_end.mp3");
                        }
                        // The cancel is published last, after the dialog dismissal and the toast.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_CALL_CANCEL, notice);
                    }
                } else if (action.equals("escort_voice.call_start")) {
                    // The connect sound starts before the start notice is published.
                    Message.EscortVoiceCallStart notice = JsonUtils.fromJsonString(message,Message.EscortVoiceCallStart.class);
                    AudioPlayerManager.INSTANCE.playAudioByAddress("escort_connect_success.mp3");
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_VOICE_CALL_START, notice);
                } else if (action.equals("user.traffic_guide")) {
                    // Publishes an empty string as the payload rather than a parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NOTICE_TRAFFIC_GUIDE, "");
                } else if (action.equals("pk.agora_token")) {

                } else if (action.equals("jin_li_gift.reward")) {
                    // The five koi gift actions that follow show dialogs through KoiDialogHelper
                    // and publish nothing on ObserverCenter.
                    Message.KoiHighReturnAward notice = JsonUtils.fromJsonString(message,Message.KoiHighReturnAward.class);
                    KoiDialogHelper.INSTANCE.showHighReturnAwardDialog(notice);
                } else if (action.equals("jin_li_gift.jin_li_user_reward")) {
                    Message.KoiUser notice = JsonUtils.fromJsonString(message,Message.KoiUser.class);
                    // A koi user reward goes straight to its dialog.
                    KoiDialogHelper.INSTANCE.showKoiUserDialog(notice);
                } else if (action.equals("jin_li_gift.jin_li_come_not_lottery")) {
                    Message.KoiNoPrize notice = JsonUtils.fromJsonString(message,Message.KoiNoPrize.class);
                    // The no-prize case has its own dialog.
                    KoiDialogHelper.INSTANCE.showKoiNoPrizeDialog(notice);
                } else if (action.equals("jin_li_gift.trigger_user_reward")) {
                    Message.KoiCome notice = JsonUtils.fromJsonString(message,Message.KoiCome.class);
                    // A triggered user reward shows the koi come dialog.
                    KoiDialogHelper.INSTANCE.showKoiComeDialog(notice);
                } else if (action.equals("jin_li_gift.trigger_jin_li_come")) {
                    Message.KoiTriggerCome notice = JsonUtils.fromJsonString(message,Message.KoiTriggerCome.class);
                    // The trigger for the koi arrival shows its own dialog.
                    KoiDialogHelper.INSTANCE.showKoiTriggerComeDialog(notice);
                } else if (action.equals("jin_li_gift.jin_li_come_start")) {
                    //锦鲤活动开始
                    Message.KoiStart notice = JsonUtils.fromJsonString(message,Message.KoiStart.class);
                    // The SVGA display type is stored on KoiFishTimer before the timer starts, and
                    // the start key is posted last.
                    KoiFishTimer.INSTANCE.setShowTypeSvga(notice.getmData().getShowTypeSvga());
                    KoiFishTimer.INSTANCE.startTimer();
                    // The start key carries no payload; listeners read state from KoiFishTimer.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_KOI_FISH_STATUS_START);
                } else if (action.equals("jin_li_gift.jin_li_come_all_countdown_end")) {
                    //锦鲤活动全局倒计时结束
                    KoiFishTimer.INSTANCE.closeTimer();
                } else if (action.equals("jin_li_gift.jin_li_come_end")) {
                    //锦鲤活动结束
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_KOI_FISH_GIF_STATUS_END);
                } else if (action.equals("room.team_fight.start")) {
                    //队战开始
                    Message.TeamFightStart notice = JsonUtils.fromJsonString(message,Message.TeamFightStart.class);
                    // A team fight start publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_START, notice);
                } else if (action.equals("room.team_fight.game_over")) {
                    //队战结束
                    Message.TeamFightGameOver notice = JsonUtils.fromJsonString(message,Message.TeamFightGameOver.class);
                    // A team fight game over publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_GAMEOVER, notice);
                } else if (action.equals("room.team_fight.apply_mic")) {
                    //队战申请上麦
                    Message.TeamFightApplyMic notice = JsonUtils.fromJsonString(message,Message.TeamFightApplyMic.class);
                    // A team fight mic application publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC, notice);
                } else if (action.equals("room.team_fight.apply_mic_rejected")) {
                    //队战拒绝上麦
                    Message.TeamFightApplyMicRejected notice = JsonUtils.fromJsonString(message,Message.TeamFightApplyMicRejected.class);
                    // A rejected mic application publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_REJECTED, notice);
                } else if (action.equals("room.team_fight.team_score_change")) {
                    //队战分数变化
                    Message.TeamFightScoreChange notice = JsonUtils.fromJsonString(message,Message.TeamFightScoreChange.class);
                    // A team score change publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_TEAM_SCORE_CHANGE, notice);
                } else if (action.equals("room.team_fight.add_fight_time")) {
                    //队战延长
                    Message.TeamFightAddFightTime notice = JsonUtils.fromJsonString(message,Message.TeamFightAddFightTime.class);
                    // A fight time extension publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_ADD_FIGHT_TIME, notice);
                } else if (action.equals("room.team_fight.punishment_over")) {
                    //队战惩罚结束
                    Message.TeamFightPunishmentOver notice = JsonUtils.fromJsonString(message,Message.TeamFightPunishmentOver.class);
                    // The end of a punishment publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_PUNISHMENT_OVER, notice);
                } else if (action.equals("room.team_fight.apply_mic_allowed")) {
                    //允许上麦
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GROUP_BATTLE_ROOM_JOIN_MIC_SUCCESS);
                } else if (action.equals("room.team_fight.user_killed")) {
                    //上麦淘汰
                    Message.TeamFightUserKilled notice = JsonUtils.fromJsonString(message,Message.TeamFightUserKilled.class);
                    // A player removed from the mic publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_USER_KILLED, notice);
                } else if (action.equals("room.team_fight.wait_user_cnt_change")) {
                    //上麦申请数变化
                    Message.TeamFightApplyMicCountChange notice = JsonUtils.fromJsonString(message,Message.TeamFightApplyMicCountChange.class);
                    // A change in the number of waiting mic applications publishes the parsed
                    // model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_COUNT_CHANGE, notice);
                } else if (action.equals("zhongshang.warn_notice")) {
                    //警告信息通知
                    Message.WarningMessage notice = JsonUtils.fromJsonString(message,Message.WarningMessage.class);
                    // A warning shows a dialog directly and is not published.
                    WarnDialog.Companion.showWaringDialog(notice);
                } else if (action.equals("room.red_package.change")) {
                    //红包更新通知
                    Message.RedEnvelopesChange notice = JsonUtils.fromJsonString(message,Message.RedEnvelopesChange.class);
                    // A red envelope change publishes the parsed model.
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_RED_ENVELOPES_CHANGE, notice);
                } else if ("room.red_packet.room_list_display_icon".equals(action)) {
                    Message.RedPacketDisplayMsg msg = JsonUtils.fromJsonString(message, Message.RedPacketDisplayMsg.class);
                    // The red packet list icon is published only when the model and its data are
                    // non-null.
                    if (msg != null && msg.getData() != null) {
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, msg);
                    }
                }
            } else {
                // Only messages with an empty action get here, and they are passed on as the text
                // from the top of the method.
                handleRoomMeesage(message);
            }

        } catch (Exception e) {
            // Printing the stack trace is the only handling; nothing is rethrown or published for
            // a failed message.
            e.printStackTrace();
        }
    }

    /**
     * 解析是否有H5配置需要处理的Action
     */
    private static void handleActionByHybridConfig(JSONObject jsonObject) {
        // Sends the message text to the native-to-JS key when its action appears in the hybrid
        // config's action list. The list comes from the lazily cached config below.
        String action = jsonObject.optString("action");
        // Loaded lazily. If the cache has no config, the field stays null and the load is tried
        // again on the next message; once a config is found, it is kept for every later message.
        if (hybridActivityConfig == null) {
            FlintPublicResult flintPublicResult = CacheManager.getFlintConfigResult();
            if (flintPublicResult != null) {
                hybridActivityConfig = flintPublicResult.getHybridConfig();
            }
        }
        // optString never returns null, so in practice only a missing config ends the call here.
        // An empty action matches only an empty entry in the list.
        if (hybridActivityConfig == null || action == null) {
            return;
        }
        // A config without an action list forwards nothing.
        List<String> hybridActions = hybridActivityConfig.getActions();
        if (hybridActions == null) {
            return;
        }
        // A linear scan over the list. The break means the message is published at most once, even
        // if the action appears more than once.
        for (int i = 0; i < hybridActions.size(); i++) {
            if (action.equals(hybridActions.get(i))) {
                // The hybrid path publishes the message as a string, while the rocket path
                // publishes the JSONObject itself.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_NOTIFY_NATIVE_TO_JS, jsonObject.toString());
                break;
            }
        }
    }

    /**
     * 解析火箭界面消息action监听
     */
    private static void handleActionByRocketActions(JSONObject jsonObject) {
        // Unlike the hybrid path, the rocket action list is read from the static field on
        // RocketWebPopup on every call instead of being cached. Changes to that list therefore
        // take effect on the next message.
        String action = jsonObject.optString("action");
        ArrayList<String> rocketActions = RocketWebPopup.rocketActions;
        // With a null or empty list there is nothing to match, so the method returns before
        // looking at the action.
        if (rocketActions == null || rocketActions.isEmpty()) {
            return;
        }
        if (action == null) {
            return;
        }
        // Same first-match scan as the hybrid path; the break stops repeated entries from
        // publishing twice.
        for (int i = 0; i < rocketActions.size(); i++) {
            if (action.equals(rocketActions.get(i))) {
                // The JSONObject itself is the payload, so listeners get the same object that
                // doParse received.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_ROCKET_NOTIFY_NATIVE_TO_JS, jsonObject);
                break;
            }
        }
    }

    private static void handleRoomMeesage(String message) {

    }

    /**
     * Shows a receive-type intimacy gift dialog over the current top activity for an incoming
     * relationship invite. If there is no top activity, nothing happens. If the top activity is
     * not a FragmentActivity, or building or showing the dialog throws, the exception is swallowed
     * silently. The invite data was already published by doParse before this runs.
     */
    private static void handleRelationInvite(RelationshipResult data) {
        try {
            if (ActivityTracker.instance().getTopActivity() != null) {
                // The cast requires the top activity to be a FragmentActivity; a
                // ClassCastException goes to the empty catch.
                FragmentActivity activity = (FragmentActivity) ActivityTracker.instance().getTopActivity();
                IntimacyGift intimacyGift = new IntimacyGift();
                // RECEIVE marks the dialog as the receiving side of the invite; the relationship
                // data is attached next.
                intimacyGift.setType(IntimacyGift.DialogType.RECEIVE);
                intimacyGift.setRelationshipResult(data);
                IntimacyGiftDialog giftDialog = new IntimacyGiftDialog(activity);
                giftDialog.setData(intimacyGift);
                giftDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Routes a summon reply. If the top activity is SummonMsgListActivity, the reply is published
     * for that screen. Otherwise a SummonResponseDialog is shown, unless one is already open, in
     * which case the reply is dropped. With no top activity, or when any step throws, the reply is
     * published instead, so the only case where it is lost is when a dialog is already open.
     */
    public static void handleSummonResponseAction(Message.SummonReplyMsg replyMsg) {
        try {
            if (ActivityTracker.instance().getTopActivity() != null) {
                FragmentActivity activity = (FragmentActivity) ActivityTracker.instance().getTopActivity();
                // The list screen handles replies itself, so no dialog is shown there.
                if (activity instanceof SummonMsgListActivity) {
                    // 如果当前界面时在消息列表界面，直接交由消息列表界面处理该消息
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SUMMON_REPLY_MSG, replyMsg);
                } else {
                    // Only one reply dialog is open at a time. A reply that arrives while one is
                    // open is discarded, not queued.
                    if (SummonResponseDialog.Companion.getSummonResponseDialogIsShow()) {
                        return;
                    }
                    // The dialog is built fresh for each reply and added to the activity's support
                    // fragment manager under the tag summon_reply_dialog.
                    SummonResponseDialog summonResponseDialog = new SummonResponseDialog();
                    summonResponseDialog.setData(replyMsg);
                    summonResponseDialog.show(activity.getSupportFragmentManager(), "summon_reply_dialog");
                }
            } else {
                // With no top activity the reply is published, so a listener can still receive it.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SUMMON_REPLY_MSG, replyMsg);
            }
        } catch (Exception e) {
            // A failed cast or a failed dialog show lands here and publishes the reply, the same
            // as when there is no activity.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SUMMON_REPLY_MSG, replyMsg);
        }

    }
}
