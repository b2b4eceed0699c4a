/*
 * Holds a minute count with a flag that starts enabled.
 */
package com.renranex.roar.entity

class TimeBean {
    var minutes: Int = 0
    var enable: Boolean = true
}
