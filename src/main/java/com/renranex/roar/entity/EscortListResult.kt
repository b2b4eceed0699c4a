/*
 * Holds a paged list of escort items plus a dimen string that outside code can read but not
 * assign.
 */
package com.renranex.roar.entity

class EscortListResult : BaseListResult<EscortItem>() {
    var dimen: String? = null
        private set
}
