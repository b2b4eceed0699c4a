/*
 * Routes each same-city page to SameCityViewModule and appends its item ids to the comma-separated
 * ids string. It then switches currentIDimen to the dimension named in the result.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.SameCityDimen
import com.renranex.roar.entity.SameCityListResult
import unnamed.RoarCallback

class SameCityListCallback (private val viewModel:SameCityViewModule):RoarCallback<SameCityListResult>(){


    override fun onSuccess(result: SameCityListResult) {
        super.onSuccess(result)
       // While on DIMEN1, the page goes to both sameCityListResult and moreListResult; other
       // dimensions post only moreListResult.
       if(viewModel.currentIDimen == SameCityDimen.DIMEN1.name){
           viewModel.sameCityListResult.value=result
           viewModel.moreListResult.value=result
        }else{
           viewModel.moreListResult.value=result
       }
        val strLength=viewModel.ids.length
        // Example: ids "3,4" plus items 7 and 9 becomes "3,4,7,9". An empty page adds no comma.
        if (strLength>0 && result.items.isNotEmpty()){
            viewModel.ids +=","
        }
        val builder=StringBuilder(viewModel.ids)
        result.items.forEachIndexed { index, sameCityBean ->
            if (index<result.items.size-1){
                builder.append("${sameCityBean.id},")
            }else{
                builder.append(sameCityBean.id)
            }
        }
        viewModel.ids=builder.toString()
        // An unknown or null dimen keeps the current dimension.
        viewModel.currentIDimen = SameCityDimen.values().firstOrNull { it.name == result?.dimen }?.name ?: viewModel.currentIDimen

    }

}
