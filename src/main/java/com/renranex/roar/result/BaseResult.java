/*
 * Base of the response classes: Gson fills code and message, and four predicates compare the code
 * against fixed constants. Any code other than 1, 0, -1 and -2, such as 2, makes all four
 * predicates false.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private static final long serialVersionUID = -3417175876746076594L;

    public final static int OK                        = 1;
    public final static int ERROR                     = 0;
    public final static int UNABLE_CONNECT_TO_SERVER  = -1;
    public final static int UNABLE_PARSE_DATA         = -2;

    /**
     * Defaults to ERROR, so a response without a code key reports isError() true rather than
     * success.
     */
    @SerializedName("code")
    private int mCode = ERROR;

    @SerializedName("message")
    private String serverMsg;

    public int getCode() {
        return mCode;
    }

    /**
     * Null becomes an empty string so callers can show or join it directly; toString still prints
     * the raw value, null included.
     */
    public String getServerMsg() {
        return serverMsg == null ? "" : serverMsg;
    }

    public boolean isError() {
        return mCode == ERROR;
    }

    public boolean isSuccess() {
        return mCode == OK;
    }

    public boolean isUnableConnectServer() {
        return mCode == UNABLE_CONNECT_TO_SERVER;
    }

    public boolean isUnableParseResultData() {
        return mCode == UNABLE_PARSE_DATA;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setServerMsg(String msg) {
        this.serverMsg = msg;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "mCode=" + mCode +
                ", serverMsg='" + serverMsg + '\'' +
                '}';
    }
}
