/*
 * Handles a tap on a canned chat-up row by sending it through the owning dialog. Text rows become
 * a text message, with mention info attached when there is any. Voice rows are sent from a local
 * file named after the last segment of the audio URL; if that file is not there yet, the download
 * is handed to VoiceDownloadCallback with the file, row, name and this listener. Any exception
 * thrown along the way is caught and ignored, so the tap then sends nothing.
 */
package com.renranex.roar.ui.dialog

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.mvvmlibrary.http.HttpDownloader
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import io.rong.imkit.mention.RongMentionManager
import io.rong.imlib.common.SavePathUtils
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.io.File

class ChatUpItemClickListener(internal val sender: CommonWordsDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        try {
            // A row that is not a CustomChatUpBean gives null, and nothing is sent.
            val row = adapter?.getItem(position) as? CustomChatUpBean

            row?.let{
                // Any type string other than TXT's name takes the voice path.
                if (it.type == ChatUpType.TXT.name){
                    var msg = TextMessage.obtain(it.text)
                    val info = RongMentionManager.getInstance().onSendButtonClick()
                    if (info != null) {
                        msg.mentionedInfo = info
                    }
                    sender.sendMessage(msg)
                }
                else{
                    // A null URL skips sending. Otherwise the last segment becomes the file name,
                    // e.g. ".../a/b.amr" gives "b.amr".
                    var strs = it.voice?.url?.split("/")
                    if (strs != null && strs.isNotEmpty()) {
                        val file = File(SavePathUtils.getSavePath(sender.mContext.cacheDir), if (strs == null || strs.isEmpty()) null else strs[strs.size - 1])
                        // Download the voice file first when it isn't cached yet
                        if (!file.exists()) {
                            HttpDownloader.getInstance().load(it.voice?.url,
                                    VoiceDownloadCallback(file,it,strs,sender.mContext.cacheDir.absolutePath, if (strs == null || strs.isEmpty()) null else strs[strs.size - 1],this))
                        }
                        else {
                            // A missing voice length is sent as 0.
                            sender.sendMessage(VoiceMessage.obtain(Uri.fromFile(file), it.voice?.length ?: 0))
                        }
                    }
                }
            }
        }
        catch (e:Exception){

        }
    }
}
