/*
 * Runs a blocking content-risk check on one message and records the verdict in the activity's
 * textCheckPassed. It counts down the latch when done so a waiting thread can read the result.
 * Only TextMessage content is checked, as type "txt". The flag is set true when the reply has code
 * 1100 and a risk level other than REJECT, or when the HTTP status is unsuccessful. The task never
 * sets the flag to false.
 */
package com.renranex.roar.ui.rongyun;

import android.text.TextUtils;

import com.renranex.roar.network.repository.AppApiRepository;
import com.renranex.roar.result.ShuMeiRetResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.UserHelper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import retrofit2.Response;

class TextRiskCheckTask implements Runnable {
    final ConversationDynamicActivity activity;
    final CountDownLatch latch;
    final Message message;

    TextRiskCheckTask(ConversationDynamicActivity conversationDynamicActivity, Message message, CountDownLatch countDownLatch) {
        this.activity = conversationDynamicActivity;
        this.message = message;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        try {
            // For non-text content, type and content stay empty and message_id null, and the check
            // is still sent. Because type is then not "txt", its reply cannot set the flag.
            String type = "";
            MessageContent messageContent = this.message.getContent();
            String content = "";
            String message_id = null;
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                content = textMessage.getContent();
                type = "txt";
                message_id = this.message.getTargetId();
            }
            // execute() is Retrofit's synchronous call and blocks, so run must be called off the
            // main thread.
            Response<ShuMeiRetResult> resultBeanResponse = AppApiRepository.INSTANCE.checkFromShuMei(type, content, message_id).execute();
            if (resultBeanResponse.isSuccessful()) {
                LogUtils.i("xxxx", "checkShuMeiTxt() code= " + resultBeanResponse.body().getCode() + ",msg" + resultBeanResponse.body().getServerMsg() + "requestId=" + resultBeanResponse.body().getRequestId());
                if (type.equals("txt") && resultBeanResponse.body().getCode() == 1100) {
                    if (!resultBeanResponse.body().getRiskLevel().equals("REJECT")) {
                        this.activity.textCheckPassed = true;
                        LogUtils.i("xxxx", "checkShuMeiTxt() txt code= " + resultBeanResponse.body().getCode());
                    }
                    // A reported risk type is forwarded to the server
                    try {
                        // Here detail is a JSON string, parsed for riskType. An absent riskType,
                        // or a riskType of 0, sends no report.
                        if (resultBeanResponse.body().getDetail() != null && !TextUtils.isEmpty(resultBeanResponse.body().getDetail())) {
                            JSONObject jsonObject = new JSONObject(resultBeanResponse.body().getDetail());
                            if (jsonObject.has("riskType")) {
                                int riskType = jsonObject.getInt("riskType");
                                if (riskType != 0) {
                                    AppApiRepository.INSTANCE.privateChatState(UserHelper.getUserId(), riskType, UserHelper.INSTANCE.getAccessToken()).enqueue(new TextRiskStateCallback(this));
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                this.activity.textCheckPassed = true;
                LogUtils.i("xxxx", "network err checkShuMeiTxt() checkOkFlags =" + this.activity.textCheckPassed);
            }
        } catch (Exception e2) {
            // Any exception, including a failed network call, is printed and leaves the flag as it
            // was.
            e2.printStackTrace();
        }
        // countDown sits after the try, so the latch is released on every path, including
        // exceptions.
        this.latch.countDown();
    }
}
