/*
 * Callback for accepting a PK cancel; it only runs the base success handling.
 */
package unnamed

import com.renranex.roar.result.BaseResult

class AcceptCancelCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }
}
