/*
 * Runnable that starts an asynchronous fetch of the Flint public list, which FlintConfigCallback
 * caches.
 */
package com.renranex.roar.utils

import com.renranex.roar.network.repository.FlintRepository

object FlintPublicListTask : Runnable {
    override fun run() {
        val call = FlintRepository.getFlintPublicList()
        call.enqueue(FlintConfigCallback())
    }
}
