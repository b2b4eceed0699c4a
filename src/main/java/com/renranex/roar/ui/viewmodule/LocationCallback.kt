/*
 * Handles the response to a location update. A failure shows a toast. A code-0 body with a
 * non-empty province stores the location and reloads the same-city list. A nonzero code shows a
 * toast with the HTTP message.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.LocationResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class LocationCallback(val viewModule: SameCityViewModule) : RoarCallback<LocationResult>() {

    override fun onFailure(call: Call<LocationResult>, throwable: Throwable) {
        super.onFailure(call, throwable)
        ToastUtils.showToast("修改失败")
    }

    override fun onResponse(call: Call<LocationResult>, response: Response<LocationResult>) {
        super.onResponse(call, response)
        if(response.isSuccessful){
            // An unsuccessful HTTP response falls through with no toast here. A code-0 body whose
            // province is null or empty also does nothing.
            if(response.body()?.code == 0) {
                response.body()?.let {
                    if (it.location != null && (it?.location?.province?.length ?: 0) > 0) {
                        UserHelper.setLocation(it.location)
                        viewModule.getSameCityList()
                    }
                }
            } else {
                ToastUtils.showToast("更新定位失败" + response.message())
            }
        }
    }
}
