// Stand-in for RongCloud's InformationNotificationMessage ("RC:InfoNtf"): a grey notice line in a chat
// (stored, not counted as unread).
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;
    private String extra;

    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    public InformationNotificationMessage(byte[] data) {
        JSONObject json = MessageJson.parse(data);
        message = MessageJson.str(json, "message");
        extra = MessageJson.readCommon(json, this);
    }

    public InformationNotificationMessage(Parcel in) {
        message = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public static InformationNotificationMessage obtain(String message) {
        return new InformationNotificationMessage(message);
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        MessageJson.put(json, "message", message);
        return MessageJson.finish(json, this, extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<InformationNotificationMessage> CREATOR =
            new Creator<InformationNotificationMessage>() {
                @Override
                public InformationNotificationMessage createFromParcel(Parcel source) {
                    return new InformationNotificationMessage(source);
                }

                @Override
                public InformationNotificationMessage[] newArray(int size) {
                    return new InformationNotificationMessage[size];
                }
            };
}
