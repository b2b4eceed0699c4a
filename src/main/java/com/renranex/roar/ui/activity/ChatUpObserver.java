/*
 * Handles the result of a chat-up request on MyQZoneActivity. Code 0 swaps the chat-up layout for
 * the visitor layout and broadcasts the target user id through ObserverCenter under
 * ISSUE_KEY_CHAT_UP_SUCCESS. Code 7100 opens DialogManager's dialog, and other codes show the
 * server message. Every outcome except code 0, including a null result, leaves roundLayoutLike
 * enabled.
 */
package com.renranex.roar.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatUpResult;
import com.renranex.roar.ui.dialog.DialogManager;
import com.renranex.roar.utils.ToastUtils;

import unnamed.ActivityMyQzoneBinding;

class ChatUpObserver implements Observer<ChatUpResult> {
    final MyQZoneActivity activity;

    ChatUpObserver(MyQZoneActivity myQZoneActivity) {
        activity = myQZoneActivity;
    }

    @Override
    public void onChanged(ChatUpResult result) {
        if (result != null) {
            if (result.getCode() == 0) {//搭讪成功
                LinearLayout chatUpLayout = ((ActivityMyQzoneBinding) (activity.binding)).chatUpLayout;
                // Each visibility change is followed by a VdsAgent call with the same view and
                // value so the instrumentation records it.
                chatUpLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(chatUpLayout, View.GONE);
                RelativeLayout roundLayoutVisitor = ((ActivityMyQzoneBinding) (activity.binding)).roundLayoutVisitor;
                roundLayoutVisitor.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(roundLayoutVisitor, View.VISIBLE);
                // Observers registered for this key receive the user id, so code outside this
                // activity can react to the success.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CHAT_UP_SUCCESS, result.getUserId());
            } else if (result.getCode() == 7100) {
                DialogManager.INSTANCE.showDialog(activity);
                ((ActivityMyQzoneBinding) (activity.binding)).roundLayoutLike.setEnabled(true);
            } else {
                ToastUtils.showToast(result.getServerMsg());
                ((ActivityMyQzoneBinding) (activity.binding)).roundLayoutLike.setEnabled(true);
            }
        } else {
            ((ActivityMyQzoneBinding) (activity.binding)).roundLayoutLike.setEnabled(true);
        }
    }
}
