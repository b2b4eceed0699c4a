/*
 * Requests the report for one task id. CPReportCallback receives this view model, and the UI reads
 * the result from reportData.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.CPReportResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

/**
 * cp爱意卡报告列表VM
 */
class CPReportVM : KotlinBaseViewModel(){
    var reportData = MutableLiveData<CPReportResult>()


    fun getReport(taskId:String){
        AppApiRepository.getCPReport(taskId).enqueue(CPReportCallback(this))
    }

}
