/*
 * After the base success handling, sets doCertifySuccess on the VerifyIdVM to true; this class
 * posts nothing on failure.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class CertifyCallback(val verifyIdVM: VerifyIdVM) : RoarCallback<BaseResult>() {

  override fun onSuccess(result: BaseResult) {
    super.onSuccess(result)
    verifyIdVM.doCertifySuccess.value = true
  }
}
