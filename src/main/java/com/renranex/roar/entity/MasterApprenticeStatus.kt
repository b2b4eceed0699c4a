/*
 * Carries a single reassignable status string on top of BaseResult.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

class MasterApprenticeStatus(var status:String): BaseResult(){

}
