/*
 * Requests runtime permissions through a fragment with no view that is added to the given
 * activity. requestPermission stores the permissions, request code and callback in companion
 * fields shared by every instance. It then adds a new instance under the activity's class name as
 * tag and commits while allowing state loss. Once the activity is created, the fragment asks for
 * the stored permissions. When a result with the matching code arrives, a PermissionDismissTask is
 * posted on the main looper. A second call made before the first result overwrites the code and
 * the callback.
 */
package com.renranex.roar.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lzf.easyfloat.interfaces.OnPermissionResult

class CusPermissionFragment : Fragment() {

    companion object {
        var mRequestCode = 1000
        internal var permissions = arrayOf<String>()
        internal var permissionCallback: OnPermissionResult? = null

        fun requestPermission(
            activity: FragmentActivity, permissions: Array<String>,
            requestCode: Int, onPermissionResult: OnPermissionResult
        ) {
            permissionCallback = onPermissionResult
            this.permissions = permissions
            this.mRequestCode = requestCode
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = CusPermissionFragment()
            val tag = activity.localClassName
            // The fragment is added without a container, so it has no view. Every instance added
            // from the same activity gets the same tag.
            val addedTransaction = transaction.add(fragment, tag)
            VdsAgent.onFragmentTransactionAdd(
                transaction,
                fragment,
                tag,
                addedTransaction
            )
            addedTransaction.commitAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty array, which is also the default, skips the request, so no result ever arrives
        // for that fragment.
        if (permissions.isNotEmpty()) requestPermissions(permissions,mRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == mRequestCode){
            // The granted and denied arrays are not read here. PermissionDismissTask gets this
            // fragment and runs 500 ms later; a result with any other code is ignored.
            Handler(Looper.getMainLooper()).postDelayed(PermissionDismissTask(this), 500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
