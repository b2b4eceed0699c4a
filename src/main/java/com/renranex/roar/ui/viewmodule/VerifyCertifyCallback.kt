/*
 * Stores a successful certify result on the VerifyIdVM, then sets applyCertifySuccess to true, so
 * observers of the flag find certifyResult already filled.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.ApplyAliCertifyResult
import unnamed.RoarCallback

class VerifyCertifyCallback(private val verifyVm : VerifyIdVM) : RoarCallback<ApplyAliCertifyResult>() {
    override fun onSuccess(result: ApplyAliCertifyResult) {
        super.onSuccess(result)
        verifyVm.certifyResult = result;
        verifyVm.applyCertifySuccess.value = true;
    }
}
