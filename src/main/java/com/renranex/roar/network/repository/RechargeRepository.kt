package com.renranex.roar.network.repository

import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import retrofit2.Call

/**
 * The recharge offers; the requests are those of [UserServiceRepository].
 */
object RechargeRepository {
    fun getNoviceGiftPack(): Call<NoviceRechargeGiftPackageResult> = UserServiceRepository.getNoviceGiftPack()
}
