// Stand-in for RongCloud IMKit's UIMessage: a stored Message as a chat row sees it (with the sender's
// user info).
package io.rong.imkit.model;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIMessage {
    private Message message;
    private UserInfo userInfo;
    private boolean listening;

    public static UIMessage obtain(Message message) {
        UIMessage ui = new UIMessage();
        ui.message = message;
        if (message.getContent() != null && message.getContent().getUserInfo() != null) {
            ui.userInfo = message.getContent().getUserInfo();
        } else if (message.getSenderUserId() != null) {
            ui.userInfo = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
        }
        return ui;
    }

    public Message getMessage() { return message; }
    public void setMessage(Message message) { this.message = message; }
    public MessageContent getContent() { return message.getContent(); }
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }
    public String getTargetId() { return message.getTargetId(); }
    public int getMessageId() { return message.getMessageId(); }
    public String getExtra() { return message.getExtra(); }
    public void setExtra(String extra) { message.setExtra(extra); }
    public String getSenderUserId() { return message.getSenderUserId(); }
    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }
    public Message.SentStatus getSentStatus() { return message.getSentStatus(); }
    public Message.ReceivedStatus getReceivedStatus() { return message.getReceivedStatus(); }
    public long getSentTime() { return message.getSentTime(); }
    public long getReceivedTime() { return message.getReceivedTime(); }
    public String getObjectName() { return message.getObjectName(); }
    public String getUId() { return message.getUId(); }
    public boolean isListening() { return listening; }
    public void setListening(boolean listening) { this.listening = listening; }
}
