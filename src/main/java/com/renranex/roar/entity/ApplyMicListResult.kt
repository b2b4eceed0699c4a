package com.renranex.roar.entity

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
class ApplyMicListResult: BaseListResult<ApplyMicListItem>()
