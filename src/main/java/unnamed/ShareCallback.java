package unnamed;

import com.renranex.roar.wxapi.ApiResult;

/**
 * Result of one share request; code 1 means success.
 */
public interface ShareCallback {
    void onComplete(ApiResult result);
}
