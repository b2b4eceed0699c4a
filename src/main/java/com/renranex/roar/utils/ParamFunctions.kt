package com.renranex.roar.utils

import unnamed.ParamFunction

/** Wraps a Kotlin lambda as a [ParamFunction], for the callbacks that take one. */
fun <P, R> paramFunction(block: (P) -> R): ParamFunction<P, R> = object : ParamFunction<P, R> {
    override fun invoke(param: P): R = block(param)
}
