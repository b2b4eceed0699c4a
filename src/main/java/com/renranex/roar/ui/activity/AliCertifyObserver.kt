/*
 * Reacts to a Boolean LiveData from the verification view model. When the value is true and the
 * view model holds a certify result with a non-empty certify_url, it opens that URL through an app
 * deep link using an ACTION_VIEW intent.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.renranex.roar.utils.LogUtils
import java.net.URLEncoder

class AliCertifyObserver(private val activity: VerifyIDWithNoActivity) : Observer<Boolean?>{
    override fun onChanged(t: Boolean?) {
        if (t!! && activity.viewModel.certifyResult != null){
            if (!TextUtils.isEmpty(activity.viewModel.certifyResult?.certify_url)){
                val intent = Intent(Intent.ACTION_VIEW)
                // The certify URL is percent-encoded so it travels as one query parameter of the
                // deep link.
                var url = "alipays://platformapi/startapp?appId=20000067&url="+
                        URLEncoder.encode(activity.viewModel.certifyResult?.certify_url)
                LogUtils.d("zfn_id",url)
                intent.data = Uri.parse(url)
                activity?.startActivity(intent)
            }
        }
    }

}
