package com.renranex.roar.storage.cache

import com.renranex.roar.result.FlintPublicResult

/** The cached app configuration (null until it was loaded once). */
val flintConfigResult: FlintPublicResult?
    get() = CacheManager.getFlintConfigResult()
