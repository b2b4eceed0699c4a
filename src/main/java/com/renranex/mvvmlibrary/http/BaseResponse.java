/*
 * Holds a server reply as a code, a message and a typed result, with getters and setters. isOk
 * treats code 0 as success.
 */
package com.renranex.mvvmlibrary.http;

import java.io.Serializable;

/**
 * A server reply: a code, a message and the result itself.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Only code 0 counts as success. For example, 0 gives true, and 1 or -1 gives false.
     */
    public boolean isOk() {
        return code == 0;
    }
}
