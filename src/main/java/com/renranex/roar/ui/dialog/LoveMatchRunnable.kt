/*
 * Runs the love-match follow-up. With a context, it enters the matched audio room using the
 * dialog's data; otherwise it shows a no-match toast. Either way, it dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ToastUtils

class LoveMatchRunnable(private val dialog:LoveMatchSuccessDialog):Runnable {
    override fun run() {
         if(dialog.mContext!=null){
             EnterRoomHelper.loveMatchEnterAudioRoom(dialog.data?.room_id.toString(),"",dialog.mContext,"推荐-恋爱匹配",dialog.data?.user_id.toString(),dialog.data?.egg)
             dialog.dismiss()
         }else{
             ToastUtils.showToast("暂时没有合适的对象，请稍后重试")
             dialog.dismiss()
         }
    }
}
