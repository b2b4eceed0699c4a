/*
 * Handles the reply to a PK audio request of the given type, and flips the openAudioRight toggle
 * only when the call succeeded with body code 0.
 */
package com.renranex.roar.ui.live.fragment

import android.widget.CheckedTextView
import com.renranex.roar.R
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class RoomPKAudioCallback(val fragment: RoomPKFragment, val type: String) : RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // A non-zero code, a missing body or a failed HTTP response leaves the toggle as
                // it was; transport failures go only to the base callback.
                if (body.code == 0) {
                    // The check state is set opposite to the type: "on" unchecks and "off" checks,
                    // while any other type changes nothing.
                    when(type) {
                        "on" -> {
                            fragment.view?.findViewById<CheckedTextView>(R.id.openAudioRight)?.isChecked = false
                        }
                        "off" -> {
                            fragment.view?.findViewById<CheckedTextView>(R.id.openAudioRight)?.isChecked = true
                        }
                    }
                }
            }
        }
    }
}
