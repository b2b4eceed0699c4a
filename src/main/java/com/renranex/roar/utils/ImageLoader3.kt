package com.renranex.roar.utils

/** The image request helpers go by this name in some screens; they are the ones of [ImageRequestUtils]. */
typealias ImageLoader3 = ImageRequestUtils
