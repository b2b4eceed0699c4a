/*
 * Decides whether a batch of images is sent after a content-risk check. A successful reply of type
 * "img" with code 1100 and at least one image result lets the first image's risk level decide:
 * REJECT blocks the send. Any other level sends the images through SendImageManager and, in
 * private chats, a typing status. An unsuccessful HTTP status or a network failure sends the
 * images anyway. A nonzero risk type on the first image is reported through privateChatState
 * whether or not the images were sent.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.ShuMeiRetResult;
import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;

import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageSendCallback implements Callback<ShuMeiRetResult> {
    final String type;
    final Conversation.ConversationType targetConversationType;
    final String targetId;
    final List images;
    final long timestamp;
    final boolean videoFlags;
    /**
     * Gives access to the activity's conversationType and targetId for the typing status.
     */
    final SendImageListener checkRunnable;
    final boolean videoFlags2;

    /**
     * hasOriginalImage, burnAfterReading and burnDuration are stored as videoFlags, videoFlags2
     * and timestamp. They are passed to sendImages unchanged, in the order given here.
     */
    ImageSendCallback(SendImageListener checkRunnable, String type, Conversation.ConversationType conversationType, String targetId, List imageList, boolean hasOriginalImage, boolean burnAfterReading, long burnDuration) {
        this.checkRunnable = checkRunnable;
        this.type = type;
        this.targetConversationType = conversationType;
        this.targetId = targetId;
        this.images = imageList;
        this.videoFlags = hasOriginalImage;
        this.videoFlags2 = burnAfterReading;
        this.timestamp = burnDuration;
    }

    @Override
    public void onResponse(Call<ShuMeiRetResult> call, Response<ShuMeiRetResult> response) {
        // Starts true and turns false only on REJECT or on a successful reply that is not a usable
        // image result. Only then does the failure toast show.
        boolean checkOkFlags = true;
        if (response.isSuccessful()) {
            LogUtils.i("xxxx", "checkShuMeiTxt() code= " + ((ShuMeiRetResult) response.body()).getCode() + ",msg" + ((ShuMeiRetResult) response.body()).getServerMsg() + "requestId=" + ((ShuMeiRetResult) response.body()).getRequestId());
            // All three conditions are needed. A successful reply with another code, another type,
            // or an empty imgs list falls to the else branch and blocks sending.
            if (this.type.equals("img") && ((ShuMeiRetResult) response.body()).getCode() == 1100 && ((ShuMeiRetResult) response.body()).getImgs().size() >= 1) {
                // Only the first image's risk level is checked, yet the whole images list is sent
                // when it passes.
                if ("REJECT".equals(((ShuMeiRetResult.ImgData) ((ShuMeiRetResult) response.body()).getImgs().get(0)).getRiskLevel())) {
                    checkOkFlags = false;
                } else {
                    SendImageManager.getInstance().sendImages(this.targetConversationType, this.targetId, this.images, this.videoFlags, this.videoFlags2, this.timestamp);
                    // The typing status uses the activity's own conversation type and target id,
                    // not the fields here. Any exception from it is swallowed, so the send already
                    // made stands.
                    try {
                        if (this.checkRunnable.activity.conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            RongIMClient.getInstance().sendTypingStatus(this.checkRunnable.activity.conversationType, this.checkRunnable.activity.targetId, "RC:ImgMsg");
                        }
                    } catch (Exception e) {
                    }
                    LogUtils.i("xxxx", "checkShuMeiTxt() img code= " + ((ShuMeiRetResult) response.body()).getCode());
                }

                // Runs for passing and rejected images alike. Exceptions while reading the detail
                // are swallowed, so they never affect the toast decision.
                try {
                    if (((ShuMeiRetResult.ImgData) ((ShuMeiRetResult) response.body()).getImgs().get(0)).getDetail() != null && ((ShuMeiRetResult.ImgData) ((ShuMeiRetResult) response.body()).getImgs().get(0)).getDetail().getRiskType() != 0) {
                        AppApiRepository.INSTANCE.privateChatState(UserHelper.getUserId(), ((ShuMeiRetResult.ImgData) ((ShuMeiRetResult) response.body()).getImgs().get(0)).getDetail().getRiskType(), UserHelper.INSTANCE.getAccessToken()).enqueue(new ImageRiskStateCallback(this));
                    }
                } catch (Exception e2) {
                }
            } else {
                checkOkFlags = false;
            }
        } else {
            // An unsuccessful HTTP status sends the images exactly as a passing check does, and no
            // toast follows because checkOkFlags stays true.
            SendImageManager.getInstance().sendImages(this.targetConversationType, this.targetId, this.images, this.videoFlags, this.videoFlags2, this.timestamp);
            try {
                if (this.checkRunnable.activity.conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    RongIMClient.getInstance().sendTypingStatus(this.checkRunnable.activity.conversationType, this.checkRunnable.activity.targetId, "RC:ImgMsg");
                }
            } catch (Exception e3) {
            }
            LogUtils.i("xxxx", "network err checkShuMeiTxt() checkOkFlags =" + this.checkRunnable.activity.imgChecking);
        }

        if (!checkOkFlags) {
            ToastUtils.showToast("内容违规，发送失败");
        }
    }

    @Override
    public void onFailure(Call<ShuMeiRetResult> call, Throwable t) {
        // A network failure also sends the images and shows no toast.
        SendImageManager.getInstance().sendImages(this.targetConversationType, this.targetId, this.images, this.videoFlags, this.videoFlags2, this.timestamp);
        try {
            if (this.checkRunnable.activity.conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(this.checkRunnable.activity.conversationType, this.checkRunnable.activity.targetId, "RC:ImgMsg");
            }
        } catch (Exception e) {
        }
    }
}
