package com.renranex.roar.entity

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 * 连麦申请状态枚举
 * apply:未申请
 * applied:已申请
 * on_mic:正在上麦
 */
enum class ApplyMicEnum {
    /**
     * Listed as the application moves on: not applied, applied, on mic.
     */
    APPLY,
    APPLIED,
    ON_MIC
}
