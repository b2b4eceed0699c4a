/*
 * Starts the payment screen's three requests: the novice recharge gift package, the recharge
 * configuration and the finance info. Each request goes to a callback that receives this view
 * module, and the results are exposed through the fields below.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.FinanceInfoResult
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.result.RechargeOrEXChangeConfig
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import unnamed.SingleLiveEvent

class PayViewModule : KotlinBaseViewModel() {
    val newUserRechargeBtnFlag: SingleLiveEvent<NoviceRechargeGiftPackageResult?> = SingleLiveEvent()
    /**
     * This is a plain field, not LiveData, so changing it notifies no observers.
     */
    var finance = null as FinanceInfoResult?
    val payConfigLiveData = MutableLiveData<RechargeOrEXChangeConfig?>()
    /**
     * A nullable Boolean flag kept apart from the finance field above.
     */
    var getFinance = MutableLiveData<Boolean?>()


    fun getNoviceRechargeGiftPackage() {
        UserServiceRepository.getNoviceGiftPack().enqueue(NoviceRechargeCallback(this))
    }

    fun getPayConfig() {
        UserServiceRepository.getRechargeConfig().enqueue(RechargeConfigCallback(this))
    }

    fun getFinance_2() {
        AppApiRepository.getFinance().enqueue(PayFinanceInfoCallback(this))
    }
}
