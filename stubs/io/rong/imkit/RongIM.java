// Stand-in for RongCloud IMKit's RongIM: the kit's front door over the in-process RongIMClient. It
// runs the app's send hook around every send, attaches the current user's info, keeps the registered
// message templates, tells unread-count observers, and opens conversations with an Intent on
// rong://<package>/conversation/<type>?targetId=..&title=.. (the app's conversation activity answers it).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Called before a message is sent; return null to cancel it, or the message to send. */
        Message onSend(Message message);

        /** Called after the send; the error code is null on success. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    /** Clicks on the conversation list; returning true means the app handled it. */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, UIConversation conversation);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public enum SentMessageErrorCode {
        UNKNOWN(-1), NOT_IN_DISCUSSION(21406), NOT_IN_GROUP(22406), NOT_IN_CHATROOM(23406),
        REJECTED_BY_BLACKLIST(405), NOT_FOLLOWED(29106);

        private final int code;

        SentMessageErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }

        public static SentMessageErrorCode setValue(int code) {
            for (SentMessageErrorCode c : values()) {
                if (c.code == code) return c;
            }
            return UNKNOWN;
        }
    }

    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates =
            new ConcurrentHashMap<>();

    private OnSendMessageListener sendMessageListener;
    private boolean messageAttachedUserInfo;
    private boolean newComingMessageIconEnabled;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new HashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new HashMap<>();

    static {
        // Incoming messages go to the extension modules first, then to the app's listener.
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                module.onReceivedMessage(message);
            }
            RongIMClient.OnReceiveMessageListener l = receiveMessageListener;
            return l != null && l.onReceived(message, left);
        });
    }

    private final RongIMClient.StoreObserver unreadCounter = (type, targetId) -> notifyUnreadObservers();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongIMClient.getInstance().addStoreObserver(INSTANCE.unreadCounter);
        synchronized (INSTANCE.unreadObservers) {
            INSTANCE.unreadObservers.clear();
            INSTANCE.lastCounts.clear();
        }
        RongContext.init(context);
        RongExtensionManager.getInstance().init(appKey);
    }

    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onConnect(token);
                }
                if (callback != null) callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                if (callback != null) callback.onTokenIncorrect();
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the provider that draws the body class named in its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for this body class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return type == null ? null : templates.get(type);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    // ---- connection and user ----

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onDisconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onDisconnect();
    }

    public RongIMClient.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongContext.getInstance().setCurrentUserInfo(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return RongContext.getInstance().getCurrentUserInfo();
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        this.messageAttachedUserInfo = attached;
    }

    /** Puts fresh info of a user in the cache and redraws the lists that show it. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().putUserInfo(userInfo);
        RongIMClient.getInstance().notifyStoreChanged(null, userInfo == null ? null : userInfo.getUserId());
    }

    public void enableNewComingMessageIcon(boolean enabled) {
        this.newComingMessageIconEnabled = enabled;
    }

    public boolean isNewComingMessageIconEnabled() {
        return newComingMessageIconEnabled;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    // ---- sending ----

    private Message beforeSend(Message message) {
        OnSendMessageListener l = sendMessageListener;
        if (l != null) {
            message = l.onSend(message);
            if (message == null) return null;
        }
        MessageContent content = message.getContent();
        if (messageAttachedUserInfo && content != null && content.getUserInfo() == null) {
            content.setUserInfo(getCurrentUserInfo());
        }
        return message;
    }

    private void afterSend(Message message, RongIMClient.ErrorCode error) {
        OnSendMessageListener l = sendMessageListener;
        if (l != null) l.onSent(message, error == null ? null : SentMessageErrorCode.setValue(error.getValue()));
    }

    /** Sends through the app's send hook; returns null when the hook cancelled the send. */
    public Message sendMessage(Message message, String pushContent, String pushData,
                               final IRongCallback.ISendMessageCallback callback) {
        final Message toSend = beforeSend(message);
        if (toSend == null) return null;
        return RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message m) {
                        if (callback != null) callback.onAttached(m);
                    }

                    @Override
                    public void onSuccess(Message m) {
                        afterSend(m, null);
                        if (callback != null) callback.onSuccess(m);
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                        afterSend(m, errorCode);
                        if (callback != null) callback.onError(m, errorCode);
                    }
                });
    }

    public Message sendImageMessage(Message message, String pushContent, String pushData,
                                    RongIMClient.SendImageMessageCallback callback) {
        return sendImageMessage(message, pushContent, pushData, false, callback);
    }

    /** @param isFull send the original picture rather than a compressed one. */
    public Message sendImageMessage(Message message, String pushContent, String pushData, boolean isFull,
                                    final RongIMClient.SendImageMessageCallback callback) {
        final Message toSend = beforeSend(message);
        if (toSend == null) return null;
        if (isFull && toSend.getContent() instanceof ImageMessage) ((ImageMessage) toSend.getContent()).setIsFull(true);
        return RongIMClient.getInstance().sendImageMessage(toSend, pushContent, pushData,
                new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message m) {
                        if (callback != null) callback.onAttached(m);
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                        afterSend(m, errorCode);
                        if (callback != null) callback.onError(m, errorCode);
                    }

                    @Override
                    public void onSuccess(Message m) {
                        afterSend(m, null);
                        if (callback != null) callback.onSuccess(m);
                    }

                    @Override
                    public void onProgress(Message m, int progress) {
                        if (callback != null) callback.onProgress(m, progress);
                    }
                });
    }

    // ---- store ----

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                         RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content,
                sentTime, callback);
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                         Message.SentStatus sentStatus, MessageContent content, long sentTime,
                                         RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        return RongIMClient.getInstance().getConversationList(types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        return RongIMClient.getInstance().getLatestMessages(type, targetId, count);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getLatestMessages(type, targetId, count, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getUnreadCount(callback, types);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void clearConversations(RongIMClient.ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().clearConversations(callback, types);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(messageId, extra, callback);
    }

    /** Redraws a message whose body or extra changed. */
    public void refreshMessage(Message message) {
        RongIMClient.getInstance().refreshMessage(message);
    }

    // ---- blacklist ----

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    public void getBlacklist(RongIMClient.GetBlacklistCallback callback) {
        RongIMClient.getInstance().getBlacklist(callback);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    // ---- unread observers ----

    /** Tells the observer the unread total of the given types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) return;
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types == null ? new Conversation.ConversationType[0] : Arrays.copyOf(types, types.length));
            lastCounts.remove(observer);
        }
        notifyUnreadObservers();
    }

    private void notifyUnreadObservers() {
        final Map<IUnReadMessageObserver, Integer> changed = new HashMap<>();
        synchronized (unreadObservers) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : unreadObservers.entrySet()) {
                int count = RongIMClient.getInstance().getUnreadCount(e.getValue());
                Integer last = lastCounts.get(e.getKey());
                if (last == null || last != count) {
                    lastCounts.put(e.getKey(), count);
                    changed.put(e.getKey(), count);
                }
            }
        }
        if (!changed.isEmpty()) {
            RongIMClient.post(() -> {
                for (Map.Entry<IUnReadMessageObserver, Integer> e : changed.entrySet()) e.getKey().onCountChanged(e.getValue());
            });
        }
    }

    // ---- opening screens ----

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /**
     * Opens the conversation screen: an ACTION_VIEW Intent on
     * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=.. with the bundle as extras.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle bundle) {
        if (context == null || type == null || targetId == null || targetId.isEmpty()) {
            throw new IllegalArgumentException("context, type and targetId are required");
        }
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId);
        if (title != null) uri.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
