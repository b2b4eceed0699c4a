/*
 * Five constants in fixed order, with ordinals 0 through 4.
 */
package com.renranex.roar.entity

enum class SameCityDimen {
    DIMEN1,
    DIMEN2,
    DIMEN3,
    DIMEN4,
    DIMEN5,
}
