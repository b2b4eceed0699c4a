/*
 * Three-value enum: voice, text and add.
 */
package com.renranex.roar.entity

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
enum class ChatUpType {
    VOICE,
    TXT,
    ADD
}
