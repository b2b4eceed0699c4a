/*
 * Builds a test summon message from the current user's cached info and hands it to
 * SummonMsgNotifier, one second after the click.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.Message
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.UserHelper
import kotlin.jvm.internal.Ref

internal object SummonMsgClickListener : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val msg = Message.SummonMsg()
        // The notifier gets the message through this reference, not as a direct argument.
        val ref = Ref.ObjectRef<Message.SummonMsg>()
        ref.element = msg
        msg.mData = Message.SummonMsg.Data().apply {
            // Fixed long text, which exercises how the message layout handles long content.
            content = "测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息测试消息我"
            call_id = UserHelper.getUserId().toString()
            user = SimpleUserResult().apply {
                // These become null when no user info is cached.
                level = UserHelper.getUserInfo()?.level
                id = UserHelper.getUserId()
                avatar = UserHelper.getUserInfo()?.avatar
                // This second assignment replaces the cached avatar, so the message always carries
                // this fixed URL.
                avatar = "https:\\/\\/img.avatar-host.example\\/100000\\/avatar\\/00000000000000000000000000000000.100000_self.avatar.jpg"
                nickname = UserHelper.getUserInfo()?.nickname
            }
        }
        // Handler() binds to the calling thread's looper, so this needs a thread with a looper,
        // such as the main thread during a click.
        Handler().postDelayed(SummonMsgNotifier(ref), 1000)
    }
}
