/*
 * Renders the mixed message feed of a room as a RecyclerView list, with one layout and one view
 * holder for each message kind. getItemViewType takes each message's display type.
 * onCreateViewHolder maps that type to a layout and holder, and onBindViewHolder maps it again to
 * cast the holder and call its setViewData. Both mappings send every unlisted type to
 * ReceiveMsgViewHolder, so the two switches must be kept in step. The holders build spannable text
 * with coloured names and tappable image labels, and they report taps through ObserverCenter or
 * through listener objects built from the holder and the message. Binding compares senders and
 * targets with the current user id from UserHelper, and it writes back into the message objects
 * (gongxiFlag, content, spanEnd), so a later bind of the same message can render differently.
 */
package com.renranex.roar.ui.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.config.CacheConfig;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatAtYouBean;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.MessageTemplate;
import com.renranex.roar.entity.MyToolItem;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.entity.SimpleUser;
import com.renranex.roar.result.RelationshipResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.BitmapLruCache;
import com.renranex.roar.utils.EmoticonUtils;
import com.renranex.roar.utils.ImageLoadHelper;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.LevelTagUtils;
import com.renranex.roar.utils.MessageSpanUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;
import com.renranex.roar.utils.WelcomeTaTimer;
import com.renranex.roar.widget.RoundImageView;
import com.renranex.roar.widget.roundview.RoundTextView;
import com.draridex.hwpeiyuyin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the feed list supplied by setDatas and turns each entry's display type into a holder and
 * its bound content.
 */
public class RoomMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored at construction but not read by any code in this class; the holders get their context
     * from their own views.
     */
    private Context context;
    /**
     * Stored by reference: setDatas neither copies the list nor sends a change notification, and
     * getDatas hands back this same object.
     */
    private List<RoomFeedMsg.BaseRoomMsg> msgList;
    private List<String> stringList = new ArrayList<>();

    /**
     * Only stores the context; the list stays null until setDatas is called, and getItemCount
     * reports 0 until then.
     */
    public RoomMsgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static helper that publishes the bean under the welcome issue key, so any ObserverCenter
     * subscriber to that key receives it.
     */
    public static void doActionWelcome(ChatAtYouBean chatAtYouBean) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_WELCOME_TA, chatAtYouBean);
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it are seen by the adapter
     * on its next layout pass.
     */
    public List<RoomFeedMsg.BaseRoomMsg> getDatas() {
        return this.msgList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        List<RoomFeedMsg.BaseRoomMsg> list = this.msgList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The view type is the message's own display type, so onCreateViewHolder receives exactly
        // the values that onBindViewHolder later switches on.
        List<RoomFeedMsg.BaseRoomMsg> list = this.msgList;
        if (list != null) {
            RoomFeedMsg.BaseRoomMsg baseRoomMsg = list.get(position);
            if (baseRoomMsg != null) {
                return baseRoomMsg.getDisType();
            }
        }
        // A null entry falls back to the base adapter's type, and onCreateViewHolder treats that
        // type as an ordinary received chat message.
        return super.getItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The message's display type chooses the cast. The holder passed in was created in
        // onCreateViewHolder from the same type, so each cast matches as long as both switches
        // list the same numbers.
        RoomFeedMsg.BaseRoomMsg baseRoomMsg = this.msgList.get(position);
        // The types are 1 template, 3 hand success, 4 add follow, 5 love match, 6 empty, 7
        // relation invite, 8 enter by found user and 9 enter by you; any other value is bound as a
        // received chat message.
        if (baseRoomMsg.getDisType() == 1) {
            ((TemplateViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else if (baseRoomMsg.getDisType() == 3) {
            ((HandSuccessViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else if (baseRoomMsg.getDisType() == 4) {
            ((AddFollowRoomViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else if (baseRoomMsg.getDisType() == 5) {
            ((LoveMatchViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else if (baseRoomMsg.getDisType() == 8) {
            ((EnterRoomByFindUserViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else if (baseRoomMsg.getDisType() == 9) {
            ((EnterRoomByYouViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else if (baseRoomMsg.getDisType() == 6) {
            // the empty holder has nothing to bind
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
        } else if (baseRoomMsg.getDisType() == 7) {
            ((RelationInviteViewHolder) viewHolder).setViewData(baseRoomMsg);
        } else {
            ((ReceiveMsgViewHolder) viewHolder).setViewData(baseRoomMsg);
        }
        // Every bind replaces the row's click listener with a new one built from this adapter,
        // whatever the message type.
        viewHolder.itemView.setOnClickListener(new HolderClickListener(this));
    }

    /**
     * Inflates the layout for the requested display type without attaching it to the parent, since
     * the RecyclerView attaches rows itself.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is not listed here, so it takes the final branch together with any unknown type
        // and gets the received-message layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_msg_list_item_1, parent, false);
            return new TemplateViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_msg_list_item_3, parent, false);
            return new HandSuccessViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg_add_follow_room, parent, false);
            return new AddFollowRoomViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.love_match_msg, parent, false);
            return new LoveMatchViewHolder(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_msg_list_item_cp, parent, false);
            return new RelationInviteViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_msg, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enter_room_by_find_user_msg, parent, false);
            return new EnterRoomByFindUserViewHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enter_room_by_you_msg, parent, false);
            return new EnterRoomByYouViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_msg_list_item_2, parent, false);
            return new ReceiveMsgViewHolder(view);
        }
    }

    /**
     * Swaps the backing list and does nothing more; the caller has to tell the RecyclerView that
     * the data changed.
     */
    public void setDatas(List<RoomFeedMsg.BaseRoomMsg> list) {
        this.msgList = list;
    }

    /**
     * Shows two users side by side, each with an avatar and a nickname. A tap on the first section
     * goes to a listener built from this holder and the message.
     */
    public static class HandSuccessViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView userPic1;
        public RoundImageView userPic2;
        public TextView nick1;
        public TextView nick2;
        public View firstLayout;

        /**
         * Looks up all five views once, so each later bind only fills them in.
         */
        public HandSuccessViewHolder(View view) {
            super(view);
            userPic1 = view.findViewById(R.id.userPic1);
            userPic2 = view.findViewById(R.id.userPic2);
            nick1 = view.findViewById(R.id.userNick1);
            nick2 = view.findViewById(R.id.userNick2);
            firstLayout = view.findViewById(R.id.first_layout);
        }

        /**
         * Publishes the user id under the show-user-data-card key. The same pattern appears in the
         * other holders.
         */
        private void goUserDataCard(int userId) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
        }

        /**
         * Binds only messages whose runtime class is the hand-success type. Any exception, such as
         * a missing user in the data, is swallowed, which leaves the row partly filled.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                if (baseRoomMsg instanceof Message.HandSuccessMsg) {
                    Message.HandSuccessMsg handSuccessMsg = (Message.HandSuccessMsg) baseRoomMsg;
                    // Both avatars load at a 48 dp square with the default user picture as
                    // placeholder, so the two slots stay the same size.
                    ImageLoadHelper.INSTANCE.imageUrlImageView(handSuccessMsg.getData().getUserInfo1().getAvatar(), userPic1, R.drawable.default_user_bg, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                    ImageLoadHelper.INSTANCE.imageUrlImageView(handSuccessMsg.getData().getUserInfo2().getAvatar(), userPic2, R.drawable.default_user_bg, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
                    nick1.setText(handSuccessMsg.getData().getUserInfo1().getNickname());
                    nick2.setText(handSuccessMsg.getData().getUserInfo2().getNickname());
                    // The listener is created from this holder and the message, so it can reach
                    // both when the section is tapped.
                    firstLayout.setOnClickListener(new MessageShowHandClickListener(this, baseRoomMsg));
                    // The custom background is requested only when the data, its effect and the
                    // effect's background URL are all present; otherwise the layout keeps whatever
                    // background it already had.
                    if (((Message.HandSuccessMsg) baseRoomMsg).getData() != null && ((Message.HandSuccessMsg) baseRoomMsg).getData().getEffect() != null && ((Message.HandSuccessMsg) baseRoomMsg).getData().getEffect().getMsgBgUrl() != null) {
                        ImageRequestUtils.requestBg(firstLayout, ((Message.HandSuccessMsg) baseRoomMsg).getData().getEffect().getMsgBgUrl(), R.drawable.match_success_bg);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders server-built template messages and can show one action button, whose label, listener
     * and visibility depend on the template's source and on the current user.
     */
    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public LinearLayout firstLayout;
        public RoundTextView gongxiBtn;
        public RelativeLayout gongxiLayout;

        /**
         * The content view is looked up with an id from the io.rong.imkit resources, not the app's
         * own R class.
         */
        public TemplateViewHolder(View view) {
            super(view);
            contentView = view.findViewById(io.rong.imkit.R.id.content);
            firstLayout = view.findViewById(R.id.first_layout);
            gongxiBtn = view.findViewById(R.id.gongxiBtn);
            gongxiLayout = view.findViewById(R.id.gongxiLayout);
        }

        /**
         * Publishes the bean under the congratulate issue key for subscribers to act on.
         */
        final void doActionGongxi(ChatAtYouBean chatAtYouBean) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GONGXI_TA, chatAtYouBean);
        }

        /**
         * Chooses the first layout's click listener by looking at markers in the href. It checks
         * "#user#" first, then "#room#", and sends anything else on whole.
         */
        private void handleHrefAction(MessageTemplate messageTemplate) {
            // The caller only reaches this method with a non-empty href, so contains is never
            // called on null here.
            String href = messageTemplate.getHref();
            if (href.contains("#user#")) {
                // substring(6) removes the first six characters, the length of either marker. For
                // "#user#42" the listener is given "42".
                firstLayout.setOnClickListener(new ShowUserCardClickListener(this, href.substring(6)));
            } else if (href.contains("#room#")) {
                firstLayout.setOnClickListener(new SkipRoomClickListener(this, href.substring(6)));
            } else {
                firstLayout.setOnClickListener(new SkitWebViewClickListener(this, href));
            }
        }

        /**
         * Rebuilds the row from scratch on every bind because holders are recycled. The action
         * button is hidden first, and only the source-specific branches below may show it again.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                // Reset first, so a recycled row never keeps a button from the message it showed
                // before.
                gongxiLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(gongxiLayout, View.GONE);
                // For any other message class nothing else is bound, and the button stays hidden.
                if (baseRoomMsg instanceof MessageTemplate) {
                    MessageTemplate messageTemplate = (MessageTemplate) baseRoomMsg;
                    // The circle background and padding are set again on every bind because the
                    // BIG_HORN branch below replaces the background.
                    firstLayout.setBackgroundResource(R.drawable.room_msg_item_circle_bg);
                    // The visible text comes entirely from MessageSpanUtils; this holder only adds
                    // the click target and the action button.
                    MessageSpanUtils.setMessageTemplate(contentView, messageTemplate);
                    firstLayout.setPadding(com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 8.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 8.0f));
                    // An empty href clears the listener, so a recycled row cannot keep a tap
                    // action from an earlier message.
                    if (!TextUtils.isEmpty(messageTemplate.getHref())) {
                        handleHrefAction(messageTemplate);
                    } else {
                        firstLayout.setOnClickListener(null);
                    }
                    // LEVEL_UP shows a congratulate button only when someone other than the
                    // current user levelled up.
                    if ("LEVEL_UP".equals(messageTemplate.getSource())) {
                        try {
                            // The extras map is wrapped in a JSONObject so the typed getters can
                            // be used. A missing or non-numeric user_id throws JSONException,
                            // which is logged, and the button stays hidden.
                            JSONObject extrasJson = new JSONObject(messageTemplate.getExtras());
                            int userId = extrasJson.getInt("user_id");
                            String nickname = extrasJson.getString("nickname");
                            extrasJson.getInt("level");
                            // Comparing against the current user id keeps users from
                            // congratulating themselves.
                            if (UserHelper.getUserId() != userId) {
                                gongxiLayout.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(gongxiLayout, View.VISIBLE);
                                gongxiBtn.setText("恭喜他");
                                // The listener is given the template, the nickname and the user id
                                // that were read from the extras.
                                gongxiLayout.setOnClickListener(new GongxiClickListener(this, messageTemplate, nickname, userId));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (messageTemplate != null && "ENTER_ROOM".equals(messageTemplate.getSource())) {
                        // ENTER_ROOM can show a greet button for new users or a welcome button for
                        // users on the mic, and it marks the message once neither applies.
                        Map<String, Object> extras = messageTemplate.getExtras();
                        boolean isNewUser = false;
                        // The new-user flag defaults to false when the key is missing or its value
                        // is null. A present value is cast to Boolean, and any other type throws,
                        // which the outer catch swallows.
                        if (extras != null && extras.containsKey("new_user")) {
                            Object newUser = extras.get("new_user");
                            if (newUser != null) {
                                isNewUser = ((Boolean) newUser).booleanValue();
                            }
                        }
                        // Without a "#user#" href this branch changes nothing further, so the
                        // button stays hidden from the reset above.
                        String href = messageTemplate.getHref();
                        if (href != null && href.contains("#user#")) {
                            // Removes the marker wherever it appears, so "#user#42" gives "42".
                            String targetUserId = href.replace("#user#", "");
                            // Entries for the current user, or with no id, get no button and are
                            // marked straight away.
                            if (targetUserId != null && !TextUtils.isEmpty(targetUserId) && !targetUserId.equals(String.valueOf(UserHelper.getUserId()))) {
                                // The greet button needs all of these: a new user, a message not
                                // yet marked, and the current user's notify switch present and set
                                // for new-user greetings. A null anywhere in that chain means no
                                // greet button.
                                if (isNewUser && !messageTemplate.isGongxiFlag() && UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getNotifySwitchData() != null && UserHelper.getUserInfo().getNotifySwitchData().isNewUserEnterFastWelcom() != null && UserHelper.getUserInfo().getNotifySwitchData().isNewUserEnterFastWelcom().booleanValue()) {
                                    gongxiBtn.setText("打招呼");
                                    gongxiLayout.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.VISIBLE);
                                    gongxiLayout.setOnClickListener(new PrivateChatClickListener(this, targetUserId));
                                } else if (RoomStateHolder.INSTANCE.isUserOnMic(UserHelper.getUserId()) && !messageTemplate.isGongxiFlag()) {
                                    // The label shows the message's remaining time in brackets; a
                                    // remaining time of 5 gives "欢迎(5)", with no unit.
                                    gongxiBtn.setText("欢迎(" + messageTemplate.getRemainTime() + ")");
                                    gongxiLayout.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.VISIBLE);
                                    // The timer is started again on every bind that shows this
                                    // button.
                                    WelcomeTaTimer.INSTANCE.startTimer();
                                    gongxiLayout.setOnClickListener(new WelcomeClickListener(this, messageTemplate, targetUserId));
                                } else {
                                    // Setting gongxiFlag means later binds of this message skip
                                    // both button branches, so the button does not come back when
                                    // the row scrolls into view again.
                                    messageTemplate.setGongxiFlag(true);
                                    gongxiLayout.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.GONE);
                                }
                            } else {
                                // Same marking as above, for entries that target the current user
                                // or have an empty id.
                                messageTemplate.setGongxiFlag(true);
                                gongxiLayout.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(gongxiLayout, View.GONE);
                            }
                        }
                    } else if (messageTemplate != null && "RELATION_GIFT_RED_PACKET".equals(messageTemplate.getSource()) && messageTemplate.getExtras() != null) {
                        // RELATION_GIFT_RED_PACKET shows a claim button to users not already
                        // listed in user_ids. The JSONObject is built outside the inner try, so a
                        // failure here is caught by the outer catch.
                        JSONObject extrasJson = new JSONObject(messageTemplate.getExtras());
                        try {
                            // getString and getJSONArray throw JSONException when the key is
                            // missing. The exception is logged, and the button stays hidden.
                            String redPacketId = extrasJson.getString("gift_red_packet_id");
                            JSONArray userIds = extrasJson.getJSONArray("user_ids");
                            // An empty array skips the loop, so every user is offered the button.
                            if (userIds != null && userIds.length() > 0) {
                                for (int i = 0; i < userIds.length(); i++) {
                                    // Finding the current user's id in the list ends the bind
                                    // early, and the button stays hidden from the reset at the
                                    // top.
                                    if (userIds.getInt(i) == UserHelper.getUserId()) {
                                        return;
                                    }
                                }
                            }
                            // The button shows the remaining time with an "s" suffix, so 12 gives
                            // "收下(12s)". A message already marked keeps the button hidden.
                            if (redPacketId != null) {
                                if (!messageTemplate.isGongxiFlag()) {
                                    gongxiBtn.setText("收下(" + messageTemplate.getRemainTime() + "s)");
                                    gongxiLayout.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.VISIBLE);
                                    WelcomeTaTimer.INSTANCE.startTimer();
                                    // The listener is given the template and the red packet id
                                    // read from the extras.
                                    gongxiLayout.setOnClickListener(new GetDogFoodClickListener(this, messageTemplate, redPacketId));
                                } else {
                                    gongxiLayout.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.GONE);
                                }
                            }
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                    } else if (messageTemplate != null && "GIFT".equals(messageTemplate.getSource()) && messageTemplate.getReceiverId() == UserHelper.getUserId()) {
                        try {
                            // GIFT reaches here only when the current user is the receiver. Both
                            // ids must also be positive, so a zero or negative id leaves the
                            // button hidden.
                            if (messageTemplate.getReceiverId() > 0 && messageTemplate.getSenderId() > 0) {
                                if (!messageTemplate.isGongxiFlag()) {
                                    // The label is built the same way as the red-packet one, with
                                    // the remaining time and an "s" suffix.
                                    gongxiBtn.setText("感谢(" + messageTemplate.getRemainTime() + "s)");
                                    gongxiLayout.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.VISIBLE);
                                    WelcomeTaTimer.INSTANCE.startTimer();
                                    // The listener receives the whole template, so it can read the
                                    // sender and receiver ids from it.
                                    gongxiLayout.setOnClickListener(new QuickThankClickListener(this, messageTemplate));
                                } else {
                                    gongxiLayout.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(gongxiLayout, View.GONE);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else if (messageTemplate != null && "BIG_HORN".equals(messageTemplate.getSource())) {
                        // BIG_HORN only changes the background. It replaces the circle background
                        // set at the start of this bind, and the next bind sets the circle again.
                        firstLayout.setBackgroundResource(R.drawable.bg_big_horn);
                    }
                }
            } catch (Exception e4) {
            }
        }
    }

    /**
     * A clickable text span for a user name: it draws the name light blue at 13 dp with no
     * underline and reports the user id when tapped.
     */
    public static class UserNameSpan extends ClickableSpan {
        /**
         * The initial 0 is always replaced by the constructor argument.
         */
        private int userId = 0;

        /**
         * The span keeps only the id, so the same instance can be placed over any text range.
         */
        public UserNameSpan(int userId) {
            this.userId = userId;
        }

        /**
         * Runs only when the TextView has a LinkMovementMethod set; the callers set one before
         * they attach this span.
         */
        @Override // android.text.style.ClickableSpan
        @Instrumented
        public void onClick(View view) {
            // The click is passed to VdsAgent before it is handled.
            VdsAgent.onClick(this, view);
            // Publishes the user id under the show-user-data-card key, the same event the holders'
            // goUserDataCard methods send.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
        }

        /**
         * Applied every time the span is drawn, so these settings override the TextView's own
         * colour and size inside the span's range.
         */
        @Override // android.text.style.CharacterStyle
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // A fixed light blue, the same colour value that the holders read from
            // R.color.color_90CEFF.
            ds.setColor(Color.parseColor("#90CEFF"));
            // The size is in pixels converted from 13 dp, so the name can look larger or smaller
            // than the surrounding text.
            ds.setTextSize(ScreenUtil.dp2px(13));
            ds.setUnderlineText(false);
        }
    }

    public static class LoveMatchViewHolder extends RecyclerView.ViewHolder {
        TextView msgView;

        /**
         * Only the message text view is kept; the row has nothing else to bind.
         */
        public LoveMatchViewHolder(View view) {
            super(view);
            msgView = view.findViewById(R.id.msgTv);
        }

        /**
         * The wording depends on whether the current user started the match; any exception leaves
         * the previous text in the view.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                // Other message classes leave the view unchanged.
                if (baseRoomMsg instanceof Message.LoveMatchResult) {
                    Message.LoveMatchResult loveMatchResult = (Message.LoveMatchResult) baseRoomMsg;
                    String atName;
                    String sayHiText;
                    String text;
                    // When someone else started the match, the line addresses the current user
                    // with the sender's @name and a "Hi" label.
                    if (loveMatchResult.getmData().getFrom().getUserId() != UserHelper.getUserId()) {
                        atName = "@" + loveMatchResult.getmData().getFrom().getNickname();
                        sayHiText = "Hi";
                        text = atName + " 通过恋爱匹配找到了你，回个招呼吧 Hi";
                    } else {
                        atName = "@" + loveMatchResult.getmData().getTo().getNickname();
                        // When the current user started it, the label names the other user's home
                        // page, and sex 1 selects the first form of the label.
                        if (loveMatchResult.getmData().getTo().getSex() == 1) {
                            sayHiText = "他的主页";
                        } else {
                            sayHiText = "她的主页";
                        }
                        text = "您刚刚通过恋爱匹配找到了" + atName + sayHiText;
                    }
                    // LinkMovementMethod is what routes taps to the ClickableSpan added below; the
                    // transparent highlight removes the coloured flash when the label is pressed.
                    msgView.setMovementMethod(LinkMovementMethod.getInstance());
                    msgView.setHighlightColor(0);
                    SpannableString spannableString = new SpannableString(text);
                    // The colour covers the first occurrence of the @name. The flag value 18 is
                    // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                    spannableString.setSpan(new ForegroundColorSpan(msgView.getResources().getColor(R.color.color_90CEFF)), text.indexOf(atName), text.indexOf(atName) + atName.length(), 18);
                    Object sayHiTextImageSpan = LevelTagUtils.getSayHiTextImageSpan(msgView.getContext(), sayHiText, 11, ScreenUtil.dp2px(16));
                    // The image span and the click span cover the same range, the last occurrence
                    // of the label in the text.
                    int start = spannableString.toString().lastIndexOf(sayHiText);
                    // With text "@Ann ... Hi" and label "Hi", start is the index of the final "Hi"
                    // and end is start plus 2.
                    int end = sayHiText.length() + start;
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The image span draws the label,
                    // and the click span over the same range makes it tappable.
                    spannableString.setSpan(sayHiTextImageSpan, start, end, 33);
                    // The click span is given this holder, the result and the @name, so its
                    // handler can address the same user.
                    spannableString.setSpan(new LoveMatchSpan(this, loveMatchResult, atName), start, end, 18);
                    msgView.setText(spannableString);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders a follow-the-room prompt from a user, with avatar, nickname, level tag and, until
     * followed, a tappable follow label.
     */
    public static class AddFollowRoomViewHolder extends RecyclerView.ViewHolder {
        public RoundTextView followBtn;
        public LinearLayout nickTitleLayout;
        public ImageView userLevel;
        public RoundImageView userHead;
        public TextView nickname, levelIcon, contentView;

        /**
         * The content view id comes from the io.rong.imkit resources, like in the template holder.
         */
        public AddFollowRoomViewHolder(View view) {
            super(view);
            followBtn = view.findViewById(R.id.addFollowBtn);
            nickTitleLayout = view.findViewById(R.id.nick_title_layout);
            userHead = view.findViewById(R.id.user_head);
            nickname = view.findViewById(R.id.nickname);
            levelIcon = view.findViewById(R.id.level_icon_content);
            contentView = view.findViewById(io.rong.imkit.R.id.content);
            userLevel = view.findViewById(R.id.userLevel);
        }

        /**
         * Publishes the user id under the show-user-data-card key.
         */
        final void goUserDataCard(int userId) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
        }

        private void setFollowBtnStyle(RoundTextView button, boolean canFollow) {
            if (!canFollow) {
                button.setBackgroundColor(button.getResources().getColor(io.rong.imkit.R.color.color_EC265F_50p));
                button.setTextColor(button.getResources().getColor(R.color.color_white_60p));
                button.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                button.setPadding(ScreenUtil.dp2px(14), 0, 0, 0);
                button.setEnabled(false);
                button.setClickable(false);
                button.setText("已关注");
                return;
            }
            Drawable drawable = ContextCompat.getDrawable(button.getContext(), R.drawable.add_follow_icon);
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
            button.setBackgroundColor(button.getResources().getColor(io.rong.imkit.R.color.color_EC265F));
            button.setTextColor(button.getResources().getColor(io.rong.imkit.R.color.white));
            button.setPadding(ScreenUtil.dp2px(11), 0, 0, 0);
            button.setEnabled(true);
            button.setClickable(true);
            button.setText("关注");
        }

        /**
         * Binds only add-follow messages; any exception stops the bind at that step.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                if (baseRoomMsg instanceof Message.AddFollowRoomMsg) {
                    Message.AddFollowRoomMsg addFollowRoomMsg = (Message.AddFollowRoomMsg) baseRoomMsg;
                    // The sender fills the nickname, the 31 dp avatar and the level tag.
                    nickname.setText(addFollowRoomMsg.getData().getFrom().getNickname());
                    ImageLoadHelper.INSTANCE.imageUrlImageView(addFollowRoomMsg.getData().getFrom().getAvatar(), userHead, R.drawable.default_user_bg, ScreenUtil.dp2px(31), ScreenUtil.dp2px(31));
                    // The level tag is written as text into levelIcon, and its length below
                    // decides whether the view is shown.
                    LevelTagUtils.setLevelTagNoCuteWeekCard(levelIcon, addFollowRoomMsg.getData().getFrom(), 9, ScreenUtil.dp2px(12));
                    LevelTagUtils.setUserLevelMsg(nickname, addFollowRoomMsg.getData().getFrom());
                    // Empty tag text hides the view entirely, so no blank gap is left beside the
                    // nickname.
                    if (levelIcon.getText().toString().length() < 1) {
                        levelIcon.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(levelIcon, View.GONE);
                    } else {
                        levelIcon.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(levelIcon, View.VISIBLE);
                    }
                    // Avatar, nickname and level tag each get their own listener built from this
                    // holder and the message.
                    userHead.setOnClickListener(new UserAvatarClickListener(this, baseRoomMsg));
                    nickname.setOnClickListener(new UserNameClickListener(this, baseRoomMsg));
                    levelIcon.setOnClickListener(new UserInfoClickListener(this, baseRoomMsg));
                    // An already-followed message shows the plain sentence with no label and
                    // returns early.
                    if (addFollowRoomMsg.isFollowFlag()) {
                        contentView.setText("记得关注一下, 下次我开播就可以通知你咯");
                        return;
                    }
                    // Needed so that taps reach the FollowRoomSpan; the transparent highlight
                    // removes the press flash.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    contentView.setHighlightColor(0);
                    // The label is appended after a space at the very end, so lastIndexOf below
                    // finds this copy even if the sentence also contains the word.
                    String text = String.format("记得关注一下, 下次我开播就可以通知你咯 %s", "关注");
                    SpannableString spannableString = new SpannableString(text);
                    // The label is drawn as an image span at 11 size with a 16 dp height, the same
                    // values the other holders use.
                    Object sayHiTextImageSpan = LevelTagUtils.getSayHiTextImageSpan(contentView.getContext(), "关注", 11, ScreenUtil.dp2px(16));
                    int start = spannableString.toString().lastIndexOf("关注");
                    // The label is exactly two characters, so the span covers start to start plus
                    // 2.
                    int end = start + 2;
                    spannableString.setSpan(sayHiTextImageSpan, start, end, 33);
                    // The follow span is given this holder and the message, so a tap can act on
                    // that message.
                    spannableString.setSpan(new FollowRoomSpan(this, addFollowRoomMsg), start, end, 18);
                    contentView.setText(spannableString);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders a relation announcement between an inviting user and a receiving user, with both
     * names tappable and an optional congratulate label.
     */
    public static class RelationInviteViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        /**
         * Only the content text view is kept.
         */
        public RelationInviteViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.tvContent);
        }

        /**
         * Needs both users. If either is missing, nothing is set and the view keeps its earlier
         * text.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                if ((baseRoomMsg instanceof Message.RelationInvite) && ((Message.RelationInvite) baseRoomMsg).getData().getReceiveUser() != null) {
                    if (((Message.RelationInvite) baseRoomMsg).getData().getInviteUser() != null) {
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                        contentView.setHighlightColor(0);
                        RelationshipResult data = ((Message.RelationInvite) baseRoomMsg).getData();
                        SimpleUser receiveUser = ((Message.RelationInvite) baseRoomMsg).getData().getReceiveUser();
                        SimpleUser inviteUser = ((Message.RelationInvite) baseRoomMsg).getData().getInviteUser();
                        String inviteName = inviteUser.getNickname();
                        // Either name becomes "你" when it belongs to the current user, and the
                        // span lengths below use the replaced name.
                        if (inviteUser.getId() == UserHelper.getUserId()) {
                            inviteName = "你";
                        }
                        String receiveName = receiveUser.getNickname();
                        if (receiveUser.getId() == UserHelper.getUserId()) {
                            receiveName = "你";
                        }
                        // Only the relation type "MIYOU" gives "密友"; every other value, including
                        // null, gives "CP".
                        String relationName = "MIYOU".equals(data.getRelationType()) ? "密友" : "CP";
                        // The congratulate suffix is appended only for onlookers. When the current
                        // user is the inviter or the receiver, the text ends at the relation name.
                        String text = "恭喜 " + inviteName + " 送给 " + receiveName + " " + data.getGiftName() + " 结为" + relationName + (UserHelper.getUserId() == inviteUser.getId() || UserHelper.getUserId() == receiveUser.getId() ? "" : " 恭喜他们");
                        // The span offsets below depend on the fixed prefix pieces: "恭喜 " is 3
                        // characters and " 送给 " is 4.
                        SpannableString spannableString = new SpannableString(text);
                        try {
                            // With inviteName "Ann" the first span covers 3 to 6.
                            spannableString.setSpan(new UserNameSpan(inviteUser.getId()), 3, inviteName.length() + 3, 18);
                            // Continuing the example, the receiver span starts at 3 + 3 + 4 = 10,
                            // right after "恭喜 Ann 送给 ", and runs for the receiver name's length.
                            spannableString.setSpan(new UserNameSpan(receiveUser.getId()), inviteName.length() + 3 + 4, inviteName.length() + 3 + 4 + receiveName.length(), 18);
                            // 32 is the code of the space character. A message already marked as
                            // congratulated gets no label.
                            if (text.lastIndexOf(32) > 0 && !data.isHasCongratulated()) {
                                Object sayHiTextImageSpan = LevelTagUtils.getSayHiTextImageSpan(contentView.getContext(), "恭喜他们", 11, ScreenUtil.dp2px(16));
                                // The label "恭喜他们" is 4 characters long. When the suffix is
                                // absent, indexOf gives -1, setSpan throws, the inner catch
                                // swallows it, and the text is still shown with its name spans.
                                int congratsEnd = spannableString.toString().indexOf("恭喜他们") + 4;
                                spannableString.setSpan(sayHiTextImageSpan, spannableString.toString().indexOf("恭喜他们"), congratsEnd, 33);
                                CongratulationSpan congratulationSpan = new CongratulationSpan(this, inviteUser, receiveUser, data, relationName);
                                // The relation result is stored as the view's tag, next to the
                                // span that is built from the same data.
                                contentView.setTag(data);
                                spannableString.setSpan(congratulationSpan, spannableString.toString().indexOf("恭喜他们"), congratsEnd, 18);
                            }
                        } catch (Exception e) {
                        }
                        contentView.setText(spannableString);
                        return;
                    }
                }
            } catch (Exception e2) {
            }
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static class EnterRoomByYouViewHolder extends RecyclerView.ViewHolder {
        public TextView msgView;

        /**
         * The view is looked up by the id sayHI.
         */
        public EnterRoomByYouViewHolder(View view) {
            super(view);
            msgView = view.findViewById(R.id.sayHI);
        }

        /**
         * Binds only EnterRoomByYou messages; exceptions leave the view's earlier text.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                if (baseRoomMsg instanceof Message.EnterRoomByYou) {
                    Message.EnterRoomByYou enterRoomByYou = (Message.EnterRoomByYou) baseRoomMsg;
                    msgView.setMovementMethod(LinkMovementMethod.getInstance());
                    msgView.setHighlightColor(0);
                    String atName = "@" + enterRoomByYou.getmData().getTo().getNickname();
                    String text = enterRoomByYou.getmData().getText();
                    String easterEggName = enterRoomByYou.getmData().getEaster_egg_name();
                    // A null text or label is formatted as the word "null" rather than throwing.
                    // The trailing space puts the label just before the end.
                    String message = String.format("%s %s %s ", atName, text, easterEggName);
                    SpannableString spannableString = new SpannableString(message);
                    // The @name is always at the start of the message, so the colour runs from 0
                    // to its length.
                    spannableString.setSpan(new ForegroundColorSpan(msgView.getResources().getColor(R.color.color_90CEFF)), 0, atName.length(), 18);
                    Object sayHiTextImageSpan = LevelTagUtils.getSayHiTextImageSpan(msgView.getContext(), easterEggName, 11, ScreenUtil.dp2px(16));
                    // The message ends with the easter-egg name and a space, so lastIndexOf finds
                    // that trailing copy even if the text repeats the word.
                    int start = spannableString.toString().lastIndexOf(easterEggName);
                    int end = easterEggName.length() + start;
                    spannableString.setSpan(sayHiTextImageSpan, start, end, 33);
                    // The share span is given this holder and the message, and it covers the same
                    // range as the image label.
                    spannableString.setSpan(new ShareRoomSpan(this, baseRoomMsg), start, end, 18);
                    msgView.setText(spannableString);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders a fixed greeting sentence that names the user who was found, followed by a tappable
     * label.
     */
    public static class EnterRoomByFindUserViewHolder extends RecyclerView.ViewHolder {
        public TextView helloView;

        /**
         * Only the hello text view is kept.
         */
        public EnterRoomByFindUserViewHolder(View view) {
            super(view);
            helloView = view.findViewById(R.id.helloTv);
        }

        /**
         * Binds only EnterRoomByFindUser messages; exceptions leave the view's earlier text.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            try {
                if (baseRoomMsg instanceof Message.EnterRoomByFindUser) {
                    helloView.setMovementMethod(LinkMovementMethod.getInstance());
                    helloView.setHighlightColor(0);
                    Message.EnterRoomByFindUser enterRoomByFindUser = (Message.EnterRoomByFindUser) baseRoomMsg;
                    String atName = "@" + enterRoomByFindUser.getmData().getFrom().getNickname();
                    String easterEggName = enterRoomByFindUser.getmData().getEaster_egg_name();
                    // The fixed prefix "你刚刚踩她进了房 " is 9 characters, which is where the @name
                    // starts.
                    String message = String.format("你刚刚踩她进了房 %s, 打个招呼吧 %s ", atName, easterEggName);
                    SpannableString spannableString = new SpannableString(message);
                    // The colour runs from 9 to 9 plus the @name length, so with "@Ann" it covers
                    // 9 to 13.
                    spannableString.setSpan(new ForegroundColorSpan(helloView.getResources().getColor(R.color.color_90CEFF)), 9, atName.length() + 9, 18);
                    // The label is the last item before the final space, so lastIndexOf finds it
                    // even when the name contains the same word.
                    spannableString.setSpan(LevelTagUtils.getSayHiTextImageSpan(helloView.getContext(), easterEggName, 11, ScreenUtil.dp2px(16)), spannableString.toString().lastIndexOf(easterEggName), spannableString.toString().lastIndexOf(easterEggName) + easterEggName.length(), 33);
                    // The click span uses the same range as the image span, so tapping the drawn
                    // label fires it.
                    spannableString.setSpan(new EggClickableSpan(this, enterRoomByFindUser), spannableString.toString().lastIndexOf(easterEggName), spannableString.toString().lastIndexOf(easterEggName) + easterEggName.length(), 18);
                    helloView.setText(spannableString);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders an ordinary chat message or a system line. It handles mention highlighting,
     * emoticons, level tags, user taps, long-press and custom speech-bubble backgrounds.
     */
    public static class ReceiveMsgViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout nickLayout;
        /**
         * Each holder builds its own cache, so decoded bubble images are shared only between binds
         * of the same holder.
         */
        private BitmapLruCache bitmapCache;
        public LinearLayout copyLayout;
        public RoundImageView userHead;
        public TextView nickname, levelIcon, contentView, systemContent;

        /**
         * The lookups run once per holder; the cache is sized from the device's memory class.
         */
        public ReceiveMsgViewHolder(View view) {
            super(view);
            nickLayout = view.findViewById(R.id.nick_title_layout);
            userHead = view.findViewById(R.id.user_head);
            nickname = view.findViewById(R.id.nickname);
            levelIcon = view.findViewById(R.id.level_icon_content);
            contentView = view.findViewById(io.rong.imkit.R.id.content);
            systemContent = view.findViewById(R.id.system_content);
            copyLayout = view.findViewById(R.id.copyOperLayout);
            try {
                if (bitmapCache == null) {
                    // getMemoryClass returns megabytes. A class of 192 gives 192 / 12 = 16 MB, and
                    // integer division turns 100 into 8 MB. If this fails, the cache stays null
                    // and bubbles are decoded on every bind.
                    bitmapCache = new BitmapLruCache((((ActivityManager) view.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() / 12) * 1024 * 1024);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Publishes the user id under the show-user-data-card key.
         */
        final void goUserDataCard(int userId) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
        }

        /**
         * Binding runs in three guarded stages: mention rewriting, building the spanned text, then
         * the sender's info and bubble. A failure in the first stage ends the bind, while the
         * other two each catch their own failures.
         */
        public void setViewData(RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
            RoomFeedMsg.ReceiveMsg receiveMsg;
            try {
                // Other message classes are ignored, and the holder keeps its previous content.
                if (!(baseRoomMsg instanceof RoomFeedMsg.ReceiveMsg)) {
                    return;
                }
                // A system action shows only the system text line and hides the sender header and
                // the chat bubble. A null action throws here, and the catch returns.
                if (((RoomFeedMsg.ReceiveMsg) baseRoomMsg).getAction().equals("room.msg.system")) {
                    RoomFeedMsg.ReceiveMsg systemMsg = (RoomFeedMsg.ReceiveMsg) baseRoomMsg;
                    nickLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(nickLayout, View.GONE);
                    systemContent.setText(systemMsg.getData().getContent());
                    systemContent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(systemContent, View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(contentView, View.GONE);
                    return;
                }
                // Every view the system branch hides is shown again here, because the holder may
                // last have shown a system line.
                nickLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(nickLayout, View.VISIBLE);
                contentView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
                systemContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(systemContent, View.GONE);
                receiveMsg = (RoomFeedMsg.ReceiveMsg) baseRoomMsg;
                nickname.setText(receiveMsg.getData().getFrom().getNickname());
                ImageLoadHelper.INSTANCE.imageUrlImageView(receiveMsg.getData().getFrom().getAvatar(), userHead, R.drawable.default_user_bg, ScreenUtil.dp2px(31), ScreenUtil.dp2px(31));
                // An explicit content colour must be a string Color.parseColor accepts, such as
                // "#FFAA00"; otherwise white is used. The rank check below can still override it.
                if (!TextUtils.isEmpty(receiveMsg.getData().getContentColor())) {
                    contentView.setTextColor(Color.parseColor(receiveMsg.getData().getContentColor()));
                } else {
                    contentView.setTextColor(contentView.getResources().getColor(io.rong.imkit.R.color.white));
                }
                // A single mention of the current user at the start is rewritten from "@<own
                // nickname>" to "@你 " in the stored message, so later binds see the rewritten
                // text.
                if (receiveMsg.getData().getContent().startsWith("@") && receiveMsg.getData().getTo() != null && receiveMsg.getData().getTo().getUserId() == UserHelper.getUserId()) {
                    String content = receiveMsg.getData().getContent().replace("@" + UserHelper.getUserInfo().getNickname(), "@你 ");
                    receiveMsg.getData().setContent(content);
                }
            } catch (Exception e3) {
                return;
            }
            // a failure while building the text still lets the sender info and bubble below be set
            try {
                // With more than one mentioned user, spaces are stripped and then one space is
                // inserted after each mention. spanEnd adds up the length of each rewritten
                // mention.
                if (receiveMsg.getData().getContent() != null && receiveMsg.getData().getTo() != null && receiveMsg.getData().getTo().getAll_at_users() != null && receiveMsg.getData().getTo().getAll_at_users().size() > 1) {
                    List<RoomFeedMsg.UserInfo> allAtUsers = receiveMsg.getData().getTo().getAll_at_users();
                    // Every space in the content is removed, including spaces in the body, so
                    // running this again on the already-rewritten content gives the same result.
                    receiveMsg.getData().setContent(receiveMsg.getData().getContent().replaceAll(" ", ""));
                    // For "@Ann @你 hi", users Ann and the current user give 5 + 3 = 8, which is
                    // exactly the length of the "@Ann @你 " prefix.
                    int spanEnd = 0;
                    for (RoomFeedMsg.UserInfo userInfo : allAtUsers) {
                        if (userInfo.id == UserHelper.getUserId()) {
                            // The current user's mention becomes "@你 ", whether the content
                            // already holds "@你" or still holds the own nickname.
                            receiveMsg.getData().setContent(receiveMsg.getData().getContent().contains("@你") ? receiveMsg.getData().getContent().replace("@你", "@你 ") : receiveMsg.getData().getContent().replace("@" + UserHelper.getUserInfo().getNickname(), "@你 "));
                            spanEnd += "@你 ".length();
                        } else {
                            // Every occurrence of the other user's mention gets a trailing space,
                            // which the indexOf lookup further down relies on.
                            receiveMsg.getData().setContent(receiveMsg.getData().getContent().replace("@" + userInfo.nickname, "@" + userInfo.nickname + " "));
                            spanEnd += ("@" + userInfo.nickname + " ").length();
                        }
                    }
                    // Stored on the message, so the highlight below uses it on this bind and on
                    // later binds.
                    receiveMsg.getData().setSpanEnd(spanEnd);
                }
                // The builder copies the content after any rewriting above.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(receiveMsg.getData().getContent());
                // A leading "@你" has its first two characters coloured yellow.
                if (receiveMsg.getData().getContent().startsWith("@你")) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(contentView.getResources().getColor(R.color.color_FFDA1F)), 0, 2, 33);
                } else if (receiveMsg.getData().getTo() != null && receiveMsg.getData().getTo().getUserId() != 0 && receiveMsg.getData().getTo().getNickname() != null && receiveMsg.getData().getContent().contains(receiveMsg.getData().getTo().getNickname())) {
                    // A named target found in the content colours the opening characters of the
                    // text, as many as the nickname's length.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(contentView.getResources().getColor(R.color.color_90CEFF)), 0, receiveMsg.getData().getTo().getNickname().length(), 33);
                    // The clickable span is added only when "@nickname" is found; a start of -1
                    // skips it.
                    int start = receiveMsg.getData().getContent().indexOf("@" + receiveMsg.getData().getTo().getNickname());
                    int end = ("@" + receiveMsg.getData().getTo().getNickname()).length() + start;
                    if (start >= 0) {
                        spannableStringBuilder.setSpan(new UserNameSpan(receiveMsg.getData().getTo().getUserId()), start, end, 33);
                    }
                    // The text is set here as well as at the end, so the mention span is visible
                    // even if the emoticon step later throws.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    contentView.setText(spannableStringBuilder);
                }
                // A positive spanEnd, built from several mentions, colours the whole prefix from 0
                // to spanEnd in yellow.
                if (receiveMsg.getData() != null && receiveMsg.getData().getSpanEnd() > 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(contentView.getResources().getColor(R.color.color_FFDA1F)), 0, receiveMsg.getData().getSpanEnd(), 33);
                    if (!(receiveMsg.getData().getTo() == null || receiveMsg.getData().getTo().getAll_at_users() == null)) {
                        // Every mentioned user other than the current one gets a clickable name
                        // span over "@nickname ", the trailing space included.
                        for (RoomFeedMsg.UserInfo userInfo : receiveMsg.getData().getTo().getAll_at_users()) {
                            if (userInfo.id != UserHelper.getUserId()) {
                                int start = receiveMsg.getData().getContent().indexOf("@" + userInfo.nickname + " ");
                                int end = ("@" + userInfo.nickname + " ").length() + start;
                                spannableStringBuilder.setSpan(new UserNameSpan(userInfo.id), start, end, 33);
                            }
                        }
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                // Emoticon codes are processed over the whole text using the app's expression
                // array, with white as the colour argument.
                EmoticonUtils.loadEmoticon(contentView.getContext(), contentView, spannableStringBuilder, 0, spannableStringBuilder.length(), contentView.getResources().getColor(io.rong.imkit.R.color.white), R.array.all_expression, false);
                // Setting the builder replaces any text set earlier in this bind.
                contentView.setText(spannableStringBuilder);
            } catch (Exception e) {
            }
            try {
                // Runs even when text building failed, so the sender's level tag, listeners and
                // bubble are still applied.
                LevelTagUtils.setLevelTagNoCuteWeekCard(levelIcon, receiveMsg.getData().getFrom(), 9, ScreenUtil.dp2px(12));
                LevelTagUtils.setUserLevelMsg(nickname, receiveMsg.getData().getFrom());
                // Empty level text hides the tag view, as in the add-follow holder.
                if (levelIcon.getText().toString().length() < 1) {
                    levelIcon.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(levelIcon, View.GONE);
                } else {
                    levelIcon.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(levelIcon, View.VISIBLE);
                }
                // Rank 1 overrides the content colour chosen earlier with yellow.
                if (receiveMsg.getData().getFrom().getRank() == 1) {
                    contentView.setTextColor(contentView.getResources().getColor(R.color.color_FFDA1F));
                }
                // Avatar, nickname and level tag each get a listener built from this holder and
                // the message.
                userHead.setOnClickListener(new SenderCardClickListener(this, baseRoomMsg));
                nickname.setOnClickListener(new SenderNameClickListener(this, baseRoomMsg));
                levelIcon.setOnClickListener(new SenderAvatarClickListener(this, baseRoomMsg));
                // The long-press listener receives the ReceiveMsg, so the popup can act on that
                // message.
                contentView.setOnLongClickListener(new ShowPopupLongClickListener(this, receiveMsg));
                // Bubble id 0 means the default circle background with 12/10 dp padding, and the
                // bind ends there.
                if (receiveMsg.getData().getFrom().getBubbleId() == 0) {
                    contentView.setBackgroundResource(R.drawable.room_msg_item_circle_bg_1);
                    contentView.setPadding(com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f));
                    return;
                }
                // The default is applied first, so if the lookup finds nothing the row still has a
                // normal background.
                contentView.setBackgroundResource(R.drawable.room_msg_item_circle_bg_1);
                contentView.setPadding(com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f));
                try {
                    // The bubble tool list is read from CacheManager; when it is null or empty,
                    // the default background set above stays.
                    List<MyToolItem> bubbleTools = CacheManager.getAllToolListByType("ROOM_SPEECH_BUBBLE");
                    if (bubbleTools != null && bubbleTools.size() > 0) {
                        // An id missing from the list returns null here, and the default
                        // background stays.
                        MyToolItem bubbleTool = CacheManager.findToolItemById(receiveMsg.getData().getFrom().getBubbleId(), bubbleTools);
                        if (bubbleTool != null) {
                            Bitmap bitmap = null;
                            // The cache key and the file name are the same: for tool 7 it is
                            // "icon_bubble_bg_7.9.png".
                            String bubbleFileName = "icon_bubble_bg_" + bubbleTool.getId() + ".9.png";
                            // A null cache means the constructor could not create one, and the
                            // file is decoded on every bind.
                            if (bitmapCache != null) {
                                // A cache hit skips disk access and decoding.
                                Bitmap cachedBitmap = bitmapCache.get(bubbleFileName);
                                if (cachedBitmap == null) {
                                    // The file is looked for in the app's image cache folder; a
                                    // missing file leaves bitmap null.
                                    File bubbleFile = new File(CacheConfig.getImageCacheFolderPath(), bubbleFileName);
                                    if (bubbleFile.exists()) {
                                        Bitmap decodedBitmap = BitmapFactory.decodeFile(bubbleFile.getAbsolutePath());
                                        if (decodedBitmap != null) {
                                            // Only successful decodes are cached, so a file that
                                            // failed to decode is tried again on the next bind.
                                            bitmapCache.put(bubbleFileName, decodedBitmap);
                                        }
                                        bitmap = decodedBitmap;
                                    }
                                } else {
                                    bitmap = cachedBitmap;
                                }
                            } else {
                                // Without a cache the file is decoded directly; a missing file
                                // makes decodeFile return null.
                                bitmap = BitmapFactory.decodeFile(new File(CacheConfig.getImageCacheFolderPath(), bubbleFileName).getAbsolutePath());
                            }
                            if (bitmap != null) {
                                byte[] ninePatchChunk = bitmap.getNinePatchChunk();
                                // A bitmap decoded without nine-patch metadata has a null chunk
                                // and fails this check. The default background set above then stays, but
                                // the bubble's text color below still applies.
                                if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                                    // The empty Rect is passed as the padding argument; the
                                    // explicit padding set next is what spaces the text.
                                    NinePatchDrawable drawable = new NinePatchDrawable(bitmap, ninePatchChunk, new Rect(), null);
                                    contentView.setBackground(drawable);
                                    // A bubble gets a larger right padding, 33 dp, than the 12 dp
                                    // of the default background.
                                    contentView.setPadding(com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 14.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 33.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 14.0f));
                                }
                                // The bubble's text colour is applied whether or not the
                                // background was applied.
                                String text_color = bubbleTool.getText_color();
                                if (text_color != null && !TextUtils.isEmpty(text_color)) {
                                    // The colour is accepted with or without a leading "#":
                                    // "FF3366" becomes "#FF3366" before parsing.
                                    if (text_color.contains("#")) {
                                        contentView.setTextColor(Color.parseColor(text_color));
                                        return;
                                    }
                                    // A value Color.parseColor rejects throws, and the catch below
                                    // resets the background to the default.
                                    contentView.setTextColor(Color.parseColor("#" + text_color));
                                }
                                // Returning here skips the fallback that follows, which is only
                                // for a bitmap that could not be loaded.
                                return;
                            }
                            // Reached when the tool exists but its image could not be loaded, so
                            // the default background and padding are applied again.
                            contentView.setBackgroundResource(R.drawable.room_msg_item_circle_bg_1);
                            contentView.setPadding(com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f));
                        }
                    }
                } catch (Exception e2) {
                    // Any failure during the bubble lookup, decoding or colour parsing falls back
                    // to the default background and padding.
                    contentView.setBackgroundResource(R.drawable.room_msg_item_circle_bg_1);
                    contentView.setPadding(com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 12.0f), com.yuyakaido.android.cardstackview.internal.DisplayUtil.dpToPx(contentView.getContext(), 10.0f));
                }
            } catch (Exception e3) {
            }
        }
    }
}
