package com.renranex.roar.utils

/** Some adapters reach the URL image loader by this name; it is [ImageLoadHelper]. */
typealias ImageLoader2 = ImageLoadHelper
