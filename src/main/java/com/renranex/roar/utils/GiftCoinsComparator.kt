package com.renranex.roar.utils

import com.renranex.roar.entity.Message

import java.util.Comparator

class GiftCoinsComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val data1 = o1 as Message.GiftSvgaData
        val data2 = o2 as Message.GiftSvgaData
        // Sorts in ascending order of typeCoins. Items that are not GiftSvgaData throw
        // ClassCastException.
        return compareValues(data1.typeCoins, data2.typeCoins)
    }
}
