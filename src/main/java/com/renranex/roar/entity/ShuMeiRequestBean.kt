/*
 * Request payload of access key, data type and data to check; all three are required and mutable.
 */
package com.renranex.roar.entity

data class ShuMeiRequestBean(
        /**
         * 数美的accessKey
         */
        var accessKey: String,
        /**
         * 数据类别
         */
        var type: String,
        /**
         * 要检测的数据
         */
        var data: String
)
