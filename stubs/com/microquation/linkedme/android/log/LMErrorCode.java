// Stand-in for LinkedME's error report (com.microquation.linkedme.android.log.LMErrorCode).
package com.microquation.linkedme.android.log;

public class LMErrorCode {
    private final int errorCode;
    private final String errorMessage;

    public LMErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "LMErrorCode{" + errorCode + ", " + errorMessage + "}";
    }
}
