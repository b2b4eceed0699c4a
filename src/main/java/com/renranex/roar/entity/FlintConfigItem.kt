/*
 * Gson-mapped config entry pairing a hidden flag with a version string.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

data class FlintConfigItem(@SerializedName("hidden") var hidden:Boolean,
                            @SerializedName("version") var version:String)
