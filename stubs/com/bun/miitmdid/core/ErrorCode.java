// Stand-in for the MSA OAID SDK's result codes (com.bun.miitmdid.core.ErrorCode).
package com.bun.miitmdid.core;

public final class ErrorCode {
    /** The device's vendor offers no OAID service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    /** The call went through; the result comes through the listener. */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;
    /** JLibrary.InitEntry was not called first. */
    public static final int INIT_HELPER_CALL_ERROR = 1008615;

    private ErrorCode() {
    }
}
