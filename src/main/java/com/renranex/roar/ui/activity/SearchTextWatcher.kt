/*
 * Shows the search box's clear button only while its text has non-blank content; the other two
 * callbacks do nothing.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.renranex.roar.R

/**
 * 搜索页 - 输入框文本变化监听器
 *
 * 当搜索框内容变化时，根据内容是否为空来控制清空按钮的显示和隐藏
 */
class SearchTextWatcher(
    private val activity: SearchActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val str = s.toString()
        // Trimming first means whitespace-only input such as "  " counts as empty and hides the
        // button.
        if (TextUtils.isEmpty(str.trim())) {
            activity.findViewById<ImageView>(R.id.clearBtn)?.visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.clearBtn)?.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
