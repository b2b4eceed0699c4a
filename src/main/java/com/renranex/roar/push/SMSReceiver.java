/*
 * Broadcast receiver that reads SMS PDUs from the intent, decodes each one and passes the first
 * run of four digits in its body to the registered CodeListener. GrowingIO's VdsAgent is told of
 * every broadcast first.
 */
package com.renranex.roar.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {

    private CodeListener listener;

    public SMSReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        try {
            // Missing extras cause an exception that the catch below prints; a missing "pdus"
            // entry returns without any output.
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            if (pdus == null) {
                return;
            }
            for (Object sms : pdus) {
                byte[] pdu = (byte[]) sms;
                SmsMessage sm = SmsMessage.createFromPdu(pdu);
                String content = sm.getMessageBody();
                // "\d{4}" matches any four consecutive digits, so "code 123456" yields "1234".
                // Each PDU with a match calls the listener, so a message split over several PDUs
                // can call it more than once.
                Pattern patternCode = Pattern.compile("(\\d{4})");
                Matcher matcherCode = patternCode.matcher(content);
                if (matcherCode.find()) {
                    String code = matcherCode.group(0);
                    // With no listener set, matched codes are dropped.
                    if (listener != null) {
                        listener.onReceived(code);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one listener at a time; a later call replaces it and null clears it.
     */
    public void setMessageListener(CodeListener l) {
        this.listener = l;
    }

    public interface CodeListener {
        void onReceived(String code);
    }

}
