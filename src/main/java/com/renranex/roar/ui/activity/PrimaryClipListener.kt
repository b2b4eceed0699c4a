/*
 * Watches the activity's clipboard manager. When the primary clip changes and holds at least one
 * item, it reads the first item's text.
 */
package com.renranex.roar.ui.activity

import android.content.ClipboardManager

class PrimaryClipListener(private val activity: InputVerifyCodeActivity) : ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        //获取剪贴板管理器：
        if(activity.clipboardManager != null && activity.clipboardManager?.hasPrimaryClip()!!) { // 如果有剪切板内容
            // A missing clip counts as zero items.
            val count = activity.clipboardManager?.primaryClip?.itemCount ?: 0
            if(count > 0){
                //获取复制的内容
                activity.clipboardManager?.primaryClip?.getItemAt(0)?.text
            }
        }
    }
}
