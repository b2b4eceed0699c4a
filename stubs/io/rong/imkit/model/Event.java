// Stand-in for RongCloud IMKit's Event: events posted on RongContext's event bus.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {

    /** A custom message could not be sent; text is what the user tried to send. */
    public static class OnCustomMessageSendErrorEvent {
        private final Message message;
        private final String text;

        public OnCustomMessageSendErrorEvent(Message message, String text) {
            this.message = message;
            this.text = text;
        }

        public Message getMessage() { return message; }
        public String getText() { return text; }
    }

    /** The store changed for one conversation (messages, extras, unread count). */
    public static class ConversationChangedEvent {
        private final String targetId;

        public ConversationChangedEvent(String targetId) {
            this.targetId = targetId;
        }

        public String getTargetId() { return targetId; }
    }
}
