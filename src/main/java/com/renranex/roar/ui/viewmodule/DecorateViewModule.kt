/*
 * Manages the dress-up screen: buying items, switching frame, bubble, floating screen and car, and
 * loading owned items and the banner. Each method enqueues one repository call with a callback
 * built around this view model, and that callback posts to the matching LiveData. The purchase
 * callback gets only the type. getAllPersonalTools passes the caller's refresh time into its
 * callback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.entity.ToolBannerList
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DecorateViewModule : KotlinBaseViewModel() {
    var changeFrameSuccess = MutableLiveData<Boolean?>()
    var changeBubbleSuccess = MutableLiveData<Boolean?>()
    var changeFloatingSuccess = MutableLiveData<Boolean?>()
    var changeCarSuccess = MutableLiveData<Boolean?>()
    var myToolsResult = MutableLiveData<MutableMap<String,MutableList<MyToolItem>>>()
    val toolBannerList = MutableLiveData<ToolBannerList>()
    //创建一个线程池
     val threadPoolExecutor = ThreadPoolExecutor(3,5,1,TimeUnit.SECONDS,LinkedBlockingQueue<Runnable>(50))
    internal fun getAllPersonalTools(refreshTime: Long) {
        (AppApiRepository.loadAllToolList() as retrofit2.Call<Any>).enqueue(PersonalDressCallback(this,refreshTime))
}

    fun changeBubble(id:Int){
        AppApiRepository.changeBubble(id).enqueue(ChangeBubbleCallback(this))
    }

    fun changeCar(id:Int){
        AppApiRepository.changeCar(id).enqueue(ChangeCarCallback(this))
    }

    fun changeFloatingScreen(id:Int){
        AppApiRepository.changeFloatingScreen(id).enqueue(DecorateChangeFloatingCallback(this))
    }

    fun changeFrame(id:Int) {
        AppApiRepository.changeFrame(id).enqueue(DecorateChangeFrameCallback(this))
    }

    fun checkUpdate() {
        AppApiRepository.personalDressLastModify().enqueue(PersonalDressRefreshCallback(this))
    }

    fun loadBanner(){
        AppApiRepository.loadToolBanner().enqueue(ToolBannerCallback(this))
    }

    fun loadMyToolList(toolType:String?=null) {
        // A null toolType goes to both the request and MyToolsCallback.
        AppApiRepository.loadMyToolList(toolType).enqueue(MyToolsCallback(this, toolType))
    }

    fun personalDressBuyType(type:String,quantity:Int){
        AppApiRepository.personalDressBuyType(type,quantity).enqueue(PurchaseResultCallback(type))
    }
}
