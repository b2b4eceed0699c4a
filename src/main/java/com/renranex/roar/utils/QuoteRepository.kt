package com.renranex.roar.utils

/**
 * Short passages offered to the user to read aloud when recording a voice introduction; each has
 * a title.
 */
object QuoteRepository {

    @JvmField
    val instance: QuoteRepository = this

    val titles: List<String> = listOf(
        "自我介绍",
        "今天的心情",
        "喜欢的季节",
        "一句晚安"
    )

    private val contents: List<String> = listOf(
        "大家好，很高兴在这里认识你，希望我们能成为聊得来的朋友。",
        "今天阳光很好，心情也跟着明亮起来，想和你分享一点小小的快乐。",
        "我最喜欢秋天，风不冷不热，走在路上听着落叶的声音，很安静。",
        "夜深了，愿你把烦恼都放下，做一个好梦，明天见。"
    )

    fun getTitle(index: Int): String = titles.getOrElse(index) { "" }

    /** The passage of the given index. */
    fun getCointent(index: Int): String = contents.getOrElse(index) { "" }
}
