/*
 * Wraps a nullable list of strings in the common BaseResult response shape.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

class SummonContentListBean(val items:List<String>?): BaseResult()
