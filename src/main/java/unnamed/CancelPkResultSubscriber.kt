/*
 * Callback for BaseResult responses; its success handler only defers to RoarCallback.
 */
package unnamed

import com.renranex.roar.result.BaseResult

class CancelPkResultSubscriber internal constructor() : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }
}
