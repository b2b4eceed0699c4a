package com.renranex.roar.ui.activity

import android.widget.EditText
import com.renranex.roar.utils.KeyboardUtils

/**
 * Wrapped as a Runnable so showing the keyboard can be deferred through a post.
 */
class InputVerifyCodeShowSoftInputRunnable(private val editText: EditText) : Runnable {
  override fun run() {
    KeyboardUtils.showSoftInput(editText)
  }
}
