// Stand-in for RongCloud IMLib's RongIMClient. The real service can't be had here, so this is a small
// in-process IM: connect() has the IM server (stand-in server, ChatRoutes) check the token, sent messages
// are kept in memory per conversation and handed to the IM server, which passes them on to the receiver;
// incoming messages are delivered through receiveMessage(...). Results are reported on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    // ---- callback and listener types ----

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        PARAMETER_ERROR(33003, "parameter error"),
        IPC_DISCONNECT(-2, "not connected"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        RC_MSG_NOT_FOUND(33001, "message not found"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        NOT_IN_DISCUSSION(21406, "not in discussion"),
        NOT_IN_GROUP(22406, "not in group"),
        NOT_IN_CHATROOM(23406, "not in chatroom");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() { return code; }

        public String getMessage() { return message; }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.code == code) return c;
            }
            return UNKNOWN;
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum ConnectionStatus {
        CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, SIGN_OUT
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** @param left how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, String typingContentType);
    }

    /** Told about every change of the message store (a conversation's messages, extras or unread count). */
    public interface StoreObserver {
        void onStoreChanged(Conversation.ConversationType type, String targetId);
    }

    public abstract static class ResultCallback<T> {
        public ResultCallback() {
        }

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public OperationCallback() {
        }

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public ConnectCallback() {
        }

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
        public GetBlacklistCallback() {
        }
    }

    public abstract static class SendImageMessageCallback {
        public SendImageMessageCallback() {
        }

        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    // ---- state ----

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Context appContext;
    private static String appKey;
    private static OnReceiveMessageListener receiveMessageListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static TypingStatusListener typingStatusListener;
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();

    static {
        for (Class<? extends MessageContent> c : Arrays.asList(TextMessage.class, ImageMessage.class,
                VoiceMessage.class, GIFMessage.class, RichContentMessage.class, LocationMessage.class,
                InformationNotificationMessage.class)) {
            messageTypes.put(MessageContent.objectNameOf(c), c);
        }
    }

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        String title;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** Each user's conversations, as a device keeps one store per signed-in user. */
    private final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private Map<String, Conv> conversations = new LinkedHashMap<>();
    private final Set<String> blacklist = new LinkedHashSet<>();
    private String token;
    private final List<StoreObserver> storeObservers = new CopyOnWriteArrayList<>();
    private final Map<String, String> typingStatus = new HashMap<>();
    private int nextMessageId = 1;
    private String currentUserId;
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client in a new app process: nothing connected, observed or kept in memory yet. */
    public static void init(Context context, String key) {
        appContext = context == null ? null : context.getApplicationContext();
        appKey = key;
        synchronized (INSTANCE) {
            // Every user's conversations are wiped here because this stub keeps messages only in
            // memory, so history lasts only as long as the process. RongCloud's IMLib instead
            // keeps messages in an on-device database that survives app restarts.
            INSTANCE.stores.clear();
            INSTANCE.conversations = new LinkedHashMap<>();
            INSTANCE.blacklist.clear();
            INSTANCE.token = null;
            INSTANCE.currentUserId = null;
            INSTANCE.status = ConnectionStatus.DISCONNECTED;
        }
        INSTANCE.storeObservers.clear();
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAppKey() {
        return appKey;
    }

    // ---- connection ----

    /**
     * Connects the user the token names (tokens are issued by the IM server as "userId:secret"): the IM
     * server checks the token, then the messages kept for the user while away are pulled in.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (TextUtils.isEmpty(token)) {
            client.setStatus(ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) post(callback::onTokenIncorrect);
            return client;
        }
        client.setStatus(ConnectionStatus.CONNECTING);
        // The token is checked by posting it to the app's own server through ImServer, which also
        // supplies the user id, the blacklist and the messages kept for the user while offline.
        // RongCloud's IMLib connects to RongCloud's own servers for all of this.
        IM_SERVER.execute(() -> {
            JSONObject reply = ImServer.call("im/connect", token);
            int code = reply.optInt("code", -1);
            if (code != 0) {
                client.setStatus(code == 31004 ? ConnectionStatus.TOKEN_INCORRECT : ConnectionStatus.NETWORK_UNAVAILABLE);
                if (callback != null) {
                    post(() -> {
                        if (code == 31004) callback.onTokenIncorrect();
                        else callback.onError(ErrorCode.IPC_DISCONNECT);
                    });
                }
                return;
            }
            final String userId = reply.optString("user_id");
            JSONArray black = ImServer.call("im/blacklist", token).optJSONArray("user_ids");
            synchronized (client) {
                client.token = token;
                client.currentUserId = userId;
                client.conversations = client.stores.computeIfAbsent(userId, k -> new LinkedHashMap<>());
                client.blacklist.clear();
                for (int i = 0; black != null && i < black.length(); i++) client.blacklist.add(black.optString(i));
            }
            client.setStatus(ConnectionStatus.CONNECTED);
            if (callback != null) post(() -> callback.onSuccess(userId));
            JSONArray kept = ImServer.call("im/pull", token).optJSONArray("messages");
            for (int i = 0; kept != null && i < kept.length(); i++) {
                JSONObject m = kept.optJSONObject(i);
                MessageContent content = decodeContent(m.optString("object_name"),
                        m.optString("content").getBytes(StandardCharsets.UTF_8));
                if (content == null) continue;
                Message message = Message.obtain(m.optString("sender_id"),
                        Conversation.ConversationType.valueOf(m.optString("type")), content);
                message.setSenderUserId(m.optString("sender_id"));
                message.setSentTime(m.optLong("sent_time"));
                // Each pulled message is delivered on its own through receiveMessage, so the
                // receive listener always gets 0 as the count of messages still to come in the
                // batch. RongCloud's IMLib counts down the remaining messages while it delivers an
                // offline batch.
                client.receiveMessage(message);
            }
        });
        return client;
    }

    public void disconnect() {
        setStatus(ConnectionStatus.DISCONNECTED);
    }

    /** Disconnects and forgets the user; the local store stays as it is. */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
            token = null;
        }
        setStatus(ConnectionStatus.SIGN_OUT);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    private void setStatus(final ConnectionStatus newStatus) {
        synchronized (this) {
            if (status == newStatus) return;
            status = newStatus;
        }
        final ConnectionStatusListener l = connectionStatusListener;
        if (l != null) post(() -> l.onChanged(newStatus));
    }

    // ---- message types ----

    public static void registerMessageType(Class<? extends MessageContent> type) {
        String name = MessageContent.objectNameOf(type);
        if (name == null) {
            // A class without @MessageTag makes this stub throw an unchecked
            // IllegalArgumentException. RongCloud's IMLib instead declares and throws its own
            // AnnotationNotFoundException here.
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (messageTypes) {
            messageTypes.put(name, type);
        }
    }

    /** Decodes JSON bytes into the body class registered under objectName, or null if none is. */
    public static MessageContent decodeContent(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(objectName);
        }
        if (type == null) return null;
        try {
            Constructor<? extends MessageContent> c = type.getDeclaredConstructor(byte[].class);
            c.setAccessible(true);
            return c.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public void addStoreObserver(StoreObserver observer) {
        // The store observers, together with notifyStoreChanged and refreshMessage, exist only in
        // this stub and have no counterpart in RongCloud's IMLib. An observer that is already
        // registered is not added a second time.
        if (observer != null && !storeObservers.contains(observer)) storeObservers.add(observer);
    }

    public void removeStoreObserver(StoreObserver observer) {
        storeObservers.remove(observer);
    }

    // ---- incoming ----

    /** Delivers an incoming message from senderUserId; the body is given as its type name and JSON bytes. */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  String objectName, byte[] data) {
        MessageContent content = decodeContent(objectName, data);
        if (content == null) return null;
        return receiveMessage(type, targetId, senderUserId, content);
    }

    /** Delivers an incoming message from senderUserId in the conversation (type, targetId). */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setSentTime(System.currentTimeMillis());
        return receiveMessage(m);
    }

    /**
     * Delivers an incoming message: it is stored (when its type is persisted), counted as unread (when
     * counted) and handed to the receive listener on the main thread.
     */
    public Message receiveMessage(final Message message) {
        // Incoming messages enter the client only through the receiveMessage overloads, which fill
        // in any missing times, uid and status before storing the message. RongCloud's IMLib has
        // no public method like this, because its messages arrive from its own connection.
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getReceivedTime() == 0) message.setReceivedTime(System.currentTimeMillis());
        if (message.getSentTime() == 0) message.setSentTime(message.getReceivedTime());
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
        if (message.getSentStatus() == null) message.setSentStatus(Message.SentStatus.RECEIVED);
        int flag = message.getContent() == null ? MessageTag.NONE : MessageContent.flagOf(message.getContent().getClass());
        synchronized (this) {
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                Conv c = conv(message.getConversationType(), message.getTargetId(), true);
                message.setMessageId(nextMessageId++);
                c.messages.add(message);
                if ((flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED && !message.getReceivedStatus().isRead()) {
                    c.unread++;
                }
            }
        }
        changed(message.getConversationType(), message.getTargetId());
        final OnReceiveMessageListener l = receiveMessageListener;
        // The second argument is always 0, even while connect() is delivering a batch of pulled
        // messages one after another.
        if (l != null) post(() -> l.onReceived(message, 0));
        return message;
    }

    // ---- sending ----

    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        return sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public Message sendMessage(final Message message, String pushContent, String pushData,
                               final IRongCallback.ISendMessageCallback callback) {
        final boolean stored = attachOutgoing(message);
        if (callback != null && stored) post(() -> callback.onAttached(message));
        deliver(message, error -> {
            finishOutgoing(message, error);
            if (callback != null) {
                post(() -> {
                    if (error == null) callback.onSuccess(message);
                    else callback.onError(message, error);
                });
            }
        });
        return message;
    }

    private interface Sent {
        void done(ErrorCode error);
    }

    /** Hands the message to the IM server, which passes it on to the receiver; done gets null on success. */
    private void deliver(final Message message, final Sent done) {
        final ErrorCode error = sendError(message);
        final String myToken;
        synchronized (this) {
            myToken = token;
        }
        if (error != null) {
            done.done(error);
            return;
        }
        IM_SERVER.execute(() -> {
            // Media goes to the IM server's file store first; the message carries its address.
            MessageContent content = message.getContent();
            if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
                // The file goes to the app's server through ImServer, and the returned address
                // becomes the message's remote URI. RongCloud's IMLib uploads media to its own
                // file storage instead.
                String url = ImServer.upload(myToken, ((ImageMessage) content).getLocalUri());
                if (url == null) {
                    done.done(ErrorCode.UNKNOWN);
                    return;
                }
                ((ImageMessage) content).setRemoteUri(android.net.Uri.parse(url));
            } else if (content instanceof VoiceMessage && ((VoiceMessage) content).getUri() != null
                    && "file".equals(((VoiceMessage) content).getUri().getScheme())) {
                String url = ImServer.upload(myToken, ((VoiceMessage) content).getUri());
                if (url == null) {
                    done.done(ErrorCode.UNKNOWN);
                    return;
                }
                ((VoiceMessage) content).setUri(android.net.Uri.parse(url));
            }
            byte[] data = content.encode();
            JSONObject reply = ImServer.call("im/send", myToken, "type", message.getConversationType().name(),
                    "target_id", message.getTargetId(), "object_name", message.getObjectName(),
                    "content", data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
            int code = reply.optInt("code", -1);
            if (code == 0 && reply.has("sent_time")) message.setSentTime(reply.optLong("sent_time"));
            done.done(code == 0 ? null : ErrorCode.valueOf(code));
        });
    }

    public Message sendImageMessage(final Message message, String pushContent, String pushData,
                                    final SendImageMessageCallback callback) {
        final boolean stored = attachOutgoing(message);
        if (callback != null && stored) post(() -> callback.onAttached(message));
        deliver(message, error -> {
            finishOutgoing(message, error);
            if (callback != null) {
                post(() -> {
                    if (error == null) {
                        // Progress is reported only once, as 100 just before onSuccess, after the
                        // upload and send have already finished. RongCloud's IMLib reports
                        // progress step by step during the upload.
                        callback.onProgress(message, 100);
                        callback.onSuccess(message);
                    } else {
                        callback.onError(message, error);
                    }
                });
            }
        });
        return message;
    }

    private boolean attachOutgoing(Message message) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
        int flag = message.getContent() == null ? MessageTag.NONE : MessageContent.flagOf(message.getContent().getClass());
        synchronized (this) {
            message.setSenderUserId(currentUserId);
            if ((flag & MessageTag.ISPERSISTED) == 0) return false;
            conv(message.getConversationType(), message.getTargetId(), true).messages.add(message);
            message.setMessageId(nextMessageId++);
        }
        changed(message.getConversationType(), message.getTargetId());
        return true;
    }

    private synchronized ErrorCode sendError(Message message) {
        if (message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId())) {
            return ErrorCode.PARAMETER_ERROR;
        }
        if (status != ConnectionStatus.CONNECTED) return ErrorCode.IPC_DISCONNECT;
        return null;
    }

    private void finishOutgoing(Message message, ErrorCode error) {
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        changed(message.getConversationType(), message.getTargetId());
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        synchronized (this) {
            typingStatus.put(key(type, targetId), typingContentType);
        }
        final TypingStatusListener l = typingStatusListener;
        if (l != null) post(() -> l.onTypingStatusChanged(type, targetId, typingContentType));
    }

    public synchronized String getTypingStatus(Conversation.ConversationType type, String targetId) {
        return typingStatus.get(key(type, targetId));
    }

    // ---- inserting local messages ----

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         ResultCallback<Message> callback) {
        return insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content,
                System.currentTimeMillis(), callback);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        int flag = content == null ? MessageTag.NONE : MessageContent.flagOf(content.getClass());
        synchronized (this) {
            Conv c = conv(type, targetId, true);
            m.setMessageId(nextMessageId++);
            insertByTime(c.messages, m);
            if ((flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED && !m.getReceivedStatus().isRead()) c.unread++;
        }
        changed(type, targetId);
        result(callback, m);
        return m;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                         Message.SentStatus sentStatus, MessageContent content, long sentTime,
                                         ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus == null ? Message.SentStatus.SENT : sentStatus);
        m.setSentTime(sentTime);
        synchronized (this) {
            m.setSenderUserId(currentUserId);
            Conv c = conv(type, targetId, true);
            m.setMessageId(nextMessageId++);
            insertByTime(c.messages, m);
        }
        changed(type, targetId);
        result(callback, m);
        return m;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                         Message.SentStatus sentStatus, MessageContent content,
                                         ResultCallback<Message> callback) {
        return insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    private static void insertByTime(List<Message> list, Message m) {
        int i = list.size();
        while (i > 0 && list.get(i - 1).getSentTime() > m.getSentTime()) i--;
        list.add(i, m);
    }

    // ---- queries ----

    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        Set<Conversation.ConversationType> wanted = types == null || types.length == 0
                ? null : new LinkedHashSet<>(Arrays.asList(types));
        for (Conv c : conversations.values()) {
            if (wanted == null || wanted.contains(c.type)) list.add(snapshot(c));
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        result(callback, getConversationList(types));
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Conv c = conv(type, targetId, false);
        return c == null ? null : snapshot(c);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        result(callback, getConversation(type, targetId));
    }

    private Conversation snapshot(Conv c) {
        Conversation conv = Conversation.obtain(c.type, c.targetId, c.title);
        conv.setUnreadMessageCount(c.unread);
        if (!c.messages.isEmpty()) {
            Message last = c.messages.get(c.messages.size() - 1);
            conv.setLatestMessage(last.getContent());
            conv.setLatestMessageId(last.getMessageId());
            conv.setObjectName(last.getObjectName());
            conv.setSenderUserId(last.getSenderUserId());
            if (last.getContent() != null && last.getContent().getUserInfo() != null) {
                conv.setSenderUserName(last.getContent().getUserInfo().getName());
            }
            conv.setSentTime(last.getSentTime());
            conv.setReceivedTime(last.getReceivedTime());
            conv.setSentStatus(last.getSentStatus());
            conv.setReceivedStatus(last.getReceivedStatus());
        }
        return conv;
    }

    /** The newest count messages of the conversation, newest first. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        Conv c = conv(type, targetId, false);
        List<Message> list = new ArrayList<>();
        if (c == null) return list;
        for (int i = c.messages.size() - 1; i >= 0 && list.size() < count; i--) list.add(c.messages.get(i));
        return list;
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        result(callback, getLatestMessages(type, targetId, count));
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                         int oldestMessageId, int count) {
        Conv c = conv(type, targetId, false);
        List<Message> list = new ArrayList<>();
        if (c == null) return list;
        int i = c.messages.size() - 1;
        if (oldestMessageId > 0) {
            while (i >= 0 && c.messages.get(i).getMessageId() != oldestMessageId) i--;
            i--;
        }
        for (; i >= 0 && list.size() < count; i--) list.add(c.messages.get(i));
        return list;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        result(callback, getHistoryMessages(type, targetId, oldestMessageId, count));
    }

    public synchronized Message getMessage(int messageId) {
        for (Conv c : conversations.values()) {
            for (Message m : c.messages) {
                if (m.getMessageId() == messageId) return m;
            }
        }
        return null;
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message m = getMessage(messageId);
        if (m == null) error(callback, ErrorCode.RC_MSG_NOT_FOUND);
        else result(callback, m);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (this) {
            for (Conv c : conversations.values()) {
                for (Message m : c.messages) {
                    if (uid != null && uid.equals(m.getUId())) found = m;
                }
            }
        }
        if (found == null) error(callback, ErrorCode.RC_MSG_NOT_FOUND);
        else result(callback, found);
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Conv c = conv(type, targetId, false);
        return c == null ? 0 : c.unread;
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        result(callback, getUnreadCount(type, targetId));
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int total = 0;
        for (Conversation c : getConversationList(types)) total += c.getUnreadMessageCount();
        return total;
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        result(callback, getUnreadCount(types));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        result(callback, getUnreadCount());
    }

    // ---- changes ----

    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conv c = conv(type, targetId, false);
            if (c == null) return false;
            c.unread = 0;
            for (Message m : c.messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) m.getReceivedStatus().setRead();
            }
        }
        changed(type, targetId);
        return true;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        result(callback, clearMessagesUnreadStatus(type, targetId));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        changed(type, targetId);
        result(callback, removed);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conv c = conv(type, targetId, false);
            if (c != null) {
                c.messages.clear();
                c.unread = 0;
            }
        }
        changed(type, targetId);
        result(callback, true);
    }

    /** Removes every conversation of the given types (all types when none are given). */
    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        List<Conversation> removed = getConversationList(types);
        synchronized (this) {
            for (Conversation c : removed) conversations.remove(key(c.getConversationType(), c.getTargetId()));
        }
        for (Conversation c : removed) changed(c.getConversationType(), c.getTargetId());
        result(callback, true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            error(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        List<Conv> touched = new ArrayList<>();
        synchronized (this) {
            for (Conv c : conversations.values()) {
                for (int id : messageIds) {
                    for (int i = c.messages.size() - 1; i >= 0; i--) {
                        if (c.messages.get(i).getMessageId() == id) {
                            c.messages.remove(i);
                            if (!touched.contains(c)) touched.add(c);
                        }
                    }
                }
            }
        }
        for (Conv c : touched) changed(c.type, c.targetId);
        result(callback, !touched.isEmpty());
    }

    public boolean setMessageExtra(int messageId, String extra) {
        Message m = getMessage(messageId);
        if (m == null) return false;
        m.setExtra(extra);
        changed(m.getConversationType(), m.getTargetId());
        return true;
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        if (setMessageExtra(messageId, extra)) result(callback, true);
        else error(callback, ErrorCode.RC_MSG_NOT_FOUND);
    }

    /** Tells the store observers that something shown from the store changed (e.g. a user's info). */
    public void notifyStoreChanged(Conversation.ConversationType type, String targetId) {
        changed(type, targetId);
    }

    /** Tells the store observers that a message changed in place (e.g. its body was edited). */
    public void refreshMessage(Message message) {
        if (message != null) changed(message.getConversationType(), message.getTargetId());
    }

    // ---- blacklist ----

    public void addToBlacklist(String userId, OperationCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        blacklistCall("im/blacklist/add", userId, callback, () -> blacklist.add(userId));
    }

    /** Tells the IM server, then changes the local copy of the list. */
    private void blacklistCall(final String path, final String userId, final OperationCallback callback,
                               final Runnable local) {
        final String myToken;
        synchronized (this) {
            myToken = token;
        }
        IM_SERVER.execute(() -> {
            // The blacklist change goes to the app's server, and the local set only changes when
            // that server replies with code 0. Calls made before connect() send the token as the
            // text "null", because String.valueOf is applied to a null token.
            int code = ImServer.call(path, myToken, "user_id", userId).optInt("code", -1);
            if (code == 0) {
                synchronized (this) {
                    local.run();
                }
            }
            if (callback != null) {
                post(() -> {
                    if (code == 0) callback.onSuccess();
                    else callback.onError(ErrorCode.valueOf(code));
                });
            }
        });
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklistCall("im/blacklist/remove", userId, callback, () -> blacklist.remove(userId));
    }

    public void getBlacklist(GetBlacklistCallback callback) {
        String[] ids;
        synchronized (this) {
            ids = blacklist.toArray(new String[0]);
        }
        result(callback, ids);
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        boolean in;
        synchronized (this) {
            in = blacklist.contains(userId);
        }
        result(callback, in ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    // ---- helpers ----

    /** Calls to the IM server run in order, off the main thread. */
    private static final java.util.concurrent.ExecutorService IM_SERVER =
            java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "im-server");
                t.setDaemon(true);
                return t;
            });

    /** The IM server's HTTP endpoints, on the app's server (the setting of UrlConfig). */
    private static final class ImServer {
        /** Uploads a local file to the IM server's file store; its address, or null when it can't be read or sent. */
        static String upload(String token, android.net.Uri file) {
            try {
                byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(file.getPath()).toPath());
                HttpURLConnection c = (HttpURLConnection) new URL(com.renranex.roar.config.UrlConfig.getServer()
                        + "im/upload?token=" + URLEncoder.encode(String.valueOf(token), "UTF-8")
                        + "&name=" + URLEncoder.encode(new java.io.File(file.getPath()).getName(), "UTF-8")).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(bytes);
                }
                try (InputStream in = c.getInputStream()) {
                    JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    return reply.optInt("code", -1) == 0 ? reply.optString("url") : null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        /** Posts the token and the name/value pairs; the JSON reply, or code -1 when the server can't be reached. */
        static JSONObject call(String path, String token, String... fields) {
            try {
                StringBuilder form = new StringBuilder("token=").append(URLEncoder.encode(String.valueOf(token), "UTF-8"));
                for (int i = 0; i + 1 < fields.length; i += 2) {
                    form.append('&').append(fields[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
                }
                HttpURLConnection c = (HttpURLConnection) new URL(
                        com.renranex.roar.config.UrlConfig.getServer() + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = c.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                    return new JSONObject(bytes.toString("UTF-8"));
                }
            } catch (Exception e) {
                JSONObject failed = new JSONObject();
                try {
                    failed.put("code", -1);
                } catch (org.json.JSONException ignored) {
                    // put of an int doesn't fail
                }
                return failed;
            }
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "?" : type.getName()) + ":" + targetId;
    }

    private Conv conv(Conversation.ConversationType type, String targetId, boolean create) {
        String k = key(type, targetId);
        Conv c = conversations.get(k);
        if (c == null && create) {
            c = new Conv(type, targetId);
            conversations.put(k, c);
        }
        return c;
    }

    private void changed(final Conversation.ConversationType type, final String targetId) {
        if (storeObservers.isEmpty()) return;
        post(() -> {
            for (StoreObserver o : storeObservers) o.onStoreChanged(type, targetId);
        });
    }

    private static <T> void result(final ResultCallback<T> callback, final T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    private static void error(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback != null) post(() -> callback.onError(code));
    }

    /** Runs r on the main thread, after the caller returns (as the real SDK reports asynchronously). */
    public static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            // Without a main looper the callback runs at once on the caller's thread, before the
            // caller returns.
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
