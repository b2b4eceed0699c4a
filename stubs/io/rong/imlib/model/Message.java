// Stand-in for RongCloud IMLib's Message: one stored message (ids, direction, statuses, times, extra)
// around a MessageContent body.
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) { this.value = value; }

        public int getValue() { return value; }

        public static MessageDirection setValue(int code) {
            return code == 1 ? SEND : RECEIVE;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) { this.value = value; }

        public int getValue() { return value; }

        public static SentStatus setValue(int code) {
            for (SentStatus s : values()) {
                if (s.value == code) return s;
            }
            return SENDING;
        }
    }

    /** Receive-side flags: bit 1 read, bit 2 listened, bit 4 downloaded, bit 8 retrieved. */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) { this.flag = flag; }

        public int getFlag() { return flag; }
        public boolean isRead() { return (flag & 1) == 1; }
        public void setRead() { flag |= 1; }
        public boolean isListened() { return (flag & 2) == 2; }
        public void setListened() { flag |= 2; }
        public boolean isDownload() { return (flag & 4) == 4; }
        public void setDownload() { flag |= 4; }
        public boolean isRetrieved() { return (flag & 8) == 8; }
        public void setRetrieved() { flag |= 8; }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String uId;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.setContent(content);
        return m;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType t) { this.conversationType = t; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection d) { this.messageDirection = d; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public ReceivedStatus getReceivedStatus() { return receivedStatus; }
    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) {
        this.content = content;
        if (content != null) {
            String name = MessageContent.objectNameOf(content.getClass());
            if (name != null) objectName = name;
        }
    }

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getUId() { return uId; }
    public void setUId(String uId) { this.uId = uId; }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", " + conversationType + ":" + targetId + ", from=" + senderUserId
                + ", " + objectName + ", " + messageDirection + ", " + sentStatus + "}";
    }
}
