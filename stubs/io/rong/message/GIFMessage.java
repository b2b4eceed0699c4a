// Stand-in for RongCloud's GIFMessage ("RC:GIFMsg"): an animated picture file.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.io.File;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MessageContent {
    private Uri localUri;
    private Uri remoteUri;
    private long gifDataSize;
    private String extra;

    public GIFMessage(Uri localUri) {
        this.localUri = localUri;
        if (localUri != null && localUri.getPath() != null) {
            gifDataSize = new File(localUri.getPath()).length();
        }
    }

    public GIFMessage(byte[] data) {
        JSONObject json = MessageJson.parse(data);
        localUri = MessageJson.uri(json, "localPath");
        remoteUri = MessageJson.uri(json, "remoteUrl");
        gifDataSize = json.optLong("gifDataSize");
        extra = MessageJson.readCommon(json, this);
    }

    public GIFMessage(Parcel in) {
        String l = ParcelUtils.readFromParcel(in);
        String r = ParcelUtils.readFromParcel(in);
        localUri = l == null ? null : Uri.parse(l);
        remoteUri = r == null ? null : Uri.parse(r);
        gifDataSize = in.readLong();
        extra = ParcelUtils.readFromParcel(in);
    }

    public static GIFMessage obtain(Uri localUri) {
        return new GIFMessage(localUri);
    }

    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }
    public long getGifDataSize() { return gifDataSize; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        MessageJson.put(json, "localPath", localUri);
        MessageJson.put(json, "remoteUrl", remoteUri);
        MessageJson.put(json, "gifDataSize", gifDataSize);
        return MessageJson.finish(json, this, extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, remoteUri == null ? null : remoteUri.toString());
        dest.writeLong(gifDataSize);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel source) { return new GIFMessage(source); }

        @Override
        public GIFMessage[] newArray(int size) { return new GIFMessage[size]; }
    };
}
