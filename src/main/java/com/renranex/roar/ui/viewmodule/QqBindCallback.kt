/*
 * Passes the token from a QQ login to SettingViewModule.bindQQ and ignores the id.
 */
package com.renranex.roar.ui.viewmodule

import unnamed.QqLoginManager

class QqBindCallback(val viewModule: SettingViewModule) : QqLoginManager.LoginCallback {
    override fun register(id: String, token: String) {
        viewModule.bindQQ(token)
    }
}
