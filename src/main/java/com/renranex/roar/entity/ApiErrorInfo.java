/*
 * Holds a failed server reply: the HTTP status, the server's own code and its message. The numbers
 * read 0 and the message null until set.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * An error reply of the server: HTTP code, server code and message.
 */
public class ApiErrorInfo implements Serializable {
    private int httpCode;
    private int code;
    private String message;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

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
}
