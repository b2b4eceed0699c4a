package com.renranex.roar.walle;

/**
 * The APK has no (readable) APK Signing Block.
 */
public class SignatureNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
