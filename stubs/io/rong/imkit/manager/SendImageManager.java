// Stand-in for the IMKit fork's SendImageManager: sends picked pictures (GIFs as GIFMessage, others as
// ImageMessage). Pictures picked in the chat go first to the app's filter listener, which sends the
// ones that pass with sendImages.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;

import java.util.List;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public interface OnSendImageListener {
        void onSendImage(Conversation.ConversationType conversationType, String targetId, List<Uri> imageList,
                         boolean hasOriginalImage, boolean destruct, long destructDuration);
    }

    private OnSendImageListener onSendImageListener;

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void setmOnSendImageLister(OnSendImageListener listener) {
        this.onSendImageListener = listener;
    }

    public void releaseOnSendImageLister() {
        this.onSendImageListener = null;
    }

    /** Pictures the user picked: handed to the filter listener when one is set, else sent at once. */
    public void onImagesPicked(Conversation.ConversationType type, String targetId, List<Uri> images,
                               boolean isFull, boolean destruct, long destructDuration) {
        OnSendImageListener l = onSendImageListener;
        if (l != null) {
            l.onSendImage(type, targetId, images, isFull, destruct, destructDuration);
        } else {
            sendImages(type, targetId, images, isFull, destruct, destructDuration);
        }
    }

    /** Sends each picture as its own message. */
    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> images, boolean isFull,
                           boolean destruct, long destructDuration) {
        if (images == null) return;
        for (Uri uri : images) {
            if (uri == null) continue;
            String path = uri.getPath();
            MessageContent content = path != null && path.toLowerCase().endsWith("gif")
                    ? GIFMessage.obtain(uri) : ImageMessage.obtain(uri, uri, isFull);
            if (destruct) content.setDestructTime(destructDuration);
            Message message = Message.obtain(targetId, type, content);
            if (content instanceof ImageMessage) {
                RongIM.getInstance().sendImageMessage(message, null, null, isFull, null);
            } else {
                RongIM.getInstance().sendMessage(message, null, null, null);
            }
        }
    }
}
