package com.renranex.roar.network;

/**
 * Outcome of a request as shown by a screen.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
