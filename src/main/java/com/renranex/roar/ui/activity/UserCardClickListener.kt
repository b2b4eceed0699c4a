/*
 * Opens the current user's own page from the avatar; the ref's element must be an ImageView whose
 * context is an Activity, since both casts throw otherwise.
 */
package com.renranex.roar.ui.activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.renranex.roar.utils.UserHelper
import kotlin.jvm.internal.Ref

/**
 * 我的交友卡片
 */
internal class UserCardClickListener(private val avatarRef: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context: Activity = (avatarRef.element as ImageView).context as Activity
        UserHelper.enterUserPage(context, UserHelper.getUserId(), "我的交友卡片")
    }
}
