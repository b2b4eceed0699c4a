package unnamed

import com.renranex.roar.result.UploadAvatarResult
import retrofit2.Response

/**
 * The hook an upload callback runs on a failed reply before the default toast; returning true
 * means it has told the user itself (see [RoarCallback.toastTip]).
 */
typealias IntentConfigurer = ParamFunction<Response<UploadAvatarResult>, Boolean>
