/*
 * A list response of traffic-guide rules, built on the shared BaseListResult wrapper.
 */
package com.renranex.roar.entity

class UserTrafficGuideResult : BaseListResult<UserTrafficGuideItem>()
