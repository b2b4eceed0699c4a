/*
 * Lists the promoter kinds; each constant's type string equals the constant's own name.
 */
package com.renranex.roar.entity

/**
 * 推广员
 * **/
enum class PromoterType(val type: String) {
    REGISTER("REGISTER"),
    RECALL("RECALL"),
    REGISTER_FROM_HOME_GROUP("REGISTER_FROM_HOME_GROUP"),
    RECALL_FROM_HOME_GROUP("RECALL_FROM_HOME_GROUP"),
}
