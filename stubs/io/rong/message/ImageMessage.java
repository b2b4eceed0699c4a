// Stand-in for RongCloud's ImageMessage ("RC:ImgMsg"): a picture (thumbnail, local and remote Uri).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean full;
    private String extra;

    public ImageMessage(Uri thumUri, Uri localUri, boolean full) {
        this.thumUri = thumUri;
        this.localUri = localUri;
        this.full = full;
    }

    public ImageMessage(byte[] data) {
        JSONObject json = MessageJson.parse(data);
        thumUri = MessageJson.uri(json, "thumUri");
        localUri = MessageJson.uri(json, "localUri");
        remoteUri = MessageJson.uri(json, "imageUri");
        full = json.optBoolean("isFull");
        extra = MessageJson.readCommon(json, this);
    }

    public ImageMessage(Parcel in) {
        thumUri = uri(ParcelUtils.readFromParcel(in));
        localUri = uri(ParcelUtils.readFromParcel(in));
        remoteUri = uri(ParcelUtils.readFromParcel(in));
        full = in.readInt() == 1;
        extra = ParcelUtils.readFromParcel(in);
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImageMessage(thumUri, localUri, isFull);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri, false);
    }

    public Uri getThumUri() { return thumUri; }
    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }
    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }

    /** The Uri to show: remote when uploaded, else local. */
    public Uri getMediaUrl() { return remoteUri != null ? remoteUri : localUri; }

    public boolean isFull() { return full; }
    public void setIsFull(boolean full) { this.full = full; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        // This stub writes the thumbnail as a Uri string under thumUri. RongCloud's own RC:ImgMsg
        // body instead carries the thumbnail as Base64 image data in its content field. A body
        // from the real SDK therefore decodes here with a null thumUri and keeps only its
        // imageUri.
        MessageJson.put(json, "thumUri", thumUri);
        MessageJson.put(json, "localUri", localUri);
        MessageJson.put(json, "imageUri", remoteUri);
        MessageJson.put(json, "isFull", full);
        return MessageJson.finish(json, this, extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri == null ? null : thumUri.toString());
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, remoteUri == null ? null : remoteUri.toString());
        dest.writeInt(full ? 1 : 0);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) { return new ImageMessage(source); }

        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
