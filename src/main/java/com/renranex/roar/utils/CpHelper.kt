/*
 * Holds CP-related helpers in one object. It picks random greeting and hint texts, preferring
 * lists from CacheManager's flint config and falling back to built-in lists, and it maps a CP
 * value to a fixed percentage label. Request actions go through AppApiRepository calls whose
 * results are handled by callback classes, after guards on the activity and ClickUtils. The state
 * kept here is the stored CpIDSResult, the topMsgViews list that hideCPTopIfNeed hides, and
 * topestCpValue, the top-tier bound that both tier mappings share.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.view.View
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.CpIDSResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.application.RoarBaseApplication
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import unnamed.ActivityTracker
import unnamed.SpHelper

object CpHelper {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: CpHelper = this

    /**
     * Null until setAllSusedCPIds stores a result; the setter and getter only assign and return
     * the reference.
     */
    private var cpIdsResult: CpIDSResult? = null
    /**
     * Not reassigned in this object. A value exactly equal to it is the top tier in
     * getCpHintString and getPercentageString, and larger values fall through to their fallbacks:
     * 100 gives "99%", but 101 gives "78%".
     */
    private var topestCpValue = 100
    /**
     * Picks a random entry from the server's cpIceMsgs when that list is non-empty, otherwise from
     * iceMsg; the isNullOrEmpty check keeps first() away from an empty config list.
     */
    @JvmStatic
    fun getIceString(): String {
        CacheManager.getFlintConfigResult()?.apply {
            if (!cpIceMsgs.isNullOrEmpty()) {
                return cpIceMsgs.shuffled().first()
            }
        }
        return iceMsg.shuffled().first()
    }

    /**
     * Built-in greetings used when the config has none; order does not matter because callers
     * shuffle before taking one.
     */
    val iceMsg = listOf(
        "额，你的头像。。额。。",
        "我妈让我跟你打个招呼",
        "我长得这么好看我觉得我一定要给你打个招呼",
        "你好像我家失散多年的小猫咪",
        "你是不是喜欢我呀", "😊", "hi", "在干嘛", "滴滴滴 在不在不", "戳你一下，看你在干嘛"
    )

    @JvmStatic
    fun showCPRequestTop(cpRequest: Message.UserCPRequest?, context: Activity?) {
        // Only proceeds when the given context is the current one and not finishing, so the
        // request popup never attaches to a background screen.
        if (cpRequest != null && cpRequest.data != null && ActivityTracker.instance().isCurrentActivity(context) && context != null) {
            if (!context.isFinishing) {
                // While OneKeyReplyManager reports its view as shown, no request is made, so
                // nothing from this call appears on top of it.
                if (OneKeyReplyManager.isShowView())return
                // Asks the server for the dialog switch; CpRequestCallback receives the request
                // and the activity and acts on the response.
                AppApiRepository.getCPDlgSwitch().enqueue(CpRequestCallback(cpRequest, context))
            }
        }
    }

    /**
     * Returns silently on null data, a null or finishing activity, or a click that ClickUtils
     * rejects; otherwise agrees to request data.id, and the callback gets the data.
     */
    internal fun doAcceptCp(data: Message.UserCPRequest.Data?, activity: Activity?) {
        if (data == null || activity == null || activity.isFinishing() || !ClickUtils.isValidClick()) return
        AppApiRepository.agreeCpRequest(data.id).enqueue(CpInviteAcceptCallback(data))
    }

    /**
     * Same guard as doAcceptCp, then sends the ignore call for data.id.
     */
    internal fun doIgoreCp(data: Message.UserCPRequest.Data?, activity: Activity?) {
        if (data == null || activity == null || activity.isFinishing() || !ClickUtils.isValidClick()) return
        AppApiRepository.userCpRequestIgonre(data.id).enqueue(RejectSuccessCallback())
    }

    //internal
    internal var topMsgViews  = arrayListOf<View>()

    /**
     * Hides every view currently in topMsgViews through the application; the list is not cleared,
     * so the views stay in it after hiding.
     */
    @JvmStatic
    fun hideCPTopIfNeed() {
        if (topMsgViews.isNotEmpty()) {
            for (view in topMsgViews) {
                RoarBaseApplication.getApplication().hideView(view)
            }
        }
    }

    //私有方法
    private fun sndMessage(targetId: String, content: String) {
        val msgContent = TextMessage(content)
        // Sent as a PRIVATE conversation message to targetId, with the result going to
        // EmptySendCallback.
        RongIM.getInstance().sendMessage(
            io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msgContent), content, null,
            EmptySendCallback()
        )
    }

    private fun sendChat(targetId: String) {
        AppApiRepository.sendChat(targetId).enqueue(DefaultResultCallback())
    }

    fun setAllSusedCPIds(cpIdsResult: CpIDSResult?) {
        this.cpIdsResult = cpIdsResult
    }

    fun getAllSusedCPIds(): CpIDSResult? {
        return cpIdsResult
    }

    /**
     * 按CP值取提示语，优先使用服务端配置的对应档位文案
     */
    fun getCpHintString(cpValue: Int): String {
        // Branches are checked in order, so each upper bound defines a tier. Below 10 maps to
        // index 0 (this includes negatives), 10–29 to 1, 30–49 to 2, 50–59 to 3, 60–79 to 4, 80–89
        // to 5, 90–99 to 6, and exactly 100 to 7. Each tier uses cpReportMsgs[i] only when the
        // list has at least i+1 entries, otherwise it uses otherHint(i+1). For example, 45 with
        // two config entries fails size >= 3 and uses otherHint3. Values above 100 also use
        // otherHint3.
        when {
            cpValue < 10 -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty()) {
                        return cpReportMsgs[0].contents.shuffled().first()
                    }
                }
                return otherHint1.shuffled().first()
            }
            cpValue < 30 -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 2) {
                        return cpReportMsgs[1].contents.shuffled().first()
                    }
                }
                return otherHint2.shuffled().first()
            }
            cpValue < 50 -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 3) {
                        return cpReportMsgs[2].contents.shuffled().first()
                    }
                }
                return otherHint3.shuffled().first()
            }
            cpValue < 60 -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 4) {
                        return cpReportMsgs[3].contents.shuffled().first()
                    }
                }
                return otherHint4.shuffled().first()
            }
            cpValue < 80 -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 5) {
                        return cpReportMsgs[4].contents.shuffled().first()
                    }
                }
                return otherHint5.shuffled().first()
            }
            cpValue < 90 -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 6) {
                        return cpReportMsgs[5].contents.shuffled().first()
                    }
                }
                return otherHint6.shuffled().first()
            }
            cpValue < topestCpValue -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 7) {
                        return cpReportMsgs[6].contents.shuffled().first()
                    }
                }
                return otherHint7.shuffled().first()
            }
            cpValue == topestCpValue -> {
                CacheManager.getFlintConfigResult()?.apply {
                    if (!cpReportMsgs.isNullOrEmpty() && cpReportMsgs.size >= 8) {
                        return cpReportMsgs[7].contents.shuffled().first()
                    }
                }
                return otherHint8.shuffled().first()
            }
            else -> return otherHint3.shuffled().first()
        }
    }

    /**
     * Uses the same bounds as getCpHintString but returns fixed labels: for example 5 gives "3%",
     * 55 gives "56%", 85 gives "89%", 95 gives "96%" and 100 gives "99%".
     */
    fun getPercentageString(percentage: Int): String {
        if (percentage >= 80) {
            if (percentage < 90) {
                return "89%"
            } else if (percentage < topestCpValue) {
                return "96%"
            } else if (percentage == topestCpValue) {
                return "99%"
            }
            // Reached only when percentage is above topestCpValue.
            return "78%"
        } else if (percentage >= 60) {
            return "78%"
        } else if (percentage >= 50) {
            return "56%"
        } else if (percentage >= 30) {
            return "31%"
        } else if (percentage >= 10) {
            return "8%"
        }
        return "3%"
    }

    fun getTopestCPValue(): Int = topestCpValue

    /** The CP value from which the top hint shows. */
    val topestCPValue: Int
        @JvmName("topestCPValueProperty") get() = topestCpValue

    /**
     * The key includes the user id, so each user has their own flag. It reads true until
     * setCpTipShown writes false for that user.
     */
    fun needShowCpTipInIm(): Boolean {
        return SpHelper.getBoolean("show_cp_guider_in_im${UserHelper.getUserId()}", true)
    }

    fun setCpTipShown() {
        SpHelper.edit().putBoolean("show_cp_guider_in_im${UserHelper.getUserId()}", false)
            .commit()
    }

    /**
     * Fallback texts for getCpHintString: otherHint1 through otherHint8 match its tiers in order,
     * and otherHint3 also serves values above the top.
     */
    val otherHint1 = listOf(
        "我用尽了毕生的幸运，只为了能够遇见你。",
        "猫钻进了巷子，月亮藏进了云里，微风徐徐吹进窗。夜很长，你该在酣甜梦中。"
    )
    val otherHint2 = listOf(
        "你说的每句漫不经心的话，全在我心上开成漫山遍野的花。",
        "所有的晦暗都留给过往，从遇见你开始，凛冬散尽，星河长明。"
    )
    val otherHint3 = listOf(
        "我只希望这个世界，可以很小很小，小到我一转身便能看见你。",
        "你要是透过我眼睛看世界，那么山水温柔，你也温柔。"
    )
    val otherHint4 = listOf(
        "多想跨过山和大海去见你，而不是拿着手机说想你。",
        "我想和你谈及宇宙，温柔，橘子汽水味的风和蓝色的日落。"
    )
    val otherHint5 = listOf(
        "就让我笨拙地喜欢你，从须臾到不朽，从一叶到知秋，然后，骑一匹白马，到人海里安家。",
        "我能看见云的飘，也能闻见花的香，但突然间，一切寡淡，天地间只剩下明亮的你。"
    )

    val otherHint6 = listOf(
        "一张嘴就是你的名字，一闭眼就是你的样子。",
        "等待也可以很温暖的，比如我等着你，时间一到，我们就跨过万水千山相逢。"
    )
    val otherHint7 = listOf(
        "我目世人千万眼，唯你一眼就沦陷。",
        "把你的耳朵借给我，听我说尽岁月的情话。"
    )
    val otherHint8 = listOf(
        "爱你是胸口有雷霆万钧，唇齿间只有云淡风轻。",
        "希望你如锦绣山河，万人向往，却属于我。"
    )

    /**
     * targetId must parse as an Int; a non-numeric id makes toInt() throw before any request is
     * sent.
     */
    fun seeHiTextMsg(targetId: String) {
        val msg = getIceString()
        if (msg != null) {
            AppApiRepository.meetingSayHi(
                targetId.toInt(),
                msg
            ).enqueue(MeetingLikeCallback())
        }
    }
}
