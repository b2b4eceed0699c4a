/*
 * Receives the identifier SDK's result and copies a non-empty OAID into AppApplication.oaid.
 */
package com.renranex.roar.app;

import android.text.TextUtils;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

class AppIdentifierListener implements IIdentifierListener

{
    final AppApplication outerApp;

    AppIdentifierListener(AppApplication outerInstance) {
        this.outerApp = outerInstance;
    }

    @Override


    public void OnSupport(boolean isSupport, IdSupplier _supplier) {


        try {


            // A null supplier, a null or empty OAID, or any thrown exception leaves oaid at its
            // previous value, which is empty by default.
            if (_supplier != null && _supplier.getOAID() != null && !TextUtils.isEmpty(_supplier.getOAID())) {

                AppApplication.oaid = _supplier.getOAID();
            }

        } catch (Exception e) {


        }
    }
}
