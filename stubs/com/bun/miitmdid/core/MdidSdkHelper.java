// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper): answers as a device without OAID support.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

/**
 * No vendor identifier service exists here: InitSdk returns INIT_ERROR_DEVICE_NOSUPPORT and tells the
 * listener at once that ids are not supported, with empty ids.
 */
public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (!JLibrary.isInitialised()) {
            return ErrorCode.INIT_HELPER_CALL_ERROR;
        }
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public String getVAID() {
                    return "";
                }

                @Override
                public String getAAID() {
                    return "";
                }
            });
        }
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
