/*
 * On any click, requests the user info and passes the result to a ChangeMobileCheckCallback built
 * from this listener.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.utils.UserHelper

class BindPhoneClickListener(val activity: BindPhoneActivity) : View.OnClickListener{
  override fun onClick(v: View) {
    UserHelper.requestUserInfo(ChangeMobileCheckCallback(this))
  }
}
