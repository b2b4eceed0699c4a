/*
 * Handles the reply to accepting a PK invite. It shows any non-empty server message other than
 * "success", then sets the wait time of the card showing that invite to 0.
 */
package unnamed

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils

class AcceptInviteCallback(
    private val outer: PkInviteManager,
    private val inviteId: String
) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        // Result codes 4265 and 4286 return early, skipping both the toast and the wait-time
        // reset.
        if (result.code == 4265 || result.code == 4286) {
            return
        }
        if (result.getServerMsg() != null && result.getServerMsg()!!.length != 0 && result.getServerMsg() != "success") {
            ToastUtils.showToast(result.getServerMsg())
        }
        outer.stateMap.forEach {
            if (it.value.data?.getmData()?.id == inviteId) {
                it.value.waitTime = 0
            }
        }
    }
}
