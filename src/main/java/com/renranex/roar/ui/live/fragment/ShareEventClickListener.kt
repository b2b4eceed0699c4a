/*
 * A click handler that reports the click to VdsAgent and requests the fragment's storage
 * permissions. It then calls shareEvent during the same click, the same steps
 * PermissionShareClickListener takes.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ShareEventClickListener(private val fragment: LiveReachCpFragment) :  View.OnClickListener{

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        fragment.requestPermission(fragment.storagePermissions)
        fragment.shareEvent()
    }
}
