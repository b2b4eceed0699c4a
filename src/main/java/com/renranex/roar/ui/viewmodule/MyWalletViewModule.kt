/*
 * Wallet screen view model: withdraw, exchange, finance info, exchange config and the flint list
 * each enqueue one repository request with a callback that receives this view model. Results reach
 * the screen through the fields and LiveData below, which the methods here never write themselves.
 * None of these calls passes an access token explicitly.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.result.FinanceInfoResult
import com.renranex.roar.result.RechargeOrEXChangeConfig
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.network.repository.UserServiceRepository

class MyWalletViewModule :KotlinBaseViewModel(){
    /**
     * Both start null and stay null until something outside these methods assigns them.
     */
    var finance :FinanceInfoResult? = null
    var multileResult :List<List<String>>? = null

    /**
     * This property and the getFinance() method can share a name because the property's JVM getter
     * is named getGetFinance.
     */
    var getFinance = MutableLiveData<Boolean>()
    var exchangeSuccess = MutableLiveData<Boolean>()
    var exchangeLiveData = MutableLiveData<RechargeOrEXChangeConfig>()
    var withdrawSuccess = MutableLiveData<Boolean>()

    //请求提现
    fun withDraw(amount : Long, way : String, account : String, account_name : String){
        AppApiRepository.withdraw(amount, way, account, account_name).enqueue(WithdrawCallback(this))
    }

    //请求兑换
    fun exchange(diamond : Long){
        AppApiRepository.exchange(diamond).enqueue(ExchangeCallback(this))
    }

    fun getDataFlint(){
        FlintRepository.getFlintPublicList().enqueue(MultipleMapCallback(this))
    }

    /**
     * 获取财务信息
     */
    fun getFinance(){
        AppApiRepository.getFinance().enqueue(FinanceInfoCallback(this))
    }

    //获取兑换配置
    fun getExchangeConfig(){
        UserServiceRepository.getExchangeConfig().enqueue(ExchangeConfigCallback(this))
    }
}
