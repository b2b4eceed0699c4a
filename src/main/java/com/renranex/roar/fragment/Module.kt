package com.renranex.roar.fragment

/**
 * A room-list entry that sets its own width in the 6-span grid; spanSize 6 fills a row.
 */
open class Module(var spanSize: Int = 6)
