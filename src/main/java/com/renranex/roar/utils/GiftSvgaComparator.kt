/*
 * Casts both arguments to Message.GiftSvgaData before comparing typeCoins, so a list holding any
 * other type fails with ClassCastException.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.Message

import java.util.Comparator

/**
 * 礼物特效排序规则，按 typeCoins 升序
 */
class GiftSvgaComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) =
        compareValues((o1 as Message.GiftSvgaData).typeCoins, (o2 as Message.GiftSvgaData).typeCoins)
}
