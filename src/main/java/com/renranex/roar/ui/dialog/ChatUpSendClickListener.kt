/*
 * Opens the text publish dialog from the common-words dialog. When publishing calls back, a
 * progress spinner shows and a ChatUpCommonWordsRunnable holding this listener is posted to run
 * half a second later.
 */
package com.renranex.roar.ui.dialog

import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import com.renranex.roar.R
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.utils.VoicePlayerManager

/**
 * 点击后弹出添加文字开场白的对话框，并停止语音播放
 */
internal class ChatUpSendClickListener(internal val chatUpDialog: CommonWordsDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        PublishDialog(chatUpDialog.context).showDialog(ChatUpType.TXT.name) {
            startLoadingDelay()
        }
        VoicePlayerManager.getInstance().stop()
    }

    /**
     * 显示加载进度，半秒后执行后续操作
     */
    private fun startLoadingDelay() {
        // If no loadProgress view is found, nothing is shown, but the delayed runnable is still
        // posted.
        chatUpDialog.findViewById<ProgressBar>(R.id.loadProgress)?.visibility = View.VISIBLE
        // The spinner shows for 500 ms before ChatUpCommonWordsRunnable runs with this listener.
        Handler().postDelayed(ChatUpCommonWordsRunnable(this), 500)
    }
}
