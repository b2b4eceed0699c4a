// Stand-in for RongCloud IMKit's IContainerItemProvider: a provider makes and binds the view of one
// list row; MessageProvider is the base of the app's message-row providers.
package io.rong.imkit.widget.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /** Draws message bodies of type T (the class named by the provider's @ProviderTag). */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<UIMessage> {

        public MessageProvider() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (T) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** One line describing the body, shown in the conversation list. */
        public abstract Spannable getContentSummary(T data);

        public Spannable getContentSummary(Context context, T data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** Default long press: offers to delete the message. */
        public void onItemLongClick(View view, int position, T content, final UIMessage message) {
            if (view == null || message == null || message.getMessage() == null) return;
            try {
                new AlertDialog.Builder(view.getContext())
                        .setItems(new CharSequence[]{"删除"}, (dialog, which) ->
                                RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null))
                        .show();
            } catch (RuntimeException ignored) {
                // Not in an activity window: no menu.
            }
        }
    }
}
