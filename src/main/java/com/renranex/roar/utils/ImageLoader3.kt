package com.renranex.roar.utils

/** The image request helpers go by this name in some screens; they are the ones of [ImageUtils2]. */
typealias ImageLoader3 = ImageUtils2
