/*
 * Each time the clear-cache dialog is shown, the cache size is recomputed and written into its
 * clear-cache label.
 */
package com.renranex.roar.ui.jchat

import android.content.DialogInterface
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.CacheUtils

/**
 * 缓存大小显示处理器
 */
internal class CacheSizeShowListener(
  private val dialog: ClearMoreDialog
) : DialogInterface.OnShowListener {
  override fun onShow(di: DialogInterface?) {
    // The size is read at show time rather than at construction, so it reflects anything cleared
    // since the last showing; the safe call skips the update if the layout has no clearMemV view.
    dialog.findViewById<TextView>(R.id.clearMemV)?.text = "清除缓存(${CacheUtils.getTotalCacheSize(dialog.getContext())})"
  }
}
