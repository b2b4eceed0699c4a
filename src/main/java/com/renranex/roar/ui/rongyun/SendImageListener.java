/*
 * For each picked image URI, builds a RongIM image or GIF message and passes its content to a
 * checkFromShuMei request instead of sending it directly, handing ImageSendCallback the check's
 * type along with every original argument of onSendImage. Each URI that passes the file checks
 * yields one message and one enqueued request, and the loop does not wait for any of them.
 */
package com.renranex.roar.ui.rongyun;

import android.net.Uri;
import android.text.TextUtils;

import com.renranex.roar.network.repository.AppApiRepository;

import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.List;

class SendImageListener implements SendImageManager.OnSendImageListener {
    final ConversationDynamicActivity activity;

    SendImageListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendImage(Conversation.ConversationType conversationType, final String targetId, List<Uri> imageList,
                            boolean hasOriginalImage, boolean compulaySurnoopEnabled, long burnDuration) {
        // URIs with an empty path or whose file does not exist are skipped silently, so an empty
        // list or a list of missing files enqueues nothing.
        for (Uri uri : imageList) {
            if (!TextUtils.isEmpty(uri.getPath())) {
                if (!new File(uri.getPath()).exists()) {
                    continue;
                }
                MessageContent msg = null;
                // The suffix test is case-sensitive: "a.gif" becomes a GIFMessage, "a.GIF" an
                // ImageMessage, which gets the same URI as both thumbnail and local source.
                if (uri.getPath().endsWith("gif")) {
                    msg = GIFMessage.obtain(uri);
                } else {
                    /** hasOriginalImage 为是否发送原图 */
                    msg = ImageMessage.obtain(uri, uri, hasOriginalImage);
                }

                /** 添加阅后即焚属性 */
                if (compulaySurnoopEnabled) {
                    // burnDuration is applied only when compulaySurnoopEnabled is set; otherwise
                    // no destruct time is set here.
                    msg.setDestructTime(burnDuration);
                }
                Message message = Message.obtain(targetId, conversationType, msg);
                MessageContent messageContent = message.getContent();
                String type = "";
                String imgPath = "";
                String imgName = null;
                if (messageContent instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) messageContent;
                    imgPath = textMessage.getContent();
                    imgName = message.getTargetId();
                    type = "txt";
                } else if (messageContent instanceof ImageMessage) {
                    ImageMessage imgMessage = (ImageMessage) messageContent;
                    Uri imagePath = imgMessage.getLocalUri();
                    // For image and GIF content the local path goes through GetImageStr to form
                    // imgPath, the target id is sent as imgName, and both use the type "img".
                    imgPath = ConversationDynamicActivity.GetImageStr(imagePath.getPath());
                    imgName = message.getTargetId();
                    type = "img";
                } else if (messageContent instanceof GIFMessage) {
                    GIFMessage imgMessage = (GIFMessage) messageContent;
                    Uri imagePath = imgMessage.getLocalUri();
                    imgPath = ConversationDynamicActivity.GetImageStr(imagePath.getPath());
                    imgName = message.getTargetId();
                    type = "img";
                }
                // The callback is given the whole imageList, not only the URI handled in this
                // pass.
                String finalType = type;
                // 数美内容审核
                AppApiRepository.INSTANCE.checkFromShuMei(type, imgPath, imgName)
                        .enqueue(new ImageSendCallback(SendImageListener.this, finalType,
                                conversationType, targetId, imageList,
                                hasOriginalImage, compulaySurnoopEnabled, burnDuration));
            }
        }
    }
}
