/*
 * Mirrors the chat partner's blacklist state, as reported by the RongIM lookup started in
 * setChatId, onto the ChatMoreDialog's flag and label.
 */
package com.renranex.roar.ui.jchat

import io.rong.imlib.RongIMClient

class BlacklistStatusCallback(
  private val dialog: ChatMoreDialog
) : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {

  override fun onSuccess(status: RongIMClient.BlacklistStatus) {
    // Any status other than IN_BLACK_LIST counts as not blacklisted, so the dialog offers to add
    // the user.
    dialog.inBlackList = (status == RongIMClient.BlacklistStatus.IN_BLACK_LIST)
    dialog.toogleBlackText(dialog.inBlackList)
  }

  /**
   * A failed lookup changes nothing, so inBlackList keeps its previous value.
   */
  override fun onError(code: RongIMClient.ErrorCode) {

  }
}
