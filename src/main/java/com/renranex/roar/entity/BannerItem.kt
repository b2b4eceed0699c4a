package com.renranex.roar.entity

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
data class BannerItem(val image: String? = "", val jump_url: String? = "", val name: String? = "")
