/*
 * Four call states, from calling through connecting to call end.
 */
package com.renranex.roar.entity

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
enum class CallingState {
    CALLING,
    CONNECTING,
    CONNECT_SUCCESS,
    CALL_END
}
