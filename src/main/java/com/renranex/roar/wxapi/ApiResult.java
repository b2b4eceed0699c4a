/*
 * Holds a numeric result code and message from an API call, with an empty message and code 0 by
 * default.
 */
package com.renranex.roar.wxapi;

public class ApiResult {
    private int code = 0;
    private String message = "";

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only code 1 counts as success, so 0 or 200 both give false.
     */
    public boolean isSuccess() {
        return this.code == 1;
    }

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiResult() {
    }
}
