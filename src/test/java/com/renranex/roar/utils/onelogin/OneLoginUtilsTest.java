/*
 * Hands a status-200 JSON result straight to a PreGetTokenListener bound to an OneLoginUtils
 * instance, without calling any operator SDK. It then records, through the OneLoginListener given
 * to that instance, which callback fires. The number, operator and process_id from the result must
 * arrive at onPreGetTokenSuccess as one entry.
 */
package com.renranex.roar.utils.onelogin;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** One-tap sign-in: the operator SDK's answer to a pre-fetch started through an OneLoginUtils instance. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginUtilsTest {

    @Test
    public void successfulPreFetchIsReportedWithItsNumberAndOperator() throws Exception {
        List<String> heard = new ArrayList<>();
        // Heard writes into this list, so the test reads every callback the instance passed on.
        OneLoginUtils utils = new OneLoginUtils(RuntimeEnvironment.getApplication(), new Heard(heard));
        JSONObject result = new JSONObject();
        result.put("status", 200);
        result.put("number", "138****0052");
        result.put("operator", "CM");
        result.put("process_id", "p-1");
        new PreGetTokenListener(utils).onResult(result);
        // Exactly one entry means only the success callback fired, carrying each field from the
        // result.
        assertEquals("[success 138****0052 CM p-1]", heard.toString());
    }

    /** What a screen listening on the instance hears. */
    private static final class Heard implements OneLoginListener {
        /**
         * The list owned by the test; each callback appends one entry naming which callback it
         * was.
         */
        private final List<String> heard;

        Heard(List<String> heard) {
            this.heard = heard;
        }

        public void onPreGetTokenSuccess(OneLoginUtils.PreGetTokenBean bean) {
            heard.add("success " + bean.getNumber() + " " + bean.getOperatorType() + " " + bean.getProcessId());
        }

        public void onPreGetTokenFailed() {
            heard.add("failed");
        }

        public void onRequestTokenSuccess(OneLoginUtils.RequestTokenBean bean) {
            heard.add("token");
        }

        public void onRequestTokenFailed(JSONObject object) {
            heard.add("token failed");
        }
    }
}
