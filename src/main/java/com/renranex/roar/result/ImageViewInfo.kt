/*
 * Mutable width and height pair, both zero by default, compared by value.
 */
package com.renranex.roar.result

data class ImageViewInfo(var width: Int = 0, var height: Int = 0)
