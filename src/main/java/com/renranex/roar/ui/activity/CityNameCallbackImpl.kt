/*
 * Handles a picked city name: it trims it and, when it differs from the activity's city label,
 * splits it into province, city and area and sends an address update through the activity's view
 * model. It then shows the trimmed name and sets the activity's hasCity flag.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.result.Address
import com.renranex.roar.utils.city.CityNameCallback

class CityNameCallbackImpl(private val activity: ModifyUserInfoActivity) : CityNameCallback {

    override fun getCityName(cityName: String?) {
        // A null or empty name leaves the label, the address and hasCity untouched.
        if (!TextUtils.isEmpty(cityName)) {
            // Trimming drops every leading and trailing character at or below space, which
            // includes control characters.
            val name = cityName!!.trim { it <= ' ' }
            if (name != activity.findViewById<TextView>(R.id.mCityTv).text.trim().toString()) {
                val address = Address()
                // Splits on a single space. "P C A D" fills province P, city C and area A, and
                // drops D. "P C" gives an empty area. Two spaces in a row give an empty part.
                val tempStr = name.split(" ")
                if (tempStr.size >= 3) {
                    address.province = tempStr[0]
                    address.city = tempStr[1]
                    address.area = tempStr[2]
                    activity.viewModel.updateUserInfo(UpdateUserInfoType.ADDRESS, address)

                } else if (tempStr.size >= 2) {
                    address.province = tempStr[0]
                    address.city = tempStr[1]
                    address.area = ""
                    activity.viewModel.updateUserInfo(UpdateUserInfoType.ADDRESS, address)

                } else if (tempStr.isNotEmpty()) {
                    address.province = tempStr[0]
                    address.city = ""
                    address.area = ""
                    activity.viewModel.updateUserInfo(UpdateUserInfoType.ADDRESS, address)
                }
            }

            activity.findViewById<TextView>(R.id.mCityTv).text = name
            activity.hasCity = true
        }
    }
}
