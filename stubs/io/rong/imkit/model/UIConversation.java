// Stand-in for RongCloud IMKit's UIConversation: one row of the conversation list (title, latest
// message, time, unread count) plus the app's own row marks (say-hi / like / dynamic entries,
// relation label, friend score, red envelopes, official user).
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.RongContext;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private String conversationSenderId;
    private String uiConversationTitle;
    private Uri iconUrl;
    private MessageContent messageContent;
    private String objectName;
    private int latestMessageId;
    private int unReadMessageCount;
    private long receiveTime;
    private long sentTime;
    private boolean top;
    private boolean gathered;
    private boolean sayHiItem;
    private boolean likeItem;
    private boolean dynamicItem;
    private boolean hasRedEnvelopes;
    private boolean officialUser;
    private String relationType;
    private String friendScore;

    public static UIConversation obtain(Context context, Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.conversationTargetId = conversation.getTargetId();
        ui.conversationSenderId = conversation.getSenderUserId();
        ui.messageContent = conversation.getLatestMessage();
        ui.objectName = conversation.getObjectName();
        ui.latestMessageId = conversation.getLatestMessageId();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.sentTime = conversation.getSentTime();
        ui.receiveTime = conversation.getReceivedTime() != 0 ? conversation.getReceivedTime() : conversation.getSentTime();
        ui.top = conversation.isTop();
        ui.gathered = gathered;
        String title = conversation.getConversationTitle();
        String remark = RongDateUtils.getRemarkName(conversation.getTargetId());
        if (remark != null && !remark.isEmpty()) {
            title = remark;
        } else if ((title == null || title.isEmpty()) && conversation.getTargetId() != null
                && !conversation.getTargetId().isEmpty()) {
            UserInfo info = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
            if (info != null) {
                title = info.getName();
                ui.iconUrl = info.getPortraitUri();
            }
        }
        if (title == null || title.isEmpty()) title = conversation.getSenderUserName();
        ui.uiConversationTitle = title;
        return ui;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType t) { this.conversationType = t; }
    public String getConversationTargetId() { return conversationTargetId; }
    public void setConversationTargetId(String id) { this.conversationTargetId = id; }
    public String getConversationSenderId() { return conversationSenderId; }
    public void setConversationSenderId(String id) { this.conversationSenderId = id; }
    public String getUiConversationTitle() { return uiConversationTitle; }
    public void setUiConversationTitle(String title) { this.uiConversationTitle = title; }
    public Uri getIconUrl() { return iconUrl; }
    public void setIconUrl(Uri iconUrl) { this.iconUrl = iconUrl; }
    public MessageContent getMessageContent() { return messageContent; }
    public void setMessageContent(MessageContent content) { this.messageContent = content; }
    public String getObjectName() { return objectName; }
    public int getLatestMessageId() { return latestMessageId; }
    public int getUnReadMessageCount() { return unReadMessageCount; }
    public void setUnReadMessageCount(int count) { this.unReadMessageCount = count; }
    public long getReceiveTime() { return receiveTime; }
    public void setReceiveTime(long time) { this.receiveTime = time; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    /** The time the row is ordered and labelled by. */
    public long getUIConversationTime() { return receiveTime != 0 ? receiveTime : sentTime; }

    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public boolean getConversationGatherState() { return gathered; }
    public boolean isSayHiItem() { return sayHiItem; }
    public void setSayHiItem(boolean sayHiItem) { this.sayHiItem = sayHiItem; }
    public boolean isLikeItem() { return likeItem; }
    public void setLikeItem(boolean likeItem) { this.likeItem = likeItem; }
    public boolean isDynamicItem() { return dynamicItem; }
    public void setDynamicItem(boolean dynamicItem) { this.dynamicItem = dynamicItem; }
    public boolean getHasRedEnvelopes() { return hasRedEnvelopes; }
    public void setHasRedEnvelopes(boolean has) { this.hasRedEnvelopes = has; }
    public boolean isOfficialUser() { return officialUser; }
    public void setOfficialUser(boolean officialUser) { this.officialUser = officialUser; }
    public String getRelationType() { return relationType; }
    public void setRelationType(String relationType) { this.relationType = relationType; }
    public String getFriendScore() { return friendScore; }
    public void setFriendScore(String friendScore) { this.friendScore = friendScore; }

    /** True for the app's own entries (say-hi, like, dynamic) that stand for no real conversation. */
    public boolean isSpecialItem() { return sayHiItem || likeItem || dynamicItem; }
}
