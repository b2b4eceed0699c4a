/*
 * Fetches same-city user lists by province and a recommended list, and pushes the device location
 * to the user profile. Paging state lives in ids and currentIDimen. getSameCityList() resets both
 * before a first page, while getMoreLis reuses whatever values they hold, and this class changes
 * them nowhere else. Every request hands this view model to its callback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.entity.SameCityDimen
import com.renranex.roar.entity.SameCityListResult
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class SameCityViewModule : KotlinBaseViewModel() {
    private val tag = "RecomViewModule"
    //同城的控制器
    /**
     * 同城数据控制器
     */
    var sameCityListResult: MutableLiveData<SameCityListResult> = MutableLiveData()


    /**
     * 更多同城数据
     */
    var moreListResult: MutableLiveData<SameCityListResult> = MutableLiveData()
    var recomListResult: MutableLiveData<SameCityListResult> = MutableLiveData()
    var isViewInitiated: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts at DIMEN1 and is reset to it on every fresh list load.
     */
    var currentIDimen = SameCityDimen.DIMEN1.name
    /**
     * Sent as ne_user_ids in the list request body; it is empty on a fresh load.
     */
    var ids: String = ""

    /**
     * @return Unit
     * @description 同城加载更多
     */
    fun getMoreLis() {
        // When no location is known, the province is an empty string.
        val province = UserHelper.getLocation()?.province ?: ""
        getSameCityList(province,currentIDimen,20)
    }

    /**
     * @return Unit
     * @description 获取推荐同城列表数据
     */
    fun getRecomSameCityList() {
        // A missing token is sent as an empty string here, unlike in updateLocation.
        AppApiRepository.getRecomSameCityList(UserHelper.getAccessToken()?:"")
            .enqueue(RecomListCallback(this))
    }

    /**
     * @return Unit
     * @description 获取同城列表
     */
    fun getSameCityList() {

        ids = ""
        currentIDimen = SameCityDimen.DIMEN1.name
        val province = UserHelper.getLocation()?.province ?: ""
        getSameCityList(
            province,dimen = currentIDimen,
            pageSize = 20
        )
    }

    /**
     * @param location BDLocation
     * @return Unit
     * @description 定位更新
     */
    @Throws(JSONException::class)
    fun updateLocation(location: BDLocation) {
        val locationJsonObject = JSONObject()
        locationJsonObject.put("longitude", location.longitude)
        locationJsonObject.put("latitude", location.latitude)
        val jsonObject = JSONObject()
        jsonObject.put("edit_type", UpdateUserInfoType.POSITION.name)
        // The body becomes, for example,
        // {"edit_type":"POSITION","position":{"longitude":..,"latitude":..}}, where the nested key
        // is the enum name in lowercase.
        jsonObject.put(UpdateUserInfoType.POSITION.name.toLowerCase(), locationJsonObject)
        // If the repository returns null, nothing is enqueued and no callback runs.
        LoginRepository.updateUserLocation(
            UserHelper.getAccessToken(),
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
            )
        )?.enqueue(LocationCallback(this))
    }


    /**
     * @param province String
     * @param dimen String
     * @param pageSize Int
     * @return Unit
     * @description 同城列表
     */
    fun getSameCityList(
        province: String,
        dimen: String,
        pageSize: Int
    ) {
        val addressReqBody = JSONObject()
        // This is the only field in the body; province, dimen and page size are passed as separate
        // arguments.
        addressReqBody.put("ne_user_ids", ids)


        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            addressReqBody.toString()
        )

        // pageSize is passed to the repository as its page argument.
        AppApiRepository.getSameCityList(
            province = province,
            page = pageSize,
            ids = body,
            dimen = dimen,
            token = UserHelper.getAccessToken()?:""
        ).enqueue(SameCityListCallback(this))
    }

    companion object
}
